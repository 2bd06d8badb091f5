/*
 * Hands out ChallengesDirectionsPlugin objects by delegating to the ActivityModule the factory was
 * built with. The factory keeps no state beyond that module, so every get() call reaches
 * provideChallengesDirectionsPlugin() again.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ChallengesDirectionsPlugin binding of ActivityModule.
 */
public final class ActivityModule_ProvideChallengesDirectionsPluginFactory implements Factory<ChallengesDirectionsPlugin> {
  /**
   * The module whose provide method supplies each instance. It is set once in the constructor and
   * never replaced.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideChallengesDirectionsPluginFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChallengesDirectionsPlugin get() {
    return proxyProvideChallengesDirectionsPlugin(module);
  }

  public static ActivityModule_ProvideChallengesDirectionsPluginFactory create(ActivityModule module) {
    return new ActivityModule_ProvideChallengesDirectionsPluginFactory(module);
  }

  public static ChallengesDirectionsPlugin proxyProvideChallengesDirectionsPlugin(ActivityModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideChallengesDirectionsPlugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
