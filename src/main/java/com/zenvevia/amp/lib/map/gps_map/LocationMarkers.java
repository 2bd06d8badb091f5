/*
 * Keeps the pins it adds to one map so they can later be shown, hidden or removed together. Each
 * addMarker form fills in what it was not given (item id 0, no snippet, the shared icon, a
 * bottom-centre anchor, LOCATION, visible) and passes everything to the nine-argument form. That
 * form places the pin through the controller, records its item id and type there, and keeps it in
 * a list. Every access to the list synchronizes on the list itself. A controller must be supplied
 * through the constructor, init or setMap before pins can be added.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.graphics.Bitmap;

import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of markers placed on one map with a shared icon. Each marker is registered with the
 * controller under its item id and {@link MarkerInfoMap.MarkerType} (LOCATION unless given), so
 * taps can be traced back to the item. Without an icon the bundled location pin is used.
 */
public class LocationMarkers {

	/**
	 * Default anchor for forms that take none: 0.5 across and 1.0 down, passed to the controller
	 * as its u and v.
	 */
	private static final float DEFAULT_ANCHOR_U = 0.5f;
	private static final float DEFAULT_ANCHOR_V = 1.0f;

	/**
	 * Stays null after the no-argument constructor; while it is null every add returns null and
	 * nothing is kept.
	 */
	private MapController mapController;
	/**
	 * Used by every form without a customIcon parameter; may be null.
	 */
	private Bitmap icon;
	/**
	 * Holds only pins the controller actually returned, so removeMarkers and the visibility calls
	 * never see a null.
	 */
	private final List<MapMarker> markers = new ArrayList<MapMarker>();

	public LocationMarkers() {
	}

	public LocationMarkers(MapController mapController, Bitmap icon) {
		init(mapController, icon);
	}

	/**
	 * Replaces both values; pins already in the list are left as they are.
	 */
	public void init(MapController mapController, Bitmap icon) {
		this.mapController = mapController;
		this.icon = icon;
	}

	/**
	 * Swaps only the controller; pins already kept stay in the list, and removeMarkers still
	 * removes them.
	 */
	public void setMap(MapController mapController) {
		this.mapController = mapController;
	}

	public MapMarker addMarker(String title, LatLngPair position) {
		return addMarker(title, position, MarkerInfoMap.MarkerType.LOCATION);
	}

	public MapMarker addMarker(String title, int itemId, LatLngPair position) {
		return addMarker(title, itemId, position, MarkerInfoMap.MarkerType.LOCATION);
	}

	public MapMarker addMarker(String title, int itemId, LatLngPair position, boolean visible) {
		return addMarker(title, itemId, null, position, icon, DEFAULT_ANCHOR_U, DEFAULT_ANCHOR_V,
				MarkerInfoMap.MarkerType.LOCATION, visible);
	}

	public MapMarker addMarker(String title, int itemId, LatLngPair position, Bitmap customIcon) {
		return addMarker(title, itemId, null, position, customIcon, DEFAULT_ANCHOR_U, DEFAULT_ANCHOR_V,
				MarkerInfoMap.MarkerType.LOCATION, true);
	}

	public MapMarker addMarker(String title, int itemId, String snippet, LatLngPair position) {
		return addMarker(title, itemId, snippet, position, MarkerInfoMap.MarkerType.LOCATION);
	}

	public MapMarker addMarker(String title, int itemId, String snippet, LatLngPair position,
			Bitmap customIcon, float anchorU, float anchorV) {
		return addMarker(title, itemId, snippet, position, customIcon, anchorU, anchorV,
				MarkerInfoMap.MarkerType.LOCATION);
	}

	/**
	 * Every form without an itemId parameter ends up here and registers the pin under item id 0.
	 */
	public MapMarker addMarker(String title, LatLngPair position, MarkerInfoMap.MarkerType markerType) {
		return addMarker(title, 0, null, position, icon, DEFAULT_ANCHOR_U, DEFAULT_ANCHOR_V, markerType, true);
	}

