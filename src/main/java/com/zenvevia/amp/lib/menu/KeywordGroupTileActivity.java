/*
 * Shows a KeywordGroupTileFragment and refreshes through the shared refresh delegate, keyed by
 * this activity's class.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class KeywordGroupTileActivity  extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new KeywordGroupTileFragment());
	}	
	
	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(KeywordGroupTileActivity.class);
	}
}
