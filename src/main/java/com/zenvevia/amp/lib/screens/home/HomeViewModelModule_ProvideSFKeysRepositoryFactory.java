/*
 * Supplies SFKeysRepository through HomeViewModelModule's static provideSFKeysRepository method.
 * The factory keeps only a Provider for the coroutine dispatcher, and each get() call resolves
 * that Provider again. proxyProvideSFKeysRepository builds the repository from a dispatcher the
 * caller already holds.
 */
package com.zenvevia.amp.lib.screens.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeViewModelModule_ProvideSFKeysRepositoryFactory implements Factory<SFKeysRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HomeViewModelModule_ProvideSFKeysRepositoryFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SFKeysRepository get() {
    return proxyProvideSFKeysRepository(ioDispatcherProvider.get());
  }

  public static HomeViewModelModule_ProvideSFKeysRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HomeViewModelModule_ProvideSFKeysRepositoryFactory(ioDispatcherProvider);
  }

  public static SFKeysRepository proxyProvideSFKeysRepository(CoroutineDispatcher ioDispatcher) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so the caller never receives null.
    return Preconditions.checkNotNull(HomeViewModelModule.provideSFKeysRepository(ioDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
