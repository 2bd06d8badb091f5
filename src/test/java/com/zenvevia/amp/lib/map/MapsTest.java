/*
 * Robolectric tests for the image map, the parking map, the static map and the tiled map screens,
 * each reached by its menu item number in b-venue.json. Every test registers any bytes it needs in
 * FeatureServers.answers before calling FeatureServers.start, then opens a screen. Map images and
 * tiles load in the background, so each test waits with FeatureServers.waitFor before reading
 * them. The png helper builds blank images whose only checked property is their size. The find
 * helper locates a view by type and is reused by the GPS map tests.
 */
package com.zenvevia.amp.lib.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.parking.GpsParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.ParkingMapView;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.map.tiled.TiledScrollView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The image (cartesian) map, the on-site parking map, the static map and the tiled map, each opened from its menu item. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /**
     * Runs after every test, so each test begins again from its own FeatureServers.start call.
     */
    @After
    public void stop() {
        FeatureServers.stop();
    }

    /**
     * Encodes a blank RGB image of the given size as PNG bytes; the map tests check only the
     * decoded width and height, so png(400, 300) must come back 400 wide and 300 high.
     */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void imageMapShowsTheDownloadedMapImage() throws Exception {
        FeatureServers.answers.put("/maps/arena.png", png(400, 300));
        FeatureServers.start("b-venue.json");
        // Item 50 is the image map; its image arrives later, which is why the assertions below
        // wait first.
        AmpMapActivity map = FeatureServers.open(50);
        FeatureServers.waitFor(() -> map.mapView.getMapImage() != null);
        assertEquals("Arena Map", map.getTitle().toString());
        assertEquals(400, map.mapView.getMapImage().getWidth());
        assertEquals(300, map.mapView.getMapImage().getHeight());
    }

    @Test
    public void imageMapOfATourWhoseStopHasNoLocationShowsTheMap() throws Exception {
        FeatureServers.answers.put("/maps/arena.png", png(400, 300));
        FeatureServers.start("b-venue.json");
        // opened as a tour's map; the tour's one stop, Info Desk, has no stored location
        AmpMapActivity map = FeatureServers.launch(FeatureServers.route(50).putExtra("TourId", 66));
        // The result of waitFor is asserted here, so the test fails if the image never arrives
        // within the wait.
        assertTrue(FeatureServers.waitFor(() -> map.mapView.getMapImage() != null));
    }

    @Test
    public void parkingMapShowsTheServedLotsAndATapOpensTheLotWithItsFill() throws Exception {
        FeatureServers.answers.put("/maps/parking.png", png(1000, 1200));
        // Lot figures are served before start, alongside the parking image.
        serveLots();
        FeatureServers.start("b-venue.json");
        GpsParkingMapActivity map = FeatureServers.open(60);
        FeatureServers.waitFor(() -> map.mapView.getMapImage() != null);
        // allLots is keyed by item id; lot 27311 was served with percentFull 70.
        assertEquals(70, map.allLots.get(27311).getPercentFull());
        // The screen is drawn before any tap, because tap takes its touch points from the view's
        // button rectangles.
        FeatureServers.draw(map);
        // a lot reporting -1 is not tappable; the lot with a figure opens its page with that figure (as a String)
        tap((ParkingMapView) map.mapView, 27312);
        // No activity was started, so the lot that reported -1 did nothing when tapped.
        assertNull(shadowOf(map).getNextStartedActivity());
        tap((ParkingMapView) map.mapView, 27311);
        Intent lot = shadowOf(map).getNextStartedActivity();
        assertEquals("Lot A", lot.getStringExtra("Name"));
        // The figure travels as the String "70", not as the int 70.
        assertEquals("70", lot.getStringExtra("parkingPercentFull"));
    }

    /**
     * Writes the lot list with single quotes and swaps them for double quotes to get valid JSON.
     * Gson then puts that JSON text as a string value under "lotInfo", escaping its quotes, so the
     * served body is a JSON object whose lotInfo field holds JSON text; for example 'itemId' ends
     * up as \"itemId\" inside that string.
     */
    private static void serveLots() {
        String lots = "{'parkingLots': [{'itemId': 27311, 'percentFull': 70, 'type': 'percentage', 'enabled': true},"
                + " {'itemId': 27312, 'percentFull': -1, 'type': 'percentage', 'enabled': true}]}";
        FeatureServers.answers.put("/Content.svc/app/1/appdomainsetting/parkinginfo",
                new Gson().toJson(Map.of("lotInfo", lots.replace('\'', '"'))).getBytes());
    }

    /**
     * Finds the lot's button among ParkingService.ONSITE_BUTTON_INFO and sends a single
     * ACTION_DOWN at the centre of its rectangle. If no button has that id, nothing is sent, and
     * the caller then sees no started activity.
     */
    private static void tap(ParkingMapView view, int lotId) {
        for (ParkingService.ParkingButtonInfo info : ParkingService.ONSITE_BUTTON_INFO) {
            if (info.getItemId() != lotId) continue;
            Rect r = view.rectForButton(info);
            // The arguments are down time, event time, action, x, y and meta state; both times are
            // zero.
            view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
            return;
        }
    }

    @Test
    public void parkingMapOpensWithoutLotsWhenOffline() throws Exception {
        serveLots();
        FeatureServers.start("b-venue.json");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, even though lot figures are being
        // served.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GpsParkingMapActivity map = FeatureServers.open(60);
        // The lots stay empty because the device is offline.
        assertTrue(map.allLots.isEmpty());
    }

    @Test
    public void nearMeOnALocationAwareImageMapHandsTheFixToTheLocationList() throws Exception {
        FeatureServers.answers.put("/maps/parking.png", png(1000, 1200));
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the screen opens.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FeatureServers.start("b-venue.json");
        GpsParkingMapActivity map = FeatureServers.open(60);
        Location fix = new Location("gps");
        fix.setLatitude(39.285);
        fix.setLongitude(-76.605);
        ((LibraryApplication) RuntimeEnvironment.getApplication()).getComponent().locationManager().onLocationChanged(fix);
        shadowOf(map).clickMenuItem(2); // Near Me
        Intent nearMe = shadowOf(map).getNextStartedActivity();
        // The list is built from the intent that the map started, so it sees exactly the extras
        // the map passed along.
        LocationsActivity list = Robolectric.buildActivity(LocationsActivity.class, nearMe).setup().get();
        // the list gets the fix as a Location, so it offers its All / Near Me toggle, on Near Me
        assertEquals(View.VISIBLE, list.findViewById(R.id.toggle).getVisibility());
        assertTrue(((RadioButton) list.findViewById(R.id.rightButton)).isChecked());
    }

    @Test
    public void staticMapShowsTheDownloadedImage() throws Exception {
        FeatureServers.answers.put("/maps/concourse.png", png(320, 240));
        FeatureServers.start("b-venue.json");
        StaticMapActivity map = FeatureServers.open(70);
        // The static map view has no id lookup here; it is found by type by walking the window's
        // view tree.
        StaticMapView view = find(map.getWindow().getDecorView(), StaticMapView.class);
        FeatureServers.waitFor(() -> view.getMapImage() != null);
        assertEquals(320, view.getMapImage().getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tiledMapDownloadsAndUnzipsItsTilesAndTheTrashDeletesThem() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The archive carries an explicit entry for its folder; the next test covers an
            // archive without one.
            out.putNextEntry(new ZipEntry("grounds/"));
            // tiles named zoom-x-y, as the screen reads them: level 14 is two tiles wide (red, blue), level 15 one
            for (String[] tile : new String[][] {{"14-0-0", "ff0000"}, {"14-1-0", "0000ff"}, {"15-3-1", "00ff00"}}) {
                out.putNextEntry(new ZipEntry("grounds/" + tile[0] + ".jpg"));
                // Each tile is a 256 by 256 block of one solid colour, so a drawn pixel shows
                // which tile landed where.
                BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics paint = image.createGraphics();
                // The hex string parses to an RGB int; "ff0000" is pure red.
                paint.setColor(new java.awt.Color(Integer.parseInt(tile[1], 16)));
                paint.fillRect(0, 0, 256, 256);
                ImageIO.write(image, "jpg", out);
            }
        }
        FeatureServers.answers.put("/maps/grounds.zip", zip.toByteArray());
        FeatureServers.start("b-venue.json");
        TileMapActivity map = FeatureServers.open(80);
        TiledScrollView tiles = map.findViewById(R.id.tiled_view);
        // The folder in the app's files where the unpacked tiles are expected to be.
        File folder = new File(map.getFilesDir(), "maps/grounds");
        // A zoom of -1 means no tiles have been loaded yet; the failed-download tests below expect
        // it to stay that way.
        FeatureServers.waitFor(() -> tiles.getZoom() != -1);
        // the middle of the zoom range (res/values minZoom 3 .. maxZoom 19) is 11; the map opens at the zip's nearest level
        assertEquals(14, tiles.getZoom());
        FeatureServers.draw(map);
        // the map takes the screen, and the Delete button shows on it with its label, where a finger reaches it
        assertEquals(((View) tiles.getParent()).getHeight(), tiles.getHeight());
        View trash = map.findViewById(R.id.trashcan);
        int[] at = new int[2];
        trash.getLocationInWindow(at);
        // The Delete button's bounds in window coordinates; they must be non-empty and lie inside
        // the assumed 1080 by 1920 screen.
        Rect onScreen = new Rect(at[0], at[1], at[0] + trash.getWidth(), at[1] + trash.getHeight());
        assertTrue(!onScreen.isEmpty() && new Rect(0, 0, 1080, 1920).contains(onScreen));
        assertTrue(FeatureServers.texts(map.getWindow().getDecorView()).contains("Delete map"));
        // The tiles are drawn into an offscreen bitmap the size of the screen. Pixel (128, 128)
        // sits at the centre of the first 256-pixel tile (x 0 to 255), which must be red. Pixel
        // (384, 128) sits at the centre of the second tile (x 256 to 511), which must be blue. The
        // loose limits of 200 and 50 leave room for JPEG colour drift.
        Bitmap shown = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        tiles.draw(new Canvas(shown));
        assertTrue(Color.red(shown.getPixel(128, 128)) > 200 && Color.blue(shown.getPixel(128, 128)) < 50);
        assertTrue(Color.blue(shown.getPixel(384, 128)) > 200 && Color.red(shown.getPixel(384, 128)) < 50);
        // The level 15 tile is unpacked as well, though level 14 is the one shown.
        assertTrue(new File(folder, "15-3-1.jpg").exists());
        // No grounds.zip is left in the files folder after unpacking.
        assertFalse(new File(map.getFilesDir(), "grounds.zip").exists());
        View window = map.getWindow().getDecorView();
        // The tap goes through the window's view tree as a DOWN and an UP, as a finger would,
        // rather than calling performClick on the button.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, onScreen.exactCenterX(), onScreen.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, onScreen.exactCenterX(), onScreen.exactCenterY(), 0));
        // Pending main-thread work is run, so the deletion and the finish have happened before the
        // asserts.
        FeatureServers.idle();
        assertFalse(folder.exists());
        assertTrue(map.isFinishing());
    }

    @Test
    public void tiledMapUnzipsAnArchiveWithoutFolderEntries() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // the tile's folder has no entry of its own, as many zip tools write it
            out.putNextEntry(new ZipEntry("grounds/14-0-0.jpg"));
            ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        FeatureServers.answers.put("/maps/grounds.zip", zip.toByteArray());
        FeatureServers.start("b-venue.json");
        TiledScrollView tiles = FeatureServers.<TileMapActivity>open(80).findViewById(R.id.tiled_view);
        FeatureServers.waitFor(() -> tiles.getZoom() != -1);
        assertEquals(14, tiles.getZoom());
    }

    @Test
    public void tiledMapWhoseDownloadFailsOpensEmpty() throws Exception {
        // No answer is registered for /maps/grounds.zip, so the download cannot succeed.
        FeatureServers.start("b-venue.json"); // the stand-in has no grounds.zip
        TileMapActivity map = FeatureServers.open(80);
        // The test waits until the latest dialog has closed, then checks that the screen stays
        // open with no zoom level.
        FeatureServers.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the download dialog closes
        assertEquals(-1, ((TiledScrollView) map.findViewById(R.id.tiled_view)).getZoom());
        assertFalse(map.isFinishing());
    }

    @Test
    public void tiledMapWithoutAMapPathOpensEmpty() throws Exception {
        // the grounds map with neither MapPath nor MapUrl
        Path venue = Files.createTempFile("venue", ".json");
        // A temporary copy of b-venue.json is written with the MapPath property renamed to
        // Description, so the grounds map has no path; the resource file itself stays untouched.
        Files.writeString(venue, Files.readString(Path.of("src/test/resources/com/zenvevia/amp/lib/b-venue.json"))
                .replace("\"PropertyName\": \"MapPath\"", "\"PropertyName\": \"Description\""));
        FeatureServers.start(venue.toString());
        TileMapActivity map = FeatureServers.open(80);
        FeatureServers.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, ((TiledScrollView) map.findViewById(R.id.tiled_view)).getZoom());
        // Pressing Delete with nothing loaded must not close the screen.
        map.findViewById(R.id.trashcan).performClick();
        assertFalse(map.isFinishing());
    }

    /**
     * Depth-first search that checks the view itself first, then each child in order, and returns
     * the first match of the type; it returns null if nothing in the tree matches.
     */
    public static <T> T find(View view, Class<T> type) {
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
