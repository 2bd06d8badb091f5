/*
 * Hosts the accordion menu by handing a new AccordionMenuFragment to the base activity's onCreate,
 * and routes refreshView to the inherited delegate keyed by this class.
 */
package com.zenvevia.amp.lib.menu.accordion;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class AccordionMenuActivity extends AmpFragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new AccordionMenuFragment());
	}
	
	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(AccordionMenuActivity.class);
	}
	
}
