/*
 * Holds tour state in static fields shared by every caller: the ordered tour stops, the legs
 * computed between them and the current position. Stops are added with addTourLocation or cleared
 * by restartTour. setupTour then starts a background task that computes one leg per pair of
 * consecutive stops, reading the direction type as each leg is built. Each leg is appended on the
 * UI thread, so the list grows while loading. Leg i runs from stop i to stop i+1, and the index
 * starts at -1 before the first step.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.map.gps_map.track.TrackPoint;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

/*
	This class handles core tour functionality such as stepping forwards and backwards
	through the tour, as well as resetting the tour. It also contains a member class to generate
	the directions between tour locations
*/

public class TourService {

    /**
     * Shared by stops and legs: -1 before the tour starts, otherwise both the current stop and the
     * leg leaving it.
     */
    private static int indexInTour;

    /**
     * Null until restartTour or addTourLocation runs; the stop lookups below read it without a
     * null check.
     */
    private static ArrayList<AmpLocation> tourLocations;
	private static List<Track> currentTour;

    //Used to keep track of tour direction type:
    //1 walking, 2 biking, 3 driving, anything else a straight line
    private static int directionType;

    //Used to persist the currentMarker for the render call
    private static MapMarker currentMarker;

	/**
	 * Cleared only by restartTour, so after cancelTasks the leg loop of a later setupTour stops at
	 * once unless restartTour runs first.
	 */
	private static boolean taskCancelled = false;
    private static GetTourDirectionsTask directionsTask;
	
	
	public final static List<Track> getCurrentTour() {
		return currentTour;
	}
	
	public final static void setIndexInTour(int index) {
		indexInTour = index;
	}
	
	public final static void setCurrentMarker(MapMarker mapMarker) { currentMarker = mapMarker; }
	
	public final static MapMarker getCurrentMarker() { return currentMarker; }
	
	public final static int getIndexInTour() {
		return indexInTour;
	}

	public final static void incrementIndexInTour() {
        indexInTour++;
    }

	public final static void decrementIndexInTour() {
        indexInTour--;
    }
	
	public final static void setDirectionType (int legType) {
		directionType = legType;
	}
	
	public final static int getDirectionType () {
		return directionType;
	}
	
	public final static void restartTour() 
	{
		tourLocations = new ArrayList<AmpLocation> ();	
		currentTour = new ArrayList<Track>();
		indexInTour = -1;
		taskCancelled = false;
	}
	
	public final static void setupTour(DirectionsService.DirectionsDelegate delegate, Activity activity)
	{

		LOG.INSTANCE.d("setup tour. directions mode is " + directionType);
		currentTour = new ArrayList<Track>();
		indexInTour = -1;
		LOG.INSTANCE.d("start download task");
		// The task reads the stops and the direction type while it runs, so both must be set
		// before this call.
		directionsTask = new GetTourDirectionsTask(delegate, activity); 
		directionsTask.execute();
	}

	public final static void cancelTasks()
	{
		taskCancelled = true;
		if (directionsTask != null)
			directionsTask.cancel(true);
	}

    public static synchronized ArrayList<AmpLocation> getTourLocations() {
		return tourLocations;
	}
    
    public static synchronized void addTourLocation(AmpLocation loc) {
    	if (tourLocations == null)
    		tourLocations = new ArrayList<AmpLocation>();
    	tourLocations.add(loc);
	}

	public static AmpLocation getTourStart() {
		if (tourLocations!=null&&tourLocations.size()>0) {
			return tourLocations.get(0);
		}
		return null;
	}
	
	//Helper methods to get the current, next and previous tour locations
	
	public static AmpLocation getCurrentTourLocation() {
        LOG.INSTANCE.d("current index:" +indexInTour);
		if (indexInTour >= 0 && indexInTour < tourLocations.size())
			return tourLocations.get(indexInTour);
		return null;
	}
	
	public static AmpLocation getNextTourLocation() {
		int nextIndex = indexInTour + 1;
		
        LOG.INSTANCE.d("next index:" +nextIndex);
		
		if (nextIndex < tourLocations.size())
			return tourLocations.get(nextIndex);
		return null;
	}
	
	public static AmpLocation getPreviousTourLocation() {
		int previousIndex = indexInTour - 1;
		
        LOG.INSTANCE.d("prev index:" +previousIndex);
		
		// Only the lower bound is checked, so indexInTour - 1 must be below the stop count.
		if (previousIndex >= 0)
			return tourLocations.get(previousIndex);
		return null;
	}
	
