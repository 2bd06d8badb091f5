/*
 * Shows parking lots on the map as markers and, for items with a JSON overlay, as polygons. init
 * injects the services and stores the controller and settings, loadMap reads the map's location
 * items, and mapLoaded starts a background fetch of lot status. On the UI thread, the first result
 * builds the markers, the polygons and a per-item type table; later results rebuild only the
 * markers from that table. onDestroyView drops markers and polygons so the next refresh builds
 * them again. Tapping a parking marker's info window opens that item's screen.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.LocationMarkers;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedParkingMapPlugin extends AmpMapPlugin implements MapPlugin 
{
	private final String TAG = this.getClass().getSimpleName();

	private enum ParkingType{
		OVERLAY, LOCATION
	}

	/**
	 * Lot status from the latest fetch, keyed by item id; it is replaced wholesale on each refresh
	 * and may be null.
	 */
	private HashMap<Integer, ParkingLot> allLots;
	private List<Item> locations;
	private SparseArray<ParkingPolygon> parkingPolygons;
	/**
	 * Filled only by getParkingOverlays and read by refreshParkingOverlays; an item missing from
	 * it gets a null type there and is handled as a single location.
	 */
	private SparseArray<ParkingType> locationTypes;

	@Inject
	ParkingService parkingService;

	@Inject
	NavigationManager navManager;

	private LocationMarkers parkingLocations;
	private MapSettings mapSettings;
	private MapController mapController;
	
	private BitmapDrawable defaultParkingPin;

	/**
	 * getParkingStatus compares lot types against these case-insensitively; "none" or any other
	 * value yields no status text.
	 */
	public static final String BOOL_TYPE = "boolean";
	public static final String PERCENT_TYPE = "percentage";
	public static final String NO_TYPE = "none";

	@Inject public AdvancedParkingMapPlugin() {}

	/**
	 * Must run before loadMap and mapLoaded, since it supplies mapSettings and the injected
	 * services; the activity must implement HasActivityComponent or the cast throws.
	 */
	public void init(MapController mapController, MapSettings mapSettings, Activity activity) 
	{
		super.init(activity);
		((HasActivityComponent)activity).getComponent().inject(this);

		defaultParkingPin = (BitmapDrawable) LibraryApplication.context.getResources().getDrawable(R.drawable.mappin_green);

		this.mapController = mapController;
		this.mapSettings = mapSettings;
	}

	@Override
	public void onDestroy() {}

	@Override
	public void onDestroyView() 
	{
		// With parkingLocations null, the next refresh rebuilds everything, and bitmap callbacks
		// still pending skip adding markers.
		parkingLocations = null;
		parkingPolygons = null;
	}

	@Override
	public void pauseMap() {}

	@Override
	public void resumeMap() {}

	@Override
	public void loadMap() {

		//Load all of the locations for this map.
		locations = LocationInfoManager.getLocationsAsItemsForMap(mapSettings.getMapId());
	}

	@Override
	public void onLowMemory() {}

	@Override
	public void mapLoaded() {

		refreshParkingInfo();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

	}

	private void refreshParkingInfo()
	{
		new RefreshParkingTask().execute();
	}

	private class RefreshParkingTask extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... params) {

			// Runs off the UI thread; allLots is then read on the UI thread in onPostExecute.
			allLots = parkingService.getParkingUpdate();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			// Builds from scratch on the first refresh or after the view was destroyed, otherwise
			// updates the existing markers and polygons.
			if (parkingLocations == null)
				getParkingOverlays();
			else
				refreshParkingOverlays();

			//Draw all the polygons.
			for (int i = 0; i < parkingPolygons.size(); i++)
			{
				ParkingPolygon p = parkingPolygons.valueAt(i);
				p.drawPolygon();
			}
		}
	}

	private void getParkingOverlays(){

		parkingLocations = new LocationMarkers(mapController, defaultParkingPin.getBitmap());
		parkingPolygons = new SparseArray<ParkingPolygon>();
		locationTypes = new SparseArray<ParkingType>();

		for(Item i : locations) {

			final AmpLocation loc = i.getLocation();
			String overlay = i.getItemExtraProperty("overlay");
			String locationType = i.getItemExtraProperty("locationtype");

			// A non-blank overlay takes precedence, so an item with overlay text is drawn as a
			// polygon even if its locationtype is parking.
			if(!(overlay == null) && overlay.trim().length()>0){

				try {
					//Get the details of the parking
					ParkingLot lot = null;
					// An overlay item with no fetched status gets an empty ParkingLot, so its
					// polygon and marker still appear.
					if (allLots != null && allLots.get(loc.getItemId()) != null)
						lot = allLots.get(loc.getItemId());
					else
						lot = new ParkingLot();

					if (lot == null)
						continue;

					locationTypes.put(loc.getItemId(), ParkingType.OVERLAY);

					// Invalid overlay JSON sends control to the catch below, but the item is
					// already typed OVERLAY; refreshParkingOverlays then finds no polygon for it
					// and skips it.
					ParkingPolygon pp = new ParkingPolygon(new JSONObject(overlay), loc, mapController);
					pp.setLot(lot);
					final LatLngPair parkingLocation = new LatLngPair(loc.getLatitude(), loc.getLongitude());
					
					if (lot.isEnabled()){
						final ParkingLot lotToPass = lot;
						// The marker is added only once the bitmap loads, so it checks
						// parkingLocations again; the disabled branch below differs only by the
						// extra false argument to addMarker.
						pp.getParkingBitmap(loc, new ImageFinder.BitmapLoadedListener() 
						{				
							@Override
							public void onBitmapLoaded(Bitmap bm) {
								
								if(parkingLocations != null)
									parkingLocations.addMarker(loc.getName(), loc.getItemId(), getParkingStatus(lotToPass), parkingLocation, bm, .5f, 1f, MarkerInfoMap.MarkerType.PARKING);
								
							}
						});
					}		
					else
					{
						final ParkingLot lotToPass = lot;
						pp.getParkingBitmap(loc, new ImageFinder.BitmapLoadedListener() 
						{				
							@Override
							public void onBitmapLoaded(Bitmap bm) {
								
								if(parkingLocations != null)
									parkingLocations.addMarker(loc.getName(), loc.getItemId(), getParkingStatus(lotToPass), parkingLocation, bm, .5f, 1f, MarkerInfoMap.MarkerType.PARKING, false);
								
							}
						});
					}

					parkingPolygons.put(loc.getItemId(), pp);
					pp.drawPolygon();

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}							
			else if(locationType!= null && locationType.equalsIgnoreCase("parking")){

				//Get the details of the parking
				ParkingLot lot;

				// Without fetched data, or without an entry for this item, a plain parking
				// location gets no marker and no type entry.
				if (allLots == null)
				{
					lot = new ParkingLot();
					continue;
				}
				else if (allLots.get(loc.getItemId()) != null)
					lot = allLots.get(loc.getItemId());
				else
					continue;

				locationTypes.put(lot.itemId, ParkingType.LOCATION);

				//if we have a lot that is enabled then we want to draw it.
				if (lot.isEnabled())
				{
					LatLngPair l = null;
					l = new LatLngPair(loc.getLatitude(), loc.getLongitude());

					// Unlike overlay lots, the marker is added at once with the green default pin,
					// and only for enabled lots.
					parkingLocations.addMarker(loc.getName(), loc.getItemId(), getParkingStatus(lot), l, defaultParkingPin.getBitmap(), .5f, 1f, MarkerInfoMap.MarkerType.PARKING);
				}
			}
		}
	}

	private void refreshParkingOverlays()
	{
		// All markers are cleared and re-added, while polygons are kept and updated in place.
		parkingLocations.removeMarkers();

		// Single locations now use the map's default location marker, not the green pin used on
		// the first build.
		Bitmap defaultPin = ((BitmapDrawable) mapSettings.getDefaultLocationMarker()).getBitmap();

		for(Item i : locations) {

			final AmpLocation loc = i.getLocation();
			// Items without fetched status are skipped, so their markers vanish until status
			// returns, while their polygons stay as they were.
			final ParkingLot lot = allLots != null ? allLots.get(loc.getItemId()) : null;
			ParkingType type = locationTypes.get(loc.getItemId());
			if (lot == null)
				continue;

			else if(type == ParkingType.OVERLAY)
			{
				ParkingPolygon p = parkingPolygons.get(loc.getItemId());
				if (p == null)
					continue;
				// The polygon takes the enabled flag, but the marker is re-added only for enabled
				// lots, whereas the first build also marks disabled overlay lots.
				p.update(lot.isEnabled());

				p.getParkingBitmap(loc, new ImageFinder.BitmapLoadedListener() 
				{				
					@Override
					public void onBitmapLoaded(Bitmap bm) {
						
						if (lot != null)
						{
							if(parkingLocations != null){
								if (lot.isEnabled()){

									LatLngPair l = new LatLngPair(loc.getLatitude(), loc.getLongitude());
									parkingLocations.addMarker(loc.getName(), loc.getItemId(), getParkingStatus(lot), l, bm, .5f, 1f, MarkerInfoMap.MarkerType.PARKING);
								} 

							}
						}
					}
				});
			}
			//This is a single Parking location
			else
			{
				//if we have a lot that is enabled then we want to draw it.
				if (lot.isEnabled())
				{
					LatLngPair l = null;
					l = new LatLngPair(loc.getLatitude(), loc.getLongitude());

					parkingLocations.addMarker(loc.getName(), loc.getItemId(), getParkingStatus(lot), l, defaultPin, .5f, 1f, MarkerInfoMap.MarkerType.PARKING);
				}
			}
		}
	}

	/**
	 * Builds the marker snippet: boolean lots give "Open" or "Closed"; percentage lots give, e.g.,
	 * 72 → "72% Full", or "Closed" when disabled; a null or other type gives null.
	 */
	private String getParkingStatus(ParkingLot lot) {

		String status = null;

		//Determine the parking type
		if (lot.getType() != null)
		{
			if (lot.getType().equalsIgnoreCase(BOOL_TYPE))
			{
				if (lot.isEnabled())
					status = "Open";
				else
					status = "Closed";
			}
			else if (lot.getType().equalsIgnoreCase(PERCENT_TYPE))
			{
				status = lot.getPercentFull() + "% Full";
				if (!lot.isEnabled())
					status = "Closed";
			}
		}

		return status;
	}

	@Override
	public boolean infoWindowClicked(MapMarker mapMarker, MarkerInfoMap.MarkerInfo marker) {

		// Only parking markers are handled here; false tells the caller this plugin did not
		// consume the click.
		if( marker.getMarkerType() == MarkerInfoMap.MarkerType.PARKING) {

			int itemId = marker.getMarkerId();

			// An id of 0 opens nothing, yet the click is still consumed by returning true.
			if(itemId != 0) {

				AnalyticsManagerImpl.selectParkingLot(mapMarker.getTitle());

				Intent i = navManager.getIntentForItemId(itemId);
				if(i != null) {
					// The snippet goes under "parkingPercentFull" even when it holds "Open" or
					// "Closed".
					if(mapMarker.getSnippet() != null) i.putExtra("parkingPercentFull", mapMarker.getSnippet());
					if(getActivity() != null) getActivity().startActivity(i);
				}
			}

			return true;
		}

		return false;
	}
}
