/*
 * Holds one named place with its latitude, longitude, item id, pin and icon paths, rank and
 * keywords, and exposes its position as a LatLng for map clustering. Each bearing passed to
 * setBearing also goes into a ring of the last ten, which getAverageBearing averages. Distances to
 * an android Location come back in miles.
 */
package com.zenvevia.amp.lib.map;

import android.location.Location;

import com.zenvevia.amp.lib.util.LOG;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AmpLocation implements Serializable, ClusterItem {

	private static final long serialVersionUID = -791076746420388907L;

	private String name;
	private double latitude;
	private double longitude;
	private int itemId;
	private float distance;
	private float bearing;
    private int rank;
    /**
     * Pin width used until setMapPinWidth gets a positive value.
     */
    private int mapPinWidth = 32;
	
	/**
	 * Ring of the last ten bearings; bufferIndex is the slot the next one overwrites.
	 */
	private float bearingBuffer[];
	private int bufferIndex;
	
	private List<String> keywords;
	/** Map pin or icon for map markers **/
	private String mapPinPath, iconPath;



	/**
	 * Leaves name null and itemId 0.
	 */
	public AmpLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.bearingBuffer = new float[10];
	}

	public AmpLocation(String name, float latitude, float longitude, int itemId) {
		this.name = name;
		this.latitude = latitude;
		this.longitude = longitude;
		this.itemId = itemId;
		// setBearing and getAverageBearing need bearingBuffer, so both constructors allocate it.
		this.bearingBuffer = new float[10];
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLatitude() {
		return latitude;
	}
	
	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setItemId(int id) {
		this.itemId = id;
	}
	
	public int getItemId() {
		return this.itemId;
	}

	public float getBearing() {
		return bearing;
	}
	
	public void setBearing(float bearing) {
		this.bearing = bearing;
		this.bearingBuffer[bufferIndex] = bearing;
		// Wraps after the tenth write, so the eleventh bearing replaces the first.
		this.bufferIndex = this.bufferIndex + 1;
		if (bufferIndex >= bearingBuffer.length) {
			bufferIndex = 0;
		}
	}
	
	public float getAverageBearing() {
		float bearing = 0;
		int total = 0, count = 0;
		// Zero slots count as empty, so both unfilled slots and real bearings of exactly 0 are
		// skipped.
		for (float part : bearingBuffer) {
			if (part != 0) {
				// total is an int, so each bearing is truncated as it is added and the mean is an
				// integer division: 10.7 and 20.6 give total 30, count 2 and average 15.0.
				total += part;
				count++;
			}
		}
		
		if (count > 0){
			bearing = total / count;
		}
		
		LOG.INSTANCE.d("name: " + name + " total:" + total + " count:" + count + " average:" + bearing);
		return bearing;
	}
	
	public void setDistance(float distance) {
		this.distance = distance;
	}
	
	public float getDistance() {
		return this.distance;
	}
	
	public double getDistanceToLocation(Location loc) {
		Location myLoc = new Location("null");
		myLoc.setLatitude(this.getLatitude());
		myLoc.setLongitude(this.getLongitude());
		// distanceTo gives meters, and dividing by 1609.344 converts them to miles.
		return loc.distanceTo(myLoc) / 1609.344;
	}
	
	public Location getLocation() {
		Location location = new Location("none");
		location.setLatitude(this.latitude);
		location.setLongitude(this.longitude);
		return location;
	}
	
	public void addKeyword(String keyword) {
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		
		// Null and duplicate keywords are ignored; contains compares with equals, so case matters.
		if (keyword != null && !keywords.contains(keyword)) {
			keywords.add(keyword);
		}
	}
	
	public List<String> getKeywords() {
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		// Returns the live list, so the caller's changes alter this location's keywords.
		return keywords;
	}
	
	public void setKeywords(List<String> keywords) {
		// A null list is ignored, and any other list is kept by reference rather than copied.
		if (keywords != null) {
			this.keywords = keywords;
		}
	}
	
	public void setIconPath(String path) {
		this.iconPath = path;
	}
	
	public String getIconPath() {
		return this.iconPath;
	}

	@Override
	public LatLng getPosition() {
		return new LatLng(latitude, longitude);
	}
	
	public void setMapPinPath(String path) {
		this.mapPinPath = path;
	}
	
	public String getMapPinPath() {
		return this.mapPinPath;
	}

    public void setMapPinWidth(int width) {
        if (width > 0) {
            mapPinWidth = width;
        }
    }

    public int getMapPinWidth() {
        return mapPinWidth;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
