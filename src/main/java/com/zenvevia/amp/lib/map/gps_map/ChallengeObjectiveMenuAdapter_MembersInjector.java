/*
 * Dagger members injector that fills ChallengeObjectiveMenuAdapter's navManager field, fetching
 * one NavigationManager from the provider for each injectMembers call.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeObjectiveMenuAdapter_MembersInjector implements MembersInjector<ChallengeObjectiveMenuAdapter> {
  private final Provider<NavigationManager> navManagerProvider;

  public ChallengeObjectiveMenuAdapter_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<ChallengeObjectiveMenuAdapter> create(Provider<NavigationManager> navManagerProvider) {
    return new ChallengeObjectiveMenuAdapter_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(ChallengeObjectiveMenuAdapter instance) {
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so navManager must stay non-private.
   */
  public static void injectNavManager(ChallengeObjectiveMenuAdapter instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
