/*
 * Sets the navManager field of an AmpMapView, calling the NavigationManager provider once on each
 * injectMembers call; injectNavManager writes the field directly, so the field must be visible
 * from this package.
 */
package com.zenvevia.amp.lib.map;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmpMapView_MembersInjector implements MembersInjector<AmpMapView> {
  private final Provider<NavigationManager> navManagerProvider;

  public AmpMapView_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<AmpMapView> create(Provider<NavigationManager> navManagerProvider) {
    return new AmpMapView_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(AmpMapView instance) {
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(AmpMapView instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
