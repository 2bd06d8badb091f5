/*
 * Exposes two SalesForceManager actions to the UI. Each runs as a coroutine in viewModelScope, so
 * it is cancelled when the ViewModel is cleared, and each function returns its Job.
 */
package com.zenvevia.amp.lib.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
        private val salesForceManager: SalesForceManager
) : ViewModel() {

    fun refreshMessages() = viewModelScope.launch { salesForceManager.refreshInboxMessages() }

    fun sendAnalytics(messageId: String) = viewModelScope.launch { salesForceManager.sendAnalytics(messageId) }
}
