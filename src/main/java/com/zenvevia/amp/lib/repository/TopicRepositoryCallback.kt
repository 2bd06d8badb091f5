package com.zenvevia.amp.lib.repository

/**
 * Told whether a topic call to the server succeeded.
 */
interface TopicRepositoryCallback {

    fun callSuccess()

    fun callFailure()
}
