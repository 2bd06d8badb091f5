package com.zenvevia.amp.lib.map.gps_map.kml;

import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;

/**
 * A KML feature drawn on the map (polygon or trail line) that the user can tap to select.
 */
public interface KmlMapShape {

	void draw();

	void clear();

	boolean isDrawn();

	void setVisibility(boolean visible);

	boolean containsPoint(LatLngPair point);

	void setSelected(boolean selected);

	String getTitle();

	String getId();

	/** Shapes with a higher index lie on top and win a tap. */
	int getZIndex();
}
