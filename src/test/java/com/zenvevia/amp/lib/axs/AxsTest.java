/*
 * Opens the tickets item (90) as AxsActivity once the SDK reports it is initialised, and follows
 * the results of the SDK tickets screen that AxsActivity starts for a result. A result marked
 * signed out starts that screen again, and a cancelled result finishes AxsActivity. A recreate
 * must not start a second tickets screen.
 */
package com.zenvevia.amp.lib.axs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.ui.content.tickets.AXSYourTickets;
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity;
import com.zenvevia.amp.lib.FeatureServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The tickets item with the venue's AXS settings opens the SDK's tickets screen until it closes unsigned-out. */
@RunWith(RobolectricTestRunner.class)
public class AxsTest {

    @BeforeClass
    public static void serve() throws Exception {
        FeatureServers.serve("schedule/d-venue.json");
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    @Test
    public void ticketsItemOpensTheTicketsScreenAgainAfterASignOutAndClosesWithIt() throws Exception {
        FeatureServers.start();
        // the loading screen hands on first and initialises the SDK after
        assertTrue(FeatureServers.waitFor(AXSSDK::getInitialized));
        Activity axs = Robolectric.buildActivity(AxsActivity.class, FeatureServers.route(90)).setup().get();
        // Takes the intent AxsActivity started for a result off the queue, so the next call sees
        // only later starts.
        ShadowActivity.IntentForResult tickets = shadowOf(axs).getNextStartedActivityForResult();
        assertEquals(AXSYourTicketsActivity.class.getName(), tickets.intent.getComponent().getClassName());
        // The first start asks the tickets screen to sign in.
        assertTrue(tickets.intent.getBooleanExtra(AXSYourTickets.EXTRA_SIGN_IN, false));

        // Delivers RESULT_OK with EXTRA_SIGNED_OUT to AxsActivity as the answer to the tickets
        // intent. AxsActivity then starts the tickets screen again rather than closing.
        shadowOf(axs).receiveResult(tickets.intent, Activity.RESULT_OK, new Intent().putExtra(AXSYourTickets.EXTRA_SIGNED_OUT, true));
        tickets = shadowOf(axs).getNextStartedActivityForResult();
        assertEquals(AXSYourTicketsActivity.class.getName(), tickets.intent.getComponent().getClassName());
        assertFalse(axs.isFinishing());
        // A cancel with no data is what finishes AxsActivity.
        shadowOf(axs).receiveResult(tickets.intent, Activity.RESULT_CANCELED, null);
        assertTrue(axs.isFinishing());
    }

    @Test
    public void aRotatedTicketsItemDoesNotOpenASecondTicketsScreen() throws Exception {
        FeatureServers.start();
        assertTrue(FeatureServers.waitFor(AXSSDK::getInitialized));
        ActivityController<AxsActivity> axs = Robolectric.buildActivity(AxsActivity.class, FeatureServers.route(90)).setup();
        // Destroys and rebuilds the activity as a configuration change does.
        axs.recreate();
        int tickets = 0;
        // Drains every intent started for a result and counts those aimed at the tickets screen.
        // Exactly one must appear after creation plus the recreate.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(axs.get()).getNextStartedActivityForResult()) != null; ) {
            if (AXSYourTicketsActivity.class.getName().equals(started.intent.getComponent().getClassName())) tickets++;
        }
        assertEquals(1, tickets);
    }
}
