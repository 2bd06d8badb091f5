/*
 * Implements Dagger's MembersInjector for NotificationActivity. injectMembers takes a
 * MessageManager from the provider stored at construction and writes it into the activity's field
 * through the static injectMessageManager. The provider is asked again on each injection, so it
 * may return a new instance unless its binding is scoped.
 */
package com.zenvevia.amp.lib.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotation")
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<MessageManager> messageManagerProvider;

  public NotificationActivity_MembersInjector(Provider<MessageManager> messageManagerProvider) {
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<MessageManager> messageManagerProvider) {
    return new NotificationActivity_MembersInjector(messageManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    injectMessageManager(instance, messageManagerProvider.get());
  }

  public static void injectMessageManager(
      NotificationActivity instance,
      MessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
