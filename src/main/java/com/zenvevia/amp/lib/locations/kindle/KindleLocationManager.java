package com.zenvevia.amp.lib.locations.kindle;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import javax.inject.Inject;

/**
 * Uses the platform LocationManager with a single provider, picked for coarse accuracy.
 * bestProvider is null whenever no provider is enabled.
 */
public class KindleLocationManager extends AmpLocationManager implements LocationListener {

    private LocationManager locationManager;
    private String bestProvider;

    @Inject
    public KindleLocationManager(Context ctx) {
        super(ctx);

        // Must be set before getBestProvider() runs, because that method reads locationManager.
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        bestProvider = getBestProvider();
    }


    @Override
    protected void requestLocationUpdates(long minUpdateInterval, float minUpdateDistance) {
        // With no provider, no updates are registered and nothing is reported.
        if(isLocationSourceReady()) {
            locationManager.requestLocationUpdates(
                    bestProvider, minUpdateInterval, minUpdateDistance, this);
        }

    }

    @Override
    protected void requestLocationUpdates(long minUpdateInterval, float minUpdateDistance, long expirationDuration) {
        // The expiration duration is dropped, so updates run until removeLocationUpdates is
        // called.
        requestLocationUpdates(minUpdateInterval, minUpdateDistance);
    }

    @Override
    protected void requestLocationUpdates() {
        // Defaults: at most one update every 3000 ms, and only after a move of at least 1 metre.
        requestLocationUpdates(3000L, 1.0F);
    }

    @Override
    protected boolean isLocationSourceReady() {
        // Retries the lookup, so a provider turned on after construction is picked up here.
        if(bestProvider == null) {
            // If best provider is null -> attempt to retrieve it again
            bestProvider = getBestProvider();
        }

        return (bestProvider != null);
    }

    @Override
    protected Location getCurrentLocation() {
        return locationManager.getLastKnownLocation(bestProvider);
    }

    @Override
    protected void removeLocationUpdates() {
        locationManager.removeUpdates(this);
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Determine if the provider is now available or now unavailable
        if(status == LocationProvider.AVAILABLE) {
            onProviderEnabled(provider);
        } else {
            onProviderDisabled(provider);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Check if the enabled provider is the best provider
        //  or if the new best provider is different than the current best provider
        if(!provider.equals(bestProvider)) {
            String possibleNewBestProvider = getBestProvider();

            if (possibleNewBestProvider != null && !possibleNewBestProvider.equals(bestProvider)) {
                // The old registration is removed before the switch. Updates restart with the 3000
                // ms / 1 m defaults, not the interval asked for earlier.
                removeLocationUpdates();
                bestProvider = possibleNewBestProvider;
                requestLocationUpdates();
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Check whether the current best provider is the one being disabled
        if(provider.equals(bestProvider)) {
            // Determine what the new best provider is
            //  -> best provider could very well be disabled
            bestProvider = getBestProvider();


            if(bestProvider == null) {
                // At this point we've got NO location providers
                // broadcast the unavailability
                broadcastLocationUnavailable();
            } else {
                // Re-register on the new provider, with the 3000 ms / 1 m defaults
                removeLocationUpdates();
                requestLocationUpdates();
            }

        }

    }

    /**
     * Determines the best enabled provider for coarse accuracy.
     * @return the provider name, or null if none is enabled
     */
    public String getBestProvider()
    {
        Criteria locationCritera = new Criteria();
        locationCritera.setAccuracy(Criteria.ACCURACY_COARSE);
        // Passing true limits the choice to enabled providers. The result is null when none is
        // enabled.
        return locationManager.getBestProvider(locationCritera, true);
    }



}
