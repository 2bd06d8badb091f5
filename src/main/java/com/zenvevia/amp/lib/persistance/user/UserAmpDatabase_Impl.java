/*
 * Implements the Room database for the user store. It builds the SQLite open helper, whose
 * callback creates, drops, opens and validates eighteen tables at schema version 44, and it sets
 * up change tracking, bulk clearing and the single DAO instance. On open, RoomOpenHelper compares
 * the file's stored version and identity hash with the values passed here. It then creates the
 * schema through createAllTables, runs migrations, or checks the live tables with
 * onValidateSchema. Table names are repeated in five places (creation, dropping, validation, the
 * invalidation tracker and clearAllTables), so a schema change must touch each of them together
 * with the identity hash.
 */
package com.zenvevia.amp.lib.persistance.user;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; mDatabase, mCallbacks, the transaction methods and getOpenHelper used
 * below are inherited from RoomDatabase, and the schema checked here must match the entity classes
 * named in the validation messages.
 */
@SuppressWarnings("unchecked")
public final class UserAmpDatabase_Impl extends UserAmpDatabase {
  /**
   * Lazily created DAO shared by all callers; volatile so a thread that sees a non-null value in
   * the unlocked check of userAmpDao also sees a fully constructed object.
   */
  private volatile UserAmpDao _userAmpDao;

