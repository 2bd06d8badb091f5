/*
 * Upgrades the user database schema through Room Migration objects, each running raw SQL on the
 * SupportSQLiteDatabase it is handed, and collects them in userDbMigrations. Nearly every step
 * drops a table with IF EXISTS and creates it again. Rows in a rebuilt table are therefore
 * discarded rather than carried across, and a missing table does not stop the step. Room picks
 * which objects to run from their start and end versions, so a database at 36 passes
 * 36→37→38→40→42→43→44 in turn, and later steps replace tables that earlier ones built. Only the
 * 36→37 step writes rows, filling WayPointType through its private insertData helper.
 */
package com.zenvevia.amp.lib.persistance.user

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs only for a database whose stored version is exactly 36. Room runs it before 37→38 because
 * that step starts where this one ends.
 */
private val USER_MIGRATION_36_37 = object : Migration(36, 37) {

    // Runs its statements one after another on the same connection. An exception from any execSQL
    // makes the upgrade fail instead of reaching version 37.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Get version 37 schema from an existing old schema.
        database.run {
            // Dropping first lets the CREATE below run without IF NOT EXISTS, and any saved
            // favorites are lost.
            execSQL("Drop Table IF EXISTS Favorites")

            // _id is an alias for the rowid. An insert that leaves _id out or passes NULL gets one
            // more than the largest id the table has ever used, because AUTOINCREMENT never reuses
            // ids.
            execSQL("""
                CREATE TABLE Favorites (
                    _id INTEGER  
                    PRIMARY KEY AUTOINCREMENT DEFAULT NULL, 
                    ItemId INTEGER, 
                    Url TEXT, 
                    Name TEXT)
            """.trimIndent())

            // GameStatus is removed, and nothing in this file creates it again.
            execSQL("Drop Table IF EXISTS GameStatus")

            execSQL("Drop Table IF Exists UserEvent")

            // UserEvent comes back with only an _id column. Without AUTOINCREMENT, SQLite may hand
            // out the id of a deleted highest row again.
            execSQL("CREATE TABLE UserEvent (_id INTEGER  PRIMARY KEY DEFAULT NULL)")

            // Unlike the other tables here, WayPointType is kept if it already exists. Its earlier
            // rows survive, and the statements below edit them in place rather than starting from
            // an empty table.
            execSQL("""
                CREATE TABLE  IF NOT EXISTS WayPointType (
                    ID INTEGER  PRIMARY KEY AUTOINCREMENT, 
                    Name TEXT, 
                    WayPointIconPath TEXT, 
                    AddIconPath TEXT
                )
            """.trimIndent())

            // The comparison uses SQLite's default case-sensitive collation, so only a Name of
            // exactly 'Star2' is removed and 'star2' would stay. The column is written name here
            // and Name in the CREATE, and SQLite treats both as the same column.
            val deleteStar2 = "DELETE from WayPointType WHERE name = 'Star2'"
            execSQL(deleteStar2)

            // The same rule applies to rows named exactly 'View'; matching zero rows is not an
            // error.
            val deleteView = "DELETE from WayPointType WHERE name = 'View'"
            execSQL(deleteView)

            // The 67 calls below append rows and never check for an existing Name, so rows already
            // in a kept table remain beside them. On a freshly created table, AUTOINCREMENT
            // numbers them in call order: Alpaca gets ID 1 and Anchor gets ID 2.
            insertData(database,"'Alpaca', 'gps_wypt_alpaca_img.png', 'gps_wypt_alpaca_img.png'")
            insertData(database,"'Anchor', 'gps_wypt_anchor_img.png', 'gps_wypt_anchor_img.png'")
            insertData(database,"'wypt1', 'gps_wypt_apple_img.png', 'gps_wypt_apple_img.png'")
            insertData(database,"'wypt2', 'gps_wypt_archery_img.png', 'gps_wypt_archery_img.png'")
            insertData(database,"'wypt3', 'gps_wypt_balloon_img.png', 'gps_wypt_balloon_img.png'")
            insertData(database,"'wypt4', 'gps_wypt_bear_img.png', 'gps_wypt_bear_img.png'")
            insertData(database,"'wypt5', 'gps_wypt_bird_img.png', 'gps_wypt_bird_img.png'")
            insertData(database,"'wypt3', 'gps_wypt_butterfly_img.png', 'gps_wypt_butterfly_img.png'")
            insertData(database,"'wypt7', 'gps_wypt_camera_img.png', 'gps_wypt_camera_img.png'")
            insertData(database,"'wypt8', 'gps_wypt_cannon_img.png', 'gps_wypt_cannon_img.png'")
            insertData(database,"'wypt9', 'gps_wypt_carrot_img.png', 'gps_wypt_carrot_img.png'")
            insertData(database,"'wypt10', 'gps_wypt_cave_img.png', 'gps_wypt_cave_img.png'")
            insertData(database,"'wypt12', 'gps_wypt_caving_img.png', 'gps_wypt_caving_img.png'")
            insertData(database,"'wypt13', 'gps_wypt_cherry_img.png', 'gps_wypt_cherry_img.png'")
            insertData(database,"'wypt14', 'gps_wypt_crown_img.png', 'gps_wypt_crown_img.png'")
            insertData(database,"'wypt15', 'gps_wypt_cupcake_img.png', 'gps_wypt_cupcake_img.png'")
            insertData(database,"'wypt16', 'gps_wypt_deer_img.png', 'gps_wypt_deer_img.png'")
            insertData(database,"'wypt17', 'gps_wypt_diamond_img.png', 'gps_wypt_diamond_img.png'")
            insertData(database,"'wypt18', 'gps_wypt_drink_img.png', 'gps_wypt_drink_img.png'")
            insertData(database,"'wypt19', 'gps_wypt_duck_img.png', 'gps_wypt_duck_img.png'")
            insertData(database,"'wypt20', 'gps_wypt_eat_img.png', 'gps_wypt_eat_img.png'")
            insertData(database,"'wypt21', 'gps_wypt_fire_img.png', 'gps_wypt_fire_img.png'")
            insertData(database,"'wypt22', 'gps_wypt_fish_img.png', 'gps_wypt_fish_img.png'")
            insertData(database,"'wypt23', 'gps_wypt_flag_img.png', 'gps_wypt_flag_img.png'")
            insertData(database,"'wypt24', 'gps_wypt_flower_img.png', 'gps_wypt_flower_img.png'")
            insertData(database,"'wypt25', 'gps_wypt_gas_img.png', 'gps_wypt_gas_img.png'")
            insertData(database,"'wypt26', 'gps_wypt_gender_img.png', 'gps_wypt_gender_img.png'")
            insertData(database,"'wypt27', 'gps_wypt_gliding_img.png', 'gps_wypt_gliding_img.png'")
            insertData(database,"'wypt28', 'gps_wypt_golf_img.png', 'gps_wypt_golf_img.png'")
            insertData(database,"'wypt29', 'gps_wypt_handicap_img.png', 'gps_wypt_handicap_img.png'")
            insertData(database,"'wypt30', 'gps_wypt_heart_img.png', 'gps_wypt_heart_img.png'")
            insertData(database,"'wypt31', 'gps_wypt_hospital_img.png', 'gps_wypt_hospital_img.png'")
            insertData(database,"'wypt32', 'gps_wypt_key_img.png', 'gps_wypt_key_img.png.png'")
            insertData(database,"'wypt33', 'gps_wypt_lift_img.png', 'gps_wypt_lift_img.png'")
            insertData(database,"'wypt34', 'gps_wypt_location_img.png', 'gps_wypt_location_img.png'")
            insertData(database,"'wypt35', 'gps_wypt_metal_img.png', 'gps_wypt_metal_img.png'")
            insertData(database,"'wypt36', 'gps_wypt_monument_img.png', 'gps_wypt_monument_img.png'")
            insertData(database,"'wypt37', 'gps_wypt_motocross_img.png', 'gps_wypt_motocross_img.png'")
            insertData(database,"'wypt38', 'gps_wypt_mushroom_img.png', 'gps_wypt_mushroom_img.png'")
            insertData(database,"'wypt39', 'gps_wypt_parking_img.png', 'gps_wypt_parking_img.png'")
            insertData(database,"'wypt40', 'gps_wypt_pear_img.png', 'gps_wypt_pear_img.png'")
            insertData(database,"'wypt41', 'gps_wypt_phone_img.png', 'gps_wypt_phone_img.png'")
            insertData(database,"'wypt42', 'gps_wypt_picnic_img.png', 'gps_wypt_picnic_img.png'")
            insertData(database,"'wypt43', 'gps_wypt_radio_img.png', 'gps_wypt_radio_img.png'")
            insertData(database,"'wypt44', 'gps_wypt_rocks_img.png', 'gps_wypt_rocks_img.png'")
            insertData(database,"'wypt45', 'gps_wypt_row_img.png', 'gps_wypt_row_img.png'")
            insertData(database,"'wypt46', 'gps_wypt_rowing_img.png', 'gps_wypt_rowing_img.png'")
            insertData(database,"'wypt47', 'gps_wypt_sail_img.png', 'gps_wypt_sail_img.png'")
            insertData(database,"'wypt48', 'gps_wypt_scuba_img.png', 'gps_wypt_scuba_img.png'")
            insertData(database,"'wypt49', 'gps_wypt_shower_img.png', 'gps_wypt_shower_img.png'")
            insertData(database,"'wypt50', 'gps_wypt_side_img.png', 'gps_wypt_side_img.png'")
            insertData(database,"'wypt51', 'gps_wypt_ski_img.png', 'gps_wypt_ski_img.png'")
            insertData(database,"'wypt52', 'gps_wypt_sleep_img.png', 'gps_wypt_sleep_img.png'")
            insertData(database,"'wypt53', 'gps_wypt_snake_img.png', 'gps_wypt_snake_img.png'")
            insertData(database,"'wypt54', 'gps_wypt_snow_mobile_img.png', 'gps_wypt_snow_mobile_img.png'")
            insertData(database,"'wypt55', 'gps_wypt_snowboard_img.png', 'gps_wypt_snowboard_img.png'")
            insertData(database,"'wypt56', 'gps_wypt_snowshoe_img.png', 'gps_wypt_snowshoe_img.png'")
            insertData(database,"'wypt57', 'gps_wypt_speedboat_img.png', 'gps_wypt_speedboat_img.png'")
            insertData(database,"'wypt58', 'gps_wypt_standup_sail_img.png', 'gps_wypt_standup_sail_img.png'")
            insertData(database,"'wypt59', 'gps_wypt_surf_img.png', 'gps_wypt_surf_img.png'")
            insertData(database,"'wypt60', 'gps_wypt_swing_img.png', 'gps_wypt_swing_img.png'")
            insertData(database,"'wypt61', 'gps_wypt_tennis_img.png', 'gps_wypt_tennis_img.png'")
            insertData(database,"'wypt62', 'gps_wypt_tools_img.png', 'gps_wypt_tools_img.png'")
            insertData(database,"'wypt63', 'gps_wypt_tree_img.png', 'gps_wypt_tree_img.png'")
            insertData(database,"'wypt64', 'gps_wypt_umbrella_img.png', 'gps_wypt_umbrella_img.png'")
            insertData(database,"'wypt65', 'gps_wypt_water_img.png', 'gps_wypt_water_img.png'")
            insertData(database,"'wypt66', 'gps_wypt_windmill_img.png', 'gps_wypt_windmill_img.png'")


            // All three topic tables are dropped before any is created. Each CREATE below runs
            // without IF NOT EXISTS, so it relies on its drop having run first.
            execSQL("DROP Table IF EXISTS TopicsSubscribed")
            execSQL("DROP Table IF EXISTS TopicsFilteredEvents")
            execSQL("DROP Table IF EXISTS TopicsFilteredRSS")


            // ItemId has no unique constraint here, so the same item can be stored more than once.
            execSQL("""
                CREATE TABLE TopicsSubscribed (
                    _id INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    ItemId INTEGER DEFAULT NULL
                )
             """.trimIndent())


            execSQL("""
                CREATE TABLE TopicsFilteredEvents (
                    _id INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    ItemId INTEGER
                )
                """.trimIndent())

             execSQL("""
                CREATE TABLE TopicsFilteredRSS (
                    _id INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    ItemId INTEGER
                )
                """.trimIndent())
        }

    }

    // values is pasted verbatim into VALUES(...). It must already be three SQL literals separated
    // by commas, in the order Name, WayPointIconPath, AddIconPath, with any single quote inside a
    // value doubled. For example, "'Alpaca', 'a.png', 'a.png'" yields VALUES ('Alpaca', 'a.png',
    // 'a.png'). ID is left out so AUTOINCREMENT assigns it.
    private fun insertData(database: SupportSQLiteDatabase, values: String)
    {
        val sql = """
                INSERT into WayPointType (
                    Name, 
                    WayPointIconPath, 
                    AddIconPath
                ) 
                VALUES ($values)
            """.trimIndent()

        database.execSQL(sql)
    }
}

