/*
 * Holds the configuration values for an app key: two beacon lists, Bluetooth on and off cycle
 * times, send flags, startingTx and geo options. Every value except appKey uses a wrapper type or
 * a list, so each can be null. Nothing here supplies defaults, so any code that reads a getter
 * must handle null. toString renders every field in declaration order.
 */
package net.pelvevik.android.core.modules;

import java.util.List;

public final class Settings implements Transferable {
    private String appKey;
    private List<String> beaconUUIDs;
    private List<String> beaconNIDs;
    /**
     * Long rather than long, so a missing cycle time is null, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long bluetoothCycleOnTime;
    private Long bluetoothCycleOffTime;
    /**
     * Boolean objects rather than boolean, so each flag has three states: true, false and null. An
     * if test on a null flag throws NullPointerException during unboxing.
     */
    private Boolean sendRawData;
    private Boolean sendPositionData;
    private Boolean sendBeaconBatteryLevel;
    private Double startingTx;
    private Boolean foregroundOnly;
    private Boolean geoEnabled;
    /**
     * geoMediumFrequency and geoHighFrequency are Integer and may be null; nothing here checks how
     * the two relate.
     */
    private Integer geoMediumFrequency;
    private Integer geoHighFrequency;

    //region toString Method
    @Override
    public String toString() {
        // Starts with a MonitoringInfo.decode result and alternates MonitoringInfo.decode and
        // Beacon.decode results between the fields. appKey is followed by a single quote and the
        // text ends with a closing brace. Null fields print as null, and lists print through their
        // own toString.
        return MonitoringInfo.decode("") + appKey + '\'' +
                Beacon.decode("") + beaconUUIDs +
                MonitoringInfo.decode("") + beaconNIDs +
                Beacon.decode("") + bluetoothCycleOnTime +
                MonitoringInfo.decode("") + bluetoothCycleOffTime +
                Beacon.decode("") + sendRawData +
                MonitoringInfo.decode("") + sendPositionData +
                Beacon.decode("") + sendBeaconBatteryLevel +
                MonitoringInfo.decode("") + startingTx +
                Beacon.decode("") + foregroundOnly +
                MonitoringInfo.decode("") + geoEnabled +
                Beacon.decode("") + geoMediumFrequency +
                MonitoringInfo.decode("") + geoHighFrequency +
                '}';
    }
    //endregion

    //region Constructor
    public Settings(String appKey, List<String> beaconUUIDs, List<String> beaconNIDs, Long bluetoothCycleOnTime, Long bluetoothCycleOffTime, Boolean sendRawData, Boolean sendPositionData, Boolean sendBeaconBatteryLevel, Double startingTx, Boolean foregroundOnly, Boolean geoEnabled, Integer geoMediumFrequency, Integer geoHighFrequency) {
        // Takes the thirteen values in declaration order and stores each one directly with no
        // checks, so nulls and empty lists are kept as passed.
        this.appKey = appKey;
        // The list reference is kept, not copied, so later changes the caller makes to this list
        // show through in this object.
        this.beaconUUIDs = beaconUUIDs;
        this.beaconNIDs = beaconNIDs;
        this.bluetoothCycleOnTime = bluetoothCycleOnTime;
        this.bluetoothCycleOffTime = bluetoothCycleOffTime;
        this.sendRawData = sendRawData;
        this.sendPositionData = sendPositionData;
        this.sendBeaconBatteryLevel = sendBeaconBatteryLevel;
        this.startingTx = startingTx;
        this.foregroundOnly = foregroundOnly;
        this.geoEnabled = geoEnabled;
        this.geoMediumFrequency = geoMediumFrequency;
        this.geoHighFrequency = geoHighFrequency;
    }
    //endregion

    //region Setters and Getters
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * Settings.
     */
    public List<String> getBeaconUUIDs() {
        return beaconUUIDs;
    }

    public void setBeaconUUIDs(List<String> beaconUUIDs) {
        this.beaconUUIDs = beaconUUIDs;
    }

    public List<String> getBeaconNIDs() {
        return beaconNIDs;
    }

    public void setBeaconNIDs(List<String> beaconNIDs) {
        this.beaconNIDs = beaconNIDs;
    }

    public Long getBluetoothCycleOnTime() {
        return bluetoothCycleOnTime;
    }

    public void setBluetoothCycleOnTime(Long bluetoothCycleOnTime) {
        this.bluetoothCycleOnTime = bluetoothCycleOnTime;
    }

    public Long getBluetoothCycleOffTime() {
        return bluetoothCycleOffTime;
    }

    public void setBluetoothCycleOffTime(Long bluetoothCycleOffTime) {
        this.bluetoothCycleOffTime = bluetoothCycleOffTime;
    }

    public Boolean getSendRawData() {
        return sendRawData;
    }

    public void setSendRawData(Boolean sendRawData) {
        this.sendRawData = sendRawData;
    }

    public Boolean getSendPositionData() {
        return sendPositionData;
    }

    public void setSendPositionData(Boolean sendPositionData) {
        this.sendPositionData = sendPositionData;
    }

    public Boolean getSendBeaconBatteryLevel() {
        return sendBeaconBatteryLevel;
    }

    public void setSendBeaconBatteryLevel(Boolean sendBeaconBatteryLevel) {
        this.sendBeaconBatteryLevel = sendBeaconBatteryLevel;
    }

    public Double getStartingTx() {
        return startingTx;
    }

    public void setStartingTx(Double startingTx) {
        this.startingTx = startingTx;
    }

    public Boolean getForegroundOnly() {
        return foregroundOnly;
    }

    public void setForegroundOnly(Boolean foregroundOnly) {
        this.foregroundOnly = foregroundOnly;
    }

    public Boolean getGeoEnabled() {
        return geoEnabled;
    }

    public void setGeoEnabled(Boolean geoEnabled) {
        this.geoEnabled = geoEnabled;
    }

    public Integer getGeoMediumFrequency() {
        return geoMediumFrequency;
    }

    public void setGeoMediumFrequency(Integer geoMediumFrequency) {
        this.geoMediumFrequency = geoMediumFrequency;
    }

    public Integer getGeoHighFrequency() {
        return geoHighFrequency;
    }

    public void setGeoHighFrequency(Integer geoHighFrequency) {
        this.geoHighFrequency = geoHighFrequency;
    }
    //endregion
}
