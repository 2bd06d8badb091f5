/*
 * Groups the string keys used to look up app-domain settings such as colors, sizes, navigation
 * style and topic subscription options. Members of an annotation type are implicitly public static
 * final, and SOURCE retention means the annotation itself does not exist at runtime.
 */
package com.zenvevia.amp.lib.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppDomainSettings {
	String BACKGROUND_COLOR = "BackgroundColor";
	String TITLE_BAR_BACK_BUTTON_FONT_COLOR_ADS = "TitleBarBackButtonFontColor";
	String FLURRY_ANDROID_API_KEY = "FlurryAndroidApiKey";
	String SCHEDULE_END_OF_DAY_OFFSET = "ScheduleEndOfDayOffset";
	String MENU_ICON_WIDTH ="MenuIconWidth";
	String TIME_LINE_COLOR = "TimeLineColor";	
	/**
	 * Same key text as ItemExtraProperty.DELETE_OLD_EVENTS, although the constant and key names
	 * differ.
	 */
	String DELETE_OLD_EVENTS = "DeletePastEvents";
	String SEPARATOR_COLOR = "SeparatorColor";
	String ENABLE_TOPIC_SUBSCRIPTION = "EnableTopicSubscription";
	String PRIMARY_SUBSCRIPTION_MANAGEMENT_ITEM_ID = "PrimarySubscriptionManagementItemId";
	String CHILDREN_ROW_HEIGHT = "ChildrenRowHeight";
	String CHILDREN_CELL_BACKGROUND_COLOR = "ChildrenCellBackgroundColor";
	String CHILDREN_CELL_TEXT_COLOR = "ChildrenCellTextColor";
	String APP_NAVIGATION_STYLE = "AppNavigationStyle"; // key to get the value
	String APP_NAVIGATION_STYLE_ANDROID = "AppNavigationStyleAndroid"; // key override
}
