/*
 * Fetches a route synchronously over HTTP, so callers must stay off the main thread, as
 * GetDirectionsTask does. getDirections builds the request URL, reads the whole reply and hands it
 * to parseRoute. parseRoute walks the first route's legs and steps, decodes each step's polyline
 * into track points, and sums the duration and distance. A bad argument, a failed request or a
 * non-OK status each end as a null track. getTextDirections and getModeName turn a finished track
 * into display text.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.map.gps_map.track.TrackPoint;
import com.zenvevia.amp.lib.util.LOG;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes between the user's location and a destination ("lat,lng" or an address) from the Google
 * Directions web service. The key is the app's Maps key (manifest meta-data
 * com.google.android.geo.API_KEY). A route becomes a {@link Track}: its points follow the road, and
 * the first point of each step carries the step's instruction. Modes: 1 walking, 2 biking,
 * 3 driving.
 */
public class DirectionsService {

	private static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";
	private static final String API_KEY_META_DATA = "com.google.android.geo.API_KEY";
	/**
	 * Applies to the connect and to the read separately, so one request can take longer than 15 s
	 * in total.
	 */
	private static final int TIMEOUT_MS = 15000;

	/** Told when the legs of a tour have loaded. */
	public interface DirectionsDelegate {
		void finishedLoading();
	}

	/**
	 * The mode strings are the service's own mode values.
	 */
	public static Track getWalkingDirections(Activity activity, AmpLocation origin, String destination) {
		return getDirections(activity, origin, destination, "walking");
	}

	public static Track getBikingDirections(Activity activity, AmpLocation origin, String destination) {
		return getDirections(activity, origin, destination, "bicycling");
	}

	public static Track getDrivingDirections(Activity activity, AmpLocation origin, String destination) {
		return getDirections(activity, origin, destination, "driving");
	}

	/** The route as HTML: a heading, then one numbered line per step. */
	public static String getTextDirections(Track track, int directionsMode) {
		StringBuilder html = new StringBuilder();
		html.append("<b>").append(getModeName(directionsMode)).append(" directions");
		// The track must not be null here.
		String duration = track.getDurationString().trim();
		if (duration.length() > 0) {
			html.append(" (").append(duration).append(")");
		}
		html.append("</b><br/>");
		// Numbering counts only points with an instruction; three such points give "1.", "2." and
		// "3.".
		int step = 1;
		for (TrackPoint point : track.getPoints()) {
			if (point.getInstruction() != null) {
				html.append(step++).append(". ").append(point.getInstruction());
				if (point.getInstructionDistance() != null) {
					html.append(" (").append(point.getInstructionDistance()).append(")");
				}
				html.append("<br/>");
			}
		}
		return html.toString();
	}

	/**
	 * Any value other than 1 or 2, including 0 or 3, is named Driving, which matches the task's
	 * default.
	 */
	static String getModeName(int directionsMode) {
		if (directionsMode == 1) {
			return "Walking";
		} else if (directionsMode == 2) {
			return "Biking";
		}
		return "Driving";
	}

