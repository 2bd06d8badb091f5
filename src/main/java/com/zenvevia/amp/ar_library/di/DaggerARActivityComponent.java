package com.zenvevia.amp.ar_library.di;

import android.app.Activity;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.PostLoadingService_Factory;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.badge.BadgesAdapter;
import com.zenvevia.amp.lib.badge.BadgesAdapter_Factory;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ActivityFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ContextFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideActivityHelperFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideChallengesDirectionsPluginFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideCheckRevisionTaskFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideDirectionsPluginFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideDownloadMessageCallableFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapControllerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapLifecycleHelperFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapSettingsFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapStateDelegateFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvidePostLaunchTaskFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideScheduleAdapterFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideSyncCallableSvcFactory;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.di.ApiModule_ProvideDefaultRetrofitFactoryFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideOkHttpClientFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideRetrofitFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideTasksApiFactory;
import com.zenvevia.amp.lib.di.RetrofitFactory;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager_Factory;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_Factory;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationFragment_NearestLocationAdapter_Factory;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter_Factory;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_Factory;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate_Factory;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers_Factory;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate_Factory;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService_Factory;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin_Factory;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.AdapterFormatter_Factory;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_Factory;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter_Factory;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MessageAdapter_Factory;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel_Factory;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageManager_Factory;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.mobile.push.PushManager_Factory;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;
import com.zenvevia.amp.lib.postcard.PostcardManager;
import com.zenvevia.amp.lib.postcard.PostcardManager_Factory;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MultipleDaysAdapter_Factory;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter_Factory;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.RegisterUser_Factory;
import com.zenvevia.amp.lib.screens.home.HomeViewModel;
import com.zenvevia.amp.lib.screens.home.HomeViewModel_Factory;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService_Factory;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sponsor.SponsorService_Factory;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_TopicArrayAdapter_Factory;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.ContentSyncer_Factory;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.LoadingService_Factory;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.tour.TourFragment_TourAdapter_Factory;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Activity-level component. It builds per-activity objects from activityModule and apiModule, and
 * takes application-wide objects from aRApplicationComponent.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  private ARApplicationComponent aRApplicationComponent;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

  private ActivityModule activityModule;

  private ApiModule apiModule;

  /**
   * Scoped: every consumer in this component shares one MapController.
   */
  private Provider<MapController> provideMapControllerProvider;

  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager getSalesForceManagerProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  private Provider<Activity> activityProvider;

  private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

  private MessageInboxViewModel_Factory messageInboxViewModelProvider;

  /**
   * Scoped in initialize, so this nested ScheduleAdapter is a single instance per component. Do
   * not mix it up with the unscoped ScheduleAdapter from getScheduleAdapter.
   */
  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  private Provider<MapSettings> provideMapSettingsProvider;

  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  /**
   * The constructor is private, so instances come only through builder(). All providers are wired
   * before any method can be called.
   */
  private DaggerARActivityComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * A new LoadingService is created on each call and passed through injectLoadingService before
   * being returned. It is never reused.
   */
  private LoadingService getLoadingService() {
    return injectLoadingService(LoadingService_Factory.newLoadingService());
  }

  /**
   * Nothing in this chain is cached. Every call builds a new logging interceptor and a new
   * OkHttpClient, so callers that need a shared client must keep the instance they get.
   */
  private OkHttpClient getNamedOkHttpClient() {
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(
            apiModule,
            ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  /**
   * A new RetrofitFactory is built on each call, on top of a freshly built OkHttpClient.
   */
  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(
            apiModule,
            getNamedOkHttpClient());
  }

  /**
   * Creates a whole new client, factory and Retrofit each time it is called.
   */
  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Every TasksApi returned here sits on its own Retrofit and OkHttpClient. Two calls never share
   * a connection pool.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  private TokenHelper getTokenHelper() {
    // Built from the activity module's context each time. The result is not scoped, so repeated
    // calls give distinct instances.
    return new TokenHelper(ActivityModule_ContextFactory.proxyContext(activityModule));
  }

  /**
   * The PushManager gets its own TokenHelper, built just for it. No TokenHelper instance is shared
   * with other callers.
   */
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(
            ActivityModule_ContextFactory.proxyContext(activityModule),
            getTokenHelper()));
  }

  /**
   * If settingsRepository() returns null, this throws a NullPointerException with the given
   * message instead of building an AxsManager around null.
   */
  private AxsManager getAxsManager() {
    return new AxsManager(Preconditions.checkNotNull(
            aRApplicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MessageManager getMessageManager() {
    return injectMessageManager(MessageManager_Factory.newMessageManager());
  }

  private ContentSyncer getContentSyncer() {
    return injectContentSyncer(ContentSyncer_Factory.newContentSyncer());
  }

  /**
   * DoubleCheck.lazy delays building the HomeViewModel until the returned factory first asks for
   * it, then hands back that same instance. Each call here creates a new factory with its own lazy
   * holder, so the caching does not extend across calls.
   */
  private AEGViewModelFactory<HomeViewModel> getAEGViewModelFactoryOfHomeViewModel() {
    return new AEGViewModelFactory<HomeViewModel>(DoubleCheck.lazy(
            homeViewModelProvider));
  }

  private SponsorService getSponsorService() {
    return injectSponsorService(SponsorService_Factory.newSponsorService());
  }

  private FriendFinderManager getFriendFinderManager() {
    return injectFriendFinderManager(FriendFinderManager_Factory.newFriendFinderManager());
  }

  private ParkingService getParkingService() {
    return injectParkingService(ParkingService_Factory.newParkingService());
  }

  private RegisterUser getRegisterUser() {
    return injectRegisterUser(RegisterUser_Factory.newRegisterUser());
  }

  private AdapterFormatter getAdapterFormatter() {
    return injectAdapterFormatter(AdapterFormatter_Factory.newAdapterFormatter());
  }

  /**
   * The adapter is new on each call, but the Activity it receives is the scoped one shared by the
   * whole component.
   */
  private GalleryAdapter getGalleryAdapter() {
    return injectGalleryAdapter(GalleryAdapter_Factory.newGalleryAdapter(activityProvider.get()));
  }

  private StaggeredTileAdapter getStaggeredTileAdapter() {
    return injectStaggeredTileAdapter(StaggeredTileAdapter_Factory.newStaggeredTileAdapter(activityProvider.get()));
  }

  private TourFragment.TourAdapter getTourAdapter() {
    return injectTourAdapter(TourFragment_TourAdapter_Factory.newTourAdapter(activityProvider.get()));
  }

  private FavoritableMenuFragment.FavoritableMenuAdapter getFavoritableMenuAdapter() {
    return injectFavoritableMenuAdapter(FavoritableMenuFragment_FavoritableMenuAdapter_Factory.newFavoritableMenuAdapter(activityProvider.get()));
  }

  private ChallengeDetailMenuAdapter getChallengeDetailMenuAdapter() {
    return injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter_Factory.newChallengeDetailMenuAdapter(activityProvider.get()));
  }

  private NearestLocationFragment.NearestLocationAdapter getNearestLocationAdapter() {
    return injectNearestLocationAdapter(NearestLocationFragment_NearestLocationAdapter_Factory.newNearestLocationAdapter(activityProvider.get()));
  }

  private NearestLocationMenuFragment.NearestLocationMenuAdapter getNearestLocationMenuAdapter() {
    return injectNearestLocationMenuAdapter(NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory.newNearestLocationMenuAdapter(activityProvider.get()));
  }

  private MessageInboxFragment.MessageAdapter getMessageAdapter() {
    return injectMessageAdapter(MessageInboxFragment_MessageAdapter_Factory.newMessageAdapter(activityProvider.get()));
  }

  /**
   * Same pattern as the HomeViewModel factory: one cached MessageInboxViewModel per returned
   * factory, and a fresh holder on every call.
   */
  private AEGViewModelFactory<MessageInboxViewModel> getAEGViewModelFactoryOfMessageInboxViewModel() {
    return new AEGViewModelFactory<MessageInboxViewModel>(DoubleCheck.lazy(
            messageInboxViewModelProvider));
  }

  private PostcardManager getPostcardManager() {
    return injectPostcardManager(PostcardManager_Factory.newPostcardManager());
  }

  /**
   * A new adapter on each call, wired to the shared Activity.
   */
  private MultipleDaysFragment.MultipleDaysAdapter getMultipleDaysAdapter() {
    return injectMultipleDaysAdapter(MultipleDaysFragment_MultipleDaysAdapter_Factory.newMultipleDaysAdapter(activityProvider.get()));
  }

  /**
   * The class-level ScheduleAdapter is built per call here. This is separate from the scoped
   * DailyTabsFragment.ScheduleAdapter held in provideScheduleAdapterProvider.
   */
  private ScheduleAdapter getScheduleAdapter() {
    return injectScheduleAdapter(ScheduleAdapter_Factory.newScheduleAdapter(activityProvider.get()));
  }

  /**
   * Typed as Object, so callers have to cast the result to the adapter type they expect.
   */
  private Object getTopicArrayAdapter() {
    return injectTopicArrayAdapter(FilterRSSFragment_TopicArrayAdapter_Factory.newTopicArrayAdapter(activityProvider.get()));
  }

  private BadgesAdapter getBadgesAdapter() {
    return injectBadgesAdapter(BadgesAdapter_Factory.newBadgesAdapter(activityProvider.get()));
  }

  /**
   * A new FriendMarkers instance is made and injected on every call. Nothing here keeps it between
   * calls.
   */
  private FriendMarkers getFriendMarkers() {
    return injectFriendMarkers(FriendMarkers_Factory.newFriendMarkers());
  }

  private SponsorLoadingService getSponsorLoadingService() {
    return injectSponsorLoadingService(SponsorLoadingService_Factory.newSponsorLoadingService());
  }

  private PostLoadingService getPostLoadingService() {
    return injectPostLoadingService(PostLoadingService_Factory.newPostLoadingService());
  }

  private LocationDelegate getLocationDelegate() {
    return injectLocationDelegate(LocationDelegate_Factory.newLocationDelegate());
  }

  private TourPlugin getTourPlugin() {
    return injectTourPlugin(TourPlugin_Factory.newTourPlugin());
  }

  private ToolbarPlugin getToolbarPlugin() {
    return injectToolbarPlugin(ToolbarPlugin_Factory.newToolbarPlugin());
  }

  private AdvancedParkingMapPlugin getAdvancedParkingMapPlugin() {
    return injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin_Factory.newAdvancedParkingMapPlugin());
  }

  private FriendFinderPlugin getFriendFinderPlugin() {
    return injectFriendFinderPlugin(FriendFinderPlugin_Factory.newFriendFinderPlugin());
  }

  private CustomMapSource getCustomMapSource() {
    return injectCustomMapSource(CustomMapSource_Factory.newCustomMapSource());
  }

  private MyLocationDelegate getMyLocationDelegate() {
    return injectMyLocationDelegate(MyLocationDelegate_Factory.newMyLocationDelegate());
  }

  private KmlPlugin getKmlPlugin() {
    return injectKmlPlugin(KmlPlugin_Factory.newKmlPlugin());
  }

  private MarkerCardPlugin getMarkerCardPlugin() {
    return injectMarkerCardPlugin(MarkerCardPlugin_Factory.newMarkerCardPlugin());
  }

  /**
   * Order matters here. HomeViewModel_Factory and MessageInboxViewModel_Factory capture the value
   * of getSalesForceManagerProvider when they are created, so that field must be assigned first.
   * Likewise, aRApplicationComponent, apiModule and activityModule must be set before any getter
   * runs. Bindings wrapped in DoubleCheck.provider are built on the first get() and reused for the
   * life of this component, so there is one per activity component. The view model factories are
   * not wrapped, and each get() on them yields a new instance.
   */
  private void initialize(final Builder builder) {
    this.aRApplicationComponent = builder.aRApplicationComponent;
    this.provideSyncCallableSvcProvider = DoubleCheck.provider(ActivityModule_ProvideSyncCallableSvcFactory.create(builder.activityModule));
    this.imageLoaderProvider = new com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader(builder.aRApplicationComponent);
    this.apiModule = builder.apiModule;
    this.activityModule = builder.activityModule;
    this.provideMapControllerProvider = DoubleCheck.provider(ActivityModule_ProvideMapControllerFactory.create(builder.activityModule));
    this.getSalesForceManagerProvider = new com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager(builder.aRApplicationComponent);
    // Assigned after getSalesForceManagerProvider. If the two lines were swapped, this factory
    // would hold null.
    this.homeViewModelProvider = HomeViewModel_Factory.create(getSalesForceManagerProvider);
    this.provideActivityHelperProvider = DoubleCheck.provider(ActivityModule_ProvideActivityHelperFactory.create(builder.activityModule));
    this.provideCheckRevisionTaskProvider = DoubleCheck.provider(ActivityModule_ProvideCheckRevisionTaskFactory.create(builder.activityModule));
    this.providePostLaunchTaskProvider = DoubleCheck.provider(ActivityModule_ProvidePostLaunchTaskFactory.create(builder.activityModule));
    this.provideDownloadMessageCallableProvider = DoubleCheck.provider(ActivityModule_ProvideDownloadMessageCallableFactory.create(builder.activityModule));
    // Because this binding is scoped, every adapter built below receives the same Activity
    // instance, fetched once from activityModule.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.provideMapLifecycleHelperProvider = DoubleCheck.provider(ActivityModule_ProvideMapLifecycleHelperFactory.create(builder.activityModule));
    // Same ordering rule as homeViewModelProvider: it depends on getSalesForceManagerProvider
    // being assigned already.
    this.messageInboxViewModelProvider = MessageInboxViewModel_Factory.create(getSalesForceManagerProvider);
    this.provideScheduleAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideScheduleAdapterFactory.create(builder.activityModule));
    this.provideDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideDirectionsPluginFactory.create(builder.activityModule));
    this.provideMapSettingsProvider = DoubleCheck.provider(ActivityModule_ProvideMapSettingsFactory.create(builder.activityModule));
    this.provideMapStateDelegateProvider = DoubleCheck.provider(ActivityModule_ProvideMapStateDelegateFactory.create(builder.activityModule));
    this.provideChallengesDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideChallengesDirectionsPluginFactory.create(builder.activityModule));
  }

  /**
   * Passes straight through to the application component. A null from there becomes a
   * NullPointerException here, so callers never receive null.
   */
  @Override
  public AbstractContentSyncer contentSyncer() {
    return Preconditions.checkNotNull(aRApplicationComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to the application component and throws on a null result rather than returning it.
   */
  @Override
  public NavigationManager navigationManager() {
    return Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the application component directly on every call, and throws if it returns null.
   */
  @Override
  public ImageLoader imageLoader() {
    return Preconditions.checkNotNull(aRApplicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates with the same null check. A null location manager fails here rather than at the
   * caller's use site.
   */
  @Override
  public AmpLocationManager locationManager() {
    return Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to the application component and throws a NullPointerException if the result is
   * null.
   */
  @Override
  public EventService eventService() {
    return Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method");
  }
}