private val USER_MIGRATION_37_38 = object : Migration(37, 38) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.run {

            // Critter_Count is rebuilt from scratch, so any stored counts are lost. Its key column
            // is named id rather than _id.
            execSQL("DROP Table IF EXISTS Critter_Count")

            // total_count is an ordinary column; nothing in the schema keeps it equal to the sum
            // of the five per-animal columns.
            execSQL(
                """
                CREATE TABLE Critter_Count (
                    id INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    butterfly INTEGER,
                    bird INTEGER,
                    rabbit INTEGER,
                    frog INTEGER,
                    fox INTEGER,
                    total_count INTEGER
                )
                """.trimIndent()

            )
        }
    }
}

/**
 * Starts at 38 and ends at 40, so Room takes a database at 38 straight to 40 and then hands it to
 * the step that starts at 40.
 */
private val USER_MIGRATION_38_40 = object : Migration(38, 40) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.run {

            // The name and email layout built here lasts only until 40→42 drops the table again.
            // On a database at 38 both steps run, and only the later layout remains.
            execSQL("DROP Table IF EXISTS DataCollectionTable")

            execSQL(
                """
                CREATE TABLE DataCollectionTable (
                    _id INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    formId INTEGER,
                    name TEXT,
                    email TEXT
                )
                """.trimIndent()

            )
        }
    }
}

