package com.zenvevia.amp.lib.postcard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewManager;
import android.view.Window;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class PostcardActivity extends AmpFragmentActivity
{
	// Whether the front camera is in use.
	protected static boolean camera_front = true;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// Window features must be requested before any content is added, so this call comes before
		// super.onCreate.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		if(getSupportActionBar() != null)
		{
			getSupportActionBar().hide();
		}

		super.onCreate(savedInstanceState, new PostcardFragment());

		// Set the title to what was specified for the item
		setTitle(getIntent().getStringExtra("Name"));	
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Once the sponsor bar is removed, findViewById returns null on later resumes, so repeat
		// resumes do nothing.
		View sponsorbar = findViewById(R.id.sponsor_bar);
		if(sponsorbar != null)
		{
			ViewManager views = (ViewManager) sponsorbar.getParent();
			views.removeView(sponsorbar);
		}
	}

	@Override
	protected void refreshView() {
		// Refreshes through the delegate, keyed by this activity class.
		refreshActivityDelegate.refreshView(PostcardActivity.class);
	}

}
