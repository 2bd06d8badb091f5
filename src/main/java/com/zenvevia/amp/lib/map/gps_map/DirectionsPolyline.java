/*
 * Sends a track's coordinates to the MapController as one line with a fixed colour, width and
 * z-index. Each line that comes back is remembered, so clearDirectionsLines can remove them all.
 * Calling drawLine twice adds two lines, and both go at the next clear.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.graphics.Color;

import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapLine;
import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.map.gps_map.track.TrackPoint;
import com.zenvevia.amp.lib.util.PxConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a route {@link Track} as one line on the map and takes it off again.
 */
public class DirectionsPolyline {

	/**
	 * An alpha of 200 makes the line partly see-through over the map.
	 */
	private static final int LINE_COLOR = Color.argb(200, 30, 110, 230);
	private static final float LINE_WIDTH_DP = 5f;
	private static final int LINE_Z_INDEX = 10;

	private final MapController mapController;
	private final Track track;
	private final List<MapLine> lines = new ArrayList<MapLine>();

	public DirectionsPolyline(MapController mapController, Track track) {
		this.mapController = mapController;
		this.track = track;
	}

	public void drawLine() {
		// A missing controller, or a missing or invalid track, draws nothing and records nothing.
		if (mapController == null || track == null || !track.isValid()) {
			return;
		}
		List<LatLngPair> points = new ArrayList<LatLngPair>();
		for (TrackPoint point : track.getPoints()) {
			points.add(point.getLatLng());
		}
		// The width is given in dp and converted to pixels, so it looks the same thickness on
		// every screen density.
		MapLine line = mapController.addLine(points, LINE_COLOR, PxConverter.convertDpToPixel(LINE_WIDTH_DP),
				LINE_Z_INDEX);
		// A null result is not kept, so clearing never touches it.
		if (line != null) {
			lines.add(line);
		}
	}

	public void clearDirectionsLines() {
		for (MapLine line : lines) {
			line.remove();
		}
		lines.clear();
	}
}
