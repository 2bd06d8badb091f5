package com.zenvevia.amp.lib.mobilesyncsettings.hidden_topics

/**
 * Receives the adapter position of a toggled row and the switch's new state.
 */
interface AdapterCallback {
    fun onTopicChecked(itemPosition: Int, isChecked: Boolean)
}
