// Stand-in for the Amazon Maps API's MapController (com.amazon.geo.maps), part of a map renderer that no
// registry serves: called members only. Moves happen at once; there is no animation.
package com.amazon.geo.maps;

import android.os.Message;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.setCenterInternal(point);
	}

	public int setZoom(int zoomLevel) {
		return mapView.setZoomInternal(zoomLevel);
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	/** The message is sent once the map is at the point. */
	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null && message.getTarget() != null) {
			message.sendToTarget();
		}
	}

	/** Picks the largest zoom at which both spans (microdegrees) fit in the view. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int zoom = MapView.MAX_ZOOM;
		while (zoom > MapView.MIN_ZOOM) {
			mapView.setZoomInternal(zoom);
			if (mapView.getLatitudeSpan() >= latSpanE6 && mapView.getLongitudeSpan() >= lonSpanE6) {
				break;
			}
			zoom--;
		}
		mapView.setZoomInternal(zoom);
	}
}
