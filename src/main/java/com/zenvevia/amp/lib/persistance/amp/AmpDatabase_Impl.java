/*
 * Defines the concrete Room database for this package: it creates a schema of 21 tables and their
 * indices, checks that an existing file matches that schema, and exposes wipe, change-tracking and
 * DAO access on top of it. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate, and
 * RoomOpenHelper calls its hooks while the file opens: createAllTables and onCreate for a new
 * file; onPreMigrate, the migrations and onValidateSchema on an upgrade; and dropAllTables when it
 * falls back to a destructive rebuild. onOpen runs last and publishes the database. The same 21
 * table names appear in the create, drop, validate, invalidation-tracker and clearAllTables lists,
 * and a table added to one list has to be added to all of them. ampDao builds one AmpDao_Impl on
 * first use and hands the same instance to every caller after that.
 */
package com.zenvevia.amp.lib.persistance.amp;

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
 * Implements the abstract hooks of AmpDatabase. Besides the cached DAO, it uses the inherited
 * mDatabase and mCallbacks fields, which onOpen and the delegate callbacks read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmpDatabase_Impl extends AmpDatabase {
  // The field is volatile so that the unlocked null check in ampDao sees a fully constructed
  // AmpDao_Impl once another thread has published it under the lock.
  private volatile AmpDao _ampDao;

  // Builds the SQLite open helper that Room opens the file through. Every schema creation,
  // migration check and open notification passes through the delegate built here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 37 passed to the Delegate is the schema version this code expects. The two strings
    // passed to RoomOpenHelper after the delegate are the identity hash and the legacy hash.
    // RoomOpenHelper compares them with the row that createAllTables writes into
    // room_master_table, so the first string must stay identical to the value inserted below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(37) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `_id` is a single INTEGER primary key, which SQLite treats as an alias for the rowid. An
        // insert with a null `_id` therefore gets a new key: with existing keys 1 and 5, the new
        // row receives 6. The same rule applies to every table below whose only key is one INTEGER
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDomainSettings` (`_id` INTEGER, `Name` TEXT, `Revision` INTEGER, `Value` TEXT, PRIMARY KEY(`_id`))");
        // This table's key is the TEXT column BeaconIdentifier, which is NOT NULL. `_id` is an
        // ordinary nullable column here, so two rows may share an `_id` but never a
        // BeaconIdentifier. Deleted and Enabled are stored as TEXT, unlike the INTEGER Deleted
        // column of StaticSponsor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconNotifications` (`BeaconIdentifier` TEXT NOT NULL, `_id` INTEGER, `BeaconName` TEXT, `Deleted` TEXT, `Enabled` TEXT, `Bid` TEXT, `Manufacturer` TEXT, `MessageContent` TEXT, `Proximity` TEXT, `Revision` INTEGER, `TargetPath` TEXT, `TriggerFrequency` TEXT, PRIMARY KEY(`BeaconIdentifier`))");
        // Cart is the only table with an upper-case key column `ID` and lower-case data columns.
        // Validation compares these names as written, so renaming one here also means renaming it
        // in the `_columnsCart` map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`ID` INTEGER, `content` TEXT, `itemType` TEXT, `name` TEXT, `revision` INTEGER, `imageFileName` TEXT, `imageID` INTEGER, `price` TEXT, `quantity` INTEGER, PRIMARY KEY(`ID`))");
        // Each of the five Cart indices is named table name plus column name and sorts ascending.
        // Each one must appear in `_indicesCart` with the same name, column and uniqueness flag,
        // or validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `CartimageID` ON `Cart` (`imageID` ASC)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `CartitemType` ON `Cart` (`itemType` ASC)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Cartprice` ON `Cart` (`price` ASC)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Cartquantity` ON `Cart` (`quantity` ASC)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Cartrevision` ON `Cart` (`revision` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomTour` (`_id` INTEGER, `SiteId` INTEGER, `TourOrder` TEXT, PRIMARY KEY(`_id`))");
        // The start, end and offset values are all stored as TEXT columns, and LocationIds is one
        // INTEGER rather than a list column. Any parsing of these values happens outside this
        // class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`_id` INTEGER, `MySchedule` INTEGER, `StartTime` TEXT, `EndTime` TEXT, `ItemId` INTEGER, `LocationIds` INTEGER, `Date` TEXT, `Revision` INTEGER, `StartTimeWithOffsetDateTime` TEXT, `StartTimeWithOffsetOffsetMinutes` TEXT, `EndTimeWithOffsetDateTime` TEXT, `EndTimeWithOffsetOffsetMinutes` TEXT, PRIMARY KEY(`_id`))");
        // In SQLite, index names share one namespace across the whole database. A later CREATE
        // INDEX IF NOT EXISTS that reuses the name EventId for another table would silently do
        // nothing.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `EventId` ON `Event` (`ItemId` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`_id` INTEGER, `Location` TEXT, `Url` TEXT, `Revision` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Item` (`_id` INTEGER, `ImageUrl` TEXT, `Content` TEXT, `ItemType` TEXT, `Name` TEXT, `Revision` INTEGER, `ImageFileName` TEXT, `ImageId` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemExtraProperties` (`_id` INTEGER, `ItemId` INTEGER, `PropertyName` TEXT, `Revision` INTEGER, `Value` TEXT, PRIMARY KEY(`_id`))");
        // PropertiesID indexes the ItemId column, not `_id`, so lookups of an item's extra
        // properties by ItemId can use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `PropertiesID` ON `ItemExtraProperties` (`ItemId` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemKeywords` (`_id` INTEGER, `ItemID` INTEGER, `KeywordID` INTEGER, `Revision` INTEGER, PRIMARY KEY(`_id`))");
        // Despite its name, KeywordsID covers the ItemID column and not KeywordID. The validation
        // entry mirrors exactly this column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `KeywordsID` ON `ItemKeywords` (`ItemID` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemLocation` (`_id` INTEGER, `ItemId` INTEGER, `LocationId` INTEGER, `RevisionNumber` INTEGER, PRIMARY KEY(`_id`))");
        // LocationItemID indexes ItemId of ItemLocation. ItemLocation names its revision column
        // RevisionNumber, where the other tables use Revision.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `LocationItemID` ON `ItemLocation` (`ItemId` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemSubItem` (`_id` INTEGER, `ChildId` INTEGER, `ParentId` INTEGER, `Revision` INTEGER, `Rank` INTEGER, `Path` TEXT, PRIMARY KEY(`_id`))");
        // The index is named after the column it covers, ChildId. That works because index names
        // and column names live in separate namespaces.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `ChildId` ON `ItemSubItem` (`ChildId` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Keywords` (`_id` INTEGER, `Keyword` TEXT, `Revision` INTEGER, PRIMARY KEY(`_id`))");
        // Longitude and Latitude are declared INTEGER here, while Lookup declares the same names
        // as REAL. Validation compares each declared type separately, so the two tables must not
        // be harmonised in one place only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`_id` INTEGER, `Longitude` INTEGER, `Latitude` INTEGER, `Description` TEXT, `ItemId` INTEGER, `Name` TEXT, `Revision` INTEGER, PRIMARY KEY(`_id`))");
        // The index named LocationId covers Location.ItemId, not a column called LocationId.
        // Because index names are database-wide, no other table can take the name LocationId for
        // an index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `LocationId` ON `Location` (`ItemId` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lookup` (`_id` INTEGER, `Longitude` REAL, `Latitude` REAL, `X` INTEGER, `Y` INTEGER, `Revision` INTEGER, `ItemId` INTEGER, PRIMARY KEY(`_id`))");
        // The key is composite over (`_id`, `TableName`) and both columns are NOT NULL. A
        // composite key is not a rowid alias, so SQLite assigns no `_id` automatically and callers
        // must supply one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaxRevisionNumbers` (`_id` INTEGER NOT NULL, `TableName` TEXT NOT NULL, `MaxRevision` INTEGER, PRIMARY KEY(`_id`, `TableName`))");
        // This unique index makes TableName unique on its own, which is stronger than the
        // composite key. Rows (1,'Item') and (2,'Item') pass the key, but the second one breaks
        // this index, so at most one row exists per TableName.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `MaxRevisionNumbersTableName` ON `MaxRevisionNumbers` (`TableName` ASC)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sponsor` (`_id` INTEGER, `ImageUrl` TEXT, `NavigateUrl` TEXT, `AdType` TEXT, `ImageSizingMode` TEXT, `RotateOnPageTransition` INTEGER, `Timer` INTEGER, `Revision` INTEGER, `adName` TEXT, `sponsorName` TEXT, PRIMARY KEY(`_id`))");
        // `Order` is an SQL keyword. The backticks let it be used as a column name, and any
        // hand-written query against this column needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SponsorOrder` (`_id` INTEGER, `BannerId` INTEGER, `DisplayTime` INTEGER, `Order` INTEGER, `Revision` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaticSponsor` (`_id` INTEGER, `AdId` INTEGER, `Deleted` INTEGER, `ItemSubItemId` INTEGER, `Revision` INTEGER, `SponsorId` INTEGER, PRIMARY KEY(`_id`))");
        // Rank, Revision and SurveyQuestionId are NOT NULL, so an insert that leaves any of them
        // null fails. Text is the only column that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyAnswer` (`_id` INTEGER NOT NULL, `Rank` INTEGER NOT NULL, `Revision` INTEGER NOT NULL, `SurveyQuestionId` INTEGER NOT NULL, `Text` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyQuestion` (`_id` INTEGER NOT NULL, `Rank` INTEGER NOT NULL, `Revision` INTEGER NOT NULL, `SurveyId` INTEGER NOT NULL, `Text` TEXT, PRIMARY KEY(`_id`))");
        // Every column of SyncSettings is NOT NULL, and lastMod and hasMore are both stored as
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncSettings` (`_id` INTEGER NOT NULL, `lastMod` TEXT NOT NULL, `hasMore` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table is created after the entity tables. It appears in none of the drop,
        // clear or tracker lists, so it survives both dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed row id keeps exactly one row however often this runs.
        // RoomOpenHelper later reads this stored hash back and compares it with the expected
        // identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c461f40d6119fd4253d62e95c25fc76')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppDomainSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `BeaconNotifications`");
        _db.execSQL("DROP TABLE IF EXISTS `Cart`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomTour`");
        _db.execSQL("DROP TABLE IF EXISTS `Event`");
        _db.execSQL("DROP TABLE IF EXISTS `Image`");
        _db.execSQL("DROP TABLE IF EXISTS `Item`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemExtraProperties`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemKeywords`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemSubItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Keywords`");
        _db.execSQL("DROP TABLE IF EXISTS `Location`");
        _db.execSQL("DROP TABLE IF EXISTS `Lookup`");
        _db.execSQL("DROP TABLE IF EXISTS `MaxRevisionNumbers`");
        _db.execSQL("DROP TABLE IF EXISTS `Sponsor`");
        _db.execSQL("DROP TABLE IF EXISTS `SponsorOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `StaticSponsor`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncSettings`");
        // mCallbacks is null when no callbacks were registered, so the null check avoids a
        // NullPointerException. onDestructiveMigration runs only after every drop, so callbacks
        // see an empty schema.
        if (mCallbacks != null) {
          // The size is read once before the loop. Callbacks are notified in the order they were
          // registered.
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
        // Stores the open database in the inherited field before anything else. The RoomDatabase
        // methods that use mDatabase therefore find it set when the tracker and the callbacks run.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before any user callback runs, so
        // the tracker is ready before callback code touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppDomainSettings = new HashMap<String, TableInfo.Column>(4);
        // TableInfo.Column arguments, in order: column name, declared type, NOT NULL flag,
        // position in the primary key (0 means not part of the key, 1 and up give the order),
        // default value, and where the entry came from. Here `_id` is position 1 of a one-column
        // key.
        _columnsAppDomainSettings.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDomainSettings.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDomainSettings.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDomainSettings.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table has foreign keys, so each foreign-key set is empty with capacity 0. The file's
        // real foreign keys must then also be none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDomainSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDomainSettings = new HashSet<TableInfo.Index>(0);
        // This expected TableInfo is compared by value with the one read from the file. Its name,
        // its column map and its foreign-key and index sets must all match.
        final TableInfo _infoAppDomainSettings = new TableInfo("AppDomainSettings", _columnsAppDomainSettings, _foreignKeysAppDomainSettings, _indicesAppDomainSettings);
        final TableInfo _existingAppDomainSettings = TableInfo.read(_db, "AppDomainSettings");
        if (! _infoAppDomainSettings.equals(_existingAppDomainSettings)) {
          // The message names the table, then the entity class in brackets, then the expected and
          // found descriptions one after the other. It appears in the exception when validation
          // fails.
          return new RoomOpenHelper.ValidationResult(false, "AppDomainSettings(com.zenvevia.amp.lib.persistance.amp.AppDomainSetting).\n"
                  + " Expected:\n" + _infoAppDomainSettings + "\n"
                  + " Found:\n" + _existingAppDomainSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsBeaconNotifications = new HashMap<String, TableInfo.Column>(12);
        // BeaconIdentifier is the key here: NOT NULL true and key position 1. `_id` is marked
        // position 0, which matches the CREATE statement where `_id` is an ordinary column.
        _columnsBeaconNotifications.put("BeaconIdentifier", new TableInfo.Column("BeaconIdentifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconNotifications.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
          return new RoomOpenHelper.ValidationResult(false, "BeaconNotifications(com.zenvevia.amp.lib.persistance.amp.BeaconNotification).\n"
                  + " Expected:\n" + _infoBeaconNotifications + "\n"
                  + " Found:\n" + _existingBeaconNotifications);
        }
        // The map capacity of 9 equals Cart's column count. Each block sizes its map this way, so
        // the 12 for Event means twelve column entries follow.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(9);
        _columnsCart.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("revision", new TableInfo.Column("revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("imageFileName", new TableInfo.Column("imageFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("imageID", new TableInfo.Column("imageID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        // TableInfo.Index arguments: index name, unique flag, the ordered column list, and the
        // matching sort orders. All five Cart indices are non-unique and single-column, with
        // ascending order.
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(5);
        _indicesCart.add(new TableInfo.Index("CartimageID", false, Arrays.asList("imageID"), Arrays.asList("ASC")));
        _indicesCart.add(new TableInfo.Index("CartitemType", false, Arrays.asList("itemType"), Arrays.asList("ASC")));
        _indicesCart.add(new TableInfo.Index("Cartprice", false, Arrays.asList("price"), Arrays.asList("ASC")));
        _indicesCart.add(new TableInfo.Index("Cartquantity", false, Arrays.asList("quantity"), Arrays.asList("ASC")));
        _indicesCart.add(new TableInfo.Index("Cartrevision", false, Arrays.asList("revision"), Arrays.asList("ASC")));
        final TableInfo _infoCart = new TableInfo("Cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "Cart");
        if (! _infoCart.equals(_existingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "Cart(com.zenvevia.amp.lib.persistance.amp.Cart).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // CustomTour stores TourOrder as TEXT next to an INTEGER SiteId. It has no indices, so its
        // index set is empty.
        final HashMap<String, TableInfo.Column> _columnsCustomTour = new HashMap<String, TableInfo.Column>(3);
        _columnsCustomTour.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTour.put("SiteId", new TableInfo.Column("SiteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTour.put("TourOrder", new TableInfo.Column("TourOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomTour = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomTour = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomTour = new TableInfo("CustomTour", _columnsCustomTour, _foreignKeysCustomTour, _indicesCustomTour);
        final TableInfo _existingCustomTour = TableInfo.read(_db, "CustomTour");
        if (! _infoCustomTour.equals(_existingCustomTour)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomTour(com.zenvevia.amp.lib.persistance.amp.CustomTour).\n"
                  + " Expected:\n" + _infoCustomTour + "\n"
                  + " Found:\n" + _existingCustomTour);
        }
        // Event has 12 columns and exactly one index, EventId. The expected index set must contain
        // nothing else, or the comparison fails against a file that has only that index.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(12);
        _columnsEvent.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("MySchedule", new TableInfo.Column("MySchedule", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("LocationIds", new TableInfo.Column("LocationIds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("StartTimeWithOffsetDateTime", new TableInfo.Column("StartTimeWithOffsetDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("StartTimeWithOffsetOffsetMinutes", new TableInfo.Column("StartTimeWithOffsetOffsetMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("EndTimeWithOffsetDateTime", new TableInfo.Column("EndTimeWithOffsetDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("EndTimeWithOffsetOffsetMinutes", new TableInfo.Column("EndTimeWithOffsetOffsetMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(1);
        _indicesEvent.add(new TableInfo.Index("EventId", false, Arrays.asList("ItemId"), Arrays.asList("ASC")));
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.zenvevia.amp.lib.persistance.amp.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Image has four columns and no indices. Its key `_id` is the only column at primary-key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(4);
        _columnsImage.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("Location", new TableInfo.Column("Location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("Url", new TableInfo.Column("Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "Image");
        if (! _infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "Image(com.zenvevia.amp.lib.persistance.amp.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // Item spells its image key ImageId, while Cart spells the corresponding column imageID.
        // Each block must keep the spelling its own CREATE statement uses.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(8);
        _columnsItem.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("ItemType", new TableInfo.Column("ItemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("ImageFileName", new TableInfo.Column("ImageFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("ImageId", new TableInfo.Column("ImageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("Item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, "Item");
        if (! _infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Item(com.zenvevia.amp.lib.persistance.amp.Item).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        // The expected index PropertiesID lists ItemId with ASC order, matching the CREATE INDEX
        // statement for this table.
        final HashMap<String, TableInfo.Column> _columnsItemExtraProperties = new HashMap<String, TableInfo.Column>(5);
        _columnsItemExtraProperties.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemExtraProperties.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemExtraProperties.put("PropertyName", new TableInfo.Column("PropertyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemExtraProperties.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemExtraProperties.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemExtraProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemExtraProperties = new HashSet<TableInfo.Index>(1);
        _indicesItemExtraProperties.add(new TableInfo.Index("PropertiesID", false, Arrays.asList("ItemId"), Arrays.asList("ASC")));
        final TableInfo _infoItemExtraProperties = new TableInfo("ItemExtraProperties", _columnsItemExtraProperties, _foreignKeysItemExtraProperties, _indicesItemExtraProperties);
        final TableInfo _existingItemExtraProperties = TableInfo.read(_db, "ItemExtraProperties");
        if (! _infoItemExtraProperties.equals(_existingItemExtraProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemExtraProperties(com.zenvevia.amp.lib.persistance.amp.ItemExtraProperties).\n"
                  + " Expected:\n" + _infoItemExtraProperties + "\n"
                  + " Found:\n" + _existingItemExtraProperties);
        }
        // The expected index KeywordsID covers ItemID with upper-case ID, as written in the CREATE
        // statement. Writing it ItemId here would describe a different column name from the one
        // the statement creates.
        final HashMap<String, TableInfo.Column> _columnsItemKeywords = new HashMap<String, TableInfo.Column>(4);
        _columnsItemKeywords.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemKeywords.put("ItemID", new TableInfo.Column("ItemID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemKeywords.put("KeywordID", new TableInfo.Column("KeywordID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemKeywords.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemKeywords = new HashSet<TableInfo.Index>(1);
        _indicesItemKeywords.add(new TableInfo.Index("KeywordsID", false, Arrays.asList("ItemID"), Arrays.asList("ASC")));
        final TableInfo _infoItemKeywords = new TableInfo("ItemKeywords", _columnsItemKeywords, _foreignKeysItemKeywords, _indicesItemKeywords);
        final TableInfo _existingItemKeywords = TableInfo.read(_db, "ItemKeywords");
        if (! _infoItemKeywords.equals(_existingItemKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemKeywords(com.zenvevia.amp.lib.persistance.amp.ItemKeyword).\n"
                  + " Expected:\n" + _infoItemKeywords + "\n"
                  + " Found:\n" + _existingItemKeywords);
        }
        // ItemLocation's revision column is RevisionNumber in both the CREATE statement and here.
        // Renaming it to Revision in one place would fail validation.
        final HashMap<String, TableInfo.Column> _columnsItemLocation = new HashMap<String, TableInfo.Column>(4);
        _columnsItemLocation.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemLocation.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemLocation.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemLocation.put("RevisionNumber", new TableInfo.Column("RevisionNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemLocation = new HashSet<TableInfo.Index>(1);
        _indicesItemLocation.add(new TableInfo.Index("LocationItemID", false, Arrays.asList("ItemId"), Arrays.asList("ASC")));
        final TableInfo _infoItemLocation = new TableInfo("ItemLocation", _columnsItemLocation, _foreignKeysItemLocation, _indicesItemLocation);
        final TableInfo _existingItemLocation = TableInfo.read(_db, "ItemLocation");
        if (! _infoItemLocation.equals(_existingItemLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemLocation(com.zenvevia.amp.lib.persistance.amp.ItemLocation).\n"
                  + " Expected:\n" + _infoItemLocation + "\n"
                  + " Found:\n" + _existingItemLocation);
        }
        // ItemSubItem carries ChildId, ParentId, Rank and a TEXT Path. Only ChildId is indexed.
        final HashMap<String, TableInfo.Column> _columnsItemSubItem = new HashMap<String, TableInfo.Column>(6);
        _columnsItemSubItem.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemSubItem.put("ChildId", new TableInfo.Column("ChildId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemSubItem.put("ParentId", new TableInfo.Column("ParentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemSubItem.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemSubItem.put("Rank", new TableInfo.Column("Rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemSubItem.put("Path", new TableInfo.Column("Path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemSubItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemSubItem = new HashSet<TableInfo.Index>(1);
        _indicesItemSubItem.add(new TableInfo.Index("ChildId", false, Arrays.asList("ChildId"), Arrays.asList("ASC")));
        final TableInfo _infoItemSubItem = new TableInfo("ItemSubItem", _columnsItemSubItem, _foreignKeysItemSubItem, _indicesItemSubItem);
        final TableInfo _existingItemSubItem = TableInfo.read(_db, "ItemSubItem");
        if (! _infoItemSubItem.equals(_existingItemSubItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemSubItem(com.zenvevia.amp.lib.persistance.amp.ItemSubItem).\n"
                  + " Expected:\n" + _infoItemSubItem + "\n"
                  + " Found:\n" + _existingItemSubItem);
        }
        // Keywords has three columns and no index. Nothing enforces that the Keyword text is
        // unique.
        final HashMap<String, TableInfo.Column> _columnsKeywords = new HashMap<String, TableInfo.Column>(3);
        _columnsKeywords.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeywords.put("Keyword", new TableInfo.Column("Keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeywords.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeywords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeywords = new TableInfo("Keywords", _columnsKeywords, _foreignKeysKeywords, _indicesKeywords);
        final TableInfo _existingKeywords = TableInfo.read(_db, "Keywords");
        if (! _infoKeywords.equals(_existingKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "Keywords(com.zenvevia.amp.lib.persistance.amp.Keyword).\n"
                  + " Expected:\n" + _infoKeywords + "\n"
                  + " Found:\n" + _existingKeywords);
        }
        // Location declares its coordinates as INTEGER, so a file whose columns were created as
        // REAL fails this check.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsLocation.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Longitude", new TableInfo.Column("Longitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Latitude", new TableInfo.Column("Latitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(1);
        _indicesLocation.add(new TableInfo.Index("LocationId", false, Arrays.asList("ItemId"), Arrays.asList("ASC")));
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.zenvevia.amp.lib.persistance.amp.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Lookup declares Longitude and Latitude as REAL next to INTEGER X and Y. Changing either
        // type needs the CREATE statement and this map changed together.
        final HashMap<String, TableInfo.Column> _columnsLookup = new HashMap<String, TableInfo.Column>(7);
        _columnsLookup.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("X", new TableInfo.Column("X", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("Y", new TableInfo.Column("Y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLookup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLookup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLookup = new TableInfo("Lookup", _columnsLookup, _foreignKeysLookup, _indicesLookup);
        final TableInfo _existingLookup = TableInfo.read(_db, "Lookup");
        if (! _infoLookup.equals(_existingLookup)) {
          return new RoomOpenHelper.ValidationResult(false, "Lookup(com.zenvevia.amp.lib.persistance.amp.Lookup).\n"
                  + " Expected:\n" + _infoLookup + "\n"
                  + " Found:\n" + _existingLookup);
        }
        // The key positions 1 for `_id` and 2 for TableName follow the order in PRIMARY KEY(`_id`,
        // `TableName`). Swapping them would describe a different key and fail validation.
        final HashMap<String, TableInfo.Column> _columnsMaxRevisionNumbers = new HashMap<String, TableInfo.Column>(3);
        _columnsMaxRevisionNumbers.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaxRevisionNumbers.put("TableName", new TableInfo.Column("TableName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaxRevisionNumbers.put("MaxRevision", new TableInfo.Column("MaxRevision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaxRevisionNumbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaxRevisionNumbers = new HashSet<TableInfo.Index>(1);
        // The unique flag is true only for this index. A file whose index on TableName is
        // non-unique therefore fails validation.
        _indicesMaxRevisionNumbers.add(new TableInfo.Index("MaxRevisionNumbersTableName", true, Arrays.asList("TableName"), Arrays.asList("ASC")));
        final TableInfo _infoMaxRevisionNumbers = new TableInfo("MaxRevisionNumbers", _columnsMaxRevisionNumbers, _foreignKeysMaxRevisionNumbers, _indicesMaxRevisionNumbers);
        final TableInfo _existingMaxRevisionNumbers = TableInfo.read(_db, "MaxRevisionNumbers");
        if (! _infoMaxRevisionNumbers.equals(_existingMaxRevisionNumbers)) {
          return new RoomOpenHelper.ValidationResult(false, "MaxRevisionNumbers(com.zenvevia.amp.lib.persistance.amp.MaxRevisionNumber).\n"
                  + " Expected:\n" + _infoMaxRevisionNumbers + "\n"
                  + " Found:\n" + _existingMaxRevisionNumbers);
        }
        // Sponsor mixes capitalised columns with the lower-case adName and sponsorName. All ten
        // must match their CREATE spelling.
        final HashMap<String, TableInfo.Column> _columnsSponsor = new HashMap<String, TableInfo.Column>(10);
        _columnsSponsor.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("NavigateUrl", new TableInfo.Column("NavigateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("AdType", new TableInfo.Column("AdType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("ImageSizingMode", new TableInfo.Column("ImageSizingMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("RotateOnPageTransition", new TableInfo.Column("RotateOnPageTransition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("Timer", new TableInfo.Column("Timer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("adName", new TableInfo.Column("adName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("sponsorName", new TableInfo.Column("sponsorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsor = new TableInfo("Sponsor", _columnsSponsor, _foreignKeysSponsor, _indicesSponsor);
        final TableInfo _existingSponsor = TableInfo.read(_db, "Sponsor");
        if (! _infoSponsor.equals(_existingSponsor)) {
          return new RoomOpenHelper.ValidationResult(false, "Sponsor(com.zenvevia.amp.lib.persistance.amp.Sponsor).\n"
                  + " Expected:\n" + _infoSponsor + "\n"
                  + " Found:\n" + _existingSponsor);
        }
        // The map key for the reserved word is written without backticks, because table_info
        // reports plain column names.
        final HashMap<String, TableInfo.Column> _columnsSponsorOrder = new HashMap<String, TableInfo.Column>(5);
        _columnsSponsorOrder.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorOrder.put("BannerId", new TableInfo.Column("BannerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorOrder.put("DisplayTime", new TableInfo.Column("DisplayTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorOrder.put("Order", new TableInfo.Column("Order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorOrder.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsorOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsorOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsorOrder = new TableInfo("SponsorOrder", _columnsSponsorOrder, _foreignKeysSponsorOrder, _indicesSponsorOrder);
        final TableInfo _existingSponsorOrder = TableInfo.read(_db, "SponsorOrder");
        if (! _infoSponsorOrder.equals(_existingSponsorOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "SponsorOrder(com.zenvevia.amp.lib.persistance.amp.SponsorOrder).\n"
                  + " Expected:\n" + _infoSponsorOrder + "\n"
                  + " Found:\n" + _existingSponsorOrder);
        }
        // StaticSponsor stores Deleted as INTEGER, unlike the TEXT Deleted column of
        // BeaconNotifications. Validation checks each table's type separately.
        final HashMap<String, TableInfo.Column> _columnsStaticSponsor = new HashMap<String, TableInfo.Column>(6);
        _columnsStaticSponsor.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticSponsor.put("AdId", new TableInfo.Column("AdId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticSponsor.put("Deleted", new TableInfo.Column("Deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticSponsor.put("ItemSubItemId", new TableInfo.Column("ItemSubItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticSponsor.put("Revision", new TableInfo.Column("Revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticSponsor.put("SponsorId", new TableInfo.Column("SponsorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaticSponsor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaticSponsor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaticSponsor = new TableInfo("StaticSponsor", _columnsStaticSponsor, _foreignKeysStaticSponsor, _indicesStaticSponsor);
        final TableInfo _existingStaticSponsor = TableInfo.read(_db, "StaticSponsor");
        if (! _infoStaticSponsor.equals(_existingStaticSponsor)) {
          return new RoomOpenHelper.ValidationResult(false, "StaticSponsor(com.zenvevia.amp.lib.persistance.amp.StaticSponsor).\n"
                  + " Expected:\n" + _infoStaticSponsor + "\n"
                  + " Found:\n" + _existingStaticSponsor);
        }
        // The four integer columns are marked NOT NULL true, and Text is the only nullable column.
        // These flags have to follow the NOT NULL clauses of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSurveyAnswer = new HashMap<String, TableInfo.Column>(5);
        _columnsSurveyAnswer.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswer.put("Rank", new TableInfo.Column("Rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswer.put("Revision", new TableInfo.Column("Revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswer.put("SurveyQuestionId", new TableInfo.Column("SurveyQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswer.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyAnswer = new TableInfo("SurveyAnswer", _columnsSurveyAnswer, _foreignKeysSurveyAnswer, _indicesSurveyAnswer);
        final TableInfo _existingSurveyAnswer = TableInfo.read(_db, "SurveyAnswer");
        if (! _infoSurveyAnswer.equals(_existingSurveyAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyAnswer(com.zenvevia.amp.lib.persistance.amp.SurveyAnswer).\n"
                  + " Expected:\n" + _infoSurveyAnswer + "\n"
                  + " Found:\n" + _existingSurveyAnswer);
        }
        // SurveyQuestion has the same shape as SurveyAnswer, except that the foreign-id column is
        // SurveyId instead of SurveyQuestionId.
        final HashMap<String, TableInfo.Column> _columnsSurveyQuestion = new HashMap<String, TableInfo.Column>(5);
        _columnsSurveyQuestion.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyQuestion.put("Rank", new TableInfo.Column("Rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyQuestion.put("Revision", new TableInfo.Column("Revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyQuestion.put("SurveyId", new TableInfo.Column("SurveyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyQuestion.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyQuestion = new TableInfo("SurveyQuestion", _columnsSurveyQuestion, _foreignKeysSurveyQuestion, _indicesSurveyQuestion);
        final TableInfo _existingSurveyQuestion = TableInfo.read(_db, "SurveyQuestion");
        if (! _infoSurveyQuestion.equals(_existingSurveyQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyQuestion(com.zenvevia.amp.lib.persistance.amp.SurveyQuestion).\n"
                  + " Expected:\n" + _infoSurveyQuestion + "\n"
                  + " Found:\n" + _existingSurveyQuestion);
        }
        // All three SyncSettings columns are NOT NULL in the expected description, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSyncSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncSettings.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSettings.put("lastMod", new TableInfo.Column("lastMod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSettings.put("hasMore", new TableInfo.Column("hasMore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncSettings = new TableInfo("SyncSettings", _columnsSyncSettings, _foreignKeysSyncSettings, _indicesSyncSettings);
        final TableInfo _existingSyncSettings = TableInfo.read(_db, "SyncSettings");
        if (! _infoSyncSettings.equals(_existingSyncSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncSettings(com.zenvevia.amp.lib.persistance.amp.SyncSetting).\n"
                  + " Expected:\n" + _infoSyncSettings + "\n"
                  + " Found:\n" + _existingSyncSettings);
        }
        // This is reached only when all 21 tables match. A null message marks the result as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6c461f40d6119fd4253d62e95c25fc76", "8c8426671270a51a1ec4fa1d6f03e3fd");
    // Passes configuration.name on as the database file name. The open callback built above is the
    // only callback the helper receives.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whichever SupportSQLiteOpenHelper.Factory was
    // configured creates the actual helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 21 names match the created tables one for one. A new table left out here would never
    // signal changes to its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppDomainSettings","BeaconNotifications","Cart","CustomTour","Event","Image","Item","ItemExtraProperties","ItemKeywords","ItemLocation","ItemSubItem","Keywords","Location","Lookup","MaxRevisionNumbers","Sponsor","SponsorOrder","StaticSponsor","SurveyAnswer","SurveyQuestion","SyncSettings");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through RoomDatabase rather than directly on `_db`, so Room's
      // transaction handling and the invalidation tracker take part.
      super.beginTransaction();
      // The order of the deletes does not matter, because no table declares a foreign key.
      _db.execSQL("DELETE FROM `AppDomainSettings`");
      _db.execSQL("DELETE FROM `BeaconNotifications`");
      _db.execSQL("DELETE FROM `Cart`");
      _db.execSQL("DELETE FROM `CustomTour`");
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `Image`");
      _db.execSQL("DELETE FROM `Item`");
      _db.execSQL("DELETE FROM `ItemExtraProperties`");
      _db.execSQL("DELETE FROM `ItemKeywords`");
      _db.execSQL("DELETE FROM `ItemLocation`");
      _db.execSQL("DELETE FROM `ItemSubItem`");
      _db.execSQL("DELETE FROM `Keywords`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Lookup`");
      // MaxRevisionNumbers is emptied as well, so afterwards no stored maximum revision remains
      // for any table.
      _db.execSQL("DELETE FROM `MaxRevisionNumbers`");
      _db.execSQL("DELETE FROM `Sponsor`");
      _db.execSQL("DELETE FROM `SponsorOrder`");
      _db.execSQL("DELETE FROM `StaticSponsor`");
      _db.execSQL("DELETE FROM `SurveyAnswer`");
      _db.execSQL("DELETE FROM `SurveyQuestion`");
      _db.execSQL("DELETE FROM `SyncSettings`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back every delete made
      // so far. The tables are then left as they were.
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the transaction is closed even after a failed DELETE.
      super.endTransaction();
      // A FULL checkpoint writes the contents of the write-ahead log into the main database file.
      // Only that side effect is needed, so the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When clearAllTables runs inside a caller's
      // outer transaction, the inner endTransaction leaves that transaction open, and the vacuum
      // is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AmpDao.class, AmpDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are provided, so any upgrade path must come from the migrations or
    // fallback settings in the configuration.
    return Arrays.asList();
  }

  @Override
  public AmpDao ampDao() {
    if (_ampDao != null) {
      return _ampDao;
    } else {
      // Locks on the database object itself, so two threads that both saw null cannot each build a
      // separate DAO.
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_ampDao == null) {
          _ampDao = new AmpDao_Impl(this);
        }
        return _ampDao;
      }
    }
  }
}
