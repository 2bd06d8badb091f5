package com.zenvevia.amp.lib.api

import com.zenvevia.amp.lib.http.entity.StatusResponse
import com.zenvevia.amp.lib.http.entity.TopicBody
import com.zenvevia.amp.lib.http.entity.TopicEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TopicApi {
    /**
     * A null timestamp leaves the "since" parameter out. The response body may be null, so callers
     * must handle a null list as well as an empty one.
     */
    @GET("{appid}/devices/{deviceid}/topics/events/")

    fun getTopics(@Path("appid") appId: String,
                  @Path("deviceid") deviceId: String,
                  @Query("since") timestamp: String?): Call<List<TopicEntity>>

    /**
     * Posts to the same path as the GET, written without the trailing slash.
     */
    @POST("{appid}/devices/{deviceid}/topics/events")
    fun sendTopic(@Path("appid") appId: String,
                  @Path("deviceid") deviceId: String,
                  @Body body: TopicBody): Call<StatusResponse>
}
