// Stand-in for the Salesforce Marketing Cloud SDK's push module; called members only. The cloud
// service is not rebuilt: the module keeps the token and settings it is given, and its inbox,
// which only the service could fill, stays empty.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The push module, ready once SFMCSdk was configured with it.
 */
public class MarketingCloudSdk {

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;

    private final MarketingCloudConfig config;
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();
    private final AnalyticsManager analyticsManager = new AnalyticsManager();

    private MarketingCloudSdk(MarketingCloudConfig config) {
        this.config = config;
    }

    /** Starts the module with its settings; called when the SDK is configured. */
    public static synchronized void init(MarketingCloudConfig config) {
        instance = new MarketingCloudSdk(config);
    }

    public static synchronized boolean isReady() {
        return instance != null;
    }

    /** Hands the module to the listener at once when it is ready; otherwise never. */
    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
        }
        if (sdk != null) {
            listener.ready(sdk);
        }
    }

    public MarketingCloudConfig getMarketingCloudConfig() {
        return config;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public static class PushMessageManager {
        private String pushToken;

        public synchronized String getPushToken() {
            return pushToken;
        }

        public synchronized void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }
    }

    public static class InboxMessageManager {

        public interface InboxRefreshListener {
            void onRefreshComplete(boolean successful);
        }

        private final List<InboxMessage> messages = new ArrayList<>();

        public synchronized List<InboxMessage> getMessages() {
            return new ArrayList<>(messages);
        }

        /** No service to ask: the refresh ends at once with what the inbox holds. */
        public void refreshInbox(InboxRefreshListener listener) {
            listener.onRefreshComplete(true);
        }

        public synchronized void deleteMessage(String messageId) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).id() != null && messages.get(i).id().equals(messageId)) {
                    messages.remove(i);
                }
            }
        }
    }

    public static class AnalyticsManager {
        private final List<String> openedInboxMessageIds = new ArrayList<>();

        public synchronized void trackInboxOpenEvent(InboxMessage message) {
            openedInboxMessageIds.add(message.id());
        }

        public synchronized List<String> getOpenedInboxMessageIds() {
            return new ArrayList<>(openedInboxMessageIds);
        }
    }
}
