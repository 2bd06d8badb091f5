/*
 * Gives the base activity a new ArMapFragment in onCreate and refreshes through the shared
 * delegate, keyed by this class.
 */
package com.zenvevia.amp.lib.map.ar;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts the augmented-reality map (ArMapFragment).
 */
public class ArMapActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new ArMapFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(ArMapActivity.class);
	}
}
