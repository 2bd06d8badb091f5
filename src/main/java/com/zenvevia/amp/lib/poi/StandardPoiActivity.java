/*
 * onCreate hands the base activity a new StandardPoiFragment on every call, and refreshView passes
 * this class to the inherited refresh delegate.
 */
package com.zenvevia.amp.lib.poi;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts the point-of-interest page (StandardPoiFragment).
 */
public class StandardPoiActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new StandardPoiFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(StandardPoiActivity.class);
	}
}
