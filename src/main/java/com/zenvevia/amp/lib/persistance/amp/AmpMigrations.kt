/*
 * Room migrations for the content database from version 35 to 37. MIGRATION_35_36 changes nothing
 * and only gives Room a route across that step. MIGRATION_36_37 rebuilds several tables with one
 * pattern, needed because SQLite's ALTER TABLE cannot change keys or constraints: copy the rows
 * into a temp table, drop the original, create it with the new definition, insert the rows back by
 * explicit column list, then drop the temp table. After migrating, Room checks the schema against
 * the entity classes, so each new CREATE must match its entity.
 */
package com.zenvevia.amp.lib.persistance.amp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Without a registered 35-to-36 step, Room finds no migration path for that version.
 */
private val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //no schema changes
    }
}

private val MIGRATION_36_37 = object : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //AppDomainSettings - recreate with _id as primary key.
        database.execSQL("CREATE TABLE AppDomainSettings_Temp_Table AS SELECT * FROM AppDomainSettings")
        database.execSQL("DROP TABLE AppDomainSettings")
        database.execSQL("    CREATE TABLE AppDomainSettings (\n    _id INTEGER PRIMARY KEY, \n    Name TEXT, \n    Revision INTEGER, \n    Value TEXT\n)")
        // Naming the columns makes their order in the old table irrelevant; any old column not
        // listed is dropped.
        database.execSQL("INSERT INTO AppDomainSettings ( \n    _id, \n    Name, \n    Revision, \n    Value \n) SELECT _id, Name, Revision, Value \nFROM AppDomainSettings_Temp_Table")
        database.execSQL("DROP TABLE AppDomainSettings_Temp_Table")

        //Sponsor - recreate with _id as autoincrement primary key.
        database.execSQL("CREATE TABLE Sponsor_Temp_Table AS SELECT * FROM Sponsor")
        database.execSQL("DROP TABLE Sponsor")
        database.execSQL("CREATE TABLE Sponsor (\n    _id INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT NULL, \n    ImageUrl TEXT DEFAULT NULL, \n    NavigateUrl TEXT DEFAULT NULL, \n    AdType TEXT, \n    ImageSizingMode TEXT, \n    RotateOnPageTransition INTEGER, \n    Timer INTEGER, \n    Revision INTEGER DEFAULT NULL\n)")
        database.execSQL("INSERT INTO Sponsor ( \n    _id, \n    ImageUrl, \n    NavigateUrl, \n    AdType, \n    ImageSizingMode, \n    RotateOnPageTransition, \n    Timer, \n    Revision \n) SELECT _id, ImageUrl, NavigateUrl, AdType, ImageSizingMode, \nRotateOnPageTransition, Timer, Revision FROM Sponsor_Temp_Table")
        database.execSQL("DROP TABLE Sponsor_Temp_Table")

        //MaxRevisionNumbers - recreate with (_id, TableName) as primary key and a unique index on TableName.
        database.execSQL("CREATE TABLE MaxRevisionNumbers_Temp_Table AS SELECT * FROM MaxRevisionNumbers")
        database.execSQL("DROP TABLE MaxRevisionNumbers")
        database.execSQL("CREATE TABLE MaxRevisionNumbers (\n    _id INTEGER DEFAULT NULL NOT NULL,\n    TableName TEXT DEFAULT NULL NOT NULL,\n    MaxRevision INTEGER,\n    PRIMARY KEY (\n        _id,\n        TableName\n    )\n)")
        database.execSQL("INSERT INTO MaxRevisionNumbers ( _id, tableName, maxRevision ) \nSELECT _id, TableName, MaxRevision FROM MaxRevisionNumbers_Temp_Table")
        database.execSQL("DROP TABLE MaxRevisionNumbers_Temp_Table")
        // Created after the rows are copied back, so two old rows with the same TableName make
        // this statement fail and the migration throw.
        database.execSQL("CREATE UNIQUE INDEX MaxRevisionNumbersTableName ON MaxRevisionNumbers (tableName)")

        //BeaconNotifications - add BeaconName and Bid, keyed by BeaconIdentifier.
        database.execSQL("CREATE TABLE BeaconNotifications_Temp AS SELECT * FROM BeaconNotifications")
        database.execSQL("DROP TABLE BeaconNotifications")
        // BeaconIdentifier becomes the NOT NULL primary key, so an old row with a null or repeated
        // identifier makes the following INSERT fail.
        database.execSQL("CREATE TABLE BeaconNotifications (\n    _id              INT     DEFAULT NULL,\n    BeaconIdentifier TEXT PRIMARY KEY\n            DEFAULT NULL\n            NOT NULL,\n    BeaconName       TEXT,\n    Deleted          TEXT DEFAULT NULL,\n    Enabled          TEXT DEFAULT NULL,\n    Bid              TEXT DEFAULT NULL,\n    Manufacturer     TEXT,\n    MessageContent   TEXT,\n    Proximity        TEXT,\n    Revision         INTEGER,\n    TargetPath       TEXT,\n    TriggerFrequency TEXT DEFAULT NULL\n)")
        // The new BeaconName and Bid columns are filled with empty strings, not NULL.
        database.execSQL("""INSERT INTO BeaconNotifications (
    _id,
    BeaconIdentifier,
    BeaconName,
    Deleted,
    Enabled,
    Bid,
    Manufacturer,
    MessageContent,
    Proximity,
    Revision,
    TargetPath,
    TriggerFrequency
)
SELECT _id,
       BeaconIdentifier,
       '',
       Deleted,
       Enabled,
       '',
       Manufacturer,
       MessageContent,
       Proximity,
       Revision,
       TargetPath,
       TriggerFrequency
FROM BeaconNotifications_Temp""")
        database.execSQL("DROP TABLE BeaconNotifications_Temp")

        //Item - recreate with _id as primary key.
        database.execSQL("CREATE TABLE Item_Temp AS SELECT * FROM Item")
        database.execSQL("DROP TABLE Item")
        // _id becomes the primary key, so repeated _id values in the old data make the insert
        // fail; old columns outside these eight are dropped.
        database.execSQL("CREATE TABLE Item (\n    ImageUrl      TEXT,\n    _id           INTEGER PRIMARY KEY,\n    Content       TEXT,\n    ItemType      TEXT,\n    Name          TEXT,\n    Revision      INTEGER,\n    ImageFileName TEXT,\n    ImageId       INTEGER\n)")
        database.execSQL("""INSERT INTO Item (
     ImageUrl,
     _id,
     Content,
     ItemType,
     Name,
     Revision,
     ImageFileName,
     ImageId
 )
 SELECT ImageUrl,
        _id,
        Content,
        ItemType,
        Name,
        Revision,
        ImageFileName,
        ImageId
 FROM Item_Temp""")
        database.execSQL("DROP TABLE Item_Temp")

        //Sponsor - add adName and sponsorName.
        database.execSQL("CREATE TABLE Sponsor_Temp AS SELECT * FROM Sponsor")
        database.execSQL("DROP TABLE Sponsor")
        // The explicit _id values are copied, so existing ids are kept while AUTOINCREMENT assigns
        // later ones.
        database.execSQL("CREATE TABLE Sponsor (\n    _id                    INTEGER   PRIMARY KEY AUTOINCREMENT DEFAULT NULL,\n    ImageUrl               TEXT      DEFAULT NULL,\n    NavigateUrl            TEXT      DEFAULT NULL,\n    AdType                 TEXT,\n    ImageSizingMode        TEXT,\n    RotateOnPageTransition INTEGER,\n    Timer                  INTEGER,\n    Revision               INTEGER   DEFAULT NULL,\n    adName                 TEXT      DEFAULT NULL,\n    sponsorName            TEXT      DEFAULT NULL\n)")
        database.execSQL("""INSERT INTO Sponsor (
    _id,
    ImageUrl,
    NavigateUrl,
    AdType,
    ImageSizingMode,
    RotateOnPageTransition,
    Timer,
    Revision,
    adName,
    sponsorName
)
SELECT _id,
       ImageUrl,
       NavigateUrl,
       AdType,
       ImageSizingMode,
       RotateOnPageTransition,
       Timer,
       Revision,
       '',
       ''
FROM Sponsor_Temp""")
        database.execSQL("DROP TABLE Sponsor_Temp")

        //SyncSettings - add hasMore column.
        database.execSQL("CREATE TABLE SyncSettings_Temp AS SELECT * FROM SyncSettings")
        database.execSQL("DROP TABLE SyncSettings")
        database.execSQL("CREATE TABLE SyncSettings (\n    _id     INTEGER DEFAULT NULL NOT NULL PRIMARY KEY,\n    lastMod TEXT    DEFAULT NULL NOT NULL,\n    hasMore TEXT    NOT NULL\n)")
        // hasMore is NOT NULL, so existing rows get 'FALSE'. OR REPLACE lets a repeated _id
        // overwrite the earlier row instead of failing.
        database.execSQL("""INSERT OR REPLACE INTO SyncSettings ( 
    _id, 
    lastMod,
    hasMore
) SELECT _id, lastMod, 'FALSE' FROM SyncSettings_Temp""")
        database.execSQL("DROP TABLE SyncSettings_Temp")
    }
}


/**
 * Each entry covers one version step, and Room chains them by their start and end versions, so a
 * version-35 database passes through both.
 */
val ampDbMigrations = arrayOf(MIGRATION_35_36, MIGRATION_36_37)
