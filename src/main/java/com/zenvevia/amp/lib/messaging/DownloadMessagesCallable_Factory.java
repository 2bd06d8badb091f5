/*
 * Builds DownloadMessagesCallable for Dagger. get() creates an instance with the no-argument
 * constructor, then sets its host provider and message manager fields through the members
 * injector's static methods. Each get() makes a new callable and asks both providers again.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadMessagesCallable_Factory implements Factory<DownloadMessagesCallable> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<MessageManager> messageManagerProvider;

  public DownloadMessagesCallable_Factory(Provider<HostProvider> hostProvider,
      Provider<MessageManager> messageManagerProvider) {
    this.hostProvider = hostProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  @Override
  public DownloadMessagesCallable get() {
    DownloadMessagesCallable instance = newDownloadMessagesCallable();
    DownloadMessagesCallable_MembersInjector.injectHostProvider(instance, hostProvider.get());
    DownloadMessagesCallable_MembersInjector.injectMessageManager(instance, messageManagerProvider.get());
    return instance;
  }

  public static DownloadMessagesCallable_Factory create(Provider<HostProvider> hostProvider,
      Provider<MessageManager> messageManagerProvider) {
    return new DownloadMessagesCallable_Factory(hostProvider, messageManagerProvider);
  }

  /**
   * Exposes plain construction, so that field injection can run separately on the result.
   */
  public static DownloadMessagesCallable newDownloadMessagesCallable() {
    return new DownloadMessagesCallable();
  }
}
