package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Mixed Menu List Activity
 * {@inheritDoc}
 * 
 */
public class MixedMenuActivity extends AmpFragmentActivity {

	/**
	 * Sets the view for the mixed menu list.
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new MixedMenuFragment());
	}

	@Override
	protected void refreshView() {
		// Refresh is routed through the shared delegate, keyed by this activity's class.
		refreshActivityDelegate.refreshView(MixedMenuActivity.class);
	}
}
