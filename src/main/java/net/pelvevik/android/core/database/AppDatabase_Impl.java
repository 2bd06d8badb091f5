/*
 * Builds the Room database for eight tables. createOpenHelper gives Room a delegate that creates,
 * drops and opens the schema at version 1. createInvalidationTracker watches the same tables, and
 * each DAO getter lazily builds one DAO object that runs its SQL through this database. The table
 * set is written out in four places that must match: the CREATE and DROP statements, the tracker's
 * table list and the DELETEs in clearAllTables. clearAllTables must be called off the main thread.
 */
package net.pelvevik.android.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile so that the unlocked null check in each getter sees a DAO that
  // another thread built and published under the lock.
  private volatile SettingsDao _settingsDao;

  private volatile BeaconDao _beaconDao;

  private volatile SurfaceDao _surfaceDao;

  private volatile ZoneDao _zoneDao;

  private volatile StepDao _stepDao;

  private volatile BluetoothObservationDao _bluetoothObservationDao;

  private volatile LogLineDao _logLineDao;

  private volatile PositionDao _positionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The hash strings passed after the delegate must equal the
    // one written into room_master_table in createAllTables, because RoomOpenHelper checks the
    // stored value against them when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so running it on a file that already has a table leaves
        // that table unchanged. In Beacon, BluetoothObservation, LogLine and Position, the NOT
        // NULL columns other than the keys are the ones the DAOs bind and read as Java primitives.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`appKey` TEXT NOT NULL, `beaconUUIDs` TEXT, `beaconNIDs` TEXT, `bluetoothCycleOnTime` INTEGER, `bluetoothCycleOffTime` INTEGER, `sendRawData` INTEGER, `sendPositionData` INTEGER, `sendBeaconBatteryLevel` INTEGER, `startingTx` REAL, `foregroundOnly` INTEGER, `geoEnabled` INTEGER, `geoMediumFrequency` INTEGER, `geoHighFrequency` INTEGER, PRIMARY KEY(`appKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Beacon` (`rfid` TEXT NOT NULL, `surfaceId` TEXT, `encryptedString` TEXT, `preEncryptedValueLength` INTEGER NOT NULL, `appKey` TEXT, `beaconType` TEXT, PRIMARY KEY(`rfid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Surface` (`surfaceId` TEXT NOT NULL, `name` TEXT, `originLat` REAL NOT NULL, `originLng` REAL NOT NULL, `appKey` TEXT, `floor` INTEGER, `geoConversion` INTEGER NOT NULL, `xCorrectionScale` REAL, `yCorrectionScale` REAL, `type` TEXT, `versions` INTEGER, `zoom` INTEGER, `maxX` REAL, `minY` REAL, `xScalingFactor` REAL, `yScalingFactor` REAL, PRIMARY KEY(`surfaceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeoZone` (`id` TEXT NOT NULL, `appKey` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius1` INTEGER NOT NULL, `radius2` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Step, BluetoothObservation, LogLine and Position are keyed by sequenceNumber. Under
        // INSERT OR REPLACE, inserting a sequence number that is already stored replaces that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Step` (`observationTimestamp` INTEGER NOT NULL, `processTimestamp` INTEGER NOT NULL, `heading` REAL, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`sequenceNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothObservation` (`observedId` TEXT, `observationTimestamp` INTEGER NOT NULL, `processTimestamp` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`sequenceNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogLine` (`log` TEXT, `timestamp` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`sequenceNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Position` (`timestamp` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `surfaceId` TEXT, `positionQuality` INTEGER NOT NULL, `calcTime` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `type` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `floor` INTEGER, `utilised` INTEGER NOT NULL, PRIMARY KEY(`sequenceNumber`))");
        // room_master_table holds the identity hash in one fixed row. INSERT OR REPLACE keeps it
        // to that single row even if createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5cfd47826c5941d2066e3442490bf19')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets a partly created schema still be dropped without error.
        _db.execSQL("DROP TABLE IF EXISTS `Settings`");
        _db.execSQL("DROP TABLE IF EXISTS `Beacon`");
        _db.execSQL("DROP TABLE IF EXISTS `Surface`");
        _db.execSQL("DROP TABLE IF EXISTS `GeoZone`");
        _db.execSQL("DROP TABLE IF EXISTS `Step`");
        _db.execSQL("DROP TABLE IF EXISTS `BluetoothObservation`");
        _db.execSQL("DROP TABLE IF EXISTS `LogLine`");
        _db.execSQL("DROP TABLE IF EXISTS `Position`");
        // After the drops, each registered callback is told of the destructive migration.
        // mCallbacks is null when no callbacks were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored first, so the tracker setup and the callbacks that follow
        // see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before a migration; none of the tables created above is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without reading any table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5cfd47826c5941d2066e3442490bf19", "f5cfd47826c5941d2066e3442490bf19");
    // The helper gets the context and file name from the Room configuration, plus the callback
    // above. The configuration's factory chooses which SQLite helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Observers only get
    // change notices for the table names listed here, so each must match a created table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Settings","Beacon","Surface","GeoZone","Step","BluetoothObservation","LogLine","Position");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs share one transaction: either every table is emptied or, if one throws,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `Beacon`");
      _db.execSQL("DELETE FROM `Surface`");
      _db.execSQL("DELETE FROM `GeoZone`");
      _db.execSQL("DELETE FROM `Step`");
      _db.execSQL("DELETE FROM `BluetoothObservation`");
      _db.execSQL("DELETE FROM `LogLine`");
      _db.execSQL("DELETE FROM `Position`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the committed deletes into the
      // main file. VACUUM then rebuilds the file to give back the freed pages. VACUUM is skipped
      // while a transaction is still open on the connection, since SQLite refuses VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that they were supplied when the database was built.
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeaconDao.class, BeaconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurfaceDao.class, SurfaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZoneDao.class, ZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepDao.class, StepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BluetoothObservationDao.class, BluetoothObservationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogLineDao.class, LogLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionDao.class, PositionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared here, and getAutoMigrations below returns an empty list
    // to match.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public SettingsDao settingsDao() {
    // Double-checked locking: the fast path returns an already published DAO without locking. The
    // second null check under the lock stops two threads that both saw null from each building a
    // DAO.
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public BeaconDao beaconDao() {
    // Same lazy, single-instance pattern as settingsDao.
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDao_Impl(this);
        }
        return _beaconDao;
      }
    }
  }

  @Override
  public SurfaceDao surfaceDao() {
    if (_surfaceDao != null) {
      return _surfaceDao;
    } else {
      synchronized(this) {
        if(_surfaceDao == null) {
          _surfaceDao = new SurfaceDao_Impl(this);
        }
        return _surfaceDao;
      }
    }
  }

  @Override
  public ZoneDao zoneDao() {
    if (_zoneDao != null) {
      return _zoneDao;
    } else {
      synchronized(this) {
        if(_zoneDao == null) {
          _zoneDao = new ZoneDao_Impl(this);
        }
        return _zoneDao;
      }
    }
  }

  @Override
  public StepDao stepDao() {
    if (_stepDao != null) {
      return _stepDao;
    } else {
      synchronized(this) {
        if(_stepDao == null) {
          _stepDao = new StepDao_Impl(this);
        }
        return _stepDao;
      }
    }
  }

  @Override
  public BluetoothObservationDao bluetoothObservationDao() {
    // Same pattern; the one BluetoothObservationDao_Impl built here holds this database for all of
    // its queries.
    if (_bluetoothObservationDao != null) {
      return _bluetoothObservationDao;
    } else {
      synchronized(this) {
        if(_bluetoothObservationDao == null) {
          _bluetoothObservationDao = new BluetoothObservationDao_Impl(this);
        }
        return _bluetoothObservationDao;
      }
    }
  }

  @Override
  public LogLineDao logLineDao() {
    if (_logLineDao != null) {
      return _logLineDao;
    } else {
      synchronized(this) {
        if(_logLineDao == null) {
          _logLineDao = new LogLineDao_Impl(this);
        }
        return _logLineDao;
      }
    }
  }

  @Override
  public PositionDao positionDao() {
    // Same pattern; every caller shares the one PositionDao_Impl kept in _positionDao.
    if (_positionDao != null) {
      return _positionDao;
    } else {
      synchronized(this) {
        if(_positionDao == null) {
          _positionDao = new PositionDao_Impl(this);
        }
        return _positionDao;
      }
    }
  }
}
