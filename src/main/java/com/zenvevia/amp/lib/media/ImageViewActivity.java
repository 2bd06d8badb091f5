/*
 * Hosts an ImageViewFragment in the shared fragment-activity base and passes its own class to the
 * refresh delegate when a refresh is requested.
 */
package com.zenvevia.amp.lib.media;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ImageViewActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new ImageViewFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(ImageViewActivity.class);
	}
}
