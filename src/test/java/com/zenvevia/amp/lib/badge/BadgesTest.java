/*
 * Runs the badges item, the scanner item and a later start under native graphics, so bitmaps
 * compress to real PNG bytes. The first test serves an 8×8 PNG for image paths and marks one badge
 * received in the default SharedPreferences. It then checks which icon gets a colour filter, scans
 * badge 222's code, and checks that the next loading screen posts it and clears it from
 * BadgesManager. frame() builds NV21 preview bytes holding a QR code, and started() waits for the
 * next activity a screen starts.
 */
package com.zenvevia.amp.lib.badge;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.etsy.android.grid.StaggeredGridView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvevia.amp.aeg_library.AEGLoadingActivity;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.qrcode.camera.CameraSourcePreview;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The badges screen lists the badges and greys those not yet received; a scanned badge is received and reported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgesTest {

    @After
    public void stop() {
        // Stops after each test because each test starts FeatureServers itself.
        FeatureServers.stop();
    }

    /**
     * Searches depth-first and returns the first ImageView: the view itself if it is one,
     * otherwise the first found among its children in order, or null if there is none.
     */
    private static ImageView icon(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = icon(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void badgesNotYetReceivedAreGreyAndAScannedBadgeIsReceivedAndSent() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 ARGB bitmap compressed as PNG; PNG is lossless, so the quality value 100 has no
        // effect.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Every request under /img/ gets these bytes, so each badge image loads.
        answers.put("/img/", png.toByteArray());
        // Setting "Gold Seat" to true marks that badge as already received. Its icon must stay
        // unfiltered while the other badge is greyed.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Gold Seat", true).apply();
        FeatureServers.start("features.json");
        Activity badges = FeatureServers.open(22);
        assertEquals(AMPBadgesActivity.class, badges.getClass());
        StaggeredGridView grid = badges.findViewById(R.id.staggered_grid_view);
        // the grid lays the two badges out side by side in one row
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        // A FrameLayout is passed as the parent so the adapter can inflate the row; the one row
        // holds both badges.
        ViewGroup row = (ViewGroup) grid.getAdapter().getView(0, null, new FrameLayout(badges));
        assertEquals(2, row.getChildCount());
        ImageView gold = icon(row.getChildAt(0));
        ImageView owl = icon(row.getChildAt(1));
        // The grey filter may be applied after the image loads, so the test waits for it.
        assertTrue(waitFor(() -> owl.getColorFilter() != null));
        assertNull(gold.getColorFilter());

        // a tap on a badge opens its page
        row.getChildAt(1).performClick();
        // The badge page's intent carries the badge id 222 in its Id extra.
        assertEquals(222, started(badges).getIntExtra("Id", 0));

        // the scanner reads the badge's code from a frame of the device camera's preview
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = FeatureServers.open(25);
        assertEquals(BarcodeCaptureActivity.class, scanner.getClass());
        CameraSourcePreview preview = scanner.findViewById(R.id.preview);
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        // Calls surfaceCreated on every registered callback so the preview opens the camera on the
        // surface.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        // Reads the preview's private camera field by reflection to reach the camera it opened.
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        // One frame showing OWL-222 is enough for the scanner to open badge 222 and finish.
        shadowOf(camera).invokePreviewCallback(frame("OWL-222", 640, 480));
        assertEquals(222, started(scanner).getIntExtra("Id", 0));
        assertTrue(scanner.isFinishing());

        // the next start reports the pending badge to the scavenger-hunt server and marks it sent
        answers.put("/app/1/devices/", "");
        // A plain loading screen with no extras stands for the next start.
        Robolectric.buildActivity(AEGLoadingActivity.class).setup();
        // A new BadgesManager over the same preferences reads the saved state. Its received list
        // is empty once the badge has been reported.
        BadgesManager pending = new BadgesManager(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        assertTrue(waitFor(() -> pending.getReceivedBadges().isEmpty()));
        String sent = FeatureServers.request("POST /app/1/devices/");
        // The path holds a device segment and then tasks/222, and the rest of the request mentions
        // Night Owl.
        assertTrue(sent, sent.matches("POST /app/1/devices/[^/]+/tasks/222 .*Night Owl.*"));
    }

    @Test
    public void aScannedAddressOpensInTheBrowserOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FeatureServers.start("features.json");
        Activity scanner = FeatureServers.open(25);
        CameraSourcePreview preview = scanner.findViewById(R.id.preview);
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        // the code stays in front of the camera for the next frame too
        byte[] code = frame("https://harbor.example/tickets", 640, 480);
        shadowOf(camera).invokePreviewCallback(code);
        // The same code arrives in two frames, as it would while held in front of the camera.
        shadowOf(camera).invokePreviewCallback(code);
        assertEquals("https://harbor.example/tickets", started(scanner).getDataString());
        FeatureServers.idle();
        // After the posted work runs, nothing else has been started, so the second frame did not
        // open the browser again.
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    private static Intent started(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes it from the queue, so a later call will not return it again.
        assertTrue(waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return next[0];
    }

    /** A camera preview frame (NV21) showing the QR code of this text on white. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane. For
        // 640×480 that is 640*480*3/2 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 in the chroma bytes means no colour. The loop below overwrites only the first
        // width*height luma bytes.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Centres the 300×300 code: for 640×480 it starts at x = (640-300)/2 = 170 and y =
                // (480-300)/2 = 90.
                int cx = x - (width - 300) / 2, cy = y - (height - 300) / 2;
                boolean dark = cx >= 0 && cy >= 0 && cx < 300 && cy < 300 && code.get(cx, cy);
                // 16 and 235 are the video-range luma values for black and white. Pixels outside
                // the code stay white.
                nv21[y * width + x] = (byte) (dark ? 16 : 235);
            }
        }
        return nv21;
    }
}