  /**
   * Called during database initialisation with the builder's configuration; every connection is
   * opened through the returned helper, so the callback built here decides how a missing, outdated
   * or current file is handled.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate version 44 is the schema version: RoomOpenHelper compares it with the version
    // stored in the file, calls createAllTables for a new file, runs the configured migrations for
    // an older one, and validates the schema. The two strings closing this expression are the
    // identity hash and legacy hash that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(44) {
      // Runs when the file has no schema yet; IF NOT EXISTS keeps each statement harmless if a
      // table already exists. Every table text here must agree column for column with the expected
      // TableInfo built in onValidateSchema, or validation of this file fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on an INTEGER PRIMARY KEY makes _id an alias of the rowid that SQLite
        // never reuses, even after deletes; inserting a null _id lets SQLite assign the next
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ItemId` INTEGER, `Url` TEXT, `Name` TEXT)");
        // Unique index on ItemId: a second row with the same ItemId violates the constraint, so an
        // item is stored at most once, while several rows with a null ItemId are still allowed
        // because SQLite treats nulls as distinct in unique indexes.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `FavoriteItemId` ON `Favorites` (`ItemId` ASC)");
        // Composite key of _id and MessageId, both NOT NULL; the order written here defines the
        // primary-key positions 1 and 2 that validation expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`_id` INTEGER NOT NULL, `MessageId` TEXT NOT NULL, `Message` TEXT, `Path` TEXT, `Timestamp` TEXT, `TopicArn` TEXT, `Type` TEXT, `Status` TEXT, `Title` TEXT, `ImageUrl` TEXT, PRIMARY KEY(`_id`, `MessageId`))");
        // Unique on MessageId alone, which is stricter than the composite key: two rows with
        // different _id but the same MessageId are rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `MessageMessageId` ON `Message` (`MessageId` ASC)");
        // Holds up to eight field/value text pairs per row, numbered 0 to 7, with no index; count
        // is an ordinary integer column that SQLite does not tie to how many pairs are filled.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataCollectionTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `formId` INTEGER, `count` INTEGER, `field0` TEXT, `val0` TEXT, `field1` TEXT, `val1` TEXT, `field2` TEXT, `val2` TEXT, `field3` TEXT, `val3` TEXT, `field4` TEXT, `val4` TEXT, `field5` TEXT, `val5` TEXT, `field6` TEXT, `val6` TEXT, `field7` TEXT, `val7` TEXT)");
        // PRIMARY KEY(`id`) on an INTEGER column makes id the rowid alias, but without
        // AUTOINCREMENT SQLite picks the current maximum plus one, so a deleted highest id can be
        // handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconAnalytics` (`id` INTEGER, `uuid` TEXT, `major` INTEGER, `minor` INTEGER, `GUID` TEXT, `timeStamp` TEXT, `prox` TEXT, PRIMARY KEY(`id`))");
        // Keyed by a text _id declared NOT NULL; unlike the integer keys above it is not a rowid
        // alias, so every insert has to supply a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconNotifications` (`_id` TEXT NOT NULL, `BeaconIdentifier` TEXT, `BeaconName` TEXT, `Deleted` TEXT, `Enabled` TEXT, `Bid` TEXT, `Manufacturer` TEXT, `MessageContent` TEXT, `Proximity` TEXT, `Revision` INTEGER, `TargetPath` TEXT, `TriggerFrequency` TEXT, PRIMARY KEY(`_id`))");
        // total_count is stored next to the five per-animal counts rather than computed by SQLite,
        // so it holds whatever the writer puts there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Critter_Count` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `butterfly` INTEGER, `bird` INTEGER, `rabbit` INTEGER, `frog` INTEGER, `fox` INTEGER, `total_count` INTEGER)");
        // One row per challengeId, so inserting the same challenge a second time collides with the
        // primary key unless the statement resolves the conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Challenge_Instructions_Show` (`challengeId` INTEGER, `instruction_show` INTEGER, PRIMARY KEY(`challengeId`))");
        // Longitude is declared REAL and Latitude INTEGER; onValidateSchema expects exactly these
        // types, so a change to either column must be made in both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Friends` (`_id` INTEGER, `Name` TEXT, `Longitude` REAL, `Pin` INTEGER, `SessionTimedOut` INTEGER, `LogTime` INTEGER, `IconUrl` TEXT, `Latitude` INTEGER, PRIMARY KEY(`_id`))");
        // NOT NULL is written out here, which is why validation marks this _id as not-null while
        // the AUTOINCREMENT keys of Favorites and the other tables are checked as nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TopicsSubscribed` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemId` INTEGER)");
        // Same shape as TopicsSubscribed: an explicit NOT NULL auto-incremented key and a
        // non-unique ItemId, so one ItemId may appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TopicsFilteredEvents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemId` INTEGER)");
        // Third table of the same two-column shape; each list of ItemId values lives in its own
        // table and can be cleared or queried without touching the other two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TopicsFilteredRSS` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemId` INTEGER)");
        // Keyed by a text Guid that must be supplied and non-null; Acknowledged is an INTEGER
        // column with no default, so rows inserted without it hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LemonMessage` (`Guid` TEXT NOT NULL, `Title` TEXT, `Note` TEXT, `Date` TEXT, `Time` TEXT, `Acknowledged` INTEGER, PRIMARY KEY(`Guid`))");
        // Uses an upper-case ID as its auto-incremented key; validation looks columns up by their
        // exact name, so the casing here must match the TableInfo entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WayPointType` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `Name` TEXT, `WayPointIconPath` TEXT, `AddIconPath` TEXT)");
        // No uniqueness on ObjectiveId, so the same objective can be recorded in more than one
        // row, each with its own auto-incremented _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ObjectiveMet` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ObjectiveId` TEXT, `Synched` INTEGER, `DateFound` TEXT)");
        // ChallengeId is a TEXT column here, while the challengeId columns of
        // Challenge_Instructions_Show and ChallengeObjectives are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChallengeStatus` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ChallengeId` TEXT, `Started` INTEGER, `Completed` INTEGER, `Quit` INTEGER, `Synched` INTEGER)");
        // Single-column table: the presence of a row, identified by _id, is the only stored fact.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEvent` (`_id` INTEGER, PRIMARY KEY(`_id`))");
        // objectiveId is a NOT NULL integer key supplied by the caller and acts as the rowid
        // alias, so two rows cannot share an objective.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChallengeObjectives` (`objectiveId` INTEGER NOT NULL, `objective_status` TEXT, `objective_correct_answer` INTEGER, `objective_selected_answer` INTEGER, `objective_check_answer` INTEGER, `challengeId` INTEGER, PRIMARY KEY(`objectiveId`))");
        // One visibility row per ID; ItemId carries no unique constraint, so several rows may
        // refer to the same item.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrailVisibility` (`ID` INTEGER, `ItemId` INTEGER, `Visible` INTEGER, PRIMARY KEY(`ID`))");
        // Bookkeeping table read by RoomOpenHelper on open to compare the stored identity hash
        // with the one it was given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with INSERT OR REPLACE keeps exactly one row, overwriting the hash
        // each time the schema is created; this string must equal the identity hash passed to
        // RoomOpenHelper below, or opening the file fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec67ddad0035a4848cf94b6d88a8470f')");
      }

      // Called by RoomOpenHelper when destructive migration is allowed and no migration path
      // exists, after which createAllTables rebuilds the tables; every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS tolerates a file in which some of these tables are already missing, so a
        // partial schema can still be wiped.
        _db.execSQL("DROP TABLE IF EXISTS `Favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `DataCollectionTable`");
        _db.execSQL("DROP TABLE IF EXISTS `BeaconAnalytics`");
        _db.execSQL("DROP TABLE IF EXISTS `BeaconNotifications`");
        _db.execSQL("DROP TABLE IF EXISTS `Critter_Count`");
        _db.execSQL("DROP TABLE IF EXISTS `Challenge_Instructions_Show`");
        _db.execSQL("DROP TABLE IF EXISTS `Friends`");
        _db.execSQL("DROP TABLE IF EXISTS `TopicsSubscribed`");
        _db.execSQL("DROP TABLE IF EXISTS `TopicsFilteredEvents`");
        _db.execSQL("DROP TABLE IF EXISTS `TopicsFilteredRSS`");
        _db.execSQL("DROP TABLE IF EXISTS `LemonMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `WayPointType`");
        _db.execSQL("DROP TABLE IF EXISTS `ObjectiveMet`");
        _db.execSQL("DROP TABLE IF EXISTS `ChallengeStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `ChallengeObjectives`");
        // room_master_table is not dropped here; its single row is overwritten when
        // createAllTables runs next.
        _db.execSQL("DROP TABLE IF EXISTS `TrailVisibility`");
        // Callbacks are told about the destructive migration only after all eighteen tables are
        // gone; mCallbacks is null when no callback was registered.
        if (mCallbacks != null) {
          // The size is captured once and callbacks run in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file, so registered callbacks can seed rows into the
      // freshly created tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration handling and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is recorded first so the database counts as open and later operations
        // reach this handle.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection so writes to the tables listed in
        // createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, when both the connection and the tracker are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step changes the file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS content-sync triggers before migrations alter tables; onPostMigrate below is
        // empty, so nothing recreates them afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file: column names, types, not-null flags and primary-key positions, plus
      // foreign keys and indices. Tables are checked in a fixed order and the method returns at
      // the first mismatch, so a report names one table even when several differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, declared type, not-null flag, position in the primary key (1 for the
        // first key column, 0 for none), default value and origin; _id is nullable because the
        // CREATE statement gives it no NOT NULL, despite AUTOINCREMENT.
        _columnsFavorites.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("Url", new TableInfo.Column("Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys, so every foreign-key set below is empty and a file whose
        // table had a foreign key would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(1);
        // Index name, uniqueness, column list and sort order must all match the CREATE UNIQUE
        // INDEX statement; renaming FavoriteItemId in only one place makes validation fail.
        _indicesFavorites.add(new TableInfo.Index("FavoriteItemId", true, Arrays.asList("ItemId"), Arrays.asList("ASC")));
        final TableInfo _infoFavorites = new TableInfo("Favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "Favorites");
        // A mismatch stops validation here; the message prints the expected and the found
        // structure side by side for diagnosis.
        if (! _infoFavorites.equals(_existingFavorites)) {
          // The class name in parentheses is used only in the error text.
          return new RoomOpenHelper.ValidationResult(false, "Favorites(com.zenvevia.amp.lib.persistance.user.Favorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(10);
        // _id and MessageId take primary-key positions 1 and 2, mirroring PRIMARY KEY(`_id`,
        // `MessageId`); swapping the order on either side breaks the match.
        _columnsMessage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("MessageId", new TableInfo.Column("MessageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("Message", new TableInfo.Column("Message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("Path", new TableInfo.Column("Path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("Timestamp", new TableInfo.Column("Timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("TopicArn", new TableInfo.Column("TopicArn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        // Only the explicitly created MessageMessageId index is listed as expected.
        _indicesMessage.add(new TableInfo.Index("MessageMessageId", true, Arrays.asList("MessageId"), Arrays.asList("ASC")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.zenvevia.amp.lib.persistance.user.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Nineteen columns: _id, formId, count and the eight field/value pairs.
        final HashMap<String, TableInfo.Column> _columnsDataCollectionTable = new HashMap<String, TableInfo.Column>(19);
        _columnsDataCollectionTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("formId", new TableInfo.Column("formId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field0", new TableInfo.Column("field0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val0", new TableInfo.Column("val0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field1", new TableInfo.Column("field1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val1", new TableInfo.Column("val1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field2", new TableInfo.Column("field2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val2", new TableInfo.Column("val2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field3", new TableInfo.Column("field3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val3", new TableInfo.Column("val3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field4", new TableInfo.Column("field4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val4", new TableInfo.Column("val4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field5", new TableInfo.Column("field5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val5", new TableInfo.Column("val5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field6", new TableInfo.Column("field6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val6", new TableInfo.Column("val6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("field7", new TableInfo.Column("field7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollectionTable.put("val7", new TableInfo.Column("val7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataCollectionTable = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set: adding an index to DataCollectionTable in SQL without adding it here
        // would fail validation.
        final HashSet<TableInfo.Index> _indicesDataCollectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataCollectionTable = new TableInfo("DataCollectionTable", _columnsDataCollectionTable, _foreignKeysDataCollectionTable, _indicesDataCollectionTable);
        final TableInfo _existingDataCollectionTable = TableInfo.read(_db, "DataCollectionTable");
        if (! _infoDataCollectionTable.equals(_existingDataCollectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DataCollectionTable(com.zenvevia.amp.lib.persistance.user.DataCollectionTable).\n"
                  + " Expected:\n" + _infoDataCollectionTable + "\n"
                  + " Found:\n" + _existingDataCollectionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBeaconAnalytics = new HashMap<String, TableInfo.Column>(7);
        // id takes primary-key position 1 yet stays nullable, matching the INTEGER column declared
        // without NOT NULL.
        _columnsBeaconAnalytics.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconAnalytics.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconAnalytics.put("major", new TableInfo.Column("major", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconAnalytics.put("minor", new TableInfo.Column("minor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconAnalytics.put("GUID", new TableInfo.Column("GUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconAnalytics.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconAnalytics.put("prox", new TableInfo.Column("prox", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeaconAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeaconAnalytics = new TableInfo("BeaconAnalytics", _columnsBeaconAnalytics, _foreignKeysBeaconAnalytics, _indicesBeaconAnalytics);
        final TableInfo _existingBeaconAnalytics = TableInfo.read(_db, "BeaconAnalytics");
        if (! _infoBeaconAnalytics.equals(_existingBeaconAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "BeaconAnalytics(com.zenvevia.amp.lib.persistance.user.BeaconAnalytics).\n"
                  + " Expected:\n" + _infoBeaconAnalytics + "\n"
                  + " Found:\n" + _existingBeaconAnalytics);
        }
        final HashMap<String, TableInfo.Column> _columnsBeaconNotifications = new HashMap<String, TableInfo.Column>(12);
        // The text key is the only not-null column here, matching `_id` TEXT NOT NULL.
        _columnsBeaconNotifications.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("BeaconIdentifier", new TableInfo.Column("BeaconIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("BeaconName", new TableInfo.Column("BeaconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("Deleted", new TableInfo.Column("Deleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("Enabled", new TableInfo.Column("Enabled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("Bid", new TableInfo.Column("Bid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("Manufacturer", new TableInfo.Column("Manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("MessageContent", new TableInfo.Column("MessageContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("Proximity", new TableInfo.Column("Proximity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("TargetPath", new TableInfo.Column("TargetPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("TriggerFrequency", new TableInfo.Column("TriggerFrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeaconNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeaconNotifications = new TableInfo("BeaconNotifications", _columnsBeaconNotifications, _foreignKeysBeaconNotifications, _indicesBeaconNotifications);
        final TableInfo _existingBeaconNotifications = TableInfo.read(_db, "BeaconNotifications");
        if (! _infoBeaconNotifications.equals(_existingBeaconNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "BeaconNotifications(com.zenvevia.amp.lib.persistance.user.BeaconNotifications).\n"
                  + " Expected:\n" + _infoBeaconNotifications + "\n"
                  + " Found:\n" + _existingBeaconNotifications);
        }
        // Map keys are column names, while the table name Critter_Count, with its underscore, is
        // what TableInfo.read looks up.
        final HashMap<String, TableInfo.Column> _columnsCritterCount = new HashMap<String, TableInfo.Column>(7);
        _columnsCritterCount.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCritterCount.put("butterfly", new TableInfo.Column("butterfly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCritterCount.put("bird", new TableInfo.Column("bird", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCritterCount.put("rabbit", new TableInfo.Column("rabbit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCritterCount.put("frog", new TableInfo.Column("frog", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCritterCount.put("fox", new TableInfo.Column("fox", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCritterCount.put("total_count", new TableInfo.Column("total_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCritterCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCritterCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCritterCount = new TableInfo("Critter_Count", _columnsCritterCount, _foreignKeysCritterCount, _indicesCritterCount);
        final TableInfo _existingCritterCount = TableInfo.read(_db, "Critter_Count");
        if (! _infoCritterCount.equals(_existingCritterCount)) {
          return new RoomOpenHelper.ValidationResult(false, "Critter_Count(com.zenvevia.amp.lib.persistance.user.CritterCount).\n"
                  + " Expected:\n" + _infoCritterCount + "\n"
                  + " Found:\n" + _existingCritterCount);
        }
        final HashMap<String, TableInfo.Column> _columnsChallengeInstructionsShow = new HashMap<String, TableInfo.Column>(2);
        // challengeId is the whole primary key at position 1; instruction_show is a plain nullable
        // integer.
        _columnsChallengeInstructionsShow.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeInstructionsShow.put("instruction_show", new TableInfo.Column("instruction_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeInstructionsShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeInstructionsShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeInstructionsShow = new TableInfo("Challenge_Instructions_Show", _columnsChallengeInstructionsShow, _foreignKeysChallengeInstructionsShow, _indicesChallengeInstructionsShow);
        final TableInfo _existingChallengeInstructionsShow = TableInfo.read(_db, "Challenge_Instructions_Show");
        if (! _infoChallengeInstructionsShow.equals(_existingChallengeInstructionsShow)) {
          return new RoomOpenHelper.ValidationResult(false, "Challenge_Instructions_Show(com.zenvevia.amp.lib.persistance.user.ChallengeInstructionsShow).\n"
                  + " Expected:\n" + _infoChallengeInstructionsShow + "\n"
                  + " Found:\n" + _existingChallengeInstructionsShow);
        }
        final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(8);
        _columnsFriends.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Longitude is expected as REAL and Latitude, below, as INTEGER, matching the CREATE
        // statement column for column.
        _columnsFriends.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("Pin", new TableInfo.Column("Pin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("SessionTimedOut", new TableInfo.Column("SessionTimedOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("LogTime", new TableInfo.Column("LogTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("IconUrl", new TableInfo.Column("IconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("Latitude", new TableInfo.Column("Latitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriends = new TableInfo("Friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
        final TableInfo _existingFriends = TableInfo.read(_db, "Friends");
        if (! _infoFriends.equals(_existingFriends)) {
          return new RoomOpenHelper.ValidationResult(false, "Friends(com.zenvevia.amp.lib.persistance.user.Friends).\n"
                  + " Expected:\n" + _infoFriends + "\n"
                  + " Found:\n" + _existingFriends);
        }
        final HashMap<String, TableInfo.Column> _columnsTopicsSubscribed = new HashMap<String, TableInfo.Column>(2);
        // The not-null flag is true only because the CREATE statement spells out NOT NULL;
        // dropping that keyword on one side alone makes validation fail.
        _columnsTopicsSubscribed.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicsSubscribed.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicsSubscribed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicsSubscribed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicsSubscribed = new TableInfo("TopicsSubscribed", _columnsTopicsSubscribed, _foreignKeysTopicsSubscribed, _indicesTopicsSubscribed);
        final TableInfo _existingTopicsSubscribed = TableInfo.read(_db, "TopicsSubscribed");
        if (! _infoTopicsSubscribed.equals(_existingTopicsSubscribed)) {
          return new RoomOpenHelper.ValidationResult(false, "TopicsSubscribed(com.zenvevia.amp.lib.persistance.user.TopicsSubscribed).\n"
                  + " Expected:\n" + _infoTopicsSubscribed + "\n"
                  + " Found:\n" + _existingTopicsSubscribed);
        }
        final HashMap<String, TableInfo.Column> _columnsTopicsFilteredEvents = new HashMap<String, TableInfo.Column>(2);
        // Same expectations as TopicsSubscribed: a not-null key at position 1 and a nullable
        // ItemId.
        _columnsTopicsFilteredEvents.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicsFilteredEvents.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicsFilteredEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicsFilteredEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicsFilteredEvents = new TableInfo("TopicsFilteredEvents", _columnsTopicsFilteredEvents, _foreignKeysTopicsFilteredEvents, _indicesTopicsFilteredEvents);
        final TableInfo _existingTopicsFilteredEvents = TableInfo.read(_db, "TopicsFilteredEvents");
        if (! _infoTopicsFilteredEvents.equals(_existingTopicsFilteredEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "TopicsFilteredEvents(com.zenvevia.amp.lib.persistance.user.TopicsFilteredEvents).\n"
                  + " Expected:\n" + _infoTopicsFilteredEvents + "\n"
                  + " Found:\n" + _existingTopicsFilteredEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsTopicsFilteredRSS = new HashMap<String, TableInfo.Column>(2);
        _columnsTopicsFilteredRSS.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicsFilteredRSS.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicsFilteredRSS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicsFilteredRSS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicsFilteredRSS = new TableInfo("TopicsFilteredRSS", _columnsTopicsFilteredRSS, _foreignKeysTopicsFilteredRSS, _indicesTopicsFilteredRSS);
        final TableInfo _existingTopicsFilteredRSS = TableInfo.read(_db, "TopicsFilteredRSS");
        if (! _infoTopicsFilteredRSS.equals(_existingTopicsFilteredRSS)) {
          return new RoomOpenHelper.ValidationResult(false, "TopicsFilteredRSS(com.zenvevia.amp.lib.persistance.user.TopicsFilteredRSS).\n"
                  + " Expected:\n" + _infoTopicsFilteredRSS + "\n"
                  + " Found:\n" + _existingTopicsFilteredRSS);
        }
        final HashMap<String, TableInfo.Column> _columnsLemonMessage = new HashMap<String, TableInfo.Column>(6);
        // Guid is a TEXT key marked not-null, as in Guid TEXT NOT NULL.
        _columnsLemonMessage.put("Guid", new TableInfo.Column("Guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLemonMessage.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLemonMessage.put("Note", new TableInfo.Column("Note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLemonMessage.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLemonMessage.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLemonMessage.put("Acknowledged", new TableInfo.Column("Acknowledged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLemonMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLemonMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLemonMessage = new TableInfo("LemonMessage", _columnsLemonMessage, _foreignKeysLemonMessage, _indicesLemonMessage);
        final TableInfo _existingLemonMessage = TableInfo.read(_db, "LemonMessage");
        if (! _infoLemonMessage.equals(_existingLemonMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "LemonMessage(com.zenvevia.amp.lib.persistance.user.LemonMessage).\n"
                  + " Expected:\n" + _infoLemonMessage + "\n"
                  + " Found:\n" + _existingLemonMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsWayPointType = new HashMap<String, TableInfo.Column>(4);
        // The upper-case ID must match the column name exactly as created.
        _columnsWayPointType.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWayPointType.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWayPointType.put("WayPointIconPath", new TableInfo.Column("WayPointIconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWayPointType.put("AddIconPath", new TableInfo.Column("AddIconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWayPointType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWayPointType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWayPointType = new TableInfo("WayPointType", _columnsWayPointType, _foreignKeysWayPointType, _indicesWayPointType);
        final TableInfo _existingWayPointType = TableInfo.read(_db, "WayPointType");
        if (! _infoWayPointType.equals(_existingWayPointType)) {
          return new RoomOpenHelper.ValidationResult(false, "WayPointType(com.zenvevia.amp.lib.persistance.user.WayPointType).\n"
                  + " Expected:\n" + _infoWayPointType + "\n"
                  + " Found:\n" + _existingWayPointType);
        }
        final HashMap<String, TableInfo.Column> _columnsObjectiveMet = new HashMap<String, TableInfo.Column>(4);
        _columnsObjectiveMet.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectiveMet.put("ObjectiveId", new TableInfo.Column("ObjectiveId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectiveMet.put("Synched", new TableInfo.Column("Synched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectiveMet.put("DateFound", new TableInfo.Column("DateFound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectiveMet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectiveMet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectiveMet = new TableInfo("ObjectiveMet", _columnsObjectiveMet, _foreignKeysObjectiveMet, _indicesObjectiveMet);
        final TableInfo _existingObjectiveMet = TableInfo.read(_db, "ObjectiveMet");
        if (! _infoObjectiveMet.equals(_existingObjectiveMet)) {
          return new RoomOpenHelper.ValidationResult(false, "ObjectiveMet(com.zenvevia.amp.lib.persistance.user.ObjectiveMet).\n"
                  + " Expected:\n" + _infoObjectiveMet + "\n"
                  + " Found:\n" + _existingObjectiveMet);
        }
        final HashMap<String, TableInfo.Column> _columnsChallengeStatus = new HashMap<String, TableInfo.Column>(6);
        _columnsChallengeStatus.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStatus.put("ChallengeId", new TableInfo.Column("ChallengeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStatus.put("Started", new TableInfo.Column("Started", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStatus.put("Completed", new TableInfo.Column("Completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStatus.put("Quit", new TableInfo.Column("Quit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStatus.put("Synched", new TableInfo.Column("Synched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeStatus = new TableInfo("ChallengeStatus", _columnsChallengeStatus, _foreignKeysChallengeStatus, _indicesChallengeStatus);
        final TableInfo _existingChallengeStatus = TableInfo.read(_db, "ChallengeStatus");
        if (! _infoChallengeStatus.equals(_existingChallengeStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "ChallengeStatus(com.zenvevia.amp.lib.persistance.user.ChallengeStatus).\n"
                  + " Expected:\n" + _infoChallengeStatus + "\n"
                  + " Found:\n" + _existingChallengeStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsUserEvent = new HashMap<String, TableInfo.Column>(1);
        // A one-column table still gets its own TableInfo, so a missing UserEvent table yields an
        // empty read result and fails the comparison.
        _columnsUserEvent.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEvent = new TableInfo("UserEvent", _columnsUserEvent, _foreignKeysUserEvent, _indicesUserEvent);
        final TableInfo _existingUserEvent = TableInfo.read(_db, "UserEvent");
        if (! _infoUserEvent.equals(_existingUserEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEvent(com.zenvevia.amp.lib.persistance.user.UserEvent).\n"
                  + " Expected:\n" + _infoUserEvent + "\n"
                  + " Found:\n" + _existingUserEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsChallengeObjectives = new HashMap<String, TableInfo.Column>(6);
        // objectiveId is not-null and forms the whole primary key, as PRIMARY KEY(`objectiveId`)
        // with INTEGER NOT NULL declares.
        _columnsChallengeObjectives.put("objectiveId", new TableInfo.Column("objectiveId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeObjectives.put("objective_status", new TableInfo.Column("objective_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeObjectives.put("objective_correct_answer", new TableInfo.Column("objective_correct_answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeObjectives.put("objective_selected_answer", new TableInfo.Column("objective_selected_answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeObjectives.put("objective_check_answer", new TableInfo.Column("objective_check_answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeObjectives.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeObjectives = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeObjectives = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeObjectives = new TableInfo("ChallengeObjectives", _columnsChallengeObjectives, _foreignKeysChallengeObjectives, _indicesChallengeObjectives);
        final TableInfo _existingChallengeObjectives = TableInfo.read(_db, "ChallengeObjectives");
        if (! _infoChallengeObjectives.equals(_existingChallengeObjectives)) {
          return new RoomOpenHelper.ValidationResult(false, "ChallengeObjectives(com.zenvevia.amp.lib.persistance.user.ChallengeObjectives).\n"
                  + " Expected:\n" + _infoChallengeObjectives + "\n"
                  + " Found:\n" + _existingChallengeObjectives);
        }
        final HashMap<String, TableInfo.Column> _columnsTrailVisibility = new HashMap<String, TableInfo.Column>(3);
        // ID is the primary key at position 1 and nullable; ItemId and Visible are plain nullable
        // integers.
        _columnsTrailVisibility.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailVisibility.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailVisibility.put("Visible", new TableInfo.Column("Visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrailVisibility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrailVisibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrailVisibility = new TableInfo("TrailVisibility", _columnsTrailVisibility, _foreignKeysTrailVisibility, _indicesTrailVisibility);
        final TableInfo _existingTrailVisibility = TableInfo.read(_db, "TrailVisibility");
        if (! _infoTrailVisibility.equals(_existingTrailVisibility)) {
          return new RoomOpenHelper.ValidationResult(false, "TrailVisibility(com.zenvevia.amp.lib.persistance.user.TrailVisibility).\n"
                  + " Expected:\n" + _infoTrailVisibility + "\n"
                  + " Found:\n" + _existingTrailVisibility);
        }
        // Reached only when all eighteen tables matched; a true result with no message lets the
        // open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no work runs after migrations, including any re-creation of the triggers
      // dropped in onPreMigrate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "ec67ddad0035a4848cf94b6d88a8470f", "30d9310fd700850a6247bbcc79df400b");
    // Passes the configured database name and the callback built above; the context comes from the
    // same configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder picks the concrete SQLite implementation; the rest of this
    // class talks only to the returned interface.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes observers may watch; each name must match a created table
   * exactly.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would never trigger observer notifications, even though writes
    // to it still succeed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favorites","Message","DataCollectionTable","BeaconAnalytics","BeaconNotifications","Critter_Count","Challenge_Instructions_Show","Friends","TopicsSubscribed","TopicsFilteredEvents","TopicsFilteredRSS","LemonMessage","WayPointType","ObjectiveMet","ChallengeStatus","UserEvent","ChallengeObjectives","TrailVisibility");
  }

  /**
   * Deletes every row from each table but keeps the schema, inside one transaction, then compacts
   * the file.
   */
  @Override
  public void clearAllTables() {
    // Blocking work, so it throws when called on the main thread unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may itself create or migrate the file before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the caller already holds a transaction, this one nests inside it and the deletes commit
      // only with the outer one.
      super.beginTransaction();
      // All foreign-key sets in validation are empty, so no table references another and the
      // delete order does not matter.
      _db.execSQL("DELETE FROM `Favorites`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `DataCollectionTable`");
      _db.execSQL("DELETE FROM `BeaconAnalytics`");
      _db.execSQL("DELETE FROM `BeaconNotifications`");
      _db.execSQL("DELETE FROM `Critter_Count`");
      _db.execSQL("DELETE FROM `Challenge_Instructions_Show`");
      _db.execSQL("DELETE FROM `Friends`");
      _db.execSQL("DELETE FROM `TopicsSubscribed`");
      _db.execSQL("DELETE FROM `TopicsFilteredEvents`");
      _db.execSQL("DELETE FROM `TopicsFilteredRSS`");
      _db.execSQL("DELETE FROM `LemonMessage`");
      _db.execSQL("DELETE FROM `WayPointType`");
      _db.execSQL("DELETE FROM `ObjectiveMet`");
      _db.execSQL("DELETE FROM `ChallengeStatus`");
      _db.execSQL("DELETE FROM `UserEvent`");
      _db.execSQL("DELETE FROM `ChallengeObjectives`");
      _db.execSQL("DELETE FROM `TrailVisibility`");
      // Reached only when every DELETE succeeded; an exception skips it, so endTransaction rolls
      // back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure so the transaction is never left open.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written back into the main file; the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still active and the file keeps its freed pages until a later VACUUM.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO class to the type converter classes it needs; Room checks these against the
   * converters supplied to the builder and fails when one is missing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only one DAO is listed, and its converter list comes from the DAO implementation itself.
    _typeConvertersMap.put(UserAmpDao.class, UserAmpDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * There are no automatic migrations, so upgrading a file from an older version relies on
   * migrations added through the builder or on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Double-checked locking: the fast path returns the shared DAO without taking the lock, and the
   * synchronized block repeats the null check, so two threads racing on first use still create
   * only one instance.
   */
  @Override
  public UserAmpDao userAmpDao() {
    if (_userAmpDao != null) {
      return _userAmpDao;
    } else {
      synchronized(this) {
        if(_userAmpDao == null) {
          // The DAO is given this database, so its queries share this database's open helper,
          // transactions and invalidation tracker.
          _userAmpDao = new UserAmpDao_Impl(this);
        }
        return _userAmpDao;
      }
    }
  }
}
