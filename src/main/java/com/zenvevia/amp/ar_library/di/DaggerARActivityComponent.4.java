package com.zenvevia.amp.ar_library.di;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.MainActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity_MembersInjector;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.axs.AxsActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPListActivity;
import com.zenvevia.amp.lib.base.AMPListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.beacon.NotificationActivity2_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.LocationsActivity_MembersInjector;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.AmpMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity_MembersInjector;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity_MembersInjector;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity_MembersInjector;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity_MembersInjector;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.tutorial.TutorialActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fills the members of each activity or fragment type. Every inject method writes fields into the
 * instance it is given and returns that same instance. The fields below must be set before any
 * inject method runs.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  /**
   * It is handed over as is, never resolved here, so the receiving class decides when to read from
   * it.
   */
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

  /**
   * The module is asked again on every injection. Nothing from it is cached in this class.
   */
  private ActivityModule activityModule;

  /**
   * Every value taken from this component goes through checkNotNull. A null makes the injection
   * throw NullPointerException with the given message instead of leaving a null field.
   */
  private ARApplicationComponent aRApplicationComponent;

  /**
   * Each injection calls get() afresh. Whether callers share one object is decided by the
   * provider, not by this class.
   */
  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  /**
   * The HomeActivity members are written first, then the AmpFragmentActivity ones. If a
   * checkNotNull throws partway, the fields written before it stay set and the rest stay unset.
   */
  private AmpFragmentActivity injectAmpFragmentActivity(AmpFragmentActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    // This is a fresh ServiceManager. The AmpFragmentActivity field filled below gets a second,
    // separate one, so the two fields never hold the same object.
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // This field is separate from the HomeActivity service manager above and gets its own new
    // ServiceManager.
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.itemRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The same object that came in is returned, so the call can be chained.
    return instance;
  }

  /**
   * It only fills the list base fields. LocationsActivity repeats these two steps before its own.
   */
  private AMPListActivity injectAMPListActivity(AMPListActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  private AMPActivity injectAMPActivity(AMPActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Each friend finder manager gets its own new HostProvider, not the one given to the map
   * activity.
   */
  private FriendFinderManager injectFriendFinderManager(FriendFinderManager instance) {
    FriendFinderManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The AMPActivity helper is written before the map-specific members. AbstractParkingMapActivity
   * repeats the same steps and then adds parking.
   */
  private AmpMapActivity injectAmpMapActivity(AmpMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    // A new HostProvider is made per activity, so it is never shared with the friend finder
    // manager's.
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private LocationsActivity injectLocationsActivity(LocationsActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    // The adapter comes from the module method on every call. Two LocationsActivity injections do
    // not share an adapter through this class.
    LocationsActivity_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    LocationsActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The HomeActivity members are written first. navigationManager() is then read a second time for
   * MainActivity's own nav field, so both fields are checked separately.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    MainActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    MainActivity_MembersInjector.injectPostLaunchTask(instance, providePostLaunchTaskProvider.get());
    MainActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    MainActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    MainActivity_MembersInjector.injectDownloadMessageCallable(
        instance, provideDownloadMessageCallableProvider.get());
    // This is a new HostProvider, apart from any other activity's.
    MainActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    // The provider object itself is stored, with no value taken from it, the same as for the
    // fragment below.
    MainActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    MainActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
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
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This handles the HomeActivity class in the home package. The full name keeps it apart from the
   * imported HomeActivity handled above.
   */
  private com.zenvevia.amp.lib.home.HomeActivity injectHomeActivity2(
      com.zenvevia.amp.lib.home.HomeActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    com.zenvevia.amp.lib.home.HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * These steps match injectAmpMapActivity, with the parking service added last.
   */
  private AbstractParkingMapActivity injectAbstractParkingMapActivity(AbstractParkingMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractParkingMapActivity_MembersInjector.injectParkingService(instance, getParkingService());
    return instance;
  }

  private TileMapActivity injectTileMapActivity(TileMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    TileMapActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  private AMPExpandableListActivity injectAMPExpandableListActivity(AMPExpandableListActivity instance) {
    AMPExpandableListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Only the navigation manager is filled in, so a null from the application component is the only
   * way this can throw.
   */
  private NotificationActivity2 injectNotificationActivity2(NotificationActivity2 instance) {
    NotificationActivity2_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    TutorialActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * It runs the same sequence as injectAmpFragmentActivity. Any step added there has to be added
   * here too, or this activity is left with that field unset.
   */
  private ToggleMenuActivity injectToggleMenuActivity(ToggleMenuActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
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
            aRApplicationComponent.itemRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FullScreenSponsorActivity injectFullScreenSponsorActivity(FullScreenSponsorActivity instance) {
    FullScreenSponsorActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    FullScreenSponsorActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * It runs the AmpFragmentActivity sequence and then adds the event manager. A null
   * eventService() throws only after all the earlier fields are already written.
   */
  private AppDomainAccessManagementActivity injectAppDomainAccessManagementActivity(AppDomainAccessManagementActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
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
            aRApplicationComponent.itemRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The application component's eventService() fills the field called event manager.
    AppDomainAccessManagementActivity_MembersInjector.injectEventManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BarcodeCaptureActivity injectBarcodeCaptureActivity(BarcodeCaptureActivity instance) {
    BarcodeCaptureActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NotificationLandingActivity injectNotificationLandingActivity(NotificationLandingActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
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
            aRApplicationComponent.itemRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The helper is written again for this class's own field, with its own get() from the same
    // provider as the AmpFragmentActivity helper above.
    NotificationLandingActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * The only member filled in is the axs manager.
   */
  private AxsActivity injectAxsActivity(AxsActivity instance) {
    AxsActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    return instance;
  }

  /**
   * The fragment gets its members through the AmpFragment injector. Four of them come from the
   * application component, and each is checked for null.
   */
  private DropinButtonFragment injectDropinButtonFragment(DropinButtonFragment instance) {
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
    // The web view client is asked of the module on each fragment injection.
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
