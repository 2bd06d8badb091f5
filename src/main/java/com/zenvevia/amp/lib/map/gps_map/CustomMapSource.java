package com.zenvevia.amp.lib.map.gps_map;

import android.location.Location;

import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;

import javax.inject.Inject;

/**
 * Location source of the GPS map: while active it takes fixes from the app's
 * {@link AmpLocationManager} and hands them to the listener given to {@link #activate}.
 */
public class CustomMapSource implements MapController.MapLocationSource, AmpLocationListener {

	@Inject
	AmpLocationManager locationManager;

	private MapController.OnLocationChangedListener listener;

	@Inject
	public CustomMapSource() {
	}

	@Override
	public void activate(MapController.OnLocationChangedListener listener) {
		this.listener = listener;
		locationManager.requestLocationUpdates(this);
	}

	@Override
	public void deactivate() {
		locationManager.removeUpdates(this);
		listener = null;
	}

	@Override
	public MapController.OnLocationChangedListener getListener() {
		return listener;
	}

	@Override
	public void onLocationChanged(Location location) {
		MapController.OnLocationChangedListener current = listener;
		if (current != null && location != null) {
			current.onLocationChanged(location);
		}
	}

	@Override
	public void onLocationSourceUnavailable() {
	}
}
