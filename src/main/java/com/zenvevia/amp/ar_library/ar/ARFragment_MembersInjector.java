/*
 * Dagger members injector for ARFragment. It holds one Provider per dependency, and injectMembers
 * takes a value from each one and passes it to the static inject helpers of
 * AmpListFragment_MembersInjector and AbstractScheduleFragment_MembersInjector. Every injected
 * field therefore belongs to one of those base classes, including navManager and mLocationManager,
 * which ARFragment uses directly. create is a static factory that takes the same eight providers
 * in the same order as the constructor.
 */
package com.zenvevia.amp.ar_library.ar;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARFragment_MembersInjector implements MembersInjector<ARFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so every injection takes its values
   * at that time.
   */
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<ScheduleAdapter> scheduleAdapterProvider;

  private final Provider<MenuAdapter> bookmarkAdapterProvider;

  private final Provider<AmpLocationManager> mLocationManagerProvider;

  public ARFragment_MembersInjector(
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
   * Returns a new injector over the given providers, passed through unchanged in the constructor's
   * order.
   */
  public static MembersInjector<ARFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<ScheduleAdapter> scheduleAdapterProvider,
      Provider<MenuAdapter> bookmarkAdapterProvider,
      Provider<AmpLocationManager> mLocationManagerProvider) {  return new ARFragment_MembersInjector(
        sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, eventSvcProvider, scheduleAdapterProvider, bookmarkAdapterProvider, mLocationManagerProvider);
  }

  @Override
  public void injectMembers(ARFragment instance) {  
    // The four AmpListFragment fields are set first, then the AbstractScheduleFragment fields.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, scheduleAdapterProvider.get());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, bookmarkAdapterProvider.get());
    // The static header manager provider is asked a second time here, for the
    // AbstractScheduleFragment field, separately from the AmpListFragment one above.
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // mLocationManager, which ARFragment registers for location updates and removes in onPause, is
    // set last.
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
  }
}
