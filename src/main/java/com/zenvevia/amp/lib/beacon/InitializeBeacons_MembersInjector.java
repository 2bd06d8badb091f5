/*
 * Dagger members injector that sets navManager on an InitializeBeacons from a provider. create and
 * the constructor only store the provider; injectMembers performs the assignment.
 */
package com.zenvevia.amp.lib.beacon;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitializeBeacons_MembersInjector implements MembersInjector<InitializeBeacons> {
  private final Provider<NavigationManager> navManagerProvider;

  public InitializeBeacons_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<InitializeBeacons> create(
      Provider<NavigationManager> navManagerProvider) {
    return new InitializeBeacons_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(InitializeBeacons instance) {
    // The provider is asked on every injection, so the binding's scope decides whether instances
    // share one NavigationManager.
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(InitializeBeacons instance, NavigationManager navManager) {
    // Direct field write, allowed because the field is protected and both classes are in the same
    // package.
    instance.navManager = navManager;
  }
}
