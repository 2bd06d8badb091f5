/*
 * Checks how ConnectionModeService picks connected, offline and local mode from the active network
 * and from the start's sync, and which alerts each shows. network sets the shadow
 * ConnectivityManager's active network, and getCurrentMode is read right after it. startUntilAlert
 * starts the loading screen and waits for a new alert. The mode is a static field, so forgetMode
 * puts it back to undetermined after each test.
 */
package com.zenvevia.amp.lib.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.MainActivity;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Connected, local and offline modes and the alerts they show. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionModeServiceTest {

    @BeforeClass
    public static void noServer() throws Exception {
        // Binding port 0 yields a free port; closing it at once leaves nothing listening, so
        // amp.server points at an address that refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("amp.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    /**
     * Runs even when a test fails, so a sticky LOCAL_MODE cannot decide the next test's mode.
     */
    @After
    public void forgetMode() {
        // the mode is process-wide and local mode is sticky; a new process starts undetermined
        ReflectionHelpers.setStaticField(ConnectionModeService.class, "currentMode", -1);
    }

    @Test
    public void startWithoutNetworkSaysOfflineModeThenOpensHome() throws Exception {
        // device(false) makes the device report no network before the start.
        FeatureServers.device(false);
        AlertDialog alert = startUntilAlert();
        assertEquals("Entering offline mode", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().endsWith("Try again when you are online."));
        // The positive button moves on, and the next started intent opens the home screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class, FeatureServers.launch(FeatureServers.next()).getClass());
    }

    /** Starts the app's loading screen and waits for the alert it shows. */
    private static AlertDialog startUntilAlert() throws Exception {
        // The previous latest dialog carries over within a test, so a plain non-null wait would
        // return the old alert.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        FeatureServers.loading();
        // waitFor's result is not used here; the assertion below fails with "no startup alert" if
        // no new one came.
        FeatureServers.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no startup alert", alert != null && alert != before);
        return alert;
    }

    @Test
    public void modeFollowsTheLinkUntilATimeoutMakesItLocal() throws Exception {
        // A plain activity, used only as the context for the alert.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Wi-Fi with subtype 0 counts as connected.
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(ConnectionModeService.CONNECTED_MODE, ConnectionModeService.getCurrentMode());
        assertNull(ConnectionModeService.getStartupMessage());
        // Connected mode allows the operation and shows no dialog at all.
        assertTrue(ConnectionModeService.isOperationAllowedAndShowAlert(activity, "Maps"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An LTE mobile link also keeps connected mode.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(ConnectionModeService.CONNECTED_MODE, ConnectionModeService.getCurrentMode());
        // a slow mobile link counts as no network
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(ConnectionModeService.OFFLINE_MODE, ConnectionModeService.getCurrentMode());
        // Offline mode refuses the operation and shows an alert whose message names it, here
        // "Maps".
        assertFalse(ConnectionModeService.isOperationAllowedAndShowAlert(activity, "Maps"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not available in offline mode", shadowOf(alert).getTitle().toString());
        assertEquals("Maps is not available in offline mode. There is no network connection. Try again when you are online.",
                shadowOf(alert).getMessage().toString());

        // a content server that takes the start's request and never answers: the sync times out,
        // the start says so and goes on in local mode, which stays even when a fast link comes back
        try (ServerSocket silent = new ServerSocket(0)) {
            // The socket stays open and listening inside the try block, so the start's request is
            // taken but never answered until the sync times out; it closes after the alert
            // arrives.
            System.setProperty("amp.server", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            // device(true) reports a network, so the start tries the sync instead of going
            // offline.
            FeatureServers.device(true);
            alert = startUntilAlert();
        }
        assertEquals("Entering local mode", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class, FeatureServers.launch(FeatureServers.next()).getClass());
        // A fast link returns, yet the mode stays local and Maps is still refused.
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(ConnectionModeService.LOCAL_MODE, ConnectionModeService.getCurrentMode());
        assertFalse(ConnectionModeService.isOperationAllowedAndShowAlert(activity, "Maps"));
    }

    private static void network(int type, int subtype) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a CONNECTED, available NetworkInfo of the given type and subtype and makes it the
        // active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }
}
