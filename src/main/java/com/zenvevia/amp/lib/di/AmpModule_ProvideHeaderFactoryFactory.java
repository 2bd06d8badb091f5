/*
 * Produces HeaderFactory objects, whose type is itself a factory, by calling
 * AmpModule.provideHeaderFactory() on each get(). The module reference is the only state.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.menu.HeaderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the HeaderFactory binding of AmpModule.
 */
public final class AmpModule_ProvideHeaderFactoryFactory implements Factory<HeaderFactory> {
  private final AmpModule module;

  public AmpModule_ProvideHeaderFactoryFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public HeaderFactory get() {
    return proxyProvideHeaderFactory(module);
  }

  public static AmpModule_ProvideHeaderFactoryFactory create(AmpModule module) {
    return new AmpModule_ProvideHeaderFactoryFactory(module);
  }

  public static HeaderFactory proxyProvideHeaderFactory(AmpModule instance) {
    // Guards against a null HeaderFactory by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHeaderFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
