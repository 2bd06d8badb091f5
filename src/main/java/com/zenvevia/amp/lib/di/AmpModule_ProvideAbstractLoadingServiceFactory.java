/*
 * Produces the AbstractLoadingService by calling provideAbstractLoadingService, which goes through
 * getLoadingService. A null result fails the precondition check.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.sync.AbstractLoadingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_ProvideAbstractLoadingServiceFactory implements Factory<AbstractLoadingService> {
  private final AmpModule module;

  public AmpModule_ProvideAbstractLoadingServiceFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public AbstractLoadingService get() {
    // Nothing is stored here, so every call reaches getLoadingService, which builds a new
    // LoadingService unless a subclass overrides it.
    return proxyProvideAbstractLoadingService(module);
  }

  public static AmpModule_ProvideAbstractLoadingServiceFactory create(AmpModule module) {
    return new AmpModule_ProvideAbstractLoadingServiceFactory(module);
  }

  /**
   * Static form for callers holding only the module, with the same null check.
   */
  public static AbstractLoadingService proxyProvideAbstractLoadingService(AmpModule instance) {
    return Preconditions.checkNotNull(instance.provideAbstractLoadingService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
