/*
 * Builds and holds the app's object graph, hands shared services out through the AEGAppComponent
 * accessors, and fills the fields of objects it did not create through the inject overloads. Most
 * bindings come from AmpModule and are wrapped in DoubleCheck inside initialize. Each of those is
 * created lazily on its first request and then shared by every accessor and injector that reads
 * it. Other objects are rebuilt on every request by private helpers, including the Retrofit
 * chains, TokenHelper, AxsManager, the wristband managers and ItemRepository. Construction goes
 * only through Builder, which requires an AmpModule and supplies a default ApiModule. initialize
 * then assigns the provider fields in dependency order before the component is returned.
 */
package com.zenvevia.amp.aeg_library.di.component;

import android.content.Context;

import com.zenvevia.amp.aeg_library.AEGApplication;
import com.zenvevia.amp.aeg_library.AEGApplication_MembersInjector;
import com.zenvevia.amp.aeg_library.SubscriptionPresenter;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager;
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
import com.zenvevia.amp.lib.di.ApiModule_OkHttpClientPulseApiFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideDefaultRetrofitFactoryFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideOkHttpClientFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvidePulseApiRetrofitFactoryFactory;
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
 * Implements AEGAppComponent with one Provider field per shared binding plus the two module
 * objects. Every field is assigned once, inside initialize called from the constructor, and after
 * that is only read.
 */
public final class DaggerAEGAppComponent implements AEGAppComponent {
  /**
   * Built on top of ampDatabaseProvider, so ampDao(), the settings repository and each
   * ItemRepository all get the same cached DAO.
   */
  private Provider<AmpDao> ampDaoProvider;

  private Provider<AmpDatabase> ampDatabaseProvider;

  private Provider<AmpLocationManager> provideAmpLocationManagerProvider;

  private Provider<CoroutineDispatcher> getIODispatcherProvider;

  /**
   * Most other bindings start from this provider: both databases, every TokenHelper,
   * SalesForceManager, WristbandPrefsManager and the Pulse OkHttpClient all read this cached
   * Context.
   */
  private Provider<Context> provideContextProvider;

  private Provider<HostProvider> provideHostProvider;

  private Provider<SubmitStartupValues> provideSubmitStartupValuesProvider;

  private Provider<SponsorService> provideSponsorServiceProvider;

  private Provider<LoadingService> provideLoadingServiceProvider;

  /**
   * This factory is not wrapped in DoubleCheck, so each get() would build a new SFKeysRepository.
   * Its only use is as an input to the SalesForceManager factory.
   */
  private SFKeysRepository_Factory sFKeysRepositoryProvider;

  private Provider<MessageManager> provideMessageManagerProvider;

  private Provider<SalesForceManager> salesForceManagerProvider;

  private Provider<EventService> provideEventServiceProvider;

  /**
   * Besides get() calls, several injectors receive this provider object itself, so their targets
   * fetch the ImageLoader later; they still get the one cached instance.
   */
  private Provider<ImageLoader> ImageLoaderProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<NavigationManager> provideNavigationManagerProvider;

  private Provider<ServiceManager> provideServiceManagerProvider;

  private Provider<ContentSyncer> provideContentSyncerProvider;

  private Provider<AbstractContentSyncer> provideAbstractContentSyncerProvider;

  private Provider<UserAmpDatabase> userAmpDatabaseProvider;

  private Provider<ServiceToTableMap> provideServiceToTableMapProvider;

  private Provider<UserAmpDao> userAmpDaoProvider;

  /**
   * Kept as a plain module rather than as providers, because the HTTP objects are assembled anew
   * on each call by the getNamed... helpers below.
   */
  private ApiModule apiModule;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * This factory is not wrapped in DoubleCheck, so each get() yields a fresh TokenHelper. It is
   * passed only to SalesForceManager's factory; the other TokenHelper users go through
   * getTokenHelper.
   */
  private TokenHelper_Factory tokenHelperProvider;

  /**
   * Used for bindings this component does not cache, namely the header factory, static header
   * manager, sync callable service, HTTP service and AxsManager. Each request for one of these
   * calls the module method again.
   */
  private AmpModule ampModule;

