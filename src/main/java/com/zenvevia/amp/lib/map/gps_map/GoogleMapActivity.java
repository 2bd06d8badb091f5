package com.zenvevia.amp.lib.map.gps_map;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts the advanced GPS map on Google Maps (GoogleMapFragment); the intent's extras become the
 * fragment's arguments.
 */
public class GoogleMapActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new GoogleMapFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(GoogleMapActivity.class);
	}
}
