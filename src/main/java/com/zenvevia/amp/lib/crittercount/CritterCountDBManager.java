/*
 * Saves and loads the five animal counts and their stored total in the Critter_Count table of the
 * user database. Every operation takes the database lock and releases it in a finally block, so
 * other lock users wait until the statement finishes. Reads build a CritterCount from the last row
 * the query returns, or give null when the table is empty; deleting empties the table without
 * dropping it.
 */
package com.zenvevia.amp.lib.crittercount;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

public class CritterCountDBManager
{
	/**
	 * Bare column names; they are bracket-quoted for writes and used as-is when reading cursor
	 * columns.
	 */
	private final static String DB_CRITTERCOUNT_TABLE = "Critter_Count";
	private final static String COLUMN_BUTTERFLY = "butterfly";
	private final static String COLUMN_BIRD = "bird";
	private final static String COLUMN_RABBIT = "rabbit";
	private final static String COLUMN_FROG = "frog";
	private final static String COLUMN_FOX = "fox";
	private final static String COLUMN_TOTAL_COUNT = "total_count";

	public static void insertValuesIntoCritterCountTable(int butterflyCount, int birdCount, int rabbitCount, int frogCount, int foxCount, int totalCount)
	{
		ContentValues value = new ContentValues();
		// Square brackets are SQLite identifier quoting, so the stored column is still butterfly
		// and readable by the bare name.
		value.put("[" + COLUMN_BUTTERFLY + "]", butterflyCount);
		value.put("[" + COLUMN_BIRD + "]", birdCount);
		value.put("[" + COLUMN_RABBIT + "]", rabbitCount);
		value.put("[" + COLUMN_FROG + "]", frogCount);
		value.put("[" + COLUMN_FOX + "]", foxCount);
		value.put("[" + COLUMN_TOTAL_COUNT + "]", totalCount);

		// totalCount is taken as given and not checked against the sum of the five counts.
		LOG.INSTANCE.i("totalCount=" + totalCount);

		DatabaseService db = DatabaseManager.getUserDatabase();
		try
		{
			db.lock();

			// The last argument is the bare butterfly column name, passed without the brackets
			// used for the value keys above.
			long val = db.insertOrUpdate(DB_CRITTERCOUNT_TABLE, value, COLUMN_BUTTERFLY);
			
			LOG.INSTANCE.i("val=" + val);
		}
		finally
		{
			db.unlock();			
		}
	}

	public static CritterCount getValuesFromCritterCountTable()
	{
		// Stays null when the query returns no rows, so callers must handle a null result.
		CritterCount critterCount = null;
		DatabaseService db = DatabaseManager.getUserDatabase();
		try
		{
			db.lock();
			Cursor cursor = db.rawQuery("SELECT * FROM " + DB_CRITTERCOUNT_TABLE);
			int butterflyCount;
			int birdCount;
			int rabbitCount;
			int frogCount;
			int foxCount;
			int totalCount;

			// Each row replaces the previous object, so with two rows stored the second row's
			// counts are returned.
			while (cursor.moveToNext())
			{
				butterflyCount = cursor.getInt(cursor.getColumnIndex(COLUMN_BUTTERFLY));
				birdCount = cursor.getInt(cursor.getColumnIndex(COLUMN_BIRD));
				rabbitCount = cursor.getInt(cursor.getColumnIndex(COLUMN_RABBIT));
				frogCount = cursor.getInt(cursor.getColumnIndex(COLUMN_FROG));
				foxCount = cursor.getInt(cursor.getColumnIndex(COLUMN_FOX));
				totalCount = cursor.getInt(cursor.getColumnIndex(COLUMN_TOTAL_COUNT));

				critterCount = new CritterCount();
				critterCount.setButterflyCount(butterflyCount);
				critterCount.setBirdCount(birdCount);
				critterCount.setRabbitCount(rabbitCount);
				critterCount.setFrogCount(frogCount);
				critterCount.setFoxCount(foxCount);
				critterCount.setTotalCount(totalCount);
			}
			cursor.close();
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		    throw new RuntimeException(e);
		}
		finally
		{
			db.unlock();			
		}
		return critterCount;
	}

	public static void deleteCritterCountTable()
	{
		DatabaseService db = DatabaseManager.getUserDatabase();
		try
		{
			db.lock();
			// Removes every row but keeps the table, so later inserts still work.
			db.execSQL("DELETE from " + DB_CRITTERCOUNT_TABLE);
		}
		finally
		{
			db.unlock();			
		}
	}

	/**
	 * Plain holder of the stored counts; totalCount is a separate stored value, never computed
	 * from the other five.
	 */
	public static class CritterCount
	{
		private int butterflyCount;
		private int birdCount;
		private int rabbitCount;
		private int frogCount;
		private int foxCount;
		private int totalCount;

		public CritterCount()
		{
			super();
		}

		public int getButterflyCount()
		{
			return butterflyCount;
		}

		public void setButterflyCount(int butterflyCount)
		{
			this.butterflyCount = butterflyCount;
		}

		public int getBirdCount()
		{
			return birdCount;
		}

		public void setBirdCount(int birdCount)
		{
			this.birdCount = birdCount;
		}

		public int getRabbitCount()
		{
			return rabbitCount;
		}

		public void setRabbitCount(int rabbitCount)
		{
			this.rabbitCount = rabbitCount;
		}

		public int getFrogCount()
		{
			return frogCount;
		}

		public void setFrogCount(int frogCount)
		{
			this.frogCount = frogCount;
		}

		public int getFoxCount()
		{
			return foxCount;
		}

		public void setFoxCount(int foxCount)
		{
			this.foxCount = foxCount;
		}

		public int getTotalCount()
		{
			return totalCount;
		}

		public void setTotalCount(int totalCount)
		{
			this.totalCount = totalCount;
		}
	}
}
