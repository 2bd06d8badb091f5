/*
 * Caches one DatabaseService for a given name prefix, SQL version and user/main flag, and opens it
 * on first use. Main (non-user) databases are rebuilt when the current app domain id differs from
 * the static DatabaseServiceImpl.lastDomainStarted, which all holders and DatabaseManager share.
 * The file name is the prefix plus the db_name string resource, chosen either from English
 * resources or by resource lookup.
 */
package com.zenvevia.amp.lib.persistance;

import android.content.res.Resources;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseHolder {

	private String databasePrefix;
	private int sqlVersion;
	private boolean isUserDatabase;
	private DatabaseService database;
	/**
	 * Has a count of one and is released by the first createDatabase. Later calls leave it at
	 * zero.
	 */
	private CountDownLatch databaseReadyLatch = new CountDownLatch(1);

	public DatabaseHolder(String databasePrefix, int sqlVersion,
			boolean isUserDatabase) {
		super();
		this.databasePrefix = databasePrefix;
		this.sqlVersion = sqlVersion;
		this.isUserDatabase = isUserDatabase;
	}
	
	/**
	 * With multiDomain, getDatabase runs the domain check, and an IOException is logged and
	 * returns null. Otherwise the private overload runs, which throws a RuntimeException on
	 * failure.
	 */
	public synchronized DatabaseService getDatabaseInstance(boolean multiDomain) {
		if(multiDomain)
		{
			try {
				DatabaseService databaseService = getDatabase();
				return databaseService;
			} catch (IOException e) {
				LOG.INSTANCE.e(e.getMessage(),e);
			}
		}
		else
		{
			return getDatabaseInstance();
		}
		return null;
	}
	
	public DatabaseService getDatabaseService() {
		return this.database;
	}
	
	/**
	 * Like getDBName but with the current domain id appended, so prefix "user_", db_name "amp" and
	 * domain "7" give "user_amp7". A non-numeric app_domain_id resource throws
	 * NumberFormatException.
	 */
	public String getFullDBName() {
		Resources res = LibraryApplication.context.getResources();
		String appDomainId = res.getString(R.string.app_domain_id);
		String appdomainid = AppDomain.getAppDomainID();
		String dbName;
		if (Integer.parseInt(appDomainId) == 0) {
			dbName = databasePrefix + Utils.getStringFromEnglishRes(R.string.db_name) + appdomainid;
			LOG.INSTANCE.d("Holder getDBName: "+dbName);
			return dbName;
		} else {
			int db_name = AppDomain.getResID(LibraryApplication.context, "db_name");
			dbName = databasePrefix + LibraryApplication.context.getResources().getString(db_name) + appdomainid;
			LOG.INSTANCE.d("Holder getDBName: "+dbName);
			return dbName;
		}
	}
	
	/**
	 * This name, without any domain suffix, is the one createDatabase opens.
	 */
	public String getDBName() {
		Resources res = LibraryApplication.context.getResources();
		String appDomainId = res.getString(R.string.app_domain_id);
		String dbName;
		if (Integer.parseInt(appDomainId) == 0) {
			dbName = databasePrefix + Utils.getStringFromEnglishRes(R.string.db_name);
			LOG.INSTANCE.d("Holder getDBName: "+dbName);
			return dbName;
		} else {
			int db_name = AppDomain.getResID(LibraryApplication.context, "db_name");
			dbName = databasePrefix + LibraryApplication.context.getResources().getString(db_name);
			LOG.INSTANCE.d("Holder getDBName: "+dbName);
			return dbName;
		}
	}
	
	/**
	 * Once a database exists it is returned without any domain check.
	 */
	private synchronized DatabaseService getDatabaseInstance() {
		if (database == null) {
			try
			{
				return getDatabase();
			}
			catch(IOException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Database has not been initialized");
			}
		}
		return database;
	}
	
	public synchronized DatabaseService getDatabase() throws IOException {
		Integer newAppDomainId = Integer.valueOf(AppDomain.getAppDomainID());
		
		// User databases skip the domain check. If lastDomainStarted is null, no rebuild is
		// triggered. The Integer is unboxed, so ids are compared by value.
		if (!this.isUserDatabase
				&& (DatabaseServiceImpl.lastDomainStarted != null)
				&& (newAppDomainId != DatabaseServiceImpl.lastDomainStarted
						.get())) {
			// Records the new domain before opening, so the next call with the same domain reuses
			// the cache.
			DatabaseServiceImpl.lastDomainStarted = new AtomicInteger(newAppDomainId);
			return createDatabase();
		} else if (database != null)
			return database;

		return createDatabase();
	}


	public synchronized DatabaseService createDatabase() throws IOException {
		// Replaces the held reference, so getDatabaseService returns this new instance from then
		// on.
		database = new DatabaseServiceImpl(
				LibraryApplication.context, getDBName(), sqlVersion,
				isUserDatabase);
		databaseReadyLatch.countDown();
		return database;
	}
}
