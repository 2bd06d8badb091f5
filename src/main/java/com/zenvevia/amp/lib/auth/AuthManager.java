/*
 * Decides whether the signed-in user may open an item. The item's AccessLevel extra property from
 * the main database is compared with the role stored by Credentials, and a refusal can be shown as
 * a dialog.
 */
package com.zenvevia.amp.lib.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

public class AuthManager {

	public static boolean isLoginRequired(Context ctx) {
		return ctx.getResources().getBoolean(R.bool.limit_access) == true;
	}

	/**
	 * Level 0 or less always passes. Otherwise the role must reach the level, so level 2 passes
	 * role 2 or 3 and fails role 1, with a warning logged.
	 */
	public static boolean isAuthorized(final Activity ctx, final int itemId) {
		
		int level = getAccessLevel(itemId);
		int userRole = Credentials.getLoggedInRole(ctx);
		if (level > 0) {
			// Not authorized unless we know of a sufficient level
			if (level <= userRole) {
				// OK
				return true;
			}
		} else {
			// No level, let it pass.
			return true;
		}
		
		LOG.INSTANCE.w("Unauthorized access for " + itemId + "; required level = " + level + " user level = " + userRole);
		
		return false;
	}
	
	public static void showNoAccessDialog(final Activity ctx) {
		new AlertDialog.Builder(ctx).setTitle(R.string.problem)
			.setMessage(R.string.error_unauthorized)
			.setPositiveButton(R.string.ok, null).create().show();
	}

	private static int getAccessLevel(int itemId) {
		// If there is no value then default to 0
		int result = 0;
		
		// Look up item
		DatabaseService db = DatabaseManager.getMainDatabase();
		try {
			// The lock is released in finally so a failed lookup does not leave the database
			// locked.
			db.lock();
			String value = db.getItemExtraProperty(itemId, "AccessLevel", "0");
			result = Integer.parseInt(value);
		} finally {
			db.unlock();
		}
		
		return result;
	}
}
