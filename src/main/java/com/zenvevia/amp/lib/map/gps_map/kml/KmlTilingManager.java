/*
 * Reads the tiling templates attached to a map from the main database, making one KmlTilingInfo
 * per child item of type kmltiling. The query returns one row per item property, ordered by rank.
 * Consecutive rows with the same item id are folded into one object, and each recognized property
 * name is sent to its setter. The database lock is held for the whole read and released in the
 * finally block, after the cursor is closed.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import android.database.Cursor;

import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

public class KmlTilingManager
{
	public static final String TAG = "KmlTilingManager";
	
	public List<KmlTilingInfo> getTilingTemplates(int mapId)
	{
		LOG.INSTANCE.d("getting tiling templates for map Id:"+mapId);
		List<KmlTilingInfo> tilingInfos = new ArrayList<KmlTilingInfo>();
		// The left join on properties keeps an item that has no extra properties as a single row
		// with null name and value. The WHERE on ItemSubItem.ParentId limits the results to
		// children of the given map.
		final String KMLTILING_QUERY = "Select Item._id, ItemExtraProperties.PropertyName, ItemExtraProperties.Value " +
		 		"FROM Item " +
		 		"LEFT OUTER JOIN ItemSubItem ON Item._id = ItemSubItem.ChildId " +
		 		"LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId " +
		 		"WHERE ItemSubItem.ParentId = ? and Item.ItemType = 'kmltiling' " +
		 		"ORDER BY ItemSubItem.Rank";
	
		DatabaseService db = DatabaseManager.getMainDatabase();
		KmlTilingInfo tilingInfo = null;
		// Id of the item being filled. A row with a different id starts a new KmlTilingInfo.
		int currentId = 0;
		Cursor cursor = null;
		try
		{
			db.lock();
			LOG.INSTANCE.d("tiling query is "+KMLTILING_QUERY);
			// mapId is bound as a string parameter.
			cursor = db.rawQuery(KMLTILING_QUERY, new String[]{Integer.toString(mapId)});
			LOG.INSTANCE.d("have "+cursor.getCount()+" tiling templates");
			while(cursor.moveToNext())
			{
				//test for new layer
				int itemId = cursor.getInt(cursor.getColumnIndex("_id"));
				// Rows for one item must arrive next to each other. If an item's rows were split,
				// that item would appear twice in the result.
				if(currentId != itemId){
					tilingInfo = new KmlTilingInfo();
					tilingInfo.setItemId(itemId);
					tilingInfos.add(tilingInfo);
					currentId = itemId;
				}
				
				// A value that fails to parse as a number drops only that one property. The loop
				// goes on with the next row.
				try
				{
					String name = cursor.getString(cursor.getColumnIndex("PropertyName"));
					String value = cursor.getString(cursor.getColumnIndex("Value"));
					if(name == null)
					{
						// An item without extra properties yields a single row with no name.
						continue;
					}
					// Names are matched exactly and case-sensitively. Any other name is ignored.
					if(name.equals("highlightfillcolor"))
					{
						tilingInfo.setHighlightFillColor(value);
						continue;
					}
					if(name.equals("kmltilingpackageurl"))
					{
						tilingInfo.setUrl(value);
						continue;
					}
					if(name.equals("tiledeletionage"))
					{
						tilingInfo.setDaysToDeleteTiles(Integer.parseInt(value));
						continue;
					}
					if(name.equals("cachezoomlevel"))
					{
						tilingInfo.setMaxCacheZoomLevel(Integer.parseInt(value));
						continue;
					}
					if(name.equals("tilesouthbound"))
					{
						tilingInfo.setSouthBound(Double.parseDouble(value));
						continue;
					}
					if(name.equals("tilenorthbound"))
					{
						tilingInfo.setNorthBound(Double.parseDouble(value));
						continue;
					}
					if(name.equals("tileeastbound"))
					{
						tilingInfo.setEastBound(Double.parseDouble(value));
						continue;
					}
					if(name.equals("tilewestbound"))
					{
						tilingInfo.setWestBound(Double.parseDouble(value));
						continue;
					}
					
				}
				catch (NumberFormatException e)
				{
					//malformed numeric values are ignored
				}
			}
		}
		finally
    	{
    		if(cursor != null)
    		{
    			cursor.close();
    		}
    		// Runs even if the query throws, after the cursor is closed.
    		db.unlock();
    	}
		LOG.INSTANCE.d("Returning list of size "+tilingInfos.size());
		// The list is empty when the map has no tiling templates.
		return tilingInfos;
	}
}
