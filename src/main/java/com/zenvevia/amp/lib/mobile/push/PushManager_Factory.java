/*
 * Builds PushManager instances in Dagger style. get creates the manager with a context and a token
 * helper, then sets its hostProvider, tokenHelper and salesForceManager fields through the static
 * methods of PushManager_MembersInjector. The constructor has already injected these fields
 * through the application component, so the values set here replace those.
 */
package com.zenvevia.amp.lib.mobile.push;

import android.content.Context;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenHelper> tokenHelperProvider;

  private final Provider<HostProvider> hostProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  public PushManager_Factory(
      Provider<Context> contextProvider,
      Provider<TokenHelper> tokenHelperProvider,
      Provider<HostProvider> hostProvider,
      Provider<SalesForceManager> salesForceManagerProvider) {
    this.contextProvider = contextProvider;
    this.tokenHelperProvider = tokenHelperProvider;
    this.hostProvider = hostProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
  }

  @Override
  public PushManager get() {
    // tokenHelperProvider.get() is called twice, once for the constructor and once for the field;
    // whether both calls return one instance depends on the provider.
    PushManager instance = newPushManager(contextProvider.get(), tokenHelperProvider.get());
    PushManager_MembersInjector.injectHostProvider(instance, hostProvider.get());
    PushManager_MembersInjector.injectTokenHelper(instance, tokenHelperProvider.get());
    PushManager_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is fetched until get is called.
   */
  public static PushManager_Factory create(
      Provider<Context> contextProvider,
      Provider<TokenHelper> tokenHelperProvider,
      Provider<HostProvider> hostProvider,
      Provider<SalesForceManager> salesForceManagerProvider) {
    return new PushManager_Factory(
        contextProvider, tokenHelperProvider, hostProvider, salesForceManagerProvider);
  }

  /**
   * A manager built here skips the field assignments done in get, and it still gets its fields
   * from the component inside the constructor.
   */
  public static PushManager newPushManager(Context context, TokenHelper tokenHelper) {
    return new PushManager(context, tokenHelper);
  }
}
