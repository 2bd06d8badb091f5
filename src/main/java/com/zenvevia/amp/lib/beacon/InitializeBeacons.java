/*
 * Holds the home activity and an injected NavigationManager for beacon support, and writes a
 * Bluetooth-dialog-shown flag into shared preferences. init must run before navManager is used;
 * setup and the pause and resume hooks have empty bodies.
 */
package com.zenvevia.amp.lib.beacon;

import android.content.SharedPreferences;

import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.di.HasApplicationComponent;

import javax.inject.Inject;

public class InitializeBeacons {
    public HomeActivity activity;
    private final static String BASIC_BEACON_ENABLED_ADS = "BasicBeaconIntegrationEnabled";
    static int REQUEST_ENABLE_BT = 4325;
    private static final String BLUETOOTH_DIALOG_PREFS = "BLUETOOTH_DIALOG_PREFS";
    private static final String BLUETOOTH_DIALOG_ALREADY_SHOWN_PREF = "BLUETOOTH_DIALOG_ALREADY_SHOWN_PREF";

    /* Number of seconds to wait between same beacon crossing events being repeated */
    private static final int DEFAULT_TIME_BETWEEN_BEACON_EVENTS_IN_SECONDS = 30; 

    @Inject
    protected NavigationManager navManager;

    /**
     * Injection goes through the application component, so LibraryApplication.context must
     * implement HasApplicationComponent or the cast throws.
     */
    public void init(HomeActivity activity) {
        this.activity = activity;
        ((HasApplicationComponent) LibraryApplication.context).getComponent()
                .inject(this);
    }

    public void setup() {
    }

    public static void setBluetoothDialogAlreadyShownPref(SharedPreferences settings, boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(BLUETOOTH_DIALOG_ALREADY_SHOWN_PREF, value);
        // commit writes to storage synchronously on the calling thread.
        editor.commit();
    }


    public void onPauseActions() {
    }

    public void onResumeActions() {
    }
}
