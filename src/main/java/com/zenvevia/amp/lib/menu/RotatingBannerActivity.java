/*
 * Hosts a RotatingBannerFragment in AmpFragmentActivity and refreshes by passing this class to the
 * shared refresh delegate.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Rotating Banner Activity, {@inheritDoc}
 * 
 */
public class RotatingBannerActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new RotatingBannerFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(RotatingBannerActivity.class);
	}

}
