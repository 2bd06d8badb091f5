package net.pelvevik.android.core.database;

/**
 * Gives Core and the start-up code the DAOs of the {@link AppDatabase}.
 */
public final class AppDatabaseWrapper {
    private final AppDatabase database;

    public AppDatabaseWrapper(AppDatabase database) {
        this.database = database;
    }

    public SettingsDao settingsDao() {
        return database.settingsDao();
    }

    public BeaconDao beaconDao() {
        return database.beaconDao();
    }

    public SurfaceDao surfaceDao() {
        return database.surfaceDao();
    }

    public ZoneDao zoneDao() {
        return database.zoneDao();
    }

    public StepDao stepDao() {
        return database.stepDao();
    }

    public BluetoothObservationDao bluetoothObservationDao() {
        return database.bluetoothObservationDao();
    }

    public LogLineDao logLineDao() {
        return database.logLineDao();
    }

    public PositionDao positionDao() {
        return database.positionDao();
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String decode(Object obj) {
        return (String) obj;
    }
}
