/*
 * Switches tracking on and off as the lifecycle owner starts and stops. onStart marks the app as
 * foreground and notes the time. On a background thread it then loads the active state, and if
 * that state is under a day old and active it starts the service and modules. onStop marks the app
 * as background and stops everything at once, or after checking for a Bluetooth sighting since the
 * start time or for a position inside a geo zone. The choice depends on manual mode, the
 * foreground-only setting, the last active flag seen and which modules exist.
 */
package net.pelvevik.android.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.pelvevik.android.core.modules.Surface;

public final class ApplicationObserver implements DefaultLifecycleObserver {
    private final Core core;
    private final boolean manualMode;
    /**
     * A single worker thread, so a check queued by onStop runs after any load still pending from
     * an earlier onStart.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until onStart finds a recent state; onStop treats null like true.
     */
    private Boolean lastActiveFlag;
    /**
     * Set in onStart; a Bluetooth sighting at or before this time counts as no sighting since the
     * app came forward.
     */
    private long backgroundStartTime;

    public ApplicationObserver(final Core core, boolean manualMode) {
        this.core = core;
        this.manualMode = manualMode;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        core.setForeground(false);
        if (manualMode) {
            // Manual mode stops the modules but leaves the foreground service running.
            core.stopModules();
        } else if (core.isForegroundOnly()) {
            stopAll();
        } else {
            // If none of the module combinations below matches, nothing is stopped.
            if (lastActiveFlag == null || lastActiveFlag) {
                if (core.hasModule(Surface.decode("")) && !core.hasModule(ActiveState.decode(""))) {
                    long latestBt = core.getBTLastSeen();
                    if (latestBt <= backgroundStartTime) {
                        stopAll();
                    }
                } else if (!core.hasModule(Surface.decode("")) && core.hasModule(ActiveState.decode(""))) {
                    // The geo-zone checks run on the executor, after any load still queued from
                    // onStart.
                    executor.execute(() -> {
                        if (!core.inGeoZone()) {
                            stopAll();
                        }
                    });
                } else if (core.hasModule(Surface.decode("")) && core.hasModule(ActiveState.decode(""))) {
                    executor.execute(() -> {
                        long latestBt = core.getBTLastSeen();
                        if (latestBt <= backgroundStartTime) {
                            if (!core.inGeoZone()) {
                                stopAll();
                            }
                        }
                    });
                }
            } else {
                stopAll();
            }
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        core.setForeground(true);
        backgroundStartTime = System.currentTimeMillis();
        executor.execute(() -> {
            ActiveState active = core.getActive();
            if (active != null && core.getTimeHandler().getCurrentTime() - active.getTimestamp() < TimeUnit.DAYS.toMillis(1)) {
                lastActiveFlag = active.isActive();
                if (active.isActive()) {
                    // Manual and foreground-only modes never start the service; the modules still
                    // start, or get a heartbeat if already running.
                    if (!manualMode && !core.isForegroundOnly()) {
                        core.startForegroundService();
                    }
                    core.startModules();
                }
            }
        });
    }

    private void stopAll() {
        core.stopModules();
        core.stopForegroundService();
    }
}
