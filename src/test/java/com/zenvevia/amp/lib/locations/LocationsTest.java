/*
 * Covers three location features: the near-me list opened from the GPS map, the marker for a
 * category with no settings of its own, and the app's AmpLocationManager passing fixes to
 * listeners and uploading one. fixAtTheGrill builds the same precise fix on each call. names reads
 * the list adapter's rows as item names, "" for rows that are not Item, so a list still filling in
 * can be told apart.
 */
package com.zenvevia.amp.lib.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.widget.ListAdapter;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.map.gps_map.KindleMapActivity;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The near-me list from the GPS map, and the device location core: a fix fans out to the map and is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    private static Location fixAtTheGrill() {
        Location fix = new Location("fused");
        fix.setLatitude(39.2851);
        fix.setLongitude(-76.6079);
        fix.setAccuracy(5);
        return fix;
    }

    private static AmpLocationManager locationManager() {
        // The app's own manager, reached through its component, so fixes pushed here reach the
        // app's screens and services.
        return ((LibraryApplication) RuntimeEnvironment.getApplication()).getComponent().locationManager();
    }

    @Test
    public void nearMeFromTheGpsMapListsTheLocationsAroundTheFix() throws Exception {
        FeatureServers.start("b-venue.json");
        KindleMapActivity map = FeatureServers.open(90);
        // The fix comes before Near Me so the list has a position to measure from.
        locationManager().onLocationChanged(fixAtTheGrill());
        shadowOf(map).clickMenuItem(2); // Near Me
        // The map only starts the list; the intent is built into a real activity to read its rows.
        Intent nearMe = shadowOf(map).getNextStartedActivity();
        LocationsActivity list = Robolectric.buildActivity(LocationsActivity.class, nearMe).setup().get();
        // Waits for at least one row that carries a name.
        FeatureServers.waitFor(() -> names(list).size() > 0 && !names(list).get(0).isEmpty());
        // NearMeLat/NearMeLon 0.0005: the gate (0.0004 away) is near, the cafe (0.0007 east) is not
        assertEquals(List.of("Dockside Grill", "Gate 1"), names(list));
    }

    @Test
    public void aCategoryWithNoPinSizeAndNoMarkerOfItsOwnGetsTheDefaultMarkerAtItsOwnSize() throws Exception {
        FeatureServers.start("venue-slider.json");
        FeatureServers.route(90);
        Drawable pin = RuntimeEnvironment.getApplication().getDrawable(MapSettings.LOCATION_DRAWABLE);
        // Category 41 has no pin size and no marker, so its marker should be as wide as the
        // default pin passed in.
        assertEquals(pin.getIntrinsicWidth(), LocationInfoManager.getCustomMapMarker(41, pin).getIntrinsicWidth());
    }

    private static List<String> names(LocationsActivity list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getListView().getAdapter();
        // A null adapter gives an empty list instead of an exception.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            names.add(row instanceof Item ? ((Item) row).getName() : "");
        }
        return names;
    }

    @Test
    public void aFixReachesTheListenersAndIsUploadedOnceWhenTheStartAskedForIt() throws Exception {
        FeatureServers.start("b-venue.json"); // SendLocationAtStartup is on
        List<Location> heard = new ArrayList<>();
        // Registered after the start; heard collects every fix the listener gets.
        locationManager().requestLocationUpdates(new AmpLocationListener() {
            @Override public void onLocationChanged(Location location) { heard.add(location); }
            @Override public void onLocationSourceUnavailable() { }
        });
        locationManager().onLocationChanged(fixAtTheGrill());
        // The same fix a second time, yet only one upload is expected.
        locationManager().onLocationChanged(fixAtTheGrill());
        FeatureServers.waitFor(() -> FeatureServers.requests.stream().anyMatch(r -> r.contains("userlocations")));
        // Half a second more lets a second upload, if any, be recorded before the count.
        Thread.sleep(500);
        // Only POSTs to the userlocations path under the package name count as uploads.
        List<String> uploads = FeatureServers.requests.stream().filter(r -> r.startsWith("POST /app/com.zenvevia.amp.lib/userlocations")).toList();
        assertEquals(uploads.toString(), 1, uploads.size());
        assertTrue(uploads.get(0), uploads.get(0).contains("39.2851") && uploads.get(0).contains("-76.6079"));
        // Both pushed fixes reached the listener; at least two allows more.
        assertTrue(heard.size() >= 2);
    }
}
