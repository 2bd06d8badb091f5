/*
 * Module that feeds a GeoPositionTracker its settings, the geo-conversion surface and the zone
 * list, and forwards Core's lifecycle calls to it. Configuration may arrive before or after start.
 * transferConfig stores the latest value in a field and pushes it on only if a tracker exists, and
 * start replays the stored values into the new tracker. start also registers a
 * PeriodicPositionSender for GEO_OBS events with Core's event manager before starting the tracker.
 * Until start has run, stop, heartbeat, flushData and the navigation calls do nothing.
 */
package net.pelvevik.android.geo;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.ActiveState;
import net.pelvevik.android.core.Core;
import net.pelvevik.android.core.Position;
import net.pelvevik.android.core.TimeHandler;
import net.pelvevik.android.core.events.EventTask;
import net.pelvevik.android.core.events.EventType;
import net.pelvevik.android.core.modules.GeoZones;
import net.pelvevik.android.core.modules.Module;
import net.pelvevik.android.core.modules.MonitoringInfo;
import net.pelvevik.android.core.modules.Settings;
import net.pelvevik.android.core.modules.Surface;
import net.pelvevik.android.core.modules.Surfaces;
import net.pelvevik.android.core.modules.Transferable;

/**
 * Geo positioning module: tracks the device with the fused location provider while started,
 * and sends the stored positions at most once a minute as new fixes arrive.
 */
public final class GeoModule implements Module {

    /** Core, set on start; it stores and uploads the positions. */
    Core api;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until start; every method that uses it checks for null first.
     */
    private GeoPositionTracker tracker;
    private Settings settings;
    /**
     * First surface with geo conversion from the latest Surfaces config, or null if none had it.
     */
    private Surface surface;
    /**
     * Kept as the wrapper, so a zone list that arrives before start reaches the tracker once start
     * runs.
     */
    private GeoZones zones;

    @Override
    public String getKey() {
        return ActiveState.decode("");
    }

    @Override
    public void start(Context context, TimeHandler timeHandler, Core core) {
        api = core;
        tracker = new GeoPositionTracker(context, timeHandler, core.getEventManager(), core);
        tracker.setSettings(settings);
        tracker.setSurface(surface);
        // zones is still null if no GeoZones config has arrived yet. Settings and surface are
        // passed on even when null.
        if (zones != null) {
            tracker.setGeoZones(zones.getZoneList());
        }
        // The tracker gets the same event manager, so registering the sender before tracker.start
        // means a fix right after starting already reaches it.
        core.getEventManager().addTask(new EventTask(EventType.GEO_OBS, new PeriodicPositionSender(this)));
        tracker.start();
    }

    @Override
    public void stop() {
        // Does nothing until start has created a tracker.
        if (tracker != null) {
            tracker.reset();
        }
    }

    @Override
    public void heartbeat() {
        if (tracker != null) {
            tracker.restartUpdates();
        }
    }

    @Override
    public void flushData() {
        // api is only set by start, so a flush before then sends nothing.
        if (api != null) {
            api.sendPositions();
        }
    }

    /** Navigation asks for one-second high-accuracy fixes. */
    @Override
    public void startNavigation() {
        if (tracker != null) {
            tracker.pause();
        }
    }

    @Override
    public void stopNavigation() {
        if (tracker != null) {
            tracker.resume();
        }
    }

    @Override
    public void transferConfig(Transferable transferable, boolean foreground) {
        // Dispatches on the concrete config type. Any other Transferable, such as Beacons, is
        // ignored.
        if (transferable instanceof Settings) {
            settings = (Settings) transferable;
            if (tracker != null) {
                tracker.setSettings(settings);
            }
        } else if (transferable instanceof Surfaces) {
            // Cleared first, so a list without a geo-conversion surface unsets the previous one.
            // The first match wins: for [A, B(geo), C(geo)], B is chosen.
            surface = null;
            for (Surface candidate : ((Surfaces) transferable).getSurfaceList()) {
                if (candidate.isGeoConversion()) {
                    surface = candidate;
                    break;
                }
            }
            if (tracker != null) {
                tracker.setSurface(surface);
            }
        } else if (transferable instanceof GeoZones) {
            // The list inside may be null; it is passed to the tracker as it is.
            zones = (GeoZones) transferable;
            if (tracker != null) {
                tracker.setGeoZones(zones.getZoneList());
            }
        }
    }

    /** The latest fix, or null before the first one. */
    @Override
    public MonitoringInfo getMonitoringInfo() {
        // Null both before start and before the tracker has a last position.
        Position last = tracker == null ? null : tracker.getLastPosition();
        if (last == null) {
            return null;
        }
        // Only lat and lng are filled. The beacon lists are null and the Bluetooth time is 0.
        return new MonitoringInfo(null, null, 0, last.getLat(), last.getLng());
    }
}
