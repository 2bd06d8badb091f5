/*
 * Static queries on the main database for the social tour: the stops under a parent item, a single
 * stop, and the image media linked to a stop, plus an in-memory filter that drops events that have
 * already started. Each query locks the database, binds the id as a string parameter, and maps
 * each row through fromRow and fromLocationRow or inline. It then closes the cursor and unlocks in
 * a finally block, so the lock is released even when a query or the row mapping throws. The query
 * methods return newly built objects, while eventsUpdated changes the list it is given.
 */
package com.zenvevia.amp.lib.tour;

import android.content.Context;
import android.database.Cursor;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.poi.MediaItem;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * This does the queries for the tour.
 */
public class SocialTourManager {
	/**
	 * Returns the children of parentId in ItemSubItem ordered by Rank, one row per item because of
	 * GROUP BY. The WHERE clause filters on an ItemExtraProperties row named
	 * 'tourstopdescription', so only items that have that property are returned.
	 */
	public static List<Item> getSocialTourLocations(Context ctx, int parentId){
		List<Item> items = new ArrayList<Item>();
		// The event subquery reads StartDate as 13 characters from position 7 of
		// StartTimeWithOffsetDateTime, cast to an integer and compared with the current time in
		// milliseconds at the moment the string is built. EventLocationId strips the brackets from
		// LocationIds before casting, so "[42]" becomes 42, and "[42,43]" also gives 42, since
		// SQLite keeps the leading integer.
		String qry = "SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName, Item.ImageUrl, Item.ImageId, " +
				"Latitude, Longitude, StartDate, StartOffset, EventLocationId, EventId, EventName, Value " +
				" FROM Item " + 
				"JOIN ItemSubItem on Item._id = ItemSubItem.ChildId " +
				"LEFT OUTER JOIN Location ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemExtraProperties on Item._id = ItemExtraProperties.ItemId " +
				"LEFT OUTER JOIN (" +
				"SELECT Event._id AS EventId, EventItem.Name as EventName, " +
				"CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) as StartDate, Event.StartTimeWithOffsetOffsetMinutes as StartOffset, CAST(trim(Event.LocationIds, '[]') AS INTEGER) as EventLocationId, Event.LocationIds, Event.ItemId " +
						"From Event  "
						+ "LEFT OUTER JOIN Item as EventItem ON EventItem._id = Event.ItemId "
				+ "WHERE StartDate >= "+ new Date().getTime() //Excludes events that have already started
				+ " Group BY Event._id ORDER BY StartDate LIMIT 1) " //this makes sure that location is associated with its next event, not all events
				+ " ON Item._id =EventLocationId "
				+ "WHERE ItemSubItem.ParentId = ? AND PropertyName='tourstopdescription' GROUP BY Item._id ORDER BY ItemSubItem.Rank ";
        LOG.INSTANCE.d("query is " + qry);
        LOG.INSTANCE.d("parentId: " + parentId);
        DatabaseService db = DatabaseManager.getMainDatabase();
        SocialTourItem item;
        Cursor c = null;
        try{
        	// The cursor is closed before unlocking, and both steps run even if rawQuery or
        	// fromRow throws.
        	db.lock();
            c = db.rawQuery(qry, Integer.toString(parentId));
            LOG.INSTANCE.d("have " + c.getCount() + " rows");
            while(c.moveToNext()){
                item = fromRow(c);
                // Value is the 'tourstopdescription' property. When it is non-blank it replaces
                // the short description that fromRow took from Content.
                String eventName = c.getString(c.getColumnIndex("Value"));
                if(eventName != null && eventName.trim().length() > 0){
                  item.setShortDescription(eventName);
                }
                items.add(item);
            }
        }finally{
        	if(c != null){
        		c.close();
        	}
        	db.unlock();
        }
        return items;	
	}
	
	/**
	 * Removes from the given list every event whose start date is before a reference time, and
	 * returns that same list.
	 */
	public static List<Event> eventsUpdated(List<Event> events){
		List<Event> remove = new ArrayList<Event>();
		for(int i = 0; i < events.size(); i++){
			Event e  = events.get(i);
			Calendar now = Calendar.getInstance();
			// The local wall-clock fields are copied into a GMT calendar, so d is the local time
			// read as if it were GMT. For example, at 14:00 on a UTC+2 device, d is 14:00 GMT,
			// which is 16:00 local time, so an event starting at 15:00 local is removed.
			Calendar gmt = new GregorianCalendar(TimeZone.getTimeZone("gmt"));
			gmt.set(now.get(Calendar.YEAR), 
					now.get(Calendar.MONTH), 
					now.get(Calendar.DAY_OF_MONTH), 
					now.get(Calendar.HOUR_OF_DAY), 
					now.get(Calendar.MINUTE), 
					now.get(Calendar.SECOND));
			Date d = gmt.getTime();
			if(e.getStartDate().before(d)){
				LOG.INSTANCE.d(e.getName() + " is before now");
				remove.add(e);
			}		
		}
		// Removal happens after the loop so the list is never changed while it is being indexed;
		// removeAll matches by equals.
		if(remove.size() > 0){
			events.removeAll(remove);
		}
		return events;
	}
	
