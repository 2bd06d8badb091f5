/*
 * Supplies MapSettings for dependency injection. create returns one shared factory, and get or
 * newMapSettings builds a fresh MapSettings that still needs init.
 */
package com.zenvevia.amp.lib.map.gps_map;

import dagger.internal.Factory;

public final class MapSettings_Factory implements Factory<MapSettings> {
  private static final MapSettings_Factory INSTANCE = new MapSettings_Factory();

  @Override public MapSettings get() {
    return newMapSettings();
  }

  public static MapSettings_Factory create() {
    return INSTANCE;
  }

  public static MapSettings newMapSettings() {
    return new MapSettings();
  }
}
