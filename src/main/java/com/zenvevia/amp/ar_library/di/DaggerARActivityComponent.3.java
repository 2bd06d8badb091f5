package com.zenvevia.amp.ar_library.di;

import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.ar_library.ar.ARFragment;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.CheckRevisionTask_MembersInjector;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LibraryApplication_MembersInjector;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.LoadingActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SendDeviceIdTask_MembersInjector;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.SyncCallableService_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.beacon.InitializeBeacons_MembersInjector;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.ff.FriendFinderService_MembersInjector;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.AmpImageDownloader_MembersInjector;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageFinder_MembersInjector;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.image.ImageManager_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager_MembersInjector;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.locations.SendLocationService_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.map.parking.ParkingMapView;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.AdapterFormatter_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.HeaderFactory_MembersInjector;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.tile.AbstractTileAdapter;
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
import com.zenvevia.amp.lib.mobile.push.PushManager_MembersInjector;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl_MembersInjector;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventManager_MembersInjector;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.RegisterUser_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sponsor.SponsorService_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.AbstractLoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.LoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the AR activity that sets the fields of objects that already exist; it never
 * constructs the recipients. Values it does not build itself come from aRApplicationComponent, so
 * that field and activityModule must be set before any inject call or the first dereference throws
 * NullPointerException.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  private ActivityModule activityModule;

  /**
   * Each get() is a separate request, so injectLoadingActivity makes one call directly and
   * possibly another through getLoadingService(). Whether the two return the same
   * SyncCallableService is decided by the provider, not here.
   */
  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * Every value read from this component goes through Preconditions.checkNotNull. A null return
   * throws NullPointerException with the given message, stopping the injection partway with
   * earlier fields already set and later ones left unset.
   */
  private ARApplicationComponent aRApplicationComponent;

  /**
   * Handed over as a provider rather than a resolved value so recipients can look up the image
   * loader when they need it.
   */
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

  /**
   * Base-class fields are set first, then the LoadingService fields. The first three steps must
   * stay identical to injectAbstractLoadingService so both paths fill the base class the same way.
   */
  private LoadingService injectLoadingService(LoadingService instance) {
    // ServiceToTableMap, HostProvider and HttpAmpService are built with new at every injection
    // point, so no recipient shares an instance of them with another.
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    LoadingService_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    // This is a second HostProvider, a different object from the one given to the base-class field
    // above.
    LoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The token helper and the SalesForce manager are set after the host provider. A null from
   * getSalesForceManager() throws here and leaves that field unset.
   */
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LoadingActivity takes the most dependencies; they are set strictly in this order. A null from
   * any application-component method stops the sequence at that step.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // getLoadingService() hands over a LoadingService separate from the activity's own callable
    // service field set two steps later.
    LoadingActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    LoadingActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    LoadingActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    // The activity receives both the image-loader provider and, on the next line, an already
    // resolved image loader.
    LoadingActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    LoadingActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(aRApplicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectTasksApi(instance, getTasksApi());
    LoadingActivity_MembersInjector.injectPushManager(instance, getPushManager());
    LoadingActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    // Each activity gets its own SubmitStartupValues; nothing here keeps it for reuse.
    LoadingActivity_MembersInjector.injectSubmitValues(instance, new SubmitStartupValues());
    return instance;
  }

  /**
   * Only the navigation manager is set. Several recipients below obtain their MessageManager
   * through getMessageManager(), which leads here.
   */
  private MessageManager injectMessageManager(MessageManager instance) {
    MessageManager_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  private HeaderFactory injectHeaderFactory(HeaderFactory instance) {
    // Calls the module's provide method directly at each HeaderFactory injection, so
    // activityModule must already be set.
    HeaderFactory_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    HeaderFactory_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    HeaderFactory_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RegisterUser injectRegisterUser(RegisterUser instance) {
    RegisterUser_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Only the base-class members are set for ContentSyncer, the same two as in
   * injectAbstractContentSyncer. Keep the two in step.
   */
  private ContentSyncer injectContentSyncer(ContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  private EventManager injectEventManager(EventManager instance) {
    EventManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    // EventManager takes its syncer from getContentSyncer() in this component, while
    // SyncCallableService below takes contentSyncer() from the application component. The two
    // sources are different.
    EventManager_MembersInjector.injectSyncer(instance, getContentSyncer());
    return instance;
  }

  private DownloadMessagesCallable injectDownloadMessagesCallable(DownloadMessagesCallable instance) {
    DownloadMessagesCallable_MembersInjector.injectHostProvider(instance, new HostProvider());
    DownloadMessagesCallable_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  private FriendMarkers injectFriendMarkers(FriendMarkers instance) {
    FriendMarkers_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Same three base-class steps as the start of injectLoadingService, used when the object is
   * injected as the abstract type.
   */
  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  /**
   * The syncer comes from the application component; a null return throws NullPointerException
   * before the field is set.
   */
  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    SyncCallableService_MembersInjector.injectContentSyncer(instance, Preconditions.checkNotNull(aRApplicationComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SendLocationService injectSendLocationService(SendLocationService instance) {
    SendLocationService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AmpImageDownloader injectAmpImageDownloader(AmpImageDownloader instance) {
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  private SubmitFormTask injectSubmitFormTask(SubmitFormTask instance) {
    SubmitFormTask_MembersInjector.injectHost(instance, new HostProvider());
    return instance;
  }

  private LibraryApplication injectLibraryApplication(LibraryApplication instance) {
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageReceiver injectMessageReceiver(MessageReceiver instance) {
    MessageReceiver_MembersInjector.injectHostProvider(instance, new HostProvider());
    MessageReceiver_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  private FriendFinderService injectFriendFinderService(FriendFinderService instance) {
    FriendFinderService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    FriendFinderService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private AmpLocationManager injectAmpLocationManager(AmpLocationManager instance) {
    AmpLocationManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, getLoadingService());
    return instance;
  }

  private ParkingService injectParkingService(ParkingService instance) {
    ParkingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    ParkingService_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CustomMapSource injectCustomMapSource(CustomMapSource instance) {
    CustomMapSource_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdapterFormatter injectAdapterFormatter(AdapterFormatter instance) {
    AdapterFormatter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Mirrors injectContentSyncer; any member added to the base class must be added to both.
   */
  private AbstractContentSyncer injectAbstractContentSyncer(AbstractContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  private NavigationManagerImpl injectNavigationManagerImpl(NavigationManagerImpl instance) {
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private SponsorService injectSponsorService(SponsorService instance) {
    SponsorService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorService_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private InitializeBeacons injectInitializeBeacons(InitializeBeacons instance) {
    InitializeBeacons_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The message manager is set first and the token helper last. A null navigation or SalesForce
   * manager stops injection before the token helper is set.
   */
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PushListenerService_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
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
   * Each public inject method passes its argument to a private helper and ignores the returned
   * instance. The caller keeps using the object it passed in.
   */
  @Override
  public void inject(ImageMenuAdapter imageMenuAdapter) {
    injectImageMenuAdapter(imageMenuAdapter);
  }

  @Override
  public void inject(TourFragment.TourAdapter tourAdapter) {
    injectTourAdapter(tourAdapter);
  }

  @Override
  public void inject(AbstractTileAdapter abstractTileAdapter) {
    injectAbstractTileAdapter(abstractTileAdapter);
  }

  @Override
  public void inject(GalleryAdapter galleryAdapter) {
    injectGalleryAdapter(galleryAdapter);
  }

  @Override
  public void inject(PostLaunchTask postLaunchTask) {
    injectPostLaunchTask(postLaunchTask);
  }

  @Override
  public void inject(BaseActivityHelper baseActivityHelper) {
    injectBaseActivityHelper(baseActivityHelper);
  }

  @Override
  public void inject(AmpWebViewClient ampWebViewClient) {
    injectAmpWebViewClient(ampWebViewClient);
  }

  @Override
  public void inject(MapLifecycleHelper mapLifecycleHelper) {
    injectMapLifecycleHelper(mapLifecycleHelper);
  }

  @Override
  public void inject(KmlPlugin kmlPlugin) {
    injectKmlPlugin(kmlPlugin);
  }

  @Override
  public void inject(TourPlugin tourPlugin) {
    injectTourPlugin(tourPlugin);
  }

  @Override
  public void inject(MarkerCardPlugin markerCardPlugin) {
    injectMarkerCardPlugin(markerCardPlugin);
  }

  @Override
  public void inject(MyLocationDelegate myLocationDelegate) {
    injectMyLocationDelegate(myLocationDelegate);
  }

  @Override
  public void inject(ToolbarPlugin toolbarPlugin) {
    injectToolbarPlugin(toolbarPlugin);
  }

  @Override
  public void inject(ChallengesDirectionToolbarPlugin challengesDirectionToolbarPlugin) {
    injectChallengesDirectionToolbarPlugin(challengesDirectionToolbarPlugin);
  }

  @Override
  public void inject(ParkingMapView parkingMapView) {
    injectParkingMapView(parkingMapView);
  }

  @Override
  public void inject(DailyTabsFragment.ScheduleAdapter scheduleAdapter) {
    // The call goes to injectScheduleAdapter2 under that exact name.
    injectScheduleAdapter2(scheduleAdapter);
  }

  @Override
  public void inject(ARFragment arFragment) {
    injectARFragment(arFragment);
  }

  @Override
  public void inject(ARActivity arActivity) {
    injectARActivity(arActivity);
  }
}
