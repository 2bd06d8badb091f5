package com.zenvevia.amp.lib.menu.tile;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Displays a menu with two columns of items in a menu rather than one.
 */
public class TileMenuActivity extends AmpFragmentActivity {

	/**
	 * Each creation hosts a fresh TileMenuFragment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new TileMenuFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(TileMenuActivity.class);
	}
}
