/*
 * Hands out the ServiceToTableMap from AmpModule.provideServiceToTableMap(). The factory holds
 * only the module and calls that method again on every get().
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.ServiceToTableMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ServiceToTableMap binding of AmpModule.
 */
public final class AmpModule_ProvideServiceToTableMapFactory implements Factory<ServiceToTableMap> {
  private final AmpModule module;

  public AmpModule_ProvideServiceToTableMapFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public ServiceToTableMap get() {
    return proxyProvideServiceToTableMap(module);
  }

  public static AmpModule_ProvideServiceToTableMapFactory create(AmpModule module) {
    return new AmpModule_ProvideServiceToTableMapFactory(module);
  }

  public static ServiceToTableMap proxyProvideServiceToTableMap(AmpModule instance) {
    // If the module returns null, this throws a NullPointerException with the message below, so a
    // missing map shows up at injection time rather than later.
    return Preconditions.checkNotNull(instance.provideServiceToTableMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
