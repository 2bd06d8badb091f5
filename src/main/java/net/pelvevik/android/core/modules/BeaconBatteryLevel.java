package net.pelvevik.android.core.modules;

import net.pelvevik.android.core.events.EventTask;

/**
 * Battery level last reported by one beacon; uploaded as its string form.
 */
public final class BeaconBatteryLevel {
    private final String beaconId;
    private final int batteryLevel;

    @Override
    public String toString() {
        return beaconId + EventTask.decode("") + batteryLevel;
    }

    public BeaconBatteryLevel(String beaconId, int batteryLevel) {
        this.beaconId = beaconId;
        this.batteryLevel = batteryLevel;
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String decode(Object obj) {
        return (String) obj;
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String version1(Object obj) {
        return (String) obj;
    }
}
