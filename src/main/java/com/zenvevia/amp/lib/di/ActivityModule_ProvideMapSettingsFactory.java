/*
 * Obtains MapSettings from the ActivityModule given at construction each time get() is called. No
 * value is kept between calls, only the module reference.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.map.gps_map.MapSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MapSettings binding of ActivityModule.
 */
public final class ActivityModule_ProvideMapSettingsFactory implements Factory<MapSettings> {
  private final ActivityModule module;

  public ActivityModule_ProvideMapSettingsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MapSettings get() {
    return proxyProvideMapSettings(module);
  }

  public static ActivityModule_ProvideMapSettingsFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMapSettingsFactory(module);
  }

  public static MapSettings proxyProvideMapSettings(ActivityModule instance) {
    // The returned settings are never null: a null from provideMapSettings() is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMapSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
