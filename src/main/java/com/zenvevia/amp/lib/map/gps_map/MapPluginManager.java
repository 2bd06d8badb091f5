package com.zenvevia.amp.lib.map.gps_map;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each map lifecycle call on to the registered plugins, in the order they were registered.
 */
public class MapPluginManager {

	private final List<MapPlugin> plugins = new ArrayList<MapPlugin>();

	public void registerPlugin(MapPlugin plugin) {
		if (plugin != null && !plugins.contains(plugin)) {
			plugins.add(plugin);
		}
	}

	public void loadMap() {
		for (MapPlugin plugin : new ArrayList<MapPlugin>(plugins)) {
			plugin.loadMap();
		}
	}

	public void mapLoaded() {
		for (MapPlugin plugin : new ArrayList<MapPlugin>(plugins)) {
			plugin.mapLoaded();
		}
	}

	public void pauseMap() {
		for (MapPlugin plugin : plugins) {
			plugin.pauseMap();
		}
	}

	public void resumeMap() {
		for (MapPlugin plugin : plugins) {
			plugin.resumeMap();
		}
	}

	public void onDestroy() {
		for (MapPlugin plugin : plugins) {
			plugin.onDestroy();
		}
	}

	public void onDestroyView() {
		for (MapPlugin plugin : plugins) {
			plugin.onDestroyView();
		}
	}

	public void onLowMemory() {
		for (MapPlugin plugin : plugins) {
			plugin.onLowMemory();
		}
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		for (MapPlugin plugin : plugins) {
			plugin.onCreateOptionsMenu(menu, inflater);
		}
	}

	/** The first plugin that handles the item ends the search. */
	public boolean onOptionsItemSelected(MenuItem item) {
		for (MapPlugin plugin : plugins) {
			if (plugin.onOptionsItemSelected(item)) {
				return true;
			}
		}
		return false;
	}

	/** Every plugin sees the click; the result tells whether any of them handled it. */
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
		boolean handled = false;
		for (MapPlugin plugin : plugins) {
			if (plugin.infoWindowClicked(marker, markerInfo)) {
				handled = true;
			}
		}
		return handled;
	}
}
