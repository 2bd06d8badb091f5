/*
 * Holds the string keys for pulse wristband error messages as constants in an annotation's
 * companion. SOURCE retention drops the annotation after compiling, but the constants stay usable.
 */
package com.zenvevia.amp.aeg_library.wristband

@Retention(AnnotationRetention.SOURCE)
annotation class WristbandADS {
    companion object {
        const val PULSE_DEFAULT_ERROR_MSG = "SetMsgPulseDefault"
        const val PULSE_NO_NETWORK_ERROR_MSG = "SetMsgPulseNoNetworkError"
        const val PULSE_WRISTBAND_NOT_FOUND = "setMsgPulseNotFound"
        const val PULSE_UNAUTHORIZED = "SetMsgPulseUnauthorized"
        const val PULSE_ALREADY_REGISTERED = "SetMsgPulseAlreadyRegistered"
        const val PULSE_ACTIVATION_FAILURE = "SetMsgPulseActivationFailure"
    }
}
