/*
 * Obtains StaticHeaderManager objects from the AmpModule passed at construction. It calls
 * provideStaticHeaderManager() again on every get(), since this class caches nothing.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.menu.StaticHeaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the StaticHeaderManager binding of AmpModule.
 */
public final class AmpModule_ProvideStaticHeaderManagerFactory implements Factory<StaticHeaderManager> {
  private final AmpModule module;

  public AmpModule_ProvideStaticHeaderManagerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public StaticHeaderManager get() {
    return proxyProvideStaticHeaderManager(module);
  }

  public static AmpModule_ProvideStaticHeaderManagerFactory create(AmpModule module) {
    return new AmpModule_ProvideStaticHeaderManagerFactory(module);
  }

  public static StaticHeaderManager proxyProvideStaticHeaderManager(AmpModule instance) {
    // Turns a null result into a NullPointerException with this message, so callers of get() and
    // of this proxy never receive null.
    return Preconditions.checkNotNull(instance.provideStaticHeaderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
