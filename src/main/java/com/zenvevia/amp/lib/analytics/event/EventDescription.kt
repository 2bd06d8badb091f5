/*
 * Fixed set of analytics events. Each carries a category, an event name formed as "category -
 * action", and the action text alone.
 */
package com.zenvevia.amp.lib.analytics.event

/**
 * Keep eventName consistent with category and action when adding entries.
 */
enum class EventDescription(val category: String, val eventName: String, val action: String) {
    TUTORIAL_OPENED_NAV_BAR("Tutorial", "Tutorial - Opened by Nav Bar Button", "Opened by Nav Bar Button"),
    TUTORIAL_IMAGE_VIEWED("Tutorial", "Tutorial - Image Viewed","Image Viewed"),
    TUTORIAL_VIDEO_VIEWED("Tutorial", "Tutorial - Video Viewed","Video Viewed"),
    TUTORIAL_CLOSED("Tutorial", "Tutorial - Closed","Closed"),
    PUSH_NOTIFICATION_RECEIVED("Push Notification", "Push Notification - Received", "Received"),
    PUSH_NOTIFICATION_TAPPED("Push Notification", "Push Notification - Tapped", "Tapped")
}
