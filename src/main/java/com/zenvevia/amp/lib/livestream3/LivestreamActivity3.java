/*
 * Shows LivestreamFragment3 by passing a new instance to AmpFragmentActivity's onCreate, and hands
 * refreshView to refreshActivityDelegate with this class.
 */
package com.zenvevia.amp.lib.livestream3;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

public class LivestreamActivity3 extends AmpFragmentActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		LOG.INSTANCE.d("Entered");
		
		super.onCreate(savedInstanceState, new LivestreamFragment3());
	}

	@Override
	protected void refreshView() 
	{
		refreshActivityDelegate.refreshView(LivestreamActivity3.class);
	}
}
