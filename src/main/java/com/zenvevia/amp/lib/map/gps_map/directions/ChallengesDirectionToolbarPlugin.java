/*
 * Shows directions from the device's current location to a destination taken from the arguments
 * bundle, lets the user switch between walking, biking and driving, and offers the text directions
 * through a share action. init reads the destination, injects dependencies, and registers a
 * listener that clears the cached per-mode tracks whenever the location changes.
 * setupDirectionsButtons picks the starting mode and runs a GetDirectionsTask; each show method
 * then either reuses a cached Track or cancels the pending task and starts a new one.
 * directionsLoaded receives each result, stores it under the current mode and passes it to
 * handleDirectionsUI, which draws through the injected ChallengesDirectionsPlugin and moves the
 * camera. The task field must be set by init before any show method or onDestroy runs, since they
 * cancel it without a null check.
 */
package com.zenvevia.amp.lib.map.gps_map.directions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.DirectionsPolyline;
import com.zenvevia.amp.lib.map.gps_map.DirectionsService;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.uielements.RadioButtonCenter;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;

import javax.inject.Inject;

public class ChallengesDirectionToolbarPlugin extends ToolbarPlugin implements DirectionsService.GetDirectionsTask.DirectionsLoadedDelegate {

    /**
     * Menu item id that onOptionsItemSelected compares against to recognise the share action.
     */
    private static final int SHARE_ITEM = Menu.FIRST + 2;
	private AmpLocation origin;
	private String destinationString;
	private String destinationReadableName;
	private String destinationMode;
	@Inject
	ChallengesDirectionsPlugin directionsPlugin;
	/**
	 * Only one request is held at a time; the show methods cancel it before replacing it with a
	 * new task.
	 */
	private DirectionsService.GetDirectionsTask task;

	/** 1 = walking, 2 = biking, 3 = driving **/
	private int currentDirectionsMode;
	
	private MapController mapController;
	@Inject
	AmpLocationManager locationManager;
	private LocationDelegate locationDelegate;
	/** Registered in init and removed at onDestroy. **/
	private AmpLocationListener locationListener;
	private View view;
	/**
	 * Static, so getMapId returns the id from the most recent init of any instance.
	 */
	private static int mapId;

	/** preference values **/
	public static final String DIRECTIONS_PREFS = "DirectionsPrefs";
	/**
	 * Key under which each button click saves the chosen mode string, WALKING, BIKING or DRIVING.
	 */
	public static final String SELECTED_DIRECTIONS_TYPE = "SelectedDirectionType";
	
	public static final String WALKING = "walking";
	public static final String BIKING = "biking";
	public static final String DRIVING = "driving";
	
	/**
	 * Bundle keys read in init for the travel mode, the destination value and its display name.
	 */
	public static final String TRAVEL_DESTINATION_MODE_IEP = "travelmode";
	public static final String TRAVEL_DESTINATION_IEP = "traveldestinationvalue";
	public static final String TRAVEL_DESTINATION_READABLE_NAME_IEP = "traveldestinationname";

	private SharedPreferences directionsPrefs;
	
	/**
	 * Track values
	 */
	private Track walkingDirections;
	private Track drivingDirections;
	private Track bikingDirections;
	/**
	 * Track now on screen; onOptionsItemSelected shares only while this is non-null.
	 */
	private Track currentDirections;

	@Override
	public void init(Bundle arguments, MapController controller, Activity activity, View view, MapSettings mapSettings, int mapId, LocationDelegate locationDelegate) {
		super.init(arguments, controller, activity, view, mapSettings, mapId, locationDelegate);
		((HasActivityComponent) activity).getComponent().inject(this);
		// Private preferences file that holds the last mode the user tapped.
		directionsPrefs = LibraryApplication.context.getSharedPreferences(DIRECTIONS_PREFS, Context.MODE_PRIVATE);
		
		// save arguments to fields
		destinationString = arguments.getString(TRAVEL_DESTINATION_IEP);
		destinationReadableName = arguments.getString(TRAVEL_DESTINATION_READABLE_NAME_IEP);
		// Falls back to the raw destination string, so the destination marker title is not null.
		if(destinationReadableName == null)
			destinationReadableName = destinationString;
		// May be null; hasDrivingDirections replaces a null value with DRIVING.
		destinationMode = arguments.getString(TRAVEL_DESTINATION_MODE_IEP);
		// Runs after the inject call above, because directionsPlugin is an injected field and is
		// null before it.
		directionsPlugin.init(activity, view, controller, locationDelegate);
		
		this.mapController = controller;
		this.locationDelegate = locationDelegate;
		this.activity = activity;
		// Origin is read here and again when the directions buttons are set up. Every later
		// request in the show methods uses this stored value.
		this.origin = locationManager.getMyAmpLocation(this.activity);
		this.view = view;
		setMapId(mapId);
		setupLocationManager();
		// Ensures task is non-null even if no request is ever started, because onDestroy and the
		// show methods cancel it unconditionally.
		createDirectionsTask();
	}

