package com.zenvevia.amp.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.http.NetworkProvider;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.persistance.DatabaseManager;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;

import stubs.contentserver.ContentServer;

/** The start, a later start, and the screens the top-level classes open (part A, J1-J7). */
@RunWith(RobolectricTestRunner.class)
public class LibraryStartTest {

    @BeforeClass
    public static void noServerYet() throws Exception {
        // the app reads the server at its start, before a test serves content
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("amp.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    @Before
    public void setUp() throws Exception {
        serve("venue.json");
        device(true);
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    /**
     * Serves a content file of this package from the stand-in content server, on the port that the
     * process's topics client (built once a process) already points at.
     */
    public static void serve(String file) throws Exception {
        HttpUrl topics = ((Retrofit) ReflectionHelpers.getField(NetworkProvider.INSTANCE, "retrofit")).baseUrl();
        ContentServer.start("src/test/resources/com/zenvevia/amp/lib/" + file, topics.port());
        System.setProperty("amp.server", "http://127.0.0.1:" + topics.port() + "/");
    }

    /**
     * The device: the app runs in its own named process (WorkManager runs work only there), has
     * Wi-Fi or no network, and runs the manifest's startup providers before the app.
     */
    public static void device(boolean wifi) {
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(wifi ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zenvevia.amp.lib.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenvevia.amp.lib.androidx-startup");
    }

    /** Starts the app's loading screen and then the screen it hands on to. */
    public static Activity start() throws Exception {
        Class<?> loading = ((LibraryApplication) LibraryApplication.context).getLoadingActivityClass();
        Robolectric.buildActivity(loading.asSubclass(Activity.class)).setup();
        return next(60);
    }

    /** Waits up to the given seconds for the next started screen, and starts it. */
    public static Activity next(int seconds) throws Exception {
        Intent next = null;
        for (int i = 0; i < seconds * 10 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(100);
        }
        assertNotNull("no screen was started", next);
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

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
        home.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE).edit()
                .putLong("LastSync", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit();
        serve("venue-update.json");
        // the temp database, which every callable of the sync's pool shares
        SupportSQLiteDatabase temp = DatabaseManager.getMainTempDatabase().getDatabase();
        Activity again = start();
        assertEquals(AmpFragmentActivity.class, again.getClass());
        assertFalse(WorkManager.getInstance(home).getWorkInfosByTag(BackgroundService.class.getName()).get().isEmpty());
        List<String> names = rootNames();
        for (int i = 0; i < 300 && !names.contains("Parking & Shuttles"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            names = rootNames();
        }
        assertEquals(List.of("Tickets", "Parking & Shuttles", "Settings"), names);
        assertTrue("the sync closed the temp database under the pool's other threads", temp.isOpen());
    }

    @Test
    public void refreshOnHomeGoesBackToTheLoadingScreenWhichSyncsAtOnce() throws Exception {
        Activity home = start();
        serve("venue-update.json");
        // the top-level screen's Refresh action, shown as the settings ask (IncludeSyncNow)
        Menu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertTrue(home.onOptionsItemSelected(menu.findItem(MainActivity.REFRESH_ID)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        Intent resync = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(resync.getBooleanExtra("ForceSync", false));
        assertTrue(next(5) instanceof LoadingActivity);
        // forced: the hourly default interval has not passed, yet the changes arrive before home opens
        assertEquals(AmpFragmentActivity.class, next(60).getClass());
        assertEquals(List.of("Tickets", "Parking & Shuttles", "Settings"), rootNames());
    }

    @Test
    public void startMenuButtonSwitchesTheAppDomainAndLoadsIt() throws Exception {
        start();
        assertEquals(List.of("Tickets", "Parking", "Dining", "Settings"), rootNames());
        serve("venue-domain2.json");
        StartMenuActivity menu = Robolectric.buildActivity(StartMenuActivity.class).setup().get();
        // each choice shows its image and names it
        assertNotNull(((ImageButton) menu.findViewById(R.id.choiceBtn2)).getDrawable());
        assertEquals("App 2", menu.findViewById(R.id.choiceBtn2).getContentDescription().toString());
        try {
            menu.findViewById(R.id.choiceBtn2).performClick();
            assertEquals("2", AppDomain.getAppDomainID());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertEquals(((LibraryApplication) LibraryApplication.context).getLoadingActivityClass().getName(),
                    next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("is_sub_loading", false));
            // the loading screen syncs the chosen domain, and home reads that domain's data
            next(5);
            Activity home = next(60);
            assertEquals("Line-up", home.getTitle().toString());
            assertEquals(List.of("Line-up", "Ferry"), rootNames());
        } finally {
            AppDomain.setAppDomainID(null); // the domain is process-wide; the next test's app starts in domain 1
        }
    }

    @Test
    public void settingsItemOpensTextSizeAndSoundSavedOnLeaving() throws Exception {
        start();
        Intent intent = LibraryApplication.getNavigationManager().getIntentForItem(ItemManager.getItemForId(40));
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity settings = screen.get();
        assertEquals(SettingsActivity.class, settings.getClass());
        assertEquals("Settings", settings.getTitle().toString());
        // nothing saved yet: medium text, sound on
        assertTrue(((RadioButton) settings.findViewById(R.id.medium_text_radio)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.sound_switch)).isChecked());
        settings.findViewById(R.id.small_text_radio).performClick();
        settings.findViewById(R.id.sound_switch).performClick();
        screen.pause();
        SharedPreferences prefs = settings.getSharedPreferences(SettingsFragment.TEXT_SIZE_SOUND_PREFS, Context.MODE_PRIVATE);
        assertEquals("small", prefs.getString(SettingsFragment.TEXT_PREF_NAME, null));
        assertFalse(prefs.getBoolean(SettingsFragment.SOUND_PREF_NAME, true));
        assertEquals("12", prefs.getString("savedSmallTextSize", null));
    }

    @Test
    public void pushEndpointIsPostedForThisDevice() throws Exception {
        List<String> posts = new CopyOnWriteArrayList<>();
        HttpServer platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", ex -> {
            posts.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        platform.start();
        System.setProperty("amp.server", "http://127.0.0.1:" + platform.getAddress().getPort() + "/");
        try {
            new SendDeviceIdTask("endpoint-7", SendDeviceIdTask.ProviderType.PINPOINT).execute().get(10, TimeUnit.SECONDS);
        } finally {
            platform.stop(0);
        }
        assertEquals(1, posts.size());
        String[] post = posts.get(0).split(" ", 3);
        assertEquals("POST /app/1/device/" + Messaging.getDeviceId() + "/endpoint", post[0] + " " + post[1]);
        JSONObject body = new JSONObject(post[2]);
        assertEquals("android", body.getString("platform"));
        assertEquals("pinpoint", body.getString("provider"));
        assertEquals("endpoint-7", body.getString("endpointid"));
    }

    @Test
    public void sponsorsSyncAtTheStartAndTheSponsorBarOpensTheBannersLink() throws Exception {
        serve("venue-sponsors.json");
        Activity home = start();
        View bar = home.findViewById(R.id.sponsor_bar);
        // the default image has no link: only a synced banner makes the bar open one
        for (int i = 0; i < 300 && !bar.hasOnClickListeners(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        bar.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the sponsor bar opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://harbor-ale.example/offer", opened.getDataString());
    }

    @Test
    public void sublevelHomeOpensTheRootItemFromItsButton() throws Exception {
        serve("venue-sublevel.json");
        Activity home = start();
        assertEquals(com.zenvevia.amp.lib.home.HomeActivity.class, home.getClass());
        // one labelled button a root item
        assertEquals("Tickets", ((Button) home.findViewById(R.id.button1)).getText().toString());
        assertEquals("Parking", ((Button) home.findViewById(R.id.button2)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.button3).getVisibility());
        home.findViewById(R.id.button2).performClick();
        Activity page = next(5);
        assertEquals("Parking", page.getTitle().toString());
    }
}
