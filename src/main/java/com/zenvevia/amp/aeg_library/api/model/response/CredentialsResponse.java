/*
 * Outer wrapper for a credentials response, with everything nested under the Payload key;
 * getPayload returns null when that key is absent, so check it before reading the flag or the
 * list.
 */
package com.zenvevia.amp.aeg_library.api.model.response;

import com.zenvevia.amp.aeg_library.api.model.payload.CredentialsPayload;
import com.google.gson.annotations.SerializedName;

/**
 * {
 * "Payload": {
 * "success": true,
 * "Credentials": [
 * {
 * "credential_id": "xxx",
 * "credential_name": "Guest",
 * "extras_map_id": "unrestricted"
 * },
 * ...
 * ]
 * }
 * }
 */

public class CredentialsResponse {

    @SerializedName("Payload")
    private CredentialsPayload payload;

    public CredentialsResponse() {

    }

    public CredentialsPayload getPayload() {
        return payload;
    }
}
