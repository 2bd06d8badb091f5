/*
 * Gson model of a topic record read from lowercase keys; lastModified stays a raw string and
 * secondsAgo an integer.
 */
package com.zenvevia.amp.lib.http.entity

import com.google.gson.annotations.SerializedName

data class TopicEntity (
        @SerializedName("topicid")
        val topicId: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("lastmodified")
        val lastModified: String,

        @SerializedName("secondsAgo")
        val secondsAgo: Int
)
