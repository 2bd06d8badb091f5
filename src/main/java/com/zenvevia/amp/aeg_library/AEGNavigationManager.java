/*
 * Extends the inherited navigation so custom-content-pointer items and subscription-manager items
 * open this library's screens. For a pointer with a non-empty id, it looks up the item tagged
 * "pulse", copies that item's extra properties into the intent, and sets the web view's static
 * iframe URL from the item's flags. A "pulse" pointer then opens either the web view or the native
 * wristband screen. Other ids fall back to the parent's handling.
 */
package com.zenvevia.amp.aeg_library;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.zenvevia.amp.aeg_library.settings.AEGSettingsActivity;
import com.zenvevia.amp.aeg_library.wristband.WristbandActivity;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandWebViewActivity;
import com.zenvevia.amp.ar_library.ARNavigationManagerImpl;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;

public class AEGNavigationManager extends ARNavigationManagerImpl {
	private static final String ITEM_SUBSCRIPTION_MANAGER = "subscriptionmanager";

	private Item mItem;
	private String iFrame = "test";

	@Override
	public Intent getIntentForItem(Item item) {
		Intent intent = super.getIntentForItem(item);

		// A null intent from the parent means the item is not navigable, so no type-specific
		// rerouting is attempted.
		if (intent == null) return null;

		if (item.getItemType().equalsIgnoreCase("customcontentpointer")) {
			intent = setupCustomContentPointer(intent, item.getItemExtraProperty("customcontentid"));
		} else if (item.getItemType().equalsIgnoreCase(ITEM_SUBSCRIPTION_MANAGER)) {
			// Subscription-manager items open the settings screen instead of the screen the parent
			// chose.
			intent.setClass(LibraryApplication.context, AEGSettingsActivity.class);
		}

		return intent;
	}

	@Override
	public String getFragmentClassName(Intent intent) {
		// The wristband screen always hosts the registration fragment; any other activity uses the
		// parent's fragment choice.
		if (intent.getComponent().getClassName().equals(WristbandActivity.class.getCanonicalName())) {
			return WristbandRegistrationFragment.class.getCanonicalName();
		}

		return super.getFragmentClassName(intent);
	}

	private Item getItemWithContentId(Intent intent, String customContentId) {
		DatabaseService db = DatabaseManager.getMainDatabase();
		Item foundItem = new Item();
		Cursor cursor = null;

		try {
			db.lock();
			String query = "SELECT Item._id FROM Item LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE ItemExtraProperties." +
					"PropertyName = 'customcontentid' AND ItemExtraProperties.Value = '" + customContentId + "' COLLATE NOCASE";
			cursor = db.rawQuery(query);

			// When several items match, the id of the last row wins.
			while (cursor.moveToNext()) {
				Log.d("cursor", String.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));

				foundItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.unlock();
		}

		// The intent receives whatever getItemIep returns for the found item, even when no row
		// matched and the id was never set.
		updateIntentWithIep(intent, getItemIep(foundItem));
		return foundItem;
	}

	@Override
	public Intent setupCustomContentPointer(Intent intent, String customContentId) {
		if (TextUtils.isEmpty(customContentId)) {
			return super.setupCustomContentPointer(intent, customContentId);
		}

		// The lookup always uses "pulse", whatever id was passed, so the iframe settings below
		// come from the pulse item even for other pointers.
		Item foundItem = getItemWithContentId(intent, "pulse");

		// parseBoolean is true only for "true" in any case; a missing property or "yes" yields
		// false, which disables the iframe.
		Boolean iframeEnabled = Boolean.parseBoolean(foundItem.getItemExtraProperty("PulseIFrameEnabled"));
		// This static URL is overwritten on every non-empty pointer; with the flag false it
		// becomes "", which clears any earlier value.
		WristbandWebViewActivity.iframeUrl = iframeEnabled ? foundItem.getItemExtraProperty("PulseIFrameUrl") : "";

		// Example: id "PULSE" with PulseIFrameEnabled "True" opens WristbandWebViewActivity; with
		// the flag absent it opens WristbandActivity.
		if (customContentId.equalsIgnoreCase("pulse")) {
			if (iframeEnabled) {
				return intent.setClass(LibraryApplication.context, WristbandWebViewActivity.class);
			}
			return intent.setClass(LibraryApplication.context, WristbandActivity.class);
		}

		return super.setupCustomContentPointer(intent, customContentId);
	}

}
