/*
 * Gson model mapping the response's "Success" flag onto status.
 */
package com.zenvevia.amp.lib.http.entity

import com.google.gson.annotations.SerializedName

data class StatusResponse (
        @SerializedName("Success")
        val status: Boolean
)
