package com.zenvevia.amp.aeg_library.di.component;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment_MembersInjector;
import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.ar_library.ar.ARFragment;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.base.BaseActivityHelper_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.di.ApiModule;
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
import com.zenvevia.amp.lib.schedule.AbstractScheduleAdapter_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.AmpWebViewClient_MembersInjector;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component for the AEG screens, built only through Builder. Each private inject
 * method writes dependencies into an existing instance through that class's MembersInjector
 * helpers and returns the same instance. App-wide objects are fetched from aEGAppComponent every
 * time they are needed.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  private ActivityModule activityModule;

  private AEGAppComponent aEGAppComponent;

  /**
   * This is passed on as a Provider rather than an ImageLoader, so receivers resolve the loader
   * only when they call get(). Each get() asks aEGAppComponent again.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  private ApiModule apiModule;

  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  private Provider<MapController> provideMapControllerProvider;

  private Provider<MapSettings> provideMapSettingsProvider;

  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  @Override
  public void inject(Activity activity) {
  }

  @Override
  public void inject(AppCompatActivity activity) {
  }

  @Override
  public void inject(HttpAmpService service) {
  }

  @Override
  public void inject(SliderMenu menu) {
  }

  @Override
  public void inject(ActionButtonsPlugin plugin) {
  }

  @Override
  public void inject(ChallengesDirectionsPlugin plugin) {
  }

  @Override
  public void inject(DropPinMarkers markers) {
  }

  @Override
  public void inject(TileFactory factory) {
  }

  @Override
  public void inject(HandleTags tags) {
  }

  @Override
  public void inject(WebViewManager manager) {
  }

  @Override
  public void inject(AnalyticsHolder analyticsHolder) {
  }

  /**
   * Fills the helper's fields. WeatherHelper and ServiceManager are built with new on every call,
   * so two injected helpers never share those two objects.
   */
  private BaseActivityHelper injectBaseActivityHelper(BaseActivityHelper instance) {
    BaseActivityHelper_MembersInjector.injectWeatherHelper(instance, new WeatherHelper());
    BaseActivityHelper_MembersInjector.injectServiceManager(instance, new ServiceManager());
    BaseActivityHelper_MembersInjector.injectMapController(instance, provideMapControllerProvider.get());
    BaseActivityHelper_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    BaseActivityHelper_MembersInjector.injectMessageManager(instance, getMessageManager());
    // If the app component returns null for a dependency that is not @Nullable, this fails at once
    // with a NullPointerException carrying this message. Without the check, the null would surface
    // later, far from its cause. Every checkNotNull with this message below works the same way.
    BaseActivityHelper_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityHelper_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the location and navigation managers. Any other fields of the web view client are
   * left as they were.
   */
  private AmpWebViewClient injectAmpWebViewClient(AmpWebViewClient instance) {
    AmpWebViewClient_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    AmpWebViewClient_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TourPlugin injectTourPlugin(TourPlugin instance) {
    TourPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ToolbarPlugin injectToolbarPlugin(ToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The image loader is passed as the shared provider, so the delegate can fetch it lazily instead
   * of holding a loader captured when it was injected.
   */
  private MyLocationDelegate injectMyLocationDelegate(MyLocationDelegate instance) {
    MyLocationDelegate_MembersInjector.injectMapSource(instance, getCustomMapSource());
    MyLocationDelegate_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private KmlPlugin injectKmlPlugin(KmlPlugin instance) {
    KmlPlugin_MembersInjector.injectGisUiManager(instance, new KmlUiManager());
    KmlPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MarkerCardPlugin injectMarkerCardPlugin(MarkerCardPlugin instance) {
    MarkerCardPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Attaches the full plugin set to the map helper. DropPinPlugin, ActionButtonsPlugin,
   * ChallengesTourPlugin and DebugPlugin are constructed fresh here, so each injected helper gets
   * its own copies of those four.
   */
  private MapLifecycleHelper injectMapLifecycleHelper(MapLifecycleHelper instance) {
    MapLifecycleHelper_MembersInjector.injectSponsorService(instance, getSponsorService());
    MapLifecycleHelper_MembersInjector.injectLocationDelegate(instance, getLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectMapSettings(instance, provideMapSettingsProvider.get());
    MapLifecycleHelper_MembersInjector.injectTourPlugin(instance, getTourPlugin());
    MapLifecycleHelper_MembersInjector.injectDropPinPlugin(instance, new DropPinPlugin());
    MapLifecycleHelper_MembersInjector.injectActionButtonsPlugin(instance, new ActionButtonsPlugin());
    MapLifecycleHelper_MembersInjector.injectChallengesTourPlugin(instance, new ChallengesTourPlugin());
    MapLifecycleHelper_MembersInjector.injectMapStateDelegate(instance, provideMapStateDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectToolbarPlugin(instance, getToolbarPlugin());
    MapLifecycleHelper_MembersInjector.injectParkingMapPlugin(instance, getAdvancedParkingMapPlugin());
    MapLifecycleHelper_MembersInjector.injectFriendFinderPlugin(instance, getFriendFinderPlugin());
    MapLifecycleHelper_MembersInjector.injectMyLocationDelegate(instance, getMyLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectKmlPlugin(instance, getKmlPlugin());
    MapLifecycleHelper_MembersInjector.injectMarkerCardPlugin(instance, getMarkerCardPlugin());
    MapLifecycleHelper_MembersInjector.injectDebugPlugin(instance, new DebugPlugin());
    MapLifecycleHelper_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ToolbarPlugin injector runs first, then the subclass's own injector, so inherited fields
   * are set before the subclass fields.
   */
  private ChallengesDirectionToolbarPlugin injectChallengesDirectionToolbarPlugin(ChallengesDirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // The location manager is asked for a second time, here for the subclass's own field. Both
    // fields receive what the app component returns, which need not be the same object.
    ChallengesDirectionToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(instance, provideChallengesDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * The AmpMapView field is set before the ParkingMapView field. Both are filled by separate
   * navigationManager() calls.
   */
  private ParkingMapView injectParkingMapView(ParkingMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ParkingMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base adapter fields are set first, then the schedule adapter's event service.
   */
  private DailyTabsFragment.ScheduleAdapter injectScheduleAdapter2(DailyTabsFragment.ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    // Each call asks activityModule for a web view client, so every adapter injected here gets
    // whatever that module method returns at that moment.
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * List-fragment fields are set first, then schedule-fragment fields. The static header manager
   * is requested twice, once for each level's field.
   */
  private ARFragment injectARFragment(ARFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * HomeActivity's fields are set before AmpFragmentActivity's fields.
   */
  private ARActivity injectARActivity(ARActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // This is a second ServiceManager, separate from the one given to the HomeActivity field
    // above. One injected ARActivity therefore holds two ServiceManager instances.
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(aEGAppComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(aEGAppComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base AmpFragment fields are set before the registration view model factory, which is the only
   * field specific to this fragment.
   */
  private WristbandRegistrationFragment injectWristbandRegistrationFragment(WristbandRegistrationFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    WristbandRegistrationFragment_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfRegistrationViewModel());
    return instance;
  }

  /**
   * Collects the modules and the parent component before construction. Each setter rejects null
   * immediately. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiModule apiModule;

    private AEGAppComponent aEGAppComponent;

    /**
     * Private, so instances can only be created from within this class.
     */
    private Builder() {
    }

    /**
     * ActivityModule and AEGAppComponent have no default and must be set, or this throws
     * IllegalStateException naming the missing type. ApiModule is optional.
     */
    public AEGActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // When no ApiModule was supplied, a new default one is created here. A component therefore
      // always has a non-null apiModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (aEGAppComponent == null) {
        throw new IllegalStateException(AEGAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAEGActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder aEGAppComponent(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = Preconditions.checkNotNull(aEGAppComponent);
      return this;
    }
  }

  /**
   * Adapts aEGAppComponent.imageLoader() to a Provider. Nothing is cached: each get() calls the
   * app component again.
   */
  private static class com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader implements Provider<ImageLoader> {
    private final AEGAppComponent aEGAppComponent;

    com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = aEGAppComponent;
    }

    @Override
    public ImageLoader get() {
      // A null result fails here, on each get() call, not when the provider is created.
      return Preconditions.checkNotNull(aEGAppComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getSalesForceManager() to a Provider. Each get() calls through to the app component and
   * rejects a null result with a NullPointerException.
   */
  private static class com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager implements Provider<SalesForceManager> {
    private final AEGAppComponent aEGAppComponent;

    com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = aEGAppComponent;
    }

    @Override
    public SalesForceManager get() {
      return Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getAnalyticsManager() to a Provider. Each get() calls through to the app component and
   * rejects a null result with a NullPointerException.
   */
  private static class com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager implements Provider<AnalyticsManager> {
    private final AEGAppComponent aEGAppComponent;

    com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = aEGAppComponent;
    }

    @Override
    public AnalyticsManager get() {
      return Preconditions.checkNotNull(aEGAppComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
