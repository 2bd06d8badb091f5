/*
 * Supplies ViewModels to ViewModelProvider from one injected Lazy; create ignores the requested
 * class and casts whatever the Lazy yields.
 */
package com.zenvevia.amp.lib.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Lazy

import javax.inject.Inject

class AEGViewModelFactory<VM : ViewModel> @Inject constructor(private val viewModel: Lazy<VM>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel.get() as T
}
