/*
 * Supplies MessageManager objects to Dagger: get() builds a new MessageManager, then fills its
 * navManager field from the provider through MessageManager_MembersInjector, so each call returns
 * a fresh, injected object.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageManager_Factory implements Factory<MessageManager> {
  private final Provider<NavigationManager> navManagerProvider;

  public MessageManager_Factory(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public MessageManager get() {
    MessageManager instance = new MessageManager();
    MessageManager_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static MessageManager_Factory create(Provider<NavigationManager> navManagerProvider) {
    return new MessageManager_Factory(navManagerProvider);
  }

  /**
   * Proxies {@link MessageManager#MessageManager()}.
   */
  public static MessageManager newMessageManager() {
    // Unlike get(), this leaves navManager unset, so the caller must inject it before the manager
    // is used.
    return new MessageManager();
  }
}
