/*
 * Hosts LoginFragment by passing its class name to the base activity's onCreate, and routes view
 * refreshes through the delegate keyed by this activity class.
 */
package com.zenvevia.amp.lib.auth;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

/**
 * Activity for rendering the member "login" screen
 *
 */
public class LoginActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, LoginFragment.class.getName());
		
		LOG.INSTANCE.d("loaded LoginFragment");
		
	}
	
    @Override
    protected void refreshView(){
		refreshActivityDelegate.refreshView(LoginActivity.class);
	}
    
}