	// Helper methods
    public static boolean isLastLocation() {
        // True on the last leg or beyond; with 4 stops, index 2 gives next index 3, which is at
        // least 3, so true.
        int nextIndex = indexInTour + 1;
        //Checking to see if the next index == the last Index
        if ( nextIndex  >= tourLocations.size() - 1)return true;
        return false;
    }

	public static Track getCurrentDirections()
	{
		LOG.INSTANCE.d("currentTour size:" + String.valueOf(currentTour.size()));

		if (indexInTour >= 0 && indexInTour < currentTour.size())
		{
			Track nextDirection = currentTour.get(indexInTour);
			return nextDirection;
		}
        LOG.INSTANCE.d("bad tour index:" + String.valueOf(indexInTour));
		return null;
	}


    public static boolean isLastDirection() {
        // Compares with the legs computed so far, so while loading or after a failed leg it can be
        // true before the final stop.
        int nextIndex = indexInTour + 1;

        //Checking to see if the next index == the last Index
        if ( nextIndex  >= currentTour.size())return true;
        return false;
    }

    public static boolean isFirstDirection() {
        if (indexInTour == 0) return true;
        return false;
    }


	private static class GetTourDirectionsTask extends AsyncTask<Void, Track, Void> 
	{
		private Activity activity;

		private DirectionsService.DirectionsDelegate delegate;
	
		public GetTourDirectionsTask(DirectionsService.DirectionsDelegate delegate, Activity activity)
		{
			this.delegate = delegate;
			this.activity = activity;
		}
		
		@Override
		protected Void doInBackground(Void...params) {
			// With fewer than two stops there are no legs, and onPostExecute still tells the
			// delegate that loading finished.
			if (tourLocations.size() < 2)
				return null;
			synchronized (GetTourDirectionsTask.class) {
				// 0 to n-1: grab location, and get directions to next
				AmpLocation lastLoc = tourLocations.get(0);
				// Challenge mode returns with no legs; onPostExecute still notifies the delegate.
				if (MapSettings.isChallenge()) // no directions in challenge mode
					return null;
				for (int i = 1; i< tourLocations.size() && !taskCancelled; i++) 
				{
					try {
						// Every type except -1, straight lines included, waits 500 ms before each
						// leg.
						if (getDirectionType() != -1) // avoid unneeded delay 
						{
							// requests spaced at least 500ms apart
							Thread.sleep(500);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					AmpLocation loc = tourLocations.get(i);
					Track track = getTrack(lastLoc, loc);
					// A failed leg ends the loop, so later legs are never computed and the leg
					// list is shorter than stops minus one.
					if (track == null) 
						break;
					publishProgress(track);
					lastLoc = loc;
				}
			}
			return null;
		}
		
		public Track getTrack(AmpLocation start, AmpLocation stop) {
			String end = stop.getLatitude() + "," + stop.getLongitude();
			// Types 1, 2 and 3 go to DirectionsService; any other value, including the default 0,
			// gives a two-point straight line from start to stop.
			if( getDirectionType() == 1) {
				return DirectionsService.getWalkingDirections(activity, start, end);
			}
			if( getDirectionType() == 2) {
				return DirectionsService.getBikingDirections(activity, start, end);
			}
			
			if ( getDirectionType() == 3) {
				return DirectionsService.getDrivingDirections(activity, start, end);
			}

            //Draw direct straight line
            Track nextDir = new Track();

            double lat = start.getLatitude();
            double lng = start.getLongitude();
            TrackPoint startPoint = new TrackPoint(new LatLngPair(lat,lng));

            lat = stop.getLatitude();
            lng = stop.getLongitude();
            TrackPoint endPoint = new TrackPoint(new LatLngPair(lat,lng));

            nextDir.addNewPoint(startPoint);
            nextDir.addNewPoint(endPoint);

            return nextDir;
		}
		
		@Override
		protected void onProgressUpdate(Track... values) {
			Track track = values[0];
			// Runs on the UI thread in publish order, so leg indexes match stop indexes.
			TourService.currentTour.add(track);
			super.onProgressUpdate(values);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Not reached when the task was cancelled, since AsyncTask then runs onCancelled
			// instead.
			if (delegate != null)
				delegate.finishedLoading();
		}
	}
	
}
