/*
 * Gathers the Salesforce push settings that SalesForceManager needs. registrationId and deviceId
 * live in SettingsSharedPreferencesProvider, and the remaining values come from app-domain CMS
 * settings. getCMSKeys collects them all into one SfmParams snapshot.
 */
package com.zenvevia.amp.lib.screens.home

import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.util.LOG
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * This class is the Repository for getting SFMC key's. They are either fetched from CMS, or SharedPrefs.
 *
 * registrationId and deviceId are stored in preferences; [getCMSKeys] gathers them for [SalesForceManager].
 */
class SFKeysRepository @Inject constructor(
        @Named("io") private val dispatcher: CoroutineDispatcher
) {

    /**
     * The getter reads preferences on every access and yields "" when nothing is stored. The
     * setter persists the value before updating the field.
     */
    var registrationId: String = ""
        get() = SettingsSharedPreferencesProvider.getRegistrationId() ?: ""
        set(value) {
            SettingsSharedPreferencesProvider.setRegistrationId(value)
            field = value
        }
    var deviceId: String = ""
        get() = SettingsSharedPreferencesProvider.getDeviceId() ?: ""
        set(value) {
            SettingsSharedPreferencesProvider.setDeviceId(value)
            field = value
        }

    /**
     * Runs on the injected dispatcher. A missing CMS setting falls back to false for enabled and
     * to "" for each string key.
     */
    suspend fun getCMSKeys(): SalesForceManager.SfmParams {
        return withContext(dispatcher) {
            LOG.d("Salesforce enabled in CMS: ${SettingsManager.getAppDomainSettingBoolean("sfmobilepushenable", false)}")
            SalesForceManager.SfmParams(
                    enabled = SettingsManager.getAppDomainSettingBoolean("sfmobilepushenable", false),
                    applicationId = SettingsManager.getAppDomainSetting("sfmobilepushappID", ""),
                    accessToken = SettingsManager.getAppDomainSetting("sfmobilepushaccessToken", ""),
                    cloudServerId = SettingsManager.getAppDomainSetting("sfmobilepushappEndpoint", ""),
                    mid = SettingsManager.getAppDomainSetting("sfmobilepushmid", ""),
                    registrationId = registrationId,
                    deviceId = deviceId
            )
        }
    }
}
