package com.zenvevia.amp.lib.map;

import android.app.Activity;

/**
 * Base of the GPS map plugins: holds the activity that hosts the map.
 */
public class AmpMapPlugin {

	protected Activity activity;

	public void init(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
