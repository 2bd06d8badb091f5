package com.zenvevia.amp.lib.photoshare;

/**
 * An error answer ("stat" not "ok") from the Flickr API, with its code and message.
 */
public class FlickrException extends Exception {

	public FlickrException(int code, String message) {
		super(code + ": " + message);
	}
}
