/*
 * Registers a wristband registrant with the Pulse API and later fetches the credentials tied to
 * that registration. authorize must run first: it keeps the item, builds a PulseApi from the
 * item's base URL, and obtains an access token through an auth-grant then token exchange, retrying
 * on Unauthorized. register and getTopicsCredentials read the event id from the stored item and
 * pass the token on every call. register saves the registration code to prefs on success, and
 * getTopicsCredentials removes it once credentials arrive; failures surface as
 * PulseRegistrationException, which logErrorEvent formats for analytics.
 */
package com.zenvevia.amp.aeg_library.wristband.util

import com.zenvevia.amp.aeg_library.api.PulseApi
import com.zenvevia.amp.aeg_library.api.model.Credential
import com.zenvevia.amp.aeg_library.api.model.Registrant
import com.zenvevia.amp.aeg_library.api.model.request.RegistrationRequest
import com.zenvevia.amp.aeg_library.api.model.response.PulseErrorResponse
import com.zenvevia.amp.aeg_library.wristband.registration.PulseRegistrationException
import com.zenvevia.amp.lib.analytics.AnalyticsManager
import com.zenvevia.amp.lib.di.RetrofitFactory
import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.screens.home.SalesForceManager
import com.zenvevia.amp.lib.util.LOG
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.InterruptedIOException
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

