/*
 * Holds the settings of one KML tile package, filled in field by field through setters. The four
 * bounds can only be set; they are read back together as one MapBounds.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;

/**
 * Settings of one KML tile package (a "kmltiling" child item of a map): where its tiles live,
 * their geographic bounds, the highlight colour of a selected polygon and the cache rules.
 */
public class KmlTilingInfo {

	private int itemId;
	private String url;
	private String highlightFillColor;
	/**
	 * Zero until set, as with every numeric field here.
	 */
	private int daysToDeleteTiles;
	/**
	 * Zero until set; it is stored and returned unchanged.
	 */
	private int maxCacheZoomLevel;
	private double northBound;
	private double southBound;
	private double eastBound;
	private double westBound;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getHighlightFillColor() {
		return highlightFillColor;
	}

	public void setHighlightFillColor(String highlightFillColor) {
		this.highlightFillColor = highlightFillColor;
	}

	public int getDaysToDeleteTiles() {
		return daysToDeleteTiles;
	}

	public void setDaysToDeleteTiles(int daysToDeleteTiles) {
		this.daysToDeleteTiles = daysToDeleteTiles;
	}

	public int getMaxCacheZoomLevel() {
		return maxCacheZoomLevel;
	}

	public void setMaxCacheZoomLevel(int maxCacheZoomLevel) {
		this.maxCacheZoomLevel = maxCacheZoomLevel;
	}

	public void setNorthBound(double northBound) {
		this.northBound = northBound;
	}

	public void setSouthBound(double southBound) {
		this.southBound = southBound;
	}

	public void setEastBound(double eastBound) {
		this.eastBound = eastBound;
	}

	public void setWestBound(double westBound) {
		this.westBound = westBound;
	}

	/**
	 * Builds a new MapBounds on each call, in north, south, east, west order; bounds never set are
	 * 0.0.
	 */
	public MapBounds getMapBounds() {
		return new MapBounds(northBound, southBound, eastBound, westBound);
	}
}
