package com.zenvevia.amp.lib.photoshare;

/**
 * Constants shared by the photo share screens.
 */
public interface PhotoshareConstants {
}
