/*
 * Dagger members injector that assigns navManager on a NotificationActivity2 from a provider.
 * NotificationActivity2.onCreate triggers it through its activity component before it reads
 * navManager.
 */
package com.zenvevia.amp.lib.beacon;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity2_MembersInjector
    implements MembersInjector<NotificationActivity2> {
  private final Provider<NavigationManager> navManagerProvider;

  public NotificationActivity2_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<NotificationActivity2> create(
      Provider<NavigationManager> navManagerProvider) {
    return new NotificationActivity2_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActivity2 instance) {
    // The provider is asked once per injection, so each activity instance gets whatever the
    // binding's scope yields.
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(NotificationActivity2 instance, NavigationManager navManager) {
    // Assigns the package-private field directly, which works only because this class is in the
    // same package.
    instance.navManager = navManager;
  }
}
