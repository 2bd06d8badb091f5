package com.zenvevia.amp.aeg_library;

import static com.zenvevia.amp.aeg_library.WristbandRegistrationTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zenvevia.amp.lib.mobile.PinPointWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.contentserver.ContentServer;

/** J48: the low-battery notice that AEGApplication posts while one screen is open, in the ADS window. */
@RunWith(RobolectricTestRunner.class)
public class LowBatteryNotificationTest {

    @After
    public void stop() {
        ContentServer.stop();
        System.clearProperty("amp.server");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lowBatteryNoticeIsPostedOnceBelowTheLevel") // own class loader: a new process, no static state of an earlier test
    public void lowBatteryNoticeIsPostedOnceBelowTheLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BatteryManager battery = app.getSystemService(BatteryManager.class);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50);
        ActivityController<?> home = startAndCloseTheLoadingScreen();

        // above the ADS level (15%): nothing, and nothing is recorded
        home.pause().resume();
        idle();
        assertNull(shadowOf(notifications).getNotification(123));

        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 10);
        home.pause().resume();
        idle();
        Notification notice = shadowOf(notifications).getNotification(123);
        assertNotNull(notice);
        assertEquals("Battery low", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Charging lockers are at Gate 2.", notice.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(PinPointWebViewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://venue.example/charging", tap.getStringExtra("url"));

        // frequency "OnlyOnce": a later return to the app posts nothing more
        notifications.cancelAll();
        home.pause().resume();
        idle();
        assertNull(shadowOf(notifications).getNotification(123));
    }

    /**
     * The start as in AppStartTest.startApp, then the loading screen is destroyed as a device does
     * once it has finished itself, leaving the first screen alone. Returns the first screen.
     */
    private static ActivityController<?> startAndCloseTheLoadingScreen() throws Exception {
        WristbandRegistrationTest.serveVenue("http://127.0.0.1:9/", false);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zenvevia.amp.lib.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenvevia.amp.lib.androidx-startup");
        ActivityController<AEGLoadingActivity> loading = Robolectric.buildActivity(AEGLoadingActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(100);
        }
        assertNotNull("the loading screen started no screen", next);
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> first = Robolectric.buildActivity(cls, next).setup();
        loading.pause().stop().destroy();
        idle();
        return first;
    }
}
