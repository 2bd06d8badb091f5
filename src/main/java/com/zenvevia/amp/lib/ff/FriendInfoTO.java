package com.zenvevia.amp.lib.ff;

/**
 * A friend session's profile details (Gson, UpperCamelCase names).
 */
public class FriendInfoTO {

	private String iconUrl;

	public String getIconUrl() {
		return iconUrl;
	}
}
