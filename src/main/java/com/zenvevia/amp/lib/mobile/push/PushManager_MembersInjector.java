/*
 * Sets the hostProvider, tokenHelper and salesForceManager fields of an existing PushManager. This
 * works because those fields are public or package-private and this class is in the same package.
 * injectMembers pulls a value from each provider and assigns it through the static setters, which
 * PushManager_Factory also calls directly.
 */
package com.zenvevia.amp.lib.mobile.push;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushManager_MembersInjector implements MembersInjector<PushManager> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<TokenHelper> tokenHelperProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  public PushManager_MembersInjector(
      Provider<HostProvider> hostProvider,
      Provider<TokenHelper> tokenHelperProvider,
      Provider<SalesForceManager> salesForceManagerProvider) {
    this.hostProvider = hostProvider;
    this.tokenHelperProvider = tokenHelperProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
  }

  public static MembersInjector<PushManager> create(
      Provider<HostProvider> hostProvider,
      Provider<TokenHelper> tokenHelperProvider,
      Provider<SalesForceManager> salesForceManagerProvider) {
    return new PushManager_MembersInjector(
        hostProvider, tokenHelperProvider, salesForceManagerProvider);
  }

  @Override
  public void injectMembers(PushManager instance) {
    // Each call fetches new values from the providers and assigns them in order: host, token
    // helper, manager.
    injectHostProvider(instance, hostProvider.get());
    injectTokenHelper(instance, tokenHelperProvider.get());
    injectSalesForceManager(instance, salesForceManagerProvider.get());
  }

  public static void injectHostProvider(PushManager instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  /**
   * Replacing this field does not move the observer the constructor registered on its own
   * argument. setupPushNotifications starts the fetch on this field, so the manager's own
   * onTokenUpdate is called only when both refer to one TokenHelper.
   */
  public static void injectTokenHelper(PushManager instance, TokenHelper tokenHelper) {
    instance.tokenHelper = tokenHelper;
  }

  public static void injectSalesForceManager(
      PushManager instance, SalesForceManager salesForceManager) {
    instance.salesForceManager = salesForceManager;
  }
}
