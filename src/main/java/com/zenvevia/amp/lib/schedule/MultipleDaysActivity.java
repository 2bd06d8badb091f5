/*
 * Hosts a MultipleDaysFragment, takes its title from the launching intent's "Name" extra, and
 * passes refresh requests to the shared delegate keyed by this class.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class MultipleDaysActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, new MultipleDaysFragment());
        this.setTitle(getIntent().getStringExtra("Name"));
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(MultipleDaysActivity.class);
    }
}
