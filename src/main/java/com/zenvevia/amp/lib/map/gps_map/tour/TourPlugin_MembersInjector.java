/*
 * Dagger members injector for TourPlugin that sets the package-visible navManager field.
 * injectMembers asks the provider for a NavigationManager on every call, while the static
 * injectNavManager takes one directly and is what TourPlugin_Factory uses.
 */
package com.zenvevia.amp.lib.map.gps_map.tour;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourPlugin_MembersInjector implements MembersInjector<TourPlugin> {
  private final Provider<NavigationManager> navManagerProvider;

  public TourPlugin_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<TourPlugin> create(Provider<NavigationManager> navManagerProvider) {
    return new TourPlugin_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(TourPlugin instance) {
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(TourPlugin instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
