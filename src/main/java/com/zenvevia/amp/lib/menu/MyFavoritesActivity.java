package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Favorites list implementation of AmpFragmentActivity.
 * 
 *{@inheritDoc}
 * 
 */
public class MyFavoritesActivity extends AmpFragmentActivity 
{

	/** Sets the view for the activity. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new MyFavoritesFragment());
	}

	@Override
	protected void refreshView() {
		// Refresh goes through the shared delegate, keyed by this activity's class so the
		// favorites screen is rebuilt.
		refreshActivityDelegate.refreshView(MyFavoritesActivity.class);
	}
}
