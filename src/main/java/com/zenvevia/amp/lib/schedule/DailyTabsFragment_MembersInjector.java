/*
 * Sets the dependencies of a DailyTabsFragment through Dagger's MembersInjector interface. The
 * constructor stores eight providers. injectMembers fills list-fragment base fields, then
 * menu-fragment base fields, then the fragment's own eventSvc and scheduleAdapter. The header
 * factory and the static header manager are each read twice, once for each base layer. The
 * scheduleAdapter provider is read once per injection, so each fragment gets whatever instance
 * that provider yields on that call.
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

public final class DailyTabsFragment_MembersInjector implements MembersInjector<DailyTabsFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  /**
   * Supplies the fragment's nested ScheduleAdapter. If it is backed by
   * DailyTabsFragment_ScheduleAdapter_Factory, every get() builds a new adapter.
   */
  private final Provider<DailyTabsFragment.ScheduleAdapter> scheduleAdapterProvider;

  public DailyTabsFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider,
      Provider<EventService> eventSvcProvider, Provider<DailyTabsFragment.ScheduleAdapter> scheduleAdapterProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.scheduleAdapterProvider = scheduleAdapterProvider;
  }

  public static MembersInjector<DailyTabsFragment> create(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider,
      Provider<EventService> eventSvcProvider, Provider<DailyTabsFragment.ScheduleAdapter> scheduleAdapterProvider) {  
    return new DailyTabsFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, adapterProvider, menuManagerProvider, eventSvcProvider, scheduleAdapterProvider);
  }

  /**
   * Base fields are written before this class's two fields, the same order as CategoriesFragment's
   * injector, plus scheduleAdapter last.
   */
  @Override
  public void injectMembers(DailyTabsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // A second get() on the header factory and the static header manager. The menu-fragment layer
    // gets its own references, which match the list-fragment ones only if those providers are
    // scoped.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
    injectScheduleAdapter(instance, scheduleAdapterProvider.get());
  }

  /**
   * Direct assignments to package-visible fields. A null argument is stored unchanged.
   */
  public static void injectEventSvc(DailyTabsFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }

  /**
   * Writes the adapter field directly. No link is made here between this adapter and the
   * fragment's eventSvc; each is set on its own.
   */
  public static void injectScheduleAdapter(DailyTabsFragment instance,
      DailyTabsFragment.ScheduleAdapter scheduleAdapter) {
    instance.scheduleAdapter = scheduleAdapter;
  }
}
