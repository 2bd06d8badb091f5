package com.zenvevia.amp.lib.map.gps_map.model;

/**
 * A custom tile overlay added to the map.
 */
public interface MapTileLayer {

	void remove();
}
