/*
 * Supplies SubmitStartupValues from AmpModule. The factory's only state is the module, and get()
 * forwards to the static proxy that calls provideSubmitStartupValues().
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.sync.SubmitStartupValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SubmitStartupValues binding of AmpModule.
 */
public final class AmpModule_ProvideSubmitStartupValuesFactory implements Factory<SubmitStartupValues> {
  private final AmpModule module;

  public AmpModule_ProvideSubmitStartupValuesFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public SubmitStartupValues get() {
    return proxyProvideSubmitStartupValues(module);
  }

  public static AmpModule_ProvideSubmitStartupValuesFactory create(AmpModule module) {
    // Static counterpart of the constructor.
    return new AmpModule_ProvideSubmitStartupValuesFactory(module);
  }

  public static SubmitStartupValues proxyProvideSubmitStartupValues(AmpModule instance) {
    // A null from the module ends in a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(instance.provideSubmitStartupValues(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
