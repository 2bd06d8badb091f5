/*
 * Fills every injected field of a MixedMenuFragment, superclass fields first. The AmpListFragment
 * fields are set, then the AbstractMenuFragment fields, then this class's own navManager and
 * eventService. The providers are called once for each field they fill. As a result, the
 * headerFactory, staticHeaderManager and navManager providers are each called twice per injection.
 * Whether both calls return the same object depends on how each provider is scoped.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixedMenuFragment_MembersInjector implements MembersInjector<MixedMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<EventService> eventServiceProvider;

  public MixedMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<EventService> eventServiceProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public void injectMembers(MixedMenuFragment instance) {
    // The order of the calls follows the class hierarchy, so each field is filled by the injector
    // of the class that declares it.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // The headerFactory provider is called again here for the field that AbstractMenuFragment's
    // own setter fills, separate from the AmpListFragment one above.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // The navManager provider is called a second time, for the field set by this class's own
    // setter.
    injectNavManager(instance, navManagerProvider.get());
    injectEventService(instance, eventServiceProvider.get());
  }

  /**
   * The providers go to the constructor in the same order as the parameters. Swapping two that
   * share a type would compile but fill the wrong fields.
   */
  public static MembersInjector<MixedMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<EventService> eventServiceProvider) {
    return new MixedMenuFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        menuManagerProvider,
        eventServiceProvider);
  }

  /**
   * Both static setters assign the fields directly, so navManager and eventService must stay
   * reachable from this package.
   */
  public static void injectNavManager(MixedMenuFragment instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  public static void injectEventService(MixedMenuFragment instance, EventService eventService) {
    instance.eventService = eventService;
  }
}
