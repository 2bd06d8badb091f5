/*
 * Runs a map screen's lifecycle for its host: init injects dependencies and fills in default
 * plugins, onCreateView resolves the map id from the bundle, inflates the layout and registers the
 * plugins that MapSettings enables with a fresh MapPluginManager. When the map controller reports
 * it is initialized, an AsyncTask loads map data on a worker thread and then finishes setup on the
 * UI thread: zoom, map type, marker click handling and the starting camera position. Resume,
 * pause, destroy, menu and low-memory calls are passed on to the controller, the delegates and the
 * plugin manager. Info-window clicks that no plugin handles open a location or challenge objective
 * screen. Calls must come in order (init, then onCreateView, then the rest), because
 * pluginManager, view and arguments are only set along that path.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveManager;
import com.zenvevia.amp.lib.challenge.ChallengeTileMapPlugin;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.AmpModule;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.controller.GoogleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.debug.DebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.MarkerCardPlugin;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.slider.SliderPlugin;
import com.zenvevia.amp.lib.map.gps_map.tile.TileMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.ChallengesTourPlugin;
import com.zenvevia.amp.lib.map.gps_map.tour.TourPlugin;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

import javax.inject.Inject;

/**
 * Registered as the controller's listener in onCreateView, so map initialization, info-window
 * clicks and marker clicks from the controller come back to this object.
 */
public class MapLifecycleHelper implements MapController.MapControllerListener {

	// For LOCATION item to center view and zoom in by this factor
	protected static final int LOCATION_CLICK_ZOOM_FACTOR = 2;
	private final String TAG = MapLifecycleHelper.class.getSimpleName();

	/**
	 * Set only by resumeMap and cleared only by the no-argument onPause; onResume reads it so that
	 * a tab already resumed in mapIsVisible is not resumed a second time.
	 */
	private boolean mapResumed;
	/**
	 * Layout inflated in onCreateView; resumeMap looks up map_container in it, so resuming before
	 * onCreateView dereferences null.
	 */
	private View view;


	@Inject
	protected MapStateDelegate mapStateDelegate;

	@Inject
	protected LocationDelegate locationDelegate;

	@Inject
	protected MapSettings mapSettings;

	@Inject
	protected ActionButtonsPlugin actionButtonsPlugin;

	@Inject
	protected DropPinPlugin dropPinPlugin;
	@Inject
	ToolbarPlugin toolbarPlugin;
	@Inject
	TourPlugin tourPlugin;
	@Inject
	ChallengesTourPlugin challengesTourPlugin;
	@Inject
	AdvancedParkingMapPlugin parkingMapPlugin;
	@Inject
	FriendFinderPlugin friendFinderPlugin;
	/**
	 * Comes from the constructor; init falls back to a GoogleMapController when none was supplied.
	 */
	protected MapController mapController;
	@Inject
	KmlPlugin kmlPlugin;
	@Inject
	DebugPlugin debugPlugin;
	/**
	 * Not injected as fields; these come from the constructors and get default instances in init
	 * when null.
	 */
	protected TileMapPlugin tileMapPlugin;
	protected ChallengeTileMapPlugin challengeTileMapPlugin;
	@Inject
	SponsorService sponsorService;
	@Inject
	NavigationManager navManager;
	@Inject
	MarkerCardPlugin markerCardPlugin;
	@Inject
	MyLocationDelegate myLocationDelegate;
	/**
	 * Given by every constructor; init creates a default SliderPlugin when it is null.
	 */
	SliderPlugin sliderPlugin;




	/**
	 * The bundle passed to onCreateView, read again by registerPlugins, mapIsVisible, mapLoaded
	 * and showNearMe.
	 */
	protected Bundle arguments;
	protected int mapID;

	/**
	 * Rebuilt on each registerPlugins call; every lifecycle forwarder dereferences it, so they all
	 * need onCreateView to have run.
	 */
	protected MapPluginManager pluginManager;
	protected Activity activity;
	protected AnalyticsManager analyticsManager;
	public AnalyticsHolder analyticsHolder;

