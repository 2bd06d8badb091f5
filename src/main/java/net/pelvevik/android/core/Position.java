package net.pelvevik.android.core;

import net.pelvevik.android.core.modules.Surface;

public final class Position implements Observation {

    // Timestamp associated with generating this position in milliseconds since the epoch
    private long timestamp;

    private double lat;
    private double lng;

    private double x;
    private double y;

    private Integer floor;

    /** Id of the surface this Position is frame of reference of */
    private String surfaceId;

    private int positionQuality;

    private long calcTime;

    private boolean utilised;

    private int sequenceNumber;

    /** Type of position */
    private String type;

    public Position(final long timestamp, final double lat, final double lng, final String surfaceId,
                    final int positionQuality, final int sequenceNumber, String positionEngine) {
        this.timestamp = timestamp;
        this.lat = lat;
        this.lng = lng;
        this.surfaceId = surfaceId;
        this.positionQuality = positionQuality;
        this.sequenceNumber = sequenceNumber;
        this.type = positionEngine;
    }
    /**
     * Constructor for a position within a surface.
     * @param timestamp the time since epoch in ms
     * @param x     x coordinate within the defined surface
     * @param y     y coordinate within the defined surface
     * @param surfaceId  id of the surface
     * @param positionQuality  quality of the given position
     * @param sequenceNumber  sequence number of the position
     *
     */
    public Position(final long timestamp, final double x, final double y, final String surfaceId,
                    final int positionQuality, final long calcTime, int sequenceNumber, String positionEngine) {
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.surfaceId = surfaceId;
        this.positionQuality = positionQuality;
        this.calcTime = calcTime;
        this.sequenceNumber = sequenceNumber;
        this.type = positionEngine;
    }

    public void setUtilise(boolean utilise) {
        this.utilised = utilise;
    }

    public double getLat() {
        return lat;
    }

    public Integer getFloor() {
        return floor;
    }

    public long getCalcTime() {
        return calcTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getType() {
        return type;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public double getX() {
        return x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getLng() {
        return lng;
    }

    public void setSurfaceId(String surfaceId) {
        this.surfaceId = surfaceId;
    }

    public double getY() {
        return y;
    }

    public int getPosition_quality() {
        return positionQuality;
    }

    @Override
    public String toString() {
        return type + Surface.decode("")
                + x + ConfigurationBuilder.decode("")
                + y + Surface.decode("")
                + lat + ConfigurationBuilder.decode("")
                + lng + Surface.decode("")
                + surfaceId + ConfigurationBuilder.decode("")
                + (utilised ? Surface.decode("") : ConfigurationBuilder.decode("")) + calcTime + Surface.decode("")
                + timestamp + ConfigurationBuilder.decode("")
                + sequenceNumber;
    }

    public String getSurfaceId() {
        return surfaceId;
    }

    public boolean getUtilise() {
        return utilised;
    }

    public void setCalcTime(long calcTime) {
        this.calcTime = calcTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
