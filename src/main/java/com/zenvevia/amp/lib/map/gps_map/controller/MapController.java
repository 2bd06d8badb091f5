/*
 * Gives the GPS map and its plugins one provider-neutral view of the map: lifecycle calls named
 * after the host's callbacks, listeners, display settings, camera moves, and the creation of
 * markers, shapes and tile layers. Positions go in as LatLngPair or as raw latitude and longitude,
 * and drawn objects come back as the model interfaces (MapMarker, MapLine, MapPolygon, MapCircle,
 * MapTileLayer). Provider types appear only in the long-click listener, and map types are given as
 * GoogleMap MAP_TYPE constants. A marker carries an item id and type once saveMarkerInfo has been
 * called for it. getMarkerInfo then looks them up, and they reach the info-window and drag
 * callbacks.
 */
package com.zenvevia.amp.lib.map.gps_map.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapCircle;
import com.zenvevia.amp.lib.map.gps_map.model.MapInfoWindowAdapter;
import com.zenvevia.amp.lib.map.gps_map.model.MapLine;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.model.MapPolygon;
import com.zenvevia.amp.lib.map.gps_map.model.MapTileLayer;

import java.util.List;

/**
 * The map as the GPS map and its plugins see it, whatever the provider: {@link GoogleMapController}
 * (Google Play services) or {@link KindleMapController} (Amazon maps).
 */
public interface MapController {

	/** Told when the map is ready and when a marker or its info window is tapped. */
	interface MapControllerListener {
		void onMapInitialized();

		/**
		 * The MarkerInfo passed here is the one recorded for the marker through saveMarkerInfo.
		 */
		void infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);

