package com.zenvevia.amp.lib.soundcloud;

import com.google.gson.annotations.SerializedName;

/**
 * The user (artist) of a SoundCloud track.
 */
public class User {
    @SerializedName("username") public String username;
}
