/*
 * Holds the argument keys, such as id, name, media and schedule, under which values are passed
 * between screens; SOURCE retention keeps the annotation itself out of runtime.
 */
package com.zenvevia.amp.lib.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Arguments {
	String ID = "Id";
	String NAME = "Name";
	String ITEM = "Item";
	String MEDIA_TYPE = "MediaType";
	String MEDIA_URL = "MediaUrl";
	String CAPTION = "Caption";
	String LOCATION_ID = "LocationId";
	String CATEGORY_ID = "CategoryId";
	String CONTENT = "Content";
	String TUTORIAL_ITEM_ID = "TutorialItemId";
	/**
	 * Lowercase, so it does not match AppDomainSettings.BACKGROUND_COLOR in case-sensitive
	 * lookups.
	 */
	String BACKGROUND_COLOR = "backgroundcolor";
	String SCHEDULE_ID = "ScheduleId";
	String SCHEDULE_SOURCE = "schedulesource";
}