	private static Track getDirections(Activity activity, AmpLocation origin, String destination, String mode) {
		// A null origin or a blank destination returns null without any network call.
		if (origin == null || destination == null || destination.trim().length() == 0) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			// The origin is sent as raw numbers; the destination is URL-encoded, so a space
			// becomes '+'.
			StringBuilder url = new StringBuilder(DIRECTIONS_URL)
					.append("?origin=").append(origin.getLatitude()).append(',').append(origin.getLongitude())
					.append("&destination=").append(URLEncoder.encode(destination.trim(), "UTF-8"))
					.append("&mode=").append(mode);
			String key = getApiKey(activity);
			// With no key found, the request is sent without a key parameter.
			if (key != null) {
				url.append("&key=").append(URLEncoder.encode(key, "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			// A non-200 reply returns null without reading the body.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			StringBuilder body = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// readLine drops the line breaks; the JSON still parses, because breaks
					// between tokens are only whitespace.
					body.append(line);
				}
			} finally {
				reader.close();
			}
			return parseRoute(body.toString());
		} catch (Exception e) {
			// Any I/O, URL or JSON error is logged and turned into null.
			LOG.INSTANCE.w("Directions request failed: " + e);
			return null;
		} finally {
			// Runs on every path, including the early null returns.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String getApiKey(Activity activity) {
		// A null activity, a missing meta-data bundle or a missing entry each give a null key.
		if (activity == null) {
			return null;
		}
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			return metaData != null ? metaData.getString(API_KEY_META_DATA) : null;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** The first route of the answer, or null when the service found none. */
	static Track parseRoute(String json) throws Exception {
		JSONObject root = new JSONObject(json);
		// Any status other than "OK" is logged and gives null.
		if (!"OK".equals(root.optString("status"))) {
			LOG.INSTANCE.w("Directions status " + root.optString("status"));
			return null;
		}
		JSONArray routes = root.getJSONArray("routes");
		if (routes.length() == 0) {
			return null;
		}
		Track track = new Track();
		int durationSeconds = 0;
		double distanceMeters = 0;
		// Only the first route is read; all of its legs are joined. Example: legs of 600 s and 300
		// s give a duration of 900 s.
		JSONArray legs = routes.getJSONObject(0).getJSONArray("legs");
		for (int l = 0; l < legs.length(); l++) {
			JSONObject leg = legs.getJSONObject(l);
			durationSeconds += leg.getJSONObject("duration").getInt("value");
			distanceMeters += leg.getJSONObject("distance").getDouble("value");
			JSONArray steps = leg.getJSONArray("steps");
			for (int s = 0; s < steps.length(); s++) {
				JSONObject step = steps.getJSONObject(s);
				// The step's path, already in order along the road.
				List<LatLngPair> path = decodePolyline(step.getJSONObject("polyline").getString("points"));
				// Each step starts where the last one ended, so that shared point is kept once and
				// the step's instruction goes on it.
				int startIndex = track.getPoints().size();
				// Example: with 5 points held and a valid track, a 3-point step skips its first
				// point, so startIndex drops to 4 and two points are added. The instruction then
				// lands on index 4, the point shared with the previous step.
				for (int p = 0; p < path.size(); p++) {
					if (p == 0 && track.isValid()) {
						startIndex--;
						continue;
					}
					track.addPoint(new TrackPoint(path.get(p)));
				}
				// While the track is not yet valid, the step gets no instruction.
				if (!track.isValid()) {
					continue;
				}
				// Math.max keeps the index from going below 0.
				TrackPoint start = track.getPoints().get(Math.max(0, startIndex));
				JSONObject distance = step.optJSONObject("distance");
				// A step without a distance gets a null distance, which the display code shows as
				// nothing.
				start.setInstruction(step.optString("html_instructions", ""),
						distance != null ? distance.optString("text", null) : null);
			}
		}
		track.setDurationSeconds(durationSeconds);
		track.setDistance((float) distanceMeters);
		// A route whose points never make a valid track is reported as none.
		return track.isValid() ? track : null;
	}

	/** Decodes an encoded polyline (1e5 precision) into its points. */
	static List<LatLngPair> decodePolyline(String encoded) {
		// Each pair of decoded values is a change from the previous point and is added to a
		// running total. Example: "??A@" gives (0, 0) and then (0.00001, -0.00001).
		List<LatLngPair> points = new ArrayList<LatLngPair>();
		int index = 0;
		int lat = 0;
		int lng = 0;
		while (index < encoded.length()) {
			int[] result = decodeValue(encoded, index);
			lat += result[0];
			result = decodeValue(encoded, result[1]);
			lng += result[0];
			index = result[1];
			points.add(new LatLngPair(lat / 1e5, lng / 1e5));
		}
		return points;
	}

	private static int[] decodeValue(String encoded, int index) {
		int shift = 0;
		int result = 0;
		int b;
		do {
			// Each character minus 63 carries 5 value bits in 0x1f, with 0x20 set when more
			// characters follow; 'A' gives 2 and '@' gives 1.
			b = encoded.charAt(index++) - 63;
			result |= (b & 0x1f) << shift;
			shift += 5;
		} while (b >= 0x20 && index < encoded.length());
		// The lowest bit marks a negative value: 2 becomes 1 and 1 becomes ~0, which is -1. The
		// second element is the index just after this value.
		int value = ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);
		return new int[] { value, index };
	}

	/**
	 * Loads one route in the background; execute(mode) with 1 walking, 2 biking or 3 driving. The
	 * delegate gets the track, or null when none could be had.
	 */
	public static class GetDirectionsTask extends AsyncTask<Integer, Void, Track> {

		public interface DirectionsLoadedDelegate {
			void directionsLoaded(Track routeTrack);
		}

		private final DirectionsLoadedDelegate delegate;
		private final AmpLocation origin;
		private final String destination;
		private final Activity activity;

		public GetDirectionsTask(DirectionsLoadedDelegate delegate, AmpLocation origin, String destination,
				Activity activity) {
			this.delegate = delegate;
			this.origin = origin;
			this.destination = destination;
			this.activity = activity;
		}

		@Override
		protected Track doInBackground(Integer... params) {
			// With no argument, or a null one, the task asks for driving directions.
			int mode = params.length > 0 && params[0] != null ? params[0] : 3;
			if (mode == 1) {
				return getWalkingDirections(activity, origin, destination);
			} else if (mode == 2) {
				return getBikingDirections(activity, origin, destination);
			}
			return getDrivingDirections(activity, origin, destination);
		}

		@Override
		protected void onPostExecute(Track track) {
			// With no delegate the loaded track is simply dropped.
			if (delegate != null) {
				delegate.directionsLoaded(track);
			}
		}
	}
}
