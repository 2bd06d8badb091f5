/*
 * Dagger members injector for DayEventFragment. The constructor or create stores one Provider per
 * dependency, and injectMembers fills fields from the top of the class chain down: list-fragment
 * base fields, then schedule-fragment fields, then this class's own eventSvc. Each value is
 * fetched with get() at injection time, so whether instances are shared depends on the providers
 * passed in. The static-header-manager and event-service providers are each read twice, once for
 * each class level that declares a matching field.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayEventFragment_MembersInjector implements MembersInjector<DayEventFragment> {
  /**
   * Providers are held instead of values, so every injectMembers call asks each provider again.
   */
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<EventService> eventSvcProvider;
  private final Provider<ScheduleAdapter> scheduleAdapterProvider;
  private final Provider<MenuAdapter> bookmarkAdapterProvider;
  private final Provider<AmpLocationManager> mLocationManagerProvider;

  public DayEventFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<ScheduleAdapter> scheduleAdapterProvider,
      Provider<MenuAdapter> bookmarkAdapterProvider,
      Provider<AmpLocationManager> mLocationManagerProvider) {  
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
   * Takes the same parameters in the same order as the constructor and only wraps them in a new
   * injector; callers must keep that order.
   */
  public static MembersInjector<DayEventFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<ScheduleAdapter> scheduleAdapterProvider,
      Provider<MenuAdapter> bookmarkAdapterProvider,
      Provider<AmpLocationManager> mLocationManagerProvider) {  
      return new DayEventFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, eventSvcProvider, scheduleAdapterProvider, bookmarkAdapterProvider, mLocationManagerProvider);
  }

  @Override
  public void injectMembers(DayEventFragment instance) {
    // Fields declared on the list-fragment base are set first, then those of the schedule base,
    // then this class's own.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, scheduleAdapterProvider.get());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, bookmarkAdapterProvider.get());
    // Set again at the schedule level because AbstractScheduleFragment declares its own field of
    // this type, filled from a second get() call.
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
    // DayEventFragment has its own eventSvc field, separate from the parent's set above; each is
    // filled from a separate get() call on eventSvcProvider.
    injectEventSvc(instance, eventSvcProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is protected and this class is in the
   * same package.
   */
  public static void injectEventSvc(DayEventFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }
}
