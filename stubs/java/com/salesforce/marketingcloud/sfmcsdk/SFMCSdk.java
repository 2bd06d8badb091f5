// Stand-in for the Salesforce Marketing Cloud SDK's entry point; called members only. No cloud
// service is reached: configuring keeps the settings, starts the push module and gives this
// install a registration id of its own.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;

import java.util.UUID;

/**
 * The configured SDK, handed to listeners once configure has run.
 */
public class SFMCSdk {

    public interface SFMCSdkReadyListener {
        void ready(SFMCSdk sdk);
    }

    public interface InitializationListener {
        void onInitialized(InitializationStatus status);
    }

    /** 1 when configuring succeeded, -1 when it failed. */
    public static class InitializationStatus {
        private final int status;

        InitializationStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            return "InitializationStatus{status=" + status + "}";
        }
    }

    private static SFMCSdk instance;

    private final SFMCSdkModuleConfig config;
    private final Identity identity;

    private SFMCSdk(SFMCSdkModuleConfig config, Identity identity) {
        this.config = config;
        this.identity = identity;
    }

    public static void configure(Context context, SFMCSdkModuleConfig config, InitializationListener listener) {
        if (config == null || config.getPushModuleConfig() == null) {
            listener.onInitialized(new InitializationStatus(-1));
            return;
        }
        synchronized (SFMCSdk.class) {
            instance = new SFMCSdk(config, new Identity(UUID.randomUUID().toString()));
        }
        MarketingCloudSdk.init(config.getPushModuleConfig());
        listener.onInitialized(new InitializationStatus(1));
    }

    /** Hands the SDK to the listener at once when it is configured; otherwise never. */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
        }
        if (sdk != null) {
            listener.ready(sdk);
        }
    }

    public SFMCSdkModuleConfig getConfig() {
        return config;
    }

    public Identity getIdentity() {
        return identity;
    }
}
