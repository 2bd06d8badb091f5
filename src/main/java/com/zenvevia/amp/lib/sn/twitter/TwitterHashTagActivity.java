/*
 * Hosts a TwitterHashTagFragment by calling the two-argument onCreate directly, which bypasses
 * TwitterActivity.onCreate while keeping the inherited search alert and refresh.
 */
package com.zenvevia.amp.lib.sn.twitter;

import android.os.Bundle;

/**
 * Activity for twitter
 */
public class TwitterHashTagActivity extends TwitterActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new TwitterHashTagFragment());
        setTitle(getIntent().getStringExtra("Name"));
    }

}
