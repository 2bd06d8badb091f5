/*
 * Hosts a PageFragment as a single-fragment screen titled with the launching intent's "Name"
 * extra, and answers the search key with an alert instead of a search.
 */
package com.zenvevia.amp.lib.web;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class PageActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState, new PageFragment());


        Intent i = getIntent();
        String subName = i.getStringExtra("Name");
        setTitle(subName);


    }

    @Override
    public boolean onSearchRequested() {
        // Returning false tells the system not to start a search after the alert is shown.
        AlertService.presentAlert(this, getString(R.string.search_unavailable_title), getString(R.string.search_unavailable_text));
        // Don't continue
        return false;
    }

    @Override
    protected void refreshView() {
        // Passes this class to the shared delegate so the refresh applies to this screen type.
        refreshActivityDelegate.refreshView(PageActivity.class);
    }

}
