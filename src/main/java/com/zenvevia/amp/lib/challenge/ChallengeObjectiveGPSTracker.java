package com.zenvevia.amp.lib.challenge;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.LOG;

/**
 * Built directly with a caller's Context rather than started as a bound service. onBind returns
 * null.
 */
public class ChallengeObjectiveGPSTracker extends Service implements LocationListener {

    /**
     * Minimum distance in metres and minimum time in milliseconds between updates, passed to
     * requestLocationUpdates.
     */
    private final static long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    private final static long MIN_TIME_BW_UPDATES = 2000; // 2 seconds
    private final Context mContext;
    // flag for GPS status
    boolean isGPSEnabled = false;
    // flag for network status
    boolean isNetworkEnabled = false;
    // flag for whether a location can be obtained
    boolean canGetLocation = false;
    Location location; // location
    double latitude; // latitude
    double longitude; // longitude
    // Declaring a Location Manager
    protected LocationManager locationManager;


    public ChallengeObjectiveGPSTracker(final Context context) {
        this.mContext = context;
        getLocation();
    }

    /**
     * Tries the network provider first and asks GPS only when that gave no last-known fix. Returns
     * the current fix, which may be null.
     */
    public Location getLocation() {

        try {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            this.isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            this.isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
            } else {
                // Set as soon as either provider is enabled, even if a permission is missing or no
                // fix is found later.
                this.canGetLocation = true;
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    // Without fine or coarse permission, no updates are requested and the
                    // existing, possibly null, location is returned.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        return location;
                    }
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    LOG.INSTANCE.d("Network");
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (location != null) {
                            updateGPSCoordinates();
                        }
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS is consulted only when the network provider produced no last-known
                    // location.
                    if (location == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        LOG.INSTANCE.d("GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                updateGPSCoordinates();
                            }
                        }
                    }
                }
            }

        } catch (final Exception e) {
            // Any failure is only logged; the method still returns whatever location holds.
            LOG.INSTANCE.e("Impossible to connect to LocationManager", e);
        }

        return location;
    }

    /**
     * With no fix, latitude and longitude keep their previous values, 0.0 until a fix is read.
     */
    public void updateGPSCoordinates() {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        // return latitude
        return latitude;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Function to show settings alert dialog
     * On pressing Settings button will lauch Settings Options
     */
    public void showSettingsAlert() {

        // mContext must be an Activity, because both buttons cast it to finish it.
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);

        final String text1 = mContext.getResources().getString(R.string.challenge_location_settings_enable_title);
        final String text2 = mContext.getResources().getString(R.string.challenge_location_settings_enable_message);
        // Setting Dialog Title
        builder.setTitle(text1);
        LOG.INSTANCE.d("called");

        // Setting Dialog Message
        builder.setMessage(text2);

        // On pressing Settings button
        builder.setPositiveButton(R.string.ok, (dialog, which) ->
        {
            // Opens the system location settings and then finishes the calling activity.
            final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mContext.startActivity(intent);
            ((Activity) mContext).finish();


        });

        // on pressing cancel button
        builder.setNegativeButton(R.string.cancel, (dialog, which) ->
        {
            ((Activity) mContext).finish();
            dialog.cancel();

        });

        // Showing Alert Message
        builder.show();
    }

    /**
     * Listener callbacks do not store the fix, so the fields change only when getLocation reads a
     * last-known fix. The first update unregisters this listener from all providers.
     */
    @Override
    public void onLocationChanged(final Location location) {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(final String provider) {

    }

    @Override
    public void onProviderEnabled(final String provider) {

    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle bundle) {

    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
