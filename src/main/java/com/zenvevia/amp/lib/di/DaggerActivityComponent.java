/*
 * Builds one activity-level object graph with Dagger and fills the injectable fields of the app's
 * activities, fragments, adapters, map plugins, services and background tasks. Builder collects
 * the activity, adapters and API modules plus the parent ApplicationComponent. The private
 * constructor stores them and initialize() wraps the long-lived bindings in DoubleCheck providers,
 * so each of those objects is created once per component, on first use. Each public inject
 * overload forwards to a private injectX method, which calls the matching MembersInjector helpers
 * in order, base class first. The values come from the scoped providers, from new objects built by
 * the get helpers, or from the ApplicationComponent through null checks.
 */
package com.zenvevia.amp.lib.di;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.MainActivity_MembersInjector;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.PostLaunchTask_MembersInjector;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.PostLoadingService_Factory;
import com.zenvevia.amp.lib.PostLoadingService_MembersInjector;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity_MembersInjector;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.axs.AxsActivity_MembersInjector;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPListActivity;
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
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory_Factory;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.ff.FriendFinderFragment_MembersInjector;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager_Factory;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_Factory;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.item.ItemRepository;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationFragment_NearestLocationAdapter_Factory;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.AmpMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.AmpMapView_MembersInjector;
import com.zenvevia.amp.lib.map.SliderMenu;
import com.zenvevia.amp.lib.map.ar.ArMapFragment;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter_Factory;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_Factory;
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
import com.zenvevia.amp.lib.menu.CarouselMenuFragment;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_Factory;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.GridMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.MenuManager_MembersInjector;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.MixedMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment;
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
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MessageAdapter_Factory;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModel_Factory;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageManager_Factory;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.mobile.push.PushManager_Factory;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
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
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment;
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
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MultipleDaysAdapter_Factory;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter_Factory;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.score.RegisterUser_Factory;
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
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_TopicArrayAdapter_Factory;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment;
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
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.ContentSyncer_Factory;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.LoadingService_Factory;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.tour.TourFragment_TourAdapter_Factory;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.tutorial.TutorialActivity_MembersInjector;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.AmpWebViewClient_MembersInjector;
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.UrlFragment;
import com.zenvevia.amp.lib.web.UrlFragment_MembersInjector;
import com.zenvevia.amp.lib.web.WebViewManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.zenvevia.amp.lib.base.AMPListActivity_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer_MembersInjector;
import com.zenvevia.amp.lib.sync.AbstractLoadingService_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter_MembersInjector;
import com.zenvevia.amp.lib.image.AmpImageDownloader_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager_MembersInjector;
import com.zenvevia.amp.lib.map.ar.ArMapFragment_MembersInjector;
import com.zenvevia.amp.lib.CheckRevisionTask_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource_MembersInjector;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventManager_MembersInjector;
import com.zenvevia.amp.lib.ff.FriendFinderManager_MembersInjector;
import com.zenvevia.amp.lib.ff.FriendFinderService_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers_MembersInjector;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_MembersInjector;
import com.zenvevia.amp.lib.gallery.GalleryFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory_MembersInjector;
import com.zenvevia.amp.lib.image.ImageFinder_MembersInjector;
import com.zenvevia.amp.lib.image.ImageManager_MembersInjector;
import com.zenvevia.amp.lib.beacon.InitializeBeacons_MembersInjector;
import com.zenvevia.amp.lib.LibraryApplication_MembersInjector;
import com.zenvevia.amp.lib.LoadingActivity_MembersInjector;
import com.zenvevia.amp.lib.sync.LoadingService_MembersInjector;
import com.zenvevia.amp.lib.rss.LocalRssFragment_MembersInjector;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.LocationsActivity_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageManager_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageReceiver_MembersInjector;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl_MembersInjector;
import com.zenvevia.amp.lib.messaging.NotificationActivity_MembersInjector;
import com.zenvevia.amp.lib.web.PageFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushListenerService_MembersInjector;
import com.zenvevia.amp.lib.mobile.push.PushManager_MembersInjector;
import com.zenvevia.amp.lib.score.RegisterUser_MembersInjector;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.SendDeviceIdTask_MembersInjector;
import com.zenvevia.amp.lib.locations.SendLocationService_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment_MembersInjector;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask_MembersInjector;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment_MembersInjector;
import com.zenvevia.amp.lib.SyncCallableService_MembersInjector;
import com.zenvevia.amp.lib.tour.TourFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.TourFragment_TourAdapter_MembersInjector;


