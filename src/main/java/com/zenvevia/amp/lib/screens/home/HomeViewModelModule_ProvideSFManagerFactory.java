/*
 * Builds a SalesForceManager by passing five dependencies to provideSFManager on a
 * HomeViewModelModule instance. The constructor only stores the providers, and nothing is resolved
 * until get() runs. get() then fetches every dependency in the order provideSFManager lists its
 * parameters and hands them to the static proxy. Because get() resolves each provider on every
 * call, whether callers share one manager depends on how the module method and the providers are
 * scoped.
 */
package com.zenvevia.amp.lib.screens.home;

import android.content.Context;

import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeViewModelModule_ProvideSFManagerFactory implements Factory<SalesForceManager> {
  /**
   * Kept as an instance, unlike the static repository provider, because provideSFManager is an
   * instance method of the module.
   */
  private final HomeViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This Provider is an input here, so resolving it in get() can build a repository before the
   * manager is created.
   */
  private final Provider<SFKeysRepository> sfKeysRepositoryProvider;

  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<TokenHelper> tokenHelperProvider;

  public HomeViewModelModule_ProvideSFManagerFactory(HomeViewModelModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SFKeysRepository> sfKeysRepositoryProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sfKeysRepositoryProvider = sfKeysRepositoryProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  @Override
  public SalesForceManager get() {
    return proxyProvideSFManager(module, contextProvider.get(), ioDispatcherProvider.get(), sfKeysRepositoryProvider.get(), messageManagerProvider.get(), tokenHelperProvider.get());
  }

  public static HomeViewModelModule_ProvideSFManagerFactory create(HomeViewModelModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SFKeysRepository> sfKeysRepositoryProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    return new HomeViewModelModule_ProvideSFManagerFactory(module, contextProvider, ioDispatcherProvider, sfKeysRepositoryProvider, messageManagerProvider, tokenHelperProvider);
  }

  public static SalesForceManager proxyProvideSFManager(HomeViewModelModule instance,
      Context context, CoroutineDispatcher ioDispatcher, SFKeysRepository sfKeysRepository,
      MessageManager messageManager, TokenHelper tokenHelper) {
    // A null result from the module turns into a NullPointerException here and is not passed on to
    // the manager's consumers.
    return Preconditions.checkNotNull(instance.provideSFManager(context, ioDispatcher, sfKeysRepository, messageManager, tokenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
