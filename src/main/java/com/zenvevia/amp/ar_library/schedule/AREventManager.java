/*
 * Loads events whose start falls in a time window computed from the current time, using the
 * inherited EventManager helpers for the bounds. One raw SQL join of Event, Location and Item runs
 * on the main database, and parseEvent turns each row into an Event. The database lock is held for
 * the whole query and cursor walk.
 */
package com.zenvevia.amp.ar_library.schedule;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.schedule.EventManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AREventManager extends EventManager{
    public AREventManager(Context app) {
        super(app);
    }

    public List<Event> getLocationsFromItemWithEvents(){
        // Get the calculated start and end times for queries
        long startOfDayUTC = calculateStart(false, Calendar.getInstance()); // gets the start time
        // The end bound is derived from the start bound, so the whole window moves with
        // calculateStart's result.
        long endOfDayUTC = calculateEnd(startOfDayUTC, 1); // gets the end time
        List<Event> returnList = new ArrayList<Event>();
        Log.d(TAG, "start getLocationsFromItemWithEvents");
        // Characters 7 through 19 of the DateTime text are cast to integers so they compare as
        // numbers, and BETWEEN includes both bounds. Both JOINs are inner joins, so an event with
        // no matching Location or Item row is dropped, as is one whose Item has a null Name. Rows
        // come back ordered by location name, and the trailing * adds every column of the joined
        // tables after the named ones.
        String query =
                "SELECT " +
                        "CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER)," +
                        "Event.StartTimeWithOffsetOffsetMinutes, " +
                        "CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER)," +
                        "Event.EndTimeWithOffsetOffsetMinutes, " +
                        "Event._id as EventId, " +
                        "Event.LocationIds as LocationId, " +
                        "Location._id as RealLocationId, " +
                        "Location.Name as LocationName," +
                        "Item.ItemType, " +
                        "Event._id as EventId," +
                        "Event.ItemId as ItemId," +
                        "* " +
                        "FROM " +
                        "Event" +
                        " JOIN " +
                            "Location" +
                            " on LocationId = Location.ItemId " +
                        "JOIN " +
                            "Item" +
                            " on Item._id = Event.ItemId " +
                        "WHERE " +
                        // where items cannot be null
                        "Item.Name NOT NULL AND " +
                        "CAST(substr(" +
                        "Event.StartTimeWithOffsetDateTime" +
                        ", 7, 13) as INTEGER) " +
                        " " +
                        "BETWEEN " +
                        startOfDayUTC +
                        " " +
                        "AND " +
                        endOfDayUTC +
                        " " +
                        "ORDER BY " +
                        "Location.Name";
        Log.d(TAG, "Query:" + query);
        DatabaseService db = DatabaseManager.getMainDatabase();
        try{
            // The lock is taken before rawQuery and released in the outer finally, so it is
            // released even if the query or parseEvent throws.
            db.lock();
            Cursor c = db.rawQuery(query);
            try{
                while(c.moveToNext()){
                    returnList.add(parseEvent(c));
                }
            }finally {
                // The cursor is closed before the outer finally unlocks, so no open cursor
                // outlives the lock.
                c.close();
            }
        }finally {
            db.unlock();
        }
        // When no rows match, the result is an empty list, not null.
        return returnList;
    }


}