	/**
	 * Camera tilt used with animateCamera when a marker is tapped and tilt animation is on.
	 */
	protected static final int LOCATION_CLICK_TILT_DEGREES = 20;

	/**
	 * Passes null for the drop-pin and action-button plugins; init and registerPlugins skip each
	 * of them while it is still null.
	 */
	@Inject
	public MapLifecycleHelper(@AmpModule.MapTiles TileMapPlugin tileMapPlugin, SliderPlugin sliderPlugin,
					   @AmpModule.MapTiles ChallengeTileMapPlugin challengeTileMapPlugin, MapController mapController){
		this(tileMapPlugin,sliderPlugin, challengeTileMapPlugin,null, null,  mapController);

	}

	public MapLifecycleHelper(@AmpModule.MapTiles TileMapPlugin tileMapPlugin, SliderPlugin sliderPlugin,
							  @AmpModule.MapTiles ChallengeTileMapPlugin challengeTileMapPlugin, DropPinPlugin dropPinPlugin,
							  ActionButtonsPlugin actionButtonsPlugin, MapController mapController){
		this.tileMapPlugin = tileMapPlugin;
		this.challengeTileMapPlugin = challengeTileMapPlugin;
		this.sliderPlugin = sliderPlugin;
		this.dropPinPlugin = dropPinPlugin;
		this.actionButtonsPlugin = actionButtonsPlugin;
		this.mapController = mapController;
	}

	/**
	 * Leaves challengeTileMapPlugin, dropPinPlugin and actionButtonsPlugin unset, so init must
	 * supply a default tile plugin for challenges.
	 */
	public MapLifecycleHelper(@AmpModule.MapTiles TileMapPlugin tileMapPlugin, SliderPlugin sliderPlugin, MapController mapController){
		this.tileMapPlugin = tileMapPlugin;
		this.sliderPlugin = sliderPlugin;
		this.mapController = mapController;
	}

	/**
	 * Must be the first call, with an activity that implements HasActivityComponent (the cast
	 * fails otherwise). Injection comes before the null checks, so defaults only fill in what
	 * neither a constructor nor injection gave. The plugins get their one-argument init here;
	 * registerPlugins later calls their fuller init overloads.
	 */
	public void init(Activity activity) {
		this.activity = activity;
		((HasActivityComponent) activity).getComponent().inject(this);

		// Both casts need the application context to be a LibraryApplication.
		analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
		analyticsHolder = ((LibraryApplication) LibraryApplication.context).getAnalyticsHolderClass();

		if(sliderPlugin == null) {
			sliderPlugin = new SliderPlugin();
		}

		if(tileMapPlugin==null){
			tileMapPlugin = new TileMapPlugin();
		}

		if(challengeTileMapPlugin==null){
			challengeTileMapPlugin = new ChallengeTileMapPlugin();
		}

		if (mapController==null){
			mapController = new GoogleMapController();
		}

		// The challenge tile plugin is only prepared in challenge mode, matching the only branch
		// in registerPlugins that uses it.
		if (MapSettings.isChallenge()) {
			challengeTileMapPlugin.init(activity);
		}

		tileMapPlugin.init(activity);
		toolbarPlugin.init(activity);
		tourPlugin.init(activity);
		challengesTourPlugin.init(activity);
		sliderPlugin.init(activity);
		parkingMapPlugin.init(activity);
		friendFinderPlugin.init(activity);
		kmlPlugin.init(activity);

		if (dropPinPlugin!=null){
			dropPinPlugin.init(activity);
		}
		if (actionButtonsPlugin!=null){
			actionButtonsPlugin.init(activity);
		}
	}

	public void refreshSliderPlugin() {
		sliderPlugin.refreshSliderPlugin();
	}

