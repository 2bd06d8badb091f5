/*
 * Hosts a StaggeredTileFragment, and on refresh asks the refresh delegate to rebuild this activity
 * class.
 */
package com.zenvevia.amp.lib.menu.tile;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class StaggeredTileActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new StaggeredTileFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(StaggeredTileActivity.class);
	}

}
