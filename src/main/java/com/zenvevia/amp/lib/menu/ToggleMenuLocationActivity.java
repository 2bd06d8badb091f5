/*
 * Hosts a ToggleMenuLocationFragment through AmpFragmentActivity's onCreate and refreshes via
 * refreshActivityDelegate, keyed by this activity's class.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ToggleMenuLocationActivity extends AmpFragmentActivity {
    
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,new ToggleMenuLocationFragment());
	
	}	
	
	@Override
	protected void refreshView(){
		refreshActivityDelegate.refreshView(ToggleMenuLocationActivity.class);
	}


    
}
