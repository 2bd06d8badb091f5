/*
 * Base for objects that each own one private preferences file named by prefsName.
 */
package com.zenvevia.amp.lib.provider

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.zenvevia.amp.lib.LibraryApplication

abstract class PreferenceProvider {

    abstract fun clear()
    abstract val prefsName: String
    /**
     * Lazy so prefsName is read only after the subclass has set it; the application context must
     * exist by first use.
     */
    private val prefs by lazy { LibraryApplication.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    @SuppressLint("ApplySharedPref")
    protected fun clear(vararg elems: Preference<*>) {
        var editor = prefs.edit()
        elems.forEach { editor = editor.remove(it.key) }
        editor.apply()
    }

    fun <T> get(p: Preference<T>): T {
        return p.get(prefs)
    }

    fun <T> set(p: Preference<T>, value: T) {
        p.set(prefs, value)
    }

}
