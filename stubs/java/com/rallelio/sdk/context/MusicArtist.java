// Stand-in for the drop-in button SDK's context MusicArtist; called members only.
package com.rallelio.sdk.context;

import java.util.HashMap;
import java.util.Map;

/**
 * A music artist given as context to a drop-in button.
 */
public class MusicArtist {
    private final String name;
    private String genre;
    private final Map<String, String> identifiers = new HashMap<>();

    public MusicArtist(String name) {
        this.name = name;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void putIdentifier(String provider, String identifier) {
        identifiers.put(provider, identifier);
    }
}
