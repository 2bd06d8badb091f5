/*
 * Gson model carrying an app domain, a device type, a topic id, an action and an age in seconds,
 * each under a capitalized JSON key.
 */
package com.zenvevia.amp.lib.http.entity

import com.google.gson.annotations.SerializedName

data class TopicBody (

        @SerializedName("AppDomainId")
        val appDomainId: String,

        @SerializedName("SecondsAgo")
        val secondsAgo: Int,

        @SerializedName("ClientDeviceType")
        val clientDeviceType: String,

        @SerializedName("MessagingTopicId")
        val messagingTopicId: String,

        @SerializedName("Action")
        val action: String

)
