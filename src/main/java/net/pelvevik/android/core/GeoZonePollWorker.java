/*
 * A periodic WorkManager job that refreshes geo zones through the running PelveVik instance. It
 * fetches the zones from the API, stores them, hands them to the core as a GeoZones config and
 * fires a POLL event. If the library is not running or the fetch returns null, the run fails and
 * stored zones stay untouched.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import net.pelvevik.android.core.events.EventType;
import net.pelvevik.android.core.modules.GeoZone;
import net.pelvevik.android.core.modules.GeoZones;

public final class GeoZonePollWorker extends Worker {
    public GeoZonePollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        PelveVik cc = PelveVik.getInstance();
        if (cc == null) {
            return Result.failure();
        }

        List<GeoZone> geoZoneList = PelveVik.getInstance().getCore().getApi().fetchGeoZones();

        if (geoZoneList == null) {
            return Result.failure();
        }

        // Saved before the transfer and event, so the stored zones match what modules receive.
        cc.getCore().saveZones(geoZoneList);
        cc.getCore().transferConfig(new GeoZones(geoZoneList));
        cc.getCore().getEventManager().eventTrigger(EventType.POLL);

        return Result.success();
    }
}
