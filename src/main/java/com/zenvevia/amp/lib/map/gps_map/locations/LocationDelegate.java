/*
 * Places location markers on a map screen based on an arguments bundle: a landmark,
 * keyword-filtered or all locations for the map, an optional center marker, and near-me results.
 * init must be called first; it injects dependencies through the activity's component and reads
 * the bundle. loadMap then loads the landmark and keyword locations and creates the marker set,
 * and mapLoaded draws them once the map is ready. Markers live in one LocationMarkers set that
 * getLocationMarkers creates lazily. markCenter and near-me updates replace that set, and near-me
 * keeps the replaced ones so onDestroy can remove their markers too.
 */
package com.zenvevia.amp.lib.map.gps_map.locations;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.LocationMarkers;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.NearMeTask;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationDelegate implements NearMeTask.NearMeDelegate
{

	private Activity activity;
	@Inject
	AmpLocationManager locationManager;
	
	private MapController mapController;
	private int mapId;

	private AmpLocation landmarkLocation;
	private MapSettings settings;
	private MapStateDelegate mapStateDelegate;
	private int nearMeRadius;
	private String mapPinPath;
	private boolean finishedLoadingNearMe;
	protected double friendLocationLat;
	protected double friendLocationLon;
	private List<AmpLocation> locations;
	private boolean infoWindowEnabled;
	private Bundle arguments;
	/**
	 * Replaced by markCenter and finishedNearMeUpdate and read from the delayed runnable; volatile
	 * so a replacement made on one thread is seen on others.
	 */
	private volatile LocationMarkers locationMarkers;
	/**
	 * Marker sets swapped out by near-me updates, kept only so onDestroy can clear their markers.
	 */
	private final List<LocationMarkers> replacedMarkers = new ArrayList<LocationMarkers>();
	private boolean destroyed;

	/**
	 * Static, so the most recent init call sets it for every instance; 0 means no landmark.
	 */
	public static int landmarkId;

	@Inject
	public LocationDelegate()
	{
	}

	public void init(Bundle arguments, MapController mapController, final int mapId, MapStateDelegate mapStateDelegate, Activity activity)
	{
		this.activity = activity;
		((HasActivityComponent) activity).getComponent().inject(this);
		this.arguments = arguments;
		settings = mapStateDelegate.getMapSettings();
		this.mapStateDelegate = mapStateDelegate;
		// Missing keys default to 0 for the numbers; mapPinPath and later the string lookups are
		// null when absent.
		landmarkId = arguments.getInt("LandmarkId", 0);
		friendLocationLat = arguments.getDouble("FriendLat", 0);
		friendLocationLon = arguments.getDouble("FriendLon", 0);
		nearMeRadius = arguments.getInt("nearMeRadius", 0);
		mapPinPath = arguments.getString("mappinpath");
		this.mapController = mapController;
		this.infoWindowEnabled = false;
		this.mapId = mapId;
	}

	public void loadMap()
	{
		// loadKeywords fills locations here so that mapLoaded can plot them once the map is ready.
		loadLandmark();
		loadKeywords();
		getLocationMarkers();
	}

	public void mapLoaded()
	{
		if (arguments.getBoolean("markCenter", false))
		{
			markCenter();
		}

		// Near-me runs only when there is no landmark and the settings allow it; any nonzero id
		// takes the landmark branch instead. A negative id is never loaded by loadLandmark, so
		// landmarkLocation stays null and showLandmark does nothing.
		if(landmarkId == 0 && settings.showNearMe() && settings.isNearMeDisabled() == false)
		{
			setupNearMe();
		}
		else if (landmarkId != 0)
		{
			showLandmark();
		}
		
		// locations stays null unless loadKeywords found keywords or the plot_all_locations
		// resource is true.
		if(locations != null)
		{
			plotLocations(locations);
		}
	}

	public void onDestroy()
	{
		// Clears the current set, then the replaced ones. Setting destroyed stops a pending
		// delayed info window from opening.
		removeLocationMarkers();
		for (LocationMarkers replaced : replacedMarkers)
		{
			replaced.removeMarkers();
		}
		replacedMarkers.clear();
		destroyed = true;
	}

	public void showLandmark()
	{
		LOG.INSTANCE.d("is landmarkLocation null?" + (landmarkLocation == null));
		if (landmarkLocation != null)
		{
			getLocationMarkers();
			LOG.INSTANCE.d("move camera to landmark");
			mapController.moveCamera(landmarkLocation.getLatitude(), landmarkLocation.getLongitude());
			// setupLocation adds a new marker for the landmark, and its info window is opened
			// right away.
			setupLocation(landmarkLocation).showInfoWindow();
		}
	}

	/**
	 * Shows the info window of the given marker after a one second delay,
	 * if info windows are enabled.
	 */
	public void markLocationAfterDelay(final MapMarker item)
	{
		// The delayed callback does nothing if no marker set exists or the screen was destroyed
		// when it fires.
		if (infoWindowEnabled)
		{
			// new Handler() binds to the calling thread's Looper, so this must be called on a
			// thread that has one, such as the main thread. The runnable fires after 1000 ms.
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					if (locationMarkers != null && !destroyed)
					{
						LOG.INSTANCE.d("actually marking location after delay");
						item.showInfoWindow();
					}
				}
			}, 1000);
		}
	}

	/**
	 * @param infoWindowEnabled
	 *            the infoWindowEnabled to set
	 */
	public void setInfoWindowEnabled(final boolean infoWindowEnabled)
	{
		this.infoWindowEnabled = infoWindowEnabled;
	}

	public void addMarker(final String destinationName, final LatLngPair latLng, MarkerInfoMap.MarkerType markerType)
	{
		getLocationMarkers().addMarker(destinationName, latLng, markerType);
	}

	public AmpLocation getLandmark()
	{
		return landmarkLocation;
	}

	protected void loadLandmark()
	{
		if (landmarkId > 0)
		{
			landmarkLocation = getAmpLocationForLocId(landmarkId);
			mapStateDelegate.setLandmarkLocation(landmarkLocation);
		}
	}

	protected LocationMarkers getLocationMarkers()
	{
		// The pin drawable is scaled to the settings' pin width through LocationInfoManager and
		// must be a BitmapDrawable, because its bitmap is used for every marker in the set.
		if (locationMarkers == null)
		{
			LOG.INSTANCE.d("creating new LocationMarkers with width:" + settings.getMapPinWidth());
			final Drawable drawable = LibraryApplication.context.getResources().getDrawable(MapSettings.LOCATION_DRAWABLE);
			final BitmapDrawable customDrawable = (BitmapDrawable) LocationInfoManager.getCustomMapMarker(mapId, drawable, settings.getMapPinWidth());
			locationMarkers = new LocationMarkers(mapController, customDrawable.getBitmap());
		}

		return locationMarkers;
	}

	protected AmpLocation getAmpLocationForLocId(final int landmarkId)
	{
		return LocationInfoManager.getLocationForItem(landmarkId);
	}

	public MapMarker setupLocation(final AmpLocation location)
	{
		return getLocationMarkers().addMarker(location.getName(), location.getItemId(), new LatLngPair(location.getLatitude(), location.getLongitude()));
	}

	private void markCenter()
	{
		final BitmapDrawable drawable = (BitmapDrawable) LibraryApplication.context.getResources().getDrawable(R.drawable.com_green_dot);
		// Overwrites locationMarkers with a green-dot set, so later getLocationMarkers, addMarker
		// and plotLocations calls add to this set.
		locationMarkers = new LocationMarkers(mapController, drawable.getBitmap());
		final String centerName = arguments.getString("centerName");
		locationMarkers.addMarker(centerName, mapController.getMapCenter());
	}

	public void removeLocationMarkers()
	{
		if (locationMarkers != null)
		{
			locationMarkers.removeMarkers();
		}
	}

	private void setupNearMe()
	{
		// Skipped once finishedNearMeUpdate has marked near-me as loaded. The last known location
		// both seeds the task and centers the camera at zoom 10.
		if (!isHaveNearMe())
		{
			final NearMeTask nearMeTask = new NearMeTask(this, mapController, mapId, mapPinPath, activity);
			final Location location = locationManager.getLastLocation(activity);
			nearMeTask.execute(location);
			final LatLngPair latLngPair = new LatLngPair(location.getLatitude(), location.getLongitude());
			mapController.animateCamera(latLngPair, 10.0f);
		}
	}

	@Override
	public int getNearMeRadius()
	{
		return nearMeRadius;
	}

	/**
	 * @return the haveNearMe
	 */
	public boolean isHaveNearMe()
	{
		return finishedLoadingNearMe;
	}

	/**
	 * @param haveNearMe
	 *            the haveNearMe to set
	 */
	public void setHaveNearMe(final boolean haveNearMe)
	{
		this.finishedLoadingNearMe = haveNearMe;
	}

	@Override
	public void finishedNearMeUpdate(LocationMarkers markers)
	{
		setHaveNearMe(true);
		// The old set is kept for cleanup only when a different instance arrives, so passing the
		// same set twice does not add it to replacedMarkers again.
		if (locationMarkers != null && locationMarkers != markers)
		{
			replacedMarkers.add(locationMarkers);
		}
		locationMarkers = markers;
	}

	@Override
	public int getMapPinWidth()
	{
		return settings.getMapPinWidth();
	}

	private void loadKeywords()
	{
		// get the keywords from the arguments
		final String[] keywordsArray = getKeywords();
		// if there are keywords, plot locations accordingly
		if (keywordsArray != null && keywordsArray.length > 0)
		{
			// "*" means plot all locations
			if (keywordsArray[0].trim().equalsIgnoreCase("*"))
			{
				// get all locations for this map
				locations = LocationInfoManager.getLocationsForMap(mapId);
			}
			else
			{
				// get the locations matching the keywords
				locations = LocationInfoManager.getAllLocations(keywordsArray);
			}
		}
		// without keywords, only plot all locations if the app is configured to
		else if (LibraryApplication.context.getResources().getBoolean(R.bool.plot_all_locations))
		{
			locations = LocationInfoManager.getLocationsForMap(mapId);
		}
	}

	private String[] getKeywords()
	{
		String[] keywordsArray = null;
		final String keywords = arguments.getString("filterkeywords");
		LOG.INSTANCE.d("have keywords:" + keywords);
		// if there were any keywords given not including the blank tag
		if (keywords != null && keywords.trim().length() > 0)
		{
			// split them into a String array for use in comparisons
			keywordsArray = keywords.split(",");
		}
		return keywordsArray;
	}

	public void plotLocations(final List<AmpLocation> locationsForMap)
	{
		// A single location gets its marker with the extra true argument and its info window
		// opened. Zero or several locations go through addMarkers.
		if (locationsForMap.size() == 1)
		{
			AmpLocation location = locationsForMap.get(0);
			getLocationMarkers().addMarker(location.getName(), location.getItemId(), new LatLngPair(location.getLatitude(), location.getLongitude()), true).showInfoWindow();
		}
		else
		{
			LOG.INSTANCE.d("add markers");
			getLocationMarkers().addMarkers(locationsForMap);
		}
	}

	public MapMarker addMarker(String title, int metaID, LatLngPair location)
	{
		// Uses the field directly instead of getLocationMarkers, so it relies on loadMap,
		// markCenter or a near-me update having set locationMarkers first.
		return locationMarkers.addMarker(title, metaID, location);
	}

	public MapMarker addMarkerChallenge(String title, int metaID, LatLngPair location, Bitmap b)
	{
		// Uses the given bitmap b for this marker instead of the set's shared pin image.
		return getLocationMarkers().addMarker(title, metaID, location, b);
	}
}
