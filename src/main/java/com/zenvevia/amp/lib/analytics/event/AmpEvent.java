/*
 * Holds one analytics event's fields and can produce a cleaned copy whose names and values fit
 * fixed limits. Callers fill an AmpEvent.Builder, whose build() always produces a raw,
 * unnormalized event. getNormalizeEvent() then yields a separate copy in which dashes become
 * underscores, spaces are removed and lengths are capped. Both constructors stamp the device id
 * from Messaging when the object is made, so each copy reads it afresh.
 */
package com.zenvevia.amp.lib.analytics.event;

import com.zenvevia.amp.lib.messaging.Messaging;

import java.util.HashMap;
import java.util.Map;

public class AmpEvent {
    private static final String SPACE = " ";
    private static final String UNDERSCORE = "_";
    private static final String DASH = "-";
    private static final String EMPTY = "";
    /**
     * Caps the event name and every extra-field key, while VALUE_MAX_LENGTH caps category, action,
     * label and extra-field values; neither cap applies unless normalization is requested.
     */
    private static final int NAME_MAX_LENGTH = 40;
    private static final int VALUE_MAX_LENGTH = 100;

    private String name;
    private String category;
    private String action;
    private String label;
    private String deviceId;
    private Map<String, String> payloadExtraFields;
    private String ads;

    protected AmpEvent(String name, String category, String action, String label, String ads, Map<String, String> payloadExtraFields) {
        this(name, category, action, label, ads, payloadExtraFields, false);
    }

    protected AmpEvent(String name, String category, String action, String label, String ads, Map<String, String> payloadExtraFields, boolean isNormalize) {
        this.name = normalizeString(name, NAME_MAX_LENGTH, isNormalize);
        this.category = normalizeString(category, VALUE_MAX_LENGTH, isNormalize);
        this.action = normalizeString(action, VALUE_MAX_LENGTH, isNormalize);
        this.label = normalizeString(label, VALUE_MAX_LENGTH, isNormalize);
        this.ads = ads;
        this.payloadExtraFields = normalizeMap(payloadExtraFields, isNormalize);
        this.deviceId = Messaging.getDeviceId();
    }

    /**
     * Null passes through unchanged in both modes. With isNormalize, the replacements run before
     * the cut, so the cap counts the cleaned text: "Ad Click-Top" becomes "AdClick_Top" (11 chars)
     * and is cut only if that exceeds trimLength. Without isNormalize the string is returned as
     * is, whatever its length.
     */
    protected String normalizeString(String string, int trimLength, boolean isNormalize) {
        if (string == null) {
            return null;
        } else if (isNormalize) {
            // replaceAll takes a regex, but a lone dash or space outside a character class matches
            // literally.
            string = string.replaceAll(DASH, UNDERSCORE).replaceAll(SPACE, EMPTY);
            if (string.length() > trimLength) {
                string = string.substring(0, trimLength);
            }
        }
        return string;
    }

    /**
     * Always builds a new HashMap, even when not normalizing, so the event never holds the
     * caller's map. Keys that collapse to the same text, such as "a b" and "ab", collide, and the
     * entry visited last in the source map's iteration order wins.
     */
    private Map<String, String> normalizeMap(Map<String, String> map, boolean isNormalize) {
        if (map == null) {
            return null;
        } else {
            Map<String, String> normalizedMap = new HashMap<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                normalizedMap.put(normalizeString(entry.getKey(), NAME_MAX_LENGTH, isNormalize), normalizeString(entry.getValue(), VALUE_MAX_LENGTH, isNormalize));
            }
            return normalizedMap;
        }
    }

    /**
     * True for any non-null map, including an empty one.
     */
    public boolean hasExtras() {
        return payloadExtraFields != null;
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

    public String getLabel() {
        return label;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAds() { return ads; }

    public Map<String, String> getPayloadExtraFields() {
        return payloadExtraFields;
    }

    /**
     * Passes the stored, possibly already cleaned, values back through the normalizing
     * constructor. Running it twice yields the same strings because the rules are idempotent. Ads
     * is carried over untouched, and the device id is read again rather than copied.
     */
    public AmpEvent getNormalizeEvent() {
        return new AmpEvent(this.name, this.category, this.action, this.label, this.ads, this.payloadExtraFields, true);
    }

    /**
     * ads is left out of this text.
     */
    @Override
    public String toString() {
        return "AmpEvent{" +
                "name=\'" + name + '\'' +
                ", category=\'" + category + '\'' +
                ", action=\'" + action + '\'' +
                ", label=\'" + label + '\'' +
                ", deviceId=\'" + deviceId + '\'' +
                ", payloadExtraFields=" + payloadExtraFields +
                '}';
    }

    public static class Builder {
        private String name;
        private String category;
        private String action;
        private String label;
        private Map<String, String> payloadExtraFields;
        private String ads;

        public Builder() {
        }

        /**
         * Seeds only name, category and action from the config; label, ads and extras stay null
         * until set.
         */
        public Builder(AmpEventConfig eventConfig) {
            this.name = eventConfig.getName();
            this.category = eventConfig.getCategory();
            this.action = eventConfig.getAction();
        }

        public Builder(EventDescription description) {
            this.name = description.getEventName();
            this.category = description.getCategory();
            this.action = description.getAction();
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setAds(String ads) {
            this.ads = ads;
            return this;
        }

        public Builder setPayloadExtraFields(Map<String, String> payloadExtraFields) {
            this.payloadExtraFields = payloadExtraFields;
            return this;
        }

        /**
         * Always passes false, so builder output is never normalized.
         */
        public AmpEvent build() {
            return new AmpEvent(this.name, this.category, this.action, this.label, this.ads, this.payloadExtraFields, false);
        }
    }
}
