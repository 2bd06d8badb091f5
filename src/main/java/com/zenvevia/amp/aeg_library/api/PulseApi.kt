/*
 * Retrofit description of the Pulse service. It has two auth calls and four event calls, and the
 * event calls send the access token as a query parameter. Every method is suspend. Methods that
 * return a body type throw an HttpException on a non-2xx status, while registerUser returns a
 * Response so the caller can read the status itself.
 */
package com.zenvevia.amp.aeg_library.api

import com.zenvevia.amp.aeg_library.api.model.request.RegistrationRequest
import com.zenvevia.amp.aeg_library.api.model.response.CredentialsResponse
import com.zenvevia.amp.aeg_library.api.model.response.GetAccessTokenResponse
import com.zenvevia.amp.aeg_library.api.model.response.GetAuthCodeResponse
import com.zenvevia.amp.aeg_library.api.model.response.RegistrationResponse
import com.zenvevia.amp.aeg_library.api.model.response.ReportsRegistrantsResponse
import com.zenvevia.amp.aeg_library.api.model.response.TagResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PulseApi {

    @GET("oauth2/access_token")
    suspend fun getAccessToken(
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("auth_grant") authGrant: String
    ): GetAccessTokenResponse

    @FormUrlEncoded
    @POST("oauth2/authenticate")
    suspend fun getAuthCode(
        @Field("client_id") clientId: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): GetAuthCodeResponse

    /**
     * The Response wrapper means a rejected registration comes back as a value with an error body
     * and does not throw.
     */
    @POST("events/{event_id}/registrants")
    suspend fun registerUser(
        @Path("event_id") evenId: String,
        @Query("access_token") accessToken: String,
        @Body body: RegistrationRequest
    ): Response<RegistrationResponse>

    @GET("events/{event_id}/reports/registrants")
    suspend fun getReportsRegistrants(
        @Path("event_id") eventId: String,
        @Query("registration_code") registrationCode: String,
        @Query("access_token") accessToken: String
    ): ReportsRegistrantsResponse

    /**
     * Retrofit URL-encodes both ids before placing them into the path.
     */
    @GET("events/{event_id}/tags/{tag_id}")
    suspend fun getTag(
        @Path("event_id") eventId: String,
        @Path("tag_id") tagId: String,
        @Query("access_token") accessToken: String
    ): TagResponse

    @GET("events/{event_id}/credentials/{cred_id}")
    suspend fun getCredentials(
        @Path("event_id") eventId: String,
        @Path("cred_id") credId: String,
        @Query("access_token") accessToken: String
    ): CredentialsResponse
}
