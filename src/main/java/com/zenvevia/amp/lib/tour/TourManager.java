/*
 * Stores a user-built tour as rows in the CustomTour table, each pairing an item id with a tour
 * order number, and reads the tour back joined to the Item table. Every method fetches the main
 * database and holds its lock only around its own query or write, releasing it in a finally block
 * so a thrown exception cannot leave it locked. New rows are numbered after the current highest
 * order, so reads sorted by that column return stops in the order they were added. Reads that join
 * Item leave out tour rows with no matching item.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

public class TourManager{

	/**
	 * These names are shared by every SQL string built below, so changing one here changes all of
	 * them.
	 */
	private static final String TOUR_TABLE="CustomTour";
	private static final String ID_COLUMN="SiteId";
	private static final String ORDER_COLUMN="TourOrder";

    /**
     * Returns false without writing when the id is already present. Otherwise it appends the item
     * after the current last stop, e.g. a highest order of 3 gives the new row order 4, and
     * returns whether the insert gave a row id other than -1.
     */
    public static boolean addItemToTour(int siteId){
        if(isInTour(siteId))
            return false;

        // The lookup takes and releases the lock on its own, before this method locks again for
        // the insert.
        final int nextTourOrder = getMaxOrder()+1;

        final ContentValues vals=new ContentValues();
        vals.put(ID_COLUMN,siteId);
        vals.put(ORDER_COLUMN,nextTourOrder);


        long id;

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            id = database.insert(TOUR_TABLE, vals);
        } finally {
            database.unlock();
        }

        LOG.INSTANCE.d("tour manager success add: "+id);

        return(id!=-1);
    }
    
    /**
     * Appends the items in list order with consecutive order numbers starting one past the current
     * highest, e.g. highest 4 and three items give 5, 6 and 7. Ids already in the tour are not
     * checked here. A failed insert makes the result false but does not stop the loop, and the
     * number still advances past it. An empty list writes nothing and returns true.
     */
    public static boolean addAllToTour(final List<Item> items){
        int nextTourOrder = getMaxOrder()+1;

        boolean allSuccessful = true;

        for(final Item item : items){

            final ContentValues vals=new ContentValues();
            vals.put(ID_COLUMN,item.getId());
            vals.put(ORDER_COLUMN,nextTourOrder);

            long id;
            // The lock is taken per insert, not per batch, so other callers can run between rows.
            final DatabaseService database = DatabaseManager.getMainDatabase();
            try {
                database.lock();
                id = database.insert(TOUR_TABLE, vals);
            } finally {
                database.unlock();
            }

            if(id == -1){
                allSuccessful = false;
            }

            nextTourOrder++;
        }
        return allSuccessful;
    }

    /**
     * Reads the highest TourOrder value in the table. The starting value of -1 is returned only
     * when the query yields no row. Callers add one to the result to get the next free number.
     */
    public static int getMaxOrder()
    {
        String sql = "Select max(" + ORDER_COLUMN + ") as MaxTourOrder" +
                " from " + TOUR_TABLE;

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            final Cursor cursor = database.rawQuery(sql);

            int order = -1;

            // The aggregate query yields a single row, so the loop keeps the last value it reads.
            while(cursor.moveToNext())
            {
                order = cursor.getInt(cursor.getColumnIndex("MaxTourOrder"));
            }

            cursor.close();

            LOG.INSTANCE.d("max order tour manager: "+order);

            return order;
        } finally {
            database.unlock();
        }
    }

	/**
	 * Deletes every tour row with this item's id and returns true when at least one row was
	 * removed.
	 */
	public static boolean removeItemFromTour(final Item item)
	{
	    int id;

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            id = database.delete(TOUR_TABLE, ID_COLUMN + "=" + item.getId());
        } finally {
            database.unlock();
        }

	    return id > 0;
	}

	/**
	 * Same delete, keyed by a raw id, with a log line on success.
	 */
	public static boolean removeItemFromTour(int id)
	{
	    int i;

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            i = database.delete(TOUR_TABLE, ID_COLUMN + "=" + id);
        } finally {
            database.unlock();
        }

	    if(i > 0) {
            LOG.INSTANCE.d("custom tour remove item success.");
            return true;
        } else {
            return false;
	    }
	}


	
	public static void emptyCustomTour()
	{
        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            database.deleteAll(TOUR_TABLE);
        } finally {
            database.unlock();
        }
	}
	
	/**
	 * True when at least one row has this id. The loop only sets the flag, so the number of
	 * matching rows does not matter.
	 */
	public static boolean isInTour(int id)
	{	
		String sql="Select * from " + TOUR_TABLE + " WHERE " + ID_COLUMN + " = " + id;
		
		final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            final Cursor cursor = database.rawQuery(sql);

            boolean inTour = false;

            while (cursor.moveToNext()) {
                inTour = true;
            }

            cursor.close();
            return inTour;
        } finally {
            database.unlock();
        }
	}
	
	/**
	 * Finds the image of the first stop, which is the lowest order that has a matching Item row,
	 * and builds a drawable from its file name and URL through ImageFinder. Returns null when the
	 * tour is empty or either value is null.
	 */
	public static Drawable getCustomTourIcon(Activity act)
	{
        String imgFile = null;
        String imgUrl = null;

        String query = "SELECT * " +
                "FROM Item JOIN " + TOUR_TABLE +
                " ON Item._id = " +
                TOUR_TABLE + "." + ID_COLUMN + " " +
                "ORDER BY " + ORDER_COLUMN;

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            final Cursor result = database.rawQuery(query);

            // Only the first row is read, and the ORDER BY makes it the first stop.
            if (result.moveToNext()) {
                imgFile = result.getString(result.getColumnIndex("ImageFileName"));
                imgUrl = result.getString(result.getColumnIndex("ImageUrl"));
            }

            result.close();
        } finally {
            database.unlock();
        }

        if(imgFile != null && imgUrl != null){
            Drawable icon = ImageFinder.getDrawable(imgFile,imgUrl);

            return icon;
        }
        else
            return null;
	}
	
	/**
	 * Builds an Item from the first stop's row by copying the image, id, name, image id, content
	 * and type columns. Returns null when the join gives no row.
	 */
	public static Item getCustomTourFirstItem()
	{	
		Item item = null;

        String query =
            "SELECT Item.* " +
            "FROM Item JOIN " + TOUR_TABLE +
            " ON Item._id = " +
            TOUR_TABLE + "." + ID_COLUMN + " "+
            "ORDER BY " + ORDER_COLUMN;

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            final android.database.Cursor result = database.rawQuery(query);

            boolean foundItem = false;
            if (result.moveToNext()) {
                Item toAdd = new Item();
                toAdd.setImageFileName(result.getString(result.getColumnIndex("ImageFileName")));
                toAdd.setImageUrl(result.getString(result.getColumnIndex("ImageUrl")));
                toAdd.setId(result.getInt(result.getColumnIndex("_id")));
                toAdd.setName(result.getString(result.getColumnIndex("Name")));
                toAdd.setImageId(result.getInt(result.getColumnIndex("ImageId")));
                toAdd.setContent(result.getString(result.getColumnIndex("Content")));
                toAdd.setItemType(result.getString(result.getColumnIndex("ItemType")));

                item = toAdd;
                foundItem = true;
            }

            result.close();

            if (foundItem) {
                return item;
            } else {
                return null;
            }
        } finally {
            database.unlock();
        }
    }		
		
	/**
	 * Builds one Item per joined row in tour order. An empty tour gives an empty list, not null.
	 */
	public static ArrayList<Item> getCustomTourItems()
	{
		ArrayList<Item> items=new ArrayList<>();

        final String query =
            "SELECT Item.* " +
            "FROM Item JOIN " + TOUR_TABLE +
            " ON Item._id = " +
            TOUR_TABLE + "." + ID_COLUMN + " "+
            "ORDER BY " + ORDER_COLUMN;

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            final Cursor result = database.rawQuery(query);

            while (result.moveToNext()) {
                Item toAdd = new Item();
                toAdd.setImageFileName(result.getString(result.getColumnIndex("ImageFileName")));
                toAdd.setImageUrl(result.getString(result.getColumnIndex("ImageUrl")));
                toAdd.setId(result.getInt(result.getColumnIndex("_id")));
                LOG.INSTANCE.d("Custom Tour gettouritems, id: " + toAdd.getId());
                toAdd.setName(result.getString(result.getColumnIndex("Name")));
                toAdd.setImageId(result.getInt(result.getColumnIndex("ImageId")));
                toAdd.setContent(result.getString(result.getColumnIndex("Content")));
                toAdd.setItemType(result.getString(result.getColumnIndex("ItemType")));

                items.add(toAdd);
            }

            result.close();
        } finally {
            database.unlock();
        }

		return items;

	}

	/**
	 * Returns the id of the first Item of type location whose name equals pageName, or -1 when
	 * none matches.
	 */
	public static int getLocationFromPage(String pageName)
	{

        final DatabaseService database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            // escape single quotes so the name cannot break out of the SQL literal
            final String safeName = pageName == null ? null : pageName.replace("'", "''");
            final String locquery = "SELECT Item._id" +
                    " FROM Item" +
                    " WHERE ItemType = 'location'" +
                    " AND Name = '" + safeName + "'";

            LOG.INSTANCE.d("location from page loc query: " + locquery);

            final Cursor cursor = database.rawQuery(locquery);

            int locId = -1;
            if (cursor.moveToNext()) {
                locId = cursor.getInt(cursor.getColumnIndex("_id"));
            }

            cursor.close();
            return locId;
        } finally {
            database.unlock();
        }
    }
}
