/*
 * Factories for view-binding delegates: the Fragment one returns an auto-clearing delegate, and
 * the Activity one returns a lazy value inflated once from the activity's layoutInflater on first
 * read, without synchronization.
 */
package com.zenvevia.amp.lib.util.android.viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBindingWithBinder(binder: (View) -> T) =
    FragmentAutoClearedValueBinding(binder)

fun <T : ViewBinding> ComponentActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) = lazy(
    LazyThreadSafetyMode.NONE
) {
    bindingInflater.invoke(layoutInflater)
}
