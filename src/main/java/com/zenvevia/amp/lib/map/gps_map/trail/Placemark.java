package com.zenvevia.amp.lib.map.gps_map.trail;

import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A KML &lt;Placemark&gt;: its name, style url, ExtendedData values and geometry. Each LineString
 * or LinearRing is one path; a LinearRing makes the placemark a polygon. createPoints turns the
 * KML coordinate strings ("lon,lat[,alt] ...") into the paths.
 */
public class Placemark {

	private String title;
	private String styleUrl;
	private boolean polygon;
	private final List<String> coordinateStrings = new ArrayList<String>();
	private final Map<String, String> extendedData = new LinkedHashMap<String, String>();

	/** Read directly by Trail. */
	List<List<LatLngPair>> paths = new ArrayList<List<LatLngPair>>();

	public String getTitle() {
		return title;
	}

	/** Name text may arrive in several pieces, which are joined. */
	public void setTitle(String title) {
		this.title = this.title == null ? title : this.title + title;
	}

	public String getStyleUrl() {
		return styleUrl;
	}

	public void setStyleUrl(String styleUrl) {
		this.styleUrl = styleUrl;
	}

	public boolean isPolygon() {
		return polygon;
	}

	public void addLineString(String coordinates) {
		if (coordinates != null) {
			coordinateStrings.add(coordinates);
		}
	}

	public void addLinearRing(String coordinates) {
		if (coordinates != null) {
			coordinateStrings.add(coordinates);
			polygon = true;
		}
	}

	public void addExtendedData(String name, String value) {
		extendedData.put(name, value);
	}

	public Map<String, String> getExtendedData() {
		return extendedData;
	}

	public void createPoints() {
		paths = new ArrayList<List<LatLngPair>>();
		for (String coordinates : coordinateStrings) {
			List<LatLngPair> path = new ArrayList<LatLngPair>();
			for (String tuple : coordinates.trim().split("\\s+")) {
				String[] parts = tuple.split(",");
				if (parts.length < 2) {
					continue;
				}
				try {
					double longitude = Double.parseDouble(parts[0].trim());
					double latitude = Double.parseDouble(parts[1].trim());
					path.add(new LatLngPair(latitude, longitude));
				} catch (NumberFormatException e) {
					// a malformed tuple is skipped
				}
			}
			paths.add(path);
		}
	}
}
