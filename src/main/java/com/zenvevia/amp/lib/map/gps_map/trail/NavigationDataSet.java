package com.zenvevia.amp.lib.map.gps_map.trail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The placemarks of one KML document or folder. A placemark named "Route" is kept apart as the
 * route placemark.
 */
public class NavigationDataSet {

	private static final String[] FEATURE_ID_KEYS = {"featureid", "id", "objectid"};

	private final List<Placemark> placemarks = new ArrayList<Placemark>();
	private Placemark currentPlacemark;
	private Placemark routePlacemark;

	public List<Placemark> getPlacemarks() {
		return placemarks;
	}

	public Placemark getCurrentPlacemark() {
		return currentPlacemark;
	}

	public void setCurrentPlacemark(Placemark currentPlacemark) {
		this.currentPlacemark = currentPlacemark;
	}

	public void addCurrentPlacemark() {
		if (currentPlacemark != null) {
			placemarks.add(currentPlacemark);
		}
	}

	public Placemark getRoutePlacemark() {
		return routePlacemark;
	}

	public void setRoutePlacemark(Placemark routePlacemark) {
		this.routePlacemark = routePlacemark;
	}

	/**
	 * One trail per placemark, styled from the style map and stacked at the given z-index. Its
	 * feature id is the placemark's ExtendedData "featureid", "id" or "objectid" (any case), else
	 * its name; pieces of one feature in several tiles share it.
	 */
	public List<Trail> createTrails(int zIndex, Map<String, NavigationStyle> styles) {
		List<Trail> trails = new ArrayList<Trail>();
		for (Placemark placemark : placemarks) {
			Trail trail = new Trail(0, placemark.getTitle(), null, routePlacemark);
			trail.addPlacemark(placemark);
			if (styles != null) {
				trail.setStyle(styles);
			}
			trail.setFeatureId(getFeatureId(placemark));
			trail.setzIndex(zIndex);
			trails.add(trail);
		}
		return trails;
	}

	private static String getFeatureId(Placemark placemark) {
		for (String key : FEATURE_ID_KEYS) {
			for (Map.Entry<String, String> entry : placemark.getExtendedData().entrySet()) {
				if (entry.getKey().equalsIgnoreCase(key) && entry.getValue() != null
						&& entry.getValue().length() > 0) {
					return entry.getValue();
				}
			}
		}
		return placemark.getTitle();
	}
}
