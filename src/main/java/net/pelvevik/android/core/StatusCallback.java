package net.pelvevik.android.core;

/**
 * Receives the outcome of {@link PelveVik#start}: success once the device is registered and the
 * configuration is loaded, failure with a description otherwise.
 */
public interface StatusCallback {
    void onStartUpSuccess();

    void onStartUpFailure(String errorMessage);
}
