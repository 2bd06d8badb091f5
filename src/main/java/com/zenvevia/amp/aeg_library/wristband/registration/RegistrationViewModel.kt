/*
 * Drives a wristband registration form: submitForm validates a Registrant, then, in
 * viewModelScope, asks the registration manager to authorize against the Item given to initialize,
 * register, fetch topic credentials and subscribe their names. Results reach the UI through four
 * LiveData streams: loading brackets the attempt, formError names a failed field,
 * registrationSuccess fires when the chain completes, and registrationError carries display text
 * chosen by exception type.
 */
package com.zenvevia.amp.aeg_library.wristband.registration

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvevia.amp.aeg_library.api.model.Credential
import com.zenvevia.amp.aeg_library.api.model.Registrant
import com.zenvevia.amp.aeg_library.wristband.util.WristbandDomainSettingDefaultProvider
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes
import com.zenvevia.amp.lib.util.LOG
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Setting keys passed to getPulseErrorMessage, each naming an app domain setting that holds
 * user-facing text, with provider defaults as fallback.
 */
const val SET_MSG_PULSE_DEFAULT = "SetMsgPulseDefault"
const val SET_MSG_PULSE_NO_NETWORK_ERROR = "SetMsgPulseNoNetworkError"
const val SET_MSG_PULSE_UNAUTHORIZED = "SetMsgPulseUnauthorized"
const val SET_MSG_PULSE_NOT_FOUND = "setMsgPulseNotFound"
const val SET_MSG_PULSE_ALREADY_REGISTERED = "SetMsgPulseAlreadyRegistered"
const val SET_MSG_PULSE_ACTIVATION_FAILURE = "SetMsgPulseActivationFailure"
/**
 * Compared exactly with the reason phrase of a retrofit HttpException.
 */
const val UNAUTHORIZED = "Unauthorized"
const val REPORTS_REGISTRANTS_FAILURE = "getReportsRegistrants returned isSuccess=false"

