/*
 * Shows a map image in a custom map view that can be tied to the device's position. onCreate reads
 * intent extras and the map item's extra properties, builds the view, then starts SetupMapTask,
 * which loads the bitmap, tour stops and a landmark in the background and plots the landmark once
 * done. When the map is location aware and not Cartesian, onResume starts location updates, a
 * repeating friend-refresh timer, the saved "my spot" marker and orientation sensing, and onPause
 * stops them. Device, friend and saved positions can be snapped to the nearest row of a Lookup
 * table, and the class also feeds a slider menu and opens LocationsActivity for search and "Near
 * Me".
 */
package com.zenvevia.amp.lib.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.ff.Friend;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.ff.FriendStatusTo;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationSettings;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.PxConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Location fixes arrive through AmpLocationListener, orientation readings through the legacy
 * SensorListener interface, and slider menu callbacks through SliderMenuMap.
 */
public class AmpMapActivity extends AMPActivity implements AmpLocationListener, SensorListener, SliderMenuMap {

	private final static String TAG = "AmpMapActivity";

	private SliderMenu sliderMenu;
	/**
	 * Built lazily by getSliderItems and reused afterwards; while it is null,
	 * showAllSliderLocations does nothing.
	 */
	private Map<Integer, LocationInfoManager.SliderItem> sliderItems;
	
	/**
	 * Fallback icon size in dp, used by getSliderIconHeight when neither the map item nor the
	 * settings give a positive size.
	 */
	public static final int DEFAULT_SLIDER_ICON_HEIGHT = 48;
	
	/**
	 * Bound keys read from intent extras by getMapConfigVal; they are already lower case, so its
	 * toLowerCase call leaves them unchanged and they match its comparisons.
	 */
	protected static final String MIN_LAT_SETTING = "minlat";
	protected static final String MIN_LON_SETTING = "minlon";
	protected static final String MAX_LAT_SETTING = "maxlat";
	protected static final String MAX_LON_SETTING = "maxlon";

	private static final String IS_LOCATION_AWARE_SETTING = "isLocationAware";
	private static final String USE_LOOKUP_TABLE_SETTING = "useLookupTable";
	private static final String SEARCHABLE_MAP_SETTING = "searchablemap";
	private static final String TOUR_ENABLED_SETTING = "tourenabled";
	private static final String SHOW_MY_SPOT_SETTING = "showMySpot";
	private static final String SLIDER_MENU_BACKGROUND_SETTING = "FilterBackgroundColor";
	private static final String SLIDER_MENU_ICON_SIZE_SETTING = "CategoryIconImageSize";
	private static final String USE_SLIDER_MENU_SETTING = "UseSliderMenu";
	
	/**
	 * Bundle keys under which onSaveInstanceState stores the zoom and the map's pixel offset.
	 */
	private static final String SAVED_ZOOM_LEVEL = "zoom";
	private static final String SAVED_X_POSITION = "mapPxlX";
	private static final String SAVED_Y_POSITION = "mapPxlY";

	
	@Inject
	AmpLocationManager locationManager;
	@Inject
	FriendFinderManager ffManager;
	@Inject
	HostProvider hostProvider;
	
	/**
	 * Menu item id used both when onCreateOptionsMenu adds "Near Me" and when
	 * onOptionsItemSelected handles it.
	 */
	private final int NEAR_ME = 2;
	private final int GPS = 3;

	/**
	 * Codes returned by checkMyCurrentLocationStatus; getLocationStatusString maps every code
	 * except LOCATION_ON_MAP to a message.
	 */
	private int LOCATION_SVC_NOT_ENABLED = 1;
	private int LOCATION_UNKNOWN = 2;
	private int LOCATION_OFF_MAP = 3;
	private int LOCATION_ON_MAP = 4;
	
	/**
	 * Last result of checkMyCurrentLocationStatus, set on each fix; before the first fix it is 0,
	 * which getLocationStatusString treats as no message.
	 */
	private int locationStatus;
	/**
	 * Taken from the "Id" extra and left at 0 when absent; it selects the map item, the tour, the
	 * slider menu and the settings lookups.
	 */
	private int mapId = 0;

	private boolean useLookupTable;
	private boolean showMySpot;
	private boolean mySpotMarked;
	private boolean haveFriends;
	/**
	 * False until the first fix; onLocationChanged uses it so the my-spot button is set up only on
	 * the first fix, and only if that fix is on the map.
	 */
	private boolean haveValidLocation;
	private boolean searchable;
	private boolean hasTour;
	private boolean isLocationAware;
	private boolean isCartesianMap;
	/**
	 * Pin size in pixels: the configured size times display density, e.g. a setting of 30 at
	 * density 2 gives 60.
	 */
	private int mapPinWidth;
	private boolean showSliderMenu;

	/**
	 * Created anew on each resume by startPeriodicFriendLocationUpdates and cancelled by onPause
	 * or once the friend list is empty.
	 */
	private Timer friendUpdateTimer;

	protected AmpMapView mapView;
	// This is needed to determine if the location we are on is on the map
	private AmpLocation currLocation;

	// This is needed to plot the landmark passed in via the landmark id intent extra
	private AmpLocation landmark;

