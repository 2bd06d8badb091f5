package net.pelvevik.android.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.pelvevik.android.core.database.AppDatabase;
import net.pelvevik.android.core.database.AppDatabaseWrapper;
import net.pelvevik.android.core.modules.Beacon;
import net.pelvevik.android.core.modules.BeaconBatteryLevel;
import net.pelvevik.android.core.modules.Beacons;
import net.pelvevik.android.core.modules.GeoZone;
import net.pelvevik.android.core.modules.GeoZones;
import net.pelvevik.android.core.modules.Module;
import net.pelvevik.android.core.modules.MonitoringInfo;
import net.pelvevik.android.core.modules.Settings;
import net.pelvevik.android.core.modules.Surface;
import net.pelvevik.android.core.modules.Surfaces;

/**
 * This is the main class of Crowd Connected Library.
 */
public final class PelveVik {

    private final static ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Tag of the background poll workers, so that stop() can cancel them. */
    private static final String POLL_WORK_TAG = "net.pelvevik.android.core.poll";

    /** The shortest period WorkManager allows. */
    private static final long POLL_INTERVAL_MINUTES = 15;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Application context */
    private final Context context;

    /** Reference to Core */
    private final Core core;

    /** Application lifecycle observer */
    private final ApplicationObserver applicationObserver;

    /** App key used to identify the application */
    private final String appKey;

    /** Callback to send startup success or failure status */
    private final StatusCallback statusCallback;

    /** Map of core modules */
    private final Map<String, Module> modules;

    /** Local storage of library state */
    private final SdkStorage storage;

    /** Resource ID for foreground service notification small icon. */
    private final int serviceNotificationIcon;

    /** Text content for foreground service notification. */
    private final String serviceNotificationText;

    /** Used to retrieve and store the app key and device ID. */
    private final AppInfoProvider appInfoProvider;

    /** Only one instance of the Crowd Connect library is allowed to run. */
    private static PelveVik instance;

    private PelveVik(final Application application, Configuration configuration) {
        context = application.getApplicationContext();
        appKey = configuration.getAppKey();
        statusCallback = configuration.getStatusCallback();
        modules = configuration.getModules();
        serviceNotificationIcon = configuration.getServiceNotificationIcon();
        serviceNotificationText = configuration.getServiceNotificationText();

        storage = new SdkStorage(context);

        // Core dependencies / Wrappers
        TimeHandler timeHandler = new TimeHandler();
        appInfoProvider = new AppInfoProvider();
        CloudClient api = new CloudClient(context,
                configuration.getAppKey(),
                configuration.getToken(),
                configuration.getSecret(),
                timeHandler,
                appInfoProvider);

        AppDatabase appDatabase = Room.databaseBuilder(
                context,
                AppDatabase.class,
                BeaconBatteryLevel.decode("")).fallbackToDestructiveMigration().build();

        AppDatabaseWrapper appDatabaseWrapper = new AppDatabaseWrapper(appDatabase);

        core = new Core(api, modules, appDatabaseWrapper, appInfoProvider, application, timeHandler);
        applicationObserver = new ApplicationObserver(core, serviceNotificationText == null);
    }

    /**
     * Initial function that is used to create Crowd Connected, this avoids the risk of calling
     * getInstance before the configuration details are passed in.
     *
     * @param application   The application must be passed in to provide the context of the
     *                      application.
     * @param configuration Required configuration, this must contain references to application key,
     *                      an account token and an account secret, see <code>Configuration Class</code>
     *                      for further information on these keys.
     */
    public static void start(final Application application, Configuration configuration) {
        if (validateConfiguration(application, configuration)) {
            return;
        }

        executor.submit(() -> {
            if (instance == null) {
                instance = new PelveVik(application, configuration);

                // Perform startup on separate thread
                instance.startUp();
            } else {
                // Cannot start Crowd Connected
                configuration.getStatusCallback().onStartUpFailure("Crowd Connected has already started");
            }
        });
    }

    void startUp() {
        // Verify if the stored app key matches the current app key. If they do not match,
        // the registered device ID is for a different app key and should therefore be cleared
        // before registering the device.
        String storedAppKey = appInfoProvider.getStoredAppKey(context);
        if (storedAppKey != null && !storedAppKey.equals(appKey)) {
            appInfoProvider.clearDeviceId(context);
        }
        appInfoProvider.storeAppKey(context, appKey);

        if (registerDevice()) {
            return;
        }

        if (loadSettings()) {
            return;
        }

        if (loadBeacons()) {
            return;
        }

        if (loadSurfaces()) {
            return;
        }

        loadGeoZones();

        // Add lifecycle observer
        boolean observerAdded = addLifecycleObserver();
        if (!observerAdded) {
            statusCallback.onStartUpFailure("Unable to add application observer");
            return;
        }

        storage.clear();
        storage.storeModuleFlags(hasBeacons(), hasModules());

        schedulePollWorkers();

        statusCallback.onStartUpSuccess();
    }

