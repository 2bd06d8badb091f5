/*
 * Builds MarkerCardPlugin instances for Dagger: get() creates a plugin through the no-argument
 * constructor, then fills its navManager field from the stored provider, so the field is set
 * before the instance is handed out.
 */
package com.zenvevia.amp.lib.map.gps_map.locations;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerCardPlugin_Factory implements Factory<MarkerCardPlugin> {
  private final Provider<NavigationManager> navManagerProvider;

  public MarkerCardPlugin_Factory(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public MarkerCardPlugin get() {
    MarkerCardPlugin instance = newMarkerCardPlugin();
    // Injection happens after construction, so the MarkerCardPlugin constructor cannot rely on
    // navManager being set.
    MarkerCardPlugin_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static MarkerCardPlugin_Factory create(Provider<NavigationManager> navManagerProvider) {
    return new MarkerCardPlugin_Factory(navManagerProvider);
  }

  public static MarkerCardPlugin newMarkerCardPlugin() {
    return new MarkerCardPlugin();
  }
}
