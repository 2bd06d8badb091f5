/*
 * Runs a foreground service that sends the device's latest location to a friend-finder session on
 * the data server at a fixed interval. handleCommand builds the session URL and reads the session
 * id, either from the start intent or, when the intent is null, from saved preferences. It then
 * has setupUpdateTimer post mSendUpdateTask on a Handler, and that task reposts itself every
 * msBetweenUpdates milliseconds. Each run starts an UpdateLocationTask that sends lastLocation
 * over HTTP and shows the expiration text if the server reports the session timed out. A
 * StopService intent, sent by the notification's stop action, removes the pending send, sets
 * releaseFFPin and stops the service.
 */
package com.zenvevia.amp.lib.ff;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.mobile.push.NotificationChannelHelper;
import com.zenvevia.amp.lib.util.AsyncPreferenceUtil;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.Date;

import javax.inject.Inject;

/**
 * Implements AmpLocationListener so that location fixes arrive in onLocationChanged and replace
 * lastLocation.
 */
public class FriendFinderService extends Service implements AmpLocationListener {

		/**
		 * Notification id shared by showNotification and onDestroy, so the cancel removes the same
		 * notification that was posted.
		 */
		private final int SERVICE_ID = 1;
		/**
		 * 30 seconds, used when the interval setting is missing, not a number or not positive.
		 */
		private final int DEFAULT_MILLIS_BETWEEN_UPDATES = 30000;
		/**
		 * App-domain setting key whose value is the reporting interval in seconds.
		 */
		private static final String REPORTING_FREQ_IEP = "FriendFinderReportingFrequency";
		private Handler mHandler;
		private NotificationManager mNM;
		// Sends the current location, then schedules the next run
		private Runnable mSendUpdateTask = new Runnable(){

			@Override
			public void run() {
				// Cancels the previous send before a new one starts, so sends do not pile up.
				if(task != null)
				    task.cancel(true);
				// Requests location updates again on every cycle.
				startLocationUpdates();
				task = new UpdateLocationTask();
				task.execute();
				// Reposting itself keeps the loop going until removeCallbacks is called in the
				// stop branch, setupUpdateTimer or onDestroy.
				mHandler.postDelayed(mSendUpdateTask, msBetweenUpdates);
			}
		};
		/**
		 * Milliseconds; stays 0 until the first setupUpdateTimer call sets it.
		 */
		private int msBetweenUpdates = 0;
		private Location lastLocation;
		private int sessionId;
		private String friendFinderService;
		/**
		 * Static, so it is visible without a service instance. It is set in onStartCommand and
		 * cleared in onDestroy only when locationManager is not null.
		 */
		public static boolean isRunning = false;
        private UpdateLocationTask task;

        @Inject AmpLocationManager locationManager;
        @Inject HostProvider hostProvider;

		@Override
		public void onStart(Intent intent, int startId){
			super.onStart(intent, startId);
			handleCommand(intent);
		}

		@Override
		public int onStartCommand(Intent intent, int flags, int startId){
		    NotificationChannelHelper.startForegroundWorkaround(this, this);
			isRunning = true;
			// Display a notification about us starting.  We put an icon in the status bar.
			showNotification();

			handleCommand(intent);
			LOG.INSTANCE.d("FFService, onStartCommand");
			// We want this service to continue running until it is explicitly
		    // stopped, so return sticky.
		    return START_STICKY;
		}

		public void handleCommand(Intent intent){
			LOG.INSTANCE.d("onStart");

			// Runs before the stop check, so a stop request first posts a send and then removes it
			// again.
			setupUpdateTimer();

			String prefsFileName = getApplicationContext().getResources().getString(R.string.prefs_file_name);
			// Throws NumberFormatException if the domain id is not numeric.
			int domainId = Integer.parseInt(AppDomain.getAppDomainID());

			// For domain 12 this gives "<dataServiceUrl>friendfinder.svc/app/12/session/"; the
			// send task appends the session id.
			friendFinderService = hostProvider.getDataServiceUrl() +
					String.format("friendfinder.svc/app/%1$s/session/", domainId);

			if (intent != null) {
				// Defaults to 0 when the extra is missing. The value is saved so that a sticky
				// restart, which delivers a null intent, reuses it.
				sessionId = intent.getIntExtra("sessionId", 0);
				new AsyncPreferenceUtil(prefsFileName).saveValue("sessionId", sessionId);
			}
			else
				sessionId = getApplicationContext().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE).getInt("sessionId", 0);

