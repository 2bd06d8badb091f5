/*
 * Preference store named "salesforce_settings" that holds the Salesforce registration and device
 * ids. The getters turn an empty stored string into null and the setters store null as "", so
 * empty and absent mean the same. clear removes both entries.
 */
package com.zenvevia.amp.lib.screens.home

import com.zenvevia.amp.lib.provider.Preference
import com.zenvevia.amp.lib.provider.PreferenceProvider

object SettingsSharedPreferencesProvider : PreferenceProvider() {
    private const val PREFS_NAME = "salesforce_settings"
    private const val PREFS_REGISTRATION_ID = "registrationId"
    private const val PREFS_DEVICE_ID = "deviceId"

    private val registrationIdPref = Preference.createStringPreference(PREFS_REGISTRATION_ID)
    private val deviceIdPref = Preference.createStringPreference(PREFS_DEVICE_ID)

    override val prefsName = PREFS_NAME

    override fun clear() {
        clear(registrationIdPref)
        clear(deviceIdPref)
    }

    fun getRegistrationId() = get(registrationIdPref).takeIf { it.isNotEmpty() }
    fun setRegistrationId(value: String?) = set(registrationIdPref, value ?: "")

    fun getDeviceId() = get(deviceIdPref).takeIf { it.isNotEmpty() }
    fun setDeviceId(value: String?) = set(deviceIdPref, value ?: "")

}
