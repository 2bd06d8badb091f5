package com.zenvevia.amp.lib.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zenvevia.amp.lib.FeatureServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Part D, J25: the message history downloaded after the start fills the inbox, whose row opens the
 * notification landing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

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
        FeatureServers.answers.put("/app/1/messaging/pinpoint/history/android", "{\"Messages\": [{\"id\": \"m1\", \"Title\": \"Tonight\","
                + " \"Message\": \"Doors open at 6\", \"NavigatePath\": \"\", \"DateSent\": \"2026-12-15T10:00:00.000Z\", \"Type\": \"pinpoint\"}]}");
        FeatureServers.launch(FeatureServers.start()); // the home screen runs the post-launch work
        assertNotNull(FeatureServers.requests.toString(), FeatureServers.request("GET /app/1/messaging/pinpoint/history/android"));

        Activity inbox = FeatureServers.launch(FeatureServers.route(70));
        FeatureServers.tap(inbox.getWindow().getDecorView(), "Doors open at 6");
        Intent landing = FeatureServers.next();
        assertEquals(NotificationLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("m1", landing.getStringExtra(Messaging.EXTRA_MESSAGE_ID));
        assertEquals("Doors open at 6", landing.getStringExtra(Messaging.EXTRA_MESSAGE));
        assertTrue(FeatureServers.texts(FeatureServers.launch(landing).getWindow().getDecorView()).contains("Doors open at 6"));

    }
}
