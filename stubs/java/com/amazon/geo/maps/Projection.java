// Stand-in for the Amazon Maps API's Projection (com.amazon.geo.maps), part of a map renderer that no
// registry serves: called members only. Web Mercator with 256-pixel tiles, relative to the view's
// center and zoom.
package com.amazon.geo.maps;

import android.graphics.Point;

/**
 * Converts between microdegree points and view pixels through world-pixel coordinates at the
 * current zoom, offset from the view center, so results shift whenever center or zoom changes.
 */
public class Projection {

	private static final double TILE_SIZE = 256.0;
	private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	static double worldSize(int zoom) {
		return TILE_SIZE * Math.pow(2, zoom);
	}

	static double worldX(double longitude, int zoom) {
		return (longitude + 180.0) / 360.0 * worldSize(zoom);
	}

	static double worldY(double latitude, int zoom) {
		double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
	}

	static double longitude(double worldX, int zoom) {
		return worldX / worldSize(zoom) * 360.0 - 180.0;
	}

	static double latitude(double worldY, int zoom) {
		double n = Math.PI - 2.0 * Math.PI * worldY / worldSize(zoom);
		return Math.toDegrees(Math.atan(Math.sinh(n)));
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		int zoom = mapView.getZoomLevel();
		GeoPoint center = mapView.getMapCenter();
		double dx = worldX(in.getLongitudeE6() / 1e6, zoom) - worldX(center.getLongitudeE6() / 1e6, zoom);
		double dy = worldY(in.getLatitudeE6() / 1e6, zoom) - worldY(center.getLatitudeE6() / 1e6, zoom);
		out.set((int) Math.round(mapView.getWidth() / 2.0 + dx), (int) Math.round(mapView.getHeight() / 2.0 + dy));
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		int zoom = mapView.getZoomLevel();
		GeoPoint center = mapView.getMapCenter();
		double wx = worldX(center.getLongitudeE6() / 1e6, zoom) + x - mapView.getWidth() / 2.0;
		double wy = worldY(center.getLatitudeE6() / 1e6, zoom) + y - mapView.getHeight() / 2.0;
		return new GeoPoint((int) (latitude(wy, zoom) * 1e6), (int) (longitude(wx, zoom) * 1e6));
	}

	public float metersToEquatorPixels(float meters) {
		return (float) (meters / EARTH_CIRCUMFERENCE_M * worldSize(mapView.getZoomLevel()));
	}
}
