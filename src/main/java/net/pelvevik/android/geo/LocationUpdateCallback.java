/*
 * Fused location callback that forwards every location in each result, in list order, to
 * GeoPositionTracker.locationObtained.
 */
package net.pelvevik.android.geo;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Hands each fused location fix to the tracker.
 */
final class LocationUpdateCallback extends LocationCallback {
    private final GeoPositionTracker tracker;

    LocationUpdateCallback(GeoPositionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationResult(@NonNull LocationResult locationResult) {
        // A single result may hold several batched fixes; each one is passed on separately.
        for (Location location : locationResult.getLocations()) {
            tracker.locationObtained(location);
        }
    }
}
