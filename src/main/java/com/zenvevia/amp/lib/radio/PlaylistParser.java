package com.zenvevia.amp.lib.radio;

import java.util.List;

/**
 * Reads the stream URLs of a downloaded playlist file.
 */
public interface PlaylistParser {

    List<String> getUrls();
}
