/*
 * Drives the mobile sync settings flow end to end under Robolectric. The test launches a routed
 * screen, takes each intent it starts through FeatureServers.next, and launches that intent in
 * turn. Content is served once before the class runs and stopped after all its tests, while
 * FeatureServers.start inside the test brings the app up. The main looper is idled after clicks so
 * posted UI work finishes before the next assertion reads views or started intents.
 */
package com.zenvevia.amp.lib.mobilesyncsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;

import java.util.List;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mobile sync settings from the settings hub: the device id, the hidden topics list whose switch subscribes, and "check for updates" restarting a forced sync. */
@RunWith(RobolectricTestRunner.class)
public class MobileSyncSettingsTest {

    @BeforeClass
    public static void serve() throws Exception {
        FeatureServers.serve("schedule/d-venue.json");
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    @Test
    public void settingsRowOpensMobileSyncSettingsWhoseCheckForUpdatesForcesASync() throws Exception {
        FeatureServers.start();
        Activity hub = FeatureServers.launch(FeatureServers.route(95));
        FeatureServers.tap(hub.getWindow().getDecorView(), "Mobile Sync Settings");
        Intent next = FeatureServers.next();
        // The started screen may be MobileSyncSettingsActivity or a subclass of it, and its class
        // name serves as the failure message.
        assertTrue(next.getComponent().getClassName(), MobileSyncSettingsActivity.class.isAssignableFrom(Class.forName(next.getComponent().getClassName())));
        Activity settings = FeatureServers.launch(next);
        assertTrue(FeatureServers.texts(settings.getWindow().getDecorView()).containsAll(List.of(Messaging.getDeviceId(),
                settings.getString(R.string.mobilesync_settings_device_id), settings.getString(R.string.mobilesync_settings_check_for_updates_title))));

        TextView hidden = settings.findViewById(R.id.tvHiddenTopics);
        assertEquals(settings.getString(R.string.hidden_topics), hidden.getText().toString());
        hidden.performClick();
        // The hidden-topics tap posts its work, so the looper must run before the topic list
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = settings.findViewById(R.id.rv_topics);
        // The topic rows fill in asynchronously, so reading them before this wait would find no
        // children.
        FeatureServers.waitFor(() -> topics.getChildCount() > 0);
        assertEquals(List.of("Staff Alerts"), FeatureServers.texts(topics));
        View topic = topics.getChildAt(0).findViewById(R.id.swTopic);
        topic.setPressed(true); // a tap
        topic.performClick();
        // Switching the only listed topic on subscribes to it, and the subscribed set shows this
        // as soon as the click returns.
        assertTrue(TopicUtils.getSubscribed().contains(96));
        // Back leaves the topic list and returns to the settings screen, whose check-for-updates
        // row is clicked next.
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.mobilesync_check_updates_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog starts the app's loading activity with the ForceSync flag set and
        // finishes the settings screen.
        Intent sync = FeatureServers.next();
        assertEquals(((LibraryApplication) LibraryApplication.context).getLoadingActivityClass().getName(), sync.getComponent().getClassName());
        assertTrue(sync.getBooleanExtra("ForceSync", false));
        assertTrue(settings.isFinishing());
    }
}
