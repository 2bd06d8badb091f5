/*
 * Keeps topic sync state, a last-modified string and unsent topic names, in a private preferences
 * file.
 */
package com.zenvevia.amp.lib.provider

object TopicPreferenceProvider : PreferenceProvider() {

    override val prefsName = "topicData"

    override fun clear() {
        clear(lastModifiedPref)
        clear(unsentTopicsPref)
    }

    /**
     * Empty reads as null and null is stored empty, so unset and cleared look alike.
     */
    var lastModified
        get() = get(lastModifiedPref).ifEmpty { null }
        set(value) = set(lastModifiedPref, value ?: "")

    /**
     * A missing key reads as an empty set, not null.
     */
    var unsentTopics: Set<String>?
        get() = get(unsentTopicsPref)
        set(value) = set(unsentTopicsPref, value ?: emptySet())

    private const val PREFS_LAST_MODIFIED = "lastmodified"
    private const val PREFS_UNSENT_TOPICS = "unsenttopics"
    private const val PREFS_NAME = "topicData"

    private val lastModifiedPref = Preference.createStringPreference(PREFS_LAST_MODIFIED)
    private val unsentTopicsPref = Preference.createStringSetPreference(PREFS_UNSENT_TOPICS)
}