  /**
   * Private, so the only route in is Builder.build, after the module checks. Calling initialize
   * here ensures every provider field is set before any accessor or injector can run.
   */
  private DaggerAEGAppComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Starts a construction: set ampModule (required) and optionally apiModule, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached here: every call asks ampModule for an AxsManager, passing the shared
   * SettingsRepository. So each itemRepository() call and each LoadingActivity injection triggers
   * its own module call.
   */
  private AxsManager getAxsManager() {
    return AmpModule_AxsManagerFactory.proxyAxsManager(ampModule, settingsRepositoryProvider.get());
  }

  /**
   * Default HTTP client: each call asks apiModule for a new logging interceptor and passes it to
   * the client factory method.
   */
  private OkHttpClient getNamedOkHttpClient() {
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule, ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  /**
   * Wraps whatever client getNamedOkHttpClient returns, so each call runs the client and
   * interceptor module methods again.
   */
  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(apiModule, getNamedOkHttpClient());
  }

  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Each call runs the whole chain again, interceptor then OkHttpClient then RetrofitFactory then
   * Retrofit, before asking for TasksApi. Nothing along the way is cached in this component, so
   * two LoadingActivity injections run all five module methods twice.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  /**
   * A new TokenHelper on every call, over the shared Context. Callers that need the same object
   * must keep the one they receive.
   */
  private TokenHelper getTokenHelper() {
    return new TokenHelper(provideContextProvider.get());
  }

