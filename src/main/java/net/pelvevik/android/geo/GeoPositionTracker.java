package net.pelvevik.android.geo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.Core;
import net.pelvevik.android.core.Position;
import net.pelvevik.android.core.TimeHandler;
import net.pelvevik.android.core.events.EventManager;
import net.pelvevik.android.core.events.EventType;
import net.pelvevik.android.core.modules.GeoZone;
import net.pelvevik.android.core.modules.Settings;
import net.pelvevik.android.core.modules.Surface;

/**
 * Tracks device location and passes positions to the core
 */
public final class GeoPositionTracker {

    private static final double earthRadiusKm = 6371.0088;
    private static final long defaultIntervalSeconds = 15 * 60;
    private static final long minimumIntervalSeconds = 1;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final TimeHandler timeHandler;
    private final Context context;
    private final EventManager eventManager;
    private final Core core;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private Position lastPosition;
    private int positionCount;
    private Settings settings;
    private List<GeoZone> geoZones;
    private Surface surface = null;
    private TrackingState trackingState = TrackingState.IDLE;
    private boolean paused = false;

    /**
     * Setup a new position tracker
     *
     * @param context      the application context used to access location services
     * @param timeHandler  used to convert elapsed realtime to observation time
     * @param eventManager used to trigger an event on each new geo observation
     * @param core         used to pass the new position to
     */
    public GeoPositionTracker(
            Context context, TimeHandler timeHandler, EventManager eventManager, Core core) {
        this.context = context;
        this.timeHandler = timeHandler;
        this.eventManager = eventManager;
        this.core = core;
    }

