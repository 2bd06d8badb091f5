/*
 * Loads map trails stored as KML in the main database's Item table and keeps their per-user
 * visibility in a TrailVisibility table of the user database. Queries select geographicannotation
 * items linked through ItemExtraProperties, optionally filtered by a parkid property. Each row's
 * Content is parsed by a SAX handler into navigation data sets, and the first set becomes a Trail.
 * Visibility is read into a map first and then applied to each trail, and a visible row is
 * inserted for any trail seen for the first time. Each database access here sits between lock and
 * unlock on its DatabaseService, with unlock in a finally block.
 */
package com.zenvevia.amp.lib.map.gps_map.trail;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Manages Trails. The availability and visibility of Trails are loaded from this location.
 */
public class TrailManager {

	/**
	 * Plain record of one TrailVisibility row: the item id and its Visible text parsed to a
	 * boolean.
	 */
	public static class TrailHolder
	{
		int itemId;
		boolean visible;
	}

	/**
	 * Does the park have any trails active.
	 */
	static public boolean hasTrails(int parkId)
	{
		// Any matching row is enough, hence LIMIT 1; the park id is bound as text against the
		// Value column.
		String query =	"SELECT Item.* FROM ItemExtraProperties " +
						"JOIN Item ON ItemExtraProperties.ItemId = Item._id " +
						"WHERE PropertyName = 'parkid' AND ItemType = 'geographicannotation' AND Value = ? LIMIT 1";

		LOG.INSTANCE.d("query is " + query);

		boolean result = false;

		DatabaseService tableBuilder = DatabaseManager.getMainDatabase();
		try {
			tableBuilder.lock();
			Cursor cursor = tableBuilder.rawQuery(query, Integer.toString(parkId));
			int count = cursor.getCount();

			LOG.INSTANCE.d("getTrailsForPark has " + count + " results");

			// moveToNext returns true only when the query produced a row, so the result says
			// whether the park has at least one trail; the count is used only for logging.
			result = cursor.moveToNext();
			cursor.close();
		}
		finally
		{
			tableBuilder.unlock();
		}
		return result;
	}

	/**
	 * Does the app have any trails active.
	 */
	static public boolean hasTrails()
	{
		// Without the park filter, any geographicannotation item that has at least one
		// ItemExtraProperties row counts, since the inner join drops items with no property rows.
		String query =	"SELECT Item.* FROM ItemExtraProperties " +
						"JOIN Item ON ItemExtraProperties.ItemId = Item._id " +
						"WHERE ItemType = 'geographicannotation' LIMIT 1";

		LOG.INSTANCE.d("query is " + query);

		boolean result = false;

		DatabaseService tableBuilder = DatabaseManager.getMainDatabase();
		try {
			tableBuilder.lock();
			Cursor cursor = tableBuilder.rawQuery(query);
			int count = cursor.getCount();

			LOG.INSTANCE.d("getTrailsForPark has " + count + " results");

			result = cursor.moveToNext();
			cursor.close();
		}
		finally
		{
			tableBuilder.unlock();
		}
		return result;
	}

	/**
	 * Grab all trails for the parkId
	 */
	static public List<Trail> getTrailsForPark(int parkId)
	{
		// Read before this method locks the user database; getTrailVisibility takes and releases
		// that lock itself.
		Map<Integer, TrailManager.TrailHolder> visibilityMap = getTrailVisibility();

		List<Trail> result = new ArrayList<Trail>();

		String query =	"SELECT Item.* FROM ItemExtraProperties " +
			    		"JOIN Item ON ItemExtraProperties.ItemId = Item._id " +
			    		"WHERE PropertyName = 'parkid' AND ItemType = 'geographicannotation' AND Value = ?";

		LOG.INSTANCE.d("query is " + query);

		DatabaseService tableBuilder = DatabaseManager.getMainDatabase();
		DatabaseService userTableBuilder = DatabaseManager.getUserDatabase();
		try {
			tableBuilder.lock();
			// Both databases stay locked for the whole loop because new visibility rows are
			// inserted into the user database while main-database rows are still being read.
			userTableBuilder.lock();

			Cursor cursor = tableBuilder.rawQuery(query, Integer.toString(parkId));
			int count = cursor.getCount();

			LOG.INSTANCE.d("getTrailsForPark has " + count + " results");

			try {
        	while (cursor.moveToNext())
        	{
        		String content 	= cursor.getString(cursor.getColumnIndex("Content")); // this is the kml
        		String name 	= cursor.getString(cursor.getColumnIndex("Name"));
        		int itemId 		= cursor.getInt(cursor.getColumnIndex("_id"));

        		// Rows whose KML fails to parse or yields no data sets are skipped; only the first
        		// data set of a row becomes the trail, and any later sets are ignored.
        		List<NavigationDataSet> data = getNavigationDataSet(content);
        		if (data == null || data.isEmpty())
        		{
        			continue;
        		}
        		Trail trail = new Trail(
        				itemId,
        				name,
        				data.get(0).getPlacemarks(),
        				data.get(0).getRoutePlacemark()
        		);

        		// A trail with no stored row gets one with Visible "True", which
        		// getTrailVisibility later parses to true; the map read at the start is not
        		// updated by this insert.
        		if (!visibilityMap.containsKey(itemId))
        		{
            		ContentValues cv = new ContentValues();
            		cv.put("ItemId", 	itemId);
            		cv.put("Visible", 	"True");
            		userTableBuilder.insert("TrailVisibility", cv);

            		// By Default make all new trails visible
            		trail.setVisible(true);
        		}
        		else
        		{
        			// Uses the stored value: "true" or "True" parse to true, and any other text
        			// parses to false.
        			trail.setVisible(visibilityMap.get(itemId).visible);
        		}

        		String imageUrl 		= cursor.getString(cursor.getColumnIndex("ImageUrl"));
        		String imageFileName 	= cursor.getString(cursor.getColumnIndex("ImageFileName"));
        		trail.setImageUrl(imageUrl);
        		trail.setImageFileName(imageFileName);

        		result.add(trail);
        	}
			}
			finally
			{
				// Closing in finally releases the cursor even when parsing or an insert throws;
				// the outer finally then unlocks both databases.
				cursor.close();
			}
		}
		finally
		{
			tableBuilder.unlock();
			userTableBuilder.unlock();
		}
		return result;
	}

