/*
 * Shows the user's own position on the map, either as a marker with a custom icon or as the map's
 * built-in location layer. init copies arguments and settings from a MapStateDelegate and injects
 * mapSource and the image loader. onMapInitialized then picks the mode: an icon URL from the
 * arguments or from the app domain setting selects the custom marker, which mapSource feeds and
 * each fix moves. Otherwise the built-in layer is enabled. pauseMap deactivates mapSource only in
 * custom mode.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Handles setting up My Location Marker on the map
 */
public class MyLocationDelegate 
{
	private MapController mapController;
	private Bundle arguments;
	private MapSettings mapSettings;
	private Activity activity;

	
	//My Location
	private String myLocationIcon;
	private int myLocationIconSize;
	@Inject
	CustomMapSource mapSource;
	
	private MapMarker myLocationMarker;
	private Location lastMyLocation;
	private boolean isMyLocationIconLoading;
	
	
	private boolean isCustomMyLocation ;
	private MapStateDelegate mapStateDelegate;

	@Inject
	protected Provider<ImageLoader> providerForImageLoader;

	@Inject
	public MyLocationDelegate() {

	}
	/**
	 * MapStateDelegate.init must have run first, since arguments and map settings are read from it
	 * here and setupMyLocation uses them straight away.
	 */
	public void init(MapController mapController,Activity activity, MapStateDelegate mapStateDelegate) {
		arguments = mapStateDelegate.getArguments();
		mapSettings = mapStateDelegate.getMapSettings();
		
		this.mapController = mapController;
		this.mapStateDelegate = mapStateDelegate;
		this.activity = activity;
		((HasActivityComponent)activity).getComponent().inject(this);
	}

	public void pauseMap() {
		if(isCustomMyLocation){
			mapSource.deactivate();
		}
	}
	
	
	public void onMapInitialized() {
		setupMyLocation();
	}
	
	private void setupMyLocation() {
		myLocationIcon = arguments.getString("mylocationiconurl");
		if(myLocationIcon==null){
			myLocationIcon = SettingsManager.getAppDomainSetting("mylocationiconurl");
		}
		
		if(myLocationIcon!=null){
			isCustomMyLocation = true;
			try {
				myLocationIconSize = Integer.parseInt(arguments.getString("mylocationiconsize"));
			} catch (NumberFormatException e) {
				// missing or invalid size falls back to the app setting below
				myLocationIconSize = 0;
			}
			// Zero or negative sizes also fall back. The app setting's default is the map pin
			// width.
			if(myLocationIconSize<=0){
				myLocationIconSize = SettingsManager.getAppDomainSettingInt("mylocationiconsize", mapSettings.getMapPinWidth());
			}    
			// The map gets mapSource as its location source before activation. A last known
			// location, if there is one, places the marker at once instead of waiting for the
			// first fix.
			mapController.setLocationSource(mapSource);
			Location loc = mapStateDelegate.getLastLocation(activity);
			if(loc!=null){
				setMyLocationMarker(loc);
			}
			mapSource.activate(new MapController.OnLocationChangedListener() {
				@Override
				public void onLocationChanged(final Location location) {
					// The marker update is posted to the UI thread, so the marker and its loading
					// flag are handled there on this path.
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							setMyLocationMarker(location);
						}
					});
				}
			});

			// In custom mode the built-in layer is switched off once fine location is granted, so
			// only the custom marker shows. When permission is denied, the request with code 101
			// is made only on API 23 and above, because Activity.requestPermissions does not exist
			// before that.
			if (ContextCompat.checkSelfPermission(activity,
					Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_DENIED) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					activity.requestPermissions(
							new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
				}
			} else {
				mapController.setMyLocationEnabled(false);
			}
		} else {
			// Request fine location permission if it is missing, otherwise show the built-in my location layer
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
				}
			} else {
				mapController.setMyLocationEnabled(true);
			}



		}
	}
	
	
	private void setMyLocationMarker(final Location location) {
		// The marker is created only when the icon bitmap finishes loading, at the latest fix
		// received, and it stays null until then. Later fixes only move it.
		lastMyLocation = location;
		if(myLocationMarker == null){
			// A load already in flight uses lastMyLocation when it completes, so the fix just
			// stored is not lost and a second load is skipped.
			if(isMyLocationIconLoading){
				return;
			}
			isMyLocationIconLoading = true;
			DisplayImageOptions options = new ImageParams(myLocationIconSize, -1, false, myLocationIcon).createNewOptions();
			
			providerForImageLoader.get().loadImage(myLocationIcon, options, new SimpleImageLoadingListener(){
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					isMyLocationIconLoading = false;
					if(myLocationMarker == null){
						myLocationMarker = mapController.addMarker(lastMyLocation.getLatitude(), lastMyLocation.getLongitude(), LibraryApplication.context.getString(R.string.my_location), loadedImage);
					}
				}

				// Failure and cancellation clear the flag without creating a marker, so the next
				// fix starts a fresh load.
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					isMyLocationIconLoading = false;
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					isMyLocationIconLoading = false;
				}
			});
		}else{
			// Once the marker exists, it is moved in place rather than added again.
			myLocationMarker.setLatLngPair(location.getLatitude(), location.getLongitude());
		}
		
		
	}
	

}
