/*
 * Wraps the create-registrant result under the Payload key; getPayload returns null if that key is
 * missing.
 */
package com.zenvevia.amp.aeg_library.api.model.response;

import com.zenvevia.amp.aeg_library.api.model.payload.RegistrationPayload;
import com.google.gson.annotations.SerializedName;

/**
 * Response for "Create Registrant" API call.
 */
public class RegistrationResponse {

    @SerializedName("Payload")
    private RegistrationPayload payload;

    public RegistrationResponse() {

    }

    public RegistrationPayload getPayload() {
        return payload;
    }
}
