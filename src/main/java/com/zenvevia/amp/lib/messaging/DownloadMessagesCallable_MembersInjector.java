/*
 * Fills the hostProvider and messageManager fields of an existing DownloadMessagesCallable for
 * Dagger. injectMembers pulls one value from each provider and assigns it. The factory calls the
 * same static inject methods, so both paths set the fields the same way.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadMessagesCallable_MembersInjector implements MembersInjector<DownloadMessagesCallable> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<MessageManager> messageManagerProvider;

  public DownloadMessagesCallable_MembersInjector(Provider<HostProvider> hostProvider,
      Provider<MessageManager> messageManagerProvider) {
    this.hostProvider = hostProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<DownloadMessagesCallable> create(Provider<HostProvider> hostProvider,
      Provider<MessageManager> messageManagerProvider) {
    return new DownloadMessagesCallable_MembersInjector(hostProvider, messageManagerProvider);
  }

  @Override
  public void injectMembers(DownloadMessagesCallable instance) {
    injectHostProvider(instance, hostProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible within this package; a null value
   * is stored as given.
   */
  public static void injectHostProvider(DownloadMessagesCallable instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectMessageManager(DownloadMessagesCallable instance, MessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
