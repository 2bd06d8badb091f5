package com.zenvevia.amp.lib.map.gps_map.model;

/**
 * A pin placed on the map by a {@link com.zenvevia.amp.lib.map.gps_map.controller.MapController}.
 */
public interface MapMarker {

	void setVisible(boolean visible);

	String getTitle();

	String getSnippet();

	void setSnippet(String snippet);

	LatLngPair getLatLngPair();

	void setLatLngPair(double latitude, double longitude);

	/** Takes the pin off the map and out of the controller's lookups. */
	void remove();

	/** Drops the reference to the provider's marker. */
	void destroy();

	void showInfoWindow();
}
