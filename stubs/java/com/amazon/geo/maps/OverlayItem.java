// Stand-in for the Amazon Maps API's OverlayItem (com.amazon.geo.maps), part of a map renderer that no
// registry serves: called members only.
package com.amazon.geo.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;
	private final String snippet;
	private Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}

	/** The marker set on the item (one look for every state), or null for the overlay default. */
	public Drawable getMarker(int stateBitset) {
		return marker;
	}
}
