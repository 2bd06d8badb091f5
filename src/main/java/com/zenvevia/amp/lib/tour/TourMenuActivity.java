/*
 * Hosts a TourMenuFragment in the shared fragment activity base and refreshes through the
 * delegate, keyed by this class.
 */
package com.zenvevia.amp.lib.tour;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class TourMenuActivity extends AmpFragmentActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new TourMenuFragment());
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(TourMenuActivity.class);
    }

}
