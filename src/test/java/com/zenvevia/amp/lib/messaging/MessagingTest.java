/*
 * Robolectric tests of messaging. They put a history answer into FeatureServers.answers, launch
 * the start screen so its post-launch work downloads the history, then follow the inbox row to the
 * landing screen. Pushes are built as RemoteMessage bundles from key and value pairs and passed to
 * PushListenerService.onMessageReceived. The resulting notifications are found through the shadow
 * NotificationManager and the saved ids through the Message table. The server is started once for
 * the whole class, so answers and requests are shared by every test; each test that relies on the
 * history answer puts it first.
 */
package com.zenvevia.amp.lib.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.persistance.DatabaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The message history downloaded after the start fills the inbox, whose row opens the
 * notification landing; a push received by the push service posts its notification, which opens the landing, and
 * saves its message, or starts the sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * Serving once per class keeps one server, with its answers and request log, across all tests.
     */
    @BeforeClass
    public static void serve() throws Exception {
        FeatureServers.serve("schedule/d-venue.json");
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    @Test
    public void downloadedHistoryFillsTheInboxWhoseRowOpensTheLanding() throws Exception {
        // The history body for this test: one message, m1.
        FeatureServers.answers.put("/app/1/messaging/pinpoint/history/android", "{\"Messages\": [{\"id\": \"m1\", \"Title\": \"Tonight\","
                + " \"Message\": \"Doors open at 6\", \"NavigatePath\": \"\", \"DateSent\": \"2026-12-15T10:00:00.000Z\", \"Type\": \"pinpoint\"}]}");
        // the app's own process, where WorkManager runs the background sync
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        // The home screen runs the post-launch work that requests the history.
        FeatureServers.launch(FeatureServers.start()); // the home screen runs the post-launch work
        // request() finds a logged request by method and path; the whole log is printed if it is
        // missing.
        assertNotNull(FeatureServers.requests.toString(), FeatureServers.request("GET /app/1/messaging/pinpoint/history/android"));

        // Route 70 is the inbox.
        Activity inbox = FeatureServers.launch(FeatureServers.route(70));
        // Tapping the downloaded message's text must open its landing.
        FeatureServers.tap(inbox.getWindow().getDecorView(), "Doors open at 6");
        Intent landing = FeatureServers.next();
        assertEquals(NotificationLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("m1", landing.getStringExtra(Messaging.EXTRA_MESSAGE_ID));
        assertEquals("Doors open at 6", landing.getStringExtra(Messaging.EXTRA_MESSAGE));
        // The landing screen must show the message's text.
        assertTrue(FeatureServers.texts(FeatureServers.launch(landing).getWindow().getDecorView()).contains("Doors open at 6"));

        // push receipt: the created service takes a Pinpoint, a content-changed and an SFMC message
        PushListenerService push = Robolectric.buildService(PushListenerService.class).create().get();
        // Data under Pinpoint keys: title, body, campaign, a JSON body with the message id, and a
        // send time in milliseconds.
        push.onMessageReceived(message("pinpoint.notification.title", "Gates", "pinpoint.notification.body", "Gates open now",
                "pinpoint.campaign.campaign_id", "42", "pinpoint.jsonBody", "{\"messageid\": \"p1\"}", "google.sent_time", "1797501600000"));
        // Waits until a notification titled Gates has been posted.
        Notification posted = notification("Gates");
        assertEquals("Gates open now", posted.extras.getString(Notification.EXTRA_TEXT));
        // The Intent wrapped in the notification's PendingIntent.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationLandingActivity.class.getName(), tapped.getComponent().getClassName());
        // The landing shows the body and the sent time, formatted as M/d/yy h:mm a in the test
        // JVM's default locale and time zone.
        assertTrue(FeatureServers.texts(FeatureServers.launch(tapped).getWindow().getDecorView()).containsAll(List.of("Gates open now",
                new SimpleDateFormat("M/d/yy h:mm a").format(new Date(1797501600000L)))));
        // The saved id joins the message id and the campaign id, so p1 and 42 give "p1-42".
        assertTrue(FeatureServers.waitFor(() -> savedMessages().contains("p1-42")));

        // Clearing the log means any contentsync request found next came from this push.
        FeatureServers.requests.clear();
        push.onMessageReceived(message("pinpoint.jsonBody", "{\"messageid\": \"p2\", \"action\": \"contentchanged\"}"));
        // A contentchanged action starts the sync instead of saving the message.
        assertNotNull(FeatureServers.requests.toString(), FeatureServers.request("GET /app/1/contentsync"));
        // With no campaign id, a saved id would have read "p2-null".
        assertFalse(savedMessages().contains("p2-null"));

        // A push whose _sid is SFMC uses title and alert, and is saved under its
        // google.message_id, sf1.
        push.onMessageReceived(message("_sid", "SFMC", "title", "Parking", "alert", "Lot B is full", "google.message_id", "sf1"));
        assertEquals("Lot B is full", notification("Parking").extras.getString(Notification.EXTRA_TEXT));
        assertTrue(FeatureServers.waitFor(() -> savedMessages().contains("sf1")));
    }

    @Test
    public void historyKeepsTheMessagesAfterOneWithoutASentDate() throws Exception {
        // The first message has no DateSent, and the second, m3, must still be saved.
        FeatureServers.answers.put("/app/1/messaging/pinpoint/history/android", "{\"Messages\": [{\"id\": \"m2\", \"Message\": \"Undated\"},"
                + " {\"id\": \"m3\", \"Message\": \"Gates open at 5\", \"DateSent\": \"2026-12-16T10:00:00.000Z\"}]}");
        // Sets the process name to the app's own process, where WorkManager runs the background
        // sync.
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        FeatureServers.launch(FeatureServers.start());
        assertTrue(FeatureServers.waitFor(() -> savedMessages().contains("m3")));
    }

    @Test
    public void pushWithARootDeepLinkIsSaved() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        PushListenerService push = Robolectric.buildService(PushListenerService.class).create().get();
        push.onMessageReceived(message("pinpoint.notification.title", "Gates", "pinpoint.notification.body", "Gates open now",
                "pinpoint.campaign.campaign_id", "43", "pinpoint.jsonBody", "{\"messageid\": \"p3\"}", "pinpoint.deeplink", "/"));
        assertTrue(FeatureServers.waitFor(() -> savedMessages().contains("p3-43")));
    }

    @Test
    public void aPushShownInTheForegroundKeepsItsTextOnce() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        PushListenerService push = Robolectric.buildService(PushListenerService.class).create().get();
        push.onMessageReceived(message("pinpoint.notification.title", "Gates", "pinpoint.notification.body", "Gates open now",
                "pinpoint.campaign.campaign_id", "44", "pinpoint.jsonBody", "{\"messageid\": \"p4\"}"));
        // Waits for the notification so that the message has been handled before the preference is
        // read.
        notification("Gates");
        // The stored list must hold the body exactly once, as a JSON array.
        assertEquals("[\"Gates open now\"]", RuntimeEnvironment.getApplication()
                .getSharedPreferences(Messaging.MESSAGING_PREFERENCE, Context.MODE_PRIVATE).getString("MessagesList", null));
    }

    @Test
    public void theInboxButtonKeepsOneCountListenerThatGoesWithItsScreen() throws Exception {
        ActivityController<Activity> home = FeatureServers.controller(FeatureServers.start());
        // Creating the options menu twice must still leave a single count listener.
        home.get().onCreateOptionsMenu(new RoboMenu(home.get()));
        home.get().onCreateOptionsMenu(new RoboMenu(home.get()));
        // Reflection reads the private helper and the message manager's listener list.
        BaseActivityHelper helper = ReflectionHelpers.getField(home.get(), "helper");
        List<?> listeners = ReflectionHelpers.getField(helper.getMessageManager(), "listeners");
        assertEquals(1, listeners.size());
        // The listener list read above must become empty once the screen is destroyed.
        home.pause().stop().destroy();
        assertTrue(listeners.isEmpty());
    }

    private static RemoteMessage message(String... data) {
        Bundle bundle = new Bundle();
        // Arguments come in key and value pairs; an odd count would make data[i + 1] throw.
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    private static Notification notification(String title) throws Exception {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // A one-element array lets the lambda hand the found notification back.
        Notification[] found = new Notification[1];
        FeatureServers.waitFor(() -> (found[0] = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null)) != null);
        // If the wait times out, found[0] is still null, and the message names the missing title.
        assertNotNull("no notification " + title, found[0]);
        return found[0];
    }

    private static List<String> savedMessages() {
        List<String> ids = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row fails.
        try (Cursor c = DatabaseManager.getUserDatabase().rawQuery("SELECT MessageId FROM Message")) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }
}