  /**
   * The constructor gets one TokenHelper, and injectPushManager then sets the field with a second
   * one from getTokenHelper. Both are built over the same Context, but they are distinct objects.
   */
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(provideContextProvider.get(), getTokenHelper()));
  }

  /**
   * A new client for each call, built with the no-argument factory and then given the shared
   * location manager and navigation manager. It is used only when injecting a HeaderFactory.
   */
  private AmpWebViewClient getAmpWebViewClient() {
    return injectAmpWebViewClient(AmpWebViewClient_Factory.newAmpWebViewClient());
  }

  /**
   * Pulse client: unlike getNamedOkHttpClient, the module method here also receives the Context
   * along with a new logging interceptor.
   */
  private OkHttpClient getNamedOkHttpClient2() {
    return ApiModule_OkHttpClientPulseApiFactory.proxyOkHttpClientPulseApi(apiModule, provideContextProvider.get(), ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  /**
   * Used only by the wristband registration path; no other binding here reads the Pulse client.
   */
  private RetrofitFactory getNamedRetrofitFactory2() {
    return ApiModule_ProvidePulseApiRetrofitFactoryFactory.proxyProvidePulseApiRetrofitFactory(apiModule, getNamedOkHttpClient2());
  }

  /**
   * A new instance on every call. Any two callers therefore hold separate managers over the same
   * Context.
   */
  private WristbandPrefsManager getWristbandPrefsManager() {
    return new WristbandPrefsManager(provideContextProvider.get());
  }

  /**
   * Combines a freshly built Pulse RetrofitFactory and prefs manager with the shared
   * SalesForceManager and AnalyticsManager. Every call rebuilds the Pulse client chain.
   */
  private WristbandRegistrationManager getWristbandRegistrationManager() {
    return new WristbandRegistrationManager(getNamedRetrofitFactory2(), getWristbandPrefsManager(), salesForceManagerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * getWristbandPrefsManager builds anew each time. So the presenter's own prefs manager and the
   * one held by its registration manager are two distinct objects over the same Context.
   */
  private SubscriptionPresenter getSubscriptionPresenter() {
    return new SubscriptionPresenter(getWristbandRegistrationManager(), getWristbandPrefsManager());
  }

  /**
   * Only wraps factories: DoubleCheck runs the underlying module method on the first get() and
   * returns the cached result to every later caller, thread-safely. Order matters wherever a
   * factory takes another provider field, because it captures the field's value at create time. A
   * field assigned later would be passed in as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      this.provideAbstractContentSyncerProvider = DoubleCheck.provider(AmpModule_ProvideAbstractContentSyncerFactory.create(builder.ampModule));
      this.provideNavigationManagerProvider = DoubleCheck.provider(AmpModule_ProvideNavigationManagerFactory.create(builder.ampModule));
      this.ImageLoaderProvider = DoubleCheck.provider(AmpModule_ImageLoaderFactory.create(builder.ampModule));
      this.provideAmpLocationManagerProvider = DoubleCheck.provider(AmpModule_ProvideAmpLocationManagerFactory.create(builder.ampModule));
      this.provideEventServiceProvider = DoubleCheck.provider(AmpModule_ProvideEventServiceFactory.create(builder.ampModule));
      // Stored for the uncached bindings, which call proxy methods on it directly at request time.
      this.ampModule = builder.ampModule;
      this.provideContextProvider = DoubleCheck.provider(AmpModule_ProvideContextFactory.create(builder.ampModule));
      this.getIODispatcherProvider = DoubleCheck.provider(AmpModule_GetIODispatcherFactory.create(builder.ampModule));
      // Must follow the dispatcher assignment above, since this factory keeps that provider
      // reference.
      this.sFKeysRepositoryProvider = SFKeysRepository_Factory.create(getIODispatcherProvider);
      this.provideMessageManagerProvider = DoubleCheck.provider(AmpModule_ProvideMessageManagerFactory.create(builder.ampModule));
      // Must follow provideContextProvider, which it captures; it has to exist before
      // SalesForceManager's factory is created on the next line.
      this.tokenHelperProvider = TokenHelper_Factory.create(provideContextProvider);
      // Takes the Context, dispatcher, SFKeys, message manager and TokenHelper providers, so all
      // five must be assigned above. The first get() builds one SFKeysRepository and one
      // TokenHelper for the cached SalesForceManager.
      this.salesForceManagerProvider = DoubleCheck.provider(SalesForceManager_Factory.create(provideContextProvider, getIODispatcherProvider, sFKeysRepositoryProvider, provideMessageManagerProvider, tokenHelperProvider));
      this.analyticsManagerProvider = DoubleCheck.provider(AmpModule_AnalyticsManagerFactory.create(builder.ampModule));
      // Captures the Context provider, which was set earlier in this method.
      this.ampDatabaseProvider = DoubleCheck.provider(AmpModule_AmpDatabaseFactory.create(builder.ampModule, provideContextProvider));
      // Example: the first ampDao() call runs the DAO factory, which calls
      // ampDatabaseProvider.get(), which in turn resolves the Context. Later calls return the
      // cached DAO without touching either factory.
      this.ampDaoProvider = DoubleCheck.provider(AmpModule_AmpDaoFactory.create(builder.ampModule, ampDatabaseProvider));
      this.userAmpDatabaseProvider = DoubleCheck.provider(AmpModule_UserAmpDatabaseFactory.create(builder.ampModule, provideContextProvider));
      // Depends on userAmpDatabaseProvider from the line above; this DAO is separate from the
      // AmpDao chain.
      this.userAmpDaoProvider = DoubleCheck.provider(AmpModule_UserAmpDaoFactory.create(builder.ampModule, userAmpDatabaseProvider));
      // Requires ampDaoProvider already set. AxsManager creation reads this same cached
      // repository.
      this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(ampDaoProvider));
      this.provideServiceManagerProvider = DoubleCheck.provider(AmpModule_ProvideServiceManagerFactory.create(builder.ampModule));
      this.provideLoadingServiceProvider = DoubleCheck.provider(AmpModule_ProvideLoadingServiceFactory.create(builder.ampModule));
      this.provideHostProvider = DoubleCheck.provider(AmpModule_ProvideHostProviderFactory.create(builder.ampModule));
      // The builder has already filled in a default ApiModule if none was given, so this field is
      // never null.
      this.apiModule = builder.apiModule;
      this.provideSubmitStartupValuesProvider = DoubleCheck.provider(AmpModule_ProvideSubmitStartupValuesFactory.create(builder.ampModule));
      this.provideSponsorServiceProvider = DoubleCheck.provider(AmpModule_ProvideSponsorServiceFactory.create(builder.ampModule));
      this.provideContentSyncerProvider = DoubleCheck.provider(AmpModule_ProvideContentSyncerFactory.create(builder.ampModule));
      this.provideServiceToTableMapProvider = DoubleCheck.provider(AmpModule_ProvideServiceToTableMapFactory.create(builder.ampModule));
  }

  /**
   * Each accessor that reads a DoubleCheck field returns the same instance on every call after the
   * first.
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

  /**
   * Comes straight from the module on each call, with no member injection applied. Fields that
   * inject(HeaderFactory) would set are filled only when a caller passes the object back to that
   * method.
   */
  @Override
  public HeaderFactory getHeaderFactory() {
    return AmpModule_ProvideHeaderFactoryFactory.proxyProvideHeaderFactory(ampModule);
  }

  /**
   * Same as getHeaderFactory: a module call on each request, and its members are populated only
   * through inject(StaticHeaderManager).
   */
  @Override
  public StaticHeaderManager getStaticHeaderManager() {
    return AmpModule_ProvideStaticHeaderManagerFactory.proxyProvideStaticHeaderManager(ampModule);
  }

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

  /**
   * A new repository on every call. It pairs the cached Context and both DAOs with an AxsManager
   * obtained from the module at that moment.
   */
  @Override
  public ItemRepository itemRepository() {
    return new ItemRepository(provideContextProvider.get(), ampDaoProvider.get(), userAmpDaoProvider.get(), getAxsManager());
  }

  @Override
  public SettingsRepository settingsRepository() {
    return settingsRepositoryProvider.get();
  }

  /**
   * Returns without touching the argument. The same holds for the other inject overloads whose
   * body is only the comment.
   */
  @Override
  public void inject(HttpAmpService httpAmpService) {
    // This class has no dependencies.
  }

  @Override
  public void inject(AnalyticsHolder analyticsHolder) {
    // This class has no dependencies.
  }

  @Override
  public void inject(SliderMenu sliderMenu) {
    // This class has no dependencies.
  }

  /**
   * The inject overloads delegate to private helpers that return the instance. That return value
   * lets the getters build and inject in one expression.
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
  public void inject(FullScreenSponsorActivity activity) {
    injectFullScreenSponsorActivity(activity);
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
  public void inject(DropPinMarkers dropPinMarkers) {
    // This class has no dependencies.
  }

  @Override
  public void inject(FriendMarkers friendMarkers) {
    injectFriendMarkers(friendMarkers);
  }

  /**
   * Sets only the fields declared by AbstractLoadingService. LoadingService instances go through
   * their own overload, which repeats these steps.
   */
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
  public void inject(HandleTags handleTags) {
    // This class has no dependencies.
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
  public void inject(TileFactory tileFactory) {
    // This class has no dependencies.
  }

  @Override
  public void inject(AdapterFormatter adapterFormatter) {
    injectAdapterFormatter(adapterFormatter);
  }

  @Override
  public void inject(AbstractContentSyncer abstractContentSyncer) {
    injectAbstractContentSyncer(abstractContentSyncer);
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
  public void inject(WebViewManager webViewManager) {
    // This class has no dependencies.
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

  /**
   * Fills fields of both LoadingApplication's superclass LibraryApplication and AEGApplication
   * itself; see injectAEGApplication.
   */
  @Override
  public void inject(AEGApplication aegApplication) {
    injectAEGApplication(aegApplication);
  }

  /**
   * Sets the host provider, a second fresh TokenHelper and the shared SalesForceManager. The order
   * of the three calls has no dependency between them.
   */
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    return instance;
  }

  /**
   * The heaviest injection: the sync callable service, TasksApi, PushManager and AxsManager are
   * all built fresh for this activity. The remaining fields receive shared cached instances.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectServiceManager(instance, provideServiceManagerProvider.get());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, provideAmpLocationManagerProvider.get());
    LoadingActivity_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    LoadingActivity_MembersInjector.injectLoadingService(instance, provideLoadingServiceProvider.get());
    LoadingActivity_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    LoadingActivity_MembersInjector.injectCallableSvc(instance, AmpModule_ProvideSyncCallableServiceFactory.proxyProvideSyncCallableService(ampModule));
    // Passes the provider itself alongside the resolved ImageLoader on the next line. Both lead to
    // the same cached instance, since the provider is wrapped in DoubleCheck.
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

  private FullScreenSponsorActivity injectFullScreenSponsorActivity(FullScreenSponsorActivity instance) {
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
    // Each HeaderFactory injection creates its own AmpWebViewClient through getAmpWebViewClient.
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

  private DownloadMessagesCallable injectDownloadMessagesCallable(DownloadMessagesCallable instance) {
    DownloadMessagesCallable_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    DownloadMessagesCallable_MembersInjector.injectMessageManager(instance, provideMessageManagerProvider.get());
    return instance;
  }

  private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance) {
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(instance, provideNavigationManagerProvider.get());
    return instance;
  }

  private FriendMarkers injectFriendMarkers(FriendMarkers instance) {
    FriendMarkers_MembersInjector.injectProviderForImageLoader(instance, ImageLoaderProvider);
    return instance;
  }

  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, provideServiceToTableMapProvider.get());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    // The module is called for each injection, so every loading service holds whatever that call
    // returns; it is not cached in this component.
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, AmpModule_ProvideSyncCallableServiceFactory.proxyProvideSyncCallableService(ampModule));
    return instance;
  }

  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    // Uses the cached AbstractContentSyncer, the same one contentSyncer() returns.
    SyncCallableService_MembersInjector.injectContentSyncer(instance, provideAbstractContentSyncerProvider.get());
    return instance;
  }

  /**
   * Applies the AbstractLoadingService steps first, then the LoadingService ones. The host
   * provider is set twice, once into the base class field and once into the subclass field, with
   * the same cached instance.
   */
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
    // The HTTP service is obtained from the module per injection. ImageFinder, ImageManager and
    // AbstractContentSyncer injection do the same.
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, AmpModule_ProvideHttpAmpServiceFactory.proxyProvideHttpAmpService(ampModule));
    return instance;
  }

  private SubmitFormTask injectSubmitFormTask(SubmitFormTask instance) {
    SubmitFormTask_MembersInjector.injectHost(instance, provideHostProvider.get());
    return instance;
  }

  private LibraryApplication injectLibraryApplication(LibraryApplication instance) {
    // Fills the navigation manager field declared on LibraryApplication. The AEGApplication path
    // repeats this call, so both entry points leave that field set.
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

  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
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

  /**
   * Note this injects into a syncer passed in by the caller. The cached
   * provideAbstractContentSyncerProvider instance is not passed through here by this component.
   */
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

  private SendDeviceIdTask injectSendDeviceIdTask(SendDeviceIdTask instance) {
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, provideHostProvider.get());
    return instance;
  }

  /**
   * Sets the superclass field first, then builds a SubscriptionPresenter. That triggers a full
   * Pulse client chain, two new WristbandPrefsManager objects and reads of the shared
   * SalesForceManager and AnalyticsManager.
   */
  private AEGApplication injectAEGApplication(AEGApplication instance) {
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, provideNavigationManagerProvider.get());
    AEGApplication_MembersInjector.injectPresenter(instance, getSubscriptionPresenter());
    return instance;
  }

  /**
   * Collects the modules before construction. Each instance can build more than one component, and
   * every component gets its own provider caches.
   */
  public static final class Builder {
    private AmpModule ampModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * ampModule is mandatory because nearly every binding comes from it, so a missing one fails
     * here with IllegalStateException rather than later.
     */
    public AEGAppComponent build() {
      if (ampModule == null) {
        throw new IllegalStateException(AmpModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule has a no-argument constructor, so a default is created when none was given.
      // Because this assigns the builder field, a second build() reuses the same default.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAEGAppComponent(this);
    }

    public Builder ampModule(AmpModule ampModule) {
      // checkNotNull throws on a null argument, so a null module is rejected at set time rather
      // than being treated as unset by build().
      this.ampModule = Preconditions.checkNotNull(ampModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Same null rule as ampModule; passing a module here replaces the default that build() would
      // otherwise create.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  /**
   * The location manager is the cached one, but each injection gets a new WeatherHelper from its
   * factory.
   */
  private WeatherAlertService injectWeatherAlertService(WeatherAlertService instance) {
    WeatherAlertService_MembersInjector.injectMLocationManager(instance, provideAmpLocationManagerProvider.get());
    WeatherAlertService_MembersInjector.injectWeatherHelper(instance, WeatherHelper_Factory.newWeatherHelper());
    return instance;
  }
}
