/*
 * Checks the AR map screen under Robolectric against a venue content file whose times are filled
 * in from the clock at setup. Each test starts the app through FeatureServers, takes the intent
 * the navigation manager builds for item 50, and builds ARActivity from it. One test grants
 * location and camera and adds motion sensors, reads the labels off the overlay, then feeds a
 * location fix to the fragment. The other grants and adds nothing, and checks the alert and that
 * its button closes the screen. The content server is started before each test and stopped after
 * it.
 */
package com.zenvevia.amp.ar_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.ar_library.ar.ARFragment;
import com.zenvevia.amp.ar_library.ar.AROverlayView;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The AR camera map of a map item's locations and today's events there. */
@RunWith(RobolectricTestRunner.class)
public class ARMapTest {

    @Before
    public void startServer() throws Exception {
        // One clock reading fixes both times: @NOW@ becomes it and @LATER@ becomes one hour later
        // (3,600,000 ms), so the file's times are set relative to when the test runs.
        long now = System.currentTimeMillis();
        String json = new String(Files.readAllBytes(Paths.get("src/test/resources/com/zenvevia/amp/ar_library/ar-venue.json")),
                StandardCharsets.UTF_8).replace("@NOW@", String.valueOf(now)).replace("@LATER@", String.valueOf(now + 3_600_000));
        // The filled-in copy goes to a temporary file, which serve takes as a path because it
        // exists; serve still replaces any STANDIN/ and DAYn+h tokens in it.
        Path file = Files.createTempFile("ar-venue", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        FeatureServers.serve(file.toString());
    }

    @After
    public void stopServer() {
        FeatureServers.stop();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.augmentedRealityMapLabelsTheMapLocationsWithTheirEvents") // own class loader: a new process, no static state of an earlier test
    public void augmentedRealityMapLabelsTheMapLocationsWithTheirEvents() throws Exception {
        Intent intent = startAppAndRouteTheMap();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The permissions and these three sensors are what this test has and the other lacks; the
        // other test gets the sensor-missing alert and no overlay.
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ROTATION_VECTOR}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        AppCompatActivity ar = Robolectric.buildActivity(ARActivity.class, intent).setup().get();
        AROverlayView overlay = find(ar.getWindow().getDecorView(), AROverlayView.class);
        assertNotNull("no AR overlay on screen", overlay);
        // Labels appear only once content has loaded, so the looper runs until the map has an
        // entry; waitFor gives up after 60 s and its result is ignored, so a timeout shows up as
        // the assertions below failing.
        FeatureServers.waitFor(() -> !overlay.arPointHMap.isEmpty());

        // one label a location, by name; the stage's label carries today's event there
        assertEquals(List.of("First Aid", "Food Court", "Main Stage"), new ArrayList<>(overlay.arPointHMap.keySet()));
        // Each key maps to a list of points, and only the first point's event is checked.
        assertEquals("Headliner Set", overlay.arPointHMap.get("Main Stage").get(0).getEvent().getName());

        // a location fix lifts every label to the user's altitude
        Location here = new Location("gps");
        here.setLatitude(39.2845);
        here.setLongitude(-76.6080);
        here.setAltitude(120);
        // The fix is handed straight to the fragment's onLocationChanged, so the 120 m altitude
        // reaches the points without any location provider; Food Court's point then reads 120.0
        // within 0.01.
        arFragment(ar).onLocationChanged(here);
        assertEquals(120.0, overlay.arPointHMap.get("Food Court").get(0).getLocation().getAltitude(), 0.01);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.withoutMotionSensorsTheMapSaysSoAndCloses") // own class loader: a new process, no static state of an earlier test
    public void withoutMotionSensorsTheMapSaysSoAndCloses() throws Exception {
        Intent intent = startAppAndRouteTheMap();
        AppCompatActivity ar = Robolectric.buildActivity(ARActivity.class, intent).setup().get();
        // Runs posted work so that the alert is already shown when the dialogs are read.
        shadowOf(Looper.getMainLooper()).idle();

        // the home screen's schedule behind the map may show its loader later; the map's alert is the one with its title
        AlertDialog alert = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && ar.getString(R.string.ar_sensor_missing_title).equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                .findFirst().orElseThrow();
        assertTrue(alert.isShowing());
        assertNull("the overlay is not shown", find(ar.getWindow().getDecorView(), AROverlayView.class));
        // its only button closes the map
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled so any work the click posts has run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ar.isFinishing());
    }

    private static ARFragment arFragment(AppCompatActivity activity) {
        // Returns the first ARFragment among the activity's fragments; orElseThrow fails the test
        // when there is none.
        return (ARFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(ARFragment.class::isInstance).findFirst().orElseThrow();
    }

    /** Starts the app as AppStartTest does, and returns the intent the app builds for the AR map item. */
    private static Intent startAppAndRouteTheMap() throws Exception {
        FeatureServers.start();
        // The two assertions check that item 50 routes to ARActivity with the AugmentedReality
        // subtype before the screen is built from this intent.
        Intent intent = LibraryApplication.getNavigationManager().getIntentForItemId(50);
        assertEquals(ARActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("AugmentedReality", intent.getStringExtra("ItemSubType"));
        return intent;
    }

    /**
     * Depth-first search that tests the view itself before its children, in child order. It
     * returns the first match in that order, or null when nothing in the tree has the type.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