	// default marker used for the slider menu items
	private Bitmap defaultMapMarker;
	
	private Bundle savedInstanceState;
	/**
	 * Passed to mapView.setBitmap as the starting offset and zoom; null and 0 are the values used
	 * when nothing was restored.
	 */
	private MyPoint savedMapPxl = null;
	private double savedZoomLevel = 0;
	
	/**
	 * 0 unless the map item sets a background color; sliderImgHeight 0 likewise means
	 * getSliderIconHeight falls back to settings.
	 */
	private int sliderBgColor = 0;
	/**
	 * Handed to SliderMenu when it is built and refreshed from it on configuration changes, so the
	 * user's slider choices are kept.
	 */
	private SparseIntArray userSliderItems = new SparseIntArray ();
	private int sliderIconHeight;
	private int sliderImgHeight = 0;
	
    @Override
    protected void onNewIntent( Intent i ){
    	// Replacing the stored intent makes every later getIntent() call read the new intent's
    	// extras instead of the one that first launched the activity.
    	setIntent( i );
        super.onNewIntent( i );
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before any use of locationManager, ffManager or hostProvider.
		getComponent().inject(this);
		
		String mapTitle = getIntent().getStringExtra("Name");
		this.savedInstanceState = savedInstanceState;
		setTitle(mapTitle);

		AppStyler.setDisplayHomeAsUpEnabled(this, true);

		// this must be set first, before loading the map
		useLookupTable = getIntent().getBooleanExtra(USE_LOOKUP_TABLE_SETTING, false);

		// Only a nonzero id replaces the default of 0.
		if(getIntent().getIntExtra("Id", 0) != 0) {
			mapId = getIntent().getIntExtra("Id", 0);
		}

		isLocationAware = getIntent().getBooleanExtra(IS_LOCATION_AWARE_SETTING, false);		
		isCartesianMap = getIntent().getBooleanExtra("CartesianMap", false);
		
		mapPinWidth = (int)(SettingsManager.getIntegerSetting(getIntent().getExtras(), "mappinmaxdimension", LocationSettings.MAP_PIN_DEFAULT_WIDTH) * getResources().getDisplayMetrics().density);

		// The layout must be set before setupActionBar and createMapView, since both look up views
		// inside it.
		setContentView(R.layout.map);
		
		setupActionBar();

		// createMapView reads isLocationAware, useLookupTable, isCartesianMap and mapId, so those
		// are read from the intent first.
		createMapView();

		searchable = Boolean.parseBoolean(SettingsManager.getStringSetting(getIntent().getExtras(), SEARCHABLE_MAP_SETTING, "true"));

		// loadMap runs on the task's background thread; the progress dialog stays up until
		// onPostExecute.
		new SetupMapTask().execute(new Void[0]);
		
		// Slider menu settings from the map item
		Item mapItem = ItemManager.getItemForId(mapId);
		// The property must be a plain integer string; anything else makes parseInt throw.
		if (mapItem.getItemExtraProperty(SLIDER_MENU_ICON_SIZE_SETTING) != null)
			sliderImgHeight = Integer.parseInt (mapItem.getItemExtraProperty(SLIDER_MENU_ICON_SIZE_SETTING));

		if (mapItem.getItemExtraProperty(SLIDER_MENU_BACKGROUND_SETTING) != null)
			sliderBgColor = (int) Long.valueOf(ColorService.getColorInt(mapItem.getItemExtraProperty(SLIDER_MENU_BACKGROUND_SETTING))).longValue();
		
		showMySpot = getIntent().getBooleanExtra(SHOW_MY_SPOT_SETTING, false);
		// A missing extra gives null, which parseBoolean turns into false, so no tour is loaded.
		hasTour = Boolean.parseBoolean(getIntent().getStringExtra(TOUR_ENABLED_SETTING));
		
		// Slider for displaying lists of filter icons.
		showSliderMenu = Boolean.parseBoolean(SettingsManager.getStringSetting(getIntent().getExtras(), USE_SLIDER_MENU_SETTING));
		if (showSliderMenu) {
			View v = getSliderMenuView ();
			// When the layout has no slider view the menu is skipped entirely.
			if (v != null) {
				int padding = (int) PxConverter.convertDpToPixel(10);
				int height = getSliderIconHeight();

				// Row height is the icon height plus the 10 dp padding, both converted to pixels
				// by PxConverter.
				height = height + padding;
				((LinearLayout.LayoutParams) v.getLayoutParams()).height = height;

				sliderMenu = new SliderMenu (this, getSliderIconHeight (), sliderBgColor);
				sliderMenu.setUserSliderItems(userSliderItems);
				
				sliderMenu.launchTask ();
			}
		}
	}
	
