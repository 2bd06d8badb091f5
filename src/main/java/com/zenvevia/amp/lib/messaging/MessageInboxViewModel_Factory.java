/*
 * Makes MessageInboxViewModel for Dagger through constructor injection. get() reads the manager
 * from its provider, passes it to the view model's constructor and returns a new view model on
 * each call.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.screens.home.SalesForceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageInboxViewModel_Factory implements Factory<MessageInboxViewModel> {
  private final Provider<SalesForceManager> salesForceManagerProvider;

  public MessageInboxViewModel_Factory(Provider<SalesForceManager> salesForceManagerProvider) {
    this.salesForceManagerProvider = salesForceManagerProvider;
  }

  @Override
  public MessageInboxViewModel get() {
    return newMessageInboxViewModel(salesForceManagerProvider.get());
  }

  public static MessageInboxViewModel_Factory create(
      Provider<SalesForceManager> salesForceManagerProvider) {
    return new MessageInboxViewModel_Factory(salesForceManagerProvider);
  }

  /**
   * Static construction used by get(), which can also be called without a provider.
   */
  public static MessageInboxViewModel newMessageInboxViewModel(
      SalesForceManager salesForceManager) {
    return new MessageInboxViewModel(salesForceManager);
  }
}
