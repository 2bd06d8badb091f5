/*
 * Gson target for a credentials payload, with the success flag matched by its field name and the
 * list taken from the capitalized Credentials key; the list is null when that key is missing.
 */
package com.zenvevia.amp.aeg_library.api.model.payload;

import com.zenvevia.amp.aeg_library.api.model.Credential;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CredentialsPayload {

    private boolean success;

    @SerializedName("Credentials")
    private List<Credential> credentials;

    public CredentialsPayload() {
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Credential> getCredentials() {
        return credentials;
    }
}