	/**
	 * The location takes its name from the row's Name, its id from the given item id, and its icon
	 * path from ImageUrl.
	 */
	private static AmpLocation fromLocationRow(Cursor c, int locationItemId){
		String locationName = c.getString(c.getColumnIndex("Name"));
		float lat = c.getFloat(c.getColumnIndex("Latitude"));
		float lng = c.getFloat(c.getColumnIndex("Longitude"));
		AmpLocation stopLocation = new AmpLocation(locationName, lat, lng, locationItemId);
		stopLocation.setIconPath(c.getString(c.getColumnIndex("ImageUrl")));
		return stopLocation;
	}
	
	/**
	 * Needs the columns _id, Name, Content, ItemType, ImageFileName, ImageUrl, Latitude and
	 * Longitude in the cursor, and both queries that call it select all of them. The short
	 * description starts as Content, and getSocialTourLocations may overwrite it afterwards.
	 */
	private static SocialTourItem fromRow(Cursor c){
		SocialTourItem stopItem = new SocialTourItem();
        int id = c.getInt(c.getColumnIndex("_id"));
		stopItem.setId(id);
		stopItem.setName(c.getString(c.getColumnIndex("Name")));
		stopItem.setContent(c.getString(c.getColumnIndex("Content")));
		stopItem.setItemType(c.getString(c.getColumnIndex("ItemType")));
		stopItem.setImageFileName(c.getString(c.getColumnIndex("ImageFileName")));
		stopItem.setImageUrl(c.getString(c.getColumnIndex("ImageUrl")));
		stopItem.setShortDescription(c.getString(c.getColumnIndex("Content")));
		stopItem.setLocation(fromLocationRow(c, id));
		return stopItem;
	}
	
	/**
	 * When no row matches, this returns an empty SocialTourItem rather than null; only the first
	 * row is read.
	 */
	public static SocialTourItem getTourStop(int tourStopId){
		SocialTourItem stopItem = new SocialTourItem();
		String qry = "SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName, Item.ImageUrl, Item.ImageId, " +
				"Latitude, Longitude " +
				"FROM Item " +
				"LEFT OUTER JOIN Location ON Location.ItemId = Item._id " +
				"WHERE Item._id = ?";
		DatabaseService db = DatabaseManager.getMainDatabase();
		Cursor c = null;
		try{
			db.lock();
	        c = db.rawQuery(qry, Integer.toString(tourStopId));
        	if(c.moveToNext()){
        		stopItem = fromRow(c);
        	}
	    }finally{
	    	if(c != null){
	    		c.close();
	    	}
	    	db.unlock();
	    }
		return stopItem;
	}

	/**
	 * Finds media items linked through ItemLocation to the location whose ItemId is tourStopId,
	 * ordered by item id. Each item must have a 'mediaurl' property, which becomes MediaUrl, and a
	 * 'mediatype' property matching 'Image'. SQLite's LIKE ignores ASCII case, so 'image' also
	 * matches. A list with no matches comes back empty, not null.
	 */
	public static List<MediaItem> getImagesAtLocation(int tourStopId) {
		List<MediaItem> photos = new ArrayList<MediaItem>();
		String qry = "SELECT Item._id, Item.Name, p1.Value as MediaUrl, Item.Content, Item.ItemType, Item.ImageFileName, " +
				"Item.ImageUrl, Item.ImageId, Latitude, Longitude " +
				"FROM Item " +
				"LEFT OUTER JOIN ItemLocation ON Item._id = ItemLocation.ItemID " +
				"LEFT OUTER JOIN Location ON Location.ItemId = ItemLocation.LocationId " +
				"INNER JOIN ItemExtraProperties p1 ON Item._id = p1.ItemId " +
				"INNER JOIN ItemExtraproperties p2 ON Item._id = p2.ItemId " +
				"WHERE ItemType='media' " +
				"AND p1.PropertyName='mediaurl' " +
				"AND p2.PropertyName='mediatype' " +
				"and p2.Value LIKE 'Image' " +
				"AND Location.ItemId=? " + 
				"ORDER BY Item._id ";
		LOG.INSTANCE.d("query is " + qry);
		LOG.INSTANCE.d("id is " + tourStopId );
		DatabaseService db = DatabaseManager.getMainDatabase();
        MediaItem item;
        Cursor c = null;
        try{
        	db.lock();
            // The stop id is bound to the single ? placeholder, the Location.ItemId condition.
            c = db.rawQuery(qry, Integer.toString(tourStopId));
            while(c.moveToNext()){
                item = new MediaItem();
                item.setId(c.getInt(c.getColumnIndex("_id")));

                item.setName(c.getString(c.getColumnIndex("Name")));
                item.setMediaUrl(c.getString(c.getColumnIndex("MediaUrl")));
                photos.add(item);
            }
        }finally{
        	if(c != null){
        		c.close();
        	}
        	db.unlock();
        }
        return photos;
	}
}
