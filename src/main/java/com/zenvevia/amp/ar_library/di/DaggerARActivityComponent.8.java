package com.zenvevia.amp.ar_library.di;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.MixedMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleAdapter_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DayEventFragment;
import com.zenvevia.amp.lib.schedule.DayEventFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.sn.ProfilePostModFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level object graph: each inject method fills one fragment or adapter from the
 * application component and the activity module. Both fields must be set before any inject method
 * runs, or the first call through them throws NullPointerException.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  private ARApplicationComponent aRApplicationComponent;
  private ActivityModule activityModule;
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;
  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  /**
   * Fills the four members every list fragment shares. The other list-fragment methods below
   * repeat these same four calls first, then add their subclass members.
   */
  private AmpListFragment injectAmpListFragment(AmpListFragment instance) {
    // A checkNotNull failure stops injection partway, leaving the members set before it filled and
    // the rest null. Keep that in mind when reordering these steps.
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    // The application component must never return null here; checkNotNull turns a null into an
    // immediate NullPointerException with this message instead of a later failure inside the
    // fragment.
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapters take header factory, web client and formatter, not the fragment set. Each call asks
   * the activity module for a web client again, so nothing here shares one client between
   * adapters.
   */
  private MultipleDaysFragment.MultipleDaysAdapter injectMultipleDaysAdapter(
      MultipleDaysFragment.MultipleDaysAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Base list-fragment members come first, then the members MultipleDaysFragment declares itself.
   * Header factory and static header manager appear twice because each injector writes the member
   * its own class declares. Removing either call leaves that class's copy null.
   */
  private MultipleDaysFragment injectMultipleDaysFragment(MultipleDaysFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    MultipleDaysFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    // The adapter is obtained and handed in during injection, so the fragment already has it
    // before any of its own code runs.
    MultipleDaysFragment_MembersInjector.injectAdapter(instance, getMultipleDaysAdapter());
    MultipleDaysFragment_MembersInjector.injectStaticHEaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MultipleDaysFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This fragment goes through the AmpFragment injectors, not the list-fragment ones, so it also
   * receives the sales manager, image loader and web view client.
   */
  private ProfilePostModFragment injectProfilePostModFragment(ProfilePostModFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The provider itself is injected rather than a loader, so the fragment obtains the image
    // loader only when it calls get().
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Shared adapter members first, then the event service that the schedule adapter base declares.
   */
  private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Shared by every schedule fragment: list-fragment members, then the schedule base members. The
   * bookmark adapter comes from the activity module's menu adapter, not from getScheduleAdapter().
   */
  private AbstractScheduleFragment injectAbstractScheduleFragment(AbstractScheduleFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    // The schedule adapter and the bookmark adapter are separate members filled from separate
    // sources. Swapping them changes which list shows events and which shows bookmarks.
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same steps as the schedule base, then DayEventFragment's own event service. The service is
   * fetched twice because the base class and this class each declare a member for it.
   */
  private DayEventFragment injectDayEventFragment(DayEventFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Dropping this call leaves DayEventFragment's own event service member null even though the
    // base class copy is set.
    DayEventFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ScheduleFragment adds no members of its own, so this is exactly the schedule base sequence.
   */
  private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Menu fragments get adapter and menu manager from the activity module. Nav manager is written
   * twice: once for the list-fragment member, once for the member MixedMenuFragment declares.
   */
  private MixedMenuFragment injectMixedMenuFragment(MixedMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Adapter and menu manager each come from a separate activity-module call made during this
    // injection.
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectEventService(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the menu-fragment injectors and then its own members. Its schedule adapter type is
   * DailyTabsFragment.ScheduleAdapter, distinct from the ScheduleAdapter used by the schedule
   * fragments above.
   */
  private DailyTabsFragment injectDailyTabsFragment(DailyTabsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    DailyTabsFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    // get() runs once per injection. Whether repeated fragments share one adapter depends on how
    // that provider was built, not on this method.
    DailyTabsFragment_MembersInjector.injectScheduleAdapter(
        instance, provideScheduleAdapterProvider.get());
    return instance;
  }

  /**
   * AmpFragment members, same as ProfilePostModFragment, plus a menu manager fetched from the
   * activity module.
   */
  private DataCollectionFragment injectDataCollectionFragment(DataCollectionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    DataCollectionFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * List-fragment members, then a menu adapter from the activity module and a host provider.
   */
  private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    SurveyFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    // A new HostProvider is constructed for every survey fragment injected, so no two survey
    // fragments share one through this path.
    SurveyFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }
}
