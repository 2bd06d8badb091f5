/*
 * Adapts the app's map-controller interface onto the com.amazon.geo.maps MapView. It converts
 * double latitude and longitude into whole microdegrees and back, and draws markers, lines,
 * circles, polygons and tile layers as entries in the map's overlay list. The map is built lazily
 * on the first visible or resumed call: initializeMap injects dependencies, adds the map, a
 * spinner and an inflated extras layout that holds the drag image and info bubble, then tells the
 * listener. Camera moves end in a camera-change check that fans out to the registered camera
 * listeners; one of them rebuilds the tile overlay when the integer zoom changes. Each marker is
 * both a LocationItem in one ItemizedOverlay, which handles taps, drags and the bubble, and a
 * KindleMarker handle in a map keyed by item, and moving a marker must keep the two in step.
 * Location updates go through the injected manager and are stopped and restarted by onPause and
 * onResume.
 */
package com.zenvevia.amp.lib.map.gps_map.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.geo.maps.GeoPoint;
import com.amazon.geo.maps.ItemizedOverlay;
import com.amazon.geo.maps.MapView;
import com.amazon.geo.maps.MyLocationOverlay;
import com.amazon.geo.maps.Overlay;
import com.amazon.geo.maps.OverlayItem;
import com.amazon.geo.maps.Projection;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.model.KindleMapView;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapCircle;
import com.zenvevia.amp.lib.map.gps_map.model.MapInfoWindowAdapter;
import com.zenvevia.amp.lib.map.gps_map.model.MapLine;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.model.MapPolygon;
import com.zenvevia.amp.lib.map.gps_map.model.MapTileLayer;
import com.zenvevia.amp.lib.map.gps_map.tile.KindleTileProvider;
import com.zenvevia.amp.lib.map.gps_map.tile.KindleTilesOverlay;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class KindleMapController implements MapController
{
	/**
	 * Null before the first initialization and again after onDestroy; mapIsVisible and onResume
	 * test it to decide whether to build the map.
	 */
	private KindleMapView mapView;
	/**
	 * The map's own controller from mapView.getController(), a com.amazon.geo.maps type rather
	 * than the app interface this class implements; every center, zoom and animation call goes
	 * through it.
	 */
	private com.amazon.geo.maps.MapController kindleMapController;
	/**
	 * The container passed to initializeMap; MarkerOverlay looks up the drag image and info bubble
	 * through its parent.
	 */
	private View view;
	private MapControllerListener listener;
	/**
	 * Maps each overlay item back to its handle, because touch handling only sees items;
	 * KindleMarker.setLatLngPair re-keys it when the item is replaced.
	 */
	private Map<LocationItem,MapMarker> markers;
	/**
	 * Per-marker data saved by callers and passed to the drag, info-window and click callbacks; it
	 * is keyed by MapMarker, so it survives item replacement during drags.
	 */
	private MarkerInfoMap markerInfo;
	private MapInfoWindowAdapter infoWindowAdapter;
	/**
	 * Reported by isMapInitialized; it is cleared before initializeMap runs and set at its end.
	 */
	private boolean mapInitialized;
	/**
	 * Created by the first addMapCameraChangeListener call; HandleCameraChangeTask walks it in
	 * insertion order.
	 */
	private List<MapCameraChangeListener> cameraChangeListeners;
	/**
	 * The task running the current fan-out; a newer camera change cancels it before starting its
	 * own.
	 */
	private HandleCameraChangeTask cameraChangeTask;
	private MarkerDragListener markerDragListener;
	private ProgressBar loadingSpinner;
	/**
	 * Set by setLocationSource; onResume and onPause register and unregister it when it is
	 * non-null.
	 */
	private AmpLocationListener locationListener; 
	
	@Inject
	AmpLocationManager locationManager;

	
	/**
	 * Set true by initializeMap and changed by setMyLocationEnabled; onResume re-enables the
	 * overlay when it is true.
	 */
	private boolean myLocationEnabled;
	private MyLocationOverlay myLocationOverlay;
	/**
	 * Becomes true on the first mapIsVisible, after which onResume may rebuild the map; nothing
	 * here clears it.
	 */
	private boolean userVisible;
	
	@Override
	public void mapIsVisible(ViewGroup container, Activity activity)
	{
		// Builds only when no map exists, so repeated visibility calls reuse the current one.
		if (mapView == null)
		{
			mapInitialized = false;
			initializeMap(container, activity);
		}
		
		userVisible = true;
	}
	
	@Override
	public void onResume(ViewGroup container, Activity activity)
	{
		// Pairs with removeUpdates in onPause, so location updates run only while resumed.
		if (locationListener != null)
		{
			locationManager.requestLocationUpdates(locationListener);
		}
		
		// A map dropped by onDestroy is rebuilt here only if the user has already seen it; before
		// the first mapIsVisible, building is left to that call.
		if (mapView == null && userVisible)
		{
			mapInitialized = false;
			initializeMap(container, activity);
		}
		
		// Restarts the location overlay that onPause turned off.
		if (myLocationEnabled)
		{
			myLocationOverlay.enableMyLocation();
		}
	}
	
	/**
	 * Injection runs first because locationManager is used by the location calls; listener must
	 * already be set.
	 */
	private void initializeMap(ViewGroup container, Activity activity)
	{
		((HasActivityComponent)activity).getComponent().inject(this);

		mapView = new KindleMapView(activity, "");
		// Must be assigned before the MarkerOverlay constructor below, which reads
		// view.getParent() to find the drag and info views.
		view = container;
		myLocationEnabled = true;

		// The map is added before the spinner, so the spinner comes later in the container's child
		// order and draws over it.
		container.addView(mapView);
		createProgressSpinner(activity, container);
		
		// Inflated without a parent and added to the container's parent, so the drag image and
		// info bubble sit beside the map container; this must happen before MarkerOverlay is
		// built, or its findViewById lookups find nothing.
		View extrasView = activity.getLayoutInflater().inflate(R.layout.map_kindle_extras, null);
		ViewGroup parentView = (ViewGroup) container.getParent();
		parentView.addView(extrasView);
		
		kindleMapController = mapView.getController();
		mapView.setClickable(true);
		mapView.setEnabled(true);
		// One shared ItemizedOverlay holds every marker; the green pin is only its default
		// drawable, because each LocationItem sets its own.
		overlay = new MarkerOverlay(activity.getResources().getDrawable(R.drawable.mappin_green));
		mapView.getOverlays().add(overlay);
		myLocationOverlay = new MyLocationOverlay(activity, mapView);
		mapView.getOverlays().add(myLocationOverlay);
		// Fresh collections on every initialization, so markers recorded for an earlier map view
		// are dropped.
		markers = new HashMap<LocationItem, MapMarker>();
		markerInfo = new MarkerInfoMap();
		// Set before the listener is told, as on Google maps: the map load it starts checks the flag
		// on a background thread.
		mapInitialized = true;
		// The listener must already have been set through setListener; it may add markers and
		// shapes at once, which rely on the fields set above.
		listener.onMapInitialized();
	}

	private void createProgressSpinner(Activity activity, ViewGroup container)
	{
		// Small indeterminate spinner, hidden until showProgressBar; showProgressBar and
		// hideProgressBar need initializeMap to have run first.
		loadingSpinner = new ProgressBar(activity, null, android.R.attr.progressBarStyleSmall);
		loadingSpinner.setVisibility(View.GONE);
		container.addView(loadingSpinner);
	}
	
	@Override
	public void setListener(MapControllerListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void showProgressBar()
	{
		loadingSpinner.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideProgressBar()
	{
		loadingSpinner.setVisibility(View.GONE);
	}
	
	@Override
	public void addMapCameraChangeListener(MapCameraChangeListener listener)
	{
		if (cameraChangeListeners == null)
		{
			cameraChangeListeners = new ArrayList<MapController.MapCameraChangeListener>();
		}
		
		// Installs the single map-level callback that fans out to the list; it is set again on
		// every call.
		mapView.setMapCameraChangeListener(new MapController.MapCameraChangeListener()
		{
			@Override
			public void onCameraChange(double latitude, double longitude, float zoom)
			{
				if (cameraChangeListeners != null)
				{
					// Immediately cancel outstanding listeners
					if (cameraChangeTask != null)
					{
						cameraChangeTask.cancel();
					}
					// Create a new task to handle the listeners
					cameraChangeTask = new HandleCameraChangeTask();
					// execute runs synchronously on this thread; the cancel above only matters
					// when a listener's own work leads to another camera-change callback before
					// the earlier loop ends, and then the earlier loop skips its remaining
					// listeners.
					cameraChangeTask.execute(latitude,longitude,zoom);
				}
			}
		});
		
		// Listeners run in the order they were added.
		cameraChangeListeners.add(listener);
	}
	
	@Override
	public void setOnMapClickListener(final OnMapClickListener listener)
	{
		mapView.setOnMapClickListener(listener);
	}
	
	@Override
	public void setInfoWindowAdapter(MapInfoWindowAdapter adapter)
	{
		// Consulted by MarkerOverlay.showInfoScreen before it shows the built-in bubble.
		infoWindowAdapter = adapter;
	}
	
	@Override
	public void setOnMarkerDragListener(MarkerDragListener listener)
	{
		// Notified from MarkerOverlay.onTouchEvent at drag start, during movement and at drag end.
		markerDragListener = listener;
	}
	
	/**
	 * myLocationOverlay is null until the map has been initialized.
	 */
	@Override
	public void onPause()
	{
		if (myLocationOverlay != null)
		{
			myLocationOverlay.disableMyLocation();
		}
		if (locationListener != null)
		{
			// Stops the updates started by setLocationSource or onResume.
			locationManager.removeUpdates(locationListener);
		}
	}
	
	@Override
	public void onDestroy()
	{
		// Only drops the reference; the next mapIsVisible, or onResume once userVisible is set,
		// builds a new map view.
		mapView = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		if (mapView != null)
		{
			// Skipped when no map exists, so saving state before initialization or after onDestroy
			// does nothing.
			mapView.onSaveInstanceState(outState);
		}
	}
	
	@Override
	public void setLocationSource(final CustomMapSource source)
	{
		// Each call builds a new wrapper that forwards the manager's callbacks unchanged, and
		// stores it in the field that onPause and onResume use.
		locationListener = new AmpLocationListener()
		{
			@Override
			public void onLocationSourceUnavailable()
			{
				source.onLocationSourceUnavailable();
			}
			
			@Override
			public void onLocationChanged(Location location)
			{
				source.onLocationChanged(location);
			}
		};
		// Updates start at once, without waiting for onResume.
		locationManager.requestLocationUpdates(locationListener);
	}
	
	@Override
	public void setMyLocationEnabled(boolean enabled)
	{
		// Requires initializeMap to have run, because myLocationOverlay is created there.
		myLocationEnabled = enabled;
		
		if (myLocationEnabled)
		{
			myLocationOverlay.enableMyLocation();
		}
		else
		{
			myLocationOverlay.disableMyLocation();
		}
	}
	
	@Override
	public void setMapType(int mapType)
	{
		// Only MAP_TYPE_NORMAL shows the street map; every other value, such as satellite, hybrid
		// or terrain, turns on satellite imagery.
		if (mapType == GoogleMap.MAP_TYPE_NORMAL)
		{
			mapView.setSatellite(false);
		}
		else
		{
			mapView.setSatellite(true);
		}
	}
	
	@Override
	public void setZoomControlsEnabled(boolean enabled)
	{
		mapView.displayZoomControls(enabled);
	}
	
//	Unused Google Only Methods
	@Override
	public void setOnMarkerClickListener(final OnMarkerClickListener listener){ }
	
	@Override
	public void animateRotate(float bearing){ }

	@Override
	public void onCreate(Bundle savedInstanceState){ }
	
	@Override
	public void onLowMemory(){ }

	@Override
	public void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener listener){ }
	
	@Override
	public void setAllGesturesEnabled(boolean enabled){ }

	/**
	 * Lets shared code tell this implementation apart and skip the Google-only calls above, which
	 * are empty here.
	 */
	@Override
	public boolean isGoogleMaps()
	{
		return false;
	}

	@Override
	public void onDestroyView(){ }

	@Override
	public void setScrollGesturesEnabled(boolean enabled){ }
	
	@Override
	public void setAnnotationLineWrapEnabled(boolean enabled){ }

	@Override
	public void setTiltEnabled(boolean enabled){ }
	
	
//	Map Bounds
	@Override
	public MapBounds getMapBounds()
	{
		// The center and both spans come back in whole microdegrees, so the bounds are the center
		// plus or minus half of each span.
		GeoPoint mapCenter = mapView.getMapCenter();
		
		int latSpan = mapView.getLatitudeSpan();
		int lngSpan = mapView.getLongitudeSpan();
		
		// Integer division halves the span with the remainder dropped: center 47000000 with span
		// 2000001 gives max 48000000 and min 46000000, which become 48.0 and 46.0 after dividing
		// by 1E6.
		int maxLat = mapCenter.getLatitudeE6() + latSpan / 2;
		int minLat = mapCenter.getLatitudeE6() - latSpan / 2;
		int maxLng = mapCenter.getLongitudeE6() + lngSpan / 2;
		int minLng = mapCenter.getLongitudeE6() - lngSpan / 2;
		
		// Convert back into lat/lng values
		MapBounds bounds = new MapBounds((maxLat / 1E6), (minLat / 1E6), (maxLng / 1E6), (minLng / 1E6));
		
		return bounds;
	}

//	Map Camera
	@Override
	public void moveCamera(double latitude, double longitude, float zoom)
	{
		// Multiplying by 1E6 and casting truncates toward zero, so 47.1234567 becomes 47123456.
		GeoPoint mapCenter = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		kindleMapController.setCenter(mapCenter);
		
		// This map takes whole zoom levels, so 12.9 becomes level 12.
		int zoomLevel = (int) zoom;
		kindleMapController.setZoom(zoomLevel);
		
		// Every camera method here ends with this check, after the center and zoom have been set.
		mapView.checkCameraChange();
	}
	
	@Override
	public void moveCamera(double latitude, double longitude, float zoom, float tilt)
	{
		// Tilt is dropped; this map is driven only by center and zoom.
		moveCamera(latitude, longitude, zoom);
	}
	
	@Override
	public void moveCamera(float zoom)
	{
		int zoomLevel = (int) zoom;
		kindleMapController.setZoom(zoomLevel);
		
		mapView.checkCameraChange();
	}

	@Override
	public void moveCamera(double latitude, double longitude)
	{
		GeoPoint mapCenter = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		kindleMapController.setCenter(mapCenter);

		mapView.checkCameraChange();
	}
	
	@Override
	public void moveCamera(LatLngPair latLngPair1, LatLngPair latLngPair2, int padding)
	{
		// Figure out what your latitudeSpan and longitudeSpan will be
		double latitudeSpan = Math.abs(latLngPair1.latitude - latLngPair2.latitude);
		// Example: corners (10, 20) and (12, 24) give spans of 2 and 4 degrees, passed as 2000000
		// and 4000000 microdegrees, with the center at (11, 22).
		double longitudeSpan = Math.abs(latLngPair1.longitude - latLngPair2.longitude);
		
		// Set the map center
		kindleMapController.setCenter(getCenter(latLngPair1, latLngPair2));
		
		// Set zoom to span points
		kindleMapController.zoomToSpan((int) (latitudeSpan * 1E6), (int) (longitudeSpan * 1E6));
		
		mapView.checkCameraChange();
	}

	@Override
	public void animateCamera(LatLngPair latLngPair1, LatLngPair latLngPair2, int padding)
	{
		// Figure out what your latitudeSpan and longitudeSpan will be
		double latitudeSpan = Math.abs(latLngPair1.latitude - latLngPair2.latitude);
		double longitudeSpan = Math.abs(latLngPair1.longitude - latLngPair2.longitude);
		
		// Set the map center
		kindleMapController.animateTo(getCenter(latLngPair1, latLngPair2));
		
		// Set zoom to span points
		kindleMapController.zoomToSpan((int) (latitudeSpan * 1E6), (int) (longitudeSpan * 1E6));
		
		mapView.checkCameraChange();
	}
	
	private GeoPoint getCenter(LatLngPair latLngPair1, LatLngPair latLngPair2)
	{
		// Arithmetic midpoint of the two corners, so (10, 20) and (12, 24) give (11, 22), returned
		// as GeoPoint(11000000, 22000000).
		double centerLat = (latLngPair1.latitude + latLngPair2.latitude) / 2.0;
		double centerLng = (latLngPair1.longitude + latLngPair2.longitude) / 2.0;
	
		GeoPoint newCenter = new GeoPoint((int) (centerLat * 1E6), (int) (centerLng * 1E6));

		return newCenter;
	}

	@Override
	public void animateCamera(LatLngPair centerPair, float zoom)
	{
		int zoomLevel = (int) zoom;
		// The zoom is applied at once and only the pan animates.
		kindleMapController.setZoom(zoomLevel);
		kindleMapController.animateTo(new GeoPoint((int) (centerPair.latitude * 1E6), (int) (centerPair.longitude * 1E6)));

		mapView.checkCameraChange();
	}
	
	@Override
	public void animateCamera(LatLngPair centerPair, float zoom, float tilt)
	{
		animateCamera(centerPair, zoom);
	}
	
	@Override
	public void animateCamera(LatLngPair centerPair)
	{
		kindleMapController.animateTo(new GeoPoint((int) (centerPair.latitude * 1E6), (int) (centerPair.longitude * 1E6)));
		mapView.checkCameraChange();
	}
	
	@Override
	public void animateCamera(LatLngPair centerPair, final CancelableCallback callback)
	{
		// The no-argument Handler binds to the calling thread's looper, so the callback runs on
		// that thread when the message passed to animateTo is sent.
		final Handler handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
			    // A message that still has its target handler counts as finished; any other
			    // delivery reports a cancel.
			    if (msg != null && msg.getTarget() != null)		
			    {
			    	callback.onFinish();
			    }
			    else
			    {
					callback.onCancel();
			    }
			}
		};
		kindleMapController.animateTo(new GeoPoint((int) (centerPair.latitude * 1E6), (int) (centerPair.longitude * 1E6)), handler.obtainMessage());
		mapView.checkCameraChange();
	}
	
