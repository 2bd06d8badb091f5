/*
 * Stores the device registration, app key, pending aliases and last active state in one private
 * SharedPreferences file, which each method reopens through the given context. Every write uses
 * apply(), so the change is visible in memory at once and reaches disk asynchronously. Aliases
 * accumulate in a single string until clearStoredAliases. The active state is kept as four
 * separate keys, and the timestamp key marks that a state has been stored.
 */
package net.pelvevik.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the registered device id, the app key it belongs to, aliases not yet sent and the last
 * active state in the library's private preferences.
 */
final class AppInfoProvider {
    private static final String PREFERENCES = "net.pelvevik.android.core.app_info";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_ALIASES = "aliases";
    private static final String KEY_ACTIVE_SEQUENCE = "active_sequence";
    private static final String KEY_ACTIVE_GEOFENCE = "active_geofence";
    private static final String KEY_ACTIVE_CLIENT = "active_client";
    private static final String KEY_ACTIVE_TIMESTAMP = "active_timestamp";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    String getDeviceId(Context context) {
        return prefs(context).getString(KEY_DEVICE_ID, null);
    }

    void saveDeviceId(Context context, String deviceId) {
        // Overwrites any earlier id; clearDeviceId removes it, after which getDeviceId returns
        // null.
        prefs(context).edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    void clearDeviceId(Context context) {
        prefs(context).edit().remove(KEY_DEVICE_ID).apply();
    }

    String getStoredAppKey(Context context) {
        return prefs(context).getString(KEY_APP_KEY, null);
    }

    void storeAppKey(Context context, String appKey) {
        prefs(context).edit().putString(KEY_APP_KEY, appKey).apply();
    }

    /**
     * Aliases that could not be sent, in the form that {@link Core#sendStoredAliases} splits:
     * entries joined by the entry separator, key and value by the pair separator.
     */
    String getStoredAliases(Context context) {
        return prefs(context).getString(KEY_ALIASES, null);
    }

    void storeAlias(Context context, String key, String value) {
        // Each call appends to the stored string; the first alias is stored alone, so the entry
        // separator only ever appears between entries.
        String alias = key + ActiveState.decode("") + value;
        String stored = getStoredAliases(context);
        prefs(context).edit()
                .putString(KEY_ALIASES, stored == null ? alias : stored + Location.decode("") + alias)
                .apply();
    }

    void clearStoredAliases(Context context) {
        prefs(context).edit().remove(KEY_ALIASES).apply();
    }

    ActiveState getStoredActive(Context context) {
        SharedPreferences prefs = prefs(context);
        // storeActive always writes all four keys together, so a missing timestamp means no state
        // was ever stored, and the method returns null rather than a zeroed state.
        if (!prefs.contains(KEY_ACTIVE_TIMESTAMP)) {
            return null;
        }
        return new ActiveState(prefs.getInt(KEY_ACTIVE_SEQUENCE, 0),
                prefs.getBoolean(KEY_ACTIVE_GEOFENCE, false),
                prefs.getBoolean(KEY_ACTIVE_CLIENT, false),
                prefs.getLong(KEY_ACTIVE_TIMESTAMP, 0L));
    }

    /**
     * Replaces any previous active state as a whole; no history is kept.
     */
    void storeActive(Context context, ActiveState active) {
        prefs(context).edit()
                .putInt(KEY_ACTIVE_SEQUENCE, active.getSequenceNumber())
                .putBoolean(KEY_ACTIVE_GEOFENCE, active.isGeofenceActive())
                .putBoolean(KEY_ACTIVE_CLIENT, active.isClientActive())
                .putLong(KEY_ACTIVE_TIMESTAMP, active.getTimestamp())
                .apply();
    }
}