	/**
	 * savedInstanceState is in fact the screen's argument bundle and must be non-null. The map id
	 * is taken in this order: the "mapid" string, then the "nearestlocationmapids" string, then
	 * the int "Id" defaulting to 0. For example, mapid "12" gives 12, and mapid "abc" throws and
	 * drops to "Id" without trying the nearest-location id.
	 */
	public View onCreateView(View inflated, LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState, Activity activity) {

		this.activity = activity;
		String mapid = savedInstanceState.getString("mapid");
		String nearestLocationMapID = savedInstanceState.getString("nearestlocationmapids");

		try {
			if (mapid != null) {
				mapID = Integer.parseInt(mapid);
			} else if (nearestLocationMapID != null) {
				mapID = Integer.parseInt(nearestLocationMapID);
			} else {
				mapID = savedInstanceState.getInt("Id", 0);
			}
		} catch (NumberFormatException e) {
			LOG.INSTANCE.d("invalid map id argument, using Id: " + e.getMessage());
			mapID = savedInstanceState.getInt("Id", 0);
		}
		arguments = savedInstanceState;
		// MapSettings must be initialized with the bundle and id before getLayoutId is read just
		// below.
		this.mapSettings.init(savedInstanceState, mapID);
		int layoutId = mapSettings.getLayoutId();

		View mView;
		Item mapItem = ItemManager.getItemForId(mapID);
		this.analyticsHolder.onCreateActivity(mapItem);

		// if a specific layout is desired, use that
		if (layoutId > 0) {
			LOG.INSTANCE.d("have layout id to inflate");
			mView = inflater.inflate(layoutId, container, false);
		}

		// otherwise, use the default layout
		else {
			mView = inflater.inflate(R.layout.gps_map, container, false);
		}

		// The listener is set before any plugin is wired, so the controller's initialization
		// callback reaches this helper.
		mapController.setListener(this);

		// Init objects that aren't plugins
		mapStateDelegate.init(arguments, mapController, mapSettings, activity);
		// Takes the already-initialized mapStateDelegate, so the two delegate inits must keep this
		// order.
		locationDelegate.init(arguments, mapController, mapID, mapStateDelegate, activity);

		// Stored before registerPlugins, because several plugins are given this view.
		view = mView;

		// Create and register plugins
		registerPlugins();

		return mView;
	}

