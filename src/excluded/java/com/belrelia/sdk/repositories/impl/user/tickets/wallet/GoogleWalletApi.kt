/*
 * Builds the two requests of the Google Wallet pass flow. The first is a POST to the unified API
 * that yields a JWT for a user profile. The second is a POST to the GoogleWallet API that
 * exchanges that JWT for a save URI. The caller must feed the JWT returned by createJwtToken into
 * getWalletPassUri. Both requests share a client whose calls are limited only by an overall
 * deadline.
 */
package com.belrelia.sdk.repositories.impl.user.tickets.wallet

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal class GoogleWalletApi(
    private val googleWalletToken: String,
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : AuthorizedApi(apiDelegate, gson) {
  companion object {
    private const val API_VERSION = "v2"
    private const val API_VERSION_GOOGLE_WALLET = "v1"
    private const val QUERY_WALLET_TOKEN = "key"
    private const val ENDPOINT_CREATE_JWT = "user/%s/wallet/Google"
    private const val ENDPOINT_GET_PASS_URI = "jwt"
    private const val TIMEOUT = 120L
  }

  override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    val clientBuilder = super.configureClient(builder)
    // OkHttp treats zero as no timeout, so connect, write and read have no limits of their own;
    // only the 120 second call timeout below bounds a request.
    clientBuilder.connectTimeout(0, TimeUnit.SECONDS)
    clientBuilder.writeTimeout(0, TimeUnit.SECONDS)
    clientBuilder.readTimeout(0, TimeUnit.SECONDS)
    clientBuilder.callTimeout(TIMEOUT, TimeUnit.SECONDS)
    return clientBuilder
  }

  /**
   * Only this request gets addRequiredParameters and addAuthorization. The endpoint holds a %s
   * placeholder and profile.id is passed to buildVersionUrl alongside it. The response body is
   * reduced to its jwt field.
   */
  fun createJwtToken(profile: AXSUserProfile) =
      AXSRequest(
          url = buildVersionUrl(ApiType.Unified, ENDPOINT_CREATE_JWT, API_VERSION, profile.id),
          method = AXSRequest.Method.POST,
          requestPayload = JsonObject(),
          deserializer = { gson.fromJson<CreateJwtTokenResponse>(JsonReader(InputStreamReader(it)), CreateJwtTokenResponse::class.java).jwt },
          errorResolver = { answer, code -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(answer, code) } }
      ).addRequiredParameters().addAuthorization()

  /**
   * This request carries googleWalletToken in the key query parameter in place of
   * addAuthorization. The payload wraps the JWT, and the result is the saveUri string.
   */
  fun getWalletPassUri(jwtToken: String) =
      AXSRequest(
          url = buildVersionUrl(ApiType.GoogleWallet, ENDPOINT_GET_PASS_URI, API_VERSION_GOOGLE_WALLET),
          method = AXSRequest.Method.POST,
          requestQuery = hashMapOf(QUERY_WALLET_TOKEN to googleWalletToken),
          requestPayload = GetWalletPassUriPayload(jwtToken).toJson(),
          deserializer = { gson.fromJson<GetWalletPassUriResponse>(JsonReader(InputStreamReader(it)), GetWalletPassUriResponse::class.java).saveUri },
          errorResolver = { answer, code -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(answer, code) } }
      )
}
