/*
 * Dagger factory for ChallengesTourPlugin. create returns one shared factory instance, and each
 * get call builds a new plugin through the no-argument constructor. newChallengesTourPlugin builds
 * one the same way without the factory.
 */
package com.zenvevia.amp.lib.map.gps_map.tour;

import dagger.internal.Factory;

public final class ChallengesTourPlugin_Factory implements Factory<ChallengesTourPlugin> {
  private static final ChallengesTourPlugin_Factory INSTANCE = new ChallengesTourPlugin_Factory();

  @Override
  public ChallengesTourPlugin get() {
    return new ChallengesTourPlugin();
  }

  public static ChallengesTourPlugin_Factory create() {
    return INSTANCE;
  }

  public static ChallengesTourPlugin newChallengesTourPlugin() {
    return new ChallengesTourPlugin();
  }
}
