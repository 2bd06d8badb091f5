/*
 * Holds empty hooks for cancelling or subscribing a topic.
 */
package com.zenvevia.amp.lib.subscriptions;

public class HandleTags {
    public void sendCancel(Topic _topic) {

    }

    public void sendSubscribe(Topic _topic) {

    }
}
