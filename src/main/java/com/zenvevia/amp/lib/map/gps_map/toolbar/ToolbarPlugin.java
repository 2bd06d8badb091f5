/*
 * Shows or hides the map's toolbar once the map has loaded and adds the Near Me menu item. After
 * the map loads, it finds the toolbar in the view it was given and hides it unless showToolbar
 * says otherwise. When the toolbar is shown, it wires the map-type radio group, the friend-finder
 * button and any buttons a subclass adds. The seven-argument init must run first: it injects the
 * managers and stores the view, settings and controller that the other callbacks read. Its click
 * handlers return false, so MapPluginManager goes on to the next plugin.
 */
package com.zenvevia.amp.lib.map.gps_map.toolbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.gms.maps.GoogleMap;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.AppStyler;

import javax.inject.Inject;

/**
 * The GPS map's toolbar (layout id toolbar) and its "Near Me" menu item. The toolbar is shown when
 * {@link #showToolbar()} says so; subclasses add their buttons in
 * {@link #setupExtraToolbarButtons()}. The menu item's id is the one the map hosts handle.
 */
public class ToolbarPlugin extends AmpMapPlugin implements MapPlugin {

	/**
	 * Menu id of the Near Me item; onCreateOptionsMenu removes and re-adds it under this id.
	 */
	public static final int NEAR_ME = Menu.FIRST + 1;

	@Inject
	AmpLocationManager locationManager;
	@Inject
	FriendFinderManager ffManager;
	@Inject
	NavigationManager navManager;

	private Bundle arguments;
	private MapController mapController;
	private View view;
	private MapSettings mapSettings;
	private int mapId;
	private LocationDelegate locationDelegate;

	@Inject
	public ToolbarPlugin() {
	}

	@Override
	public void init(Activity activity) {
		super.init(activity);
	}

	public void init(Bundle arguments, MapController mapController, Activity activity, View view,
					 MapSettings mapSettings, int mapId, LocationDelegate locationDelegate) {
		// The activity must implement HasActivityComponent, or the cast throws; injection fills
		// the three managers used by the friend-finder button.
		super.init(activity);
		((HasActivityComponent) activity).getComponent().inject(this);
		this.arguments = arguments;
		this.mapController = mapController;
		this.view = view;
		this.mapSettings = mapSettings;
		this.mapId = mapId;
		this.locationDelegate = locationDelegate;
	}

	protected View getView() {
		return view;
	}

	/** The plain map shows no toolbar; the directions toolbars show it when they have a route. */
	protected boolean showToolbar() {
		return false;
	}

	/** Hook for subclasses to set up their own toolbar buttons. */
	protected void setupExtraToolbarButtons() {
	}

	@Override
	public void loadMap() {
	}

	@Override
	public void mapLoaded() {
		// Returns early before init has supplied a view, or when the layout has no toolbar.
		if (view == null) {
			return;
		}
		View toolbar = view.findViewById(R.id.toolbar);
		if (toolbar == null) {
			return;
		}
		// When the toolbar is hidden, none of its buttons are wired.
		if (!showToolbar()) {
			toolbar.setVisibility(View.GONE);
			return;
		}
		toolbar.setVisibility(View.VISIBLE);
		// Built-in buttons are wired first and the subclass hook runs last.
		setupMapViewGroup();
		setupFriendFinderButton();
		setupExtraToolbarButtons();
	}

	private void setupMapViewGroup() {
		RadioGroup mapViewGroup = (RadioGroup) view.findViewById(R.id.map_view_group);
		if (mapViewGroup == null) {
			return;
		}
		mapViewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Satellite shows the hybrid map and street shows the normal map; other ids leave
				// the map type unchanged.
				if (checkedId == R.id.sat_view_tool_button) {
					mapController.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				} else if (checkedId == R.id.street_view_tool_button) {
					mapController.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				}
			}
		});
	}

	private void setupFriendFinderButton() {
		View friendButton = view.findViewById(R.id.friend_finder_button);
		if (friendButton == null) {
			return;
		}
		// The button is hidden when the settings do not allow the friend finder.
		if (!mapSettings.friendfinderAllowed()) {
			friendButton.setVisibility(View.GONE);
			return;
		}
		friendButton.setVisibility(View.VISIBLE);
		friendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Item friendFinderItem = ffManager.getItemForFriendFinder();
				// Opens the friend-finder item only when its id is positive; otherwise the tap
				// does nothing.
				if (friendFinderItem.getId() > 0) {
					navManager.handleItemClickAndLoadActivity(activity, 0, friendFinderItem);
				}
			}
		});
	}

	@Override
	public void pauseMap() {
	}

	@Override
	public void resumeMap() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onDestroyView() {
	}

	@Override
	public void onLowMemory() {
	}

	/** Adds "Near Me" unless the map turns it off (a slider map or a challenge). */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Without settings, which is the case before init, no menu item is added.
		if (mapSettings == null || mapSettings.isNearMeDisabled() || MapSettings.isChallenge()) {
			return;
		}
		// Removes any existing Near Me item first, so building the menu again does not add a
		// second one.
		menu.removeItem(NEAR_ME);
		// The compass icon is styled for the action bar before the item is added.
		Drawable compass = AppStyler.getActionBarIcon(activity, android.R.drawable.ic_menu_compass);
		menu.add(Menu.NONE, NEAR_ME, Menu.FIRST, "Near Me").setIcon(compass);
	}

	/** Near Me itself is handled by the host (GoogleMapFragment, KindleMapActivity). */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
		// Returning false leaves the click to the other plugins; this plugin never handles it.
		return false;
	}
}
