package com.zenvevia.amp.aeg_library.di.component;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.CheckRevisionTask_MembersInjector;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.MainActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SendDeviceIdTask_MembersInjector;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPListActivity;
import com.zenvevia.amp.lib.base.AMPListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.beacon.InitializeBeacons_MembersInjector;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.beacon.NotificationActivity2_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager_MembersInjector;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.ff.FriendFinderService_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageFinder_MembersInjector;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.image.ImageManager_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager_MembersInjector;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.LocationsActivity_MembersInjector;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.AmpMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService_MembersInjector;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.AdapterFormatter_MembersInjector;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushListenerService_MembersInjector;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl_MembersInjector;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sponsor.SponsorService_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer_MembersInjector;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.tutorial.TutorialActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Per-type injection methods, which push dependencies into activities, services and
 * helpers using the app component and the providers kept on this object.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  /**
   * Read only by injectLocationsActivity, which builds the menu adapter from this module on every
   * call.
   */
  private ActivityModule activityModule;

  /**
   * Source of the app-wide objects. Every value read from it goes through
   * Preconditions.checkNotNull, so a null stops injection with a NullPointerException instead of
   * leaving a field unset.
   */
  private AEGAppComponent aEGAppComponent;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  /**
   * Passed on as a provider rather than resolved, so AdapterFormatter, SponsorService and
   * MainActivity look up the image loader only when they ask for it.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  private FriendFinderService injectFriendFinderService(FriendFinderService instance) {
    // checkNotNull throws a NullPointerException with this message when the app component hands
    // back null. The failure then shows up here, not at the first use of the field.
    FriendFinderService_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    // A new HostProvider is built on every call, so no two injected objects share one.
    FriendFinderService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private AmpLocationManager injectAmpLocationManager(AmpLocationManager instance) {
    AmpLocationManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * getLoadingService() is called again on each injection; nothing is cached on this component for
   * it.
   */
  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, getLoadingService());
    return instance;
  }

  private ParkingService injectParkingService(ParkingService instance) {
    ParkingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    ParkingService_MembersInjector.injectInjectedNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CustomMapSource injectCustomMapSource(CustomMapSource instance) {
    CustomMapSource_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the provider is stored; the image loader itself is not fetched during injection.
   */
  private AdapterFormatter injectAdapterFormatter(AdapterFormatter instance) {
    AdapterFormatter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private AbstractContentSyncer injectAbstractContentSyncer(AbstractContentSyncer instance) {
    // Both collaborators are created new for each syncer. ImageFinder and ImageManager each get
    // their own HttpAmpService as well, so none of these share one.
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * The event service comes from the app component, the same source
   * AppDomainAccessManagementActivity uses for its event manager.
   */
  private NavigationManagerImpl injectNavigationManagerImpl(NavigationManagerImpl instance) {
    NavigationManagerImpl_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * SponsorService gets a fresh HostProvider, the app component's navigation manager and the image
   * loader provider. The loader is not resolved here.
   */
  private SponsorService injectSponsorService(SponsorService instance) {
    SponsorService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorService_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private InitializeBeacons injectInitializeBeacons(InitializeBeacons instance) {
    InitializeBeacons_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The message manager and token helper come from this component's getters. The navigation and
   * SalesForce managers come from the app component, and each of those is null-checked.
   */
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PushListenerService_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    return instance;
  }

  private ImageFinder injectImageFinder(ImageFinder instance) {
    ImageFinder_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  private ImageManager injectImageManager(ImageManager instance) {
    ImageManager_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  private SendDeviceIdTask injectSendDeviceIdTask(SendDeviceIdTask instance) {
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Sets the HomeActivity members first, then the AmpFragmentActivity ones, so this type must stay
   * a HomeActivity subtype for these calls to compile. ToggleMenuActivity and
   * AppDomainAccessManagementActivity repeat the same sequence, so change all three together.
   */
  private AmpFragmentActivity injectAmpFragmentActivity(AmpFragmentActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    // Each level gets its own new ServiceManager, so the HomeActivity field and the
    // AmpFragmentActivity field hold different objects.
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    // Each get() asks the provider again. Whether that gives a fresh object or a shared one
    // depends on the provider, not on this method.
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.itemRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.settingsRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LocationsActivity repeats these two steps before adding its own members, so keep them
   * matching.
   */
  private AMPListActivity injectAMPListActivity(AMPListActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Subclasses that inherit this helper field call the same AMPActivity injector first, so a
   * change here applies to AmpMapActivity, TileMapActivity, TutorialActivity and the home-package
   * HomeActivity too.
   */
  private AMPActivity injectAMPActivity(AMPActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  private FriendFinderManager injectFriendFinderManager(FriendFinderManager instance) {
    FriendFinderManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The helper is set through AMPActivity's injector because AmpMapActivity inherits that field.
   * AbstractParkingMapActivity repeats these four steps and then adds its parking service.
   */
  private AmpMapActivity injectAmpMapActivity(AmpMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    // getFriendFinderManager() is called on each injection, so each map activity receives whatever
    // that getter returns at that moment.
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private LocationsActivity injectLocationsActivity(LocationsActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    // The adapter comes from calling the module's provider method directly, once per injection,
    // using the activityModule held by this component.
    LocationsActivity_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    LocationsActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MainActivity has two navigation manager fields, one inherited from HomeActivity and one of its
   * own. Both are filled, each by a separate checked call to the app component.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    // From here on the members are MainActivity's own. Its helper, revision task, post-launch task
    // and sync service are requested from the same providers the fragment activities use.
    MainActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    MainActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    MainActivity_MembersInjector.injectPostLaunchTask(instance, providePostLaunchTaskProvider.get());
    MainActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    MainActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    MainActivity_MembersInjector.injectDownloadMessageCallable(instance, provideDownloadMessageCallableProvider.get());
    MainActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    MainActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    MainActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the HomeActivity from the home package, a different type from
   * com.zenvevia.amp.lib.HomeActivity above. It only receives the AMPActivity helper and its own
   * navigation manager.
   */
  private com.zenvevia.amp.lib.home.HomeActivity injectHomeActivity2(com.zenvevia.amp.lib.home.HomeActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    com.zenvevia.amp.lib.home.HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Must stay in step with injectAmpMapActivity for its first four steps. Only the parking service
   * is added on top.
   */
  private AbstractParkingMapActivity injectAbstractParkingMapActivity(
      AbstractParkingMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    // getParkingService() supplies the parking service; ParkingService's own members are set by
    // injectParkingService.
    AbstractParkingMapActivity_MembersInjector.injectParkingService(instance, getParkingService());
    return instance;
  }

  /**
   * TileMapActivity gets the inherited AMPActivity helper plus a sponsor service from
   * getSponsorService(), which is called anew on each injection.
   */
  private TileMapActivity injectTileMapActivity(TileMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    TileMapActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  private AMPExpandableListActivity injectAMPExpandableListActivity(
      AMPExpandableListActivity instance) {
    AMPExpandableListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  private NotificationActivity2 injectNotificationActivity2(NotificationActivity2 instance) {
    NotificationActivity2_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    TutorialActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same sequence as injectAmpFragmentActivity: the HomeActivity members first, then the
   * AmpFragmentActivity ones, each level with its own ServiceManager.
   */
  private ToggleMenuActivity injectToggleMenuActivity(ToggleMenuActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.itemRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.settingsRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FullScreenSponsorActivity injectFullScreenSponsorActivity(
      FullScreenSponsorActivity instance) {
    FullScreenSponsorActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    FullScreenSponsorActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * Same sequence as injectAmpFragmentActivity, plus an event manager at the end.
   */
  private AppDomainAccessManagementActivity injectAppDomainAccessManagementActivity(
      AppDomainAccessManagementActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.itemRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.settingsRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    // Beyond the shared sequence, this activity also takes the app component's event service,
    // checked for null like the other app component values.
    AppDomainAccessManagementActivity_MembersInjector.injectEventManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

}