		boolean onMarkerClick(MapMarker marker);
	}

	interface MapCameraChangeListener {
		/**
		 * Reports the new camera centre and zoom level.
		 */
		void onCameraChange(double latitude, double longitude, float zoom);
	}

	interface OnMapClickListener {
		void onMapClick(LatLngPair latLngPair);
	}

	interface OnMarkerClickListener {
		boolean onMarkerClick(MapMarker marker);
	}

	interface MarkerDragListener {
		/**
		 * Each drag callback gets the marker together with the MarkerInfo saved for it.
		 */
		void onMarkerDragStart(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);

		void onMarkerDrag(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);

		void onMarkerDragEnd(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo);
	}

	/**
	 * Passed to animateCamera(center, callback) to learn whether the animation finished or was
	 * cancelled.
	 */
	interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}

	/** Feeds the map's my-location layer. */
	interface MapLocationSource {
		/**
		 * The source keeps the listener it is given and hands it back from getListener until
		 * deactivate is called.
		 */
		void activate(OnLocationChangedListener listener);

		void deactivate();

		OnLocationChangedListener getListener();
	}

	/** Gives the local file that holds a tile, or null. */
	interface TileListener {
		/**
		 * Asked for the tile at column x, row y and zoom; reverseY is passed through as the caller
		 * gives it.
		 */
		String loadTileFilename(int x, int y, int zoom, boolean reverseY);
	}

	// lifecycle
	void onCreate(Bundle savedInstanceState);

	/**
	 * Receives the container and activity; onResume takes the same pair.
	 */
	void mapIsVisible(ViewGroup container, Activity activity);

	void onResume(ViewGroup container, Activity activity);

	void onPause();

	void onDestroyView();

	void onDestroy();

	void onLowMemory();

	void onSaveInstanceState(Bundle outState);

	boolean isMapInitialized();

	/**
	 * Lets callers tell which provider implementation they are talking to.
	 */
	boolean isGoogleMaps();

	void showProgressBar();

	void hideProgressBar();

	// listeners
	void setListener(MapControllerListener listener);

	void addMapCameraChangeListener(MapCameraChangeListener listener);

	void setOnMapClickListener(OnMapClickListener listener);

	/**
	 * The one listener here that uses the Google type directly.
	 */
	void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener listener);

	void setOnMarkerClickListener(OnMarkerClickListener listener);

	void setOnMarkerDragListener(MarkerDragListener listener);

	void setInfoWindowAdapter(MapInfoWindowAdapter adapter);

	void setLocationSource(CustomMapSource source);

	// settings
	void setMyLocationEnabled(boolean enabled);

	/**
	 * Takes GoogleMap map-type constants; the toolbar passes MAP_TYPE_HYBRID and MAP_TYPE_NORMAL.
	 */
	void setMapType(int type);

	void setZoomControlsEnabled(boolean enabled);

	void setScrollGesturesEnabled(boolean enabled);

	void setAllGesturesEnabled(boolean enabled);

	void setAnnotationLineWrapEnabled(boolean enabled);

	void setTiltEnabled(boolean enabled);

	// camera
	MapBounds getMapBounds();

	LatLngPair getMapCenter();

	float getMapZoomLevel();

	/**
	 * Converts a geographic position to a screen point; getCameraScreenLocation converts a point
	 * back.
	 */
	Point getCameraScreenLocationPoint(LatLngPair latLngPair);

	LatLngPair getCameraScreenLocation(Point point);

	void moveCamera(double latitude, double longitude, float zoom);

	void moveCamera(double latitude, double longitude, float zoom, float bearing);

	void moveCamera(double latitude, double longitude);

	void moveCamera(float zoom);

	/**
	 * Fits the camera to the box spanned by the two corners, leaving padding around it.
	 */
	void moveCamera(LatLngPair corner1, LatLngPair corner2, int padding);

	void animateCamera(LatLngPair corner1, LatLngPair corner2, int padding);

	void animateCamera(LatLngPair center, CancelableCallback callback);

	void animateCamera(LatLngPair center, float zoom);

	void animateCamera(LatLngPair center);

	void animateCamera(LatLngPair center, float zoom, float tilt);

	void animateRotate(float degrees);

	// markers
	MapMarker addMarker(double latitude, double longitude, String title, Bitmap bitmap);

	MapMarker addMarker(double latitude, double longitude, String title, float alphaU, float alphaV, Bitmap bitmap);

	MapMarker addMarker(double latitude, double longitude, String title, Bitmap bitmap, boolean visible, boolean draggable);

	/**
	 * The only form that takes a snippet and an anchor with a drawable; it has no visibility flag,
	 * so callers must hide the pin afterwards.
	 */
	MapMarker addMarker(double latitude, double longitude, String title, String snippet, float u, float v, int drawableId);

	/**
	 * Snippet, anchor, visibility and bitmap in one call; LocationMarkers uses it for custom
	 * icons.
	 */
	MapMarker addMarker(double latitude, double longitude, String title, String snippet, float u, float v, boolean visible, Bitmap bitmap);

	MapMarker addMarker(double latitude, double longitude, String title, int drawableId);

	MapMarker addMarker(double latitude, double longitude, float alphaU, float alphaV, boolean draggable, int drawableId);

	/**
	 * Ties a marker to an item id and type for the two lookups below.
	 */
	void saveMarkerInfo(MapMarker mapMarker, int markerItemId, MarkerInfoMap.MarkerType markerType);

	MarkerInfoMap.MarkerType getMarkerType(MapMarker mapMarker);

	MarkerInfoMap.MarkerInfo getMarkerInfo(MapMarker mapMarker);

	// shapes and tiles
	MapLine addLine(List<LatLngPair> pts, int color, float width, int zIndex);

	MapPolygon addPolygon(List<LatLngPair> pts, boolean visible, float strokeWidth, int strokeColor, int fillColor);

	/**
	 * Same as the form above, plus a zIndex.
	 */
	MapPolygon addPolygon(List<LatLngPair> pts, boolean visible, float strokeWidth, int strokeColor, int fillColor, int zIndex);

	MapCircle addCircle(LatLngPair center, double radius, int fillColor, float strokeWidth, int strokeColor);

	/**
	 * Outline-only form; the other circle form adds a fill colour.
	 */
	MapCircle addCircle(LatLngPair center, double radius, float strokeWidth, int strokeColor);

	/**
	 * Adds a tile overlay whose tile files come from the listener, together with the given
	 * mapPath.
	 */
	MapTileLayer setupTileLayer(TileListener listener, String mapPath);
}
