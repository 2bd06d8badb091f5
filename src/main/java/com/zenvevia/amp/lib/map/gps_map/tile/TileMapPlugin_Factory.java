/*
 * Dagger factory for TileMapPlugin: get and newTileMapPlugin each build a new plugin, while create
 * always returns the one shared factory.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

import dagger.internal.Factory;

public final class TileMapPlugin_Factory implements Factory<TileMapPlugin> {
  private static final TileMapPlugin_Factory INSTANCE = new TileMapPlugin_Factory();

  @Override
  public TileMapPlugin get() {
    return new TileMapPlugin();
  }

  public static TileMapPlugin_Factory create() {
    return INSTANCE;
  }

  public static TileMapPlugin newTileMapPlugin() {
    return new TileMapPlugin();
  }
}
