package com.zenvevia.amp.lib.analytics.event;

import org.json.JSONObject;

/**
 * One entry of the app domain setting FirebaseAnalyticsEventConfiguration, a JSON object keyed by
 * event name whose values look like
 * {"Name": "...", "Category": "...", "Action": "...", "Enabled": true}. A missing Enabled counts
 * as enabled.
 */
public class AmpEventConfig {

    private final String name;
    private final String category;
    private final String action;
    private final boolean enabled;

    public AmpEventConfig(JSONObject json) {
        name = json.optString("Name", null);
        category = json.optString("Category", null);
        action = json.optString("Action", null);
        enabled = json.optBoolean("Enabled", true);
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