//	Markers
	@Override
	public MapMarker addMarker(double lat, double lng, String title, Bitmap icon)
	{
		// Shorthand for a visible, draggable marker.
		return addMarker(lat,lng,title,icon,true,true);
	}
	
	@Override
	public MapMarker addMarker(double lat, double lng, String title, Bitmap icon, boolean visible, boolean draggable)
	{
		// Wraps the bitmap with the application resources so that it is scaled for the screen
		// density.
		Drawable markerDrawable = new BitmapDrawable(LibraryApplication.context.getResources(), icon);
		// Keeps the default bottom-center anchor set by the LocationItem constructor.
		LocationItem locItem = createLocationItem(lat, lng, title, "", markerDrawable, visible, draggable);
		return addMarker(locItem);
	}
	
	@Override
	public MapMarker addMarker(double lat, double lng, String title, String snippet, float anchorLat, float anchorLong, boolean visible, Bitmap icon)
	{
		Drawable markerDrawable = new BitmapDrawable(LibraryApplication.context.getResources(), icon);
		LocationItem locItem = createLocationItem(lat, lng, title, snippet, markerDrawable, visible, false);
		// Replaces the default anchor; the fractions apply to the icon's width and height, so the
		// drawable must already be set, which createLocationItem does.
		locItem.setBounds(anchorLat, anchorLong);
		return addMarker(locItem);
	}
	
	@Override
	public MapMarker addMarker(double lat, double lng, String title, int image)
	{
		// Loads the drawable by resource id; this overload is always visible and never draggable.
		Drawable markerDrawable = LibraryApplication.context.getResources().getDrawable(image);
		LocationItem locItem = createLocationItem(lat, lng, title, "", markerDrawable, true, false);
		return addMarker(locItem);
	}
	
	@Override
	public MapMarker addMarker(double lat, double lng, String title, float anchorLat, float anchorLong, Bitmap icon)
	{
		Drawable markerDrawable = new BitmapDrawable(LibraryApplication.context.getResources(), icon);
		LocationItem locItem = createLocationItem(lat, lng, title, "", markerDrawable, true, false);
		locItem.setBounds(anchorLat, anchorLong);
		return addMarker(locItem);
	}
	
	@Override
	public MapMarker addMarker(double lat, double lng, String title, String snippet, float anchorLat, float anchorLong, int image)
	{
		Drawable markerDrawable = LibraryApplication.context.getResources().getDrawable(image);
		LocationItem locItem = createLocationItem(lat, lng, title, snippet, markerDrawable, true, false);
		locItem.setBounds(anchorLat, anchorLong);
		return addMarker(locItem);
	}

	@Override
	public MapMarker addMarker(double lat, double lng, float anchorLat, float anchorLong, boolean draggable, int icon) {
		Drawable markerDrawable = LibraryApplication.context.getResources().getDrawable(icon);
		// No title, so tapping this marker shows the placeholder title in the built-in bubble.
		LocationItem locItem = createLocationItem(lat, lng, "", "", markerDrawable, true, draggable);
		locItem.setBounds(anchorLat, anchorLong);
		return addMarker(locItem);
	}

	private LocationItem createLocationItem(double lat, double lng, String title, String snippet, Drawable image, boolean visible, boolean draggable)
	{
		// Goes through fromLatLngPair, so the coordinates are truncated to whole microdegrees.
		return new LocationItem(fromLatLngPair(new LatLngPair(lat, lng)), title, snippet, image, visible, draggable);
	}
	
	private MapMarker addMarker(LocationItem item)
	{
		// addItem skips items created invisible, but the marker is still recorded, so a later
		// setVisible(true) adds it to the overlay.
		overlay.addItem(item);
		MapMarker marker = new KindleMarker(item);
		markers.put(item, marker);
		return marker;
	}
	
	@Override
	public void saveMarkerInfo(MapMarker marker, int location, MarkerInfoMap.MarkerType type)
	{
		// Stored against the marker handle; the drag and info-window callbacks look it up from
		// here.
		markerInfo.addMarker(marker, location, type);
	}

	@Override
	public MarkerInfoMap.MarkerType getMarkerType(MapMarker marker)
	{
		return markerInfo.getMarkerInfo(marker).getMarkerType();
	}
	
	@Override
	public MarkerInfoMap.MarkerInfo getMarkerInfo(MapMarker marker)
	{
		return markerInfo.getMarkerInfo(marker);
	}
	
	
