/*
 * Reuses the shared slide menu and, after the base onCreate has run, registers AEGSettingsActivity
 * through injectSettingsActivity.
 */
package com.zenvevia.amp.aeg_library.slider;

import android.os.Bundle;

import com.zenvevia.amp.aeg_library.settings.AEGSettingsActivity;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;

public class AEGSlideMenuFragment extends SlideMenuFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Modify Settings Activity
		injectSettingsActivity(AEGSettingsActivity.class);
	}
	
}
