/*
 * Turns ActivityModule.provideMapLifecycleHelper() into a Factory. get() forwards the stored
 * module to the static proxy, which calls the provide method and checks its result.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MapLifecycleHelper binding of ActivityModule.
 */
public final class ActivityModule_ProvideMapLifecycleHelperFactory implements Factory<MapLifecycleHelper> {
  private final ActivityModule module;

  public ActivityModule_ProvideMapLifecycleHelperFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MapLifecycleHelper get() {
    return proxyProvideMapLifecycleHelper(module);
  }

  /**
   * Equivalent to the constructor and returns a new factory on each call, so two factories made
   * from one module still share that module.
   */
  public static ActivityModule_ProvideMapLifecycleHelperFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMapLifecycleHelperFactory(module);
  }

  public static MapLifecycleHelper proxyProvideMapLifecycleHelper(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideMapLifecycleHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
