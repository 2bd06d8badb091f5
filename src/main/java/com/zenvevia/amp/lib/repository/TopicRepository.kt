package com.zenvevia.amp.lib.repository

import org.joda.time.DateTime

/**
 * Data access for topic subscriptions, taking the place of direct calls to the network provider.
 */
interface TopicRepository {

    /**
     * fetches a list of all topics
     *
     * @param appId is the app ID
     * @param deviceId
     * @param since is the last modified value to fetch from
     * @param listener is the data/status callback with [TopicRepositoryCallback]
     *
     */
    fun getTopics(appId: String, deviceId: String, since: String?, listener: TopicRepositoryCallback? = null)

    /**
     *
     * posts formatted data to the topic endpoint representing the state of [topicId]
     *
     * @param appId is the app ID
     * @param deviceId
     * @param topicId the individual topic, matching what's returned from [getTopics]'s [TopicEntity][com.zenvevia.amp.lib.http.entity.TopicEntity]
     * @param isSubscribed the state [topicId] will be set to
     * @param lastModified the [DateTime] the body was updated in stored preferences
     */
    fun sendTopic(appId: String, deviceId: String, topicId: String, isSubscribed: Boolean, lastModified: DateTime)
}
