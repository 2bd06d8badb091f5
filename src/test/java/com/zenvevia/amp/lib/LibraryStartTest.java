/*
 * Drives the app under Robolectric from its loading screen to the top-level screen, and checks
 * where each start and each top-level action leads: which home class opens, the root items
 * ItemManager returns, background and forced syncs, app-domain switches, settings, the sponsor bar
 * and push logging. Each test serves a content file through FeatureServers and then calls start(),
 * which launches the loading screen and then the activity it hands on to. next() launches whatever
 * intent was started after that. AppDomain is process-wide, so the tests that switch it set it
 * back in finally blocks.
 */
package com.zenvevia.amp.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkManager;

import com.zenvevia.amp.aeg_library.AEGLoadingActivity;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.persistance.DatabaseManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start, a later start, and the screens the top-level classes open. */
@RunWith(RobolectricTestRunner.class)
public class LibraryStartTest {

    @BeforeClass
    public static void serveBeforeTheApp() throws Exception {
        // the app reads the server at its start, before a test serves content
        FeatureServers.serve("venue.json");
    }

    @Before
    public void setUp() throws Exception {
        // the app runs in its own named process (WorkManager runs work only there)
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        // Serving venue.json again before each test replaces any other file an earlier test
        // switched to, such as venue-update.json or venue-domain2.json.
        FeatureServers.serve("venue.json");
        FeatureServers.device(true);
    }

    @After
    public void stopServer() {
        // Pairs with the serve calls in setUp, so every test ends by calling FeatureServers.stop
        // whether it served other files or not.
        FeatureServers.stop();
    }

    /** Starts the app's loading screen and then the screen it hands on to. */
    static Activity start() throws Exception {
        // loading() brings up the loading screen, and next() then launches the intent it started.
        // The returned activity is therefore the screen after loading, for example
        // AmpFragmentActivity with venue.json.
        FeatureServers.loading();
        return next();
    }

    /** Starts the next screen that the app starts. */
    static Activity next() throws Exception {
        // Combines FeatureServers.next(), which gives the next started intent, with launch(),
        // which brings that activity up. Tests call it repeatedly to walk a chain such as loading
        // screen, then home, then a page.
        return FeatureServers.launch(FeatureServers.next());
    }

    /**
     * Keeps ItemManager's order. The tests compare whole lists, so both the order and the absence
     * of a deleted item are checked.
     */
    static List<String> rootNames() {
        List<String> names = new ArrayList<>();
        for (Item item : ItemManager.getRootItems()) names.add(item.getName());
        return names;
    }

    @Test
    public void laterStartOpensHomeAndSyncsOnlyTheChangesInTheBackground() throws Exception {
        Activity home = start();
        // several root items and no navigation style: the first root item opens as the top level
        assertEquals(AmpFragmentActivity.class, home.getClass());
        assertEquals("Tickets", home.getTitle().toString());
        assertEquals(List.of("Tickets", "Parking", "Dining", "Settings"), rootNames());

        // the user asks for a sync every hour and the last one was a day ago; the server now has
        // an update and a deletion
        LoadingActivity.setMobileSyncSettingsPrefs("Every Hour");
        // LastSync is set a day back so that, with the hourly setting, the interval has passed and
        // the next start syncs. commit() writes synchronously, so the loading screen reads the new
        // value.
        home.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE).edit()
                .putLong("LastSync", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit();
        FeatureServers.serve("venue-update.json");
        // the temp database, which every callable of the sync's pool shares
        SupportSQLiteDatabase temp = DatabaseManager.getMainTempDatabase().getDatabase();
        Activity again = start();
        assertEquals(AmpFragmentActivity.class, again.getClass());
        // Work tagged with BackgroundService's class name shows the sync was queued in
        // WorkManager. Home had already opened, as the assertion above shows.
        assertFalse(WorkManager.getInstance(home).getWorkInfosByTag(BackgroundService.class.getName()).get().isEmpty());
        // Polls because the queued work finishes after home is showing. The renamed item is the
        // first sign that the update has applied.
        FeatureServers.waitFor(() -> rootNames().contains("Parking & Shuttles"));
        // Parking is renamed and Dining is gone, so both the update and the deletion from
        // venue-update.json reached the local data.
        assertEquals(List.of("Tickets", "Parking & Shuttles", "Settings"), rootNames());
        assertTrue("the sync closed the temp database under the pool's other threads", temp.isOpen());
    }

