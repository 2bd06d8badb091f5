/*
 * Holds a zone with an id, an app key, a point given as latitude and longitude, and two integer
 * radii, each readable and writable. No equals or hashCode is defined, so two zones with the same
 * values are distinct objects in sets and maps.
 */
package net.pelvevik.android.core.modules;

public final class GeoZone {
    private String id;
    private String appKey;
    private double lat;
    private double lng;
    /**
     * The two radii are stored as given; nothing here checks their sign, their order or how they
     * relate to each other.
     */
    private int radius1;
    private int radius2;

    public GeoZone(String id, String appKey, double lat, double lng, int radius1, int radius2) {
        this.id = id;
        this.appKey = appKey;
        this.lat = lat;
        this.lng = lng;
        this.radius1 = radius1;
        this.radius2 = radius2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getRadius1() {
        return radius1;
    }

    public void setRadius1(int radius1) {
        this.radius1 = radius1;
    }

    public int getRadius2() {
        return radius2;
    }

    public void setRadius2(int radius2) {
        this.radius2 = radius2;
    }
}