    /**
     * Decodes a string stored in obfuscated form
     */
    public static String unscramble(Object encoded) {
        String str = (String) encoded;
        char[] chars = new char[str.length()];
        int j = str.length() - 1;
        while (j >= 0) {
            chars[j] = (char) (str.charAt(j) ^ 0x79);
            int k = j - 1;
            if (k < 0) {
                break;
            }
            chars[k] = (char) (str.charAt(k) ^ 0x1E);
            j = k - 1;
        }
        return new String(chars);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Begins location tracking
     */
    public void start() {
        restartUpdates();
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void reset() {
        lastPosition = null;
        trackingState = TrackingState.IDLE;
        if ((locationClient != null) && (locationCallback != null)) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Switches to one-second high-accuracy updates and stops zone-based rate changes
     */
    public void pause() {
        paused = true;
        pauseUpdates();
    }

    /**
     * Returns to zone-based tracking, starting at high frequency
     */
    public void resume() {
        paused = false;
        switchToHighFrequency();
    }

    private void pauseUpdates() {
        trackingState = TrackingState.PAUSED;

        if ((locationClient != null) && (locationCallback != null)) {
            locationClient.removeLocationUpdates(locationCallback);
            requestLocationUpdates(minimumIntervalSeconds, LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Last done fix location, or null
     *
     * @return last position
     */
    public Position getLastPosition() {
        return lastPosition;
    }

    /**
     * Updates the list of geographic zones to track
     *
     * @param zones new zones
     */
    public void setGeoZones(List<GeoZone> zones) {
        geoZones = zones;
    }

    /**
     * Restart location updates at the rate of the current tracking state
     */
    public void restartUpdates() {

        if ((locationClient != null) && (locationCallback != null)) {
            locationClient.removeLocationUpdates(locationCallback);
        }

        locationClient = LocationServices.getFusedLocationProviderClient(context);
        locationCallback = new LocationUpdateCallback(this);

        switch (trackingState) {
            case PAUSED: {
                requestLocationUpdates(minimumIntervalSeconds, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                break;
            }
            case MEDIUM_FREQUENCY: {
                requestLocationUpdates(settings.getGeoMediumFrequency(), LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                break;
            }
            case HIGH_FREQUENCY: {
                requestLocationUpdates(settings.getGeoHighFrequency(), LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                break;
            }
            default: {
                requestLocationUpdates(defaultIntervalSeconds, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates(long intervalSeconds, int priority) {

        if (ActivityCompat.checkSelfPermission(context,
                unscramble("")) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        unscramble("")) != PackageManager.PERMISSION_GRANTED) {
            Log.w(unscramble(""),
                    unscramble(""));
            return;
        }

        LocationRequest locationRequest = LocationRequest.create().setPriority(priority);
        locationRequest.setInterval(intervalSeconds * 1000).setFastestInterval(intervalSeconds * 1000);
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /////////////////////////////////
    // Private
    /////////////////////////////////

    private boolean isInsideInnerZone(Position position) {
        for (GeoZone zone : geoZones) {
            double distance = distanceMeters(position, zone.getLat(), zone.getLng());
            if (distance < zone.getRadius1()) {
                return true;
            }
        }
        return false;
    }

    private boolean isInsideOuterZone(Position position) {
        for (GeoZone zone : geoZones) {
            double distance = distanceMeters(position, zone.getLat(), zone.getLng());
            if (distance < zone.getRadius2()) {
                return true;
            }
        }
        return false;
    }

    private void switchToMediumFrequency() {
        trackingState = TrackingState.MEDIUM_FREQUENCY;
        if ((locationClient != null) && (locationCallback != null)) {
            locationClient.removeLocationUpdates(locationCallback);
            requestLocationUpdates(settings.getGeoMediumFrequency(), LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    private void switchToHighFrequency() {
        trackingState = TrackingState.HIGH_FREQUENCY;
        if ((locationClient != null) && (locationCallback != null)) {
            locationClient.removeLocationUpdates(locationCallback);
            requestLocationUpdates(settings.getGeoHighFrequency(), LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    private void switchToIdle() {
        trackingState = TrackingState.IDLE;
        if ((locationClient != null) && (locationCallback != null)) {
            locationClient.removeLocationUpdates(locationCallback);
            requestLocationUpdates(defaultIntervalSeconds, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
    }

    /**
     * Handles a new location delivered by the location callback
     *
     * @param location new location
     */
    void locationObtained(@NonNull Location location) {
        processLocation(location);
    }

    private void processLocation(Location location) {
        if (surface == null) {
            Log.w(unscramble(""),
                    unscramble(""));
            return;
        }

        int accuracy;
        if (location.getAccuracy() <= 15) {
            accuracy = 2;
        } else if (location.getAccuracy() <= 100) {
            accuracy = 1;
        } else {
            accuracy = 0;
        }

        Position position = new Position(
                timeHandler.getObservationTime(location.getElapsedRealtimeNanos()),
                location.getLatitude(),
                location.getLongitude(),
                surface.getSurfaceId(),
                accuracy,
                positionCount,
                unscramble(""));

        incrementPositionCount();

        projectToXY(position, location.getAltitude());

        if (surface.getFloor() != null) {
            position.setFloor(surface.getFloor());
        }

        lastPosition = position;

        core.processPosition(position);

        eventManager.eventTrigger(EventType.GEO_OBS);

        if (trackingState != TrackingState.PAUSED) {
            if (isInsideInnerZone(position)) {
                if (trackingState != TrackingState.HIGH_FREQUENCY)
                    switchToHighFrequency();
            } else if (isInsideOuterZone(position)) {
                if (trackingState != TrackingState.MEDIUM_FREQUENCY) {
                    switchToMediumFrequency();
                }
            } else {
                if (trackingState != TrackingState.IDLE)
                    switchToIdle();
            }
        }
    }

    private void incrementPositionCount() {
        if (positionCount == Integer.MAX_VALUE) {
            positionCount = 0;
        } else {
            positionCount++;
        }
    }

    private void projectToXY(Position position, double altitude) {

        double latitude = position.getLat() / 180.0 * Math.PI;
        double longitude = position.getLng() / 180.0 * Math.PI;

        double cosLat = Math.cos(latitude);
        double sinLat = Math.sin(latitude);
        double cosLng = Math.cos(longitude);
        double sinLng = Math.sin(longitude);

        double N = (4.0680631590769e13 * cosLat) /
                Math.sqrt(4.0680631590769e13 * cosLat * cosLat +
                        4.0408299984661453e13 * sinLat * sinLat);

        double radius = altitude * cosLat + N;

        position.setX(cosLng * radius);
        position.setY(sinLng * radius);
    }

    private double distanceMeters(Position position, double otherLat, double otherLng) {
        double deltaLat = toRadians(otherLat - position.getLat());
        double deltaLng = toRadians(otherLng - position.getLng());
        double a =
                (Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2)) +
                        (Math.cos(toRadians(position.getLat())) *
                                Math.cos(toRadians(otherLat)) *
                                Math.sin(deltaLng / 2) * Math.sin(deltaLng / 2));
        double b = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (earthRadiusKm * b) * 1000;
    }

    private double toRadians(double degrees) {
        return (degrees * Math.PI) / 180;
    }
}
