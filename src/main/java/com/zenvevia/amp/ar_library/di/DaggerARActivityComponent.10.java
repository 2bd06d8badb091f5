package com.zenvevia.amp.ar_library.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.ar_library.ar.ARFragment;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.PostLaunchTask_MembersInjector;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.PostLoadingService_MembersInjector;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.base.BaseActivityHelper_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.map.AmpMapView_MembersInjector;
import com.zenvevia.amp.lib.map.SliderMenu;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.debug.DebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinMarkers;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlUiManager;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.tour.ChallengesTourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.parking.ParkingMapView;
import com.zenvevia.amp.lib.map.parking.ParkingMapView_MembersInjector;
import com.zenvevia.amp.lib.map.tiled.TileFactory;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.schedule.AbstractScheduleAdapter_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.AmpWebViewClient_MembersInjector;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerARActivityComponent implements ARActivityComponent {
  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  private Provider<MapController> provideMapControllerProvider;

  /**
   * Typed as the concrete wrapper so it can be passed wherever a Provider<ImageLoader> is
   * expected. Each get() re-queries the application component.
   */
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  private Provider<MapSettings> provideMapSettingsProvider;

  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  /**
   * These are read by the inject methods on every call, so they must be non-null before any
   * injection runs.
   */
  private ActivityModule activityModule;

  private ApiModule apiModule;

  /**
   * This is the source of every app-wide dependency used here: navigation, location, events,
   * repositories, headers and the image loader.
   */
  private ARApplicationComponent aRApplicationComponent;

  /**
   * ServiceToTableMap and HostProvider are created new for every SponsorLoadingService injected,
   * so no state in them is shared between instances.
   */
  private SponsorLoadingService injectSponsorLoadingService(
      SponsorLoadingService instance) {
    SponsorLoadingService_MembersInjector.injectServiceToTableMap(
        instance, new ServiceToTableMap());
    SponsorLoadingService_MembersInjector.injectCallableSvc(
        instance, provideSyncCallableSvcProvider.get());
    SponsorLoadingService_MembersInjector.injectHostProvider(
        instance, new HostProvider());
    SponsorLoadingService_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    return instance;
  }

  /**
   * The callable service and the message-download callable come from providers. The message
   * manager comes from this component's getter.
   */
  private PostLoadingService injectPostLoadingService(PostLoadingService instance) {
    PostLoadingService_MembersInjector.injectServiceToTableMap(
        instance, new ServiceToTableMap());
    PostLoadingService_MembersInjector.injectCallableSvc(
        instance, provideSyncCallableSvcProvider.get());
    PostLoadingService_MembersInjector.injectMessageManager(
        instance, getMessageManager());
    PostLoadingService_MembersInjector.injectDownloadMessagesCallable(
        instance, provideDownloadMessageCallableProvider.get());
    return instance;
  }

  /**
   * The sponsor-loading and post-loading services are obtained through the getters. They are
   * injected by the methods above before being handed to PostLaunchTask.
   */
  private PostLaunchTask injectPostLaunchTask(PostLaunchTask instance) {
    PostLaunchTask_MembersInjector.injectFfManager(
        instance, getFriendFinderManager());
    PostLaunchTask_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    PostLaunchTask_MembersInjector.injectSponsorLoadingService(
        instance, getSponsorLoadingService());
    PostLaunchTask_MembersInjector.injectPostLoadingService(
        instance, getPostLoadingService());
    return instance;
  }

  /**
   * WeatherHelper and ServiceManager are new per helper. The map controller comes from its
   * provider, and the event service and navigation manager come from the application component.
   */
  private BaseActivityHelper injectBaseActivityHelper(BaseActivityHelper instance) {
    BaseActivityHelper_MembersInjector.injectWeatherHelper(
        instance, new WeatherHelper());
    BaseActivityHelper_MembersInjector.injectServiceManager(
        instance, new ServiceManager());
    BaseActivityHelper_MembersInjector.injectMapController(
        instance, provideMapControllerProvider.get());
    // The provider itself is handed over, not a loader, so the helper can fetch the image loader
    // lazily.
    BaseActivityHelper_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    BaseActivityHelper_MembersInjector.injectMessageManager(
        instance, getMessageManager());
    // Every application-component lookup is wrapped in checkNotNull. A null from the application
    // component therefore fails here with a NullPointerException, rather than leaving a null field
    // to fail later.
    BaseActivityHelper_MembersInjector.injectEventSvc(
        instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityHelper_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the location and navigation managers are set here. Both are required to be non-null by
   * the checks.
   */
  private AmpWebViewClient injectAmpWebViewClient(AmpWebViewClient instance) {
    AmpWebViewClient_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    AmpWebViewClient_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TourPlugin injectTourPlugin(TourPlugin instance) {
    TourPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ToolbarPlugin injectToolbarPlugin(ToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(
        instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The map source comes from this component's getter. The image loader is passed as a provider
   * and resolved lazily.
   */
  private MyLocationDelegate injectMyLocationDelegate(MyLocationDelegate instance) {
    MyLocationDelegate_MembersInjector.injectMapSource(
        instance, getCustomMapSource());
    MyLocationDelegate_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    return instance;
  }

  /**
   * A fresh KmlUiManager is created for every KmlPlugin injected.
   */
  private KmlPlugin injectKmlPlugin(KmlPlugin instance) {
    KmlPlugin_MembersInjector.injectGisUiManager(
        instance, new KmlUiManager());
    KmlPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MarkerCardPlugin injectMarkerCardPlugin(MarkerCardPlugin instance) {
    MarkerCardPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets every plugin the map lifecycle helper drives. DropPinPlugin, ActionButtonsPlugin,
   * ChallengesTourPlugin and DebugPlugin are built new per helper. The others come from this
   * component's getters and providers.
   */
  private MapLifecycleHelper injectMapLifecycleHelper(MapLifecycleHelper instance) {
    MapLifecycleHelper_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    MapLifecycleHelper_MembersInjector.injectLocationDelegate(
        instance, getLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectMapSettings(
        instance, provideMapSettingsProvider.get());
    MapLifecycleHelper_MembersInjector.injectTourPlugin(
        instance, getTourPlugin());
    MapLifecycleHelper_MembersInjector.injectDropPinPlugin(
        instance, new DropPinPlugin());
    MapLifecycleHelper_MembersInjector.injectActionButtonsPlugin(
        instance, new ActionButtonsPlugin());
    MapLifecycleHelper_MembersInjector.injectChallengesTourPlugin(
        instance, new ChallengesTourPlugin());
    // The map state delegate and map settings come from providers. Repeated injections get
    // whatever those providers return on each get().
    MapLifecycleHelper_MembersInjector.injectMapStateDelegate(
        instance, provideMapStateDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectToolbarPlugin(
        instance, getToolbarPlugin());
    MapLifecycleHelper_MembersInjector.injectParkingMapPlugin(
        instance, getAdvancedParkingMapPlugin());
    MapLifecycleHelper_MembersInjector.injectFriendFinderPlugin(
        instance, getFriendFinderPlugin());
    MapLifecycleHelper_MembersInjector.injectMyLocationDelegate(
        instance, getMyLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectKmlPlugin(
        instance, getKmlPlugin());
    MapLifecycleHelper_MembersInjector.injectMarkerCardPlugin(
        instance, getMarkerCardPlugin());
    MapLifecycleHelper_MembersInjector.injectDebugPlugin(
        instance, new DebugPlugin());
    MapLifecycleHelper_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Applies the ToolbarPlugin members first, then the ones declared for
   * ChallengesDirectionToolbarPlugin. The location manager is looked up and injected once by each
   * injector. If both write the same field, the later call's value is the one that stays.
   */
  private ChallengesDirectionToolbarPlugin injectChallengesDirectionToolbarPlugin(
      ChallengesDirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(
        instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // This is a second, separate lookup of the location manager, made after the ToolbarPlugin one
    // above.
    ChallengesDirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(
        instance, provideChallengesDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * Both injectors set a navigation manager, each from its own lookup on the application
   * component. The ParkingMapView one runs last.
   */
  private ParkingMapView injectParkingMapView(ParkingMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ParkingMapView_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The web client comes straight from the activity module on each call, so every adapter gets the
   * module's result at injection time.
   */
  private DailyTabsFragment.ScheduleAdapter injectScheduleAdapter2(DailyTabsFragment.ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(
        instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(
        instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the AmpListFragment members before the AbstractScheduleFragment ones. The static header
   * manager is looked up and set once by each injector, and the later lookup is the one that
   * remains if they share a field.
   */
  private ARFragment injectARFragment(ARFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
        instance, getScheduleAdapter());
    // The bookmark adapter is taken from the activity module's menu adapter, so the fragment's
    // bookmark list uses the same module-built type as menus do.
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both the HomeActivity and AmpFragmentActivity injectors run on the same instance, in that
   * order. Each gets its own new ServiceManager rather than a shared one.
   */
  private ARActivity injectARActivity(ARActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(
        instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(
        instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(
        instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // This is a second ServiceManager, distinct from the one passed to
    // HomeActivity_MembersInjector above.
    AmpFragmentActivity_MembersInjector.injectServiceManager(
        instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    // Each of these provider fields yields whatever its provider returns on every get(). Whether
    // activities share an instance depends on that provider, not on this method.
    AmpFragmentActivity_MembersInjector.injectHelper(
        instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(
        instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(
        instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(
        instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(
        instance, Preconditions.checkNotNull(aRApplicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance, Preconditions.checkNotNull(aRApplicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This overload and the ones below set nothing on their argument. An object passed to any of
   * them keeps whatever fields it already had.
   */
  @Override
  public void inject(Activity activity) {
  }

  @Override
  public void inject(AppCompatActivity activity) {
  }

  @Override
  public void inject(AnalyticsHolder analyticsHolder) {
  }

  @Override
  public void inject(HttpAmpService httpAmpService) {
  }

  @Override
  public void inject(SliderMenu sliderMenu) {
  }

  @Override
  public void inject(ActionButtonsPlugin actionButtonsPlugin) {
  }

  @Override
  public void inject(ChallengesDirectionsPlugin challengesDirectionsPlugin) {
  }

  @Override
  public void inject(DropPinMarkers dropPinMarkers) {
  }

  @Override
  public void inject(TileFactory tileFactory) {
  }

  @Override
  public void inject(HandleTags handleTags) {
  }

  @Override
  public void inject(WebViewManager webViewManager) {
  }

  /**
   * Defers SalesForceManager to the application component on every get(). A null return throws
   * NullPointerException at that call, not at construction.
   */
  private static class com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager
      implements Provider<SalesForceManager> {
    private final ARApplicationComponent aRApplicationComponent;

    com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager(ARApplicationComponent aRApplicationComponent) {
      this.aRApplicationComponent = aRApplicationComponent;
    }

    @Override
    public SalesForceManager get() {
      return Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the application component, not an ImageLoader. Each get() asks the application component
   * again, so the loader is resolved when a consumer calls get(), not when injection happens.
   */
  private static class com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader implements Provider<ImageLoader> {
    private final ARApplicationComponent aRApplicationComponent;

    com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader(ARApplicationComponent aRApplicationComponent) {
      this.aRApplicationComponent = aRApplicationComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(aRApplicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * All three setters return this for chaining. Calling a setter twice keeps only the last
   * non-null value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiModule apiModule;

    private ARApplicationComponent aRApplicationComponent;

    private Builder() {
    }

    /**
     * Fails fast at build time rather than at first injection. activityModule and
     * aRApplicationComponent have no default, so leaving either unset throws
     * IllegalStateException. apiModule is the only dependency that falls back to a fresh
     * ApiModule.
     */
    public ARActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // A default ApiModule is created only when none was supplied. Supplying one replaces this
      // fallback.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (aRApplicationComponent == null) {
        throw new IllegalStateException(ARApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerARActivityComponent(this);
    }

    /**
     * Required: build() throws IllegalStateException if this is never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here with a NullPointerException, so a null can never reach build() and
      // be mistaken for "not set".
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional: when skipped, build() creates a fresh ApiModule instead.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required: build() throws IllegalStateException if this is never called.
     */
    public Builder aRApplicationComponent(ARApplicationComponent aRApplicationComponent) {
      this.aRApplicationComponent = Preconditions.checkNotNull(aRApplicationComponent);
      return this;
    }
  }
}
