// Stand-in for the Amazon Maps API's GeoPoint (com.amazon.geo.maps), part of a map renderer that no
// registry serves: called members only.
package com.amazon.geo.maps;

public class GeoPoint {

	private final int latitudeE6;
	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof GeoPoint)) {
			return false;
		}
		GeoPoint other = (GeoPoint) o;
		return latitudeE6 == other.latitudeE6 && longitudeE6 == other.longitudeE6;
	}

	@Override
	public int hashCode() {
		return 31 * latitudeE6 + longitudeE6;
	}
}
