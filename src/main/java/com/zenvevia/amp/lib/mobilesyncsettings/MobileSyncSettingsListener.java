package com.zenvevia.amp.lib.mobilesyncsettings;

/**
 * Implemented by the activity hosting MobileSyncSettingsFragment, which opens the topic lists.
 */
public interface MobileSyncSettingsListener {

    void openHiddenTopics();

    void openSubscribedTopics();
}
