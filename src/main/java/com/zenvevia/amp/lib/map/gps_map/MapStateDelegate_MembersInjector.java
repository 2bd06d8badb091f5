/*
 * Fills the two @Inject fields of an existing MapStateDelegate, lm and debugPlugin, from
 * providers. MapStateDelegate_Factory reuses the static setters right after constructing an
 * instance, and injectMembers serves instances built some other way.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapStateDelegate_MembersInjector implements MembersInjector<MapStateDelegate> {
  private final Provider<AmpLocationManager> lmProvider;

  private final Provider<GpsMapDebugPlugin> debugPluginProvider;

  public MapStateDelegate_MembersInjector(
      Provider<AmpLocationManager> lmProvider,
      Provider<GpsMapDebugPlugin> debugPluginProvider) {
    this.lmProvider = lmProvider;
    this.debugPluginProvider = debugPluginProvider;
  }

  public static MembersInjector<MapStateDelegate> create(
      Provider<AmpLocationManager> lmProvider,
      Provider<GpsMapDebugPlugin> debugPluginProvider) {
    return new MapStateDelegate_MembersInjector(lmProvider, debugPluginProvider);
  }

  /**
   * Each call takes one value from each provider and overwrites whatever the instance already
   * held.
   */
  @Override
  public void injectMembers(MapStateDelegate instance) {
    injectLm(instance, lmProvider.get());
    injectDebugPlugin(instance, debugPluginProvider.get());
  }

  /**
   * Assigns the field directly. That works only because lm has package access and this class sits
   * in the same package.
   */
  public static void injectLm(MapStateDelegate instance, AmpLocationManager lm) {
    instance.lm = lm;
  }

  public static void injectDebugPlugin(MapStateDelegate instance, GpsMapDebugPlugin debugPlugin) {
    instance.debugPlugin = debugPlugin;
  }
}
