/*
 * Shows schedule search results filtered by arguments from the fragment's Bundle: a date range,
 * keywords, a free-text query and an optional distance in miles. setupSearchFilters reads those
 * arguments. When a distance is set, it starts location updates. queryEvents asks the event
 * service for matches and, if a distance is set, keeps only events within that many miles of the
 * last known location. Location updates are removed after the first fix or on destroy.
 */
package com.zenvevia.amp.lib.schedule;

import android.location.Location;
import android.os.Bundle;

import com.zenvevia.amp.lib.DistanceConverter;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public class ScheduleSearchResultsFragment extends ScheduleFragment 
implements AmpLocationListener
{
	Calendar fromDate;
	Calendar toDate;
	String[] keywords;
	String searchQuery;
	/**
	 * A value of -1, the default when the argument is absent, means no distance filter; any other
	 * value is a radius in miles.
	 */
	int maxDistance;
	protected int EVENTS_LIMIT = 101;

	@Override
	public void onActivityCreated(Bundle icicle) 
	{
		// Passes EVENTS_LIMIT as the item count to the base setup.
		onActivityCreated(icicle, EVENTS_LIMIT);
		getActivity().getIntent().putExtra("Name", "Schedule Search Results");
	}

	@Override
	protected void setupSearchFilters()
	{
		maxDistance = getArguments().getInt("DistanceFilter", -1);

		int fromYear = getArguments().getInt("FromYear", -1);
		int fromMonth = getArguments().getInt("FromMonth", -1);
		int fromDay = getArguments().getInt("FromDay", -1);
		
		LOG.INSTANCE.d("from:" + fromMonth + "/" + fromDay + "/" + fromYear);
		
		// A start date is built only when all three parts are present, so a partial date leaves
		// fromDate null. The month goes straight to GregorianCalendar, which counts months from
		// zero.
		if (fromYear != -1 && fromMonth != -1 && fromDay != -1)
		{
			fromDate = new GregorianCalendar(fromYear, fromMonth, fromDay,0,0,0);
		}
		int toYear = getArguments().getInt("ToYear", -1);
		int toMonth = getArguments().getInt("ToMonth", -1);
		int toDay = getArguments().getInt("ToDay", -1);
		
		LOG.INSTANCE.d("to:" + toMonth + "/" + toDay + "/" + toYear);

		if (toYear != -1 && toMonth != -1 && toDay != -1)
		{
			// The end date is set to 23:59:59, so events on the last day itself still match.
			toDate = new GregorianCalendar(toYear, toMonth, toDay, 23,59,59);
		}

		keywords = getArguments().getStringArray("Keywords");
		searchQuery = getArguments().getString("SearchQuery");

		// Location updates are requested only when a distance filter exists; onDestroy uses the
		// same test to decide whether to unregister.
		if (maxDistance != -1)
		{
			locMan.requestLocationUpdates(this);
		}

	}

	@Inject
	AmpLocationManager locMan;

	/**
	 * Injects this class's own fields; the base class injects only those it declares.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	
	@Override
	public List<Event> queryEvents()
	{
		int limit = 100;
		// The two-argument override below ignores its page and size arguments and returns the full
		// search result.
		List<Event> events = queryEvents(0, EVENTS_LIMIT+1);
		
		List<Event> nearbyEvents = new ArrayList<Event>();
		if (maxDistance != -1)
		{
			Location loc = locMan.getLastLocation(getActivity());
			// With no known location, an empty list is returned, so a distance search shows
			// nothing rather than unfiltered results.
			if (loc == null)
			{
				LOG.INSTANCE.d("invalid user location");
				return nearbyEvents;
			}
			LOG.INSTANCE.d("user location:" + loc.getLatitude() + "," + loc.getLongitude());
			for (Event event : events)
			{
				AmpLocation eventLoc = event.getLocation();
				if (eventLoc != null)
				{
					double distanceInMeters = eventLoc.getLocation().distanceTo(loc);
					double distanceInMiles = DistanceConverter.toMiles(distanceInMeters);
					
					LOG.INSTANCE.d("location:" + eventLoc.getLatitude() + "," + eventLoc.getLongitude() + " distance:" + distanceInMeters + " miles:"+ distanceInMiles);
					// Example: with maxDistance 5, an event 3.2 miles away is kept and one 7 miles
					// away is dropped. Events without a location are skipped entirely.
					if ( distanceInMiles <= maxDistance) 
					{
						nearbyEvents.add(event);
					}
					// The scan stops once 100 matches are collected, so later events are never
					// checked.
					if (nearbyEvents.size() >= limit) break;
				} // if event location
			} // for each event
			events = nearbyEvents;
		} else {
			// Without a distance filter, the list handed to setEvents is capped at 100, while the
			// method returns the whole list. Only this branch calls setEvents.
			int size = events.size();
			if (size > limit)
			{
				size = limit;
			}
			setEvents(events.subList(0, size));
		}
		return events;
	}

	@Override
	public void onLocationChanged(Location location) {
		// The fix itself is not stored; queryEvents reads the manager's last location, so a single
		// update is enough.
		locMan.removeUpdates(this);
	}

	@Override
	public void onLocationSourceUnavailable() {

	}

	@Override
	public void onDestroy() {
		if (maxDistance != -1)
		{
			locMan.removeUpdates(this);
		}
		super.onDestroy();
	}

	@Override
	public ArrayList<Event> queryEvents(int page, int itemsPerPage) {
		LOG.INSTANCE.d("Getting events...");
		ArrayList<Event> eventsList = getEventSvc().searchEvents(searchQuery, fromDate, toDate, false, keywords);
		return eventsList;
	}
}
