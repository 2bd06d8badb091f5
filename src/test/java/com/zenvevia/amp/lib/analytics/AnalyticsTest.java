/*
 * Opens schedule item 10 against schedule/d-venue.json, finds the row of one event, toggles its My
 * Schedule arrow twice, and reads the log lines AnalyticsManager writes under its class name.
 * logged() keeps only the logEvent() lines. The content served in serve() stays in place for the
 * whole class until stop().
 */
package com.zenvevia.amp.lib.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.AdapterView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The Firebase events a user's My Schedule toggles log, with their category, action and label. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @BeforeClass
    public static void serve() throws Exception {
        FeatureServers.serve("schedule/d-venue.json");
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    /**
     * Filters the log to lines starting with logEvent(), so other lines under the same tag are
     * ignored.
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag(AnalyticsManager.class.getName()).stream().map(l -> l.msg)
                .filter(m -> m.startsWith("logEvent()")).collect(Collectors.toList());
    }

    @Test
    public void myScheduleTogglesLogTheirEvents() throws Exception {
        FeatureServers.start();
        FeatureServers.launch(FeatureServers.route(10));
        AdapterView<?> list = AbstractScheduleFragment.getEventListView();
        // The list fills after the screen opens, so the test waits for an adapter with at least
        // one row.
        FeatureServers.waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
        int row = -1;
        // Checks every row's texts and keeps the last match. If no row matches, row stays -1.
        for (int i = 0; i < list.getCount(); i++) if (FeatureServers.texts(list.getAdapter().getView(i, null, list)).contains("Family Ice Show")) row = i;
        // The first tap brings up an alert, answered with its negative button. The second tap on
        // the same row toggles again, so both an add and a remove are expected.
        list.getAdapter().getView(row, null, list).findViewById(R.id.nextarrow).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getAdapter().getView(row, null, list).findViewById(R.id.nextarrow).performClick();

        // The joined string also serves as the failure message.
        String events = logged().toString();
        assertTrue(events, events.contains("name='Schedule_Add', category='Schedule', action='AddToSchedule', label='Family Ice Show'"));
        assertTrue(events, events.contains("name='Schedule_Remove', category='Schedule', action='RemoveFromSchedule', label='Family Ice Show'"));
    }
}
