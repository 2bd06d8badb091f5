/*
 * Builds the intent that opens the user guide for the advanced map. A positive UserGuideId extra
 * property on that map asks the navigation manager for a matching intent. Otherwise it falls back
 * to UserGuideActivity, and the same extras are added in every case.
 */
package com.zenvevia.amp.lib.userguide;

import android.content.Context;
import android.content.Intent;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;

public class UserGuideManager {

	private static int getUserGuideId(final int mapId) {
		final DatabaseService database = DatabaseManager.getMainDatabase();
		try {
			database.lock();
			String userGuideIdString = database.getItemExtraProperty(mapId, "UserGuideId");

			// -1 means no guide when the property is missing. A non-numeric value makes parseInt
			// throw NumberFormatException, and the finally block still unlocks the database.
			int userGuideId = -1;
			if (userGuideIdString != null) {
				userGuideId = Integer.parseInt(userGuideIdString);
			}
			return userGuideId;
		} finally {
			database.unlock();
		}
	}

	public static Intent getUserGuideIntent(final Context ctx) {
		final int mapId = LocationInfoManager.getAdvancedMapId();
		final int userGuideId = getUserGuideId(mapId);
		Intent userGuideIntent;
		if (userGuideId > 0) {
			userGuideIntent = LibraryApplication.getNavigationManager().getIntentForItemId(userGuideId);
			// The navigation manager may have no intent for this item id, so UserGuideActivity is
			// used instead.
			if (userGuideIntent == null) {
				userGuideIntent = new Intent(ctx, UserGuideActivity.class);
			}
		} else {
			userGuideIntent = new Intent(ctx, UserGuideActivity.class);
		}
		// These extras are set on whichever intent was chosen, including one returned by the
		// navigation manager.
		userGuideIntent.putExtra("mapId", mapId);
		userGuideIntent.putExtra("name", ctx.getString(R.string.user_guide));
		userGuideIntent.putExtra("hidesponsor", true);

		return userGuideIntent;
	}

}
