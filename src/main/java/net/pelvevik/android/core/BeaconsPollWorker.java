/*
 * Background job that downloads the beacon list. The run fails if there is no app singleton or the
 * download returns null. Otherwise it replaces the stored beacons, hands the list to every module
 * as config and fires a POLL event.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import net.pelvevik.android.core.events.EventType;
import net.pelvevik.android.core.modules.Beacon;
import net.pelvevik.android.core.modules.Beacons;

public final class BeaconsPollWorker extends Worker {
    @NonNull
    @Override
    public Result doWork() {
        PelveVik instance = PelveVik.getInstance();
        if (instance == null) {
            return Result.failure();
        }
        List<Beacon> beaconList = instance.getCore().getApi().fetchBeacons();
        if (beaconList == null) {
            return Result.failure();
        }
        Beacons beacons = new Beacons(beaconList);
        // Queued on Core's executor, so the table may still hold the old rows when this method
        // returns.
        instance.getCore().save(beacons);
        instance.getCore().transferConfig(beacons);
        instance.getCore().getEventManager().eventTrigger(EventType.POLL);
        return Result.success();
    }

    public BeaconsPollWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
