/*
 * Fills the dependency fields of objects that already exist, such as activities, fragments, list
 * adapters, background services and map plugins, for one activity. Application-wide values come
 * from an ARApplicationComponent, and per-activity values come from an ActivityModule and an
 * ApiModule. A caller reaches it only through builder(): the Builder collects the three inputs,
 * and build() checks them and runs initialize(), which wraps the module factories and parent
 * lookups in providers once. After that, each public inject overload passes its argument to a
 * private injectX helper, which writes fields through the matching MembersInjector classes in a
 * fixed order and returns the instance. Values wrapped in DoubleCheck are created once per
 * component and shared by every later injection. Getters such as getSponsorService(),
 * getLoadingService() or getTasksApi() build and fill a new object graph on every call.
 */
package com.zenvevia.amp.ar_library.di;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.ar_library.ar.ARFragment;
import com.zenvevia.amp.lib.schedule.CategoriesFragment;
import com.zenvevia.amp.lib.schedule.CategoriesFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.ScheduleSearchResultsFragment;
import com.zenvevia.amp.lib.schedule.ScheduleSearchResultsFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.ShiftedCalendarFragment;
import com.zenvevia.amp.lib.schedule.ShiftedCalendarFragment_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.FilterEventsFragment;
import com.zenvevia.amp.lib.subscriptions.FilterEventsFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.CustomTourFragment;
import com.zenvevia.amp.lib.tour.CustomTourFragment_CustomTourAdapter_Factory;
import com.zenvevia.amp.lib.tour.CustomTourFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.SocialTourIntroFragment;
import com.zenvevia.amp.lib.tour.SocialTourIntroFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.SocialTourMenuFragment;
import com.zenvevia.amp.lib.tour.SocialTourMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.SocialTourMenuFragment_SocialTourAdapter_Factory;
import com.zenvevia.amp.lib.tour.TourMenuFragment;
import com.zenvevia.amp.lib.tour.TourMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.TourMenuFragment_TourMenuAdapter_Factory;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.CheckRevisionTask_MembersInjector;
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LibraryApplication_MembersInjector;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.LoadingActivity_MembersInjector;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.MainActivity_MembersInjector;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.PostLaunchTask_MembersInjector;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.PostLoadingService_Factory;
import com.zenvevia.amp.lib.PostLoadingService_MembersInjector;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SendDeviceIdTask_MembersInjector;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.SyncCallableService_MembersInjector;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity_MembersInjector;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.axs.AxsActivity_MembersInjector;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment_MembersInjector;
import com.zenvevia.amp.lib.badge.BadgesAdapter;
import com.zenvevia.amp.lib.badge.BadgesAdapter_Factory;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPListActivity;
import com.zenvevia.amp.lib.base.AMPListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.base.BaseActivityHelper_MembersInjector;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.beacon.InitializeBeacons_MembersInjector;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.beacon.NotificationActivity2_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment_MembersInjector;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_ActivityFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ContextFactory;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideActivityHelperFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideChallengesDirectionsPluginFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideCheckRevisionTaskFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideDirectionsPluginFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideDownloadMessageCallableFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideImageMenuAdapterFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapControllerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapLifecycleHelperFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapSettingsFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMapStateDelegateFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvidePostLaunchTaskFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideScheduleAdapterFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideSyncCallableSvcFactory;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.di.ApiModule_ProvideDefaultRetrofitFactoryFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideOkHttpClientFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideRetrofitFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideTasksApiFactory;
import com.zenvevia.amp.lib.di.RetrofitFactory;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.ff.FriendFinderFragment_MembersInjector;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager_Factory;
import com.zenvevia.amp.lib.ff.FriendFinderManager_MembersInjector;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.ff.FriendFinderService_MembersInjector;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_Factory;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_MembersInjector;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.gallery.GalleryFragment_MembersInjector;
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
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.LocationsActivity_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationFragment_NearestLocationAdapter_Factory;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.locations.SendLocationService_MembersInjector;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.AmpMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.AmpMapView_MembersInjector;
import com.zenvevia.amp.lib.map.SliderMenu;
import com.zenvevia.amp.lib.map.ar.ArMapFragment;
import com.zenvevia.amp.lib.map.ar.ArMapFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter_Factory;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_Factory;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.GpsMapDebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate_Factory;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.debug.DebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinMarkers;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers_Factory;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlUiManager;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate_Factory;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService_Factory;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.tour.ChallengesTourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin_Factory;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.parking.ParkingMapView;
import com.zenvevia.amp.lib.map.parking.ParkingMapView_MembersInjector;
import com.zenvevia.amp.lib.map.tiled.TileFactory;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity_MembersInjector;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.AdapterFormatter_Factory;
import com.zenvevia.amp.lib.menu.AdapterFormatter_MembersInjector;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_Factory;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.GridMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.HeaderFactory_MembersInjector;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.MenuManager_MembersInjector;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.MixedMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager_MembersInjector;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.AbstractTileAdapter;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter_Factory;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment_MembersInjector;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MessageAdapter_Factory;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel_Factory;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageManager_Factory;
import com.zenvevia.amp.lib.messaging.MessageManager_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.MessageReceiver_MembersInjector;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.messaging.NotificationActivity_MembersInjector;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushListenerService_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.mobile.push.PushManager_Factory;
import com.zenvevia.amp.lib.mobile.push.PushManager_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl_MembersInjector;
import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
import com.zenvevia.amp.lib.postcard.PostcardFragment;
import com.zenvevia.amp.lib.postcard.PostcardFragment_MembersInjector;
import com.zenvevia.amp.lib.postcard.PostcardManager;
import com.zenvevia.amp.lib.postcard.PostcardManager_Factory;
import com.zenvevia.amp.lib.postcard.PostcardManager_MembersInjector;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity_MembersInjector;
import com.zenvevia.amp.lib.rss.LocalRssFragment;
import com.zenvevia.amp.lib.rss.LocalRssFragment_MembersInjector;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleAdapter_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.CalendarFragment;
import com.zenvevia.amp.lib.schedule.CalendarFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DayEventFragment;
import com.zenvevia.amp.lib.schedule.DayEventFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventFragment;
import com.zenvevia.amp.lib.schedule.EventFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventManager_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MultipleDaysAdapter_Factory;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter_Factory;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.RegisterUser_Factory;
import com.zenvevia.amp.lib.score.RegisterUser_MembersInjector;
import com.zenvevia.amp.lib.score.ScorecardFragment;
import com.zenvevia.amp.lib.score.ScorecardFragment_MembersInjector;
import com.zenvevia.amp.lib.screens.home.HomeViewModel;
import com.zenvevia.amp.lib.screens.home.HomeViewModel_Factory;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.slider.SlideMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.sn.AbstractProfileFragment;
import com.zenvevia.amp.lib.sn.ProfilePostModFragment;
import com.zenvevia.amp.lib.sn.twitter.TwitterFragment;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService_Factory;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sponsor.SponsorService_Factory;
import com.zenvevia.amp.lib.sponsor.SponsorService_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_TopicArrayAdapter_Factory;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherAlertService;
import com.zenvevia.amp.lib.weather.WeatherAlertService_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherHelper_Factory;
import com.zenvevia.amp.lib.weather.SevereWeatherActivity;
import com.zenvevia.amp.lib.weather.SevereWeatherActivity_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherFragment;
import com.zenvevia.amp.lib.weather.WeatherFragment_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherFragment_WeatherActivityWeatherHelper_Factory;
import com.zenvevia.amp.lib.survey.SurveyFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.AbstractLoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.ContentSyncer_Factory;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.LoadingService_Factory;
import com.zenvevia.amp.lib.sync.LoadingService_MembersInjector;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.tour.TourFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.TourFragment_TourAdapter_Factory;
import com.zenvevia.amp.lib.tour.TourFragment_TourAdapter_MembersInjector;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.tutorial.TutorialActivity_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.AmpWebViewClient_MembersInjector;
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.PageFragment_MembersInjector;
import com.zenvevia.amp.lib.web.UrlFragment;
import com.zenvevia.amp.lib.web.UrlFragment_MembersInjector;
import com.zenvevia.amp.lib.web.WebViewManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;


