package com.zenvevia.amp.lib.repository

import com.zenvevia.amp.lib.AppDomain
import com.zenvevia.amp.lib.http.NetworkProvider
import com.zenvevia.amp.lib.http.entity.StatusResponse
import com.zenvevia.amp.lib.http.entity.TopicBody
import com.zenvevia.amp.lib.http.entity.TopicEntity
import com.zenvevia.amp.lib.http.provider.TopicNetworkProviderImpl
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.messaging.Messaging
import com.zenvevia.amp.lib.provider.TopicPreferenceProvider
import com.zenvevia.amp.lib.subscriptions.TopicUtils
import com.zenvevia.amp.lib.util.LOG
import org.joda.time.DateTime
import org.joda.time.Seconds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TopicRepositoryImpl : TopicRepository {
    private val TAG = TopicRepositoryImpl::class.java.simpleName

    private const val DEVICE_TYPE: String = "AndroidDevice"
    private const val SUBSCRIBE: String = "subscribe"
    private const val UNSUBSCRIBE: String = "unsubscribe"
    private const val SUBSCRIBED: String = "subscribed"
    private val topicNetworkProvider: TopicNetworkProviderImpl = NetworkProvider.getTopicProvider()

    override fun getTopics(appId: String, deviceId: String, since: String?, listener: TopicRepositoryCallback?) {
        val callback = object : Callback<List<TopicEntity>> {
            override fun onResponse(call: Call<List<TopicEntity>>, response: Response<List<TopicEntity>>) {
                // A missing body is handled as an empty list, so it ends in callFailure.
                val mutableList = (response.body() ?: emptyList()).toMutableList()

                /**
                 * get unsent topics, each stored as "topicId;action;dateTime", and check whether it is in [mutableList]
                 * and whether it was changed more recently than [TopicEntity.secondsAgo]
                 */
                TopicPreferenceProvider.unsentTopics?.forEach {
                    // Each entry needs all three fields, or indexing throws.
                    val stringToDateTimeList = it.split(";")
                    val topic = stringToDateTimeList[0]
                    val isSubscribed = stringToDateTimeList[1] == SUBSCRIBE
                    val dateTime = DateTime.parse(stringToDateTimeList[2])
                    // A smaller value means a newer change, so it can be compared directly with
                    // the server's secondsAgo.
                    val secondsAgo = Seconds.secondsBetween(dateTime, DateTime.now()).seconds

                    val topicEntity = mutableList.find { topic1 -> topic1.topicId.equals(topic, true) }

                    /**if there is no entry, or the local change is newer, resend the topic and drop the entry*/
                    if (topicEntity == null || secondsAgo < topicEntity.secondsAgo) {
                        sendTopic(AppDomain.getAppDomainID(), Messaging.getDeviceId(), topic, isSubscribed, dateTime)
                        // Removing the entity keeps the server's status from overwriting this
                        // local change below. When no entity was found, nothing is removed.
                        mutableList.remove(topicEntity)
                    }
                }

                TopicUtils.getTopics().forEach { item ->
                    val topicId = item.getItemExtraProperty("TopicId")
                    val topicEntity = mutableList.find { it.topicId.equals(topicId, true) }

                    if (topicEntity != null) {
                        ItemManager.setSubscribed(item.id, topicEntity.status == SUBSCRIBED)
                    }
                }
                // Uses the lastModified of the last entity left after local overrides are removed;
                // null when none remain.
                val lastModified = mutableList.map { it.lastModified }.lastOrNull()

                if (lastModified != null) {
                    // The value is stored only when more than one topic item exists.
                    val lastModifiedFinal = if (TopicUtils.getTopics().size > 1) lastModified else null
                    if (lastModifiedFinal != null)
                        TopicPreferenceProvider.lastModified = lastModifiedFinal
                }
                // Success requires at least one server entity left after local overrides are
                // removed.
                if (mutableList.isNotEmpty()) {
                    listener?.callSuccess()
                } else listener?.callFailure()
            }

            override fun onFailure(call: Call<List<TopicEntity>>, t: Throwable) {
                LOG.e("getTopics: ${t.message}", t)
                listener?.callFailure()
            }
        }
        topicNetworkProvider.getTopics(appId, deviceId, since, callback)
    }

    /**
     * If [topicId] status event fails to go through ([onFailure]) then it's added to a set in [TopicPreferenceProvider],
     * like a local queue.
     *
     * Order IS important however so the same topic does **NOT** get appended for [TopicPreferenceProvider.unsentTopics] every
     * time it doesn't go through. If it already exists, it's position must be removed, and re-added to the end of the list,
     * because [getTopics] checks them prior to updating status on every item
     *
     */
    override fun sendTopic(appId: String, deviceId: String, topicId: String, isSubscribed: Boolean, lastModified: DateTime) {
        val status = if (isSubscribed) {
            SUBSCRIBE
        } else {
            UNSUBSCRIBE
        }
        // The second field is seconds since lastModified; a change made 30 s ago sends 30.
        val body = TopicBody(
            AppDomain.getAppDomainID(),
            Seconds.secondsBetween(lastModified, DateTime.now()).seconds,
            DEVICE_TYPE,
            topicId,
            status
        )
        val callback = object : Callback<StatusResponse> {
            override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
                val mList = TopicPreferenceProvider.unsentTopics?.toMutableList()
                // Matches the first field exactly, and gives -1 when nothing is stored or the
                // topic is not queued.
                val index = mList?.map { it.split(";")[0] }?.indexOf(topicId) ?: -1

                // The queued entry is dropped only when the server reports a true status.
                if (index != -1 && response.body()?.status == true) {
                    mList?.removeAt(index)
                }

                /**
                 * write the whole set back, keeping the entry should [StatusResponse.status] not be true for any reason
                 */
                TopicPreferenceProvider.unsentTopics = mList?.toSet()
            }

            override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
                // This stays null when no queue is stored.
                val mList = TopicPreferenceProvider.unsentTopics?.toMutableList()
                val index = mList?.map { it.split(";")[0] }?.indexOf(topicId) ?: -1

                if (index != -1) {
                    mList?.removeAt(index)
                }
                // Re-queues the topic as "topicId;action;dateTime" stamped with the current time,
                // which is the format that getTopics splits and parses back.
                mList?.add(listOf(topicId, status, DateTime.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).joinToString(";"))
                TopicPreferenceProvider.unsentTopics = mList?.toSet() ?: emptySet()
                LOG.e("unsentTopics = " + TopicPreferenceProvider.unsentTopics)

            }

        }
        topicNetworkProvider.sendTopic(appId, deviceId, body, callback)
    }

}
