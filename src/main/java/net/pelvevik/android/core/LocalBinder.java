package net.pelvevik.android.core;

import android.os.Binder;

/**
 * Binder handed to {@link PelveVikServiceConnection}, giving access to the running service.
 */
public final class LocalBinder extends Binder {
    private final PelveVikService service;

    LocalBinder(PelveVikService service) {
        this.service = service;
    }

    public PelveVikService getService() {
        return service;
    }
}
