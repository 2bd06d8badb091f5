/*
 * Pairs a SharedPreferences key with a typed read function and write function, so callers can get
 * and set a value without naming its type-specific accessor. The companion factories build one per
 * supported type, each reading with a default value and writing through an asynchronous apply.
 */
package com.zenvevia.amp.aeg_library.provider

import android.content.SharedPreferences

class Preference<T> constructor(val key: String, private val getter: (SharedPreferences) -> T, private val setter: (SharedPreferences, T) -> Unit) {

    fun get(prefs: SharedPreferences): T = getter(prefs)
    fun set(prefs: SharedPreferences, value: T) = setter(prefs, value)

    companion object {
        // getString can return null, so the result falls back to an empty string to fit the
        // non-null String type.
        fun createStringPreference(key: String, defaultValue: String = ""): Preference<String> = Preference(key, { prefs -> prefs.getString(key, defaultValue) ?: "" }, { prefs, value -> prefs.edit().putString(key, value).apply() })
        fun createIntPreference(key: String, defaultValue: Int = -1): Preference<Int> = Preference(key, { prefs -> prefs.getInt(key, defaultValue) }, { prefs, value -> prefs.edit().putInt(key, value).apply() })
        fun createBooleanPreference(key: String, defaultValue: Boolean = false): Preference<Boolean> = Preference(key, { prefs -> prefs.getBoolean(key, defaultValue) }, { prefs, value -> prefs.edit().putBoolean(key, value).apply() })
        fun createLongPreference(key: String, defaultValue: Long = -1): Preference<Long> = Preference(key, { prefs -> prefs.getLong(key, defaultValue) }, { prefs, value -> prefs.edit().putLong(key, value).apply() })
        fun createFloatPreference(key: String, defaultValue: Float = -1f): Preference<Float> = Preference(key, { prefs -> prefs.getFloat(key, defaultValue) }, { prefs, value -> prefs.edit().putFloat(key, value).apply() })
        // A null from getStringSet falls back to an empty set, so callers always receive a
        // non-null Set.
        fun createStringSetPreference(key: String, defaultValue: Set<String> = emptySet()): Preference<Set<String>> = Preference(key, { prefs -> prefs.getStringSet(key, defaultValue) ?: emptySet() }, { prefs, value -> prefs.edit().putStringSet(key, value).apply() })
    }
}
