/*
 * Produces the AnalyticsManager by calling AmpModule.analyticsManager, which reads it from the
 * application. A null result fails with a NullPointerException from the precondition check.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AmpModule module;

  public AmpModule_AnalyticsManagerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    // Each call reads the manager from the application again; this class keeps no reference to it.
    return proxyAnalyticsManager(module);
  }

  public static AmpModule_AnalyticsManagerFactory create(AmpModule module) {
    return new AmpModule_AnalyticsManagerFactory(module);
  }

  public static AnalyticsManager proxyAnalyticsManager(AmpModule instance) {
    return Preconditions.checkNotNull(instance.analyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
