/*
 * Hosts a new SurveyFragment inside the shared fragment activity and titles the screen with the
 * intent's "Name" extra.
 */
package com.zenvevia.amp.lib.survey;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class SurveyActivity extends AmpFragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new SurveyFragment());

		setTitle(getIntent().getStringExtra("Name"));
	}

	@Override
	protected void refreshView() {
		refreshActivityDelegate.refreshView(SurveyActivity.class);
	}
}
