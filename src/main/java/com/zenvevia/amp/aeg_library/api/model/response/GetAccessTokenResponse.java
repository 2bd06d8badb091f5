/*
 * Outer wrapper for a token response; Gson places the token and redirect URI in the object under
 * the Payload key.
 */
package com.zenvevia.amp.aeg_library.api.model.response;

import com.zenvevia.amp.aeg_library.api.model.payload.AccessTokenPayload;
import com.google.gson.annotations.SerializedName;

public class GetAccessTokenResponse {

    @SerializedName("Payload")
    private AccessTokenPayload payload;

    public GetAccessTokenResponse() {

    }

    public AccessTokenPayload getPayload() {
        return payload;
    }
}
