package com.zenvevia.amp.lib.map.gps_map.model;

/**
 * A circle drawn on the map; the radius is in metres.
 */
public interface MapCircle {

	void remove();

	void setCenter(LatLngPair latLngPair);

	void setRadius(double radius);
}
