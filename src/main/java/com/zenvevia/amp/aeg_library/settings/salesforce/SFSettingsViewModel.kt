/*
 * Loads Salesforce keys from the repository inside a coroutine, turns them into display rows and
 * publishes them through the shared state. The fragment observes that state to show the rows.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvevia.amp.aeg_library.settings.salesforce.list.SFSettingItem
import com.zenvevia.amp.lib.screens.home.SFKeysRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SFSettingsViewModel @Inject constructor(
    val state : SFSettingsState,
    private val sfKeysRepository: SFKeysRepository
) : ViewModel() {
    /**
     * Returns the launched Job. Each call reloads the keys and replaces the whole list.
     */
    fun getSFSettingsItems() =
        viewModelScope.launch {
            val params = sfKeysRepository.getCMSKeys()
            val itemList = mutableListOf(
                SFSettingItem(title = "Enabled", value = "${params.enabled}"),
                SFSettingItem(title = "Application Id", value = params.applicationId),
                SFSettingItem(title = "Registration Id / Salesforce device Id", value = params.registrationId),
                SFSettingItem(title = "Device Id", value = params.deviceId),
                SFSettingItem(title = "Prod Salesforce app environment", value = "true")
            )
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            // Calling setValue off the main thread would throw.
            state.settingsAdapterItems.value = itemList
        }
}
