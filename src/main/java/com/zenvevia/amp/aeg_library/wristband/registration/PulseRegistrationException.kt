/*
 * Exception for a failed pulse registration, carrying a message for Exception and a separate
 * details string. As a data class, two instances are equal when both strings match. The companion
 * holds known message and detail texts.
 */
package com.zenvevia.amp.aeg_library.wristband.registration

data class PulseRegistrationException(private val text: String, val details: String) : Exception(text) {

    companion object {
        const val MESSAGE_ALREADY_REGISTERED = "Already Registered"
        const val DETAILS_CREDENTIALS_NOT_FOUND = "Credential not found for id:"
        const val MESSAGE_EMPTY_REGISTRANTS = "getReportsRegistrants returned isSuccess=false"
    }
}
