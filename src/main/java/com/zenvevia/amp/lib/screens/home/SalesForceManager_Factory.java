/*
 * Constructs SalesForceManager directly through its constructor from five providers, without a
 * module. get() resolves context, dispatcher, repository, message manager and token helper in that
 * order on every call and returns a new manager each time. The static newSalesForceManager does
 * the same with arguments that are already resolved. There is no null check as on the module path,
 * because a constructor cannot return null.
 */
package com.zenvevia.amp.lib.screens.home;

import android.content.Context;

import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SalesForceManager_Factory implements Factory<SalesForceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Resolving this provider inside get() can build a repository too, so each manager may end up
   * with its own repository unless the provider is scoped.
   */
  private final Provider<SFKeysRepository> sfKeysRepositoryProvider;

  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<TokenHelper> tokenHelperProvider;

  public SalesForceManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SFKeysRepository> sfKeysRepositoryProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sfKeysRepositoryProvider = sfKeysRepositoryProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  @Override
  public SalesForceManager get() {
    return new SalesForceManager(contextProvider.get(), dispatcherProvider.get(), sfKeysRepositoryProvider.get(), messageManagerProvider.get(), tokenHelperProvider.get());
  }

  public static SalesForceManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SFKeysRepository> sfKeysRepositoryProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    return new SalesForceManager_Factory(contextProvider, dispatcherProvider, sfKeysRepositoryProvider, messageManagerProvider, tokenHelperProvider);
  }

  /**
   * Takes all five arguments already resolved, so no Provider lookups happen.
   */
  public static SalesForceManager newSalesForceManager(Context context, CoroutineDispatcher dispatcher,
      SFKeysRepository sfKeysRepository, MessageManager messageManager, TokenHelper tokenHelper) {
    return new SalesForceManager(context, dispatcher, sfKeysRepository, messageManager, tokenHelper);
  }
}