/**
 * Activity-level component. It builds per-activity objects from activityModule and apiModule, and
 * takes application-wide objects from aRApplicationComponent.
 *
 * Component for one activity. Shared objects come from aRApplicationComponent. Only the Context
 * and the MapController come from this class's own fields. Each inject overload hands its target
 * to the matching private helper of this class.
 *
 * Component for the AR activity that sets the fields of objects that already exist; it never
 * constructs the recipients. Values it does not build itself come from aRApplicationComponent, so
 * that field and activityModule must be set before any inject call or the first dereference throws
 * NullPointerException.
 *
 * Fills the members of each activity or fragment type. Every inject method writes fields into the
 * instance it is given and returns that same instance. The fields below must be set before any
 * inject method runs.
 *
 * Activity-level component. Members that can differ per activity are requested from
 * activityModule, and the rest are fetched from aRApplicationComponent through its accessor
 * methods. Each injectX method fills the fields of an instance that already exists and returns
 * that same instance; it never constructs one.
 *
 * Fills the fields of fragments and list adapters from two sources: the activity-scoped
 * ActivityModule and the application-wide ARApplicationComponent. Every inject method below fills
 * fields on the object it is given and returns that same object, so callers can chain on the
 * result. All of them dereference activityModule and aRApplicationComponent, and most read
 * imageLoaderProvider or provideSyncCallableSvcProvider, so these fields must be set before any
 * inject method runs. If they are not, injection fails with a NullPointerException part way
 * through.
 *
 * Activity component that fills fields of fragments, adapters and PostcardManager.
 * Application-wide objects come from aRApplicationComponent and activity-level ones from
 * activityModule.
 *
 * Activity-level object graph: each inject method fills one fragment or adapter from the
 * application component and the activity module. Both fields must be set before any inject method
 * runs, or the first call through them throws NullPointerException.
 *
 * Fills the injectable fields of activity-level fragments, adapters, map plugins and managers.
 * Values come from the application component, the activity module and the providers held here.
 * aRApplicationComponent, activityModule and the providers must be set before any inject method
 * runs, or the first access throws NullPointerException.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  /**
   * The field initializer creates this provider before the constructor runs initialize, so it
   * needs nothing from the Builder. DoubleCheck.provider keeps the first WeatherHelper the factory
   * returns, and every WeatherFragment injected through this component receives that one helper. A
   * second component gets its own. Other paths obtain a WeatherHelper differently.
   * BaseActivityHelper gets new WeatherHelper(), and WeatherAlertService gets
   * WeatherHelper_Factory.newWeatherHelper() on each injection. So a fragment and an activity
   * helper from the same component never share a weather helper through this class.
   */
  @SuppressWarnings("rawtypes")
  private final Provider weatherActivityWeatherHelperProvider =
      DoubleCheck.provider((Provider) WeatherFragment_WeatherActivityWeatherHelper_Factory.create());


  /**
   * Every getter above the inject methods delegates to this parent. It must be set before any of
   * them runs, or the call throws NullPointerException before the null check is reached.
   *
   * Every value read from this component goes through Preconditions.checkNotNull. A null return
   * throws NullPointerException with the given message, stopping the injection partway with
   * earlier fields already set and later ones left unset.
   *
   * Every value taken from this component goes through checkNotNull. A null makes the injection
   * throw NullPointerException with the given message instead of leaving a null field.
   *
   * Parent component that supplies the application-wide objects. It must be set before any inject
   * method runs, because every method dereferences it without a null check.
   *
   * Every value read through this field goes through Preconditions.checkNotNull. A null from the
   * application component throws NullPointerException with the given message instead of leaving a
   * field null. Fields set earlier in the same inject method stay set on the instance.
   *
   * This is the source of every app-wide dependency used here: navigation, location, events,
   * repositories, headers and the image loader.
   */
  private ARApplicationComponent aRApplicationComponent;

  /**
   * Each get() is a separate request, so injectLoadingActivity makes one call directly and
   * possibly another through getLoadingService(). Whether the two return the same
   * SyncCallableService is decided by the provider, not here.
   *
   * Its get() is called once per SubscribeFragment injection. Whether every fragment receives
   * the same service depends on how this provider is bound.
   */
  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * Handed over as a provider rather than a resolved value so recipients can look up the image
   * loader when they need it.
   *
   * It is handed over as is, never resolved here, so the receiving class decides when to read from
   * it.
   *
   * Handed on as a provider rather than a resolved image loader, so receivers decide when to fetch
   * one. This one field is given to every fragment and adapter injected here.
   *
   * This provider is handed to fragments and adapters as it is, not unwrapped. Each consumer
   * calls it when it needs an image loader, so no loader is created during injection.
   *
   * Shared by every fragment, adapter and PostcardManager that takes an image loader. Replacing it
   * changes what all of them resolve on their next get().
   *
   * Passed on as a provider rather than a loader, so each receiver pulls the image loader when it
   * needs one instead of at injection time.
   *
   * Typed as the concrete wrapper so it can be passed wherever a Provider<ImageLoader> is
   * expected. Each get() re-queries the application component.
   */
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

  /**
   * Source of context(). The Context handed out is whatever this module holds, so it lives exactly
   * as long as the module's owner.
   *
   * The module is asked again on every injection. Nothing from it is cached in this class.
   *
   * Activity-level module. The web view client, menu manager and menu adapter come from calling
   * its methods directly, with no caching in this class. Each injected object gets whatever the
   * module returns on that call.
   *
   * These are read by the inject methods on every call, so they must be non-null before any
   * injection runs.
   */
  private ActivityModule activityModule;

  /**
   * Holds either the module passed to Builder.apiModule or the default new ApiModule() that
   * build() creates when none was given, so it is never null after initialize. Only the
   * getNamed... chain behind getTasksApi reads it. None of its results are stored, so every
   * getTasksApi call runs the module's provider methods again from the interceptor up.
   */
  private ApiModule apiModule;

  /**
   * Scoped: every consumer in this component shares one MapController.
   *
   * mapController() reads this field on every call. It must be assigned before the first call, or
   * get() on a null field throws NullPointerException. Whether repeated calls share one
   * MapController depends on how this provider was built, not on this class.
   */
  private Provider<MapController> provideMapControllerProvider;

  /**
   * Wraps the parent component so the view-model factories can ask for the manager only when a
   * view model is built. initialize assigns it before homeViewModelProvider and
   * messageInboxViewModelProvider, because both factories capture it at creation. Its get() calls
   * the parent method every time and stores nothing. Any caching of the result happens in the
   * parent, not here.
   */
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager getSalesForceManagerProvider;

  /**
   * Unscoped factory: every get() constructs a new HomeViewModel. Sharing is added one level up,
   * in getAEGViewModelFactoryOfHomeViewModel, where DoubleCheck.lazy keeps the first view model it
   * creates for each factory object. Example: injecting MainActivity and then ToggleMenuActivity
   * creates two factory objects, and so at most two separate HomeViewModel instances, one for each
   * activity.
   */
  private HomeViewModel_Factory homeViewModelProvider;

  /**
   * initialize wraps this in DoubleCheck, so the module's helper method runs at most once, on the
   * first injection that needs a helper. From then on, every activity helper field written here
   * holds that same BaseActivityHelper. This covers the list, expandable-list and map activities,
   * MainActivity, the fragment activities, SevereWeatherActivity and others.
   */
  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  /**
   * Scoped, so MainActivity and every fragment-activity injection (AmpFragmentActivity,
   * ToggleMenuActivity, AppDomainAccessManagementActivity, NotificationLandingActivity,
   * ARActivity) share the first CheckRevisionTask the module returns. By contrast,
   * injectCheckRevisionTask gives the task passed to it a new LoadingService on every call.
   */
  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  /**
   * Also wrapped in DoubleCheck, so the post-launch task field written into activities is one
   * object per component, created on the first get(). It is separate from any PostLaunchTask a
   * caller fills through inject(PostLaunchTask), which receives freshly built sponsor and loading
   * services.
   */
  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  /**
   * Shared between MainActivity and every PostLoadingService built by getPostLoadingService,
   * because DoubleCheck returns the same callable on each get(). The MessageManager that a
   * PostLoadingService receives beside it is built anew on each call, so the callable and the
   * manager do not have matching lifetimes.
   */
  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  /**
   * The scoped Activity is the constructor argument of every adapter built here, including the
   * gallery, tile, tour, favoritable, challenge, nearest-location, message, multiple-days,
   * schedule, topic and badge adapters. DoubleCheck keeps the first value, so all adapters from
   * one component wrap the same Activity object, even if the module would return a different one
   * later.
   */
  private Provider<Activity> activityProvider;

  /**
   * Handed to GoogleMapFragment. Because it is scoped, several GoogleMapFragment injections in one
   * component share one lifecycle helper. The helper comes from the module's provider method.
   * injectMapLifecycleHelper, which builds a full set of plugins, fills only helpers that a caller
   * passes to inject(MapLifecycleHelper).
   */
  private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

  /**
   * Unscoped, like homeViewModelProvider, and built from the same parent-backed provider. Each
   * call to getAEGViewModelFactoryOfMessageInboxViewModel wraps it in a new DoubleCheck.lazy. So
   * every MessageInboxFragment injection gets its own factory, and each factory holds its own view
   * model once one is created.
   */
  private MessageInboxViewModel_Factory messageInboxViewModelProvider;

  /**
   * One DailyTabsFragment.ScheduleAdapter per component, shared by every DailyTabsFragment. This
   * differs from the schedule fragments (AbstractScheduleFragment, DayEventFragment,
   * ScheduleFragment, ScheduleSearchResultsFragment, ARFragment), which each receive a new
   * ScheduleAdapter from getScheduleAdapter. If several daily-tab fragments show different data,
   * they still hold the same adapter object.
   */
  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  /**
   * One DirectionsPlugin per component, given to every DirectionToolbarPlugin injected here.
   * ChallengesDirectionToolbarPlugin reads the separate provideChallengesDirectionsPluginProvider,
   * so the two toolbar kinds never share a directions plugin through these fields.
   */
  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  /**
   * Scoped MapSettings. Each MapLifecycleHelper filled by injectMapLifecycleHelper gets this same
   * settings object, even though most of that helper's plugins are new on each injection.
   */
  private Provider<MapSettings> provideMapSettingsProvider;

  /**
   * Scoped MapStateDelegate, shared by every MapLifecycleHelper filled here. The object comes from
   * the module. Its location manager and debug plugin are written only when something passes it to
   * inject(MapStateDelegate).
   */
  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  /**
   * Scoped challenges directions plugin, read only by injectChallengesDirectionToolbarPlugin.
   * inject(ChallengesDirectionsPlugin) writes nothing, so this plugin holds only what the module
   * gave it.
   */
  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(). build() has already
   * rejected a missing ActivityModule or parent component and filled in a default ApiModule. All
   * setup happens in initialize. Once it returns, the component keeps no reference to the Builder,
   * so later setter calls on that Builder do not affect this component.
   */
  private DaggerARActivityComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * This is the only way to construct the component, and each call returns a new empty Builder.
   * Calling build() twice on one Builder gives two components with separate DoubleCheck caches.
   * Each component then creates its own helper, map controller, sync service and the other scoped
   * objects, unless the module itself returns the same object every time.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Builds a new LoadingService on every call and fills it through injectLoadingService. Its
   * callers are injectLoadingActivity, injectCheckRevisionTask and the seven helpers that write
   * the HomeActivity fields. Each of them therefore gets its own LoadingService. Only the
   * SyncCallableService inside is shared, because it comes from the scoped provider.
   */
  private LoadingService getLoadingService() {
    return injectLoadingService(LoadingService_Factory.newLoadingService());
  }

  /**
   * Bottom of the chain getTasksApi, then getNamedRetrofit, then getNamedRetrofitFactory, then
   * this method. It asks apiModule for a logging interceptor and passes it straight into the
   * client provider method. Nothing is kept, so each call yields a new interceptor and whatever
   * client the module builds for it.
   */
  private OkHttpClient getNamedOkHttpClient() {
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(
            apiModule,
            ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  /**
   * The factory needs a client, so getNamedOkHttpClient runs before the module's factory method.
   * Worked count: one getTasksApi call makes five module calls in this order: interceptor,
   * OkHttpClient, RetrofitFactory, Retrofit, then TasksApi.
   */
  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(
            apiModule,
            getNamedOkHttpClient());
  }

  /**
   * Passes the freshly built factory to the module and returns the result without keeping it. Two
   * LoadingActivity injections therefore build two complete Retrofit graphs, each with its own
   * client.
   */
  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Only injectLoadingActivity calls this. None of the steps below it is scoped, so every
   * LoadingActivity gets a TasksApi built over its own Retrofit, RetrofitFactory and OkHttpClient.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  /**
   * Constructs TokenHelper directly with the Context from activityModule, fetching that Context
   * again on each call. Building one PushManager calls this twice: once for the constructor
   * argument in getPushManager and once inside injectPushManager. The PushManager therefore ends
   * up with two different TokenHelper objects. injectPushListenerService builds yet another.
   */
  private TokenHelper getTokenHelper() {
    return new TokenHelper(ActivityModule_ContextFactory.proxyContext(activityModule));
  }

  /**
   * Combines constructor injection with field injection. The factory receives a Context and a
   * TokenHelper, then injectPushManager writes a host provider, a second TokenHelper and the
   * manager from the parent. If that parent call returns null, checkNotNull throws after
   * construction, and the partly filled PushManager is dropped with the exception.
   */
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(
            ActivityModule_ContextFactory.proxyContext(activityModule),
            getTokenHelper()));
  }

  /**
   * Builds a new manager with a plain constructor from the parent's settings repository. A null
   * repository throws before the constructor runs. LoadingActivity and AxsActivity each call this,
   * so they never share one manager through this component.
   */
  private AxsManager getAxsManager() {
    return new AxsManager(Preconditions.checkNotNull(
            aRApplicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new MessageManager on each call, with only its navigation manager filled.
   * NotificationActivity, DownloadMessagesCallable, MessageReceiver, PushListenerService,
   * MessageInboxFragment, PostLoadingService and BaseActivityHelper each get a separate instance.
   * State one of them keeps in its manager is not visible to the others through this class.
   */
  private MessageManager getMessageManager() {
    return injectMessageManager(MessageManager_Factory.newMessageManager());
  }

  /**
   * Only injectEventManager uses this. It builds a ContentSyncer with a new ServiceToTableMap and
   * HttpAmpService. It is a different object from the one contentSyncer() returns, which comes
   * from the parent component, so an EventManager and a SyncCallableService filled here hold
   * different syncers.
   */
  private ContentSyncer getContentSyncer() {
    return injectContentSyncer(ContentSyncer_Factory.newContentSyncer());
  }

  /**
   * Wraps the unscoped homeViewModelProvider in DoubleCheck.lazy, which creates a HomeViewModel on
   * the lazy's first get() and returns that same one afterwards. The lazy is new on each call, so
   * caching is per factory. Seven helpers call this method (fragment, main, home, toggle-menu,
   * domain-access, notification-landing and AR activities), and each injection gets its own
   * factory and its own view model.
   */
  private AEGViewModelFactory<HomeViewModel> getAEGViewModelFactoryOfHomeViewModel() {
    return new AEGViewModelFactory<HomeViewModel>(DoubleCheck.lazy(
            homeViewModelProvider));
  }

  /**
   * Almost every fragment, activity and loading service calls this. Each call builds and fills a
   * separate SponsorService with its own new HostProvider and the shared image loader provider.
   * Worked case: injectToggleMenuFragment calls it twice, so one fragment ends up with two
   * different SponsorService objects written by two injectors.
   */
  private SponsorService getSponsorService() {
    return injectSponsorService(SponsorService_Factory.newSponsorService());
  }

  /**
   * Returns a new manager on each call, with a new HostProvider. The map activities,
   * FriendFinderFragment, PostLaunchTask and the toolbar and friend-finder plugins each receive
   * their own. Filling one MapLifecycleHelper creates two managers: one inside its ToolbarPlugin
   * and one inside its FriendFinderPlugin.
   */
  private FriendFinderManager getFriendFinderManager() {
    return injectFriendFinderManager(FriendFinderManager_Factory.newFriendFinderManager());
  }

  /**
   * Builds a fresh ParkingService with a host provider and the parent's navigation manager.
   * AbstractParkingMapActivity and AdvancedParkingMapPlugin each receive their own. So a parking
   * map activity and the parking plugin of a map helper do not share service state.
   */
  private ParkingService getParkingService() {
    return injectParkingService(ParkingService_Factory.newParkingService());
  }

  /**
   * Only ScorecardFragment uses this. The RegisterUser it returns carries just a new HostProvider.
   */
  private RegisterUser getRegisterUser() {
    return injectRegisterUser(RegisterUser_Factory.newRegisterUser());
  }

  /**
   * Called once for every adapter filled here, and directly by AccordionMenuFragment and
   * MessageInboxFragment. The formatter receives only the shared imageLoaderProvider. Worked case:
   * one MessageInboxFragment injection calls this twice, once for its MessageAdapter and once for
   * the fragment's own formatter field, so the fragment and its adapter hold different formatter
   * objects.
   */
  private AdapterFormatter getAdapterFormatter() {
    return injectAdapterFormatter(AdapterFormatter_Factory.newAdapterFormatter());
  }

  /**
   * The constructor argument is the scoped Activity, and injectGalleryAdapter then fills the
   * fields. Unlike most adapters here, the gallery adapter also receives the image loader
   * provider, on top of the header factory, web client and formatter.
   */
  private GalleryAdapter getGalleryAdapter() {
    return injectGalleryAdapter(GalleryAdapter_Factory.newGalleryAdapter(activityProvider.get()));
  }

  private StaggeredTileAdapter getStaggeredTileAdapter() {
    return injectStaggeredTileAdapter(StaggeredTileAdapter_Factory.newStaggeredTileAdapter(activityProvider.get()));
  }

  /**
   * TourFragment, CustomTourFragment and SocialTourMenuFragment each call this, and each receives
   * a new TourAdapter bound to the shared Activity. The adapter also gets the parent's location
   * and navigation managers, which the plain adapters do not.
   */
  private TourFragment.TourAdapter getTourAdapter() {
    return injectTourAdapter(TourFragment_TourAdapter_Factory.newTourAdapter(activityProvider.get()));
  }

  /**
   * Only FavoritableMenuFragment uses this. The adapter gets the usual three adapter fields plus
   * the image loader provider.
   */
  private FavoritableMenuFragment.FavoritableMenuAdapter getFavoritableMenuAdapter() {
    return injectFavoritableMenuAdapter(FavoritableMenuFragment_FavoritableMenuAdapter_Factory.newFavoritableMenuAdapter(activityProvider.get()));
  }

  /**
   * Feeds ChallengeObjectiveDetailFragment. The adapter is new per fragment and carries only the
   * three common adapter fields.
   */
  private ChallengeDetailMenuAdapter getChallengeDetailMenuAdapter() {
    return injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter_Factory.newChallengeDetailMenuAdapter(activityProvider.get()));
  }

  /**
   * Gives each NearestLocationFragment its own adapter. The same fragment also receives a second
   * adapter from the module through the menu-fragment injector.
   */
  private NearestLocationFragment.NearestLocationAdapter getNearestLocationAdapter() {
    return injectNearestLocationAdapter(NearestLocationFragment_NearestLocationAdapter_Factory.newNearestLocationAdapter(activityProvider.get()));
  }

  /**
   * Same shape as the nearest-location adapter, for NearestLocationMenuFragment. It gets the three
   * common adapter fields and nothing from the location manager.
   */
  private NearestLocationMenuFragment.NearestLocationMenuAdapter getNearestLocationMenuAdapter() {
    return injectNearestLocationMenuAdapter(NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory.newNearestLocationMenuAdapter(activityProvider.get()));
  }

  /**
   * Built anew for every MessageInboxFragment, with its own formatter from getAdapterFormatter.
   */
  private MessageInboxFragment.MessageAdapter getMessageAdapter() {
    return injectMessageAdapter(MessageInboxFragment_MessageAdapter_Factory.newMessageAdapter(activityProvider.get()));
  }

  /**
   * Same pattern as the home view-model factory: a new DoubleCheck.lazy around the unscoped
   * factory on every call, so each inbox fragment gets its own view model once one is created.
   */
  private AEGViewModelFactory<MessageInboxViewModel> getAEGViewModelFactoryOfMessageInboxViewModel() {
    return new AEGViewModelFactory<MessageInboxViewModel>(DoubleCheck.lazy(
            messageInboxViewModelProvider));
  }

  /**
   * Only PostcardFragment uses this. The manager receives just the shared image loader provider.
   */
  private PostcardManager getPostcardManager() {
    return injectPostcardManager(PostcardManager_Factory.newPostcardManager());
  }

  /**
   * Each MultipleDaysFragment gets its own adapter built on the shared Activity.
   */
  private MultipleDaysFragment.MultipleDaysAdapter getMultipleDaysAdapter() {
    return injectMultipleDaysAdapter(MultipleDaysFragment_MultipleDaysAdapter_Factory.newMultipleDaysAdapter(activityProvider.get()));
  }

  /**
   * Called by the five schedule-style helpers, and each call builds an independent ScheduleAdapter
   * with the parent's event service. Compare provideScheduleAdapterProvider, which one
   * DailyTabsFragment.ScheduleAdapter per component serves.
   */
  private ScheduleAdapter getScheduleAdapter() {
    return injectScheduleAdapter(ScheduleAdapter_Factory.newScheduleAdapter(activityProvider.get()));
  }

  /**
   * Only FilterRSSFragment uses this. The adapter is built on the shared Activity and filled
   * through injectTopicArrayAdapter, which works on an Object-typed reference.
   */
  private Object getTopicArrayAdapter() {
    return injectTopicArrayAdapter(FilterRSSFragment_TopicArrayAdapter_Factory.newTopicArrayAdapter(activityProvider.get()));
  }

  /**
   * Only AMPBadgesFragment uses this. It gets a new badges adapter with the three common adapter
   * fields.
   */
  private BadgesAdapter getBadgesAdapter() {
    return injectBadgesAdapter(BadgesAdapter_Factory.newBadgesAdapter(activityProvider.get()));
  }

  /**
   * Only FriendFinderPlugin uses this. It gets fresh FriendMarkers that carry the shared image
   * loader provider.
   */
  private FriendMarkers getFriendMarkers() {
    return injectFriendMarkers(FriendMarkers_Factory.newFriendMarkers());
  }

  /**
   * Only PostLaunchTask uses this. The loading service it returns holds its own SponsorService
   * from another getSponsorService call, separate from the one the task receives directly.
   */
  private SponsorLoadingService getSponsorLoadingService() {
    return injectSponsorLoadingService(SponsorLoadingService_Factory.newSponsorLoadingService());
  }

  /**
   * Only PostLaunchTask uses this. The loading service gets a new MessageManager plus the scoped
   * download-messages callable and sync service.
   */
  private PostLoadingService getPostLoadingService() {
    return injectPostLoadingService(PostLoadingService_Factory.newPostLoadingService());
  }

  /**
   * Used by injectMapLifecycleHelper. Each helper gets a LocationDelegate of its own, filled with
   * the parent's location manager.
   */
  private LocationDelegate getLocationDelegate() {
    return injectLocationDelegate(LocationDelegate_Factory.newLocationDelegate());
  }

  /**
   * Builds a new TourPlugin with only its navigation manager. Each MapLifecycleHelper filled here
   * gets one.
   */
  private TourPlugin getTourPlugin() {
    return injectTourPlugin(TourPlugin_Factory.newTourPlugin());
  }

  /**
   * Builds a new ToolbarPlugin, which pulls in a new FriendFinderManager. It is used once per
   * MapLifecycleHelper.
   */
  private ToolbarPlugin getToolbarPlugin() {
    return injectToolbarPlugin(ToolbarPlugin_Factory.newToolbarPlugin());
  }

  /**
   * Chains through getParkingService, so every parking plugin built here has its own
   * ParkingService.
   */
  private AdvancedParkingMapPlugin getAdvancedParkingMapPlugin() {
    return injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin_Factory.newAdvancedParkingMapPlugin());
  }

  /**
   * Needs two fresh objects: a FriendFinderManager and FriendMarkers. Both are built before the
   * plugin is returned.
   */
  private FriendFinderPlugin getFriendFinderPlugin() {
    return injectFriendFinderPlugin(FriendFinderPlugin_Factory.newFriendFinderPlugin());
  }

  /**
   * Only MyLocationDelegate uses this. The source gets the parent's location manager.
   */
  private CustomMapSource getCustomMapSource() {
    return injectCustomMapSource(CustomMapSource_Factory.newCustomMapSource());
  }

  /**
   * Builds a new CustomMapSource first, so each delegate has its own map source as well as the
   * shared image loader provider.
   */
  private MyLocationDelegate getMyLocationDelegate() {
    return injectMyLocationDelegate(MyLocationDelegate_Factory.newMyLocationDelegate());
  }

  /**
   * Each KmlPlugin gets a new KmlUiManager, constructed directly with no field injection, plus the
   * navigation manager.
   */
  private KmlPlugin getKmlPlugin() {
    return injectKmlPlugin(KmlPlugin_Factory.newKmlPlugin());
  }

  /**
   * Builds a new MarkerCardPlugin with the navigation manager only, once per MapLifecycleHelper.
   */
  private MarkerCardPlugin getMarkerCardPlugin() {
    return injectMarkerCardPlugin(MarkerCardPlugin_Factory.newMarkerCardPlugin());
  }

  /**
   * Copies the Builder's state into fields and wraps the module's factories in providers. Creating
   * a factory or DoubleCheck wrapper does not call any module provider method, so nothing is built
   * until the first get(). The one ordering constraint is noted at the view-model lines. The other
   * assignments read builder fields rather than this class's fields, so their order among
   * themselves does not matter.
   */
  private void initialize(final Builder builder) {
    // Only the reference is stored. The parent's getters are called later, once per injection, so
    // each value fetched from it reflects what the parent hands out at that moment.
    this.aRApplicationComponent = builder.aRApplicationComponent;
    // After DoubleCheck wraps the module provider, the first get() calls the module and every
    // later get() returns that result. The loading services, SubscribeFragment, MainActivity and
    // the five fragment-style activities therefore all hold one SyncCallableService.
    this.provideSyncCallableSvcProvider = DoubleCheck.provider(ActivityModule_ProvideSyncCallableSvcFactory.create(builder.activityModule));
    // The wrapper captures builder.aRApplicationComponent directly, not this class's field. Both
    // refer to the same object, so its position relative to the previous assignment is irrelevant.
    this.imageLoaderProvider = new com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader(builder.aRApplicationComponent);
    this.apiModule = builder.apiModule;
    // Read directly by the unscoped lookups: the web view client, menu manager, menu adapter,
    // image menu adapter and Context. Each of those calls the module again on every injection.
    this.activityModule = builder.activityModule;
    // DoubleCheck makes this the single MapController of the component, returned both by
    // mapController() and to every BaseActivityHelper filled through injectBaseActivityHelper.
    this.provideMapControllerProvider = DoubleCheck.provider(ActivityModule_ProvideMapControllerFactory.create(builder.activityModule));
    // This must be assigned before the next line, because both view-model factories below receive
    // the current value of this field.
    this.getSalesForceManagerProvider = new com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager(builder.aRApplicationComponent);
    // HomeViewModel_Factory.create keeps the provider it is given. If this line ran before the one
    // above, it would keep null, and building a HomeViewModel later would fail with
    // NullPointerException.
    this.homeViewModelProvider = HomeViewModel_Factory.create(getSalesForceManagerProvider);
    this.provideActivityHelperProvider = DoubleCheck.provider(ActivityModule_ProvideActivityHelperFactory.create(builder.activityModule));
    this.provideCheckRevisionTaskProvider = DoubleCheck.provider(ActivityModule_ProvideCheckRevisionTaskFactory.create(builder.activityModule));
    this.providePostLaunchTaskProvider = DoubleCheck.provider(ActivityModule_ProvidePostLaunchTaskFactory.create(builder.activityModule));
    this.provideDownloadMessageCallableProvider = DoubleCheck.provider(ActivityModule_ProvideDownloadMessageCallableFactory.create(builder.activityModule));
    // The scoped Activity that every adapter factory below is given. It is resolved on the first
    // adapter build, not here.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.provideMapLifecycleHelperProvider = DoubleCheck.provider(ActivityModule_ProvideMapLifecycleHelperFactory.create(builder.activityModule));
    // Depends on the same ordering as the home view-model factory. It also shares the same
    // parent-backed provider, so both view models reach the parent through one wrapper object.
    this.messageInboxViewModelProvider = MessageInboxViewModel_Factory.create(getSalesForceManagerProvider);
    // Wrapped in DoubleCheck so all DailyTabsFragment instances in this component share one
    // schedule adapter.
    this.provideScheduleAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideScheduleAdapterFactory.create(builder.activityModule));
    this.provideDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideDirectionsPluginFactory.create(builder.activityModule));
    this.provideMapSettingsProvider = DoubleCheck.provider(ActivityModule_ProvideMapSettingsFactory.create(builder.activityModule));
    this.provideMapStateDelegateProvider = DoubleCheck.provider(ActivityModule_ProvideMapStateDelegateFactory.create(builder.activityModule));
    this.provideChallengesDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideChallengesDirectionsPluginFactory.create(builder.activityModule));
  }

  /**
   * The component accessors forward to the parent, so anything holding only this component can
   * still reach application-wide objects. Every call asks the parent again. A null from the parent
   * turns into a NullPointerException carrying the fixed message, instead of a null escaping to
   * the caller.
   */
  @Override
  public AbstractContentSyncer contentSyncer() {
    return Preconditions.checkNotNull(aRApplicationComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigationManager navigationManager() {
    return Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageLoader imageLoader() {
    return Preconditions.checkNotNull(aRApplicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmpLocationManager locationManager() {
    return Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventService eventService() {
    return Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HeaderFactory getHeaderFactory() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.getHeaderFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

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

  /**
   * The analytics manager, ampDao and userAmpDao are not read by any inject method in this class.
   * Callers reach them only through these accessors.
   */
  @Override
  public AnalyticsManager getAnalyticsManager() {
    return Preconditions.checkNotNull(
        aRApplicationComponent.getAnalyticsManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarding only. No field anywhere in this component is filled with the DAO.
   */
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
   * The public overloads discard the helper's return value. Only the private helpers return the
   * instance, which lets getters such as getLoadingService build and fill an object in one
   * expression.
   */
  @Override
  public void inject(LoadingActivity loadingActivity) {
    injectLoadingActivity(loadingActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  /**
   * Fills a HeaderFactory that the caller owns. The header factory that fragments receive comes
   * from the parent's getHeaderFactory(), and this class does not pass that one through here.
   */
  @Override
  public void inject(HeaderFactory headerFactory) {
    injectHeaderFactory(headerFactory);
  }

  /**
   * The same helper that getRegisterUser uses, so a RegisterUser filled here and one built for
   * ScorecardFragment end up with equivalent fields.
   */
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
   * Writes only the three fields handled by AbstractLoadingService_MembersInjector. Java picks the
   * overload from the argument's static type, so a LoadingService held in an
   * AbstractLoadingService variable comes here. It then misses the event service and second host
   * provider that inject(LoadingService) would add.
   */
  @Override
  public void inject(AbstractLoadingService abstractLoadingService) {
    injectAbstractLoadingService(abstractLoadingService);
  }

  /**
   * Gives the SyncCallableService the parent's content syncer. The scoped sync service from
   * provideSyncCallableSvcProvider comes from the module, and this class does not route it through
   * here.
   */
  @Override
  public void inject(SyncCallableService syncCallableService) {
    injectSyncCallableService(syncCallableService);
  }

  /**
   * Uses the same helper as getLoadingService, so a caller-made LoadingService receives the same
   * five writes as the ones this component builds.
   */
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
   * Writes the same two fields as injectContentSyncer, each a new object, through the
   * AbstractContentSyncer injector.
   */
  @Override
  public void inject(AbstractContentSyncer abstractContentSyncer) {
    injectAbstractContentSyncer(abstractContentSyncer);
  }

  /**
   * Fills a NavigationManagerImpl with the parent's event service and a new host provider. The
   * navigation manager used everywhere else in this class is the parent's navigationManager(), not
   * an object filled here.
   */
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
   * Asks the module on every call and keeps nothing. Two calls may return the same Context only if
   * the module returns the same one.
   */
  @Override
  public Context context() {
    return ActivityModule_ContextFactory.proxyContext(activityModule);
  }

  /**
   * Because the provider is scoped, every call returns the same MapController as the one written
   * into each BaseActivityHelper.
   */
  @Override
  public MapController mapController() {
    return provideMapControllerProvider.get();
  }

  /**
   * The argument's static type picks the helper: an object typed as AmpFragmentActivity gets the
   * HomeActivity fields and the fragment-activity fields, 13 writes in all.
   */
  @Override
  public void inject(AmpFragmentActivity ampFragmentActivity) {
    injectAmpFragmentActivity(ampFragmentActivity);
  }

  @Override
  public void inject(AMPListActivity ampListActivity) {
    injectAMPListActivity(ampListActivity);
  }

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
   * Separate overload for the HomeActivity in the home package. It routes to injectHomeActivity2,
   * which writes the activity helper and navigation manager instead of the view-model factory and
   * loading service.
   */
  @Override
  public void inject(com.zenvevia.amp.lib.home.HomeActivity homeActivity) {
    injectHomeActivity2(homeActivity);
  }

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
  public void inject(WeatherAlertService service) {
    injectWeatherAlertService(service);
  }

  @Override
  public void inject(WeatherFragment fragment) {
    injectWeatherFragment(fragment);
  }

  @Override
  public void inject(SevereWeatherActivity activity) {
    injectSevereWeatherActivity(activity);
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

  /**
   * The AbstractLoadingService injector runs before the LoadingService one. Each injector gets its
   * own new HostProvider, so the instance ends with two separate HostProvider objects. The event
   * service lookup runs fourth; if the parent returns null there, the table map, first host
   * provider and callable service are already written.
   */
  private LoadingService injectLoadingService(LoadingService instance) {
    // A new table map per instance, so two loading services never share one through this class.
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    // Scoped value, so this is the same SyncCallableService that the activity receiving this
    // LoadingService gets a moment later.
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    LoadingService_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    LoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Writes the host provider, then a new TokenHelper, then the parent's manager. When called from
   * getPushManager, the TokenHelper written here differs from the one already passed to the
   * constructor.
   */
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Twelve writes in a fixed order. The costly ones (getLoadingService, getTasksApi with five
   * module calls, getPushManager with two TokenHelpers, and getAxsManager) all build new objects.
   * The image loader is written twice in two forms: the shared provider for deferred lookup, and a
   * resolved ImageLoader fetched now. So a null image loader from the parent fails this injection
   * even though the provider alone would not.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    // The ServiceManager is constructed directly, so every LoadingActivity gets a new one.
    LoadingActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // getLoadingService already reads provideSyncCallableSvcProvider, and this method reads it
    // again two steps later. Both reads return the same scoped object, so the activity and its
    // LoadingService share one sync service.
    LoadingActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    LoadingActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    LoadingActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    LoadingActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    // This is where the image loader is resolved immediately, unlike the provider written just
    // before it.
    LoadingActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(aRApplicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectTasksApi(instance, getTasksApi());
    LoadingActivity_MembersInjector.injectPushManager(instance, getPushManager());
    LoadingActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    // Constructed directly, so each LoadingActivity gets a new SubmitStartupValues with no
    // injected fields.
    LoadingActivity_MembersInjector.injectSubmitValues(instance, new SubmitStartupValues());
    return instance;
  }

  /**
   * Only the navigation manager. Every MessageManager built through getMessageManager passes
   * through here.
   */
  private MessageManager injectMessageManager(MessageManager instance) {
    MessageManager_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new MessageManager each time, so two notification activities do not share message state
   * through this class.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * The module builds a new web view client on each injection. The image loader stays a provider,
   * so creating a header factory never forces the loader to resolve.
   */
  private HeaderFactory injectHeaderFactory(HeaderFactory instance) {
    HeaderFactory_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    HeaderFactory_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    HeaderFactory_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only a new HostProvider is written. getRegisterUser and inject(RegisterUser) both end here.
   */
  private RegisterUser injectRegisterUser(RegisterUser instance) {
    RegisterUser_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Two new objects per syncer. The same writes happen in injectAbstractContentSyncer.
   */
  private ContentSyncer injectContentSyncer(ContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * The host provider comes first, then a new ContentSyncer, which is separate from the parent's
   * contentSyncer().
   */
  private EventManager injectEventManager(EventManager instance) {
    EventManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    EventManager_MembersInjector.injectSyncer(instance, getContentSyncer());
    return instance;
  }

  /**
   * A new host provider and a new MessageManager. A caller-made callable filled here is separate
   * from the scoped callable the module provides.
   */
  private DownloadMessagesCallable injectDownloadMessagesCallable(DownloadMessagesCallable instance) {
    DownloadMessagesCallable_MembersInjector.injectHostProvider(instance, new HostProvider());
    DownloadMessagesCallable_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * Only the deferred image loader, so building markers never touches the parent's image loader
   * until the markers ask.
   */
  private FriendMarkers injectFriendMarkers(FriendMarkers instance) {
    FriendMarkers_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * The same three writes that open injectLoadingService, without the LoadingService-specific
   * ones.
   */
  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  /**
   * A null content syncer from the parent throws before the field is written, leaving the instance
   * unchanged.
   */
  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    SyncCallableService_MembersInjector.injectContentSyncer(instance, Preconditions.checkNotNull(aRApplicationComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the parent's location manager, checked for null before the write.
   */
  private SendLocationService injectSendLocationService(SendLocationService instance) {
    SendLocationService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new HttpAmpService per downloader. ImageFinder and ImageManager receive the same kind of
   * write.
   */
  private AmpImageDownloader injectAmpImageDownloader(AmpImageDownloader instance) {
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * Note the injector method is injectHost here, not injectHostProvider. It is still fed a new
   * HostProvider.
   */
  private SubmitFormTask injectSubmitFormTask(SubmitFormTask instance) {
    SubmitFormTask_MembersInjector.injectHost(instance, new HostProvider());
    return instance;
  }

  /**
   * The only dependency is the parent's navigation manager, passed through checkNotNull.
   */
  private LibraryApplication injectLibraryApplication(LibraryApplication instance) {
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new host provider, then a new MessageManager for the receiver.
   */
  private MessageReceiver injectMessageReceiver(MessageReceiver instance) {
    MessageReceiver_MembersInjector.injectHostProvider(instance, new HostProvider());
    MessageReceiver_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * The location manager check runs first, so a null there leaves the host provider unwritten.
   */
  private FriendFinderService injectFriendFinderService(FriendFinderService instance) {
    FriendFinderService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    FriendFinderService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Only a new HostProvider is written into the location manager passed in. The parent's
   * locationManager() result is not filled by this class.
   */
  private AmpLocationManager injectAmpLocationManager(AmpLocationManager instance) {
    AmpLocationManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Each call gives the passed task a new LoadingService, built and filled through
   * getLoadingService.
   */
  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, getLoadingService());
    return instance;
  }

  /**
   * A new host provider and the parent's navigation manager. Both getParkingService and
   * inject(ParkingService) end here.
   */
  private ParkingService injectParkingService(ParkingService instance) {
    ParkingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    ParkingService_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the location manager. The source built in getCustomMapSource receives the same single
   * write.
   */
  private CustomMapSource injectCustomMapSource(CustomMapSource instance) {
    CustomMapSource_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The formatter's only dependency is the deferred image loader, so it can be built cheaply once
   * per adapter.
   */
  private AdapterFormatter injectAdapterFormatter(AdapterFormatter instance) {
    AdapterFormatter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Mirrors injectContentSyncer. Each call creates its own table map and HttpAmpService.
   */
  private AbstractContentSyncer injectAbstractContentSyncer(AbstractContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * The event service lookup runs before the host provider write, so a null event service leaves
   * both fields unset.
   */
  private NavigationManagerImpl injectNavigationManagerImpl(NavigationManagerImpl instance) {
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Used for every SponsorService built here, which makes it the most frequent helper in the
   * class. Each run creates a new HostProvider and fetches the navigation manager again.
   */
  private SponsorService injectSponsorService(SponsorService instance) {
    SponsorService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorService_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Only the navigation manager is written into the beacon initializer.
   */
  private InitializeBeacons injectInitializeBeacons(InitializeBeacons instance) {
    InitializeBeacons_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four writes. The MessageManager and TokenHelper are new, while the navigation manager and the
   * other manager come from the parent and are null-checked.
   */
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PushListenerService_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    return instance;
  }

  /**
   * Same single write as the image downloader: a new HttpAmpService.
   */
  private ImageFinder injectImageFinder(ImageFinder instance) {
    ImageFinder_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  private ImageManager injectImageManager(ImageManager instance) {
    ImageManager_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * A new HostProvider and nothing else.
   */
  private SendDeviceIdTask injectSendDeviceIdTask(SendDeviceIdTask instance) {
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Fills an ImageMenuAdapter the caller holds. The adapter that GridMenuFragment receives comes
   * from the module's image menu adapter method instead and is written as returned.
   */
  @Override
  public void inject(ImageMenuAdapter imageMenuAdapter) {
    injectImageMenuAdapter(imageMenuAdapter);
  }

  /**
   * Same helper as getTourAdapter, so a caller-made tour adapter also receives the location and
   * navigation managers.
   */
  @Override
  public void inject(TourFragment.TourAdapter tourAdapter) {
    injectTourAdapter(tourAdapter);
  }

  /**
   * The three common adapter fields only, identical to injectAmpAdapter.
   */
  @Override
  public void inject(AbstractTileAdapter abstractTileAdapter) {
    injectAbstractTileAdapter(abstractTileAdapter);
  }

  @Override
  public void inject(GalleryAdapter galleryAdapter) {
    injectGalleryAdapter(galleryAdapter);
  }

  /**
   * Builds a whole set of new services for the task: a FriendFinderManager, a SponsorService, a
   * SponsorLoadingService and a PostLoadingService.
   */
  @Override
  public void inject(PostLaunchTask postLaunchTask) {
    injectPostLaunchTask(postLaunchTask);
  }

  /**
   * The scoped helper from the module is not passed here by this class. A helper filled through
   * this overload gets the shared MapController and a new WeatherHelper.
   */
  @Override
  public void inject(BaseActivityHelper baseActivityHelper) {
    injectBaseActivityHelper(baseActivityHelper);
  }

  @Override
  public void inject(AmpWebViewClient ampWebViewClient) {
    injectAmpWebViewClient(ampWebViewClient);
  }

  /**
   * Fills a caller-supplied helper with sixteen dependencies. The scoped helper given to
   * GoogleMapFragment comes straight from the module.
   */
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

  /**
   * The overload name and the helper name differ, with a 2 suffix, because ScheduleAdapter in the
   * schedule package already uses injectScheduleAdapter.
   */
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

  /**
   * HomeActivity_MembersInjector writes four fields first, then
   * AmpFragmentActivity_MembersInjector writes nine. Both injectors write a ServiceManager, and a
   * new object is built for each, so the instance holds two ServiceManager objects. The helper,
   * revision task, post-launch task and callable service are scoped and shared with the other
   * activities. The sponsor service, loading service and view-model factory are new.
   */
  private AmpFragmentActivity injectAmpFragmentActivity(AmpFragmentActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // A second new ServiceManager, separate from the one written through the HomeActivity injector
    // just above.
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

  /**
   * Two writes: a new ServiceManager and the scoped helper, so list activities share their helper
   * with every other activity in this component.
   */
  private AMPListActivity injectAMPListActivity(AMPListActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Only the scoped helper is written. The other plain activities reuse this same first step
   * through AMPActivity_MembersInjector.
   */
  private AMPActivity injectAMPActivity(AMPActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * A new HostProvider is the only field, so every manager from getFriendFinderManager differs
   * only by object identity.
   */
  private FriendFinderManager injectFriendFinderManager(FriendFinderManager instance) {
    FriendFinderManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The AMPActivity step writes the shared helper, then the map fields follow: location manager, a
   * new FriendFinderManager and a new host provider.
   */
  private AmpMapActivity injectAmpMapActivity(AmpMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The menu adapter comes from the module on each injection, so two LocationsActivity instances
   * hold whatever separate adapters the module returns.
   */
  private LocationsActivity injectLocationsActivity(LocationsActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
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
   * Thirteen writes: the four HomeActivity fields, then nine of MainActivity's own. The navigation
   * manager is fetched from the parent twice, once for each injector, and null-checked each time.
   * The download-messages callable is the scoped one that PostLoadingService also receives.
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
    MainActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    MainActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    MainActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same four writes that open every fragment-style activity helper. Here they are the whole
   * injection.
   */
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
   * The AMPActivity injector runs first for the shared helper. Then the home package's own
   * injector writes the navigation manager.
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
   * Repeats the map-activity steps of injectAmpMapActivity, then adds a new ParkingService. If
   * that parking service's navigation lookup fails, the map fields are already written.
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

  /**
   * Only the shared helper and a new sponsor service are written.
   */
  private TileMapActivity injectTileMapActivity(TileMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    TileMapActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * A single write of the scoped helper.
   */
  private AMPExpandableListActivity injectAMPExpandableListActivity(AMPExpandableListActivity instance) {
    AMPExpandableListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Only the navigation manager is written. Unlike NotificationActivity, no MessageManager is
   * built.
   */
  private NotificationActivity2 injectNotificationActivity2(NotificationActivity2 instance) {
    NotificationActivity2_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The shared helper, then the navigation manager.
   */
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
   * The same 13-write sequence as injectAmpFragmentActivity, including the two separate
   * ServiceManager objects.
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

  /**
   * The navigation manager lookup runs before the sponsor service is built, so a null navigation
   * manager means no SponsorService is created.
   */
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
   * The fragment-activity sequence plus one more write. The event-manager field is filled with the
   * parent's eventService().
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

  /**
   * The fragment-activity sequence, then the scoped helper written a second time through
   * NotificationLandingActivity's injector. Both writes carry the same object, because the
   * provider is scoped.
   */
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
    NotificationLandingActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * One new manager built from the settings repository. Nothing else is written.
   */
  private AxsActivity injectAxsActivity(AxsActivity instance) {
    AxsActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    return instance;
  }

  /**
   * Seven AmpFragment fields in a fixed order: a new sponsor service, a manager from the parent,
   * the shared image loader provider, header factory, static header manager, a web view client
   * from the module, and the navigation manager. The same prefix opens every fragment helper built
   * on AmpFragment_MembersInjector. A null from the parent at any step stops the injection there.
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The seven-field prefix, then a new HostProvider and a RegisterUser that has its own separate
   * HostProvider.
   */
  private ScorecardFragment injectScorecardFragment(ScorecardFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ScorecardFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    ScorecardFragment_MembersInjector.injectRegisterUser(instance, getRegisterUser());
    return instance;
  }

  /**
   * Only the shared prefix. Profile fragments get no extra fields from this class.
   */
  private AbstractProfileFragment injectAbstractProfileFragment(AbstractProfileFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The prefix, then the event service. ShiftedCalendarFragment repeats this event-service write
   * and adds its own.
   */
  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    CalendarFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * After the prefix, the adapter comes from the module's image menu adapter method. It is written
   * as returned, without going through injectImageMenuAdapter.
   */
  private GridMenuFragment injectGridMenuFragment(GridMenuFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GridMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideImageMenuAdapterFactory.proxyProvideImageMenuAdapter(activityModule));
    return instance;
  }

  /**
   * The prefix, then the location manager under the injector name injectLocMan.
   */
  private ArMapFragment injectArMapFragment(ArMapFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ArMapFragment_MembersInjector.injectLocMan(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three common adapter fields: the header factory from the parent, a web client from the module,
   * and a new formatter. The same three open every adapter helper here. The gallery adapter then
   * adds the deferred image loader.
   */
  private GalleryAdapter injectGalleryAdapter(GalleryAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    GalleryAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * The adapter is built and filled in full before it is written into the fragment. A failure
   * while building it leaves the fragment with the prefix set but no adapter.
   */
  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GalleryFragment_MembersInjector.injectAdapter(instance, getGalleryAdapter());
    return instance;
  }

  /**
   * The prefix, then a menu manager fetched from the module for this fragment alone.
   */
  private PageFragment injectPageFragment(PageFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));

    return instance;
  }

  /**
   * This runs the PageFragment step, so the page menu manager is written too. The image loader
   * provider is then written twice, once by the AmpFragment injector and once by the
   * LocalRssFragment injector, with the same provider object.
   */
  private LocalRssFragment injectLocalRssFragment(LocalRssFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    LocalRssFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * The PageFragment steps, then the event service. An EventFragment therefore holds a menu
   * manager as well as the event service.
   */
  private EventFragment injectEventFragment(EventFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    EventFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the three common adapter fields. The tile adapter gets no image loader here.
   */
  private StaggeredTileAdapter injectStaggeredTileAdapter(StaggeredTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The prefix, then a module menu manager, then a new StaggeredTileAdapter bound to the shared
   * Activity.
   */
  private StaggeredTileFragment injectStaggeredTileFragment(StaggeredTileFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    StaggeredTileFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    StaggeredTileFragment_MembersInjector.injectAdapter(instance, getStaggeredTileAdapter());
    return instance;
  }

  /**
   * The list-fragment variant: four AmpListFragment writes, then four AbstractMenuFragment writes.
   * The header factory and static header manager are each fetched twice from the parent, so every
   * menu injection makes four lookups for two values. The menu adapter and menu manager come from
   * the module.
   */
  private AbstractMenuFragment injectAbstractMenuFragment(AbstractMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

	/**
	 * The three common adapter fields, then the parent's location and navigation managers, which
	 * the tour adapter needs and plain adapters do not.
	 */
	private TourFragment.TourAdapter injectTourAdapter(TourFragment.TourAdapter instance) {
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
		TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
		TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * The eight menu-fragment writes, then a new TourAdapter. If building the adapter fails, the
	 * menu fields stay set and the adapter field is not.
	 */
	private TourFragment injectTourFragment(TourFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
		return instance;
	}

	/**
	 * The menu-fragment sequence plus a new HostProvider.
	 */
	private LocalRssMenuFragment injectLocalRssMenuFragment(LocalRssMenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		LocalRssMenuFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
		return instance;
	}

	/**
	 * The menu-fragment sequence, then the deferred image loader.
	 */
	private RotatingImageMenuFragment injectRotatingImageMenuFragment(RotatingImageMenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		RotatingImageMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		return instance;
	}

	/**
	 * After the menu sequence come a new host provider, the parent's event service and the scoped
	 * sync service. So every subscribe fragment in this component shares the SyncCallableService
	 * that the activities hold.
	 */
	private SubscribeFragment injectSubscribeFragment(SubscribeFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		SubscribeFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
		SubscribeFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
		SubscribeFragment_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
		return instance;
	}

	/**
	 * The web view client is requested from the module twice, once per injector, so the fragment
	 * may hold two different client objects in two fields.
	 */
	private UrlFragment injectUrlFragment(UrlFragment instance) {
		AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		UrlFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		return instance;
	}

	/**
	 * The menu sequence, then the navigation manager again through MenuFragment's injector,
	 * fetched from the parent a second time.
	 */
	private MenuFragment injectMenuFragment(MenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * The three common adapter fields plus the deferred image loader.
	 */
	private FavoritableMenuFragment.FavoritableMenuAdapter injectFavoritableMenuAdapter(FavoritableMenuFragment.FavoritableMenuAdapter instance) {
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
		FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		return instance;
	}

	/**
	 * Eleven writes. The navigation manager is fetched three times, through the list, menu and
	 * favoritable injectors. The module's menu adapter is written first, then a new
	 * FavoritableMenuAdapter through the favoritable injector.
	 */
	private FavoritableMenuFragment injectFavoritableMenuFragment(FavoritableMenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		FavoritableMenuFragment_MembersInjector.injectAdapter(instance, getFavoritableMenuAdapter());
		FavoritableMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * The prefix, then a second web client from the module and the image loader provider written
	 * again.
	 */
	private ChallengeInstructionsFragment injectChallengeInstructionsFragment(ChallengeInstructionsFragment instance) {
		AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		ChallengeInstructionsFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		ChallengeInstructionsFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		return instance;
	}

	/**
	 * Only the three common adapter fields.
	 */
	private ChallengeDetailMenuAdapter injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter instance) {
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
		return instance;
	}

	/**
	 * The prefix, a second module web client, then a new ChallengeDetailMenuAdapter built on the
	 * shared Activity.
	 */
	private ChallengeObjectiveDetailFragment injectChallengeObjectiveDetailFragment(ChallengeObjectiveDetailFragment instance) {
		AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		ChallengeObjectiveDetailFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		ChallengeObjectiveDetailFragment_MembersInjector.injectAdapter(instance, getChallengeDetailMenuAdapter());
		return instance;
	}

  /**
   * Only the seven-field prefix. The trivia list fragment gets nothing of its own from this class.
   */
  private ChallengeObjectiveTriviaListFragment injectChallengeObjectiveTriviaListFragment(
      ChallengeObjectiveTriviaListFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The four list fields, then the location manager, a new FriendFinderManager, a new host
   * provider, and the navigation manager fetched a second time.
   */
  private FriendFinderFragment injectFriendFinderFragment(FriendFinderFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    FriendFinderFragment_MembersInjector.injectMLocationManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    FriendFinderFragment_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    FriendFinderFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    FriendFinderFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This fragment uses the expandable-list injector, not the list-fragment one, so it receives no
   * SponsorService. It gets a menu manager from the module, the header objects, a new formatter
   * and the image loader provider.
   */
  private AccordionMenuFragment injectAccordionMenuFragment(AccordionMenuFragment instance) {
    AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AccordionMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AccordionMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AccordionMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AccordionMenuFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AccordionMenuFragment_MembersInjector.injectProviderForImageLoader(instance,
        imageLoaderProvider);
    return instance;
  }

  /**
   * Three common adapter fields, built on the shared Activity.
   */
  private NearestLocationFragment.NearestLocationAdapter injectNearestLocationAdapter(
      NearestLocationFragment.NearestLocationAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The menu sequence, then a second adapter, a new NearestLocationAdapter, written through the
   * fragment's own injector. The location manager and navigation manager come last, fetched again
   * from the parent.
   */
  private NearestLocationFragment injectNearestLocationFragment(NearestLocationFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    NearestLocationFragment_MembersInjector.injectAdapter(instance, getNearestLocationAdapter());
    NearestLocationFragment_MembersInjector.injectLocationManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    NearestLocationFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same three fields as the other adapters.
   */
  private NearestLocationMenuFragment.NearestLocationMenuAdapter injectNearestLocationMenuAdapter(
      NearestLocationMenuFragment.NearestLocationMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The menu sequence, a new NearestLocationMenuAdapter, then the navigation manager fetched once
   * more. No location manager is written here.
   */
  private NearestLocationMenuFragment injectNearestLocationMenuFragment(
      NearestLocationMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    NearestLocationMenuFragment_MembersInjector.injectAdapter(instance,
        getNearestLocationMenuAdapter());
    NearestLocationMenuFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The navigation manager is fetched twice, through injectNavManager and injectNavigationManager,
   * then the image loader provider follows.
   */
  private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    SlideMenuFragment_MembersInjector.injectNavigationManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    SlideMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * The prefix, then the scoped map lifecycle helper. Every such fragment in one component holds
   * the same helper.
   */
  private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GoogleMapFragment_MembersInjector.injectLifecycleHelper(instance,
        provideMapLifecycleHelperProvider.get());
    return instance;
  }

  /**
   * The three common adapter fields. Its formatter is a different object from the one the inbox
   * fragment receives directly.
   */
  private MessageInboxFragment.MessageAdapter injectMessageAdapter(
      MessageInboxFragment.MessageAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The menu sequence, then a new MessageManager, a new MessageAdapter, a new formatter and a new
   * view-model factory. Two formatters are built in this one injection, as traced at
   * getAdapterFormatter.
   */
  private MessageInboxFragment injectMessageInboxFragment(MessageInboxFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MessageInboxFragment_MembersInjector.injectMessageManager(instance, getMessageManager());
    MessageInboxFragment_MembersInjector.inject_adapter(instance, getMessageAdapter());
    MessageInboxFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    MessageInboxFragment_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfMessageInboxViewModel());
    return instance;
  }

  /**
   * One write. The manager resolves its image loader only when it asks the provider.
   */
  private PostcardManager injectPostcardManager(PostcardManager instance) {
    PostcardManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * The prefix, then a new PostcardManager built through getPostcardManager.
   */
  private PostcardFragment injectPostcardFragment(PostcardFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PostcardFragment_MembersInjector.injectPostcardManager(instance, getPostcardManager());
    return instance;
  }

  /**
   * The expandable-list base: only the static header manager and navigation manager.
   */
  private AmpExpandableListFragment injectAmpExpandableListFragment(
      AmpExpandableListFragment instance) {
    AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the four list-fragment fields. No adapter or service beyond the new SponsorService.
   */
  private TwitterFragment injectTwitterFragment(TwitterFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same four list-fragment writes as the line above. Used when the caller's static type is
   * AmpListFragment.
   */
  private AmpListFragment injectAmpListFragment(AmpListFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The three common adapter fields. The adapter gets no event service of its own.
   */
  private MultipleDaysFragment.MultipleDaysAdapter injectMultipleDaysAdapter(
      MultipleDaysFragment.MultipleDaysAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The list fields, the event service, a new MultipleDaysAdapter, then the static header manager
   * and header factory written again through the fragment's own injector, using the method name
   * injectStaticHEaderManager as it stands. Each of those two values is fetched from the parent
   * twice.
   */
  private MultipleDaysFragment injectMultipleDaysFragment(MultipleDaysFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    MultipleDaysFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    MultipleDaysFragment_MembersInjector.injectAdapter(instance, getMultipleDaysAdapter());
    MultipleDaysFragment_MembersInjector.injectStaticHEaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MultipleDaysFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the AmpFragment prefix is written.
   */
  private ProfilePostModFragment injectProfilePostModFragment(ProfilePostModFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The three common adapter fields, then the event service through
   * AbstractScheduleAdapter_MembersInjector. Every schedule adapter built here can therefore reach
   * events without further setup.
   */
  private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The list fields, then the schedule-specific ones: the event service, a new ScheduleAdapter, a
   * bookmark adapter from the module's menu adapter method, the static header manager again, and
   * the location manager. The AbstractMenuFragment injector is not used, so there is no menu
   * manager.
   */
  private AbstractScheduleFragment injectAbstractScheduleFragment(AbstractScheduleFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The schedule-fragment sequence, then the event service written a third time through
   * DayEventFragment's injector. Three lookups return the parent's event service for one fragment.
   */
  private DayEventFragment injectDayEventFragment(DayEventFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    DayEventFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Identical to injectAbstractScheduleFragment. The overload exists so callers with a
   * ScheduleFragment static type land here.
   */
  private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The menu sequence, then the navigation manager again and the event service, both through
   * MixedMenuFragment's injector.
   */
  private MixedMenuFragment injectMixedMenuFragment(MixedMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectEventService(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The menu sequence and event service, then the scoped daily-tabs schedule adapter. Every
   * DailyTabsFragment shares that adapter.
   */
  private DailyTabsFragment injectDailyTabsFragment(DailyTabsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    DailyTabsFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    DailyTabsFragment_MembersInjector.injectScheduleAdapter(
        instance, provideScheduleAdapterProvider.get());
    return instance;
  }

  /**
   * The prefix, then a module menu manager under DataCollectionFragment's injector.
   */
  private DataCollectionFragment injectDataCollectionFragment(DataCollectionFragment instance) {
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
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    DataCollectionFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * The list fields, then a module menu adapter and a new host provider. No AbstractMenuFragment
   * writes happen.
   */
  private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    SurveyFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    SurveyFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

/**
 * The prefix already builds one SponsorService. The last write builds a second one for
 * ToggleMenuFragment's own field, so the two fields hold different objects.
 */
private ToggleMenuFragment injectToggleMenuFragment(ToggleMenuFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ToggleMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ToggleMenuFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
}

/**
 * The prefix, then another web client from the module and the image loader provider again.
 */
private ChallengeCompletionFragment injectChallengeCompletionFragment(ChallengeCompletionFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengeCompletionFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    ChallengeCompletionFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
}

/**
 * Each write casts the argument to AmpAdapter. An argument that is not an AmpAdapter throws
 * ClassCastException at the first cast, before any field is written.
 */
private Object injectTopicArrayAdapter(Object instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(((AmpAdapter) instance), Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(((AmpAdapter) instance), ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(((AmpAdapter) instance), getAdapterFormatter());
    return instance;
}

/**
 * The menu sequence, then a new topic adapter as the list adapter, and the image loader provider.
 */
private FilterRSSFragment injectFilterRSSFragment(FilterRSSFragment instance)
{
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    FilterRSSFragment_MembersInjector.injectListAdapter(instance, getTopicArrayAdapter());
    FilterRSSFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
}

/**
 * The menu sequence plus one more navigation-manager lookup.
 */
private CarouselMenuFragment injectCarouselMenuFragment(CarouselMenuFragment instance)
{
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CarouselMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * The prefix, then a menu manager from the module.
 */
private NavigationMenuFragment injectNavigationMenuFragment(NavigationMenuFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    NavigationMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
}

/**
 * The three common adapter fields.
 */
private BadgesAdapter injectBadgesAdapter(BadgesAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
}

/**
 * The prefix, a module menu manager, then a new BadgesAdapter built on the shared Activity.
 */
private AMPBadgesFragment injectAMPBadgesFragment(AMPBadgesFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AMPBadgesFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AMPBadgesFragment_MembersInjector.injectAdapter(instance, getBadgesAdapter());
    return instance;
}

/**
 * Fills a caller-made MenuManager with the parent's static header manager. The menu managers
 * handed to fragments come from the module and are not routed here by this class.
 */
private MenuManager injectMenuManager(MenuManager instance)
{
    MenuManager_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * One navigation-manager write. ParkingMapView starts with the same write.
 */
private AmpMapView injectAmpMapView(AmpMapView instance)
{
    AmpMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * The location manager is written under the injector name injectLm. A new GpsMapDebugPlugin is
 * constructed directly for each delegate.
 */
private MapStateDelegate injectMapStateDelegate(MapStateDelegate instance)
{
    MapStateDelegate_MembersInjector.injectLm(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    MapStateDelegate_MembersInjector.injectDebugPlugin(instance, new GpsMapDebugPlugin());
    return instance;
}

private ChallengeObjectiveMenuAdapter injectChallengeObjectiveMenuAdapter(ChallengeObjectiveMenuAdapter instance)
{
    ChallengeObjectiveMenuAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * A new ParkingService, then the navigation manager. The parking service brings its own separate
 * navigation-manager lookup.
 */
private AdvancedParkingMapPlugin injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin instance)
{
    AdvancedParkingMapPlugin_MembersInjector.injectParkingService(instance, getParkingService());
    AdvancedParkingMapPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * One location-manager write, shared by getLocationDelegate and inject(LocationDelegate).
 */
private LocationDelegate injectLocationDelegate(LocationDelegate instance)
{
    LocationDelegate_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

private KindleMapController injectKindleMapController(KindleMapController instance)
{
    KindleMapController_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * A new manager and new markers. Each plugin therefore has an independent friend-finder state.
 */
private FriendFinderPlugin injectFriendFinderPlugin(FriendFinderPlugin instance)
{
    FriendFinderPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    FriendFinderPlugin_MembersInjector.injectFriendMarkers(instance, getFriendMarkers());
    return instance;
}

/**
 * The ToolbarPlugin steps run first: location manager, new FriendFinderManager, navigation
 * manager. Then the direction-toolbar steps write the location manager again and the scoped
 * DirectionsPlugin. The location manager is fetched twice and both fetches go through
 * checkNotNull.
 */
private DirectionToolbarPlugin injectDirectionToolbarPlugin(DirectionToolbarPlugin instance)
{
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(instance, provideDirectionsPluginProvider.get());
    return instance;
}

/**
 * Fills a caller-made StaticHeaderManager. Fragments receive the parent's getStaticHeaderManager()
 * result instead, which this class does not fill.
 */
private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance)
{
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * The three common adapter fields. Every adapter helper in the class begins with exactly this
 * block.
 */
private AmpAdapter injectAmpAdapter(AmpAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
}

/**
 * The common block plus the deferred image loader.
 */
private ImageMenuAdapter injectImageMenuAdapter(ImageMenuAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    ImageMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
}

/**
 * The common block only.
 */
private AbstractTileAdapter injectAbstractTileAdapter(AbstractTileAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
}

  /**
   * A new table map, the scoped sync service, a new host provider, then a new SponsorService. That
   * SponsorService is separate from the one PostLaunchTask receives beside this loading service.
   */
  private SponsorLoadingService injectSponsorLoadingService(
      SponsorLoadingService instance) {
    SponsorLoadingService_MembersInjector.injectServiceToTableMap(
        instance, new ServiceToTableMap());
    SponsorLoadingService_MembersInjector.injectCallableSvc(
        instance, provideSyncCallableSvcProvider.get());
    SponsorLoadingService_MembersInjector.injectHostProvider(
        instance, new HostProvider());
    SponsorLoadingService_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    return instance;
  }

  /**
   * A new table map, the scoped sync service, a new MessageManager and the scoped
   * download-messages callable, which MainActivity also holds.
   */
  private PostLoadingService injectPostLoadingService(PostLoadingService instance) {
    PostLoadingService_MembersInjector.injectServiceToTableMap(
        instance, new ServiceToTableMap());
    PostLoadingService_MembersInjector.injectCallableSvc(
        instance, provideSyncCallableSvcProvider.get());
    PostLoadingService_MembersInjector.injectMessageManager(
        instance, getMessageManager());
    PostLoadingService_MembersInjector.injectDownloadMessagesCallable(
        instance, provideDownloadMessageCallableProvider.get());
    return instance;
  }

  /**
   * Builds a small tree of new objects. Worked count: one call creates two SponsorService objects
   * (one direct, one inside the SponsorLoadingService), one FriendFinderManager and one
   * MessageManager, and each HostProvider inside them is also new.
   */
  private PostLaunchTask injectPostLaunchTask(PostLaunchTask instance) {
    PostLaunchTask_MembersInjector.injectFfManager(
        instance, getFriendFinderManager());
    PostLaunchTask_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    PostLaunchTask_MembersInjector.injectSponsorLoadingService(
        instance, getSponsorLoadingService());
    PostLaunchTask_MembersInjector.injectPostLoadingService(
        instance, getPostLoadingService());
    return instance;
  }

  /**
   * The WeatherHelper is constructed directly here, so each filled helper gets its own. The
   * MapController comes from the scoped provider and is shared with mapController().
   */
  private BaseActivityHelper injectBaseActivityHelper(BaseActivityHelper instance) {
    BaseActivityHelper_MembersInjector.injectWeatherHelper(
        instance, new WeatherHelper());
    BaseActivityHelper_MembersInjector.injectServiceManager(
        instance, new ServiceManager());
    BaseActivityHelper_MembersInjector.injectMapController(
        instance, provideMapControllerProvider.get());
    BaseActivityHelper_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    BaseActivityHelper_MembersInjector.injectMessageManager(
        instance, getMessageManager());
    BaseActivityHelper_MembersInjector.injectEventSvc(
        instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityHelper_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills a caller-made web view client. The clients that fragments and adapters receive come from
   * the module on each injection and are written as returned.
   */
  private AmpWebViewClient injectAmpWebViewClient(AmpWebViewClient instance) {
    AmpWebViewClient_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    AmpWebViewClient_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * One navigation-manager write per plugin.
   */
  private TourPlugin injectTourPlugin(TourPlugin instance) {
    TourPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The location manager, a new FriendFinderManager, then the navigation manager.
   * DirectionToolbarPlugin and ChallengesDirectionToolbarPlugin reuse these three steps before
   * their own.
   */
  private ToolbarPlugin injectToolbarPlugin(ToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(
        instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new CustomMapSource with its own location-manager write, then the deferred image loader.
   */
  private MyLocationDelegate injectMyLocationDelegate(MyLocationDelegate instance) {
    MyLocationDelegate_MembersInjector.injectMapSource(
        instance, getCustomMapSource());
    MyLocationDelegate_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    return instance;
  }

  /**
   * A new KmlUiManager, constructed directly with no field injection, then the navigation manager.
   */
  private KmlPlugin injectKmlPlugin(KmlPlugin instance) {
    KmlPlugin_MembersInjector.injectGisUiManager(
        instance, new KmlUiManager());
    KmlPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * One navigation-manager write per plugin.
   */
  private MarkerCardPlugin injectMarkerCardPlugin(MarkerCardPlugin instance) {
    MarkerCardPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sixteen writes. MapSettings and MapStateDelegate come from scoped providers and are shared
   * across helpers. The tour, toolbar, parking, friend-finder, my-location, kml and marker-card
   * plugins and the location delegate are built and filled anew. The navigation manager is written
   * last, so a null from the parent there leaves every plugin already set.
   */
  private MapLifecycleHelper injectMapLifecycleHelper(MapLifecycleHelper instance) {
    MapLifecycleHelper_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    MapLifecycleHelper_MembersInjector.injectLocationDelegate(
        instance, getLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectMapSettings(
        instance, provideMapSettingsProvider.get());
    MapLifecycleHelper_MembersInjector.injectTourPlugin(
        instance, getTourPlugin());
    // The drop-pin, action-buttons, challenges-tour and debug plugins are constructed directly
    // with no field injection. inject(ActionButtonsPlugin) writes nothing either.
    MapLifecycleHelper_MembersInjector.injectDropPinPlugin(
        instance, new DropPinPlugin());
    MapLifecycleHelper_MembersInjector.injectActionButtonsPlugin(
        instance, new ActionButtonsPlugin());
    MapLifecycleHelper_MembersInjector.injectChallengesTourPlugin(
        instance, new ChallengesTourPlugin());
    MapLifecycleHelper_MembersInjector.injectMapStateDelegate(
        instance, provideMapStateDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectToolbarPlugin(
        instance, getToolbarPlugin());
    MapLifecycleHelper_MembersInjector.injectParkingMapPlugin(
        instance, getAdvancedParkingMapPlugin());
    MapLifecycleHelper_MembersInjector.injectFriendFinderPlugin(
        instance, getFriendFinderPlugin());
    MapLifecycleHelper_MembersInjector.injectMyLocationDelegate(
        instance, getMyLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectKmlPlugin(
        instance, getKmlPlugin());
    MapLifecycleHelper_MembersInjector.injectMarkerCardPlugin(
        instance, getMarkerCardPlugin());
    MapLifecycleHelper_MembersInjector.injectDebugPlugin(
        instance, new DebugPlugin());
    MapLifecycleHelper_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same three ToolbarPlugin steps, then the location manager again and the scoped challenges
   * directions plugin rather than the general one.
   */
  private ChallengesDirectionToolbarPlugin injectChallengesDirectionToolbarPlugin(
      ChallengesDirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(
        instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(
        instance, provideChallengesDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * The navigation manager is written twice, once through the AmpMapView injector and once through
   * ParkingMapView's own, with two separate parent lookups.
   */
  private ParkingMapView injectParkingMapView(ParkingMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ParkingMapView_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The common adapter block plus the event service through the abstract schedule adapter
   * injector. It writes the same fields as injectScheduleAdapter, for the nested daily-tabs
   * adapter type.
   */
  private DailyTabsFragment.ScheduleAdapter injectScheduleAdapter2(DailyTabsFragment.ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(
        instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(
        instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same ten writes as ScheduleFragment: the four list fields, then the schedule fields with a new
   * ScheduleAdapter and a module bookmark adapter.
   */
  private ARFragment injectARFragment(ARFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(
        instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
        instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same 13 writes as injectAmpFragmentActivity, so the AR activity shares the scoped helper,
   * tasks and sync service with the other activities of this component.
   */
  private ARActivity injectARActivity(ARActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(
        instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(
        instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(
        instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectServiceManager(
        instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(
        instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(
        instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(
        instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(
        instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(
        instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(
        instance, Preconditions.checkNotNull(aRApplicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance, Preconditions.checkNotNull(aRApplicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The overloads from here on leave their argument untouched. They read neither the modules nor
   * the parent component. Java chooses overloads by static type, so an AMPActivity held in a
   * variable typed Activity or AppCompatActivity lands here and gets no fields.
   */
  @Override
  public void inject(Activity activity) {
  }

  @Override
  public void inject(AppCompatActivity activity) {
  }

  @Override
  public void inject(AnalyticsHolder analyticsHolder) {
  }

  /**
   * Writes nothing. Every HttpAmpService used inside this class is created with new and passed
   * along without injection.
   */
  @Override
  public void inject(HttpAmpService httpAmpService) {
  }

  @Override
  public void inject(SliderMenu sliderMenu) {
  }

  @Override
  public void inject(ActionButtonsPlugin actionButtonsPlugin) {
  }

  @Override
  public void inject(ChallengesDirectionsPlugin challengesDirectionsPlugin) {
  }

  @Override
  public void inject(DropPinMarkers dropPinMarkers) {
  }

  /**
   * An empty body. A TileFactory passed here is returned to the caller unchanged.
   */
  @Override
  public void inject(TileFactory tileFactory) {
  }

  @Override
  public void inject(HandleTags handleTags) {
  }

  @Override
  public void inject(WebViewManager webViewManager) {
  }

  /**
   * Adapts the parent's accessor to Provider so the view-model factories can hold it. Each get()
   * calls the parent again and keeps nothing. The parent reference is final and set once by the
   * constructor.
   */
  private static class com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager
      implements Provider<SalesForceManager> {
    private final ARApplicationComponent aRApplicationComponent;

    com_zenvevia_amp_ar_library_di_ARApplicationComponent_getSalesForceManager(ARApplicationComponent aRApplicationComponent) {
      this.aRApplicationComponent = aRApplicationComponent;
    }

    /**
     * A null from the parent throws here, when a view model is being built, not when the component
     * is created.
     */
    @Override
    public SalesForceManager get() {
      return Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the image loader. This is the single object behind
   * imageLoaderProvider, so every holder resolves through it.
   */
  private static class com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader implements Provider<ImageLoader> {
    private final ARApplicationComponent aRApplicationComponent;

    com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader(ARApplicationComponent aRApplicationComponent) {
      this.aRApplicationComponent = aRApplicationComponent;
    }

    @Override
    public ImageLoader get() {
      // Resolution happens on each get(). Every call reaches the parent's imageLoader() method
      // again.
      return Preconditions.checkNotNull(aRApplicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three inputs. The setters reject null at once, and build() enforces which inputs
   * are required.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiModule apiModule;

    private ARApplicationComponent aRApplicationComponent;

    /**
     * The constructor is private, so the static builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Checks run in a fixed order. A missing activity module fails first, a missing ApiModule is
     * replaced with a default, and a missing parent fails last. If both required inputs are
     * absent, the exception names the activity module.
     */
    public ARActivityComponent build() {
      if (activityModule == null) {
        // The message is the module's canonical class name followed by " must be set".
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        // Mutates the Builder itself, so a second build() on the same Builder reuses this default
        // ApiModule object.
        this.apiModule = new ApiModule();
      }
      if (aRApplicationComponent == null) {
        throw new IllegalStateException(ARApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize copies the fields during construction. Changing this Builder afterwards has no
      // effect on the returned component.
      return new DaggerARActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here, not later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Optional. build() substitutes new ApiModule() when this is never called.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder aRApplicationComponent(ARApplicationComponent aRApplicationComponent) {
      // Required. Skipping it makes build() throw IllegalStateException.
      this.aRApplicationComponent = Preconditions.checkNotNull(aRApplicationComponent);
      return this;
    }
  }

  // Members injection for the schedule, subscription and tour fragments that declare injected
  // fields of their own (each calls inject(this) with its own type).
  @Override
  public void inject(CategoriesFragment categoriesFragment) {
    // Same prefix-then-extras pattern as the other list fragments. The helper adds only the event
    // service through CategoriesFragment's injector.
    injectCategoriesFragment(categoriesFragment);
  }

  @Override
  public void inject(ShiftedCalendarFragment shiftedCalendarFragment) {
    injectShiftedCalendarFragment(shiftedCalendarFragment);
  }

  @Override
  public void inject(ScheduleSearchResultsFragment scheduleSearchResultsFragment) {
    injectScheduleSearchResultsFragment(scheduleSearchResultsFragment);
  }

  @Override
  public void inject(FilterEventsFragment filterEventsFragment) {
    injectFilterEventsFragment(filterEventsFragment);
  }

  @Override
  public void inject(TourMenuFragment tourMenuFragment) {
    injectTourMenuFragment(tourMenuFragment);
  }

  @Override
  public void inject(CustomTourFragment customTourFragment) {
    injectCustomTourFragment(customTourFragment);
  }

  @Override
  public void inject(SocialTourMenuFragment socialTourMenuFragment) {
    injectSocialTourMenuFragment(socialTourMenuFragment);
  }

  @Override
  public void inject(SocialTourIntroFragment socialTourIntroFragment) {
    injectSocialTourIntroFragment(socialTourIntroFragment);
  }

  /**
   * The eight menu-fragment writes, then the event service. The header objects are each fetched
   * twice, as in every menu helper.
   */
  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CategoriesFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The calendar steps, then the event service written again through ShiftedCalendarFragment's
   * injector. The fragment ends with two parent lookups of the event service.
   */
  private ShiftedCalendarFragment injectShiftedCalendarFragment(ShiftedCalendarFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    CalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    ShiftedCalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The schedule-fragment sequence, then the location manager a second time under injectLocMan. So
   * one injection asks the parent for the location manager twice.
   */
  private ScheduleSearchResultsFragment injectScheduleSearchResultsFragment(ScheduleSearchResultsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ScheduleSearchResultsFragment_MembersInjector.injectLocMan(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The menu sequence, then only the deferred image loader for the fragment.
   */
  private FilterEventsFragment injectFilterEventsFragment(FilterEventsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The list adapter has no @Inject constructor; the fragment builds it when it is null.
    FilterEventsFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Builds and fills the TourMenuAdapter inline rather than through a getter. The adapter still
   * gets the shared Activity and the common adapter block.
   */
  private TourMenuFragment injectTourMenuFragment(TourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourMenuFragment_MembersInjector.injectAdapter(instance, injectTourMenuAdapter(TourMenuFragment_TourMenuAdapter_Factory.newTourMenuAdapter(activityProvider.get())));
    return instance;
  }

  /**
   * Two adapters are built: a TourAdapter through the TourFragment injector and a
   * CustomTourAdapter through CustomTourFragment's own injector. Each has its own formatter, and
   * each is bound to the shared Activity.
   */
  private CustomTourFragment injectCustomTourFragment(CustomTourFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    CustomTourFragment_MembersInjector.injectAdapter(instance, injectCustomTourAdapter(CustomTourFragment_CustomTourAdapter_Factory.newCustomTourAdapter(activityProvider.get())));
    return instance;
  }

  /**
   * Like the custom tour helper, this builds a TourAdapter and a separate SocialTourAdapter. It
   * then writes the location manager, which the custom tour helper does not.
   */
  private SocialTourMenuFragment injectSocialTourMenuFragment(SocialTourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    SocialTourMenuFragment_MembersInjector.injectAdapter(instance, injectSocialTourAdapter(SocialTourMenuFragment_SocialTourAdapter_Factory.newSocialTourAdapter(activityProvider.get())));
    SocialTourMenuFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The prefix, the page menu manager, then another web client from the module under
   * SocialTourIntroFragment's injector.
   */
  private SocialTourIntroFragment injectSocialTourIntroFragment(SocialTourIntroFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    SocialTourIntroFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    return instance;
  }

  /**
   * The common adapter block only. The tour menu adapter gets no location or navigation manager.
   */
  private TourMenuFragment.TourMenuAdapter injectTourMenuAdapter(TourMenuFragment.TourMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The common block, then the location and navigation managers written through
   * TourFragment_TourAdapter_MembersInjector. The custom adapter thus receives the same extra
   * fields as a plain TourAdapter.
   */
  private CustomTourFragment.CustomTourAdapter injectCustomTourAdapter(CustomTourFragment.CustomTourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The common block only, unlike the custom tour adapter.
   */
  private SocialTourMenuFragment.SocialTourAdapter injectSocialTourAdapter(SocialTourMenuFragment.SocialTourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The prefix, the scoped WeatherHelper shared by all weather fragments of this component, then
   * the location manager.
   */
  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    WeatherFragment_MembersInjector.injectWeatherHelper(instance, weatherActivityWeatherHelperProvider.get());
    WeatherFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The shared activity helper and a new SponsorService.
   */
  private SevereWeatherActivity injectSevereWeatherActivity(SevereWeatherActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    SevereWeatherActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * A new WeatherHelper from its factory on each call, so alert services never share the scoped
   * helper that WeatherFragment uses.
   */
  private WeatherAlertService injectWeatherAlertService(WeatherAlertService instance) {
    WeatherAlertService_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    WeatherAlertService_MembersInjector.injectWeatherHelper(instance, WeatherHelper_Factory.newWeatherHelper());
    return instance;
  }
}
