/*
 * Base home activity that logs a PUSH_NOTIFICATION_TAPPED analytics event, labelled with the
 * intent's messageId extra, both when it is created and when a new intent reaches an existing
 * instance. Subclasses must supply refreshView.
 */
package com.zenvevia.amp.lib;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.analytics.event.AmpEvent;
import com.zenvevia.amp.lib.analytics.event.EventDescription;

public abstract class AbstractHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendNotificationEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because sendNotificationEvent reads getIntent(); without it
        // the event would carry the previous intent's messageId.
        setIntent(intent);
        sendNotificationEvent();
    }

    //Logs an analytics event when the intent carries a push notification message id
    private void sendNotificationEvent(){
        if(getIntent() != null) {
            String messageId = getIntent().getStringExtra("messageId");
            if (messageId != null && !messageId.isEmpty()) {
                AmpEvent.Builder builder = new AmpEvent.Builder(EventDescription.PUSH_NOTIFICATION_TAPPED).setLabel(messageId);
                ((LibraryApplication) getApplicationContext()).getAnalyticsManager().logEvent(builder.build());
            }
        }
    }
    protected abstract void refreshView();
}
