/*
 * Shows a StaticMapFragment through the AmpFragmentActivity onCreate overload and refreshes
 * through refreshActivityDelegate with its own class.
 */
package com.zenvevia.amp.lib.map;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class StaticMapActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new StaticMapFragment());
	}
	
	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(StaticMapActivity.class);
	}
}
