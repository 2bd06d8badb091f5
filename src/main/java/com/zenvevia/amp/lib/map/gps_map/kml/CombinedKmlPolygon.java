/*
 * Groups the map polygons of one feature that is split over several trail tiles, so they can be
 * drawn, cleared, selected, shown or hit-tested as a single shape. Each added tile gets its own
 * KmlPolygon, built with the shared map controller, style and highlight colour and keyed by that
 * tile, so removing the tile removes and clears just its piece. Title, id and z-index are taken
 * from the first tile that supplies a value and are not changed by later tiles.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationStyle;

import java.util.HashMap;
import java.util.Map;

public class CombinedKmlPolygon implements CombinedKmlMapShape {
	/**
	 * One polygon per tile; every bulk operation below walks all of its values under this object's
	 * lock.
	 */
	private Map<KmlTrailTile, KmlPolygon> polygons;
	private String highlightColor;
	private NavigationStyle style;
	private MapController mapController;
	private String title;
	private String id;
	/**
	 * Integer.MIN_VALUE marks "not yet set", so a trail whose own z-index is MIN_VALUE leaves the
	 * slot open for the next tile.
	 */
	private int zIndex = Integer.MIN_VALUE;
	
	public CombinedKmlPolygon(MapController mapController, NavigationStyle style, String highlightColor){
		this.mapController = mapController;
		this.style = style;
		this.highlightColor = highlightColor;
		polygons = new HashMap<KmlTrailTile, KmlPolygon>();
	}

	public synchronized void addTrailTile(KmlTrailTile trailTile) {
		KmlPolygon polygon = new KmlPolygon(mapController, style, trailTile.getTrail(), highlightColor);
		// Only the first non-null name wins; later tiles of the same feature do not overwrite it.
		if(title == null)
			title = trailTile.getTrail().getName();
		if(id == null)
			id = trailTile.getTrail().getFeatureId();
		if(zIndex == Integer.MIN_VALUE)
			zIndex = trailTile.getTrail().getzIndex();
		polygons.put(trailTile, polygon);
	}

	public synchronized void removeTrailTile(KmlTrailTile trailTile) {
		// Clearing the removed polygon takes its piece off the map; an unknown tile returns null
		// and nothing happens.
		KmlPolygon polygon = polygons.remove(trailTile);
		if(polygon != null)
			polygon.clear();
	}

	/**
	 * Only pieces not yet on the map are drawn, so calling this again after adding a tile draws
	 * just the new piece.
	 */
	public synchronized void draw() {
		for(KmlPolygon polygon : polygons.values())
			if(!polygon.isDrawn())
				polygon.draw();
	}

	public synchronized void clear() {
		for(KmlPolygon polygon : polygons.values())
			polygon.clear();
	}

	/**
	 * Every piece must be drawn for true, so a shape with no tiles reports true.
	 */
	public synchronized boolean isDrawn() {
		boolean drawn = true;
		for(KmlPolygon polygon : polygons.values())
			if(!polygon.isDrawn())
				drawn = false;
		return drawn;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getId(){
		return id;
	}

	public synchronized void setSelected(boolean selected) {
		for(KmlPolygon polygon : polygons.values())
			polygon.setSelected(selected);
	}

	/**
	 * True when any piece contains the point; the loop does not stop early, and an empty shape
	 * gives false.
	 */
	public synchronized boolean containsPoint(LatLngPair latlng) {
		boolean contains = false;
		for(KmlPolygon polygon : polygons.values())
			if(polygon.containsPoint(latlng))
				contains = true;
		return contains;
	}

	/**
	 * Integer.MIN_VALUE until a tile has been added.
	 */
	public int getZIndex() {
		return zIndex;
	}

	public synchronized void setVisibility(boolean visible) {
		for(KmlPolygon polygon : polygons.values())
			polygon.setVisibility(visible);
	}
}
