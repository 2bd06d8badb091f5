/*
 * Declares the activity-scoped dependency graph. It builds on the application graph, adds the
 * activity, adapter and API modules, and exposes members-injection methods for the screens,
 * fragments, adapters, map plugins and helpers that need their fields filled. An activity builds
 * one instance for itself and passes itself and its parts to inject, so bindings marked
 * per-activity are shared by everything injected through that instance. Two provision methods also
 * expose the activity's context and map controller to code that pulls them directly.
 */
package com.zenvevia.amp.lib.di;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.PostLaunchTask;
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
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.ar.ArMapFragment;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MyLocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.ParkingMapView;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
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
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.postcard.PostcardFragment;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.rss.LocalRssFragment;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.CalendarFragment;
import com.zenvevia.amp.lib.schedule.CategoriesFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.DayEventFragment;
import com.zenvevia.amp.lib.schedule.EventFragment;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.schedule.ScheduleSearchResultsFragment;
import com.zenvevia.amp.lib.schedule.ShiftedCalendarFragment;
import com.zenvevia.amp.lib.score.ScorecardFragment;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.sn.AbstractProfileFragment;
import com.zenvevia.amp.lib.sn.ProfilePostModFragment;
import com.zenvevia.amp.lib.sn.twitter.TwitterFragment;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.subscriptions.FilterEventsFragment;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment;
import com.zenvevia.amp.lib.weather.SevereWeatherActivity;
import com.zenvevia.amp.lib.weather.WeatherFragment;
import com.zenvevia.amp.lib.tour.CustomTourFragment;
import com.zenvevia.amp.lib.tour.SocialTourIntroFragment;
import com.zenvevia.amp.lib.tour.SocialTourMenuFragment;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.tour.TourMenuFragment;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.UrlFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},
		modules = {ActivityModule.class, AdaptersModule.class, ApiModule.class})

public interface ActivityComponent extends ApplicationComponent {
	// Injection follows the declared parameter type, and the most specific overload is chosen at
	// compile time. An object typed as plain Activity only has fields declared on Activity filled,
	// so a subclass with its own @Inject fields needs its own overload below.
	void inject(Activity activity);
	// Same rule as the Activity overload: only fields declared on AppCompatActivity and its
	// supertypes are filled through this method.
	void inject(AppCompatActivity activity);
	void inject(DropinButtonFragment dropinButtonFragment);
	// This HomeActivity and the one in the home package share a simple name, so the second
	// overload further down spells out its package.
	void inject(HomeActivity homeActivity);
	void inject(MainActivity mainActivity);
	// ActivityModule creates PostLaunchTask with plain constructor calls, which leaves its @Inject
	// fields unset. This overload lets the task fill them itself. The same applies to
	// BaseActivityHelper, MenuManager, MapStateDelegate, MapLifecycleHelper and the other
	// module-built types listed here.
	void inject(PostLaunchTask postLaunchTask);
	void inject(AppDomainAccessManagementActivity appDomainAccessManagementActivity);
	void inject(AxsActivity axsActivity);
	void inject(AMPBadgesFragment ampBadgesFragment);
	// Overloads for base classes such as AMPActivity, AmpListFragment or AbstractMenuFragment fill
	// fields declared on that base; a subclass calling inject with this typed as the base gets
	// nothing of its own injected.
	void inject(AMPActivity ampActivity);
	void inject(AMPExpandableListActivity ampExpandableListActivity);
	void inject(AMPListActivity ampListActivity);
	// AmpAdapter is not an Android component, so whoever creates it has to call this explicitly
	// for its fields to be set.
	void inject(AmpAdapter ampAdapter);
	void inject(AmpExpandableListFragment ampExpandableListFragment);
	void inject(AmpFragmentActivity ampFragmentActivity);
	void inject(AmpListFragment ampListFragment);
	void inject(BaseActivityHelper activityHelper);
	// ActivityModule also provides NotificationActivity2 through an unscoped plain constructor
	// call, so each injection point gets a separate instance whose fields are set only through
	// this overload.
	void inject(NotificationActivity2 activity);
	void inject(ChallengeCompletionFragment challengeCompletionFragment);
	void inject(ChallengeInstructionsFragment challengeInstructionsFragment);
	void inject(ChallengeObjectiveDetailFragment challengeObjectiveDetailFragment);
	void inject(ChallengeObjectiveTriviaListFragment challengeObjectiveTriviaListFragment);
	// SubmitFormTask, started from the data-collection feature, injects through the application
	// component instead, so it has no overload in this interface.
	void inject(DataCollectionFragment dataCollectionFragment);
	void inject(FriendFinderFragment friendFinderFragment);
	void inject(GalleryAdapter galleryAdapter);
	void inject(GalleryFragment galleryFragment);
	void inject(com.zenvevia.amp.lib.home.HomeActivity homeActivity);
	void inject(LocationsActivity locationsActivity);
	void inject(NearestLocationFragment nearestLocationFragment);
	void inject(NearestLocationMenuFragment nearestLocationMenuFragment);
	void inject(AmpMapActivity ampMapActivity);
	void inject(AmpMapView ampMapView);
	void inject(ArMapFragment arMapFragment);
	void inject(ChallengeObjectiveMenuAdapter challengeObjectiveMenuAdapter);
	void inject(GoogleMapFragment googleMapFragment);
	// MapLifecycleHelper receives its plugins and the shared map controller through its
	// constructor in ActivityModule; this overload adds whatever it declares with @Inject.
	void inject(MapLifecycleHelper mapLifecycleHelper);
	void inject(MapStateDelegate mapStateDelegate);
	void inject(MyLocationDelegate myLocationDelegate);
	void inject(ActionButtonsPlugin actionButtonsPlugin);
	// Of the two controllers that ActivityModule can build, only KindleMapController has an
	// overload in this interface, and it is listed under its concrete type.
	void inject(KindleMapController mapController);
	void inject(ChallengesDirectionToolbarPlugin challengesDirectionToolbarPlugin);
	void inject(ChallengesDirectionsPlugin challengesDirectionsPlugin);
	void inject(DirectionToolbarPlugin directionToolbarPlugin);
	void inject(FriendFinderPlugin friendFinderPlugin);
	void inject(KmlPlugin kmlPlugin);
	void inject(LocationDelegate locationDelegate);
	void inject(MarkerCardPlugin markerCardPlugin);
	void inject(AdvancedParkingMapPlugin advancedParkingMapPlugin);
	void inject(ToolbarPlugin toolbarPlugin);
	void inject(TourPlugin tourPlugin);
	void inject(AbstractParkingMapActivity abstractParkingMapActivity);
	void inject(ParkingMapView parkingMapView);
	void inject(TileMapActivity tileMapActivity);
	void inject(AbstractMenuFragment abstractMenuFragment);
	void inject(CarouselMenuFragment carouselMenuFragment);
	void inject(FavoritableMenuFragment favoritableMenuFragment);
	void inject(GridMenuFragment gridMenuFragment);
	void inject(ImageMenuAdapter imageMenuAdapter);
	void inject(MenuFragment menuFragment);
	// MenuManager is unscoped in ActivityModule, so each injection that asks for it gets a new
	// instance; injecting one through this method fills only that instance.
	void inject(MenuManager menuManager);
	void inject(MixedMenuFragment mixedMenuFragment);
	void inject(RotatingImageMenuFragment rotatingImageMenuFragment);
	// @Override shows that ApplicationComponent already declares this method; here it is restated
	// on the activity component, whose graph also includes the activity-scoped bindings.
	@Override void inject(StaticHeaderManager staticHeaderManager);
	void inject(ToggleMenuActivity toggleMenuActivity);
	void inject(ToggleMenuFragment toggleMenuFragment);
	void inject(AccordionMenuFragment accordionMenuFragment);
	void inject(NavigationMenuFragment navigationMenuFragment);
	void inject(AbstractTileAdapter abstractTileAdapter);
	void inject(StaggeredTileFragment staggeredTileFragment);
	void inject(MessageInboxFragment messageInboxFragment);
	void inject(NotificationLandingActivity notificationLandingActivity);
	void inject(PostcardFragment postcardFragment);
	void inject(BarcodeCaptureActivity barcodeCaptureActivity);
	void inject(LocalRssFragment localRssFragment);
	void inject(LocalRssMenuFragment localRssMenuFragment);

