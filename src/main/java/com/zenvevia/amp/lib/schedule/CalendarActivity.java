/*
 * Screen that hosts a CalendarFragment. onCreate hands the fragment to the base activity and then
 * gives the rl_container view a background. That background is the drawable whose name is stored
 * in the background_image_default string, resolved through AppDomain. A search request only shows
 * an alert. Refreshing is delegated to refreshActivityDelegate, with this class as the key.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;
import android.view.MenuItem;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

public class CalendarActivity extends AmpFragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Runs before the background lookup. findViewById can only find rl_container once the base
	    // activity has set a content view.
	    super.onCreate(savedInstanceState, new CalendarFragment());
		// The string resource holds a drawable name, not an id. AppDomain.getResID turns it into
		// an id of type "drawable", and that id is then used as the background.
		int res = AppDomain.getResID(LibraryApplication.context, LibraryApplication.context.getResources().getString(R.string.background_image_default), "drawable");
		LOG.INSTANCE.d("res=" + res);
		findViewById(R.id.rl_container).setBackgroundResource(res);
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		// Only logs the item. All handling is left to the base class.
		LOG.INSTANCE.d("qqq item=" + item);
		return super.onOptionsItemSelected(item);
		
	}
	
	@Override
	public boolean onSearchRequested() {
		
		// Search is turned off on this screen. Returning false tells Android that no search was
		// started after the alert is shown.
		AlertService.presentAlert(CalendarActivity.this,getString(R.string.search_unavailable_title), getString(R.string.search_unavailable_text));
		return false;
	}
	
	@Override
	protected void refreshView() {
	    refreshActivityDelegate.refreshView(CalendarActivity.class);
	}	
		
}
