/*
 * Maps a wristband setting key to a fallback message string from the injected Context's resources.
 * Five string resources are chosen by exact key match.
 */
package com.zenvevia.amp.aeg_library.wristband.util

import android.content.Context
import com.zenvevia.amp.aeg_library.R
import javax.inject.Inject

class WristbandDomainSettingDefaultProvider @Inject constructor(private val context: Context) {

    fun getDefaultValue(settings: String): String {
        // Matching is case-sensitive, so "SetMsgPulseNotFound" with a capital S goes to the else
        // branch. It still yields the same generic error message that "SetMsgPulseDefault" and
        // every unknown key return.
        return when(settings) {
            "SetMsgPulseDefault" -> {
                context.getString(R.string.default_activation_error_message)
            }
            "SetMsgPulseNoNetworkError" -> {
                context.getString(R.string.default_activation_no_network_message)
            }
            "setMsgPulseNotFound" -> {
                context.getString(R.string.default_activation_error_message)
            }
            "SetMsgPulseUnauthorized" -> {
                context.getString(R.string.default_activation_unauthorized_message)
            }
            "SetMsgPulseAlreadyRegistered" -> {
                context.getString(R.string.default_already_registered_message)
            }
            "SetMsgPulseActivationFailure" -> {
                context.getString(R.string.default_activation_failure_message)
            }
            else -> {
                context.getString(R.string.default_activation_error_message)
            }
        }
    }

}
