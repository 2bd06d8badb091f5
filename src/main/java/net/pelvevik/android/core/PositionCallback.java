package net.pelvevik.android.core;

/**
 * Receives each utilised position, see {@link PelveVik#registerPositionCallback}.
 */
public interface PositionCallback {
    void onPositionUpdate(Location location);
}
