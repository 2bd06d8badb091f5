/*
 * Abstract base that keeps a list of listeners, starts and stops a subclass-supplied location
 * source, and passes each new fix to every listener. Adding a new listener through
 * requestLocationUpdates starts the source and at once pushes the best known location, and
 * removing the last listener stops it. getLastLocation falls back from a location the caller
 * passes in, to the source's current fix, to the platform LocationManager's last known fix. New
 * fixes arrive through onLocationChanged, which records the fix, may post it once to a server on a
 * background task, and notifies the listeners.
 */
package com.zenvevia.amp.lib.locations;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class AmpLocationManager {
	/**
	 * May return null. getLastLocation then falls back to the platform's last known fix.
	 */
	protected abstract Location getCurrentLocation();

	/**
	 * Guards both the current-fix lookup and every call to removeLocationUpdates made from
	 * removeDelegate.
	 */
	protected abstract boolean isLocationSourceReady();

	protected abstract void requestLocationUpdates(long millis, float meters);

	protected abstract void requestLocationUpdates(long millis, float meters, long expirationDuration);

	protected abstract void removeLocationUpdates();

	protected abstract void requestLocationUpdates();

	/**
	 * Used by the constructor as the starting interval. The Google subclass also treats it as the
	 * smallest expiration it will apply.
	 */
	public static final long MIN_UPDATE_INTERVAL_DEFAULT = 3000;

	public static final float MIN_UPDATE_DISTANCE_DEFAULT = 1F;

	private long minUpdateInterval;

	private float minUpdateDistance;

	/**
	 * Set by SendLocationTask when a send begins, not when a fix arrives, so it times upload
	 * attempts, including failed ones.
	 */
	private long lastLocationUpdateTime;

	private Context mCtx;

	/**
	 * Created lazily on the first addLocationDelegate and null until then. onLocationChanged,
	 * removeDelegate and isDelegatesWaiting all check for that null.
	 */
	private List<AmpLocationListener> locationDelegates;

	private boolean scheduleRemoveUpdate;

	/**
	 * One-shot flag: scheduleSendLocationToServer sets it and the next non-null fix clears it
	 * after starting an upload.
	 */
	private boolean sendToServer;

	private Location lastLocation;

	/**
	 * Interval in ms from the latest requestLocationUpdates call that added a listener. The Google
	 * subclass uses it as the request interval.
	 */
	protected long requestTime;

	/**
	 * The cast requires LibraryApplication.context to implement HasApplicationComponent, or
	 * construction throws ClassCastException. Injection fills hostProvider, which SendLocationTask
	 * needs.
	 */
	public AmpLocationManager(Context ctx) {
		setContext(ctx);
		((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);

		minUpdateInterval = MIN_UPDATE_INTERVAL_DEFAULT;
		minUpdateDistance = MIN_UPDATE_DISTANCE_DEFAULT;
	}

	/**
	 * Its provider is "none", so passing it to getLastLocation(Location, Activity) never
	 * short-circuits and the real lookup still runs.
	 */
	public static Location getFakeLocation()
	{
		Location location = new Location("none");
		location.setLatitude(51.53527);
		location.setLongitude(-0.15510);


		return location;
	}

	public Context getContext() {
		return mCtx;
	}

	public void setContext(Context ctx) {
		mCtx = ctx;

	}

	/**
	 * Membership uses equals, so adding the same listener again returns false.
	 * requestLocationUpdates relies on that to start the source only once per listener.
	 */
	protected boolean addLocationDelegate(AmpLocationListener listener) {
		if (locationDelegates == null) {
			locationDelegates = new ArrayList<AmpLocationListener>();
		}

		synchronized (locationDelegates) {
			if (!locationDelegates.contains(listener)) {
				locationDelegates.add(listener);
				return true;
			}
		}

		return false;
	}


	/**
	 * The GPS and coarse flags are ignored; this overload always asks for 10000 ms and 0 m.
	 */
	@Deprecated
	public void requestLocationUpdates(AmpLocationListener listener, boolean useGPS, boolean coarseLocation) {
		requestLocationUpdates(listener, 10000, 0);
	}

	@Deprecated
	public void requestLocationUpdates(AmpLocationListener listener, long millis, float meters, boolean useGPS, boolean coarseLocation) {
		requestLocationUpdates(listener, millis, meters);
	}

	/**
	 * Uses the configured minimums, which start at 3000 ms and 1 m.
	 */
	public void requestLocationUpdates(AmpLocationListener listener) {
		requestLocationUpdates(listener, minUpdateInterval, minUpdateDistance);
	}

	public void requestLocationUpdates(AmpLocationListener listener, long millis, float meters) {
		requestLocationUpdates(listener, millis, meters, 0);
	}

	/**
	 * If the listener was already registered, nothing happens. Otherwise the source is started and
	 * the current best location is delivered through onLocationChanged to all listeners, earlier
	 * ones included; a null result is dropped there. An expirationDuration of 0 means none: the
	 * Google subclass only applies values above 3000 ms.
	 */
	public void requestLocationUpdates(AmpLocationListener listener, long millis, float meters, long expirationDuration) {
		if (addLocationDelegate(listener)) {
			this.requestTime = millis;
			requestLocationUpdates(millis, meters, expirationDuration);
			this.onLocationChanged(getLastLocation());
		}
	}

	public List<AmpLocationListener> getLocationDelegates() {
		return locationDelegates;
	}

	public boolean isDelegatesWaiting() {
		return (getLocationDelegates() != null && getLocationDelegates().size() > 0);
	}

	/**
	 * Rebuilds the list without every entry equal to the listener, so duplicates go too. The
	 * source is stopped only if the list ends up empty and the source reports ready. With no list
	 * or an empty one while the source is not ready, nothing happens.
	 */
	protected void removeDelegate(AmpLocationListener listener) {
		// No delegates left while the source is running: just stop updates
		if ((locationDelegates == null || locationDelegates.size() == 0) && isLocationSourceReady()) {
			removeLocationUpdates();
			return;
		}

		List<AmpLocationListener> tmp = new ArrayList<AmpLocationListener>();
		if (locationDelegates != null && locationDelegates.size() > 0) {
			synchronized (locationDelegates) {
				for (AmpLocationListener ll : locationDelegates) {
					if (!ll.equals(listener)) {
						tmp.add(ll);
					}
				}

				locationDelegates.clear();
				locationDelegates.addAll(tmp);
			}

			if (locationDelegates.size() == 0 && isLocationSourceReady()) {
				removeLocationUpdates();
			}
		}
	}

	public void removeUpdates(AmpLocationListener listener) {
		removeDelegate(listener);
	}

	/**
	 * Iterates over a copy, so a listener may add or remove listeners from inside its callback.
	 * The list must exist; onLocationChanged checks this before calling.
	 */
	protected void sendLocationToDelegates(Location location) {
		for (AmpLocationListener ll : new ArrayList<AmpLocationListener>(locationDelegates)) {
			ll.onLocationChanged(location);
		}
	}

	/**
	 * Holds the list lock for the whole loop, unlike sendLocationToDelegates.
	 */
	protected void broadcastLocationUnavailable() {
		synchronized (locationDelegates) {
			for (AmpLocationListener ll : locationDelegates) {
				ll.onLocationSourceUnavailable();
			}
		}
	}

	public void scheduleSendLocationToServer() {
		sendToServer = true;
	}

	/**
	 * Latitude and longitude are narrowed from double to float, so some precision is lost. A null
	 * fix gives a null result.
	 */
	public AmpLocation getMyAmpLocation(Activity activity) {
		Location loc = getLastLocation(activity);

		AmpLocation location = null;

		if (loc != null) {
			location = new AmpLocation("Current Location", (float) loc.getLatitude(), (float) loc.getLongitude(), 0);
		}

		return location;
	}

	/**
	 * A blank "none" location never passes the short-circuit test, so these overloads always query
	 * the source and then the platform.
	 */
	public Location getLastLocation(Activity activity) {
		Location loc = new Location("none");
		return getLastLocation(loc, activity);
	}

	public Location getLastLocation(AppCompatActivity activity) {
		Location loc = new Location("none");
		return getLastLocation(loc, activity);
	}

	public Location getLastLocation() {
		Location loc = new Location("none");
		return getLastLocation(loc, null);
	}

	/**
	 * Uploads right away, independent of the one-shot flag used by onLocationChanged.
	 */
	public Location getLastLocation(boolean sendToServer) {
		Location loc = getLastLocation();

		if (sendToServer && loc != null) {
			new SendLocationTask().execute(loc);
		}

		return loc;
	}

	/**
	 * A location is returned unchanged only if it has a non-zero coordinate and a provider other
	 * than "none". For example, provider "gps" at 0, 10 is returned as is, but 0, 0 forces a
	 * lookup. The source's fix is stored in lastLocation even when it is null, and the platform
	 * result then overwrites it.
	 */
	public Location getLastLocation(Location loc, Activity activity) {
		if (loc != null && (loc.getLatitude() != 0.0 || loc.getLongitude() != 0.0) && !loc.getProvider().equalsIgnoreCase("none")) {
			return loc;
		}

		if (isLocationSourceReady()) {
			Location l = getCurrentLocation();
			lastLocation = l;
			if (l != null) {
				return l;
			}
		}

		lastLocation = getLastKnownLocation(activity);

		return lastLocation;
	}

	/**
	 * With fine permission on the application context, GPS, network and passive last-known fixes
	 * are tried in that order and the first non-null wins. Without it, on API 23+ with an activity
	 * that still lacks permission, it asks for fine and coarse permission through that activity
	 * and returns null, so only a later call can succeed.
	 */
	private Location getLastKnownLocation(Activity activity) {
		Location lastLoc = null;
		LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

		if (ContextCompat.checkSelfPermission(LibraryApplication.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			lastLoc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (lastLoc == null) {
				lastLoc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}

			if (lastLoc == null) {
				lastLoc = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
			}
		} else {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
				if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
					activity.requestPermissions(new String[]{
									Manifest.permission.ACCESS_FINE_LOCATION,
									Manifest.permission.ACCESS_COARSE_LOCATION},
							102);
				}
			}
		}

		return lastLoc;
	}

	/**
	 * The string argument is ignored.
	 */
	public Location getLastKnownLocation(String string, Activity act) {
		return getLastLocation(act);
	}

	public Location getLastKnownLocation(String string, AppCompatActivity act) {
		return getLastLocation(act);
	}

	public boolean gpsEnabled() {
		LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * True if either GPS or network is enabled; passive is not considered.
	 */
	public boolean locationEnabled() {
		LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
		return (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	/**
	 * A null argument resolves to the AppCompatActivity overload, the most specific one, so this
	 * check never prompts for permission.
	 */
	public boolean haveALocation() {
		Location loc = getLastLocation(null);

		return loc != null;
	}

	public long getLastLocationUpdateTime() {
		return lastLocationUpdateTime;
	}

	/**
	 * Package-private so that the generated members injector in this package can assign it.
	 */
	@Inject
	HostProvider hostProvider;


	/**
	 * A null fix is ignored and leaves lastLocation unchanged. The order matters: the fix is
	 * recorded first, then uploaded at most once per scheduling, then delivered. If no listener
	 * list was ever created, updates are stopped because nobody is listening.
	 */
	public void onLocationChanged(Location location) {
		if (location == null) {
			LOG.INSTANCE.v("onLocationChanged: location == null");
			return;
		}

		this.lastLocation = location;

		if (sendToServer) {
			sendToServer = false;
			new SendLocationTask().execute(location);
		}

		if (locationDelegates != null) {
			sendLocationToDelegates(location);

			if (scheduleRemoveUpdate) {
				scheduleRemoveUpdate = false;
				removeLocationUpdates();
			}
		} else {
			removeLocationUpdates();
		}
	}

	/**
	 * Posts one fix, params[0], to the data service base URL plus a fixed path. The outcome is
	 * only logged and there is no retry.
	 */
	protected class SendLocationTask extends AsyncTask<Location, Void, Void> {
		private final String SEND_LOCATION_URL_EXT = "app/com.zenvevia.amp.lib/userlocations";

		protected SendLocationTask() {
		}

		@Override
		protected Void doInBackground(Location... params) {
			// Written on the worker thread before the request is made.
			lastLocationUpdateTime = System.currentTimeMillis();
			Location loc = params[0];
			String sendLocationUrl = hostProvider.getDataServiceUrl() + SEND_LOCATION_URL_EXT;

			LOG.INSTANCE.d("SendLocationTask send loc url is " + sendLocationUrl + "--getGcmDeviceId=" + Messaging.getDeviceId());
			LocationTO requestObject = new LocationTO(loc.getAccuracy(), Messaging.getDeviceId(), loc.getLatitude(),
					loc.getLongitude(), loc.getProvider(), AppDomain.getAppDomainID(), Messaging.getRegistrationId());

			HttpAmpService s = new HttpAmpService(sendLocationUrl);

			s.sendRequestOnly(requestObject);
			if (s.isSuccess()) {
				LOG.INSTANCE.d("sent location successfully at:" + lastLocationUpdateTime);
			} else {
				LOG.INSTANCE.d("could not send location:" + s.getResponseStatus());
			}

			return null;
		}
	}

	public long getMinUpdateInterval() {
		return minUpdateInterval;
	}

	/**
	 * Negative values are ignored and the previous value is kept; zero is accepted. The same rule
	 * applies to the distance setter.
	 */
	public void setMinUpdateInterval(long minUpdateInterval) {
		if (0 <= minUpdateInterval)
			this.minUpdateInterval = minUpdateInterval;
	}

	public float getMinUpdateDistance() {
		return minUpdateDistance;
	}

	public void setMinUpdateDistance(float minUpdateDistance) {
		if (0 <= minUpdateDistance)
			this.minUpdateDistance = minUpdateDistance;
	}
}
