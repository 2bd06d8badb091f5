package com.zenvevia.amp.lib.web;

import com.zenvevia.amp.lib.item.Item;

/**
 * A bookmarked web page: an item that also carries its URL.
 */
public class Bookmark extends Item {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
