/*
 * Adds floating buttons to the map screen that move the camera to the user's current location or
 * to the configured initial map center, and highlights whichever button was pressed. `init` stores
 * the collaborators and must run before `mapLoaded`, which registers a camera listener and wires
 * the buttons found in the view. A button press sets `cameraMovingFromActionButton` and animates
 * the camera. The listener then either consumes that flag or, for any other camera move, greys
 * both buttons out again.
 */
package com.zenvevia.amp.lib.map.gps_map.action_buttons;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import javax.inject.Inject;

public class ActionButtonsPlugin extends AmpMapPlugin implements MapPlugin
{
	/* collaborators */
	private MapController mapController;
	private MapStateDelegate mapStateDelegate;
	private MapSettings mapSettings;

	/* views */
	private View view;
	/**
	 * Each button may stay null when the layout lacks its id, so every use is null-checked;
	 * `compassModeMapButton` is never looked up here.
	 */
	private FloatingActionButton centerOnMapButton, centerOnMeButton, compassModeMapButton;
	/**
	 * Resolved colour ints, not resource ids, passed straight to the drawable tint.
	 */
	private int buttonInactiveColorStateInt, buttonActiveColorStateInt;


	private int mapId;

	/* other */
	private boolean cameraMovingFromActionButton = false;
	/**
	 * Refreshed on each center-on-me press; a null result from the delegate leaves the camera
	 * where it is.
	 */
	private Location lastKnownUserLocation;

	@Inject
	public ActionButtonsPlugin()
	{

	}

	/**
	 * Colours are resolved here because `mapLoaded` and the click handlers need them already set.
	 */
	public void init(final Activity activity, View view, MapController mapController, MapStateDelegate mapStateDelegate, MapSettings mapSettings, int mapId)
	{
		super.init(activity);
		this.mapController = mapController;
		this.mapStateDelegate = mapStateDelegate;
		this.mapSettings = mapSettings;
		this.view = view;
		this.mapId = mapId;

		buttonActiveColorStateInt = ContextCompat.getColor(activity, R.color.gps_map_action_button_active);
		buttonInactiveColorStateInt = ContextCompat.getColor(activity, R.color.gps_map_action_button_inactive);
	}

	@Override
	public void loadMap()
	{
	}

	@Override
	public void pauseMap()
	{
		// no-op
	}

	@Override
	public void resumeMap()
	{
		// no-op
	}

	@Override
	public void mapLoaded() {
		// Every camera change after a button press is compared with the flag: the first one clears
		// it and keeps the highlight, and the ones after that reset both tints to inactive.
		mapController.addMapCameraChangeListener(new MapController.MapCameraChangeListener()
		{
			@Override
			public void onCameraChange(double centerLatitude, double centerLongitude, float zoomLevel)
			{
				// camera moves started by an action button keep the button highlighted once
				if (!cameraMovingFromActionButton)
					resetIconColors();
				else
					cameraMovingFromActionButton = false;
			}
		});

		centerOnMeButton = (FloatingActionButton) view.findViewById(R.id.gps_map_center_on_me);
		if(centerOnMeButton != null)
		{
			centerOnMeButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					lastKnownUserLocation = mapStateDelegate.getValidLocation();
					if(lastKnownUserLocation != null)
					{
						LatLngPair userLatLngPair = new LatLngPair(lastKnownUserLocation.getLatitude(), lastKnownUserLocation.getLongitude());
						performActionButtonMovement(centerOnMeButton, userLatLngPair);
					}
				}
			});
		}

		centerOnMapButton = (FloatingActionButton) view.findViewById(R.id.gps_map_center_on_map);
		// The center-on-map button is only shown and wired when map bounds are unrestricted;
		// otherwise its visibility is left as the layout set it.
		if(centerOnMapButton != null && mapSettings.dontRestrictMapBounds())
		{
			centerOnMapButton.setVisibility(View.VISIBLE);
			centerOnMapButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					LatLngPair initialMapCenter = mapSettings.getInitialMapCenter();
					if(initialMapCenter != null)
					{
						performActionButtonMovement(centerOnMapButton, initialMapCenter);
					}
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		/* no-op */
	}

	@Override
	public void onDestroyView() {
		/* no-op */
	}

	@Override
	public void onLowMemory() {
		/* no-op */
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		/* no-op */
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// no-op
		return false;
	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
		// no-op
		return false;
	}

	/**
	 * Covers only the two center buttons, the ones `performActionButtonMovement` can tint active.
	 */
	private void resetIconColors()
	{
		setActionButtonIconTint(centerOnMapButton, buttonInactiveColorStateInt);
		setActionButtonIconTint(centerOnMeButton, buttonInactiveColorStateInt);
	}

	private void setActionButtonIconTint(FloatingActionButton fAB, int color)
	{
		// The tint is skipped when the button or its icon drawable is missing, so no exception is
		// thrown.
		if(fAB != null && fAB.getDrawable() != null)
		{
			Drawable wrappedDrawable = DrawableCompat.wrap(fAB.getDrawable());
			DrawableCompat.setTint(wrappedDrawable, color);
		}
	}

	private void performActionButtonMovement(FloatingActionButton fAB, LatLngPair pointToMoveTo)
	{
		// The flag must be set before `animateCamera`, so that the camera callback this triggers
		// keeps the highlight instead of resetting it.
		cameraMovingFromActionButton = true;
		mapController.animateCamera(pointToMoveTo);

		// Resetting first and then tinting the pressed button leaves exactly one button
		// highlighted.
		resetIconColors();

		setActionButtonIconTint(fAB, buttonActiveColorStateInt);
	}
}
