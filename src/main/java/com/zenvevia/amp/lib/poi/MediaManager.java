/*
 * Builds the ordered list of media children of one item from the main database. One query joins
 * Item with ItemSubItem on ChildId, filters by ParentId and sorts by Rank. For each row, a second
 * query on ItemExtraProperties fills caption, accessibility caption, media type and media URL, and
 * then the Item columns are copied in. All queries run while the database service is locked, and
 * the lock is released in a finally block.
 */
package com.zenvevia.amp.lib.poi;

import android.content.Context;
import android.database.Cursor;

import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;

/**
 * Class to manage the interaction mapping sql query results to java classes representing
 * Media items
 * 
 */
public class MediaManager {

	public static ArrayList<MediaItem> getMediaItems(Context context, int itemId)
	{
		final ArrayList<MediaItem> mediaItems;
		
		final DatabaseService databaseService = DatabaseManager.getMainDatabase();
		try
		{
			databaseService.lock();
			final String query = "SELECT Item.* from Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId WHERE ItemSubItem.ParentId=? ORDER BY ItemSubItem.Rank";
			LOG.INSTANCE.d("Query: "+query);
			// The id goes in as a bound string argument to the placeholder, not concatenated into
			// the SQL.
			final Cursor cursor = databaseService.rawQuery(query,Integer.toString(itemId));
			
			LOG.INSTANCE.d("Found "+cursor.getCount()+" items");
			// A parent with no children gives an empty list, not null.
			mediaItems = new ArrayList<MediaItem>();
			while(cursor.moveToNext())
			{
				final int id = cursor.getInt(cursor.getColumnIndex("_id"));
				final MediaItem mediaItem = new MediaItem();
				mediaItem.setId(id);

				final String innerQuery = "Select PropertyName, Value FROM ItemExtraProperties WHERE ItemId = ?";
				// Runs once per child row, so a parent with n children makes n + 1 queries in all.
				final Cursor miniCursor = databaseService.rawQuery(innerQuery, Integer.toString(id));
				LOG.INSTANCE.d("item extra prop:"+innerQuery);
				// Property names are matched without regard to case, unknown names are ignored,
				// and if a name repeats, the later row's value overwrites the earlier one.
				while (miniCursor.moveToNext())
				{
					final String propertyName = miniCursor.getString(miniCursor.getColumnIndex("PropertyName"));
					final String propertyContent = miniCursor.getString(miniCursor.getColumnIndex("Value"));
					
					if (propertyName.equalsIgnoreCase("Caption"))
					{
						mediaItem.setCaption(propertyContent);
					}
					else if (propertyName.equalsIgnoreCase("AccessibilityCaption"))
					{
						mediaItem.setAccessCaption(propertyContent);
					}
					else if (propertyName.equalsIgnoreCase("MediaType"))
					{
						mediaItem.setMediaType(propertyContent);
						LOG.INSTANCE.d("setting type:"+propertyContent);
					}
					else if (propertyName.equalsIgnoreCase("MediaUrl"))
					{
						mediaItem.setMediaUrl(propertyContent);
						LOG.INSTANCE.d("setting media url:"+propertyContent);
					}
				}
				// Closed inside the loop, so each child's property cursor is released before the
				// next child is read.
				miniCursor.close();
				LOG.INSTANCE.d("done with item extra props");

				final String name = cursor.getString(cursor.getColumnIndex("Name"));
				final String imageFileName = cursor.getString(cursor.getColumnIndex("ImageFileName"));
				final String itemContent = cursor.getString(cursor.getColumnIndex("Content"));
				final String itemType = cursor.getString(cursor.getColumnIndex("ItemType"));
				final int imageId = cursor.getInt(cursor.getColumnIndex("ImageId"));
				final String imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
				
				mediaItem.setImageFileName(imageFileName);
				mediaItem.setImageId(imageId);
				mediaItem.setImageUrl(imageUrl);
				mediaItem.setItemType(itemType);
				mediaItem.setName(name);
				mediaItem.setContent(itemContent);
				
				mediaItems.add(mediaItem);
				 
			}
			cursor.close();
		}
		finally
		{
			// Runs even when a query throws, so the lock is not held after a failure.
			databaseService.unlock();
		}
		return mediaItems;
	}
}
