/*
 * Hosts one EventLocationFragment and hands refresh requests to the shared delegate, keyed by this
 * class.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class EventLocationActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new EventLocationFragment());
	}
	
	@Override
	protected void refreshView() {
		this.refreshActivityDelegate.refreshView(EventLocationActivity.class);
	}
}