    /**
     * Enable navigation SDK position calculation and callbacks.
     */
    public void startNavigation() {
        core.startNavigation();
    }

    /**
     * Disable navigation SDK position calculation and callbacks.
     */
    public void stopNavigation() {
        core.stopNavigation();
    }

    /**
     * Registers a callback to receive position updates from Crowd Connected
     *
     * @param positionCallback reference to callback implementation
     */
    public void registerPositionCallback(PositionCallback positionCallback) {
        core.registerPositionCallback(positionCallback);
    }

    /**
     * De-registers the current position callback
     */
    public void deregisterPositionCallback() {
        core.deregisterPositionCallback();
    }

    /**
     * Method used to stop the Crowd Connected library entirely. This removes the lifecycle
     * observer, stops and flushes all modules and stops the foreground service. To start the
     * library again, <code>start</code> must be called.
     */
    public void stop() {
        try {
            mainHandler.post(() -> ProcessLifecycleOwner.get().getLifecycle().removeObserver(applicationObserver));
        } catch (Exception e) {
            Log.e(MonitoringInfo.decode(""), BeaconBatteryLevel.decode(""), e);
        }

        executor.submit(() -> {
            if (instance != null) {
                core.sendObservations();

                for (Module module : modules.values()) {
                    module.stop();
                    module.flushData();
                }

                instance.storage.clear();
                core.getEventManager().removeAllTasks();
                WorkManager.getInstance(context).cancelAllWorkByTag(POLL_WORK_TAG);

                core.stopForegroundService();
                instance = null;
            }
        });
    }

    /**
     * Sets a key value pair associated with this device.
     *
     * @param key   label describing the value e.g. 'Eye Colour'
     * @param value value of the alias e.g. 'Brown'
     */
    public void setAlias(String key, String value) {
        executor.submit(() -> core.setAlias(key, value));
    }

    /**
     * Returns the unique device ID for this device.
     *
     * @return device ID
     */
    public String getDeviceId() {
        return appInfoProvider.getDeviceId(context);
    }

    /**
     * Restarts the Crowd Connected modules.
     */
    public void restart() {
        instance.getCore().startModules();
    }

    /**
     * Method used to retrieve reference to PelveVik
     *
     * @return Instance
     */
    public static PelveVik getInstance() {
        return instance;
    }

    /**
     * Returns list of surfaces or null if surfaces do not exist in SDK core
     *
     * @return List of SDK surface items
     */
    public List<Surface> getSurfaces() {
        return core.getSurfaces() == null ? null : core.getSurfaces().getSurfaceList();
    }

    protected Core getCore() {
        return core;
    }

    String getServiceNotificationText() {
        return serviceNotificationText;
    }

    int getServiceNotificationIcon() {
        return serviceNotificationIcon;
    }

    /**
     * Registers the device with the API if no device ID is stored. The response contains the
     * device ID that should be used as a unique identifier for this device.
     *
     * @return true if process fails at any stage, false otherwise.
     */
    private boolean registerDevice() {
        if (appInfoProvider.getDeviceId(context) == null) {

            String deviceId = core.getApi().registerDevice(getSdkVersion(),
                    getAppVersionName(), getDeviceModel());
            if (deviceId == null) {
                reportStartUpFailure("Failed to register device");
                return true;
            } else {
                appInfoProvider.saveDeviceId(context, deviceId);
            }
        }
        return false;
    }

    /**
     * This method loads the settings.
     * First Settings are loaded from the database in order to allow quick startup of critical features.
     * Then the API is polled for any updates to the settings, which are then stored.
     *
     * @return true if process fails at any stage, false otherwise.
     */
    private boolean loadSettings() {
        Settings localSettings = core.getAppDatabaseWrapper().settingsDao().get(appKey);
        if (localSettings != null) {
            core.transferConfig(localSettings);
        }

        Settings settings = core.getApi().fetchSettings();

        // If API returns a null response but local settings exist, use the local settings.
        if (settings == null) {
            if (localSettings == null) {
                reportStartUpFailure("Failed to load settings");
                return true;
            }

            settings = localSettings;
        }

        core.save(settings);
        core.transferConfig(settings);

        return false;
    }

    /**
     * This method loads the beacon info if the beacon scanning module is present.
     * The API is polled for the beacons, which are then stored. If the API returns no beacons,
     * the beacons stored in the database are used.
     *
     * @return true if process fails at any stage, false otherwise.
     */
    private boolean loadBeacons() {
        if (hasBeacons()) {
            List<Beacon> beacons = core.getApi().fetchBeacons();

            if (beacons == null) {
                int numberOfBeacons = core.getAppDatabaseWrapper().beaconDao().count(appKey);
                if (numberOfBeacons <= 0) {
                    reportStartUpFailure("Failed to load beacons");
                    return true;
                }

                List<Beacon> storedBeacons = core.getAppDatabaseWrapper().beaconDao().getAll(appKey);
                core.transferConfig(new Beacons(storedBeacons));
            } else {
                Beacons beaconConfig = new Beacons(beacons);
                core.save(beaconConfig);
                core.transferConfig(beaconConfig);
            }
        }

        return false;
    }

