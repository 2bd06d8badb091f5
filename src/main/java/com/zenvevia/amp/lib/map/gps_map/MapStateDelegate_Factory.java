/*
 * Builds MapStateDelegate instances for Dagger. get() calls the no-argument constructor and then
 * fills the lm and debugPlugin fields through MapStateDelegate_MembersInjector, asking each
 * provider once per call.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapStateDelegate_Factory implements Factory<MapStateDelegate> {
  private final Provider<AmpLocationManager> lmProvider;

  private final Provider<GpsMapDebugPlugin> debugPluginProvider;

  public MapStateDelegate_Factory(
      Provider<AmpLocationManager> lmProvider,
      Provider<GpsMapDebugPlugin> debugPluginProvider) {
    this.lmProvider = lmProvider;
    this.debugPluginProvider = debugPluginProvider;
  }

  @Override
  public MapStateDelegate get() {
    // The instance leaves here with lm and debugPlugin set, but its init still has to be called
    // before loadMap can use arguments, settings or the controller.
    MapStateDelegate instance = new MapStateDelegate();
    MapStateDelegate_MembersInjector.injectLm(instance, lmProvider.get());
    MapStateDelegate_MembersInjector.injectDebugPlugin(instance, debugPluginProvider.get());
    return instance;
  }

  public static MapStateDelegate_Factory create(
      Provider<AmpLocationManager> lmProvider,
      Provider<GpsMapDebugPlugin> debugPluginProvider) {
    return new MapStateDelegate_Factory(lmProvider, debugPluginProvider);
  }

  /**
   * Returns a bare instance with neither injected field set.
   */
  public static MapStateDelegate newMapStateDelegate() {
    return new MapStateDelegate();
  }
}
