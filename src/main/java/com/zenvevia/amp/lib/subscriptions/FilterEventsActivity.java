/*
 * Hosts a FilterEventsFragment as its content and refreshes through the shared refresh delegate
 * keyed by this class.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class FilterEventsActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new FilterEventsFragment());
	}
	
	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(FilterEventsActivity.class);
	}
}
