package net.pelvevik.android.core;

/**
 * The server's answer to the active-state request (see {@link CloudClient#fetchActiveState}),
 * stamped with the time it was received.
 */
public final class ActiveState {
    private final int sequenceNumber;
    private final boolean geofenceActive;
    private final boolean clientActive;
    private final long timestamp;

    public ActiveState(int sequenceNumber, boolean geofenceActive, boolean clientActive, long timestamp) {
        this.sequenceNumber = sequenceNumber;
        this.geofenceActive = geofenceActive;
        this.clientActive = clientActive;
        this.timestamp = timestamp;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public boolean isGeofenceActive() {
        return geofenceActive;
    }

    public boolean isClientActive() {
        return clientActive;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Active only while both the client and the geofence are active on the server. */
    public boolean isActive() {
        return clientActive && geofenceActive;
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String decode(Object obj) {
        return (String) obj;
    }
}
