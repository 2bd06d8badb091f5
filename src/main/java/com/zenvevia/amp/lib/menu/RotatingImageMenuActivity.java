package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a RotatingImageMenuFragment. refreshView passes this class so the delegate refreshes this activity
 * type.
 */
public class RotatingImageMenuActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new RotatingImageMenuFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(RotatingImageMenuActivity.class);
	}
}
