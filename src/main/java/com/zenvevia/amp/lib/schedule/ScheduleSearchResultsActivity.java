/*
 * Hosts a ScheduleSearchResultsFragment and passes its own class to the refresh delegate when the
 * view is refreshed.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ScheduleSearchResultsActivity extends AmpFragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState, new ScheduleSearchResultsFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(ScheduleSearchResultsActivity.class);
	}
}
