/*
 * Background service that polls a weather endpoint for alerts at the current or configured
 * location and broadcasts any alert it finds. After injection, onCreate does the rest only in
 * connected mode: it sets up a main-thread handler whose message starts a GetAlertsThread,
 * subscribes to location updates, seeds the coordinates and starts a poll chain. Each thread
 * fetches and parses the data, broadcasts any alert it finds and stores it for bound clients, then
 * schedules the next poll. A generation counter lets location changes start a new chain while
 * older threads stop rescheduling.
 */
package com.zenvevia.amp.lib.weather;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.http.HttpClientHelper;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;

import com.zenvevia.amp.lib.di.HasApplicationComponent;

import javax.inject.Inject;

public class WeatherAlertService extends IntentService implements AmpLocationListener {

	/**
	 * Static, so it is shared across instances; it is assigned only in connected mode, and
	 * checkAlertAfterDelay needs it to be non-null.
	 */
	private static Handler	mAlertHandler;
	private long			mMillisecondsAlertDelay;
	private Intent			mCurrentAlert;
	private String 			mLat;
	private String 			mLon;
	/**
	 * Incremented on the main thread by checkForAlerts and read by worker threads; volatile so
	 * each thread sees the latest value.
	 */
	private volatile int	mPollGeneration;

	public static final String			LATITUDE_SETTING				= "WeatherAlertLatitude";
	public static final String			LONGITUDE_SETTING				= "WeatherAlertLongitude";
	public static final String			USE_CURRENT_LOCATION_SETTING	= "UseCurrentLocationForWeatherAlerts";
	public static final String			DISPLAY_ALERT_SETTING			= "DisplayWeatherAlertPrompts";
	@Inject
	AmpLocationManager mLocationManager;
	@Inject
	WeatherHelper weatherHelper;


	public WeatherAlertService() { super("WeatherAlertService"); }

	public WeatherAlertService(String name) { super(name); }

	public class AlertBinder extends Binder {
		public String getCurrentAlerts() {
			// Reads mCurrentAlert, which worker threads set; before the first alert it returns the
			// no-alerts string.
			return (mCurrentAlert != null) ?
							mCurrentAlert.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS")
						:	getString(R.string.alerts_calc_main_noalerts);
		}
	}

	public void onCreate() {
		super.onCreate();
		((HasApplicationComponent) getApplication()).getComponent().inject(this);
		LOG.INSTANCE.d("WeatherAlertService$$onCreate");
		// Outside connected mode the service stays idle, with no handler, no location updates and
		// no polling.
		if (!ConnectionModeService.isConnectedMode())
		{
			return; 
		}
		// Converts resource minutes to milliseconds; for example, 15 becomes 900000.
		mMillisecondsAlertDelay = 
			1000*60* getResources().getInteger(R.integer.minutes_between_query_for_alerts);
		mAlertHandler = new Handler() {
			public void handleMessage(Message msg) {
				new GetAlertsThread(mLat, mLon).start();
			}
		};
		
		int millisecondsLocationDelay = 
			1000*60 * getResources().getInteger(R.integer.minutes_between_location_updates);
		// Converts resource kilometres to metres; for example, 5 becomes 5000.
		int metersLocationDelay = 
			1000 * getResources().getInteger(R.integer.kilometers_between_location_updates);
		mLocationManager.requestLocationUpdates(this,
			millisecondsLocationDelay, metersLocationDelay);
		
		double latitude = 0;
		double longitude = 0;
		// By default the last GPS fix is used; if it is null, the coordinates stay at 0 and are
		// ignored below.
		if (SettingsManager.getAppDomainSettingBoolean(USE_CURRENT_LOCATION_SETTING, true))
		{
			Location location = mLocationManager.getLastKnownLocation(
											LocationManager.GPS_PROVIDER, null);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}
		else
		{
			latitude = SettingsManager.getAppDomainSettingDouble(LATITUDE_SETTING, 0.0);
			longitude = SettingsManager.getAppDomainSettingDouble(LONGITUDE_SETTING, 0.0);
		}			
		// A zero in either coordinate counts as unknown and leaves mLat and mLon unchanged.
		if (latitude != 0.0 && longitude != 0.0)
		{
			updateLocation(latitude,longitude);
		}
		// Starts the first poll right away.
		checkForAlerts();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes pending poll messages; it does not stop a GetAlertsThread that is already
		// running.
		clearAlerts();
		if (mLocationManager != null) {
			mLocationManager.removeUpdates(this);
		}
	}
	
	public IBinder onBind(Intent intent) {
		return new AlertBinder();
	}
	
	public boolean checkAlertAfterDelay(long millis) {
		// what 0 is the only poll message code, so clearAlerts can remove every queued poll by
		// that code.
		return mAlertHandler.sendEmptyMessageDelayed(0, millis);
	}
	
	public void clearAlerts() {
		if (mAlertHandler != null) {
			mAlertHandler.removeMessages(0);
		}
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		// Delivered intents are only logged; polling is driven by the handler.
		LOG.INSTANCE.d("WeatherAlertService$$onHandleIntent");
	}

	private class GetAlertsThread extends Thread {
		private String mLat;
		private String mLon;
		/**
		 * Captured when the thread object is created, which happens on the main thread inside
		 * handleMessage.
		 */
		private final int mGeneration = mPollGeneration;
		
		GetAlertsThread(String latitude, String longitude) {
			mLat = latitude;
			mLon = longitude;
		}

		public void run() {
			try {
				// Runs on this worker thread because the HTTP call blocks.
				String str = HttpClientHelper.callHttpGET(weatherHelper.buildNdfdUrl(mLat, mLon));
				Intent intent = weatherHelper.findAlert(str);
				if (intent != null) {
					sendBroadcast(intent);
					// Only a found alert replaces the current one, so a poll with no alert keeps
					// the previous value.
					mCurrentAlert = intent;
				}
			} catch (IOException ex) {
				LOG.INSTANCE.e("Error communicating with network", ex);
			} finally {
				// Reschedules whether the request succeeded or failed, so polling keeps going,
				// unless a newer poll chain has been started.
				if (mGeneration == mPollGeneration) {
					checkAlertAfterDelay(mMillisecondsAlertDelay);
				}
			}
		}
		
	}
	
	public void onLocationChanged(Location location) {
		// Each location update restarts the chain at once, whenever the last poll ran.
		updateLocation(location.getLatitude(), location.getLongitude());
		checkForAlerts();
	}

	@Override
	public void onLocationSourceUnavailable() {
		//No current action
	}
	
	private void updateLocation(double latitude, double longitude)
	{
		// Coordinates are stored as decimal strings for the URL builder; for example, 40.5 becomes
		// "40.5".
		if (latitude != 0 && longitude != 0)
		{
			mLat = Double.toString(latitude);
			mLon = Double.toString(longitude);
		}
	}
	
	private void checkForAlerts()
	{
		// The order matters: raise the generation, drop the queued polls, then queue one poll with
		// zero delay, so only the new chain reschedules.
		mPollGeneration++;
		clearAlerts();
		checkAlertAfterDelay(0);
	}
}