    @Test
    public void refreshOnHomeGoesBackToTheLoadingScreenWhichSyncsAtOnce() throws Exception {
        Activity home = start();
        // Served only after home opened, so home still holds the old items and the changes can
        // arrive only through the refresh.
        FeatureServers.serve("venue-update.json");
        // the top-level screen's Refresh action, shown as the settings ask (IncludeSyncNow)
        Menu menu = new RoboMenu(home);
        // Fills the RoboMenu so that findItem can find the Refresh action by
        // MainActivity.REFRESH_ID.
        home.onCreateOptionsMenu(menu);
        assertTrue(home.onOptionsItemSelected(menu.findItem(MainActivity.REFRESH_ID)));
        // Refresh first shows an alert; clicking its positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted on the main looper, so the finish and the restart
        // have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        // peek leaves the intent queued, so the next() below still launches it.
        Intent resync = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(resync.getBooleanExtra("ForceSync", false));
        // The first next() launches the loading screen named by resync. The second launches the
        // screen that loading screen starts.
        assertTrue(next() instanceof LoadingActivity);
        // forced: the hourly default interval has not passed, yet the changes arrive before home opens
        assertEquals(AmpFragmentActivity.class, next().getClass());
        assertEquals(List.of("Tickets", "Parking & Shuttles", "Settings"), rootNames());
    }

    @Test
    public void homeJustLaunchedMarksRefreshWhenTheServerHasNewerContent() throws Exception {
        // The intent to home is taken while the old content is served. Home then launches after
        // the update is in place, so its launch-time revision check sees newer tables.
        FeatureServers.loading();
        Intent first = FeatureServers.next();
        FeatureServers.serve("venue-update.json");
        Activity home = FeatureServers.launch(first);
        // the revision check at launch finds newer tables: the Refresh action shows its alert icon
        Menu menu = new RoboMenu(home);
        // The menu is cleared and rebuilt on each poll because the icon is chosen when the menu is
        // created. The check passes once the icon comes from navigation_refresh_alert.
        assertTrue(FeatureServers.waitFor(() -> {
            menu.clear();
            home.onCreateOptionsMenu(menu);
            return shadowOf(menu.findItem(MainActivity.REFRESH_ID).getIcon()).getCreatedFromResId() == R.drawable.navigation_refresh_alert;
        }));
    }

    @Test
    public void startMenuButtonSwitchesTheAppDomainAndLoadsIt() throws Exception {
        start();
        assertEquals(List.of("Tickets", "Parking", "Dining", "Settings"), rootNames());
        // Served before the click so that the loading screen that follows fetches domain 2's
        // content.
        FeatureServers.serve("venue-domain2.json");
        StartMenuActivity menu = Robolectric.buildActivity(StartMenuActivity.class).setup().get();
        // each choice shows its image and names it
        assertNotNull(((ImageButton) menu.findViewById(R.id.choiceBtn2)).getDrawable());
        assertEquals("App 2", menu.findViewById(R.id.choiceBtn2).getContentDescription().toString());
        try {
            menu.findViewById(R.id.choiceBtn2).performClick();
            // The second choice sets the process-wide app domain ID to "2" before any screen is
            // started.
            assertEquals("2", AppDomain.getAppDomainID());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // The click starts the application's configured loading-activity class rather than a
            // fixed class, flagged with is_sub_loading.
            assertEquals(((LibraryApplication) LibraryApplication.context).getLoadingActivityClass().getName(),
                    next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("is_sub_loading", false));
            // the loading screen syncs the chosen domain, and home reads that domain's data
            next();
            Activity home = next();
            assertEquals("Line-up", home.getTitle().toString());
            assertEquals(List.of("Line-up", "Ferry"), rootNames());
        } finally {
            AppDomain.setAppDomainID(null); // the domain is process-wide; the next test's app starts in domain 1
        }
    }

