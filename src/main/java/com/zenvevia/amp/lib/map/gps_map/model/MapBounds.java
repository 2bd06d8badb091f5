package com.zenvevia.amp.lib.map.gps_map.model;

/**
 * The class represents a set of western, southern, eastern and northern
 * bounds of a rectangular shape from which one could create a viewable map space.
 *
 */
public class MapBounds {

	/**
	 * These four values and the two corner pairs describe the same rectangle. The setters rebuild
	 * a corner whenever one of its edges changes.
	 */
	private double northBound;
	private double southBound;
	private double eastBound;
	private double westBound;
	
	/** Represents the upper right corner of the intended map area. */
	public LatLngPair northeast;
	
	/** Represents the lower left corner of the intended map area. */
	public LatLngPair southwest;
	
	/**
	 * Sets up the whole map area with the values presented to it.
	 * The values should be presented as decimal degrees.
	 * 
	 * @param northBound the top edge of the map space
	 * @param southBound the bottom edge of the map space
	 * @param eastBound the right edge of the map space
	 * @param westBound the left edge of the map space
	 */
	public MapBounds(double northBound, double southBound, double eastBound, double westBound) {
		
		this.northBound = northBound;
		this.southBound = southBound;
		this.eastBound = eastBound;
		this.westBound = westBound;
		
		// The corners are new pairs built from the edges. North with east gives the northeast
		// corner, and south with west gives the southwest corner.
		northeast = new LatLngPair(northBound, eastBound);
		southwest = new LatLngPair(southBound, westBound);
	}
	
	/**
	 * Similar to the main constructor, but this allows you to pass the
	 * information in as two latitude/longitude points, northeast and 
	 * southwest. These should be diagonal pairs of points. The latitude/longitude
	 * values for North, south, east and west will be extracted from the given pairs.
	 * 
	 * @param northeastBound the northeast corner of the map area.
	 * @param southwestBound the southwest corner of the map area.
	 */
	public MapBounds(LatLngPair northeastBound, LatLngPair southwestBound) {
		// The given pairs are stored as they are. Changing their fields later changes the corners
		// but not the four stored edge values.
		this.northeast = northeastBound;
		this.southwest = southwestBound;
		
		this.northBound = northeastBound.latitude;
		this.southBound = southwestBound.latitude;
		this.eastBound = northeastBound.longitude;
		this.westBound = southwestBound.longitude;		
	}
	
	/**
	 * Returns the latitude of the top edge.
	 * @return the top edge of the map area.
	 */
	public double getNorthBound() {
		return northBound;
	}
	
	/**
	 * sets the top or north edge of the map area.
	 * 
	 * @param northBound the top edge of the map.
	 */

	public void setNorthBound(double northBound) {
		this.northBound = northBound;
		// The northeast corner is rebuilt so it keeps matching northBound and eastBound. The
		// southwest corner does not use northBound and is left as it is.
		northeast = new LatLngPair(northBound, eastBound);
	}
	
	/**
	 * Returns the latitude of the bottom edge.
	 * @return the bottom edge of the map
	 */
	public double getSouthBound() {
		return southBound;
	}
	
	/**
	 * sets the bottom or south edge of the map.
	 * @param southBound the bottom edge of the map.
	 */
	public void setSouthBound(double southBound) {
		this.southBound = southBound;
		southwest = new LatLngPair(southBound, westBound);
	}
	
	/**
	 * Returns the longitude of the right edge.
	 * @return the right edge of the map
	 */
	public double getEastBound() {
		return eastBound;
	}
	
	/**
	 * sets the right or east edge of the map.
	 * @param eastBound the right edge of the map
	 */
	public void setEastBound(double eastBound) {
		this.eastBound = eastBound;
		// Only the northeast corner uses eastBound, so only that corner is rebuilt.
		northeast = new LatLngPair(northBound, eastBound);
	}
	
	/**
	 * Returns the longitude of the left edge.
	 * @return the left edge of the map
	 */
	public double getWestBound() {
		return westBound;
	}
	
	/**
	 * sets the left or west edge of the map
	 * @param westBound the left edge of the map
	 */
	public void setWestBound(double westBound) {
		this.westBound = westBound;
		southwest = new LatLngPair(southBound, westBound);
	}
	
	/**
	 * Checks whether the given point lies within these bounds (edges included).
	 * 
	 * @param point the latitude/longitude pair that needs to be tested.
	 * @return true if the point is inside the bounds.
	 */
	
	public boolean contains(LatLngPair point){
		boolean contained = true;
		double latitude = point.latitude;
		double longitude = point.longitude;
		
		if (latitude < southBound){
			contained = false;
		}
		
		if (latitude > northBound){
			contained = false;
		}
		
		if (longitude < westBound){
			contained = false;
		}
		
		if (longitude > eastBound){
			contained = false;
		}
		
		return contained;
	}
	
	/**
	 * Returns the String representation of this MapBounds object.
	 * 
	 * @return a string representation of this object.
	 */
	@Override
	public String toString(){
		return "MapBounds [northBound=" + northBound + 
				", southBound=" + southBound + 
				", eastBound=" + eastBound + 
				", westBound=" + westBound + "]";
	}
}
