/*
 * Background task that reads every location from the main database, keeps those within the near-me
 * radius of the user's position and adds them as map markers. doInBackground picks the marker
 * icon, then merges consecutive rows with the same ItemId into one AmpLocation carrying all its
 * keywords. Each finished location goes to handleLastLocation, which publishes it when it is close
 * enough; onProgressUpdate adds it to the shared LocationMarkers on the UI thread, and
 * onPostExecute hands the set to the delegate. The task must be executed with the user's Location
 * as its first argument.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearMeTask extends AsyncTask<Location, AmpLocation, Void> {

	public interface NearMeDelegate
	{
		/**
		 * Returns the near me radius in miles.
		 */
		public int getNearMeRadius();
		public int getMapPinWidth();
		public void finishedNearMeUpdate(LocationMarkers markers);
	}

	private String mapPinPath;
	private NearMeDelegate delegate;
	private int mapId;

	/**
	 * Cache of marker drawables keyed by icon path, so a path shared by many locations is looked
	 * up once per task run.
	 */
	private HashMap<String, Drawable> pinDrawables =  new HashMap<String, Drawable>();

	private final Activity activity;

	LocationMarkers markers;

    public final static int NEAR_ME_DRAWABLE = R.drawable.near_me_pin;

	private MapController mapController;

	public NearMeTask(NearMeDelegate delegate, MapController mapController, int mapId, String mapPinPath, Activity activity)
	{
		this.activity = activity;
		this.delegate = delegate;
		this.mapId = mapId;
		this.mapPinPath = mapPinPath;
		this.mapController = mapController;
		
	}

	@Override
	protected Void doInBackground(Location... params) {

		// The per-map "mappinmaxdimension" setting caps the pin size; the delegate's pin width is
		// used when the setting is absent.
		int width = SettingsManager.getIntegerSetting(mapId, "mappinmaxdimension", delegate.getMapPinWidth());

		Drawable pinDrawable = null;
		String eventPinPath = mapPinPath;
		if(eventPinPath != null)
		{
			// Keeps only the part after the last slash as the file name; a path with no slash is
			// used whole because lastIndexOf returns -1 and the substring starts at 0.
			String filename =  eventPinPath.substring(eventPinPath.lastIndexOf("/") + 1);

			pinDrawable = ImageFinder.getDrawable(filename, eventPinPath, width);
		}

		
		// If the event pin drawable is missing, fall back to the bundled NEAR ME image.
		
	    Bitmap near_me_icon;
		
		// Both branches cast to BitmapDrawable, so ImageFinder and the bundled resource must yield
		// bitmap drawables.
		if (pinDrawable != null)
	    {
	    	near_me_icon = ((BitmapDrawable) pinDrawable).getBitmap();
	    }
	    else
	    {
	    	near_me_icon = ((BitmapDrawable)LibraryApplication.context.getResources().getDrawable(NEAR_ME_DRAWABLE)).getBitmap();    	
	    }

		markers = new LocationMarkers(mapController, near_me_icon);

		String query = LocationInfoManager.getAllLocationsQuery();
		AmpLocation lastLoc = null;
		List<AmpLocation> locations = new ArrayList<AmpLocation>();
        DatabaseService db = DatabaseManager.getMainDatabase();
        Cursor c = null;
        try {
        		// The lock is released in the finally block even when the query or a row read
        		// throws, after the cursor has been closed.
        		db.lock();
		        c = db.rawQuery(query);
		        // An id of 0 means no location has been started yet, so the first row never tries
		        // to finish a previous one.
		        int lastId = 0;
		        
                // Rows of one item are merged only while they are adjacent; e.g. rows with ItemId
                // 5, 5, 7 give two locations, the second row of 5 adding only its keyword.
                while (c.moveToNext()) {
                    int newId = c.getInt(c.getColumnIndex("ItemId"));
					if(newId != lastId) {
						if(lastId != 0)
						{
							// finish last loc, publish it
							lastLoc = locations.get(locations.size() - 1);
							handleLastLocation(lastLoc, params[0]);
						}

						// start new location
						lastLoc = createNewLocation(c,newId);
						locations.add(lastLoc);
						lastId = newId;
                    } else {
                    	lastLoc = locations.get(locations.size()-1);

                    	//Keywords.
                    	String keyword = c.getString(c.getColumnIndex("Keyword"));
                    	if (keyword != null) {
                    	    lastLoc.addKeyword(keyword);
                    	}
                    }
                }
                // the final location has no following row to finish it
                if (lastLoc != null) {
                    handleLastLocation(lastLoc, params[0]);
                }
        } finally {
            if (c != null) {
                c.close();
            }
            db.unlock();
        }
		return null;
	}

	/**
	 * Takes a full ampLocation and the user's current location, and adds a marker at that location
	 * only when it is close enough to the user
	 */
	private void handleLastLocation(AmpLocation lastLoc, Location location) {
		Location ampLoc = new Location("null");
		ampLoc.setLatitude(lastLoc.getLatitude());
		ampLoc.setLongitude(lastLoc.getLongitude());

        double distMeters = location.distanceTo(ampLoc);
        // distanceTo gives metres, and 1609.344 metres make a mile, so 3218.688 m becomes 2.0
        // miles for comparison with the radius in miles.
        double distMiles = (distMeters/1609.344);

		boolean isStaticPoint = false;

		// A keyword containing "gis" anywhere marks the location as a static point, which blocks
		// publishing below.
		for(String keyword : lastLoc.getKeywords()) {
			if(keyword.contains("gis"))	isStaticPoint = true;
		}

		String iconPath = lastLoc.getIconPath();
		String filename = null;
		Drawable pinDrawable = null;
		if(iconPath != null)
		{
			int startFileName = iconPath.lastIndexOf("/") + 1;
			if(startFileName < iconPath.length())
			{
				filename =  iconPath.substring(iconPath.lastIndexOf("/") + 1);
				LOG.INSTANCE.d("filename:'" + filename + "'");
			}
			// A missing file name or "spacer.gif" skips loading the icon from the path.
			if(filename == null || filename.equals("spacer.gif")); // just use the default icon
			else 
			{
				LOG.INSTANCE.d("loading marker " + filename + " at " + iconPath);
				// Lookups are cached by full path, including null results, so a failed lookup is
				// not repeated for the same path.
				if(pinDrawables.containsKey(iconPath))
				{
					pinDrawable = pinDrawables.get(iconPath);
				}
				else
				{
					pinDrawable = (BitmapDrawable)ImageFinder.getDrawable(filename, 
							iconPath, delegate.getMapPinWidth());
					pinDrawables.put(iconPath, pinDrawable);
				}
			}


			// no image found, fall back to the default marker
			if(pinDrawable == null || filename.equals("spacer.gif"))
			{

				String key = "default";
				LOG.INSTANCE.d("loading default marker");
				if(pinDrawables.containsKey(key))
				{
					
					pinDrawable = pinDrawables.get(key);
				}
				else
				{
					pinDrawable = (BitmapDrawable)ImageFinder.getDrawable(filename, iconPath, delegate.getMapPinWidth());
				}
			}

		}

		// static (gis) points are never shown as near-me markers
		if(!isStaticPoint && location != null && distMiles <= delegate.getNearMeRadius())
		{
			// Called on the background thread; AsyncTask delivers the location to onProgressUpdate
			// on the UI thread, where the marker is added.
			publishProgress(lastLoc);
		}
	}

	/**
	 * Builds a location from the first row of an item: name, coordinates, icon URL and that row's
	 * keyword; later rows of the same item only add keywords.
	 */
	private AmpLocation createNewLocation(Cursor c, int itemId) {
		String name = c.getString(c.getColumnIndex("Name"));
		float latitude = c.getFloat(c.getColumnIndex("Latitude"));
		float longitude = c.getFloat(c.getColumnIndex("Longitude"));

        AmpLocation lastLoc = new AmpLocation(name,latitude,longitude,itemId);

        String iconPathUrl = c.getString(c.getColumnIndex("ImageUrl"));
        lastLoc.setIconPath(iconPathUrl);
        LOG.INSTANCE.d("icon path for: " + name + " is " + iconPathUrl);

        //Keywords.
        String keyword = c.getString(c.getColumnIndex("Keyword"));
        if (keyword != null) {
            lastLoc.addKeyword(keyword);
        }
		return lastLoc;
	}

	@Override
	protected void onProgressUpdate(AmpLocation... values) {
		super.onProgressUpdate(values);
		AmpLocation loc = values[0];
		markers.addMarker(loc.getName(), loc.getItemId(), new LatLngPair(loc.getLatitude(), loc.getLongitude()));
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		delegate.finishedNearMeUpdate(markers);
	}

}
