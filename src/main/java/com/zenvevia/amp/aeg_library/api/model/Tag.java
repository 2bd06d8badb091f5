/*
 * Holds one tag record parsed by Gson, linking a tag id to an event id and a credential id;
 * disabled and deleted reason also arrive as plain strings, and no code here sets or interprets
 * them.
 */
package com.zenvevia.amp.aeg_library.api.model;

import com.google.gson.annotations.SerializedName;

public class Tag {

    @SerializedName("tag_id")
    private String id;

    @SerializedName("event_id")
    private String eventId;

    @SerializedName("credential_id")
    private String credId;

    @SerializedName("disabled")
    private String disabled;

    @SerializedName("deleted_reason")
    private String deletedReason;

    public Tag() {
    }

    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCredId() {
        return credId;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getDeletedReason() {
        return deletedReason;
    }
}
