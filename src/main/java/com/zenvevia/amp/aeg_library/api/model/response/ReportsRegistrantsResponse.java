package com.zenvevia.amp.aeg_library.api.model.response;

import com.zenvevia.amp.aeg_library.api.model.payload.ReportsRegistrantsPayload;
import com.google.gson.annotations.SerializedName;

/**
 * "Payload": {
 * "success": true,
 * "name": "dadgl74t21uottk76tdq2j7lf",
 * "registrants": [
 * {
 * "registrant_id": "a707uh5chi0iloonvi20lcpa37",
 * "password": "****",
 * "first_name": "",
 * "last_name": "",
 * "location": "",
 * "birthday": "1960",
 * "tag_id": "xxxx"
 * },
 * "csv_element": "a707uh5chi0iloonvi20lcpa37,****,,,\"\",\"\",\"\",\"\",\"\",\"\",1960,\"\",\"\",\"\",\"\",\"\",\"\""
 * }
 */

public class ReportsRegistrantsResponse {

    /**
     * The sample above shows only the inner object. The full response nests it under the "Payload"
     * key, and ReportsRegistrantsPayload parses it from there.
     */
    @SerializedName("Payload")
    private ReportsRegistrantsPayload payload;

    public ReportsRegistrantsResponse() {
    }

    public ReportsRegistrantsPayload getPayload() {
        return payload;
    }
}
