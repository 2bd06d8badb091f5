package com.zenvevia.amp.lib.datacollection;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a DataCollectionFragment; the form id comes with the intent (EXTRA_FORM_ID).
 */
public class DataCollectionActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new DataCollectionFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(DataCollectionActivity.class);
	}
}
