/*
 * Provides SponsorService objects from AmpModule. get() passes the stored module to the static
 * proxy, which calls provideSponsorService() and verifies that the result is not null.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SponsorService binding of AmpModule.
 */
public final class AmpModule_ProvideSponsorServiceFactory implements Factory<SponsorService> {
  /**
   * Set once and shared by all get() calls.
   */
  private final AmpModule module;

  public AmpModule_ProvideSponsorServiceFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public SponsorService get() {
    return proxyProvideSponsorService(module);
  }

  public static AmpModule_ProvideSponsorServiceFactory create(AmpModule module) {
    return new AmpModule_ProvideSponsorServiceFactory(module);
  }

  public static SponsorService proxyProvideSponsorService(AmpModule instance) {
    // A null service triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSponsorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