	private void setupLocationManager() {
		// Only the three per-mode caches are cleared; currentDirections keeps the old track, so
		// sharing still works until a new one arrives.
		locationListener = new AmpLocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				// reset directions, as we've now moved
				bikingDirections = null;
				walkingDirections = null;
				drivingDirections = null;
			}

			@Override
			public void onLocationSourceUnavailable() {
			}
		};
		locationManager.requestLocationUpdates(locationListener);
	}

	@Override
	public void loadMap() {
		super.loadMap();
		directionsPlugin.loadMap();
		// Fills the list before any route exists, so it starts with no track.
		directionsPlugin.populateDirectionsList(null,"Current Location","", getMapId());
	}

	@Override
	public void mapLoaded() {
		super.mapLoaded();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling keeps a request still running from reaching directionsLoaded after the plugin
		// is destroyed.
		task.cancel(true);
		locationManager.removeUpdates(locationListener);
	}

	@Override
	public void resumeMap() {
		super.resumeMap();
		directionsPlugin.resumeMap();
	}

	@Override
	public void pauseMap() {
		super.pauseMap();
		directionsPlugin.pauseMap();
	}

	/** Toolbar **/
	
	@Override
	protected boolean showToolbar() {
		// The toolbar is shown only when a destination string was supplied.
		return hasDrivingDirections();
	}
	
	@Override
	protected void setupExtraToolbarButtons() {
		setupDirectionsButtons();
	}

	private boolean hasDrivingDirections() {
		// Side effect: setupDirections calls mode.equalsIgnoreCase, so it depends on this default
		// being applied before it runs.
		if(destinationMode == null)
			destinationMode = DRIVING;
		// Only null and "" count as missing here; a destination of "  " passes this check, but
		// setupDirectionsButtons trims it and hides the buttons.
		return (destinationString != null && !destinationString.equals(""));
	}
	
	private void setupDirectionsButtons() {
		LinearLayout directionsButtons = (LinearLayout) getView().findViewById(R.id.directions_buttons);
		// If the layout has no directions container, no buttons or listeners are set up and no
		// request runs.
		if(directionsButtons == null)
			return;
		
		// Reads the location again; if it is null, the buttons are hidden and no request is made.
		AmpLocation origin = locationManager.getMyAmpLocation(this.activity);
		if(destinationString != null
				&& destinationString.trim().length() != 0
				&& origin != null) {
			directionsButtons.setVisibility(View.VISIBLE);
			setupDirections(origin, destinationString, destinationMode, getView());
			setupWalkingButton();
			setupDrivingButton();
			setupBikingButton();
			setupDirectionsTypeToggle();
		} else
			directionsButtons.setVisibility(View.GONE);
	}
	
	private void setupDirections(AmpLocation origin, String destination, String mode, View v) {
		// adjusts toggle based on the requested travel mode
		if(mode.equalsIgnoreCase(WALKING)) { 
			setCurrentDirectionsMode(1);
			currentDirections = walkingDirections;
			RadioButtonCenter walkDirections = (RadioButtonCenter) v.findViewById(R.id.walk_dir_tool_button);
			walkDirections.setChecked(true);
		} else if(mode.equalsIgnoreCase(BIKING)) {
			setCurrentDirectionsMode(2);
			currentDirections = bikingDirections;
			RadioButtonCenter bikeButton = (RadioButtonCenter) v.findViewById(R.id.bike_dir_tool_button);
			bikeButton.setChecked(true);
		} else {
			setCurrentDirectionsMode(3);
			currentDirections = drivingDirections;
			RadioButtonCenter driveButton = (RadioButtonCenter) v.findViewById(R.id.drive_dir_tool_button);
			driveButton.setChecked(true);
		}
		// Runs a task built with the current location and the mode set just above. The cached
		// tracks are still null at this point.
		this.origin = origin;
		createDirectionsTask();
		// Passes currentDirectionsMode, which is 1, 2 or 3 at this point, as the task argument.
		launchDirectionsTask();
	}
	
	private void setupDirectionsTypeToggle() {
		RadioGroup typeToggleGroup = (RadioGroup) getView().findViewById(R.id.directions_type_group);
		// A tap can trigger both this listener and the button's click listener, but the second
		// show call returns early because the mode already matches, so only one request starts.
		typeToggleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.walk_dir_tool_button)
					showWalkingDirections();
				else if(checkedId == R.id.bike_dir_tool_button)
					showBikingDirections();
				else
					showDrivingDirections();
			}
		});
	}
	
	private void setupWalkingButton() {
		Button walkingButton = (Button) getView().findViewById(R.id.walk_dir_tool_button);
		walkingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWalkingDirections();
				// apply writes the preference in the background without blocking the click.
				directionsPrefs.edit().putString(SELECTED_DIRECTIONS_TYPE, WALKING).apply();
			}
		});
	}
	
	private void setupBikingButton() {
		Button bikeButton = (Button) getView().findViewById(R.id.bike_dir_tool_button);
		bikeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBikingDirections();
				directionsPrefs.edit().putString(SELECTED_DIRECTIONS_TYPE, BIKING).apply();
			}
		});
	}
	
	private void setupDrivingButton() {
		Button drivingButton = (Button) getView().findViewById(R.id.drive_dir_tool_button);
		drivingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDrivingDirections();
				directionsPrefs.edit().putString(SELECTED_DIRECTIONS_TYPE, DRIVING).apply();
			}
		});
	}
	
	/**
	 * Directions functions
	 */
	public void showWalkingDirections() {
		// walking
		if(currentDirectionsMode == 1)
			return;
		
		// The mode is set before the request, because directionsLoaded files the result under the
		// mode current on arrival. The field starts at 0, so the first call never returns early.
		// The earlier mode's pending request is cancelled, so it cannot arrive under this mode.
		setCurrentDirectionsMode(1);
		task.cancel(true);
		if(walkingDirections == null) {
			if(origin != null) {
				// The task uses the origin stored in the field, not a fresh location, and the
				// argument 1 is the walking mode number.
				task = new DirectionsService.GetDirectionsTask(this, origin, destinationString, activity);
				task.execute(1);
			} else
				LOG.INSTANCE.w("Could not load walking directions. Current location is null.");
		} else {
			handleDirectionsUI(walkingDirections, destinationString, 1);
		}
		// When a request was just started, walkingDirections is still null, so currentDirections
		// is null and sharing is unavailable until directionsLoaded fills it.
		currentDirections = walkingDirections;			
	}
	
	public void showDrivingDirections() {
		// driving
		if(currentDirectionsMode == 3)
			return;
		setCurrentDirectionsMode(3);
		// Same pattern as walking, with mode number 3.
		task.cancel(true);
		if(drivingDirections == null) {
			if(origin != null) {
				task = new DirectionsService.GetDirectionsTask(this, origin,	destinationString, activity);
				task.execute(3);
			} else 
				LOG.INSTANCE.w("Could not load driving directions. Current location is null.");
		} else {
			handleDirectionsUI(drivingDirections, destinationString, 3);
		}
		currentDirections = drivingDirections;
	}
	
	public void showBikingDirections() {
		// biking
		if(currentDirectionsMode == 2)
			return;
		setCurrentDirectionsMode(2);
		// Same pattern as walking, with mode number 2.
		task.cancel(true);
		if(bikingDirections == null) {
			if(origin != null) {
				task = new DirectionsService.GetDirectionsTask(this, origin, destinationString, activity);
				task.execute(2);
			} else
				LOG.INSTANCE.w("Could not load biking directions. Current location is null.");
		} else {
			handleDirectionsUI(bikingDirections, destinationString, 2);
		}
		currentDirections = bikingDirections;
	}
	
	private void createDirectionsTask() {
		task = new DirectionsService.GetDirectionsTask(this, origin, destinationString, activity);
	}
	
	public void launchDirectionsTask() {
		task.execute(currentDirectionsMode);
	}
	
	public void setCurrentDirectionsMode(int mode) {
		currentDirectionsMode = mode;
	}
	
	@Override
	public void directionsLoaded(Track directions) {
		// A null result leaves the caches, currentDirections and the map unchanged.
		if(directions == null)
			return;
		
		// Results are stored under the mode current when they arrive. A mode switch cancels the
		// earlier request, so that is the mode that was requested.
		handleDirectionsUI(directions, destinationString, currentDirectionsMode);
		// Any mode other than 1 or 2, including the initial 0, is cached as driving.
		if(currentDirectionsMode == 1)
			walkingDirections = directions;
		else if(currentDirectionsMode == 2)
			bikingDirections = directions;
		else 
			drivingDirections = directions;
		currentDirections = directions;
	}

	private void handleDirectionsUI(Track directions, String destinationName, int directionsMode) {
		// When not in connected mode nothing is drawn, but directionsLoaded still caches the track
		// afterwards.
		if(!ConnectionModeService.isConnectedMode())
			return;
			
		/* Polyline **/
		if(directionsPlugin.getDirectionsPolyline() != null)
		directionsPlugin.getDirectionsPolyline().clearDirectionsLines();
		// The mode number is passed so the plugin can format the duration for that travel type.
		setupWalkingDurationTextView(directions.getDurationString(), directionsMode);
		directionsPlugin.setupDirectionsListToggle();
		directionsPlugin.populateDirectionsList(directions, "Current Location", destinationName, directionsMode);
		// The previous polyline is cleared above before it is replaced, so only the newest route
		// stays drawn.
		directionsPlugin.setDirectionsPolyline(new DirectionsPolyline(mapController, directions));
		directionsPlugin.getDirectionsPolyline().drawLine();
	
		// add map marker
		locationDelegate.addMarker(destinationReadableName, directions.getEndPoint().getLatLng(), MarkerInfoMap.MarkerType.OTHER);
		LatLngPair start = directions.getStartPoint().getLatLng();
		LatLngPair end = directions.getEndPoint().getLatLng();
		
		// animate camera to current location to destination
		mapController.animateCamera(start, end, (int) PxConverter.convertDpToPixel(70.0F));		
	}
	

	protected void setupWalkingDurationTextView(String duration, int directionsMode) {
		// Uses the view passed to init rather than getView().
		TextView walkingDirText = (TextView) this.view.findViewById(R.id.walking_dir_text);
		if(walkingDirText != null) {
			walkingDirText.setText(directionsPlugin.getDurationString(duration, directionsMode));
			// The duration text is made visible only while the text directions list is not
			// showing.
			if(!directionsPlugin.isViewingTextDirections())
				walkingDirText.setVisibility(View.VISIBLE);
		}	
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		/**
		 * Share button
		 */	
        MenuItem share = menu.add(0, SHARE_ITEM, 0, "Share");
        share.setIcon(AppStyler.getActionBarIcon(this.activity, R.drawable.ic_action_share));
        // Keeps the share icon always visible in the action bar.
        MenuItemCompat.setShowAsAction(share, MenuItem.SHOW_AS_ACTION_ALWAYS);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Html.fromHtml turns the HTML text directions into styled text for EXTRA_TEXT; without a
		// current track the event goes to the superclass.
		if(item.getItemId() == SHARE_ITEM && currentDirections != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(DirectionsService.getTextDirections(currentDirections, currentDirectionsMode)));
	        shareIntent.setType("text/plain");
	        this.activity.startActivity(shareIntent);
	        return true;
		}	
		return super.onOptionsItemSelected(item);
	}

	public static int getMapId() {
		return mapId;
	}

	public void setMapId(int id) {
		ChallengesDirectionToolbarPlugin.mapId = id;
	}

}
