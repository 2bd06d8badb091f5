package com.zenvevia.amp.aeg_library.di.component;

import android.app.Activity;
import android.content.Context;
import com.zenvevia.amp.aeg_library.wristband.registration.RegistrationViewModel_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandDomainSettingDefaultProvider_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager_Factory;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity;
import com.zenvevia.amp.lib.base.AMPListActivity;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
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
import com.zenvevia.amp.lib.di.ApiModule_OkHttpClientPulseApiFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvidePulseApiRetrofitFactoryFactory;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.item.ItemRepository;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.ar.ArMapFragment;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel_Factory;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.rss.LocalRssFragment;
import com.zenvevia.amp.lib.schedule.CalendarFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.EventFragment;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.ScorecardFragment;
import com.zenvevia.amp.lib.screens.home.HomeViewModel_Factory;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sn.AbstractProfileFragment;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.web.PageFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one activity-level scope. App-wide objects come from aEGAppComponent, and
 * per-activity objects come from ActivityModule and ApiModule. Providers wrapped in DoubleCheck
 * give one shared instance per component instance, so two components made for two activities never
 * share those objects.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
    private AEGAppComponent aEGAppComponent;
    private ActivityModule activityModule;
    private Provider<Activity> activityProvider;
    private ApiModule apiModule;
    private ActivityModule_ContextFactory contextProvider;
    private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager getAnalyticsManagerProvider;
    private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager getSalesForceManagerProvider;
    private HomeViewModel_Factory homeViewModelProvider;
    private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;
    private MessageInboxViewModel_Factory messageInboxViewModelProvider;
    private ApiModule_OkHttpClientPulseApiFactory okHttpClientPulseApiProvider;
    private Provider<BaseActivityHelper> provideActivityHelperProvider;
    private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;
    private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;
    private Provider<DirectionsPlugin> provideDirectionsPluginProvider;
    private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;
    private ApiModule_ProvideHttpLoggingInterceptorFactory provideHttpLoggingInterceptorProvider;
    private Provider<MapController> provideMapControllerProvider;
    private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;
    private Provider<MapSettings> provideMapSettingsProvider;
    private Provider<MapStateDelegate> provideMapStateDelegateProvider;
    private Provider<PostLaunchTask> providePostLaunchTaskProvider;
    private ApiModule_ProvidePulseApiRetrofitFactoryFactory providePulseApiRetrofitFactoryProvider;
    private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;
    private Provider<SyncCallableService> provideSyncCallableSvcProvider;
    private RegistrationViewModel_Factory registrationViewModelProvider;
    private WristbandDomainSettingDefaultProvider_Factory wristbandDomainSettingDefaultProvider;
    private WristbandPrefsManager_Factory wristbandPrefsManagerProvider;
    private WristbandRegistrationManager_Factory wristbandRegistrationManagerProvider;

    /**
     * Wires every provider from the builder's modules and parent component. Order matters: each
     * factory's create() receives the current value of the provider fields passed to it. Moving an
     * assignment below its first use would hand that factory null, and the failure would only
     * surface when the dependent object is first requested. Examples: contextProvider must come
     * before the OkHttp, wristband prefs and domain-setting factories, and
     * getSalesForceManagerProvider before the home and inbox view models.
     */
    private void initialize(final Builder builder) {
        this.aEGAppComponent = builder.aEGAppComponent;
        // DoubleCheck.provider memoizes the first get() result behind a lock. Every later call on
        // this component returns that same SyncCallableService instead of asking the module again.
        this.provideSyncCallableSvcProvider = DoubleCheck.provider(ActivityModule_ProvideSyncCallableSvcFactory.create(builder.activityModule));
        // These wrappers defer to aEGAppComponent on each get(), so the parent component's own
        // scoping decides whether the ImageLoader is shared.
        this.imageLoaderProvider = new com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader(builder.aEGAppComponent);
        this.apiModule = builder.apiModule;
        this.activityModule = builder.activityModule;
        this.provideMapControllerProvider = DoubleCheck.provider(ActivityModule_ProvideMapControllerFactory.create(builder.activityModule));
        this.getSalesForceManagerProvider = new com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager(builder.aEGAppComponent);
        // Not wrapped in DoubleCheck, so each get() asks the factory again. It is not cached here
        // the way the module-provided objects are.
        this.homeViewModelProvider = HomeViewModel_Factory.create(getSalesForceManagerProvider);
        this.provideActivityHelperProvider = DoubleCheck.provider(ActivityModule_ProvideActivityHelperFactory.create(builder.activityModule));
        this.provideCheckRevisionTaskProvider = DoubleCheck.provider(ActivityModule_ProvideCheckRevisionTaskFactory.create(builder.activityModule));
        this.providePostLaunchTaskProvider = DoubleCheck.provider(ActivityModule_ProvidePostLaunchTaskFactory.create(builder.activityModule));
        this.provideDownloadMessageCallableProvider = DoubleCheck.provider(ActivityModule_ProvideDownloadMessageCallableFactory.create(builder.activityModule));
        // The Activity is cached after the first lookup, so every consumer in this component sees
        // the same Activity reference the module held at that moment.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        this.provideMapLifecycleHelperProvider = DoubleCheck.provider(ActivityModule_ProvideMapLifecycleHelperFactory.create(builder.activityModule));
        this.messageInboxViewModelProvider = MessageInboxViewModel_Factory.create(getSalesForceManagerProvider);
        this.provideScheduleAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideScheduleAdapterFactory.create(builder.activityModule));
        this.provideDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideDirectionsPluginFactory.create(builder.activityModule));
        this.provideMapSettingsProvider = DoubleCheck.provider(ActivityModule_ProvideMapSettingsFactory.create(builder.activityModule));
        this.provideMapStateDelegateProvider = DoubleCheck.provider(ActivityModule_ProvideMapStateDelegateFactory.create(builder.activityModule));
        this.provideChallengesDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideChallengesDirectionsPluginFactory.create(builder.activityModule));
        // Left unwrapped: each get() goes back to the module. It must be assigned before the three
        // context-dependent factories below that capture it.
        this.contextProvider = ActivityModule_ContextFactory.create(builder.activityModule);
        // Start of the network chain: logging interceptor, then the OkHttp client built with the
        // context and that interceptor, then the Retrofit factory built on that client. None of
        // these steps are cached here. Each request for the Retrofit factory can rebuild the
        // client and interceptor, depending on what the factories do.
        this.provideHttpLoggingInterceptorProvider = ApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.apiModule);
        this.okHttpClientPulseApiProvider = ApiModule_OkHttpClientPulseApiFactory.create(builder.apiModule, contextProvider, provideHttpLoggingInterceptorProvider);
        this.providePulseApiRetrofitFactoryProvider = ApiModule_ProvidePulseApiRetrofitFactoryFactory.create(builder.apiModule, okHttpClientPulseApiProvider);
        this.wristbandPrefsManagerProvider = WristbandPrefsManager_Factory.create(contextProvider);
        // Must be assigned before the registration manager factory on the next line, which takes
        // it as its fourth argument.
        this.getAnalyticsManagerProvider = new com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager(builder.aEGAppComponent);
        this.wristbandRegistrationManagerProvider = WristbandRegistrationManager_Factory.create(providePulseApiRetrofitFactoryProvider, wristbandPrefsManagerProvider, getSalesForceManagerProvider, getAnalyticsManagerProvider);
        this.wristbandDomainSettingDefaultProvider = WristbandDomainSettingDefaultProvider_Factory.create(contextProvider);
        // The registration view model depends on the whole chain above: Retrofit factory,
        // wristband prefs, SalesForce and analytics managers, plus the domain-setting default
        // provider. Every provider in that chain must already be set.
        this.registrationViewModelProvider = RegistrationViewModel_Factory.create(wristbandRegistrationManagerProvider, wristbandDomainSettingDefaultProvider);
    }

    /**
     * The accessors below pass straight through to the parent component.
     * Preconditions.checkNotNull turns a null from the parent into an immediate
     * NullPointerException with this message, instead of handing null to callers that assume a
     * value.
     */
    @Override
    public AbstractContentSyncer contentSyncer() {
        return Preconditions.checkNotNull(aEGAppComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NavigationManager navigationManager() {
        return Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ImageLoader imageLoader() {
        return Preconditions.checkNotNull(aEGAppComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AmpLocationManager locationManager() {
        return Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public EventService eventService() {
        return Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HeaderFactory getHeaderFactory() {
        return Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StaticHeaderManager getStaticHeaderManager() {
        return Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SalesForceManager getSalesForceManager() {
        return Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return Preconditions.checkNotNull(aEGAppComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AmpDao ampDao() {
        return Preconditions.checkNotNull(aEGAppComponent.ampDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserAmpDao userAmpDao() {
        return Preconditions.checkNotNull(aEGAppComponent.userAmpDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ItemRepository itemRepository() {
        return Preconditions.checkNotNull(aEGAppComponent.itemRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SettingsRepository settingsRepository() {
        return Preconditions.checkNotNull(aEGAppComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each inject overload hands the target to a matching private helper that sets its fields from
     * the providers above. The instance passed in is filled in place; nothing is returned.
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

    @Override
    public void inject(RegisterUser user) {
        injectRegisterUser(user);
    }

    @Override
    public void inject(MessageManager manager) {
        injectMessageManager(manager);
    }

    @Override
    public void inject(EventManager manager) {
        injectEventManager(manager);
    }

    @Override
    public void inject(DownloadMessagesCallable callable) {
        injectDownloadMessagesCallable(callable);
    }

    @Override
    public void inject(FriendMarkers markers) {
        injectFriendMarkers(markers);
    }

    /**
     * Java picks among these overloads by the argument's declared type at compile time. A
     * reference typed as a supertype gets that supertype's overload, not the one for its runtime
     * class.
     */
    @Override
    public void inject(AbstractLoadingService service) {
        injectAbstractLoadingService(service);
    }

    @Override
    public void inject(SyncCallableService service) {
        injectSyncCallableService(service);
    }

    @Override
    public void inject(LoadingService service) {
        injectLoadingService(service);
    }

    @Override
    public void inject(SendLocationService service) {
        injectSendLocationService(service);
    }

    @Override
    public void inject(AmpImageDownloader downloader) {
        injectAmpImageDownloader(downloader);
    }

    @Override
    public void inject(SubmitFormTask task) {
        injectSubmitFormTask(task);
    }

    @Override
    public void inject(LibraryApplication application) {
        injectLibraryApplication(application);
    }

    @Override
    public void inject(MessageReceiver receiver) {
        injectMessageReceiver(receiver);
    }

    @Override
    public void inject(FriendFinderService service) {
        injectFriendFinderService(service);
    }

    @Override
    public void inject(AmpLocationManager manager) {
        injectAmpLocationManager(manager);
    }

    @Override
    public void inject(CheckRevisionTask task) {
        injectCheckRevisionTask(task);
    }

    @Override
    public void inject(ParkingService service) {
        injectParkingService(service);
    }

    @Override
    public void inject(CustomMapSource source) {
        injectCustomMapSource(source);
    }

    @Override
    public void inject(AdapterFormatter formatter) {
        injectAdapterFormatter(formatter);
    }

    @Override
    public void inject(AbstractContentSyncer syncer) {
        injectAbstractContentSyncer(syncer);
    }

    @Override
    public void inject(NavigationManagerImpl impl) {
        injectNavigationManagerImpl(impl);
    }

    @Override
    public void inject(SponsorService service) {
        injectSponsorService(service);
    }

    @Override
    public void inject(InitializeBeacons beacons) {
        injectInitializeBeacons(beacons);
    }

    @Override
    public void inject(PushListenerService service) {
        injectPushListenerService(service);
    }

    @Override
    public void inject(ImageFinder finder) {
        injectImageFinder(finder);
    }

    @Override
    public void inject(ImageManager manager) {
        injectImageManager(manager);
    }

    @Override
    public void inject(PushManager manager) {
        injectPushManager(manager);
    }

    @Override
    public void inject(SendDeviceIdTask task) {
        injectSendDeviceIdTask(task);
    }

    /**
     * Calls the module directly on every call rather than going through contextProvider. Nothing
     * is cached here, and the result is whatever the module returns at that time.
     */
    @Override
    public Context context() {
        return ActivityModule_ContextFactory.proxyContext(activityModule);
    }

    /**
     * Backed by a DoubleCheck provider, so repeated calls on this component return the same
     * MapController. A new component gets a new controller.
     */
    @Override
    public MapController mapController() {
        return provideMapControllerProvider.get();
    }

    @Override
    public void inject(AmpFragmentActivity activity) {
        injectAmpFragmentActivity(activity);
    }

    @Override
    public void inject(AMPListActivity activity) {
        injectAMPListActivity(activity);
    }

    @Override
    public void inject(AMPActivity activity) {
        injectAMPActivity(activity);
    }

    @Override
    public void inject(AmpMapActivity activity) {
        injectAmpMapActivity(activity);
    }

    @Override
    public void inject(LocationsActivity activity) {
        injectLocationsActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    /**
     * Fully qualified because the imported HomeActivity is a different class with the same simple
     * name. The two overloads are distinct, and this one is routed to injectHomeActivity2.
     */
    @Override
    public void inject(com.zenvevia.amp.lib.home.HomeActivity activity) {
        injectHomeActivity2(activity);
    }

    @Override
    public void inject(AbstractParkingMapActivity activity) {
        injectAbstractParkingMapActivity(activity);
    }

    @Override
    public void inject(TileMapActivity activity) {
        injectTileMapActivity(activity);
    }

    @Override
    public void inject(AMPExpandableListActivity activity) {
        injectAMPExpandableListActivity(activity);
    }

    @Override
    public void inject(NotificationActivity2 activity) {
        injectNotificationActivity2(activity);
    }

    @Override
    public void inject(TutorialActivity activity) {
        injectTutorialActivity(activity);
    }

    @Override
    public void inject(ToggleMenuActivity activity) {
        injectToggleMenuActivity(activity);
    }

    @Override
    public void inject(FullScreenSponsorActivity activity) {
        injectFullScreenSponsorActivity(activity);
    }

    @Override
    public void inject(AppDomainAccessManagementActivity activity) {
        injectAppDomainAccessManagementActivity(activity);
    }

    @Override
    public void inject(BarcodeCaptureActivity activity) {
        injectBarcodeCaptureActivity(activity);
    }

    @Override
    public void inject(NotificationLandingActivity activity) {
        injectNotificationLandingActivity(activity);
    }

    @Override
    public void inject(AxsActivity activity) {
        injectAxsActivity(activity);
    }

    @Override
    public void inject(DropinButtonFragment fragment) {
        injectDropinButtonFragment(fragment);
    }

    @Override
    public void inject(ScorecardFragment fragment) {
        injectScorecardFragment(fragment);
    }

    @Override
    public void inject(AbstractProfileFragment fragment) {
        injectAbstractProfileFragment(fragment);
    }

    @Override
    public void inject(CalendarFragment fragment) {
        injectCalendarFragment(fragment);
    }

    @Override
    public void inject(GridMenuFragment fragment) {
        injectGridMenuFragment(fragment);
    }

    @Override
    public void inject(ArMapFragment fragment) {
        injectArMapFragment(fragment);
    }

    @Override
    public void inject(GalleryFragment fragment) {
        injectGalleryFragment(fragment);
    }

    @Override
    public void inject(PageFragment fragment) {
        injectPageFragment(fragment);
    }

    @Override
    public void inject(LocalRssFragment fragment) {
        injectLocalRssFragment(fragment);
    }

    @Override
    public void inject(EventFragment fragment) {
        injectEventFragment(fragment);
    }
}
