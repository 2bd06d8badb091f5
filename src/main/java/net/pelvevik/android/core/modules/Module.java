package net.pelvevik.android.core.modules;

import android.content.Context;

import net.pelvevik.android.core.Core;
import net.pelvevik.android.core.TimeHandler;

/**
 * A data-collection module run by Core (for example the geo module).
 */
public interface Module {
    /** The key the module is configured and looked up under. */
    String getKey();

    void start(Context context, TimeHandler timeHandler, Core core);

    void stop();

    void heartbeat();

    void flushData();

    void startNavigation();

    void stopNavigation();

    void transferConfig(Transferable transferable, boolean foreground);

    MonitoringInfo getMonitoringInfo();
}
