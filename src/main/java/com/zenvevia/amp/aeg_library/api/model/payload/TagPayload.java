/*
 * Gson target for a tag payload: a success flag that is false when absent, and the single Tag
 * object under the capitalized Tag key.
 */
package com.zenvevia.amp.aeg_library.api.model.payload;

import com.zenvevia.amp.aeg_library.api.model.Tag;
import com.google.gson.annotations.SerializedName;

public class TagPayload {
    @SerializedName("success")
    private boolean success;

    @SerializedName("Tag")
    private Tag tag;

    public TagPayload() {

    }

    public boolean isSuccess() {
        return success;
    }

    public Tag getTag() {
        return tag;
    }
}
