/*
 * Lets the dependency graph obtain a DirectionsPlugin from ActivityModule. The only state is the
 * module reference, and each get() call runs provideDirectionsPlugin() anew rather than reusing an
 * earlier result.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the DirectionsPlugin binding of ActivityModule.
 */
public final class ActivityModule_ProvideDirectionsPluginFactory implements Factory<DirectionsPlugin> {
  private final ActivityModule module;

  public ActivityModule_ProvideDirectionsPluginFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DirectionsPlugin get() {
    return proxyProvideDirectionsPlugin(module);
  }

  /**
   * Same result as the constructor, offered as a static entry point for code that wires factories
   * together.
   */
  public static ActivityModule_ProvideDirectionsPluginFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDirectionsPluginFactory(module);
  }

  public static DirectionsPlugin proxyProvideDirectionsPlugin(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideDirectionsPlugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
