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
import android.content.Intent;
import android.os.BatteryManager;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.mobile.PinPointWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The low-battery notice that AEGApplication posts while one screen is open, in the ADS window. */
@RunWith(RobolectricTestRunner.class)
public class LowBatteryNotificationTest {

    @After
    public void stop() {
        FeatureServers.stop();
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
        FeatureServers.device(true);
        ActivityController<AEGLoadingActivity> loading = FeatureServers.loading();
        ActivityController<? extends Activity> first = FeatureServers.controller(FeatureServers.next());
        loading.pause().stop().destroy();
        idle();
        return first;
    }
}
