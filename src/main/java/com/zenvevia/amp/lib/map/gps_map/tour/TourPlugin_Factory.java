/*
 * Dagger factory for TourPlugin: each get call builds a new plugin and fills its navManager field
 * from the provider through TourPlugin_MembersInjector. newTourPlugin only calls the constructor,
 * so a plugin made that way has no navManager until it is injected, as init does through the
 * activity component.
 */
package com.zenvevia.amp.lib.map.gps_map.tour;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourPlugin_Factory implements Factory<TourPlugin> {
  private final Provider<NavigationManager> navManagerProvider;

  public TourPlugin_Factory(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public TourPlugin get() {
    TourPlugin instance = new TourPlugin();
    TourPlugin_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static TourPlugin_Factory create(Provider<NavigationManager> navManagerProvider) {
    return new TourPlugin_Factory(navManagerProvider);
  }

  public static TourPlugin newTourPlugin() {
    return new TourPlugin();
  }
}