    @Test
    public void appDomainAccessItemAsksThenSwitchesToItsDomain() throws Exception {
        start();
        // Item 60 is an app-domain access item. Opening it shows a question dialog instead of
        // switching at once.
        Activity access = FeatureServers.open(60);
        // Cast to the androidx AlertDialog because that is the dialog this item shows. The
        // android.app class is used below only for its BUTTON_POSITIVE constant.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download the Marina Stage app?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        FeatureServers.serve("venue-domain2.json");
        try {
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Lets the work posted by the click run, so the domain change and the finish can be
            // checked.
            FeatureServers.idle();
            assertEquals("2", AppDomain.getAppDomainID());
            assertTrue(access.isFinishing());
            // The loading intent carries ForceSync, so domain 2's content is fetched now rather
            // than when the sync interval allows.
            Intent load = FeatureServers.next();
            assertTrue(load.getBooleanExtra("ForceSync", false));
            FeatureServers.launch(load);
            Activity home = next();
            assertEquals("Line-up", home.getTitle().toString());
            assertEquals(List.of("Line-up", "Ferry"), rootNames());
            // and its settings: this domain has no Refresh action, the first one has
            Menu menu = new RoboMenu(home);
            home.onCreateOptionsMenu(menu);
            assertNull(menu.findItem(MainActivity.REFRESH_ID));
            // what the user marks now is kept with the chosen domain's data
            ItemManager.setFavorite(10, true);
            assertTrue(ItemManager.isItemFavorite(10));
            AppDomain.setAppDomainID("1");
            assertFalse(ItemManager.isItemFavorite(10));
        } finally {
            AppDomain.setAppDomainID(null); // the domain is process-wide; the next test's app starts in domain 1
        }
    }

