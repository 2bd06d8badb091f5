package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageManager;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Syncs the post-startup services, which should be some of the last to be downloaded in the AMP.
 */
public class PostLoadingService implements SyncCallableService.CallableDelegate {

    @Inject
    ServiceToTableMap serviceToTableMap;

    @Inject
    SyncCallableService callableSvc;

    @Inject
    MessageManager messageManager;

    @Inject
    DownloadMessagesCallable downloadMessagesCallable;

    @Inject
    public PostLoadingService() {

    }

    public void launchPostLoadingService() {
        // This map starts empty in ServiceToTableMap. Unless addPostStartupKVPair was called, the
        // only possible queued work is the message download.
        Map<String, String> postStartupMap = serviceToTableMap.getPostStartupMap();
        Set<String> postStartupKeys = postStartupMap.keySet();
        for (String service : postStartupKeys) {
            addServiceToSync(service, postStartupMap.get(service));
        }

        // download the user's messages when there is a main inbox
        if (messageManager.getMainInboxIntent() != null) {
            callableSvc.addCallable(downloadMessagesCallable);
        }

        // Start the sync only after every callable is queued, with this object as the delegate.
        callableSvc.startSync(this);
    }

    public void addServiceToSync(String service, String tableName) {
        addServiceToSync(service, tableName, 0);
    }

    /**
     * Adds a service to the sync queue.
     */
    public void addServiceToSync(String fullServiceName, String tableName, int version) {
        callableSvc.addServiceToSync(fullServiceName, tableName, version);
    }

    /**
     * Progress callbacks are ignored on purpose.
     */
    @Override
    public void updateProgress(int childnum) {

    }

}
