// Stand-in for the Salesforce Marketing Cloud SDK's contact identity; called members only.
package com.salesforce.marketingcloud.sfmcsdk.components.identity;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's contact: its registration id, profile id and profile attributes, kept as set.
 */
public class Identity {

    private final String registrationId;
    private String profileId;
    private final Map<String, String> profileAttributes = new HashMap<>();

    public Identity(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public synchronized String getProfileId() {
        return profileId;
    }

    public synchronized void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public synchronized void setProfileAttribute(String key, String value) {
        profileAttributes.put(key, value);
    }

    public synchronized void setProfileAttributes(Map<String, String> attributes) {
        profileAttributes.putAll(attributes);
    }

    public synchronized Map<String, String> getProfileAttributes() {
        return new HashMap<>(profileAttributes);
    }

    /** The identity each module knows the contact by: the push module's registration id. */
    public Map<String, String> getModuleIdentities() {
        Map<String, String> identities = new HashMap<>();
        identities.put("PUSH", registrationId);
        return identities;
    }

    @Override
    public String toString() {
        return "Identity{registrationId=" + registrationId + ", profileId=" + getProfileId() + "}";
    }
}
