/*
 * Opens one Room database, AmpDatabase or UserAmpDatabase depending on isUserDatabase, and runs
 * its SQL through the writable SupportSQLiteDatabase that Room's open helper hands out. The
 * constructor creates the database directory, runs DatabaseInitializer, then builds Room with the
 * matching migrations and main-thread access allowed; the file is named by getDatabaseName(), the
 * base name plus the current app domain ID. Query overloads assemble SQL with
 * SupportSQLiteQueryBuilder, inserts and updates use CONFLICT_REPLACE unless told otherwise, and
 * the settings readers scan the AppDomainSettings and ItemExtraProperties tables into a string or
 * a map.
 */
package com.zenvevia.amp.lib.persistance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.persistance.amp.AmpDatabase;
import com.zenvevia.amp.lib.persistance.amp.AmpMigrationsKt;
import com.zenvevia.amp.lib.persistance.user.UserAmpDatabase;
import com.zenvevia.amp.lib.persistance.user.UserMigrationsKt;
import com.zenvevia.amp.lib.util.LOG;

import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseServiceImpl implements DatabaseService {

	/**
	 * Base name without the app domain suffix; getDatabaseName() appends the suffix on every call.
	 */
	private final String dbName;
    /**
     * Directory of the database files, ending in a slash, so attachDatabase can append a file name
     * directly.
     */
    private final String dbPath;
    /**
     * Room's open helper; getDatabase() asks it for the writable database on each call.
     */
    private final SupportSQLiteOpenHelper myHelper;
    private final RoomDatabase db;

    public static AtomicInteger lastDomainStarted = new AtomicInteger(0);



	/**
	 * The directory must exist before DatabaseInitializer receives dbPath, and the initializer
	 * runs before Room is built; dbVersion reaches only the initializer.
	 */
	public DatabaseServiceImpl(Context ctx, String dbName, int dbVersion, boolean isUserDatabase) {
        final CountDownLatch dbWasStarted;
        dbWasStarted = new CountDownLatch(1);


        this.dbName = dbName;
        // attachDatabase looks up other database files in this directory, the one Room opens its
        // files in. It may not exist yet on a first launch, before any database was opened.
        File databaseDir = ctx.getDatabasePath(dbName).getParentFile();
        databaseDir.mkdirs();
        this.dbPath = databaseDir.getPath() + "/";

        DatabaseInitializer initializer = new DatabaseInitializer(
            ctx, dbPath, dbName, dbVersion, isUserDatabase
        );
        initializer.init();

        // Picks the Room class and migration list by isUserDatabase. With base name "amp" and app
        // domain ID 3 the file is "amp3". allowMainThreadQueries turns off Room's check that
        // throws on main-thread access.
        if (!isUserDatabase) {
            this.db = Room.databaseBuilder(
                ctx.getApplicationContext(),
                AmpDatabase.class, getDatabaseName()
            ).allowMainThreadQueries()
            .addMigrations(AmpMigrationsKt.getAmpDbMigrations())
            .build();
        } else {
            this.db = Room.databaseBuilder(
                ctx.getApplicationContext(),
                UserAmpDatabase.class, getDatabaseName()
            ).allowMainThreadQueries()
            .addMigrations(UserMigrationsKt.getUserDbMigrations())
            .build();
        }

        // Room opens the file lazily, so the first getWritableDatabase() call, not this line,
        // opens it and runs any migrations.
        this.myHelper = db.getOpenHelper();
        dbWasStarted.countDown();
    }

    @Override
	public final SupportSQLiteDatabase getDatabase() {

        // Fetched per call rather than kept in a field; the helper keeps the connection, so
        // repeated calls reuse the open database.
        return myHelper.getWritableDatabase();
    }

    @Override
	public final String getItemExtraProperty(int itemId, String propertyName, String defaultValue) {
		// Only null triggers the default, so a stored empty string is returned as is; null comes
		// back when no row matches.
		String value = getItemExtraProperty(itemId, propertyName);
		if(value != null)
			return value;
		else
			return defaultValue;
	}
	
	@Override
	public final String getItemExtraProperty(int itemId, String propertyName) {
		// Lowercased to match how getItemExtraProperties keys its map; SQLite's LIKE ignores ASCII
		// case anyway, but it treats % and _ in the name as wildcards.
		propertyName = propertyName.toLowerCase();
		// itemId is an int, so it is concatenated into the clause; only the name is bound as an
		// argument.
		Cursor configCursor = query("ItemExtraProperties", new String[] { "ItemId", "PropertyName", "Value" }, "PropertyName LIKE ? AND ItemId=" + itemId, new String[] { propertyName }, null, null, null);

		String setting = null;
	    
	    // Each row overwrites setting, so with duplicate rows the last one the cursor returns
	    // wins. getColumnIndex gives -1 for an absent column and Math.max turns that into index 0.
	    while (configCursor.moveToNext())
	    {
	    	setting = configCursor.getString(Math.max(configCursor.getColumnIndex("Value"),0));
	    }
	    
		configCursor.close();
	    
		return setting;
	}
	
	@Override
	public Map<String, String> getItemExtraProperties(int itemId) {
		Map<String, String> props = new HashMap<>();

		Cursor configCursor = query("ItemExtraProperties", new String[] { "PropertyName", "Value" }, "ItemId=?", Integer.toString(itemId));
	    
	    while (configCursor.moveToNext())
	    {
	    	// Names are lowercased, so rows "Color" and "color" collapse into one key and the
	    	// later row wins; callers look up lowercase keys.
	    	String propName = configCursor.getString(Math.max(configCursor.getColumnIndex("PropertyName"),0)).toLowerCase();
	    	String value = configCursor.getString(Math.max(configCursor.getColumnIndex("Value"),0));
	    	props.put(propName, value);
	    }
	    
		configCursor.close();
	    
		return props;
	}

    @Override
	public final String getAppDomainSetting(String name)
    {
        // name is not lowercased here; LIKE still matches it case-insensitively for ASCII letters.
        Cursor configCursor = query("AppDomainSettings", new String[] { "Name", "Value" }, "Name LIKE ?", new String[] { name }, null, null, null);

        // Starts as "" so a missing setting returns an empty string, unlike getItemExtraProperty,
        // which returns null.
        String setting = "";

        while (configCursor.moveToNext())
        {
            setting = configCursor.getString(Math.max(configCursor.getColumnIndex("Value"),0));
        }

        configCursor.close();

        return setting;
    }
	
	@Override
	public final Map<String, String> getAppDomainSettings() {
		Map<String,String> settings = new HashMap<>();
		
		Cursor configCursor = query("AppDomainSettings", new String[] { "Name", "Value" });

		while (configCursor.moveToNext())
		{
			// Keys are lowercased, so a setting stored as "Theme" is found under "theme".
			String settingName = configCursor.getString(Math.max(configCursor.getColumnIndex("Name"),0)).toLowerCase();
			String setting = configCursor.getString(Math.max(configCursor.getColumnIndex("Value"),0));
			settings.put(settingName, setting);
		}
		configCursor.close();
		
		return settings;
	}

	@Override
	public final void execSQL(String sql) {
        getDatabase().execSQL(sql);
	}

    @Override
    public final Cursor rawQuery(String sql) {
        // The cast passes a null array rather than a one-element array holding null, so the
        // statement gets no bind arguments.
        return rawQuery(sql, (String[])null);
    }

    @Override
    public final Cursor rawQuery(String sql, String ... args) {
        return getDatabase().query(sql, args);
    }

	@Override
	public void attachDatabase(DatabaseService otherDatabase) {
		// Uses the other service's full name, domain suffix included, as both file name and alias.
		attachDatabase(otherDatabase.getDatabaseName());
	}

    @Override
    public void detachDatabase(DatabaseService otherDatabase) {
        detachDatabase(otherDatabase.getDatabaseName());
    }

	@Override
	public void attachDatabase(String otherDatabaseName) {
		// A schema alias cannot be a bound parameter, so the name is concatenated while the file
		// path is bound: for "user3" this runs attach database ? as user3 with dbPath + "user3".
		// SQL errors are only printed, so the caller sees no failure.
		String queryString = "attach database ? as " + otherDatabaseName;
		String attachedDatabase = dbPath + otherDatabaseName;

        try {
            getDatabase().execSQL(queryString, new String[]{attachedDatabase});
        } catch (SQLException e) {
            e.printStackTrace();
        }
	}
	@Override
	public void detachDatabase(String otherDatabaseName) {
		// Detaches by the alias attachDatabase gave; failures are printed, not thrown.
		String queryString = "detach database " + otherDatabaseName;

        try {
            getDatabase().execSQL(queryString);
        } catch (SQLException e) {
            e.printStackTrace();
        }
	}


    @Override
    public int delete(String table, String whereClause, String ... whereArgs) {
        return getDatabase().delete(table, whereClause, whereArgs);
    }



    @Override
    public int delete(String table, String whereClause) {
        return delete(table, whereClause, (String[])null);
    }

    @Override
    public int deleteAll(String table) {
        // The always-true clause "1" matches every row and the removed-row count is returned.
        return delete(table, "1", (String[])null);
    }
	
	@Override
	public final int update(String table, ContentValues values, String whereClause) {
        // With CONFLICT_REPLACE, an update that breaks a unique constraint deletes the clashing
        // rows instead of failing. With null arguments the clause must contain no ? placeholders.
        return getDatabase().update(table, SQLiteDatabase.CONFLICT_REPLACE, values, whereClause, null);
	}

    @Override
    public final int update(String table, ContentValues values, String whereClause, String ... whereArgs) {
        return getDatabase().update(table, SQLiteDatabase.CONFLICT_REPLACE, values, whereClause, whereArgs);
    }

    @Override
    public long replace(String table, ContentValues initialValues)
    {
        // Same statement as insert(table, values): a row with a clashing unique key is deleted,
        // the new row is inserted and its row id returned.
        return getDatabase().insert(table, SQLiteDatabase.CONFLICT_REPLACE, initialValues);
    }

	@Override
	public final long insert(String table, ContentValues initialValues)
	{
        return getDatabase().insert(table, SQLiteDatabase.CONFLICT_REPLACE, initialValues);
	}
	
	@Override
	public final void insert(String table, String key, String value) 
	{
      // Writes a one-column row through insert(table, values); the row id it returns is dropped.
      ContentValues initialValues = new ContentValues();
      initialValues.put(key, value);
      insert(table, initialValues);
	}

	@Override
	public final void insert(String table, String key, int value) 
	{
      ContentValues initialValues = new ContentValues();
      initialValues.put(key, value);
      insert(table, initialValues);
	}

	@Override
	public final void insert(String table, String key, double value) 
	{
      ContentValues initialValues = new ContentValues();
      initialValues.put(key, value);
      insert(table, initialValues);
	}

    @Override
    public final long insertOrUpdate(String table, ContentValues values) {
        return insertOrUpdate(table, values, ID_COLUMN_NAME);
    }

    @Override
    public final long insertOrUpdate(String table, ContentValues values, String idColumnName) {
        return insertOrUpdate(table, values, idColumnName, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public final long insertOrUpdate(String table, ContentValues values, String idColumnName, int conflictAlgorithm) {
        // ContentValues keys are plain strings, so the id must be put under "[_id]" with the
        // brackets; a value put under "_id" is not found and the method throws. The brackets still
        // name the _id column, since SQLite reads [name] as a quoted identifier.
        String contentValueId = values.getAsString("[" + idColumnName + "]");
        LOG.INSTANCE.d("-insertOrUpdate(): contentValueId=" + contentValueId);
        if (contentValueId == null) {
            throw new RuntimeException("[" + idColumnName + "] is missing from the ContentValues.");
        }

        // This only checks that the id is present. conflictAlgorithm alone decides what happens
        // when that id already exists: CONFLICT_REPLACE (the default) replaces the row.
        long insertId = getDatabase().insert(table, conflictAlgorithm, values);

        LOG.INSTANCE.d("-insertOrUpdate(): done table:" + table + " replace=" + contentValueId + " returned id=" + insertId);
        return insertId;
    }

    @Override
    public ResultSet rawQueryWithResultSet(String sql) {
        return null;
    }

    @Override
    public void waitForDatabaseReady() {
	}

    @Override
    public final Cursor query(boolean isDistinct, String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit) {
        SupportSQLiteQueryBuilder bc = SupportSQLiteQueryBuilder.builder(tableName)
                .columns(columns)
                .selection(selection, selectionArgs)
                .groupBy(groupBy)
                .having(having)
                .orderBy(sortOrder)
                .limit(limit);
        // Applied before create(), so the SQL becomes SELECT DISTINCT. Null groupBy, having,
        // sortOrder and limit leave their clauses out; the builder rejects a having without a
        // groupBy.
        if(isDistinct) bc.distinct();

        SupportSQLiteQuery query = bc.create();
        return getDatabase().query(query);
	}

	@Override
	public final Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit) {
        SupportSQLiteQuery query = SupportSQLiteQueryBuilder.builder(tableName)
                .columns(columns)
                .selection(selection, selectionArgs)
                .groupBy(groupBy)
                .having(having)
                .orderBy(sortOrder)
                .limit(limit)
        .create();
        return getDatabase().query(query);
    }
	
	@Override
	public final Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder) {
        SupportSQLiteQuery query = SupportSQLiteQueryBuilder.builder(tableName)
                .columns(columns)
                .selection(selection, selectionArgs)
                .groupBy(groupBy)
                .having(having)
                .orderBy(sortOrder)
                .create();
        return getDatabase().query(query);
	}
	
	@Override
	public final Cursor query(String tableName, String[] columns) {
		// selection is null and the varargs array is empty, so no WHERE clause is built and every
		// row is returned.
		return query(tableName, columns, null);
	}
	@Override
	public final Cursor query(String tableName, String[] columns, String selection, String ... selectionArgs) {
		SupportSQLiteQuery query = SupportSQLiteQueryBuilder.builder(tableName)
				.columns(columns)
				.selection(selection, selectionArgs)
				.create();
        return getDatabase().query(query);
	}

	@Override
	public final void beginTransaction() {
        // Changes commit only if setTransactionSuccessful is called before endTransaction;
        // otherwise endTransaction rolls them back.
        getDatabase().beginTransaction();
	}

	@Override
	public final void endTransaction() {
        // The inTransaction() guard turns a call without an open transaction into a no-op instead
        // of an IllegalStateException from the database.
        if (getDatabase().inTransaction()) {
            getDatabase().endTransaction();
        }
	}

	@Override
	public final void setTransactionSuccessful() {
        if (getDatabase().inTransaction()) {
            getDatabase().setTransactionSuccessful();
        }
	}

	@Override
	public String getDatabaseName() {
		// Recomputed from the current app domain ID on every call; the constructor used this value
		// to name the Room file, so the two agree only while the ID is unchanged.
		return dbName + AppDomain.getAppDomainID();
	}

	@Override
	public void deleteDatabase() {
		List<String> tableNames = new ArrayList<>();
		// Empties every table but keeps the schema and the file. Names are collected and the
		// cursor closed before any delete runs. sqlite_sequence is listed too, so AUTOINCREMENT
		// counters restart, and only the main database's tables are listed, so attached databases
		// are untouched.
		Cursor tables = getDatabase().query("SELECT name FROM sqlite_master WHERE type='table'", null);

		while (tables.moveToNext())
		{
			String tableName = tables.getString(Math.max(tables.getColumnIndex("name"),0));
			// android_metadata holds the database locale and room_master_table holds Room's
			// identity hash; both are kept.
			if (tableName.equals("android_metadata") || tableName.equals("room_master_table")) continue;
			
			tableNames.add(tableName);
		}
		tables.close();
		
		for (String tableName : tableNames)
		{
            getDatabase().delete(tableName, null, (String[]) null);
		}
	}


    @Override
    public final void holdOpen() {

    }
    @Override
    public final void lock() {
    }

    @Override
    public final void unlock() {
    }

    @Override
    public final void finishHoldOpen() { }
}
