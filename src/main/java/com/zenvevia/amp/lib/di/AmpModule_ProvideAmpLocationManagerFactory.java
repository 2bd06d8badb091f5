/*
 * Produces the AmpLocationManager by calling provideAmpLocationManager, which goes through
 * getAmpLocationManager. A null result is rejected with a NullPointerException.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_ProvideAmpLocationManagerFactory implements Factory<AmpLocationManager> {
  private final AmpModule module;

  public AmpModule_ProvideAmpLocationManagerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public AmpLocationManager get() {
    // Keeps no instance, so each call asks the module again, and by default a new
    // GoogleLocationManager is built each time.
    return proxyProvideAmpLocationManager(module);
  }

  public static AmpModule_ProvideAmpLocationManagerFactory create(AmpModule module) {
    return new AmpModule_ProvideAmpLocationManagerFactory(module);
  }

  /**
   * Static form taking only the module, with the same null check.
   */
  public static AmpLocationManager proxyProvideAmpLocationManager(AmpModule instance) {
    return Preconditions.checkNotNull(instance.provideAmpLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