	void inject(AbstractScheduleFragment abstractScheduleFragment);
	void inject(CalendarFragment calendarFragment);
	// ActivityModule provides DailyTabsFragment.ScheduleAdapter as a per-activity instance built
	// from the activity, so the adapter and DailyTabsFragment share it; this overload fills its
	// own fields.
	void inject(DailyTabsFragment.ScheduleAdapter scheduleAdapter);
	void inject(DailyTabsFragment dailyTabsFragment);
	void inject(DayEventFragment dayEventFragment);
	void inject(EventFragment eventFragment);
	void inject(MultipleDaysFragment multipleDaysFragment);
	void inject(ScheduleFragment scheduleFragment);
	void inject(CategoriesFragment categoriesFragment);
	void inject(ShiftedCalendarFragment shiftedCalendarFragment);
	void inject(ScheduleSearchResultsFragment scheduleSearchResultsFragment);

	void inject(ScorecardFragment scorecardFragment);
	void inject(SlideMenuFragment slideMenuFragment);
	void inject(AbstractProfileFragment abstractProfileFragment);
	void inject(ProfilePostModFragment profilePostModFragment);
	void inject(TwitterFragment twitterFragment);
	// Like the StaticHeaderManager overload, this restates a method inherited from
	// ApplicationComponent.
	@Override void inject(FullScreenSponsorActivity fullScreenSponsorActivity);
	void inject(FilterRSSFragment filterRSSFragment);
	void inject(FilterEventsFragment filterEventsFragment);
	void inject(SubscribeFragment subscribeFragment);
	void inject(SurveyFragment surveyFragment);
	void inject(WeatherFragment weatherFragment);
	void inject(SevereWeatherActivity severeWeatherActivity);
	// TourAdapter is nested in TourFragment, so it is named through its outer class.
	void inject(TourFragment.TourAdapter tourAdapter);
	void inject(TourFragment tourFragment);
	void inject(TourMenuFragment tourMenuFragment);
	void inject(CustomTourFragment customTourFragment);
	void inject(SocialTourMenuFragment socialTourMenuFragment);
	void inject(SocialTourIntroFragment socialTourIntroFragment);
	void inject(TutorialActivity tutorialActivity);
	// AmpWebViewClient is unscoped in ActivityModule, so each consumer gets a separate client and
	// must inject it itself.
	void inject(AmpWebViewClient ampWebViewClient);
	void inject(PageFragment pageFragment);
	void inject(UrlFragment urlFragment);


	// ActivityModule answers this with whichever of its two activity fields was set, so this is
	// the activity and not the application context.
	Context context();
	// ActivityModule caches the controller, so this returns the same instance that
	// MapLifecycleHelper was built with.
	MapController mapController();
}
