// Stand-in for the Amazon Maps API's MyLocationOverlay (com.amazon.geo.maps), part of a map renderer
// that no registry serves: called members only; it draws nothing.
package com.amazon.geo.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

	private boolean enabled;

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		enabled = true;
		return true;
	}

	public void disableMyLocation() {
		enabled = false;
	}
}
