/*
 * Polls a friend-finder manager on a background timer and hands the latest friend list to
 * FriendMarkers, which redraws on the UI thread. The host calls init first to inject dependencies
 * and keep the map controller, then loadMap to prepare the markers. resumeMap starts polling only
 * once the controller reports the map initialized, and pauseMap cancels the timer. onDestroy
 * clears the drawn markers, and the other lifecycle and menu hooks do nothing.
 */
package com.zenvevia.amp.lib.map.gps_map.friend;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.ff.Friend;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class FriendFinderPlugin extends AmpMapPlugin implements MapPlugin {

	/**
	 * Settings key whose value is read as whole seconds between polls.
	 */
	private static final String FRIEND_UPDATE_SECS_IEP = "FriendFinderUpdateInterval";
	/**
	 * Used when the setting is null or blank: 8000 ms, or one poll every 8 seconds.
	 */
	private static final int DEFAULT_MS_BETWEEN_FRIEND_UPDATES = 8000;
	/**
	 * Replaced on each start, and cancelled on pause, when the activity is gone, or when the
	 * friend list comes back empty.
	 */
	private Timer friendUpdateTimer;
	private MapController mapController;

	@Inject
	FriendFinderManager ffManager;

	@Inject
	volatile FriendMarkers friendMarkers;
	
	@Inject
	public FriendFinderPlugin() {
		super();
	}

	public void init(MapController mapController, Activity activity) {
		super.init(activity);
		// Throws ClassCastException if the activity does not implement HasActivityComponent; the
		// injection fills ffManager and friendMarkers.
		HasActivityComponent hasActivityComponent = (HasActivityComponent) activity;
		hasActivityComponent.getComponent().inject(this);
		this.mapController = mapController;

	}

	@Override
	public void mapLoaded() {
	}

	@Override
	public void onDestroy() {
		if (friendMarkers != null) {
			friendMarkers.removeMarkers();
		}
	}

	@Override
	public void onDestroyView() {

	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
		return false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	public void pauseMap() {
		if (friendUpdateTimer != null) {
			friendUpdateTimer.cancel();
		}
	}

	@Override
	public void resumeMap() {
		// mapController is set only by init, so init must come before resumeMap.
		if (mapController.isMapInitialized()) {
			startPeriodicFriendLocationUpdates();
		}
	}

	@Override
	public void loadMap() {
		// friendMarkers is injected in init, so init must run before loadMap.
		friendMarkers.init(mapController);
	}

	/**
	 *	private helpers
	 */

	private void startPeriodicFriendLocationUpdates() {
		final String updateRateInSecs = SettingsManager.getAppDomainSetting(FRIEND_UPDATE_SECS_IEP);

		int millisecondsBetweenUpdates;
		if ((updateRateInSecs != null) && (updateRateInSecs.trim().length() > 0)) {
			// For example, "15" gives 15 * 1000 = 15000 ms; text that is not a number makes
			// parseInt throw NumberFormatException.
			millisecondsBetweenUpdates = Integer.parseInt(updateRateInSecs) * 1000;
		} else {
			millisecondsBetweenUpdates = DEFAULT_MS_BETWEEN_FRIEND_UPDATES;
		}

		// Cancelling the old timer keeps repeated resumes from leaving two timers polling at once.
		if (friendUpdateTimer != null) {
			friendUpdateTimer.cancel();
		}
		
		friendUpdateTimer = new Timer();
		// The first run comes after 1 second and then repeats at the interval, on the Timer's own
		// thread.
		friendUpdateTimer.schedule(new FriendLocationUpdaterTask(), 1000, millisecondsBetweenUpdates);
	}

	private class FriendLocationUpdaterTask extends TimerTask {

		@Override
		public void run() {
			// Fetching happens on the timer thread; only the marker redraw is posted to the UI
			// thread.
			ffManager.updateFriends();
			final List<Friend> friends = ffManager.getFriends();
			// With no activity there is nothing to post the redraw to, so polling stops.
			if (getActivity() == null) {
				friendUpdateTimer.cancel();
			} else {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						friendMarkers.redrawFriends(friends);
					}
				});

				// stop polling once there are no friends left
				if (friends.size() == 0) friendUpdateTimer.cancel();
			}
		}
	}


	public FriendFinderManager getFFManager() {
		return ffManager;
	}
}
