/*
 * Dagger members injector that fills the four @Inject fields of AmpListFragment from their
 * providers. injectMembers calls get on each provider once per call and assigns sponsorService,
 * staticHeaderManager, headerFactory and navManager in that order. The static inject methods write
 * the fields directly, which works because the fields are protected or package-private and this
 * class is in the same package.
 */
package com.zenvevia.amp.lib.base;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmpListFragment_MembersInjector implements MembersInjector<AmpListFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  /**
   * Keeps the providers; nothing is fetched until injectMembers runs.
   */
  public AmpListFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AmpListFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new AmpListFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(AmpListFragment instance) {
    injectSponsorService(instance, sponsorServiceProvider.get());
    injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectHeaderFactory(instance, headerFactoryProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectSponsorService(AmpListFragment instance,
      SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }

  public static void injectStaticHeaderManager(AmpListFragment instance,
      StaticHeaderManager staticHeaderManager) {
    instance.staticHeaderManager = staticHeaderManager;
  }

  public static void injectHeaderFactory(AmpListFragment instance, HeaderFactory headerFactory) {
    instance.headerFactory = headerFactory;
  }

  public static void injectNavManager(AmpListFragment instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
