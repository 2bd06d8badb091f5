/*
 * Delegate that binds a Fragment's view on first read and keeps the binding. It drops the binding
 * when the view lifecycle reports onDestroy, so the next read binds the new view.
 */
package com.zenvevia.amp.lib.util.android.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentAutoClearedValueBinding<T : ViewBinding>(
    val binder: (View) -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var value: T? = null

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws if this is read before the view exists or after it is gone.
        return value ?: binder(thisRef.requireView()).also { setValue(thisRef, it) }
    }

    private fun setValue(fragment: Fragment, newValue: T) {
        // Removing first keeps this observer registered only once on the current view lifecycle.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        value = newValue
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }
}
