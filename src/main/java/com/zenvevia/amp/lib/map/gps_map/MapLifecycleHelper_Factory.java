/*
 * Builds MapLifecycleHelper objects for Dagger from twenty javax.inject providers. The first four
 * providers feed the constructor. The other sixteen are read after the object exists and are
 * written into its fields through the static setters of MapLifecycleHelper_MembersInjector, so
 * both classes must agree on which fields exist. No provider is called when the factory is built;
 * get() calls each of them once per call. newMapLifecycleHelper offers the constructor step alone,
 * for callers that supply the four values themselves.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.challenge.ChallengeTileMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.debug.DebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.slider.SliderPlugin;
import com.zenvevia.amp.lib.map.gps_map.tile.TileMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.ChallengesTourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, whose get() a component calls each time it needs a
 * MapLifecycleHelper. Because the factory keeps only providers, it can be created before any of
 * the plugins or services it depends on.
 */
public final class MapLifecycleHelper_Factory implements Factory<MapLifecycleHelper> {
  /**
   * One of the four providers whose values go to the MapLifecycleHelper constructor: tile map,
   * slider, challenge tile map and map controller. The remaining sixteen fields below feed field
   * injection instead.
   */
  private final Provider<TileMapPlugin> tileMapPluginProvider;

  private final Provider<SliderPlugin> sliderPluginProvider;

  private final Provider<ChallengeTileMapPlugin> challengeTileMapPluginProvider;

  private final Provider<MapController> mapControllerProvider;

  /**
   * From here on, each provider backs one field of MapLifecycleHelper, which the matching inject
   * method in MapLifecycleHelper_MembersInjector sets after construction.
   */
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<LocationDelegate> locationDelegateProvider;

  private final Provider<MapSettings> mapSettingsProvider;

  private final Provider<TourPlugin> tourPluginProvider;

  private final Provider<DropPinPlugin> dropPinPluginProvider;

  private final Provider<ActionButtonsPlugin> actionButtonsPluginProvider;

  private final Provider<ChallengesTourPlugin> challengesTourPluginProvider;

  private final Provider<MapStateDelegate> mapStateDelegateProvider;

  private final Provider<ToolbarPlugin> toolbarPluginProvider;

  private final Provider<AdvancedParkingMapPlugin> parkingMapPluginProvider;

  private final Provider<FriendFinderPlugin> friendFinderPluginProvider;

  private final Provider<MyLocationDelegate> myLocationDelegateProvider;

  private final Provider<KmlPlugin> kmlPluginProvider;

  private final Provider<MarkerCardPlugin> markerCardPluginProvider;

  private final Provider<DebugPlugin> debugPluginProvider;

