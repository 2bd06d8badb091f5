package net.pelvevik.android.core.modules;

/**
 * Configuration that Core hands on to every module (settings, beacons, surfaces, zones).
 */
public interface Transferable {
}