class RegistrationViewModel @Inject constructor(
    private val wristbandRegistrationManager: WristbandRegistrationManager,
    private val wristbandDomainSettingDefaultProvider: WristbandDomainSettingDefaultProvider
) : ViewModel() {

    /**
     * Set by initialize, which must run before submitForm; reading it earlier throws inside the
     * try, so the default error is shown.
     */
    private lateinit var item: Item

    /**
     * True while a submission coroutine runs; reset to false after both success and failure.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _formError = MutableLiveData<RegistrationFormError>()
    val formError: LiveData<RegistrationFormError> get() = _formError

    private val _registrationSuccess = MutableLiveData<Unit>()
    val registrationSuccess: LiveData<Unit> get() = _registrationSuccess

    private val _registrationError = MutableLiveData<String>()
    val registrationError: LiveData<String> get() = _registrationError

    fun initialize(item: Item) {
        this.item = item
    }

    /**
     * Returns at once, without touching loading, when any field fails validation.
     */
    fun submitForm(registrant: Registrant) {
        if (!validate(registrant)) return

        viewModelScope.launch {
            _loading.value = true
            try {
                // Each step must complete before the next; the first to throw skips the rest, so
                // success is posted only after subscription finishes.
                wristbandRegistrationManager.authorize(item)
                wristbandRegistrationManager.register(registrant)
                val topics = wristbandRegistrationManager.getTopicsCredentials(registrant.registrationCode)
                subscribeToTopics(topics)
                _registrationSuccess.value = Unit
            } catch (ex: Exception) {
                LOG.e("Error during wristband registration", ex)
                _registrationError.value = getErrorMessage(ex)
                wristbandRegistrationManager.logErrorEvent(ex)
            }
            _loading.value = false
        }
    }

    /**
     * Picks a setting key by exception type in branch order; when no branch matches, or a
     * PulseRegistrationException meets none of its three conditions, errorMessage stays null and
     * the default text is returned. For example, an HttpException whose reason is not Unauthorized
     * falls through to the default.
     */
    private fun getErrorMessage(ex: Exception): String {
        var errorMessage: String? = null

        when (ex) {
            is PulseRegistrationException -> {
                when {
                    ex.message == "Already Registered" -> errorMessage = getPulseErrorMessage(SET_MSG_PULSE_ALREADY_REGISTERED)
                    ex.details.contains("Credential not found for id:") -> errorMessage = getPulseErrorMessage(SET_MSG_PULSE_NOT_FOUND)
                    ex.message == REPORTS_REGISTRANTS_FAILURE -> errorMessage = getPulseErrorMessage(SET_MSG_PULSE_ACTIVATION_FAILURE)
                }
            }
            is InterruptedIOException -> errorMessage = getPulseErrorMessage(SET_MSG_PULSE_ACTIVATION_FAILURE)
            is HttpException -> if (ex.message() == UNAUTHORIZED) errorMessage = getPulseErrorMessage(SET_MSG_PULSE_UNAUTHORIZED)
            is UnknownHostException -> errorMessage = getPulseErrorMessage(SET_MSG_PULSE_NO_NETWORK_ERROR)
            is SocketException -> errorMessage = getPulseErrorMessage(SET_MSG_PULSE_NO_NETWORK_ERROR)
        }

        return errorMessage ?: wristbandDomainSettingDefaultProvider.getDefaultValue(SET_MSG_PULSE_DEFAULT)
    }

    /**
     * Prefers the configured domain setting for the key and falls back to the provider default for
     * the same key when it is null.
     */
    private fun getPulseErrorMessage(setMsgPulse: String): String {
        val msg = SettingsManager.getAppDomainSetting(setMsgPulse)
        return msg ?: wristbandDomainSettingDefaultProvider.getDefaultValue(setMsgPulse)
    }

    /**
     * Runs every check instead of stopping at the first, so formError is set once per failing
     * field and ends holding the last; an invalid email and last name leave INVALID_LAST_NAME.
     */
    private fun validate(registrant: Registrant): Boolean {
        var valid = true
        if (!registrant.isValidRegistrationCode) {
            _formError.value = RegistrationFormError.INVALID_WRISTBAND_ID
            valid = false
        }
        if (!registrant.isValidEmail) {
            _formError.value = RegistrationFormError.INVALID_EMAIL
            valid = false
        }
        if (!registrant.isValidPhone) {
            _formError.value = RegistrationFormError.INVALID_PHONE
            valid = false
        }
        if (!registrant.isValidFirstName) {
            _formError.value = RegistrationFormError.INVALID_FIRST_NAME
            valid = false
        }
        if (!registrant.isValidLastName) {
            _formError.value = RegistrationFormError.INVALID_LAST_NAME
            valid = false
        }
        when (registrant.validateBirthYear()) {
            ValidationErrorType.INVALID_VALUE -> {
                _formError.value = RegistrationFormError.INVALID_BIRTH_FORMAT
                valid = false
            }
            ValidationErrorType.INVALID_AGE -> {
                _formError.value = RegistrationFormError.INVALID_AGE
                valid = false
            }
            else -> {
            }
        }
        return valid
    }

    /**
     * Runs on the Default dispatcher and suspends submitForm until done, so subscription precedes
     * the success event.
     */
    private suspend fun subscribeToTopics(credentials: List<Credential>) = withContext(Dispatchers.Default) {

        // A set drops repeated names, so credentials named A, A and B yield topics A and B.
        val topics = HashSet<String>()

        // Subscribe to all credential names on PinPoint
        for (credential in credentials) {
            topics.add((credential.name))
        }
        val topicName = SettingsManager.getAppDomainSetting("WristbandClassAttributeName")
        // TextUtils.isEmpty is also true for null, so nothing is subscribed when the attribute
        // name setting is missing or blank.
        if (!TextUtils.isEmpty(topicName)) {
            AWSPinPointCustomAttributes.onSubscribedTopic(topicName, topics)
        }
    }
}
