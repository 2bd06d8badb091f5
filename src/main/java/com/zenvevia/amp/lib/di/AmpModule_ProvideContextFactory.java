/*
 * Produces the Context binding by calling AmpModule.provideContext, which returns the module's
 * application. A null application makes the precondition check throw a NullPointerException.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_ProvideContextFactory implements Factory<Context> {
  private final AmpModule module;

  public AmpModule_ProvideContextFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call returns the application the module was built with, so repeated calls give the same
    // object.
    return proxyProvideContext(module);
  }

  public static AmpModule_ProvideContextFactory create(AmpModule module) {
    return new AmpModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(AmpModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
