/*
 * Builds AEGViewModelFactory instances for Dagger. Each get() wraps the stored view model provider
 * in a fresh DoubleCheck lazy, so each factory gets its view model from the provider at most once,
 * and only when first asked.
 */
package com.zenvevia.amp.lib.factory;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AEGViewModelFactory_Factory<VM extends ViewModel> implements Factory<AEGViewModelFactory<VM>> {
  private final Provider<VM> viewModelProvider;

  public AEGViewModelFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AEGViewModelFactory<VM> get() {
    // A new Lazy is made on every call, so two factories from this class never share a cached view
    // model.
    return newAEGViewModelFactory(DoubleCheck.lazy(viewModelProvider));
  }

  public static <VM extends ViewModel> AEGViewModelFactory_Factory<VM> create(
      Provider<VM> viewModelProvider) {
    return new AEGViewModelFactory_Factory<VM>(viewModelProvider);
  }

  public static <VM extends ViewModel> AEGViewModelFactory<VM> newAEGViewModelFactory(
      Lazy<VM> viewModel) {
    return new AEGViewModelFactory<VM>(viewModel);
  }
}
