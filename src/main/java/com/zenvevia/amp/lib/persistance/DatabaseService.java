/*
 * Declares the database operations a DatabaseService offers: raw SQL, cursor queries, inserts,
 * updates and deletes, transactions, attaching other database files, and lookups of app-domain
 * settings and per-item extra properties. DatabaseServiceImpl in this package implements it over a
 * Room database. A caller drives transactions in the order beginTransaction,
 * setTransactionSuccessful, endTransaction.
 */
package com.zenvevia.amp.lib.persistance;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.sql.ResultSet;
import java.util.Map;

public interface DatabaseService {

    /**
     * Default id column for insertOrUpdate(table, values); DatabaseServiceImpl looks it up in the
     * ContentValues under the bracketed key "[_id]", not "_id".
     */
    String ID_COLUMN_NAME = "_id";

    /**
     * DatabaseServiceImpl resolves the name to a file in its own database directory and uses the
     * same name as the schema alias, so attached tables are read as name.table.
     */
    void attachDatabase(String otherDatabaseName);
    void attachDatabase(DatabaseService otherDatabase);
    void detachDatabase(String otherDatabaseName);
    void detachDatabase(DatabaseService otherDatabase);

    void execSQL(String sql);
    Cursor query(boolean isDistinct, String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit);
    Cursor query(String tableName, String[] columns);
    Cursor query(String tableName, String[] columns, String selection, String ... selectionArgs);
    Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);
    Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);
    Cursor rawQuery(String sql);

    Cursor rawQuery(String sql, String ... args);
    void beginTransaction();
    void endTransaction();
    void setTransactionSuccessful();
    String getDatabaseName();
    void deleteDatabase();
    void waitForDatabaseReady();
    ResultSet rawQueryWithResultSet(String sql);
    long insert(String table, ContentValues initialValues);
    void insert(String tableName, String key, String value);
    void insert(String tableName, String key, int value);
    void insert(String tableName, String key, double value);
    long insertOrUpdate(String table, ContentValues values);
    long insertOrUpdate(String table, ContentValues values, String replaceKeyName);
    /**
     * conflictAlgorithm takes one of the SQLiteDatabase CONFLICT_ constants; in
     * DatabaseServiceImpl the shorter overloads pass CONFLICT_REPLACE.
     */
    long insertOrUpdate(String table, ContentValues values, String idColumnName, int conflictAlgorithm);

    long replace(String table, ContentValues initialValues);
    String getAppDomainSetting(String string);
    Map<String, String> getAppDomainSettings();
    String getItemExtraProperty(int itemId, String propertyName, String defaultValue);
    String getItemExtraProperty(int itemId, String propertyName);
    void lock();
    void unlock();
    Map<String, String> getItemExtraProperties(int itemId);
    int update(String table, ContentValues values, String whereClause);
    int update(String table, ContentValues values, String whereClause, String ... whereArgs);
    int deleteAll(String tableName);
    void holdOpen();
    void finishHoldOpen();
    int delete(String table, String whereClause);
    int delete(String table, String whereClause, String ... whereArgs);
    SupportSQLiteDatabase getDatabase();
}
