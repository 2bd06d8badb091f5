// Stand-in for the Salesforce Marketing Cloud SDK's module configuration; called members only.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;

/**
 * The modules the SDK is configured with: here the push module alone.
 */
public class SFMCSdkModuleConfig {

    private final MarketingCloudConfig pushModuleConfig;

    private SFMCSdkModuleConfig(MarketingCloudConfig pushModuleConfig) {
        this.pushModuleConfig = pushModuleConfig;
    }

    public MarketingCloudConfig getPushModuleConfig() {
        return pushModuleConfig;
    }

    public static class Builder {
        private MarketingCloudConfig pushModuleConfig;

        public MarketingCloudConfig getPushModuleConfig() {
            return pushModuleConfig;
        }

        public void setPushModuleConfig(MarketingCloudConfig pushModuleConfig) {
            this.pushModuleConfig = pushModuleConfig;
        }

        public SFMCSdkModuleConfig build() {
            return new SFMCSdkModuleConfig(pushModuleConfig);
        }
    }
}
