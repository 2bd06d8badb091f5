// Stand-in for the ticketing SDK's SharedPrefsDelegate (property delegates over SharedPreferences);
// called members only.
package com.belrelia.sdk.core.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that read and write one preferences key. Setting null removes the key.
 * With [asBulk] the write is applied in the background (apply), otherwise committed at once.
 */
object SharedPrefsDelegate {

    fun ofString(
        sharedPreferences: SharedPreferences,
        key: String,
        defaultValue: String?,
        asBulk: Boolean = false
    ): ReadWriteProperty<Any, String?> = PrefsDelegate(
        sharedPreferences, asBulk,
        read = { getString(key, defaultValue) },
        write = { value -> if (value == null) remove(key) else putString(key, value) }
    )

    fun ofBool(
        sharedPreferences: SharedPreferences,
        key: String,
        defaultValue: Boolean,
        asBulk: Boolean = false
    ): ReadWriteProperty<Any, Boolean> = PrefsDelegate(
        sharedPreferences, asBulk,
        read = { getBoolean(key, defaultValue) },
        write = { value -> putBoolean(key, value) }
    )

    fun ofLong(
        sharedPreferences: SharedPreferences,
        key: String,
        defaultValue: Long,
        asBulk: Boolean = false
    ): ReadWriteProperty<Any, Long> = PrefsDelegate(
        sharedPreferences, asBulk,
        read = { getLong(key, defaultValue) },
        write = { value -> putLong(key, value) }
    )

    /** The value is kept as its JSON text; unreadable JSON reads as null. */
    inline fun <reified T> ofGson(
        sharedPreferences: SharedPreferences,
        key: String,
        gson: Gson,
        asBulk: Boolean = false
    ): ReadWriteProperty<Any, T?> = PrefsDelegate(
        sharedPreferences, asBulk,
        read = {
            getString(key, null)?.let {
                try {
                    gson.fromJson(it, T::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        },
        write = { value -> if (value == null) remove(key) else putString(key, gson.toJson(value)) }
    )

    class PrefsDelegate<T>(
        private val sharedPreferences: SharedPreferences,
        private val asBulk: Boolean,
        private val read: SharedPreferences.() -> T,
        private val write: SharedPreferences.Editor.(T) -> Unit
    ) : ReadWriteProperty<Any, T> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T = sharedPreferences.read()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = sharedPreferences.edit()
            editor.write(value)
            if (asBulk) editor.apply() else editor.commit()
        }
    }
}
