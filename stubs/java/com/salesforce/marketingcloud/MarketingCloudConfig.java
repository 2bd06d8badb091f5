// Stand-in for the Salesforce Marketing Cloud SDK's push module settings; called members only.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * The push module's settings, as the builder was given them.
 */
public class MarketingCloudConfig {

    /** Makes the PendingIntent that a link in a notification opens. */
    public interface UrlHandler {
        PendingIntent handleUrl(Context context, String url, String urlSource);
    }

    /**
     * The config keeps the builder itself rather than a copy of its values, so any setter called
     * on the builder after build() also changes what this config returns, unlike the SDK's config,
     * which is fixed once built.
     */
    private final Builder builder;

    private MarketingCloudConfig(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String applicationId() {
        return builder.applicationId;
    }

    public String accessToken() {
        return builder.accessToken;
    }

    public String marketingCloudServerUrl() {
        return builder.serverUrl;
    }

    public String mid() {
        return builder.mid;
    }

    public String senderId() {
        return builder.senderId;
    }

    public boolean inboxEnabled() {
        return builder.inboxEnabled;
    }

    public boolean analyticsEnabled() {
        return builder.analyticsEnabled;
    }

    public boolean geofencingEnabled() {
        return builder.geofencingEnabled;
    }

    public boolean piAnalyticsEnabled() {
        return builder.piAnalyticsEnabled;
    }

    public boolean proximityEnabled() {
        return builder.proximityEnabled;
    }

    public NotificationCustomizationOptions notificationCustomizationOptions() {
        return builder.notificationOptions;
    }

    public UrlHandler urlHandler() {
        return builder.urlHandler;
    }

    public static class Builder {
        private String applicationId = "";
        private String accessToken = "";
        private String serverUrl = "";
        private String mid = "";
        private String senderId = "";
        private boolean inboxEnabled;
        private boolean analyticsEnabled;
        private boolean geofencingEnabled;
        private boolean piAnalyticsEnabled;
        private boolean proximityEnabled;
        private NotificationCustomizationOptions notificationOptions;
        private UrlHandler urlHandler;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder setInboxEnabled(boolean enabled) {
            this.inboxEnabled = enabled;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            this.analyticsEnabled = enabled;
            return this;
        }

        public Builder setGeofencingEnabled(boolean enabled) {
            this.geofencingEnabled = enabled;
            return this;
        }

        public Builder setPiAnalyticsEnabled(boolean enabled) {
            this.piAnalyticsEnabled = enabled;
            return this;
        }

        public Builder setProximityEnabled(boolean enabled) {
            this.proximityEnabled = enabled;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationOptions = options;
            return this;
        }

        public Builder setUrlHandler(UrlHandler urlHandler) {
            this.urlHandler = urlHandler;
            return this;
        }

        /**
         * The context is ignored and nothing is validated, so ids and tokens that were never set
         * stay empty strings; the SDK's builder refuses to build without them.
         */
        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this);
        }
    }
}
