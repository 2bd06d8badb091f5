/*
 * Screen that hosts SettingsFragment. onCreate() passes the fragment's class name to the base
 * activity's two-argument onCreate, and refreshView() hands this class to the refresh delegate.
 * The diagnostics-code check is overridden with an empty body.
 */
package com.zenvevia.amp.lib;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

public class SettingsActivity extends AmpFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, SettingsFragment.class.getName());
		LOG.INSTANCE.d("loaded SettingsFragment");
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(SettingsActivity.class);
	}

	@Override
	protected void checkDiagnosticsCode() {

	}

}
