/*
 * Injects a NavigationManager into an existing MarkerCardPlugin: injectMembers takes one value
 * from the stored provider and passes it to the static injectNavManager, which the factory also
 * calls directly after building a plugin.
 */
package com.zenvevia.amp.lib.map.gps_map.locations;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkerCardPlugin_MembersInjector implements MembersInjector<MarkerCardPlugin> {
  private final Provider<NavigationManager> navManagerProvider;

  public MarkerCardPlugin_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<MarkerCardPlugin> create(Provider<NavigationManager> navManagerProvider) {
    return new MarkerCardPlugin_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(MarkerCardPlugin instance) {
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(MarkerCardPlugin instance, NavigationManager navManager) {
    // A plain field write, so navManager must be visible within this package rather than private.
    instance.navManager = navManager;
  }
}
