/*
 * Holds the keys under which LowBatteryNotificationHelper reads the low-battery notification's
 * settings from the app domain settings.
 */
package com.zenvevia.amp.aeg_library.low_battery_notification

// Contains ADS keys for battery section

/*
* ADS enable key
* */
const val BATTERY_ENABLE_ADS = "enablebatterylevellocalnotification"

/*
* ADS min level key
* */
const val BATTERY_LEVEL_ADS = "batterylevellocalnotificationlthresholdalertlevel"

/**
 * Both dates go through Utils.parseTimestamp. The notification is only considered while the
 * current time lies strictly between them.
 */
const val BATTERY_START_DATE_ADS = "batterylevellocalnotificationstartdate"
const val BATTERY_END_DATE_ADS = "batterylevellocalnotificationenddate"
/**
 * Read as an int number of minutes and multiplied by 60000 to get milliseconds. The default is 15.
 */
const val BATTERY_DELAY_ADS = "batterylevellocalnotificationdelay"

/*
* ADS FrequencyType key
* */
const val BATTERY_FREQUENCY_ADS = "batterylevellocalnotificationfrequency"
const val BATTERY_TITLE_ADS = "batterylevellocalnotificationmessagetitle"
const val BATTERY_BODY_ADS = "batterylevellocalnotificationmessagebody"
const val BATTERY_IMAGE_ADS = "batterylevellocalnotificationmediaimage"
/**
 * Matched case-insensitively by NotificationActionType. URL uses BATTERY_URL_ADS and DeepLink uses
 * BATTERY_DEEPLINK_ADS as the item id.
 */
const val BATTERY_ACTION_ADS = "batterylevellocalnotificationopenaction"
const val BATTERY_URL_ADS = "batterylevellocalnotificationactionurl"
const val BATTERY_DEEPLINK_ADS = "batterylevellocalnotificationactiondeeplink"
