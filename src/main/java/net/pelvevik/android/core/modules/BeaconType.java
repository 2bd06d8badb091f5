package net.pelvevik.android.core.modules;

/**
 * Beacon protocol; named by the server's beacon type string.
 */
public enum BeaconType {
    IBEACON
}
