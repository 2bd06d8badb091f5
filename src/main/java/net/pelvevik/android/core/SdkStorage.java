/*
 * Keeps in its own private preferences file, separate from AppInfoProvider's, whether the running
 * configuration has beacons and whether it has modules. Both flags are written by storeModuleFlags
 * and removed together by clear.
 */
package net.pelvevik.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Library state kept between runs: which modules the running configuration has.
 */
final class SdkStorage {
    private static final String PREFERENCES = "net.pelvevik.android.core.sdk_storage";
    private static final String KEY_HAS_BEACONS = "has_beacons";
    private static final String KEY_HAS_MODULES = "has_modules";

    private final SharedPreferences prefs;

    SdkStorage(Context context) {
        prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in this file, so both flags read as unset afterwards.
     */
    void clear() {
        prefs.edit().clear().apply();
    }

    /**
     * Both flags go in one edit, so they are always applied together.
     */
    void storeModuleFlags(boolean hasBeacons, boolean hasModules) {
        prefs.edit()
                .putBoolean(KEY_HAS_BEACONS, hasBeacons)
                .putBoolean(KEY_HAS_MODULES, hasModules)
                .apply();
    }
}
