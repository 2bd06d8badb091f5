/*
 * Filter entry keyed by a location id, whose name becomes the looked-up location's name when one
 * exists.
 */
package com.zenvevia.amp.lib.filter.model;

import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;

public class LocationFilterItem extends FilterItem{

    public AmpLocation location;

    public LocationFilterItem(int locationID, boolean selected) {
        super(String.valueOf(locationID), selected);
        this.selected = selected;


        // With no match, name stays the id text, so id 42 shows as "42".
        this.location = LocationInfoManager.getLocationForItem(locationID);
        if(location!=null)
        {
            this.name = location.getName();
        }

    }
}
