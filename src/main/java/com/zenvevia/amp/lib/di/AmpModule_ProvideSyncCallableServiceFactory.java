/*
 * Obtains a SyncCallableService from AmpModule.provideSyncCallableService().
 * ActivityModule_ProvideSyncCallableSvcFactory produces the same type from ActivityModule, so the
 * two paths must be told apart when wiring.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.SyncCallableService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SyncCallableService binding of AmpModule.
 */
public final class AmpModule_ProvideSyncCallableServiceFactory implements Factory<SyncCallableService> {
  private final AmpModule module;

  public AmpModule_ProvideSyncCallableServiceFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public SyncCallableService get() {
    return proxyProvideSyncCallableService(module);
  }

  public static AmpModule_ProvideSyncCallableServiceFactory create(AmpModule module) {
    return new AmpModule_ProvideSyncCallableServiceFactory(module);
  }

  public static SyncCallableService proxyProvideSyncCallableService(AmpModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSyncCallableService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
