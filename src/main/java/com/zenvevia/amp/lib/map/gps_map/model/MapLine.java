package com.zenvevia.amp.lib.map.gps_map.model;

/**
 * A polyline drawn on the map.
 */
public interface MapLine {

	void zIndex(int layer);

	void remove();

	void setColor(int color);

	void setWidth(float width);

	void setVisibility(boolean visible);
}
