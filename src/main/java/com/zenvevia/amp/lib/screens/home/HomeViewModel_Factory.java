/*
 * Creates a HomeViewModel around a SalesForceManager taken from its Provider, and get() builds a
 * new view model on each call. newHomeViewModel builds one from a manager the caller already has,
 * without any Provider lookup.
 */
package com.zenvevia.amp.lib.screens.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SalesForceManager> salesForceManagerProvider;

  public HomeViewModel_Factory(Provider<SalesForceManager> salesForceManagerProvider) {
    this.salesForceManagerProvider = salesForceManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    return new HomeViewModel(salesForceManagerProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SalesForceManager> salesForceManagerProvider) {
    return new HomeViewModel_Factory(salesForceManagerProvider);
  }

  public static HomeViewModel newHomeViewModel(SalesForceManager salesForceManager) {
    return new HomeViewModel(salesForceManager);
  }
}
