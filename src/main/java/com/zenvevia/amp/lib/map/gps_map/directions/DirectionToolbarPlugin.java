/*
 * Routes a map from the device's location to a destination passed in the init arguments, in
 * walking, biking or driving mode, and shows the route on the toolbar. init reads the destination,
 * injects dependencies, registers a listener that empties the per-mode route caches on each
 * location change, and hands the view to the shared DirectionsPlugin. Setting up the toolbar
 * buttons picks the initial mode and fetches its route. Later mode switches cancel the running
 * task and then either redraw a cached Track or start a new request. Results come back through
 * directionsLoaded, which draws them through DirectionsPlugin and caches them per mode, and the
 * Share item sends the current route as text.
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

/**
 * Displays the buttons for toggling directions on and off in menu.<br>
 * Sends directions requests when necessary and handles {@link Track}s returned to it.
 */
public class DirectionToolbarPlugin extends ToolbarPlugin implements DirectionsService.GetDirectionsTask.DirectionsLoadedDelegate {
	/**
	 * Preferences file and key under which the mode the user last tapped is written; the stored
	 * value is one of the three mode strings below.
	 */
	public static final String DIRECTIONS_PREFS = "DirectionsPrefs";
	public static final String SELECTED_DIRECTIONS_TYPE = "SelectedDirectionType";
	/**
	 * Mode names are compared case-insensitively with the mode argument; any other value,
	 * including the empty default, selects driving.
	 */
	public static final String DRIVING = "driving";
	public static final String WALKING = "walking";
	public static final String BIKING = "biking";

	/**
	 * Argument keys read in init: the destination used for the request, an optional display name
	 * for its marker, and the initial travel mode.
	 */
	public static final String TRAVEL_DESTINATION_IEP = "traveldestinationvalue";
	public static final String TRAVEL_DESTINATION_READABLE_NAME_IEP = "traveldestinationname";
	public static final String TRAVEL_DESTINATION_MODE_IEP = "travelmode";

	/**
	 * Menu item id for Share, matched again in onOptionsItemSelected.
	 */
	private final static int SHARE_ITEM = 3;

	private MapController mapController;
	/**
	 * Start point given to every new directions task.
	 */
	private AmpLocation origin;
	private String destinationString;
	private String destinationReadableName;
	private String destinationMode;
	private View view;

	private DirectionsService.GetDirectionsTask task;

	// 1 = walking, 2 = biking, 3 = driving
	private int currentDirectionsMode;

	/**
	 * The three mode Tracks below form a per-mode cache. directionsLoaded fills them and every
	 * location update empties them; a null entry makes the matching show method request a new
	 * route.
	 */
	private SharedPreferences directionsPrefs;
	private Track drivingDirections;
	private Track walkingDirections;
	private Track bikingDirections;
	/**
	 * Route used by Share; it is null from a switch to an uncached mode until that mode's route
	 * arrives.
	 */
	private Track currentDirections;

	@Inject
	AmpLocationManager locationManager;
	@Inject
	DirectionsPlugin directionsPlugin;

	private LocationDelegate locationDelegate;
	/**
	 * Registered in init and removed at onDestroy.
	 */
	private AmpLocationListener locationListener;