	/**
	 * Sets the visibility of all trails.
	 */
	static public void setAllTrailVisibility(boolean visible)
	{
		DatabaseService userTableBuilder = DatabaseManager.getUserDatabase();
		try {
			userTableBuilder.lock();
			ContentValues cv = new ContentValues();
			cv.put("Visible", 	Boolean.toString(visible));

			// A null where clause updates every existing row, writing "true" or "false"; trails
			// without a row yet are untouched and get a visible row the next time they are loaded.
			userTableBuilder.update("TrailVisibility", cv, null);
		}
		finally
		{
			userTableBuilder.unlock();
		}
	}

	/**
	 * Sets the visibility of the trail at trailId
	 */
	static public void setTrailVisibility(int trailId, boolean visible)
	{
		LOG.INSTANCE.d("setting trail: " + trailId + " visibility:" + visible);
		DatabaseService userTableBuilder = DatabaseManager.getUserDatabase();

		try {
			userTableBuilder.lock();
			ContentValues cv = new ContentValues();
			cv.put("Visible", 	Boolean.toString(visible));


			// Only updates an existing row; if trailId has none, rows is 0 and nothing is
			// inserted, so the trail becomes visible when it is first loaded.
			int rows = userTableBuilder.update("TrailVisibility", cv, "ItemId=?", Integer.toString(trailId));
			LOG.INSTANCE.d("updated " + rows + " rows");
		}
		finally
		{
			userTableBuilder.unlock();
		}
	}

	/**
	 * Returns back all visible trails for the parkId.
	 */
	static public List<Trail> getVisibleTrails(int parkId)
	{
		// Same load as getTrailsForPark, including inserting default rows for new trails, but only
		// trails whose visibility is true are returned.
		Map<Integer, TrailManager.TrailHolder> visibilityMap = getTrailVisibility();

		List<Trail> result = new ArrayList<Trail>();

		DatabaseService tableBuilder = DatabaseManager.getMainDatabase();
		DatabaseService userTableBuilder = DatabaseManager.getUserDatabase();

		try {
			tableBuilder.lock();
			userTableBuilder.lock();

			Cursor cursor = tableBuilder.rawQuery(
					"SELECT Item.* FROM ItemExtraProperties " +
					"JOIN Item ON ItemExtraProperties.ItemId = Item._id " +
					"WHERE PropertyName = 'parkid' AND ItemType = 'geographicannotation' AND Value = ?",
					Integer.toString(parkId));

			try {
        	while (cursor.moveToNext())
        	{
        		String content 	= cursor.getString(cursor.getColumnIndex("Content")); // this is the kml
        		String name 	= cursor.getString(cursor.getColumnIndex("Name"));
        		int itemId 		= cursor.getInt(cursor.getColumnIndex("_id"));

        		List<NavigationDataSet> data = getNavigationDataSet(content);
        		if (data == null || data.isEmpty())
        		{
        			continue;
        		}

        		Trail trail = new Trail(
        				itemId,
        				name,
        				data.get(0).getPlacemarks(),
        				data.get(0).getRoutePlacemark()
        		);

        		if (!visibilityMap.containsKey(itemId))
        		{
            		ContentValues cv = new ContentValues();
            		cv.put("ItemId", 	itemId);
            		cv.put("Visible", 	"True");
            		userTableBuilder.insert("TrailVisibility", cv);

            		// By Default make all new trails visible
            		trail.setVisible(true);
        		}
        		else
        		{
        			trail.setVisible(visibilityMap.get(itemId).visible);
        		}

        		String imageUrl 		= cursor.getString(cursor.getColumnIndex("ImageUrl"));
        		String imageFileName 	= cursor.getString(cursor.getColumnIndex("ImageFileName"));
        		trail.setImageUrl(imageUrl);
        		trail.setImageFileName(imageFileName);

        		// Hidden trails are still parsed and built, and their default rows inserted,
        		// before being dropped here.
        		if (trail.isVisible())
        		{
        			result.add(trail);
        		}
        	}
			}
			finally
			{
				cursor.close();
			}
		}
		finally
		{
			tableBuilder.unlock();
			userTableBuilder.unlock();
		}
		return result;
	}

