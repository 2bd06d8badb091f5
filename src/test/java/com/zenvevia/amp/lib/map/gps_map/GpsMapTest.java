/*
 * Robolectric tests for the GPS map screen, items 90 and 91 in the venue files, which here opens
 * as KindleMapActivity on the com.amazon.geo.maps MapView. Pins are counted through the size of
 * the first ItemizedOverlay on the view, and the view is found by type with MapsTest.find. Tests
 * that need extras build the activity directly, from FeatureServers.route or the navigation
 * manager's intent. Some tests also set a GPS fix through the platform LocationManager shadow.
 * FeatureServers is stopped after every test.
 */
package com.zenvevia.amp.lib.map.gps_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.amazon.geo.maps.GeoPoint;
import com.amazon.geo.maps.ItemizedOverlay;
import com.amazon.geo.maps.MapView;
import com.amazon.geo.maps.Overlay;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.locations.LocationInfoManager.SliderItem;
import com.zenvevia.amp.lib.map.HorizontalListView;
import com.zenvevia.amp.lib.map.MapsTest;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinMarker;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinMarkers;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The advanced GPS map; with no Play services (as under Robolectric) the app opens the Kindle host on the Amazon maps. */
@RunWith(RobolectricTestRunner.class)
public class GpsMapTest {

    /**
     * Shuts FeatureServers down after each test.
     */
    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void advancedGpsMapPinsTheLocationsOfItsFilterKeywords() throws Exception {
        FeatureServers.start("b-venue.json");
        KindleMapActivity map = FeatureServers.open(90);
        MapView view = MapsTest.find(map.getWindow().getDecorView(), MapView.class);
        // Pins load in the background; the test first waits for any pin, then asserts exactly two.
        FeatureServers.waitFor(() -> pins(view) > 0);
        // the map's filterkeywords "Food" pick the grill and the cafe, not the gate
        assertEquals(2, pins(view));
        // on a phone's screen the map takes the room, and the map's drop-pin bar (DropCustomPinEnabled) shows over it
        FeatureServers.draw(map);
        // The int arguments are widened to doubles, so this passes if the container's height is
        // within 300 pixels of 1920.
        assertEquals(1920, map.findViewById(R.id.map_container).getHeight(), 300);
        // Compares areas: the map view must cover as many pixels as a full-width strip as tall as
        // the container. For a container 1800 high, that is 1080 × 1800 = 1,944,000 pixels.
        assertEquals(view.getWidth() * view.getHeight(), 1080 * map.findViewById(R.id.map_container).getHeight());
        View dropPin = map.findViewById(R.id.gps_drop_pin_toolbar);
        assertTrue(dropPin.isShown() && dropPin.getHeight() > 0);
        dropPin.performClick();
        // DropPinMarkers holds its pins in a static list; after one click, that list must hold
        // exactly one pin.
        assertEquals(1, DropPinMarkers.getDropPins().size());
    }

    @Test
    public void aMapWhoseKmlLayerHasNoPropertiesYetStillPinsItsLocations() throws Exception {
        FeatureServers.start("b-venue.json");
        KindleMapActivity map = FeatureServers.open(91); // its kmltiling child "Trails" has no extra properties
        MapView view = MapsTest.find(map.getWindow().getDecorView(), MapView.class);
        // The result of waitFor is asserted, so the test fails if the count never reaches two.
        assertTrue(FeatureServers.waitFor(() -> pins(view) == 2));
    }

