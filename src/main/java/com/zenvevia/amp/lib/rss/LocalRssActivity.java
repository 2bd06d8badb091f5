/*
 * Hosts a new LocalRssFragment in the shared base activity, and refreshes by handing its own class
 * to the inherited refresh delegate.
 */
package com.zenvevia.amp.lib.rss;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class LocalRssActivity extends AmpFragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState, new LocalRssFragment());
	}

	@Override
	protected void refreshView()
	{
		this.refreshActivityDelegate.refreshView(LocalRssActivity.class);
	}

}
