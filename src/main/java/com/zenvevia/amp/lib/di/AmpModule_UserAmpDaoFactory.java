/*
 * Produces UserAmpDao objects from a UserAmpDatabase. Each get() first pulls a database from
 * dbProvider, then passes it with the stored AmpModule to userAmpDao(db) through the static proxy.
 * Whether the database is shared between calls depends on the provider given here, not on this
 * class.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the UserAmpDao binding of AmpModule.
 */
public final class AmpModule_UserAmpDaoFactory implements Factory<UserAmpDao> {
  private final AmpModule module;

  private final Provider<UserAmpDatabase> dbProvider;

  public AmpModule_UserAmpDaoFactory(AmpModule module, Provider<UserAmpDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserAmpDao get() {
    // The provider is asked on every call, before the module method runs.
    return proxyUserAmpDao(module, dbProvider.get());
  }

  public static AmpModule_UserAmpDaoFactory create(AmpModule module, Provider<UserAmpDatabase> dbProvider) {
    return new AmpModule_UserAmpDaoFactory(module, dbProvider);
  }

  public static UserAmpDao proxyUserAmpDao(AmpModule instance, UserAmpDatabase db) {
    // A null DAO raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.userAmpDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
