/*
 * Syncs content into a main and a temporary local database, both chosen by setupDatabases from
 * DatabaseManager. getMaxRevNumber reads a table's highest revision from the main database, while
 * updateMaxRevisionNumber and handleOldEvents write to the temporary one. Each access sits between
 * lock() and unlock(), with unlock in a finally block so it also runs on early return and on a
 * caught exception.
 */
package com.zenvevia.amp.lib.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;

public class ContentSyncer extends AbstractContentSyncer {

    @Override
    public void handleOldEvents(int oldEventsToCache) {
        // The hide_old_events flag matters only when oldEventsToCache is 0: true deletes every
        // event that ended before today's start, false skips deletion.
        boolean deleteOldEvents = LibraryApplication.context.getResources().getBoolean(
                R.bool.hide_old_events);

        DatabaseService dbTemp = getDatabaseTemp();
        try {
            dbTemp.lock();

            LOG.INSTANCE.d("handleOldEvents oldEventsToCache=" + oldEventsToCache);

            // -1 means a default of 730 days back; the early return for 0 still passes through the
            // finally block, so the lock is released.
            if (oldEventsToCache == -1) {
                oldEventsToCache = 730;
            } else if ((oldEventsToCache == 0) && (!deleteOldEvents)) {
                return;
            }

            final Calendar now = new GregorianCalendar();
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            // Hours, minutes and seconds are zeroed first, so with 730 the cutoff is 730 days
            // before today at 00:00:00, and with 0 it is today at 00:00:00.
            now.add(Calendar.DAY_OF_YEAR, (-1) * oldEventsToCache);
            // Takes 13 characters from the seventh position of EndTimeWithOffsetDateTime, casts
            // them to an integer and deletes rows below the cutoff in milliseconds.
            int deletedEvents = dbTemp.delete("Event",
                    "CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER) < ?",
                    Long.toString(now.getTimeInMillis()));

            LOG.INSTANCE.d("handleOldEvents Time in millis is " + now.getTimeInMillis() + "---deletedEvents=" + deletedEvents);

        } catch (NoClassDefFoundError e) {
            LOG.INSTANCE.e("Class not defined", e);
        } finally {
            dbTemp.unlock();
        }
    }

    @Inject
    public ContentSyncer() throws SQLException {
        // A resource value of 0 leaves the base class's page size as it is.
        final int numItems = LibraryApplication.context.getResources()
                .getInteger(R.integer.num_items_per_page);
        if (numItems != 0) {
            setNumItems(numItems);
        }
    }

    @Override
    public void setupDatabases() {
        setDatabaseMain(DatabaseManager.getMainDatabase());
        setDatabaseTemp(DatabaseManager.getMainTempDatabase());
    }

    @Override
    public int getMaxRevNumber(String revFieldName, String table, int fromType) {
        int maxRevNumber = 0;
        // Returns 0 when either name is null or when the query raises a SQLiteException.
        if ((revFieldName != null) && (table != null)) {
            DatabaseService database = getDatabaseMain();
            try {

                database.lock();

                String query = "SELECT MAX(" + table + "." + revFieldName + ") AS MaxRevNum FROM "
                        + table;
                StringBuilder sb = new StringBuilder(query);
                final String join = " INNER JOIN Item ON "
                        + "Item._id="
                        + table
                        + (("ItemSubitem".equalsIgnoreCase(table)) ? ".ChildId"
                        : ".ItemID");
                final String whereEvent = " WHERE Item.ItemType"
                        + ((fromType == 2) ? "" : "!") + "='event'";

                // fromType 0 takes the maximum over the whole table; 2 keeps only rows whose Item
                // is an event, and any other value keeps non-events. For example, table
                // ItemSubitem with fromType 2 gives SELECT MAX(ItemSubitem.rev) AS MaxRevNum FROM
                // ItemSubitem INNER JOIN Item ON Item._id=ItemSubitem.ChildId WHERE
                // Item.ItemType='event'.
                if (fromType != 0) {
                    // The Item table already has ItemType, so it is filtered without joining
                    // itself.
                    if (!"Item".equalsIgnoreCase(table)) {
                        sb.append(join);
                    }
                    sb.append(whereEvent);
                }

                final Cursor c = database.rawQuery(sb.toString());
                // MAX yields a single row, so the loop reads one value.
                while (c.moveToNext()) {
                    maxRevNumber = c.getInt(c.getColumnIndex("MaxRevNum"));
                }
                c.close();

            } catch (SQLiteException e) {
                LOG.INSTANCE.e("getMaxRevNumber", e);
            } finally {
                database.unlock();
            }
        }
        return maxRevNumber;
    }

    @Override
    public void updateMaxRevisionNumber(String tableName, int maxRevisionNumber) {
        ContentValues values = new ContentValues();
        // The name is lowercased, matching the lowercased keys
        // LoadingService.getMaxRevisionsFromDb builds when it reads MaxRevisionNumbers.
        values.put("[" + "TableName" + "]", tableName.toLowerCase());
        values.put("[" + "MaxRevision" + "]", maxRevisionNumber);

        DatabaseService db = getDatabaseTemp();

        try {
            db.lock();

            // TableName is passed as the column that identifies the row to update.
            db.insertOrUpdate("MaxRevisionNumbers", values, "TableName");

        } catch (SQLiteException e) {
            LOG.INSTANCE.e("updateMaxRevisionNumber", e);
        } finally {
            db.unlock();
        }
    }


    @Override
    public void syncUserData(String userDataBaseUrl) {
    }
}
