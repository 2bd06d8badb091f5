/*
 * Builds SFKeysRepository directly through its constructor, which takes only a coroutine
 * dispatcher. It exists beside the module's provideSFKeysRepository factory, so the repository can
 * be supplied either way. Each get() resolves the dispatcher again and returns a new repository.
 */
package com.zenvevia.amp.lib.screens.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SFKeysRepository_Factory implements Factory<SFKeysRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SFKeysRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SFKeysRepository get() {
    return new SFKeysRepository(dispatcherProvider.get());
  }

  public static SFKeysRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SFKeysRepository_Factory(dispatcherProvider);
  }

  public static SFKeysRepository newSFKeysRepository(CoroutineDispatcher dispatcher) {
    return new SFKeysRepository(dispatcher);
  }
}
