/*
 * Gson model for an error body: an "error" object holding errorText and errorDetail strings.
 */
package com.zenvevia.amp.aeg_library.api.model.response

import com.google.gson.annotations.SerializedName

data class PulseErrorResponse(
    @SerializedName("error") val error: Error
) {
    data class Error(
        @SerializedName("errorText") val errorText: String,
        @SerializedName("errorDetail") val errorDetail: String
    )
}
