/*
 * Sets the dependencies of a CategoriesFragment through Dagger's MembersInjector interface. The
 * constructor stores seven providers. injectMembers fills four list-fragment base fields first,
 * then four menu-fragment base fields, and finally the fragment's own eventSvc. The header factory
 * and the static header manager are each read twice, once for each base layer.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  public CategoriesFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider,
      Provider<EventService> eventSvcProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  public static MembersInjector<CategoriesFragment> create(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider,
      Provider<EventService> eventSvcProvider) {  
    return new CategoriesFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, adapterProvider, menuManagerProvider, eventSvcProvider);
  }

  /**
   * Order: list-fragment fields, then menu-fragment fields, then this class's field. HeaderFactory
   * and StaticHeaderManager get() run twice. Unless those providers are scoped, the two layers can
   * receive different objects.
   */
  @Override
  public void injectMembers(CategoriesFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // The menu-fragment layer keeps its own headerFactory and staticHeaderManager fields. It is
    // filled from the same providers as the list-fragment layer, but through a separate get().
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so a null argument is stored as is.
   */
  public static void injectEventSvc(CategoriesFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }
}
