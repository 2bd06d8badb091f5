/*
 * Reads each tour-enabled item and its place from the main database and returns them as Item
 * objects, each carrying an AmpLocation built from the matched Location row. The database lock is
 * held for the whole query and released in finally, even when the query or a read throws.
 */
package com.zenvevia.amp.lib.map;

import android.database.Cursor;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

public class WalkingTourManager {


	public static List<Item> getTourLocations(int mapId) {
		List<Item> allTourItems = new ArrayList<Item>();

		DatabaseService mainDatabase = DatabaseManager.getMainDatabase();
		try {
			mainDatabase.lock();

			// The first SELECT takes Page and Event items linked to a place through ItemLocation,
			// and the second takes Location items whose own Location row matches their id. Both
			// require a tourenabled property matched against 'true' with LIKE, and UNION drops
			// rows repeated between the two.
			String query = "SELECT Item.*, Location.Name AS LocationName, Location.Latitude as Latitude, Location.Longitude as Longitude FROM ItemExtraProperties "
					+ "JOIN Item on ItemExtraProperties.ItemId = Item._id "
					+ "JOIN ItemLocation on Item._id = ItemLocation.ItemId "
					+ "JOIN Location on ItemLocation.LocationId = Location.ItemId "
					+ "WHERE PropertyName = 'tourenabled' AND Value LIKE 'true' and (ItemType LIKE 'Page' OR ItemType LIKE 'Event') "
					+ "UNION " +
					"SELECT Item.*, Location.Name AS LocationName, Location.Latitude as Latitude, Location.Longitude as Longitude FROM ItemExtraProperties "
					+ "JOIN Item on ItemExtraProperties.ItemId = Item._id "
					+ "JOIN Location on Item._id = Location.ItemId "
					+ "WHERE PropertyName = 'tourenabled' AND Value LIKE 'true' and ItemType LIKE 'Location' ";

			Cursor locCursor = mainDatabase.rawQuery(query);
			while (locCursor.moveToNext()) {
				// Columns are looked up by name on every row; item fields come from Item.* and the
				// place from the aliased columns.
				int itemId = locCursor.getInt(locCursor.getColumnIndex("_id"));
				Item item = new Item();
				item.setId(itemId);
				String itemType = locCursor.getString(locCursor.getColumnIndex("ItemType"));
				item.setImageFileName(locCursor.getString(locCursor.getColumnIndex("ImageFileName")));
				item.setImageId(locCursor.getInt(locCursor.getColumnIndex("ImageId")));
				item.setImageUrl(locCursor.getString(locCursor.getColumnIndex("ImageUrl")));
				item.setItemType(itemType);
				item.setName(locCursor.getString(locCursor.getColumnIndex("Name")));
				item.setContent(locCursor.getString(locCursor.getColumnIndex("Content")));
				
				LOG.INSTANCE.d("have item named:" + item.getName());
				String locationName = locCursor.getString(locCursor.getColumnIndex("LocationName"));
				// Coordinates are read as float, so they reach AmpLocation with only float
				// precision.
				float latitude = locCursor.getFloat(locCursor.getColumnIndex("Latitude"));
				float longitude = locCursor.getFloat(locCursor.getColumnIndex("Longitude"));
				AmpLocation ampLoc = new AmpLocation(locationName, latitude, longitude, itemId);
				item.setLocation(ampLoc);
				allTourItems.add(item);
			}
			locCursor.close();
		} finally {
			mainDatabase.unlock();
		}

		return allTourItems;
	}
}