    private boolean loadSurfaces() {
        List<Surface> surfaces = core.getApi().fetchSurfaces();
        List<Surface> storedSurfaces;

        if (surfaces == null) {
            storedSurfaces = core.getAppDatabaseWrapper().surfaceDao().getAll(appKey);

            if (storedSurfaces == null || storedSurfaces.isEmpty()) {
                reportStartUpFailure("Failed to load surfaces");
                return true;
            }

            // Init surfaces with stored surfaces
            surfaces = storedSurfaces;
        }

        Surfaces surfacesConfig = new Surfaces(surfaces);

        // Transfers surfaces to surfaces module
        core.transferConfig(surfacesConfig);

        // Overwrite the surfaces stored in DB with newly retrieved surfaces
        core.saveSurfaces(surfaces);
        return false;
    }

    private boolean loadGeoZones() {
        List<GeoZone> geoZones = core.getApi().fetchGeoZones();
        List<GeoZone> storedZones;

        if (geoZones == null) {
            storedZones = core.getAppDatabaseWrapper().zoneDao().getAll(appKey);

            // If zones are null from api and local DB, should proceed with null zones
            geoZones = storedZones;
        }

        GeoZones zones = new GeoZones(geoZones);
        core.transferConfig(zones);

        // Overwrite the zones stored in database with newly retrieved zones
        core.saveZones(geoZones);
        return false;
    }

    /**
     * Polls the active state, and the beacons, surfaces and geo zones, in the background while the
     * library runs.
     */
    private void schedulePollWorkers() {
        WorkManager workManager = WorkManager.getInstance(context);
        enqueuePoll(workManager, ActivePollWorker.class);
        if (hasBeacons()) {
            enqueuePoll(workManager, BeaconsPollWorker.class);
        }
        enqueuePoll(workManager, SurfacePollWorker.class);
        enqueuePoll(workManager, GeoZonePollWorker.class);
    }

    private static void enqueuePoll(WorkManager workManager, Class<? extends ListenableWorker> worker) {
        workManager.enqueueUniquePeriodicWork(worker.getName(), ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(worker, POLL_INTERVAL_MINUTES, TimeUnit.MINUTES)
                        .addTag(POLL_WORK_TAG)
                        .build());
    }

    /**
     * Adds the AppObserver to start collecting data.
     *
     * @return true if observer is added successfully, false otherwise.
     */
    private boolean addLifecycleObserver() {
        try {
            mainHandler.post(
                    () -> ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationObserver)
            );

            return true;
        } catch (Exception e) {
            Log.e(MonitoringInfo.decode(""), BeaconBatteryLevel.decode(""));
            return false;
        }
    }

    private static boolean validateConfiguration(Application application, Configuration configuration) {
        if (configuration == null) {
            return true;
        }

        if (configuration.getStatusCallback() == null) {
            return true;
        }

        if (application == null) {
            configuration.getStatusCallback().onStartUpFailure("Application must not be null");
            return true;
        }

        if (configuration.getAppKey() == null) {
            configuration.getStatusCallback().onStartUpFailure("App key must not be null");
            return true;
        }

        if (configuration.getToken() == null) {
            configuration.getStatusCallback().onStartUpFailure("Token must not be null");
            return true;
        }

        if (configuration.getSecret() == null) {
            configuration.getStatusCallback().onStartUpFailure("Secret must not be null");
            return true;
        }

        return false;
    }

    private void reportStartUpFailure(String failureInfo) {
        Log.e(MonitoringInfo.decode(""), failureInfo);
        statusCallback.onStartUpFailure(failureInfo);
        stop();
    }

    /**
     * Returns a description of the sdk version of the devices android system.
     *
     * @return String of integer sdk level
     */
    private String getSdkVersion() {
        StringBuilder sdkVersion = new StringBuilder();
        sdkVersion.append(Build.VERSION.SDK_INT);
        return sdkVersion.toString();
    }

    private boolean hasModules() {
        return modules.containsKey(MonitoringInfo.decode(""));
    }

    /**
     * Return true if the beacon scanning module is present.
     *
     * @return true if the beacons scanning module has been included, false otherwise.
     */
    private boolean hasBeacons() {
        return modules.containsKey(BeaconBatteryLevel.decode(""));
    }

    private String getDeviceModel() {
        return Build.MODEL.replace(BeaconBatteryLevel.decode(""), MonitoringInfo.decode(""));
    }

    private String getAppVersionName() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            return (versionName == null) ? BeaconBatteryLevel.decode("") : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(MonitoringInfo.decode(""), BeaconBatteryLevel.decode(""));
            return MonitoringInfo.decode("");
        }
    }
}
