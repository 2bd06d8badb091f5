/*
 * Gson model that reads its payload from the capitalized "Payload" key.
 */
package com.zenvevia.amp.aeg_library.api.model.response

import com.zenvevia.amp.aeg_library.api.model.payload.AuthCodePayload
import com.google.gson.annotations.SerializedName

data class GetAuthCodeResponse(@SerializedName("Payload") val payload: AuthCodePayload)
