/*
 * Hosts a NearestLocationMenuFragment, titles the screen from the launching intent's "Name" extra
 * and refreshes through the shared delegate, passing this activity class.
 */
package com.zenvevia.amp.lib.locations;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class NearestLocationMenuActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new NearestLocationMenuFragment());
        // getStringExtra returns null when the extra is absent, so the title is then set to null.
        setTitle(getIntent().getStringExtra("Name"));
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(NearestLocationMenuActivity.class);
    }
}