	public MapMarker addMarker(String title, int itemId, LatLngPair position, MarkerInfoMap.MarkerType markerType) {
		return addMarker(title, itemId, null, position, icon, DEFAULT_ANCHOR_U, DEFAULT_ANCHOR_V, markerType, true);
	}

	public MapMarker addMarker(String title, int itemId, LatLngPair position, MarkerInfoMap.MarkerType markerType,
			Bitmap customIcon, boolean visible) {
		return addMarker(title, itemId, null, position, customIcon, DEFAULT_ANCHOR_U, DEFAULT_ANCHOR_V, markerType,
				visible);
	}

	public MapMarker addMarker(String title, int itemId, String snippet, LatLngPair position,
			MarkerInfoMap.MarkerType markerType) {
		return addMarker(title, itemId, snippet, position, icon, DEFAULT_ANCHOR_U, DEFAULT_ANCHOR_V, markerType, true);
	}

	public MapMarker addMarker(String title, int itemId, String snippet, LatLngPair position,
			Bitmap customIcon, float anchorU, float anchorV, MarkerInfoMap.MarkerType markerType) {
		return addMarker(title, itemId, snippet, position, customIcon, anchorU, anchorV, markerType, true);
	}

	/** All other forms end here. */
	public MapMarker addMarker(String title, int itemId, String snippet, LatLngPair position,
			Bitmap customIcon, float anchorU, float anchorV, MarkerInfoMap.MarkerType markerType, boolean visible) {
		// With no controller or no position there is nothing to draw on or at, so the call returns
		// null.
		if (mapController == null || position == null) {
			return null;
		}
		MapMarker marker;
		// The bitmap form of the controller takes a visibility flag; the drawable form below has
		// none.
		if (customIcon != null) {
			marker = mapController.addMarker(position.latitude, position.longitude, title, snippet, anchorU,
					anchorV, visible, customIcon);
		} else {
			marker = mapController.addMarker(position.latitude, position.longitude, title, snippet, anchorU,
					anchorV, MapSettings.LOCATION_DRAWABLE);
			// The drawable form creates the pin shown, so a pin meant to be invisible is hidden
			// right after it is created.
			if (marker != null && !visible) {
				marker.setVisible(false);
			}
		}
		// If the controller returns null, nothing is registered or kept, and null goes back to the
		// caller.
		if (marker != null) {
			// Registers item id and type with the controller, so getMarkerInfo and getMarkerType
			// can map a tapped pin back to its item.
			mapController.saveMarkerInfo(marker, itemId, markerType);
			synchronized (markers) {
				markers.add(marker);
			}
		}
		return marker;
	}

	public void addMarkers(List<AmpLocation> locations) {
		addMarkers(locations, true);
	}

	/**
	 * A null list adds nothing; each location uses its name, item id and coordinates with the
	 * shared icon and type LOCATION.
	 */
	public void addMarkers(List<AmpLocation> locations, boolean visible) {
		if (locations == null) {
			return;
		}
		for (AmpLocation location : locations) {
			addMarker(location.getName(), location.getItemId(),
					new LatLngPair(location.getLatitude(), location.getLongitude()), visible);
		}
	}

	/**
	 * Removes each pin from the map, then clears the list, so a later isEmpty returns true.
	 */
	public void removeMarkers() {
		synchronized (markers) {
			for (MapMarker marker : markers) {
				marker.remove();
			}
			markers.clear();
		}
	}

	public void setAllVisible() {
		setAllVisible(true);
	}

	public void setAllInvisible() {
		setAllVisible(false);
	}

	/**
	 * Applies only to pins in the list, not to other pins on the same map.
	 */
	private void setAllVisible(boolean visible) {
		synchronized (markers) {
			for (MapMarker marker : markers) {
				marker.setVisible(visible);
			}
		}
	}

	public boolean isEmpty() {
		synchronized (markers) {
			return markers.isEmpty();
		}
	}
}
