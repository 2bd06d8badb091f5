/*
 * Starts the app with the server property set to a local port that nothing listens on. It then
 * checks that the first screen is MainActivity and that it lacks the sample venue's first root
 * item text.
 */
package com.zenvevia.amp.aeg_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.zenvevia.amp.lib.MainActivity;

import java.net.ServerSocket;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start with the content server down: nothing to sync, and the app says so. */
@RunWith(RobolectricTestRunner.class)
public class AppOfflineStartTest {

    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        int port;
        // Binding port 0 gets a free port from the system. Closing the socket at once leaves that
        // port known but unbound, so the app's requests there fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("amp.server", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void clearServer() {
        // Cleared after the class so the property does not carry over to later test classes in the
        // same JVM.
        System.clearProperty("amp.server");
    }

    @Test
    public void startWithTheServerDownShowsAnEmptyHome() throws Exception {
        Activity first = AppStartTest.startApp();
        List<String> texts = AppStartTest.texts(first);
        System.out.println("Offline start: " + first.getClass().getSimpleName() + ", title: " + first.getTitle()
                + ", texts: " + texts + ", toast: " + ShadowToast.getTextOfLatestToast());
        // nothing was synced, so there are no root items: the home screen opens empty
        assertEquals(MainActivity.class, first.getClass());
        assertFalse(texts.toString(), texts.contains("Plan Your Visit"));
    }
}