	@Override
	protected void setupActionBar(){
		
		// If action bar is null, do nothing.
		if(getSupportActionBar() == null) {
			return;
		}
		final ActionBar actionBar = getSupportActionBar();
		int defaultColor = Color.BLACK;
		LayoutInflater inflater = getLayoutInflater();
		View customView = inflater.inflate(R.layout.toolbar, null);
		
		String titleBarColor = SettingsManager.getAppDomainSetting("TitleBarBackgroundColor");
		// A missing or blank setting gives black; otherwise the parsed color is applied to both
		// the action bar and the inflated toolbar view.
		if(titleBarColor == null || titleBarColor.trim().length() <= 0) {
			actionBar.setBackgroundDrawable(new ColorDrawable(defaultColor));
			customView.setBackgroundColor(defaultColor);
		} else {
			defaultColor = ColorService.getColorInt(titleBarColor);
			customView.setBackgroundColor(defaultColor);
			actionBar.setBackgroundDrawable(new ColorDrawable(defaultColor));
		}
	}

	/**
	 * Runs on SetupMapTask's background thread, so each change to the map view is posted with
	 * runOnUiThread.
	 */
	private void loadMap() {
		if(this.hasTour){
			List<Item> tourLocations = WalkingTourManager.getTourLocations(mapId);

			// Tour stops are drawn only when the tour has at least one location.
			if(tourLocations != null && tourLocations.size() > 0) {
				final List<Item> fTourLocations = tourLocations;
				runOnUiThread(new Runnable() {
					public void run() {
						mapView.setTourLocations(fTourLocations);
					}
				});
			}
		}

		// untill we know otherwise - we don't have a good location.
		if(isLocationAware){
			haveValidLocation = false;
		}

		// Initial value only; the friend timer updates it on every run.
		this.haveFriends = this.ffManager.getFriends().size() > 0;

		// Kept for getSliderItems, which wraps it as the default marker for slider entries.
		defaultMapMarker = BitmapFactory.decodeResource(getResources(), R.drawable.com_red_dot);

		// Load map image
		setMapImage ();

		// loadLandmark only computes the landmark; mapLoaded plots it on the UI thread after the
		// task ends.
		loadLandmark();
	}

	/**
	 * Called from onPostExecute, on the UI thread, once loadMap has finished.
	 */
	private void mapLoaded(){
		plotLandmark();
		mapView.invalidate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the map's image when the activity goes away; System.gc only asks the runtime to
		// collect.
		mapView.releaseMap();
		System.gc();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Saving the slider menu's current selections keeps them in userSliderItems.
		if (this.sliderMenu != null) {
			userSliderItems = sliderMenu.getUserSliderItems();
		}
	}	

	private void setMapImage () {
		// With no "mapurl" extra nothing is set and the view keeps no image.
		String mapUrl = getIntent().getStringExtra("mapurl");
		if (mapUrl != null) {
			// The last path segment is the image name passed to ImageFinder, e.g. "a/b/campus.png"
			// gives "campus.png"; a trailing slash is dropped by split, so "a/b/" gives "b".
			String[] urlWords = mapUrl.split("/");
			String imageName = urlWords[urlWords.length -1];
			// The bitmap is fetched on the background thread, and only the hand-off to the view
			// runs on the UI thread.
			final Bitmap bmMap = ImageFinder.getBitmap(LibraryApplication.context, imageName, mapUrl);
			runOnUiThread(new Runnable() {
				public void run() {
					mapView.setBitmap(bmMap, savedMapPxl, savedZoomLevel, true);
				}
			});
		}
	}

	public void createMapView(){
		// A view is built only when none exists; location-aware maps get configured geographic
		// bounds, others get zero bounds and the flag set to false.
		if(isLocationAware && mapView == null){
			mapView = createLocationAwareMapView();
		} else if(mapView == null){
			mapView = new AmpMapView(this, new AmpLocation(0.0, 0.0), new AmpLocation(0.0, 0.0), false, useLookupTable, this);
		}
		
		// Cartesian maps skip all location tracking in resumeMap and onPause and always count as
		// on the map.
		if(isCartesianMap) {
			mapView.setCartesianMap(true);
		}

		addMapToLayout(mapView);
	}

	private AmpMapView createLocationAwareMapView() {
		
		// Each bound comes from getMapConfigVal, which falls back to corner coordinates when the
		// explicit bound is missing.
		double minlat = getMapConfigVal(mapId, MIN_LAT_SETTING);
		double minlon = getMapConfigVal(mapId, MIN_LON_SETTING);
		double maxlat = getMapConfigVal(mapId, MAX_LAT_SETTING);
		double maxlon = getMapConfigVal(mapId, MAX_LON_SETTING);
		
		AmpLocation langLatMin = new AmpLocation(minlat, minlon);
		AmpLocation langLatMax = new AmpLocation(maxlat, maxlon);

		return new AmpMapView(this, langLatMin, langLatMax, true, useLookupTable, this);
	}

	public void addMapToLayout(AmpMapView mapView){
		FrameLayout mapFrame = (FrameLayout) findViewById(R.id.map_frame);
		// Later children draw on top in a FrameLayout, so the status text and the my-spot button
		// are raised above the map just added.
		setupBackground(mapFrame);
		mapFrame.addView(mapView);
		TextView mapText =  (TextView) findViewById(R.id.status_text);
		mapFrame.bringChildToFront(mapText);
		
		ImageButton markMySpot = (ImageButton) findViewById(R.id.mark_my_spot_button);
		if(markMySpot != null && markMySpot.getVisibility() == View.VISIBLE) {
			markMySpot.bringToFront();
		}
	}

