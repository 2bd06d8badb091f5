package com.zenvevia.amp.lib.locations;

import android.location.Location;

/**
 * Receives the fixes that {@link AmpLocationManager} fans out to its registered listeners.
 */
public interface AmpLocationListener {

	void onLocationChanged(Location location);

	void onLocationSourceUnavailable();
}
