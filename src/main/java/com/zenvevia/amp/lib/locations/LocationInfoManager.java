package com.zenvevia.amp.lib.locations;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LocationInfoManager
{
	private static TreeMap<Integer, SliderItem> ranks;
	
	
	public static AmpLocation getLocationForItem(int itemId){
		DatabaseService database = DatabaseManager.getMainDatabase();
		AmpLocation location = null;
		try
		{
			database.lock();
			final String query = "select ItemId, Latitude, Longitude, Name, ItemSubItem.Rank as Rank from Location Inner Join ItemSubItem On ItemSubItem.ChildId = Location.ItemId WHERE ItemId=" + itemId;
			Cursor c = database.rawQuery(query);
			// An item with several parents yields several rows. The last row wins, including its
			// Rank. Coordinates are narrowed to float, and null is returned when no row matches.
			while(c.moveToNext()){
				// create the location and populate it
				double latitude = c.getDouble(c.getColumnIndex("Latitude"));
				double longitude = c.getDouble(c.getColumnIndex("Longitude"));
				String name = c.getString(c.getColumnIndex("Name"));
				int id = c.getInt(c.getColumnIndex("ItemId"));
				int rank = c.getInt(c.getColumnIndex("Rank"));

				location = new AmpLocation(name, (float)latitude, (float)longitude, id);
				location.setRank(rank);
			}
			c.close();
		}
		finally
		{
			database.unlock();
		}
		
		return location;
	}
	
	public static SparseArray<AmpLocation> getItemLocations(){

		SparseArray<AmpLocation> itemsToLocations = new SparseArray<AmpLocation>();
		AmpLocation location = null;
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			String query = 
			"select Itemlocation.ItemId as itemId, location.ItemId as locationId, location.name as name, location.longitude as longitude, location.latitude as latitude, keywords.keyword as keyword from location inner join itemlocation on itemlocation.locationId=location.ItemId left outer join itemkeywords on itemkeywords.itemId=location.ItemId left outer join keywords on itemkeywords.keywordId=keywords._id order by ItemId, locationId";
			Cursor c = database.rawQuery(query);
			int currentLocationId = 0;
			int lastLocationId = 0;
			int itemId = 0;
			int prevItemId = 0;
			while(c.moveToNext()){
				
				itemId = c.getInt(c.getColumnIndex("itemId"));
				currentLocationId = c.getInt(c.getColumnIndex("locationId"));
				
				
				// Rows are ordered by item and location. A new AmpLocation starts when either
				// changes, and later rows of the same pair only add their keyword.
				if(itemId != prevItemId || currentLocationId != lastLocationId){
					// create the location and populate it
					String name = c.getString(c.getColumnIndex("name"));
					float latitude = (c.getFloat(c.getColumnIndex("latitude")));
					float longitude = (c.getFloat(c.getColumnIndex("longitude")));
				
					location = new AmpLocation(name, latitude, longitude, currentLocationId);
				}
				location.addKeyword(c.getString(c.getColumnIndex("keyword")));
				// Only the first location of each item is stored, since an item's rows are
				// contiguous.
				if(itemId != prevItemId)
					itemsToLocations.put(itemId, location);
				prevItemId = itemId;
				lastLocationId = currentLocationId;
			}
			c.close();
		}
		finally
		{
			database.unlock();
		}
		
		return itemsToLocations;	
	}
	
	
	public static int getMapId(int itemId){
		StringBuilder parentIds = new StringBuilder();
		boolean first = true;
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			String[] columns = {"Path"};
			String[] args = {Integer.toString(itemId)};
			Cursor c = database.query("ItemSubItem", columns, "ChildId=?", args, null, null, null);
			
			// Each Path adds its ids followed by a comma, and the last comma is then replaced by
			// ")". For example, "/3/12/" gives "(3,12)". With no rows the string becomes ")", but
			// it is not used because first stays true.
			parentIds.append("(");
			while(c.moveToNext()){
				first = false;
				String path = c.getString(c.getColumnIndex("Path"));
				parentIds.append(createIdList(path));
			}
			// now we need to trim off the last comma and close the parentheses.
			parentIds = new StringBuilder( parentIds.substring(0, parentIds.length()-1) + ")");
			c.close();
		}
		finally
		{
			database.unlock();
		}
		
		// only look for a map when the location has parents
		if(!first){
			// Map parents are checked before tour parents, so a map ancestor wins. Without an
			// ORDER BY, the first matching row returned is used.
			String mapQuery = "Select Item._id FROM Item WHERE ItemType = 'map' and Item._id IN " + parentIds;
			LOG.INSTANCE.d("mapQuery is: " + mapQuery);
			try
			{
				database.lock();
				Cursor c = database.rawQuery(mapQuery);
				while(c.moveToNext()){
					int id = c.getInt(c.getColumnIndex("_id"));
					// Returning inside the try still runs the finally block, so the lock is
					// released.
					return id; // if we have a map id, return it
				}
				c.close();
			}
			finally
			{
				database.unlock();
			}
		}
		// a map id wasn't returned so we're going to check to see if we have a tour
		if(!first){
			String tourmapQuery = "Select Item._id FROM Item WHERE ItemType = 'tour' and Item._id IN " + parentIds;
			LOG.INSTANCE.d("tourmapQuery is: " + tourmapQuery);
			try
			{
				database.lock();
				Cursor c = database.rawQuery(tourmapQuery);

				while(c.moveToNext()){
					return c.getInt(c.getColumnIndex("_id"));
				}
				c.close();
			}
			finally
			{
				database.unlock();
			}
		}
		
		LOG.INSTANCE.d("no map id");
		return 0;
	}	
	
	private static String createIdList(String path){
		StringBuilder parentIds = new StringBuilder();
		// The leading "/" makes the first element empty, and split drops trailing empty strings.
		// "/3/12/" splits to ["", "3", "12"], giving "3,12,".
		String[] pathArr = path.split("/");
		
		// skip the first element since it is empty
		for(int i = 1; i < pathArr.length; i++){
			parentIds.append(pathArr[i]).append(",");
		}
		return parentIds.toString();
	}
	
	//Finds the map id for a given tour (gets tourid).
	public static int getTourMap(int tourId){
		// The default "0" makes a missing setting return 0. An empty value also returns 0. A
		// non-numeric value throws NumberFormatException.
		String result = SettingsManager.getStringSetting(tourId, "tourmapid", "0");
		
		if(!result.equals("")){
			int i = Integer.parseInt(result);
			LOG.INSTANCE.d("Returning this tourmap: " + i);
			return Integer.parseInt(result);
		}else{
			return 0;
		}
	}	
	
	public static String[] getLocationNames(List<AmpLocation> list){
		String[] names = new String[list.size()];
		int index = 0;
		for(AmpLocation l : list){
			names[index++] = l.getName();
		}
		return names;
	}	
	/**
	 * 
	 * @return a list of Item objects containing the distinct values of the locationIds that are inside events. 
	 */
	public static List<Item> getLocationsWithEventsAsItems(){
		
		final String query = "SELECT distinct(trim(Event.LocationIds, '[]')) as LocationId, Location._id as RealLocationId, " +
				 "Location.ItemId as ItemId, Longitude, Latitude, Location.Name, Content, ImageFileName, ImageUrl " +
				"from Location" +
				" LEFT OUTER JOIN Item ON Location.ItemId = Item._id JOIN Event " +
        		"on LocationId = Location.ItemId" +
        		" ORDER BY Location.Name COLLATE NOCASE";
		LOG.INSTANCE.d("query is " + query);
		
		return handleLocationItemResults(query); 		
	}
	
	public static List<Item> getLocationsWithEventsAsItems(int scheduleId){
		
		final String query = "SELECT distinct(trim(Event.LocationIds, '[]')) as LocationId, " +
				"Location._id as RealLocationId, " +
				"Location.ItemId as ItemId, Longitude, Latitude, Location.Name, " +
				"Content, ImageFileName, ImageUrl " +
				"from Location" +
				" LEFT OUTER JOIN Item ON Location.ItemId = Item._id JOIN Event on LocationId = Location.ItemId INNER JOIN ItemSubItem On ItemSubItem.ChildId = Event.ItemId WHERE ParentId = " + //get locations where someone has included it in a category
        		 scheduleId + 
        		 " ORDER BY Location.Name COLLATE NOCASE";
		LOG.INSTANCE.d("query is " + query);
		
		return handleLocationItemResults(query); 		
	}	
	
	public static List<AmpLocation> getLocationsWithEvents(){
		List<AmpLocation> locations = new ArrayList<AmpLocation>();
		
		LOG.INSTANCE.d("start getLocationsWithEvents");
		final String queryFromItem = "SELECT distinct(trim(Event.LocationIds, '[]')) " +
				"as LocationId, Location._id as RealLocationId, Location.Name as LocationName, Latitude, Longitude " +
        		"FROM Location JOIN Event on LocationId = Location.ItemId " +
				"ORDER BY Location.Name"; 
		LOG.INSTANCE.d("Query:" + queryFromItem);
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(queryFromItem);
			while(cursor.moveToNext()){
				int id = cursor.getInt(cursor.getColumnIndex("RealLocationId")); // using the real id here
				String name = cursor.getString(cursor.getColumnIndex("LocationName"));
				float latitude = cursor.getFloat(cursor.getColumnIndex("Latitude"));
				float longitude = cursor.getFloat(cursor.getColumnIndex("Longitude"));
				AmpLocation location = new AmpLocation(name, latitude, longitude, id);
				locations.add(location);
			}
			cursor.close();
		}
		finally
		{
			database.unlock();
		}
		
				
		return locations;
	}
	
	/**
	 * Checks to see if this item has the LocationAware property set to true
	 * @param itemId
	 * @return true if the item is location aware
	 */
	public static boolean isLocationAwareMap(int itemId){
		// Only the spellings 'True' and 'true' count. Any other casing reads as false.
		final String query = "SELECT Item._id " +
				"FROM Item " +
				"INNER JOIN ItemExtraProperties on Item._id = ItemExtraProperties.ItemId " +
				"WHERE Item._id=" + itemId + " " +
				"AND ItemExtraProperties.PropertyName = 'LocationAware' " + 
				"AND (ItemExtraProperties.Value = 'True' OR ItemExtraProperties.Value = 'true')";
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query);
		
			boolean isMap = false;
			while(cursor.moveToNext()){
				isMap = true;
			}
			cursor.close();	
			return isMap;
		}
		finally
		{
			database.unlock();
		}
		
	}	
	/**
	 * Checks to see if this item is a map
	 * @param itemId
	 * @return true if the item is a map
	 */
	public static boolean isMap(int itemId){
		final String query = "SELECT Item._id " +
				"FROM Item " +
				"WHERE ItemType = 'map' AND Item._id=" + itemId;
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query);
		
			boolean isMap = false;
			while(cursor.moveToNext()){
				isMap = true;
			}
			cursor.close();	
			return isMap;
		}
		finally
		{
			database.unlock();
		}
		
	}	
	/**
	 * Given a locationId (i.e. Location.ItemId) find the item attached to it. 
	 * @param locationId
	 * @return the item id, or zero if none was found or the item is an album or shown as icons.
	 */
	public static int getItemIdForLocation(int locationId){
		
		final String query = "Select ItemId, Item.ItemType, Item.Name " +
							 "FROM ItemLocation " +
							 "JOIN Item ON ItemId = Item._id " +
							 "WHERE LocationId = ?";
		
		LOG.INSTANCE.d("query is " + query);
		String displayType = "";
		int id = 0;
		String itemName = "";
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query, new String[]{Integer.toString(locationId)});
		
			// Only the first linked item is used.
			if(cursor.moveToNext()){
				itemName = cursor.getString(cursor.getColumnIndex("Name"));
				id = cursor.getInt(cursor.getColumnIndex("ItemId"));
			}
			cursor.close();	
			// check to see if we are dealing with a category instead of an item. 
			displayType = database.getItemExtraProperty(id, "displaytype");
		}
		finally
		{
			database.unlock();
		}
		
		// The name test ignores case, so "album" also yields 0.
		if(itemName.equalsIgnoreCase("Album")){
			return 0;
		}
		else if(displayType != null && displayType.equals("Icons")){
			return 0;
		}
		
		return id;
	}	
	/**
	 * Given an item id return the id of its location. 
	 * @param itemId
	 * @return the locationId or -1 if not found.
	 */
	public static int getLocationIdForId(int itemId){
		
		final String query = "SELECT ItemLocation.LocationId " +
							 "FROM ItemLocation " +
							 "INNER JOIN Item ON Item._id=ItemLocation.ItemId " +
							 "WHERE ItemLocation.ItemId=" + itemId;
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query);

			int id = -1;
			// With several rows, the last row's LocationId is returned.
			while(cursor.moveToNext()){
				id = cursor.getInt(cursor.getColumnIndex("LocationId"));
			}
			cursor.close();	
			return id;
		}
		finally
		{
			database.unlock();
		}
		
	}	
	/**
	 * Given an event id return a locationId. 
	 * @param itemId
	 * @return the locationId or -1 if not found.
	 */
	public static int getLocationIdForEventId(int itemId){
		
		final String query = "SELECT trim(LocationIds, '[]') AS LocationIds FROM Event WHERE ItemId=" + itemId;
							 
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query);
		
			int id = -1;
			while(cursor.moveToNext()){
				// The value comes with its brackets trimmed, as the event queries do. A value that
				// does not parse leaves id unchanged, so the last parsable row wins and -1 remains if
				// none parses.
				String stringId = cursor.getString(cursor.getColumnIndex("LocationIds"));
				try{
					id = Integer.parseInt(stringId);
				}
				catch (NumberFormatException e) {
				}
			}
			
			cursor.close();	
			return id;
		}
		finally
		{
			database.unlock();
		}		
		
	}	
	public static List<AmpLocation> getLocationsWithItemKeywords(){

		final String query = "SELECT Location.ItemId as ItemId, Longitude, Latitude, Location.Name, " +
					"Item.Name, Keyword, ImageFileName, ImageUrl " +
				"FROM Location " +
				"JOIN ItemLocation ON Location.ItemId = ItemLocation.LocationId " +
				"JOIN Item ON ItemLocation.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Item._id = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id";
		
		return handleLocationResults(query); 
	}	
	
	/**
	 * Builds one location per item id from the query rows, collecting the keywords of each,
	 * and keeps only the locations whose items are subscribed.
	 * @param query
	 * @return the subscribed locations
	 */
	private static List<AmpLocation> handleLocationResults(String query) {

		List<AmpLocation> locationAmpItems = new ArrayList<AmpLocation>();
		
		// Rows are grouped by consecutive ItemId, so all rows of one location must be adjacent.
		// Rows split apart produce a second entry for the same location.
		int locationId = 0;
		int dbItemId = 0;
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query);
			while(cursor.moveToNext()){
				dbItemId = cursor.getInt(cursor.getColumnIndex("ItemId"));
							
				// locationId starts at 0. A first row with ItemId 0 would take the else branch and
				// index an empty list.
				if(dbItemId != locationId){
					locationId = dbItemId;	
					//need to create the location
					AmpLocation location = fromRow(cursor, locationId);
					String keyword = cursor.getString(cursor.getColumnIndex("Keyword"));
					if(keyword != null) location.addKeyword(keyword);
					locationAmpItems.add(location); // need to add the new Item
					
				}
				else{
					// we've seen this item before, so we need to just add the keywords.
					AmpLocation lastLocation = locationAmpItems.get(locationAmpItems.size() - 1);
					String keyword = cursor.getString(cursor.getColumnIndex("Keyword"));
					if(keyword != null) lastLocation.addKeyword(keyword);
				}
			}
			cursor.close();	
		}
		finally
		{
			database.unlock();
		}
		
		// Entries are removed from a copy while the original list is iterated. remove() drops the
		// first element equal to the location.
		List<AmpLocation> retVal = new ArrayList<AmpLocation>(locationAmpItems);
		//drop the locations whose items are not subscribed. 
		for (AmpLocation locationAmpItem : locationAmpItems)
		{
			Item item = ItemManager.getItemForId(locationAmpItem.getItemId());
			if (!ItemManager.isItemSubscribed(item))
				retVal.remove(locationAmpItem);
			
		}	
		return retVal;
	}	
	private static AmpLocation fromRow(Cursor cursor, int id) {
		//need to create the location
		String name = cursor.getString(cursor.getColumnIndex("Name"));
		float latitude =(cursor.getFloat(cursor.getColumnIndex("Latitude")));
		float longitude =(cursor.getFloat(cursor.getColumnIndex("Longitude")));
		AmpLocation location = new AmpLocation(name, latitude, longitude, id);
		int iconPath = cursor.getColumnIndex("ImageUrl");
		String iconUrl = cursor.getString(iconPath);
		location.setIconPath(iconUrl);
		
		// getColumnIndex returns -1 when the query does not select the column. Only the map
		// queries supply the pin columns, so they stay unset elsewhere.
		int markerPath = cursor.getColumnIndex("MapPinPath");
		if (markerPath != -1)
		{
			String markerUrl = cursor.getString(markerPath);
			location.setMapPinPath(markerUrl);
		}
		
		int markerWidth = cursor.getColumnIndex("MapPinMaxDimension");
		if (markerWidth != -1)
			location.setMapPinWidth(cursor.getInt(markerWidth));
		
		return location;
	}	
	/**
	 * Constructs an item from the cursor object with a locationAmpItem as a field.
	 * 
	 * @param query
	 * @return the location items
	 */
	private static List<Item> handleLocationItemResults(String query) {

		List<Item> locationItems = new ArrayList<Item>();
		
		int locationId = 0;

		int dbItemId = 0;
		
		Item item = null;
		AmpLocation locationAmpItem = null;
		

		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query);
			
			int colContent;
			int colItemId;
			int colName;
			int colLatitude;
			int colLongitude;
			int colImageFileName;
			int colImageUrl;
			int colKeyword;
			// Column indexes are resolved once before the loop. Keyword is -1 for the event
			// queries, which do not select it.
			colContent = cursor.getColumnIndex("Content");
			colItemId = cursor.getColumnIndex("ItemId");
			colName = cursor.getColumnIndex("Name");
			colLatitude = cursor.getColumnIndex("Latitude");
			colLongitude = cursor.getColumnIndex("Longitude");
			colImageFileName = cursor.getColumnIndex("ImageFileName");
			colImageUrl = cursor.getColumnIndex("ImageUrl");
			colKeyword = cursor.getColumnIndex("Keyword");
			
			while(cursor.moveToNext())
			{
				dbItemId = cursor.getInt(colItemId);
				
				// As in handleLocationResults, one Item is created per run of consecutive rows
				// with the same ItemId.
				if(dbItemId != locationId)
				{
					String name = cursor.getString(colName);
					float latitude =(cursor.getFloat(colLatitude));
					float longitude =(cursor.getFloat(colLongitude));
					
					locationAmpItem = new AmpLocation(name, latitude, longitude, dbItemId);
					item = new Item();
					item.setName(name);
					item.setId(dbItemId);
					item.setItemType("Location");
					item.setImageFileName(cursor.getString(colImageFileName));
					item.setContent(cursor.getString(colContent));
					item.setLocation(locationAmpItem);
					// A fresh map lets putItemExtraProperty below add properties from the
					// following rows.
					item.setItemExtraProps(new HashMap<String, String>());
					String iconUrl = cursor.getString(colImageUrl);
					item.setImageUrl(iconUrl);
					locationAmpItem.setIconPath(iconUrl);
					
					locationId = dbItemId;	
					locationItems.add(item);
				}
				
				int keywordIndex = colKeyword;
				if (keywordIndex != -1)
				{
					String keyword = cursor.getString(keywordIndex);
					if(keyword != null)
						locationAmpItem.addKeyword(keyword);
				}
				
				
				// Only getLocationsAsItemsForMap selects PropertyName and Value. There, each row
				// adds one extra property to the current item.
				int propNameIndex = cursor.getColumnIndex("PropertyName");
				int valueIndex = cursor.getColumnIndex("Value");
				if (propNameIndex != -1)
					item.putItemExtraProperty(cursor.getString(propNameIndex), cursor.getString(valueIndex));
			}
			cursor.close();	
		}
		finally
		{
			database.unlock();
		}
		
		return locationItems;
	}	
	
	/**
	 * Returns the id of the advanced GPS map, falling back to a map named "Advanced GPS Map".
	 * @return mapId or zero if none was found
	 */
	public static int getAdvancedMapId(){
		
		final String query = "SELECT Item._id " +
				"from Item " +
				"JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId " +
				"WHERE ItemType='map' " +
				"AND PropertyName='maptype' " +
				"AND Value LIKE 'advancedgps'";

		final String nameQuery = "SELECT Item._id " +
				"from Item " +
				"WHERE ItemType='map' " +
				"AND Item.Name LIKE 'Advanced GPS Map'";
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			Cursor cursor = database.rawQuery(query);
			
			int id = 0;
			if(cursor.moveToNext())
			{
				id = cursor.getInt(cursor.getColumnIndex("_id"));
			}
			cursor.close();	
			// The name lookup runs only when no map has maptype advancedgps. LIKE without
			// wildcards compares ASCII without case.
			if(id == 0)
			{
				cursor = database.rawQuery(nameQuery);
			
				if(cursor.moveToNext())
				{
					id = cursor.getInt(cursor.getColumnIndex("_id"));
				}
				cursor.close();	
			}
			return id;
		}
		finally
		{
			database.unlock();
		}
	}	

	
	
	/**
	*Returns the first map found in the local database.  
	* @return mapId
	*/
	public static int getMapId(){
	
	final String query = "SELECT Item._id " +
			"from Item " +
			"JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId " +
			"WHERE ItemType='map' " +
			"AND PropertyName LIKE 'MapType' " +
			"AND (Value LIKE 'tiled' OR Value LIKE 'advancedgps')";
	
	DatabaseService database = DatabaseManager.getMainDatabase();
	try
	{
		database.lock();
		Cursor cursor = database.rawQuery(query);
		
		int id = 0;
		// Without an ORDER BY, which matching map comes first is not fixed.
		if(cursor.moveToNext()){
			id = cursor.getInt(cursor.getColumnIndex("_id"));
		}
		cursor.close();	
		return id;
	}
	finally
	{
		database.unlock();
	}
}	
	
	/**
	 * Get the query to query all locations
	 * 
	 * @return the query string
	 */
	public static String getAllLocationsQuery()
	{
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, Keyword, " +
				"ImageFileName, ImageUrl " +
				"from Location " +
				"LEFT OUTER JOIN ItemLocation ON Location.ItemId = ItemLocation.LocationId " +
				"LEFT OUTER JOIN Item ON ItemLocation.LocationId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id ORDER BY Location.Name COLLATE NOCASE";
		LOG.INSTANCE.d("query is " + query);
		return query;
	}
	/**
	 * Returns a list of all the location items.
	 * @return List<AmpLocation> locations
	 */
	public static List<AmpLocation> getAllLocations(){
		
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, Keyword, " +
				"ImageFileName, ImageUrl " +
				"from Location " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id ORDER BY Location.Name COLLATE NOCASE";
		LOG.INSTANCE.d("query is " + query);
		return handleLocationResults(query);
		
	}	
	
	/**
	 * Returns a list of all the locations, each wrapped inside an Item
	 * @return the list of items
	 */
	public static List<Item> getAllLocationsAsItems(){
		
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, " +
							 "Content, Keyword, ImageFileName, ImageUrl " +
				"from Location " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query is " + query);
		
		return handleLocationItemResults(query); 
	}	
	/**
	 * Returns the query for all locations with the content field, leaving out GIS locations
	 * and locations with map download disabled.
	 * @return the query string
	 */
	public static String getScheduleLocationFilterQuery(){
		
		String excludeGIS = "Location.ItemId NOT IN (" +
								"SELECT ItemKeywords.ItemID " +
								"FROM ItemKeywords " +
								"JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id " +
								"WHERE LOWER(Keyword)='gis') " +
								
							"AND Location.ItemId NOT IN (" +
								"SELECT ItemExtraProperties.ItemId " +
								"FROM ItemExtraProperties " +
								"WHERE LOWER(PropertyName)='mapdownloadenabled' AND LOWER(Value)='false')";


		// Keyword is selected as a constant so the column exists when handleLocationResults reads
		// it.
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, " +
							 "Content, '' AS Keyword, ImageFileName, ImageUrl " +
				" from Location " +
				"LEFT OUTER JOIN ItemLocation ON Location.ItemId = ItemLocation.LocationId " +
				"LEFT OUTER JOIN Item ON ItemLocation.LocationId = Item._id " +
				"WHERE " + excludeGIS +
				" ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query is " + query);
		
		return query; 
	}
		
	/**
	 * Returns a list of all the locations which match one of the keywords.
	 * @param keywords the keywords to match
	 * @return the list of locations
	 */
	public static List<AmpLocation> getAllLocations(String[] keywords){
		int length = keywords.length;
		
		String filter = "";
		for(int i = 0; i < length; i++){
			// Keywords are lowercased and single quotes are doubled to form SQL literals: "Kid's"
			// becomes 'kid''s'. The IN test compares exactly, so only keywords stored in lower
			// case match.
			filter += "'" + keywords[i].toLowerCase().replace("'", "''") + "',";
		}
		// An empty array leaves "IN ()", which SQLite accepts and which matches nothing.
		filter = filter.length() > 0 ? filter.substring(0, filter.length() -1) : filter; // remove the last coma
		
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, Content, Keyword, ImageFileName, ImageUrl " +
				"from Location " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id " +
				"WHERE Keyword IN (" + filter + ") ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query is " + query);
				
				
		return handleLocationResults(query); 		
	}
	/**
	 * Returns a list of all the locations which match one of the keywords as a list of items.
	 * @param keywords the keywords to match
	 * @return the list of items
	 */
	public static List<Item> getAllLocationsAsItems(String[] keywords){
		
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, " +
				"Content, Keyword, ImageFileName, ImageUrl " +
				"from Location " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id " +
				"WHERE Keyword IN (" + getKeywordString(keywords) + ") ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query is " + query);
				
				
		return handleLocationItemResults(query); 		
	}
	private static String getKeywordString(String[] keywords)
	{
		int length = keywords.length;
		
		String keywordListForSQL = "";
		for(int i = 0; i < length; i++){
			// The same quoting as getAllLocations: {"Food","Kid's"} gives 'food','kid''s'.
			keywordListForSQL += "'" + keywords[i].toLowerCase().replace("'", "''") + "',";
		}
		keywordListForSQL = keywordListForSQL.length() > 0  ? keywordListForSQL.substring(0, keywordListForSQL.length() -1) : keywordListForSQL; // remove the last coma
		
		return keywordListForSQL;
	}
	
	public static List<AmpLocation> getAllLocationItems()
	{
		return handleLocationResults(getAllLocationsQuery());
	}
	
	public static List<AmpLocation> getScheduleLocationFilterItems()
	{
		return handleLocationResults(getScheduleLocationFilterQuery());
	}
	
	/**
	 * Returns a list of all the locations that are children of the given map.
	 * 
	 * @param mapId
	 * @return the list of locations
	 */
	public static List<AmpLocation> getLocationsForMap(int mapId){
 
		// The path pattern matches the map id at any depth but only as a whole segment. With mapId
		// 12 it matches "/3/12/" but not "/112/".
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, Keyword, " +
				"ImageFileName, ImageUrl, IEP1.Value AS MapPinPath, IEP2.Value AS MapPinMaxDimension " +
				" FROM Location " +
				"LEFT OUTER JOIN ItemLocation ON Location.ItemId = ItemLocation.LocationId " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemSubItem ON ChildId = Item._id " +

				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id " +
				"LEFT OUTER JOIN ItemExtraProperties IEP1 ON Item._id = IEP1.ItemId AND IEP1.PropertyName = 'mappinpath' " +
				"LEFT OUTER JOIN ItemExtraProperties IEP2 ON Item._id = IEP2.ItemId AND IEP2.PropertyName = 'mappinmaxdimension' " +
				"WHERE ItemSubItem.Path Like '%/" + mapId + "/%'" + 
				" ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query:" + query);

		
		return handleLocationResults(query);
	}	
	/**
	 * Returns a list of all the locations, each wrapped inside an Item,
	 * that are children of the given map.
	 * 
	 * @param mapId
	 * @return the list of items
	 */
	public static List<Item> getLocationsAsItemsForMap(int mapId){
		
		// The inner join on ItemExtraProperties drops locations that have no extra property, and
		// it repeats the other rows once per property.
		final String query = "Select Location.ItemId as ItemId, Content, Longitude, Latitude, Location.Name, Keyword, " +
				"ImageFileName, ImageUrl, PropertyName, Value" +
				" from Location " +
				"LEFT OUTER JOIN ItemLocation ON Location.ItemId = ItemLocation.LocationId " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemSubItem ON ChildId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id " +
				"INNER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId " +
				"WHERE ItemSubItem.Path Like '%/" + mapId + "/%'" +
				" ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query:" + query);

		
		return handleLocationItemResults(query);
	}	
	/**
	 * Returns a list of all the locations, each wrapped inside an Item,
	 * that are children of the given map and match one of the keywords.
	 * 
	 * @param mapId
	 * @param keywords
	 * @return the list of items
	 */
	public static List<Item> getLocationsAsItemsForMap(int mapId, String[] keywords){
		
		// now we have a KeyWord Slider, and we will need to filter those keywords.
		final String query = "Select Location.ItemId as ItemId, Content, Longitude, Latitude, Location.Name, Keyword, " +
				"ImageFileName, ImageUrl" +
				" from Location " +
				"LEFT OUTER JOIN ItemLocation ON Location.ItemId = ItemLocation.LocationId " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemSubItem ON ChildId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id " +
				"WHERE ItemSubItem.Path Like '%/" + mapId + "/%' " +
				"AND Keyword IN (" + getKeywordString(keywords) + ") " + 
				"ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query:" + query);

		
		return handleLocationItemResults(query);
	}	
	
	/**
	 * Returns a list of all the locations that are direct children of the given map.
	 * 
	 * @param mapId
	 * @return the list of locations
	 */
	public static List<AmpLocation> getDirectLocationsForMap(int mapId)
	{
		// Compared with getLocationsForMap, matching ParentId keeps only direct children, not
		// deeper descendants.
		final String query = "Select Location.ItemId as ItemId, Longitude, Latitude, Location.Name, Keyword, " +
				"ImageFileName, ImageUrl" +

				" from Location " +
				"LEFT OUTER JOIN ItemLocation ON Location.ItemId = ItemLocation.LocationId " +
				"LEFT OUTER JOIN Item ON Location.ItemId = Item._id " +
				"LEFT OUTER JOIN ItemSubItem ON ChildId = Item._id " +
				"LEFT OUTER JOIN ItemKeywords on Location.ItemId = ItemKeywords.ItemID " +
				"LEFT OUTER JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id " +
				"WHERE ItemSubItem.ParentId = " + mapId + 
				" ORDER BY Location.Name COLLATE NOCASE";
		
		LOG.INSTANCE.d("query:" + query);

		
		return handleLocationResults(query);
	}
	
	public static class SliderButton
	{
		int id;
		String sliderButtonOff;
		String sliderButtonOn;
		
		public SliderButton(int id){
			this.id = id;
		}
		public int getId()
		{
			return id;
		}
		public void setId(int id)
		{
			this.id = id;
		}
		public String getSliderButtonOff()
		{
			return sliderButtonOff;
		}
		public void setSliderButtonOff(String sliderButtonOff)
		{
			this.sliderButtonOff = sliderButtonOff;
		}
		public String getSliderButtonOn()
		{
			return sliderButtonOn;
		}
		public void setSliderButtonOn(String sliderButtonOn)
		{
			this.sliderButtonOn = sliderButtonOn;
		}
	}
	
	public static class SliderItem extends Item
	{
		private static final long serialVersionUID = 5482769821948404237L;
		
		private String pressedDrawableImageUrl;
		private String unpressedDrawableImageUrl;
		
		private Drawable pressedDrawable;
		private Drawable unpressedDrawable;
		private List<AmpLocation> locations;
		private boolean isSelected;
		private Drawable marker;
		private String filterGroup;
		private String keyword;
		
		public String getPressedDrawableImageUrl()
		{
			return pressedDrawableImageUrl;
		}
		public void setPressedDrawableImageUrl(String pressedDrawableImageUrl)
		{
			this.pressedDrawableImageUrl = pressedDrawableImageUrl;
		}
		
		public String getUnpressedDrawableImageUrl()
		{
			return unpressedDrawableImageUrl;
		}
		public void setUnpressedDrawableImageUrl(String unpressedDrawableImageUrl)
		{
			this.unpressedDrawableImageUrl = unpressedDrawableImageUrl;
		}		

		public Drawable getPressedDrawable()
		{
			return pressedDrawable;
		}
		public void setPressedDrawable(Drawable pressedDrawable)
		{
			this.pressedDrawable = pressedDrawable;
		}
		public Drawable getUnpressedDrawable()
		{
			return unpressedDrawable;
		}
		public void setUnpressedDrawable(Drawable unpressedDrawable)
		{
			this.unpressedDrawable = unpressedDrawable;
		}
		public void addLocation(AmpLocation l){
			if(locations == null){
				locations = new ArrayList<AmpLocation>();
			}
			locations.add(l);
		}
		public List<AmpLocation> getLocations(){
			return locations;
		}
		
		/**
		 * Returns -1 when no location has been added, so the first location of any id is always
		 * accepted by the duplicate checks.
		 */
		public int getLastLocationId(){
			if(locations == null || locations.size() == 0){
				return -1;
			}
			
			return locations.get(locations.size() - 1).getItemId();
		}
		public void printLocations(){
			if(locations == null){
				LOG.INSTANCE.d("NONE");
				return;
			}
			for(AmpLocation l : locations){
				LOG.INSTANCE.d("location: " + l.getName());
			}
		}
		public boolean isSelected()
		{
			return isSelected;
		}
		public void setSelected(boolean isSelected)
		{
			this.isSelected = isSelected;
		}
		public Drawable getMarker()
		{
			return marker;
		}
		public void setMarker(Drawable marker)
		{
			this.marker = marker;
		}
		
		public String getFilterGroup()
		{
			return filterGroup;
		}
		
		public void setFilterGroup(String filterGroup)
		{
			this.filterGroup = filterGroup;
		}
		
		public String getKeyword()
		{
			return keyword;
		}
		public void setKeyword(String keyword)
		{
			this.keyword = keyword;
		}
	}
	
	/**
	 * Gets the slider buttons of a map with their pressed and unpressed drawables.
	 * @param database
	 * @param mapId
	 * @return the buttons keyed by item id
	 */
	public static Map<Integer, SliderItem> getSliderButtons(DatabaseService database, int mapId)
	{
		// A LinkedHashMap keeps the buttons in the rank order of the query.
		Map<Integer, SliderItem> buttons = new LinkedHashMap<Integer, SliderItem>();
		final String query = "Select Item._id, Item.Name, PropertyName, Value from Item" +
				" INNER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId" +
				" LEFT OUTER JOIN ItemSubItem ON ItemSubItem.ChildId = Item._id" +
				" WHERE ((Item.ItemType='menu' AND (ItemExtraProperties.PropertyName='sliderbuttonon' OR ItemExtraProperties.PropertyName = 'sliderbuttonoff'))" +
				" OR (Item.ItemType='locationcategory' AND (ItemExtraProperties.PropertyName='normaliconurl' OR ItemExtraProperties.PropertyName = 'pressediconurl')))" +
				" AND ItemSubItem.ParentId = ? ORDER BY Rank";
		// No lock is taken here. The caller supplies the database and manages its locking.
		Cursor cursor = database.rawQuery(query, Integer.toString(mapId));
		LOG.INSTANCE.d("have " + cursor.getCount() + " rows");
		
		SliderItem button = null;
		while(cursor.moveToNext()){
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			// Rows are grouped by item id, one property per row. A new SliderItem starts whenever
			// the id changes, and rows of one item must be adjacent.
			if(button == null || button.getId() != id){ // start a new button
				button = new SliderItem();
				button.setId(id);
				button.setName(cursor.getString(cursor.getColumnIndex("Name")));
			}
			String propName = cursor.getString(cursor.getColumnIndex("PropertyName"));
			String value = cursor.getString(cursor.getColumnIndex("Value"));
			if(propName.equals("sliderbuttonon") || propName.equals("pressediconurl")){
				button.setPressedDrawable(ImageFinder.getDrawable(value));
			}
			else{
				button.setUnpressedDrawable(ImageFinder.getDrawable(value));
			}
			buttons.put(id, button);
		}
		cursor.close();
		return buttons;
	}
	
	public static List<Item> getAllItemsForLocationId(int itemId){
		List<Item> items = new ArrayList<Item>();
		Cursor cursor = null;
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			
			String query = "Select ItemId FROM ItemLocation WHERE LocationId = ?";
			cursor = database.rawQuery(query, Integer.toString(itemId));
			LOG.INSTANCE.d("have " + cursor.getCount() + " rows");
		}
		finally
		{
			database.unlock();
		}

		while(cursor.moveToNext()){
			int id = cursor.getInt(cursor.getColumnIndex("ItemId"));
			items.add(ItemManager.getItemForId(id));
		}
		cursor.close();
		return items;
	}
	
	/**
	 * This function populates the buttons with their children. Don't query for children unless we really need them. 
	 * @param buttons
	 * */
	public static void populateLocations(Map<Integer, SliderItem> buttons, MapBounds mapBounds){
		// we need to construct a query with all of the parent ids and query all the children at once.
		int defaultMaxWidth = SettingsManager.getAppDomainSettingInt("MapPinMaxDimension", 32);
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		try
		{
			database.lock();
			
			String query;
			StringBuilder queryParams = new StringBuilder("children.ParentId in (");
			boolean first = true;
			for(SliderItem itm : buttons.values()){
				// Existing locations are cleared so that calling this again rebuilds each button's
				// list instead of appending duplicates.
				List<AmpLocation> existingLocs = itm.getLocations();
				if(existingLocs != null)
					existingLocs.clear();
				
				queryParams.append(itm.getId());
				queryParams.append(",");
				
				first = false;
			}
			
			// remove the trailing comma
			queryParams.deleteCharAt(queryParams.length()-1);
			
			String append = "";
			// With no buttons, the deleteCharAt above removed the "(" rather than a comma, so the
			// builder is reset and the query runs with no WHERE clause. Every row is then skipped
			// below, because no ParentId is in the empty map.
			if(!first){
				queryParams.append(") "); 
			}
			else {
				queryParams = new StringBuilder("");
			}
			
			query = "Select ParentId, Location.ItemId AS LocationItemId, Location.Name AS LocationName, Latitude, Longitude, ImageUrl, IEP1.Value AS MapPinPath, IEP2.Value AS MapPinMaxDimension" +
			" FROM Item" +
			" LEFT OUTER JOIN Location ON Location.ItemId = Item._id" +
			" LEFT OUTER JOIN ItemSubItem as Children ON Location.ItemId = Children.ChildId " + 
			" LEFT OUTER JOIN ItemExtraProperties IEP1 ON Item._id = IEP1.ItemId AND IEP1.PropertyName = 'mappinpath' " +
			"LEFT OUTER JOIN ItemExtraProperties IEP2 ON Item._id = IEP2.ItemId AND IEP2.PropertyName = 'mappinmaxdimension' " +

			(!Utils.isNullOrEmpty(queryParams.toString()) ? "WHERE " + queryParams : append) +
			" ORDER BY ParentId, Children.rank ASC";
			
			LOG.INSTANCE.d("query:" + query);
			Cursor cursor = database.rawQuery(query);
			SliderItem slider = null;
			
			LOG.INSTANCE.d("have " + cursor.getCount() + " rows");
			int maxWidth = defaultMaxWidth;
			
			while(cursor.moveToNext()){
				int parentId = cursor.getInt(cursor.getColumnIndex("ParentId"));
				if(slider == null || slider.getId() != parentId){
					// When the parent is not one of the buttons, slider stays null. Every
					// following row of that parent is looked up again and skipped.
					slider = buttons.get(parentId);

					if(slider != null)
					{
						// The slider's own MapPinMaxDimension property overrides the app-wide
						// default, which is 32 when the setting is absent.
						maxWidth = slider.getItemExtraProperty("MapPinMaxDimension", defaultMaxWidth);
					}
					
					if(slider == null){
						continue; // not one of our buttons, skip this location
					}
				}
				// create the location and populate it
				
				int locId = cursor.getInt(cursor.getColumnIndex("LocationItemId"));
				
				// Relies on the ORDER BY ParentId, rank, so that repeated rows for one location
				// are consecutive under the same parent.
				if(locId != slider.getLastLocationId()){
					String name = cursor.getString(cursor.getColumnIndex("LocationName"));
					float latitude = cursor.getFloat(cursor.getColumnIndex("Latitude"));
					float longitude = cursor.getFloat(cursor.getColumnIndex("Longitude"));
				
					AmpLocation l = new AmpLocation(name, latitude, longitude, locId);
					
					String pinPath = cursor.getString(cursor.getColumnIndex("MapPinPath"));
					l.setMapPinPath(pinPath);
					// A missing per-location dimension reads as 0 from the cursor and falls back
					// to the slider or app width.
					int pinMaxWidth = cursor.getInt(cursor.getColumnIndex("MapPinMaxDimension"));
					l.setMapPinWidth(pinMaxWidth > 0 ? pinMaxWidth : maxWidth);
					
					l.setIconPath(cursor.getString(cursor.getColumnIndex("ImageUrl")));
					slider.addLocation(l);
				}
			}
			cursor.close();
		}
		finally
		{
			database.unlock();
		}
	}
	
	/**
	 * Method gets a Map of SliderItems from the database given a particular mapId
	 * @param mapId
	 * @return Map of SliderItems locations included. 
	 */
	public static Map<Integer, SliderItem> getSliderMenuForMap(int mapId, List<String> filters, Drawable defaultMarker, int MaxWidth, int iconWidth)
	{
		// this query will give us every button on every sub menu of map id
		ranks = new TreeMap<Integer, SliderItem>();
		
		String condition;
		
		// A null filter list selects the direct children of mapId. An empty list returns an empty
		// map without querying. A non-empty list selects by item id and ignores mapId.
		if(filters == null)
			condition = "AND ItemSubItem.ParentId = " + mapId + " ";

		else if (filters.size() > 0)
		{
			// Filter values go into the SQL as they stand, so each must be a numeric item id. For
			// example, ["4","7"] becomes "AND Item._id IN (4,7) ".
			String inStr = "AND Item._id IN (";
			for(String s : filters)
			{
				inStr += s + ",";
			}
			
			inStr = inStr.substring(0, inStr.length() - 1); // remove the last ","
			inStr += ") ";
			
			condition = inStr;
		}
		else
		{
			return new HashMap<Integer, SliderItem>();
		}
		
		String query = "Select Item._id, Item.Name as ItemName, PropertyName, Value, " +
				"Location.ItemId, Longitude, Latitude, Location.Name, ChildItem.ImageUrl, ItemSubItem.Rank" +
				" from Item" +
				" LEFT OUTER JOIN ItemSubItem ON ItemSubItem.ChildId = Item._id" +
				" LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId" +
				" LEFT OUTER JOIN ItemSubItem as Children ON Item._id = Children.ParentId" +
				" LEFT OUTER JOIN Item as ChildItem ON Children.childId = ChildItem._id" +
				" LEFT OUTER JOIN Location ON Location.ItemId = ChildItem._id " +
				
				"WHERE ((Item.ItemType='menu' AND (PropertyName='sliderbuttonon' OR PropertyName = 'sliderbuttonoff')) " +
				"OR (Item.ItemType='locationcategory' AND (PropertyName='normaliconurl' OR PropertyName = 'pressediconurl'))) " +
				
				condition +
				
				"ORDER BY ItemSubItem.Rank";
		
		LOG.INSTANCE.d("query:" + query);
		
		int id;
		SliderItem currentSliderItem = null;
		boolean haveOn = false;
		boolean haveOff = false;
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		Cursor cursor;
		try
		{
			database.lock();
			cursor = database.rawQuery(query);
			while(cursor.moveToNext()){
				id = cursor.getInt(cursor.getColumnIndex("_id"));
								
				if(currentSliderItem == null || currentSliderItem.getId() != id){ // start a new one in the list
					currentSliderItem = new SliderItem();
					currentSliderItem.setId(id);
					currentSliderItem.setName(cursor.getString(cursor.getColumnIndex("ItemName")));
					haveOn = haveOff = false; // reset the have fields for each slider item
				}
				// add any locations we have to the current menu item
		
				int locId = cursor.getInt(cursor.getColumnIndex("ItemId"));
				
				// The join yields one row per child and property, so the same location repeats on
				// consecutive rows. Comparing with the last added location keeps one copy, but
				// only while a slider's rows stay adjacent.
				if(locId != currentSliderItem.getLastLocationId()){ // make sure we haven't already seen this item
					AmpLocation l = fromRow(cursor, locId);
					currentSliderItem.addLocation(l);
				}

				String propName = cursor.getString(cursor.getColumnIndex("PropertyName"));
				if(propName != null){
					// Once both an on and an off image have been seen for this slider, later
					// property rows leave them unchanged. Until then, a later value of the same
					// kind replaces the earlier one.
					if(!haveOn || !haveOff){ // if not both, we're are missing at least one
						String value = cursor.getString(cursor.getColumnIndex("Value"));
		
						if(propName.equals("sliderbuttonon") || propName.equals("pressediconurl")){ // on?
							currentSliderItem.setPressedDrawableImageUrl(value);
							haveOn = true;
						}
						else{ // off
							currentSliderItem.setUnpressedDrawableImageUrl(value);
							haveOff = true;
						}
					}
				}
				
				int rank = cursor.getInt(cursor.getColumnIndex("Rank"));
				// Keyed by rank, so two sliders that share a rank overwrite each other and only
				// the one whose rows come last survives. Each row of a slider puts the same entry
				// again, which changes nothing.
				ranks.put(rank, currentSliderItem);						
			}
			cursor.close();
		}
		finally
		{
			database.unlock();
		}
		
		//order the slider items by rank and keep only the subscribed ones
		Map<Integer, SliderItem> linkedHashMap = new LinkedHashMap<Integer, SliderItem>();
		// The TreeMap yields ranks in ascending order, and the LinkedHashMap keeps that order, so
		// callers see the sliders sorted by rank.
		for (Integer i : ranks.keySet())
		{
			SliderItem item = ranks.get(i);
			
			linkedHashMap.put(item.getId(), item);
		}
		
		Map<Integer, SliderItem> subscribedItems = getSubscribedItems(linkedHashMap);
		for (SliderItem slit : subscribedItems.values())
		{
			slit.setMarker(getCustomMapMarker(slit.getId(), defaultMarker, MaxWidth));
		}
		
		return subscribedItems;
	}
	
	private static Map<Integer, SliderItem> getSubscribedItems(
			Map<Integer, SliderItem> linkedHashMap)
	{
		// Entries are removed from the copy while the original is iterated, so removal never
		// disturbs the loop over the map being read.
		Map<Integer, SliderItem> subscribed = new LinkedHashMap<Integer, SliderItem>(linkedHashMap);
		// Fetched once and reused for every slider, instead of once per subscription check.
		List<String> subscribedTopics = ItemManager.getSubscribedTopics();
		
		for (Map.Entry<Integer, SliderItem> ent : linkedHashMap.entrySet())
		{
			SliderItem item = ent.getValue();
			if (item != null)
			{
				Item actualItem = ItemManager.getItemForId(item.getId());
				if (!ItemManager.isItemSubscribed(subscribedTopics, actualItem))
				{
					subscribed.remove(ent.getKey());
				}
			}
		}
		
		return subscribed;
	}

	public static Drawable getCustomMapMarker(Integer sliderId, Drawable defaultMarker)
	{
		// The width is -1 when the slider has no mappinmaxdimension setting, and it is passed on
		// unchanged.
		int width = SettingsManager.getIntegerSetting(sliderId, "mappinmaxdimension", -1);
		
		return getCustomMapMarker(sliderId, defaultMarker, width);
	}
	
	public static Bitmap getCustomMapBitmap(Integer sliderId, Drawable defaultMarker, int width)
	{

		// Throws ClassCastException unless the marker found is a BitmapDrawable.
		return ((BitmapDrawable)getCustomMapMarker(sliderId, defaultMarker, width)).getBitmap();
	}
	
	public static Drawable getCustomMapMarker(Integer sliderId, Drawable defaultMarker, int width)
	{
		//look for a custom marker for this item
		String mapMarker = SettingsManager.getStringSetting(sliderId, "mappinpath", "");
		// The lookup order is the slider's own mappinpath, then the MapPinPath of the current
		// landmark's parent, then the default marker scaled to width.
		if (!mapMarker.equals(""))
		{
			// Only the last path segment is used as the file name: "pins/red.png" gives "red.png".
			// A value with no slash is used whole, because lastIndexOf returns -1.
			String fileName = mapMarker.substring(mapMarker.lastIndexOf("/")+1);
			Drawable drawable = ImageFinder.getDrawable(fileName, mapMarker, width);
			if (drawable != null)
				return drawable;
		}
		
		//Look for a custom marker on the parent of the current landmark
		int parentId = ItemManager.getParentIdForItem(LocationDelegate.landmarkId);
		// A parentId of zero or below means the landmark has no parent, so that step is skipped.
		if (parentId > 0)
		{
			Item parent = ItemManager.getItemForId(parentId);
			if (parent != null)
			{
				String parentMarker = parent.getItemExtraProperty("MapPinPath");
				
				if (parentMarker != null)
				{
					String fileName = parentMarker.substring(parentMarker.lastIndexOf("/")+1);
					Drawable drawable = ImageFinder.getDrawable(fileName, parentMarker, width);
					if (drawable != null)
						return drawable;
				}
				
			}
		}
		// The scale keeps the aspect ratio. A 64x80 default with width 32 gives scale 0.5 and a
		// 32x40 bitmap; a width of -1 (no setting) keeps the default at its own size. The default
		// marker must be a BitmapDrawable, or the cast throws ClassCastException.
		float scale = width > 0 ? (float)width/defaultMarker.getIntrinsicWidth() : 1;
		LOG.INSTANCE.d("creating location marker with default. scale by " + scale);
		return new BitmapDrawable(LibraryApplication.context.getResources(), 
				Bitmap.createScaledBitmap(((BitmapDrawable)defaultMarker).getBitmap(), 
						(int)(defaultMarker.getIntrinsicWidth()*scale), 
						(int)(defaultMarker.getIntrinsicHeight()*scale), 
						true));
	}
}
