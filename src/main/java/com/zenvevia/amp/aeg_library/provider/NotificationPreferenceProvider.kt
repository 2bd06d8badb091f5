/*
 * Keeps the last notification-shown time as a string in its own preferences file, converting to
 * and from Date through Utils on each read and write.
 */
package com.zenvevia.amp.aeg_library.provider

import com.zenvevia.amp.lib.util.Utils
import java.util.Date

object NotificationPreferenceProvider : PreferenceProvider() {
    //Preference Names
    private const val PREFS_NAME = "notificationData"
    private const val PREFS_NOTIFICATION_SHOWN_TIME = "notificationShownTime"

    override val prefsName: String
        get() = PREFS_NAME

    private val notificationShownTime = Preference.createStringPreference(PREFS_NOTIFICATION_SHOWN_TIME)

    override fun clear() {
        clear(notificationShownTime)
    }

    fun getNotificationShownDate(): Date? {
        val strDate = get(notificationShownTime)
        return Utils.parseTimestamp(strDate)
    }

    fun setNotificationShownDate(value: Date?) {
        // A null timestamp is stored as an empty string, which also matches the default read back
        // when the key is missing.
        val strDate = Utils.getTimestamp(value)
        set(notificationShownTime, strDate ?: "")
    }
}
