package net.pelvevik.android.core.database;

import androidx.room.RoomDatabase;

/**
 * The library's local store: configuration fetched from the server and observations waiting
 * for upload.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract SettingsDao settingsDao();

    public abstract BeaconDao beaconDao();

    public abstract SurfaceDao surfaceDao();

    public abstract ZoneDao zoneDao();

    public abstract StepDao stepDao();

    public abstract BluetoothObservationDao bluetoothObservationDao();

    public abstract LogLineDao logLineDao();

    public abstract PositionDao positionDao();
}
