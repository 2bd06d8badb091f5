package com.zenvevia.amp.lib.map.gps_map.kml.polygon;

/**
 * A point in plane coordinates (latitude as x, longitude as y for map shapes).
 */
public class PointGeometry {

	public final double x;
	public final double y;

	public PointGeometry(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