// Lines
	@Override
	public MapLine addLine(List<LatLngPair> pts, int color, float width, int zIndex)
	{
		// Each line is its own overlay appended to the end of the list, so it draws above overlays
		// added earlier.
		LineOverlay lineOverlay = new LineOverlay(pts, color, width, zIndex);
		mapView.getOverlays().add(lineOverlay);
		return new KindleLine(lineOverlay);
	}

	/**
	 * Handle returned to callers; color and width changes rebuild the overlay's paint.
	 */
	private class KindleLine implements MapLine
	{
		LineOverlay line;
		
		public KindleLine(LineOverlay overlay)
		{
			line = overlay;
		}
		
		@Override
		public void remove()
		{
			mapView.getOverlays().remove(line);
		}

		@Override
		public void setVisibility(boolean visible)
		{
		}

		@Override
		public void setColor(int color)
		{
			line.setColor(color);
		}

		@Override
		public void setWidth(float width)
		{
			line.setWidth(width);
		}

		@Override
		public void zIndex(int zIndex)
		{
			
		}
	}	
		
	/**
	 * Draws a polyline through the caller's point list; the list is held by reference, so changes
	 * the caller makes to it show on the next draw.
	 */
	private class LineOverlay extends Overlay
	{
		private List<LatLngPair> pts;
		private int color;
		private float width;
		private Paint linePaint;
		
		public LineOverlay(List<LatLngPair> pts, int color, float width, int zIndex)
		{
			this.pts = pts;
			this.color = color;
			this.width = width;
			createPaint();
		}
		
		public void setColor(int color)
		{
			this.color = color;
			createPaint();
		}
		
		public void setWidth(float width)
		{
			this.width = width;
			createPaint();
		}
		
		private void createPaint()
		{
			// A new Paint is built on every change, so color and width stay in step.
			linePaint = new Paint();
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(width);
			linePaint.setColor(color);
		}
		
		@Override
		public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when)
		{
			// Draws only in the non-shadow pass and needs at least one point; with exactly one
			// point the path holds only a moveTo and draws nothing visible.
			if (!shadow && pts.size() > 0)
			{
				Projection projection = mapView.getProjection();
				LatLngPair start = pts.get(0);
				Point startP = new Point();
				projection.toPixels(fromLatLngPair(start), startP);
				Path path = new Path();
				path.moveTo(startP.x, startP.y);
				// start is the last point actually added to the path, and projected points are
				// whole pixels, so a point on the same pixel as start is skipped and the next
				// point at least one pixel away is joined from start.
				for (int i = 1; i < pts.size(); i++)
				{
					LatLngPair curP = pts.get(i);
					// Don't draw the segment unless it is longer than 1 pixel
					Point curStartP = new Point();
					projection.toPixels(fromLatLngPair(start), curStartP);
					Point curEndP = new Point();
					projection.toPixels(fromLatLngPair(curP), curEndP);
					
					double distance = Math.sqrt(Math.pow(curEndP.x - curStartP.x,2) + Math.pow(curEndP.y - curStartP.y,2));
					if (distance >= 1.0)
					{
						path.lineTo(curEndP.x, curEndP.y);
						start = curP;
					}
				}
				canvas.drawPath(path, linePaint);
			}
			
			return super.draw(canvas, mapView, shadow, when);
		}
	}
	

