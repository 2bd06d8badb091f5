/*
 * Fetches a HostProvider from the stored AmpModule on every get(). Nothing is cached, so whether
 * callers share one instance is up to the module.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the HostProvider binding of AmpModule.
 */
public final class AmpModule_ProvideHostProviderFactory implements Factory<HostProvider> {
  private final AmpModule module;

  public AmpModule_ProvideHostProviderFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public HostProvider get() {
    return proxyProvideHostProvider(module);
  }

  /**
   * Same result as the constructor, offered as a static method.
   */
  public static AmpModule_ProvideHostProviderFactory create(AmpModule module) {
    return new AmpModule_ProvideHostProviderFactory(module);
  }

  public static HostProvider proxyProvideHostProvider(AmpModule instance) {
    // A null provider stops here with a NullPointerException instead of reaching its consumers.
    return Preconditions.checkNotNull(instance.provideHostProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
