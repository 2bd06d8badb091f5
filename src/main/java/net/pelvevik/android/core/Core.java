/*
 * Central coordinator for the tracking modules, which are held in a map keyed by name. Workers and
 * the lifecycle observer drive it through startModules, stopModules and the service methods, and
 * each module receives this Core when it starts. Positions passed to processPosition are filtered,
 * queued for storage and forwarded to a registered callback. Config objects given to
 * transferConfig go to every module and are also cached here (settings flags, surfaces by id, geo
 * zones), where processPosition and inGeoZone read them. The save methods write to the database on
 * one single-thread executor in submission order, while the upload methods run on the caller's
 * thread.
 */
package net.pelvevik.android.core;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.database.AppDatabaseWrapper;
import net.pelvevik.android.core.events.EventManager;
import net.pelvevik.android.core.modules.BeaconBatteryLevel;
import net.pelvevik.android.core.modules.BeaconLastSeen;
import net.pelvevik.android.core.modules.Beacons;
import net.pelvevik.android.core.modules.GeoZone;
import net.pelvevik.android.core.modules.GeoZones;
import net.pelvevik.android.core.modules.Module;
import net.pelvevik.android.core.modules.MonitoringInfo;
import net.pelvevik.android.core.modules.Settings;
import net.pelvevik.android.core.modules.Surface;
import net.pelvevik.android.core.modules.Surfaces;
import net.pelvevik.android.core.modules.Transferable;

public final class Core {
    private final EventManager eventManager;
    private final CloudClient api;
    private final AppDatabaseWrapper database;
    private final AppInfoProvider localStore;
    private final Application application;
    private final TimeHandler timeHandler;
    /**
     * Keys are module names; hasModule, getBTLastSeen and inGeoZone look modules up by key.
     */
    private final Map<String, Module> modules;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Keeps start and stop idempotent: a repeated start becomes a heartbeat and a repeated stop
     * does nothing.
     */
    private boolean modulesStarted = false;
    private boolean foregroundServiceStarted = false;
    /**
     * Starts as true; whatever value is current gets passed to each module in transferConfig.
     */
    private boolean foreground = true;
    /**
     * Null until a Surfaces config arrives; until then getSurfaces returns null and positions get
     * no pixel values.
     */
    private Map<String, Surface> surfacesById;
    private List<GeoZone> geoZones;
    private PositionCallback positionCallback;
    private PelveVikServiceConnection serviceConnection;
    private boolean sendPositionData = true;
    private boolean foregroundOnly;
    /**
     * Last position of each of the two known types. It is kept even when not utilised, so the next
     * comparison is against the newest one.
     */
    private Position lastOtherPosition = null;
    private Position lastLocationPosition = null;

    public Core(final CloudClient api, final Map<String, Module> modules, final AppDatabaseWrapper database, final AppInfoProvider localStore, final Application application, final TimeHandler timeHandler) {
        this.api = api;
        this.modules = modules;
        this.eventManager = new EventManager();
        this.database = database;
        this.localStore = localStore;
        this.application = application;
        this.timeHandler = timeHandler;
    }

    // Uploads stored data in batches of 500, deleting the rows the server accepted
    public void sendObservations() {
        // Positions are uploaded first, then steps, Bluetooth observations and log lines.
        sendPositions();
        // count/500 + 1 rounds: 1200 rows give 3 rounds, and 0 rows still give one. Each round
        // takes a fresh batch and deletes only the ids the server returned, so unaccepted rows
        // stay stored and are sent again.
        int stepBatches = (database.stepDao().count() / 500) + 1;
        for (int i = 0; i < stepBatches; i++) {
            List<Integer> ids = api.sendSteps(database.stepDao().getBatch());
            database.stepDao().deleteItems(ids);
        }
        database.stepDao().count();
        int bluetoothBatches = (database.bluetoothObservationDao().count() / 500) + 1;
        for (int i = 0; i < bluetoothBatches; i++) {
            List<Integer> ids = api.sendBluetoothObservations(database.bluetoothObservationDao().getBatch());
            database.bluetoothObservationDao().deleteItems(ids);
        }
        database.bluetoothObservationDao().count();
        int logLineBatches = (database.logLineDao().count() / 500) + 1;
        for (int i = 0; i < logLineBatches; i++) {
            List<Integer> ids = api.sendLogLines(database.logLineDao().getBatch());
            database.logLineDao().deleteItems(ids);
        }
        database.logLineDao().count();
    }

