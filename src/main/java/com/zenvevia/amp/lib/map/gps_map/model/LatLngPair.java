package com.zenvevia.amp.lib.map.gps_map.model;

/**
 * A latitude/longitude pair in degrees, independent of the map provider (Google or Amazon).
 */
public class LatLngPair {
	public double latitude;
	public double longitude;

	public LatLngPair(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
