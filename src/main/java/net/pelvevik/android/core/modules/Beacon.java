/*
 * Holds one beacon record of six fields with value equality over all of them, plus a static decode
 * that rewrites a string one character at a time. Every field can be changed through a setter, so
 * a Beacon used as a hash key must not be changed while it is stored, or equals and hashCode stop
 * finding it.
 */
package net.pelvevik.android.core.modules;

import java.util.Objects;

public final class Beacon {
    private String rfid;
    private String surfaceId;
    private String encryptedString;
    private int preEncryptedValueLength;
    private String appKey;
    private BeaconType beaconType;

    //region equals and hashCode Methods
    @Override
    public boolean equals(Object o) {
        // Requires the exact same class. Each string field is compared with equals, and the int
        // and the enum are compared with ==.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Beacon beacon = (Beacon) o;
        return preEncryptedValueLength == beacon.preEncryptedValueLength &&
                rfid.equals(beacon.rfid) &&
                surfaceId.equals(beacon.surfaceId) &&
                encryptedString.equals(beacon.encryptedString) &&
                appKey.equals(beacon.appKey) &&
                beaconType == beacon.beaconType;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal beacons always share a hash.
        return Objects.hash(rfid, surfaceId, encryptedString, preEncryptedValueLength, appKey, beaconType);
    }
    //endregion

    //region Constructor
    public Beacon(String rfid, String surfaceId, String encryptedString, int preEncryptedValueLength, String appKey, BeaconType beaconType) {
        // Stores each argument as passed, with no checks, so nulls are kept as given.
        this.rfid = rfid;
        this.surfaceId = surfaceId;
        this.encryptedString = encryptedString;
        this.preEncryptedValueLength = preEncryptedValueLength;
        this.appKey = appKey;
        this.beaconType = beaconType;
    }
    //endregion

    //region Setters and Getters
    public String getRfid() {
        return rfid;
    }

    public void setRfid(String beaconId) {
        this.rfid = beaconId;
    }

    public String getSurfaceId() {
        return surfaceId;
    }

    public void setSurfaceId(String surfaceId) {
        this.surfaceId = surfaceId;
    }

    public String getEncryptedString() {
        return encryptedString;
    }

    public void setEncryptedString(String encryptedString) {
        this.encryptedString = encryptedString;
    }

    public int getPreEncryptedValueLength() {
        return preEncryptedValueLength;
    }

    public void setPreEncryptedValueLength(int preEncryptedValueLength) {
        this.preEncryptedValueLength = preEncryptedValueLength;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public BeaconType getBeaconType() {
        return beaconType;
    }

    public void setBeaconType(BeaconType beaconType) {
        this.beaconType = beaconType;
    }
    //endregion

    // Reverses the string obfuscation by XOR-ing characters with alternating keys, from the end
    public static String decode(Object obj) {
        // The argument is cast to String, so an argument of any other type throws
        // ClassCastException.
        String str = (String)obj;

        int len = str.length();
        char[] result = new char[len];

        // Walks from the last index toward zero, two characters per pass: the current index is
        // XOR-ed with 0x5f and the one before it with 0x37. For length 3, indexes 2 and 0 get 0x5f
        // and index 1 gets 0x37, so a character's key depends on its distance from the end, not
        // from the start.
        for (int i = len - 1; i >= 0; i--) {
            result[i] = (char)(str.charAt(i) ^ 0x5f);

            // Pre-decrements i to reach the preceding character, and together with the loop's own
            // i-- each pass moves two places. At index 0 there is no preceding character, so an
            // odd length ends here and every index is written exactly once.
            if (--i < 0) {
                break;
            }

            result[i] = (char)(str.charAt(i) ^ 0x37);

        }

        return new String(result);
    }
}