	@Override
	public void init(Bundle args, MapController mapController, Activity activity, View view,
					 MapSettings mapSettings, int id, LocationDelegate locationDelegate) {
		super.init(args, mapController, activity, view, mapSettings, id, locationDelegate);
		((HasActivityComponent)activity).getComponent().inject(this);

		// The injection just above fills locationManager and directionsPlugin, which the rest of
		// init uses, so it has to stay before them.
		directionsPrefs = LibraryApplication.context.getSharedPreferences(DIRECTIONS_PREFS,
				Context.MODE_PRIVATE);

		destinationString	 = args.getString(DirectionToolbarPlugin.TRAVEL_DESTINATION_IEP);
		destinationReadableName	= args.getString(DirectionToolbarPlugin.TRAVEL_DESTINATION_READABLE_NAME_IEP);

		// Without a readable name, the raw destination string becomes the marker title.
		if (destinationReadableName == null) {
			destinationReadableName = destinationString;
		}

		// A missing mode becomes the empty string, which setupDirections treats as driving.
		destinationMode = args.getString(DirectionToolbarPlugin.TRAVEL_DESTINATION_MODE_IEP, "");

		// The shared DirectionsPlugin gets this toolbar's view and delegates so it can fill the
		// directions list and hold the polyline.
		directionsPlugin.init(activity, view, mapController, locationDelegate);

		this.mapController = mapController;
		this.locationDelegate = locationDelegate;
		this.activity = activity;
		// The origin is captured here and again when the directions buttons are set up. Location
		// updates clear the cached routes but never refresh the origin.
		this.origin = locationManager.getMyAmpLocation(this.activity);
		this.view = view;

		setupLocationManager();
		// Creates the task; setupDirections recreates it with the current location before
		// launchDirectionsTask runs the initial route. Switching modes later uses new tasks instead.
		createDirectionsTask();
	}

	private void setupLocationManager() {
		// Any position change empties all three caches, so the next switch to any mode refetches;
		// the route already drawn and currentDirections stay as they are.
		locationListener = new AmpLocationListener() {
			@Override public void onLocationChanged(Location location) {
				bikingDirections = null;
				walkingDirections = null;
				drivingDirections = null;
			}

			@Override public void onLocationSourceUnavailable() {}
		};
		locationManager.requestLocationUpdates(locationListener);
	}

	@Override
	public void loadMap() {
		super.loadMap();
		directionsPlugin.loadMap();
	}

    @Override
    public void mapLoaded() {
        super.mapLoaded();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels whichever task is current and unregisters the listener added in
		// setupLocationManager.
		task.cancel(true);
		locationManager.removeUpdates(locationListener);
	}

	@Override
	protected boolean showToolbar() {
		// The toolbar appears only when a non-empty destination was given; the check also sets a
		// null mode to driving as a side effect.
		return hasDrivingDirections();
	}

	@Override
	protected void setupExtraToolbarButtons() {
		setupDirectionsButtons();
	}

	private boolean hasDrivingDirections() {
		if(destinationMode == null) {
			destinationMode = DRIVING;
		}

		return !(destinationString == null || destinationString.equals(""));
	}

	private void setupDirectionsButtons() {
		LinearLayout directionsButtons = (LinearLayout) getView().findViewById(R.id.directions_buttons);

		// Layouts without the directions buttons get no route request at all.
		if(directionsButtons == null) {
			return;
		}

		AmpLocation myLocation = locationManager.getMyAmpLocation(activity);

		// With no destination (blank after trimming) or no current location, the buttons stay
		// hidden and no request is launched.
		if (destinationString == null || destinationString.trim().length() == 0 || myLocation == null) {
			directionsButtons.setVisibility(View.GONE);
		} else {
			directionsButtons.setVisibility(View.VISIBLE);

			// Runs before setupDirectionsTypeToggle attaches its listener, so checking the initial
			// button does not reach the show methods; they would also return early, since the mode
			// is already set.
			setupDirections(myLocation, destinationString, destinationMode, getView());

			setupWalkingButton();
			setupDrivingButton();
			setupBikingButton();
			setupDirectionsTypeToggle();
		}
	}

