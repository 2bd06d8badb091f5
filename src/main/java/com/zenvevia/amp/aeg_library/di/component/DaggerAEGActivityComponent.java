package com.zenvevia.amp.aeg_library.di.component;

import android.app.Activity;

import com.zenvevia.amp.aeg_library.wristband.registration.RegistrationViewModel;
import com.zenvevia.amp.aeg_library.wristband.registration.RegistrationViewModel_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandDomainSettingDefaultProvider_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager_Factory;
import com.zenvevia.amp.lib.CheckRevisionTask;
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
import com.zenvevia.amp.lib.di.ActivityModule_ContextFactory;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.di.ApiModule_OkHttpClientPulseApiFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideDefaultRetrofitFactoryFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideOkHttpClientFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvidePulseApiRetrofitFactoryFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideRetrofitFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideTasksApiFactory;
import com.zenvevia.amp.lib.di.RetrofitFactory;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager_Factory;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_Factory;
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
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.ContentSyncer_Factory;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.LoadingService_Factory;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.tour.TourFragment_TourAdapter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for one activity's object graph. Most getters below build a new object on every
 * call, and nothing in this class caches those results. Only the Provider fields and the
 * DoubleCheck-wrapped factories can hand back the same instance twice.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  private ActivityModule activityModule;

  private AEGAppComponent aEGAppComponent;

  private ApiModule apiModule;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  private WristbandPrefsManager_Factory wristbandPrefsManagerProvider;

  private ActivityModule_ContextFactory contextProvider;

  private Provider<Activity> activityProvider;

  private WristbandDomainSettingDefaultProvider_Factory
      wristbandDomainSettingDefaultProvider;

  private WristbandRegistrationManager_Factory wristbandRegistrationManagerProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private ApiModule_ProvideHttpLoggingInterceptorFactory provideHttpLoggingInterceptorProvider;

  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager
      getAnalyticsManagerProvider;

  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager
      getSalesForceManagerProvider;

  private ApiModule_OkHttpClientPulseApiFactory okHttpClientPulseApiProvider;

  private ApiModule_ProvidePulseApiRetrofitFactoryFactory providePulseApiRetrofitFactoryProvider;

  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  private MessageInboxViewModel_Factory messageInboxViewModelProvider;

  private RegistrationViewModel_Factory registrationViewModelProvider;

  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  private Provider<MapController> provideMapControllerProvider;

  private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

  private Provider<MapSettings> provideMapSettingsProvider;

  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * The constructor is private, so instances come only through Builder. Every getter reads module
   * or provider fields, so initialize must finish before any getter runs; otherwise they are still
   * null.
   */
  private DaggerAEGActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new LoadingService on every call; callers that need to share one must keep the
   * reference themselves.
   */
  private LoadingService getLoadingService() {
    return injectLoadingService(LoadingService_Factory.newLoadingService());
  }

  /**
   * A new logging interceptor and client are requested from the module on each call. The local
   * copy makes both calls use the same ApiModule instance.
   */
  private OkHttpClient getNamedOkHttpClient() {
    ApiModule apiModule = this.apiModule;
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule,
        ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(apiModule, getNamedOkHttpClient());
  }

  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Each call walks the whole chain again: client, then RetrofitFactory, then Retrofit, then
   * TasksApi. Two calls ask the module for two separate clients unless ApiModule itself reuses
   * one.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  /**
   * The context comes straight from activityModule through the static proxy, not through
   * contextProvider. This works even if that provider field has not been set.
   */
  private TokenHelper getTokenHelper() {
    return new TokenHelper(ActivityModule_ContextFactory.proxyContext(activityModule));
  }

  /**
   * A fresh TokenHelper is built for every PushManager, so two PushManagers never share one
   * through this getter.
   */
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(ActivityModule_ContextFactory.proxyContext(activityModule), getTokenHelper()));
  }

  /**
   * settingsRepository() is declared non-null on the app component. If it still returns null,
   * checkNotNull throws a NullPointerException with this message instead of passing null into
   * AxsManager.
   */
  private AxsManager getAxsManager() {
    return new AxsManager(Preconditions.checkNotNull(aEGAppComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new MessageManager on every call; no instance is reused here.
   */
  private MessageManager getMessageManager() {
    return injectMessageManager(MessageManager_Factory.newMessageManager());
  }

  /**
   * Returns a new ContentSyncer on every call.
   */
  private ContentSyncer getContentSyncer() {
    return injectContentSyncer(ContentSyncer_Factory.newContentSyncer());
  }

  /**
   * DoubleCheck.lazy calls homeViewModelProvider.get() at most once, on the first get(), and keeps
   * that result. Each call here makes a new Lazy, so the single-instance rule holds per factory,
   * not across factories.
   */
  private AEGViewModelFactory<HomeViewModel> getAEGViewModelFactoryOfHomeViewModel() {
    return new AEGViewModelFactory<HomeViewModel>(DoubleCheck.lazy(homeViewModelProvider));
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
   * All adapter getters from here on pass activityProvider.get() to the adapter's constructor.
   * They therefore need the activity provider to be set, and each adapter is tied to that
   * activity.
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
   * This works the same way as the HomeViewModel factory. The view model is created lazily on the
   * first get() and reused only within this factory instance.
   */
  private AEGViewModelFactory<MessageInboxViewModel> getAEGViewModelFactoryOfMessageInboxViewModel(
      ) {
    return new AEGViewModelFactory<MessageInboxViewModel>(DoubleCheck.lazy(messageInboxViewModelProvider));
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

  private BadgesAdapter getBadgesAdapter() {
    return injectBadgesAdapter(BadgesAdapter_Factory.newBadgesAdapter(activityProvider.get()));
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

  /**
   * The map plugins and delegates from here down are built new on each call. None of them gets the
   * activity through a constructor argument.
   */
  private TourPlugin getTourPlugin() {
    return injectTourPlugin(TourPlugin_Factory.newTourPlugin());
  }

  private ToolbarPlugin getToolbarPlugin() {
    return injectToolbarPlugin(ToolbarPlugin_Factory.newToolbarPlugin());
  }

  private AdvancedParkingMapPlugin getAdvancedParkingMapPlugin() {
    return injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin_Factory.newAdvancedParkingMapPlugin());
  }

  private LocationDelegate getLocationDelegate() {
    return injectLocationDelegate(LocationDelegate_Factory.newLocationDelegate());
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
   * This works the same way as the other view model factories: one lazily created
   * RegistrationViewModel per AEGViewModelFactory returned.
   */
  private AEGViewModelFactory<RegistrationViewModel>
      getAEGViewModelFactoryOfRegistrationViewModel() {
    return new AEGViewModelFactory<RegistrationViewModel>(DoubleCheck.lazy(registrationViewModelProvider));
  }
}
