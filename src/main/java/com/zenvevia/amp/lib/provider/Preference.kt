/*
 * Binds one SharedPreferences key and default into a typed getter and setter, while the caller
 * supplies the SharedPreferences to act on. Each setter opens its own editor and calls apply, so
 * the new value is visible in memory at once and is written to disk in the background.
 */
package com.zenvevia.amp.lib.provider

import android.content.SharedPreferences

class Preference<T>(
    val key: String,
    private val getter: (SharedPreferences) -> T,
    private val setter: (SharedPreferences, T) -> Unit) {

    fun get(prefs: SharedPreferences): T {
        return getter(prefs)
    }

    fun set(prefs: SharedPreferences, value: T) {
        setter(prefs, value)
    }

    companion object {

        /**
         * A null from getString reads as an empty string, keeping the result non-null.
         */
        fun createStringPreference(key: String, defaultValue: String = ""): Preference<String> = Preference(key,
            getter = { it.getString(key, defaultValue) ?: "" },
            setter = { prefs, value -> prefs.edit().putString(key, value).apply() }
        )

        /**
         * An absent key reads -1, as in the long and float factories, so a stored -1 looks like a
         * missing one.
         */
        fun createIntPreference(key: String, defaultValue: Int = -1): Preference<Int> = Preference(key,
            getter = { it.getInt(key, defaultValue) },
            setter = { prefs, value -> prefs.edit().putInt(key, value).apply() }
        )

        fun createBooleanPreference(key: String, defaultValue: Boolean = false): Preference<Boolean> = Preference(key,
            getter = { it.getBoolean(key, defaultValue) },
            setter = { prefs, value -> prefs.edit().putBoolean(key, value).apply() }
        )

        fun createLongPreference(key: String, defaultValue: Long = -1L): Preference<Long> = Preference(key,
            getter = { it.getLong(key, defaultValue) },
            setter = { prefs, value -> prefs.edit().putLong(key, value).apply() }
        )

        fun createFloatPreference(key: String, defaultValue: Float = -1f): Preference<Float> = Preference(key,
            getter = { it.getFloat(key, defaultValue) },
            setter = { prefs, value -> prefs.edit().putFloat(key, value).apply() }
        )

        /**
         * A null from getStringSet reads as an empty set.
         */
        fun createStringSetPreference(key: String, defaultValue: Set<String> = emptySet()): Preference<Set<String>> = Preference(key,
            getter = { it.getStringSet(key, defaultValue) ?: emptySet() },
            setter = { prefs, value -> prefs.edit().putStringSet(key, value).apply() }
        )
    }
}
