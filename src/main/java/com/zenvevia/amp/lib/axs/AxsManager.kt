/*
 * Initializes the ticketing SDK only when app domain settings enable it and supply both a client
 * ID and a secret. Every property re-reads the settings each time it is accessed. initialize calls
 * canEnable first, then builds the config and adds the UI plugin. canEnable logs the reason
 * whenever it refuses.
 */
package com.zenvevia.amp.lib.axs

import android.content.Context
import com.zenvevia.amp.lib.SettingsRepository
import com.zenvevia.amp.lib.util.LOG
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.AXSUI
import javax.inject.Inject

class AxsManager @Inject constructor(private val settingsRepository: SettingsRepository) {

    /**
     * A missing setting counts as disabled.
     */
    private val shouldEnable: Boolean
        get() = settingsRepository.getAppDomainSettingBoolean(AxsItemExtraProperty.AxsEnabled().key, false)

    private val clientId: String?
        get() = settingsRepository.getAppDomainSetting(AxsItemExtraProperty.AxsClientId().key)

    private val clientSecret: String?
        get() = settingsRepository.getAppDomainSetting(AxsItemExtraProperty.AxsClientSecret().key)

    fun initialize(context: Context) {
        if (!canEnable()) return

        // canEnable has just confirmed that both values are non-null.
        val clientId = clientId!!
        val clientSecret = clientSecret!!
        AXSSDK.init(context, AXSSDK.Config.Builder(clientId, clientSecret).build())
                .plugin(AXSUI)

        LOG.d("AXS SDK initialized: ${AXSSDK.initialized}")
    }

    /**
     * The enabled flag is checked first, so a disabled SDK never reports missing credentials.
     */
    fun canEnable(): Boolean {
        if (!shouldEnable) {
            LOG.w("AXS SDK is disabled.")
            return false
        }
        if (clientId == null || clientSecret == null) {
            LOG.w("AXS SDK can't be initialized as clientId or clientSecret not available.")
            return false
        }
        return true
    }


}
