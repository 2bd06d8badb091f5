/*
 * Builds the object graph for one activity and fills fields of objects that were created
 * elsewhere. Builder collects an ActivityModule, an optional ApiModule and the app-wide
 * AEGAppComponent; initialize then turns them into provider fields, and only after that can any
 * inject method run. Each public inject overload hands off to a private helper that writes fields
 * through MembersInjector classes, usually base-class fields first and then the class's own.
 * Values come from three places: app-wide objects from aEGAppComponent behind a null check, module
 * objects reached through the factory proxies, and objects built on the spot by the private get
 * helpers. DoubleCheck-wrapped providers keep one instance per component, so the activity, helper,
 * map controller, sync service and similar objects are shared by every target this component
 * fills, while the get helpers return a new object on each call.
 */
package com.zenvevia.amp.aeg_library.di.component;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvevia.amp.aeg_library.wristband.registration.RegistrationViewModel;
import com.zenvevia.amp.aeg_library.wristband.registration.RegistrationViewModel_Factory;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment_MembersInjector;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandDomainSettingDefaultProvider_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager_Factory;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager_Factory;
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
import com.zenvevia.amp.lib.di.ApiModule_OkHttpClientPulseApiFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideDefaultRetrofitFactoryFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvideOkHttpClientFactory;
import com.zenvevia.amp.lib.di.ApiModule_ProvidePulseApiRetrofitFactoryFactory;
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
 * Dagger component for one activity's object graph. Most getters below build a new object on every
 * call, and nothing in this class caches those results. Only the Provider fields and the
 * DoubleCheck-wrapped factories can hand back the same instance twice.
 *
 * Object graph for one activity-level scope. App-wide objects come from aEGAppComponent, and
 * per-activity objects come from ActivityModule and ApiModule. Providers wrapped in DoubleCheck
 * give one shared instance per component instance, so two components made for two activities never
 * share those objects.
 *
 * Dagger component that supplies the activity-level injection entry points and
 * the helpers that fill in dependencies for each target type.
 *
 * Activity-scoped injector. Every inject method fills the superclass members first and the
 * concrete class's own members last, so a subclass field never sees an unset base field. Each
 * method returns the same instance it was given.
 *
 * Injects dependencies into the fragments, adapters and managers of the AEG activity component.
 *
 * Generated Dagger component that wires the AEG activity graph.
 *
 * Activity-level component for the AEG library. App-wide objects come from aEGAppComponent, while
 * web client, menu adapter and menu manager come from activityModule. Each inject method fills an
 * instance that was built elsewhere and returns that same instance.
 *
 * Activity-level component for the AEG screens, built only through Builder. Each private inject
 * method writes dependencies into an existing instance through that class's MembersInjector
 * helpers and returns the same instance. App-wide objects are fetched from aEGAppComponent every
 * time they are needed.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  /**
   * Set in a field initializer, so it exists before the constructor runs initialize and does not
   * depend on anything in the Builder. DoubleCheck keeps the first helper it builds, so every
   * WeatherFragment injected by this component receives the same weather helper object.
   * WeatherAlertService and BaseActivityHelper are handled differently: each injection of those
   * gets a newly built WeatherHelper. With a raw Provider type, get() hands back an untyped value,
   * so the compiler does not check the helper's type here.
   */
  @SuppressWarnings("rawtypes")
  private final Provider weatherActivityWeatherHelperProvider =
      DoubleCheck.provider((Provider) WeatherFragment_WeatherActivityWeatherHelper_Factory.create());


  /**
   * Used only to build the AmpWebViewClient given to HeaderFactory.
   *
   * Read only by injectLocationsActivity, which builds the menu adapter from this module on every
   * call.
   *
   * Passed to the ActivityModule factory proxies on every injection. Like aEGAppComponent, it must
   * be set before any inject method is called.
   *
   * Source of the web view client, menu manager and menu adapter. Every injection calls the module
   * again through the factory proxies, so whether two fragments share one object depends on the
   * module method, not on this class.
   *
   * Supplies the web view client, menu manager and menu adapter; each use goes back to the
   * module, so every injected field triggers its own module call.
   *
   * Source of the web view client, menu adapter and menu manager. The proxy calls pass it straight
   * to the module methods, so it must be set before any inject method runs.
   */
  private ActivityModule activityModule;

  /**
   * Source of the app-wide objects. Every value read from it in the helpers below is null-checked
   * before being injected.
   *
   * Source of the app-wide objects. Every value read from it goes through
   * Preconditions.checkNotNull, so a null stops injection with a NullPointerException instead of
   * leaving a field unset.
   *
   * Source of all app-wide dependencies. It must be assigned before any inject method runs, or the
   * first dereference throws a NullPointerException.
   *
   * Parent app-wide component that supplies the shared managers. Each of its getters used here
   * passes through Preconditions.checkNotNull, so a null shows up as a NullPointerException at
   * injection time, not later inside the fragment.
   *
   * App-level source of shared managers. Each getter is wrapped in checkNotNull, so a null
   * return stops injection with a NullPointerException carrying the given message.
   *
   * Supplies every app-wide dependency read below. It must be assigned before any inject method
   * runs, or each getter call fails on a null reference.
   *
   * Every getter result read from this component goes through Preconditions.checkNotNull. A null
   * from it therefore fails the injection with a NullPointerException carrying the message shown,
   * rather than leaving a null field behind.
   */
  private AEGAppComponent aEGAppComponent;

  /**
   * Holds whichever ApiModule Builder.build settled on: the caller's module or, when none was
   * given, a default new ApiModule(). Only the TasksApi chain of get helpers reads this field. The
   * pulse API factories in initialize receive builder.apiModule directly, which is the same
   * object, so both network paths go through one module instance.
   */
  private ApiModule apiModule;

  /**
   * Wrapped in DoubleCheck, so the module's download callable is created on the first get() and
   * returned from then on. Its two readers, MainActivity and PostLoadingService, therefore hold
   * the same DownloadMessagesCallable for as long as this component lives. A second component gets
   * its own callable.
   */
  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  /**
   * Unscoped factory over the activity context. It is only passed as an input to
   * wristbandRegistrationManagerProvider, so each registration manager that factory builds asks
   * this factory for its own prefs manager.
   */
  private WristbandPrefsManager_Factory wristbandPrefsManagerProvider;

  /**
   * Unscoped factory over ActivityModule's context method, so every get() calls the module again.
   * It is an input to the pulse OkHttp client factory, the wristband prefs manager and the
   * domain-setting default provider, so it has to be assigned in initialize before any of those
   * three are created.
   */
  private ActivityModule_ContextFactory contextProvider;

  /**
   * DoubleCheck-cached, so every adapter built below with activityProvider.get() is constructed
   * around the same Activity: the one the module returned on the first request. Components built
   * for different activities each cache their own.
   */
  private Provider<Activity> activityProvider;

  /**
   * Unscoped factory over the context. Its only use is as the second argument to
   * RegistrationViewModel_Factory.create.
   */
  private WristbandDomainSettingDefaultProvider_Factory
      wristbandDomainSettingDefaultProvider;

  /**
   * Unscoped: each get() asks all four of its inputs again, the pulse Retrofit factory provider,
   * the prefs manager factory, and the SalesForce and analytics adapters over the app component.
   * Nothing here keeps the result, so each RegistrationViewModel that is built gets its own
   * registration manager.
   */
  private WristbandRegistrationManager_Factory wristbandRegistrationManagerProvider;

  /**
   * Unscoped HomeViewModel factory whose only input is the SalesForce manager adapter. It is never
   * called directly. getAEGViewModelFactoryOfHomeViewModel wraps it in DoubleCheck.lazy, so each
   * view-model factory builds at most one HomeViewModel, and only when it is first requested.
   */
  private HomeViewModel_Factory homeViewModelProvider;

  /**
   * Interceptor factory used only by the pulse API client factory. The TasksApi path in
   * getNamedOkHttpClient calls the module's interceptor method through the static proxy instead,
   * so changing this field does not affect that path.
   */
  private ApiModule_ProvideHttpLoggingInterceptorFactory provideHttpLoggingInterceptorProvider;

  /**
   * Turns the app component's getAnalyticsManager() into a Provider so that the registration
   * manager factory can take it as an input. Every get() goes back to the app component and
   * null-checks the result.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager
      getAnalyticsManagerProvider;

  /**
   * Provider adapter over getSalesForceManager(). Three factories hold it: the home view model,
   * the message inbox view model and the wristband registration manager. That is why initialize
   * assigns it before creating any of them.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager
      getSalesForceManagerProvider;

  /**
   * Unscoped client factory for the pulse API, built from the module, the context provider and the
   * interceptor provider. It is unrelated to getNamedOkHttpClient, which builds the TasksApi
   * client without a context argument, so the two paths can be configured differently by the
   * module.
   */
  private ApiModule_OkHttpClientPulseApiFactory okHttpClientPulseApiProvider;

  /**
   * Wraps the pulse client factory. Each get() asks okHttpClientPulseApiProvider for a client
   * before calling the module, so every Retrofit factory on this path is built from a client that
   * was requested again.
   */
  private ApiModule_ProvidePulseApiRetrofitFactoryFactory providePulseApiRetrofitFactoryProvider;

  /**
   * This is passed on as-is to targets that take a provider for image loading: LoadingActivity,
   * HeaderFactory and FriendMarkers.
   *
   * Passed on as a provider rather than resolved, so AdapterFormatter, SponsorService and
   * MainActivity look up the image loader only when they ask for it.
   *
   * Handed to targets as a provider, not as a resolved loader, so the loader is fetched when the
   * target asks for it rather than at injection time.
   *
   * Held as a provider and handed over as-is, never resolved with get() here, so each receiving
   * class decides when and how often to ask for an image loader.
   *
   * This one provider object is handed to fragments, adapters and the postcard manager, rather
   * than an image loader resolved here.
   *
   * Handed to fragments as a provider rather than resolved here, so each fragment fetches the
   * image loader only when it calls the provider.
   *
   * Handed on as a provider, not as a loader instance, so each consumer decides when to call
   * get().
   *
   * This is passed on as a Provider rather than an ImageLoader, so receivers resolve the loader
   * only when they call get(). Each get() asks aEGAppComponent again.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  /**
   * Unscoped factory for the inbox view model. It is reached only through DoubleCheck.lazy in
   * getAEGViewModelFactoryOfMessageInboxViewModel.
   */
  private MessageInboxViewModel_Factory messageInboxViewModelProvider;

  /**
   * Unscoped factory for the wristband RegistrationViewModel. Because it is reached only through a
   * lazy wrapper, the whole manager, Retrofit factory and OkHttp chain behind it is built only
   * when a fragment first asks its view-model factory for the model.
   */
  private RegistrationViewModel_Factory registrationViewModelProvider;

  /**
   * Per-component BaseActivityHelper. Every activity helper that writes a helper field receives
   * this same object, whether it goes through AMPActivity, AMPListActivity,
   * AMPExpandableListActivity, AmpFragmentActivity, MainActivity or NotificationLandingActivity.
   * The module creates it; the shown code never passes it through injectBaseActivityHelper.
   */
  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  /**
   * Cached per component and read only by injectChallengesDirectionToolbarPlugin, so every
   * challenges toolbar plugin injected here shares one directions plugin.
   */
  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  /**
   * Cached per component. MainActivity and every fragment-activity helper write this same
   * CheckRevisionTask. injectCheckRevisionTask runs only when something calls
   * inject(CheckRevisionTask) explicitly.
   */
  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  /**
   * Cached per component. Every DirectionToolbarPlugin injected here receives the same
   * DirectionsPlugin.
   */
  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  /**
   * Cached per component. mapController() and injectBaseActivityHelper both return or write this
   * one controller.
   */
  private Provider<MapController> provideMapControllerProvider;

  /**
   * Cached per component and read only when a GoogleMapFragment is injected, so all map fragments
   * filled by this component share one lifecycle helper. The module builds that helper; the long
   * plugin setup in injectMapLifecycleHelper runs only if inject(MapLifecycleHelper) is called on
   * it.
   */
  private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

  /**
   * Cached per component; its only reader is injectMapLifecycleHelper, so every lifecycle helper
   * injected here gets the same map settings.
   */
  private Provider<MapSettings> provideMapSettingsProvider;

  /**
   * Cached per component and read only by injectMapLifecycleHelper. The delegate the module
   * returns gets its location manager and debug plugin only if inject(MapStateDelegate) is called
   * on it.
   */
  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  /**
   * Cached per component. MainActivity, every fragment-activity helper and ARActivity receive this
   * same PostLaunchTask.
   */
  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  /**
   * Cached per component, so every DailyTabsFragment injected here shares one schedule adapter.
   * The AbstractScheduleFragment family and ARFragment work differently: each of those injections
   * gets a new ScheduleAdapter from getScheduleAdapter.
   */
  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  /**
   * The Provider itself is held, so each injection site calls get() at the moment it injects
   * rather than sharing a value fixed at build time.
   *
   * Unlike the image loader provider, this one is resolved with get() at injection time, so
   * SubscribeFragment receives the service itself rather than a provider.
   */
  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * Private, so a component can only be created by Builder.build after its checks pass. All field
   * setup happens in initialize, which must finish before any inject or getter runs.
   */
  private DaggerAEGActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way for callers to start a component. The returned Builder is empty: activityModule
   * and aEGAppComponent must be set before build(), and apiModule is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LoadingService and fills it at once. Each LoadingActivity, HomeActivity-level
   * target and CheckRevisionTask injection therefore gets its own service object, although all of
   * them carry the one SyncCallableService cached in this component.
   */
  private LoadingService getLoadingService() {
    return injectLoadingService(LoadingService_Factory.newLoadingService());
  }

  /**
   * Builds the TasksApi HTTP client. It asks the module for a logging interceptor and passes it to
   * the module's client method; the local copy of apiModule just makes both proxy calls use one
   * reference. Nothing is cached, so every getTasksApi call repeats this step.
   */
  private OkHttpClient getNamedOkHttpClient() {
    ApiModule apiModule = this.apiModule;
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule,
        ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  /**
   * Second step of the TasksApi chain: asks the module to wrap a client from getNamedOkHttpClient
   * in its default RetrofitFactory.
   */
  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(apiModule, getNamedOkHttpClient());
  }

  /**
   * Third step: the module turns that factory into a Retrofit instance.
   */
  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Last step. The full chain of interceptor, client, RetrofitFactory, Retrofit and TasksApi runs
   * once per call. Only injectLoadingActivity calls this, so each LoadingActivity injection goes
   * through all five module calls.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  /**
   * Returns a new TokenHelper over the module's context on each call. A PushManager built by
   * getPushManager receives two of them, one through its constructor and another written to its
   * field by injectPushManager. Each PushListenerService injection gets one more.
   */
  private TokenHelper getTokenHelper() {
    return new TokenHelper(ActivityModule_ContextFactory.proxyContext(activityModule));
  }

  /**
   * Constructs a PushManager from the context and a TokenHelper, then runs injectPushManager on
   * it, which writes a host provider, a second new TokenHelper and the SalesForce manager. Only
   * injectLoadingActivity uses it.
   */
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(ActivityModule_ContextFactory.proxyContext(activityModule), getTokenHelper()));
  }

  /**
   * Constructed straight from the app component's settings repository, with no members injection.
   * If the repository is null, NullPointerException is thrown before the constructor runs.
   * LoadingActivity and AxsActivity each get a new manager.
   */
  private AxsManager getAxsManager() {
    return new AxsManager(Preconditions.checkNotNull(aEGAppComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new MessageManager with only its navigation manager written. Notification screens,
   * the push listener, the message receiver, the inbox fragment, BaseActivityHelper, the download
   * callable and PostLoadingService each call this, so each of them holds a different
   * MessageManager object.
   */
  private MessageManager getMessageManager() {
    return injectMessageManager(MessageManager_Factory.newMessageManager());
  }

  /**
   * Only injectEventManager uses this. It builds a new ContentSyncer and fills it; this is a
   * separate object from the AbstractContentSyncer that contentSyncer() takes from the app
   * component.
   */
  private ContentSyncer getContentSyncer() {
    return injectContentSyncer(ContentSyncer_Factory.newContentSyncer());
  }

  /**
   * Returns a new view-model factory on each call, each with its own lazy wrapper around the
   * unscoped HomeViewModel factory. Inside one injected activity the HomeViewModel is built at
   * most once, on first use; activities injected separately each hold their own lazy and their own
   * model.
   */
  private AEGViewModelFactory<HomeViewModel> getAEGViewModelFactoryOfHomeViewModel() {
    return new AEGViewModelFactory<HomeViewModel>(DoubleCheck.lazy(homeViewModelProvider));
  }

  /**
   * Every target that asks for a sponsor service gets a newly built and injected one, and nothing
   * in this component keeps it. Most fragment helpers call this once. ToggleMenuFragment calls it
   * twice and ends up with two different objects. PostLaunchTask injection creates two as well,
   * its own and one inside SponsorLoadingService.
   */
  private SponsorService getSponsorService() {
    return injectSponsorService(SponsorService_Factory.newSponsorService());
  }

  /**
   * Returns a new manager with only a host provider written. Map activities, FriendFinderFragment,
   * FriendFinderPlugin, the toolbar plugins and PostLaunchTask each receive their own.
   */
  private FriendFinderManager getFriendFinderManager() {
    return injectFriendFinderManager(FriendFinderManager_Factory.newFriendFinderManager());
  }

  /**
   * Returns a new ParkingService with its host provider and navigation manager written. Parking
   * map activities and AdvancedParkingMapPlugin each receive their own.
   */
  private ParkingService getParkingService() {
    return injectParkingService(ParkingService_Factory.newParkingService());
  }

  /**
   * Only ScorecardFragment uses this; each injection gets a new RegisterUser with only a host
   * provider written.
   */
  private RegisterUser getRegisterUser() {
    return injectRegisterUser(RegisterUser_Factory.newRegisterUser());
  }

  /**
   * Returns a new AdapterFormatter that holds the image loader provider. Every AmpAdapter-based
   * helper calls this, and so do AccordionMenuFragment and MessageInboxFragment, so no two
   * adapters share a formatter.
   */
  private AdapterFormatter getAdapterFormatter() {
    return injectAdapterFormatter(AdapterFormatter_Factory.newAdapterFormatter());
  }

  /**
   * Builds the adapter around the component's cached Activity and fills it straight away. The
   * other adapter get helpers follow the same construct-then-inject pattern.
   */
  private GalleryAdapter getGalleryAdapter() {
    return injectGalleryAdapter(GalleryAdapter_Factory.newGalleryAdapter(activityProvider.get()));
  }

  /**
   * Same pattern; the staggered tile adapter receives only the AmpAdapter-level fields.
   */
  private StaggeredTileAdapter getStaggeredTileAdapter() {
    return injectStaggeredTileAdapter(StaggeredTileAdapter_Factory.newStaggeredTileAdapter(activityProvider.get()));
  }

  /**
   * Used by TourFragment, CustomTourFragment and SocialTourMenuFragment, each of which gets its
   * own TourAdapter.
   */
  private TourFragment.TourAdapter getTourAdapter() {
    return injectTourAdapter(TourFragment_TourAdapter_Factory.newTourAdapter(activityProvider.get()));
  }

  /**
   * Used only by injectFavoritableMenuFragment.
   */
  private FavoritableMenuFragment.FavoritableMenuAdapter getFavoritableMenuAdapter() {
    return injectFavoritableMenuAdapter(FavoritableMenuFragment_FavoritableMenuAdapter_Factory.newFavoritableMenuAdapter(activityProvider.get()));
  }

  /**
   * Used only by injectChallengeObjectiveDetailFragment.
   */
  private ChallengeDetailMenuAdapter getChallengeDetailMenuAdapter() {
    return injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter_Factory.newChallengeDetailMenuAdapter(activityProvider.get()));
  }

  /**
   * Used only by injectNearestLocationFragment.
   */
  private NearestLocationFragment.NearestLocationAdapter getNearestLocationAdapter() {
    return injectNearestLocationAdapter(NearestLocationFragment_NearestLocationAdapter_Factory.newNearestLocationAdapter(activityProvider.get()));
  }

  /**
   * Used only by injectNearestLocationMenuFragment.
   */
  private NearestLocationMenuFragment.NearestLocationMenuAdapter getNearestLocationMenuAdapter() {
    return injectNearestLocationMenuAdapter(NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory.newNearestLocationMenuAdapter(activityProvider.get()));
  }

  /**
   * Used only by injectMessageInboxFragment; the adapter gets its own AdapterFormatter.
   */
  private MessageInboxFragment.MessageAdapter getMessageAdapter() {
    return injectMessageAdapter(MessageInboxFragment_MessageAdapter_Factory.newMessageAdapter(activityProvider.get()));
  }

  /**
   * Same shape as the HomeViewModel factory helper: a new factory per call, each with its own lazy
   * wrapper, so the inbox view model is built once per injected fragment and only when first
   * requested.
   */
  private AEGViewModelFactory<MessageInboxViewModel> getAEGViewModelFactoryOfMessageInboxViewModel(
      ) {
    return new AEGViewModelFactory<MessageInboxViewModel>(DoubleCheck.lazy(messageInboxViewModelProvider));
  }

  /**
   * Used only by injectPostcardFragment; the manager carries only the image loader provider.
   */
  private PostcardManager getPostcardManager() {
    return injectPostcardManager(PostcardManager_Factory.newPostcardManager());
  }

  /**
   * Used only by injectMultipleDaysFragment.
   */
  private MultipleDaysFragment.MultipleDaysAdapter getMultipleDaysAdapter() {
    return injectMultipleDaysAdapter(MultipleDaysFragment_MultipleDaysAdapter_Factory.newMultipleDaysAdapter(activityProvider.get()));
  }

  /**
   * Returns a new ScheduleAdapter on each call. Every AbstractScheduleFragment-based helper and
   * ARFragment take one, unlike DailyTabsFragment, which gets the cached module adapter.
   */
  private ScheduleAdapter getScheduleAdapter() {
    return injectScheduleAdapter(ScheduleAdapter_Factory.newScheduleAdapter(activityProvider.get()));
  }

  /**
   * Declared as Object. The factory builds the adapter around the cached Activity, and
   * injectTopicArrayAdapter fills it through a cast to AmpAdapter.
   */
  private Object getTopicArrayAdapter() {
    return injectTopicArrayAdapter(FilterRSSFragment_TopicArrayAdapter_Factory.newTopicArrayAdapter(activityProvider.get()));
  }

  /**
   * Used only by injectAMPBadgesFragment.
   */
  private BadgesAdapter getBadgesAdapter() {
    return injectBadgesAdapter(BadgesAdapter_Factory.newBadgesAdapter(activityProvider.get()));
  }

  /**
   * Used only by injectFriendFinderPlugin, so each plugin gets its own markers object.
   */
  private FriendMarkers getFriendMarkers() {
    return injectFriendMarkers(FriendMarkers_Factory.newFriendMarkers());
  }

  /**
   * Used only by injectPostLaunchTask. Building it calls getSponsorService, adding one more
   * SponsorService to that injection.
   */
  private SponsorLoadingService getSponsorLoadingService() {
    return injectSponsorLoadingService(SponsorLoadingService_Factory.newSponsorLoadingService());
  }

  /**
   * Used only by injectPostLaunchTask. The service receives the per-component download callable
   * together with a new MessageManager.
   */
  private PostLoadingService getPostLoadingService() {
    return injectPostLoadingService(PostLoadingService_Factory.newPostLoadingService());
  }

  /**
   * This and the plugin helpers that follow are used only by injectMapLifecycleHelper, which
   * builds a complete new set of plugins for each helper it fills.
   */
  private TourPlugin getTourPlugin() {
    return injectTourPlugin(TourPlugin_Factory.newTourPlugin());
  }

  /**
   * Builds a ToolbarPlugin with location manager, a new friend finder manager and navigation
   * manager.
   */
  private ToolbarPlugin getToolbarPlugin() {
    return injectToolbarPlugin(ToolbarPlugin_Factory.newToolbarPlugin());
  }

  /**
   * Each parking plugin gets a new ParkingService from getParkingService.
   */
  private AdvancedParkingMapPlugin getAdvancedParkingMapPlugin() {
    return injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin_Factory.newAdvancedParkingMapPlugin());
  }

  /**
   * The delegate receives only the app component's location manager.
   */
  private LocationDelegate getLocationDelegate() {
    return injectLocationDelegate(LocationDelegate_Factory.newLocationDelegate());
  }

  /**
   * Builds the plugin together with a new friend finder manager and new friend markers.
   */
  private FriendFinderPlugin getFriendFinderPlugin() {
    return injectFriendFinderPlugin(FriendFinderPlugin_Factory.newFriendFinderPlugin());
  }

  /**
   * Reached through getMyLocationDelegate; each delegate gets its own map source.
   */
  private CustomMapSource getCustomMapSource() {
    return injectCustomMapSource(CustomMapSource_Factory.newCustomMapSource());
  }

  /**
   * The delegate gets a new CustomMapSource and the image loader provider.
   */
  private MyLocationDelegate getMyLocationDelegate() {
    return injectMyLocationDelegate(MyLocationDelegate_Factory.newMyLocationDelegate());
  }

  /**
   * The plugin gets a new KmlUiManager and the navigation manager.
   */
  private KmlPlugin getKmlPlugin() {
    return injectKmlPlugin(KmlPlugin_Factory.newKmlPlugin());
  }

  /**
   * The plugin gets only the navigation manager.
   */
  private MarkerCardPlugin getMarkerCardPlugin() {
    return injectMarkerCardPlugin(MarkerCardPlugin_Factory.newMarkerCardPlugin());
  }

  /**
   * Same shape as the other view-model factory helpers. The lazy wrapper delays the whole
   * wristband registration chain until the fragment first asks for the model.
   */
  private AEGViewModelFactory<RegistrationViewModel>
      getAEGViewModelFactoryOfRegistrationViewModel() {
    return new AEGViewModelFactory<RegistrationViewModel>(DoubleCheck.lazy(registrationViewModelProvider));
  }

    /**
     * Copies the builder's values into fields and creates every provider field. Order matters
     * wherever one provider is an input to another, because create stores whatever the field holds
     * at that moment. getSalesForceManagerProvider must come before both view-model factories;
     * contextProvider before the pulse client and the two wristband helpers; the pulse Retrofit
     * factory, prefs manager and analytics adapter before the registration manager; and the
     * registration manager before the registration view model. Moving a line above its inputs
     * would pass null into that factory.
     */
    private void initialize(final Builder builder) {
        // Assigned first because provideSyncCallableSvcProvider and later reads depend on the app
        // component. The provider adapters below take builder.aEGAppComponent directly, which is
        // the same reference.
        this.aEGAppComponent = builder.aEGAppComponent;
        // DoubleCheck makes the module's sync service a per-component singleton. Loading services,
        // fragment activities, MainActivity, SubscribeFragment and the sponsor and post loading
        // services all read this one object.
        this.provideSyncCallableSvcProvider = DoubleCheck.provider(ActivityModule_ProvideSyncCallableSvcFactory.create(builder.activityModule));
        this.imageLoaderProvider = new com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader(builder.aEGAppComponent);
        // Never null here, because build() substitutes a default ApiModule before the constructor
        // runs.
        this.apiModule = builder.apiModule;
        this.activityModule = builder.activityModule;
        this.provideMapControllerProvider = DoubleCheck.provider(ActivityModule_ProvideMapControllerFactory.create(builder.activityModule));
        this.getSalesForceManagerProvider = new com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager(builder.aEGAppComponent);
        // Needs getSalesForceManagerProvider, which is assigned on the previous line; the factory
        // keeps that provider reference.
        this.homeViewModelProvider = HomeViewModel_Factory.create(getSalesForceManagerProvider);
        this.provideActivityHelperProvider = DoubleCheck.provider(ActivityModule_ProvideActivityHelperFactory.create(builder.activityModule));
        this.provideCheckRevisionTaskProvider = DoubleCheck.provider(ActivityModule_ProvideCheckRevisionTaskFactory.create(builder.activityModule));
        this.providePostLaunchTaskProvider = DoubleCheck.provider(ActivityModule_ProvidePostLaunchTaskFactory.create(builder.activityModule));
        this.provideDownloadMessageCallableProvider = DoubleCheck.provider(ActivityModule_ProvideDownloadMessageCallableFactory.create(builder.activityModule));
        // From this point on, every adapter built with activityProvider.get() shares the Activity
        // that the module returns on its first call.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        this.provideMapLifecycleHelperProvider = DoubleCheck.provider(ActivityModule_ProvideMapLifecycleHelperFactory.create(builder.activityModule));
        // Also reads getSalesForceManagerProvider, which must already be assigned earlier in this
        // method.
        this.messageInboxViewModelProvider = MessageInboxViewModel_Factory.create(getSalesForceManagerProvider);
        this.provideScheduleAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideScheduleAdapterFactory.create(builder.activityModule));
        this.provideDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideDirectionsPluginFactory.create(builder.activityModule));
        this.provideMapSettingsProvider = DoubleCheck.provider(ActivityModule_ProvideMapSettingsFactory.create(builder.activityModule));
        this.provideMapStateDelegateProvider = DoubleCheck.provider(ActivityModule_ProvideMapStateDelegateFactory.create(builder.activityModule));
        this.provideChallengesDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideChallengesDirectionsPluginFactory.create(builder.activityModule));
        // Must precede the three statements that take contextProvider, the pulse client factory
        // and both wristband helpers.
        this.contextProvider = ActivityModule_ContextFactory.create(builder.activityModule);
        this.provideHttpLoggingInterceptorProvider = ApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.apiModule);
        // Takes both contextProvider and provideHttpLoggingInterceptorProvider, which are set on
        // the two preceding lines.
        this.okHttpClientPulseApiProvider = ApiModule_OkHttpClientPulseApiFactory.create(builder.apiModule, contextProvider, provideHttpLoggingInterceptorProvider);
        this.providePulseApiRetrofitFactoryProvider = ApiModule_ProvidePulseApiRetrofitFactoryFactory.create(builder.apiModule, okHttpClientPulseApiProvider);
        this.wristbandPrefsManagerProvider = WristbandPrefsManager_Factory.create(contextProvider);
        this.getAnalyticsManagerProvider = new com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager(builder.aEGAppComponent);
        // All four inputs are assigned above this line. Moving it higher would give the factory a
        // null provider, and the failure would only show when a registration view model is first
        // built.
        this.wristbandRegistrationManagerProvider = WristbandRegistrationManager_Factory.create(providePulseApiRetrofitFactoryProvider, wristbandPrefsManagerProvider, getSalesForceManagerProvider, getAnalyticsManagerProvider);
        this.wristbandDomainSettingDefaultProvider = WristbandDomainSettingDefaultProvider_Factory.create(contextProvider);
        // Last because it depends on the registration manager and domain-setting factories set
        // just above.
        this.registrationViewModelProvider = RegistrationViewModel_Factory.create(wristbandRegistrationManagerProvider, wristbandDomainSettingDefaultProvider);
    }

    /**
     * Component getters like this one pass through to the app component on every call and keep
     * nothing. A null from the app component becomes a NullPointerException carrying the fixed
     * message instead of a null return.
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

    /**
     * Same pass-through; this EventService is the one written to every schedule fragment and
     * adapter by the helpers below.
     */
    @Override
    public EventService eventService() {
        return Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the app component's HeaderFactory unchanged; the HeaderFactory injection helper is
     * not applied to it here.
     */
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
     * Public overloads like this only forward to a private helper. Java chooses the overload by
     * the argument's static type, so a subclass passed as its base type gets only the base type's
     * fields.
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
     * Chosen when the argument's static type is AbstractLoadingService: only the base fields are
     * written, even if the object is a LoadingService.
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
     * Asks the module on every call; unlike mapController(), nothing is cached.
     */
    @Override
    public Context context() {
        return ActivityModule_ContextFactory.proxyContext(activityModule);
    }

    /**
     * Returns the per-component cached controller, so repeated calls return the same object.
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
     * Takes the home-package HomeActivity. The fully qualified parameter type keeps this overload
     * separate from the imported com.zenvevia.amp.lib.HomeActivity one.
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

  @Override
  public void inject(ImageMenuAdapter imageMenuAdapter) {
    injectImageMenuAdapter(imageMenuAdapter);
  }

  /**
   * Goes to the same helper that getTourAdapter uses, so an adapter injected here gets the same
   * fields as one built by this component.
   */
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

  /**
   * For DailyTabsFragment's nested ScheduleAdapter. The helper injectScheduleAdapter2 is separate
   * from injectScheduleAdapter, which handles the imported top-level ScheduleAdapter.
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

  @Override
  public void inject(WristbandRegistrationFragment wristbandRegistrationFragment) {
    injectWristbandRegistrationFragment(wristbandRegistrationFragment);
  }

  /**
   * Writes the AbstractLoadingService fields first (table map, host provider, shared sync
   * service), then LoadingService's own event service and host provider. The two host-provider
   * writes use two separate HostProvider objects, one per field level. A null event service throws
   * before the second host provider is written.
   */
  private LoadingService injectLoadingService(LoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    LoadingService_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    LoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Writes fields only. For a manager built by getPushManager, the TokenHelper written here is a
   * different object from the one given to its constructor.
   */
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The loading screen receives the most fields of any target: a new ServiceManager, location and
   * navigation managers, its own LoadingService, a host provider, the shared sync service, both a
   * lazy image loader provider and a loader resolved now, a TasksApi from the full network chain,
   * a PushManager, an AxsManager and a new SubmitStartupValues. Writes run in order, so a null
   * location manager stops injection before any later field is set.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    LoadingActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    LoadingActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    LoadingActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    // Resolved immediately, unlike the provider written on the line before. A missing loader
    // therefore fails at injection time, before the activity first uses the loader.
    LoadingActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(aEGAppComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectTasksApi(instance, getTasksApi());
    LoadingActivity_MembersInjector.injectPushManager(instance, getPushManager());
    LoadingActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    LoadingActivity_MembersInjector.injectSubmitValues(instance, new SubmitStartupValues());
    return instance;
  }

  /**
   * Only the navigation manager is written; every getMessageManager caller receives a manager
   * filled this way.
   */
  private MessageManager injectMessageManager(MessageManager instance) {
    MessageManager_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each notification screen gets its own MessageManager.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * Fills a HeaderFactory passed to inject(HeaderFactory): a web view client from the module, the
   * image loader provider and the navigation manager. The HeaderFactory written into fragments and
   * adapters comes from the app component and does not pass through this helper.
   */
  private HeaderFactory injectHeaderFactory(HeaderFactory instance) {
    HeaderFactory_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    HeaderFactory_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    HeaderFactory_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only a host provider is written, so getRegisterUser returns a user with no other injected
   * state.
   */
  private RegisterUser injectRegisterUser(RegisterUser instance) {
    RegisterUser_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Same two writes as injectAbstractContentSyncer, each with its own new ServiceToTableMap and
   * HttpAmpService.
   */
  private ContentSyncer injectContentSyncer(ContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * The syncer written here is a new ContentSyncer built by getContentSyncer, not the app
   * component's contentSyncer().
   */
  private EventManager injectEventManager(EventManager instance) {
    EventManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    EventManager_MembersInjector.injectSyncer(instance, getContentSyncer());
    return instance;
  }

  /**
   * Writes a host provider and a new MessageManager. The callable cached in
   * provideDownloadMessageCallableProvider goes through this helper only if
   * inject(DownloadMessagesCallable) is called on it.
   */
  private DownloadMessagesCallable injectDownloadMessagesCallable(DownloadMessagesCallable instance) {
    DownloadMessagesCallable_MembersInjector.injectHostProvider(instance, new HostProvider());
    DownloadMessagesCallable_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * The only field is the image loader provider, handed over without resolving.
   */
  private FriendMarkers injectFriendMarkers(FriendMarkers instance) {
    FriendMarkers_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Same three base-level writes that start injectLoadingService. A LoadingService passed as
   * AbstractLoadingService is left without its event service and its second host provider.
   */
  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  /**
   * Takes the app component's content syncer, not the ContentSyncer built by getContentSyncer.
   */
  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    SyncCallableService_MembersInjector.injectContentSyncer(instance, Preconditions.checkNotNull(aEGAppComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SendLocationService injectSendLocationService(SendLocationService instance) {
    SendLocationService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AmpImageDownloader injectAmpImageDownloader(AmpImageDownloader instance) {
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * The member injector names this method injectHost; it still receives a new HostProvider like
   * the other host fields.
   */
  private SubmitFormTask injectSubmitFormTask(SubmitFormTask instance) {
    SubmitFormTask_MembersInjector.injectHost(instance, new HostProvider());
    return instance;
  }

  private LibraryApplication injectLibraryApplication(LibraryApplication instance) {
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageReceiver injectMessageReceiver(MessageReceiver instance) {
    MessageReceiver_MembersInjector.injectHostProvider(instance, new HostProvider());
    MessageReceiver_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * The location manager is checked for null before the host provider is written, so a null from
   * the app component leaves both fields unset.
   */
  private FriendFinderService injectFriendFinderService(FriendFinderService instance) {
    FriendFinderService_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    FriendFinderService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private AmpLocationManager injectAmpLocationManager(AmpLocationManager instance) {
    AmpLocationManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Builds a fresh LoadingService for the task. The CheckRevisionTask cached by
   * provideCheckRevisionTaskProvider goes through here only if inject(CheckRevisionTask) is called
   * on it.
   */
  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, getLoadingService());
    return instance;
  }

  private ParkingService injectParkingService(ParkingService instance) {
    ParkingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    ParkingService_MembersInjector.injectInjectedNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CustomMapSource injectCustomMapSource(CustomMapSource instance) {
    CustomMapSource_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdapterFormatter injectAdapterFormatter(AdapterFormatter instance) {
    AdapterFormatter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * The AbstractContentSyncer overload; it writes the same two fields as injectContentSyncer.
   */
  private AbstractContentSyncer injectAbstractContentSyncer(AbstractContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * Event service and host provider only.
   */
  private NavigationManagerImpl injectNavigationManagerImpl(NavigationManagerImpl instance) {
    NavigationManagerImpl_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Writes all three sponsor fields, a new host provider, the navigation manager and the image
   * loader provider. Every getSponsorService caller goes through here.
   */
  private SponsorService injectSponsorService(SponsorService instance) {
    SponsorService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorService_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private InitializeBeacons injectInitializeBeacons(InitializeBeacons instance) {
    InitializeBeacons_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Message manager and token helper are new for each injection; navigation and SalesForce
   * managers come from the app component. Reads run in that order, so a null navigation manager
   * leaves the SalesForce manager and token helper unset.
   */
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PushListenerService_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    return instance;
  }

  /**
   * Each finder gets its own HttpAmpService. inject(HttpAmpService) does nothing, so that service
   * has no injected fields.
   */
  private ImageFinder injectImageFinder(ImageFinder instance) {
    ImageFinder_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * Same as ImageFinder: a new HttpAmpService per manager.
   */
  private ImageManager injectImageManager(ImageManager instance) {
    ImageManager_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  private SendDeviceIdTask injectSendDeviceIdTask(SendDeviceIdTask instance) {
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Writes the HomeActivity-level members first (view model factory, service manager, loading
   * service, navigation manager), then AmpFragmentActivity's own. The activity ends up with two
   * ServiceManager objects, one per level. Its loading service, sponsor service and view-model
   * factory are built just for it, while the helper, revision task, post-launch task and sync
   * service are the ones shared across this component.
   */
  private AmpFragmentActivity injectAmpFragmentActivity(AmpFragmentActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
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
                aEGAppComponent.itemRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.settingsRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes a new ServiceManager and the shared helper.
   */
  private AMPListActivity injectAMPListActivity(AMPListActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Writes the shared helper only.
   */
  private AMPActivity injectAMPActivity(AMPActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Writes a host provider only; getFriendFinderManager returns managers filled this way.
   */
  private FriendFinderManager injectFriendFinderManager(FriendFinderManager instance) {
    FriendFinderManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The AMPActivity helper comes first, then the map activity's location manager, a new friend
   * finder manager and a host provider.
   */
  private AmpMapActivity injectAmpMapActivity(AmpMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * List-activity base fields come first, then a menu adapter straight from the module and the
   * navigation manager.
   */
  private LocationsActivity injectLocationsActivity(LocationsActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    LocationsActivity_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    LocationsActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Starts with the same four HomeActivity-level writes, then MainActivity's own fields, so the
   * navigation manager is read twice, once for each level. The download callable is the
   * per-component one, shared with any PostLoadingService this component builds.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    MainActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    MainActivity_MembersInjector.injectPostLaunchTask(instance, providePostLaunchTaskProvider.get());
    MainActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    MainActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    MainActivity_MembersInjector.injectDownloadMessageCallable(instance, provideDownloadMessageCallableProvider.get());
    MainActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    MainActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    MainActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes only the four HomeActivity-level fields. A subclass passed as HomeActivity gets nothing
   * beyond them.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the HomeActivity from the home package, a different type from
   * com.zenvevia.amp.lib.HomeActivity above. It only receives the AMPActivity helper and its own
   * navigation manager.
   */
  private com.zenvevia.amp.lib.home.HomeActivity injectHomeActivity2(com.zenvevia.amp.lib.home.HomeActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    com.zenvevia.amp.lib.home.HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the AmpMapActivity writes, each map activity getting its own friend finder manager and
   * host provider, and then adds a new ParkingService.
   */
  private AbstractParkingMapActivity injectAbstractParkingMapActivity(
      AbstractParkingMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractParkingMapActivity_MembersInjector.injectParkingService(instance, getParkingService());
    return instance;
  }

  /**
   * The shared helper plus a new SponsorService.
   */
  private TileMapActivity injectTileMapActivity(TileMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    TileMapActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * Writes the shared helper only.
   */
  private AMPExpandableListActivity injectAMPExpandableListActivity(
      AMPExpandableListActivity instance) {
    AMPExpandableListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Navigation manager only; unlike NotificationActivity, no message manager is written.
   */
  private NotificationActivity2 injectNotificationActivity2(NotificationActivity2 instance) {
    NotificationActivity2_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The shared helper and the navigation manager.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    TutorialActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the same writes as injectAmpFragmentActivity. Each helper lists the base-class fields
   * itself, so a field added to HomeActivity or AmpFragmentActivity has to appear in every helper
   * that repeats this block.
   */
  private ToggleMenuActivity injectToggleMenuActivity(ToggleMenuActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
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
                aEGAppComponent.itemRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.settingsRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The navigation manager is written before the sponsor service, so a null navigation manager
   * leaves the sponsor service unset.
   */
  private FullScreenSponsorActivity injectFullScreenSponsorActivity(
      FullScreenSponsorActivity instance) {
    FullScreenSponsorActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
    FullScreenSponsorActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * Makes the fragment-activity writes and adds the event manager field, which receives the app
   * component's EventService.
   */
  private AppDomainAccessManagementActivity injectAppDomainAccessManagementActivity(
      AppDomainAccessManagementActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.navigationManager(),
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
                aEGAppComponent.itemRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.settingsRepository(),
                "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
    AppDomainAccessManagementActivity_MembersInjector.injectEventManager(
        instance,
        Preconditions.checkNotNull(
                aEGAppComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Navigation manager only.
   */
  private BarcodeCaptureActivity injectBarcodeCaptureActivity(
      BarcodeCaptureActivity instance) {
    BarcodeCaptureActivity_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the fragment-activity writes, then writes its own helper field. That field receives the
   * same shared BaseActivityHelper already written at the AmpFragmentActivity level.
   */
  private NotificationLandingActivity injectNotificationLandingActivity(
      NotificationLandingActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(aEGAppComponent.itemRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(aEGAppComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    NotificationLandingActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * AxsActivity gets only a new AxsManager.
   */
  private AxsActivity injectAxsActivity(AxsActivity instance) {
    AxsActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    return instance;
  }

  /**
   * These are the seven AmpFragment-level writes that every AmpFragment-based helper repeats: a
   * new sponsor service, the SalesForce manager, the image loader provider, the header factory,
   * the static header manager, a web view client from the module and the navigation manager. A
   * null from any app-component getter stops the sequence at that point and leaves the later
   * fields unset.
   */
  private DropinButtonFragment injectDropinButtonFragment(DropinButtonFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpFragment writes, then adds a host provider and a new RegisterUser.
   */
  private ScorecardFragment injectScorecardFragment(ScorecardFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ScorecardFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    ScorecardFragment_MembersInjector.injectRegisterUser(instance, getRegisterUser());
    return instance;
  }

  /**
   * Only the AmpFragment-level fields. A profile subclass passed with this static type gets no
   * fields of its own.
   */
  private AbstractProfileFragment injectAbstractProfileFragment(
      AbstractProfileFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpFragment writes plus the app component's event service.
   */
  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    CalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adds an image menu adapter straight from the module. That adapter does not go through
   * injectImageMenuAdapter here.
   */
  private GridMenuFragment injectGridMenuFragment(GridMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GridMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideImageMenuAdapterFactory.proxyProvideImageMenuAdapter(activityModule));
    return instance;
  }

  /**
   * Adds the location manager under the field name locMan.
   */
  private ArMapFragment injectArMapFragment(ArMapFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ArMapFragment_MembersInjector.injectLocMan(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The AmpAdapter base fields come first (header factory, a web client from the module, a new
   * AdapterFormatter), then the gallery's own image loader provider. The formatter holds that same
   * provider object, so the adapter can reach the loader through either.
   */
  private GalleryAdapter injectGalleryAdapter(GalleryAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    GalleryAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Adds a new GalleryAdapter built around the cached activity.
   */
  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GalleryFragment_MembersInjector.injectAdapter(instance, getGalleryAdapter());
    return instance;
  }

  /**
   * Adds a menu manager from the module at the PageFragment level.
   */
  private PageFragment injectPageFragment(PageFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * Makes the PageFragment-level writes, then LocalRssFragment's own image loader provider. The
   * fragment ends up with two fields pointing to the same provider object.
   */
  private LocalRssFragment injectLocalRssFragment(LocalRssFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    LocalRssFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Makes the PageFragment-level writes, then the event service.
   */
  private EventFragment injectEventFragment(EventFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    EventFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AmpAdapter-level fields only; unlike GalleryAdapter, no image loader provider of its own.
   */
  private StaggeredTileAdapter injectStaggeredTileAdapter(StaggeredTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * The menu manager goes through StaggeredTileFragment's own injector, not PageFragment's. The
   * fragment then gets a new staggered tile adapter.
   */
  private StaggeredTileFragment injectStaggeredTileFragment(StaggeredTileFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(
        activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    StaggeredTileFragment_MembersInjector.injectMenuManager(instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    StaggeredTileFragment_MembersInjector.injectAdapter(instance, getStaggeredTileAdapter());
    return instance;
  }

  /**
   * Writes the AmpListFragment base fields (sponsor service, static header manager, header
   * factory, navigation manager), then AbstractMenuFragment's adapter and menu manager from the
   * module and its own header factory and static header manager. Both levels read the same
   * app-component getters, so the fragment holds each of those objects twice when the app
   * component returns the same object each time.
   */
  private AbstractMenuFragment injectAbstractMenuFragment(AbstractMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The AmpAdapter fields come first, then TourAdapter's location and navigation managers.
   */
  private TourFragment.TourAdapter injectTourAdapter(TourFragment.TourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
    		instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.locationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the menu-fragment writes, then adds a new TourAdapter built around the cached activity.
   */
  private TourFragment injectTourFragment(TourFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance,
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    return instance;
  }

  /**
   * Makes the menu-fragment writes plus a host provider.
   */
  private LocalRssMenuFragment injectLocalRssMenuFragment(LocalRssMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    LocalRssMenuFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Makes the menu-fragment writes plus the image loader provider.
   */
  private RotatingImageMenuFragment injectRotatingImageMenuFragment(
      RotatingImageMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    RotatingImageMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Makes the menu-fragment writes, then its own host provider, event service and the shared sync
   * service.
   */
  private SubscribeFragment injectSubscribeFragment(SubscribeFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    SubscribeFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    SubscribeFragment_MembersInjector.injectEventSvc(
        instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.eventService(), 
            "Cannot return null from a non-@Nullable component method"));
    SubscribeFragment_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  /**
   * Calls the module's web view client method twice, once for the AmpFragment field and once for
   * UrlFragment's own. Whether the two fields hold the same object depends on what the module
   * returns.
   */
  private UrlFragment injectUrlFragment(UrlFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    UrlFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    return instance;
  }

  /**
   * Makes the menu-fragment writes, then reads the navigation manager a second time for
   * MenuFragment's own field.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance,
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MenuFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpAdapter writes plus this adapter's own image loader provider.
   */
  private FavoritableMenuFragment.FavoritableMenuAdapter injectFavoritableMenuAdapter(
      FavoritableMenuFragment.FavoritableMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
    		instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Reads the navigation manager three times, for the list, menu and favoritable levels. The
   * fragment also receives two adapters: the module's menu adapter at the menu level and a new
   * FavoritableMenuAdapter at its own level.
   */
  private FavoritableMenuFragment injectFavoritableMenuFragment(FavoritableMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MenuFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    FavoritableMenuFragment_MembersInjector.injectAdapter(instance, getFavoritableMenuAdapter());
    FavoritableMenuFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpFragment writes, then a second web client from the module and a second image
   * loader provider reference.
   */
  private ChallengeInstructionsFragment injectChallengeInstructionsFragment(
      ChallengeInstructionsFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    ChallengeInstructionsFragment_MembersInjector.injectWebClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    ChallengeInstructionsFragment_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    return instance;
  }

    /**
     * Adds a second web client from the module and a new ChallengeDetailMenuAdapter.
     */
    private ChallengeObjectiveDetailFragment injectChallengeObjectiveDetailFragment(ChallengeObjectiveDetailFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        ChallengeObjectiveDetailFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        ChallengeObjectiveDetailFragment_MembersInjector.injectAdapter(instance, getChallengeDetailMenuAdapter());
        return instance;
    }

    /**
     * Only the AmpFragment-level fields.
     */
    private ChallengeObjectiveTriviaListFragment injectChallengeObjectiveTriviaListFragment(ChallengeObjectiveTriviaListFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Makes the list-level writes, then the location manager, a new friend finder manager, a host
     * provider and a second navigation manager read.
     */
    private FriendFinderFragment injectFriendFinderFragment(FriendFinderFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        FriendFinderFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        FriendFinderFragment_MembersInjector.injectFfManager(instance, getFriendFinderManager());
        FriendFinderFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
        FriendFinderFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The expandable-list base writes only the static header manager and the navigation manager.
     * The accordion level adds a menu manager, the header factory, another static header manager
     * read, a new formatter and the image loader provider. No sponsor service is written on this
     * path.
     */
    private AccordionMenuFragment injectAccordionMenuFragment(AccordionMenuFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AccordionMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        AccordionMenuFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        return instance;
    }

    /**
     * AmpAdapter-level fields only.
     */
    private ChallengeDetailMenuAdapter injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    private NearestLocationFragment.NearestLocationAdapter injectNearestLocationAdapter(NearestLocationFragment.NearestLocationAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Makes the menu-fragment writes, then a new NearestLocationAdapter, the location manager and
     * a further navigation manager read.
     */
    private NearestLocationFragment injectNearestLocationFragment(NearestLocationFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationFragment_MembersInjector.injectAdapter(instance, getNearestLocationAdapter());
        NearestLocationFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private NearestLocationMenuFragment.NearestLocationMenuAdapter injectNearestLocationMenuAdapter(NearestLocationMenuFragment.NearestLocationMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Makes the menu-fragment writes, then a new NearestLocationMenuAdapter and another navigation
     * manager read.
     */
    private NearestLocationMenuFragment injectNearestLocationMenuFragment(NearestLocationMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationMenuFragment_MembersInjector.injectAdapter(instance, getNearestLocationMenuAdapter());
        NearestLocationMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Reads the navigation manager twice, into the list-level navManager field and
     * SlideMenuFragment's navigationManager field, and adds the image loader provider.
     */
    private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        SlideMenuFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        SlideMenuFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        return instance;
    }

    /**
     * Adds the per-component lifecycle helper, so two map fragments filled by this component share
     * one helper.
     */
    private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        GoogleMapFragment_MembersInjector.injectLifecycleHelper(instance, this.provideMapLifecycleHelperProvider.get());
        return instance;
    }

    /**
     * AmpAdapter-level fields only.
     */
    private MessageInboxFragment.MessageAdapter injectMessageAdapter(MessageInboxFragment.MessageAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Two AdapterFormatter objects reach this fragment, one inside the new MessageAdapter and one
     * in its own formatter field. The view-model factory carries a new lazy wrapper, so the inbox
     * view model is built only when the fragment first requests it.
     */
    private MessageInboxFragment injectMessageInboxFragment(MessageInboxFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        MessageInboxFragment_MembersInjector.injectMessageManager(instance, getMessageManager());
        MessageInboxFragment_MembersInjector.inject_adapter(instance, getMessageAdapter());
        MessageInboxFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        MessageInboxFragment_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfMessageInboxViewModel());
        return instance;
    }

    private PostcardManager injectPostcardManager(PostcardManager instance) {
        PostcardManager_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        return instance;
    }

    /**
     * Makes the AmpFragment writes plus a new PostcardManager.
     */
    private PostcardFragment injectPostcardFragment(PostcardFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        PostcardFragment_MembersInjector.injectPostcardManager(instance, getPostcardManager());
        return instance;
    }

    /**
     * Only the static header manager and the navigation manager.
     */
    private AmpExpandableListFragment injectAmpExpandableListFragment(AmpExpandableListFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

      /**
       * Only the four list-level fields.
       */
      private TwitterFragment injectTwitterFragment(TwitterFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * The same four list-level writes as injectTwitterFragment.
       */
      private AmpListFragment injectAmpListFragment(AmpListFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * AmpAdapter-level fields only.
       */
      private MultipleDaysFragment.MultipleDaysAdapter injectMultipleDaysAdapter(
          MultipleDaysFragment.MultipleDaysAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory
                        .proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

      /**
       * Writes the static header manager and the header factory at both levels. The second static
       * header write goes through injectStaticHEaderManager, which is the name that member
       * injector uses.
       */
      private MultipleDaysFragment injectMultipleDaysFragment(MultipleDaysFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MultipleDaysFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          MultipleDaysFragment_MembersInjector.injectAdapter(instance, getMultipleDaysAdapter());
          MultipleDaysFragment_MembersInjector.injectStaticHEaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MultipleDaysFragment_MembersInjector.injectHeaderFactory(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Goes straight to the AmpFragment-level writes; it does not call
       * injectAbstractProfileFragment.
       */
      private ProfilePostModFragment injectProfilePostModFragment(ProfilePostModFragment instance) {
          AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpFragment_MembersInjector.injectSalesForceManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
          AmpFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectWebViewClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Makes the AmpAdapter writes plus the AbstractScheduleAdapter event service.
       */
      private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter instance) {
          AmpAdapter_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpAdapter_MembersInjector.injectWebClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
          AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Makes the list-level writes, then the schedule level: event service, a new
       * ScheduleAdapter, a bookmark adapter from the module's menu adapter method, another static
       * header manager read and the location manager.
       */
      private AbstractScheduleFragment injectAbstractScheduleFragment(
          AbstractScheduleFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
          AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.locationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Reads the event service twice, once for the schedule base and once for DayEventFragment's
       * own field.
       */
      private DayEventFragment injectDayEventFragment(DayEventFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
          AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.locationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          DayEventFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Writes exactly the AbstractScheduleFragment set and adds nothing of its own.
       */
      private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
          AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.locationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Makes the menu-fragment writes, then MixedMenuFragment's own navigation manager and event
       * service.
       */
      private MixedMenuFragment injectMixedMenuFragment(MixedMenuFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractMenuFragment_MembersInjector.injectMenuManager(
                  instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
          AbstractMenuFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MixedMenuFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MixedMenuFragment_MembersInjector.injectEventService(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Makes the menu-fragment writes and adds the event service. The schedule adapter is the
       * per-component cached one, not a fresh one from getScheduleAdapter.
       */
      private DailyTabsFragment injectDailyTabsFragment(DailyTabsFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractMenuFragment_MembersInjector.injectMenuManager(
                  instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
          AbstractMenuFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          DailyTabsFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          DailyTabsFragment_MembersInjector.injectScheduleAdapter(
                  instance, provideScheduleAdapterProvider.get());
          return instance;
      }

      /**
       * Makes the AmpFragment writes plus a menu manager from the module under
       * DataCollectionFragment's own field.
       */
      private DataCollectionFragment injectDataCollectionFragment(DataCollectionFragment instance) {
          AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpFragment_MembersInjector.injectSalesForceManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
          AmpFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectWebViewClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          DataCollectionFragment_MembersInjector.injectMenuManager(
                  instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
          return instance;
      }

      /**
       * The adapter comes from the module's menu adapter method but goes through SurveyFragment's
       * own injector; no AbstractMenuFragment fields are written.
       */
      private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          SurveyFragment_MembersInjector.injectAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          SurveyFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
          return instance;
      }

      /**
       * Calls getSponsorService twice, so the AmpFragment-level and ToggleMenuFragment-level
       * sponsor fields hold two different objects.
       */
      private ToggleMenuFragment injectToggleMenuFragment(ToggleMenuFragment instance) {
          AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpFragment_MembersInjector.injectSalesForceManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
          AmpFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectWebViewClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          ToggleMenuFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          ToggleMenuFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          return instance;
      }

  /**
   * Makes the AmpFragment writes, then a second web client and a second image loader provider
   * reference.
   */
  private ChallengeCompletionFragment injectChallengeCompletionFragment(ChallengeCompletionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengeCompletionFragment_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    ChallengeCompletionFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  // The adapter's own type isn't visible here, so it is injected through its AmpAdapter base.
  private Object injectTopicArrayAdapter(Object instance) {
    // Throws ClassCastException if the built adapter is not an AmpAdapter. The same Object
    // reference is returned, so the caller keeps its Object type.
    AmpAdapter adapter = (AmpAdapter) instance;
    AmpAdapter_MembersInjector.injectHeaderFactory(
        adapter,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        adapter, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(adapter, getAdapterFormatter());
    return instance;
  }

  /**
   * Makes the menu-fragment writes, then the topic list adapter and the image loader provider.
   */
  private FilterRSSFragment injectFilterRSSFragment(FilterRSSFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    FilterRSSFragment_MembersInjector.injectListAdapter(instance, getTopicArrayAdapter());
    FilterRSSFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Makes the menu-fragment writes plus CarouselMenuFragment's own navigation manager.
   */
  private CarouselMenuFragment injectCarouselMenuFragment(CarouselMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CarouselMenuFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpFragment writes plus a menu manager from the module.
   */
  private NavigationMenuFragment injectNavigationMenuFragment(NavigationMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    NavigationMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * AmpAdapter-level fields only.
   */
  private BadgesAdapter injectBadgesAdapter(BadgesAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Makes the AmpFragment writes, then a menu manager from the module and a new BadgesAdapter.
   */
  private AMPBadgesFragment injectAMPBadgesFragment(AMPBadgesFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AMPBadgesFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AMPBadgesFragment_MembersInjector.injectAdapter(instance, getBadgesAdapter());
    return instance;
  }

  /**
   * Fills a MenuManager passed to inject(MenuManager). The managers the module hands to fragments
   * are not passed through here.
   */
  private MenuManager injectMenuManager(MenuManager instance) {
    MenuManager_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Navigation manager only.
   */
  private AmpMapView injectAmpMapView(AmpMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes the location manager through injectLm, then a new GpsMapDebugPlugin for each injection.
   */
  private MapStateDelegate injectMapStateDelegate(MapStateDelegate instance) {
    MapStateDelegate_MembersInjector.injectLm(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    MapStateDelegate_MembersInjector.injectDebugPlugin(instance, new GpsMapDebugPlugin());
    return instance;
  }

  /**
   * Navigation manager only.
   */
  private ChallengeObjectiveMenuAdapter injectChallengeObjectiveMenuAdapter(ChallengeObjectiveMenuAdapter instance) {
    ChallengeObjectiveMenuAdapter_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each plugin gets its own new ParkingService.
   */
  private AdvancedParkingMapPlugin injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin instance) {
    AdvancedParkingMapPlugin_MembersInjector.injectParkingService(instance, getParkingService());
    AdvancedParkingMapPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationDelegate injectLocationDelegate(LocationDelegate instance) {
    LocationDelegate_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Location manager only.
   */
  private KindleMapController injectKindleMapController(KindleMapController instance) {
    KindleMapController_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The plugin gets a new friend finder manager and new friend markers; nothing is shared with
   * other plugins.
   */
  private FriendFinderPlugin injectFriendFinderPlugin(FriendFinderPlugin instance) {
    FriendFinderPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    FriendFinderPlugin_MembersInjector.injectFriendMarkers(instance, getFriendMarkers());
    return instance;
  }

  /**
   * ToolbarPlugin-level fields come first (location manager, new friend finder manager, navigation
   * manager), then its own location manager and the per-component directions plugin.
   */
  private DirectionToolbarPlugin injectDirectionToolbarPlugin(DirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(instance, provideDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * Image loader provider and navigation manager only.
   */
  private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance) {
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base path for inject(AmpAdapter). A subclass passed with this static type gets only these
   * three fields.
   */
  private AmpAdapter injectAmpAdapter(AmpAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Makes the AmpAdapter writes plus this adapter's own image loader provider.
   */
  private ImageMenuAdapter injectImageMenuAdapter(ImageMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    ImageMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * AmpAdapter-level fields only.
   */
  private AbstractTileAdapter injectAbstractTileAdapter(AbstractTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Writes a new table map, the shared sync service, a host provider and a new SponsorService.
   */
  private SponsorLoadingService injectSponsorLoadingService(SponsorLoadingService instance) {
    SponsorLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    SponsorLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    SponsorLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorLoadingService_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * Takes a new MessageManager but the per-component download callable, so that callable is shared
   * with MainActivity.
   */
  private PostLoadingService injectPostLoadingService(PostLoadingService instance) {
    PostLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    PostLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    PostLoadingService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PostLoadingService_MembersInjector.injectDownloadMessagesCallable(
        instance, provideDownloadMessageCallableProvider.get());
    return instance;
  }

  /**
   * One injection builds a chain of new objects: a friend finder manager, a sponsor service, a
   * sponsor loading service that carries a second sponsor service, and a post loading service with
   * its own message manager.
   */
  private PostLaunchTask injectPostLaunchTask(PostLaunchTask instance) {
    PostLaunchTask_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    PostLaunchTask_MembersInjector.injectSponsorService(instance, getSponsorService());
    PostLaunchTask_MembersInjector.injectSponsorLoadingService(instance, getSponsorLoadingService());
    PostLaunchTask_MembersInjector.injectPostLoadingService(instance, getPostLoadingService());
    return instance;
  }

  /**
   * No fields are written for this type or the other empty overloads that follow; each call
   * returns without touching its argument.
   */
  @Override
  public void inject(Activity activity) {
  }

  @Override
  public void inject(AppCompatActivity activity) {
  }

  @Override
  public void inject(HttpAmpService service) {
  }

  @Override
  public void inject(SliderMenu menu) {
  }

  @Override
  public void inject(ActionButtonsPlugin plugin) {
  }

  @Override
  public void inject(ChallengesDirectionsPlugin plugin) {
  }

  @Override
  public void inject(DropPinMarkers markers) {
  }

  @Override
  public void inject(TileFactory factory) {
  }

  @Override
  public void inject(HandleTags tags) {
  }

  @Override
  public void inject(WebViewManager manager) {
  }

  @Override
  public void inject(AnalyticsHolder analyticsHolder) {
  }

  /**
   * Gets a new WeatherHelper built directly, a new ServiceManager, the per-component map
   * controller, the image loader provider, a new MessageManager, the event service and the
   * navigation manager.
   */
  private BaseActivityHelper injectBaseActivityHelper(BaseActivityHelper instance) {
    BaseActivityHelper_MembersInjector.injectWeatherHelper(instance, new WeatherHelper());
    BaseActivityHelper_MembersInjector.injectServiceManager(instance, new ServiceManager());
    BaseActivityHelper_MembersInjector.injectMapController(instance, provideMapControllerProvider.get());
    BaseActivityHelper_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    BaseActivityHelper_MembersInjector.injectMessageManager(instance, getMessageManager());
    BaseActivityHelper_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityHelper_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Location manager and navigation manager only.
   */
  private AmpWebViewClient injectAmpWebViewClient(AmpWebViewClient instance) {
    AmpWebViewClient_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    AmpWebViewClient_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TourPlugin injectTourPlugin(TourPlugin instance) {
    TourPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ToolbarPlugin injectToolbarPlugin(ToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets a new CustomMapSource, which is itself filled with the location manager, plus the image
   * loader provider.
   */
  private MyLocationDelegate injectMyLocationDelegate(MyLocationDelegate instance) {
    MyLocationDelegate_MembersInjector.injectMapSource(instance, getCustomMapSource());
    MyLocationDelegate_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * A new KmlUiManager is written under the field name gisUiManager.
   */
  private KmlPlugin injectKmlPlugin(KmlPlugin instance) {
    KmlPlugin_MembersInjector.injectGisUiManager(instance, new KmlUiManager());
    KmlPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MarkerCardPlugin injectMarkerCardPlugin(MarkerCardPlugin instance) {
    MarkerCardPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Builds a complete plugin set for the helper passed in. Map settings and map state delegate are
   * the per-component cached objects. The tour, toolbar, parking, friend, location and KML plugins
   * are built and filled by the get helpers, and the drop-pin, action-button, challenges-tour and
   * debug plugins are created with plain constructors and no injection. A null navigation manager
   * at the end throws only after all plugins are already set.
   */
  private MapLifecycleHelper injectMapLifecycleHelper(MapLifecycleHelper instance) {
    MapLifecycleHelper_MembersInjector.injectSponsorService(instance, getSponsorService());
    MapLifecycleHelper_MembersInjector.injectLocationDelegate(instance, getLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectMapSettings(instance, provideMapSettingsProvider.get());
    MapLifecycleHelper_MembersInjector.injectTourPlugin(instance, getTourPlugin());
    MapLifecycleHelper_MembersInjector.injectDropPinPlugin(instance, new DropPinPlugin());
    MapLifecycleHelper_MembersInjector.injectActionButtonsPlugin(instance, new ActionButtonsPlugin());
    MapLifecycleHelper_MembersInjector.injectChallengesTourPlugin(instance, new ChallengesTourPlugin());
    MapLifecycleHelper_MembersInjector.injectMapStateDelegate(instance, provideMapStateDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectToolbarPlugin(instance, getToolbarPlugin());
    MapLifecycleHelper_MembersInjector.injectParkingMapPlugin(instance, getAdvancedParkingMapPlugin());
    MapLifecycleHelper_MembersInjector.injectFriendFinderPlugin(instance, getFriendFinderPlugin());
    MapLifecycleHelper_MembersInjector.injectMyLocationDelegate(instance, getMyLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectKmlPlugin(instance, getKmlPlugin());
    MapLifecycleHelper_MembersInjector.injectMarkerCardPlugin(instance, getMarkerCardPlugin());
    MapLifecycleHelper_MembersInjector.injectDebugPlugin(instance, new DebugPlugin());
    MapLifecycleHelper_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ToolbarPlugin-level fields come first, then its own location manager and the per-component
   * challenges directions plugin.
   */
  private ChallengesDirectionToolbarPlugin injectChallengesDirectionToolbarPlugin(ChallengesDirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(instance, provideChallengesDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * Reads the navigation manager twice, for the AmpMapView field and ParkingMapView's own.
   */
  private ParkingMapView injectParkingMapView(ParkingMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ParkingMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpAdapter writes plus the schedule-adapter event service, the same set
   * injectScheduleAdapter writes for the top-level ScheduleAdapter.
   */
  private DailyTabsFragment.ScheduleAdapter injectScheduleAdapter2(DailyTabsFragment.ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes the list-level fields and the AbstractScheduleFragment set, including a new
   * ScheduleAdapter.
   */
  private ARFragment injectARFragment(ARFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the same HomeActivity and AmpFragmentActivity writes as injectAmpFragmentActivity.
   */
  private ARActivity injectARActivity(ARActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(aEGAppComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(aEGAppComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpFragment writes, then a registration view-model factory whose lazy wrapper delays
   * the wristband network chain until the model is first requested.
   */
  private WristbandRegistrationFragment injectWristbandRegistrationFragment(WristbandRegistrationFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    WristbandRegistrationFragment_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfRegistrationViewModel());
    return instance;
  }

  /**
   * Collects the three inputs. Setters return the Builder for chaining, and calling one twice
   * keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiModule apiModule;

    private AEGAppComponent aEGAppComponent;

    private Builder() {
    }

    /**
     * Checks activityModule first and aEGAppComponent last. If both are missing, the error names
     * ActivityModule, for example "com.zenvevia.amp.lib.di.ActivityModule must be set". Each call
     * builds a new component with its own DoubleCheck caches.
     */
    public AEGActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // A missing ApiModule is not an error. The default is stored in the builder, so a second
      // build() reuses that same ApiModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (aEGAppComponent == null) {
        throw new IllegalStateException(AEGAppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize, so the returned component is ready for injection.
      return new DaggerAEGActivityComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException instead of surfacing later in build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional; if never called, build() creates a default.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required; a null argument throws NullPointerException here.
     */
    public Builder aEGAppComponent(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = Preconditions.checkNotNull(aEGAppComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's imageLoader() to a Provider. Nothing is cached, so each get() calls
   * the app component again and null-checks the result.
   */
  private static class com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader implements Provider<ImageLoader> {
    private final AEGAppComponent aEGAppComponent;

    com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = aEGAppComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(aEGAppComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter shape for the SalesForce manager, used as an input by the view-model and
   * registration factories.
   */
  private static class com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager implements Provider<SalesForceManager> {
    private final AEGAppComponent aEGAppComponent;

    com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getSalesForceManager(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = aEGAppComponent;
    }

    @Override
    public SalesForceManager get() {
      return Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter shape for the analytics manager; only the registration manager factory reads
   * it.
   */
  private static class com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager implements Provider<AnalyticsManager> {
    private final AEGAppComponent aEGAppComponent;

    com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_getAnalyticsManager(AEGAppComponent aEGAppComponent) {
      this.aEGAppComponent = aEGAppComponent;
    }

    @Override
    public AnalyticsManager get() {
      return Preconditions.checkNotNull(aEGAppComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Members injection for the schedule, subscription and tour fragments that declare injected
  // fields of their own (each calls inject(this) with its own type).
  @Override
  public void inject(CategoriesFragment categoriesFragment) {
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
   * Makes the menu-fragment writes plus the event service.
   */
  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CategoriesFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpFragment writes, then the event service at both the CalendarFragment and
   * ShiftedCalendarFragment levels.
   */
  private ShiftedCalendarFragment injectShiftedCalendarFragment(ShiftedCalendarFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    CalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    ShiftedCalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes the AbstractScheduleFragment set, then reads the location manager again for the locMan
   * field.
   */
  private ScheduleSearchResultsFragment injectScheduleSearchResultsFragment(ScheduleSearchResultsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ScheduleSearchResultsFragment_MembersInjector.injectLocMan(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the menu-fragment writes plus its own image loader provider.
   */
  private FilterEventsFragment injectFilterEventsFragment(FilterEventsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The list adapter has no @Inject constructor; the fragment builds it when it is null.
    FilterEventsFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Makes the menu-fragment writes, then a TourMenuAdapter built and filled inline around the
   * cached activity. Unlike CustomTourFragment, no TourFragment-level adapter is written.
   */
  private TourMenuFragment injectTourMenuFragment(TourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourMenuFragment_MembersInjector.injectAdapter(instance, injectTourMenuAdapter(TourMenuFragment_TourMenuAdapter_Factory.newTourMenuAdapter(activityProvider.get())));
    return instance;
  }

  /**
   * Receives two adapters: a TourAdapter at the TourFragment level and a CustomTourAdapter at its
   * own level, both built around the same cached activity.
   */
  private CustomTourFragment injectCustomTourFragment(CustomTourFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    CustomTourFragment_MembersInjector.injectAdapter(instance, injectCustomTourAdapter(CustomTourFragment_CustomTourAdapter_Factory.newCustomTourAdapter(activityProvider.get())));
    return instance;
  }

  /**
   * Writes a TourAdapter, then a SocialTourAdapter, and finally reads the location manager again.
   */
  private SocialTourMenuFragment injectSocialTourMenuFragment(SocialTourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    SocialTourMenuFragment_MembersInjector.injectAdapter(instance, injectSocialTourAdapter(SocialTourMenuFragment_SocialTourAdapter_Factory.newSocialTourAdapter(activityProvider.get())));
    SocialTourMenuFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Makes the AmpFragment writes, a menu manager at the PageFragment level and a second web client
   * from the module.
   */
  private SocialTourIntroFragment injectSocialTourIntroFragment(SocialTourIntroFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    SocialTourIntroFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    return instance;
  }

  /**
   * AmpAdapter-level fields only.
   */
  private TourMenuFragment.TourMenuAdapter injectTourMenuAdapter(TourMenuFragment.TourMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Makes the AmpAdapter writes plus the TourAdapter-level location and navigation managers.
   */
  private CustomTourFragment.CustomTourAdapter injectCustomTourAdapter(CustomTourFragment.CustomTourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AmpAdapter-level fields only, unlike CustomTourAdapter.
   */
  private SocialTourMenuFragment.SocialTourAdapter injectSocialTourAdapter(SocialTourMenuFragment.SocialTourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Makes the AmpFragment writes, then the per-component weather helper and the location manager.
   */
  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    WeatherFragment_MembersInjector.injectWeatherHelper(instance, weatherActivityWeatherHelperProvider.get());
    WeatherFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The shared helper plus a new SponsorService.
   */
  private SevereWeatherActivity injectSevereWeatherActivity(SevereWeatherActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    SevereWeatherActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * Gets the location manager and a new WeatherHelper from the factory on each injection.
   */
  private WeatherAlertService injectWeatherAlertService(WeatherAlertService instance) {
    WeatherAlertService_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    WeatherAlertService_MembersInjector.injectWeatherHelper(instance, WeatherHelper_Factory.newWeatherHelper());
    return instance;
  }
}
