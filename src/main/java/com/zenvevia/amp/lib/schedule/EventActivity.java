/*
 * Hosts a single EventFragment and titles the screen from the "Name" intent extra. It answers
 * search requests with an alert instead of a search, and hands refresh requests to the shared
 * delegate, keyed by this class.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class EventActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new EventFragment());
		setTitle(getIntent().getStringExtra("Name"));
	}

	@Override
	public boolean onSearchRequested() {
		AlertService.presentAlert(this, getString(R.string.search_unavailable_title), getString(R.string.search_unavailable_text));
		// Returning false tells Android that no search was started.
		return false;
	}

	@Override
	protected void refreshView() {
		this.refreshActivityDelegate.refreshView(EventActivity.class);
	}

}
