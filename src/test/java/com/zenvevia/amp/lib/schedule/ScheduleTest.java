/*
 * Exercises the schedule feature from one content set served for the whole class, with each test
 * restarting the app through FeatureServers.start and reaching screens by routing item ids. The
 * rows and row helpers read a list or grid by building each row's view from its adapter.
 * AbstractScheduleFragment.getEventListView supplies whichever event list the current schedule
 * screen shows. Expected days such as tomorrow or forty days on are computed from the clock rather
 * than fixed. My Schedule writes are checked in three places: the user database, PUT and DELETE
 * requests to the app server, and a string set in the default shared preferences.
 */
package com.zenvevia.amp.lib.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.schedule.grid.HorizontalScheduleView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Schedule lists, My Schedule, the calendar and daily tabs, the event screen's My Schedule writes. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @BeforeClass
    public static void serve() throws Exception {
        FeatureServers.serve("schedule/d-venue.json");
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    /** The texts of each row of a list or grid once it has rows. */
    static List<String> rows(AdapterView<?> list) throws Exception {
        FeatureServers.waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
        List<String> rows = new ArrayList<>();
        // The texts of one row are joined with "|", so texts A and B give "A|B". Rows are built
        // without a recycled view, so those off screen are included.
        for (int i = 0; i < list.getCount(); i++) rows.add(String.join("|", FeatureServers.texts(list.getAdapter().getView(i, null, list))));
        return rows;
    }

    static int row(AdapterView<?> list, String text) throws Exception {
        List<String> rows = rows(list);
        // Returns the first row that contains the text as a substring; a miss throws with every
        // row listed.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(text)) return i;
        throw new AssertionError("no row " + text + " in " + rows);
    }

    /**
     * The schedule item opens the list of the coming events; a row opens the event; its toggle saves it to My Schedule, which
     * shares it; a day of the multiple-days list opens that day's screen; a search lists the events it names.
     */
    @Test
    public void scheduleListsEventsAndMySchedulesSavedOnesAreShared() throws Exception {
        FeatureServers.start();
        FeatureServers.launch(FeatureServers.route(10));
        AdapterView<?> list = AbstractScheduleFragment.getEventListView();
        String all = rows(list).toString();
        assertTrue(all, all.contains("City Basketball Final") && all.contains("Harbor Lights Concert"));
        // Both names are searched in the joined text of the list, so the basketball final must
        // come before the concert in list order.
        assertTrue(all, all.indexOf("City Basketball Final") < all.indexOf("Harbor Lights Concert"));

        // an event's Spotify track plays from the music services on the app's server when its row's icon is tapped
        int show = row(list, "Family Ice Show");
        // Tapping a row's image starts a playback service rather than an activity, so the test
        // polls the application's started services.
        list.getAdapter().getView(show, null, list).findViewById(R.id.image).performClick();
        Intent[] audio = new Intent[1];
        assertTrue(FeatureServers.waitFor(() -> (audio[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null));
        String stream = audio[0].getStringExtra("INTENT_EXTRA_URL");
        // The stream must be on the local test server, whatever port that server bound.
        assertTrue(stream, stream.matches("http://127\\.0\\.0\\.1:\\d+/stream/17"));

        int concert = row(list, "Harbor Lights Concert");
        list.performItemClick(list.getAdapter().getView(concert, null, list), concert, concert);
        Intent event = FeatureServers.next();
        assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(11, event.getIntExtra("Id", 0));
        // The event screen also receives the row's position in the list.
        assertEquals(concert, event.getIntExtra("EventPosition", -1));

        // The next-arrow toggle saves the concert to My Schedule and then offers a phone calendar
        // entry.
        list.getAdapter().getView(concert, null, list).findViewById(R.id.nextarrow).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // no phone calendar entry
        Activity my = FeatureServers.launch(FeatureServers.route(20));
        List<String> saved = rows(AbstractScheduleFragment.getEventListView());
        // Exactly one saved row holds the concert, so saving does not duplicate it. Events that
        // were never saved stay out of the list.
        assertEquals(saved.toString(), 1, saved.stream().filter(r -> r.contains("Harbor Lights Concert")).count());
        assertFalse(saved.toString(), saved.toString().contains("City Basketball Final"));

        shadowOf(my).clickMenuItem(R.id.menuitem_share);
        Intent chooser = shadowOf(my).getNextStartedActivity();
        // The share action wraps its SEND intent in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("Harbor Lights Concert"));

        // the multiple-days list opens tomorrow's one-day screen, titled with that day
        AdapterView<?> days = FeatureServers.launch(FeatureServers.route(14)).findViewById(android.R.id.list);
        // Waits for the days list to load before clicking its first row, which opens tomorrow.
        rows(days);
        days.performItemClick(days.getAdapter().getView(0, null, days), 0, 0);
        Activity day = FeatureServers.launch(FeatureServers.next());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The expected title uses the same format resource as the screen, applied to tomorrow in
        // the default zone.
        assertEquals(new SimpleDateFormat(day.getString(R.string.day_event_format)).format(tomorrow.getTime()),
                ((TextView) day.findViewById(R.id.dayEventTitleTV)).getText().toString());
        String oneDay = rows(AbstractScheduleFragment.getEventListView()).toString();
        // The one-day list holds tomorrow's concert but not the ice show, which falls on another
        // day.
        assertTrue(oneDay, oneDay.contains("Harbor Lights Concert") && !oneDay.contains("Family Ice Show"));

        // a search for a word of an event's name lists that event
        Activity search = FeatureServers.launch(FeatureServers.route(15));
        ((EditText) search.findViewById(R.id.search_text)).setText("harbor");
        // The search button starts a results screen, which is launched from the next started
        // intent.
        search.findViewById(R.id.searchme).performClick();
        FeatureServers.launch(FeatureServers.next());
        String found = rows(AbstractScheduleFragment.getEventListView()).toString();
        // The lower-case query "harbor" finds the concert, so the match ignores case.
        assertTrue(found, found.contains("Harbor Lights Concert") && !found.contains("City Basketball Final"));
    }

    /** The month grid marks the event days and a tapped day lists its events; daily tabs show one tab an event day. */
    @Test
    public void calendarListsATappedDaysEventsAndDailyTabsHaveOneTabAnEventDay() throws Exception {
        FeatureServers.start();
        Activity calendar = FeatureServers.launch(FeatureServers.route(30));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // When tomorrow is in the next month, the grid is moved on first so that tomorrow's cell
        // is on it.
        if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendar.findViewById(R.id.nextMonthBtn).performClick();
        }
        GridView grid = calendar.findViewById(R.id.monthGridview);
        FeatureServers.waitFor(() -> grid.getCount() > 0);
        int day = -1;
        for (int i = 0; i < grid.getCount(); i++) {
            Calendar c = ((CalendarEventStatus) grid.getAdapter().getItem(i)).getCalendar();
            // A cell counts as tomorrow only when both its day of year and its year match.
            boolean isTomorrow = c.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR) && c.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR);
            if (isTomorrow) day = i;
            else if (c.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                // Today's cell, when the grid shows it, must carry no event, so the marked day is
                // tomorrow.
                assertFalse("today has no event", ((CalendarEventStatus) grid.getAdapter().getItem(i)).hasEvents());
            }
        }
        assertTrue(((CalendarEventStatus) grid.getAdapter().getItem(day)).hasEvents());
        // Tapping the day lists its events, and dayEvents waits until the concert appears.
        grid.performItemClick(grid.getChildAt(day), day, day);
        String dayRows = dayEvents("Harbor Lights Concert");
        // Tomorrow holds the basketball final as well as the concert, but not the ice show.
        assertTrue(dayRows, dayRows.contains("City Basketball Final") && !dayRows.contains("Family Ice Show"));

        // a later month's event (40 days on) comes only through the event sync that the month change starts
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 40);
        // Each click moves the grid one month, and the loop waits for cell 15, the cell it reads
        // the shown month from, to reach the next month before clicking again. From December (11),
        // the next month is (11 + 1) % 12 = 0, January.
        while (cell(grid, 15).get(Calendar.MONTH) != later.get(Calendar.MONTH)) {
            int next = (cell(grid, 15).get(Calendar.MONTH) + 1) % 12;
            calendar.findViewById(R.id.nextMonthBtn).performClick();
            FeatureServers.waitFor(() -> cell(grid, 15).get(Calendar.MONTH) == next);
        }
        // The first guess for the target day's cell is 7 + day - 1, so day 10 gives 16. The loop
        // only steps down until the cell's day of month matches, so the guess must be at or past
        // the target cell.
        int fair = 7 + later.get(Calendar.DAY_OF_MONTH) - 1;
        while (cell(grid, fair).get(Calendar.DAY_OF_MONTH) != later.get(Calendar.DAY_OF_MONTH)) fair--;
        int fairCell = fair;
        // The later month's events arrive through a sync after the month change, so the cell is
        // polled until it is marked. The request log serves as the failure message.
        FeatureServers.waitFor(() -> ((CalendarEventStatus) grid.getAdapter().getItem(fairCell)).hasEvents());
        assertTrue(FeatureServers.requests.toString(), ((CalendarEventStatus) grid.getAdapter().getItem(fair)).hasEvents());
        grid.performItemClick(grid.getChildAt(fair), fair, fair);
        dayRows = dayEvents("Autumn Fair");
        // The fair's day lists the fair and not the concert from tomorrow.
        assertTrue(dayRows, dayRows.contains("Autumn Fair") && !dayRows.contains("Harbor Lights Concert"));

        Activity tabs = FeatureServers.launch(FeatureServers.route(40));
        LinearLayout holder = tabs.findViewById(R.id.menu_holder);
        FeatureServers.waitFor(() -> holder.getChildCount() > 0);
        SimpleDateFormat tab = new SimpleDateFormat("MMM dd", Locale.getDefault());
        List<String> labels = FeatureServers.texts(holder);
        // There are two tabs for two event days, and tomorrow's label is the upper-cased "MMM dd"
        // form in the default locale.
        assertEquals(labels.toString(), 2, holder.getChildCount());
        assertTrue(labels.toString(), labels.contains(tab.format(tomorrow.getTime()).toUpperCase()));
        // Clicking the second tab shows that day's events: the ice show, without the concert.
        holder.getChildAt(1).performClick();
        FeatureServers.waitFor(() -> FeatureServers.texts(tabs.getWindow().getDecorView()).contains("Family Ice Show"));
        List<String> texts = FeatureServers.texts(tabs.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Family Ice Show") && !texts.contains("Harbor Lights Concert"));
    }

    /** The rows of the calendar's list of the chosen day's events, once they hold the text. */
    private static String dayEvents(String text) throws InterruptedException {
        String[] shown = {""};
        // The event list is looked up on each poll because it may not exist yet or may be
        // replaced. A null list or adapter counts as no rows.
        FeatureServers.waitFor(() -> {
            AdapterView<?> list = AbstractScheduleFragment.getEventListView();
            List<String> all = new ArrayList<>();
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getCount(); i++) {
                all.addAll(FeatureServers.texts(list.getAdapter().getView(i, null, list)));
            }
            // shown keeps the last texts seen, so a wait that times out still returns what was on
            // screen for the caller's failure message.
            return (shown[0] = all.toString()).contains(text);
        });
        return shown[0];
    }

    /**
     * Reads the date behind grid cell i from the adapter's item, not from the cell's view.
     */
    private static Calendar cell(GridView grid, int i) {
        return ((CalendarEventStatus) grid.getAdapter().getItem(i)).getCalendar();
    }

    /** Adding from the event screen writes the user DB, the user-data server, the Pinpoint name set and the phone calendar; removing undoes them. */
    @Test
    public void eventScreenAddAndRemoveWriteMySchedule() throws Exception {
        FeatureServers.start();
        FeatureServers.launch(FeatureServers.route(10));
        AdapterView<?> list = AbstractScheduleFragment.getEventListView();
        int concert = row(list, "Harbor Lights Concert");
        list.performItemClick(list.getAdapter().getView(concert, null, list), concert, concert);
        Activity event = FeatureServers.launch(FeatureServers.next());

        shadowOf(event).clickMenuItem(4); // "Add to My Schedule"
        // Confirming the dialog also starts a phone calendar insert for the event.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent insert = shadowOf(event).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Harbor Lights Concert", insert.getStringExtra(CalendarContract.Events.TITLE));
        // The insert begins tomorrow at 19:00 in the device's zone, given as epoch milliseconds.
        assertEquals(LocalDate.now().plusDays(1).atTime(19, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(List.of(501), savedEvents());
        String path = "/app/1/devices/" + Messaging.getDeviceId() + "/myschedule/11";
        // The device id from Messaging is part of the PUT path for the saved event.
        assertTrue(FeatureServers.requests.toString(), FeatureServers.request("PUT " + path) != null);
        // The saved name is kept lower-cased in the preference set.
        assertEquals(java.util.Set.of("harbor lights concert"), PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getStringSet("myschedule2018", null));

        shadowOf(event).clickMenuItem(4); // "Remove from My Schedule"
        // The same menu item now removes the event, undoing each write: the database row, the
        // server entry through a DELETE on the same path, and the name in the preference set.
        assertEquals(List.of(), savedEvents());
        assertTrue(FeatureServers.requests.toString(), FeatureServers.request("DELETE " + path) != null);
        // The preference set becomes empty rather than absent.
        assertEquals(java.util.Set.of(), PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getStringSet("myschedule2018", null));
    }

    private static List<Integer> savedEvents() {
        List<Integer> ids = new ArrayList<>();
        // Try-with-resources closes the cursor even when reading a row fails.
        try (Cursor c = DatabaseManager.getUserDatabase().rawQuery("SELECT _id FROM UserEvent")) {
            while (c.moveToNext()) ids.add(c.getInt(0));
        }
        return ids;
    }

    /** Offline, the calendar's next-month button still moves the grid on and takes its loader away. */
    @Test
    public void calendarChangesMonthOffline() throws Exception {
        FeatureServers.start();
        Activity calendar = FeatureServers.launch(FeatureServers.route(30));
        GridView grid = calendar.findViewById(R.id.monthGridview);
        FeatureServers.waitFor(() -> grid.getCount() > 0);
        int next = (cell(grid, 15).get(Calendar.MONTH) + 1) % 12;
        // With no active network, the calendar has no connection for its sync.
        shadowOf(calendar.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        calendar.findViewById(R.id.nextMonthBtn).performClick();
        assertTrue(FeatureServers.waitFor(() -> cell(grid, 15).get(Calendar.MONTH) == next));
        // The loading dialog that the month change shows must be dismissed once the grid has moved
        // on.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The daily tabs' time grid draws an event's name and time in a colour that stands out from its cell. */
    @Test
    public void gridCellsShowTheirEventsTextOnTheCellBackground() throws Exception {
        FeatureServers.start();
        FeatureServers.route(40); // the start's content is in
        ContentValues gridFirst = new ContentValues(); // the grid item opens on its time grid
        gridFirst.put("ItemId", 40);
        gridFirst.put("PropertyName", "DefaultToGridView");
        gridFirst.put("Value", "true");
        DatabaseManager.getMainDatabase().insert("ItemExtraProperties", gridFirst);
        HorizontalScheduleView grid = FeatureServers.launch(FeatureServers.route(40)).findViewById(R.id.schedule);
        FeatureServers.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        View cell = grid.getAdapter().getView(0, null, grid);
        // The cell's background must be a plain ColorDrawable so its colour can be read and
        // compared.
        int background = ((ColorDrawable) cell.findViewById(R.id.artist_view_main_layout).getBackground()).getColor();
        assertTrue(((TextView) cell.findViewById(R.id.artist_name)).getText().length() > 0);
        // The text colours are compared with the background as exact ints, so any difference
        // passes.
        assertNotEquals(background, ((TextView) cell.findViewById(R.id.artist_name)).getCurrentTextColor());
        assertNotEquals(background, ((TextView) cell.findViewById(R.id.time_string)).getCurrentTextColor());
    }
}
