/*
 * Fills a CarouselMenuFragment's injectable fields from six providers in three layers: the
 * list-fragment base fields through AmpListFragment_MembersInjector, the menu base fields through
 * AbstractMenuFragment_MembersInjector's static setters, and last the navManager declared in
 * CarouselMenuFragment itself. The steps repeat those of
 * AbstractMenuFragment_MembersInjector.injectMembers rather than calling it, so a field added to a
 * base class needs its setter call added here too.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselMenuFragment_MembersInjector implements MembersInjector<CarouselMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<MenuAdapter> adapterProvider;
  private final Provider<MenuManager> menuManagerProvider;

  public CarouselMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
  }

  /**
   * Returns the same injector the constructor would, typed as the MembersInjector interface.
   */
  public static MembersInjector<CarouselMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider) {
    return new CarouselMenuFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        menuManagerProvider);
  }

  @Override
  public void injectMembers(CarouselMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    // navManagerProvider.get() is called twice, once here for the base field and again in the last
    // step for the carousel's own field; with an unscoped binding the two can differ.
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Writes the protected field directly; the carousel's click handlers read navManager from this
   * field.
   */
  public static void injectNavManager(CarouselMenuFragment instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
