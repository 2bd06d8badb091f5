/*
 * Checks how taps on the rows of the first screen's list are routed: to a page, to a linked item,
 * or to the access alert for restricted content. The all, rows and tap helpers read a list the way
 * a user sees it. They build each row's view from the adapter, join its visible texts, and then
 * click a row by that text. Each test gets a freshly served content set before it runs and a
 * stopped server after it. The intents the app starts are taken in order through
 * FeatureServers.next.
 */
package com.zenvevia.amp.lib.nav;

import static com.zenvevia.amp.lib.FeatureServers.idle;
import static com.zenvevia.amp.lib.FeatureServers.launch;
import static com.zenvevia.amp.lib.FeatureServers.next;
import static com.zenvevia.amp.lib.FeatureServers.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.alert_dialog.AlertActivity;
import com.zenvevia.amp.lib.schedule.EventActivity;
import com.zenvevia.amp.lib.web.PageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Item-to-screen routing from the first screen, the login gate and the restricted-content alert. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void serve() throws Exception {
        FeatureServers.serve("nav/menus.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    /**
     * Walks the view tree depth first and appends each visible view of the type to out, in nesting
     * order. Views that are not visible are skipped, but their children are still visited. The
     * same out list is returned so calls can be chained.
     */
    public static <T> List<T> all(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    /** The texts of each row of a list or grid, once its items have loaded. */
    public static List<String> rows(AdapterView<?> list) throws Exception {
        FeatureServers.waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Each row is built afresh from the adapter with no recycled view, so rows that are
            // off screen count too. Texts are joined with no separator and then trimmed: a title
            // "Box Office" beside an empty text gives "Box Office".
            for (TextView t : all(list.getAdapter().getView(i, null, list), TextView.class, new ArrayList<>())) row.append(t.getText());
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /** Taps the row of a list or grid that shows the given text. */
    public static void tap(AdapterView<?> list, String text) throws Exception {
        // indexOf needs the whole row text to match exactly, not a substring. With no match i is
        // -1, and the assert fails with every row listed.
        int i = rows(list).indexOf(text);
        assertTrue("no row " + text + " in " + rows(list), i >= 0);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        // The item click may post its navigation, so the looper is idled before callers read the
        // next started intent.
        idle();
    }

    @Test
    public void rowTapsPassTheLoginGateAndOpenTheRoutedScreenOrTheAccessAlert() throws Exception {
        Activity first = launch(start());
        ListView list = first.findViewById(android.R.id.list);
        // the unsubscribed item is left out of the list
        assertEquals(List.of("Box Office", "Arena Cafe", "Gate Map", "Lounge Pass"), rows(list));

        tap(list, "Box Office");
        Intent page = next();
        assertEquals(PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("<p>Gate 1.</p>", page.getStringExtra("Content"));

        // an internal link opens the item its relationship names
        tap(list, "Gate Map");
        // Only the Id extra of the started intent is checked here, not which screen it opens.
        assertEquals(11, next().getIntExtra("Id", 0));

        // an item behind an unsubscribed topic, reached by a link, opens the access alert, whose request goes by email
        tap(list, "Lounge Pass");
        Intent alert = next();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(13, alert.getIntExtra("REQUESTED_ITEM_ID", 0));
        assertEquals(10, alert.getIntExtra("REQUESTED_FROM_ITEM_ID", 0));
        // Registers a mail app for a mailto SENDTO intent in the shadow package manager, so the
        // alert's email request has an activity to resolve to.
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
        // The email body carries the same two item ids that the alert intent received.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Content Requested: 13\nRequested From: 10"));
        assertTrue(dialogHost.isFinishing());
    }

    /** An event whose selection goes to its location, where no location has a map, opens the event screen. */
    @Test
    public void eventWhoseLocationHasNoMapOpensTheEventScreen() throws Exception {
        launch(start());
        // route returns the item's intent without launching it, so only the chosen screen and its
        // Id extra are checked.
        Intent event = FeatureServers.route(251);
        assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(251, event.getIntExtra("Id", 0));
    }
}