	/**
	 * Maps the mode string to a number ("Biking" → 2, "" → 3), checks the matching button, then
	 * builds a task from the given origin and runs it for that mode.
	 */
	private void setupDirections(AmpLocation origin, String destination, String destinationMode, View view) {
		if (destinationMode.equalsIgnoreCase(WALKING)) {
			setCurrentDirectionsMode(1);
			currentDirections = walkingDirections;
			((RadioButtonCenter)view.findViewById(R.id.walk_dir_tool_button)).setChecked(true);
		} else if (destinationMode.equalsIgnoreCase(BIKING)) {
			setCurrentDirectionsMode(2);
			currentDirections = bikingDirections;
			((RadioButtonCenter)view.findViewById(R.id.bike_dir_tool_button)).setChecked(true);
		} else {
			setCurrentDirectionsMode(3);
			currentDirections = drivingDirections;
			((RadioButtonCenter)view.findViewById(R.id.drive_dir_tool_button)).setChecked(true);
		}

		// Stored so that later mode switches start from the same location read in
		// setupDirectionsButtons.
		this.origin = origin;
		createDirectionsTask();
		launchDirectionsTask();
	}

	private void setupDirectionsTypeToggle() {
		RadioGroup directionsTypeGroup = (RadioGroup) getView().findViewById(R.id.directions_type_group);

		// Group changes, including those from button clicks, lead to the show methods; their mode
		// check makes a repeated call for the same mode do nothing.
		directionsTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.walk_dir_tool_button) {
					showWalkingDirections();
				} else if(checkedId == R.id.bike_dir_tool_button) {
					showBikingDirections();
				} else {
					showDrivingDirections();
				}
			}
		});
	}

	private void setupWalkingButton() {
		Button walkingButton = (Button) getView().findViewById(R.id.walk_dir_tool_button);

		// A click both shows the route and stores walking as the chosen mode; this class writes
		// that value but never reads it back.
		walkingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWalkingDirections();
				directionsPrefs.edit().putString(SELECTED_DIRECTIONS_TYPE, WALKING).apply();
			}
		});
	}

	private void setupBikingButton() {
		Button bikingButton = (Button) getView().findViewById(R.id.bike_dir_tool_button);

		bikingButton.setOnClickListener(new View.OnClickListener() {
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

	public void showWalkingDirections() {
		// Selecting the mode already shown does nothing, which also absorbs the second call when
		// both the click and group listeners fire.
		if(currentDirectionsMode == 1) {
			return;
		}

		currentDirectionsMode = 1;
		// The old task is cancelled first because directionsLoaded files any result under the mode
		// that is current when it arrives.
		task.cancel(true);

		if (walkingDirections == null) {
			if (origin != null) {
				// Each uncached mode gets a fresh task built with the stored origin.
				task = new DirectionsService.GetDirectionsTask(this, origin, destinationString, activity);
				task.execute(1);
			} else {
				// With no origin nothing is requested, and currentDirections becomes null below.
				LOG.INSTANCE.w("Could not load walking directions. Current location is null.");
			}
		} else {
			handleDirectionsUI(walkingDirections, destinationString, 1);
		}

		// Set even when the cache was empty; directionsLoaded replaces it once the route arrives.
		currentDirections = walkingDirections;
	}

	public void showDrivingDirections() {
		if(currentDirectionsMode == 3) {
			return;
		}

		currentDirectionsMode = 3;
		// Same flow as showWalkingDirections, for mode 3.
		task.cancel(true);

		if (drivingDirections == null) {
			if (origin != null) {
				task = new DirectionsService.GetDirectionsTask(this, origin, destinationString, activity);
				task.execute(3);
			} else {
				LOG.INSTANCE.w("Could not load driving directions. Current location is null.");
			}
		} else {
			handleDirectionsUI(drivingDirections, destinationString, 3);
		}

		currentDirections = drivingDirections;
	}

	public void showBikingDirections() {
		if(currentDirectionsMode == 2) {
			return;
		}

		currentDirectionsMode = 2;
		// Same flow as showWalkingDirections, for mode 2.
		task.cancel(true);

		if (bikingDirections == null) {
			if (origin != null) {
				task = new DirectionsService.GetDirectionsTask(this, origin, destinationString, activity);
				task.execute(2);
			} else {
				LOG.INSTANCE.w("Could not load biking directions. Current location is null.");
			}
		} else {
			handleDirectionsUI(bikingDirections, destinationString, 2);
		}

		currentDirections = bikingDirections;
	}

	private void createDirectionsTask() {
		task = new DirectionsService.GetDirectionsTask(this, origin, destinationString, activity);
	}

	public void launchDirectionsTask() {
		// Runs the current task for currentDirectionsMode; setupDirections calls it right after
		// createDirectionsTask.
		task.execute(currentDirectionsMode);
	}

	public void setCurrentDirectionsMode(int currentDirectionsMode) {
		this.currentDirectionsMode = currentDirectionsMode;
	}

	@Override
	public void directionsLoaded(Track routeTrack) {
		// A null result leaves the display, the caches and currentDirections unchanged.
		if (routeTrack == null) {
			return;
		}

		// Draws first, then caches under the mode current at arrival; for example, a result
		// arriving while the mode is 2 fills bikingDirections.
		handleDirectionsUI(routeTrack, destinationString, currentDirectionsMode);

		if (currentDirectionsMode == 1) {
			walkingDirections = routeTrack;
		} else if(currentDirectionsMode == 2) {
			bikingDirections = routeTrack;
		} else {
			drivingDirections = routeTrack;
		}

		currentDirections = routeTrack;
	}

	private void handleDirectionsUI(Track directions, String destination, int directionsMode) {
		// When not in connected mode nothing is drawn, but directionsLoaded still caches the
		// route.
		if (!ConnectionModeService.isConnectedMode()) {
			return;
		}

		if (directionsPlugin.getDirectionsPolyline() != null) {
			// The old line is cleared before a new polyline replaces it, so switching modes
			// doesn't leave the previous route on the map.
			directionsPlugin.getDirectionsPolyline().clearDirectionsLines();
		}

		setupWalkingDurationTextView(directions.getDurationString(), directionsMode);
		directionsPlugin.setupDirectionsListToggle();
		directionsPlugin.populateDirectionsList(directions, "Current Location", destination, directionsMode);

		DirectionsPolyline polyline = new DirectionsPolyline(mapController, directions);
		directionsPlugin.setDirectionsPolyline(polyline);

		directionsPlugin.getDirectionsPolyline().drawLine();
		// The destination marker is placed at the route's end point and titled with the readable
		// name.
		locationDelegate.addMarker(destinationReadableName, directions.getEndPoint().getLatLng(), MarkerInfoMap.MarkerType.OTHER);

		LatLngPair startPoint = directions.getStartPoint().getLatLng();
		LatLngPair endPoint = directions.getEndPoint().getLatLng();
		// The camera is fitted to the route's start and end, with 70 dp of padding converted to
		// pixels.
		int padding =  (int) PxConverter.convertDpToPixel(70.0F);
		mapController.moveCamera(startPoint, endPoint, padding);
	}

	protected void setupWalkingDurationTextView(String duration, int directionsMode) {
		TextView walkingTextView = ((TextView) view.findViewById(R.id.walking_dir_text));

		// Layouts without this view skip the duration text.
		if (walkingTextView != null) {
			walkingTextView.setText(directionsPlugin.getDurationString(duration, directionsMode));

			// The text stays hidden while the directions list is showing, so the duration does not
			// appear over the list.
			if (!directionsPlugin.isViewingTextDirections()) {
				walkingTextView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Share is added with a fixed id and is always shown in the action bar.
		MenuItem shareItem = menu.add(Menu.NONE, SHARE_ITEM, Menu.NONE, "Share");

		shareItem.setIcon(AppStyler.getActionBarIcon(activity, R.drawable.ic_action_share));
		MenuItemCompat.setShowAsAction(shareItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Share acts only once a route is current; otherwise the superclass handles the item. The
		// HTML text directions are converted to styled text and sent as a plain-text intent.
		if (item.getItemId() == SHARE_ITEM && currentDirections != null) {
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(DirectionsService.getTextDirections(currentDirections, currentDirectionsMode)));
			sharingIntent.setType("text/plain");
			activity.startActivity(sharingIntent);

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
