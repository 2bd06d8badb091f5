/*
 * Holds the inclusive tile-index rectangle of one zoom level and a Y-orientation flag, and turns
 * that rectangle into latitude and longitude limits through TileManager's static tile-edge
 * methods. The minimum longitude comes from the start edge of minXTile and the maximum from the
 * end edge of maxXTile. The latitudes come from minYTile and maxYTile, with invertY passed along.
 * getZoomCenter averages those limits. equals and hashCode use all six fields, and because every
 * field has a setter, changing one after the object is placed in a hash-based collection changes
 * its hash.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;

/**
 * ZoomLevelTileBounds stores information about any given zoom level from a map. You
 * can express latitudinal and longitudinal bounds from the zoom-level tiles.
 */
public class ZoomLevelTileBounds {

    private static final String TAG = ZoomLevelTileBounds.class.getSimpleName();

    /**
     * Tile indices are inclusive, so minXTile 3 and maxXTile 5 cover three columns.
     */
    private int zoomLevel, minXTile, maxXTile, minYTile, maxYTile;
    private boolean invertY;

    public ZoomLevelTileBounds(int zoomLevel, int minXTile, int maxXTile, int minYTile, int maxYTile, boolean invertY) {
        this.zoomLevel = zoomLevel;
        this.minXTile = minXTile;
        this.maxXTile = maxXTile;
        this.minYTile = minYTile;
        this.maxYTile = maxYTile;
        this.invertY = invertY;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public int getMinXTile() {
        return minXTile;
    }

    public void setMinXTile(int minXTile) {
        this.minXTile = minXTile;
    }

    public int getMaxXTile() {
        return maxXTile;
    }

    public void setMaxXTile(int maxXTile) {
        this.maxXTile = maxXTile;
    }

    public int getMinYTile() {
        return minYTile;
    }

    public void setMinYTile(int minYTile) {
        this.minYTile = minYTile;
    }

    public int getMaxYTile() {
        return maxYTile;
    }

    public void setMaxYTile(int maxYTile) {
        this.maxYTile = maxYTile;
    }

    /**
     * Starts at the start edge of the first column rather than at its centre, so the whole first
     * tile lies inside the range.
     */
    public double getMinLongitude() {
        return TileManager.tileLonStart(minXTile, zoomLevel);
    }

    /**
     * Uses the end edge of the last column, so the whole last tile lies inside the range.
     */
    public double getMaxLongitude() {
        return TileManager.tileLonEnd(maxXTile, zoomLevel);
    }

    /**
     * Passes invertY with the row and zoom, so the same row index can give a different latitude
     * depending on the flag.
     */
    public double getMinLatitude() {
        return TileManager.tileLatStart(minYTile, zoomLevel, invertY);
    }

    public double getMaxLatitude() {
        return TileManager.tileLatEnd(maxYTile, zoomLevel, invertY);
    }

    /**
     * Takes the plain mean in degrees on each axis; longitudes -10 and 20 give 5. The latitude
     * mean is not the midpoint of the projected tiles.
     */
    public LatLngPair getZoomCenter() {
        double minLongitude = getMinLongitude();
        double maxLongitude = getMaxLongitude();
        double centerLongitude = (minLongitude + maxLongitude) / 2.0;
        double centerLatitude = (getMinLatitude() + getMaxLatitude()) / 2.0;

        return new LatLngPair(centerLatitude, centerLongitude);
    }

    /**
     * 1231 and 1237 are the values Boolean.hashCode gives for true and false; each field is mixed
     * in with the usual multiplier of 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (invertY ? 1231 : 1237);
        result = prime * result + maxXTile;
        result = prime * result + maxYTile;
        result = prime * result + minXTile;
        result = prime * result + minYTile;
        result = prime * result + zoomLevel;
        return result;
    }

    /**
     * The getClass comparison means an instance of a subclass is never equal to a plain
     * ZoomLevelTileBounds, even when all the fields match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ZoomLevelTileBounds other = (ZoomLevelTileBounds) obj;
        if (invertY != other.invertY)
            return false;
        if (maxXTile != other.maxXTile)
            return false;
        if (maxYTile != other.maxYTile)
            return false;
        if (minXTile != other.minXTile)
            return false;
        if (minYTile != other.minYTile)
            return false;
        if (zoomLevel != other.zoomLevel)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "ZoomLevelTileBounds [zoomLevel=" + zoomLevel + ", minXTile=" + minXTile + ", maxXTile="
                + maxXTile + ", minYTile=" + minYTile + ", maxYTile=" + maxYTile + ", invertY="
                + invertY + "]";
    }

}
