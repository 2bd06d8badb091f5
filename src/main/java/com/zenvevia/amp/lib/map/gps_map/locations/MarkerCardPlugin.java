/*
 * Replaces the map's info windows with a card view. Tapping a marker hides it and shows its title
 * in the card, tapping the map hides the card and restores the marker, and the card's button opens
 * directions to the marker. init must come before mapLoaded: it injects the navigation manager,
 * finds the card views in the main view and picks the directions button image from saved
 * preferences, and mapLoaded then wires the adapter and listeners. The picked marker and its info
 * are shared between those listeners through currentMarker and currentMarkerInfo. resumeMap
 * re-reads the preference.
 */
package com.zenvevia.amp.lib.map.gps_map.locations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapInfoWindowAdapter;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.uielements.InteractionBarButton;
import com.zenvevia.amp.lib.util.LOG;
import com.google.android.gms.maps.model.Marker;

import javax.inject.Inject;

public class MarkerCardPlugin extends AmpMapPlugin implements MapPlugin
{

	private InteractionBarButton cardDirectionsButton;
	private View cardView;
	private MapController.MapControllerListener listener;
	private InteractionBarButton cardTextView;
	private MapController mapController;
	private MapSettings settings;
	private int carDirectionsId = R.drawable.directions_button_car;
	private int bikeDirectionsId = R.drawable.directions_button_bike;
	private int walkDirectionsId = R.drawable.directions_button_walk;
	/**
	 * The marker whose card is showing. It is hidden while its card is visible and made visible
	 * again when another marker is picked or the map is tapped.
	 */
	private MapMarker currentMarker;
	private MarkerInfoMap.MarkerInfo currentMarkerInfo;
	/**
	 * Read from DirectionsPrefs, "driving" when unset, and sent as the travelmode extra.
	 */
	private String defaultDirectionsMode;

	@Inject
	NavigationManager navManager;

	@Inject
	public MarkerCardPlugin()
	{
	}

	public void init(Activity activity, View mainView, MapController mapController, MapController.MapControllerListener listener, MapSettings settings)
	{

		((HasActivityComponent) activity).getComponent().inject(this);

		cardView = mainView.findViewById(R.id.card_layout);
		cardTextView = (InteractionBarButton) mainView.findViewById(R.id.card_text);
		cardDirectionsButton = (InteractionBarButton) mainView.findViewById(R.id.card_button);
		setButtonImage();

		this.mapController = mapController;
		this.listener = listener;
		this.settings = settings;
		// activity is an inherited field; the directions button uses it to start the directions
		// screen.
		this.activity = activity;
	}

	@Override
	public void mapLoaded()
	{
		// Without a card layout in the main view, the map's adapter and click listener are left
		// unchanged.
		if(cardView == null)return;
		
		LOG.INSTANCE.d("937title=");
		mapController.setInfoWindowAdapter(new MapInfoWindowAdapter()
		{
			
			@Override
			public boolean handleInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo)
			{

				// The previous marker is restored before the new one is hidden, so the card hides
				// at most one marker at a time.
				if(currentMarker != null)
				{
					currentMarker.setVisible(true);
				}

				currentMarker = marker;
				currentMarkerInfo = markerInfo;
				currentMarker.setVisible(false);
				cardView.setVisibility(View.VISIBLE);
				cardTextView.setText(marker.getTitle());
				cardTextView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Reads the fields at click time, so it reports whichever marker is
						// current when the card is tapped.
						listener.infoWindowClicked(currentMarker, currentMarkerInfo);
					}
				});
				// Returning true marks the tap as handled here. The four getter overrides below
				// return null and build no views.
				return true;
			}

			@Override
			public View getInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo)
			{
				return null;
			}

			@Override
			public View getInfoWindow(Marker marker)
			{
				return null;
			}

			@Override
			public View getInfoContents(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo)
			{
				return null;
			}

			@Override
			public View getInfoContents(Marker marker)
			{
				return null;
			}
		});

		mapController.setOnMapClickListener(new MapController.OnMapClickListener()
		{
			@Override
			public void onMapClick(LatLngPair point)
			{
				LOG.INSTANCE.d("hiding cardview");
				cardView.setVisibility(View.GONE);
				if(currentMarker != null)
				{
					currentMarker.setVisible(true);
				}
			}
		});

		cardDirectionsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The marker is stored as the initial map center before leaving. The destination
				// extra is "lat,lng"; for example, 40.5 and -74.25 give "40.5,-74.25". When no
				// intent exists for the map id, nothing happens.
				settings.setInitialMapCenter(currentMarker.getLatLngPair());
				Intent i = navManager.getIntentForItemId(settings.getMapId());
				if(i != null)
				{
					i.putExtra("traveldestinationvalue", currentMarker.getLatLngPair().latitude + "," + currentMarker.getLatLngPair().longitude);
					i.putExtra("travelmode", defaultDirectionsMode);

					i.putExtra("traveldestinationname", currentMarker.getTitle());

					// Drops filterkeywords from the intent so the opened screen does not receive
					// the keyword filter.
					i.removeExtra("filterkeywords");
					activity.startActivity(i);
				}
			}
		});
	}

	private void setButtonImage()
	{
		if(cardDirectionsButton == null) return;
		final Context context = LibraryApplication.context;
		// Without Google libraries the button is hidden, but its image is still chosen below.
		if(!DeviceInfo.hasGoogleLibraries(context))
		{
			cardDirectionsButton.setVisibility(View.GONE);
		}
		final SharedPreferences directionsAppInfo = context.getSharedPreferences("DirectionsPrefs", Context.MODE_PRIVATE);
		defaultDirectionsMode = directionsAppInfo.getString("SelectedDirectionType", "driving");

		// pick the button image for the saved directions mode
		if(defaultDirectionsMode.equals("biking"))
		{
			cardDirectionsButton.setDrawable(context.getResources().getDrawable(bikeDirectionsId));
		}
		else if(defaultDirectionsMode.equals("walking"))
		{
			cardDirectionsButton.setDrawable(context.getResources().getDrawable(walkDirectionsId));
		}
		else
		{
			cardDirectionsButton.setDrawable(context.getResources().getDrawable(carDirectionsId));
		}
	}

	@Override
	public void loadMap()
	{
	}

	@Override
	public void pauseMap()
	{
	}

	@Override
	public void resumeMap()
	{
		// Re-reads the saved mode so a change made while the map was paused shows when it returns.
		setButtonImage();
	}

	@Override
	public void onDestroy()
	{
	}

	@Override
	public void onDestroyView()
	{
	}

	@Override
	public void onLowMemory()
	{
	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo)
	{
		// Card taps go through the listener set in mapLoaded; this hook reports the click as not
		// handled.
		return false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return false;
	}

}
