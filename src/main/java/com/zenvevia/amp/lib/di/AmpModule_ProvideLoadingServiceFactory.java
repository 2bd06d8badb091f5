/*
 * Provides LoadingService objects from AmpModule, calling provideLoadingService() once per get()
 * and keeping no result between calls.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.sync.LoadingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LoadingService binding of AmpModule.
 */
public final class AmpModule_ProvideLoadingServiceFactory implements Factory<LoadingService> {
  private final AmpModule module;

  public AmpModule_ProvideLoadingServiceFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public LoadingService get() {
    return proxyProvideLoadingService(module);
  }

  public static AmpModule_ProvideLoadingServiceFactory create(AmpModule module) {
    return new AmpModule_ProvideLoadingServiceFactory(module);
  }

  public static LoadingService proxyProvideLoadingService(AmpModule instance) {
    // The check rejects a null LoadingService with a NullPointerException carrying the message
    // below, so injection sites never receive null from here.
    return Preconditions.checkNotNull(instance.provideLoadingService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
