/*
 * Supplies ChallengesDirectionsPlugin instances through Dagger's Factory interface. create returns
 * one shared factory, and both get and newChallengesDirectionsPlugin build a fresh plugin that
 * still needs init.
 */
package com.zenvevia.amp.lib.map.gps_map.directions;

import dagger.internal.Factory;

/**
 * A factory for {@link ChallengesDirectionsPlugin} instances.
 */
public final class ChallengesDirectionsPlugin_Factory implements Factory<ChallengesDirectionsPlugin> {
  private static final ChallengesDirectionsPlugin_Factory INSTANCE = new ChallengesDirectionsPlugin_Factory();

  @Override
  public ChallengesDirectionsPlugin get() {
    return new ChallengesDirectionsPlugin();
  }

  public static ChallengesDirectionsPlugin_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link ChallengesDirectionsPlugin#ChallengesDirectionsPlugin()}. */
  public static ChallengesDirectionsPlugin newChallengesDirectionsPlugin() {
    return new ChallengesDirectionsPlugin();
  }
}
