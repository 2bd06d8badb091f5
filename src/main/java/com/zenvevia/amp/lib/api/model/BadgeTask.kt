package com.zenvevia.amp.lib.api.model

import com.google.gson.annotations.SerializedName

/**
 * Request body of a completed scavenger-hunt task: the badge (page) name and the data collection
 * form that records it.
 */
data class BadgeTask(

        @SerializedName("Name")
        val name: String?,

        @SerializedName("UserDataCollectionFormId")
        val formId: String?
)
