// Stand-in for the drop-in button SDK's LocationProvider; called members only.
package com.rallelio.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known locations.
 */
public class LocationProvider {
    private final Context context;

    public LocationProvider(Context context) {
        this.context = context;
    }

    /**
     * The newest last-known fix among the enabled providers, the more accurate one when two are
     * equally new; null when there is none or location access is refused.
     */
    @SuppressLint("MissingPermission")
    public Location getBestLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (location == null) {
                continue;
            }
            if (best == null || location.getTime() > best.getTime()
                    || (location.getTime() == best.getTime() && location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best;
    }
}
