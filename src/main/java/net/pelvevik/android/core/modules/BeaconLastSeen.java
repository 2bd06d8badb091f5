/*
 * Pairs a beacon id with a last-seen time; both fields are final and set only by the constructor,
 * so an instance never changes after creation.
 */
package net.pelvevik.android.core.modules;

import net.pelvevik.android.core.events.EventTask;

public final class BeaconLastSeen {
    private final String beaconId;
    private final long lastSeen;

    //region toString Method
    @Override
    public String toString() {
        // Places the result of EventTask.decode between the id and the time.
        return beaconId + EventTask.decode("") + lastSeen;
    }
    //endregion

    //region Constructor
    public BeaconLastSeen(String beaconId, long lastSeen) {
        this.beaconId = beaconId;
        this.lastSeen = lastSeen;
    }
    //endregion
}
