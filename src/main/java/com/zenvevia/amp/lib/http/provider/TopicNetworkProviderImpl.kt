/*
 * Implements the topic provider by building each request on the supplied TopicApi and queueing it
 * asynchronously, so results reach the caller only through the callback.
 */
package com.zenvevia.amp.lib.http.provider

import com.zenvevia.amp.lib.api.TopicApi
import com.zenvevia.amp.lib.http.entity.StatusResponse
import com.zenvevia.amp.lib.http.entity.TopicBody
import com.zenvevia.amp.lib.http.entity.TopicEntity
import retrofit2.Callback

class TopicNetworkProviderImpl(override val api: TopicApi) : TopicNetworkProvider {
    override fun getTopics(
        appId: String,
        deviceId: String,
        timestamp: String?,
        callback: Callback<List<TopicEntity>>
    ) {
        // enqueue returns at once, and the topic list or failure arrives later in callback;
        // timestamp is handed to the api as given, null included.
        api.getTopics(appId, deviceId, timestamp).enqueue(callback)
    }

    override fun sendTopic(
        appId: String,
        deviceId: String,
        topic: TopicBody,
        callback: Callback<StatusResponse>
    ) {
        // The same pattern as getTopics: the TopicBody goes to the api unchanged, and the
        // StatusResponse is reported through callback.
        api.sendTopic(appId, deviceId, topic).enqueue(callback)
    }
}
