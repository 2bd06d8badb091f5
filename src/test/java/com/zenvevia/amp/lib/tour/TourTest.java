/*
 * Exercises the tour menu (item 67), a tour's stops and its start, a social tour (item 68) and the
 * custom tour screen (item 65) against the served venue. click and buttons search a view tree
 * depth-first for a visible Button with the given text. addStop uses them to press Add in the
 * custom tour list, pick a row on the locations screen that opens, and resume the custom tour. The
 * custom tour's order is read back through TourManager. headerLoads binds a list's header row
 * twice to compare what its WebView loads. serve and stop run once for the class, so all tests
 * share the same served content.
 */
package com.zenvevia.amp.lib.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.item.Item;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tour menu, a tour's stops and start, and a custom tour built from the locations and reordered. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {

    @BeforeClass
    public static void serve() throws Exception {
        FeatureServers.serve("schedule/d-venue.json");
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    /**
     * Clicks only the first visible Button whose text matches exactly. It throws AssertionError
     * when none matches, so a missing button fails the test.
     */
    static void click(View root, String text) {
        for (Button b : buttons(root, new java.util.ArrayList<>())) {
            if (b.getText().toString().equals(text)) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static List<Button> buttons(View v, List<Button> out) {
        // Only the button's own visibility is checked, so a visible button inside a hidden parent
        // is still collected.
        if (v instanceof Button && v.getVisibility() == View.VISIBLE) out.add((Button) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) buttons(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> customTour() {
        // Names of the custom tour's items in their stored order, used to check both the adds and
        // the reorder.
        return TourManager.getCustomTourItems().stream().map(Item::getName).collect(Collectors.toList());
    }

    /** Adds a location with the "Add" button, the custom tour screen paused under the locations list as on a device. */
    private static void addStop(ActivityController<? extends Activity> custom, String name) throws Exception {
        ListView list = custom.get().findViewById(android.R.id.list);
        // Row 1 of the custom tour list must hold the Add button; click throws if it does not.
        click(list.getAdapter().getView(1, null, list), "Add");
        custom.pause();
        Activity locations = FeatureServers.launch(FeatureServers.next());
        ListView rows = locations.findViewById(android.R.id.list);
        // The locations list fills later, so rows are scanned only after one appears. The wait's
        // result is not asserted, so an empty list shows up as a failed isFinishing check.
        FeatureServers.waitFor(() -> rows.getCount() > 0);
        for (int i = 0; i < rows.getCount(); i++) {
            if (FeatureServers.texts(rows.getAdapter().getView(i, null, rows)).contains(name)) {
                // Every row whose texts contain the name is clicked, not just the first. Picking a
                // row must finish the locations screen.
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        assertTrue(locations.isFinishing());
        // Resuming mirrors returning to the custom tour after the locations screen closes.
        custom.resume();
    }

    @Test
    public void tourListsItsStopsAndACustomTourIsBuiltAndReordered() throws Exception {
        FeatureServers.start();
        Activity menu = FeatureServers.launch(FeatureServers.route(67)); // the tour menu, its items still loading when it resumes
        ListView tours = menu.findViewById(android.R.id.list);
        // The adapter can be null while items load, so it is checked before counting. Row 0 is the
        // header and row 1 My Tour, so more than two rows means real tours arrived.
        FeatureServers.waitFor(() -> tours.getAdapter() != null && tours.getCount() > 2);
        assertTrue(FeatureServers.texts(tours.getAdapter().getView(1, null, tours)).contains("My Tour"));
        FeatureServers.tap(tours, "Harbor Walk");
        Activity tour = FeatureServers.launch(FeatureServers.next());
        List<String> texts = FeatureServers.texts(tour.getWindow().getDecorView());
        // Gate 1 must be present and come before Main Bowl, so the stops are shown in tour order.
        assertTrue(texts.toString(), texts.indexOf("Gate 1") >= 0 && texts.indexOf("Gate 1") < texts.indexOf("Main Bowl"));
        click(tour.getWindow().getDecorView(), "Start Tour");
        Intent map = FeatureServers.next();
        // Start Tour must hand the map tour id 60 together with the StartTour flag.
        assertEquals(60, map.getIntExtra("TourId", 0));
        assertTrue(map.getBooleanExtra("StartTour", false));

        // Route 65 is turned into its activity class and built with the same intent, so the check
        // below proves the route leads to CustomTourActivity.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(FeatureServers.route(65).getComponent().getClassName()).asSubclass(Activity.class), FeatureServers.route(65)).setup();
        assertEquals(CustomTourActivity.class, screen.get().getClass());
        addStop(screen, "Main Bowl");
        addStop(screen, "Gate 1");
        // Stops are kept in the order they were added.
        assertEquals(List.of("Main Bowl", "Gate 1"), customTour());

        CustomTourFragment fragment = (CustomTourFragment) ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CustomTourFragment).findFirst().get();
        fragment.drop(3, 2); // Gate 1 dragged above Main Bowl (the rows below the map and button rows)
        // The new order is checked only after the screen pauses, as when a device leaves it.
        screen.pause();
        assertEquals(List.of("Gate 1", "Main Bowl"), customTour());
    }

    /** The page a list's header row loads when first shown and when the list binds its view again. */
    private static List<String> headerLoads(ListView list) {
        // Row 0 built with no view to reuse loads its page once. Binding again with that same view
        // must load identical data, so a rebind neither changes nor drops the page.
        View header = list.getAdapter().getView(0, null, list);
        WebView page = header.findViewById(R.id.webview);
        String first = shadowOf(page).getLastLoadDataWithBaseURL().data;
        list.getAdapter().getView(0, header, list);
        return List.of(first, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void tourHeadersLoadTheSamePageWhenTheirRowIsBoundAgain() throws Exception {
        FeatureServers.start();
        Activity menu = FeatureServers.open(67);
        ListView tours = menu.findViewById(android.R.id.list);
        FeatureServers.waitFor(() -> tours.getAdapter() != null && tours.getCount() > 2);
        List<String> loads = headerLoads(tours);
        assertEquals(loads.get(0), loads.get(1));
        FeatureServers.tap(tours, "Harbor Walk");
        ListView stops = FeatureServers.launch(FeatureServers.next()).findViewById(android.R.id.list);
        loads = headerLoads(stops);
        assertTrue(loads.get(0), loads.get(0).contains("A walk along the quay."));
        assertEquals(loads.get(0), loads.get(1));
    }

    @Test
    public void aSocialTourListsItsStopsUnderItsHeader() throws Exception {
        FeatureServers.start();
        Activity intro = FeatureServers.open(68);
        click(intro.getWindow().getDecorView(), "Start Tour");
        ListView stops = FeatureServers.launch(FeatureServers.next()).findViewById(android.R.id.list);
        // Exactly two rows are expected: the header and one stop.
        FeatureServers.waitFor(() -> stops.getAdapter() != null && stops.getCount() == 2);
        // the list has one view type, so it hands the header's view to the stop row below it
        View header = stops.getAdapter().getView(0, null, stops);
        // The stop row must fill in its own name and description even when handed the header's
        // view.
        List<String> stop = FeatureServers.texts(stops.getAdapter().getView(1, header, stops));
        assertTrue(stop.toString(), stop.contains("Pier Stage") && stop.contains("Crew talks on the hour"));
    }
}
