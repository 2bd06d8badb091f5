package com.zenvevia.amp.lib.mobile.push;

/**
 * SnsTopic represents a topic in the AWS SNS topic list. Every topic has a TopicArn as its identifier.
 * Topics can have many attributes, but in our current implementation, we are only interested in the display name (last section of TopicArn).
 * To keep track of the subscription state of this topic we must keep track of the subscriptionArn. If the subscriptionArn is
 * undefined then we are not subscribed to the topic.
 */

public final class SnsTopic {

    private final String topicArn;
    private final String displayName;
    /**
     * The only mutable field; a null or empty value means not subscribed.
     */
    private String subscriptionArn;

    /*package*/SnsTopic(final String topicArn, final String subscriptionArn) {
        this.topicArn = topicArn;
        this.subscriptionArn = subscriptionArn;
        // Keeps the text after the last colon, e.g. "a:b:news" gives "news". With no colon the
        // whole ARN is kept, and a null ARN throws.
        this.displayName = topicArn.substring(topicArn.lastIndexOf(':') + 1);
    }

    public String getTopicArn() {
        return this.topicArn;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /*package*/String getSubscriptionArn() {
        return this.subscriptionArn;
    }

    /*package*/void setSubscriptionArn(final String subscriptionArn) {
        this.subscriptionArn = subscriptionArn;
    }

    public boolean isSubscribed() {
        // An empty string counts as not subscribed, the same as null.
        return !(subscriptionArn == null || subscriptionArn.isEmpty());
    }

    @Override
    public String toString() {
        return displayName;
    }

}
