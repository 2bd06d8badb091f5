package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.util.LOG;

import javax.inject.Inject;

/**
 * Handles the map state that isn't provider specific.
 */
public class MapStateDelegate implements AmpLocationListener{

	private MapController mapController;
	private Activity activity;

	private Location currLocation;

    @Inject
    AmpLocationManager lm;



	private Bundle arguments;
	private MapSettings mapSettings;


	private AmpLocation landmarkLocation;
	protected LatLngPair cornerNE;
	protected LatLngPair cornerSW;

	@Inject
	GpsMapDebugPlugin debugPlugin;


	/**
	 * locationStatus starts at 0, which matches none of these, so showLocationUnknownAlert shows
	 * nothing until a status is set.
	 */
	public static final int LOCATION_SVC_NOT_ENABLED = 1, LOCATION_UNKNOWN = 2, LOCATION_VALID = 3;

    @Inject
    public MapStateDelegate() {
	}
	/**
	 * Call this before anything else. The activity must implement HasActivityComponent, and
	 * injection fills lm and debugPlugin.
	 */
	public void init(Bundle arguments, MapController mapController, MapSettings mapSettings, Activity activity) {

        ((HasActivityComponent)activity).getComponent().inject(this);

		this.arguments = arguments;
		this.mapSettings = mapSettings;
		this.activity = activity;
		this.mapController = mapController;
	}

    /**
     * Corners are parsed first because getMapCenter falls back to their midpoint.
     */
    public void loadMap() {
		setMapCorners();
		mapSettings.setInitialMapCenter(getMapCenter());
		locationStatus = checkMyCurrentLocationStatus();
	}


	public void resumeMap() {
		setupLocationUpdates();
	}


	public void pauseMap() {
		// lm is null on an uninjected instance, so pausing before init does nothing.
		if (lm != null) {
			lm.removeUpdates(this);
			if (displayGpsInfo) {
				debugPlugin.setRequestedLocationUpdates(false);
			}
		}
	}


	private void setupLocationUpdates() {
		lm.requestLocationUpdates(this);
		if (displayGpsInfo) {
			debugPlugin.setRequestedLocationUpdates(true);
		}

		// The status is set before the alert because the alert only shows for an unknown or
		// disabled status. The flag stops onLocationChanged from showing it again.
		if (!lm.gpsEnabled()) {
			locationStatus = LOCATION_SVC_NOT_ENABLED;
			showLocationUnknownAlert();
			haveNotifiedLocationStatus = true;
		}
	}

	boolean haveNotifiedLocationStatus = false;



	@Override
	public void onLocationChanged(Location location) {
		currLocation = location;
		// Only the first fix after waitForLocationUpdate is set recenters the map. currLocation is
		// already set here, so the alert can only appear when GPS is off.
		if(waitForLocationUpdate) {
			 setCenter(new LatLngPair(location.getLatitude(), location.getLongitude()));
			waitForLocationUpdate = false;
			// we did not have a current location when the map was first loaded
			locationStatus = checkMyCurrentLocationStatus();
			if (!haveNotifiedLocationStatus) {
				showLocationUnknownAlert();
				haveNotifiedLocationStatus = true;
			}
		}
		if (displayGpsInfo) {
			debugPlugin.updateGpsInfoDisplay(location);
		}
	}


	@Override
	public void onLocationSourceUnavailable() {
	}




