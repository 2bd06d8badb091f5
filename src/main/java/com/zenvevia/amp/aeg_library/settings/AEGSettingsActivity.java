/*
 * Opens the settings screen by passing a new AEGSettingsFragment to the base activity's
 * two-argument onCreate.
 */
package com.zenvevia.amp.aeg_library.settings;

import android.os.Bundle;

import com.zenvevia.amp.lib.subscriptions.SubscribeActivity;

public class AEGSettingsActivity extends SubscribeActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, AEGSettingsFragment.newInstance());
	}
}
