/*
 * Provides MapController objects from the ActivityModule passed in. The module is fixed for the
 * factory's lifetime, and every get() delegates to provideMapController() without caching.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.map.gps_map.controller.MapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MapController binding of ActivityModule.
 */
public final class ActivityModule_ProvideMapControllerFactory implements Factory<MapController> {
  private final ActivityModule module;

  public ActivityModule_ProvideMapControllerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MapController get() {
    return proxyProvideMapController(module);
  }

  public static ActivityModule_ProvideMapControllerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMapControllerFactory(module);
  }

  public static MapController proxyProvideMapController(ActivityModule instance) {
    // Fails fast with a NullPointerException if the module returns null, so this path never
    // injects a null MapController.
    return Preconditions.checkNotNull(instance.provideMapController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