	/**
	 * Determines the center of the Map
	 * 1. Landmark location
	 * 2. Friend pin in parameters (takes precedence over the landmark)
	 * 3. Initial map center in parameters
	 * 4. Midpoint of the NE/SW corners
	 * 5. Last known GPS or network location
	 * 6. Last location from the location manager
	 * 7. 0,0 by default, waiting for the next location update
	 */
	protected LatLngPair getMapCenter() {
		LOG.INSTANCE.d("getMapCenter");
		LatLngPair mapCenter = null;
		if(landmarkLocation != null) {
            mapCenter = new LatLngPair(landmarkLocation.getLatitude(), landmarkLocation.getLongitude());
		}
		// Only the presence of the key counts, and a missing FriendLat or FriendLon reads as 0.0.
		// This overrides the landmark.
		if (arguments.containsKey("FriendPin")) {
			mapCenter = new LatLngPair(arguments.getDouble("FriendLat"), arguments.getDouble("FriendLon"));
		}
		if (mapCenter == null && arguments.getString("initialmapcenter") != null){
			// "51.5,-0.12" gives (51.5, -0.12). An unparsable number leaves mapCenter null, so the
			// later fallbacks run.
			String[] latLng = arguments.getString("initialmapcenter").split(",");

            try {
                if(latLng.length > 1 && latLng[0]!=null && latLng[1]!=null){
                    double lat = Double.parseDouble(latLng[0]);
                    double lng = Double.parseDouble(latLng[1]);
                    mapCenter = new LatLngPair(lat, lng);
                }
            } catch(NumberFormatException e){
                e.printStackTrace(); //Defaults to a null LatLngPair if any of the parameters are not parsable
            }
		}
		if (mapCenter == null && cornerNE != null && cornerSW != null) {
			// NE (40, -70) and SW (30, -80) give (35, -75).
			double calcLat = (cornerNE.latitude + cornerSW.latitude)/2;
			double calcLng = (cornerNE.longitude + cornerSW.longitude)/2;
			mapCenter = new LatLngPair(calcLat, calcLng);
		}
		if (mapCenter == null && (lm.getLastKnownLocation("gps", activity) != null || lm.getLastKnownLocation("network", activity) != null )) {
			double calcLat = 0, calcLng = 0;
			Location loc = lm.getLastKnownLocation("gps", activity);
			if(loc == null)
				loc = lm.getLastKnownLocation("network", activity);
			if(loc != null) {
				calcLat = loc.getLatitude();
				calcLng = loc.getLongitude();
			}
			mapCenter = new LatLngPair(calcLat, calcLng);
		}

		if(mapCenter == null) {
			Location location = lm.getLastLocation(activity);
			// A stored location of exactly 0,0 counts as none.
			if(location != null && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
				mapCenter = new LatLngPair(location.getLatitude(), location.getLongitude());
			}
			else {
				// if we can't do anything clever for a center, center on 0,0
				waitForLocationUpdate = true;
				LOG.INSTANCE.e("No value set for center. Centering on 0,0");
				mapCenter = new LatLngPair(0, 0);
			}
		}
		return mapCenter;
	}






	/**
	 * Values parse in the order nelon, nelat, swlat, swlon inside one try. A missing or bad value
	 * therefore leaves it and every later one at 0.
	 */
	private void setMapCorners() {
		 double cornerNELon = 0,cornerNELat = 0, cornerSWLon = 0, cornerSWLat = 0;
		try{
			cornerNELon = Double.valueOf(arguments.getString("nelon"));
			cornerNELat = Double.valueOf(arguments.getString("nelat"));
			cornerSWLat = Double.valueOf(arguments.getString("swlat"));
			cornerSWLon = Double.valueOf(arguments.getString("swlon"));
		}
		catch(NumberFormatException nfe){}
		catch(NullPointerException npe){}
		LOG.INSTANCE.d("cornerNELon is " + cornerNELon);
		double centerLat = 0;
		double centerLon = 0;
		double spanLat = 0;
		double spanLon = 0;
		try{
			centerLat = Double.valueOf(arguments.getString("mapcenterlat"));
			centerLon = Double.valueOf(arguments.getString("mapcenterlon"));
			spanLat = Double.valueOf(arguments.getString("spansetting"));
			spanLon = Double.valueOf(arguments.getString("spansetting"));
		}
		catch(NumberFormatException nfe){}
		catch(NullPointerException npe){}
		// Zero counts as unset. A center and span take precedence over explicit corners, and
		// spansetting serves both axes: center (40, -70) with span 2 gives SW (39, -71) and NE
		// (41, -69). Otherwise the corners stay null.
		if(centerLat!=0 && centerLon!=0){
			// we have a center and span
			cornerNE = new LatLngPair(centerLat + spanLat/2.0, centerLon + spanLon /2.0);
			cornerSW = new LatLngPair(centerLat - spanLat/2.0, centerLon - spanLon /2.0);
		}
		else if(cornerNELat!=0 && cornerSWLat!=0){
			cornerNE = new LatLngPair(cornerNELat , cornerNELon );
			cornerSW = new LatLngPair(cornerSWLat , cornerSWLon );
		}
	}

	public MapBounds getMapCorners() {
		if(cornerNE==null || cornerSW==null) {
			return null;
		} else {
			return new MapBounds(cornerNE.latitude, cornerSW.latitude, cornerNE.longitude, cornerSW.longitude);
		}
	}


	protected boolean waitForLocationUpdate;
	private int locationStatus;


	/**
	 * Sets the center of the map based on a LatLngObject created from lat and long's
	 * @param center LatLngObject that represents our center
	 */
	public void setCenter(LatLngPair center) {
		LOG.INSTANCE.d("move camera to center");
		mapController.moveCamera(center.latitude, center.longitude);
	}


	private int checkMyCurrentLocationStatus() {
		if (!lm.gpsEnabled()) {
			return LOCATION_SVC_NOT_ENABLED;
		} else if (currLocation == null) {
			return LOCATION_UNKNOWN;
		} else {
			return LOCATION_VALID;
		}
	}

