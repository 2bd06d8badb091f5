/*
 * Robolectric test that opens the settings screen from navigation item 30, checks its rows on
 * screen, then taps two rows and checks each screen they open. Rows are reached through open,
 * which finds a row's position by its text, drains earlier activity starts, clicks the row and
 * builds the activity from the intent Robolectric recorded. laidOutTexts draws the activity before
 * reading texts, so layout is done first. The test runs in its own sandbox, and stop shuts the
 * feature servers after each test.
 */
package com.zenvevia.amp.aeg_library;

import static com.zenvevia.amp.aeg_library.WristbandRegistrationTest.idle;
import static com.zenvevia.amp.aeg_library.WristbandRegistrationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.zenvevia.amp.aeg_library.settings.AEGMobileSyncSettingsActivity;
import com.zenvevia.amp.aeg_library.settings.AEGSettingsActivity;
import com.zenvevia.amp.aeg_library.settings.salesforce.SalesforceSettingsActivity;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AEG settings screen, its Salesforce settings list and the AEG mobile-sync screen. */
@RunWith(RobolectricTestRunner.class)
public class AEGSettingsTest {

    /**
     * Shuts the servers that startVenue set up, so the next test starts from none.
     */
    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.subscriptionManagerOpensAegSettingsWithSalesforceAndMobileSyncScreens") // own class loader: a new process, no static state of an earlier test
    public void subscriptionManagerOpensAegSettingsWithSalesforceAndMobileSyncScreens() throws Exception {
        // Serves the venue content and starts the app. No Pulse server is created here, because
        // this test never opens the pulse item.
        WristbandRegistrationTest.startVenue("http://127.0.0.1:9/", false);
        Intent intent = LibraryApplication.getNavigationManager().getIntentForItemId(30);
        // Checks the item's intent targets the settings activity before building that activity
        // from the same intent.
        assertEquals(AEGSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity to resumed; idle lets queued work finish before texts are read.
        Activity settings = Robolectric.buildActivity(AEGSettingsActivity.class, intent).setup().get();
        idle();
        // the general settings have room on the screen below the topics
        List<String> shown = laidOutTexts(settings);
        assertTrue(shown.toString(), shown.containsAll(List.of("General", "Salesforce Settings", "Mobile Sync Settings")));

        Activity salesforce = open(settings, "Salesforce Settings", SalesforceSettingsActivity.class);
        // The sub-screen's rows arrive asynchronously, so the test polls until the application id
        // text shows instead of asserting at once.
        waitFor(() -> laidOutTexts(salesforce).contains("sf-app-7"));
        List<String> rows = laidOutTexts(salesforce);
        assertTrue(rows.toString(), rows.containsAll(List.of("Enabled", "true", "Application Id", "Prod Salesforce app environment")));

        // the mobile-sync row leads to the AEG variant, whose AR diagnostics switch is what the AR map reads
        Activity mobileSync = open(settings, "Mobile Sync Settings", AEGMobileSyncSettingsActivity.class);
        // Called only for its drawing, which lays the views out so the widths checked below are
        // not zero.
        laidOutTexts(mobileSync);
        for (int id : new int[] {R.id.mobilesync_lastsync, R.id.mobilesync_check_updates, R.id.mobilesync_app_update_settings_text,
                R.id.mobilesync_reset_app_data, R.id.mobilesync_enable_diagnostics, R.id.mobilesync_enable_diagnostics_ar,
                R.id.mobilesync_device_id_text, R.id.mobilesync_device_token_text, R.id.mobilesync_pinpoint_text,
                R.id.mobilesync_pinpoint_status_text, R.id.mobilesync_pinpoint_endpoint_id_text}) {
            TextView label = mobileSync.findViewById(id);
            // Each label must have text and a positive width, meaning it was laid out and not
            // collapsed. The failure message names the resource.
            assertTrue(label.getResources().getResourceEntryName(id), label.getText().length() > 0 && label.getWidth() > 0);
        }
        Switch diagnostics = mobileSync.findViewById(R.id.mobilesync_enable_diagnostics_ar_switch);
        // The AR label must end at or left of the switch's left edge, so the two do not overlap.
        assertTrue(mobileSync.findViewById(R.id.mobilesync_enable_diagnostics_ar).getRight() <= diagnostics.getLeft());
        // Toggles the switch. The assertion below expects the preference to read true afterwards,
        // so the switch must start unchecked.
        diagnostics.setChecked(!diagnostics.isChecked());
        // The preference file and its key have the same name.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("enableDiagnosisAR", Context.MODE_PRIVATE)
                .getBoolean("enableDiagnosisAR", false));
    }

    /** The texts on screen once the list has been laid out as a device would. */
    static List<String> laidOutTexts(Activity activity) {
        // The bitmap that draw returns is not used; only its layout side effect matters here.
        FeatureServers.draw(activity);
        return AppStartTest.texts(activity);
    }

    /** Taps the settings row with this text and starts the screen it asks for. */
    private static Activity open(Activity settings, String row, Class<? extends Activity> expected) {
        ListView list = settings.findViewById(R.id.mlist);
        // Stays -1 when no row matches. With duplicate texts the last matching row wins, because
        // the loop does not stop early.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are compared by String.valueOf of the adapter item, so the items must render as
            // their row text.
            if (row.equals(String.valueOf(list.getAdapter().getItem(i)))) position = i;
        }
        assertTrue(row + " is not listed", position >= 0);
        // Empties Robolectric's queue of started activities, so the intent read after the click is
        // the one this click started and not one left from setup.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // earlier starts
        // Clicks with a null view, passing the row position as both position and id.
        list.performItemClick(null, position, position);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return screen;
    }
}
