/*
 * Walks the sync settings screen opened from the home side menu. It checks the screen's labels,
 * turns off sync at launch, picks the last event-days option, and reads what was saved to
 * LaunchPrefs once the screen pauses. It then confirms restore content, expects result code 100
 * and a finishing activity, and feeds that result back to home. Home must then start the loading
 * activity with ForceSync and ResetDatabase set, and the screen after it must request the content
 * sync again.
 */
package com.zenvevia.amp.lib.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The sync settings screen: last sync, sync at launch, event days, restore content. */
@RunWith(RobolectricTestRunner.class)
public class SyncSettingsActivityTest {

    @BeforeClass
    public static void serveBeforeTheApp() throws Exception {
        // the app reads the server at its start, before a test serves content
        FeatureServers.serve("venue-syncsettings.json");
    }

    @After
    public void stopServer() {
        FeatureServers.stop();
    }

    @Test
    public void showsTheLastSyncSavesChoicesOnLeavingAndRestoresContent() throws Exception {
        Activity home = FeatureServers.launch(FeatureServers.start());
        FeatureServers.tap(home.getWindow().getDecorView(), "Sync settings"); // the side menu's row
        Intent opened = FeatureServers.next();
        ActivityController<SyncSettingsActivity> screen = FeatureServers.controller(opened);
        SyncSettingsActivity settings = screen.get();
        assertTrue(((TextView) settings.findViewById(R.id.last_sync)).getText().toString().startsWith("Last sync: "));
        assertEquals("Sync content at launch", ((TextView) settings.findViewById(R.id.sync_launch_switch)).getText().toString());
        assertEquals("Share my location", ((TextView) settings.findViewById(R.id.share_location_switch)).getText().toString());
        assertEquals("Restore content", ((TextView) settings.findViewById(R.id.restore_content_button)).getText().toString());

        settings.findViewById(R.id.sync_launch_switch).performClick();
        Spinner days = settings.findViewById(R.id.event_sync_spinner);
        int last = days.getCount() - 1; // "through next month"
        // Calls the listener directly with the last position; the value stored for that position
        // is checked as -60 below.
        days.getOnItemSelectedListener().onItemSelected(days, days.getAdapter().getView(last, null, days), last, last);
        // Choices are read from the preferences only after pause(), the point at which the screen
        // is left.
        screen.pause();
        SharedPreferences prefs = settings.getSharedPreferences("LaunchPrefs", Activity.MODE_PRIVATE);
        // The defaults true and 0 differ from the expected values, so these checks fail if nothing
        // was written.
        assertFalse(prefs.getBoolean("SyncLaunch", true));
        assertEquals(-60, prefs.getInt("NumDaysToCache", 0));

        settings.findViewById(R.id.restore_content_button).performClick();
        // Restore asks for confirmation first. Clicking the positive button and idling the main
        // looper lets the screen set its result and finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());

        // the side menu that opened the screen takes its result: the loading screen resets and syncs again
        FeatureServers.requests.clear();
        // The requests were cleared just before this, so the contentsync request checked below
        // comes from this restart and not from the first launch.
        shadowOf(home).receiveResult(opened, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        Intent loading = FeatureServers.next();
        assertEquals(((LibraryApplication) LibraryApplication.context).getLoadingActivityClass().getName(), loading.getComponent().getClassName());
        assertTrue(loading.getBooleanExtra("ForceSync", false) && loading.getBooleanExtra("ResetDatabase", false));
        // Building the loading screen's controller runs it; the screen it starts next is launched
        // and must list Tickets.
        FeatureServers.controller(loading);
        Activity again = FeatureServers.launch(FeatureServers.next());
        assertNotNull(FeatureServers.request("GET /app/1/contentsync"));
        assertTrue(FeatureServers.texts(again.getWindow().getDecorView()).contains("Tickets"));
    }
}
