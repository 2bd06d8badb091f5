/*
 * Holds one map trail built from parsed placemarks. The constructor and both add methods merge
 * placemarks into one list. After each addition the flattened list of point paths is rebuilt from
 * all placemarks, and the trail is marked as a polygon once any placemark is one. Visibility,
 * image, feature id and z-index are plain fields that callers set. The style is resolved by
 * setStyle from the first placemark's style url against a map of styles.
 */
package com.zenvevia.amp.lib.map.gps_map.trail;

import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Trail {
	 private int itemId;
	 private String name;
	 private boolean visible;
	 private String imageUrl;
	 private String imageFileName;
	 private List<Placemark> placemarks;
	 /**
	  * Flattened point lists of every non-null placemark, rebuilt by createPoints after each
	  * addition; stays null while no placemark list has been given.
	  */
	 private List<List<LatLngPair>> paths;
	 private Placemark routePlacemark;
	 private NavigationStyle style;
	 private String featureId;
	 private boolean isPolygon;
	 private int zIndex;
	 
	public Trail(int itemId, String name, List<Placemark> placemarks, Placemark routePlacemark)
	{
		this.itemId = itemId;
		this.name = name;
		this.routePlacemark = routePlacemark;
		// Integer.MIN_VALUE marks a z-index that setzIndex has not yet set.
		this.zIndex = Integer.MIN_VALUE;
		
		addPlacemarks(placemarks);
	}
	
	public void addPlacemarks(List<Placemark> placemarks) {
		// The first list given is kept itself, not copied, so later additions also land in the
		// caller's list.
		if(this.placemarks == null)
			this.placemarks = placemarks;
		else
			this.placemarks.addAll(placemarks);
		
		if(placemarks != null) {
			for(Placemark pm : placemarks) {
				// isPolygon only ever becomes true; a later non-polygon placemark never clears it.
				if(pm != null && pm.isPolygon()) {
					isPolygon = true;
				}
			}
			createPoints();
		}
	}
	public void addPlacemark(Placemark placemark) {
		if(this.placemarks == null)
			placemarks = new ArrayList<Placemark>();
		
		placemarks.add(placemark);
		
		if(placemark.isPolygon()) {
			isPolygon = true;
		}
		
		placemark.getStyleUrl();
		
		createPoints();
	}
	
	/**
	 * Discards the old paths and rebuilds them from the whole placemark list, so repeated
	 * additions never duplicate earlier paths; null placemarks are skipped.
	 */
	private void createPoints() {
		paths = new ArrayList<List<LatLngPair>>();
		for(Placemark pm : placemarks) {

			if ( pm == null )
			{
				continue;
			}

			paths.addAll(pm.paths);

		}
	}
	
	public int getId() {
		return itemId;
	}
	
	public void setId(int id) {
		itemId = id;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getImageFileName() {
		return imageFileName;
	}
	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}
	
	public boolean isVisible()
	{
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public List<List<LatLngPair>> getPaths() {
		return paths;
	}
	
	/**
	 * Requires at least one path holding at least one point; otherwise get(0) throws.
	 */
	public LatLngPair getFirstPoint(){
		return paths.get(0).get(0);
	}

	public Placemark getRoutePlacemark() {
		return routePlacemark;
	}
	
	/**
	 * Only the first placemark's style url stands for the whole trail; with no placemarks there is
	 * no style url.
	 */
	public String getStyleUrl() {
		if(placemarks != null && placemarks.size() > 0) {
			return placemarks.get(0).getStyleUrl();
		}
		else {
			return null;
		}
	}
	
	public void setStyle(Map<String, NavigationStyle> styleMap) {
		String styleUrl = this.getStyleUrl();
		
		if(styleUrl == null) {
			return;
		}
		
		// the style id follows the '#' in the style url
		String[] styleTokens = styleUrl.split("#");
		
		// Example: "#" splits to an empty array and returns here; "style.kml#route" splits to
		// ["style.kml","route"] and looks up "route"; a url with no '#' gives one token and leaves
		// the style unchanged.
		if(styleTokens.length == 0) {
			return;
		}
		
		if(styleTokens.length >= 2) {
			this.style = styleMap.get(styleTokens[1]);
		}
	}
	
	public NavigationStyle getStyle() {
		return style;
	}

	public String getFeatureId() {
		return featureId;
	}
	
	public void setFeatureId(String featureId) {
		this.featureId = featureId;
	}

	public boolean isPolygon() {
		return isPolygon;
	}

	public int getzIndex() {
		return zIndex;
	}

	public void setzIndex(int zIndex) {
		this.zIndex = zIndex;
	}
}
