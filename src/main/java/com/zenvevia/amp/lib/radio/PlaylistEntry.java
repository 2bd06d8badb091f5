package com.zenvevia.amp.lib.radio;

/**
 * One thing to play: a stream or a playlist URL.
 */
public class PlaylistEntry {

    public final long id;
    public final String url;
    public final String title;
    public final boolean isStream;
    public final int order;

    public PlaylistEntry(long id, String url, String title, boolean isStream, int order) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.isStream = isStream;
        this.order = order;
    }
}
