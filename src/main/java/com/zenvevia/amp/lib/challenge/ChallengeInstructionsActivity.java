/*
 * Hosts a ChallengeInstructionsFragment. Any options-menu selection closes the screen, and
 * refreshes go through the shared delegate.
 */
package com.zenvevia.amp.lib.challenge;

import android.os.Bundle;
import android.view.MenuItem;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ChallengeInstructionsActivity extends AmpFragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new ChallengeInstructionsFragment());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return true;
	}

	@Override
	protected void refreshView() {
		// Identifies this activity to refreshActivityDelegate by its class.
		refreshActivityDelegate.refreshView(ChallengeInstructionsActivity.class);
	}
}
