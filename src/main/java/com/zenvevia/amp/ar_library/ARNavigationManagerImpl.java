/*
 * Navigation manager for the AR library that extends the base manager. getIntentForItem adds the
 * Item to the intent and, for items of type Map, adds location-awareness and map subtype extras
 * taken from the item's extra properties; augmented-reality maps are sent to ARActivity.
 * getIdForSchedule reads a schedule id from the main database while holding its lock.
 * setupCustomContentPointer only logs before delegating.
 */
package com.zenvevia.amp.ar_library;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.nav.IepChecker;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;

import java.util.Map;

import javax.inject.Inject;

public class ARNavigationManagerImpl extends NavigationManagerImpl {
	private static final String TAG = ARNavigationManagerImpl.class.getName();

	@Inject
	public ARNavigationManagerImpl(){}

	@Override
	public Intent getIntentForItem(Item item){
		// Setup standard Intent
		Intent intent = super.getIntentForItem(item);
		// When the base class yields no intent, nothing is added and null is passed on.
		if (intent == null) return null;

		// give the new Activity the Item
		intent.putExtra("Item", item);

		// read the item's IEP as a map
		Map<String,String> iep = getItemIep(item);
		IepChecker iepChecker = new IepChecker(iep);
		// The item type must be non-null here. The comparison ignores case, so "map" and "MAP"
		// both match.
		if (item.getItemType().equalsIgnoreCase("Map"))
		{
			// A missing "locationaware" property gives false.
			intent.putExtra("isLocationAware", iepChecker.getBooleanForValue("locationaware",false));
			String itemSubType = iepChecker.getMapType();
			intent.putExtra("ItemSubType", itemSubType);
			// The subtype must be non-null here. Only "AugmentedReality", in any letter case,
			// changes the target class; other map types keep the class set by the base method.
			if (itemSubType.equalsIgnoreCase("AugmentedReality"))
				intent.setClass(LibraryApplication.context, ARActivity.class);
		}

		return intent;
	}

	@Override
	public int getIdForSchedule() {
		Log.d(TAG, "getIdForSchedule called");
		DatabaseService db = DatabaseManager.getMainDatabase();
		int scheduleId = 0;
		try
		{
			db.lock();
			// Selects the ScheduleSourceId values of items whose customcontentid is
			// festivaljourney. LIKE without wildcards acts as a pattern match against the whole
			// value.
			String sql = "Select Value from ItemExtraProperties WHERE PropertyName LIKE 'ScheduleSourceId' AND ItemId IN " +
					"(Select ItemId FROM ItemExtraProperties WHERE PropertyName LIKE 'customcontentid' AND Value LIKE 'festivaljourney')";
			Cursor c = db.rawQuery(sql);
			try
			{
				// Each row overwrites scheduleId, so the last row returned wins. With no rows the
				// result stays 0.
				while(c.moveToNext())
				{
					scheduleId = c.getInt(0);
					Log.d(TAG, "getIdForSchedule id=" + scheduleId);
				}
			}
			finally
			{
				c.close();
			}
		}
		finally
		{
			// The unlock sits in the outer finally, so the lock is released even if the query or a
			// cursor read throws.
			db.unlock();
		}

		return scheduleId;
	}

	@Override
	public Intent setupCustomContentPointer(Intent intent, String customContentId) {
		Log.d(TAG, "setupCustomContentPointer customContentId=" + customContentId);
		return super.setupCustomContentPointer(intent, customContentId);
	}
}
