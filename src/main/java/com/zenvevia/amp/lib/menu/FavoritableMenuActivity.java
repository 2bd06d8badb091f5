package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a FavoritableMenuFragment. refreshView passes this class so the delegate refreshes this activity
 * type.
 */
public class FavoritableMenuActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new FavoritableMenuFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(FavoritableMenuActivity.class);
	}
}
