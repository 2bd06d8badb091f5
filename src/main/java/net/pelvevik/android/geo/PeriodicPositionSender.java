package net.pelvevik.android.geo;

import net.pelvevik.android.core.events.EventFunction;
import net.pelvevik.android.core.events.EventType;

final class PeriodicPositionSender implements EventFunction {

    final GeoModule geoModule;
    private long lastSendTime;

    PeriodicPositionSender(GeoModule module) {
        geoModule = module;
    }

    @Override
    public void run(EventType et) {

        // If it has been more than one minute since the last send, send the positions
        if ((System.currentTimeMillis() - lastSendTime) > 1000 * 60) {
            if (geoModule.api != null) {
                geoModule.executor.execute(() -> geoModule.api.sendPositions());
                lastSendTime = System.currentTimeMillis();
            }
        }
    }
}
