package com.zenvevia.amp.lib.http.provider

import com.zenvevia.amp.lib.api.TopicApi
import com.zenvevia.amp.lib.http.entity.StatusResponse
import com.zenvevia.amp.lib.http.entity.TopicBody
import com.zenvevia.amp.lib.http.entity.TopicEntity
import retrofit2.Callback

/** Provides HTTP calls that can be used to fetch topics or send a topic to the server.
 * */
interface TopicNetworkProvider {

    /**
     * HTTP retrofit api needed for this network provider
     */
    val api: TopicApi

    /** Fetch the topics for a device, optionally limited by [timestamp].
     *
     * @param appId     The id of the application you are using.
     * @param deviceId  A unique identification of the user's device.
     * @param timestamp Optional timestamp passed along with the request.
     * @param callback The response callback that will receive the topics as [TopicEntity]s.
     * */
    fun getTopics(
        appId: String,
        deviceId: String,
        timestamp: String?,
        callback: Callback<List<TopicEntity>>
    )

    /**
     * Send a topic to the server.
     *
     * @param appId     The id of the application you are using.
     * @param deviceId  A unique identification of the user's device.
     * @param topic     POST request body as [TopicBody].
     * @param callback  The response callback that will receive the [StatusResponse].
     */
    fun sendTopic(
        appId: String,
        deviceId: String,
        topic: TopicBody,
        callback: Callback<StatusResponse>
    )
}