	/**
	 * Get the stored visibility of all trails, keyed by item id
	 */
	static public Map<Integer, TrailManager.TrailHolder> getTrailVisibility()
	{
		Map<Integer, TrailManager.TrailHolder> result = new HashMap<Integer, TrailManager.TrailHolder>();
		DatabaseService userTableBuilder = DatabaseManager.getUserDatabase();
		try {
			userTableBuilder.lock();

			Cursor cursor = userTableBuilder.rawQuery("Select ItemId, Visible from TrailVisibility");
			// A repeated ItemId overwrites the earlier entry, so the last row read wins.
			while (cursor.moveToNext())
			{
				TrailHolder trail = new TrailHolder();
				trail.itemId = cursor.getInt(cursor.getColumnIndex("ItemId"));
				String visible = cursor.getString(cursor.getColumnIndex("Visible"));
				// Boolean.parseBoolean ignores case, so "True" from inserts and "true" or "false"
				// from updates all parse as expected; null gives false.
				trail.visible = Boolean.parseBoolean(visible);

				result.put(trail.itemId, trail);
			}
			cursor.close();

		}
		finally
		{
			userTableBuilder.unlock();
		}
		return result;
	}

	/**
	 * Parses the kml content of a trail
	 */
	static public List<NavigationDataSet> getNavigationDataSet(String content)
	{
		// Stays null if any step throws, so callers get null on a parse failure, including a null
		// content string, since StringReader rejects null.
		List<NavigationDataSet> result = null;

        try
        {
	        /* Get a SAXParser from the SAXPArserFactory. */
	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        SAXParser sp = spf.newSAXParser();

	        /* Get the XMLReader of the SAXParser we created. */
	        XMLReader xr = sp.getXMLReader();
	        // Disabling external general and parameter entities keeps the parser from loading
	        // external resources referenced in the KML.
	        xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        /* Create a new ContentHandler and apply it to the XML-Reader*/
	        NavigationSaxHandler mySaxHandler = new NavigationSaxHandler();
	        xr.setContentHandler(mySaxHandler);

	        /* Parse the xml-data from the content string. */
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(content));
	        // Parsing is synchronous: when parse returns, the handler has received every event and
	        // holds the data sets.
	        xr.parse(is);

	        /* The handler now provides the parsed data to us. */
	        result = mySaxHandler.getParsedData();
        }
        catch (Exception e)
        {
        	LOG.INSTANCE.e("error with kml xml",e);
        }

        return result;
	}
	/**
	 * Parses kml from a UTF-8 stream
	 */
	static public List<NavigationDataSet> getNavigationDataSet(InputStream inputStream)
	{
		// Same parse as the string overload but reads bytes decoded as UTF-8; the stream is not
		// closed here, so the caller keeps ownership of it.
		List<NavigationDataSet> result = null;

        try
        {
	        /* Get a SAXParser from the SAXPArserFactory. */
	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        SAXParser sp = spf.newSAXParser();

	        /* Get the XMLReader of the SAXParser we created. */
	        XMLReader xr = sp.getXMLReader();
	        xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        /* Create a new ContentHandler and apply it to the XML-Reader*/
	        NavigationSaxHandler mySaxHandler = new NavigationSaxHandler();
	        xr.setContentHandler(mySaxHandler);

	        /* Parse the xml-data from the stream. */
	        InputSource is = new InputSource();
	        is.setByteStream(inputStream);
	        is.setEncoding("UTF-8");
	        xr.parse(is);

	        /* The handler now provides the parsed data to us. */
	        result = mySaxHandler.getParsedData();

        }
        catch (Exception e)
        {
        	LOG.INSTANCE.e("error with kml xml",e);
        }

        return result;
	}
	
	/**
	 * Parses KML style definitions with a style handler instead of the navigation handler and
	 * returns the map that Trail.setStyle looks up by the id after '#'; returns null if parsing
	 * fails.
	 */
	static public Map<String, NavigationStyle> getNavigationStyle(String content) {
		Map<String, NavigationStyle> result = null;

        try
        {
	        /* Get a SAXParser from the SAXPArserFactory. */
	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        SAXParser sp = spf.newSAXParser();

	        /* Get the XMLReader of the SAXParser we created. */
	        XMLReader xr = sp.getXMLReader();
	        xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        /* Create a new ContentHandler and apply it to the XML-Reader*/
	        NavigationStyleSaxHandler mySaxHandler = new NavigationStyleSaxHandler();
	        xr.setContentHandler(mySaxHandler);

	        /* Parse the xml-data from the content string. */
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(content));
	        xr.parse(is);

	        /* The handler now provides the parsed data to us. */
	        result = mySaxHandler.getParsedData();
        }
        catch (Exception e)
        {
        	LOG.INSTANCE.e("error with kml xml",e);
        }
        
        return result;		
	}
}
