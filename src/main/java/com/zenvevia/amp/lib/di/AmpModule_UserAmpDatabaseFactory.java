/*
 * Builds or fetches a UserAmpDatabase on each get() by reading a Context from appContextProvider
 * and handing it, with the stored AmpModule, to userAmpDatabase(appContext). This class keeps
 * nothing itself, so any reuse of one database across calls must come from the module or the
 * provider.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import com.zenvevia.amp.lib.persistance.user.UserAmpDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the UserAmpDatabase binding of AmpModule.
 */
public final class AmpModule_UserAmpDatabaseFactory implements Factory<UserAmpDatabase> {
  private final AmpModule module;

  private final Provider<Context> appContextProvider;

  public AmpModule_UserAmpDatabaseFactory(AmpModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserAmpDatabase get() {
    // The context is fetched anew on every call, so the provider decides which Context the module
    // receives.
    return proxyUserAmpDatabase(module, appContextProvider.get());
  }

  public static AmpModule_UserAmpDatabaseFactory create(AmpModule module, Provider<Context> appContextProvider) {
    return new AmpModule_UserAmpDatabaseFactory(module, appContextProvider);
  }

  public static UserAmpDatabase proxyUserAmpDatabase(AmpModule instance, Context appContext) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.userAmpDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
