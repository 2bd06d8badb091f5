/*
 * Builds and hands out the shared objects of the AR library. The nested Builder takes a required
 * AmpModule and an optional ApiModule. initialize then wraps most module factories in memoizing
 * providers, so each of those types has one instance per component, created on the first get().
 * The public accessors return those instances, and the inject overloads write them into fields of
 * objects that were constructed elsewhere. Some values bypass the cache and are rebuilt on every
 * request: header factories, sync callable services, HTTP services, axs managers, token helpers,
 * push managers, web view clients, weather helpers and the whole OkHttp/Retrofit/TasksApi chain.
 */
package com.zenvevia.amp.ar_library.di;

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
import com.zenvevia.amp.lib.di.AmpModule;
import com.zenvevia.amp.lib.di.AmpModule_AmpDaoFactory;
import com.zenvevia.amp.lib.di.AmpModule_AmpDatabaseFactory;
import com.zenvevia.amp.lib.di.AmpModule_AnalyticsManagerFactory;
import com.zenvevia.amp.lib.di.AmpModule_AxsManagerFactory;
import com.zenvevia.amp.lib.di.AmpModule_GetIODispatcherFactory;
import com.zenvevia.amp.lib.di.AmpModule_ImageLoaderFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideAbstractContentSyncerFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideAmpLocationManagerFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideContentSyncerFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideContextFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideEventServiceFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideHeaderFactoryFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideHostProviderFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideHttpAmpServiceFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideLoadingServiceFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideMessageManagerFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideNavigationManagerFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideServiceManagerFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideServiceToTableMapFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideSponsorServiceFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideStaticHeaderManagerFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideSubmitStartupValuesFactory;
import com.zenvevia.amp.lib.di.AmpModule_ProvideSyncCallableServiceFactory;
import com.zenvevia.amp.lib.di.AmpModule_UserAmpDaoFactory;
import com.zenvevia.amp.lib.di.AmpModule_UserAmpDatabaseFactory;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.di.ApiModule_ProvideDefaultRetrofitFactoryFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideOkHttpClientFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideRetrofitFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideTasksApiFactory;
import com.zenvevia.amp.lib.di.RetrofitFactory;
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
import com.zenvevia.amp.lib.screens.home.SFKeysRepository_Factory;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager_Factory;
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
 * Suppresses the raw-type and unchecked warnings that come from passing generic Provider and
 * factory types between each other without explicit type arguments.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerARApplicationComponent implements ARApplicationComponent {
  // Kept after initialize because several accessors and injectors call the module's proxy methods
  // at request time instead of going through a cached provider.
  private AmpModule ampModule;

  // Like the other Provider fields below that are assigned through DoubleCheck.provider, this one
  // builds its value on the first get() and returns that same object on every later get() from any
  // thread.
  private Provider<AbstractContentSyncer> provideAbstractContentSyncerProvider;

  private Provider<NavigationManager> provideNavigationManagerProvider;

  private Provider<ImageLoader> ImageLoaderProvider;

  private Provider<AmpLocationManager> provideAmpLocationManagerProvider;

  private Provider<EventService> provideEventServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CoroutineDispatcher> getIODispatcherProvider;

  // A plain factory with no DoubleCheck wrapper, so each get() from SalesForceManager's factory
  // creates a new repository that uses the shared IO dispatcher.
  private SFKeysRepository_Factory sFKeysRepositoryProvider;

  private Provider<MessageManager> provideMessageManagerProvider;

  // A plain factory as well. It is separate from getTokenHelper, so the TokenHelper given to
  // SalesForceManager is a different object from the ones the push classes receive.
  private TokenHelper_Factory tokenHelperProvider;

  private Provider<SalesForceManager> salesForceManagerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<AmpDatabase> ampDatabaseProvider;

  private Provider<AmpDao> ampDaoProvider;

  private Provider<UserAmpDatabase> userAmpDatabaseProvider;

  private Provider<UserAmpDao> userAmpDaoProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<ServiceManager> provideServiceManagerProvider;

  private Provider<LoadingService> provideLoadingServiceProvider;

  private Provider<HostProvider> provideHostProvider;

  // Always non-null once the component exists, because Builder.build substitutes a new ApiModule
  // when none was given. Only the Retrofit chain methods read it.
  private ApiModule apiModule;

  private Provider<SubmitStartupValues> provideSubmitStartupValuesProvider;

  private Provider<SponsorService> provideSponsorServiceProvider;

  private Provider<ContentSyncer> provideContentSyncerProvider;

  private Provider<ServiceToTableMap> provideServiceToTableMapProvider;

  // Private, so Builder.build is the only way in, and ampModule has already been checked as
  // non-null by then.
  private DaggerARApplicationComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Returns a new AxsManager on each call, built from the shared SettingsRepository. Resolving
  // that repository may in turn open the AmpDatabase and its DAO on first use.
  private AxsManager getAxsManager() {
    return AmpModule_AxsManagerFactory.proxyAxsManager(ampModule, settingsRepositoryProvider.get());
  }

  // Creates a new logging interceptor and a new OkHttpClient on every call. The helpers below
  // layer on top of this one: client, RetrofitFactory, Retrofit, TasksApi. So each getTasksApi
  // call rebuilds the whole HTTP stack from scratch.
  private OkHttpClient getNamedOkHttpClient() {
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule, ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  // Wraps a fresh client from getNamedOkHttpClient in the ApiModule's default RetrofitFactory.
  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(apiModule, getNamedOkHttpClient());
  }

  // Asks the ApiModule to turn a fresh RetrofitFactory into a Retrofit instance. Nothing in the
  // chain is cached.
  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  // Creates the TasksApi from a freshly built Retrofit. Its only caller is injectLoadingActivity,
  // so each injected LoadingActivity gets its own client.
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  // Calls the constructor directly with the shared Context, so every call yields a new
  // TokenHelper.
  private TokenHelper getTokenHelper() {
    return new TokenHelper(provideContextProvider.get());
  }

  // Builds a new PushManager from the shared Context and one new TokenHelper, then runs the same
  // field injection that inject(PushManager) uses. That injection calls getTokenHelper again, so
  // the constructor argument and the injected field hold two distinct TokenHelper objects.
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(provideContextProvider.get(), getTokenHelper()));
  }

  // A new client on each call, with the shared location and navigation managers set afterwards.
  // Each HeaderFactory injection therefore gets its own web view client.
  private AmpWebViewClient getAmpWebViewClient() {
    return injectAmpWebViewClient(AmpWebViewClient_Factory.newAmpWebViewClient());
  }

  // Each create call captures the provider objects it is given. A provider must therefore be
  // assigned before any later line passes it as an argument; a field read too early would hand
  // that factory a null. For example, provideContextProvider has to be set before the two
  // databases and tokenHelperProvider, and ampDatabaseProvider before ampDaoProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideAbstractContentSyncerProvider = DoubleCheck.provider(AmpModule_ProvideAbstractContentSyncerFactory.create(builder.ampModule));
    this.provideNavigationManagerProvider = DoubleCheck.provider(AmpModule_ProvideNavigationManagerFactory.create(builder.ampModule));
    this.ImageLoaderProvider = DoubleCheck.provider(AmpModule_ImageLoaderFactory.create(builder.ampModule));
    this.provideAmpLocationManagerProvider = DoubleCheck.provider(AmpModule_ProvideAmpLocationManagerFactory.create(builder.ampModule));
    this.provideEventServiceProvider = DoubleCheck.provider(AmpModule_ProvideEventServiceFactory.create(builder.ampModule));
    // Copied here because getAxsManager, itemRepository, the header accessors and several
    // injectors call module methods directly long after the builder is gone.
    this.ampModule = builder.ampModule;
    this.provideContextProvider = DoubleCheck.provider(AmpModule_ProvideContextFactory.create(builder.ampModule));
    this.getIODispatcherProvider = DoubleCheck.provider(AmpModule_GetIODispatcherFactory.create(builder.ampModule));
    // Depends on getIODispatcherProvider, which the previous line assigns.
    this.sFKeysRepositoryProvider = SFKeysRepository_Factory.create(getIODispatcherProvider);
    this.provideMessageManagerProvider = DoubleCheck.provider(AmpModule_ProvideMessageManagerFactory.create(builder.ampModule));
    this.tokenHelperProvider = TokenHelper_Factory.create(provideContextProvider);
    // Depends on five providers that must all be assigned above this line. The resulting
    // SalesForceManager is cached, so PushManager, PushListenerService and getSalesForceManager
    // all share one instance.
    this.salesForceManagerProvider = DoubleCheck.provider(SalesForceManager_Factory.create(provideContextProvider, getIODispatcherProvider, sFKeysRepositoryProvider, provideMessageManagerProvider, tokenHelperProvider));
    this.analyticsManagerProvider = DoubleCheck.provider(AmpModule_AnalyticsManagerFactory.create(builder.ampModule));
    // The database provider captures the cached Context provider, so opening the database waits
    // until the first DAO or repository request.
    this.ampDatabaseProvider = DoubleCheck.provider(AmpModule_AmpDatabaseFactory.create(builder.ampModule, provideContextProvider));
    this.ampDaoProvider = DoubleCheck.provider(AmpModule_AmpDaoFactory.create(builder.ampModule, ampDatabaseProvider));
    this.userAmpDatabaseProvider = DoubleCheck.provider(AmpModule_UserAmpDatabaseFactory.create(builder.ampModule, provideContextProvider));
    this.userAmpDaoProvider = DoubleCheck.provider(AmpModule_UserAmpDaoFactory.create(builder.ampModule, userAmpDatabaseProvider));
    // The settings repository sits on the cached AmpDao. It is the only input getAxsManager reads
    // from here.
    this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(ampDaoProvider));
    this.provideServiceManagerProvider = DoubleCheck.provider(AmpModule_ProvideServiceManagerFactory.create(builder.ampModule));
    this.provideLoadingServiceProvider = DoubleCheck.provider(AmpModule_ProvideLoadingServiceFactory.create(builder.ampModule));
    this.provideHostProvider = DoubleCheck.provider(AmpModule_ProvideHostProviderFactory.create(builder.ampModule));
    // Set before any method reads it. The Retrofit chain is only built on demand, after initialize
    // has returned.
    this.apiModule = builder.apiModule;
    this.provideSubmitStartupValuesProvider = DoubleCheck.provider(AmpModule_ProvideSubmitStartupValuesFactory.create(builder.ampModule));
    this.provideSponsorServiceProvider = DoubleCheck.provider(AmpModule_ProvideSponsorServiceFactory.create(builder.ampModule));
    this.provideContentSyncerProvider = DoubleCheck.provider(AmpModule_ProvideContentSyncerFactory.create(builder.ampModule));
    this.provideServiceToTableMapProvider = DoubleCheck.provider(AmpModule_ProvideServiceToTableMapFactory.create(builder.ampModule));
  }

  // Like the other single-line accessors, this returns the component-wide instance and builds it
  // on the first call.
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

  // Calls the module on every request instead of caching the result. Whether the returned object
  // has its fields set depends on the module; separately, inject(HeaderFactory) fills in the web
  // client, image loader provider and navigation manager.
  @Override
  public HeaderFactory getHeaderFactory() {
    return AmpModule_ProvideHeaderFactoryFactory.proxyProvideHeaderFactory(ampModule);
  }

  // Also goes straight to the module on every call, with no component-level caching.
  @Override
  public StaticHeaderManager getStaticHeaderManager() {
    return AmpModule_ProvideStaticHeaderManagerFactory.proxyProvideStaticHeaderManager(ampModule);
  }

  // The first call resolves Context, the IO dispatcher, a new SFKeysRepository, the shared
  // MessageManager and a TokenHelper. Every later call returns that same manager.
  @Override
  public SalesForceManager getSalesForceManager() {
    return salesForceManagerProvider.get();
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

  // Creates a new ItemRepository on every call. The Context and both DAOs are shared singletons,
  // while the AxsManager is built fresh for each repository.
  @Override
  public ItemRepository itemRepository() {
    return new ItemRepository(provideContextProvider.get(), ampDaoProvider.get(), userAmpDaoProvider.get(), getAxsManager());
  }

  @Override
  public SettingsRepository settingsRepository() {
    return settingsRepositoryProvider.get();
  }

  // Each inject overload takes an instance its caller constructed and sets its dependency fields
  // through a private helper. Where a helper sets several fields, the order follows the listed
  // calls.
  @Override
  public void inject(LoadingActivity loadingActivity) {
    injectLoadingActivity(loadingActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  @Override
  public void inject(FullScreenSponsorActivity fullScreenSponsorActivity) {
    injectFullScreenSponsorActivity(fullScreenSponsorActivity);
  }

  @Override
  public void inject(HeaderFactory headerFactory) {
    injectHeaderFactory(headerFactory);
  }

  @Override
  public void inject(RegisterUser registerUser) {
    injectRegisterUser(registerUser);
  }

  @Override
  public void inject(MessageManager messageManager) {
    injectMessageManager(messageManager);
  }

  @Override
  public void inject(EventManager eventManager) {
    injectEventManager(eventManager);
  }

  @Override
  public void inject(DownloadMessagesCallable downloadMessagesCallable) {
    injectDownloadMessagesCallable(downloadMessagesCallable);
  }

  @Override
  public void inject(StaticHeaderManager staticHeaderManager) {
    injectStaticHeaderManager(staticHeaderManager);
  }

  @Override
  public void inject(AnalyticsHolder object) {
  }

  @Override
  public void inject(FriendMarkers friendMarkers) {
    injectFriendMarkers(friendMarkers);
  }

  @Override
  public void inject(HttpAmpService object) {
  }

  @Override
  public void inject(SliderMenu object) {
  }

  @Override
  public void inject(DropPinMarkers object) {
  }

  // Sets only the fields declared through AbstractLoadingService's injector. The LoadingService
  // overload below sets these same fields plus its own.
  @Override
  public void inject(AbstractLoadingService abstractLoadingService) {
    injectAbstractLoadingService(abstractLoadingService);
  }

  @Override
  public void inject(SyncCallableService syncCallableService) {
    injectSyncCallableService(syncCallableService);
  }

  @Override
  public void inject(LoadingService loadingService) {
    injectLoadingService(loadingService);
  }

  @Override
  public void inject(SendLocationService sendLocationService) {
    injectSendLocationService(sendLocationService);
  }

  @Override
  public void inject(AmpImageDownloader ampImageDownloader) {
    injectAmpImageDownloader(ampImageDownloader);
  }

  @Override
  public void inject(WeatherAlertService target) {
    injectWeatherAlertService(target);
  }

  @Override
  public void inject(SubmitFormTask submitFormTask) {
    injectSubmitFormTask(submitFormTask);
  }

  @Override
  public void inject(LibraryApplication libraryApplication) {
    injectLibraryApplication(libraryApplication);
  }

  @Override
  public void inject(HandleTags object) {
  }

  @Override
  public void inject(MessageReceiver messageReceiver) {
    injectMessageReceiver(messageReceiver);
  }

  @Override
  public void inject(FriendFinderService friendFinderService) {
    injectFriendFinderService(friendFinderService);
  }

  @Override
  public void inject(AmpLocationManager ampLocationManager) {
    injectAmpLocationManager(ampLocationManager);
  }

  @Override
  public void inject(CheckRevisionTask checkRevisionTask) {
    injectCheckRevisionTask(checkRevisionTask);
  }

  @Override
  public void inject(ParkingService parkingService) {
    injectParkingService(parkingService);
  }

  @Override
  public void inject(CustomMapSource customMapSource) {
    injectCustomMapSource(customMapSource);
  }

  @Override
  public void inject(AdapterFormatter adapterFormatter) {
    injectAdapterFormatter(adapterFormatter);
  }

  @Override
  public void inject(TileFactory object) {
  }

  // Fills in the table map and a new HttpAmpService obtained from the module for this one syncer.
  @Override
  public void inject(AbstractContentSyncer abstractContentSyncer) {
    injectAbstractContentSyncer(abstractContentSyncer);
  }

  @Override
  public void inject(WebViewManager object) {
  }

  @Override
  public void inject(NavigationManagerImpl navigationManagerImpl) {
    injectNavigationManagerImpl(navigationManagerImpl);
  }

  @Override
  public void inject(SponsorService sponsorService) {
    injectSponsorService(sponsorService);
  }

  @Override
  public void inject(InitializeBeacons initializeBeacons) {
    injectInitializeBeacons(initializeBeacons);
  }

  @Override
  public void inject(PushListenerService pushListenerService) {
    injectPushListenerService(pushListenerService);
  }

  @Override
  public void inject(ImageFinder imageFinder) {
    injectImageFinder(imageFinder);
  }

  @Override
  public void inject(ImageManager imageManager) {
    injectImageManager(imageManager);
  }

  @Override
  public void inject(PushManager pushManager) {
    injectPushManager(pushManager);
  }

  @Override
  public void inject(SendDeviceIdTask sendDeviceIdTask) {
    injectSendDeviceIdTask(sendDeviceIdTask);
  }

  // Shared by getPushManager, for instances built here, and inject(PushManager), for instances
  // built by callers. Either way, the host provider and SalesForceManager are singletons, while
  // the TokenHelper is newly created.
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    return instance;
  }

  // Sets the most fields of any injector. The cached managers and services are shared, but the
  // sync callable service, TasksApi (with its own OkHttp stack), PushManager and AxsManager are
  // all new objects for this activity.
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectServiceManager(instance, provideServiceManagerProvider.get());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, provideAmpLocationManagerProvider.get());
    LoadingActivity_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    LoadingActivity_MembersInjector.injectLoadingService(instance, provideLoadingServiceProvider.get());
    LoadingActivity_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    // The module is asked directly, so each activity gets whatever that call returns rather than a
    // component-wide cached value.
    LoadingActivity_MembersInjector.injectCallableSvc(instance, AmpModule_ProvideSyncCallableServiceFactory.proxyProvideSyncCallableService(ampModule));
    // The activity receives both the provider and a resolved loader. Because the provider is
    // memoized, a later get() on it returns the same ImageLoader injected on the next line.
    LoadingActivity_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    LoadingActivity_MembersInjector.injectImageLoader(instance, ImageLoaderProvider.get());
    LoadingActivity_MembersInjector.injectTasksApi(instance, getTasksApi());
    // Builds a PushManager with its own fresh TokenHelpers; it is not shared with any other
    // object.
    LoadingActivity_MembersInjector.injectPushManager(instance, getPushManager());
    LoadingActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    LoadingActivity_MembersInjector.injectSubmitValues(instance, provideSubmitStartupValuesProvider.get());
    return instance;
  }

  private NotificationActivity injectNotificationActivity(
      NotificationActivity instance) {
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

  // Each HeaderFactory receives a new AmpWebViewClient but the shared navigation manager. The
  // image loader is passed as a provider, so it is only resolved when the factory calls get().
  private HeaderFactory injectHeaderFactory(HeaderFactory instance) {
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
    // The syncer comes from provideContentSyncerProvider, which is separate from the
    // AbstractContentSyncer singleton that SyncCallableService receives.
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
    // Passes the provider, not the loader itself, so the ImageLoader is only built if this manager
    // actually asks for it.
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  // Only the lazy image loader provider is set, so injecting markers never forces the loader to be
  // built.
  private FriendMarkers injectFriendMarkers(FriendMarkers instance) {
    FriendMarkers_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    return instance;
  }

  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    // Fills the table map and host provider with singletons, but asks the module for a new sync
    // callable service on each injection.
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, provideServiceToTableMapProvider.get());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, AmpModule_ProvideSyncCallableServiceFactory.proxyProvideSyncCallableService(ampModule));
    return instance;
  }

  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    // Uses the AbstractContentSyncer singleton, the same object the contentSyncer() accessor
    // returns.
    SyncCallableService_MembersInjector.injectContentSyncer(instance, provideAbstractContentSyncerProvider.get());
    return instance;
  }

  // Runs the base-class injector first and then LoadingService's own. The host provider is
  // therefore written twice, with the same cached instance both times.
  private LoadingService injectLoadingService(LoadingService instance) {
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
    // The HttpAmpService is requested from the module for each downloader instead of being cached
    // in the component. ImageFinder, ImageManager and AbstractContentSyncer do the same.
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, AmpModule_ProvideHttpAmpServiceFactory.proxyProvideHttpAmpService(ampModule));
    return instance;
  }

  private SubmitFormTask injectSubmitFormTask(SubmitFormTask instance) {
    SubmitFormTask_MembersInjector.injectHost(instance, provideHostProvider.get());
    return instance;
  }

  // The application receives the same navigation manager singleton that activities and services
  // get.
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
    AmpLocationManager_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  // Sets the cached LoadingService, the same instance that LoadingActivity receives.
  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, provideLoadingServiceProvider.get());
    return instance;
  }

  // Both fields are singletons, so every ParkingService shares its host provider and navigation
  // manager with the rest of the graph.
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

  // Applies to externally constructed syncers. The instance behind contentSyncer() comes from the
  // module and is not passed through here by this component.
  private AbstractContentSyncer injectAbstractContentSyncer(AbstractContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, provideServiceToTableMapProvider.get());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, AmpModule_ProvideHttpAmpServiceFactory.proxyProvideHttpAmpService(ampModule));
    return instance;
  }

  private NavigationManagerImpl injectNavigationManagerImpl(NavigationManagerImpl instance) {
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, provideEventServiceProvider.get());
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  // Host and navigation manager are resolved right away, while the image loader stays behind its
  // lazy provider.
  private SponsorService injectSponsorService(SponsorService instance) {
    SponsorService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    SponsorService_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    return instance;
  }

  private InitializeBeacons injectInitializeBeacons(InitializeBeacons instance) {
    InitializeBeacons_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  // The message manager, navigation manager and SalesForceManager are shared, while the
  // TokenHelper is a new instance for each injected service.
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectMessageManager(instance, provideMessageManagerProvider.get());
    PushListenerService_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    PushListenerService_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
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

  // Only the host provider is set; it is the same instance used by every other injector that needs
  // one.
  private SendDeviceIdTask injectSendDeviceIdTask(SendDeviceIdTask instance) {
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  // Collects the modules before construction. The component's initialize reads these two fields
  // directly, so they must be set before build() is called.
  public static final class Builder {
    private AmpModule ampModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when no AmpModule was given, and fills in a default ApiModule
     * when none was. Calling build() twice creates two components with separate singleton caches
     * that share the same module objects.
     */
    public ARApplicationComponent build() {
      if (ampModule == null) {
        throw new IllegalStateException(AmpModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerARApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null module
     * fails here instead of at build().
     */
    public Builder ampModule(AmpModule ampModule) {
      this.ampModule = Preconditions.checkNotNull(ampModule);
      return this;
    }

    /**
     * Optional; if this is never called, build() uses a default ApiModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  // Sets the shared location manager and a new WeatherHelper created for each injected service.
  private WeatherAlertService injectWeatherAlertService(WeatherAlertService instance) {
    WeatherAlertService_MembersInjector.injectMLocationManager(instance, provideAmpLocationManagerProvider.get());
    WeatherAlertService_MembersInjector.injectWeatherHelper(instance, WeatherHelper_Factory.newWeatherHelper());
    return instance;
  }
}
