package com.zenvevia.amp.lib.uielements;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;

/**
 * Started when a content sync failed: with "clearKeys" it drops the recorded failure, then starts
 * the app again from its loading screen with a forced sync.
 */
public class NewActivity extends Activity {

	public static final String CLEAR_KEYS_EXTRA = "clearKeys";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent().getBooleanExtra(CLEAR_KEYS_EXTRA, false)) {
			SharedPreferences prefs = getSharedPreferences(LoadingActivity.LAUNCH_PREFS, MODE_PRIVATE);
			prefs.edit().remove("ContentSyncFail").apply();
		}

		LibraryApplication app = (LibraryApplication) getApplication();
		Intent intent = new Intent(this, app.getLoadingActivityClass());
		intent.putExtra(LoadingActivity.FORCE_SYNC_EXTRA, true);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
}