// Circles
	@Override
	public MapCircle addCircle(LatLngPair center, double radius,
			int fillColor, float strokeWidth, int strokeColor)
	{
		CircleOverlay circleOverlay = new CircleOverlay(center, radius, fillColor, strokeWidth, strokeColor);
		mapView.getOverlays().add(circleOverlay);
		return new KindleCircle(circleOverlay);
	}
	
	@Override
	public MapCircle addCircle(LatLngPair center, double radius, float strokeWidth, int strokeColor)
	{
		CircleOverlay circleOverlay = new CircleOverlay(center, radius, Color.TRANSPARENT, strokeWidth, strokeColor);
		mapView.getOverlays().add(circleOverlay);
		return new KindleCircle(circleOverlay);
	}
	
	private class KindleCircle implements MapCircle
	{
		private CircleOverlay overlay;
		
		public KindleCircle(CircleOverlay overlay)
		{
			this.overlay = overlay;
		}
		
		@Override
		public void setCenter(LatLngPair newCenter)
		{
			overlay.setCenter(newCenter);
			mapView.invalidate();
		}

		@Override
		public void setRadius(double radius)
		{
			overlay.setRadius(radius);
			mapView.invalidate();
		}

		@Override
		public void remove()
		{
			mapView.getOverlays().remove(overlay);
		}
	}

	/**
	 * A circle with a radius in meters around a GeoPoint, projected again on every draw so it
	 * scales with zoom.
	 */
	private class CircleOverlay extends Overlay
	{
		private GeoPoint center;
		private double radius;
		private Paint strokePaint; // used for drawing the stroke
		private Paint fillPaint; // used for drawing the fill
		
		public CircleOverlay(LatLngPair center, double radius, int fillColor, float strokeWidth, int strokeColor)
		{
			// Truncated to microdegrees, as fromLatLngPair does.
			this.center = new GeoPoint((int) (center.latitude * 1E6), (int) (center.longitude * 1E6));
			this.radius = radius;
			
			strokePaint = new Paint();
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setColor(strokeColor);
			strokePaint.setStrokeWidth(strokeWidth);
			
			fillPaint = new Paint();
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColor(fillColor);
		}
		
		public void setCenter(LatLngPair newCenter)
		{
			center = fromLatLngPair(newCenter);
			mapView.invalidate();
		}
		
		public void setRadius(double radius)
		{
			this.radius = radius;
			mapView.invalidate();
		}
		
		@Override
		public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when)
		{
			if (!shadow)
			{
				// The meter radius is scaled by 1/cos(latitude) because the map's scale grows away
				// from the equator: if 100 meters is 10 equator pixels, at latitude 60 the factor
				// is 2 and the radius is drawn as 20 pixels.
				Projection projection = mapView.getProjection();
				
				Point pixelCenter = new Point();
				
				// Convert the center GeoPoint to screen coords
				projection.toPixels(center, pixelCenter);
				
				//convert the radius measured in meters to screen pixels
				float pixelRadius = (float) (projection.metersToEquatorPixels((float) radius) * (1 / Math.cos(Math.toRadians((float) center.getLatitudeE6() / 1e6))));
				
				// Draw the circle on the canvas
				canvas.drawCircle(pixelCenter.x, pixelCenter.y, pixelRadius, fillPaint);
				// Fill is drawn before the stroke, so a non-transparent fill leaves the whole
				// stroke width visible.
				canvas.drawCircle(pixelCenter.x, pixelCenter.y, pixelRadius, strokePaint);
			}
			return super.draw(canvas, mapView, shadow, when);
		}
	}
		
