package com.zenvevia.amp.lib.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.PostLaunchTask_MembersInjector;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.PostLoadingService_MembersInjector;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.base.BaseActivityHelper_MembersInjector;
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
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.debug.DebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinMarkers;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin_MembersInjector;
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
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.AbstractTileAdapter;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.schedule.AbstractScheduleAdapter_MembersInjector;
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

/**
 * Activity-level component. Each private inject* helper below fills the fields of an instance it
 * is handed, through that type's _MembersInjector, and returns the same instance. Values owned by
 * the application come from applicationComponent and are null-checked on every read.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Adapts ApplicationComponent.imageLoader() to a Provider so consumers can fetch the loader when
   * they need it rather than at injection time.
   */
  private static class com_zenvevia_amp_lib_di_ApplicationComponent_imageLoader implements Provider<ImageLoader> {
    private final ApplicationComponent applicationComponent;

    com_zenvevia_amp_lib_di_ApplicationComponent_imageLoader(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageLoader get() {
      // The check runs on each get(), not once, so a null from the application component throws
      // NullPointerException with this message at the moment a consumer asks for the loader.
      return Preconditions.checkNotNull(
          applicationComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handed over as the Provider itself, not as a resolved ImageLoader, to StaticHeaderManager,
   * ImageMenuAdapter, BaseActivityHelper and MyLocationDelegate.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<MapController> provideMapControllerProvider;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  private Provider<MapSettings> provideMapSettingsProvider;

  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  /**
   * Kept so every inject* helper can read application-wide values such as locationManager() and
   * navigationManager() on each injection.
   */
  private final ApplicationComponent applicationComponent;

  private final ApiModule apiModule;

  private final ActivityModule activityModule;

  private final AdaptersModule adaptersModule;

  /**
   * Same pattern as the image loader provider. Each get() calls getSalesForceManager() again and
   * rejects null.
   */
  private static class com_zenvevia_amp_lib_di_ApplicationComponent_getSalesForceManager
      implements Provider<SalesForceManager> {
    private final ApplicationComponent applicationComponent;

    com_zenvevia_amp_lib_di_ApplicationComponent_getSalesForceManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SalesForceManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSalesForceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the location manager is set here. Any other members of KindleMapController are left as
   * they were.
   */
  private KindleMapController injectKindleMapController(KindleMapController instance) {
    KindleMapController_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FriendFinderPlugin injectFriendFinderPlugin(FriendFinderPlugin instance) {
    FriendFinderPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    FriendFinderPlugin_MembersInjector.injectFriendMarkers(instance, getFriendMarkers());
    return instance;
  }

  /**
   * Supertype ToolbarPlugin members are written before the DirectionToolbarPlugin ones. The
   * location manager is therefore read twice, once for each class's field. Keep both writes if
   * either class's field changes.
   */
  private DirectionToolbarPlugin injectDirectionToolbarPlugin(DirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The directions plugin comes from a Provider. Whether two toolbars share one plugin depends
    // on how that Provider is bound.
    DirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(
        instance, provideDirectionsPluginProvider.get());
    return instance;
  }

  private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance) {
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The web client comes from a direct call into activityModule each time an adapter is injected.
   * Nothing in this class caches it.
   */
  private AmpAdapter injectAmpAdapter(AmpAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Repeats the three AmpAdapter steps for this subclass and then adds its own image loader
   * Provider. If injectAmpAdapter changes, change this one too.
   */
  private ImageMenuAdapter injectImageMenuAdapter(ImageMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    ImageMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Only the inherited AmpAdapter members are set, and in the same order as injectAmpAdapter. Keep
   * the two in step.
   */
  private AbstractTileAdapter injectAbstractTileAdapter(AbstractTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  private SponsorLoadingService injectSponsorLoadingService(SponsorLoadingService instance) {
    // A fresh ServiceToTableMap and HostProvider are built per injection. This service does not
    // share them with PostLoadingService.
    SponsorLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    SponsorLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    SponsorLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorLoadingService_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * Same shape as the sponsor service: its own new ServiceToTableMap plus the shared callable
   * service read from its Provider.
   */
  private PostLoadingService injectPostLoadingService(PostLoadingService instance) {
    PostLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    PostLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    PostLoadingService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PostLoadingService_MembersInjector.injectDownloadMessagesCallable(
        instance, provideDownloadMessageCallableProvider.get());
    return instance;
  }

  /**
   * Needs all four collaborators ready when it is injected. The two loading services are obtained
   * through their getters, not created inline.
   */
  private PostLaunchTask injectPostLaunchTask(PostLaunchTask instance) {
    PostLaunchTask_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    PostLaunchTask_MembersInjector.injectSponsorService(instance, getSponsorService());
    PostLaunchTask_MembersInjector.injectSponsorLoadingService(instance, getSponsorLoadingService());
    PostLaunchTask_MembersInjector.injectPostLoadingService(instance, getPostLoadingService());
    return instance;
  }

  private BaseActivityHelper injectBaseActivityHelper(BaseActivityHelper instance) {
    // WeatherHelper and ServiceManager are created with new for every helper, so no state is
    // shared between activities through them.
    BaseActivityHelper_MembersInjector.injectWeatherHelper(instance, new WeatherHelper());
    BaseActivityHelper_MembersInjector.injectServiceManager(instance, new ServiceManager());
    BaseActivityHelper_MembersInjector.injectMapController(instance, provideMapControllerProvider.get());
    BaseActivityHelper_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    BaseActivityHelper_MembersInjector.injectMessageManager(instance, getMessageManager());
    BaseActivityHelper_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivityHelper_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only location and navigation managers are set. The client that AmpAdapter receives comes from
   * activityModule instead, so this helper has no part in that path.
   */
  private AmpWebViewClient injectAmpWebViewClient(AmpWebViewClient instance) {
    AmpWebViewClient_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpWebViewClient_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TourPlugin injectTourPlugin(TourPlugin instance) {
    TourPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ToolbarPlugin injectToolbarPlugin(ToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The friend finder manager comes from a getter, not from applicationComponent, so it is not
    // null-checked here.
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyLocationDelegate injectMyLocationDelegate(MyLocationDelegate instance) {
    // The image loader is passed as a Provider, as in the other map helpers, so nothing is loaded
    // until the delegate calls get().
    MyLocationDelegate_MembersInjector.injectMapSource(instance, getCustomMapSource());
    MyLocationDelegate_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private KmlPlugin injectKmlPlugin(KmlPlugin instance) {
    // Each KML plugin gets its own KmlUiManager.
    KmlPlugin_MembersInjector.injectGisUiManager(instance, new KmlUiManager());
    KmlPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MarkerCardPlugin injectMarkerCardPlugin(MarkerCardPlugin instance) {
    MarkerCardPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Wires the whole map plugin set. DropPinPlugin, ActionButtonsPlugin, ChallengesTourPlugin and
   * DebugPlugin are built with new and are not member-injected here, so they start with only what
   * their constructors set. The others come from getters or Providers.
   */
  private MapLifecycleHelper injectMapLifecycleHelper(MapLifecycleHelper instance) {
    MapLifecycleHelper_MembersInjector.injectSponsorService(instance, getSponsorService());
    MapLifecycleHelper_MembersInjector.injectLocationDelegate(instance, getLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectMapSettings(instance, provideMapSettingsProvider.get());
    MapLifecycleHelper_MembersInjector.injectTourPlugin(instance, getTourPlugin());
    MapLifecycleHelper_MembersInjector.injectDropPinPlugin(instance, new DropPinPlugin());
    MapLifecycleHelper_MembersInjector.injectActionButtonsPlugin(instance, new ActionButtonsPlugin());
    MapLifecycleHelper_MembersInjector.injectChallengesTourPlugin(instance, new ChallengesTourPlugin());
    // Map settings and state delegate come from Providers. Whether they are shared with other
    // helpers depends on those bindings.
    MapLifecycleHelper_MembersInjector.injectMapStateDelegate(instance, provideMapStateDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectToolbarPlugin(instance, getToolbarPlugin());
    MapLifecycleHelper_MembersInjector.injectParkingMapPlugin(instance, getAdvancedParkingMapPlugin());
    MapLifecycleHelper_MembersInjector.injectFriendFinderPlugin(instance, getFriendFinderPlugin());
    MapLifecycleHelper_MembersInjector.injectMyLocationDelegate(instance, getMyLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectKmlPlugin(instance, getKmlPlugin());
    MapLifecycleHelper_MembersInjector.injectMarkerCardPlugin(instance, getMarkerCardPlugin());
    MapLifecycleHelper_MembersInjector.injectDebugPlugin(instance, new DebugPlugin());
    MapLifecycleHelper_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mirrors injectDirectionToolbarPlugin but takes the challenges directions plugin. Supertype
   * ToolbarPlugin members are written first, then the subclass ones.
   */
  private ChallengesDirectionToolbarPlugin injectChallengesDirectionToolbarPlugin(
      ChallengesDirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(
        instance, provideChallengesDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * navigationManager() is read twice, once for the field declared in AmpMapView and once for
   * ParkingMapView's own field. Dropping either leaves that class's field unset.
   */
  private ParkingMapView injectParkingMapView(ParkingMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ParkingMapView_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same AmpAdapter steps as the other adapters, plus the schedule's event service. Keep it in
   * step with injectAmpAdapter.
   */
  private DailyTabsFragment.ScheduleAdapter injectScheduleAdapter2(DailyTabsFragment.ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A no-op: the activity is accepted but none of its fields are touched.
   */
  @Override
  public void inject(Activity activity) {
  }

  /**
   * Also a no-op.
   */
  @Override
  public void inject(AppCompatActivity appCompatActivity) {
  }

  @Override
  public void inject(AnalyticsHolder analyticsHolder) {
    // intentionally blank
  }

  @Override
  public void inject(HttpAmpService httpAmpService) {
    // intentionally blank
  }

  @Override
  public void inject(SliderMenu sliderMenu) {
    // intentionally blank
  }

  @Override
  public void inject(ActionButtonsPlugin actionButtonsPlugin) {
    // intentionally blank
  }

  @Override
  public void inject(DropPinMarkers dropPinMarkers) {
    // intentionally blank
  }

  @Override
  public void inject(ChallengesDirectionsPlugin challengesDirectionsPlugin) {
    // intentionally blank
  }

  @Override
  public void inject(TileFactory tileFactory) {
    // intentionally blank
  }

  @Override
  public void inject(HandleTags handleTags) {
    // intentionally blank
  }

  @Override
  public void inject(WebViewManager webViewManager) {
    // intentionally blank
  }

  /**
   * The constructor is private, so instances come only from inside this class. Setters may be
   * called in any order. Only build() checks what is present.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiModule apiModule;

    private AdaptersModule adaptersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A null argument fails here with NullPointerException instead of being deferred to build().
     */
    public DaggerActivityComponent.Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public DaggerActivityComponent.Builder adaptersModule(AdaptersModule adaptersModule) {
      this.adaptersModule = Preconditions.checkNotNull(adaptersModule);
      return this;
    }

    public DaggerActivityComponent.Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public DaggerActivityComponent.Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * activityModule, adaptersModule and applicationComponent are required, and a missing one
     * makes checkBuilderRequirement throw IllegalStateException naming that class. apiModule is
     * optional and defaults to a new ApiModule.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(adaptersModule, AdaptersModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, apiModule, adaptersModule,
          applicationComponent);
    }
  }
}
