package com.zenvevia.amp.lib.di;
import android.content.Context;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity;
import com.zenvevia.amp.lib.base.AMPListActivity;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.ar.ArMapFragment;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.ParkingMapView;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment;
import com.zenvevia.amp.lib.menu.tile.AbstractTileAdapter;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.postcard.PostcardFragment;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.rss.LocalRssFragment;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.CalendarFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.DayEventFragment;
import com.zenvevia.amp.lib.schedule.EventFragment;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.score.ScorecardFragment;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.sn.AbstractProfileFragment;
import com.zenvevia.amp.lib.sn.ProfilePostModFragment;
import com.zenvevia.amp.lib.sn.twitter.TwitterFragment;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.UrlFragment;

import javax.inject.Provider;

/**
 * Component for activity-scoped wiring. Every inject overload forwards to one inject helper of the
 * same name, and the two accessors expose the module's Context and the map controller. Java picks
 * the overload at compile time from the argument's declared type, not its runtime class. A
 * subclass held in a supertype variable therefore goes through the supertype's helper.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Held for the component's whole lifetime. context() reads through it on every call rather than
   * caching a value.
   */
  private final ActivityModule activityModule;

  /**
   * Backs mapController(). Whether repeated calls share one instance is up to this provider, not
   * this class.
   */
  private Provider<MapController> provideMapControllerProvider;

  /**
   * Non-UI collaborators (managers, services, tasks, syncers) are injected through the same
   * component as the screens. A bare null literal passed to inject will not compile, because it
   * matches every overload. It needs a cast, which then picks the helper.
   */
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
   * AbstractLoadingService and LoadingService each have their own overload. A LoadingService
   * declared as AbstractLoadingService takes this path instead of the LoadingService one.
   */
  @Override
  public void inject(AbstractLoadingService loadingService) {
    injectAbstractLoadingService(loadingService);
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
  public void inject(SubmitFormTask submitFormTask) {
    injectSubmitFormTask(submitFormTask);
  }

  /**
   * The application object is injected here as well, so it receives this activity component's
   * bindings.
   */
  @Override
  public void inject(LibraryApplication app) {
    injectLibraryApplication(app);
  }

  @Override
  public void inject(MessageReceiver messageReceiver) {
    injectMessageReceiver(messageReceiver);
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
  public void inject(NavigationManagerImpl nav) {
    injectNavigationManagerImpl(nav);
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
  public void inject(SendDeviceIdTask task) {
    injectSendDeviceIdTask(task);
  }

  /**
   * Not stored in a field. Each call goes back through the factory with the same module, so
   * callers get whatever the module supplies at that moment.
   */
  @Override
  public Context context() {
    return ActivityModule_ContextFactory.proxyContext(activityModule);
  }

  /**
   * Exposed as the MapController type. Callers that need the Kindle controller must cast, and the
   * cast only works if the provider actually yields one. KindleMapController instances built
   * elsewhere are filled through inject(KindleMapController) instead.
   */
  @Override
  public MapController mapController() {
    return provideMapControllerProvider.get();
  }

  /**
   * Activity entry points. AMPActivity, AMPListActivity, AMPExpandableListActivity and
   * AmpFragmentActivity are separate overloads. The declared type of the argument decides which
   * helper runs.
   */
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

  /**
   * This HomeActivity is the imported com.zenvevia.amp.lib one. The com.zenvevia.amp.lib.home variant
   * below has the same simple name.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Fully qualified because the simple name HomeActivity already refers to the imported class. The
   * helper carries a "2" suffix so the two private method names do not clash.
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

  /**
   * Takes the activity variant of the toggle menu. ToggleMenuFragment has its own overload further
   * down.
   */
  @Override
  public void inject(ToggleMenuActivity toggle) {
    injectToggleMenuActivity(toggle);
  }

  @Override
  public void inject(FullScreenSponsorActivity activity) {
    injectFullScreenSponsorActivity(activity);
  }

  /**
   * Despite the parameter name, the argument is an activity type.
   */
  @Override
  public void inject(AppDomainAccessManagementActivity fragment) {
    injectAppDomainAccessManagementActivity(fragment);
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

  /**
   * Fragment entry points. Base types such as AbstractMenuFragment, AbstractScheduleFragment,
   * AbstractProfileFragment, AmpListFragment and AmpExpandableListFragment sit beside concrete
   * ones. A fragment should be passed under the concrete type its overload names.
   */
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
  public void inject(PageFragment pageFragment) {
    injectPageFragment(pageFragment);
  }

  @Override
  public void inject(LocalRssFragment fragment) {
    injectLocalRssFragment(fragment);
  }

  @Override
  public void inject(EventFragment fragment) {
    injectEventFragment(fragment);
  }

  @Override
  public void inject(StaggeredTileFragment fragment) {
    injectStaggeredTileFragment(fragment);
  }

  /**
   * Chosen only when the argument's declared type is AbstractMenuFragment. A MenuFragment or
   * GridMenuFragment variable binds to its own overload instead.
   */
  @Override
  public void inject(AbstractMenuFragment fragment) {
    injectAbstractMenuFragment(fragment);
  }

  @Override
  public void inject(TourFragment fragment) {
    injectTourFragment(fragment);
  }

  @Override
  public void inject(LocalRssMenuFragment fragment) {
    injectLocalRssMenuFragment(fragment);
  }

  @Override
  public void inject(RotatingImageMenuFragment fragment) {
    injectRotatingImageMenuFragment(fragment);
  }

  @Override
  public void inject(SubscribeFragment fragment) {
    injectSubscribeFragment(fragment);
  }

  @Override
  public void inject(UrlFragment fragment) {
    injectUrlFragment(fragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  @Override
  public void inject(FavoritableMenuFragment fragment) {
    injectFavoritableMenuFragment(fragment);
  }

  @Override
  public void inject(ChallengeInstructionsFragment fragment) {
    injectChallengeInstructionsFragment(fragment);
  }

  @Override
  public void inject(ChallengeObjectiveDetailFragment fragment) {
    injectChallengeObjectiveDetailFragment(fragment);
  }

  @Override
  public void inject(ChallengeObjectiveTriviaListFragment fragment) {
    injectChallengeObjectiveTriviaListFragment(fragment);
  }

  @Override
  public void inject(FriendFinderFragment fragment) {
    injectFriendFinderFragment(fragment);
  }

  @Override
  public void inject(AccordionMenuFragment fragment) {
    injectAccordionMenuFragment(fragment);
  }

  @Override
  public void inject(NearestLocationFragment fragment) {
    injectNearestLocationFragment(fragment);
  }

  @Override
  public void inject(NearestLocationMenuFragment fragment) {
    injectNearestLocationMenuFragment(fragment);
  }

  @Override
  public void inject(SlideMenuFragment fragment) {
    injectSlideMenuFragment(fragment);
  }

  @Override
  public void inject(GoogleMapFragment fragment) {
    injectGoogleMapFragment(fragment);
  }

  @Override
  public void inject(MessageInboxFragment fragment) {
    injectMessageInboxFragment(fragment);
  }

  @Override
  public void inject(PostcardFragment fragment) {
    injectPostcardFragment(fragment);
  }

  @Override
  public void inject(AmpExpandableListFragment fragment) {
    injectAmpExpandableListFragment(fragment);
  }

  @Override
  public void inject(TwitterFragment fragment) {
    injectTwitterFragment(fragment);
  }

  @Override
  public void inject(AmpListFragment fragment) {
    injectAmpListFragment(fragment);
  }

  @Override
  public void inject(MultipleDaysFragment fragment) {
    injectMultipleDaysFragment(fragment);
  }

  @Override
  public void inject(ProfilePostModFragment fragment) {
    injectProfilePostModFragment(fragment);
  }

  /**
   * Base schedule overload. CalendarFragment, DayEventFragment, ScheduleFragment,
   * MultipleDaysFragment and DailyTabsFragment each have their own, so the declared type matters
   * here too.
   */
  @Override
  public void inject(AbstractScheduleFragment fragment) {
    injectAbstractScheduleFragment(fragment);
  }

  @Override
  public void inject(DayEventFragment fragment) {
    injectDayEventFragment(fragment);
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    injectScheduleFragment(fragment);
  }

  @Override
  public void inject(MixedMenuFragment fragment) {
    injectMixedMenuFragment(fragment);
  }

  @Override
  public void inject(DailyTabsFragment fragment) {
    injectDailyTabsFragment(fragment);
  }

  @Override
  public void inject(DataCollectionFragment fragment) {
    injectDataCollectionFragment(fragment);
  }

  @Override
  public void inject(SurveyFragment fragment) {
    injectSurveyFragment(fragment);
  }

  @Override
  public void inject(ToggleMenuFragment fragment) {
    injectToggleMenuFragment(fragment);
  }

  @Override
  public void inject(ChallengeCompletionFragment fragment) {
    injectChallengeCompletionFragment(fragment);
  }

  @Override
  public void inject(FilterRSSFragment fragment) {
    injectFilterRSSFragment(fragment);
  }

  @Override
  public void inject(CarouselMenuFragment fragment) {
    injectCarouselMenuFragment(fragment);
  }

  @Override
  public void inject(NavigationMenuFragment fragment) {
    injectNavigationMenuFragment(fragment);
  }

  @Override
  public void inject(AMPBadgesFragment fragment) {
    injectAMPBadgesFragment(fragment);
  }

  /**
   * Views, delegates, adapters and map plugins. They are injected explicitly, usually from their
   * owner's setup, because nothing here creates them.
   */
  @Override
  public void inject(MenuManager manager) {
    injectMenuManager(manager);
  }

  @Override
  public void inject(AmpMapView view) {
    injectAmpMapView(view);
  }

  @Override
  public void inject(MapStateDelegate delegate) {
    injectMapStateDelegate(delegate);
  }

  @Override
  public void inject(ChallengeObjectiveMenuAdapter adapter) {
    injectChallengeObjectiveMenuAdapter(adapter);
  }

  @Override
  public void inject(AdvancedParkingMapPlugin plugin) {
    injectAdvancedParkingMapPlugin(plugin);
  }

  @Override
  public void inject(LocationDelegate delegate) {
    injectLocationDelegate(delegate);
  }

  @Override
  public void inject(KindleMapController mapController) {
    injectKindleMapController(mapController);
  }

  @Override
  public void inject(FriendFinderPlugin plugin) {
    injectFriendFinderPlugin(plugin);
  }

  @Override
  public void inject(DirectionToolbarPlugin plugin) {
    injectDirectionToolbarPlugin(plugin);
  }

  @Override
  public void inject(StaticHeaderManager manager) {
    injectStaticHeaderManager(manager);
  }

  /**
   * AmpAdapter and the more specific adapters below are separate overloads. Pass the adapter under
   * its concrete type to reach its helper.
   */
  @Override
  public void inject(AmpAdapter ampAdapter) {
    injectAmpAdapter(ampAdapter);
  }

  @Override
  public void inject(ImageMenuAdapter adapter) {
    injectImageMenuAdapter(adapter);
  }

  /**
   * Nested adapter type, addressed through its enclosing fragment class. It is distinct from the
   * TourFragment overload above.
   */
  @Override
  public void inject(TourFragment.TourAdapter adapter) {
    injectTourAdapter(adapter);
  }

  /**
   * Abstract tile adapter. Concrete subclasses passed under their own declared type have no
   * overload here, so the call must use this type.
   */
  @Override
  public void inject(AbstractTileAdapter adapter) {
    injectAbstractTileAdapter(adapter);
  }

  @Override
  public void inject(GalleryAdapter adapter) {
    injectGalleryAdapter(adapter);
  }

  @Override
  public void inject(PostLaunchTask task) {
    injectPostLaunchTask(task);
  }

  @Override
  public void inject(BaseActivityHelper activityHelper) {
    injectBaseActivityHelper(activityHelper);
  }

  @Override
  public void inject(AmpWebViewClient ampWebviewClient) {
    injectAmpWebViewClient(ampWebviewClient);
  }

  @Override
  public void inject(MapLifecycleHelper helper) {
    injectMapLifecycleHelper(helper);
  }

  @Override
  public void inject(KmlPlugin plugin) {
    injectKmlPlugin(plugin);
  }

  @Override
  public void inject(TourPlugin plugin) {
    injectTourPlugin(plugin);
  }

  @Override
  public void inject(MarkerCardPlugin plugin) {
    injectMarkerCardPlugin(plugin);
  }

  @Override
  public void inject(MyLocationDelegate delegate) {
    injectMyLocationDelegate(delegate);
  }

  @Override
  public void inject(ToolbarPlugin plugin) {
    injectToolbarPlugin(plugin);
  }

  @Override
  public void inject(ChallengesDirectionToolbarPlugin plugin) {
    injectChallengesDirectionToolbarPlugin(plugin);
  }

  @Override
  public void inject(ParkingMapView view) {
    injectParkingMapView(view);
  }

  /**
   * Nested adapter of DailyTabsFragment. The helper's "2" suffix keeps its name apart from the
   * other private inject helper names in this class.
   */
  @Override
  public void inject(DailyTabsFragment.ScheduleAdapter adapter) {
    injectScheduleAdapter2(adapter);
  }
}
