/*
 * Shows a ProfilePostModFragment inside the shared photo activity and answers a search request
 * with an alert instead of starting a search.
 */
package com.zenvevia.amp.lib.sn;

import android.os.Bundle;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.photoshare.AbstractPhotoActivity;

public class ProfilePostModActivity extends AbstractPhotoActivity {

	@Override
	public boolean onSearchRequested() {
		AlertService.presentAlert(this, getString(R.string.search_unavailable_title), getString(R.string.search_unavailable_text));
		// false signals that no search was started.
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState, new ProfilePostModFragment());
	}

}