/**
 * Covers 40 to 42 in one step and is the only step in this file that starts at 40.
 */
private val USER_MIGRATION_40_42 = object : Migration(40, 42) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.run {

            // Replaces the table whatever layout it had, discarding every stored row.
            execSQL("DROP Table IF EXISTS DataCollectionTable")

            // Each row holds a formId, a count and eight fieldN/valN pairs numbered 0 to 7. The
            // schema does not tie count to how many pairs are filled.
            execSQL(
                """
                CREATE TABLE DataCollectionTable (
                    _id INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    formId INTEGER,
                    count INTEGER,
                    field0 TEXT,
                    val0 TEXT,
                    field1 TEXT,
                    val1 TEXT,
                    field2 TEXT,
                    val2 TEXT,
                    field3 TEXT,
                    val3 TEXT,
                    field4 TEXT,
                    val4 TEXT,
                    field5 TEXT,
                    val5 TEXT,
                    field6 TEXT,
                    val6 TEXT,
                    field7 TEXT,
                    val7 TEXT
                )
                """.trimIndent()

            )
        }
    }
}

private val USER_MIGRATION_42_43 = object : Migration(42, 43) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.run {

            execSQL("DROP Table IF EXISTS Message")

            // The primary key is the pair (_id, MessageId). Because it is not a lone INTEGER
            // PRIMARY KEY, _id is not the rowid and nothing fills it automatically. With the
            // DEFAULT NULL columns, SQLite also accepts NULL in either key part.
            execSQL(
                """
                CREATE TABLE Message (
                    _id INTEGER  DEFAULT NULL,
                    MessageId TEXT DEFAULT NULL,
                    Message TEXT,
                    Path TEXT,
                    Timestamp TEXT,
                    TopicArn TEXT,
                    Type TEXT,
                    Status TEXT DEFAULT NULL,
                    Title TEXT,
                    ImageUrl TEXT,
                    Primary Key(_id,
                    MessageId)
                )
                """.trimIndent()

            )

            // The unique index makes MessageId unique by itself, which is stricter than the
            // composite key: two rows with the same MessageId and different _id values are
            // rejected. The DROP above also removed any old index of this name, so IF NOT EXISTS
            // does not skip it.
            execSQL(
                """
                   Create Unique Index IF NOT EXISTS MessageMessageId ON Message (MessageId)
                """.trimIndent()

            )
        }
    }
}

