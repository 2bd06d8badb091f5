/*
 * Hosts a LocalRssMenuFragment, titles the screen from the launching intent's "Name" extra, and
 * refreshes through the inherited delegate using its own class.
 */
package com.zenvevia.amp.lib.rss;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class LocalRssMenuActivity extends AmpFragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState, new LocalRssMenuFragment());
		setTitle(this.getIntent().getStringExtra("Name"));
	}

	@Override
	protected void refreshView()
	{
		this.refreshActivityDelegate.refreshView(LocalRssMenuActivity.class);
	}

}
