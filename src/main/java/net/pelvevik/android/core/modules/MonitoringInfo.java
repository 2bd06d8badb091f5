package net.pelvevik.android.core.modules;

import java.util.List;

/**
 * What a module reports to Core: beacon battery levels and last-seen times, the time of the
 * latest Bluetooth observation and the latest geo fix.
 */
public final class MonitoringInfo {
    private final List<BeaconBatteryLevel> beaconBatteryLevels;
    private final List<BeaconLastSeen> beaconsLastSeen;
    private final long latestBt;
    private final double latestLat;
    private final double latestLng;

    public MonitoringInfo(List<BeaconBatteryLevel> beaconBatteryLevels, List<BeaconLastSeen> beaconsLastSeen,
                          long latestBt, double latestLat, double latestLng) {
        this.beaconBatteryLevels = beaconBatteryLevels;
        this.beaconsLastSeen = beaconsLastSeen;
        this.latestBt = latestBt;
        this.latestLat = latestLat;
        this.latestLng = latestLng;
    }

    public List<BeaconBatteryLevel> getBeaconBatteryLevels() {
        return beaconBatteryLevels;
    }

    public List<BeaconLastSeen> getBeaconsLastSeen() {
        return beaconsLastSeen;
    }

    public long getLatestBt() {
        return latestBt;
    }

    public double getLatestLat() {
        return latestLat;
    }

    public double getLatestLng() {
        return latestLng;
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String decode(Object obj) {
        return (String) obj;
    }
}