public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set up by a field initializer, which runs before the constructor body, so it needs no module
   * or parameter. DoubleCheck makes every get() after the first return the same helper, and that
   * helper is the one injectWeatherFragment hands to WeatherFragment. The raw Provider type and
   * the cast let the factory's result fit the untyped field.
   */
  @SuppressWarnings("rawtypes")
  private final Provider weatherActivityWeatherHelperProvider =
      DoubleCheck.provider((Provider) WeatherFragment_WeatherActivityWeatherHelper_Factory.create());

  /**
   * Used only by the network helpers that end in getTasksApi. The builder stores the module it was
   * given, or a new ApiModule when none was set.
   */
  private final ApiModule apiModule;

  /**
   * Source of the context, the activity and most per-screen objects. Several of its bindings, such
   * as the web view client, the menu adapter and the menu manager, are read through proxy calls
   * each time they are needed instead of being cached in a field here.
   */
  private final ActivityModule activityModule;

  /**
   * Read only by injectAMPBadgesFragment, which takes the badges adapter from it.
   */
  private final AdaptersModule adaptersModule;

  /**
   * Parent graph that supplies app-wide objects such as the navigation manager, location manager,
   * event service and repositories. Every read of it in this class goes through
   * Preconditions.checkNotNull, so a null result throws a NullPointerException with the shown
   * message at injection time instead of leaving a null field behind.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Scoped: one SyncCallableService per component, shared by MainActivity, the AmpFragmentActivity
   * family, LoadingActivity, the loading services and SubscribeFragment.
   */
  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * Not cached: every get() asks the application component again and null-checks the answer.
   * Targets receive this provider object instead of a loader, so they can look the loader up
   * whenever they need it.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Scoped map controller. mapController() returns it, and injectBaseActivityHelper hands the same
   * instance to the activity helper.
   */
  private Provider<MapController> provideMapControllerProvider;

  /**
   * Adapter that forwards to applicationComponent.getSalesForceManager() on each get().
   * initialize() must assign it before it creates the two view model factories, because they
   * receive the field's value at the time they are created.
   */
  private Provider<SalesForceManager> getSalesForceManagerProvider;

  /**
   * Unscoped: each get() builds a new HomeViewModel. It is only reached through the
   * DoubleCheck.lazy wrapper made in getAEGViewModelFactoryOfHomeViewModel.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  /**
   * Scoped BaseActivityHelper. The same helper object goes to every activity and fragment activity
   * that this component injects.
   */
  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  /**
   * One CheckRevisionTask per component, shared by MainActivity and each activity injected through
   * the AmpFragmentActivity steps.
   */
  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  /**
   * One PostLaunchTask per component, handed to MainActivity and to the AmpFragmentActivity family
   * under the injector name injectPostTask.
   */
  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  /**
   * One DownloadMessagesCallable per component, shared by MainActivity and every
   * PostLoadingService built by getPostLoadingService.
   */
  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  /**
   * Scoped Activity from the module. Every adapter factory call in this class takes
   * activityProvider.get() as its constructor argument, so all adapters built here share that one
   * Activity.
   */
  private Provider<Activity> activityProvider;

  /**
   * Scoped MapLifecycleHelper. Every GoogleMapFragment injected by this component receives this
   * one instance.
   */
  private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

  /**
   * Unscoped like homeViewModelProvider. It is used only through the lazy wrapper in
   * getAEGViewModelFactoryOfMessageInboxViewModel, so each factory builds at most one
   * MessageInboxViewModel.
   */
  private Provider<MessageInboxViewModel> messageInboxViewModelProvider;

  /**
   * Scoped DailyTabsFragment.ScheduleAdapter from the activity module. Every DailyTabsFragment
   * injected here shares it, unlike the ScheduleAdapter that getScheduleAdapter builds new for
   * each schedule fragment.
   */
  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

  /**
   * Scoped DirectionsPlugin, read only by injectDirectionToolbarPlugin.
   */
  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  /**
   * Scoped MapSettings, read only by injectMapLifecycleHelper.
   */
  private Provider<MapSettings> provideMapSettingsProvider;

  /**
   * Scoped MapStateDelegate, read only by injectMapLifecycleHelper.
   */
  private Provider<MapStateDelegate> provideMapStateDelegateProvider;

  /**
   * Scoped ChallengesDirectionsPlugin, read only by injectChallengesDirectionToolbarPlugin.
   */
  private Provider<ChallengesDirectionsPlugin> provideChallengesDirectionsPluginProvider;

  /**
   * Only Builder.build() calls this constructor, after it has checked that the required parts are
   * non-null.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, ApiModule apiModuleParam,
      AdaptersModule adaptersModuleParam, ApplicationComponent applicationComponentParam) {
    // The four fields are set before initialize() runs. The get and inject helpers read the
    // fields, while initialize() reads its parameters, and both refer to the same objects.
    this.applicationComponent = applicationComponentParam;
    this.apiModule = apiModuleParam;
    this.activityModule = activityModuleParam;
    this.adaptersModule = adaptersModuleParam;
    // Creates the provider objects. The scoped objects themselves are built only when their
    // provider's get() is first called.
    initialize(activityModuleParam, apiModuleParam, adaptersModuleParam, applicationComponentParam);

  }

  /**
   * The only way to get an instance, since the constructor is private. Builder.build() lists which
   * parts must be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LoadingService on every call and runs injectLoadingService on it. The
   * HomeActivity-style activities, CheckRevisionTask and LoadingActivity therefore each hold a
   * separate instance.
   */
  private LoadingService getLoadingService() {
    return injectLoadingService(LoadingService_Factory.newLoadingService());
  }

  /**
   * Creates a new logging interceptor and a new OkHttpClient on each call, both from the same
   * ApiModule. Nothing in this class keeps the client between calls.
   */
  private OkHttpClient getNamedOkHttpClient() {
    return ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule, ApiModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(apiModule));
  }

  /**
   * Wraps the client from getNamedOkHttpClient in a RetrofitFactory, so each call also creates a
   * new client.
   */
  private RetrofitFactory getNamedRetrofitFactory() {
    return ApiModule_ProvideDefaultRetrofitFactoryFactory.proxyProvideDefaultRetrofitFactory(apiModule, getNamedOkHttpClient());
  }

  /**
   * Creates a Retrofit from a new RetrofitFactory each time.
   */
  private Retrofit getNamedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, getNamedRetrofitFactory());
  }

  /**
   * Top of the network chain: interceptor, OkHttpClient, RetrofitFactory, Retrofit and then the
   * TasksApi, all rebuilt per call. Only injectLoadingActivity calls it, so each LoadingActivity
   * injection builds the whole chain once.
   */
  private TasksApi getTasksApi() {
    return ApiModule_ProvideTasksApiFactory.proxyProvideTasksApi(apiModule, getNamedRetrofit());
  }

  /**
   * New TokenHelper on each call, built from the context the activity module returns.
   * getPushManager, injectPushManager and injectPushListenerService each call this.
   */
  private TokenHelper getTokenHelper() {
    return new TokenHelper(ActivityModule_ContextFactory.proxyContext(activityModule));
  }

  /**
   * Two TokenHelper objects come out of each call: one goes into the PushManager constructor
   * together with the module context, and injectPushManager then injects another through
   * getTokenHelper.
   */
  private PushManager getPushManager() {
    return injectPushManager(PushManager_Factory.newPushManager(ActivityModule_ContextFactory.proxyContext(activityModule), getTokenHelper()));
  }

  /**
   * Uses only constructor injection with the application component's settings repository. There is
   * no members injection step for AxsManager in this class.
   */
  private AxsManager getAxsManager() {
    return new AxsManager(Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New MessageManager per call, with the navigation manager set by injectMessageManager. Each
   * caller, such as BaseActivityHelper or PostLoadingService, gets its own.
   */
  private MessageManager getMessageManager() {
    return injectMessageManager(MessageManager_Factory.newMessageManager());
  }

  /**
   * Builds a local ContentSyncer for EventManager. It is a different object from the
   * AbstractContentSyncer that contentSyncer() and injectSyncCallableService take from the
   * application component.
   */
  private ContentSyncer getContentSyncer() {
    return injectContentSyncer(ContentSyncer_Factory.newContentSyncer());
  }

  /**
   * Each call creates a new factory that wraps a new DoubleCheck.lazy. The HomeViewModel is built
   * at most once per factory, on first use of that Lazy, so two activities injected here end up
   * with separate view models.
   */
  private AEGViewModelFactory<HomeViewModel> getAEGViewModelFactoryOfHomeViewModel() {
    return AEGViewModelFactory_Factory.newAEGViewModelFactory(DoubleCheck.lazy(homeViewModelProvider));
  }

  /**
   * New SponsorService per call, with its own HostProvider, nav manager and image loader provider.
   * Many injections call this, and some call it more than once. injectToggleMenuFragment, for
   * example, ends up with two distinct SponsorService objects.
   */
  private SponsorService getSponsorService() {
    return injectSponsorService(SponsorService_Factory.newSponsorService());
  }

  /**
   * New FriendFinderManager per call with its own HostProvider. Map activities, the friend finder
   * fragment, toolbar plugins and PostLaunchTask do not share one.
   */
  private FriendFinderManager getFriendFinderManager() {
    return injectFriendFinderManager(FriendFinderManager_Factory.newFriendFinderManager());
  }

  /**
   * New ParkingService per call. Used by AbstractParkingMapActivity and AdvancedParkingMapPlugin.
   */
  private ParkingService getParkingService() {
    return injectParkingService(ParkingService_Factory.newParkingService());
  }

  /**
   * New RegisterUser with its HostProvider. Only ScorecardFragment receives one.
   */
  private RegisterUser getRegisterUser() {
    return injectRegisterUser(RegisterUser_Factory.newRegisterUser());
  }

  /**
   * Called once per adapter injection and for some fragments directly. Each AmpAdapter therefore
   * gets its own formatter, which holds the shared image loader provider.
   */
  private AdapterFormatter getAdapterFormatter() {
    return injectAdapterFormatter(AdapterFormatter_Factory.newAdapterFormatter());
  }

  /**
   * Same pattern as the adapter getters that follow: the factory constructs the adapter with the
   * scoped Activity, and the matching inject method fills the AmpAdapter fields. The first
   * activityProvider.get() in the component creates the Activity binding.
   */
  private GalleryAdapter getGalleryAdapter() {
    return injectGalleryAdapter(GalleryAdapter_Factory.newGalleryAdapter(activityProvider.get()));
  }

  /**
   * New StaggeredTileAdapter for each StaggeredTileFragment injection.
   */
  private StaggeredTileAdapter getStaggeredTileAdapter() {
    return injectStaggeredTileAdapter(StaggeredTileAdapter_Factory.newStaggeredTileAdapter(activityProvider.get()));
  }

  /**
   * New TourAdapter per call. TourFragment, CustomTourFragment and SocialTourMenuFragment each
   * receive one through TourFragment_MembersInjector.
   */
  private TourFragment.TourAdapter getTourAdapter() {
    return injectTourAdapter(TourFragment_TourAdapter_Factory.newTourAdapter(activityProvider.get()));
  }

  /**
   * New favoritable adapter with the AmpAdapter fields plus the image loader provider, built for
   * each FavoritableMenuFragment.
   */
  private FavoritableMenuFragment.FavoritableMenuAdapter getFavoritableMenuAdapter() {
    return injectFavoritableMenuAdapter(FavoritableMenuFragment_FavoritableMenuAdapter_Factory.newFavoritableMenuAdapter(activityProvider.get()));
  }

  /**
   * New adapter per ChallengeObjectiveDetailFragment injection.
   */
  private ChallengeDetailMenuAdapter getChallengeDetailMenuAdapter() {
    return injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter_Factory.newChallengeDetailMenuAdapter(activityProvider.get()));
  }

  /**
   * New NearestLocationAdapter per NearestLocationFragment injection.
   */
  private NearestLocationFragment.NearestLocationAdapter getNearestLocationAdapter() {
    return injectNearestLocationAdapter(NearestLocationFragment_NearestLocationAdapter_Factory.newNearestLocationAdapter(activityProvider.get()));
  }

  /**
   * New menu adapter per NearestLocationMenuFragment injection.
   */
  private NearestLocationMenuFragment.NearestLocationMenuAdapter getNearestLocationMenuAdapter() {
    return injectNearestLocationMenuAdapter(NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory.newNearestLocationMenuAdapter(activityProvider.get()));
  }

  /**
   * New MessageAdapter per MessageInboxFragment injection.
   */
  private MessageInboxFragment.MessageAdapter getMessageAdapter() {
    return injectMessageAdapter(MessageInboxFragment_MessageAdapter_Factory.newMessageAdapter(activityProvider.get()));
  }

  /**
   * Same lazy pattern as getAEGViewModelFactoryOfHomeViewModel. Each MessageInboxFragment gets a
   * factory whose MessageInboxViewModel is created at most once, on first use.
   */
  private AEGViewModelFactory<MessageInboxViewModel> getAEGViewModelFactoryOfMessageInboxViewModel(
      ) {
    return AEGViewModelFactory_Factory.newAEGViewModelFactory(DoubleCheck.lazy(messageInboxViewModelProvider));
  }

  /**
   * New PostcardManager per PostcardFragment, given the image loader provider.
   */
  private PostcardManager getPostcardManager() {
    return injectPostcardManager(PostcardManager_Factory.newPostcardManager());
  }

  /**
   * New MultipleDaysAdapter per MultipleDaysFragment injection.
   */
  private MultipleDaysFragment.MultipleDaysAdapter getMultipleDaysAdapter() {
    return injectMultipleDaysAdapter(MultipleDaysFragment_MultipleDaysAdapter_Factory.newMultipleDaysAdapter(activityProvider.get()));
  }

  /**
   * New ScheduleAdapter per call. AbstractScheduleFragment, DayEventFragment, ScheduleFragment and
   * ScheduleSearchResultsFragment each get their own, and the event service is injected into it as
   * well.
   */
  private ScheduleAdapter getScheduleAdapter() {
    return injectScheduleAdapter(ScheduleAdapter_Factory.newScheduleAdapter(activityProvider.get()));
  }

  /**
   * Returned as Object. The value reaches FilterRSSFragment through injectListAdapter and is
   * treated as an AmpAdapter only inside injectTopicArrayAdapter.
   */
  private Object getTopicArrayAdapter() {
    return injectTopicArrayAdapter(FilterRSSFragment_TopicArrayAdapter_Factory.newTopicArrayAdapter(activityProvider.get()));
  }

  /**
   * New FriendMarkers per FriendFinderPlugin, holding the image loader provider.
   */
  private FriendMarkers getFriendMarkers() {
    return injectFriendMarkers(FriendMarkers_Factory.newFriendMarkers());
  }

  /**
   * New SponsorLoadingService per PostLaunchTask injection. It builds its own SponsorService,
   * separate from the one PostLaunchTask receives directly.
   */
  private SponsorLoadingService getSponsorLoadingService() {
    return injectSponsorLoadingService(SponsorLoadingService_Factory.newSponsorLoadingService());
  }

  /**
   * New PostLoadingService per PostLaunchTask injection, with its own MessageManager and the
   * scoped DownloadMessagesCallable.
   */
  private PostLoadingService getPostLoadingService() {
    return injectPostLoadingService(PostLoadingService_Factory.newPostLoadingService());
  }

  /**
   * The plugin and delegate getters from here to getMarkerCardPlugin are called only by
   * injectMapLifecycleHelper. Each builds a new object and injects it, so a helper injected twice
   * would receive new plugins each time.
   */
  private LocationDelegate getLocationDelegate() {
    return injectLocationDelegate(LocationDelegate_Factory.newLocationDelegate());
  }

  /**
   * New TourPlugin with only the navigation manager injected.
   */
  private TourPlugin getTourPlugin() {
    return injectTourPlugin(TourPlugin_Factory.newTourPlugin());
  }

  /**
   * New ToolbarPlugin with location manager, friend finder manager and nav manager.
   */
  private ToolbarPlugin getToolbarPlugin() {
    return injectToolbarPlugin(ToolbarPlugin_Factory.newToolbarPlugin());
  }

  /**
   * New parking plugin, which in turn builds its own ParkingService.
   */
  private AdvancedParkingMapPlugin getAdvancedParkingMapPlugin() {
    return injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin_Factory.newAdvancedParkingMapPlugin());
  }

  /**
   * New FriendFinderPlugin. Its FriendFinderManager and FriendMarkers are also new.
   */
  private FriendFinderPlugin getFriendFinderPlugin() {
    return injectFriendFinderPlugin(FriendFinderPlugin_Factory.newFriendFinderPlugin());
  }

  /**
   * New CustomMapSource with the location manager. Only MyLocationDelegate receives one.
   */
  private CustomMapSource getCustomMapSource() {
    return injectCustomMapSource(CustomMapSource_Factory.newCustomMapSource());
  }

  /**
   * New MyLocationDelegate, which gets its own CustomMapSource through getCustomMapSource.
   */
  private MyLocationDelegate getMyLocationDelegate() {
    return injectMyLocationDelegate(MyLocationDelegate_Factory.newMyLocationDelegate());
  }

  /**
   * New KmlPlugin with a new KmlUiManager inside.
   */
  private KmlPlugin getKmlPlugin() {
    return injectKmlPlugin(KmlPlugin_Factory.newKmlPlugin());
  }

  /**
   * New MarkerCardPlugin with only the navigation manager injected.
   */
  private MarkerCardPlugin getMarkerCardPlugin() {
    return injectMarkerCardPlugin(MarkerCardPlugin_Factory.newMarkerCardPlugin());
  }

  /**
   * Wires providers only and creates no dependency yet. Called once, from the constructor.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final ApiModule apiModuleParam, final AdaptersModule adaptersModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider wraps each module factory so the first get() creates the object and
    // later calls, from any thread, return that same object.
    this.provideSyncCallableSvcProvider = DoubleCheck.provider(ActivityModule_ProvideSyncCallableSvcFactory.create(activityModuleParam));
    // A plain forwarding provider with no caching, so the loader is looked up in the application
    // component on every get().
    this.imageLoaderProvider = new com_zenvevia_amp_lib_di_ApplicationComponent_imageLoader(applicationComponentParam);
    this.provideMapControllerProvider = DoubleCheck.provider(ActivityModule_ProvideMapControllerFactory.create(activityModuleParam));
    // Has to come before homeViewModelProvider and messageInboxViewModelProvider, which take this
    // field's current value as their dependency.
    this.getSalesForceManagerProvider = new com_zenvevia_amp_lib_di_ApplicationComponent_getSalesForceManager(applicationComponentParam);
    // Not wrapped in DoubleCheck, so the per-factory lazy wrapper is the only thing that limits
    // how many HomeViewModels are built.
    this.homeViewModelProvider = HomeViewModel_Factory.create(getSalesForceManagerProvider);
    this.provideActivityHelperProvider = DoubleCheck.provider(ActivityModule_ProvideActivityHelperFactory.create(activityModuleParam));
    this.provideCheckRevisionTaskProvider = DoubleCheck.provider(ActivityModule_ProvideCheckRevisionTaskFactory.create(activityModuleParam));
    this.providePostLaunchTaskProvider = DoubleCheck.provider(ActivityModule_ProvidePostLaunchTaskFactory.create(activityModuleParam));
    this.provideDownloadMessageCallableProvider = DoubleCheck.provider(ActivityModule_ProvideDownloadMessageCallableFactory.create(activityModuleParam));
    // Scoped so that every adapter built in one component shares the same Activity argument.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.provideMapLifecycleHelperProvider = DoubleCheck.provider(ActivityModule_ProvideMapLifecycleHelperFactory.create(activityModuleParam));
    // Reuses the sales-force provider assigned a few steps above, so both view model types draw on
    // the same forwarding provider.
    this.messageInboxViewModelProvider = MessageInboxViewModel_Factory.create(getSalesForceManagerProvider);
    this.provideScheduleAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideScheduleAdapterFactory.create(activityModuleParam));
    this.provideDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideDirectionsPluginFactory.create(activityModuleParam));
    this.provideMapSettingsProvider = DoubleCheck.provider(ActivityModule_ProvideMapSettingsFactory.create(activityModuleParam));
    this.provideMapStateDelegateProvider = DoubleCheck.provider(ActivityModule_ProvideMapStateDelegateFactory.create(activityModuleParam));
    this.provideChallengesDirectionsPluginProvider = DoubleCheck.provider(ActivityModule_ProvideChallengesDirectionsPluginFactory.create(activityModuleParam));
  }

  @Override
  public AbstractContentSyncer contentSyncer() {
    // This getter and the others up to settingsRepository() only forward to the parent component.
    // Each turns a null result into a NullPointerException with the given message instead of
    // passing null on.
    return Preconditions.checkNotNull(applicationComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigationManager navigationManager() {
    return Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageLoader imageLoader() {
    // Returns the loader itself. imageLoaderProvider instead defers this same lookup until a
    // target calls get().
    return Preconditions.checkNotNull(applicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmpLocationManager locationManager() {
    return Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventService eventService() {
    return Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HeaderFactory getHeaderFactory() {
    return Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StaticHeaderManager getStaticHeaderManager() {
    return Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SalesForceManager getSalesForceManager() {
    // The same application-component lookup that getSalesForceManagerProvider performs on each
    // get().
    return Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return Preconditions.checkNotNull(applicationComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmpDao ampDao() {
    return Preconditions.checkNotNull(applicationComponent.ampDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserAmpDao userAmpDao() {
    return Preconditions.checkNotNull(applicationComponent.userAmpDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ItemRepository itemRepository() {
    return Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsRepository settingsRepository() {
    return Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(LoadingActivity activity) {
    // Each public inject overload only forwards to its private injectX method and drops the
    // returned instance. Java picks the overload from the static type at the call site, so an
    // object passed as one of its base types gets only that base type's fields.
    injectLoadingActivity(activity);
  }

  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  @Override
  public void inject(HeaderFactory factory) {
    // Fills a HeaderFactory passed in by the caller with a web client, the image loader provider
    // and the nav manager, through the same helper the rest of the class uses.
    injectHeaderFactory(factory);
  }

  @Override
  public void inject(RegisterUser user) {
    // Uses the same injectRegisterUser step as getRegisterUser, so an externally created
    // RegisterUser and one built here receive the same kinds of fields.
    injectRegisterUser(user);
  }

  @Override
  public void inject(MessageManager reciever) {
    // Same injectMessageManager step that getMessageManager applies to the instances it builds
    // itself.
    injectMessageManager(reciever);
  }

  @Override
  public void inject(EventManager manager) {
    injectEventManager(manager);
  }

  @Override
  public void inject(DownloadMessagesCallable callable) {
    // Fills a callable passed in by the caller. This is separate from the scoped callable that the
    // module provides through provideDownloadMessageCallableProvider.
    injectDownloadMessagesCallable(callable);
  }

  @Override
  public void inject(FriendMarkers markers) {
    injectFriendMarkers(markers);
  }

  @Override
  public void inject(AbstractLoadingService loadingService) {
    // Sets only the AbstractLoadingService fields. Passing a LoadingService through its concrete
    // overload instead also adds the event service and a second HostProvider.
    injectAbstractLoadingService(loadingService);
  }

  @Override
  public void inject(SyncCallableService syncCallableService) {
    // The SyncCallableService passed here gets the application component's content syncer, not the
    // local one built by getContentSyncer.
    injectSyncCallableService(syncCallableService);
  }

  @Override
  public void inject(LoadingService loadingService) {
    // Same steps as getLoadingService applies to the instances it creates.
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
    // Injects an AmpLocationManager handed in by the caller with a new HostProvider. This has no
    // effect on the one that locationManager() returns unless that same object is passed here.
    injectAmpLocationManager(manager);
  }

  @Override
  public void inject(CheckRevisionTask task) {
    // A CheckRevisionTask passed here receives a new LoadingService. The scoped task from
    // provideCheckRevisionTaskProvider is only filled if that object itself is passed in.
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
    // Gives the syncer a new ServiceToTableMap and HttpAmpService; injectContentSyncer performs
    // the same two steps.
    injectAbstractContentSyncer(syncer);
  }

  @Override
  public void inject(NavigationManagerImpl nav) {
    // Gives the implementation the event service and a new HostProvider.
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

  @Override
  public Context context() {
    // Asks the module on each call and caches nothing here.
    return ActivityModule_ContextFactory.proxyContext(activityModule);
  }

  @Override
  public MapController mapController() {
    // Returns the scoped controller, the same object that BaseActivityHelper receives.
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

  /**
   * This HomeActivity is the imported com.zenvevia.amp.lib one. The com.zenvevia.amp.lib.home variant
   * below has the same simple name.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(com.zenvevia.amp.lib.home.HomeActivity activity) {
    // The activity in the home package gets only the AMPActivity helper and its own nav manager.
    // None of the view model, service manager or loading service fields that the other
    // HomeActivity receives are set on it.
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
  public void inject(ToggleMenuActivity toggle) {
    injectToggleMenuActivity(toggle);
  }

  @Override
  public void inject(FullScreenSponsorActivity activity) {
    injectFullScreenSponsorActivity(activity);
  }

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

  @Override
  public void inject(AbstractMenuFragment fragment) {
    // Sets the AmpListFragment and AbstractMenuFragment fields. The concrete menu fragments below
    // repeat these same eight steps before their own.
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
    // DailyTabsFragment receives the scoped schedule adapter, so every instance injected by this
    // component shares one adapter.
    injectDailyTabsFragment(fragment);
  }

  @Override
  public void inject(DataCollectionFragment fragment) {
    injectDataCollectionFragment(fragment);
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

  @Override
  public void inject(AmpAdapter ampAdapter) {
    injectAmpAdapter(ampAdapter);
  }

  @Override
  public void inject(ImageMenuAdapter adapter) {
    injectImageMenuAdapter(adapter);
  }

  @Override
  public void inject(TourFragment.TourAdapter adapter) {
    injectTourAdapter(adapter);
  }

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

  @Override
  public void inject(DailyTabsFragment.ScheduleAdapter adapter) {
    // The DailyTabsFragment.ScheduleAdapter overload goes to injectScheduleAdapter2, which differs
    // from injectScheduleAdapter only in its parameter type.
    injectScheduleAdapter2(adapter);
  }

    /**
     * The MainActivity instance goes through HomeActivity_MembersInjector first and then through
     * its own injector. As a result the navigation manager is read from the application component
     * twice and set through both injectors.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        // Each injection builds a new view model factory that holds its own lazy HomeViewModel.
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        // ServiceManager is constructed directly with new, so no two targets in this class share
        // one.
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        // New LoadingService, fully injected, from getLoadingService.
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // New SponsorService; MainActivity does not share it with any fragment it hosts.
        MainActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        // This step and the next four take values from scoped providers. MainActivity therefore
        // shares the revision task, post-launch task, helper, sync service and message callable
        // with every other activity this component injects.
        MainActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        MainActivity_MembersInjector.injectPostLaunchTask(instance, providePostLaunchTaskProvider.get());
        MainActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        MainActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        MainActivity_MembersInjector.injectDownloadMessageCallable(instance, provideDownloadMessageCallableProvider.get());
        // HostProvider is built with new at every use in this class, so each target holds its own.
        MainActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
        // Passes the provider rather than the loader, so MainActivity can fetch it later. Each
        // fetch goes back to the application component.
        MainActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        MainActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Four fields. The same four calls open injectMainActivity, injectToggleMenuActivity,
     * injectAppDomainAccessManagementActivity, injectNotificationLandingActivity and
     * injectAmpFragmentActivity. A new injected HomeActivity field has to be added to each of
     * those methods as well.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fully qualified because this class imports the other HomeActivity under the same simple
     * name.
     */
    private com.zenvevia.amp.lib.home.HomeActivity injectHomeActivity2(com.zenvevia.amp.lib.home.HomeActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        com.zenvevia.amp.lib.home.HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Runs three layers in order: AMPActivity, AmpMapActivity, AbstractParkingMapActivity. The
     * first four steps match injectAmpMapActivity exactly.
     */
    private AbstractParkingMapActivity injectAbstractParkingMapActivity(AbstractParkingMapActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        AmpMapActivity_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        // New FriendFinderManager per activity.
        AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
        AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
        // New ParkingService, with its own HostProvider and nav manager.
        AbstractParkingMapActivity_MembersInjector.injectParkingService(instance, getParkingService());
        return instance;
    }

    /**
     * Gets the AMPActivity helper and a new SponsorService.
     */
    private TileMapActivity injectTileMapActivity(TileMapActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        TileMapActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        return instance;
    }

    /**
     * Takes its helper through its own injector, not the AMPActivity one.
     */
    private AMPExpandableListActivity injectAMPExpandableListActivity(AMPExpandableListActivity instance) {
        AMPExpandableListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        return instance;
    }

    /**
     * Gets only the navigation manager, with no activity helper.
     */
    private NotificationActivity2 injectNotificationActivity2(NotificationActivity2 instance) {
        NotificationActivity2_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gets the AMPActivity helper, then the navigation manager through its own injector.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        TutorialActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * HomeActivity steps first, then the AmpFragmentActivity steps. This is the same sequence as
     * injectAmpFragmentActivity, and no fields are added after it.
     */
    private ToggleMenuActivity injectToggleMenuActivity(ToggleMenuActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // A second ServiceManager, distinct from the one created for HomeActivity's injector a few
        // steps earlier.
        AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        // New SponsorService per activity.
        AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        // Scoped objects: the revision task, the post-launch task and the sync service are the
        // same objects that MainActivity receives.
        AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        // Repository and location manager come from the application component, null-checked on
        // each read.
        AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Nav manager and a new SponsorService, with no activity helper.
     */
    private FullScreenSponsorActivity injectFullScreenSponsorActivity(FullScreenSponsorActivity instance) {
        FullScreenSponsorActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        FullScreenSponsorActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        return instance;
    }

    /**
     * The full AmpFragmentActivity sequence, followed by one field of its own.
     */
    private AppDomainAccessManagementActivity injectAppDomainAccessManagementActivity(AppDomainAccessManagementActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        // The injector method named injectEventManager takes applicationComponent.eventService(),
        // an EventService.
        AppDomainAccessManagementActivity_MembersInjector.injectEventManager(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private BarcodeCaptureActivity injectBarcodeCaptureActivity(BarcodeCaptureActivity instance) {
        BarcodeCaptureActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The AmpFragmentActivity sequence, then NotificationLandingActivity's own injector sets the
     * helper again. Both receive the same scoped BaseActivityHelper.
     */
    private NotificationLandingActivity injectNotificationLandingActivity(NotificationLandingActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        // Same scoped helper object as the AmpFragmentActivity step above.
        NotificationLandingActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        return instance;
    }

    /**
     * Only field: a new AxsManager built by constructor from the settings repository.
     */
    private AxsActivity injectAxsActivity(AxsActivity instance) {
        AxsActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
        return instance;
    }

    /**
     * These seven AmpFragment_MembersInjector calls, in this order, open every plain-fragment
     * injection below. Subclass injectors run after them, so a subclass value set later takes
     * effect after the base value.
     */
    private DropinButtonFragment injectDropinButtonFragment(DropinButtonFragment instance) {
        // New SponsorService per fragment; fragments do not share sponsors with their activity.
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        // The web view client comes from the module's proxy method on each call. This class caches
        // nothing for it, so sharing depends only on what the module returns.
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AmpFragment base steps followed by two ScorecardFragment fields.
     */
    private ScorecardFragment injectScorecardFragment(ScorecardFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        ScorecardFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
        // New RegisterUser with its own HostProvider.
        ScorecardFragment_MembersInjector.injectRegisterUser(instance, getRegisterUser());
        return instance;
    }

    /**
     * Base AmpFragment fields only; the profile subtype declares nothing more here.
     */
    private AbstractProfileFragment injectAbstractProfileFragment(AbstractProfileFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Base steps plus the event service. injectShiftedCalendarFragment repeats this and adds
     * ShiftedCalendarFragment's own event field.
     */
    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        CalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Base steps plus an image menu adapter read from the module on each call.
     */
    private GridMenuFragment injectGridMenuFragment(GridMenuFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        GridMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideImageMenuAdapterFactory.proxyProvideImageMenuAdapter(activityModule));
        return instance;
    }

    /**
     * Three layers: AmpListFragment, AbstractMenuFragment, then NearestLocationFragment. The
     * generic menu adapter from the module is set first, and NearestLocationFragment's own
     * injector then sets a new NearestLocationAdapter.
     */
    private NearestLocationFragment injectNearestLocationFragment(NearestLocationFragment instance) {
        // These four AmpListFragment calls open every list-fragment injection below, in this
        // order: sponsor service, static header manager, header factory, nav manager.
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // The menu adapter and menu manager come through module proxy calls, so each fragment gets
        // whatever the module returns on that call.
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        // Header factory and static header manager are set a second time through the
        // AbstractMenuFragment injector, each read again from the application component.
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationFragment_MembersInjector.injectAdapter(instance, getNearestLocationAdapter());
        // The location manager and nav manager come from the application component, null-checked
        // on each read.
        NearestLocationFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The AmpAdapter trio of header factory, web client and a new formatter. The other adapter
     * inject methods below use the same three steps.
     */
    private NearestLocationMenuFragment.NearestLocationMenuAdapter injectNearestLocationMenuAdapter(NearestLocationMenuFragment.NearestLocationMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Same three layers as injectNearestLocationFragment, with the menu-adapter variant and no
     * location manager.
     */
    private NearestLocationMenuFragment injectNearestLocationMenuFragment(NearestLocationMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationMenuFragment_MembersInjector.injectAdapter(instance, getNearestLocationMenuAdapter());
        NearestLocationMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The web view client is fetched twice from the module, once for AmpFragment's field and once
     * for UrlFragment's own.
     */
    private UrlFragment injectUrlFragment(UrlFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        UrlFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        return instance;
    }

    /**
     * AmpListFragment and AbstractMenuFragment steps, then MenuFragment's own navigation manager
     * field.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AmpAdapter trio plus the image loader provider the favoritable adapter declares itself.
     */
    private FavoritableMenuFragment.FavoritableMenuAdapter injectFavoritableMenuAdapter(FavoritableMenuFragment.FavoritableMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Four layers: AmpListFragment, AbstractMenuFragment, MenuFragment, FavoritableMenuFragment.
     * The nav manager is set through three of them, each time from a fresh read of the application
     * component.
     */
    private FavoritableMenuFragment injectFavoritableMenuFragment(FavoritableMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // New favoritable adapter, injected by getFavoritableMenuAdapter before it is set here.
        FavoritableMenuFragment_MembersInjector.injectAdapter(instance, getFavoritableMenuAdapter());
        FavoritableMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * List-fragment base steps but no menu layer, followed by four FriendFinderFragment fields.
     */
    private FriendFinderFragment injectFriendFinderFragment(FriendFinderFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        FriendFinderFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        // New FriendFinderManager, not shared with the map screens.
        FriendFinderFragment_MembersInjector.injectFfManager(instance, getFriendFinderManager());
        FriendFinderFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
        FriendFinderFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Expandable-list base, which has only a static header manager and a nav manager, then the
     * accordion's own menu manager, header factory, static header manager, a new formatter and the
     * image loader provider.
     */
    private AccordionMenuFragment injectAccordionMenuFragment(AccordionMenuFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AccordionMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        AccordionMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * AmpAdapter trio only. A new one is built for each objective detail fragment.
     */
    private ChallengeDetailMenuAdapter injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Base AmpFragment steps, then a second web client from the module and the image loader
     * provider for the fragment's own fields.
     */
    private ChallengeInstructionsFragment injectChallengeInstructionsFragment(ChallengeInstructionsFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        ChallengeInstructionsFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        ChallengeInstructionsFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Base steps, a second web client, and a new ChallengeDetailMenuAdapter.
     */
    private ChallengeObjectiveDetailFragment injectChallengeObjectiveDetailFragment(ChallengeObjectiveDetailFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        ChallengeObjectiveDetailFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        ChallengeObjectiveDetailFragment_MembersInjector.injectAdapter(instance, getChallengeDetailMenuAdapter());
        return instance;
    }

    /**
     * Base AmpFragment fields only.
     */
    private ChallengeObjectiveTriviaListFragment injectChallengeObjectiveTriviaListFragment(ChallengeObjectiveTriviaListFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * List-fragment base steps, then SlideMenuFragment's own navigation manager and the image
     * loader provider.
     */
    private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        SlideMenuFragment_MembersInjector.injectNavigationManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        SlideMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Base AmpFragment steps plus the scoped map lifecycle helper.
     */
    private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(
                instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(
                instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // Scoped: every GoogleMapFragment injected by this component receives the same
        // MapLifecycleHelper and, through it, the same plugins.
        GoogleMapFragment_MembersInjector.injectLifecycleHelper(
                instance, provideMapLifecycleHelperProvider.get());
        return instance;
    }

    /**
     * AmpAdapter trio; a new message adapter per inbox fragment.
     */
    private MessageInboxFragment.MessageAdapter injectMessageAdapter(MessageInboxFragment.MessageAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance,
                ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * List and menu layers, then four inbox fields: a new MessageManager, a new MessageAdapter, a
     * formatter and a view model factory.
     */
    private MessageInboxFragment injectMessageInboxFragment(MessageInboxFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance,
                ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        // New MessageManager, not shared with BaseActivityHelper or the push services.
        MessageInboxFragment_MembersInjector.injectMessageManager(instance, getMessageManager());
        MessageInboxFragment_MembersInjector.inject_adapter(instance, getMessageAdapter());
        // A separate AdapterFormatter from the one inside the message adapter, because
        // getAdapterFormatter builds a new one on each call.
        MessageInboxFragment_MembersInjector.injectFormatter(instance, this.getAdapterFormatter());
        // The inbox view model is built lazily, at most once for this factory.
        MessageInboxFragment_MembersInjector.injectViewModelFactory(
                instance, getAEGViewModelFactoryOfMessageInboxViewModel());
        return instance;
    }

    /**
     * Only field: the image loader provider.
     */
    private PostcardManager injectPostcardManager(PostcardManager instance) {
        PostcardManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Base AmpFragment steps, then a new PostcardManager.
     */
    private PostcardFragment injectPostcardFragment(PostcardFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(
                instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(
                instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        PostcardFragment_MembersInjector.injectPostcardManager(
                instance, getPostcardManager());
        return instance;
    }

    /**
     * Only the two expandable-list base fields; accordion fragments add more in
     * injectAccordionMenuFragment.
     */
    private AmpExpandableListFragment injectAmpExpandableListFragment(AmpExpandableListFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Base AmpListFragment fields only.
     */
    private TwitterFragment injectTwitterFragment(TwitterFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Base AmpListFragment fields only; the four calls match the opening of every list fragment.
     */
    private AmpListFragment injectAmpListFragment(AmpListFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AmpAdapter trio for the multiple-days adapter.
     */
    private MultipleDaysFragment.MultipleDaysAdapter injectMultipleDaysAdapter(MultipleDaysFragment.MultipleDaysAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance,
                ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * List base steps, then the event service, a new MultipleDaysAdapter and a second setting of
     * the static header manager and header factory through MultipleDaysFragment's own injector.
     */
    private MultipleDaysFragment injectMultipleDaysFragment(MultipleDaysFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        MultipleDaysFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        MultipleDaysFragment_MembersInjector.injectAdapter(
                instance, getMultipleDaysAdapter());
        // Same static header manager as the AmpListFragment step; both reads go to the application
        // component.
        MultipleDaysFragment_MembersInjector.injectStaticHEaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        MultipleDaysFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Base AmpFragment fields only.
     */
    private ProfilePostModFragment injectProfilePostModFragment(ProfilePostModFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(
                instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(
                instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AmpAdapter trio plus the event service through AbstractScheduleAdapter's injector, so this
     * adapter can reach events itself.
     */
    private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance,
                ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        AbstractScheduleAdapter_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * List base steps, then five schedule fields. The schedule adapter is new per fragment, and
     * the bookmark adapter is the module's generic menu adapter.
     */
    private AbstractScheduleFragment injectAbstractScheduleFragment(AbstractScheduleFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        // New ScheduleAdapter, not the scoped DailyTabsFragment one.
        AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
                instance, getScheduleAdapter());
        // The bookmark adapter is whatever the module's menu adapter method returns on this call.
        AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectMLocationManager(
                instance, Preconditions.checkNotNull(applicationComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same as injectAbstractScheduleFragment, then DayEventFragment's own injector sets the event
     * service again from a fresh read.
     */
    private DayEventFragment injectDayEventFragment(DayEventFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
                instance, getScheduleAdapter());
        AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectMLocationManager(
                instance, Preconditions.checkNotNull(applicationComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
        DayEventFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same steps as injectAbstractScheduleFragment; ScheduleFragment adds no fields of its own
     * here.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
                instance, getScheduleAdapter());
        AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectMLocationManager(
                instance, Preconditions.checkNotNull(applicationComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

  /**
   * List and menu layers, then MixedMenuFragment's own nav manager and event service.
   */
  private MixedMenuFragment injectMixedMenuFragment(MixedMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    MixedMenuFragment_MembersInjector.injectEventService(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * List and menu layers, the event service, and the scoped schedule adapter from the activity
   * module.
   */
  private DailyTabsFragment injectDailyTabsFragment(DailyTabsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    DailyTabsFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    // Scoped, so every DailyTabsFragment in this component shares one adapter and its data.
    DailyTabsFragment_MembersInjector.injectScheduleAdapter(instance, provideScheduleAdapterProvider.get());
    return instance;
  }

  /**
   * Base AmpFragment steps plus a menu manager from the module.
   */
  private DataCollectionFragment injectDataCollectionFragment(DataCollectionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    DataCollectionFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * List base steps, then a menu adapter from the module and a new HostProvider. There is no
   * AbstractMenuFragment layer.
   */
  private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    SurveyFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    SurveyFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Base AmpFragment steps, then ToggleMenuFragment's own nav manager and sponsor service.
   */
  private ToggleMenuFragment injectToggleMenuFragment(ToggleMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ToggleMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // A second new SponsorService, distinct from the one the AmpFragment step set on this same
    // fragment.
    ToggleMenuFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * Base AmpFragment steps, then a second web client and the image loader provider for the
   * fragment's own fields.
   */
  private ChallengeCompletionFragment injectChallengeCompletionFragment(
      ChallengeCompletionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengeCompletionFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    ChallengeCompletionFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Takes and returns Object to match getTopicArrayAdapter. The cast requires the factory's result
   * to be an AmpAdapter; any other type throws ClassCastException here, before any field is set.
   */
  private Object injectTopicArrayAdapter(Object instance) {
    AmpAdapter adapter = (AmpAdapter) instance;
    AmpAdapter_MembersInjector.injectHeaderFactory(adapter, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(adapter, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(adapter, getAdapterFormatter());
    return instance;
  }

  /**
   * List and menu layers, then the topic adapter and the image loader provider.
   */
  private FilterRSSFragment injectFilterRSSFragment(FilterRSSFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // Built and injected by getTopicArrayAdapter, and passed on as the Object it returns.
    FilterRSSFragment_MembersInjector.injectListAdapter(instance, getTopicArrayAdapter());
    FilterRSSFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * List and menu layers plus the carousel's own nav manager.
   */
  private CarouselMenuFragment injectCarouselMenuFragment(CarouselMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CarouselMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base AmpFragment steps plus a menu manager from the module.
   */
  private NavigationMenuFragment injectNavigationMenuFragment(NavigationMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    NavigationMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * Base AmpFragment steps, a menu manager from the activity module, and the badges adapter from
   * the adapters module. This is the only use of adaptersModule.
   */
  private AMPBadgesFragment injectAMPBadgesFragment(AMPBadgesFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AMPBadgesFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AMPBadgesFragment_MembersInjector.injectAdapter(instance, AdaptersModule_ProvideBadgesAdapterFactory.proxyProvideBadgesAdapter(adaptersModule));
    return instance;
  }

  /**
   * Sets only the static header manager; this applies when a caller passes a MenuManager to
   * inject.
   */
  private MenuManager injectMenuManager(MenuManager instance) {
    MenuManager_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only field: the navigation manager. injectParkingMapView repeats this and adds its own.
   */
  private AmpMapView injectAmpMapView(AmpMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets the location manager through injectLm and a new GpsMapDebugPlugin on each call.
   */
  private MapStateDelegate injectMapStateDelegate(MapStateDelegate instance) {
    MapStateDelegate_MembersInjector.injectLm(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    MapStateDelegate_MembersInjector.injectDebugPlugin(instance, new GpsMapDebugPlugin());
    return instance;
  }

  /**
   * Only the navigation manager.
   */
  private ChallengeObjectiveMenuAdapter injectChallengeObjectiveMenuAdapter(
      ChallengeObjectiveMenuAdapter instance) {
    ChallengeObjectiveMenuAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New ParkingService and the navigation manager.
   */
  private AdvancedParkingMapPlugin injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin instance) {
    AdvancedParkingMapPlugin_MembersInjector.injectParkingService(instance, getParkingService());
    AdvancedParkingMapPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the location manager.
   */
  private LocationDelegate injectLocationDelegate(LocationDelegate instance) {
    LocationDelegate_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  /**
   * Provider that forwards to the parent component. It keeps the component reference so the lookup
   * can happen on each get() instead of when the graph is built.
   */
  private static class com_zenvevia_amp_lib_di_ApplicationComponent_imageLoader implements Provider<ImageLoader> {
    private final ApplicationComponent applicationComponent;

    com_zenvevia_amp_lib_di_ApplicationComponent_imageLoader(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageLoader get() {
      // No caching here: two get() calls return whatever the application component returns each
      // time, null-checked.
      return Preconditions.checkNotNull(
          applicationComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the sales-force manager. initialize() feeds it into both view
   * model factories.
   */
  private static class com_zenvevia_amp_lib_di_ApplicationComponent_getSalesForceManager
      implements Provider<SalesForceManager> {
    private final ApplicationComponent applicationComponent;

    com_zenvevia_amp_lib_di_ApplicationComponent_getSalesForceManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SalesForceManager get() {
      // Throws NullPointerException with the shown message if the parent returns null.
      return Preconditions.checkNotNull(
          applicationComponent.getSalesForceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the location manager is injected.
   */
  private KindleMapController injectKindleMapController(KindleMapController instance) {
    KindleMapController_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New FriendFinderManager and new FriendMarkers for each plugin.
   */
  private FriendFinderPlugin injectFriendFinderPlugin(FriendFinderPlugin instance) {
    FriendFinderPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    FriendFinderPlugin_MembersInjector.injectFriendMarkers(instance, getFriendMarkers());
    return instance;
  }

  /**
   * ToolbarPlugin's three steps first, then DirectionToolbarPlugin's own location manager and
   * directions plugin, so the location manager is set twice from two reads.
   */
  private DirectionToolbarPlugin injectDirectionToolbarPlugin(DirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // New FriendFinderManager per plugin.
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Scoped DirectionsPlugin, shared by every DirectionToolbarPlugin injected here.
    DirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(
        instance, provideDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * Image loader provider and navigation manager only.
   */
  private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance) {
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The AmpAdapter trio for an adapter passed in by a caller. Subclasses passed as AmpAdapter get
   * only these three fields.
   */
  private AmpAdapter injectAmpAdapter(AmpAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    // New formatter per adapter.
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * AmpAdapter trio plus the image loader provider ImageMenuAdapter declares.
   */
  private ImageMenuAdapter injectImageMenuAdapter(ImageMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    ImageMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * AmpAdapter trio. StaggeredTileAdapter instances built by getStaggeredTileAdapter go through
   * injectStaggeredTileAdapter instead, which has the same three steps.
   */
  private AbstractTileAdapter injectAbstractTileAdapter(AbstractTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * New ServiceToTableMap and HostProvider, the scoped sync service, and a new SponsorService.
   */
  private SponsorLoadingService injectSponsorLoadingService(SponsorLoadingService instance) {
    SponsorLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    SponsorLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    SponsorLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorLoadingService_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * New ServiceToTableMap, the scoped sync service, a new MessageManager, and the scoped download
   * callable.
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
   * The chain built here is a new FriendFinderManager, a new SponsorService, a new
   * SponsorLoadingService with its own second SponsorService, and a new PostLoadingService. One
   * PostLaunchTask injection therefore creates two SponsorService objects.
   */
  private PostLaunchTask injectPostLaunchTask(PostLaunchTask instance) {
    PostLaunchTask_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    PostLaunchTask_MembersInjector.injectSponsorService(instance, getSponsorService());
    PostLaunchTask_MembersInjector.injectSponsorLoadingService(instance, getSponsorLoadingService());
    PostLaunchTask_MembersInjector.injectPostLoadingService(instance, getPostLoadingService());
    return instance;
  }

  /**
   * New WeatherHelper from its constructor, separate from the scoped helper WeatherFragment gets
   * and from the factory-built one WeatherAlertService gets.
   */
  private BaseActivityHelper injectBaseActivityHelper(BaseActivityHelper instance) {
    BaseActivityHelper_MembersInjector.injectWeatherHelper(instance, new WeatherHelper());
    BaseActivityHelper_MembersInjector.injectServiceManager(instance, new ServiceManager());
    // Scoped map controller, the same one mapController() returns.
    BaseActivityHelper_MembersInjector.injectMapController(instance, provideMapControllerProvider.get());
    BaseActivityHelper_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    // New MessageManager, not shared with MessageInboxFragment.
    BaseActivityHelper_MembersInjector.injectMessageManager(instance, getMessageManager());
    BaseActivityHelper_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivityHelper_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Location manager and navigation manager only. The clients the module supplies to fragments are
   * not passed through this method here.
   */
  private AmpWebViewClient injectAmpWebViewClient(AmpWebViewClient instance) {
    AmpWebViewClient_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpWebViewClient_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the navigation manager.
   */
  private TourPlugin injectTourPlugin(TourPlugin instance) {
    TourPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Location manager, a new FriendFinderManager and the navigation manager. DirectionToolbarPlugin
   * and ChallengesDirectionToolbarPlugin repeat these three steps before their own.
   */
  private ToolbarPlugin injectToolbarPlugin(ToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New CustomMapSource and the image loader provider.
   */
  private MyLocationDelegate injectMyLocationDelegate(MyLocationDelegate instance) {
    MyLocationDelegate_MembersInjector.injectMapSource(instance, getCustomMapSource());
    MyLocationDelegate_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * New KmlUiManager per plugin and the navigation manager.
   */
  private KmlPlugin injectKmlPlugin(KmlPlugin instance) {
    KmlPlugin_MembersInjector.injectGisUiManager(instance, new KmlUiManager());
    KmlPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the navigation manager.
   */
  private MarkerCardPlugin injectMarkerCardPlugin(MarkerCardPlugin instance) {
    MarkerCardPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gathers every map part into the helper. Scoped parts are the map settings and state delegate.
   * Parts from get helpers are built new and injected: location delegate, tour, toolbar, parking,
   * friend finder, my-location, KML and marker card. Drop-pin, action buttons, challenges tour and
   * debug plugins are created with new and get no members injection here.
   */
  private MapLifecycleHelper injectMapLifecycleHelper(MapLifecycleHelper instance) {
    MapLifecycleHelper_MembersInjector.injectSponsorService(instance, getSponsorService());
    MapLifecycleHelper_MembersInjector.injectLocationDelegate(instance, getLocationDelegate());
    // Scoped MapSettings, shared with anything else reading provideMapSettingsProvider.
    MapLifecycleHelper_MembersInjector.injectMapSettings(instance, provideMapSettingsProvider.get());
    MapLifecycleHelper_MembersInjector.injectTourPlugin(instance, getTourPlugin());
    // Built with new, so inject(DropPinMarkers) and similar no-op overloads play no part in it.
    MapLifecycleHelper_MembersInjector.injectDropPinPlugin(instance, new DropPinPlugin());
    MapLifecycleHelper_MembersInjector.injectActionButtonsPlugin(instance, new ActionButtonsPlugin());
    MapLifecycleHelper_MembersInjector.injectChallengesTourPlugin(instance, new ChallengesTourPlugin());
    // Scoped MapStateDelegate. A delegate injected through inject(MapStateDelegate) is filled by
    // injectMapStateDelegate, which this step does not call.
    MapLifecycleHelper_MembersInjector.injectMapStateDelegate(instance, provideMapStateDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectToolbarPlugin(instance, getToolbarPlugin());
    MapLifecycleHelper_MembersInjector.injectParkingMapPlugin(instance, getAdvancedParkingMapPlugin());
    MapLifecycleHelper_MembersInjector.injectFriendFinderPlugin(instance, getFriendFinderPlugin());
    MapLifecycleHelper_MembersInjector.injectMyLocationDelegate(instance, getMyLocationDelegate());
    MapLifecycleHelper_MembersInjector.injectKmlPlugin(instance, getKmlPlugin());
    MapLifecycleHelper_MembersInjector.injectMarkerCardPlugin(instance, getMarkerCardPlugin());
    MapLifecycleHelper_MembersInjector.injectDebugPlugin(instance, new DebugPlugin());
    MapLifecycleHelper_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ToolbarPlugin's three steps, then the challenges variant's own location manager and the scoped
   * challenges directions plugin.
   */
  private ChallengesDirectionToolbarPlugin injectChallengesDirectionToolbarPlugin(
      ChallengesDirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ChallengesDirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Scoped, so every challenges toolbar plugin in this component shares one directions plugin.
    ChallengesDirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(
        instance, provideChallengesDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * AmpMapView's nav manager, then ParkingMapView's own, both from separate reads of the
   * application component.
   */
  private ParkingMapView injectParkingMapView(ParkingMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ParkingMapView_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AmpAdapter trio plus the event service. Named with a 2 because injectScheduleAdapter already
   * takes the top-level ScheduleAdapter.
   */
  private DailyTabsFragment.ScheduleAdapter injectScheduleAdapter2(DailyTabsFragment.ScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(Activity activity) {
  }

  @Override
  public void inject(AppCompatActivity appCompatActivity) {
  }

  @Override
  public void inject(AnalyticsHolder analyticsHolder) {
    // intentionally blank
  }

  @Override
  public void inject(HttpAmpService httpAmpService) {
    // intentionally blank
  }

  @Override
  public void inject(SliderMenu sliderMenu) {
    // intentionally blank
  }

  @Override
  public void inject(ActionButtonsPlugin actionButtonsPlugin) {
    // intentionally blank
  }

  @Override
  public void inject(DropPinMarkers dropPinMarkers) {
    // intentionally blank
  }

  @Override
  public void inject(ChallengesDirectionsPlugin challengesDirectionsPlugin) {
    // intentionally blank
  }

  @Override
  public void inject(TileFactory tileFactory) {
    // intentionally blank
  }

  @Override
  public void inject(HandleTags handleTags) {
    // intentionally blank
  }

  @Override
  public void inject(WebViewManager webViewManager) {
    // intentionally blank
  }

  /**
   * Collects the parts that build() checks. Each setter rejects null straight away with a
   * NullPointerException, so a missing part shows up at the setter call or in build().
   */
  public static final class Builder {
    /**
     * Required: build() fails if this is unset.
     */
    private ActivityModule activityModule;

    /**
     * Optional: build() creates a default ApiModule when none was given.
     */
    private ApiModule apiModule;

    private AdaptersModule adaptersModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private so that instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    public DaggerActivityComponent.Builder activityModule(ActivityModule activityModule) {
      // Fails fast on null instead of storing it for build() to reject later.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public DaggerActivityComponent.Builder adaptersModule(AdaptersModule adaptersModule) {
      this.adaptersModule = Preconditions.checkNotNull(adaptersModule);
      return this;
    }

    public DaggerActivityComponent.Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public DaggerActivityComponent.Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the part is
      // null. The check order is activity module, adapters module, then application component.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The only part with a default; TasksApi creation uses it through the component's apiModule
      // field.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(adaptersModule, AdaptersModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The returned component is not cached by the builder, so each build() makes a new graph
      // with new scoped objects.
      return new DaggerActivityComponent(activityModule, apiModule, adaptersModule,
          applicationComponent);
    }
  }

  /**
   * Only the helper, taken from the scoped provider.
   */
  private AMPActivity injectAMPActivity(AMPActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * New ServiceManager and the scoped helper. injectLocationsActivity repeats both before its own
   * steps.
   */
  private AMPListActivity injectAMPListActivity(AMPListActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * New ServiceToTableMap and HttpAmpService. injectContentSyncer performs the same two steps on
   * the ContentSyncer subtype.
   */
  private AbstractContentSyncer injectAbstractContentSyncer(AbstractContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * New ServiceToTableMap and HostProvider, plus the scoped sync service. injectLoadingService
   * repeats these three before its own steps.
   */
  private AbstractLoadingService injectAbstractLoadingService(AbstractLoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  /**
   * The eight shared list and menu steps; the concrete menu fragments copy them before their own
   * fields.
   */
  private AbstractMenuFragment injectAbstractMenuFragment(AbstractMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Menu adapter and menu manager through module proxy calls, so nothing here is cached.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only field: the image loader provider, passed as a provider so formatting code can look the
   * loader up later.
   */
  private AdapterFormatter injectAdapterFormatter(AdapterFormatter instance) {
    AdapterFormatter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Same sequence as injectToggleMenuActivity. HomeActivity's injector runs on the instance first,
   * then AmpFragmentActivity's, and two separate ServiceManager objects are created.
   */
  private AmpFragmentActivity injectAmpFragmentActivity(AmpFragmentActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Second ServiceManager, distinct from the HomeActivity one created above.
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    // The scoped revision task and post-launch task, shared with MainActivity.
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only field: a new HttpAmpService.
   */
  private AmpImageDownloader injectAmpImageDownloader(AmpImageDownloader instance) {
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * Only field: a new HostProvider.
   */
  private AmpLocationManager injectAmpLocationManager(AmpLocationManager instance) {
    AmpLocationManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The AMPActivity helper, the location manager, a new FriendFinderManager and a new
   * HostProvider.
   */
  private AmpMapActivity injectAmpMapActivity(AmpMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Base AmpFragment steps plus the location manager through injectLocMan.
   */
  private ArMapFragment injectArMapFragment(ArMapFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ArMapFragment_MembersInjector.injectLocMan(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the task a new, fully injected LoadingService.
   */
  private CheckRevisionTask injectCheckRevisionTask(CheckRevisionTask instance) {
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, getLoadingService());
    return instance;
  }

  /**
   * Same two steps as injectAbstractContentSyncer. getContentSyncer relies on them for the syncer
   * EventManager receives.
   */
  private ContentSyncer injectContentSyncer(ContentSyncer instance) {
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * Only the location manager.
   */
  private CustomMapSource injectCustomMapSource(CustomMapSource instance) {
    CustomMapSource_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New HostProvider and a new MessageManager.
   */
  private DownloadMessagesCallable injectDownloadMessagesCallable(DownloadMessagesCallable instance) {
    DownloadMessagesCallable_MembersInjector.injectHostProvider(instance, new HostProvider());
    DownloadMessagesCallable_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * Base AmpFragment steps, then PageFragment's menu manager, then EventFragment's event service,
   * in class-hierarchy order.
   */
  private EventFragment injectEventFragment(EventFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // PageFragment's injector is used here because the menu manager field belongs to PageFragment.
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    EventFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New HostProvider and a local ContentSyncer from getContentSyncer.
   */
  private EventManager injectEventManager(EventManager instance) {
    EventManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    EventManager_MembersInjector.injectSyncer(instance, getContentSyncer());
    return instance;
  }

  /**
   * Only a new HostProvider.
   */
  private FriendFinderManager injectFriendFinderManager(FriendFinderManager instance) {
    FriendFinderManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Location manager and a new HostProvider.
   */
  private FriendFinderService injectFriendFinderService(FriendFinderService instance) {
    FriendFinderService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    FriendFinderService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Only the image loader provider.
   */
  private FriendMarkers injectFriendMarkers(FriendMarkers instance) {
    FriendMarkers_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * AmpAdapter trio plus the image loader provider GalleryAdapter declares.
   */
  private GalleryAdapter injectGalleryAdapter(GalleryAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    GalleryAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Base AmpFragment steps plus a new GalleryAdapter.
   */
  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GalleryFragment_MembersInjector.injectAdapter(instance, getGalleryAdapter());
    return instance;
  }

  /**
   * Fills a HeaderFactory passed by a caller with a web client from the module, the image loader
   * provider and the nav manager.
   */
  private HeaderFactory injectHeaderFactory(HeaderFactory instance) {
    HeaderFactory_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    HeaderFactory_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    HeaderFactory_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only a new HttpAmpService.
   */
  private ImageFinder injectImageFinder(ImageFinder instance) {
    ImageFinder_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * Only a new HttpAmpService, like injectImageFinder.
   */
  private ImageManager injectImageManager(ImageManager instance) {
    ImageManager_MembersInjector.injectHttpAmpService(instance, new HttpAmpService());
    return instance;
  }

  /**
   * Only the navigation manager.
   */
  private InitializeBeacons injectInitializeBeacons(InitializeBeacons instance) {
    InitializeBeacons_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the navigation manager, set through the injector method named injectInjectedNavManager.
   */
  private LibraryApplication injectLibraryApplication(LibraryApplication instance) {
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest injection in the class: twelve fields. Several of them build further objects: a new
   * LoadingService, the full network chain for TasksApi, a new PushManager with two TokenHelpers,
   * and a new AxsManager.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    LoadingActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    LoadingActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    LoadingActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
    LoadingActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    // LoadingActivity receives both the image loader provider and, in the next step, the loader
    // itself, read directly from the application component.
    LoadingActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    LoadingActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(applicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Builds a new OkHttpClient, RetrofitFactory and Retrofit just for this TasksApi.
    LoadingActivity_MembersInjector.injectTasksApi(instance, getTasksApi());
    LoadingActivity_MembersInjector.injectPushManager(instance, getPushManager());
    LoadingActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    // SubmitStartupValues is created with new and receives no members injection here.
    LoadingActivity_MembersInjector.injectSubmitValues(instance, new SubmitStartupValues());
    return instance;
  }

  /**
   * AbstractLoadingService steps first, then LoadingService's own. Two separate HostProvider
   * objects are created, one through each injector.
   */
  private LoadingService injectLoadingService(LoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    LoadingService_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    LoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Base AmpFragment steps, PageFragment's menu manager, then the image loader provider again
   * through LocalRssFragment's own injector.
   */
  private LocalRssFragment injectLocalRssFragment(LocalRssFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    LocalRssFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * List and menu layers plus a new HostProvider.
   */
  private LocalRssMenuFragment injectLocalRssMenuFragment(LocalRssMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    LocalRssMenuFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * The AMPListActivity steps, a menu adapter from the module and the navigation manager.
   */
  private LocationsActivity injectLocationsActivity(LocationsActivity instance) {
    AMPListActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AMPListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    LocationsActivity_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    LocationsActivity_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the navigation manager. getMessageManager calls this on each new MessageManager.
   */
  private MessageManager injectMessageManager(MessageManager instance) {
    MessageManager_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New HostProvider and a new MessageManager, not shared with other receivers.
   */
  private MessageReceiver injectMessageReceiver(MessageReceiver instance) {
    MessageReceiver_MembersInjector.injectHostProvider(instance, new HostProvider());
    MessageReceiver_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * Event service and a new HostProvider.
   */
  private NavigationManagerImpl injectNavigationManagerImpl(NavigationManagerImpl instance) {
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * AmpAdapter trio; getNearestLocationAdapter calls this on each new adapter.
   */
  private NearestLocationFragment.NearestLocationAdapter injectNearestLocationAdapter(
      NearestLocationFragment.NearestLocationAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Only field: a new MessageManager.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectMessageManager(instance, getMessageManager());
    return instance;
  }

  /**
   * Base AmpFragment steps plus PageFragment's menu manager. EventFragment, LocalRssFragment and
   * SocialTourIntroFragment copy this sequence before their own fields.
   */
  private PageFragment injectPageFragment(PageFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));

    return instance;
  }

  /**
   * New HostProvider and the navigation manager through injectInjectedNavManager.
   */
  private ParkingService injectParkingService(ParkingService instance) {
    ParkingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    ParkingService_MembersInjector.injectInjectedNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New MessageManager, the navigation manager, the sales-force manager and a new TokenHelper.
   */
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PushListenerService_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    PushListenerService_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    return instance;
  }

  /**
   * New HostProvider, a new TokenHelper and the sales-force manager. getPushManager applies these
   * after the constructor.
   */
  private PushManager injectPushManager(PushManager instance) {
    PushManager_MembersInjector.injectHostProvider(instance, new HostProvider());
    PushManager_MembersInjector.injectTokenHelper(instance, getTokenHelper());
    PushManager_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only a new HostProvider.
   */
  private RegisterUser injectRegisterUser(RegisterUser instance) {
    RegisterUser_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * List and menu layers plus the image loader provider.
   */
  private RotatingImageMenuFragment injectRotatingImageMenuFragment(RotatingImageMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    RotatingImageMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Only a new HostProvider.
   */
  private SendDeviceIdTask injectSendDeviceIdTask(SendDeviceIdTask instance) {
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  /**
   * Only the location manager.
   */
  private SendLocationService injectSendLocationService(SendLocationService instance) {
    SendLocationService_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * New HostProvider, nav manager and image loader provider. getSponsorService runs this on every
   * new instance.
   */
  private SponsorService injectSponsorService(SponsorService instance) {
    SponsorService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorService_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * AmpAdapter trio for the staggered tile adapter.
   */
  private StaggeredTileAdapter injectStaggeredTileAdapter(StaggeredTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Base AmpFragment steps, a menu manager from the module and a new StaggeredTileAdapter.
   */
  private StaggeredTileFragment injectStaggeredTileFragment(StaggeredTileFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    StaggeredTileFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    StaggeredTileFragment_MembersInjector.injectAdapter(instance, getStaggeredTileAdapter());
    return instance;
  }

  /**
   * Only a new HostProvider, through the injector method named injectHost.
   */
  private SubmitFormTask injectSubmitFormTask(SubmitFormTask instance) {
    SubmitFormTask_MembersInjector.injectHost(instance, new HostProvider());
    return instance;
  }

  /**
   * List and menu layers, then a new HostProvider, the event service and the scoped sync service.
   */
  private SubscribeFragment injectSubscribeFragment(SubscribeFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    SubscribeFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    SubscribeFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    // Scoped SyncCallableService, the same one the activities here receive.
    SubscribeFragment_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  /**
   * Uses the application component's content syncer, not the local one from getContentSyncer.
   */
  private SyncCallableService injectSyncCallableService(SyncCallableService instance) {
    SyncCallableService_MembersInjector.injectContentSyncer(instance, Preconditions.checkNotNull(applicationComponent.contentSyncer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AmpAdapter trio plus the tour adapter's location manager and nav manager.
   * injectCustomTourAdapter applies the same five steps to CustomTourAdapter.
   */
  private TourFragment.TourAdapter injectTourAdapter(TourFragment.TourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * List and menu layers plus a new TourAdapter.
   */
  private TourFragment injectTourFragment(TourFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    return instance;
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
   * List and menu layers plus the event service.
   */
  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CategoriesFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base AmpFragment steps, CalendarFragment's event service, then ShiftedCalendarFragment's own
   * event service, each from a separate read.
   */
  private ShiftedCalendarFragment injectShiftedCalendarFragment(ShiftedCalendarFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    CalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    ShiftedCalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * List base steps and the five AbstractScheduleFragment steps, then the location manager again
   * through injectLocMan.
   */
  private ScheduleSearchResultsFragment injectScheduleSearchResultsFragment(ScheduleSearchResultsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
    // New ScheduleAdapter for this fragment.
    AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
    AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ScheduleSearchResultsFragment_MembersInjector.injectLocMan(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * List and menu layers plus the image loader provider; no list adapter is injected.
   */
  private FilterEventsFragment injectFilterEventsFragment(FilterEventsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The list adapter has no @Inject constructor; the fragment builds it when it is null.
    FilterEventsFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * List and menu layers plus a tour menu adapter built in place instead of by a separate get
   * helper.
   */
  private TourMenuFragment injectTourMenuFragment(TourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The factory builds the adapter with the scoped Activity and injectTourMenuAdapter fills its
    // AmpAdapter fields before it is set on the fragment.
    TourMenuFragment_MembersInjector.injectAdapter(instance, injectTourMenuAdapter(TourMenuFragment_TourMenuAdapter_Factory.newTourMenuAdapter(activityProvider.get())));
    return instance;
  }

  /**
   * List and menu layers, TourFragment's adapter, then CustomTourFragment's own adapter. Two
   * adapters are built: a plain TourAdapter and a CustomTourAdapter.
   */
  private CustomTourFragment injectCustomTourFragment(CustomTourFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // New TourAdapter set through TourFragment's injector, before the custom adapter below.
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    // Built in place like the tour menu adapter, then filled by injectCustomTourAdapter.
    CustomTourFragment_MembersInjector.injectAdapter(instance, injectCustomTourAdapter(CustomTourFragment_CustomTourAdapter_Factory.newCustomTourAdapter(activityProvider.get())));
    return instance;
  }

  /**
   * List and menu layers, TourFragment's adapter, then a social tour adapter and the location
   * manager.
   */
  private SocialTourMenuFragment injectSocialTourMenuFragment(SocialTourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    // Built with the scoped Activity and filled with only the AmpAdapter trio.
    SocialTourMenuFragment_MembersInjector.injectAdapter(instance, injectSocialTourAdapter(SocialTourMenuFragment_SocialTourAdapter_Factory.newSocialTourAdapter(activityProvider.get())));
    SocialTourMenuFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The AmpFragment and PageFragment steps, then a second web client from the module for the
   * fragment's own field.
   */
  private SocialTourIntroFragment injectSocialTourIntroFragment(SocialTourIntroFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    SocialTourIntroFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    return instance;
  }

  /**
   * AmpAdapter trio for the tour menu adapter built in injectTourMenuFragment.
   */
  private TourMenuFragment.TourMenuAdapter injectTourMenuAdapter(TourMenuFragment.TourMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * AmpAdapter trio plus the two tour adapter fields set through
   * TourFragment_TourAdapter_MembersInjector, the same as injectTourAdapter.
   */
  private CustomTourFragment.CustomTourAdapter injectCustomTourAdapter(CustomTourFragment.CustomTourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AmpAdapter trio only; the social tour adapter gets no location or navigation fields here.
   */
  private SocialTourMenuFragment.SocialTourAdapter injectSocialTourAdapter(SocialTourMenuFragment.SocialTourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * Base AmpFragment steps, the scoped weather helper and the location manager.
   */
  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // Scoped through DoubleCheck, so every WeatherFragment in this component shares the one helper
    // created by the field initializer's provider.
    WeatherFragment_MembersInjector.injectWeatherHelper(instance, weatherActivityWeatherHelperProvider.get());
    WeatherFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The AMPActivity helper and a new SponsorService.
   */
  private SevereWeatherActivity injectSevereWeatherActivity(SevereWeatherActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    SevereWeatherActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * The location manager and a weather helper built by its factory.
   */
  private WeatherAlertService injectWeatherAlertService(WeatherAlertService instance) {
    WeatherAlertService_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    // A new WeatherHelper per service, separate from the scoped helper WeatherFragment uses and
    // from the one BaseActivityHelper receives.
    WeatherAlertService_MembersInjector.injectWeatherHelper(instance, WeatherHelper_Factory.newWeatherHelper());
    return instance;
  }
}
