/*
 * Fills the two injected fields of FullScreenSponsorActivity from providers stored at
 * construction; injectMembers calls get on each provider at the moment of injection.
 */
package com.zenvevia.amp.lib.sponsor;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenSponsorActivity_MembersInjector implements MembersInjector<FullScreenSponsorActivity> {
  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  public FullScreenSponsorActivity_MembersInjector(Provider<NavigationManager> navManagerProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    this.navManagerProvider = navManagerProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FullScreenSponsorActivity> create(
      Provider<NavigationManager> navManagerProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    return new FullScreenSponsorActivity_MembersInjector(navManagerProvider, sponsorServiceProvider);
  }

  @Override
  public void injectMembers(FullScreenSponsorActivity instance) {
    // Fields are set in declaration order; each static injector writes its field directly, which
    // requires the fields to be non-private and in this package.
    injectNavManager(instance, navManagerProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
  }

  public static void injectNavManager(
      FullScreenSponsorActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  public static void injectSponsorService(
      FullScreenSponsorActivity instance, SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }
}
