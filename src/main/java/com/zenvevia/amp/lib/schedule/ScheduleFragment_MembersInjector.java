/*
 * Builds the Dagger members injector for ScheduleFragment, which holds eight providers and fills
 * the fragment's injected fields on demand. Nothing is resolved when the injector is created. Each
 * injectMembers call asks every provider for a value and hands it to the static inject helpers of
 * the two base-class injectors. The AmpListFragment helpers run first and the
 * AbstractScheduleFragment helpers second. A single StaticHeaderManager provider serves both
 * levels of the hierarchy.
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

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  /**
   * Each provider is kept unresolved; get() is called only inside injectMembers, so each injection
   * pass may receive new or shared instances depending on the binding's scope.
   */
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<ScheduleAdapter> scheduleAdapterProvider;

  private final Provider<MenuAdapter> bookmarkAdapterProvider;

  private final Provider<AmpLocationManager> mLocationManagerProvider;

  /**
   * Only stores the providers; no dependency is created here, so construction never fails because
   * of a missing binding.
   */
  public ScheduleFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<EventService> eventSvcProvider, Provider<ScheduleAdapter> scheduleAdapterProvider, Provider<MenuAdapter> bookmarkAdapterProvider, Provider<AmpLocationManager> mLocationManagerProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.scheduleAdapterProvider = scheduleAdapterProvider;
    this.bookmarkAdapterProvider = bookmarkAdapterProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
  }

  /**
   * Static factory used by the generated component; equivalent to calling the constructor
   * directly.
   */
  public static MembersInjector<ScheduleFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<EventService> eventSvcProvider, Provider<ScheduleAdapter> scheduleAdapterProvider, Provider<MenuAdapter> bookmarkAdapterProvider, Provider<AmpLocationManager> mLocationManagerProvider) {  
      return new ScheduleFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, eventSvcProvider, scheduleAdapterProvider, bookmarkAdapterProvider, mLocationManagerProvider);
  }

  /**
   * Fields declared in AmpListFragment are written first, then those declared in
   * AbstractScheduleFragment, following the class hierarchy from top to bottom.
   */
  @Override
  public void injectMembers(ScheduleFragment instance) {
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
      com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, scheduleAdapterProvider.get());
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, bookmarkAdapterProvider.get());
      // StaticHeaderManager is injected a second time for the field that AbstractScheduleFragment
      // declares, using a separate get() call on the same provider as the AmpListFragment field.
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
      // The MLocationManager field is filled from the only AmpLocationManager provider this
      // injector holds.
      com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
      }
}