//	Polygons
	@Override
	public MapPolygon addPolygon(List<LatLngPair> points, boolean geodesic, float strokeWidth, int strokeColor, int fillColor) 
	{ 
		// Delegates with a zIndex of 0.
		return addPolygon(points, geodesic, strokeWidth, strokeColor, fillColor, 0);
	}

	/**
	 * The second argument is the polygon's visibility, as on Google maps. Overlays draw in the
	 * order added, so zIndex is not used.
	 */
	@Override
	public MapPolygon addPolygon(List<LatLngPair> points, boolean geodesic, float strokeWidth, int strokeColor, int fillColor, int zIndex) 
	{ 
		PolygonOverlay polygonOverlay = new PolygonOverlay(points, geodesic, strokeWidth, strokeColor, fillColor);
		mapView.getOverlays().add(polygonOverlay);
		// Invalidates so the polygon shows without waiting for the next map change.
		mapView.invalidate();
		return new KindlePolygon(polygonOverlay);
	}

	private class KindlePolygon implements MapPolygon
	{
		private PolygonOverlay overlay;

		public KindlePolygon(PolygonOverlay overlay)
		{
			this.overlay = overlay;
		}

		@Override
		public void setVisible(boolean visible)
		{
			// Writes the overlay's private field directly, which Java allows because both are
			// inner classes of this controller; the invalidate makes the change show at once.
			overlay.visible = visible;
			mapView.invalidate();
		}

		@Override
		public void remove()
		{
			mapView.getOverlays().remove(overlay);
			mapView.invalidate();
		}
	}

	/**
	 * Closed, filled shape through the caller's point list, which is held by reference.
	 */
	private class PolygonOverlay extends Overlay
	{
		private List<LatLngPair> pts;
		private boolean visible;
		private Paint strokePaint;
		private Paint fillPaint;

		public PolygonOverlay(List<LatLngPair> pts, boolean visible, float strokeWidth, int strokeColor, int fillColor)
		{
			this.pts = pts;
			this.visible = visible;
			// Both paints are anti-aliased for smoother edges.
			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(strokeWidth);
			strokePaint.setColor(strokeColor);
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColor(fillColor);
		}

		@Override
		public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when)
		{
			// Needs at least three points to enclose an area; with fewer, nothing is drawn.
			if (!shadow && visible && pts.size() > 2)
			{
				Projection projection = mapView.getProjection();
				Path path = new Path();
				Point p = new Point();
				// One Point object receives each projection in turn; the first vertex starts the
				// path and the rest extend it.
				for (int i = 0; i < pts.size(); i++)
				{
					projection.toPixels(fromLatLngPair(pts.get(i)), p);
					if (i == 0)
					{
						path.moveTo(p.x, p.y);
					}
					else
					{
						path.lineTo(p.x, p.y);
					}
				}
				// Closing joins the last vertex back to the first, so callers need not repeat the
				// first point.
				path.close();
				canvas.drawPath(path, fillPaint);
				// A zero stroke width skips the outline, because Android draws a width of 0 as a
				// one-pixel hairline.
				if (strokePaint.getStrokeWidth() > 0)
				{
					canvas.drawPath(path, strokePaint);
				}
			}
			return super.draw(canvas, mapView, shadow, when);
		}
	}

	
