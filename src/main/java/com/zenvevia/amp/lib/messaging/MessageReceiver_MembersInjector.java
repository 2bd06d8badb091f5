/*
 * Fills a MessageReceiver's hostProvider and messageManager fields, which its registration and
 * notification code rely on. injectMembers takes a new value from each provider on every call, the
 * host first and then the message manager. The static setters assign a given value directly, which
 * requires both fields to be visible within the package.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReceiver_MembersInjector implements MembersInjector<MessageReceiver> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<MessageManager> messageManagerProvider;

  public MessageReceiver_MembersInjector(
      Provider<HostProvider> hostProvider,
      Provider<MessageManager> messageManagerProvider) {
    this.hostProvider = hostProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<MessageReceiver> create(
      Provider<HostProvider> hostProvider,
      Provider<MessageManager> messageManagerProvider) {
    return new MessageReceiver_MembersInjector(
        hostProvider, messageManagerProvider);
  }

  @Override
  public void injectMembers(MessageReceiver instance) {
    injectHostProvider(instance, hostProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
  }


  public static void injectHostProvider(MessageReceiver instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectMessageManager(MessageReceiver instance, MessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
