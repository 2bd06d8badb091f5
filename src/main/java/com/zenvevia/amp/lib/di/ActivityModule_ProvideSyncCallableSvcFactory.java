/*
 * Obtains a SyncCallableService from ActivityModule.provideSyncCallableSvc().
 * AmpModule_ProvideSyncCallableServiceFactory yields the same type from AmpModule, so the two must
 * not be confused when wiring.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.SyncCallableService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SyncCallableService binding of ActivityModule.
 */
public final class ActivityModule_ProvideSyncCallableSvcFactory implements Factory<SyncCallableService> {
  private final ActivityModule module;

  public ActivityModule_ProvideSyncCallableSvcFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SyncCallableService get() {
    return proxyProvideSyncCallableSvc(module);
  }

  public static ActivityModule_ProvideSyncCallableSvcFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSyncCallableSvcFactory(module);
  }

  public static SyncCallableService proxyProvideSyncCallableSvc(ActivityModule instance) {
    // A null service is turned into a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSyncCallableSvc(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
