package com.zenvevia.amp.ar_library.di;
import android.content.Context;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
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
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ContextFactory;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.item.ItemRepository;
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
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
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
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.ScorecardFragment;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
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
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.UrlFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for one activity. Shared objects come from aRApplicationComponent. Only the Context
 * and the MapController come from this class's own fields. Each inject overload hands its target
 * to the matching private helper of this class.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  /**
   * mapController() reads this field on every call. It must be assigned before the first call, or
   * get() on a null field throws NullPointerException. Whether repeated calls share one
   * MapController depends on how this provider was built, not on this class.
   */
  private Provider<MapController> provideMapControllerProvider;

  /**
   * Every getter above the inject methods delegates to this parent. It must be set before any of
   * them runs, or the call throws NullPointerException before the null check is reached.
   */
  private ARApplicationComponent aRApplicationComponent;

  /**
   * Source of context(). The Context handed out is whatever this module holds, so it lives exactly
   * as long as the module's owner.
   */
  private ActivityModule activityModule;

  /**
   * Returns the parent's HeaderFactory as is. It is not passed through inject(HeaderFactory) here,
   * so any fields that overload fills are not set by this call.
   */
  @Override
  public HeaderFactory getHeaderFactory() {
    // The parent component may hand back null. Dagger's checkNotNull turns that into an immediate
    // NullPointerException with this message, because the method is not @Nullable. Callers
    // therefore never receive null, and the failure shows up here rather than later at the point
    // of use.
    return Preconditions.checkNotNull(
        aRApplicationComponent.getHeaderFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's StaticHeaderManager without passing it through
   * inject(StaticHeaderManager). Callers that need its fields filled must inject it themselves.
   */
  @Override
  public StaticHeaderManager getStaticHeaderManager() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.getStaticHeaderManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SalesForceManager getSalesForceManager() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.getSalesForceManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.getAnalyticsManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmpDao ampDao() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.ampDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserAmpDao userAmpDao() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.userAmpDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ItemRepository itemRepository() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.itemRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsRepository settingsRepository() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.settingsRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Java picks the overload from the argument's static type at compile time. If an object is
   * referenced through a base type listed here, or its own class has no overload, the base-type
   * overload runs instead. Only the members that overload handles are then filled.
   */
  @Override
  public void inject(LoadingActivity loadingActivity) {
    injectLoadingActivity(loadingActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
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
  public void inject(FriendMarkers friendMarkers) {
    injectFriendMarkers(friendMarkers);
  }

  /**
   * A reference typed as AbstractLoadingService resolves here. inject(LoadingService) is chosen
   * only when the argument's static type is LoadingService.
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
  public void inject(SubmitFormTask submitFormTask) {
    injectSubmitFormTask(submitFormTask);
  }

  /**
   * Injects the application object through this activity component, so the application gets what
   * this component supplies.
   */
  @Override
  public void inject(LibraryApplication libraryApplication) {
    injectLibraryApplication(libraryApplication);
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

  /**
   * A reference typed as AbstractContentSyncer resolves here, whatever its runtime class.
   */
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
   * Goes through the module's factory on each call. Nothing is cached in this class, so a change
   * in the module shows through at once.
   */
  @Override
  public Context context() {
    return ActivityModule_ContextFactory.proxyContext(activityModule);
  }

  /**
   * Calls get() on every request rather than keeping the result here, so any sharing of the
   * controller is decided by the provider.
   */
  @Override
  public MapController mapController() {
    return provideMapControllerProvider.get();
  }

  /**
   * Target for references typed as AmpFragmentActivity. A more specific overload is chosen only
   * when the reference has that type.
   */
  @Override
  public void inject(AmpFragmentActivity ampFragmentActivity) {
    injectAmpFragmentActivity(ampFragmentActivity);
  }

  @Override
  public void inject(AMPListActivity ampListActivity) {
    injectAMPListActivity(ampListActivity);
  }

  /**
   * Target for any activity whose static type is AMPActivity. More specific activity overloads win
   * only when the reference has their exact type.
   */
  @Override
  public void inject(AMPActivity ampActivity) {
    injectAMPActivity(ampActivity);
  }

  @Override
  public void inject(AmpMapActivity ampMapActivity) {
    injectAmpMapActivity(ampMapActivity);
  }

  @Override
  public void inject(LocationsActivity locationsActivity) {
    injectLocationsActivity(locationsActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Takes the HomeActivity imported from com.zenvevia.amp.lib, not the one in com.zenvevia.amp.lib.home.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * There are two HomeActivity classes in different packages. This one is named in full, and its
   * helper carries a 2 suffix so the two helper names do not clash. Check the import before
   * changing either overload.
   */
  @Override
  public void inject(com.zenvevia.amp.lib.home.HomeActivity homeActivity) {
    injectHomeActivity2(homeActivity);
  }

  /**
   * A reference typed as AbstractParkingMapActivity resolves here, whatever its runtime class.
   */
  @Override
  public void inject(AbstractParkingMapActivity abstractParkingMapActivity) {
    injectAbstractParkingMapActivity(abstractParkingMapActivity);
  }

  @Override
  public void inject(TileMapActivity tileMapActivity) {
    injectTileMapActivity(tileMapActivity);
  }

  @Override
  public void inject(AMPExpandableListActivity ampExpandableListActivity) {
    injectAMPExpandableListActivity(ampExpandableListActivity);
  }

  @Override
  public void inject(NotificationActivity2 notificationActivity2) {
    injectNotificationActivity2(notificationActivity2);
  }

  @Override
  public void inject(TutorialActivity tutorialActivity) {
    injectTutorialActivity(tutorialActivity);
  }

  @Override
  public void inject(ToggleMenuActivity toggleMenuActivity) {
    injectToggleMenuActivity(toggleMenuActivity);
  }

  @Override
  public void inject(FullScreenSponsorActivity fullScreenSponsorActivity) {
    injectFullScreenSponsorActivity(fullScreenSponsorActivity);
  }

  @Override
  public void inject(AppDomainAccessManagementActivity appDomainAccessManagementActivity) {
    injectAppDomainAccessManagementActivity(appDomainAccessManagementActivity);
  }

  @Override
  public void inject(BarcodeCaptureActivity barcodeCaptureActivity) {
    injectBarcodeCaptureActivity(barcodeCaptureActivity);
  }

  @Override
  public void inject(NotificationLandingActivity notificationLandingActivity) {
    injectNotificationLandingActivity(notificationLandingActivity);
  }

  @Override
  public void inject(AxsActivity axsActivity) {
    injectAxsActivity(axsActivity);
  }

  @Override
  public void inject(DropinButtonFragment dropinButtonFragment) {
    injectDropinButtonFragment(dropinButtonFragment);
  }

  @Override
  public void inject(ScorecardFragment scorecardFragment) {
    injectScorecardFragment(scorecardFragment);
  }

  /**
   * A reference typed as AbstractProfileFragment resolves here. inject(ProfilePostModFragment) is
   * chosen only when the argument's static type is ProfilePostModFragment.
   */
  @Override
  public void inject(AbstractProfileFragment abstractProfileFragment) {
    injectAbstractProfileFragment(abstractProfileFragment);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    injectCalendarFragment(calendarFragment);
  }

  @Override
  public void inject(GridMenuFragment gridMenuFragment) {
    injectGridMenuFragment(gridMenuFragment);
  }

  @Override
  public void inject(ArMapFragment arMapFragment) {
    injectArMapFragment(arMapFragment);
  }

  @Override
  public void inject(GalleryFragment galleryFragment) {
    injectGalleryFragment(galleryFragment);
  }

  @Override
  public void inject(PageFragment pageFragment) {
    injectPageFragment(pageFragment);
  }

  @Override
  public void inject(LocalRssFragment localRssFragment) {
    injectLocalRssFragment(localRssFragment);
  }

  @Override
  public void inject(EventFragment eventFragment) {
    injectEventFragment(eventFragment);
  }

  @Override
  public void inject(StaggeredTileFragment staggeredTileFragment) {
    injectStaggeredTileFragment(staggeredTileFragment);
  }

  /**
   * A fragment typed as AbstractMenuFragment resolves here even when it is a more specific menu
   * fragment. It reaches the more specific overload only when the reference has that static type.
   */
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

  /**
   * Target for references typed as AmpListFragment. A more specific list-fragment overload is
   * chosen only when the reference has that type.
   */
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

  /**
   * A reference typed as AbstractScheduleFragment resolves here, not to the overload for a more
   * specific schedule fragment.
   */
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

  /**
   * Injects the view itself, so the view must reach this component, for example through its
   * Context, before its injected fields are read.
   */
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

  /**
   * Takes the concrete KindleMapController. It does not handle a reference typed as MapController,
   * because no inject(MapController) overload exists here.
   */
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
}