class WristbandRegistrationManager @Inject constructor(
    @Named("modified for Pulse APIs client") private val retrofitFactory: RetrofitFactory,
    private val wristbandPrefsManager: WristbandPrefsManager,
    private val salesForceManager: SalesForceManager,
    private val analyticsManager: AnalyticsManager
) {

    /**
     * These three lateinit fields are assigned only inside authorize, so calling register,
     * getTopicsCredentials or getEventId before it throws UninitializedPropertyAccessException.
     */
    private lateinit var item: Item
    private lateinit var pulseApi: PulseApi
    private lateinit var accessToken: String

    suspend fun authorize(item: Item) {
        this.item = item
        pulseApi = createApi(item)

        // Get the data supplied in item. Then authorize within the Pulse API using the OAuth protocol to obtain the access_token.
        val clientId = item.getItemExtraProperty("PulseoAuthClientID")
        val clientSecret = item.getItemExtraProperty("PulseoAuthClientSecret")
        val username = item.getItemExtraProperty("PulseAPIUsername")
        val password = item.getItemExtraProperty("PulseAPIPassword")

        // All four item properties are required; the error message includes client id and username
        // but masks the password as "***".
        if (clientId != null && username != null && password != null && clientSecret != null) {
            accessToken = getAccessTokenWithRetry(clientId, username, password, clientSecret)
        } else {
            throw IllegalStateException("Pulse API setup fail. Client id: $clientId, username: $username, pass: ${if (password == null) "null" else "***"}")
        }
    }

    suspend fun register(registrant: Registrant) {
        val eventId = getEventId()
        val request = RegistrationRequest(registrant)
        val response = pulseApi.registerUser(eventId, accessToken, request)
        val registrationResponse = response.body()
        val payload = registrationResponse?.payload

        // Comparing with true treats a null body or null payload as failure, sending it to the
        // error branch.
        if (payload?.isSuccess == true) {
            // Keep the registration code until the credentials for it are fetched
            wristbandPrefsManager.saveRegistrationCode(registrant.registrationCode)
            salesForceManager.setupWristbandContactKey(registrant.email)
        } else {
            // A missing error body becomes an empty string, for which Gson returns null, so the
            // fallback exception with the raw response is thrown instead.
            val jsonErrorBody = response.errorBody()?.string() ?: ""
            val pulseApiError = GsonBuilder().create().fromJson(jsonErrorBody, PulseErrorResponse::class.java)
            throw pulseApiError?.toException()
                ?: PulseRegistrationException("registerUser returned isSuccess=false", "Received payload is $registrationResponse")
        }
    }

    suspend fun getTopicsCredentials(registrationCode: String): List<Credential> {
        val eventId = getEventId()
        val regResponse = pulseApi.getReportsRegistrants(eventId, registrationCode, accessToken)
        val regPayload = regResponse.payload

        if (!regPayload.isSuccess) {
            throw PulseRegistrationException("getReportsRegistrants returned isSuccess=false", "Received payload is $regResponse")
        }

        // If the report lists no registrants, the registration code itself is used as the tag id,
        // e.g. code "ABC123" with an empty list queries tag "ABC123".
        val tagId = regPayload.registrants.firstOrNull()?.tagId ?: registrationCode
        salesForceManager.setAttribute("TagID", tagId)
        // An unparsable tag response is treated as no tag
        val tagResponse = try {
            pulseApi.getTag(eventId, tagId, accessToken)
        } catch (ex: JsonSyntaxException) {
            null
        }
        val tagPayload = tagResponse?.payload
        val credId = tagPayload?.tag?.credId
        // With no tag or no credId the result is an empty list and the registration code stays in
        // prefs, so a later call can try again; the code is removed only after getCredentials
        // returns.
        val credentials = credId?.let {
            pulseApi.getCredentials(eventId, credId, accessToken)
                .payload
                .credentials
                .also { wristbandPrefsManager.removeRegistrationCode(registrationCode) }
        }

        return credentials ?: emptyList()
    }

    fun logErrorEvent(e: Exception) {
        // Timeouts and registration errors get extra context; other exceptions log their message
        // alone, which may be null.
        val message = when (e) {
            is InterruptedIOException -> "Wristband API has timed out. | ${e.message}"
            is PulseRegistrationException -> "${e.message} | ${e.details}"
            else -> e.message
        }
        analyticsManager.logError("ElevatePulseAPI", message)
    }

    private fun getEventId(): String {
        return item.getItemExtraProperty("PulseEventID") ?: throw IllegalStateException("Event id from Pulse API is null")
    }

    private suspend fun getAccessTokenWithRetry(
        clientId: String,
        username: String,
        password: String,
        clientSecret: String,
        maxAuthAttempts: Int = 3
    ): String {
        // With the default maxAuthAttempts of 3, Unauthorized responses on attempts 1 and 2 retry,
        // and a third one is rethrown; any other HTTP error is rethrown at once, and non-HTTP
        // exceptions pass through uncaught.
        var attempts = 1
        while (true) {
            try {
                LOG.d("Pulse API authorization. Attempt #$attempts")
                return getAccessToken(clientId, username, password, clientSecret)
            } catch (e: HttpException) {
                if (e.message().equals("Unauthorized") && attempts < maxAuthAttempts) {
                    attempts++
                } else {
                    LOG.w("Was not able to authorize in Pulse API")
                    throw e
                }
            }
        }
    }

    private suspend fun getAccessToken(
        clientId: String,
        username: String,
        password: String,
        clientSecret: String
    ): String {
        // The OAuth flow is two calls in order: the auth grant from username and password, then
        // the grant plus client secret traded for the access token.
        val authCodeResponse = pulseApi.getAuthCode(clientId, username, password)
        val authGrant = authCodeResponse.payload.authGrant

        // Use the authorization grant provided, authorize into the Pulse API using the OAuth protocol to obtain the access_token.
        val accessTokenResponse = pulseApi.getAccessToken(clientId, clientSecret, authGrant)
        return accessTokenResponse.payload.accessToken
    }

    private fun createApi(item: Item): PulseApi {
        // The base URL must be set on the item, otherwise authorize fails before any credential
        // lookup or network call.
        val apiStartingUri = item.getItemExtraProperty("PulseAPIBaseURL") ?: throw IllegalStateException("PulseAPIBaseURL is not available")
        val retrofit = retrofitFactory.createRetrofit(apiStartingUri)
        return retrofit.create(PulseApi::class.java)
    }

    /**
     * Carries the API's error text as the message and its error detail as the exception's details,
     * which logErrorEvent later joins.
     */
    private fun PulseErrorResponse.toException() = PulseRegistrationException(error.errorText, error.errorDetail)

}
