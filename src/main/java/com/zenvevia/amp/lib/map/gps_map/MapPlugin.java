package com.zenvevia.amp.lib.map.gps_map;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;

/**
 * A feature of the GPS map that {@link MapLifecycleHelper} registers with its
 * {@link MapPluginManager} and drives through the map's lifecycle.
 */
public interface MapPlugin {

	/** Background work before the map is shown. */
	void loadMap();

	/** Called on the UI thread once the map has loaded. */
	void mapLoaded();

	void pauseMap();

	void resumeMap();

	void onDestroy();

	void onDestroyView();

	void onLowMemory();

	void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

	boolean onOptionsItemSelected(MenuItem item);

	/** @return true when the plugin handled the click */
	boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);
}
