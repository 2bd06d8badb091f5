package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.badge.AMPBadgesFragment;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment_MembersInjector;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.AmpMapView_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.GpsMapDebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin_MembersInjector;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.MenuManager_MembersInjector;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.MixedMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_MembersInjector;
import com.zenvevia.amp.lib.survey.SurveyFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment_MembersInjector;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component: app-wide services come from applicationComponent and activity-bound
 * objects from activityModule or adaptersModule. Each inject method fills fields on an instance
 * the caller already built and returns that same instance.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * App-wide dependencies are read through this component on every injection instead of being
   * cached in fields here.
   */
  private final ApplicationComponent applicationComponent;

  private final ActivityModule activityModule;

  private final AdaptersModule adaptersModule;

  /**
   * Held as a Provider so fragments can defer creating or fetching the ImageLoader until they need
   * it.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  private MixedMenuFragment injectMixedMenuFragment(MixedMenuFragment instance) {
    // Steps run from the base class injectors (AmpListFragment, then AbstractMenuFragment) to the
    // subclass injector. Where two injectors set similar members, the subclass value is written
    // last.
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    // checkNotNull throws NullPointerException with this message if the application component
    // hands back null. Injection then stops part-way, leaving the earlier fields set and the later
    // ones unset.
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // Each injection calls the module method again. Whether fragments share a menu adapter depends
    // entirely on what activityModule returns per call.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    // Header factory and static header manager are injected a second time through the
    // AbstractMenuFragment injector. Both reads go to the same application component getters.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectEventService(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DailyTabsFragment injectDailyTabsFragment(DailyTabsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    DailyTabsFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    // The only injection that reads provideScheduleAdapterProvider. The provider must be set
    // before this runs. Each call to get() decides whether fragments share one adapter or get
    // fresh ones.
    DailyTabsFragment_MembersInjector.injectScheduleAdapter(instance, provideScheduleAdapterProvider.get());
    return instance;
  }

  /**
   * AmpFragment-based screens also get the sales force manager, the image loader provider and the
   * web view client, which the AmpListFragment path does not inject.
   */
  private DataCollectionFragment injectDataCollectionFragment(DataCollectionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    // The fragment receives the Provider itself, not an ImageLoader, so it fetches one on demand.
    // This field is not final and must be assigned before any inject method runs, or the fragment
    // holds a null provider and fails only when it first asks for an image loader.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // The menu manager comes from the activity module, so it is tied to this component's activity
    // rather than the application.
    DataCollectionFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * SurveyFragment skips the AbstractMenuFragment injector. Its adapter is set only through its
   * own injector, and it gets no menu manager here.
   */
  private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    SurveyFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    // A new HostProvider is built on every injection, so survey fragments never share one through
    // this component.
    SurveyFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private ToggleMenuFragment injectToggleMenuFragment(ToggleMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ToggleMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // getSponsorService() is called again rather than reusing the value from the base injection.
    // Both fields match only if that method returns the same service each time.
    ToggleMenuFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  private ChallengeCompletionFragment injectChallengeCompletionFragment(
      ChallengeCompletionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The web view client is requested twice from the module, once for the base fields and again
    // for this fragment's own web client. The two are the same object only if the module returns
    // the same one on each call.
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengeCompletionFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    // The image loader provider is handed over a second time for this fragment's own member. It is
    // the same imageLoaderProvider reference as the base field.
    ChallengeCompletionFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Takes and returns Object, but the cast means any argument that is not an AmpAdapter fails here
   * with ClassCastException before any field is set. The original reference is returned, not the
   * cast one.
   */
  private Object injectTopicArrayAdapter(Object instance) {
    AmpAdapter adapter = (AmpAdapter) instance;
    AmpAdapter_MembersInjector.injectHeaderFactory(adapter, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(adapter, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(adapter, getAdapterFormatter());
    return instance;
  }

  private FilterRSSFragment injectFilterRSSFragment(FilterRSSFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The list adapter is injected after the menu adapter from the base injector. This fragment
    // therefore holds both, each from its own source.
    FilterRSSFragment_MembersInjector.injectListAdapter(instance, getTopicArrayAdapter());
    FilterRSSFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private CarouselMenuFragment injectCarouselMenuFragment(CarouselMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CarouselMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NavigationMenuFragment injectNavigationMenuFragment(NavigationMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    NavigationMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  private AMPBadgesFragment injectAMPBadgesFragment(AMPBadgesFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AMPBadgesFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    // The only use of adaptersModule. The badges adapter comes from there, while menu adapters
    // elsewhere come from activityModule.
    AMPBadgesFragment_MembersInjector.injectAdapter(instance, AdaptersModule_ProvideBadgesAdapterFactory.proxyProvideBadgesAdapter(adaptersModule));
    return instance;
  }

  /**
   * Fills an existing MenuManager with the app-wide static header manager only. Callers construct
   * the manager themselves.
   */
  private MenuManager injectMenuManager(MenuManager instance) {
    MenuManager_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AmpMapView injectAmpMapView(AmpMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MapStateDelegate injectMapStateDelegate(MapStateDelegate instance) {
    // The location manager is app-wide, so every map state delegate in this activity reads the
    // same source of location updates.
    MapStateDelegate_MembersInjector.injectLm(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    // A new GpsMapDebugPlugin is built per injected delegate, so debug state is never shared
    // between delegates.
    MapStateDelegate_MembersInjector.injectDebugPlugin(instance, new GpsMapDebugPlugin());
    return instance;
  }

  private ChallengeObjectiveMenuAdapter injectChallengeObjectiveMenuAdapter(
      ChallengeObjectiveMenuAdapter instance) {
    ChallengeObjectiveMenuAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdvancedParkingMapPlugin injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin instance) {
    // getParkingService() runs on each injection. The parking service is built or fetched fresh
    // per plugin unless that method caches it.
    AdvancedParkingMapPlugin_MembersInjector.injectParkingService(instance, getParkingService());
    AdvancedParkingMapPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationDelegate injectLocationDelegate(LocationDelegate instance) {
    // Same app-wide location manager as MapStateDelegate, so both delegates see consistent
    // location state.
    LocationDelegate_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