//	Tiles
	@Override
	public MapTileLayer setupTileLayer(TileListener listener, String mapUrl)
	{
		// The map must already exist; the provider feeds tiles to each overlay that updateTiles
		// builds.
		tileProvider = new KindleTileProvider(listener, mapView);
		// Builds the first layer at the current integer zoom.
		updateTiles(getMapCenter().latitude, getMapCenter().longitude, mapView.getZoomLevel());
			
		addMapCameraChangeListener(new MapCameraChangeListener()
		{
			@Override
			public void onCameraChange(double lat, double lng, float zoom)
			{
				// Only whole-level zoom changes rebuild tiles, and pans at the same level keep the
				// layer; previousZoom starts at 0, so the first camera change at any nonzero level
				// rebuilds once.
				if (previousZoom == (int) zoom)
				{
					return;
				}
				previousZoom = (int) zoom;
				KindleMapController.this.updateTiles(lat, lng, zoom);
			}
		});
		
		// The layer built above; later rebuilds store new layers in tileOverlay.
		return tileOverlay;
	}
		
	private void updateTiles(double lat, double lng, float zoom)
	{
		if (tileOverlay != null)
		{
			// The old overlay's cache is cleared and the overlay removed before its replacement is
			// added, so only one tile overlay is in the list.
			tileOverlay.remove();
		}
		
		tileOverlay = new KindleTileLayer(new KindleTilesOverlay((int) zoom, mapView, tileProvider));
		// Index 0 puts the tiles first in the overlay list, beneath markers, lines and shapes,
		// which are appended after them.
		mapView.getOverlays().add(0, tileOverlay.getTileOverlay());
	}
		
	
	/**
	 * The current tile layer, replaced on each rebuild; previousZoom holds the last integer zoom
	 * that triggered one.
	 */
	private KindleTileLayer tileOverlay;
	private int previousZoom = 0;
	private class KindleTileLayer implements MapTileLayer
	{
		KindleTilesOverlay overlay;
		
		public KindleTileLayer(KindleTilesOverlay tileOverlay)
		{
			overlay = tileOverlay;
		}
		
		@Override
		public void remove()
		{
			overlay.destroyCache();
			mapView.getOverlays().remove(overlay);
		}

		public KindleTilesOverlay getTileOverlay()
		{
			return overlay;
		}
	}
	
	private KindleTileProvider tileProvider;
	

	/**
	 * Calls every camera listener synchronously on the calling thread.
	 */
	private class HandleCameraChangeTask
	{
//		Once cancelled by a newer camera change, the remaining listeners are skipped
		private boolean isCancelled;
		
		public void execute(double lat, double lng, float zoom)
		{
			// The flag is checked before each listener, so cancellation stops delivery between
			// listeners, never during one.
			for (MapCameraChangeListener listener: cameraChangeListeners)
			{
				if (!isCancelled)
				{
					listener.onCameraChange(lat, lng, zoom);
				}
			}
		}
		
		public void cancel()
		{
			isCancelled = true;
		}
	}
	
	@Override
	public boolean isMapInitialized()
	{
		// True only after initializeMap finishes; it stays true after onDestroy until the next
		// rebuild clears it.
		return mapInitialized;
	}
	
	@Override
	public Point getCameraScreenLocationPoint(LatLngPair location)
	{
		Point p = new Point();
		GeoPoint geoPoint = fromLatLngPair(location);
		// Projects with the current camera, so the result changes after any move or zoom.
		mapView.getProjection().toPixels(geoPoint, p);
		return p;
	}

	@Override
	public LatLngPair getCameraScreenLocation(Point p)
	{
		// Inverse of the method above, returning degrees from whole microdegrees.
		return fromGeoPoint(mapView.getProjection().fromPixels(p.x, p.y));
	}
	
	@Override
	public LatLngPair getMapCenter()
	{
		return fromGeoPoint(mapView.getMapCenter());
	}
	
	@Override
	public float getMapZoomLevel()
	{
		return mapView.getZoomLevel();
	}
	
	private GeoPoint fromLatLngPair(LatLngPair latlngPair)
	{
		// Scales degrees to microdegrees and truncates toward zero, so -122.4194159 becomes
		// -122419415.
		return new GeoPoint((int) (latlngPair.latitude * 1E6), (int) (latlngPair.longitude * 1E6));
	}
	
	private LatLngPair fromGeoPoint(GeoPoint geopoint)
	{
		// Inverse of fromLatLngPair up to its truncation: 47123456 becomes 47.123456.
		double lat = (double)geopoint.getLatitudeE6() / 1E6;
		double lng = (double)geopoint.getLongitudeE6() / 1E6;
		return new LatLngPair(lat, lng);
	}
	

	/**
	 * Created in initializeMap and shared by every marker; addMarker and KindleMarker both go
	 * through it.
	 */
	private MarkerOverlay overlay;
	
	/**
	 * Handle given to callers; the LocationItem it holds is replaced whenever the marker moves.
	 */
	private class KindleMarker implements MapMarker
	{
		private LocationItem item;
		
		public KindleMarker(LocationItem item)
		{
			this.item = item;
		}
		
		@Override
		public void setVisible(boolean visible)
		{
			// The flag is set first because addItem ignores items whose flag is false.
			item.setVisible(visible);
			if (visible)
			{
				overlay.addItem(item);
			}
			else
			{
				overlay.remove(item);
			}
			
			mapView.invalidate();
		}
			
		@Override
		public void remove()
		{
			// Removes both the drawn item and the item-to-handle entry.
			overlay.remove(item);
			markers.remove(item);
		}

		@Override
		public String getTitle()
		{
			return item.getTitle();
		}

		@Override
		public String getSnippet()
		{
			return item.getSnippet();
		}
		
		@Override
		public LatLngPair getLatLngPair()
		{
			// Reads the current item, so the result reflects drags and setLatLngPair.
			return fromGeoPoint(item.getPoint());
		}
		
		@Override
		public void setLatLngPair(double lat, double lng) 
		{
			// The position changes by swapping in a new item: the old one leaves the overlay and
			// the map, the copy takes its title, snippet, drawable and flags, and this same handle
			// is re-keyed, so MarkerInfo saved against the handle still applies.
			overlay.remove(this.item);

			// Add marker to map at the appropriate latlng
			GeoPoint point = fromLatLngPair(new LatLngPair(lat, lng));
			LocationItem newItem = new LocationItem(this.item, point);
			
			// Update internal objects (map overlay items, markers)
			markers.remove(this.item);
			markers.put(newItem, this);
			this.item = newItem;
			
			// addItem again skips the copy if it is hidden.
			overlay.addItem(this.item);
			
		}
		
		public LocationItem getItem()
		{
			return item;
		}
		
		@Override
		public void setSnippet(String snippet) {}
		
		@Override
		public void showInfoWindow()
		{
			overlay.onTap(item);
		}
		
		@Override
		public void destroy() {}
	}
	

	
	/**
	 * Overlay item carrying the visible and draggable flags that MarkerOverlay checks.
	 */
	private class LocationItem extends OverlayItem
	{	
		private boolean draggable;
		private boolean visible;
		
		public LocationItem(GeoPoint gp, String title, String snippet, Drawable mapMarker, boolean visible, boolean draggable)
		{
			super(gp, title, snippet);
			// Defaults come first; the requested flags are applied after the drawable and anchor.
			this.draggable = false;
			this.visible = true;
			
			// These are the bounds that display the marker
			this.setMarker(mapMarker);
			// setBounds reads the drawable back, so setMarker must come first; (.5, 1) anchors the
			// icon's bottom center on the point.
			this.setBounds(.5f,1f); 
			this.draggable = draggable;
			this.visible = visible;
		}
		
		/**
		 * Leaves the drawable unset; the item is visible and not draggable.
		 */
		public LocationItem(GeoPoint gp, String title, String snippet)
		{
			super(gp, title, snippet);
			this.draggable = false;
			this.visible = true;			
		}
		
		public LocationItem(LocationItem oldItem, GeoPoint newPoint)
		{
			super(newPoint, oldItem.getTitle(), oldItem.getSnippet());
			// Takes the old item's drawable, so its anchor bounds carry over without another
			// setBounds.
			this.setMarker(oldItem.getMarker(0));
			this.draggable = oldItem.draggable;
			this.visible = oldItem.visible;
		}

		public void setVisible(boolean visible)
		{
			this.visible = visible;
		}
		
		/**
		 * anchorLat is the horizontal and anchorLong the vertical fraction of the icon: a 40 by 60
		 * icon with (0.5, 1) gives offsets 20 and 60 and bounds (-20, -60, 20, 0), which puts the
		 * point at the bottom center.
		 */
		public void setBounds(float anchorLat, float anchorLong)
		{
			Drawable mapMarker = getMarker(0);
			// Calculate the bounds based on the image set
			int offLat = (int) (anchorLat * mapMarker.getIntrinsicWidth());
			int offLong = (int) (anchorLong * mapMarker.getIntrinsicHeight());
			mapMarker.setBounds(0 - offLat,
	        					0 - offLong,
	        					mapMarker.getIntrinsicWidth() - offLat,
	        					mapMarker.getIntrinsicHeight() - offLong);
		}
		
		public boolean isDraggable()
		{
			return draggable;
		}
		
		public boolean isVisible()
		{
			return visible;
		}
	}
	
	/**
	 * Single ItemizedOverlay holding every visible marker; it also handles taps, drags and the
	 * built-in info bubble, using views from the extras layout.
	 */
	private class MarkerOverlay extends ItemizedOverlay<LocationItem>
	{
		/**
		 * Backing list for size and createItem; its order decides which marker wins the hit test
		 * in onTouchEvent.
		 */
		private List<LocationItem> markerItems;
		
		/**
		 * Marker whose bubble was shown last; clicks on the bubble report it.
		 */
		private MapMarker lastSelected = null;

		protected LinearLayout infoView=null;
		protected TextView infoTextView=null;
		
		private ImageView dragImage = null;
		private LocationItem inDrag = null;
		/**
		 * Move events counted since the current press; dragging starts once there are more than
		 * two.
		 */
		private int moveCount = 0;
		private final int MIN_MOVE_COUNT = 2;
		
		// variable to detect drag
		private boolean isdragging = false;
		//Distance between touch point and left-right of the marker icon
		private int xDragImageOffset = 0;
		
		//Distance between touch point and top of the marker icon
		private int yDragImageOffset = 0;
		
		// horizontal distance between the touch point and the marker's screen point
		private int xDragTouchOffset = 0;
		
		// vertical distance between the touch point and the marker's screen point
		private int yDragTouchOffset = 0;
		
		public MarkerOverlay(Drawable marker)
		{
			// boundCenterBottom anchors the default drawable at its bottom center.
			super(boundCenterBottom(marker));
			markerItems = new ArrayList<LocationItem>();

			// These views come from the extras layout that initializeMap adds beside the map
			// container.
			dragImage = (ImageView)((View)view.getParent()).findViewById(R.id.drag);
			infoView = (LinearLayout)((View)view.getParent()).findViewById(R.id.info);
			infoTextView = (TextView)((View)view.getParent()).findViewById(R.id.info_text);
		}
		
		@Override
		public void draw(Canvas canvas, MapView mapView, boolean shadow)
		{
			if (!shadow)
			{
				// Only the non-shadow pass draws, so markers get no shadow.
				super.draw(canvas, mapView, false);
			}
		}
		
		public void addItem(LocationItem item)
		{
			// Rejects hidden items and duplicates, so repeated setVisible(true) calls add an item
			// only once.
			if (item.isVisible() && !markerItems.contains(item))
			{
				markerItems.add(item);
				// Follows every list change so the overlay reads its items again through size and
				// createItem.
				populate();
			}
		}

		@Override
		protected LocationItem createItem(int i)
		{
			return markerItems.get(i);
		}

		@Override
		public int size()
		{
			return markerItems.size();
		}
		
		public void remove(LocationItem item)
		{
			markerItems.remove(item);
			populate();
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event, final MapView mapView)
		{
			final int action = event.getAction();
			final int x = (int) event.getX();
			final int y = (int) event.getY();
			boolean result = true;
			if (action == MotionEvent.ACTION_DOWN)
			{	
				// A new press clears any previous target.
				inDrag = null;
				
				// Find out which marker was selected
				for (final LocationItem item : markerItems)
				{
					Point point = new Point(0,0);
					mapView.getProjection().toPixels(item.getPoint(), point);
					// Any open bubble is hidden on every press.
					infoView.setVisibility(View.GONE);
					if (item != null)
					{
						// hitTest receives the touch relative to the marker's projected point, the
						// origin the drawable's bounds are measured from.
						if (item.getMarker(0) != null && hitTest(item, item.getMarker(0), x - point.x, y - point.y))
						{
							inDrag = item;
							moveCount = 0;
							xDragTouchOffset = 0;
							yDragTouchOffset = 0;
							// The touch offsets are zeroed first so this places the drag image at
							// the marker point itself; they are then recorded so later moves keep
							// the finger at the same spot on the icon.
							setDragImagePosition(point.x, point.y);
							xDragTouchOffset = x - point.x;
							yDragTouchOffset = y - point.y;
							
							if (markerDragListener != null)
							{
								MapMarker marker = markers.get(inDrag);
								MarkerInfoMap.MarkerInfo markerInfo = KindleMapController.this.markerInfo.getMarkerInfo(marker);
								markerDragListener.onMarkerDragStart(marker, markerInfo);
							}

							// The first hit in list order wins and the event is consumed; a press
							// that hits nothing returns false so the map can pan.
							return result;
						}
					}
				}
				
				return false;
			}
			else if (action == MotionEvent.ACTION_UP)
			{
				dragImage.setVisibility(View.GONE);

				// A drag ends only if a move set the flag and more than MIN_MOVE_COUNT moves were
				// seen, that is at least three; a shorter press on a marker counts as a tap and
				// opens its bubble.
				if (inDrag != null && isdragging && moveCount > MIN_MOVE_COUNT)
				{
					// Move marker, converting screen points to latlng
					inDrag = moveMarker(inDrag, x, y);

					// moveMarker returns the replacement item, so inDrag is updated before it is
					// used to look up the handle.
					if (markerDragListener != null)
					{
						MapMarker marker = markers.get(inDrag);
						MarkerInfoMap.MarkerInfo markerInfo = KindleMapController.this.markerInfo.getMarkerInfo(marker);
						markerDragListener.onMarkerDragEnd(marker, markerInfo);
					}
				}
				else if (inDrag != null)
				{
					showInfoScreen(inDrag, mapView);
				}
				else
				{
					result = false;
				}

				isdragging = false;
				moveCount = 0;
			}
			else if (action == MotionEvent.ACTION_MOVE && inDrag != null)
			{
				// Only draggable items move, and only from the third move event of this press;
				// earlier moves and non-draggable items fall through to return true, so the map
				// does not pan under a pressed marker.
				if (inDrag.isDraggable() && ++moveCount > 2)
				{
					if (inDrag != null)
					{
						dragImage.setImageDrawable(inDrag.getMarker(0));
					}

					if (markerDragListener != null)
					{
						// The marker is moved live only when a drag listener exists; without one,
						// only the drag image follows the finger until release.
						MapMarker marker = markers.get(inDrag);
						inDrag = moveMarker(inDrag, x, y);
						MarkerInfoMap.MarkerInfo markerInfo = KindleMapController.this.markerInfo.getMarkerInfo(marker);
						markerDragListener.onMarkerDrag(marker, markerInfo);
					}

					dragImage.setVisibility(View.VISIBLE);
					
					// change the flag when pressed for dragging
					isdragging = true;
					// Follows the finger, shifted by the touch offset recorded on the press.
					setDragImagePosition(x, y);
					
					return result;
				}
			}
			else
			{
				// Other actions, and moves with no pressed marker, are left to the map.
				return false;
			}
			
			return result;
		}
		
		private void setDragImagePosition(int x, int y) {
			// Expects the drag image to sit in a RelativeLayout; its left and top margins position
			// it.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)dragImage.getLayoutParams();

			lp.setMargins(x - xDragImageOffset - xDragTouchOffset,
					y - yDragImageOffset - yDragTouchOffset ,0, 0);
			dragImage.setLayoutParams(lp);
		}

		// Changes the location of a marker when it has been dragged by the user
		private LocationItem moveMarker(LocationItem item, int x, int y) 
		{
			// Subtracting the press offset turns the finger position back into the marker's anchor
			// point, so the marker does not jump to the finger.
			GeoPoint newGp = mapView.getProjection().fromPixels(
					x - xDragTouchOffset, 
					y - yDragTouchOffset);
			
			// Convert the pixels points into lat/lng
			final LatLngPair newloc = fromGeoPoint(newGp);

			// Set the new lat/lng
			MapMarker marker = markers.get(item);
			// setLatLngPair swaps in a new item and re-keys markers, so the new item is read back
			// from the handle.
			marker.setLatLngPair(newloc.latitude, newloc.longitude);

			return ((KindleMarker)marker).getItem();
		}

		
		
		// Show the info screen
		private void showInfoScreen(final LocationItem item, MapView mapView)
		{
			// Recorded even when an adapter takes over, so bubble clicks refer to this marker.
			lastSelected = markers.get(item);
			if (infoWindowAdapter != null)
			{
				MapMarker marker = markers.get(item);
				// An adapter that returns true replaces the built-in bubble entirely.
				if (infoWindowAdapter.handleInfoWindow(marker, markerInfo.getMarkerInfo(marker)))
				{
					return;
				}
			}
			
			Point p = new Point();
			
			mapView.getProjection().toPixels(item.getPoint(), p);
			// Raises the anchor point by the icon's height so the bubble sits above the icon
			// rather than over it.
			p.y -= item.getMarker(0).getIntrinsicHeight();
			
			// Null or blank titles fall back to a placeholder.
			if (item.getTitle() != null && item.getTitle().trim().length() > 0)
			{
				infoTextView.setText(item.getTitle());
			}
			else
			{
				infoTextView.setText("(Add Title)");
			}
			
			infoView.setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams lp = getInfoLayout(p);
			
			infoView.setLayoutParams(lp);
			// Requests a layout pass so the new margins take effect.
			infoView.getParent().requestLayout();
			showRegularInfo();

		}
		
		private void showRegularInfo() {
			// Listeners go on both the container and its text view, so a click on either reports
			// the last selected marker.
			infoView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					showInfoWindow();
				}
			});
			infoTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showInfoWindow();
				}
			});
		}

		private void showInfoWindow()
		{
			if (lastSelected != null)
			{
				MarkerInfoMap.MarkerInfo markerInfo = KindleMapController.this.markerInfo.getMarkerInfo(lastSelected); 
				
				if (listener != null)
				{
					// Reports through the controller listener, with the saved info looked up for
					// that marker.
					listener.infoWindowClicked(lastSelected, markerInfo);
				}
			}
		}
		
		private RelativeLayout.LayoutParams getInfoLayout(Point p)
		{
	        // Uses the bubble's last laid-out size; before its first layout, both values are 0.
	        int width = infoView.getWidth();
	        int height = infoView.getHeight();
	        int screenWidth = LibraryApplication.getScreenWidth();
	        int screenHeight = LibraryApplication.getScreenHeight();
	        
	        // Example: screen width 800, bubble width 200 and point x 750 give left 650; since 650
	        // + 200 >= 750, it is pulled in to 800 - 200 - 50 = 550.
	        int left = p.x - width / 2;
	        int top = p.y - height;
	        
			// Move display so it doesn't run off the right edge of the screen
			if (left + width >= screenWidth - INFO_BUFFER_X)
			{
				left = screenWidth - width - INFO_BUFFER_X;
			}
			
			// Move display so it doesn't run off the bottom of the screen
			if (top + height >= screenHeight - INFO_BUFFER_Y)
			{
				top = screenHeight - height - INFO_BUFFER_Y;
			}
			
	        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dragImage.getLayoutParams();
	        // Copies the drag image's RelativeLayout params so any layout rules carry over, then
	        // sets only the margins.
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lp);
	        params.setMargins(left, top, 0, 0);
	        
	        return params;
		}
		
		/**
		 * Pixels kept between the bubble and the right and bottom screen edges.
		 */
		private final int INFO_BUFFER_X = 50;
		private final int INFO_BUFFER_Y = 50;
		
		protected void onTap(LocationItem item) {}
	}
}
