/*
 * Creates ChallengeTileMapPlugin instances for injection: create returns one shared factory, each
 * get builds a new plugin, and newChallengeTileMapPlugin does the same without a factory.
 */
package com.zenvevia.amp.lib.challenge;

import dagger.internal.Factory;

public final class ChallengeTileMapPlugin_Factory implements Factory<ChallengeTileMapPlugin> {
  private static final ChallengeTileMapPlugin_Factory INSTANCE = new ChallengeTileMapPlugin_Factory();

  @Override
  public ChallengeTileMapPlugin get() {
    return new ChallengeTileMapPlugin();
  }

  public static ChallengeTileMapPlugin_Factory create() {
    return INSTANCE;
  }

  public static ChallengeTileMapPlugin newChallengeTileMapPlugin() {
    return new ChallengeTileMapPlugin();
  }
}
