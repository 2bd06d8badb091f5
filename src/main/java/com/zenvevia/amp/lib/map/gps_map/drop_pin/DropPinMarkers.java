package com.zenvevia.amp.lib.map.gps_map.drop_pin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.gps_map.LocationMarkers;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class DropPinMarkers extends LocationMarkers  {
	private List<DropPinMarker> dropPins = new ArrayList<DropPinMarker>();
	private Map<MapMarker, DropPinMarker> dropPinMap = new HashMap<MapMarker, DropPinMarker>();
	/**
	 * Used whenever the custom pin image is missing, fails to load or has not loaded yet.
	 */
	private static final int DEFAULT_DRAWABLE_ID = R.drawable.map_pin_default;
	private static final String DROP_PIN_PREFS_KEY = "DropPinsJSON";
	private static final String DROP_PIN_SETTINGS_KEY = "DropPins";
	private static final String DROP_PIN_ID_SETTINGS_KEY = "DropPinsId";
	private int markerMaxDimension;
	private Bitmap dropPinBitmap;
	private String dropPinImageUrl;
	private static final String SETTING_IMAGE_DROP_PIN_CUSTOM_URL = "DropCustomPinUrl";
	private GetDropPinsTask dropPinsTask;

	@Inject
	public DropPinMarkers() {
		((HasApplicationComponent) LibraryApplication.context).getComponent()
				.inject(this);
	}

	/**
	 * Starts loading the custom pin icon at once; markers created before it finishes use the
	 * default drawable.
	 */
	public DropPinMarkers(final MapController markerInfo,
			final int mapPinWidth, final int markerInfoId) {
		super(markerInfo, null);
		markerMaxDimension = mapPinWidth;
		this.dropPinImageUrl = SettingsManager.getStringSetting(
				ItemManager.getItemForId(markerInfoId).getId(),
				SETTING_IMAGE_DROP_PIN_CUSTOM_URL, "");
		new GetDropPinIconTask().execute();
	}

	public DropPinMarker getDropPinMarker(final MapMarker m) {
		return dropPinMap.get(m);
	}

	public void stopRefresh() {
		// Cancels the load from storage so its results are not added to the map afterwards.
		if (dropPinsTask != null && !dropPinsTask.isCancelled()) {
			dropPinsTask.cancel(true);
		}
	}

	public void addOverlay(final DropPinMarker dropPin) {
		// The bitmap has to be created first, because addMarker draws it.
		createMarker(dropPin);

		dropPins.add(dropPin);
		MapMarker marker = addMarker(dropPin.getName(), dropPin.getId(),
				dropPin.getPoint(), MarkerInfoMap.MarkerType.DROPPIN,
				dropPin.getMarkerBitmap(), true);
		dropPin.setMarker(marker);
		// Keyed by the marker just created, so lookups from map taps find this pin.
		dropPinMap.put(dropPin.getMarker(), dropPin);
	}
	
	/**
	 * Requires the pin to have a marker; the map entry is removed by that same marker.
	 */
	public void removeMarker(final DropPinMarker dropPin,
			final boolean resaveDropPins) {
		dropPin.getMarker().remove();
		dropPins.remove(dropPin);
		dropPinMap.remove(dropPin.getMarker());
		if (resaveDropPins) {
			saveDropPinsFromArrayList(dropPins);
		}
	}

	public void redrawMarker(final DropPinMarker dropPin, final boolean open) {
		// Removed without re-saving, since the pin is added back straight away with a new marker.
		removeMarker(dropPin, false);
		addOverlay(dropPin);
		if (open)
			dropPin.getMarker().showInfoWindow();
	}

	/**
	 * Takes the current markers off the map, then reloads every pin from storage in the
	 * background.
	 */
	public void refreshOverlay() {
		if (dropPins != null) {
			for (DropPinMarker way : dropPins) {
				if (way.getMarker() != null) {
					LOG.INSTANCE.d("removing waypoint: " + way.getName());
					way.getMarker().remove();
				}
			}
		}
		dropPins.clear();
		dropPinMap.clear();
		dropPinsTask = new GetDropPinsTask();
		dropPinsTask.execute();
	}

	public class GetDropPinsTask extends AsyncTask<Void, Void, List<DropPinMarker>> {

		protected List<DropPinMarker> doInBackground(Void... params) {
			return DropPinMarkers.getDropPins();
		}

		protected void onPostExecute(List<DropPinMarker> dropPins) {
			super.onPostExecute(dropPins);

			LOG.INSTANCE.d("got dropPins, have " + dropPins.size());
			for (DropPinMarker way : dropPins) {
				LOG.INSTANCE.d("adding waypoint:" + way.getName());
				addOverlay(way);
			}
		}
	}

	private DropPinMarker createMarker(final DropPinMarker item) {
		// if drop pin bitmap has not been fetched yet
		if (dropPinBitmap == null) { 
			// set default drop pin drawable as the bitmap
			dropPinBitmap = BitmapFactory.decodeResource(LibraryApplication.context
							.getResources(), DEFAULT_DRAWABLE_ID);
		}
		// Each pin gets its own square copy, markerMaxDimension pixels on a side.
		item.setMarkerBitmap(Bitmap.createScaledBitmap(dropPinBitmap,
				markerMaxDimension, markerMaxDimension, false));
		return item;
	}

	public class GetDropPinIconTask extends AsyncTask<Void, Void, Void> {

		protected Void doInBackground(Void... params) {
			try {
				final File tmpFile = Glide
						.with(LibraryApplication.context)
						.load(dropPinImageUrl)
						.downloadOnly(markerMaxDimension, markerMaxDimension)
						.get();
				LOG.INSTANCE.d("download file path=" + tmpFile.getAbsolutePath());
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				dropPinBitmap = BitmapFactory.decodeFile(
						tmpFile.getAbsolutePath(), options);
				if (dropPinBitmap != null) {					
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					dropPinBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				} else {
					// A file that does not decode is treated like a failed download, so the
					// default drawable is used.
					throw new Exception();
				}

			} catch (Exception e) {
				dropPinBitmap = BitmapFactory.decodeResource(LibraryApplication.context
						.getResources(), DEFAULT_DRAWABLE_ID);
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Saves the drop pin, assigning it a new ID if it was unsaved.
	 * 
	 * @return the ID of the drop pin
	 */
	public static int saveDropPin(DropPinMarker drop) {
		LOG.INSTANCE.d("begin saveDropPoint");
		// get the index of the drop pin
		int id = drop.getId();
		final ArrayList<DropPinMarker> dropPins = getDropPins();

		// if drop pin was unsaved
		if (drop.getId() == -1) {
			// get the index of the drop pin
			id = getNextDropPinIndex();
			// setId also gives the new pin its default name.
			drop.setId(id);
			// append the drop pin
			dropPins.add(drop);
		} else { // replace the drop pin
			replaceDropPinInArrayList(dropPins, drop);
		}
		LOG.INSTANCE.d("Save dropPins from saveDropPin");
		saveDropPinsFromArrayList(dropPins);
		return id;
	}
	
	/**
	 * Given an ID it will check and retrieve any drop Pin with that ID. If
	 * there was none found, this will return null.
	 * 
	 * @param id
	 *            the id of the drop pin.
	 * @return the DropPinMarker the user was looking for, null if it did not
	 *         exist
	 */
	public static DropPinMarker getDropPin(final int id) {
		// Returns the first stored pin whose id matches.
		SharedPreferences settings = LibraryApplication.context.getSharedPreferences(
				DROP_PIN_PREFS_KEY, Context.MODE_PRIVATE);
		try {
			LOG.INSTANCE.d("Check to see if waypoint exists with id: " + id);
			final JSONArray dropPinsJSON = new JSONArray(settings.getString(DROP_PIN_SETTINGS_KEY, ""));
			for(int i=0;i<dropPinsJSON.length();i++ ) {
				final DropPinMarker pin = DropPinMarker.fromJSONString(dropPinsJSON.get(i).toString());
				if(pin.getId() == id){
					LOG.INSTANCE.d("ID " + id + " exists, return waypoint");
					return pin;
				}
			}
		} catch (JSONException e) {
			LOG.INSTANCE.e("An error has occurred inserting your waypoint", e);
			e.printStackTrace();
		}
		LOG.INSTANCE.d("Waypoint with id " + id + " does not exist");
		return null;
	}

	public static ArrayList<DropPinMarker> getDropPins() {
		final ArrayList<DropPinMarker> dropPins = new ArrayList<DropPinMarker>();
		SharedPreferences settings = LibraryApplication.context.getSharedPreferences(
				DROP_PIN_PREFS_KEY, Context.MODE_PRIVATE);
		try {
			LOG.INSTANCE.d("Retrieve all DropPins");
			// A missing or empty stored value yields an empty list.
			if (!Utils.isNullOrEmpty(settings.getString(DROP_PIN_SETTINGS_KEY,
					"")))
				{
					final JSONArray dropPinsJSON = new JSONArray(settings.getString(DROP_PIN_SETTINGS_KEY, ""));
					for(int i=0; i< dropPinsJSON.length(); i++) {
						dropPins.add(DropPinMarker.fromJSONString(dropPinsJSON.get(i).toString()));
					}
			}
		} catch (JSONException e) {
			LOG.INSTANCE.e("An error occurred when retrieving all drop pins.", e);
			e.printStackTrace();
		}
		return dropPins;

	}

	/**
	 * Save the drop points in the arraylist.
	 * 
	 * @param dropPins
	 *            the arraylist of drop pins
	 */
	public static void saveDropPinsFromArrayList(final List<DropPinMarker> dropPins) {
		SharedPreferences settings = LibraryApplication.context.getSharedPreferences(
				DROP_PIN_PREFS_KEY, Context.MODE_PRIVATE);
		final JSONArray arr = new JSONArray();
		for ( int i = 0; i < dropPins.size(); i++) {
			arr.put(dropPins.get(i).toJsonObject());
		}
		// commit writes synchronously, so the list is stored before this returns.
		settings.edit().putString(DROP_PIN_SETTINGS_KEY, arr.toString()).commit();
		LOG.INSTANCE.e("Drop pins array:" + arr.toString());
	}

	/**
	 * Replaces the drop pin in the array with the one you passed in.
	 * @param dropPins - the Array List that contains the drop pins.
	 * @param drop - The drop pin that will replace the one that was in there originally.
	 * Note: The id of the new drop pin must be the same as it's intended victim.
	 */
	public static void replaceDropPinInArrayList(final List<DropPinMarker> dropPins,
			final DropPinMarker drop) {
		// The replacement is appended, so it moves to the end of the list.
		for (int i = 0; i < dropPins.size(); i++) {
			if (dropPins.get(i).getId() == drop.getId()) {
				dropPins.remove(i);
				dropPins.add(drop);
				LOG.INSTANCE.e("Replaced pin: "
						+ drop.getName());
			}
		}
	}

	/**
	 * The counter is stored apart from the pin list and starts at 0, so the first id is 1;
	 * removing pins never lowers it.
	 */
	public static int getNextDropPinIndex() {
		final SharedPreferences settings = LibraryApplication.context.getSharedPreferences(
				DROP_PIN_PREFS_KEY, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		final int id = settings.getInt(DROP_PIN_ID_SETTINGS_KEY, 0) + 1;
		editor.putInt(DROP_PIN_ID_SETTINGS_KEY, id).commit();
		return id;
	}

}