	/**
	 * Gets a valid last know location and does some error handling, null if not valid or within bounds
	 * @return null if we haven't got a valid last known location
	 */
	public Location getValidLocation() {
        // The alert only shows if locationStatus is already unknown or disabled.
        if (getLocationManager().locationEnabled() == false) {
            showLocationUnknownAlert();
            return null;
        }
		Location coord = getLastLocation(activity);
		if (coord != null) {
			final LatLngPair location = new LatLngPair(coord.getLatitude(), coord.getLongitude());
			// The bounds check is skipped when no corners are set or the settings lift the
			// restriction.
			if (getMapCorners() != null && !mapSettings.dontRestrictMapBounds() && !getMapCorners().contains(location)) {
				Toast.makeText(activity, activity.getResources().getString(R.string.location_off_map), Toast.LENGTH_LONG)
						.show();
				return null;
			} else {
				return coord;
			}

		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.location_unavailable), Toast.LENGTH_LONG)
					.show();
			return null;
		}
	}



	public void showLocationUnknownAlert() {
		if (locationStatus == LOCATION_UNKNOWN || locationStatus == LOCATION_SVC_NOT_ENABLED) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.location_unavailable);
			builder.setMessage(R.string.location_unavailable_message);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		}
	}

	public Location getCurrentLocation() {
		return currLocation;
	}



	/**
	 * Gets the last known location from the location manager
	 *
	 * @param activity activity used to query the location
	 * @return the last location, or null if none is known
	 */
	public Location getLastLocation(final Activity activity) {
        return lm.getLastLocation(activity);
	}


	/**
	 * Move the map back to its original position
	 */
	public void zoomToActualInitialZoom() {
		// This needs the center stored by loadMap. A non-challenge tour without a landmark leaves
		// the camera as is, and a landmark resets only the zoom.
		if((mapSettings.isTour() && !MapSettings.isChallenge()) || landmarkLocation != null) {
			if (landmarkLocation != null) {
				mapController.moveCamera(mapSettings.getActualInitialZoom());
			}
		}
		else {
			LOG.INSTANCE.d("zoom to actual initial zoom");
			mapController.moveCamera(mapSettings.getInitialMapCenter().latitude, mapSettings.getInitialMapCenter().longitude, mapSettings.getActualInitialZoom());
		}

		// Tilt resets at once and rotation 500 ms later. new Handler() needs a looper on the
		// calling thread, such as the UI thread.
		if(SettingsManager.getBooleanSetting("usemapanimations", true)) {
			LatLngPair center = mapController.getMapCenter();
			float zoom = mapController.getMapZoomLevel();
			float tilt = 0.0f;
			mapController.moveCamera(center.latitude, center.longitude,
					zoom, tilt);

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					float rotation = 0.0f; // north for google maps
					mapController.animateRotate(rotation);
				}
			}, 500);

		}
	}


	public void setMapType() {
		// The first set flag wins, in the order satellite, terrain, normal, none. With none set, 4
		// is used, as for satellite.
		if (mapSettings.getSatelliteModeIsDefault()) {
			mapController.setMapType(4);
		}
		else if(mapSettings.getTerrainModeIsDefault()) {
			mapController.setMapType(3);
		}
		else if(mapSettings.getNormalModeIsDefault()) {
			mapController.setMapType(1);
		}
		else if(mapSettings.getNoneModeIsDefault()) {
			mapController.setMapType(0);
		}
		else
			mapController.setMapType(4);
	}


	/**
	 * Call when everything is ready to display the map tiles
	 */
	public void mapLoaded() {


	}



	protected boolean displayGpsInfo;
	private void setupDiagDashboard(View rootView) {
		// given string value in data file, or default from resources, slurp up we shall
		Resources r = LibraryApplication.context.getResources();
		// The resource gives the default, and a non-blank argument overrides it. Anything but
		// "true", in any case, parses as false.
		displayGpsInfo = r.getBoolean(R.bool.display_gps_info);

		String hdrValue = arguments.getString("displaygpsinfo");
		if (hdrValue != null && hdrValue.trim().length() > 0) {
			displayGpsInfo = Boolean.parseBoolean(hdrValue);
		}

		if (displayGpsInfo) {
			debugPlugin.init(this, activity, rootView); // sets things up
			debugPlugin.displayDashboard();
		}
	}

	public void setDisplayGpsInfo(boolean displayGpsInfo) {
		this.displayGpsInfo = displayGpsInfo;
	}



	public Bundle getArguments() {
		return arguments;
	}

	public MapSettings getMapSettings() {
		return mapSettings;
	}

	public void setWaitForLocationUpdate(boolean wait) {
		waitForLocationUpdate = wait;
	}

	public Activity getActivity() {
		return activity;
	}

	public MapController getMapController() {
		return mapController;
	}

	public void setLandmarkLocation(AmpLocation landmark) {
		this.landmarkLocation = landmark;
	}

	public AmpLocationManager getLocationManager() {
		return lm;
	}

}