	/**
	 * Builds a new manager and registers plugins in this order, each only when its setting
	 * applies. myLocationDelegate is initialized but never registered, so this helper calls it
	 * directly in onMapInitialized and pauseMap.
	 */
	private void registerPlugins() {
		pluginManager = new MapPluginManager();

		// Tour
		if (mapSettings.isTour() && !MapSettings.isChallenge()) {
			tourPlugin.init(arguments, activity, view, mapController, locationDelegate);
			pluginManager.registerPlugin(tourPlugin);
		}

		// Challenges Tour
		if (MapSettings.isChallenge() && !mapSettings.isTiledMap()) {
			challengesTourPlugin.init(arguments, activity, view, mapController, locationDelegate);
			pluginManager.registerPlugin(challengesTourPlugin);
		}

		// Picks the toolbar by bundle keys and replaces the injected toolbarPlugin field. Example:
		// "traveldestinationvalue" on a device without Google libraries, plus
		// "hasChallengeDirections", gives ChallengesDirectionToolbarPlugin; with neither key a
		// plain ToolbarPlugin is used.
		boolean showChallengeDirections = arguments.containsKey("hasChallengeDirections");
		boolean showDirections = arguments.containsKey("traveldestinationvalue");
		if (showDirections && DeviceInfo.hasGoogleLibraries(activity)) {
			toolbarPlugin = new DirectionToolbarPlugin();
		}
		else if (showChallengeDirections){
			toolbarPlugin = new ChallengesDirectionToolbarPlugin();
		}
		else {
			toolbarPlugin = new ToolbarPlugin();
		}

		// Tiled mapPlugin
		if (mapSettings.isTiledMap()) {
			// On a tiled map a challenge uses the challenge tile plugin and everything else uses
			// the ordinary tile plugin, never both.
			if(MapSettings.isChallenge()){
				challengeTileMapPlugin.init(mapController, arguments, mapStateDelegate, activity, mapSettings, view, locationDelegate);
				pluginManager.registerPlugin(challengeTileMapPlugin);
			}else {
				tileMapPlugin.init(mapController, mapID, mapStateDelegate, activity, mapSettings);
				pluginManager.registerPlugin(tileMapPlugin);
			}
		}

		// Toolbar
		toolbarPlugin.init(arguments, mapController, activity, view, mapSettings, mapID, locationDelegate);
		pluginManager.registerPlugin(toolbarPlugin);

		// Marker Card
		if (mapSettings.enableMapCard() && !showDirections) {
			markerCardPlugin.init(activity, view, mapController,this, mapSettings);
			pluginManager.registerPlugin(markerCardPlugin);
		}

		// Friend Finder
		if (mapSettings.friendfinderAllowed()) {
			friendFinderPlugin.init(mapController, activity);
			pluginManager.registerPlugin(friendFinderPlugin);
		}

		// My location
		myLocationDelegate.init(mapController, activity, mapStateDelegate);


		// Slider
		if (arguments.getInt("TourId", 0) == 0) {
			sliderPlugin.init(mapController, activity, view, mapStateDelegate, mapID);
			pluginManager.registerPlugin(sliderPlugin);
		}

		// KML
		kmlPlugin.init(mapController, activity, mapStateDelegate);
		pluginManager.registerPlugin(kmlPlugin);

		// Parking Plugin
		if (mapSettings.isParkingMap() ) {
			parkingMapPlugin.init(mapController, mapSettings, activity);
			pluginManager.registerPlugin(parkingMapPlugin);
		}

		// Debug Settings
		if (mapSettings.enableDebug()) {
			debugPlugin.init(view, mapController, mapStateDelegate, activity);
			pluginManager.registerPlugin(debugPlugin);
		}

		// DropPin functionality
		if (mapSettings.dropPinsEnabled() && dropPinPlugin!=null) {
			dropPinPlugin.init(view, mapController, activity, mapStateDelegate, mapID);
			pluginManager.registerPlugin(dropPinPlugin);
		}
		// Action buttons need no setting; they are registered whenever an instance exists.
		if(actionButtonsPlugin!=null){
			actionButtonsPlugin.init(activity, view, mapController, mapStateDelegate, mapSettings, mapID);
			pluginManager.registerPlugin(actionButtonsPlugin);
		}
	}


	/**
	 * For tabbed use the map is resumed here, and because resumeMap sets mapResumed, the later
	 * onResume does not resume it again.
	 */
	public void mapIsVisible(View view) {
		// Initialize any map-controller specific view variables, like map
		mapController.mapIsVisible((ViewGroup) view.findViewById(R.id.map_container), activity);

		if (arguments.getBoolean("isTab", false)) {
			resumeMap();
		}
	}

	/**
	 * Controller callback once the map is ready; LoadMapTask then runs loadMap off the UI thread
	 * and mapLoaded back on it.
	 */
	@Override
	public void onMapInitialized() {
		myLocationDelegate.onMapInitialized();
		new LoadMapTask().execute();
	}



	/**
	 * The sponsor bar is paused on each resume, even when the map is already resumed.
	 */
	public void onResume() {
		sponsorService.pauseSponsorBar();

		if(!mapResumed)
			resumeMap();
	}

	public void onDestroyView() {
		mapController.onDestroyView();
        pluginManager.onDestroyView();
	}

	/**
	 * Clearing activity makes loadMap and a pending LoadMapTask skip their activity-dependent work
	 * after destruction.
	 */
	public void onDestroy() {
		locationDelegate.onDestroy();
		pluginManager.onDestroy();
		mapController.onDestroy();
		activity = null;
	}

