/*
 * Gson target for the payload of a create-registrant response, holding the success flag, whether
 * emails are being sent, and the registrants listed under Registrants.
 */
package com.zenvevia.amp.aeg_library.api.model.payload;

import com.zenvevia.amp.aeg_library.api.model.Registrant;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationPayload {

    /**
     * Both flags are primitives, so a missing key reads as false rather than null.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("sending_emails")
    private boolean sendingEmails;

    @SerializedName("Registrants")
    private List<Registrant> registrants;

    public RegistrationPayload() {

    }

    public boolean isSuccess() {
        return success;
    }

    public List<Registrant> getRegistrants() {
        return registrants;
    }

    public boolean isSendingEmails() {
        return sendingEmails;
    }
}
