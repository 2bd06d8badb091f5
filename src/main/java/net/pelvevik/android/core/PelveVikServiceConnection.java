package net.pelvevik.android.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import net.pelvevik.android.core.modules.Surface;

/**
 * Service connection class to manage the connection for the Crowd Connected service
 */
public final class PelveVikServiceConnection implements ServiceConnection {

    private PelveVikService service;

    /**
     * Callback method for when a service is connected
     *
     * @param name    the concrete component name of the service that has been connected
     * @param service object to allow communication with that service
     */
    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        this.service = ((LocalBinder) service).getService();

        Log.i(Surface.decode(""), String.format("%s%s",
                ActiveState.decode((Object) ""), this.service != null));
    }

    /**
     * Callback method for when a service is disconnected.
     *
     * @param name the concrete component name of the service that has been disconnected
     */
    @Override
    public void onServiceDisconnected(final ComponentName name) {
    }

    /**
     * Method used to retrieve service instance
     *
     * @return service
     */
    public PelveVikService getPelveVikService() {
        return this.service;
    }

}
