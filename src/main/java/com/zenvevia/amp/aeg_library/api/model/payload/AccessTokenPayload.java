/*
 * Carries the access token and redirect URI that Gson reads from a token response's payload; each
 * remains null when its key is missing.
 */
package com.zenvevia.amp.aeg_library.api.model.payload;

import com.google.gson.annotations.SerializedName;

public class AccessTokenPayload {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("redirect_uri")
    private String redirectUri;

    public AccessTokenPayload() {

    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

}
