/*
 * Runs wristband topic subscription in the background on the IO dispatcher. It first authorizes
 * with the given item, then, for each stored registration code, fetches credentials and marks
 * every topic whose name equals a credential name as subscribed. Topic names are reported to the
 * messaging attributes with their spaces removed. Any exception ends the whole run, so codes after
 * the failing one are skipped, and the error is both logged and passed to logErrorEvent.
 */
package com.zenvevia.amp.aeg_library

import com.zenvevia.amp.aeg_library.api.model.Credential
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager
import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes
import com.zenvevia.amp.lib.subscriptions.Topic
import com.zenvevia.amp.lib.subscriptions.TopicUtils
import com.zenvevia.amp.lib.util.LOG
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionPresenter @Inject constructor(
    private val wristbandRegistrationManager: WristbandRegistrationManager,
    private val wristbandPrefsManager: WristbandPrefsManager
) {

    /**
     * Each subscribeIfNeeded call launches its own coroutine in this scope, so calls made close
     * together can run at the same time.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    fun subscribeIfNeeded(item: Item) {
        scope.launch {
            // Returns before authorize when the prefs manager reports nothing stored, so no
            // credentials are ever requested in that case.
            if (wristbandPrefsManager.isEmpty()) return@launch
            try {
                wristbandRegistrationManager.authorize(item)
                val registrationCodes = wristbandPrefsManager.getRegistrationCodes()
                // Credentials are handled one code at a time, so onSubscribedTopic fires once per
                // registration code and not once in total.
                for (registrationCode in registrationCodes) {
                    val credentials = wristbandRegistrationManager.getTopicsCredentials(registrationCode)
                    subscribeToTopics(credentials)
                }
            } catch (e: Exception) {
                LOG.e("Error during wristband registration", e)
                wristbandRegistrationManager.logErrorEvent(e)
            }
        }
    }

    private fun subscribeToTopics(credentials: List<Credential>) {
        if (credentials.isEmpty()) {
            LOG.w("No credentials available for subscribing to topics")
            return
        }

        val topics = TopicUtils.getTopicsFromItems(TopicUtils.getTopics())
        val subscribedTopicIds = ItemManager.subscribed
        val subscribedTopicNames = mutableSetOf<String>()

        for (topic in topics) {
            // A topic already in ItemManager.subscribed is counted in the reported names, but its
            // subscription and filter flags are not written again.
            if (subscribedTopicIds.contains(topic.id)) {
                subscribedTopicNames.add(topic.name.replace(" ", ""))
                continue
            }

            // Matching is an exact string compare, so case and spaces count: a credential "VIP
            // Lounge" matches the topic "VIP Lounge" but not "VIPLounge", and that topic is then
            // reported as "VIPLounge".
            if (isTargetTopic(topic, credentials)) {
                TopicUtils.setSubscribedDb(topic, true)
                TopicUtils.setFilteredRSS(topic, true)
                TopicUtils.setFilteredEvents(topic, true)
                subscribedTopicNames.add(topic.name.replace(" ", ""))
            }
        }

        // The set holds both earlier and newly added topics, and it is sent even when it is empty.
        AWSPinPointCustomAttributes.onSubscribedTopic(subscribedTopicNames)
    }

    private fun isTargetTopic(topic: Topic, credentials: List<Credential>): Boolean {
        return credentials.any { it.name == topic.name }
    }
}