    public void processPosition(Position position) {
        if (position != null) {
            // Decided before the last-position fields are updated, so the new position is compared
            // with the previous one of its type.
            boolean utilise = shouldUtilise(lastOtherPosition, lastLocationPosition, position);
            position.setUtilise(utilise);
            if (position.getType().equals(Location.decode(""))) {
                lastLocationPosition = position;
            } else if (position.getType().equals(ActiveState.decode(""))) {
                lastOtherPosition = position;
            }
            // Storage is queued even for positions that are not utilised; only the callback
            // depends on utilise.
            if (sendPositionData) {
                executor.submit(() -> getAppDatabaseWrapper().positionDao().insert(position));
            }
            if (utilise) {
                if (positionCallback != null) {
                    Location location = new Location(position);
                    final Surface surface = surfacesById == null ? null : surfacesById.get(location.getSurfaceId());
                    if (surface != null && surface.getXScalingFactor() != null && surface.getYScalingFactor() != null) {
                        // Pixels are metres divided by the surface's scaling factor, e.g. 12 m
                        // with a factor of 0.05 gives 240 px.
                        location.setXPixels(location.getXMetres() / surface.getXScalingFactor());
                        location.setYPixels(location.getYMetres() / surface.getYScalingFactor());
                    }
                    positionCallback.onPositionUpdate(location);
                }
            }
        }
    }

    public void sendStoredAliases() {
        String rawAliases = localStore.getStoredAliases(application.getApplicationContext());
        if (rawAliases != null) {
            boolean couldSendAllAliases = true;
            // The stored string holds entries split by one delimiter, each holding a type and an
            // id split by another. Every entry is sent even after a failure, and the store is
            // cleared only when all of them succeeded.
            String[] splitAliases = rawAliases.split(Location.decode(""));
            for (String rawAlias : splitAliases) {
                String[] splitAlias = rawAlias.split(ActiveState.decode(""));
                boolean couldSendAlias = api.hasAlias(splitAlias[0], splitAlias[1]);
                couldSendAllAliases = couldSendAllAliases && couldSendAlias;
            }
            if (couldSendAllAliases) {
                localStore.clearStoredAliases(application.getApplicationContext());
            }
        }
    }

    public void sendBeaconLastSeen(List<BeaconLastSeen> beaconLastSeen) {
        if (beaconLastSeen != null && !beaconLastSeen.isEmpty()) {
            api.sendBeaconLastSeen(beaconLastSeen);
        }
    }

    public void sendBeaconBatteryLevels(List<BeaconBatteryLevel> beaconBatteryLevel) {
        if (beaconBatteryLevel != null && !beaconBatteryLevel.isEmpty()) {
            api.sendBatteryLevels(beaconBatteryLevel);
        }
    }

    public void save(Beacons beacons) {
        // Delete and insert run in one task, so the beacon table is replaced rather than merged.
        executor.execute(() -> {
            database.beaconDao().deleteAll();
            database.beaconDao().insertAll(beacons.getBeaconList());
        });
    }

    public void sendMonitoringInfo() {
        for (Module module : modules.values()) {
            MonitoringInfo monitoringInfo = module.getMonitoringInfo();
            // Both lists are sent per module; a null or empty list is skipped.
            if (monitoringInfo != null && monitoringInfo.getBeaconBatteryLevels() != null && !monitoringInfo.getBeaconBatteryLevels().isEmpty()) {
                sendBeaconBatteryLevels(monitoringInfo.getBeaconBatteryLevels());
            }
            if (monitoringInfo != null && monitoringInfo.getBeaconsLastSeen() != null && !monitoringInfo.getBeaconsLastSeen().isEmpty()) {
                sendBeaconLastSeen(monitoringInfo.getBeaconsLastSeen());
            }
        }
    }

    public void setAlias(String type, String id) {
        // A false result keeps the alias locally so sendStoredAliases can retry it later.
        if (!api.hasAlias(type, id)) {
            localStore.storeAlias(application.getApplicationContext(), type, id);
        }
    }