	public void onDetach() {
		activity = null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * The controller resumes against the container first, then the flag is set, then the state
	 * delegate and the plugins resume.
	 */
	public void resumeMap() {
		// Initialize any map-controller specific view variables, like map
		ViewGroup container = (ViewGroup) view.findViewById(R.id.map_container);
		mapController.onResume(container, activity);
		mapResumed = true;
		mapStateDelegate.resumeMap();
		pluginManager.resumeMap();
	}

	/**
	 * Only this overload clears mapResumed; calling onPause(boolean) directly leaves the flag set,
	 * so the next onResume would skip resumeMap.
	 */
	public void onPause() {
		mapResumed = false;
		onPause(true);
	}

	public void onPause(boolean stopLocationUpdate) {
		mapController.onPause();
		pauseMap();
	}

	/**
	 * Registered plugins pause first, then the state delegate, then the unregistered my-location
	 * delegate.
	 */
	public void pauseMap() {
		pluginManager.pauseMap();
		mapStateDelegate.pauseMap();
		myLocationDelegate.pauseMap();
	}

	/**
	 * Runs on the AsyncTask worker thread from doInBackground; the activity check skips loading
	 * after onDestroy or onDetach.
	 */
	public void loadMap() {
		if (activity != null) {
			// LOAD MAP INFORMATION
			mapSettings.loadMap();
			locationDelegate.loadMap();
			mapStateDelegate.loadMap();
			pluginManager.loadMap();
		}
	}

	/**
	 * Called on the UI thread from onPostExecute. The initial zoom is applied before the map type
	 * is set and before plugins see the loaded map.
	 */
	public void mapLoaded() {
		mapSettings.mapLoaded();
		mapStateDelegate.zoomToActualInitialZoom();
		mapStateDelegate.setMapType();
		locationDelegate.mapLoaded();

		if (activity != null) {
			pluginManager.mapLoaded();
		}

		// With tilt animation on (the default), a tap zooms to the initial zoom plus
		// LOCATION_CLICK_ZOOM_FACTOR, capped at the max zoom. Example: initial 15 gives 17; with a
		// max of 16 it becomes 16, tilted 20 degrees.
		if (SettingsManager.getBooleanSetting("UseTiltAnimation", true)) {
			mapController.setOnMarkerClickListener(new MapController.OnMarkerClickListener() {

				// Set up listener for marker selected
				@Override
				public boolean onMarkerClick(final MapMarker marker) {
					// Show related info window
					marker.showInfoWindow();

					int zoomLevel = mapSettings.getActualInitialZoom() + LOCATION_CLICK_ZOOM_FACTOR;

					// if the new zoom level is greater than the max zoom
					// level...
					if (zoomLevel > mapSettings.getMaxZoom()) {
						zoomLevel = mapSettings.getMaxZoom();
					}

					// Zoom in
					mapController.animateCamera(marker.getLatLngPair(), zoomLevel, LOCATION_CLICK_TILT_DEGREES);
					return true;
				}
			});
		} else {
			// Set up listener for marker selected
			mapController.setOnMarkerClickListener(new MapController.OnMarkerClickListener() {

				@Override
				public boolean onMarkerClick(MapMarker marker) {
					// This branch only shows the info window and logs the tap; when the map item
					// id is 0 or less the logged name is the text "null" followed by the pin
					// title.
					marker.showInfoWindow();
					Item mapItem = ItemManager.getItemForId(mapID);
					String mapName = mapItem.getId() > 0 ? mapItem.getName() : null;
					analyticsManager.logEvent(mapName + " - " + marker.getTitle(), "Map_SelectPin");

					return true;
				}

			});
		}


		// A park position takes precedence over a friend pin; both keep the current zoom, and
		// getDouble yields 0.0 for a missing coordinate key.
		if (arguments.containsKey("parkId")){
			double lat = arguments.getDouble("centerLat");
			double lon = arguments.getDouble("centerLon");
			mapController.moveCamera(lat, lon, getMapController().getMapZoomLevel());
		}
		else if (arguments.containsKey("FriendPin")){
			double lat = arguments.getDouble("FriendLat");
			double lon = arguments.getDouble("FriendLon");
			mapController.moveCamera(lat, lon, getMapController().getMapZoomLevel());
		}

		mapController.setAnnotationLineWrapEnabled(mapSettings.isAnnotationLineWrapEnabled());

	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		pluginManager.onCreateOptionsMenu(menu, inflater);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return pluginManager.onOptionsItemSelected(item);
	}

	public void onLowMemory() {
		mapController.onLowMemory();
		pluginManager.onLowMemory();
	}

	/**
	 * Only the controller writes to the saved state; plugins and delegates save nothing here.
	 */
	public void onSaveInstanceState(Bundle outState) {
		mapController.onSaveInstanceState(outState);
	}

	/**
	 * Shows an indeterminate, non-cancelable progress dialog while the map data loads, unless the
	 * activity is gone or finishing.
	 */
	private class LoadMapTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (activity != null && !activity.isFinishing()) {
				dialog = ProgressDialog.show(activity, LibraryApplication.context.getString(R.string.map_loading_title),
						LibraryApplication.context.getString(R.string.map_loading_text), true, false);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Checked again in onPostExecute, so mapLoaded runs only when the map was initialized.
			if (mapController.isMapInitialized()) {
				loadMap();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (mapController.isMapInitialized()) {
				MapLifecycleHelper.this.mapLoaded();

				// Friend finder resumes only after the map has loaded, in addition to the resume
				// it gets through the plugin manager.
				if (mapSettings.friendfinderAllowed()) {
					friendFinderPlugin.resumeMap();
				}
			}

			// The dialog is null when none was shown; the empty catch absorbs that
			// NullPointerException and any error from dismissing against a finished window.
			try {
				dialog.dismiss();
				dialog = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Opens the location list in search mode with the query, this map's id and the last known
	 * position.
	 */
	public void doSearch(String query) {
		Intent intent = new Intent(activity, LocationsActivity.class);
		intent.putExtra("nearMe", false);
		intent.putExtra("mapId", mapID);		
		intent.putExtra("currLocation", mapStateDelegate.getLastLocation(activity));
		intent.putExtra("query", query);

		activity.startActivity(intent);
	}

	/**
	 * Name, map id and position are added only when a current location exists; otherwise the list
	 * gets only the near-me flag.
	 */
	public void showNearMe() {

		AnalyticsManagerImpl.nearMePressed();
		
		Intent intent = new Intent().setClass(activity, LocationsActivity.class);
		intent.putExtra("nearMe", true);
		if (mapStateDelegate.getCurrentLocation() != null) {
			intent.putExtra("Name", arguments.getString("Name"));
			intent.putExtra("mapId", mapID);
			// LocationsActivity reads the position as the "currLocation" Location.
			intent.putExtra("currLocation", mapStateDelegate.getCurrentLocation());
		}
		activity.startActivity(intent);
	}

	/**
	 * Plugins get first chance, even when markerInfo is null. LOCATION markers use their
	 * per-marker "LocationSelectionBehavior" setting (default "location"), while CHALLENGE markers
	 * always use "location"; both log the same analytics event.
	 */
	@Override
	public void infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
		boolean pluginHandledClick = pluginManager.infoWindowClicked(marker, markerInfo);
		if(markerInfo==null){
			return;
		}

		if (!pluginHandledClick && markerInfo.getMarkerType() == MarkerInfoMap.MarkerType.LOCATION) {
			String locationSelecitonBehavior = SettingsManager.getStringSetting(markerInfo.getMarkerId(),
					"LocationSelectionBehavior", "location");

			handleLocationMarkerClick(markerInfo.getMarkerId(), marker.getTitle(), locationSelecitonBehavior);

			String mapName = null;
			Item mapItem = ItemManager.getItemForId(mapID);
			if (mapItem.getId() > 0) {
				mapName = mapItem.getName();
			}
			analyticsManager.logEvent(mapName + " - " + marker.getTitle(), "Map_SelectPinInfo");

		} else if (!pluginHandledClick && markerInfo.getMarkerType() == MarkerInfoMap.MarkerType.CHALLENGE) {
			String locationSelecitonBehavior = "location";
			handleLocationMarkerClick(markerInfo.getMarkerId(), marker.getTitle(), locationSelecitonBehavior);
			String mapName = null;
			Item mapItem = ItemManager.getItemForId(mapID);
			if (mapItem.getId() > 0) {
				mapName = mapItem.getName();
			}
			analyticsManager.logEvent(mapName + " - " + marker.getTitle(), "Map_SelectPinInfo");
		}
	}

	/**
	 *
	 * @param markerIntID the ID of the marker (item ID or landmark ID)
     */

	public void handleLocationMarkerClick(int markerIntID, String landmarkTitle, String locationSelectionBehavior) {
		// Marker id 0 and the "none" behavior open nothing. "page" maps the location id to its
		// item id through LocationInfoManager, and any other value uses the marker id as the item
		// id. Example: "page" with marker 42 opens the item linked to location 42, or nothing if
		// that lookup gives 0.
		if(markerIntID == 0)
			return;
		if(locationSelectionBehavior.equalsIgnoreCase("none")){
			return;
		}
		int actualItemId = markerIntID;
		if (locationSelectionBehavior.equalsIgnoreCase("page")) {
			actualItemId = LocationInfoManager.getItemIdForLocation(markerIntID);
		}
		if (actualItemId == 0) {
			return;
		}

		showLocationActivity(actualItemId, markerIntID, landmarkTitle);
	}

	/**
	 * Outside challenge mode the tour plugin may take the click first, and the location screen
	 * opens only if it did not. In challenge mode the objective whose tour location has this
	 * landmark id is opened and its position and list are stored for the objective screens.
	 */
	public  void showLocationActivity(int actualItemId,  int landMarkId, String landmarkTitle) {
		boolean tourHandledClick = false;
		if(!MapSettings.isChallenge()) {
			tourHandledClick = tourPlugin.showLocationActivity(actualItemId, landmarkTitle);
		}

		if (MapSettings.isChallenge()){
			int position = 0;
			Item item = null;
			List<Item> objectives = ItemManager.getChallengeMenuItem(mapID);
			// Relies on the tour location list and the objective list sharing indexes; example:
			// landmark 7 found at tour index 2 selects objectives[2] and stores position 2.
			for(int i = 0; i < objectives.size(); i++){
				if(TourService.getTourLocations().get(i).getItemId() == landMarkId){
					position= i;
					item = objectives.get(i);
					break;
				}
			}
			// A landmark not in the objectives leaves the click unhandled.
			if(item == null)
				return;

			ChallengeObjectiveManager.setPosition(mapID, position);
			ChallengeObjectiveManager.setObjectivesItemArray(mapID, objectives);

			Intent locIntent = navManager.getIntentForItemId(item.getId());
			if (locIntent != null) {
				locIntent.putExtra("fromList", false);
				locIntent.putExtra("landmarkId", landMarkId);
				activity.startActivity(locIntent);
			}
		} else if (!tourHandledClick) {
			Intent locIntent = navManager.getIntentForItemId(actualItemId);
			if (locIntent != null) {
				// pass along the landmark ID
				locIntent.putExtra("landmarkId", landMarkId);

				activity.startActivity(locIntent);
			}
		}

	}

	protected Activity getActivity() {
		return activity;
	}

	protected MapController getMapController() {
		return mapController;
	}

	protected MapStateDelegate getMapStateDelegate() {
		return mapStateDelegate;
	}

	protected MapSettings getMapSettings() {
		return mapSettings;
	}

	protected View getView() {
		return view;
	}

	protected SliderPlugin getSliderPlugin() {
		return sliderPlugin;
	}


	public void onLocationChanged(Location location) {

	}

	public void onLocationSourceUnavailable() {

	}

	/**
	 * Returns false for the listener interface; actual marker taps are handled by the listener
	 * installed in mapLoaded.
	 */
	@Override
	public boolean onMarkerClick(MapMarker marker) {
		return false;
	}

}
