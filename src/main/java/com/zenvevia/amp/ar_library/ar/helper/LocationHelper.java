package com.zenvevia.amp.ar_library.ar.helper;

import android.location.Location;

import com.zenvevia.amp.ar_library.ar.model.ARPoint;

import java.util.Collections;
import java.util.List;

/**
 * Geodesy for the AR overlay: WGS84 to earth-centred (ECEF) and local east-north-up (ENU)
 * coordinates, and great-circle distances.
 */
public final class LocationHelper {

    private static final double WGS84_A = 6378137.0;
    private static final double WGS84_E2 = 0.00669437999014;
    private static final double EARTH_RADIUS_KM = 6371.0088;

    private LocationHelper() {
    }

    /**
     * The location at the given altitude (metres) in earth-centred coordinates: x, y, z.
     */
    public static float[] WSG84toECEF(Location location, int altitude) {
        double radLat = Math.toRadians(location.getLatitude());
        double radLon = Math.toRadians(location.getLongitude());

        double cosLat = Math.cos(radLat);
        double sinLat = Math.sin(radLat);
        double cosLon = Math.cos(radLon);
        double sinLon = Math.sin(radLon);

        double n = WGS84_A / Math.sqrt(1.0 - WGS84_E2 * sinLat * sinLat);

        double x = (n + altitude) * cosLat * cosLon;
        double y = (n + altitude) * cosLat * sinLon;
        double z = (n * (1.0 - WGS84_E2) + altitude) * sinLat;

        return new float[]{(float) x, (float) y, (float) z};
    }

    /**
     * The point's offset from the current position in east, north, up metres, as a homogeneous
     * vector (w = 1) ready for a 4x4 matrix.
     */
    public static float[] ECEFtoENU(Location currentLocation, float[] ecefCurrentLocation, float[] ecefPOI) {
        double radLat = Math.toRadians(currentLocation.getLatitude());
        double radLon = Math.toRadians(currentLocation.getLongitude());

        float cosLat = (float) Math.cos(radLat);
        float sinLat = (float) Math.sin(radLat);
        float cosLon = (float) Math.cos(radLon);
        float sinLon = (float) Math.sin(radLon);

        float dx = ecefPOI[0] - ecefCurrentLocation[0];
        float dy = ecefPOI[1] - ecefCurrentLocation[1];
        float dz = ecefPOI[2] - ecefCurrentLocation[2];

        float east = -sinLon * dx + cosLon * dy;
        float north = -sinLat * cosLon * dx - sinLat * sinLon * dy + cosLat * dz;
        float up = cosLat * cosLon * dx + cosLat * sinLon * dy + sinLat * dz;

        return new float[]{east, north, up, 1};
    }

    /**
     * Great-circle distance between two points, in kilometres times {@code unit} (1000 gives
     * metres).
     */
    public static double Calc(double lat1, double lon1, double lat2, double lon2, int unit) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS_KM * c * unit;
    }

    /**
     * Sorts the points in place, nearest to the location first, and returns the same list. Without
     * a location the order is kept.
     */
    public static List<ARPoint> sortByDistance(List<ARPoint> points, final Location location) {
        if (location == null || points == null) {
            return points;
        }
        Collections.sort(points, (first, second) -> Double.compare(
                Calc(location.getLatitude(), location.getLongitude(), first.getLat(), first.getLon(), 1000),
                Calc(location.getLatitude(), location.getLongitude(), second.getLat(), second.getLon(), 1000)));
        return points;
    }
}