    @Test
    public void backingOutOfThePinEditorWithTheNameClearedClosesIt() throws Exception {
        FeatureServers.start("b-venue.json");
        KindleMapActivity map = FeatureServers.open(90);
        MapView view = MapsTest.find(map.getWindow().getDecorView(), MapView.class);
        FeatureServers.waitFor(() -> pins(view) > 0);
        FeatureServers.draw(map);
        map.findViewById(R.id.gps_drop_pin_toolbar).performClick();
        // a tap on the pin opens its bubble, and a tap on the bubble opens the pin's editor
        DropPinMarker pin = DropPinMarkers.getDropPins().get(0);
        // GeoPoint takes whole microdegrees, so a latitude of 39.2855 becomes 39285500. The pin's
        // point is converted this way, then projected to screen pixels.
        Point at = view.getProjection().toPixels(new GeoPoint((int) (pin.getPoint().getLatitude() * 1e6),
                (int) (pin.getPoint().getLongitude() * 1e6)), null);
        // A DOWN and an UP two pixels above the pin's point form a tap on the pin.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        map.findViewById(R.id.info).performClick();
        // Runs the pending fragment work, so the editor dialog exists when it is looked up by its
        // "dialog" tag.
        FeatureServers.idle();
        Dialog editor = ((DialogFragment) map.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) editor.findViewById(R.id.gps_drop_pin_edit_name)).setText("");
        // Pressing Back with the name field empty must remove the editor fragment and leave the
        // back stack empty.
        editor.onBackPressed();
        FeatureServers.idle();
        assertNull(map.getFragmentManager().findFragmentByTag("dialog"));
        assertEquals(0, map.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aCategoryPickedOnTheSliderStaysWithItsCategoryWhenTheCaretsPage() throws Exception {
        FeatureServers.start("venue-slider.json");
        KindleMapActivity map = FeatureServers.open(90);
        HorizontalListView slider = map.findViewById(R.id.listview);
        // The slider's adapter is set in the background.
        FeatureServers.waitFor(() -> slider.getAdapter() != null);
        // the screen fits five buttons: the left caret, three of the six categories and the right caret
        assertEquals(5, slider.getAdapter().getCount());
        // The left caret is at position 0, so positions 1, 2 and 3 hold the first page's
        // categories and 2 is the second of them.
        button(slider, 2).performClick(); // Category B
        // Paging puts a new adapter in place, so the old one is kept to spot the change by
        // reference.
        ListAdapter first = slider.getAdapter();
        button(slider, 4).performClick(); // on to D, E and F
        FeatureServers.waitFor(() -> slider.getAdapter() != first);
        // Position 1 is the first category after the left caret.
        assertEquals("Category D", ((SliderItem) slider.getAdapter().getItem(1)).getName());
        // Nothing is selected on the D to F page, because the picked category is not on it.
        for (int i = 0; i < 5; i++) assertFalse(button(slider, i).isSelected());
        ListAdapter second = slider.getAdapter();
        button(slider, 0).performClick(); // back to A, B and C
        FeatureServers.waitFor(() -> slider.getAdapter() != second);
        // Back on the first page, only position 2 (Category B) is selected; i == 2 is true for
        // that position alone.
        for (int i = 0; i < 5; i++) assertEquals(i == 2, button(slider, i).isSelected());
    }

    @Test
    public void aMapWhoseActiveCategoriesHoldAWordStillPicksTheNumberedOne() throws Exception {
        Path content = Files.createTempFile("venue-slider", ".json");
        // The UseCarets property is swapped for an activecategories list that mixes a number with
        // a word; the test expects Category B to be picked from it.
        Files.writeString(content, Files.readString(Path.of("src/test/resources/com/zenvevia/amp/lib/venue-slider.json"))
                .replace("\"UseCarets\", \"Value\": \"true\"", "\"activecategories\", \"Value\": \"42, all\""));
        FeatureServers.start(content.toString());
        KindleMapActivity map = FeatureServers.open(90);
        HorizontalListView slider = map.findViewById(R.id.listview);
        assertTrue(FeatureServers.waitFor(() -> slider.getAdapter() != null));
        assertTrue(((SliderItem) slider.getAdapter().getItem(1)).isSelected()); // Category B
    }

    /**
     * The slider's first child holds one child per button; this returns the image view inside the
     * child at the given position.
     */
    private static View button(HorizontalListView slider, int position) {
        return ((ViewGroup) slider.getChildAt(0)).getChildAt(position).findViewById(R.id.image);
    }

    @Test
    public void closingAMapWithChallengeDirectionsLeavesNoLocationListenerBehind() throws Exception {
        FeatureServers.start("b-venue.json");
        AmpLocationManager locations = ((LibraryApplication) RuntimeEnvironment.getApplication()).getComponent().locationManager();
        // The delegate list may still be null before anything registers, and is then counted as
        // zero.
        int before = locations.getLocationDelegates() == null ? 0 : locations.getLocationDelegates().size();
        // the extras that a challenge's route puts on its map
        Intent intent = FeatureServers.route(90).putExtra("isChallenge", true).putExtra("hasChallengeDirections", true);
        // The activity is run through its full lifecycle, from setup to destroy, with the
        // challenge extras on its intent.
        ActivityController<KindleMapActivity> map = Robolectric.buildActivity(KindleMapActivity.class, intent).setup();
        map.pause().stop().destroy();
        assertEquals(before, locations.getLocationDelegates().size());
    }

    /**
     * Returns the size of the first ItemizedOverlay on the map and ignores any later ones; it
     * returns 0 if there is none.
     */
    private static int pins(MapView view) {
        for (Overlay overlay : view.getOverlays()) {
            if (overlay instanceof ItemizedOverlay) return ((ItemizedOverlay<?>) overlay).size();
        }
        return 0;
    }

    @Test
    public void aMapOpenedForAFriendCentresOnTheFriend() throws Exception {
        FeatureServers.start("b-venue.json");
        // The intent comes from the navigation manager, so the friend extras are added to the
        // item's ordinary intent.
        Intent intent = ((LibraryApplication) RuntimeEnvironment.getApplication()).getComponent().navigationManager().getIntentForItem(90);
        intent.putExtra("FriendPin", 777).putExtra("FriendLat", 39.2855).putExtra("FriendLon", -76.6072); // as the friend finder sends it
        KindleMapActivity map = Robolectric.buildActivity(KindleMapActivity.class, intent).setup().get();
        MapView view = MapsTest.find(map.getWindow().getDecorView(), MapView.class);
        FeatureServers.waitFor(() -> pins(view) > 0);
        // The friend's coordinates in microdegrees: 39.2855 becomes 39285500 and -76.6072 becomes
        // -76607200.
        assertEquals(39285500, view.getMapCenter().getLatitudeE6());
        assertEquals(-76607200, view.getMapCenter().getLongitudeE6());
    }

    @Test
    public void aMapWhoseInitialCentreHasNoLongitudeOpensOnTheMiddleOfItsCorners() throws Exception {
        FeatureServers.start("b-venue.json");
        Intent intent = FeatureServers.route(90).putExtra("initialmapcenter", "39.2855"); // no ",longitude"
        KindleMapActivity map = Robolectric.buildActivity(KindleMapActivity.class, intent).setup().get();
        MapView view = MapsTest.find(map.getWindow().getDecorView(), MapView.class);
        FeatureServers.waitFor(() -> pins(view) > 0);
        // The expected centre, 39285300, differs from the latitude passed in, 39285500, so the
        // partial value is not used as the centre.
        assertEquals(39285300, view.getMapCenter().getLatitudeE6());
        assertEquals(-76607600, view.getMapCenter().getLongitudeE6());
    }

    /** The device's last GPS fix is at the cafe, and the app may read it. */
    private static void fixAtTheCafe() {
        // Grants fine location, enables the GPS provider and sets its last known fix, so the app
        // both may read the fix and will find one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.2855);
        fix.setLongitude(-76.6072);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void onAMapSetByCentreAndSpanTheDropPinButtonDropsThePinWhereTheUserIs() throws Exception {
        FeatureServers.start("b-venue.json");
        fixAtTheCafe(); // inside the map's area
        // The centre and the span are passed as strings, as the map's route extras carry them.
        Intent intent = FeatureServers.route(90).putExtra("mapcenterlat", "39.2853").putExtra("mapcenterlon", "-76.6076")
                .putExtra("spansetting", "0.002");
        KindleMapActivity map = Robolectric.buildActivity(KindleMapActivity.class, intent).setup().get();
        MapView view = MapsTest.find(map.getWindow().getDecorView(), MapView.class);
        FeatureServers.waitFor(() -> pins(view) > 0);
        map.findViewById(R.id.gps_drop_pin_toolbar).performClick();
        DropPinMarker pin = DropPinMarkers.getDropPins().get(0);
        // The pin lands within 1e-6 degrees of the fix, not at the map centre of 39.2853,
        // -76.6076.
        assertEquals(39.2855, pin.getPoint().getLatitude(), 1e-6);
        assertEquals(-76.6072, pin.getPoint().getLongitude(), 1e-6);
    }

    @Test
    public void aNearMeMapPinsEveryLocationAroundTheFixThoughNoneHasAnIcon() throws Exception {
        FeatureServers.start("b-venue.json");
        fixAtTheCafe();
        // as a nearest-location finder with a map view opens it
        Intent intent = FeatureServers.route(90).putExtra("showNearMe", true).putExtra("nearMeRadius", 5);
        KindleMapActivity map = Robolectric.buildActivity(KindleMapActivity.class, intent).setup().get();
        MapView view = MapsTest.find(map.getWindow().getDecorView(), MapView.class);
        // The test waits for at least five pins, then asserts exactly five, so any extra pins
        // would fail it.
        FeatureServers.waitFor(() -> pins(view) >= 5);
        // the grill and the cafe for the filter keyword, and a near-me pin for each of the three locations
        assertEquals(5, pins(view));
    }
}
