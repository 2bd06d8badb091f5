package com.zenvevia.amp.lib.map.gps_map.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;

/**
 * Builds the info window of a marker. The controller calls the {@link MapMarker} forms; the
 * Google {@link GoogleMap.InfoWindowAdapter} forms are the provider's own.
 */
public interface MapInfoWindowAdapter extends GoogleMap.InfoWindowAdapter {

	/**
	 * @return true when the adapter shows the marker itself, so the default title is cleared
	 */
	boolean handleInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);

	View getInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);

	View getInfoContents(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);
}
