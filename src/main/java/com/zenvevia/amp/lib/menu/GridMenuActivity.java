/*
 * Hosts a GridMenuFragment by passing it to the base onCreate, and refreshes itself through
 * refreshActivityDelegate keyed by its own class.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class GridMenuActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new GridMenuFragment());
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(GridMenuActivity.class);
    }
}
