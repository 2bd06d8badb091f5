/*
 * Hosts a new MessageInboxFragment through the base activity, and on refresh passes its own class
 * to the shared refresh delegate.
 */
package com.zenvevia.amp.lib.messaging;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class MessageInboxActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new MessageInboxFragment());
    }
    
    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(MessageInboxActivity.class);
    }
}
