/*
 * Lets the UI refresh and delete inbox messages by launching SalesForceManager calls in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. Each method returns the
 * launched Job.
 */
package com.zenvevia.amp.lib.messaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvevia.amp.lib.screens.home.SalesForceManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class MessageInboxViewModel @Inject constructor(
    private val salesForceManager: SalesForceManager
) : ViewModel() {
    fun refreshMessages() = viewModelScope.launch {
        salesForceManager.refreshInboxMessages()
    }

    fun deleteMessage(message: MessageManager.Message) = viewModelScope.launch {
        salesForceManager.deleteMessage(message)
    }
}
