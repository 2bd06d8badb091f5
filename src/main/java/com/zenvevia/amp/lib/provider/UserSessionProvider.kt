/*
 * Keeps one sync-completed flag in a private preferences file; it reads false until set and again
 * after clear.
 */
package com.zenvevia.amp.lib.provider

object UserSessionProvider : PreferenceProvider() {

    override val prefsName = "sessionData"

    override fun clear() {
        clear(syncCompletedPref)
    }

    var isSyncCompleted
        get() = get(syncCompletedPref)
        set(value) = set(syncCompletedPref, value)

    private const val PREFS_SYNC_COMPLETED = "sync_completed"
    private const val PREFS_NAME = "sessionData"

    private val syncCompletedPref = Preference.createBooleanPreference(PREFS_SYNC_COMPLETED)
}
