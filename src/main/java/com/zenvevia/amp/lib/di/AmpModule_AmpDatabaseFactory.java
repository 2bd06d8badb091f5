/*
 * Produces AmpDatabase values by taking a Context from its provider and passing it to
 * AmpModule.ampDatabase. A null result is rejected with a NullPointerException via
 * Preconditions.checkNotNull.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import com.zenvevia.amp.lib.persistance.amp.AmpDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmpModule_AmpDatabaseFactory implements Factory<AmpDatabase> {
  private final AmpModule module;

  private final Provider<Context> contextProvider;

  public AmpModule_AmpDatabaseFactory(AmpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AmpDatabase get() {
    // Nothing is cached here, so each call runs ampDatabase again, and a Room database is built
    // again with it.
    return proxyAmpDatabase(module, contextProvider.get());
  }

  public static AmpModule_AmpDatabaseFactory create(AmpModule module,
      Provider<Context> contextProvider) {
    return new AmpModule_AmpDatabaseFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold the module and a Context.
   */
  public static AmpDatabase proxyAmpDatabase(AmpModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.ampDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
