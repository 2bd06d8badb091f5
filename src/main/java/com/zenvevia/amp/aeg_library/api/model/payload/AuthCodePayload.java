/*
 * Holds the authorization grant, redirect URI and owner id that Gson fills from an authorization
 * payload; the class has only getters, so no method here changes them after parsing.
 */
package com.zenvevia.amp.aeg_library.api.model.payload;

import com.google.gson.annotations.SerializedName;

public class AuthCodePayload {

    @SerializedName("authorization_grant")
    private String authGrant;

    @SerializedName("redirect_uri")
    private String redirectUri;

    @SerializedName("v_owner_id")
    private String ownerId;

    public AuthCodePayload() {

    }

    public String getAuthGrant() {
        return authGrant;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getOwnerId() {
        return ownerId;
    }

}
