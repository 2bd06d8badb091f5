/*
 * Base for one named preferences file: subclasses give the name and clear their keys, while get
 * and set pass the lazily opened file to a Preference.
 */
package com.zenvevia.amp.aeg_library.provider

import android.content.Context
import android.content.SharedPreferences
import com.zenvevia.amp.aeg_library.AEGApplication

abstract class PreferenceProvider {

    abstract val prefsName: String
    /**
     * Opened on first use, so AEGApplication.context must be set by then.
     */
    private val prefs: SharedPreferences by lazy {
        AEGApplication.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    protected fun clear(vararg elems: Preference<*>) {
        prefs.edit().apply {
            elems.forEach {
                remove(it.key)
            }
        }.apply()
    }

    abstract fun clear()

    operator fun <T> get(p: Preference<T>): T = p.get(prefs)

    operator fun <T> set(p: Preference<T>, value: T) { p.set(prefs, value) }
}
