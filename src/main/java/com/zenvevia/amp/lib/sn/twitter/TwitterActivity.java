/*
 * Hosts a TwitterFragment through the base fragment activity, titles the screen from the intent's
 * "Name" extra, answers search with an alert, and refreshes through the shared delegate keyed by
 * this class.
 */
package com.zenvevia.amp.lib.sn.twitter;

import android.os.Bundle;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Activity for twitter
 */
public class TwitterActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new TwitterFragment());
        setTitle(getIntent().getStringExtra("Name"));
    }

    @Override
    public boolean onSearchRequested() {
        AlertService.presentAlert(this, getString(R.string.search_unavailable_title), getString(R.string.search_unavailable_text));
        // Returning false tells the platform that no search UI was started.
        return false;
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(TwitterActivity.class);
    }
}
