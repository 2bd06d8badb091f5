// Stand-in for the drop-in button SDK's context Location; called members only.
package com.rallelio.sdk.context;

import java.util.HashMap;
import java.util.Map;

/**
 * A place given as context to a drop-in button: name, coordinates, address and provider ids.
 */
public class Location {
    private final String name;
    private final double latitude;
    private final double longitude;
    private String address;
    private String city;
    private String state;
    private String zip;
    private String country;
    private final Map<String, String> identifiers = new HashMap<>();

    public Location(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Location(double latitude, double longitude) {
        this(null, latitude, longitude);
    }

    public Location(android.location.Location location) {
        this(null, location.getLatitude(), location.getLongitude());
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /** Stores the place's id at one provider; a second id for the same provider replaces it. */
    public void putIdentifier(String provider, String identifier) {
        identifiers.put(provider, identifier);
    }
}
