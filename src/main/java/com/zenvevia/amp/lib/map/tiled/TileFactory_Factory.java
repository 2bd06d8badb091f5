/*
 * Dagger factory for TileFactory. get and newTileFactory each build a new instance through the
 * injecting constructor, while create returns one shared factory.
 */
package com.zenvevia.amp.lib.map.tiled;

import dagger.internal.Factory;

public final class TileFactory_Factory implements Factory<TileFactory> {
  private static final TileFactory_Factory INSTANCE = new TileFactory_Factory();

  @Override public TileFactory get() {
    return new TileFactory();
  }

  public static TileFactory_Factory create() {
    return INSTANCE;
  }

  public static TileFactory newTileFactory() {
    return new TileFactory();
  }
}
