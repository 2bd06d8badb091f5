/*
 * Connects AdaptersModule.provideBadgesAdapter() to the Factory interface. The factory keeps the
 * module, and get() goes through the static proxy, which calls the module and checks the result.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.badge.BadgesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the unscoped BadgesAdapter binding: every get() builds a new adapter.
 */
public final class AdaptersModule_ProvideBadgesAdapterFactory implements Factory<BadgesAdapter> {
  private final AdaptersModule module;

  public AdaptersModule_ProvideBadgesAdapterFactory(AdaptersModule module) {
    this.module = module;
  }

  @Override
  public BadgesAdapter get() {
    return proxyProvideBadgesAdapter(module);
  }

  public static AdaptersModule_ProvideBadgesAdapterFactory create(AdaptersModule module) {
    return new AdaptersModule_ProvideBadgesAdapterFactory(module);
  }

  public static BadgesAdapter proxyProvideBadgesAdapter(AdaptersModule instance) {
    // With AdaptersModule as shown, the result comes from a constructor call and is not null. An
    // override returning null would fail here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideBadgesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
