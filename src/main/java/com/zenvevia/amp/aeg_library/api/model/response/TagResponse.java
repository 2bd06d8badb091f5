/*
 * Outer wrapper for a tag response, exposing the tag payload nested under the Payload key.
 */
package com.zenvevia.amp.aeg_library.api.model.response;

import com.zenvevia.amp.aeg_library.api.model.payload.TagPayload;
import com.google.gson.annotations.SerializedName;

public class TagResponse {

    @SerializedName("Payload")
    private TagPayload payload;

    public TagResponse() {

    }

    public TagPayload getPayload() {
        return payload;
    }
}
