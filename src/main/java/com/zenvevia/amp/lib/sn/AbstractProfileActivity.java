/*
 * Hosts an AbstractProfileFragment in the shared fragment activity, titles it from the "Name"
 * intent extra, and answers search with an alert.
 */
package com.zenvevia.amp.lib.sn;

import android.os.Bundle;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class AbstractProfileActivity extends AmpFragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState, new AbstractProfileFragment());
		setTitle(getIntent().getStringExtra("Name"));
	}

	@Override
	public boolean onSearchRequested() {
		// Returning false tells Android that no search was started.
		AlertService.presentAlert(this, getString(R.string.search_unavailable_title), getString(R.string.search_unavailable_text));
		return false;
	}

	@Override
	protected void refreshView() {
	    // Delegates the refresh, identifying this activity by its class.
	    refreshActivityDelegate.refreshView(AbstractProfileActivity.class);
	}
}
