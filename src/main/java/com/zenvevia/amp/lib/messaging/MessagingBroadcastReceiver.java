/*
 * Forwards each incoming push broadcast to BaseReceiver's service runner, except broadcasts whose
 * extras hold the push-id key checked below; those are dropped. A broadcast with no extras is
 * forwarded.
 */
package com.zenvevia.amp.lib.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.util.LOG;

public class MessagingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // pushes owned by Urban Airship are handled elsewhere
        if (bundle != null && bundle.containsKey("com.urbanairship.push.PUSH_ID")) {
            return;
        }
        LOG.INSTANCE.d("broadcast receiver received message");
        BaseReceiver.Companion.runIntentInService(context, intent);
    }
}
