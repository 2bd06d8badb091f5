/*
 * Location source backed by the fused provider of Google Play services through a GoogleApiClient.
 * Starting updates builds the client once, then a background task disconnects and reconnects it.
 * onConnected then builds a LocationRequest from the base requestTime and registers this object as
 * the fused listener. Fixes reach the inherited onLocationChanged, which satisfies
 * LocationListener. Stopping removes the listener and disconnects, and connection failures or
 * suspensions are reported to listeners as the source being unavailable.
 */
package com.zenvevia.amp.lib.locations;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.util.LOG;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GoogleLocationManager extends AmpLocationManager implements GoogleApiClient.ConnectionCallbacks, LocationListener {
	private GoogleApiClient googleApiClient;

	private FusedLocationProviderApi fusedLocationProviderApi;

	/**
	 * One-shot: getLocationRequest reads it and resets it to 0, so it affects only the next
	 * request built.
	 */
	private long expirationDuration;

	/**
	 * Only logs. The failure listener given to the builder is the one that tells listeners the
	 * source is unavailable.
	 */
	private final GoogleApiClient.OnConnectionFailedListener failureLogger = new GoogleApiClient.OnConnectionFailedListener() {
		@Override
		public void onConnectionFailed(ConnectionResult connectionResult) {

			LOG.INSTANCE.d("REGISTERING FAILURE!!!");

		}

	};

	public GoogleLocationManager(Context ctx) {
		super(ctx);
		expirationDuration = 0;
	}


	@Override
	protected void requestLocationUpdates() {
		setupLocationClient();
		startLocationClient();
	}

	@Override
	protected void requestLocationUpdates(long millis, float meters) {
		requestLocationUpdates();
	}

	@Override
	protected void requestLocationUpdates(long millis, float meters, long expirationDuration) {
		this.expirationDuration = expirationDuration;
		requestLocationUpdates();
	}


	@Override
	protected boolean isLocationSourceReady() {
		return (googleApiClient != null && googleApiClient.isConnected());
	}


	@Override
	protected Location getCurrentLocation() {
		if (isLocationSourceReady()
			&& ContextCompat.checkSelfPermission(LibraryApplication.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		{
			return fusedLocationProviderApi.getLastLocation(googleApiClient);
		}

		return null;
	}

	@Override
	protected void removeLocationUpdates() {
		if (isLocationSourceReady()) {
			fusedLocationProviderApi.removeLocationUpdates(googleApiClient, this);
			googleApiClient.disconnect();
		}
	}


	/**
	 * Built once and reused by later starts.
	 */
	private void setupLocationClient() {
		if (googleApiClient == null) {
			googleApiClient =
				new GoogleApiClient.Builder(LibraryApplication.context)
					.addApi(LocationServices.API)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

						@Override
						public void onConnectionFailed(ConnectionResult connectionResult) {

							LOG.INSTANCE.d("DIFFERENT FAILED");
							broadcastLocationUnavailable();

						}

					})
					.build();
		}
	}

	private void startLocationClient() {
		new RequestLocationTask().execute();
	}

	/**
	 * Example: an expiration of 60000 with one listener ends updates after 60 s. An expiration of
	 * 2000, or 60000 with two listeners, is not applied, so one caller's timeout never ends
	 * updates that others still need.
	 */
	private LocationRequest getLocationRequest() {
		LocationRequest mLocationRequest = LocationRequest.create();
		mLocationRequest.setInterval(requestTime);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setFastestInterval(1000);


		if (expirationDuration > MIN_UPDATE_INTERVAL_DEFAULT && (this.getLocationDelegates().size() <= 1)) {
			mLocationRequest.setExpirationDuration(expirationDuration);
		}


		expirationDuration = 0;
		return mLocationRequest;
	}

	/**
	 * Requires setupLocationClient to have run, since it dereferences googleApiClient.
	 */
	public void connectLocationClient() {
		if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
			LOG.INSTANCE.d("waiting to connect!!!");
			googleApiClient.connect();
		}
	}


	@Override
	public void onConnected(Bundle bnd) {
		LOG.INSTANCE.v("Location Client connected");

		if (fusedLocationProviderApi == null) {
			fusedLocationProviderApi = LocationServices.FusedLocationApi;
		}

		if (googleApiClient == null) {
			LOG.INSTANCE.v("Error: googleApiClient Is Null");
			return;
		}

		if (fusedLocationProviderApi == null) {
			LOG.INSTANCE.v("Error: fusedLocationProviderApi Is Null");
			return;
		}

		if (isDelegatesWaiting()) {
			LocationRequest mLocationRequest = getLocationRequest();

			if ((ContextCompat.checkSelfPermission(LibraryApplication.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
				fusedLocationProviderApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);
			}
		} else {
			LOG.INSTANCE.d("immediately disconnect");
			googleApiClient.disconnect();
		}
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		LOG.INSTANCE.v("Location Client disconnected by the system");
		broadcastLocationUnavailable();

	}

	/**
	 * Right after disconnect the client is normally neither connected nor connecting, so the usual
	 * path calls connect and returns null, leaving registration to onConnected. A request is
	 * returned only if the client is already connected or connecting again.
	 */
	private class RequestLocationTask extends AsyncTask<Void, Void, LocationRequest> {
		@Override
		protected LocationRequest doInBackground(Void... removeMe) {
			googleApiClient.disconnect();
			// The check stops repeated starts from registering the same logger more than once.
			if (!googleApiClient.isConnectionFailedListenerRegistered(failureLogger)) {
				googleApiClient.registerConnectionFailedListener(failureLogger);
			}
			if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
				googleApiClient.connect();
				return null;
			} else {
				return getLocationRequest();
			}
		}

		@Override
		protected void onPostExecute(LocationRequest result) {
			super.onPostExecute(result);
			if (result != null && (ContextCompat.checkSelfPermission(LibraryApplication.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
				fusedLocationProviderApi.requestLocationUpdates(googleApiClient, result, GoogleLocationManager.this);
			}
		}
	}
}
