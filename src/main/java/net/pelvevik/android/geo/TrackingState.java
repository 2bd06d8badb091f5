package net.pelvevik.android.geo;

/**
 * Location update rate of the {@link GeoPositionTracker}: idle outside all zones, medium inside
 * an outer zone, high inside an inner zone, paused while navigating.
 */
enum TrackingState {
    IDLE,
    PAUSED,
    MEDIUM_FREQUENCY,
    HIGH_FREQUENCY
}
