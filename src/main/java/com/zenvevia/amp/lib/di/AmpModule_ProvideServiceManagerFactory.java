/*
 * Supplies ServiceManager objects by delegating to the AmpModule stored at construction. No result
 * is remembered, so each get() reaches provideServiceManager() again.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ServiceManager binding of AmpModule.
 */
public final class AmpModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  private final AmpModule module;

  public AmpModule_ProvideServiceManagerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public ServiceManager get() {
    return proxyProvideServiceManager(module);
  }

  public static AmpModule_ProvideServiceManagerFactory create(AmpModule module) {
    return new AmpModule_ProvideServiceManagerFactory(module);
  }

  public static ServiceManager proxyProvideServiceManager(AmpModule instance) {
    // Null results are refused with a NullPointerException and this message rather than handed
    // back.
    return Preconditions.checkNotNull(instance.provideServiceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