	public void removeMapView(){
		FrameLayout mapFrame = (FrameLayout) findViewById(R.id.map_frame);
		int index = mapFrame.indexOfChild(mapView);
		// indexOfChild returns -1 when the map is not in the frame, in which case nothing is
		// removed.
		if(index != -1){
			mapFrame.removeViewAt(index);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapResume();
	}

	public void mapResume(){
		// Rebuilds the view only if none exists, then restarts tracking.
		if(mapView == null) {
			createMapView();
		}
		resumeMap();
	}

	private void resumeMap() {
		// don't run location updates if it isn't location aware or we are in cartesian mode
		if(isLocationAware && !isCartesianMap){
			startLocationUpdates();
			startPeriodicFriendLocationUpdates();
			plotMySpot();
			startCompass();
		}

	}

	private void startLocationUpdates(){
		// With location off only an alert is shown and no updates are requested.
		if (!locationManager.gpsEnabled()) {
			AlertService.presentAlert(this, getResources().getText(R.string.location_unavailable),"Enable Location Services in System Settings");			
		}
		else {
			// Dropping any existing registration first keeps repeated resumes from stacking
			// listeners.
			locationManager.removeUpdates(this);
			locationManager.requestLocationUpdates(this, 0, 0);
			if (getResources().getBoolean(R.bool.use_network_location_updates)) {
				locationManager.requestLocationUpdates(this,  0,  0);
			}
		}
	}

	private void plotMySpot() {
		SharedPreferences prefs = getSharedPreferences("mySpotPrefs", MODE_PRIVATE);
		// Coordinates are stored as floats; 0 stands for "not saved", so a spot with latitude or
		// longitude exactly 0 is treated as unset.
		double latitude = prefs.getFloat("mySpotLatitude", 0);
		double longitude = prefs.getFloat("mySpotLongitude", 0);
		if (showMySpot && latitude != 0 && longitude != 0) {
			AmpLocation location = new AmpLocation(latitude, longitude);
			// moveMySpot writes the same values back and sets mySpotMarked, so a later tap asks
			// before overwriting.
			setupMySpot();
			moveMySpot(location);
		}
	}

	private void loadLandmark() {
		int landmarkId = getIntent().getIntExtra("LandmarkId", 0);

		// LandmarkId 0 means no landmark; any other id first clears existing landmarks.
		if(landmarkId != 0){
			runOnUiThread(new Runnable() {
				public void run() {
					mapView.removeAllLandmarks();
				}
			});
			AmpLocation landmarkLocation = LocationInfoManager.getLocationForItem(landmarkId);
			// An item without a location leaves landmark null, so nothing is plotted.
			if(landmarkLocation == null) {
				return;
			}
			if(useLookupTable){
				landmark = getClosestLocation(landmarkLocation);
			} else {
				landmark = landmarkLocation;
			}
		}
	}

	private void plotLandmark() {
		// The landmark is labelled with the "LandmarkName" extra.
		if(landmark != null){
			mapView.addLandmark(landmark, getIntent().getStringExtra("LandmarkName"));
		}
	}

	private void startCompass() {
		SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// The legacy API takes a bitmask of sensors; only orientation readings are used in
		// onSensorChanged.
		sensorManager.registerListener(this, SensorManager.SENSOR_ORIENTATION | SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Same condition as resumeMap, so only what resume started is stopped.
		if(isLocationAware && !isCartesianMap){
			friendUpdateTimer.cancel();
			SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			sensorManager.unregisterListener(this);
			locationManager.removeUpdates(this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// The status is computed from the raw fix before any snapping, so on/off-map uses the real
		// position.
		currLocation = new AmpLocation(location.getLatitude(), location.getLongitude());
		locationStatus = checkMyCurrentLocationStatus();
		selfLocationStatusUpdate();
		// Snapping happens only when on the map; an off-map fix keeps its raw coordinates.
		if(useLookupTable && locationStatus == LOCATION_ON_MAP) {
			currLocation = getClosestLocation(currLocation);
		}
		if(mapView != null){
			mapView.updateCurrentLocation(currLocation, location.getAccuracy());

			// Only the first fix can set up the my-spot button, since haveValidLocation becomes
			// true right after.
			if(!haveValidLocation && showMySpot){
				if(locationStatus == LOCATION_ON_MAP){
					setupMySpot();
				}
			}
		}
		haveValidLocation = true;
	}

	/**
	 * Shows the button and wires its tap to save currLocation; moveMySpot ignores null, so tapping
	 * before any fix does nothing.
	 */
	public void setupMySpot(){
		ImageButton markMySpot = (ImageButton) findViewById(R.id.mark_my_spot_button);
		markMySpot.setVisibility(View.VISIBLE);
		markMySpot.bringToFront();
		markMySpot.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				// An existing spot triggers a confirmation dialog; only OK overwrites it.
				if (mySpotMarked == true) {
					AlertDialog.Builder builder = new AlertDialog.Builder(AmpMapActivity.this);
					builder.setTitle("Car Spot Exists");
					builder.setMessage("Overwrite existing car spot with current location?");
					builder.setCancelable(true);
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {						
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							moveMySpot(currLocation);
						}
					});
					
					AlertDialog alert = builder.create();
					alert.show(); 
				}
				else {
					moveMySpot(currLocation);
				}
				
			}
		});
	}

	public void moveMySpot(AmpLocation location) {
		if (location != null) {
			// commit writes synchronously; the stored floats lose some precision relative to the
			// double location.
			SharedPreferences.Editor editor = getSharedPreferences("mySpotPrefs", MODE_PRIVATE).edit();
			editor.putFloat("mySpotLatitude", (float)location.getLatitude());
			editor.putFloat("mySpotLongitude", (float)location.getLongitude());
			editor.commit();
			mySpotMarked = true;
			// With a lookup table the snapped point is drawn without an on-map check.
			if(useLookupTable){
				mapView.drawMySpot(getClosestLocation(location));
			} else {
				AmpLocation l = new AmpLocation(location.getLatitude(), location.getLongitude());
				
				ImageButton markMySpot = (ImageButton) findViewById(R.id.mark_my_spot_button);
				
				// Off the map, the button is hidden and nothing is drawn.
				if(mapView.locationIsOnMap(l)){
					markMySpot = (ImageButton) findViewById(R.id.mark_my_spot_button);
					if (markMySpot != null) {
						markMySpot.setVisibility(View.VISIBLE);
						markMySpot.bringToFront();
					}
					mapView.drawMySpot(l);
				} else {
					markMySpot = (ImageButton) findViewById(R.id.mark_my_spot_button);
					if (markMySpot != null) {
						markMySpot.setVisibility(View.INVISIBLE);
					}
				}				
			}
		}
	}

	public void selfLocationStatusUpdate(){
		// With friends present the friend timer writes a combined status through setStatus, so
		// this runs only when there are none.
		if(!haveFriends) {
			String locationStatus = getLocationStatusString();
			TextView statusText =  (TextView) findViewById(R.id.status_text);
			// A null message (on the map) hides the status text.
			if(locationStatus != null && statusText != null){
				statusText.setText(locationStatus);
				statusText.setVisibility(TextView.VISIBLE);
			} else {
				statusText.setVisibility(TextView.GONE);
			}
		}
	}

	private void startPeriodicFriendLocationUpdates() {
		// The resource value is multiplied by 400 and used as the timer period in milliseconds,
		// e.g. "25" gives 10000 ms; the first run starts immediately.
		int pollingInterval = Integer.parseInt(getResources().getString(R.string.friend_location_update_interval)) * 400;
		friendUpdateTimer = new Timer();
		friendUpdateTimer.schedule(new FriendLocationUpdaterTask(), 0, pollingInterval);
	}

	/**
	 * Runs on the Timer's own thread, so database and network work happen here while view changes
	 * are posted to the UI thread.
	 */
	private class FriendLocationUpdaterTask extends TimerTask{

		@Override
		public void run() {
			
			deleteDeadFriends();
			
			if(mapView != null){
				List<Friend> friends = ffManager.getFriends();
				if(friends != null && friends.size() > 0) {
					haveFriends = true;
				} else {
					haveFriends = false;
				}
				// The posted runnable clears all friends, re-adds those on the map, and shows the
				// status built from the rest.
				if(friends != null) {
					final List<Friend> fFriends = friends;
					runOnUiThread(new Runnable() {
						public void run() {
							mapView.removeAllFriends();
							List<Friend> off = getFriendsOffMap(fFriends);
							String status = getStatus(off);
							AmpMapActivity.this.setStatus(status);
						}
					});
					// With no friends the timer stops for good until the next resume creates a new
					// one.
					if(friends.size() == 0) {
						friendUpdateTimer.cancel();
					}
				}

				runOnUiThread(new Runnable() {
					public void run() {
						if(mapView != null) {
							mapView.invalidate();
						}
					}
				});
			}
		}
		
		/**
		 * For each stored Pin, asks ffManager for its status while connected and saves a new
		 * Friend from it; offline, or with a null status, the row is left unchanged.
		 */
		public void deleteDeadFriends () {
			DatabaseService mainDb = DatabaseManager.getUserDatabase();
			try {
				// The lock is held for the whole loop and released in finally even if a query or
				// save throws.
				mainDb.lock();
				Cursor friends = mainDb.query("Friends", new String[]{"Pin"});
				while (friends.moveToNext()) {
					int pin = friends.getInt(friends.getColumnIndex("Pin"));
					FriendStatusTo status = null;
					// only query friend status while online
					if (ConnectionModeService.isConnectedMode()) {
						status = ffManager.handleFriendStatusUpdate(pin);
					}
					if (status != null) {
						Friend friend = new Friend (status, pin);
						ffManager.saveFriend (friend, mainDb);
					}
				}
				friends.close();
			}
			finally {
				mainDb.unlock();
			}
		}
		
		/**
		 * Runs inside the UI runnable after removeAllFriends: friends on the map are added to the
		 * view and the rest are returned for the status text.
		 */
		public List<Friend> getFriendsOffMap(List<Friend> friends){
			List<Friend> unplottedFriends = new ArrayList<Friend>();

			for(Friend f : friends) {
				double latitude = f.getLatitude();
				double longitude = f.getLongitude();
				AmpLocation location = new AmpLocation(latitude, longitude);
				String name = f.getName();
				if(useLookupTable) {
					location = getClosestLocation(location);
				}
				if(mapView.locationIsOnMap(location)){
					mapView.addFriend(location, name);
				} else {
					unplottedFriends.add(f);
				}
			}
			return unplottedFriends;
		}
	}

	public int checkMyCurrentLocationStatus(){
		// Disabled location service takes priority; next a missing fix gives LOCATION_UNKNOWN;
		// Cartesian maps always count as on the map.
		if(!locationManager.gpsEnabled()){
			return LOCATION_SVC_NOT_ENABLED;
		} else if(currLocation != null){
			if(!mapView.locationIsOnMap(currLocation) && !isCartesianMap){
				return LOCATION_OFF_MAP;
			} else {
				return LOCATION_ON_MAP;
			}
		} else {
			return LOCATION_UNKNOWN;
		}
	}

	/**
	 * May be called from any thread since the update is posted; status must not be null, and an
	 * empty string hides the text.
	 */
	public void setStatus(String status){
		final TextView statusText =  (TextView) findViewById(R.id.status_text);
		final String fStatus = status;

		runOnUiThread(new Runnable() {
			public void run() {

				statusText.setText(fStatus);

				if(fStatus.equals("")){
					statusText.setVisibility(TextView.GONE);
				} else {
					statusText.setVisibility(TextView.VISIBLE);
				}
			}
		});
	}

	public String getLocationStatusString(){
		if(locationStatus == LOCATION_OFF_MAP){
			return getString(R.string.location_off_map);
		} else if(locationStatus == LOCATION_UNKNOWN){
			return getString(R.string.location_unknown);
		} else if(locationStatus == LOCATION_SVC_NOT_ENABLED){
			return getString(R.string.location_not_enabled);
		}
		return null;
	}

	/**
	 * Location text comes first, followed by a space, then friend names only when more than one
	 * friend is off the map.
	 */
	public String getStatus(List<Friend> unplottedFriends){
		StringBuilder status = new StringBuilder();

		String rv = getLocationStatusString();

		if(rv != null){
			status.append(rv);
			status.append(" ");
		}

		if(unplottedFriends.size() > 1){
			StringBuilder stringBuilder = new StringBuilder();

			// For off-map friends A, B and C the loop builds "A, B, " and the next line adds " and
			// C's", which is formatted into friend_location_unknown.
			for(int i =0; i < unplottedFriends.size()-1; i++) {
				stringBuilder.append(unplottedFriends.get(i).getName()).append(", ");
			}
			stringBuilder.append(" and ").append(unplottedFriends.get(unplottedFriends.size()-1).getName()).append("'s");
			status.append(String.format(this.getString(R.string.friend_location_unknown), stringBuilder.toString()));
		}

		return status.toString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// "Near Me" is removed before it is added, so rebuilding the menu never duplicates it.
		if(searchable && this.isLocationAware){
			menu.removeItem(NEAR_ME);
			Drawable compass = AppStyler.getActionBarIcon(this, android.R.drawable.ic_menu_compass);
			menu.add(android.view.Menu.NONE, NEAR_ME, android.view.Menu.FIRST, "Near Me")
			.setIcon(compass);
		}

		Item mapItem = ItemManager.getItemForId(mapId);
		// The search action appears only when the map item's "showsearchbar" property is true and
		// the map is searchable.
		if(!mapItem.getItemExtraPropertyBool("showsearchbar", false)){
			menu.removeItem(R.menu.search_menu);
		} else {
			if(searchable){
				menu.removeItem(R.menu.search_menu);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.search_menu, menu);
	
				android.view.MenuItem mi = menu.findItem(R.id.search);
				
				Drawable icon = mi.getIcon();
				// The search icon is tinted with the title bar's back button color, white by
				// default.
				icon.setColorFilter(AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE), PorterDuff.Mode.SRC_ATOP);
				mi.setIcon(icon);
				
				SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
				SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
				AppStyler.setSearchViewColors(this, searchView);
				searchView.setSubmitButtonEnabled(true);
				searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
				searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
					@Override
					public boolean onQueryTextSubmit(String query) {
						// A submitted query opens LocationsActivity with the query, map id,
						// current location if any, and the Cartesian flag.
						Intent intent = new Intent(AmpMapActivity.this, LocationsActivity.class);
						intent.putExtra("nearMe", false);
						intent.putExtra("mapId", mapId);
						intent.putExtra("currLocation", currLocation != null ? currLocation.getLocation() : null);
						if(isCartesianMap) {
							intent.putExtra("cartesianMap", true);
						}
						intent.putExtra(SearchManager.QUERY, query);
						startActivity(intent);
						return true;
					}
			
					@Override
					public boolean onQueryTextChange(String newText) {
						// Returning false leaves text changes to the SearchView's default
						// handling.
						return false;
					}
				}); 
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		switch (item.getItemId()) {

		case NEAR_ME:
			AnalyticsManagerImpl.nearMePressed();
			Intent intent = new Intent().setClass(this, LocationsActivity.class);
			intent.putExtra("Name", "");
			// Without a fix, LocationsActivity gets only an empty name and the nearMe flag; with a
			// fix it also gets the map name, map id and location.
			intent.putExtra("nearMe", true);

			if(currLocation  != null) {
				intent.putExtra("Name", getIntent().getStringExtra("Name"));
				intent.putExtra("mapId", mapId);
				intent.putExtra("currLocation", currLocation != null ? currLocation.getLocation() : null);
			}
			startActivity(intent);
			return true;

		case android.R.id.home:	
			// When this was the task's root, the main screen is started so Up does not leave the
			// app.
			finish();
			if (isTaskRoot()) {
		        startActivity(getMainIntent());
		    }
			return true;

		default:
			return false;
		}
	}

	protected double getMapConfigVal(int mapId, String field) {
		double rv = 0;
		// Intent extras for bounds are looked up by lower-case key.
		field = field.toLowerCase();
		String strVal = getIntent().getStringExtra(field);
		if (strVal == null) {
			
			// no bounds specified in map configuration. This may cause issues if image is rotated.
			// We should try and use nwlat, selat, nwlon, selon
			
			int tempAngleOff = AppDomain.getResID(this, "ang_offset_deg");
			// A non-numeric ang_offset_deg resource makes Double.valueOf throw.
			Double angleOffsetDeg = Double.valueOf(getApplicationContext().getResources().getString(tempAngleOff));
			
			// Example: for "minlat" with an offset of 0 or 180 the north-west latitude is used;
			// with 90 the south-west one. If the corner key is missing too, the recursive call
			// matches none of the four names and returns 0.
			if (angleOffsetDeg % 180 == 0) {
				// North Axis is up or down.
				if (field.equals(MIN_LAT_SETTING)) {
					rv = getMapConfigVal(mapId, "nwlat");
				}
				else if (field.equals(MIN_LON_SETTING)) {
					rv = getMapConfigVal(mapId, "nwlon");
				}
				else if (field.equals(MAX_LAT_SETTING)) {
					rv = getMapConfigVal(mapId, "selat");
				}
				else if (field.equals(MAX_LON_SETTING)) {
					rv = getMapConfigVal(mapId, "selon");
				}
			} else {
				// North Axis is left or right
				if (field.equals(MIN_LAT_SETTING)) {
					rv = getMapConfigVal(mapId, "swlat");
				}
				else if (field.equals(MIN_LON_SETTING)) {
					rv = getMapConfigVal(mapId, "swlon");
				}
				else if (field.equals(MAX_LAT_SETTING)) {
					rv = getMapConfigVal(mapId, "nelat");
				}
				else if (field.equals(MAX_LON_SETTING)) {
					rv = getMapConfigVal(mapId, "nelon");
				}
			}			
		}
		else
			rv = Double.parseDouble(strVal);
		return rv;
	}

	/**
	 * Returns the Lookup row nearest to loc by squared difference in degrees, or null when the
	 * table is empty. Example: for (1,1), rows (0,0) at distance 2 and (1,2) at distance 1 give
	 * (1,2).
	 */
	public AmpLocation getClosestLocation(AmpLocation loc) {
		AmpLocation location = null;
		final DatabaseService db = DatabaseManager.getMainDatabase();
		
		try {
			db.lock();
			// SQLite column names are case-insensitive, so "longitude" and "Longitude" name the
			// same column.
			String query = "SELECT Latitude, Longitude" + 
			" FROM (SELECT Latitude, Longitude, " 
			+ "((Latitude - " + loc.getLatitude() + ") * (Latitude - " + loc.getLatitude() + ")) + "
			+ "((longitude - " + loc.getLongitude() + ") * (longitude - " + loc.getLongitude() + ")) "
			+ "as Distance FROM Lookup "
			+ "ORDER BY Distance) "
			+ "Limit 1";
			Cursor result = db.rawQuery(query);
	
			if(result.moveToNext()){
				double latitude = result.getDouble(result.getColumnIndex("Latitude"));
				double longitude = result.getDouble(result.getColumnIndex("Longitude"));
				location = new AmpLocation(latitude, longitude);
			}
	
			result.close();
		} finally {
			// The lock is released even if the query throws.
			db.unlock();
		}

		return location;
	}
	
	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {
		// Do nothing
	}

	@Override
	public void onSaveInstanceState (Bundle outState) {
		// Must have already selected a map in order to save it's parameters
		if (mapView != null && mapView.getMapBoundsPx()!= null) {
			outState.putDouble(SAVED_ZOOM_LEVEL, mapView.getCurrentZoom());
			outState.putDouble(SAVED_X_POSITION, mapView.getMapBoundsPx().x);
			outState.putDouble(SAVED_Y_POSITION, mapView.getMapBoundsPx().y);
		}
		super.onSaveInstanceState (outState);		
	}

	@Override
	public void onSensorChanged(int sensor, float[] values) {
		// For orientation readings values[0] is the heading, passed to the view to turn the
		// position marker; accelerometer readings are ignored.
		if (sensor == SensorManager.SENSOR_ORIENTATION) {
			mapView.updateCurrentBearing(values[0]);
		}
	}

	@Override
	public void onLocationSourceUnavailable() {
		// Do nothing for now		
	}

	public void logLocationData(Location location) {

		String deviceId = Messaging.getDeviceId();
		String businessId = AppDomain.getAppDomainID();
		// Builds a JSON body with every value written as a quoted string and posts it to the data
		// service's currentlocation endpoint.
		String url = hostProvider.getDataServiceUrl() + "data/content.svc/currentlocation";
		String data = "{\"LocationType\":\"" + location.getProvider() + "\","
		+ "\"Accuracy\":\"" + location.getAccuracy() + "\","
		+ "\"UDID\":\"" + deviceId + "\","
		+ "\"AppDomainID\":\"" + businessId + "\","
		+ "\"Latitude\":\"" + location.getLatitude() + "\","
		+ "\"Longitude\":\"" + location.getLongitude() + "\"}";

		HttpAmpService service = new HttpAmpService(url);
		service.post(data);
	}

	/**
	 * Loads the map off the UI thread behind a progress dialog, then plots results on the UI
	 * thread.
	 */
	public class SetupMapTask extends AsyncTask<Void, AmpLocation, Void>
	{
		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is indeterminate and cannot be cancelled by the user.
			dialog = ProgressDialog.show(
					AmpMapActivity.this,
					LibraryApplication.context.getString(R.string.map_loading_title),
					LibraryApplication.context.getString(R.string.map_loading_text),
					true,
					false);
		}

		@Override
		protected  Void doInBackground(Void... voids) {
			loadMap();

			// Tour stops are added only for a positive TourId.
			if (getIntent().getIntExtra("TourId", 0) > 0) {
				setupTourLocations(getIntent().getIntExtra("TourId", 0));
			}
			return null;
		}

		private void setupTourLocations(int touridx) {
			List<Item> items = ItemManager.getMenuItems(touridx);

			for (Item item: items) {
				AmpLocation location = LocationInfoManager.getLocationForItem(item.getId());
				if (location != null) {
					// Each location goes through publishProgress, so onProgressUpdate draws it on
					// the UI thread while loading continues.
					publishProgress(location);
				}
			}
		}

		@Override
		protected void onProgressUpdate(AmpLocation... location) {
			AmpLocation loc = location[0];

			super.onProgressUpdate(location);
			mapView.addLandmark(loc, loc.getName() );
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			mapLoaded();
			
			// Any exception from dismissing the dialog is swallowed so mapLoaded's work is not
			// undone.
			try {
				dialog.dismiss();
				dialog = null;
			}
			catch(Exception ex) {
				// It's probably not important
			}
		}
	}

	@Override
	public int getMapId() {
		return mapId;
	}

	@Override
	public void showLocationsForSliderItem(int itemId) {
		mapView.addVisibleSliderItem (itemId);
		mapView.invalidate ();
	}

	@Override
	public void hideLocationsForSliderItem(int itemId) {
		mapView.removeVisibleSliderItem (itemId);
		mapView.invalidate ();
	}

	@Override
	public void showAllSliderLocations() {
		if (sliderItems != null) {
			for (LocationInfoManager.SliderItem item: sliderItems.values ()) {
				mapView.addVisibleSliderItem (item.getId ());
			}
			
			mapView.invalidate ();
		}
	}
	
	@Override
	public Map<Integer, LocationInfoManager.SliderItem> getSliderItems () {
		 // Built once from the map id, active categories, default marker, pin width and icon
		 // height, then cached.
		 if (sliderItems == null ) {
			sliderItems = LocationInfoManager.getSliderMenuForMap (mapId, getDisplayCategories (), new BitmapDrawable (getResources (), defaultMapMarker), mapPinWidth, this.getSliderIconHeight());
		}
		return sliderItems;
	}

	@Override
	public void setupSliderItemOverlays () {
		// Do nothing
	}

	private List<String> getDisplayCategories() {
		String cats = getIntent().getStringExtra("ActiveCategories");
		
		// With no "ActiveCategories" extra, null is passed on to getSliderMenuForMap.
		if(cats == null) {
			return null;
		}
		// Split on commas followed by optional whitespace
		return Arrays.asList(cats.split(",\\s*"));
	}
	
	/**
	 * Recomputes on each call and overwrites sliderIconHeight with the pixel value; the dp size
	 * comes from the map item, else the setting, else 48.
	 */
	public int getSliderIconHeight () {
		sliderIconHeight = sliderImgHeight;
		if (sliderIconHeight <= 0)
			sliderIconHeight = SettingsManager.getIntegerSetting (mapId, SLIDER_MENU_ICON_SIZE_SETTING, DEFAULT_SLIDER_ICON_HEIGHT);

		int viewHeight = (int) PxConverter.convertDpToPixel(sliderIconHeight);
		return sliderIconHeight = viewHeight;
	}

	@Override
	public View getSliderMenuView () {
		// Returns null when the layout has no slider view, which makes onCreate skip the slider
		// menu.
		return findViewById (R.id.slider_import);
	}
	
	@Override
	public Activity getMapActivity () {
		return this;
	}
	
	@Override
	public void setupSliderMapListener () {
		// Not used by this class 
	}

	public void onProviderDisabled(String provider) {
		// Do nothing for now
	}

	public void onProviderEnabled(String provider) {
		// Do nothing for now
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Do nothing for now
	}

}
