package com.zenvevia.amp.lib.map.gps_map.locations;

/**
 * Defaults for location pins on the maps.
 */
public class LocationSettings {

	/** Largest side of a map pin, in dp, when the map item sets no "mappinmaxdimension". */
	public static final int MAP_PIN_DEFAULT_WIDTH = 32;
}
