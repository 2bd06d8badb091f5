/*
 * Runs the postcard screen under native graphics so that a real PNG can be encoded and decoded.
 * The frame image is placed in the served answers before start. Camera presence and permission are
 * set on the shadow package manager and application, so the screen's permission requests can be
 * predicted. Each test then plays the system's side of the request by calling
 * onRequestPermissionsResult with the request code the screen used.
 */
package com.zenvevia.amp.lib.postcard;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The postcard screen asks for storage, loads its frame over the camera, or closes when the frame is missing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostcardTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void frameIsFittedToTheScreenAndAMissingFrameClosesTheScreen() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 60 by 20 frame, which the screen must stretch to the full screen width while keeping
        // its 3:1 ratio.
        Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        answers.put("/img/frame.png", png.toByteArray());
        // With the camera present and already granted, storage is the only permission the screen
        // asks for.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FeatureServers.start("features.json");

        Activity postcard = FeatureServers.open(19);
        // the user allows the storage that the screen asks for; the system grants what the manifest declares
        ShadowActivity.PermissionsRequest asked = shadowOf(postcard).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
        PackageManager pm = postcard.getPackageManager();
        boolean declared = List.of(pm.getPackageInfo(postcard.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A runtime grant only holds for a permission the manifest declares, so both the grant and
        // the reported result follow the manifest. Either way the screen must stay open.
        if (declared) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        postcard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {declared ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        assertFalse(postcard.isFinishing());
        android.view.View frame = postcard.findViewById(R.id.postcard_frame);
        int width = LibraryApplication.getScreenWidth();
        // The expected height comes from integer arithmetic on the 60 by 20 image: a width of 1080
        // gives 1080 * 20 / 60 = 360.
        assertTrue(waitFor(() -> frame.getLayoutParams().height == width * 20 / 60));
        assertEquals(width, frame.getLayoutParams().width);

        Activity old = FeatureServers.open(20);
        // each screen first shows the Play services dialog of this host; the screen's own alert follows
        String message = "The postcard frame could not be loaded.";
        // The alert is matched by its message rather than taken as the latest dialog, because
        // another dialog shows first.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        // Once the wait succeeds the alert is the latest dialog, and confirming it closes the
        // screen whose frame could not load.
        Dialog problem = ShadowDialog.getLatestDialog();
        ((AlertDialog) problem).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeatureServers.idle();
        assertTrue(old.isFinishing());
    }

    @Test
    public void anInterruptedCameraRequestClosesTheScreen() throws Exception {
        // The camera permission is not granted beforehand here, so the screen's request is for the
        // camera alone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        FeatureServers.start("features.json");
        Activity postcard = FeatureServers.open(19);
        ShadowActivity.PermissionsRequest asked = shadowOf(postcard).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // the system hands back an interrupted request with no permissions and no results
        postcard.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        FeatureServers.idle();
        assertTrue(postcard.isFinishing());
    }
}
