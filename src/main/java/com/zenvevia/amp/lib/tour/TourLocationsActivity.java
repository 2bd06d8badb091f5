/*
 * Hosts a new TourLocationsFragment in an AmpFragmentActivity and refreshes through
 * refreshActivityDelegate, keyed by this activity's class.
 */
package com.zenvevia.amp.lib.tour;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class TourLocationsActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new TourLocationsFragment());
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(TourLocationsActivity.class);
    }
}
