/*
 * Produces AmpDao values by taking an AmpDatabase from its provider and passing it to
 * AmpModule.ampDao. A null result is turned into a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.amp.AmpDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmpModule_AmpDaoFactory implements Factory<AmpDao> {
  private final AmpModule module;

  private final Provider<AmpDatabase> ampDatabaseProvider;

  public AmpModule_AmpDaoFactory(AmpModule module,
      Provider<AmpDatabase> ampDatabaseProvider) {
    this.module = module;
    this.ampDatabaseProvider = ampDatabaseProvider;
  }

  @Override
  public AmpDao get() {
    // Keeps no cache of its own, so each get() queries the database provider and calls ampDao
    // again.
    return proxyAmpDao(module, ampDatabaseProvider.get());
  }

  public static AmpModule_AmpDaoFactory create(AmpModule module,
      Provider<AmpDatabase> ampDatabaseProvider) {
    return new AmpModule_AmpDaoFactory(module, ampDatabaseProvider);
  }

  /**
   * Static form that needs no factory instance; the caller supplies the module and the database
   * directly.
   */
  public static AmpDao proxyAmpDao(AmpModule instance, AmpDatabase db) {
    return Preconditions.checkNotNull(instance.ampDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
