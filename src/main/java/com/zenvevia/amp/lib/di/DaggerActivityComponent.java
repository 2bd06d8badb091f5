package com.zenvevia.amp.lib.di;

import android.app.Activity;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.PostLoadingService_Factory;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory_Factory;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager_Factory;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_Factory;
import com.zenvevia.amp.lib.item.ItemRepository;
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
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter_Factory;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MessageAdapter_Factory;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel_Factory;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageManager_Factory;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.mobile.push.PushManager_Factory;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;
import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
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
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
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
 * Activity-level injector. Activity-scoped objects live in the DoubleCheck providers set up in
 * initialize(). Application-wide objects are fetched from applicationComponent on each call. Every
 * other getter builds a new instance each time it is called.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private final ApiModule apiModule;

  private final ActivityModule activityModule;

  private final AdaptersModule adaptersModule;

  private final ApplicationComponent applicationComponent;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<MapController> provideMapControllerProvider;

  private Provider<SalesForceManager> getSalesForceManagerProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  private Provider<Activity> activityProvider;

  private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

  private Provider<MessageInboxViewModel> messageInboxViewModelProvider;

  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  private Provider<MapSettings> provideMapSettingsProvider;

  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  /**
   * Private, so instances come only through builder(). The module fields are assigned before
   * initialize() runs, so getters that read apiModule or activityModule see them set.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, ApiModule apiModuleParam,
      AdaptersModule adaptersModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.apiModule = apiModuleParam;
    this.activityModule = activityModuleParam;
    this.adaptersModule = adaptersModuleParam;
    // Runs inside the constructor, so every provider field is set before any getter or inject
    // method can use it.
    initialize(activityModuleParam, apiModuleParam, adaptersModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pattern shared by the getters below: construct a new object, then fill its injected members
   * before returning it. No getter reuses an earlier result.
   */
  private LoadingService getLoadingService() {
    return injectLoadingService(LoadingService_Factory.newLoadingService());
  }

  private OkHttpClient getNamedOkHttpClient() {
    // Nothing here is cached. Each call builds a new logging interceptor and a new OkHttpClient
    // from apiModule.
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule, ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(apiModule, getNamedOkHttpClient());
  }

  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Each call rebuilds the whole chain: interceptor, client, RetrofitFactory, Retrofit, then
   * TasksApi. Two calls never share a client.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  /**
   * A new TokenHelper per call, built from the context that activityModule supplies.
   */
  private TokenHelper getTokenHelper() {
    return new TokenHelper(ActivityModule_ContextFactory.proxyContext(activityModule));
  }

  /**
   * Each PushManager gets its own new TokenHelper, so two calls share no TokenHelper.
   */
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(ActivityModule_ContextFactory.proxyContext(activityModule), getTokenHelper()));
  }

  private AxsManager getAxsManager() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the application
    // component hands back null. A new AxsManager is created per call.
    return new AxsManager(Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessageManager getMessageManager() {
    return injectMessageManager(MessageManager_Factory.newMessageManager());
  }

  private ContentSyncer getContentSyncer() {
    return injectContentSyncer(ContentSyncer_Factory.newContentSyncer());
  }

  /**
   * Each call makes a new factory holding its own Lazy. The view model is built only on that
   * factory's first request, and at most once per factory. Two factories built by two calls yield
   * two separate HomeViewModel instances.
   */
  private AEGViewModelFactory<HomeViewModel> getAEGViewModelFactoryOfHomeViewModel() {
    return AEGViewModelFactory_Factory.newAEGViewModelFactory(DoubleCheck.lazy(homeViewModelProvider));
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

  private GalleryAdapter getGalleryAdapter() {
    // Each call creates a new adapter, but all of them are bound to the single cached Activity
    // from activityProvider.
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

  private AEGViewModelFactory<MessageInboxViewModel> getAEGViewModelFactoryOfMessageInboxViewModel(
      ) {
    // Same pattern as the home factory: one lazily built MessageInboxViewModel per factory
    // instance.
    return AEGViewModelFactory_Factory.newAEGViewModelFactory(DoubleCheck.lazy(messageInboxViewModelProvider));
  }

  private PostcardManager getPostcardManager() {
    return injectPostcardManager(PostcardManager_Factory.newPostcardManager());
  }

  private MultipleDaysFragment.MultipleDaysAdapter getMultipleDaysAdapter() {
    return injectMultipleDaysAdapter(MultipleDaysFragment_MultipleDaysAdapter_Factory.newMultipleDaysAdapter(activityProvider.get()));
  }

  private ScheduleAdapter getScheduleAdapter() {
    return injectScheduleAdapter(ScheduleAdapter_Factory.newScheduleAdapter(activityProvider.get()));
  }

  private Object getTopicArrayAdapter() {
    return injectTopicArrayAdapter(FilterRSSFragment_TopicArrayAdapter_Factory.newTopicArrayAdapter(activityProvider.get()));
  }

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
   * Order matters. homeViewModelProvider and messageInboxViewModelProvider capture
   * getSalesForceManagerProvider when they are created. If either moved above the line that
   * assigns it, it would capture null and fail on its first get().
   */
  private void initialize(final ActivityModule activityModuleParam,
      final ApiModule apiModuleParam, final AdaptersModule adaptersModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider caches the first result. Later get() calls on this component return
    // that same instance, and the lock makes this hold across threads. A second
    // DaggerActivityComponent has its own caches, so it gets its own instances.
    this.provideSyncCallableSvcProvider = DoubleCheck.provider(ActivityModule_ProvideSyncCallableSvcFactory.create(activityModuleParam));
    // Not wrapped in DoubleCheck. Every get() asks the application component again, so any caching
    // happens there rather than here.
    this.imageLoaderProvider = new com_zenvevia_amp_lib_di_ApplicationComponent_imageLoader(applicationComponentParam);
    this.provideMapControllerProvider = DoubleCheck.provider(ActivityModule_ProvideMapControllerFactory.create(activityModuleParam));
    this.getSalesForceManagerProvider = new com_zenvevia_amp_lib_di_ApplicationComponent_getSalesForceManager(applicationComponentParam);
    // Unscoped: each get() builds a new HomeViewModel. Each one receives the SalesForceManager
    // that the application component returns at that moment.
    this.homeViewModelProvider = HomeViewModel_Factory.create(getSalesForceManagerProvider);
    this.provideActivityHelperProvider = DoubleCheck.provider(ActivityModule_ProvideActivityHelperFactory.create(activityModuleParam));
    this.provideCheckRevisionTaskProvider = DoubleCheck.provider(ActivityModule_ProvideCheckRevisionTaskFactory.create(activityModuleParam));
    this.providePostLaunchTaskProvider = DoubleCheck.provider(ActivityModule_ProvidePostLaunchTaskFactory.create(activityModuleParam));
    this.provideDownloadMessageCallableProvider = DoubleCheck.provider(ActivityModule_ProvideDownloadMessageCallableFactory.create(activityModuleParam));
    // Cached, so every adapter built by this component receives the same Activity object.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.provideMapLifecycleHelperProvider = DoubleCheck.provider(ActivityModule_ProvideMapLifecycleHelperFactory.create(activityModuleParam));
    // Unscoped like homeViewModelProvider, so each get() builds a new MessageInboxViewModel.
    this.messageInboxViewModelProvider = MessageInboxViewModel_Factory.create(getSalesForceManagerProvider);
    this.provideScheduleAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideScheduleAdapterFactory.create(activityModuleParam));
    this.provideDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideDirectionsPluginFactory.create(activityModuleParam));
    this.provideMapSettingsProvider = DoubleCheck.provider(ActivityModule_ProvideMapSettingsFactory.create(activityModuleParam));
    this.provideMapStateDelegateProvider = DoubleCheck.provider(ActivityModule_ProvideMapStateDelegateFactory.create(activityModuleParam));
    this.provideChallengesDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideChallengesDirectionsPluginFactory.create(activityModuleParam));
  }

  @Override
  public AbstractContentSyncer contentSyncer() {
    // Pass-through rule for the overrides below. The value comes from applicationComponent on
    // every call and is never stored here. A null result throws instead of being returned.
    return Preconditions.checkNotNull(applicationComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigationManager navigationManager() {
    return Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageLoader imageLoader() {
    return Preconditions.checkNotNull(applicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmpLocationManager locationManager() {
    return Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventService eventService() {
    return Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HeaderFactory getHeaderFactory() {
    return Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StaticHeaderManager getStaticHeaderManager() {
    return Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SalesForceManager getSalesForceManager() {
    return Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return Preconditions.checkNotNull(applicationComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmpDao ampDao() {
    return Preconditions.checkNotNull(applicationComponent.ampDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserAmpDao userAmpDao() {
    return Preconditions.checkNotNull(applicationComponent.userAmpDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ItemRepository itemRepository() {
    return Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsRepository settingsRepository() {
    return Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fills injected members of an activity that already exists. It never creates the activity.
   */
  @Override
  public void inject(LoadingActivity activity) {
    injectLoadingActivity(activity);
  }

  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  @Override
  public void inject(HeaderFactory factory) {
    injectHeaderFactory(factory);
  }

  /**
   * Uses the same member-injection helper as getRegisterUser(). An instance passed in here is
   * filled the same way as one this component creates.
   */
  @Override
  public void inject(RegisterUser user) {
    injectRegisterUser(user);
  }

  @Override
  public void inject(MessageManager reciever) {
    // Fills members on the given instance through the same helper that getMessageManager() applies
    // to the objects it creates.
    injectMessageManager(reciever);
  }
}