    @Test
    public void settingsItemOpensTextSizeAndSoundSavedOnLeaving() throws Exception {
        start();
        // Takes the intent from the navigation manager and builds whatever class it names, so the
        // test follows the app's own routing for item 40.
        Intent intent = LibraryApplication.getNavigationManager().getIntentForItem(ItemManager.getItemForId(40));
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity settings = screen.get();
        assertEquals(SettingsActivity.class, settings.getClass());
        assertEquals("Settings", settings.getTitle().toString());
        // nothing saved yet: medium text, sound on
        assertTrue(((RadioButton) settings.findViewById(R.id.medium_text_radio)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.sound_switch)).isChecked());
        // The clicks change only the widgets. pause() is what makes the screen write its choices,
        // which is why the preferences are read after it.
        settings.findViewById(R.id.small_text_radio).performClick();
        settings.findViewById(R.id.sound_switch).performClick();
        screen.pause();
        SharedPreferences prefs = settings.getSharedPreferences(SettingsFragment.TEXT_SIZE_SOUND_PREFS, Context.MODE_PRIVATE);
        assertEquals("small", prefs.getString(SettingsFragment.TEXT_PREF_NAME, null));
        assertFalse(prefs.getBoolean(SettingsFragment.SOUND_PREF_NAME, true));
        // Besides the choice itself, the small size's value "12" is stored under
        // savedSmallTextSize.
        assertEquals("12", prefs.getString("savedSmallTextSize", null));
    }

    @Test
    public void pushEndpointIsPostedForThisDevice() throws Exception {
        // An empty answer on the device path lets the POST complete.
        FeatureServers.answers.put("/app/1/device/", "");
        // get() blocks for up to ten seconds until the task finishes, so its request is recorded
        // before the checks.
        new SendDeviceIdTask("endpoint-7", SendDeviceIdTask.ProviderType.PINPOINT).execute().get(10, TimeUnit.SECONDS);
        // Exactly one POST is expected, so the task does not send twice.
        assertEquals(1, FeatureServers.requests.stream().filter(r -> r.startsWith("POST /app/1/device/")).count());
        // Splitting with a limit of 3 gives method, path and body, and keeps a body that contains
        // spaces whole.
        String[] post = FeatureServers.request("POST /app/1/device/").split(" ", 3);
        // The path embeds the device id from Messaging and ends in /endpoint.
        assertEquals("POST /app/1/device/" + Messaging.getDeviceId() + "/endpoint", post[0] + " " + post[1]);
        JSONObject body = new JSONObject(post[2]);
        assertEquals("android", body.getString("platform"));
        assertEquals("pinpoint", body.getString("provider"));
        assertEquals("endpoint-7", body.getString("endpointid"));
    }

    @Test
    public void sponsorsSyncAtTheStartAndTheSponsorBarOpensTheBannersLink() throws Exception {
        FeatureServers.serve("venue-sponsors.json");
        Activity home = start();
        View bar = home.findViewById(R.id.sponsor_bar);
        // the default image has no link: only a synced banner makes the bar open one
        FeatureServers.waitFor(bar::hasOnClickListeners);
        bar.performClick();
        // getNextStartedActivity removes the intent from the queue, so later checks do not see it
        // again.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the sponsor bar opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://harbor-ale.example/offer", opened.getDataString());
    }

    @Test
    public void theSponsorBarRotatesThroughEachBannerOnce() throws Exception {
        FeatureServers.serve("venue-sponsors-two.json"); // two banners, each shown for 8 s
        Activity home = start();
        View bar = home.findViewById(R.id.sponsor_bar);
        FeatureServers.waitFor(bar::hasOnClickListeners);
        List<String> shown = new ArrayList<>();
        // Each of the four rounds clicks, takes the started intent's data, then advances the main
        // looper by one 8-second display period so the next banner shows.
        for (int i = 0; i < 4; i++) {
            bar.performClick();
            shown.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        }
        // Neighbouring entries must differ, so with two banners the list alternates A, B, A, B.
        // The whole list is the failure message.
        for (int i = 1; i < shown.size(); i++) assertNotEquals(shown.toString(), shown.get(i - 1), shown.get(i));
    }

    @Test
    public void aLookupDeletedOnTheServerIsGoneAfterTheNextSync() throws Exception {
        FeatureServers.serve("venue-lookup.json");
        start();
        assertEquals(1, lookups());
        FeatureServers.serve("venue-lookup-deleted.json");
        // Built directly with FORCE_SYNC_EXTRA so the sync runs now. next() then opens the screen
        // it hands on to, and only after that is the row count read.
        Robolectric.buildActivity(AEGLoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AEGLoadingActivity.class)
                .putExtra(LoadingActivity.FORCE_SYNC_EXTRA, true)).setup();
        next();
        assertEquals(0, lookups());
    }

    private static int lookups() {
        // Counts the rows of the main database's Lookup table. try-with-resources closes the
        // cursor even if the query fails.
        try (Cursor rows = DatabaseManager.getMainDatabase().getDatabase().query("SELECT _id FROM Lookup")) {
            return rows.getCount();
        }
    }

    @Test
    public void tabHomePlacesItsTabsAsTheSettingsSay() throws Exception {
        // no root items: the home screen is the tab home, and the settings put its tabs at the bottom
        FeatureServers.serve("venue-no-roots.json");
        Activity home = start();
        assertEquals(MainActivity.class, home.getClass());
        // Bottom tabs are expressed as a RelativeLayout rule: the tab container sits ABOVE the ad
        // container, and that rule is read back here.
        RelativeLayout.LayoutParams tabs = (RelativeLayout.LayoutParams) home.findViewById(R.id.ll_tab_container).getLayoutParams();
        assertEquals(R.id.ll_adcontainer, tabs.getRule(RelativeLayout.ABOVE));
    }

    @Test
    public void aPushTappedWhileTheTabHomeRunsIsLogged() throws Exception {
        FeatureServers.serve("venue-no-roots.json");
        FeatureServers.loading();
        // controller() is used instead of launch() so the test can deliver a new intent to the
        // same running activity.
        ActivityController<Activity> home = FeatureServers.controller(FeatureServers.next());
        assertEquals(MainActivity.class, home.get().getClass());
        // the tapped notification reaches the running home as a new intent
        home.newIntent(new Intent(home.get(), MainActivity.class).putExtra("messageId", "p9"));
        // AnalyticsManager logs each event under its class name. The push's messageId must appear
        // as the label of a logEvent() line.
        assertTrue(ShadowLog.getLogsForTag(AnalyticsManager.class.getName()).stream()
                .anyMatch(l -> l.msg.startsWith("logEvent()") && l.msg.contains("label='p9'")));
    }

    @Test
    public void sublevelHomeOpensTheRootItemFromItsButton() throws Exception {
        FeatureServers.serve("venue-sublevel.json");
        Activity home = start();
        assertEquals(com.zenvevia.amp.lib.home.HomeActivity.class, home.getClass());
        // one labelled button a root item
        assertEquals("Tickets", ((Button) home.findViewById(R.id.button0)).getText().toString());
        assertEquals("Parking", ((Button) home.findViewById(R.id.button1)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.button2).getVisibility());
        home.findViewById(R.id.button0).performClick();
        // Launches what the button click started, which is the Tickets page.
        Activity page = next();
        assertEquals("Tickets", page.getTitle().toString());
    }
}
