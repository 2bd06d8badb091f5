package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a NestedToggleMenuFragment. refreshView passes this class so the delegate refreshes this activity
 * type.
 */
public class NestedToggleMenuActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new NestedToggleMenuFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(NestedToggleMenuActivity.class);
	}
}
