/*
 * Wires the application's object graph: a Builder gathers the module objects, the constructor
 * stores them and fills every provider field, and from then on the accessor methods hand out
 * objects while the inject overloads set fields on objects created elsewhere, such as activities
 * and services. Most provider fields wrap their factory in DoubleCheck, so each such object is
 * built on first request and then shared for the life of this component instance. Other objects
 * are built again on every call: the HTTP and Retrofit chain, TokenHelper, AxsManager,
 * ItemRepository, PushManager and the header factories. Each public inject overload forwards to a
 * private helper that calls the target class's member-injector setters one by one, and some
 * overloads leave their argument untouched.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.CheckRevisionTask_MembersInjector;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LibraryApplication_MembersInjector;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.LoadingActivity_MembersInjector;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SendDeviceIdTask_MembersInjector;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SettingsRepository_Factory;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.SyncCallableService_MembersInjector;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.beacon.InitializeBeacons_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherAlertService;
import com.zenvevia.amp.lib.weather.WeatherAlertService_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherHelper_Factory;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask_MembersInjector;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.ff.FriendFinderService_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.AmpImageDownloader_MembersInjector;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageFinder_MembersInjector;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.image.ImageManager_MembersInjector;
import com.zenvevia.amp.lib.item.ItemRepository;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager_MembersInjector;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.locations.SendLocationService_MembersInjector;
import com.zenvevia.amp.lib.map.SliderMenu;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinMarkers;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService_MembersInjector;
import com.zenvevia.amp.lib.map.tiled.TileFactory;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.AdapterFormatter_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.HeaderFactory_MembersInjector;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager_MembersInjector;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageManager_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.MessageReceiver_MembersInjector;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.messaging.NotificationActivity_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushListenerService_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.mobile.push.PushManager_Factory;
import com.zenvevia.amp.lib.mobile.push.PushManager_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;
import com.zenvevia.amp.lib.mobile.push.TokenHelper_Factory;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl_MembersInjector;
import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.amp.AmpDatabase;
import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDatabase;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventManager_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.RegisterUser_MembersInjector;
import com.zenvevia.amp.lib.screens.home.HomeViewModelModule;
import com.zenvevia.amp.lib.screens.home.HomeViewModelModule_ProvideSFKeysRepositoryFactory;
import com.zenvevia.amp.lib.screens.home.HomeViewModelModule_ProvideSFManagerFactory;
import com.zenvevia.amp.lib.screens.home.SFKeysRepository;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sponsor.SponsorService_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.AbstractLoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.LoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.AmpWebViewClient_Factory;
import com.zenvevia.amp.lib.web.AmpWebViewClient_MembersInjector;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Can only be created through Builder because the constructor is private. Singletons live in this
 * instance's provider fields, so two separately built components share none of them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept after construction because the HTTP chain helpers call ApiModule's provide methods
   * directly on each request instead of going through a stored provider.
   */
  private final ApiModule apiModule;

  /**
   * Used directly, not through a provider, for the sync callable service, the HTTP service, the
   * header factories and AxsManager, so those module methods run again on every use.
   */
  private final AmpModule ampModule;

  /**
   * Feeds the two databases, TokenHelper and the SalesForceManager factory. It must therefore be
   * assigned in initialize before any of those providers is built.
   */
  private Provider<Context> provideContextProvider;

  private Provider<UserAmpDao> userAmpDaoProvider;

  private Provider<UserAmpDatabase> userAmpDatabaseProvider;

  private Provider<AmpDao> ampDaoProvider;

  private Provider<AmpDatabase> ampDatabaseProvider;

  private Provider<HostProvider> provideHostProvider;

  private Provider<SubmitStartupValues> provideSubmitStartupValuesProvider;

  private Provider<SponsorService> provideSponsorServiceProvider;

  private Provider<ContentSyncer> provideContentSyncerProvider;

  private Provider<ServiceToTableMap> provideServiceToTableMapProvider;

  private Provider<AbstractContentSyncer> provideAbstractContentSyncerProvider;

  private Provider<ServiceManager> provideServiceManagerProvider;

  private Provider<LoadingService> provideLoadingServiceProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<NavigationManager> provideNavigationManagerProvider;

  /**
   * Several targets receive this provider object itself, not only its value, so they can fetch the
   * loader later. Because it is wrapped in DoubleCheck, every get returns the same loader.
   */
  private Provider<ImageLoader> ImageLoaderProvider;

  private Provider<AmpLocationManager> provideAmpLocationManagerProvider;

  private Provider<EventService> provideEventServiceProvider;

  /**
   * Unscoped: each get constructs a new TokenHelper around the cached context. Only the
   * SalesForceManager factory receives this provider.
   */
  private Provider<TokenHelper> tokenHelperProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Cached dispatcher shared by the keys repository and the SalesForceManager factory.
   */
  private Provider<CoroutineDispatcher> getIODispatcherProvider;

  /**
   * Not wrapped in DoubleCheck, so each get builds a new repository. The SalesForceManager factory
   * is its only consumer.
   */
  private Provider<SFKeysRepository> provideSFKeysRepositoryProvider;

  private Provider<MessageManager> provideMessageManagerProvider;

  private Provider<SalesForceManager> provideSFManagerProvider;

  /**
   * Runs only from Builder.build, after the builder has checked the two required modules and
   * defaulted ApiModule. Modules are stored before initialize runs, so every method works as soon
   * as the component is returned.
   */
  private DaggerApplicationComponent(AmpModule ampModuleParam,
      HomeViewModelModule homeViewModelModuleParam, ApiModule apiModuleParam) {
    this.apiModule = apiModuleParam;
    this.ampModule = ampModuleParam;
    initialize(ampModuleParam, homeViewModelModuleParam, apiModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the module for a new AxsManager and passes it the shared
   * SettingsRepository, which itself rests on the shared AmpDao.
   */
  private AxsManager getAxsManager() {
    return AmpModule_AxsManagerFactory.proxyAxsManager(ampModule, settingsRepositoryProvider.get());
  }

  private OkHttpClient getNamedOkHttpClient() {
    // Both the logging interceptor and the client come from module methods that run again on every
    // call, because nothing here stores the result.
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule, ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  private RetrofitFactory getNamedRetrofitFactory() {
    // The factory is handed a freshly built client, so each RetrofitFactory gets its own
    // OkHttpClient.
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(apiModule, getNamedOkHttpClient());
  }

  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Each call reruns the whole chain: interceptor, OkHttpClient, RetrofitFactory, Retrofit, then
   * TasksApi. LoadingActivity injection is the only caller, so that happens once per injected
   * activity.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  /**
   * Returns a new TokenHelper bound to the shared context on every call. PushManager construction,
   * PushManager field injection and PushListenerService injection each get their own instance.
   */
  private TokenHelper getTokenHelper() {
    return new TokenHelper(provideContextProvider.get());
  }

  private PushManager getPushManager() {
    // The factory constructs the PushManager with the context and one TokenHelper. Field injection
    // then sets a second, separate TokenHelper, plus the host provider and the SalesForceManager,
    // so the returned object has both its constructor and its field dependencies filled.
    return injectPushManager(PushManager_Factory.newPushManager(provideContextProvider.get(), getTokenHelper()));
  }

  private AmpWebViewClient getAmpWebViewClient() {
    // Builds a new web view client and fills its location and navigation manager fields.
    // HeaderFactory injection is its only caller.
    return injectAmpWebViewClient(AmpWebViewClient_Factory.newAmpWebViewClient());
  }

  /**
   * Order matters here. Factories receive provider fields as values read at this moment, so any
   * provider used as an argument must be assigned above the line that uses it, otherwise the
   * factory would keep null. For example, context must come before the databases and TokenHelper,
   * the dispatcher before the keys repository, each database before its DAO, and AmpDao before
   * SettingsRepository.
   */
  private void initialize(final AmpModule ampModuleParam,
      final HomeViewModelModule homeViewModelModuleParam, final ApiModule apiModuleParam) {
    // DoubleCheck runs the module method on the first get and returns that same object afterwards.
    // Its double-checked lock makes concurrent first calls still yield a single instance.
    this.provideAbstractContentSyncerProvider = DoubleCheck.provider(AmpModule_ProvideAbstractContentSyncerFactory.create(ampModuleParam));
    this.provideNavigationManagerProvider = DoubleCheck.provider(AmpModule_ProvideNavigationManagerFactory.create(ampModuleParam));
    this.ImageLoaderProvider = DoubleCheck.provider(AmpModule_ImageLoaderFactory.create(ampModuleParam));
    this.provideAmpLocationManagerProvider = DoubleCheck.provider(AmpModule_ProvideAmpLocationManagerFactory.create(ampModuleParam));
    this.provideEventServiceProvider = DoubleCheck.provider(AmpModule_ProvideEventServiceFactory.create(ampModuleParam));
    this.provideContextProvider = DoubleCheck.provider(AmpModule_ProvideContextFactory.create(ampModuleParam));
    this.getIODispatcherProvider = DoubleCheck.provider(AmpModule_GetIODispatcherFactory.create(ampModuleParam));
    // Left unscoped, so every get makes a new repository. It needs the dispatcher provider that is
    // assigned just above.
    this.provideSFKeysRepositoryProvider = HomeViewModelModule_ProvideSFKeysRepositoryFactory.create(getIODispatcherProvider);
    this.provideMessageManagerProvider = DoubleCheck.provider(AmpModule_ProvideMessageManagerFactory.create(ampModuleParam));
    this.tokenHelperProvider = TokenHelper_Factory.create(provideContextProvider);
    // The manager itself is cached, but its factory is handed providers rather than values. Its
    // context, dispatcher, keys repository, message manager and token helper are therefore
    // resolved only when the manager is first requested.
    this.provideSFManagerProvider = DoubleCheck.provider(HomeViewModelModule_ProvideSFManagerFactory.create(homeViewModelModuleParam, provideContextProvider, getIODispatcherProvider, provideSFKeysRepositoryProvider, provideMessageManagerProvider, tokenHelperProvider));
    this.analyticsManagerProvider = DoubleCheck.provider(AmpModule_AnalyticsManagerFactory.create(ampModuleParam));
    // The database is built from the context and its DAO from the database. Both are cached, so
    // every AmpDao request shares one database; the user database and DAO below follow the same
    // pattern.
    this.ampDatabaseProvider = DoubleCheck.provider(AmpModule_AmpDatabaseFactory.create(ampModuleParam, provideContextProvider));
    this.ampDaoProvider = DoubleCheck.provider(AmpModule_AmpDaoFactory.create(ampModuleParam, ampDatabaseProvider));
    this.userAmpDatabaseProvider = DoubleCheck.provider(AmpModule_UserAmpDatabaseFactory.create(ampModuleParam, provideContextProvider));
    this.userAmpDaoProvider = DoubleCheck.provider(AmpModule_UserAmpDaoFactory.create(ampModuleParam, userAmpDatabaseProvider));
    // Depends on the cached AmpDao. Both settingsRepository() and getAxsManager read this
    // provider, so they see the same repository.
    this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(ampDaoProvider));
    this.provideServiceManagerProvider = DoubleCheck.provider(AmpModule_ProvideServiceManagerFactory.create(ampModuleParam));
    this.provideLoadingServiceProvider = DoubleCheck.provider(AmpModule_ProvideLoadingServiceFactory.create(ampModuleParam));
    this.provideHostProvider = DoubleCheck.provider(AmpModule_ProvideHostProviderFactory.create(ampModuleParam));
    this.provideSubmitStartupValuesProvider = DoubleCheck.provider(AmpModule_ProvideSubmitStartupValuesFactory.create(ampModuleParam));
    this.provideSponsorServiceProvider = DoubleCheck.provider(AmpModule_ProvideSponsorServiceFactory.create(ampModuleParam));
    this.provideContentSyncerProvider = DoubleCheck.provider(AmpModule_ProvideContentSyncerFactory.create(ampModuleParam));
    this.provideServiceToTableMapProvider = DoubleCheck.provider(AmpModule_ProvideServiceToTableMapFactory.create(ampModuleParam));
  }

  /**
   * Accessors that read a DoubleCheck provider return the same object on every call. Those that
   * call a module method or a constructor return a new result each time.
   */
  @Override
  public AbstractContentSyncer contentSyncer() {
    return provideAbstractContentSyncerProvider.get();
  }

  @Override
  public NavigationManager navigationManager() {
    return provideNavigationManagerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return ImageLoaderProvider.get();
  }

  @Override
  public AmpLocationManager locationManager() {
    return provideAmpLocationManagerProvider.get();
  }

  @Override
  public EventService eventService() {
    return provideEventServiceProvider.get();
  }

  @Override
  public HeaderFactory getHeaderFactory() {
    // Calls the module method on every request. The returned HeaderFactory gets its injected
    // fields only if the caller also passes it to inject(HeaderFactory).
    return AmpModule_ProvideHeaderFactoryFactory.proxyProvideHeaderFactory(ampModule);
  }

  @Override
  public StaticHeaderManager getStaticHeaderManager() {
    // Same as the header factory: the module method runs on each call, and member fields are set
    // only through inject(StaticHeaderManager).
    return AmpModule_ProvideStaticHeaderManagerFactory.proxyProvideStaticHeaderManager(ampModule);
  }

  @Override
  public SalesForceManager getSalesForceManager() {
    // The first call here triggers creation of the manager's dependencies through the providers it
    // was given; later calls return the cached manager.
    return provideSFManagerProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public AmpDao ampDao() {
    return ampDaoProvider.get();
  }

  @Override
  public UserAmpDao userAmpDao() {
    return userAmpDaoProvider.get();
  }

  @Override
  public ItemRepository itemRepository() {
    // Builds a new ItemRepository on each call. The context and both DAOs are shared singletons,
    // while the AxsManager is new for every repository.
    return new ItemRepository(provideContextProvider.get(), ampDaoProvider.get(), userAmpDaoProvider.get(), getAxsManager());
  }

  @Override
  public SettingsRepository settingsRepository() {
    return settingsRepositoryProvider.get();
  }

  /**
   * The activity is created by the platform, so its fields can only be filled after creation by
   * calling this overload.
   */
  @Override
  public void inject(LoadingActivity app) {
    injectLoadingActivity(app);
  }

  @Override
  public void inject(NotificationActivity libraryApplication) {
    injectNotificationActivity(libraryApplication);
  }

  @Override
  public void inject(FullScreenSponsorActivity fullScreenSponsorActivity) {
    injectFullScreenSponsorActivity(fullScreenSponsorActivity);
  }

  @Override
  public void inject(DropPinMarkers DropPinMarkers) {
    // This component does not provide DropPinMarkers
  }

  @Override
  public void inject(TileFactory TileFactory) {
    // This component does not provide TileFactory
  }

  @Override
  public void inject(HeaderFactory HeaderFactory) {
    injectHeaderFactory(HeaderFactory);
  }

  @Override
  public void inject(RegisterUser RegisterUser) {
    injectRegisterUser(RegisterUser);
  }

  @Override
  public void inject(MessageManager MessageManager) {
    injectMessageManager(MessageManager);
  }

  @Override
  public void inject(EventManager EventManager) {
    injectEventManager(EventManager);
  }

  @Override
  public void inject(DownloadMessagesCallable DownloadMessagesCallable) {
    injectDownloadMessagesCallable(DownloadMessagesCallable);
  }

  @Override
  public void inject(StaticHeaderManager StaticHeaderManager) {
    injectStaticHeaderManager(StaticHeaderManager);
  }

  @Override
  public void inject(FriendMarkers FriendMarkers) {
    injectFriendMarkers(FriendMarkers);
  }

  /**
   * Overload choice follows the argument's static type: a LoadingService held in an
   * AbstractLoadingService variable lands here and gets only the base-class fields.
   */
  @Override
  public void inject(AbstractLoadingService AbstractLoadingService) {
    injectAbstractLoadingService(AbstractLoadingService);
  }

  @Override
  public void inject(SyncCallableService SyncCallableService) {
    injectSyncCallableService(SyncCallableService);
  }

  @Override
  public void inject(LoadingService LoadingService) {
    // Reached when the static type is LoadingService; its helper sets the base-class fields as
    // well as the subclass ones.
    injectLoadingService(LoadingService);
  }

  @Override
  public void inject(SendLocationService SendLocationService) {
    injectSendLocationService(SendLocationService);
  }

  @Override
  public void inject(AmpImageDownloader AmpImageDownloader) {
    injectAmpImageDownloader(AmpImageDownloader);
  }

  @Override
  public void inject(WeatherAlertService target) {
    injectWeatherAlertService(target);
  }

  @Override
  public void inject(SubmitFormTask SubmitFormTask) {
    injectSubmitFormTask(SubmitFormTask);
  }

  @Override
  public void inject(AnalyticsHolder AnalyticsHolder) {
    // This component does not provide AnalyticsHolder
  }

  @Override
  public void inject(LibraryApplication LibraryApplication) {
    injectLibraryApplication(LibraryApplication);
  }

  @Override
  public void inject(MessageReceiver MessageReceiver) {
    injectMessageReceiver(MessageReceiver);
  }

  @Override
  public void inject(FriendFinderService FriendFinderService) {
    injectFriendFinderService(FriendFinderService);
  }

  @Override
  public void inject(AmpLocationManager AmpLocationManager) {
    injectAmpLocationManager(AmpLocationManager);
  }

  @Override
  public void inject(CheckRevisionTask CheckRevisionTask) {
    injectCheckRevisionTask(CheckRevisionTask);
  }

  @Override
  public void inject(ParkingService ParkingService) {
    injectParkingService(ParkingService);
  }

  @Override
  public void inject(CustomMapSource CustomMapSource) {
    injectCustomMapSource(CustomMapSource);
  }

  @Override
  public void inject(WebViewManager WebViewManager) {
    // This component does not provide WebViewManager
  }

  @Override
  public void inject(AdapterFormatter AdapterFormatter) {
    injectAdapterFormatter(AdapterFormatter);
  }

  @Override
  public void inject(AbstractContentSyncer AbstractContentSyncer) {
    injectAbstractContentSyncer(AbstractContentSyncer);
  }

  @Override
  public void inject(NavigationManagerImpl NavigationManagerImpl) {
    injectNavigationManagerImpl(NavigationManagerImpl);
  }

  @Override
  public void inject(SliderMenu SliderMenu) {
    // This component does not provide SliderMenu
  }

  @Override
  public void inject(SponsorService SponsorService) {
    injectSponsorService(SponsorService);
  }

  @Override
  public void inject(InitializeBeacons InitializeBeacons) {
    injectInitializeBeacons(InitializeBeacons);
  }

  @Override
  public void inject(PushListenerService PushListenerService) {
    injectPushListenerService(PushListenerService);
  }

  @Override
  public void inject(ImageFinder ImageFinder) {
    injectImageFinder(ImageFinder);
  }

  @Override
  public void inject(ImageManager ImageManager) {
    injectImageManager(ImageManager);
  }

  @Override
  public void inject(PushManager PushManager) {
    // Sets the host provider, a new TokenHelper and the SalesForceManager on whatever PushManager
    // is passed, including one built outside this component.
    injectPushManager(PushManager);
  }

  @Override
  public void inject(HttpAmpService HttpAmpService) {
    // This component does not provide HttpAmpService
  }

  @Override
  public void inject(SendDeviceIdTask SendDeviceIdTask) {
    injectSendDeviceIdTask(SendDeviceIdTask);
  }

  @Override
  public void inject(HandleTags HandleTags) {
    // This component does not provide HandleTags
  }

  /**
   * Returns the same instance it was given so it can wrap a constructor call, as getPushManager
   * does.
   */
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, provideSFManagerProvider.get());
    return instance;
  }

  /**
   * The heaviest injection. Each call builds a new TasksApi chain, PushManager, AxsManager and
   * SyncCallableService, and the other fields receive shared singletons. The image loader is
   * passed both as a provider and as a resolved instance, so this step creates the loader if
   * nothing has requested it yet.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectServiceManager(instance, provideServiceManagerProvider.get());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, provideAmpLocationManagerProvider.get());
    LoadingActivity_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    LoadingActivity_MembersInjector.injectLoadingService(instance, provideLoadingServiceProvider.get());
    LoadingActivity_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    // Calls the module directly, so each injected activity gets whatever that call returns rather
    // than a cached object.
    LoadingActivity_MembersInjector.injectCallableSvc(instance, AmpModule_ProvideSyncCallableServiceFactory.proxyProvideSyncCallableService(ampModule));
    LoadingActivity_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    LoadingActivity_MembersInjector.injectImageLoader(instance, ImageLoaderProvider.get());
    LoadingActivity_MembersInjector.injectTasksApi(instance, getTasksApi());
    LoadingActivity_MembersInjector.injectPushManager(instance, getPushManager());
    LoadingActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    LoadingActivity_MembersInjector.injectSubmitValues(instance, provideSubmitStartupValuesProvider.get());
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectMessageManager(instance, provideMessageManagerProvider.get());
    return instance;
  }

  private FullScreenSponsorActivity injectFullScreenSponsorActivity(
      FullScreenSponsorActivity instance) {
    FullScreenSponsorActivity_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    FullScreenSponsorActivity_MembersInjector.injectSponsorService(instance, provideSponsorServiceProvider.get());
    return instance;
  }

  private AmpWebViewClient injectAmpWebViewClient(AmpWebViewClient instance) {
    AmpWebViewClient_MembersInjector.injectLocationManager(instance, provideAmpLocationManagerProvider.get());
    AmpWebViewClient_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private HeaderFactory injectHeaderFactory(HeaderFactory instance) {
    // Every HeaderFactory injected gets its own freshly built web view client, while the
    // navigation manager is shared.
    HeaderFactory_MembersInjector.injectWebClient(instance, getAmpWebViewClient());
    HeaderFactory_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    HeaderFactory_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private RegisterUser injectRegisterUser(RegisterUser instance) {
    RegisterUser_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  private MessageManager injectMessageManager(MessageManager instance) {
    MessageManager_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private EventManager injectEventManager(EventManager instance) {
    EventManager_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    EventManager_MembersInjector.injectSyncer(instance, provideContentSyncerProvider.get());
    return instance;
  }

  private DownloadMessagesCallable injectDownloadMessagesCallable(
      DownloadMessagesCallable instance) {
    DownloadMessagesCallable_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    DownloadMessagesCallable_MembersInjector.injectMessageManager(instance, provideMessageManagerProvider.get());
    return instance;
  }

  private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance) {
    // Only the provider is passed, so the image loader is not created by this injection itself.
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private FriendMarkers injectFriendMarkers(FriendMarkers instance) {
    FriendMarkers_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    return instance;
  }

  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    // The same three fields that injectLoadingService also sets for its subclass target. The sync
    // callable service comes from a fresh module call on each injection.
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, provideServiceToTableMapProvider.get());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, AmpModule_ProvideSyncCallableServiceFactory.proxyProvideSyncCallableService(ampModule));
    return instance;
  }

  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    // Receives the cached AbstractContentSyncer, the same object contentSyncer() returns.
    SyncCallableService_MembersInjector.injectContentSyncer(instance, provideAbstractContentSyncerProvider.get());
    return instance;
  }

  private LoadingService injectLoadingService(LoadingService instance) {
    // Base-class fields are set first with the same sources as injectAbstractLoadingService, then
    // LoadingService's own fields. The cached HostProvider reaches both the base setter and the
    // subclass setter, so both fields hold one object.
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, provideServiceToTableMapProvider.get());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, AmpModule_ProvideSyncCallableServiceFactory.proxyProvideSyncCallableService(ampModule));
    LoadingService_MembersInjector.injectEventSvc(instance, provideEventServiceProvider.get());
    LoadingService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  private SendLocationService injectSendLocationService(SendLocationService instance) {
    SendLocationService_MembersInjector.injectLocationManager(instance, provideAmpLocationManagerProvider.get());
    return instance;
  }

  private AmpImageDownloader injectAmpImageDownloader(AmpImageDownloader instance) {
    // The HTTP service comes from a direct module call on each injection. ImageFinder,
    // ImageManager and AbstractContentSyncer are filled the same way.
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, AmpModule_ProvideHttpAmpServiceFactory.proxyProvideHttpAmpService(ampModule));
    return instance;
  }

  private SubmitFormTask injectSubmitFormTask(SubmitFormTask instance) {
    SubmitFormTask_MembersInjector.injectHost(instance, provideHostProvider.get());
    return instance;
  }

  private LibraryApplication injectLibraryApplication(LibraryApplication instance) {
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private MessageReceiver injectMessageReceiver(MessageReceiver instance) {
    MessageReceiver_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    MessageReceiver_MembersInjector.injectMessageManager(instance, provideMessageManagerProvider.get());
    return instance;
  }

  private FriendFinderService injectFriendFinderService(FriendFinderService instance) {
    FriendFinderService_MembersInjector.injectLocationManager(instance, provideAmpLocationManagerProvider.get());
    FriendFinderService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  private AmpLocationManager injectAmpLocationManager(AmpLocationManager instance) {
    // Fills the host provider on the instance passed in. The object returned by locationManager()
    // comes straight from its module provider and gets this field only if it is also passed here.
    AmpLocationManager_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
    // Receives the cached LoadingService, the same instance LoadingActivity injection uses.
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, provideLoadingServiceProvider.get());
    return instance;
  }

  private ParkingService injectParkingService(ParkingService instance) {
    ParkingService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    ParkingService_MembersInjector.injectInjectedNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private CustomMapSource injectCustomMapSource(CustomMapSource instance) {
    CustomMapSource_MembersInjector.injectLocationManager(instance, provideAmpLocationManagerProvider.get());
    return instance;
  }

  private AdapterFormatter injectAdapterFormatter(AdapterFormatter instance) {
    AdapterFormatter_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    return instance;
  }

  private AbstractContentSyncer injectAbstractContentSyncer(AbstractContentSyncer instance) {
    // Uses the same cached service-to-table map that the loading services receive, so all of them
    // read one map.
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, provideServiceToTableMapProvider.get());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, AmpModule_ProvideHttpAmpServiceFactory.proxyProvideHttpAmpService(ampModule));
    return instance;
  }

  private NavigationManagerImpl injectNavigationManagerImpl(NavigationManagerImpl instance) {
    // Shares the cached EventService with LoadingService and eventService().
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, provideEventServiceProvider.get());
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  private SponsorService injectSponsorService(SponsorService instance) {
    SponsorService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    SponsorService_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    // The image loader is passed as a provider, while the host provider and the navigation manager
    // are passed as already resolved singletons.
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    return instance;
  }

  private InitializeBeacons injectInitializeBeacons(InitializeBeacons instance) {
    InitializeBeacons_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectMessageManager(instance, provideMessageManagerProvider.get());
    PushListenerService_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    PushListenerService_MembersInjector.injectSalesForceManager(instance, provideSFManagerProvider.get());
    // Gets its own new TokenHelper, separate from the one inside the cached SalesForceManager it
    // also receives.
    PushListenerService_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    return instance;
  }

  private ImageFinder injectImageFinder(ImageFinder instance) {
    ImageFinder_MembersInjector.injectHttpAmpService(instance, AmpModule_ProvideHttpAmpServiceFactory.proxyProvideHttpAmpService(ampModule));
    return instance;
  }

  private ImageManager injectImageManager(ImageManager instance) {
    ImageManager_MembersInjector.injectHttpAmpService(instance, AmpModule_ProvideHttpAmpServiceFactory.proxyProvideHttpAmpService(ampModule));
    return instance;
  }

  private SendDeviceIdTask injectSendDeviceIdTask(SendDeviceIdTask instance) {
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component exists. Each setter returns the builder so
   * calls can be chained in any order.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private AmpModule ampModule;

    private HomeViewModelModule homeViewModelModule;

    private Builder() {
    }

    public Builder ampModule(AmpModule ampModule) {
      // Rejects null at once through checkNotNull, so a null module fails at the call that passed
      // it. Calling a setter twice keeps the last value.
      this.ampModule = Preconditions.checkNotNull(ampModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder homeViewModelModule(HomeViewModelModule homeViewModelModule) {
      this.homeViewModelModule = Preconditions.checkNotNull(homeViewModelModule);
      return this;
    }

    /**
     * For example, builder().ampModule(a).homeViewModelModule(h).build() succeeds with a default
     * ApiModule. Leaving out homeViewModelModule makes checkBuilderRequirement throw before any
     * component is created.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(ampModule, AmpModule.class);
      Preconditions.checkBuilderRequirement(homeViewModelModule, HomeViewModelModule.class);
      // The default is stored in the builder field, so calling build() again on the same builder
      // reuses that ApiModule. Each built component still gets its own provider fields.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(ampModule, homeViewModelModule, apiModule);
    }
  }

  /**
   * Each injection gets a new WeatherHelper from its factory, but the location manager is the
   * shared cached one.
   */
  private WeatherAlertService injectWeatherAlertService(WeatherAlertService instance) {
    WeatherAlertService_MembersInjector.injectMLocationManager(instance, provideAmpLocationManagerProvider.get());
    WeatherAlertService_MembersInjector.injectWeatherHelper(instance, WeatherHelper_Factory.newWeatherHelper());
    return instance;
  }
}
