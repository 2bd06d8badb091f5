/*
 * Fills PushListenerService's four injected fields from providers. The constructor, or create,
 * stores one provider per dependency. injectMembers calls each provider's get() once and assigns
 * the result through the static inject methods. Those methods write the protected fields directly,
 * so this class must stay in the service's package. The instance each provider returns is assigned
 * as given, so the scope of each dependency is decided by its provider.
 */
package com.zenvevia.amp.lib.mobile.push;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushListenerService_MembersInjector implements MembersInjector<PushListenerService> {
  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<TokenHelper> tokenHelperProvider;

  public PushListenerService_MembersInjector(Provider<MessageManager> messageManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    this.messageManagerProvider = messageManagerProvider;
    this.navManagerProvider = navManagerProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  public static MembersInjector<PushListenerService> create(
      Provider<MessageManager> messageManagerProvider, Provider<NavigationManager> navManagerProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    return new PushListenerService_MembersInjector(messageManagerProvider, navManagerProvider, salesForceManagerProvider, tokenHelperProvider);
  }

  @Override
  public void injectMembers(PushListenerService instance) {
    injectMessageManager(instance, this.messageManagerProvider.get());
    injectNavManager(instance, this.navManagerProvider.get());
    injectSalesForceManager(instance, this.salesForceManagerProvider.get());
    injectTokenHelper(instance, this.tokenHelperProvider.get());
  }

  /**
   * Each static helper assigns one field without needing a provider, so a single dependency can be
   * set on its own.
   */
  public static void injectMessageManager(PushListenerService instance,
      MessageManager messageManager) {
    instance.messageManager = messageManager;
  }

  public static void injectNavManager(PushListenerService instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  public static void injectSalesForceManager(PushListenerService instance,
      SalesForceManager salesForceManager) {
    instance.salesForceManager = salesForceManager;
  }

  public static void injectTokenHelper(PushListenerService instance, TokenHelper tokenHelper) {
    instance.tokenHelper = tokenHelper;
  }
}