    public void save(final Settings settings) {
        executor.execute(() -> database.settingsDao().insert(settings));
    }

    public void sendPositions() {
        // Same scheme as the other uploads: count/500 + 1 rounds, each deleting only the ids the
        // server returned.
        int batches = (database.positionDao().count() / 500) + 1;
        for (int i = 0; i < batches; i++) {
            List<Integer> ids = api.sendPositions(database.positionDao().getBatch());
            database.positionDao().deleteItems(ids);
        }
        database.positionDao().count();
    }

    public void stopNavigation() {
        for (Module module : modules.values()) {
            module.stopNavigation();
        }
    }

    public long getBTLastSeen() {
        Module location = modules.get(Location.decode(""));
        if (location != null) {
            MonitoringInfo info = location.getMonitoringInfo();
            if (info != null) {
                return info.getLatestBt();
            }
        }
        // Returns 0 when the module or its monitoring info is missing; ActivePollWorker treats 0
        // as no sighting.
        return 0;
    }

    private boolean shouldUtilise(Position lastOtherPosition, Position lastLocationPosition, Position position) {
        // Example: a previous position at t=0 with quality 3 and a new one at t=5 s with quality
        // 3. This type rejects it, because within 10 s it needs strictly better quality. The
        // second type would accept it, because within 30 s equal quality is enough.
        if (position.getType().equals(Location.decode(""))) {
            //Utilise when there is no position of this type from the past 10s
            if (lastLocationPosition == null || (timeHandler.getCurrentTime() - lastLocationPosition.getTimestamp() > 10 * 1000L)) {
                return true;
            }

            //Otherwise only when it is of better quality
            if (position.getPosition_quality() > lastLocationPosition.getPosition_quality()) {
                return true;
            }
        }

        if (position.getType().equals(ActiveState.decode(""))) {
            //Utilise when there is no position of this type from the past 30s
            if (lastOtherPosition == null || (timeHandler.getCurrentTime() - lastOtherPosition.getTimestamp() > 30 * 1000L)) {
                return true;
            }

            //Otherwise only when it is of equal or better quality
            return position.getPosition_quality() >= lastOtherPosition.getPosition_quality();
        }

        // Any other position type is never utilised.
        return false;
    }

