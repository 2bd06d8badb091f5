/*
 * Holds one credential entry parsed by Gson, keeping its id, display name and extras map id as
 * strings; no code here sets them, so each stays null when its JSON key is absent.
 */
package com.zenvevia.amp.aeg_library.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * {
 * "credential_id": "daejem1rttelms0vo1lhrhhj4",
 * "credential_name": "All Access Pass",
 * "extras_map_id": "all_access"
 * },
 */

public class Credential {
    @SerializedName("credential_id")
    private String id;

    @SerializedName("credential_name")
    private String name;

    @SerializedName("extras_map_id")
    private String extrasMapId;

    public Credential() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExtrasMapId() {
        return extrasMapId;
    }
}
