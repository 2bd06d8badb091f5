/*
 * Supplies MapStateDelegate objects by asking the stored ActivityModule. The static proxy does the
 * actual work, so it can also be called without creating a factory.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MapStateDelegate binding of ActivityModule.
 */
public final class ActivityModule_ProvideMapStateDelegateFactory implements Factory<MapStateDelegate> {
  private final ActivityModule module;

  public ActivityModule_ProvideMapStateDelegateFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MapStateDelegate get() {
    return proxyProvideMapStateDelegate(module);
  }

  public static ActivityModule_ProvideMapStateDelegateFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMapStateDelegateFactory(module);
  }

  public static MapStateDelegate proxyProvideMapStateDelegate(ActivityModule instance) {
    // Rejects a null delegate with a NullPointerException rather than returning it to the
    // injection site.
    return Preconditions.checkNotNull(instance.provideMapStateDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
