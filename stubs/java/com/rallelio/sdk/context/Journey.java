// Stand-in for the drop-in button SDK's context Journey; called members only.
package com.rallelio.sdk.context;

import android.net.Uri;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A trip given as context to a drop-in button.
 */
public class Journey {
    public enum Type {
        BOAT,
        BUS,
        CAR,
        FLIGHT,
        SPACESHIP,
        SUBWAY,
        TRAIN,
        WALKING
    }

    private Date startTime;
    private Date endTime;
    private Location start;
    private Location destination;
    private String name;
    private Type type;
    private Uri url;
    private final Map<String, String> identifiers = new HashMap<>();

    public void setStart(Date startTime) {
        this.startTime = startTime;
    }

    public void setEnd(Date endTime) {
        this.endTime = endTime;
    }

    public void setStart(Location start) {
        this.start = start;
    }

    public void setDestination(Location destination) {
        this.destination = destination;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUrl(Uri url) {
        this.url = url;
    }

    public void putIdentifier(String provider, String identifier) {
        identifiers.put(provider, identifier);
    }
}
