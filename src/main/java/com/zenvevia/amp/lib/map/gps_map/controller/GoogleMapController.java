/*
 * Wraps a Google Maps MapView behind the app's MapController interface and translates between the
 * app's model types and the SDK's coordinates, markers, shapes, camera moves and callbacks. The
 * host drives it through onCreate, then mapIsVisible or onResume, which build the view lazily, and
 * the other lifecycle calls. onMapReady then stores the GoogleMap, installs the marker handlers
 * and reports readiness to the listener; only after that may the other methods touch map. Markers
 * are tracked in markers, keyed by the SDK marker, and in markerInfo, keyed by the wrapper, so SDK
 * click, drag and info-window events are turned back into app wrappers and their saved info. Tile
 * overlays read a local file for each tile when one exists, and otherwise download the image
 * through Glide and re-encode it.
 */
package com.zenvevia.amp.lib.map.gps_map.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.TourService;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapCircle;
import com.zenvevia.amp.lib.map.gps_map.model.MapInfoWindowAdapter;
import com.zenvevia.amp.lib.map.gps_map.model.MapLine;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.model.MapPolygon;
import com.zenvevia.amp.lib.map.gps_map.model.MapTileLayer;
import com.zenvevia.amp.lib.util.LOG;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class GoogleMapController implements MapController, OnMapReadyCallback {
	/**
	 * Holds the item id and type recorded through saveMarkerInfo for each wrapper. The click, drag
	 * and info-window handlers look entries up here after turning the SDK marker into its wrapper
	 * through markers.
	 */
	private MarkerInfoMap markerInfo = new MarkerInfoMap();
	protected MapView mapView;
	protected GoogleMap map;
	public static final int TILE_SIZE = 256;
	/**
	 * Maps each SDK Marker created here to its wrapper. createGoogleMarker adds the entries and
	 * GoogleMarker.remove drops them. Insertion order matters because the challenge branch of
	 * setOnMarkerClickListener uses a marker's position in this order as a tour index.
	 */
	protected LinkedHashMap<Marker, MapMarker> markers = new LinkedHashMap<Marker, MapMarker>();
    protected MapController.MapControllerListener listener;
	private Activity activity;
	/**
	 * Set true only in onMapReady with a non-null map, and reset in onDestroyView. Methods such as
	 * setMapType and the addMarker overloads use map without a check, so this flag tells whether
	 * they can be called.
	 */
	protected boolean mapInitialized;
	private ProgressBar loadingSpinner;
	/**
	 * Static, and set true only in the challenge branch of setOnMarkerClickListener; nothing in
	 * this class resets it.
	 */
	public static boolean isMarkerClicked = false;
	/**
	 * Kept from onCreate and passed to MapView.onCreate in initializeMap. onCreate must therefore
	 * run before the map is first built if saved state is to be restored.
	 */
	protected Bundle savedInstanceState;
	
	@Inject
	public GoogleMapController() {
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }
	
	@Override
	public void setListener(MapController.MapControllerListener listener) {
		this.listener = listener;
	}

	//GoogleMap only support one OnCameraChangeListener at a time
	protected List<MapController.MapCameraChangeListener> cameraChangeListeners;
	@Override
	public void addMapCameraChangeListener(MapController.MapCameraChangeListener listener) {
		// The first call needs map to be set, because it installs the single SDK camera listener
		// that passes each change to every registered listener. Later calls only append to the
		// list.
		if (cameraChangeListeners == null) {
			cameraChangeListeners = new ArrayList<MapController.MapCameraChangeListener>();

			map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
				@Override
				public void onCameraChange(CameraPosition cameraPosition) {
					if (cameraChangeListeners != null) {
						for (MapController.MapCameraChangeListener listener : cameraChangeListeners) {
							// Listeners are called in the order they were added, each with the
							// camera target's latitude and longitude and the zoom.
							listener.onCameraChange(cameraPosition.target.latitude,cameraPosition.target.longitude,cameraPosition.zoom);
						}
					}
				}
				
			});
		}
		cameraChangeListeners.add(listener);
	}

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        if (map != null) {
            setupLocationClickHandler();
            // The marker click and info-window handlers are installed before the flag is set and
            // the callback runs, so they are in place when the listener starts adding markers.
            mapInitialized = true;
            // Replaces the MAP_TYPE_NORMAL chosen in initializeMap's options, so no base map shows
            // until setMapType is called. Tile overlays from setupTileLayer draw on an empty
            // background.
            map.setMapType(GoogleMap.MAP_TYPE_NONE);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            // listener is not null-checked here, so setListener has to be called before
            // getMapAsync delivers the map.
            listener.onMapInitialized();
        }
    }

    @Override
	public void setOnMapClickListener(final MapController.OnMapClickListener listener) {
		// Replaces any earlier map click listener. Each tap is converted from the SDK LatLng to a
		// LatLngPair before it is passed on.
		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				listener.onMapClick(new LatLngPair(latLng.latitude, latLng.longitude));
			}
		});
    }


	@Override
	public void setOnMapLongClickListener(final GoogleMap.OnMapLongClickListener listener) {
		map.setOnMapLongClickListener(listener);
	}

	/**
	 * Builds a new MapView with the compass off and the listed gestures on, adds it to container
	 * and starts loading the map asynchronously. onMapReady runs later with the GoogleMap.
	 */
	protected void initializeMap(ViewGroup container, Activity activity) {
		GoogleMapOptions options = new GoogleMapOptions();
		options.compassEnabled(false)
			.mapType(GoogleMap.MAP_TYPE_NORMAL)
			.rotateGesturesEnabled(true).tiltGesturesEnabled(true)
			.scrollGesturesEnabled(true);

		this.activity = activity;
		mapView = new MapView(activity, options);
		container.addView(mapView);

		mapView.onCreate(savedInstanceState);

        // The spinner is added after the map view, so it is drawn above it. It stays hidden until
        // showProgressBar is called.
        createProgressSpinner(activity, container);
		
		// The maps library is initialized before getMapAsync, so BitmapDescriptorFactory and
		// CameraUpdateFactory are ready when onMapReady and the marker methods run.
		MapsInitializer.initialize(activity);
        mapView.getMapAsync(this);
		// Cleared so the next addMapCameraChangeListener installs its dispatcher on the new
		// GoogleMap instead of only appending to a list bound to the old one.
		cameraChangeListeners = null;
	}


    protected void createProgressSpinner(Activity activity, ViewGroup parentView) {
        loadingSpinner = new ProgressBar(activity,null,android.R.attr.progressBarStyleLarge);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        loadingSpinner.setLayoutParams(params);
        loadingSpinner.setVisibility(View.GONE);
        parentView.addView(loadingSpinner);
    }
	
	/**
	 * Set once the map has been shown. It lets onResume rebuild a map torn down by onDestroyView
	 * without building one for a container that was never shown.
	 */
	private boolean userVisible;
	
	/**
	 * Builds the map lazily the first time it becomes visible; later calls only mark it as
	 * visible.
	 */
	public void mapIsVisible(ViewGroup container, Activity activity) {
		if (this.mapView == null) {
			initializeMap(container, activity);
		}
		userVisible = true;
	}
	
	/**
	 * The activity is refreshed first, so permission checks and info-window inflation use the
	 * current one. The map is created here only if it was shown before and has no MapView, then
	 * the resume call is forwarded.
	 */
	public void onResume(ViewGroup container, Activity activity) {
		this.activity = activity;
		if (this.mapView == null && userVisible) {
			initializeMap(container, activity);
		}
		if (this.mapView != null) {
			mapView.onResume();
		}
	}
	
	public void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
	}

	/**
	 * Nulls mapView after destroying it, so a later onResume or mapIsVisible builds a new one.
	 * mapInitialized stays false until that new map is ready.
	 */
	public void onDestroyView() {
		mapInitialized = false;
		if (mapView != null) {
			mapView.onDestroy();
		}
		mapView = null;
	}

	/**
	 * If onDestroyView already ran, mapView is null and nothing happens. Otherwise the view is
	 * destroyed but the reference is kept.
	 */
	public void onDestroy() {
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	public void onLowMemory() {
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}
	
	/**
	 * Adapts the app's location source to the SDK's LocationSource. activate wraps the SDK
	 * callback so each location the app source emits is passed straight on, and deactivate is
	 * forwarded unchanged.
	 */
	private class GoogleMapSource implements LocationSource {
		private MapController.MapLocationSource source;
		
		public GoogleMapSource(MapController.MapLocationSource source) {
			this.source = source;
		}

		@Override
		public void activate(final LocationSource.OnLocationChangedListener listener) {
			this.source.activate(
					new MapController.OnLocationChangedListener() {
				@Override
				public void onLocationChanged(Location location) {
					listener.onLocationChanged(location);
				}
			});
		}

		@Override
		public void deactivate() {
			source.deactivate();
		}
	}
	
	@Override
	public void setLocationSource(CustomMapSource source) {
		// Each call wraps the source in a new adapter; the map then calls activate and deactivate
		// on it.
		map.setLocationSource(new GoogleMapSource(source));
	}

	@Override
	public void setMyLocationEnabled(boolean enabled) {
		final Context context = LibraryApplication.context;
		// Falls back to the application context when no activity has been attached yet, as happens
		// before initializeMap or onResume.
		final Context permissionContext = this.activity != null ? this.activity : context;
		
		// skip when no location permission has been granted
		if (ActivityCompat.checkSelfPermission(permissionContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(permissionContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		// Reached when fine or coarse location is granted. With neither granted, the method
		// returns without touching the my-location layer, even when enabled is false.
		map.setMyLocationEnabled(enabled);
	}
	
	@Override
	public void setMapType(int type) {
		// Only the four listed types are applied. Any other value, such as
		// GoogleMap.MAP_TYPE_SATELLITE, leaves the current type unchanged.
		if (type == GoogleMap.MAP_TYPE_NONE) {
			map.setMapType(GoogleMap.MAP_TYPE_NONE);
		} else if (type == GoogleMap.MAP_TYPE_NORMAL) {
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		} else if (type == GoogleMap.MAP_TYPE_HYBRID) {
			map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		} else if (type == GoogleMap.MAP_TYPE_TERRAIN) {
			map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
		}
	}
	
	@Override
	public void setZoomControlsEnabled(boolean enabled) {
		map.getUiSettings().setZoomControlsEnabled(enabled);
	}
	
	@Override
	public void setScrollGesturesEnabled(boolean enabled) {
		map.getUiSettings().setScrollGesturesEnabled(enabled);
	}
	
	@Override
	public void setAllGesturesEnabled(boolean enabled) {
		map.getUiSettings().setAllGesturesEnabled(enabled);
	}
	
	public class AMPInfoWindow implements GoogleMap.InfoWindowAdapter {

		private View popup = null;

		@Override
		public View getInfoContents(Marker marker) {
			// Inflates the layout once and reuses that single view for every marker, updating only
			// the title text.
			if(popup == null) {
				LayoutInflater inflater = activity.getLayoutInflater();
				popup = inflater.inflate(R.layout.map_marker_two_line, null);
			}
			((TextView) popup.findViewById(R.id.map_pin_title)).setText(marker.getTitle());
			return popup;
		}

		@Override
		public View getInfoWindow(Marker marker) {
			// Returning null makes the map call getInfoContents and wrap the result in its default
			// window frame.
			return null;
		}
	}
	/**
	 * When enabled, marker titles are shown in a two-line info window.
	 */
	public void setAnnotationLineWrapEnabled(boolean enabled) {
		// Passing false leaves whatever adapter is installed, so this switches the two-line window
		// on but never off.
		if (enabled) {
			map.setInfoWindowAdapter(new AMPInfoWindow());
		}
	}
	
	public void setTiltEnabled(boolean enabled) {
		map.getUiSettings().setTiltGesturesEnabled(enabled);
	}
	
	@Override
	public MapBounds getMapBounds() {
		// Built from the visible region. MapBounds receives the north latitude, south latitude,
		// east longitude and west longitude, in that order.
		LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
		return new MapBounds(latLngBounds.northeast.latitude, latLngBounds.southwest.latitude,
				latLngBounds.northeast.longitude, latLngBounds.southwest.longitude);
	}
	
	@Override
	public void moveCamera(double latitude, double longitude, float zoom) {
		map.moveCamera(CameraUpdateFactory.newLatLngZoom((new LatLng(latitude, longitude)), zoom));
	}

	@Override
	public void moveCamera(double latitude, double longitude, float zoom,
			float bearing) {
	 	// Tilt is not set, so the builder's default of 0 replaces any current tilt.
	 	CameraPosition cameraPosition = CameraPosition.builder().bearing(bearing).zoom(zoom)
	      .target(new LatLng(latitude, longitude)).build();
		map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

	@Override
	public void moveCamera(double latitude, double longitude) {
    	map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
	}

	@Override
	public void moveCamera(float zoom) {
    	// Keeps the current target and changes only the zoom.
    	map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
	}

	@Override
	public void moveCamera(LatLngPair center, LatLngPair bounds2, int padding) {
		// The two points become the corners of the smallest box holding both, so their order does
		// not matter. newLatLngBounds applies padding in pixels.
		LatLngBounds bounds = getBounds(center, bounds2, padding);
    	map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
	}

	@Override
	public void animateCamera(LatLngPair center, LatLngPair bounds2, int padding) {
		LatLngBounds bounds = getBounds(center, bounds2, padding);
    	map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
	}
	
	@Override
	public void animateCamera(LatLngPair center, final MapController.CancelableCallback callback) {
    	// The app callback gets onFinish when the pan completes, and onCancel when another camera
    	// move or a gesture interrupts it.
    	map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(center.latitude, center.longitude)), new GoogleMap.CancelableCallback() {
			@Override
			public void onCancel() {
				callback.onCancel();
			}
			@Override
			public void onFinish() {
				callback.onFinish();
			}
		});
	}
	
	@Override
	public void animateRotate(float degrees) {
		// Target and zoom are copied from the current camera, so only the bearing changes. Tilt is
		// not copied and falls back to the builder default of 0.
		CameraPosition cameraPosition = CameraPosition.builder().target(map.getCameraPosition().target)
	      .zoom(map.getCameraPosition().zoom).bearing(degrees).build();
		map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));		
	}

	private LatLngBounds getBounds(LatLngPair center, LatLngPair bounds2, int padding) {
		LatLng sw = new LatLng(center.latitude, center.longitude);
		LatLng ne = new LatLng(bounds2.latitude, bounds2.longitude);
		// The builder accepts the points in any order. For example, (10, 20) and (5, 30) give
		// southwest (5, 20) and northeast (10, 30).
		LatLngBounds bounds1 = new LatLngBounds.Builder().include(sw).include(ne).build();
		return bounds1;
	}
	
	@Override
	public void animateCamera(LatLngPair center, float zoom) {
		LatLng sw = new LatLng(center.latitude, center.longitude);
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(sw, zoom));
	}

	@Override
	public void animateCamera(LatLngPair center) {
		LatLng sw = new LatLng(center.latitude, center.longitude);
		map.animateCamera(CameraUpdateFactory.newLatLng(sw));
	}

	@Override
	public void animateCamera(LatLngPair center, float zoom, float tilt) {
		// Bearing is not set, so the animation ends facing north whatever the current bearing is.
		CameraPosition current = CameraPosition.builder().zoom(zoom).tilt(tilt).target(new LatLng(center.latitude, center.longitude)).build();
		map.animateCamera(CameraUpdateFactory.newCameraPosition(current));
	}
	
	@Override
	public MapMarker addMarker(double latitude, double longitude, String title, Bitmap bitmap) {
		MarkerOptions markerOptions = getMarkerOptions(latitude, longitude, title, bitmap);
		// Every addMarker overload goes through createGoogleMarker, so the returned wrapper is
		// registered for click, drag and info-window lookups.
		return createGoogleMarker(map.addMarker(markerOptions));
	}
	
	@Override
	public MapMarker addMarker(double latitude, double longitude, String title, float alphaU, float alphaV, Bitmap bitmap) {
		MarkerOptions markerOptions = getMarkerOptions(latitude, longitude, title, bitmap);
		// Anchor u and v are fractions of the icon's width and height; (0.5, 1) puts the bottom
		// centre of the icon on the position.
		markerOptions.anchor(alphaU, alphaV);
		return createGoogleMarker(map.addMarker(markerOptions));
	}
	
	@Override
	public Point getCameraScreenLocationPoint(LatLngPair latLngPair) {
		// Converts to pixel coordinates within the map view for the current camera, so it needs a
		// ready map.
		return map.getProjection().toScreenLocation(new LatLng(latLngPair.latitude, latLngPair.longitude));
	}
	
	@Override
	public LatLngPair getCameraScreenLocation(Point point) {
		Projection projection = map.getProjection();
		// Returns null instead of a pair when the projection or the converted point is missing.
		if (projection != null) {
			LatLng geoPoint = projection.fromScreenLocation(point);
			if (geoPoint != null) {
				return new LatLngPair(geoPoint.latitude, geoPoint.longitude);
			}
		}
		return null;
	}

	@Override
	public LatLngPair getMapCenter() {
		LatLng latLng = map.getCameraPosition().target;
		return new LatLngPair(latLng.latitude, latLng.longitude);
	}
	
	@Override
	public float getMapZoomLevel() {
		return map.getCameraPosition().zoom;
	}
	
	protected MarkerOptions getMarkerOptions(double latitude, double longitude,
			String title, Bitmap bitmap) {
		// bitmap goes straight to fromBitmap here. The overload that takes visible and draggable
		// substitutes a default pin for null instead.
		BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
		MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(latitude, longitude)).title(title).icon(icon);
		return markerOptions;
	}
	
	/**
	 * Called from onMapReady. Both handlers turn the SDK marker back into its wrapper through
	 * markers and ignore markers this controller did not create.
	 */
	protected void setupLocationClickHandler() {
		map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) {
				MapMarker mapMarker = markers.get(marker);
				if (mapMarker != null) { 
					MarkerInfoMap.MarkerInfo info = markerInfo.getMarkerInfo(mapMarker);
					// TourService's current marker is set before the listener check, so it changes
					// even when there is no listener or no saved info.
					TourService.setCurrentMarker(mapMarker);
					if(listener != null && info != null) {
						listener.infoWindowClicked(mapMarker, info);
					}
				}
			}
		});

		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				MapMarker mapMarker = markers.get(marker);
				if (mapMarker != null && listener != null) {
					return listener.onMarkerClick(mapMarker);
				}
				// Returning false lets the map run its default behaviour of centring on the marker
				// and opening its info window.
				return false;
			}
		});
	}

	@Override
	public void setInfoWindowAdapter(final MapInfoWindowAdapter adapter) {
		// Replaces any earlier adapter, including AMPInfoWindow. The wrapper passed to the adapter
		// is null for markers not created through this controller.
		map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

			@Override
			public View getInfoWindow(Marker marker) {
				MapMarker mapMarker = markers.get(marker);
				if (adapter.handleInfoWindow(markers.get(marker), markerInfo.getMarkerInfo(mapMarker))) {
					// When the adapter takes over the window, the SDK marker's title is cleared
					// for good. GoogleMarker.getTitle still returns the title cached at
					// construction.
					marker.setTitle(null);
				}
				return adapter.getInfoWindow(markers.get(marker), markerInfo.getMarkerInfo(mapMarker));
			}

			@Override
			public View getInfoContents(Marker marker) {
				MapMarker mapMarker = markers.get(marker);
				return adapter.getInfoContents(markers.get(marker), markerInfo.getMarkerInfo(mapMarker));
			}
			
		});
	}
	
	public void setOnMarkerDragListener(final MapController.MarkerDragListener listener) {
		// Replaces any earlier drag listener. Each drag phase turns the SDK marker into its
		// wrapper and saved info before calling the matching listener method; the wrapper is null
		// for markers added outside this controller.
		map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
			@Override
			public void onMarkerDragStart(Marker marker) {
				MapMarker mapMarker = markers.get(marker);
				MarkerInfoMap.MarkerInfo markerInfoValue = markerInfo.getMarkerInfo(mapMarker);
				listener.onMarkerDragStart(mapMarker, markerInfoValue);
			}
			@Override
			public void onMarkerDragEnd(Marker marker) {
				MapMarker mapMarker = markers.get(marker);
				MarkerInfoMap.MarkerInfo markerInfoValue = markerInfo.getMarkerInfo(mapMarker);
				listener.onMarkerDragEnd(mapMarker, markerInfoValue);
			}
			@Override
			public void onMarkerDrag(Marker marker) {
				MapMarker mapMarker = markers.get(marker);
				MarkerInfoMap.MarkerInfo markerInfoValue = markerInfo.getMarkerInfo(mapMarker);
				listener.onMarkerDrag(mapMarker, markerInfoValue);
			}
		});
	}

	@Override
	public void setOnMarkerClickListener(
			final MapController.OnMarkerClickListener listener) {
		// Replaces the handler installed by setupLocationClickHandler, because the map keeps only
		// one marker click listener.
		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				MapMarker mapMarker = null;
				// In challenge mode, the clicked marker's insertion position i in markers becomes
				// tour index i - 1, accepted while i is at most the tour location count. For
				// example, the third marker added (i = 2) sets index 1 when at least two tour
				// locations exist.
				if (MapSettings.isChallenge()) {
					final ArrayList<Marker> keys = new ArrayList<Marker>(markers.keySet());
					for( int i=0; i<keys.size(); i++) {
						if (keys.get(i).equals(marker) && i<=TourService.getTourLocations().size()) {
							LOG.INSTANCE.e("position="+i+", keys.get(i)="+keys.size()+", TourService.getTourLocations().size()="+TourService.getTourLocations().size());
							isMarkerClicked = true;
							TourService.setIndexInTour(i-1);
							mapMarker = markers.get(marker);
							break;
						}
					}
				}else
					mapMarker = markers.get(marker);
				
				// If no key matched, or the position exceeded the tour size, this falls back to a
				// plain lookup. The result is still null for markers this controller did not
				// create.
				if(mapMarker == null) {
					mapMarker = markers.get(marker);
				}

				// Unlike the handler from setupLocationClickHandler, listener is called without a
				// null check and may receive null. Its return value decides whether the map's
				// default marker behaviour runs.
				return listener.onMarkerClick(mapMarker);
			}
		});
	}
	
	@Override
	public boolean isMapInitialized() {
		return mapInitialized;
	}

	@Override
	public MapMarker addMarker(double latitude, double longitude, String title, Bitmap bitmap, boolean visible, boolean draggable) {
		LatLng latLng = new LatLng(latitude, longitude);
		BitmapDescriptor bdf;
		if (bitmap == null) {
			// A null bitmap falls back to the bundled green pin drawable.
			bdf = BitmapDescriptorFactory.fromResource(R.drawable.mappin_green);
		} else {
			bdf = BitmapDescriptorFactory.fromBitmap(bitmap);
		}
		MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(title).icon(bdf).visible(visible).draggable(draggable);
		Marker marker = map.addMarker(markerOptions); 
		return createGoogleMarker(marker);
	}
	
	@Override
	public MapMarker addMarker(double latitude, double longitude, String title, String snippit,float u, float v, int drawableId) {
		LatLng latLng = new LatLng(latitude, longitude);
		Marker marker = map.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippit).anchor(u,v).icon(BitmapDescriptorFactory.fromResource(drawableId)));
		return createGoogleMarker(marker);
	}
	
	@Override
	public MapMarker addMarker(double latitude, double longitude, String title, String snippit,float u, float v, boolean visible, Bitmap bitmap) {
		LatLng latLng = new LatLng(latitude, longitude);
		Marker marker = map.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippit).anchor(u,v).visible(visible).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
		return createGoogleMarker(marker);
	}
	
	@Override
	public MapMarker addMarker(double latitude, double longitude, String title, int drawableId) {
		LatLng latLng = new LatLng(latitude, longitude);
		Marker marker = map.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource(drawableId)));
		return createGoogleMarker(marker);
	}
	
	@Override
	public MapMarker addMarker(double latitude, double longitude,
			float alphaU, float alphaV, boolean draggable, int drawableId) {
		LatLng latLng = new LatLng(latitude, longitude);
		Marker marker = map.addMarker(new MarkerOptions().position(latLng).anchor(alphaU, alphaV).draggable(draggable).icon(BitmapDescriptorFactory.fromResource(drawableId)));
		return createGoogleMarker(marker);
	}
	
	
	/**
	 * Registers the wrapper under its SDK marker before returning, so both exist together until
	 * GoogleMarker.remove.
	 */
	private GoogleMarker createGoogleMarker(Marker marker) {
		final GoogleMarker googleMarker = new GoogleMarker(marker);
		markers.put(marker,(MapMarker)googleMarker);		
		return googleMarker;
	}
	
	/**
	 * Records an item id and type for a wrapper. getMarkerType, getMarkerInfo and the event
	 * handlers read this back, so call it after addMarker for every marker that needs info.
	 */
	public void saveMarkerInfo(MapMarker mapMarker, int markerItemId, MarkerInfoMap.MarkerType markerType) {
		markerInfo.addMarker(mapMarker, markerItemId, markerType);
	}
	
	@Override
	public MarkerInfoMap.MarkerType getMarkerType(MapMarker mapMarker) {
		return markerInfo.getMarkerInfo(mapMarker).getMarkerType();
	}
	
	@Override
	public MarkerInfoMap.MarkerInfo getMarkerInfo(MapMarker mapMarker) {
		return markerInfo.getMarkerInfo(mapMarker);
	}
	
	/**
	 * Wraps one SDK marker. As an inner class, its remove also updates the controller's markers
	 * and markerInfo.
	 */
	public class GoogleMarker implements MapMarker {
		private Marker marker;
		private String title;
		public GoogleMarker(Marker marker) {
			this.marker = marker;
			// The title is cached here and never refreshed. Later changes to the SDK marker's
			// title, such as the clearing done in setInfoWindowAdapter, do not affect getTitle.
			title = marker.getTitle();
		}
		/**
		 * Leaves marker null, so methods that reach the SDK marker cannot be used on a wrapper
		 * built this way.
		 */
		public GoogleMarker() {
		}
		
		public void setPosition(double latitude, double longitude) {
			setLatLngPair(latitude, longitude);
		}

		public void setLatLngPair(double latitude, double longitude) {
			marker.setPosition(new LatLng(latitude, longitude));
		}
		
		public void setVisible(boolean visible) {
			marker.setVisible(visible);
		}
		
		
		@Override
		public void setSnippet(String snippit) {
			marker.setSnippet(snippit);
		}

		@Override
		public String getSnippet() {
			return marker.getSnippet();
		}
		
		@Override
		public void remove() {
			// The null check covers wrappers built without a marker or already destroyed. Dropping
			// the entry from markers stops later click lookups, and the saved info is removed in
			// every case.
			if (marker != null) {
				marker.remove();
				markers.remove(marker);
			}
			markerInfo.removeMarker(this);
		}
		
		@Override
		public void destroy() {
			// Only drops the reference: the SDK marker stays on the map and in markers, so call
			// remove first if the marker must disappear.
			marker = null;
		}

		@Override
		public void showInfoWindow() {
			marker.showInfoWindow();
		}

		public String getTitle() {
			return title;
		}
		
		@Override
		public LatLngPair getLatLngPair() {
			return new LatLngPair(marker.getPosition().latitude, marker.getPosition().longitude);
		} 
	}
	
	@Override
	public MapLine addLine(List<LatLngPair> pts, int color, float width, int zIndex) {
		// Points are joined in list order; an empty list adds a polyline with no points.
		PolylineOptions lineOptions = new PolylineOptions().color(color).width(width).zIndex(zIndex);
		for (LatLngPair pt : pts) {
			LatLng latLng = new LatLng(pt.latitude, pt.longitude);
			lineOptions.add(latLng);
		}
		Polyline polyline = map.addPolyline(lineOptions);
		// Line, polygon, circle and tile-layer wrappers are not tracked by the controller. The
		// caller has to keep them to remove them later.
		return new GoogleMapLine(polyline);
	}
	
	private class GoogleMapLine implements MapLine {
		private Polyline polyline;
		public GoogleMapLine(Polyline polyline) {
			this.polyline = polyline;
		}

		@Override
		public void zIndex(int layer) {
			polyline.setZIndex(layer);
		}

		@Override
		public void remove() {
			polyline.remove(); 
		}

		@Override
		public void setColor(int color) {
			polyline.setColor(color);
		}

		@Override
		public void setWidth(float width) {
			polyline.setWidth(width);
		}

		@Override
		public void setVisibility(boolean visible) {
			polyline.setVisible(visible);
		}
	}
	
	@Override
	public MapPolygon addPolygon(List<LatLngPair> pts, boolean visible,
			float strokeWidth, int strokeColor, int fillColor) {
		// Points form the outline in order, and the map closes it between the last and the first
		// point.
		PolygonOptions polygonOptions = new PolygonOptions().visible(visible).strokeWidth(strokeWidth).strokeColor(strokeColor).fillColor(fillColor);
		for (LatLngPair pt : pts) {
			LatLng latLng = new LatLng(pt.latitude, pt.longitude);
			polygonOptions.add(latLng);
		}

		Polygon polygon = map.addPolygon(polygonOptions);
		return new GooglePolygon(polygon);
	}
	
	@Override
	public MapPolygon addPolygon(List<LatLngPair> pts, boolean visible, float strokeWidth, int strokeColor, int fillColor, int zIndex) {
		PolygonOptions polygonOptions = new PolygonOptions().visible(visible).strokeWidth(strokeWidth).strokeColor(strokeColor).fillColor(fillColor).zIndex(zIndex);
		for (LatLngPair pt : pts) {
			LatLng latLng = new LatLng(pt.latitude, pt.longitude);
			polygonOptions.add(latLng);
		}
		
		Polygon polygon = map.addPolygon(polygonOptions);
		return new GooglePolygon(polygon);
		
	}
	
	
	private class GooglePolygon implements MapPolygon {
		private Polygon polygon;
		public GooglePolygon(Polygon polygon) {
			this.polygon = polygon;
		}

		@Override
		public void setVisible(boolean visible) {
			polygon.setVisible(visible);
		}		

		@Override
		public void remove() {
			polygon.remove();
		}
	}
	
	@Override
	public MapCircle addCircle(LatLngPair latLngPair, double radius,
			int fillColor, float strokeWidth, int strokeColor) {
		// radius is in metres.
		CircleOptions circleOptions = new CircleOptions().center(new LatLng(latLngPair.latitude, latLngPair.longitude)).radius(radius).fillColor(fillColor).
				strokeWidth(strokeWidth).strokeColor(strokeColor);
		Circle circle = map.addCircle(circleOptions);
		MapCircle mapCircle = new GoogleCircle(circle);
		return mapCircle;
	}
	
	@Override
	public MapCircle addCircle(LatLngPair latLngPair, double radius,
			float strokeWidth, int strokeColor) {
		// No fill colour is set, so the circle keeps the transparent default fill and shows only
		// its outline.
		CircleOptions circleOptions = new CircleOptions().center(new LatLng(latLngPair.latitude, latLngPair.longitude)).radius(radius).strokeWidth(strokeWidth).strokeColor(strokeColor);
		Circle circle = map.addCircle(circleOptions);
		MapCircle mapCircle = new GoogleCircle(circle);
		return mapCircle;
	}
	
	private class GoogleCircle implements MapCircle {
		private Circle circle;
		public GoogleCircle(Circle circle) {
			this.circle = circle;
		}
		
		@Override
		public void remove() {
			circle.remove();
		}
		
		@Override
		public void setCenter(LatLngPair latLngPair) {
			circle.setCenter(new LatLng(latLngPair.latitude, latLngPair.longitude));
		}
		
		@Override
		public void setRadius(double radius) {
			circle.setRadius(radius);
		}
	}
	
	/**
	 * Returns an overlay whose provider tries a local tile file first and otherwise downloads the
	 * tile from mapPath. listener supplies the local file name for each x, y and zoom.
	 */
	public MapTileLayer setupTileLayer(final MapController.TileListener listener, final String mapPath) {
		// Tiles already downloaded and unzipped are read from their files; the others are fetched.
		final TileProvider localProvider = new TileProvider() {
			@Override
			public Tile getTile(int x, int y, int zoom) {
				final String filename = listener.loadTileFilename(x, y, zoom, true);
				// A null or blank name, or a file whose bytes cannot be read, gives null, so the
				// download path is tried.
				if (filename != null && filename.trim().length() > 0) {
					byte [] b = FileService.getBytesForFile(filename);
					if (b != null) {
						// Local tiles are declared at the full 256 by 256 size.
						Tile tile = new Tile(TILE_SIZE, TILE_SIZE, b);
						return tile;
					}
				}
				return null;
			}
		};

		final String MAP_URL_FORMAT = mapPath + "/%d/%d/%d.png"; 
		CachingUrlTileProvider provider = new CachingUrlTileProvider(LibraryApplication.context, TILE_SIZE, TILE_SIZE) {
			@Override
			public Tile getTile(int x, int y, int zoom) {
				Tile localTile = localProvider.getTile(x, y, zoom);
				// Local files take precedence; the parent's download path runs only when none is
				// found.
				return localTile != null ? localTile : super.getTile(x, y, zoom);
			}

			@Override
			public synchronized String getTileUrl(int x, int y, int zoom) {
				LOG.INSTANCE.d("zoom="+zoom+"--x="+x+"--y="+y);
				// The row is flipped from the map's top-origin numbering to a bottom-origin one.
				// At zoom 3 there are 8 rows, so y = 2 becomes 8 - 2 - 1 = 5. The URL is
				// mapPath/zoom/x/row.png, with US-locale digits.
				final String url = String.format(Locale.US, MAP_URL_FORMAT, zoom, x, (1 << zoom) - y - 1);
			    URL result = null;
			    try {
			      result = new URL(url);
			    } catch (MalformedURLException e) {
			    	// A malformed URL is rethrown as an AssertionError, which getTileImage's catch
			    	// of Exception does not catch.
			    	throw new AssertionError(e);
			    }
			    return result.toString(); 
			}
		};

		TileOverlayOptions tileOptions = new TileOverlayOptions().tileProvider(provider);
		return new GoogleTileLayer(map.addTileOverlay(tileOptions));
	}
	
	/**
	 * Fetches a tile image through Glide, decodes it and re-encodes it as PNG bytes. Subclasses
	 * supply getTileUrl, and may adjust the image-loader options through setDisplayImageOptions
	 * before they are built.
	 */
	public abstract class CachingUrlTileProvider implements TileProvider {
		private final int mTileWidth;
		private final int mTileHeight;
		private final DisplayImageOptions mOptions;
		Bitmap bitmap;
		/**
		 * Constructs a CachingUrlTileProvider.
		 * 
		 * @param width
		 *            The width of the image being requested.
		 * @param height
		 *            The height of the image being requested.
		 */
		public CachingUrlTileProvider(Context ctx, int width, int height) {
			mTileWidth = width;
			mTileHeight = height;

			// Initializes the shared ImageLoader singleton only if it is not already set up, so
			// later providers reuse the existing configuration.
			if(!ImageLoader.getInstance().isInited()) {
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx).build();
				ImageLoader.getInstance().init(config);
			}

			DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
			optionsBuilder.cacheInMemory(true).cacheOnDisc(true);
			// The hook runs before build, so an override can change the memory and disc caching
			// set just above.
			setDisplayImageOptions(optionsBuilder);

			mOptions = optionsBuilder.build();
		}

		protected void setDisplayImageOptions(DisplayImageOptions.Builder builder) {

		}

		/**
		 * Return the URL for the passed Tile
		 * 
		 * @param x
		 *            The x coordinate of the tile.
		 * @param y
		 *            The y coordinate of the tile.
		 * @param zoom
		 *            The current zoom level.
		 * @return The URL for the requested Tile.
		 */
		public abstract String getTileUrl(int x, int y, int zoom);

		@Override
		public Tile getTile(int x, int y, int zoom) {
			byte[] image = getTileImage(x, y, zoom);
			if (image != null) {
				// The tile is declared at half the constructed size, 128 by 128 for TILE_SIZE. A
				// null image gives NO_TILE, so that position stays empty.
				return new Tile(mTileWidth/2, mTileHeight/2, image);
			} else {
				return NO_TILE;
			}
		}

		private byte[] getTileImage(final int x, final int y, final int zoom) {

	        try {
	            final String tileUrl = getTileUrl(x, y, zoom);
		        // The name and the name derived by ImageFinder drive a bundled-resource lookup. A
		        // resourceId of 0 means no resource matched, so the URL is fetched instead.
		        final String filename = ImageFinder.getImageName(tileUrl).trim();

		        final String url = tileUrl.trim();
		        final String md5FileName = ImageFinder.getMd5FileName(url, filename);
		        LOG.INSTANCE.d("md5FileName="+md5FileName);

		        final int resourceId = ImageFinder.getResourceId(md5FileName, filename);

		        Bitmap bitmap = null;
		        File downloadedFile;
		        if(resourceId != 0) {
		        	LOG.INSTANCE.d(" if get from assets");
		        	//from assets
		        	downloadedFile = Glide.with(LibraryApplication.context)
		                    .load(resourceId)
		                    .downloadOnly(256, 256)
		                    .get();
		        } else {
		        	LOG.INSTANCE.d("else download the image");
		            downloadedFile = Glide.with(LibraryApplication.context)
		                    .load(url)
		                    .downloadOnly(256, 256)
		                    .get();
		        }

		        LOG.INSTANCE.d("download file path="+downloadedFile.getAbsolutePath());

		        // Reading bitmap
		        BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		       
		        // Decoding yields null for data that is not an image, which becomes NO_TILE.
		        bitmap = BitmapFactory.decodeFile(downloadedFile.getAbsolutePath(), options);
		        
		        if (bitmap == null) {
		        	return null;
		        }
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
		        // Re-encoding yields PNG bytes for the Tile, whatever format the downloaded file
		        // had.
		        bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored*/, stream);
		        return stream.toByteArray();
	        } catch (Exception e) {
	            e.printStackTrace();
	            return null;
	        }
		}

		/**
		 * Creates a TileOverlayOptions instance with this TileProvider and the
		 * TileOverlay's fade in option off.
		 */
		public TileOverlayOptions createTileOverlayOptions() {
			TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(this);
			// fadeIn(boolean) is looked up by reflection and turned off where it exists.
			try {
				Class<?> classWithFadeInMethod = Class.forName("com.google.android.gms.maps.model.TileOverlayOptions");
				Method fadeIn = classWithFadeInMethod.getMethod("fadeIn", boolean.class);
				// Any exception, including the method not existing, leaves the options with
				// fade-in at its default.
				fadeIn.invoke(tileOverlayOptions, false);
			} catch (Exception e) {
				// fadeIn is not available
			}
			return tileOverlayOptions;
		}
	}

	private class GoogleTileLayer implements MapTileLayer {
		TileOverlay overlay;

		public GoogleTileLayer(TileOverlay overlay) {
			this.overlay = overlay;
		}

		@Override
		public void remove() {
			overlay.remove();
		}
	}

	@Override
	public void showProgressBar() {
        // loadingSpinner exists only after initializeMap has run, so this method and
        // hideProgressBar need the map to have been built.
        loadingSpinner.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgressBar() {
        loadingSpinner.setVisibility(View.GONE);
	}

	/**
	 * Reads a listing named filenames.txt next to the URL with ".zip" removed, and returns its
	 * lines. For example, base/tiles.zip reads base/tiles/filenames.txt.
	 */
	public ArrayList<String> downloadFile(String url) {
		ArrayList<String> filePaths = new ArrayList<String>();
		url = url.replace(".zip", "");
		
        BufferedReader br = null;
        try {
        	URL filenames = new URL(url + "/filenames.txt");
        	 
            String strLine;
         //read all file names from filenames.txt
            br = new BufferedReader(new InputStreamReader(filenames.openStream()));
            while ((strLine = br.readLine()) != null)   {
            	filePaths.add(strLine);
            }
 
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        	// Closing in finally releases the stream even when the read fails.
        	if (br != null) {
        		try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        }
 
		for (int i=0; i<filePaths.size(); i++) {
			String f1 = filePaths.get(i);
			// A "./" in an entry becomes "/" for logging, so "./3/4/5.png" is logged as the url
			// followed by "/3/4/5.png". The returned list keeps the raw entries.
			final String f = f1.replace("./", "/");
			
			LOG.INSTANCE.d("save file path="+url+f);
		}
		return filePaths;
	}
	
	@Override
	public boolean isGoogleMaps() {
		// Lets shared code tell this controller apart from other MapController implementations.
		return true;
	}
	
	public class CustomCachingGlideModule implements GlideModule {
	    @Override public void applyOptions(Context context, GlideBuilder builder) {
	        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
	        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
	        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

	        // Both sizes are 1.2 times Glide's computed defaults. A 20 MB default cache becomes 24
	        // MB, and the int cast drops any fraction.
	        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
	        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

	        builder.setMemoryCache( new LruResourceCache(customMemoryCacheSize));
	        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
	    }
	    /**
	     * No custom components are registered, so Glide's default loaders handle tile URLs and
	     * resource ids.
	     */
	    @Override public void registerComponents(Context context, Glide glide, Registry registry) {
	        // nothing to do here
	    }
	}
}
