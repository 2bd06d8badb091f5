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

import com.zenvevia.amp.lib.DVenue;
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

/** Part D, J24: the mobile sync settings from the settings hub: the device id, the hidden topics list whose switch subscribes, and "check for updates" restarting a forced sync. */
@RunWith(RobolectricTestRunner.class)
public class MobileSyncSettingsTest {

    @BeforeClass
    public static void serve() throws Exception {
        DVenue.serve();
    }

    @AfterClass
    public static void stop() {
        DVenue.stop();
    }

    @Test
    public void settingsRowOpensMobileSyncSettingsWhoseCheckForUpdatesForcesASync() throws Exception {
        DVenue.start();
        Activity hub = DVenue.launch(DVenue.route(95));
        DVenue.tap(hub.getWindow().getDecorView(), "Mobile Sync Settings");
        Intent next = DVenue.next();
        assertTrue(next.getComponent().getClassName(), MobileSyncSettingsActivity.class.isAssignableFrom(Class.forName(next.getComponent().getClassName())));
        Activity settings = DVenue.launch(next);
        assertTrue(DVenue.texts(settings.getWindow().getDecorView()).contains(Messaging.getDeviceId()));

        TextView hidden = settings.findViewById(R.id.tvHiddenTopics);
        assertEquals(settings.getString(R.string.hidden_topics), hidden.getText().toString());
        hidden.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = settings.findViewById(R.id.rv_topics);
        DVenue.waitFor(() -> topics.getChildCount() > 0);
        assertEquals(List.of("Staff Alerts"), DVenue.texts(topics));
        View topic = topics.getChildAt(0).findViewById(R.id.swTopic);
        topic.setPressed(true); // a tap
        topic.performClick();
        assertTrue(TopicUtils.getSubscribed().contains(96));
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.mobilesync_check_updates_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sync = DVenue.next();
        assertEquals(((LibraryApplication) LibraryApplication.context).getLoadingActivityClass().getName(), sync.getComponent().getClassName());
        assertTrue(sync.getBooleanExtra("ForceSync", false));
        assertTrue(settings.isFinishing());
    }
}