/**
 * Rebuilds every table listed below in one step. Each is dropped and created empty, so after
 * reaching 44 none of them keeps rows from before.
 */
private val USER_MIGRATION_43_44 = object : Migration(43, 44) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.run {

            execSQL("DROP Table IF EXISTS Message")

            // The columns and keys match 42→43, but _id and MessageId are now NOT NULL, so an
            // insert missing either key part fails.
            execSQL(
                """
                CREATE TABLE Message (
                    _id INTEGER NOT NULL, 
                    MessageId TEXT NOT NULL, 
                    Message TEXT, 
                    Path TEXT, 
                    Timestamp TEXT, 
                    TopicArn TEXT, 
                    Type TEXT, 
                    Status TEXT DEFAULT NULL, 
                    Title TEXT, 
                    ImageUrl TEXT, 
                    Primary Key(_id, MessageId)
                )
                """.trimIndent()

            )

            // Needed again because the DROP above removed the index together with the table.
            execSQL(
                """
                   Create Unique Index IF NOT EXISTS MessageMessageId ON Message (MessageId)
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS BeaconAnalytics")

            // id is a plain INTEGER PRIMARY KEY, so it is the rowid and gets one more than the
            // current largest id when left out.
            execSQL(
                """ 
                CREATE TABLE BeaconAnalytics ( 
                    id INTEGER PRIMARY KEY, 
                    uuid TEXT, 
                    major INTEGER, 
                    minor INTEGER, 
                    GUID TEXT, 
                    timeStamp TEXT, 
                    prox TEXT
                )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS BeaconNotifications")

            // _id is TEXT here, so it is not the rowid. Callers must supply it, and NOT NULL
            // rejects a missing one.
            execSQL(
                """ 
                CREATE TABLE BeaconNotifications ( 
                    _id TEXT PRIMARY KEY NOT NULL, 
                    BeaconIdentifier TEXT, 
                    BeaconName TEXT, 
                    Deleted TEXT, 
                    Enabled TEXT, 
                    Bid TEXT, 
                    Manufacturer TEXT, 
                    MessageContent TEXT, 
                    Proximity TEXT, 
                    Revision INTEGER, 
                    TargetPath TEXT, 
                    TriggerFrequency TEXT
                )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS ChallengeObjectives")

            execSQL(
                """ 
                CREATE TABLE ChallengeObjectives ( 
                    objectiveId INTEGER PRIMARY KEY NOT NULL, 
                    objective_status TEXT, 
                    objective_correct_answer INTEGER, 
                    objective_selected_answer INTEGER DEFAULT NULL, 
                    objective_check_answer INTEGER, 
                    challengeId INTEGER
                )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS Challenge_Instructions_Show")

            // challengeId is the rowid, so each challenge has at most one row. A second insert
            // with the same challengeId fails unless it uses a replacing conflict mode.
            execSQL(
                """
                CREATE TABLE Challenge_Instructions_Show (
                    challengeId INTEGER PRIMARY KEY DEFAULT NULL, 
                    instruction_show INTEGER
                )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS Friends")

            // _id is the rowid. DEFAULT NULL on the other columns changes nothing, since SQLite
            // already stores NULL for an omitted column that has no default.
            execSQL(
                """ 
                CREATE TABLE Friends ( 
                    _id INTEGER PRIMARY KEY DEFAULT NULL, 
                    Name TEXT DEFAULT NULL, 
                    Longitude REAL DEFAULT NULL, 
                    Pin INTEGER, 
                    SessionTimedOut INTEGER DEFAULT NULL, 
                    LogTime INTEGER, 
                    IconUrl Text DEFAULT NULL, 
                    Latitude INTEGER
                )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS LemonMessage")

            // Guid is a TEXT key marked NOT NULL, so every message needs its own non-null Guid.
            execSQL(
                """
                CREATE TABLE LemonMessage (
                    Guid TEXT NOT NULL PRIMARY KEY, 
                    Title TEXT, 
                    Note TEXT DEFAULT NULL, 
                    Date TEXT, 
                    Time TEXT, 
                    Acknowledged INTEGER
                )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS ObjectiveMet")

            execSQL(
                """
                CREATE TABLE ObjectiveMet (
                    _id INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    ObjectiveId TEXT,
                    Synched INTEGER,
                    DateFound TEXT
                )
                """.trimIndent()

            )

            // ChallengeId has no uniqueness, so one challenge can have several status rows, each
            // with its own AUTOINCREMENT _id.
            execSQL("DROP Table IF EXISTS ChallengeStatus")

            execSQL(
                """
                CREATE TABLE ChallengeStatus (
                    _id INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    ChallengeId TEXT DEFAULT NULL,
                    Started INTEGER DEFAULT NULL,
                    Completed INTEGER DEFAULT NULL,
                    Quit INTEGER,
                    Synched INTEGER
                )
                """.trimIndent()

            )

            // The three topic tables return with _id NOT NULL in place of the DEFAULT NULL used in
            // 36→37. Because _id is a rowid alias, an inserted NULL still receives an automatic
            // id.
            execSQL("DROP Table IF EXISTS TopicsFilteredEvents")

            execSQL(
                """ 
                CREATE TABLE TopicsFilteredEvents (
                        _id INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,
                        ItemId INTEGER
                    )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS TopicsFilteredRSS")

            execSQL(
                """ 
                CREATE TABLE TopicsFilteredRSS (
                        _id INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,
                        ItemId INTEGER
                    )
                """.trimIndent()

            )

            execSQL("DROP Table IF EXISTS TopicsSubscribed")

            execSQL(
                """ 
                CREATE TABLE TopicsSubscribed (
                        _id INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,
                        ItemId INTEGER
                    )
                """.trimIndent()

            )

            execSQL("Drop Table IF EXISTS Favorites")

            execSQL(
                """
                CREATE TABLE Favorites (
                    _id    INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT NULL,
                    ItemId INTEGER,
                    Url    TEXT,
                    Name   TEXT
                )
                """.trimIndent()

            )

            // Unlike the 36→37 layout, Favorites now allows each ItemId only once. A second insert
            // of the same ItemId fails, while several NULL ItemIds are still allowed.
            execSQL(
                """
                Create Unique Index IF NOT EXISTS FavoriteItemId ON Favorites (ItemId)
                """.trimIndent()

            )

            execSQL("DROP TABLE IF EXISTS TrailVisibility")

            // ItemId has no unique constraint, so several visibility rows can exist for one item;
            // ID is the rowid.
            execSQL(
                """
                CREATE TABLE TrailVisibility (
                    ID      INTEGER PRIMARY KEY,
                    ItemId  INTEGER,
                    Visible INTEGER
                )
                """.trimIndent()

            )

            // Unlike 36→37, this step creates WayPointType empty and inserts nothing. The rows
            // added there do not survive a database that passes through both steps.
            execSQL("DROP TABLE IF EXISTS WayPointType")

            execSQL(
                """ 
                CREATE TABLE WayPointType (
                    ID INTEGER  PRIMARY KEY AUTOINCREMENT, 
                    Name TEXT, 
                    WayPointIconPath TEXT, 
                    AddIconPath TEXT
                )
                """.trimIndent()

            )

        }
    }
}

/**
 * The array is in the form Room's addMigrations accepts. Its order does not decide run order,
 * because Room chains steps by version: a database at 42 runs only 42→43 and then 43→44.
 */
val userDbMigrations = arrayOf(
    USER_MIGRATION_36_37,
    USER_MIGRATION_37_38,
    USER_MIGRATION_38_40,
    USER_MIGRATION_40_42,
    USER_MIGRATION_42_43,
    USER_MIGRATION_43_44
)
