/*
 * Periodic background check that decides whether tracking should keep running. It fires a POLL
 * event and loads the active state through Core. It stops both the modules and the foreground
 * service when that state is more than a day old or inactive. While the app is in the background
 * it also stops them when, depending on which modules exist, there is no recent Bluetooth sighting
 * or no position inside a geo zone.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import net.pelvevik.android.core.events.EventType;
import net.pelvevik.android.core.modules.BeaconBatteryLevel;
import net.pelvevik.android.core.modules.MonitoringInfo;

public final class ActivePollWorker extends Worker {
    /**
     * Two hours; used only when the first checked module is present and the second is not.
     */
    private final long btTimeoutMillis = TimeUnit.HOURS.toMillis(2);
    /**
     * Ten minutes. It is used directly when both modules exist, and multiplied by 144 for the
     * staleness limit below.
     */
    private final long staleTimeoutMillis = TimeUnit.MINUTES.toMillis(10);

    @NonNull
    @Override
    public Result doWork() {
        PelveVik instance = PelveVik.getInstance();
        // Without the singleton there is no Core to check, so the run is reported as failed.
        if (instance == null) {
            return Result.failure();
        }
        final Core core = instance.getCore();
        core.getEventManager().eventTrigger(EventType.POLL);
        ActiveState active = core.getActive();
        if (active == null) {
            return Result.failure();
        }
        // 10 min × 144 = 1440 min, i.e. 24 hours. A state older than that is stale, so everything
        // stops whatever its active flag says.
        if (core.getTimeHandler().getCurrentTime() - active.getTimestamp() > staleTimeoutMillis * 144) {
            core.stopModules();
            core.stopForegroundService();
            return Result.success();
        }
        if (!active.isActive()) {
            core.stopModules();
            core.stopForegroundService();
        } else if (!core.isForeground()) {
            // Only reached in the background; the branch depends on which of the two modules
            // exist, and with neither present nothing is stopped.
            if (core.hasModule(MonitoringInfo.decode("")) && !core.hasModule(BeaconBatteryLevel.decode(""))) {
                long btLastSeen = instance.getCore().getBTLastSeen();
                // A last-seen of 0 means no sighting is known (getBTLastSeen returns 0 when the
                // module or its info is missing), so this case never stops on 0.
                if (btLastSeen != 0 && System.currentTimeMillis() - btLastSeen > btTimeoutMillis) {
                    core.stopModules();
                    core.stopForegroundService();
                }
            } else if (!core.hasModule(MonitoringInfo.decode("")) && core.hasModule(BeaconBatteryLevel.decode(""))) {
                if (!core.inGeoZone()) {
                    core.stopModules();
                    core.stopForegroundService();
                }
            } else if (core.hasModule(MonitoringInfo.decode("")) && core.hasModule(BeaconBatteryLevel.decode(""))) {
                long btLastSeen = instance.getCore().getBTLastSeen();
                // There is no zero check here: a last-seen of 0 makes the gap equal the whole
                // clock value, so only the geo-zone test decides.
                if (System.currentTimeMillis() - btLastSeen > staleTimeoutMillis && !core.inGeoZone()) {
                    core.stopModules();
                    core.stopForegroundService();
                }
            }
        }

        return Result.success();
    }

    public ActivePollWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
