package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a KeywordGroupFragment. refreshView passes this class so the delegate refreshes this activity
 * type.
 */
public class KeywordGroupActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new KeywordGroupFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(KeywordGroupActivity.class);
	}
}
