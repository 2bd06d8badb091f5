/*
 * Shows a new CategoriesFragment in the base activity and hands refresh requests to the shared
 * delegate, keyed by this activity's class.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class CategoriesActivity extends AmpFragmentActivity {
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new CategoriesFragment());
	}

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(CategoriesActivity.class);
    }
}
