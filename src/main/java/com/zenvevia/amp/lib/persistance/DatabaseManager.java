/*
 * Keeps four static DatabaseHolder slots (main, user, and a temp copy of each) and returns their
 * DatabaseService. A slot is dropped when the current app domain id differs from the one last
 * stored in private launch preferences. The prefixes "", "user_", "temp_" and "temp_user_" keep
 * the database files apart. Schema versions come from integer properties in the raw sql resource.
 * getDatabase and getDatabaseTemp offer another path that bypasses the preferences check.
 * migrateData copies temp main into main by attaching it, pruning rows the temp copy lacks and
 * then upserting every temp row under a lock.
 */
package com.zenvevia.amp.lib.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

	/**
	 * Names the preferences file whose keys below record the domain id last seen by each cached
	 * slot.
	 */
	public static final String LAUNCH_PREFS = "LAUNCH_PREFS";
	public static final String PREFS_APP_DOMAIN_ID_USER = "PREFS_APP_DOMAIN_ID_USER";
	public static final String PREFS_APP_DOMAIN_ID_MAIN = "PREFS_APP_DOMAIN_ID_MAIN";
	public static final String PREFS_APP_DOMAIN_ID_MAIN_TEMP = "PREFS_APP_DOMAIN_ID_MAIN_TEMP";

	private static DatabaseHolder userDatabase;
	private static DatabaseHolder mainDatabase;
	private static DatabaseHolder userTempDatabase;
	private static DatabaseHolder mainTempDatabase;

	private static final String USER_DATABASE_PREFIX = "user_";
	/**
	 * Combined with the user prefix as "temp_user_" for the user temp database.
	 */
	private static final String TEMP_DATABASE_PREFIX = "temp_";

	public static final String SQL_USER_VERSION_PROPERTY = "sql.user.version";
	public static final String SQL_VERSION_PROPERTY = "sql.version";

	public static DatabaseService getUserDatabase() {
		String appDomainId = AppDomain.getAppDomainID();

		SharedPreferences launchPrefs = LibraryApplication.context
				.getSharedPreferences(LAUNCH_PREFS, Context.MODE_PRIVATE);
		String appDomainIdFromPrefs = launchPrefs.getString(
				PREFS_APP_DOMAIN_ID_USER, null);

		LOG.INSTANCE.d("getUserDatabase appDomainId=" + appDomainId
				+ "--appDomainIdFromPrefs=" + appDomainIdFromPrefs);

		// A missing stored id or a different one (compared ignoring case) drops the holder and
		// stores the new id synchronously with commit. For example, stored "3" with current "5"
		// rebuilds the holder and stores "5".
		if (Utils.isNullOrEmpty(appDomainIdFromPrefs)
				|| !appDomainId.equalsIgnoreCase(appDomainIdFromPrefs)) {
			userDatabase = null;
			launchPrefs.edit()
					.putString(PREFS_APP_DOMAIN_ID_USER, appDomainId).commit();
		}

		if (userDatabase == null) {
			userDatabase = new DatabaseHolder(USER_DATABASE_PREFIX,
					getSqlProperty(R.raw.sql, SQL_USER_VERSION_PROPERTY), true);
		}

		return userDatabase.getDatabaseInstance(isMultiDomain());

	}

	public static DatabaseService getMainDatabase() {

		String appDomainId = AppDomain.getAppDomainID();

		SharedPreferences launchPrefs = LibraryApplication.context
				.getSharedPreferences(LAUNCH_PREFS, Context.MODE_PRIVATE);
		String appDomainIdFromPrefs = launchPrefs.getString(
				PREFS_APP_DOMAIN_ID_MAIN, null);

		LOG.INSTANCE.d("getMainDatabase appDomainId=" + appDomainId
				+ "--appDomainIdFromPrefs=" + appDomainIdFromPrefs);

		if (Utils.isNullOrEmpty(appDomainIdFromPrefs)
				|| !appDomainId.equalsIgnoreCase(appDomainIdFromPrefs)) {
			mainDatabase = null;
			launchPrefs.edit().putString(PREFS_APP_DOMAIN_ID_MAIN, appDomainId)
					.apply();
		}

		if (mainDatabase == null) {
			mainDatabase = new DatabaseHolder("",
					getSqlProperty(R.raw.sql, SQL_VERSION_PROPERTY), false);
		}

		return mainDatabase.getDatabaseInstance(isMultiDomain());
	}

	public static DatabaseService getUserTempDatabase() {

		// Builds a new holder on every call, with no preferences check, so each call opens a fresh
		// DatabaseService and replaces the previous holder.
		userTempDatabase = new DatabaseHolder(TEMP_DATABASE_PREFIX
				+ USER_DATABASE_PREFIX, getSqlProperty(R.raw.sql,
				SQL_USER_VERSION_PROPERTY), true);
		return userTempDatabase.getDatabaseInstance(isMultiDomain());
	}

	public static DatabaseService getMainTempDatabase() {
		String appDomainId = AppDomain.getAppDomainID();

		SharedPreferences launchPrefs = LibraryApplication.context
				.getSharedPreferences(LAUNCH_PREFS, Context.MODE_PRIVATE);
		String appDomainIdFromPrefs = launchPrefs.getString(
				PREFS_APP_DOMAIN_ID_MAIN_TEMP, null);

		LOG.INSTANCE.d("getMainTempDatabase appDomainId=" + appDomainId
				+ "--appDomainIdFromPrefs=" + appDomainIdFromPrefs);

		if (Utils.isNullOrEmpty(appDomainIdFromPrefs)
				|| !appDomainId.equalsIgnoreCase(appDomainIdFromPrefs)) {
			mainTempDatabase = null;
			launchPrefs.edit()
					.putString(PREFS_APP_DOMAIN_ID_MAIN_TEMP, appDomainId)
					.commit();
		}

		if (mainTempDatabase == null) {
			mainTempDatabase = new DatabaseHolder(TEMP_DATABASE_PREFIX,
					getSqlProperty(R.raw.sql, SQL_VERSION_PROPERTY), false);
		}

		return mainTempDatabase.getDatabaseInstance(isMultiDomain());
	}

	/**
	 * Main path: a domain change rebuilds the database, and otherwise an existing service is
	 * reused. User path: an existing service is reused only when its holder's getDBName equals
	 * getUserDbName(), and otherwise the user database is created again.
	 */
	public static synchronized DatabaseService getDatabase(boolean isUser)
			throws IOException {
		Integer newAppDomainId = Integer.valueOf(AppDomain.getAppDomainID());

		if (!isUser && (DatabaseServiceImpl.lastDomainStarted != null)
				&& newAppDomainId != DatabaseServiceImpl.lastDomainStarted
						.get()) {
			DatabaseServiceImpl.lastDomainStarted = new AtomicInteger(newAppDomainId);
			return createMainDatabase();
		} else if (isUser) {
			if ((userDatabase != null)
					&& (userDatabase.getDatabaseService() != null) && userDatabase.getDBName().equals(getUserDbName()))
				return userDatabase.getDatabaseService();
			return createUserDatabase();
		} else if ((mainDatabase != null) && (mainDatabase.getDatabaseService() != null))
			return mainDatabase.getDatabaseService();

		return createMainDatabase();
	}

	/**
	 * Mirrors getDatabase for the temp slots, comparing the user temp holder's name against
	 * getUserTempDbName().
	 */
	public static synchronized DatabaseService getDatabaseTemp(boolean isUser)
			throws IOException {
		Integer newAppDomainId = Integer.valueOf(AppDomain.getAppDomainID());

		if (!isUser && (DatabaseServiceImpl.lastDomainStarted != null)
				&& newAppDomainId != DatabaseServiceImpl.lastDomainStarted
						.get()) {
			DatabaseServiceImpl.lastDomainStarted = new AtomicInteger(newAppDomainId);
			return createMainTempDatabase();
		} else if (isUser) {
			
			if ((userTempDatabase != null)
					&& (userTempDatabase.getDatabaseService() != null) && userTempDatabase.getDBName().equals(getUserTempDbName()))
				return userTempDatabase.getDatabaseService();
			return createUserTempDatabase();
		} else if ((mainTempDatabase != null)
				&& (mainTempDatabase.getDatabaseService() != null))
			return mainTempDatabase.getDatabaseService();

		return createMainTempDatabase();
	}

	/**
	 * Appends the current domain id to db_name, so db_name "amp" with domain "7" gives "amp7". The
	 * app_domain_id resource must parse as an integer.
	 */
	public static String getDBName() {
		Resources res = LibraryApplication.context.getResources();
		String appDomainId = res.getString(R.string.app_domain_id);
		String appdomainid = AppDomain.getAppDomainID();
		String dbName;
		if (Integer.parseInt(appDomainId) == 0) {
			dbName = Utils.getStringFromEnglishRes(R.string.db_name)
					+ appdomainid;
			return dbName;
		} else {
			int db_name = AppDomain.getResID(LibraryApplication.context,
					"db_name");
			dbName = LibraryApplication.context.getResources().getString(
					db_name)
					+ appdomainid;
			return dbName;
		}
	}

	public static String getUserDbName() {
		return USER_DATABASE_PREFIX + getDBName();
	}

	public static String getUserTempDbName() {
		return TEMP_DATABASE_PREFIX + USER_DATABASE_PREFIX + getDBName();
	}

	/**
	 * Reuses an existing holder, but always opens a new DatabaseService through createDatabase.
	 * The three create methods below work the same way.
	 */
	private static synchronized DatabaseService createUserDatabase()
			throws IOException {
		if (userDatabase == null) {
			userDatabase = new DatabaseHolder(USER_DATABASE_PREFIX,
					getSqlProperty(R.raw.sql, SQL_USER_VERSION_PROPERTY), true);
		}
		return userDatabase.createDatabase();
	}

	private static synchronized DatabaseService createMainDatabase()
			throws IOException {
		if (mainDatabase == null) {
			mainDatabase = new DatabaseHolder("", getSqlProperty(R.raw.sql,
					SQL_VERSION_PROPERTY), false);
		}
		return mainDatabase.createDatabase();
	}

	private static synchronized DatabaseService createUserTempDatabase()
			throws IOException {
		if (userTempDatabase == null) {
			userTempDatabase = new DatabaseHolder(TEMP_DATABASE_PREFIX
					+ USER_DATABASE_PREFIX, getSqlProperty(R.raw.sql,
					SQL_USER_VERSION_PROPERTY), true);
		}
		return userTempDatabase.createDatabase();
	}

	private static synchronized DatabaseService createMainTempDatabase()
			throws IOException {
		if (mainTempDatabase == null) {
			mainTempDatabase = new DatabaseHolder(TEMP_DATABASE_PREFIX,
					getSqlProperty(R.raw.sql, SQL_VERSION_PROPERTY), false);
		}
		return mainTempDatabase.createDatabase();
	}

	/**
	 * The has_multiple_domains resource decides whether holders take the domain-checking path.
	 */
	private static boolean isMultiDomain() {
		return LibraryApplication.context.getResources().getBoolean(
				R.bool.has_multiple_domains);
	}

	/**
	 * mainDatabase must already be set, for example by getMainDatabase, because it is dereferenced
	 * directly. The method returns true only if every table was merged.
	 */
	public static boolean migrateData() throws IOException {

		boolean successful = false;
		Cursor cursor = null;
		try {
			// Locks main, then attaches the temp main database so its tables can be read through
			// the database name returned by getDatabaseName.
			mainDatabase.getDatabase().lock();
			mainDatabase.getDatabaseService().attachDatabase(
					getMainTempDatabase());

			List<String> tables = new ArrayList<String>();
			// Lists every table in the main database's sqlite_master.
			cursor = mainDatabase.getDatabase()
					.rawQuery(
							"Select name from sqlite_master WHERE type='table'");
			String useDB = getMainTempDatabase().getDatabaseName();
			LOG.INSTANCE.d("migrateData useDB=" + useDB);
			while (cursor.moveToNext()) {
				String tableName = cursor.getString(cursor
						.getColumnIndex("name"));
				LOG.INSTANCE.d("migrateData tableName=" + tableName);
				tables.add(tableName);
				// The cart table is keyed by ID and every other table by _id. Rows missing from
				// the temp copy are deleted. The sqlite_sequence, android_metadata and
				// room_master_table tables are not pruned, but they are still upserted below.
				if (tableName.equalsIgnoreCase("cart")) {

					mainDatabase.getDatabase().execSQL(
							"DELETE FROM " + tableName + " WHERE ID"
									+ " NOT IN (SELECT ID FROM " + useDB + "."
									+ tableName + ")");
				} else if (!tableName.equalsIgnoreCase("sqlite_sequence") && !tableName.equalsIgnoreCase("android_metadata")
						&& !tableName.equalsIgnoreCase("room_master_table")) {
					mainDatabase.getDatabase().execSQL(
							"DELETE FROM " + tableName + " WHERE _id"
									+ " NOT IN (SELECT _id FROM " + useDB + "."
									+ tableName + ")");
				}
				// SELECT * needs the same column order in both databases. Rows with matching keys
				// are replaced and new ones added.
				mainDatabase.getDatabase().execSQL(
						"INSERT OR REPLACE INTO " + tableName
								+ " SELECT * FROM " + useDB + "." + tableName);
			}

			mainDatabase.getDatabase().detachDatabase(getMainTempDatabase());

			successful = true;
		} catch (Exception e) {
			e.printStackTrace();
			// Detaches on failure too and returns false. The exception is printed, not rethrown.
			mainDatabase.getDatabase().detachDatabase(getMainTempDatabase());

			successful = false;
		} finally {

			try {
				// Unlock runs whether or not the merge succeeded, and any error from it is only
				// printed. The cursor is closed after that.
				mainDatabase.getDatabase().unlock();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (cursor != null) {
				cursor.close();
			}
		}

		return successful;
	}

	/**
	 * Reads an integer property from the given raw properties resource.
	 * 
	 * @param propertyName
	 *            - Name of property to get
	 * @return int - Property value, or 0 if it cannot be read or parsed
	 */
	public static int getSqlProperty(int Rid, String propertyName) {
		Resources resources = LibraryApplication.context.getResources();
		String signature;
		InputStream inputStream = null;
		try {
			inputStream = resources.openRawResource(Rid);
			Properties properties = new Properties();
			properties.load(inputStream);
			signature = properties.getProperty(propertyName);
			// A resource line such as sql.version=12 yields 12. A missing property makes
			// parseInt(null) throw NumberFormatException, which is logged, and 0 is returned.
			int sqlVersion = Integer.parseInt(signature);
			return sqlVersion;
		} catch (NumberFormatException e) {
			LOG.INSTANCE.e(e.getMessage(),e);
		} catch (IOException e) {
			LOG.INSTANCE.e(e.getMessage(),e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					LOG.INSTANCE.e(e.getMessage(),e);
				}
			}
		}
		return 0;

	}
}
