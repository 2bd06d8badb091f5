package com.zenvevia.amp.lib.nav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.alert_dialog.AlertActivity;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.web.PageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.contentserver.ContentServer;

/** Part C, J10: item-to-screen routing from the first screen, the login gate and the restricted-content alert. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void serve() throws Exception {
        int port = ContentServer.start("src/test/resources/com/zenvevia/amp/lib/nav/menus.json", 0);
        System.setProperty("amp.server", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stop() {
        ContentServer.stop();
        System.clearProperty("amp.server");
    }

    /** Starts the app as a device does (Wi-Fi, startup providers) and returns its first screen: the "Guide" list menu. */
    public static Activity startApp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zenvevia.amp.lib.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenvevia.amp.lib.androidx-startup");
        Class<?> loading = ((LibraryApplication) LibraryApplication.context).getLoadingActivityClass();
        Robolectric.buildActivity(loading.asSubclass(Activity.class)).setup();
        return launch(next(60));
    }

    /** Waits up to the given seconds for the next screen the app starts. */
    public static Intent next(int seconds) throws Exception {
        Intent next = null;
        for (int i = 0; i < seconds * 10 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(100);
        }
        assertNotNull("no screen was started", next);
        return next;
    }

    public static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen the app opens for an item, routed as the app routes it. */
    public static Activity open(int itemId) throws Exception {
        return launch(LibraryApplication.getNavigationManager().getIntentForItem(ItemManager.getItemForId(itemId)));
    }

    public static <T> List<T> all(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    /** The texts of each row of a list or grid, once its items have loaded. */
    public static List<String> rows(AdapterView<?> list) throws Exception {
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (TextView t : all(list.getAdapter().getView(i, null, list), TextView.class, new ArrayList<>())) row.append(t.getText());
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /** Taps the row of a list or grid that shows the given text. */
    public static void tap(AdapterView<?> list, String text) throws Exception {
        int i = rows(list).indexOf(text);
        assertTrue("no row " + text + " in " + rows(list), i >= 0);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowTapsPassTheLoginGateAndOpenTheRoutedScreenOrTheAccessAlert() throws Exception {
        Activity first = startApp();
        ListView list = first.findViewById(android.R.id.list);
        // the unsubscribed item is left out of the list
        assertEquals(List.of("Box Office", "Arena Cafe", "Gate Map"), rows(list));

        tap(list, "Box Office");
        Intent page = next(10);
        assertEquals(PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("<p>Gate 1.</p>", page.getStringExtra("Content"));

        // an internal link opens the item its relationship names
        tap(list, "Gate Map");
        assertEquals(11, next(10).getIntExtra("Id", 0));

        // an item behind an unsubscribed topic (reached by a link) opens the access alert, whose request goes by email
        LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(first, 10, ItemManager.getItemForId(13));
        Intent alert = next(10);
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(13, alert.getIntExtra("REQUESTED_ITEM_ID", 0));
        assertEquals(10, alert.getIntExtra("REQUESTED_FROM_ITEM_ID", 0));
        Intent mail = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "mail.example";
        app.activityInfo.name = "Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mail, app);
        Activity dialogHost = launch(alert);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(dialogHost).getNextStartedActivity();
        assertArrayEquals(new String[] {"access@venue.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Content Requested: 13\nRequested From: 10"));
        assertTrue(dialogHost.isFinishing());
    }
}