    public void startForegroundService() {
        // The flag is set first, so further calls do nothing until stopForegroundService resets
        // it.
        if (!foregroundServiceStarted) {
            foregroundServiceStarted = true;
            final NotificationManager notificationManager = (NotificationManager) application
                    .getSystemService(Location.decode(""));
            // Notification channels exist only from Android 8.0 (API 26) on; older versions skip
            // this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(ActiveState.decode(""), Location.decode(""), android.app.NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(ActiveState.decode(""));
                notificationManager.createNotificationChannel(channel);
            }
            serviceConnection = new PelveVikServiceConnection();
            Intent intent = new Intent(application, PelveVikService.class);
            application.startService(intent);
            // The connection is kept so stopForegroundService can reach the bound service later.
            application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void saveSurfaces(final List<Surface> surfaces) {
        executor.execute(() -> database.surfaceDao().insertAll(surfaces));
    }

    public void startNavigation() {
        for (Module module : modules.values()) {
            module.startNavigation();
        }
    }

    public boolean inGeoZone() {
        // Returns false when there are no zones, or when the module or its monitoring info is
        // missing.
        if (geoZones == null || geoZones.isEmpty()) {
            return false;
        }
        Module geoModule = modules.get(ActiveState.decode(""));
        if (geoModule != null) {
            MonitoringInfo info = geoModule.getMonitoringInfo();
            if (info == null) {
                return false;
            }
            for (GeoZone zone : geoZones) {
                double distance = distanceMetres(info.getLatestLat(), info.getLatestLng(), zone.getLat(), zone.getLng());
                // Strictly inside: a distance equal to getRadius2 does not count.
                if (distance < zone.getRadius2()) {
                    return true;
                }
            }
        }

        return false;
    }

    public ActiveState getActive() {
        // Fetches remotely first. On null the locally stored state is used instead; a fetched
        // state overwrites the stored one.
        ActiveState active = api.fetchActiveState();
        if (active == null) {
            return localStore.getStoredActive(application.getApplicationContext());
        } else {
            localStore.storeActive(application.getApplicationContext(), active);
            return active;
        }
    }

    // Haversine great-circle distance
    private double distanceMetres(final double lat1, final double lng1, final double lat2, final double lng2) {
        // Mean Earth radius in metres; e.g. a 1° latitude difference at equal longitude gives
        // about 111,195 m.
        final double R = 6371008.8;
        final double phi1 = toRadians(lat1);
        final double phi2 = toRadians(lat2);
        final double deltaPhi = toRadians(lat2 - lat1);
        final double deltaLambda = toRadians(lng2 - lng1);

        final double a = Math.sin(deltaPhi / 2) * Math.sin(deltaPhi / 2) + Math.cos(phi1) * Math.cos(phi2) * Math.sin(deltaLambda / 2) * Math.sin(deltaLambda / 2);
        final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return R * c; // metres
    }

    public boolean isForegroundOnly() {
        return foregroundOnly;
    }

    public void stopForegroundService() {
        if (serviceConnection != null) {
            // Nothing changes, the started flag included, until the service has connected;
            // stopForeground(true) also removes the notification.
            if (serviceConnection.getPelveVikService() != null) {
                foregroundServiceStarted = false;
                serviceConnection.getPelveVikService().stopForeground(true);
            }
        }
    }

    public void transferConfig(Transferable transferable) {
        for (Module module : modules.values()) {
            // Each module gets the config together with the current foreground flag.
            module.transferConfig(transferable, foreground);
        }
        if (transferable instanceof Settings) {
            Settings settings = (Settings) transferable;
            // A missing value means send, so only an explicit false stops position storage.
            if (settings.getSendPositionData() == null || settings.getSendPositionData()) {
                sendPositionData = true;
            } else {
                sendPositionData = false;
            }
            // Foreground-only mode, by contrast, needs an explicit true.
            if (settings.getForegroundOnly() != null && settings.getForegroundOnly()) {
                foregroundOnly = true;
            } else {
                foregroundOnly = false;
            }
        }
        if (transferable instanceof Surfaces) {
            Surfaces surfaces = (Surfaces) transferable;
            // Rebuilt from scratch each time; a later surface with the same id overwrites an
            // earlier one.
            surfacesById = new HashMap<String, Surface>();
            for (Surface surface : surfaces.getSurfaceList()) {
                surfacesById.put(surface.getSurfaceId(), surface);
            }
        } else if (transferable instanceof GeoZones) {
            geoZones = ((GeoZones) transferable).getZoneList();
        }
    }

    public void saveZones(final List<GeoZone> zones) {
        executor.execute(() -> database.zoneDao().insertAll(zones));
    }

    public Surfaces getSurfaces() {
        // Returns a new list on each call, in the HashMap's iteration order.
        return surfacesById == null ? null : new Surfaces(new ArrayList<>(surfacesById.values()));
    }

    public void stopModules() {
        if (modulesStarted) {
            for (Module module : modules.values()) {
                module.stop();
            }
            modulesStarted = false;
        }
    }

    public void startModules() {
        if (!modulesStarted) {
            for (Module module : modules.values()) {
                // Each module gets the app context, the shared time source and this Core.
                module.start(application.getApplicationContext(), timeHandler, this);
            }
            modulesStarted = true;
        } else {
            for (Module module : modules.values()) {
                module.heartbeat();
            }
        }
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void registerPositionCallback(final PositionCallback positionCallback) {
        this.positionCallback = positionCallback;
    }

    public void heartbeat() {
        for (Module module : modules.values()) {
            module.heartbeat();
        }
    }

    public void deregisterPositionCallback() {
        this.positionCallback = null;
    }

    public void setForeground(final boolean foreground) {
        this.foreground = foreground;
    }

    public CloudClient getApi() {
        return api;
    }

    public TimeHandler getTimeHandler() {
        return timeHandler;
    }

    public AppDatabaseWrapper getAppDatabaseWrapper() {
        return database;
    }

    public boolean hasModule(String module) {
        return modules.containsKey(module);
    }

    private double toRadians(double degrees) {
        // Gives the same result as Math.toRadians.
        return degrees * Math.PI / 180;
    }
}
