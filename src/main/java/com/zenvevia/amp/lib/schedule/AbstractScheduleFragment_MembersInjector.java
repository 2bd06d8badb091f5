/*
 * Sets every injected field of an AbstractScheduleFragment. injectMembers first passes four values
 * to AmpListFragment_MembersInjector: the sponsor service, static header manager, header factory
 * and navigation manager. It then fills the fragment's own fields with its static helpers: event
 * service, schedule adapter, bookmark adapter, static header manager and location manager. The
 * eight providers are given to create and to the constructor in one fixed order, and each
 * injectMembers call asks them again.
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

public final class AbstractScheduleFragment_MembersInjector
    implements MembersInjector<AbstractScheduleFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<ScheduleAdapter> scheduleAdapterProvider;

  private final Provider<MenuAdapter> bookmarkAdapterProvider;

  private final Provider<AmpLocationManager> mLocationManagerProvider;

  public AbstractScheduleFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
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
   * The argument order here must match the constructor's. All eight types differ, so a swap fails
   * to compile rather than wiring the wrong provider.
   */
  public static MembersInjector<AbstractScheduleFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<ScheduleAdapter> scheduleAdapterProvider,
      Provider<MenuAdapter> bookmarkAdapterProvider,
      Provider<AmpLocationManager> mLocationManagerProvider) {  
    return new AbstractScheduleFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, eventSvcProvider, scheduleAdapterProvider, bookmarkAdapterProvider, mLocationManagerProvider);
  }

  @Override
  public void injectMembers(AbstractScheduleFragment instance) {
    // These four calls set members through the list-fragment helper before any of the
    // schedule-specific fields are written.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
    // The schedule adapter is taken as the ScheduleAdapter type, and the bookmark list as a plain
    // MenuAdapter.
    injectScheduleAdapter(instance, scheduleAdapterProvider.get());
    injectBookmarkAdapter(instance, bookmarkAdapterProvider.get());
    // staticHeaderManagerProvider is asked a second time here, for the field this class writes
    // itself. If the provider does not return the same object on each call, this field and the one
    // set through AmpListFragment_MembersInjector hold different managers.
    injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
  }

  /**
   * Each static helper writes one field directly, so these fields must stay visible to this
   * package.
   */
  public static void injectEventSvc(AbstractScheduleFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }

  public static void injectScheduleAdapter(AbstractScheduleFragment instance,
      ScheduleAdapter scheduleAdapter) {
    instance.scheduleAdapter = scheduleAdapter;
  }

  public static void injectBookmarkAdapter(AbstractScheduleFragment instance,
      MenuAdapter bookmarkAdapter) {
    instance.bookmarkAdapter = bookmarkAdapter;
  }

  public static void injectStaticHeaderManager(AbstractScheduleFragment instance,
      StaticHeaderManager staticHeaderManager) {
    instance.staticHeaderManager = staticHeaderManager;
  }

  public static void injectMLocationManager(AbstractScheduleFragment instance,
      AmpLocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }
}
