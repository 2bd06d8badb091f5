/*
 * Gson target for a registrant report payload, holding a success flag, a report name, the
 * registrant entries and one CSV-formatted string; no method here changes these fields after
 * parsing.
 */
package com.zenvevia.amp.aeg_library.api.model.payload;

import com.zenvevia.amp.aeg_library.api.model.Registrant;
import com.google.gson.annotations.SerializedName;

import java.util.List;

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

public class ReportsRegistrantsPayload {
    @SerializedName("success")
    private boolean success;

    @SerializedName("name")
    private String name;

    /**
     * Mapped to the lowercase registrants key, unlike the capitalized Registrants key used by the
     * registration payload and request.
     */
    @SerializedName("registrants")
    private List<Registrant> registrants;

    /**
     * Kept as one raw string; nothing here splits it into columns.
     */
    @SerializedName("csv_element")
    private String csvElement;

    public ReportsRegistrantsPayload() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public List<Registrant> getRegistrants() {
        return registrants;
    }

    public String getCsvElement() {
        return csvElement;
    }
}
