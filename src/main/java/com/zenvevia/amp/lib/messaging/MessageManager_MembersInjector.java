/*
 * Sets the navManager field of an existing MessageManager in one of two ways: injectMembers takes
 * a new value from the provider on each call, while the static injectNavManager assigns a value
 * the caller already holds, which is how MessageManager_Factory uses it.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageManager_MembersInjector implements MembersInjector<MessageManager> {
  private final Provider<NavigationManager> navManagerProvider;

  public MessageManager_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<MessageManager> create(
      Provider<NavigationManager> navManagerProvider) {
    return new MessageManager_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(MessageManager instance) {
    injectNavManager(instance, navManagerProvider.get());
  }


  public static void injectNavManager(MessageManager instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
