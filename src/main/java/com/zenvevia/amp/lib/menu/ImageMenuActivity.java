/*
 * Hosts an ImageMenuFragment in the base fragment activity and, on refresh, passes its own class
 * to the refresh delegate.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ImageMenuActivity extends AmpFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new ImageMenuFragment());
    }

    @Override
    protected void refreshView(){
        refreshActivityDelegate.refreshView(ImageMenuActivity.class);
    }
}
