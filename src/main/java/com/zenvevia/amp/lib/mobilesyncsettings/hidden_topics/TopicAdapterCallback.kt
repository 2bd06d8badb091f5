/*
 * Receives a topic and its new checked state whenever a row's switch changes.
 */
package com.zenvevia.amp.lib.mobilesyncsettings.hidden_topics

import com.zenvevia.amp.lib.subscriptions.Topic

interface TopicAdapterCallback {
    fun onTopicChecked(topic: Topic, isChecked: Boolean)
}
