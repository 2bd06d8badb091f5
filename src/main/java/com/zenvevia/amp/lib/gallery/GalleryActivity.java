/*
 * Screen that hosts a new GalleryFragment through the shared base activity and reinflates itself
 * through the refresh delegate using its own class.
 */
package com.zenvevia.amp.lib.gallery;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class GalleryActivity extends AmpFragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState, new GalleryFragment());
	}

	@Override
	/**
	 * Reinflate this class if necessary
	 */
	protected void refreshView()
	{
		refreshActivityDelegate.refreshView(GalleryActivity.class);
	}
}
