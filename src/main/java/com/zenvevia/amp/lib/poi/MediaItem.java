package com.zenvevia.amp.lib.poi;

import com.zenvevia.amp.lib.item.Item;

/**
 * A media child item of a point of interest or tour stop: the item with its caption, accessible
 * caption, media type and media URL.
 */
public class MediaItem extends Item {

	private String caption;
	private String accessCaption;
	private String mediaType;
	private String mediaUrl;

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getAccessCaption() {
		return accessCaption;
	}

	public void setAccessCaption(String accessCaption) {
		this.accessCaption = accessCaption;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
}
