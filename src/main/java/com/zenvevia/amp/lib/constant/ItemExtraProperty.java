/*
 * Lists the keys for an item's extra properties, covering web link warnings, media, topics,
 * schedules and custom screen names. Several keys have the same text as keys in Arguments, namely
 * Caption, MediaUrl and MediaType.
 */
package com.zenvevia.amp.lib.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemExtraProperty {
	String ENABLE_EXTERNAL_WEBLINK_WARNING = "EnableExternalWeblinkWarning";
	String USER_DATA_COLLECTION_FORM_ID = "UserDataCollectionFormId";
	String QR_CODE_STRING = "QRCodeString";
	String EXTERNAL_WEBLINK_WARNING_TITLE = "ExternalWeblinkWarningTitle";
	String EXTERNAL_WEBLINK_WARNING_TEXT = "ExternalWeblinkWarningText";
	String CAPTION = "Caption";
	String TOPIC_ID ="TopicId";
	String DELETE_OLD_EVENTS = "DeletePastEvents";
	String EXTERNAL_URL = "ExternalUrl";
	String INTERNAL_LINK_BEHAVIOR = "InternalLinkBehavior";
	String DEFAULT_TO_GRID_VIEW ="DefaultToGridView";
	/**
	 * All lowercase, unlike the other keys here; matching depends on that exact case.
	 */
	String CUSTOM_CONTENT_ID = "customcontentid";
	String CUSTOM_PNCTA_TEXT = "CustomPNCTAText";
	String SHOW_LOCATIONS = "ShowLocations";
	String CUSTOM_SCREEN_NAME = "CustomScreenName";
	String MEDIA_URL = "MediaUrl";
	String MEDIA_TYPE = "MediaType";
	String SCHEDULE_TYPE = "ScheduleType";
}
