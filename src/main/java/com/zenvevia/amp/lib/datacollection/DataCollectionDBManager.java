/*
 * Keeps at most one unsent form in a user database table and reads it back. Saving wipes the table
 * and inserts a single row with formId, count and up to eight fieldN/valN columns. Reading takes
 * the newest row and rebuilds paired lists, or returns null on an empty table. Each of the three
 * methods takes the database lock and releases it in finally.
 */
package com.zenvevia.amp.lib.datacollection;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;

import java.util.ArrayList;
import java.util.List;

/**
 * The user database table DataCollectionTable keeps one form's values that could not be sent,
 * as up to eight fieldN/valN pairs.
 */
public class DataCollectionDBManager {

    private static final String TABLE = "DataCollectionTable";
    /**
     * Bound on stored pairs, applied both when writing and when reading, so no column past
     * field7/val7 is ever used.
     */
    private static final int MAX_PAIRS = 8;

    /** The cached values of one form, fields.get(i) paired with values.get(i). */
    public static class DataCollectionCache {
        public List<String> fields = new ArrayList<String>();
        public List<String> values = new ArrayList<String>();
        public int formId;
    }

    public static void deleteDataCollectionCacheTable() {
        DatabaseService db = DatabaseManager.getUserDatabase();
        try {
            db.lock();
            db.deleteAll(TABLE);
        } finally {
            db.unlock();
        }
    }

    /** Replaces the cached form with these values (the first eight). */
    public static void saveValuesToDataCollectionTable(int formId, List<DataCollectionForm.SubmitObjectTO> formValues) {
        ContentValues row = new ContentValues();
        row.put("formId", formId);
        // For example, ten form values give count 8: field0 to field7 are written, and the last
        // two values are dropped.
        int count = Math.min(formValues.size(), MAX_PAIRS);
        row.put("count", count);
        for (int i = 0; i < count; i++) {
            row.put("field" + i, formValues.get(i).key);
            row.put("val" + i, formValues.get(i).value);
        }
        DatabaseService db = DatabaseManager.getUserDatabase();
        try {
            db.lock();
            // Deleting before inserting, under the same lock, leaves a single row, so a new save
            // replaces the earlier form instead of adding to it.
            db.deleteAll(TABLE);
            db.insert(TABLE, row);
        } finally {
            db.unlock();
        }
    }

    /** The cached form, or null when nothing is cached. */
    public static DataCollectionCache getValuesFromDataCollectionTable() {
        DatabaseService db = DatabaseManager.getUserDatabase();
        DataCollectionCache cache = null;
        try {
            db.lock();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE + " ORDER BY _id DESC LIMIT 1");
            if (cursor.moveToFirst()) {
                cache = new DataCollectionCache();
                cache.formId = cursor.getInt(cursor.getColumnIndex("formId"));
                // Capped again so a stored count above eight never asks for a field8 column.
                int count = Math.min(cursor.getInt(cursor.getColumnIndex("count")), MAX_PAIRS);
                for (int i = 0; i < count; i++) {
                    String field = cursor.getString(cursor.getColumnIndex("field" + i));
                    // A null field is skipped together with its value, keeping fields and values
                    // index-aligned; count 3 with field1 null yields fields [field0, field2].
                    if (field != null) {
                        cache.fields.add(field);
                        cache.values.add(cursor.getString(cursor.getColumnIndex("val" + i)));
                    }
                }
            }
            cursor.close();
        } finally {
            db.unlock();
        }
        return cache;
    }
}
