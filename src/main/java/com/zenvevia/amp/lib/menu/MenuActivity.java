/*
 * Hosts a MenuFragment and intercepts the back key. When the activity was opened as a tab and the
 * prompt_exit_app resource is true, back opens a Yes/No exit dialog instead of leaving. In every
 * other case back is handled by the superclass.
 */
package com.zenvevia.amp.lib.menu;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

public class MenuActivity extends AmpFragmentActivity {
	public static final String PREFS_NAME = "CacheMaps";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new MenuFragment());
	}

	public int getRootId() {
		// The root item id comes from the "Id" intent extra, and is 0 when that extra is absent.
		return getIntent().getIntExtra("Id", 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			LOG.INSTANCE.d("Back pressed");
			
			boolean promptExitApp = this.getResources().getBoolean(com.zenvevia.amp.lib.R.bool.prompt_exit_app);
			
			// Both conditions are needed: a non-tab activity, or a tab with the resource flag off,
			// falls through to the default back handling.
			if(getIntent().getBooleanExtra("isTab", false) && promptExitApp){
				
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle("Exit?");
                dialogBuilder.setMessage("Are you sure you want to exit the Reliant Park app?");
                dialogBuilder.setNegativeButton("No", (di, i) -> di.dismiss());
                dialogBuilder.setPositiveButton("Yes", (di, i) -> {
                    di.dismiss();
                    finish();
                });

                AlertDialog waitDialog = dialogBuilder.create();
                waitDialog.show();
			
				
				// Returning true consumes the back press, so the activity closes only if Yes calls
				// finish.
				return true;
				
			}else{
			
				return super.onKeyDown(keyCode, event);
			}	
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
		
	}
	
	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(MenuActivity.class);
	}
}
