// Stand-in for the Amazon Maps API's Overlay (com.amazon.geo.maps), part of a map renderer that no
// registry serves: called members only.
package com.amazon.geo.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** @return true to be drawn again soon */
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		draw(canvas, mapView, shadow);
		return false;
	}

	/** @return true when the overlay consumed the event */
	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}
}
