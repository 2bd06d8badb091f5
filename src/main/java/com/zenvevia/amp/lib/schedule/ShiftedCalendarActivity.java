/*
 * Sets up the shifted calendar screen. The base activity is given the fragment to host, and the
 * container view then gets the drawable whose name is stored in the background_image_default
 * string resource.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a ShiftedCalendarFragment (navigation's "calendar" with calendartype "shifted"), with the
 * same default background image as CalendarActivity.
 */
public class ShiftedCalendarActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new ShiftedCalendarFragment());
		// The drawable is looked up by name at runtime rather than by a compile-time id. It must
		// run after super.onCreate, because rl_container only exists once the base activity has
		// set up its layout.
		int res = AppDomain.getResID(LibraryApplication.context, LibraryApplication.context.getResources().getString(R.string.background_image_default), "drawable");
		findViewById(R.id.rl_container).setBackgroundResource(res);
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(ShiftedCalendarActivity.class);
	}
}
