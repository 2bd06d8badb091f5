/*
 * A periodic WorkManager job that refreshes surfaces through the running PelveVik instance. It
 * fetches the surfaces from the API, stores them, hands them to the core as a Surfaces config and
 * fires a POLL event. If the library is not running or the fetch returns null, the run fails and
 * stored surfaces stay untouched.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import net.pelvevik.android.core.events.EventType;
import net.pelvevik.android.core.modules.Surface;
import net.pelvevik.android.core.modules.Surfaces;

public final class SurfacePollWorker extends Worker {

    public SurfacePollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        PelveVik cc = PelveVik.getInstance();
        if (cc == null) {
            return Result.failure();
        }

        List<Surface> surfacesList = PelveVik.getInstance().getCore().getApi().fetchSurfaces();

        if (surfacesList == null) {
            return Result.failure();
        }

        // Saved before the transfer and event, so the stored surfaces match what modules receive.
        cc.getCore().saveSurfaces(surfacesList);
        cc.getCore().transferConfig(new Surfaces(surfacesList));
        cc.getCore().getEventManager().eventTrigger(EventType.POLL);

        return Result.success();
    }
}
