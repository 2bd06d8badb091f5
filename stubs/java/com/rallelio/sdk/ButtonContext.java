// Stand-in for the drop-in button SDK's ButtonContext; called members only.
package com.rallelio.sdk;

import com.rallelio.sdk.context.Event;
import com.rallelio.sdk.context.Journey;
import com.rallelio.sdk.context.Location;
import com.rallelio.sdk.context.MusicArtist;

/**
 * The context a drop-in button is prepared with: subject and user location, journey, event and
 * artist.
 */
public class ButtonContext {
    private Location subjectLocation;
    private Location userLocation;
    private Journey journey;
    private Event event;
    private MusicArtist artist;

    public static ButtonContext withSubjectLocation(Location subjectLocation) {
        ButtonContext context = new ButtonContext();
        context.subjectLocation = subjectLocation;
        return context;
    }

    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
    }

    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setArtist(MusicArtist artist) {
        this.artist = artist;
    }
}
