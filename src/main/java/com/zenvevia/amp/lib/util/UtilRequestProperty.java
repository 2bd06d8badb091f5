package com.zenvevia.amp.lib.util;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

/**
 * Authorisation of requests to the content servers. The base application sends none: an app that
 * needs it returns true from {@link #callSubClass()} and its token from
 * {@link #getRequestProperty()}; the sync then sends "X-AmpSync-Auth: AUTH0 token" and images are
 * loaded with the same header.
 */
public class UtilRequestProperty {

	public static final String AUTH_HEADER = "X-AmpSync-Auth";

	public UtilRequestProperty() {
	}

	/**
	 * @return whether requests carry the authorisation token.
	 */
	public boolean callSubClass() {
		return false;
	}

	/**
	 * @return the authorisation token, or null when there is none.
	 */
	public String getRequestProperty() {
		return null;
	}

	/**
	 * @return the image model Glide loads for the url: a GlideUrl carrying the authorisation
	 * header when there is a token, else the url itself.
	 */
	public Object setRequestProperty(String url) {
		String token = getRequestProperty();
		if (url == null || Utils.isNullOrEmpty(token)) {
			return url;
		}
		return new GlideUrl(url, new LazyHeaders.Builder()
				.addHeader(AUTH_HEADER, "AUTH0 " + token)
				.build());
	}
}
