/*
 * Hosts a CarouselMenuFragment and exposes the root item id from the launching intent. When Back
 * is pressed in an activity started with isTab set to true and the prompt_exit_app resource is
 * true, a Yes/No dialog asks before finishing; in every other case Back goes to the base class.
 */
package com.zenvevia.amp.lib.menu;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

public class CarouselMenuActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,new CarouselMenuFragment());
	}

	public int getRootId(){
		// Returns 0 when the launching intent has no "Id" extra.
		return getIntent().getIntExtra("Id", 0);
	}




	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
		        LOG.INSTANCE.d("Back pressed");
		        boolean isTabActivity = getResources().getBoolean(com.zenvevia.amp.lib.R.bool.prompt_exit_app);

		        if (getIntent().getBooleanExtra("isTab", false) && isTabActivity) {
		        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		            builder.setTitle("Exit?");
		    		builder.setMessage("Are you sure you want to exit the Sample Venue app?");

		    		// No only closes the dialog and leaves the activity running.
		    		builder.setNegativeButton("No", (dialog, id) -> {
						dialog.dismiss();
					});

		    		builder.setPositiveButton("Yes", (dialog, id) -> {
						dialog.dismiss();
						CarouselMenuActivity.this.finish();
					});

		    		AlertDialog alert = builder.create();
		    		alert.show();
		    		// Returning true consumes the Back key, so the base class does not also act on
		    		// it while the dialog is up.
		    		return true;
		        }

		    }
		    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(CarouselMenuActivity.class);
	}
}
