/*
 * Produces the AnalyticsHolder by calling provideAnalyticsHolder, which goes through
 * getAnalyticsHolder. A null result is rejected by the precondition check.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.base.AnalyticsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_ProvideAnalyticsHolderFactory implements Factory<AnalyticsHolder> {
  private final AmpModule module;

  public AmpModule_ProvideAnalyticsHolderFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsHolder get() {
    // Keeps nothing between calls, so each call runs getAnalyticsHolder, which by default creates
    // a new AnalyticsHolder.
    return proxyProvideAnalyticsHolder(module);
  }

  public static AmpModule_ProvideAnalyticsHolderFactory create(AmpModule module) {
    return new AmpModule_ProvideAnalyticsHolderFactory(module);
  }

  /**
   * Static form taking only the module, with the same null check.
   */
  public static AnalyticsHolder proxyProvideAnalyticsHolder(AmpModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
