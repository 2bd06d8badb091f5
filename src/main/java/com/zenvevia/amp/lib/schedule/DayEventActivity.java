/*
 * Shows a new DayEventFragment in the base activity and hands refresh requests to the shared
 * delegate, keyed by this activity's class.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class DayEventActivity extends AmpFragmentActivity{
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new DayEventFragment());
	}

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(DayEventActivity.class);
    }
}
