/*
 * Hosts a NearestLocationFragment in the base fragment activity, takes the screen title from the
 * Name intent extra, and refreshes through the shared delegate keyed by this class.
 */
package com.zenvevia.amp.lib.locations;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class NearestLocationActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new NearestLocationFragment());
        setTitle(getIntent().getStringExtra("Name"));
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(NearestLocationActivity.class);
    }
}
