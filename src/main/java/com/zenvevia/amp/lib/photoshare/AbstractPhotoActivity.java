/*
 * Activity that passes a new AbstractPhotoFragment to its base class's two-argument onCreate, and
 * that hands its own class to the shared refresh delegate when asked to refresh.
 */
package com.zenvevia.amp.lib.photoshare;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts an {@link AbstractPhotoFragment}.
 */
public class AbstractPhotoActivity extends AmpFragmentActivity implements PhotoshareConstants {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new AbstractPhotoFragment());
    }

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(AbstractPhotoActivity.class);
	}
}
