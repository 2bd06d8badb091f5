/*
 * Hosts a MyScheduleFragment in the shared AmpFragmentActivity shell by handing a new fragment to
 * the parent onCreate, and routes refreshes through the refresh delegate keyed by this activity's
 * class.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class MyScheduleActivity extends AmpFragmentActivity {
	
    /** Called when the activity is first created. */
    @Override
	public void onCreate(
    		Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState, new MyScheduleFragment());
    	
    }

    @Override
    protected void refreshView() {
    	this.refreshActivityDelegate.refreshView(MyScheduleActivity.class);
    }

}
