/*
 * Builds the body sent to create registrants, wrapping them in a list under the Registrants key.
 */
package com.zenvevia.amp.aeg_library.api.model.request;

import com.zenvevia.amp.aeg_library.api.model.Registrant;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload for "Create Registrant" API call.
 */
public class RegistrationRequest {

    @SerializedName("Registrants")
    private List<Registrant> registrants;

    public RegistrationRequest() {
        registrants = new ArrayList<>();
    }

    /**
     * The empty list made by this() is discarded; the caller's list itself is stored, so later
     * changes to that list are seen here.
     */
    public RegistrationRequest(List<Registrant> registrants) {
        this();
        this.registrants = registrants;
    }

    public RegistrationRequest(Registrant registrant) {
        this();
        registrants.add(registrant);
    }

    public List<Registrant> getRegistrants() {
        return registrants;
    }
}
