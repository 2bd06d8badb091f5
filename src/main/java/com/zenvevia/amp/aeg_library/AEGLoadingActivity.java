/*
 * Loading screen that adds no behaviour to the inherited LoadingActivity startup.
 */
package com.zenvevia.amp.aeg_library;

import android.os.Bundle;

import com.zenvevia.amp.lib.LoadingActivity;

public class AEGLoadingActivity extends LoadingActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
