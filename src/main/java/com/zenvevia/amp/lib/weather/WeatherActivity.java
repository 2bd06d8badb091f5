/*
 * Weather screen that hosts a new WeatherFragment through the shared fragment-activity base and
 * passes this class to the refresh delegate.
 */
package com.zenvevia.amp.lib.weather;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class WeatherActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new WeatherFragment());
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(WeatherActivity.class);
	}

}
