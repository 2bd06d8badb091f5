/*
 * Fills the sixteen injectable fields of an already constructed MapLifecycleHelper, either all at
 * once from stored providers through injectMembers or one at a time through public static setters.
 * MapLifecycleHelper_Factory.get() also calls these static setters after it runs the constructor,
 * so the two classes share one assignment path per field. Each setter writes the field directly,
 * which requires those fields in MapLifecycleHelper to be non-private and non-final. The
 * constructor dependencies (tile map, slider, challenge tile map and map controller) are not
 * handled here.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.debug.DebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.ChallengesTourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector for instances created outside this class; it never constructs
 * a MapLifecycleHelper itself.
 */
public final class MapLifecycleHelper_MembersInjector implements MembersInjector<MapLifecycleHelper> {
  /**
   * The class keeps providers rather than values, so each injectMembers call asks every provider
   * again and may hand different instances to different targets.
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
   * Stores the providers without calling them. The parameter list matches both the field order and
   * the order that injectMembers uses.
   */
  public MapLifecycleHelper_MembersInjector(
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
   * Returns the interface type, so callers depend only on injectMembers and not on the concrete
   * class.
   */
  public static MembersInjector<MapLifecycleHelper> create(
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
    return new MapLifecycleHelper_MembersInjector(sponsorServiceProvider, locationDelegateProvider, mapSettingsProvider, tourPluginProvider, dropPinPluginProvider, actionButtonsPluginProvider, challengesTourPluginProvider, mapStateDelegateProvider, toolbarPluginProvider, parkingMapPluginProvider, friendFinderPluginProvider, myLocationDelegateProvider, kmlPluginProvider, markerCardPluginProvider, debugPluginProvider, navManagerProvider);
  }

  /**
   * Resolves each provider and assigns its value in one fixed sequence, the same one
   * MapLifecycleHelper_Factory.get() uses, so both paths fill the fields in the same order.
   * Calling this again on the same instance replaces every field with fresh provider results.
   */
  @Override
  public void injectMembers(MapLifecycleHelper instance) {
    // If a provider throws partway through, the fields earlier in this sequence are already set on
    // the instance, and the later ones keep their previous values.
    injectSponsorService(instance, sponsorServiceProvider.get());
    injectLocationDelegate(instance, locationDelegateProvider.get());
    injectMapSettings(instance, mapSettingsProvider.get());
    injectTourPlugin(instance, tourPluginProvider.get());
    injectDropPinPlugin(instance, dropPinPluginProvider.get());
    injectActionButtonsPlugin(instance, actionButtonsPluginProvider.get());
    injectChallengesTourPlugin(instance, challengesTourPluginProvider.get());
    injectMapStateDelegate(instance, mapStateDelegateProvider.get());
    injectToolbarPlugin(instance, toolbarPluginProvider.get());
    injectParkingMapPlugin(instance, parkingMapPluginProvider.get());
    injectFriendFinderPlugin(instance, friendFinderPluginProvider.get());
    injectMyLocationDelegate(instance, myLocationDelegateProvider.get());
    injectKmlPlugin(instance, kmlPluginProvider.get());
    injectMarkerCardPlugin(instance, markerCardPluginProvider.get());
    injectDebugPlugin(instance, debugPluginProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Each static setter takes a value rather than a provider. This lets callers such as
   * MapLifecycleHelper_Factory set one field without building the whole injector.
   */
  public static void injectSponsorService(MapLifecycleHelper instance,
      SponsorService sponsorService) {
    // Plain field assignment with no null check, so a null from the provider is stored as it is.
    instance.sponsorService = sponsorService;
  }

  public static void injectLocationDelegate(MapLifecycleHelper instance,
      LocationDelegate locationDelegate) {
    instance.locationDelegate = locationDelegate;
  }

  public static void injectMapSettings(MapLifecycleHelper instance, MapSettings mapSettings) {
    instance.mapSettings = mapSettings;
  }

  public static void injectTourPlugin(MapLifecycleHelper instance, TourPlugin tourPlugin) {
    instance.tourPlugin = tourPlugin;
  }

  public static void injectDropPinPlugin(MapLifecycleHelper instance, DropPinPlugin dropPinPlugin) {
    instance.dropPinPlugin = dropPinPlugin;
  }

  public static void injectActionButtonsPlugin(MapLifecycleHelper instance,
      ActionButtonsPlugin actionButtonsPlugin) {
    instance.actionButtonsPlugin = actionButtonsPlugin;
  }

  public static void injectChallengesTourPlugin(MapLifecycleHelper instance,
      ChallengesTourPlugin challengesTourPlugin) {
    instance.challengesTourPlugin = challengesTourPlugin;
  }

  public static void injectMapStateDelegate(MapLifecycleHelper instance,
      MapStateDelegate mapStateDelegate) {
    instance.mapStateDelegate = mapStateDelegate;
  }

  public static void injectToolbarPlugin(MapLifecycleHelper instance, ToolbarPlugin toolbarPlugin) {
    instance.toolbarPlugin = toolbarPlugin;
  }

  /**
   * The setter and field are named parkingMapPlugin, while the value has type
   * AdvancedParkingMapPlugin, so the field in MapLifecycleHelper must accept that type.
   */
  public static void injectParkingMapPlugin(MapLifecycleHelper instance,
      AdvancedParkingMapPlugin parkingMapPlugin) {
    instance.parkingMapPlugin = parkingMapPlugin;
  }

  public static void injectFriendFinderPlugin(MapLifecycleHelper instance,
      FriendFinderPlugin friendFinderPlugin) {
    instance.friendFinderPlugin = friendFinderPlugin;
  }

  /**
   * MyLocationDelegate comes from this package, while LocationDelegate comes from the locations
   * package. They are separate types held in separate fields.
   */
  public static void injectMyLocationDelegate(MapLifecycleHelper instance,
      MyLocationDelegate myLocationDelegate) {
    instance.myLocationDelegate = myLocationDelegate;
  }

  public static void injectKmlPlugin(MapLifecycleHelper instance, KmlPlugin kmlPlugin) {
    instance.kmlPlugin = kmlPlugin;
  }

  public static void injectMarkerCardPlugin(MapLifecycleHelper instance,
      MarkerCardPlugin markerCardPlugin) {
    instance.markerCardPlugin = markerCardPlugin;
  }

  public static void injectDebugPlugin(MapLifecycleHelper instance, DebugPlugin debugPlugin) {
    instance.debugPlugin = debugPlugin;
  }

  /**
   * Last setter of the sequence. Renaming or retyping a field in MapLifecycleHelper means changing
   * its setter here, because the factory reaches each injected field only through these methods.
   */
  public static void injectNavManager(MapLifecycleHelper instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
