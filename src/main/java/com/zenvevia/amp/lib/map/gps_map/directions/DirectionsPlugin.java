/*
 * Holds the view, map controller and location delegate that DirectionToolbarPlugin passes in init,
 * and does the drawing work the toolbar asks for: filling the directions list, formatting the
 * duration label, showing the map/list toggle and holding the current route polyline. Most map
 * lifecycle callbacks are empty; loadMap only turns off info windows. The toggle records which
 * view is active in viewingTextDirections, and the toolbar reads that before showing its duration
 * text.
 */
package com.zenvevia.amp.lib.map.gps_map.directions;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.DirectionsMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.DirectionsPolyline;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.track.Track;

public class DirectionsPlugin extends AmpMapPlugin implements MapPlugin {
	private MapController mapController;
	private View view;
	private LocationDelegate locationDelegate;

	/**
	 * Replaced each time a route is drawn; volatile makes a newly set polyline visible to other
	 * threads that read it.
	 */
	private volatile DirectionsPolyline directionsPolyline;
	/**
	 * True while the list view is selected; it starts false and becomes false again when the map
	 * toggle is chosen.
	 */
	private boolean viewingTextDirections;

	/**
	 * Must run before loadMap or any setup method, because they dereference the view and delegate
	 * stored here.
	 */
	public void init(Activity a, View v, MapController mapController, LocationDelegate locationDelegate) {
		super.init(a);

		this.view = v;
		this.mapController = mapController;
		this.locationDelegate = locationDelegate;
	}

	@Override
	public void pauseMap() {
	}

	@Override
	public void resumeMap() {
	}

	@Override
	public void onDestroyView() {
	}

	@Override
	public void loadMap() {
        // Marker info windows are disabled for this map.
        locationDelegate.setInfoWindowEnabled(false);
	}

	@Override
	public void onLowMemory() {
	}

    @Override
    public void mapLoaded() {

    }

	protected void populateDirectionsList(Track directions, String origin, String destination, int directionsMode) {
        ListView v = (ListView)view.findViewById(R.id.directions_list);
        // Each call installs a new adapter, which replaces the previous route's list; the origin
        // argument is only a label.
        v.setAdapter(new DirectionsMenuAdapter(getActivity(), directions, origin, destination, directionsMode));
	}

	// Hook for subclasses to style the directions toggle layout.
	protected void setupDirectionsListBackground(View directionsTextLayout) {
	}

	// Modes: 1 = walking, 2 = biking, 3 = driving
	protected String getDurationString(String eta, int directionsMode) {
		// An empty ETA gives an empty label with no mode word.
		if (eta.equals("")) {
			return "";
		}

		// Mode values outside 1 to 3 keep "none". For example, ETA "15 mins" with mode 2 formats
		// the string resource with "15 mins" and "bike ride".
		String durationString = "none";

		if(directionsMode == 2) {
			durationString = "bike ride";
		} else if(directionsMode == 1) {
			durationString = "walk";
		} else if(directionsMode == 3) {
			durationString = "drive";
		}


		return String.format(
			LibraryApplication.context.getString(R.string.directions_duration_string),
			eta,
			durationString
		);
	}

	protected void setupDirectionsListToggle() {
		LinearLayout directionsTextLayout = (LinearLayout) view.findViewById(R.id.directions_toggle_layout);

		// Layouts without the toggle skip both the background hook and the group setup.
		if(directionsTextLayout != null) {
			setupDirectionsListBackground(directionsTextLayout);
			directionsTextLayout.setVisibility(View.VISIBLE);
			setupDirectionsGroup();
		}
	}

	protected void setupDirectionsGroup() {
		final ListView directionsList = (ListView) view.findViewById(R.id.directions_list);
		final TextView walkingText = (TextView) view.findViewById(R.id.walking_dir_text);
		RadioGroup directionsGroup = (RadioGroup) view.findViewById(R.id.directions_group);

		directionsGroup.setVisibility(View.VISIBLE);
		// This runs each time a route is drawn, and each call replaces the group's previous
		// listener.
		directionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The map toggle calls showLandmark, hides the list and shows the duration text;
				// any other checked id is treated as the list view.
				if(checkedId == R.id.mapToggle) {
					viewingTextDirections = false;
					locationDelegate.showLandmark();
					directionsList.setVisibility(View.GONE);
					walkingText.setVisibility(View.VISIBLE);
				} else {
					viewingTextDirections = true;
					directionsList.setVisibility(View.VISIBLE);
					walkingText.setVisibility(View.GONE);
				}
			}
		});
	}

	protected View getView() {
		return view;
	}

	protected MapController getMapController() {
		return mapController;
	}

	protected LocationDelegate getLocationDelegate() {
		return locationDelegate;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// This is intentionally blank.
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// This is intentionally blank.
		return false;
	}

	public DirectionsPolyline getDirectionsPolyline() {
		return directionsPolyline;
	}

	public void setDirectionsPolyline(DirectionsPolyline directionsPolyline) {
		this.directionsPolyline = directionsPolyline;
	}

	public boolean isViewingTextDirections() {
		return viewingTextDirections;
	}

	@Override
	public void onDestroy() {
		// This is intentionally blank.
	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
		return false;
	}
}
