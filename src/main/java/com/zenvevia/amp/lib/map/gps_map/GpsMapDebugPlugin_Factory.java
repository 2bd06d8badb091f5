/*
 * Creates GpsMapDebugPlugin instances for Dagger: create returns one shared factory, while get and
 * newGpsMapDebugPlugin each return a new plugin on every call.
 */
package com.zenvevia.amp.lib.map.gps_map;

import dagger.internal.Factory;

public final class GpsMapDebugPlugin_Factory implements Factory<GpsMapDebugPlugin> {
  private static final GpsMapDebugPlugin_Factory INSTANCE = new GpsMapDebugPlugin_Factory();

  @Override
  public GpsMapDebugPlugin get() {
    return new GpsMapDebugPlugin();
  }

  public static GpsMapDebugPlugin_Factory create() {
    return INSTANCE;
  }

  public static GpsMapDebugPlugin newGpsMapDebugPlugin() {
    return new GpsMapDebugPlugin();
  }
}
