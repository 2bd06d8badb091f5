/*
 * Builds the Dagger members injector for ScheduleSearchResultsFragment, which holds eight
 * providers and fills the fragment's fields when injectMembers runs. It first applies the same
 * AmpListFragment and AbstractScheduleFragment helpers as the parent fragment's injector, in the
 * same order. It then sets this class's own locMan field. A single AmpLocationManager provider
 * serves both the inherited location-manager field and locMan. The fragment triggers this
 * injection from its onCreate, before calling the superclass.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleSearchResultsFragment_MembersInjector implements MembersInjector<ScheduleSearchResultsFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<ScheduleAdapter> scheduleAdapterProvider;

  private final Provider<MenuAdapter> bookmarkAdapterProvider;

  /**
   * One provider backs two fields, the base class's MLocationManager and this class's locMan. Each
   * gets its own get() call, so they hold the same object only if the binding returns a shared
   * instance.
   */
  private final Provider<AmpLocationManager> locManAndMLocationManagerProvider;

  /**
   * Only stores the providers; dependencies are resolved later, once per injectMembers call.
   */
  public ScheduleSearchResultsFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<EventService> eventSvcProvider, Provider<ScheduleAdapter> scheduleAdapterProvider, Provider<MenuAdapter> bookmarkAdapterProvider, Provider<AmpLocationManager> locManAndMLocationManagerProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.scheduleAdapterProvider = scheduleAdapterProvider;
    this.bookmarkAdapterProvider = bookmarkAdapterProvider;
    this.locManAndMLocationManagerProvider = locManAndMLocationManagerProvider;
  }

  /**
   * Static factory used by the generated component; it forwards every provider to the constructor
   * unchanged.
   */
  public static MembersInjector<ScheduleSearchResultsFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<EventService> eventSvcProvider, Provider<ScheduleAdapter> scheduleAdapterProvider, Provider<MenuAdapter> bookmarkAdapterProvider, Provider<AmpLocationManager> locManAndMLocationManagerProvider) {  
      return new ScheduleSearchResultsFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, eventSvcProvider, scheduleAdapterProvider, bookmarkAdapterProvider, locManAndMLocationManagerProvider);
  }

  /**
   * Inherited fields are filled before the subclass field, so locMan is written last.
   */
  @Override
  public void injectMembers(ScheduleSearchResultsFragment instance) {
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, scheduleAdapterProvider.get());
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, bookmarkAdapterProvider.get());
      // StaticHeaderManager is requested again for the field declared in AbstractScheduleFragment,
      // separately from the AmpListFragment one above.
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, locManAndMLocationManagerProvider.get());
    // Sets the field that queryEvents, setupSearchFilters, onLocationChanged and onDestroy use to
    // reach the location manager.
    injectLocMan(instance, locManAndMLocationManagerProvider.get());
      }

  /**
   * Writes the package-private field directly, so the injector must stay in the fragment's
   * package.
   */
  public static void injectLocMan(ScheduleSearchResultsFragment instance, AmpLocationManager locMan) {
    instance.locMan = locMan;
  }
}