			// A stop request removes the send that setupUpdateTimer has just posted.
			if((intent != null) && intent.getBooleanExtra("StopService", false)){
				mHandler.removeCallbacks(mSendUpdateTask);
				SharedPreferences prefs = getSharedPreferences(getResources().getString(R.string.prefs_file_name),Context.MODE_PRIVATE);
				Editor edit = prefs.edit();
				edit.putBoolean("releaseFFPin", true);
				// commit writes synchronously, so the flag is stored before stopSelf runs.
				edit.commit();
				stopSelf();
			} else {
				startLocationUpdates();
			}

		}

		private void setupUpdateTimer(){

			// The first call creates the Handler and reads the interval: a setting of "60" gives
			// 60000 ms, while "abc" or "0" gives 30000. Values large enough to overflow when
			// multiplied by 1000 can turn negative and also fall back to 30000.
			if(mHandler == null){
				mHandler = new Handler();
				try{
					msBetweenUpdates = Integer.parseInt(SettingsManager.getAppDomainSetting(REPORTING_FREQ_IEP));
					msBetweenUpdates *= 1000;
				}catch(NumberFormatException ex){

				}
				if(msBetweenUpdates <= 0)
					msBetweenUpdates = DEFAULT_MILLIS_BETWEEN_UPDATES;
			}else
				mHandler.removeCallbacks(mSendUpdateTask);

			// Posted with no delay, so the first send runs at once and later sends follow every
			// msBetweenUpdates.
			mHandler.post(mSendUpdateTask);

		}

		private void startLocationUpdates(){
			// Seeds lastLocation from the cached fix, so a send can go out before any callback
			// arrives.
			Location lastBestLocation = locationManager.getLastLocation(null);
			if(lastBestLocation != null)
				lastLocation = lastBestLocation;
			// Asks for fixes at least 3000 ms apart, with no minimum distance between them.
			locationManager.requestLocationUpdates(this, 3000L, 0.0F);
		}

		@Override
		public void onLocationChanged(Location location) {
			location.getProvider();
			lastLocation = location;
			// If a fix arrives before any start command has created the timer, this starts the
			// send loop.
			if(mHandler == null)
				setupUpdateTimer();
		}

		@Override
		public void onLocationSourceUnavailable() {

		}

		@Override
		public void onCreate(){
			super.onCreate();
			((HasApplicationComponent)LibraryApplication.context).getComponent().inject(this);

			LOG.INSTANCE.d("onCreate");
			mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		}

		@Override
		public void onDestroy(){
			super.onDestroy();
			LOG.INSTANCE.d("onDestroy");

			LOG.INSTANCE.d("canceling notification");
			// Looks up the manager again if onCreate did not set it, so the cancel below has a
			// manager to call.
			if(mNM == null)
				mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			//this stops the notification from remaining in the app
			mNM.cancel(SERVICE_ID);

			if(task != null){
                task.cancel(true);
                LOG.INSTANCE.d("task has been cancelled!");
			}else{
                LOG.INSTANCE.d("task was null, so we didn't have anything to cancel");

			}
			if(locationManager != null){
			    LOG.INSTANCE.d("is locationManager null? : " + (locationManager == null) + " or ctx null? : " + false);
			    locationManager.removeUpdates(this);
				mHandler.removeCallbacks(mSendUpdateTask);
				isRunning = false;
            }

		}

		@Override
		public IBinder onBind(Intent intent) {
			return mBinder;
		}

		// This is the object that receives interactions from clients.
	    private final IBinder mBinder = new LocalBinder();

	    /**
	     * Class for clients to access.  Because we know this service always
	     * runs in the same process as its clients, we don't need to deal with
	     * IPC.
	     */
	    public class LocalBinder extends Binder {
	        FriendFinderService getService() {
	            return FriendFinderService.this;
	        }
	    }

	    /**
	     * Show a notification while this service is running.
	     */
	    private void showNotification() {

           // On Android O and later a notification needs a channel, so the channels are created
           // first.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               // Create the notification channel
               NotificationChannelHelper.createChannels(LibraryApplication.context);
           }

	        String text = getString(R.string.ff_notification_start_message);

	        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationChannelHelper.getChannelID(getApplicationContext()));
	        builder.setSmallIcon(R.drawable.ff);

	        // Loads the drawable through an ImageView to get a Bitmap. The cast throws
	        // ClassCastException if the resource is not a bitmap.
	        ImageView imageView = new ImageView(this);
	        imageView.setImageResource(R.drawable.icon);
	        builder.setLargeIcon(((BitmapDrawable) imageView.getDrawable()).getBitmap());

	        builder.setContentTitle(getString(R.string.ff_notification_name));

	        builder.setContentText(text);

	        // Ongoing, so the user cannot swipe it away while the service runs.
	        builder.setOngoing(true);

	        builder.setPriority(NotificationCompat.PRIORITY_MAX);

	        // The stop button sends the StopService intent handled in handleCommand.
	        builder.addAction(R.drawable.navigation_cancel, getString(R.string.ff_notification_stop_button), getReleasePinIntent());


	        Intent contentIntent = new Intent(this, FriendFinderActivity.class);
	        LOG.INSTANCE.d("FF Service Content and ID: " + FriendFinderFragment.savedContent + " " + FriendFinderFragment.savedId);
	        // Passes the fragment's static content and id so the activity reopens the same item.
	        contentIntent.putExtra("Content", FriendFinderFragment.savedContent);
	        contentIntent.putExtra("Id", FriendFinderFragment.savedId);
	        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so each
	        // rebuild carries the current values.
	        PendingIntent contentPendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	        builder.setContentIntent(contentPendingIntent);

	        // Send the notification.
	        mNM.notify(SERVICE_ID, builder.build());
	    }

	    private PendingIntent getReleasePinIntent(){
	    	Intent releaseService = new Intent(getApplicationContext(), FriendFinderService.class);
	    	releaseService.putExtra("StopService", true);
	    	// Delivered to onStartCommand, where handleCommand takes the stop branch.
	    	PendingIntent contentPendingIntent = PendingIntent.getService(this, 0, releaseService, PendingIntent.FLAG_IMMUTABLE);
	    	return contentPendingIntent;
	    }

		/**
		 * Static, so callers can read them without a service instance. They are set only when a
		 * send is attempted.
		 */
		private static Date timeLastLocationSent;
		private static Location lastLocationSent;

		public static Location getLastLocationSent(){
			return lastLocationSent;
		}

		public static Date getTimeLastLocationSent(){
			return timeLastLocationSent;
		}

		private class UpdateLocationTask extends AsyncTask<Void, Void, String> {
		    // The duration you want the Toast to be longer
          int toastDuration = 5000;
		    @Override
			protected String doInBackground(Void... params) {
				LOG.INSTANCE.d("Updating Location:" + System.currentTimeMillis());
				// A send is made only when a location is known and the app is in connected mode.
				if(lastLocation != null && ConnectionModeService.isConnectedMode()){
					// These are recorded before the request, so they mark the attempt even if the
					// request fails.
					timeLastLocationSent = new Date();
					lastLocationSent = lastLocation;
					// For example ".../session/42/?latitude=51.5&longitude=-0.12".
					String url = friendFinderService + sessionId + "/?latitude=" + lastLocation.getLatitude() + "&longitude=" + lastLocation.getLongitude();
					HttpAmpService service = new HttpAmpService(url);
					FriendSessionTO sessionResponse = (FriendSessionTO) service.getJsonForGet(FriendSessionTO.class);
					// Uses the domain's expiration text if set, otherwise the bundled default
					// message.
					if(sessionResponse != null && sessionResponse.getSessionTimedOut())
						return SettingsManager.getAppDomainSetting("friendfinderexpirationtext", getResources().getString(R.string.ff_expiration_message));
				}else{
					LOG.INSTANCE.d("Could not update friend location. New location is null");
				}
				return null;
			}

			@Override
			protected void onPostExecute(String sessionTimeoutMessage){
				super.onPostExecute(sessionTimeoutMessage);
				// The timeout toast is shown only while the app is in the foreground.
				if(sessionTimeoutMessage != null && Utils.foreground(LibraryApplication.context)){
                   showToastMessage(sessionTimeoutMessage);
				}
			}

          public void showToastMessage(String sessionTimeoutMessage) {
              // Set the toast and duration
              final Toast mToastToShow = Toast.makeText(FriendFinderService.this, sessionTimeoutMessage,
                      Toast.LENGTH_LONG);

              // Set the countdown to display the toast
              CountDownTimer toastCountDown;
              // Shows the toast again every second for toastDuration (5000 ms) to keep it on
              // screen, then cancels it when the countdown finishes.
              toastCountDown = new CountDownTimer(toastDuration, 1000 /*Tick duration*/) {
                  public void onTick(long millisUntilFinished) {
                      mToastToShow.show();
                  }

                  public void onFinish() {
                      mToastToShow.cancel();
                  }
              };

              // Show the toast and starts the countdown
              mToastToShow.show();
              toastCountDown.start();
          }

		}

		public int getNotificationIconResourceId(){
			int notificationImageResourceId = 0;
			// On Lollipop and later this picks icon_notification, so the fallback below applies
			// only on older versions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				notificationImageResourceId = R.drawable.icon_notification;
			}

			if (notificationImageResourceId == 0) {
				notificationImageResourceId = R.drawable.icon;
			}
			LOG.INSTANCE.d("notificationImageResourceId=" + notificationImageResourceId);
			return notificationImageResourceId;
		}

	}
