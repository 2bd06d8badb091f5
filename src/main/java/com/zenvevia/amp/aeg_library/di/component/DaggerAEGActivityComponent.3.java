package com.zenvevia.amp.aeg_library.di.component;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment;
import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.ar_library.ar.ARFragment;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LibraryApplication_MembersInjector;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.LoadingActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.SyncCallableService_MembersInjector;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.AmpImageDownloader_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.locations.SendLocationService_MembersInjector;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.map.parking.ParkingMapView;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.HeaderFactory_MembersInjector;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment;
import com.zenvevia.amp.lib.menu.tile.AbstractTileAdapter;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageManager_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.MessageReceiver_MembersInjector;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.messaging.NotificationActivity_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.mobile.push.PushManager_MembersInjector;
import com.zenvevia.amp.lib.postcard.PostcardFragment;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.DayEventFragment;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventManager_MembersInjector;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.RegisterUser_MembersInjector;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.sn.ProfilePostModFragment;
import com.zenvevia.amp.lib.sn.twitter.TwitterFragment;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.AbstractLoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.LoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.UrlFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that supplies the activity-level injection entry points and
 * the helpers that fill in dependencies for each target type.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  /**
   * The Provider itself is held, so each injection site calls get() at the moment it injects
   * rather than sharing a value fixed at build time.
   */
  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * This is passed on as-is to targets that take a provider for image loading: LoadingActivity,
   * HeaderFactory and FriendMarkers.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  /**
   * Source of the app-wide objects. Every value read from it in the helpers below is null-checked
   * before being injected.
   */
  private AEGAppComponent aEGAppComponent;

  /**
   * Used only to build the AmpWebViewClient given to HeaderFactory.
   */
  private ActivityModule activityModule;

  /**
   * Each public inject(...) fills the given object's fields in place by delegating to the matching
   * private helper. Nothing is returned, so callers keep using their own reference.
   */
  @Override
  public void inject(StaggeredTileFragment staggeredTileFragment) {
    injectStaggeredTileFragment(staggeredTileFragment);
  }

  @Override
  public void inject(AbstractMenuFragment abstractMenuFragment) {
    injectAbstractMenuFragment(abstractMenuFragment);
  }

  @Override
  public void inject(TourFragment tourFragment) {
    injectTourFragment(tourFragment);
  }

  @Override
  public void inject(LocalRssMenuFragment localRssMenuFragment) {
    injectLocalRssMenuFragment(localRssMenuFragment);
  }

  @Override
  public void inject(RotatingImageMenuFragment rotatingImageMenuFragment) {
    injectRotatingImageMenuFragment(rotatingImageMenuFragment);
  }

  @Override
  public void inject(SubscribeFragment subscribeFragment) {
    injectSubscribeFragment(subscribeFragment);
  }

  @Override
  public void inject(UrlFragment urlFragment) {
    injectUrlFragment(urlFragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  @Override
  public void inject(FavoritableMenuFragment favoritableMenuFragment) {
    injectFavoritableMenuFragment(favoritableMenuFragment);
  }

  @Override
  public void inject(ChallengeInstructionsFragment challengeInstructionsFragment) {
    injectChallengeInstructionsFragment(challengeInstructionsFragment);
  }

  @Override
  public void inject(ChallengeObjectiveDetailFragment challengeObjectiveDetailFragment) {
    injectChallengeObjectiveDetailFragment(challengeObjectiveDetailFragment);
  }

  @Override
  public void inject(ChallengeObjectiveTriviaListFragment challengeObjectiveTriviaListFragment) {
    injectChallengeObjectiveTriviaListFragment(challengeObjectiveTriviaListFragment);
  }

  @Override
  public void inject(FriendFinderFragment friendFinderFragment) {
    injectFriendFinderFragment(friendFinderFragment);
  }

  @Override
  public void inject(AccordionMenuFragment accordionMenuFragment) {
    injectAccordionMenuFragment(accordionMenuFragment);
  }

  @Override
  public void inject(NearestLocationFragment nearestLocationFragment) {
    injectNearestLocationFragment(nearestLocationFragment);
  }

  @Override
  public void inject(NearestLocationMenuFragment nearestLocationMenuFragment) {
    injectNearestLocationMenuFragment(nearestLocationMenuFragment);
  }

  @Override
  public void inject(SlideMenuFragment slideMenuFragment) {
    injectSlideMenuFragment(slideMenuFragment);
  }

  @Override
  public void inject(GoogleMapFragment googleMapFragment) {
    injectGoogleMapFragment(googleMapFragment);
  }

  @Override
  public void inject(MessageInboxFragment messageInboxFragment) {
    injectMessageInboxFragment(messageInboxFragment);
  }

  @Override
  public void inject(PostcardFragment postcardFragment) {
    injectPostcardFragment(postcardFragment);
  }

  @Override
  public void inject(AmpExpandableListFragment ampExpandableListFragment) {
    injectAmpExpandableListFragment(ampExpandableListFragment);
  }

  @Override
  public void inject(TwitterFragment twitterFragment) {
    injectTwitterFragment(twitterFragment);
  }

  @Override
  public void inject(AmpListFragment ampListFragment) {
    injectAmpListFragment(ampListFragment);
  }

  @Override
  public void inject(MultipleDaysFragment multipleDaysFragment) {
    injectMultipleDaysFragment(multipleDaysFragment);
  }

  @Override
  public void inject(ProfilePostModFragment profilePostModFragment) {
    injectProfilePostModFragment(profilePostModFragment);
  }

  @Override
  public void inject(AbstractScheduleFragment abstractScheduleFragment) {
    injectAbstractScheduleFragment(abstractScheduleFragment);
  }

  @Override
  public void inject(DayEventFragment dayEventFragment) {
    injectDayEventFragment(dayEventFragment);
  }

  @Override
  public void inject(ScheduleFragment scheduleFragment) {
    injectScheduleFragment(scheduleFragment);
  }

  @Override
  public void inject(MixedMenuFragment mixedMenuFragment) {
    injectMixedMenuFragment(mixedMenuFragment);
  }

  @Override
  public void inject(DailyTabsFragment dailyTabsFragment) {
    injectDailyTabsFragment(dailyTabsFragment);
  }

  @Override
  public void inject(DataCollectionFragment dataCollectionFragment) {
    injectDataCollectionFragment(dataCollectionFragment);
  }

  @Override
  public void inject(SurveyFragment surveyFragment) {
    injectSurveyFragment(surveyFragment);
  }

  @Override
  public void inject(ToggleMenuFragment toggleMenuFragment) {
    injectToggleMenuFragment(toggleMenuFragment);
  }

  @Override
  public void inject(ChallengeCompletionFragment challengeCompletionFragment) {
    injectChallengeCompletionFragment(challengeCompletionFragment);
  }

  @Override
  public void inject(FilterRSSFragment filterRSSFragment) {
    injectFilterRSSFragment(filterRSSFragment);
  }

  @Override
  public void inject(CarouselMenuFragment carouselMenuFragment) {
    injectCarouselMenuFragment(carouselMenuFragment);
  }

  @Override
  public void inject(NavigationMenuFragment navigationMenuFragment) {
    injectNavigationMenuFragment(navigationMenuFragment);
  }

  @Override
  public void inject(AMPBadgesFragment ampBadgesFragment) {
    injectAMPBadgesFragment(ampBadgesFragment);
  }

  @Override
  public void inject(MenuManager menuManager) {
    injectMenuManager(menuManager);
  }

  @Override
  public void inject(AmpMapView ampMapView) {
    injectAmpMapView(ampMapView);
  }

  @Override
  public void inject(MapStateDelegate mapStateDelegate) {
    injectMapStateDelegate(mapStateDelegate);
  }

  @Override
  public void inject(ChallengeObjectiveMenuAdapter challengeObjectiveMenuAdapter) {
    injectChallengeObjectiveMenuAdapter(challengeObjectiveMenuAdapter);
  }

  @Override
  public void inject(AdvancedParkingMapPlugin advancedParkingMapPlugin) {
    injectAdvancedParkingMapPlugin(advancedParkingMapPlugin);
  }

  @Override
  public void inject(LocationDelegate locationDelegate) {
    injectLocationDelegate(locationDelegate);
  }

  @Override
  public void inject(KindleMapController kindleMapController) {
    injectKindleMapController(kindleMapController);
  }

  @Override
  public void inject(FriendFinderPlugin friendFinderPlugin) {
    injectFriendFinderPlugin(friendFinderPlugin);
  }

  @Override
  public void inject(DirectionToolbarPlugin directionToolbarPlugin) {
    injectDirectionToolbarPlugin(directionToolbarPlugin);
  }

  @Override
  public void inject(StaticHeaderManager staticHeaderManager) {
    injectStaticHeaderManager(staticHeaderManager);
  }

  @Override
  public void inject(AmpAdapter ampAdapter) {
    injectAmpAdapter(ampAdapter);
  }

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

  @Override
  public void inject(WristbandRegistrationFragment wristbandRegistrationFragment) {
    injectWristbandRegistrationFragment(wristbandRegistrationFragment);
  }

  /**
   * Supertype members are injected before the subtype's, matching injectAbstractLoadingService.
   * Keep the first three lines identical to that method whenever either one changes.
   */
  private LoadingService injectLoadingService(LoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    // Preconditions.checkNotNull throws a NullPointerException with this message if the app
    // component returns null. A missing event service then fails here at injection time, not later
    // at first use.
    LoadingService_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    // This creates a second, separate HostProvider for the LoadingService-level field. It is not
    // the object handed to the AbstractLoadingService injector two lines up.
    LoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The push manager gets a fresh HostProvider and the token helper from getTokenHelper(). Its
   * third dependency must be non-null from the app component, or injection throws.
   */
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Every field is set before the instance is returned. A null from any app-component getter stops
   * injection partway with a NullPointerException, leaving the remaining fields unset.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    LoadingActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    // get() is called on every injection. Whether activities share one SyncCallableService depends
    // on how that provider was bound, not on this method.
    LoadingActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    // The activity receives two things. One is the Provider field, for lookups made later. The
    // other is a concrete image loader read from the app component at injection time.
    LoadingActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    LoadingActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(aEGAppComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectTasksApi(instance, getTasksApi());
    LoadingActivity_MembersInjector.injectPushManager(instance, getPushManager());
    LoadingActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    LoadingActivity_MembersInjector.injectSubmitValues(instance, new SubmitStartupValues());
    return instance;
  }

  /**
   * Only the navigation manager is injected. A null from the app component fails here with a
   * NullPointerException.
   */
  private MessageManager injectMessageManager(MessageManager instance) {
    MessageManager_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Message consumers here all obtain their manager through getMessageManager(). That covers this
   * activity, DownloadMessagesCallable and MessageReceiver, so a change to how that manager is
   * built reaches all three.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  private HeaderFactory injectHeaderFactory(HeaderFactory instance) {
    // The module's provide method is called directly on every HeaderFactory injection. This
    // component adds no caching of the web client.
    HeaderFactory_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    HeaderFactory_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    HeaderFactory_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each call builds a new HostProvider, so no two RegisterUser instances share one through this
   * method.
   */
  private RegisterUser injectRegisterUser(RegisterUser instance) {
    RegisterUser_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private ContentSyncer injectContentSyncer(ContentSyncer instance) {
    // Each ContentSyncer gets its own new ServiceToTableMap and HttpAmpService. Nothing built here
    // is shared between syncers.
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * The syncer comes from this component's getContentSyncer(), not from the app component's
   * contentSyncer() used for SyncCallableService.
   */
  private EventManager injectEventManager(EventManager instance) {
    EventManager_MembersInjector.injectHostProvider(instance, new HostProvider());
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
   * This injects the same three dependencies as the first three lines of injectLoadingService.
   * Change both together.
   */
  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    // This syncer comes from the app component's contentSyncer(), while EventManager gets this
    // component's getContentSyncer(). Nothing here makes the two the same object.
    SyncCallableService_MembersInjector.injectContentSyncer(instance, Preconditions.checkNotNull(aEGAppComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SendLocationService injectSendLocationService(SendLocationService instance) {
    // A null location manager from the app component fails here rather than when the service first
    // sends a location.
    SendLocationService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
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

  /**
   * The application reads navigationManager() from the app component, as LoadingActivity,
   * MessageManager and HeaderFactory do. The same null check applies.
   */
  private LibraryApplication injectLibraryApplication(LibraryApplication instance) {
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageReceiver injectMessageReceiver(MessageReceiver instance) {
    MessageReceiver_MembersInjector.injectHostProvider(instance, new HostProvider());
    MessageReceiver_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }
}