  private final Provider<NavigationManager> navManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a dependency that is unavailable or
   * costly is not touched until get(). Each parameter has its own Provider type argument, so
   * passing two of them in swapped order fails to compile rather than injecting the wrong object.
   */
  public MapLifecycleHelper_Factory(
      Provider<TileMapPlugin> tileMapPluginProvider,
      Provider<SliderPlugin> sliderPluginProvider,
      Provider<ChallengeTileMapPlugin> challengeTileMapPluginProvider,
      Provider<MapController> mapControllerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<LocationDelegate> locationDelegateProvider,
      Provider<MapSettings> mapSettingsProvider,
      Provider<TourPlugin> tourPluginProvider,
      Provider<DropPinPlugin> dropPinPluginProvider,
      Provider<ActionButtonsPlugin> actionButtonsPluginProvider,
      Provider<ChallengesTourPlugin> challengesTourPluginProvider,
      Provider<MapStateDelegate> mapStateDelegateProvider,
      Provider<ToolbarPlugin> toolbarPluginProvider,
      Provider<AdvancedParkingMapPlugin> parkingMapPluginProvider,
      Provider<FriendFinderPlugin> friendFinderPluginProvider,
      Provider<MyLocationDelegate> myLocationDelegateProvider,
      Provider<KmlPlugin> kmlPluginProvider,
      Provider<MarkerCardPlugin> markerCardPluginProvider,
      Provider<DebugPlugin> debugPluginProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.tileMapPluginProvider = tileMapPluginProvider;
    this.sliderPluginProvider = sliderPluginProvider;
    this.challengeTileMapPluginProvider = challengeTileMapPluginProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.locationDelegateProvider = locationDelegateProvider;
    this.mapSettingsProvider = mapSettingsProvider;
    this.tourPluginProvider = tourPluginProvider;
    this.dropPinPluginProvider = dropPinPluginProvider;
    this.actionButtonsPluginProvider = actionButtonsPluginProvider;
    this.challengesTourPluginProvider = challengesTourPluginProvider;
    this.mapStateDelegateProvider = mapStateDelegateProvider;
    this.toolbarPluginProvider = toolbarPluginProvider;
    this.parkingMapPluginProvider = parkingMapPluginProvider;
    this.friendFinderPluginProvider = friendFinderPluginProvider;
    this.myLocationDelegateProvider = myLocationDelegateProvider;
    this.kmlPluginProvider = kmlPluginProvider;
    this.markerCardPluginProvider = markerCardPluginProvider;
    this.debugPluginProvider = debugPluginProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * Returns a new MapLifecycleHelper on every call, because it always runs the constructor.
   * Whether the plugins inside it are shared between calls depends only on what each provider
   * returns.
   */
  @Override
  public MapLifecycleHelper get() {
    // Java evaluates these four provider calls left to right before the constructor runs. The
    // constructor therefore sees only these four values, and none of the fields set below has
    // received its injected value while it executes.
    MapLifecycleHelper instance = new MapLifecycleHelper(tileMapPluginProvider.get(), sliderPluginProvider.get(), challengeTileMapPluginProvider.get(), mapControllerProvider.get());
    // Field injection follows construction in a fixed order, sponsor service first and navigation
    // manager last. If any provider throws, get() throws too, and the partly filled instance is
    // never returned.
    MapLifecycleHelper_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    MapLifecycleHelper_MembersInjector.injectLocationDelegate(instance, locationDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectMapSettings(instance, mapSettingsProvider.get());
    MapLifecycleHelper_MembersInjector.injectTourPlugin(instance, tourPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectDropPinPlugin(instance, dropPinPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectActionButtonsPlugin(instance, actionButtonsPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectChallengesTourPlugin(instance, challengesTourPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectMapStateDelegate(instance, mapStateDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectToolbarPlugin(instance, toolbarPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectParkingMapPlugin(instance, parkingMapPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectFriendFinderPlugin(instance, friendFinderPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectMyLocationDelegate(instance, myLocationDelegateProvider.get());
    MapLifecycleHelper_MembersInjector.injectKmlPlugin(instance, kmlPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectMarkerCardPlugin(instance, markerCardPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectDebugPlugin(instance, debugPluginProvider.get());
    MapLifecycleHelper_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // At this point all sixteen injected fields hold provider values, in addition to the four
    // constructor arguments.
    return instance;
  }

  /**
   * Static entry point with the same twenty parameters, in the same order as the constructor; it
   * adds no checks or caching.
   */
  public static MapLifecycleHelper_Factory create(
      Provider<TileMapPlugin> tileMapPluginProvider,
      Provider<SliderPlugin> sliderPluginProvider,
      Provider<ChallengeTileMapPlugin> challengeTileMapPluginProvider,
      Provider<MapController> mapControllerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<LocationDelegate> locationDelegateProvider,
      Provider<MapSettings> mapSettingsProvider,
      Provider<TourPlugin> tourPluginProvider,
      Provider<DropPinPlugin> dropPinPluginProvider,
      Provider<ActionButtonsPlugin> actionButtonsPluginProvider,
      Provider<ChallengesTourPlugin> challengesTourPluginProvider,
      Provider<MapStateDelegate> mapStateDelegateProvider,
      Provider<ToolbarPlugin> toolbarPluginProvider,
      Provider<AdvancedParkingMapPlugin> parkingMapPluginProvider,
      Provider<FriendFinderPlugin> friendFinderPluginProvider,
      Provider<MyLocationDelegate> myLocationDelegateProvider,
      Provider<KmlPlugin> kmlPluginProvider,
      Provider<MarkerCardPlugin> markerCardPluginProvider,
      Provider<DebugPlugin> debugPluginProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new MapLifecycleHelper_Factory(tileMapPluginProvider, sliderPluginProvider, challengeTileMapPluginProvider, mapControllerProvider, sponsorServiceProvider, locationDelegateProvider, mapSettingsProvider, tourPluginProvider, dropPinPluginProvider, actionButtonsPluginProvider, challengesTourPluginProvider, mapStateDelegateProvider, toolbarPluginProvider, parkingMapPluginProvider, friendFinderPluginProvider, myLocationDelegateProvider, kmlPluginProvider, markerCardPluginProvider, debugPluginProvider, navManagerProvider);
  }

  /**
   * Runs only the constructor with values the caller supplies and injects none of the sixteen
   * fields. Those are left to MapLifecycleHelper_MembersInjector.injectMembers or to its
   * individual static inject methods.
   */
  public static MapLifecycleHelper newMapLifecycleHelper(TileMapPlugin tileMapPlugin,
      SliderPlugin sliderPlugin, ChallengeTileMapPlugin challengeTileMapPlugin,
      MapController mapController) {
    return new MapLifecycleHelper(tileMapPlugin, sliderPlugin, challengeTileMapPlugin, mapController);
  }
}
