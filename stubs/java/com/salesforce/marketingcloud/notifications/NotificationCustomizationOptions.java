// Stand-in for the Salesforce Marketing Cloud SDK's notification options; called members only.
package com.salesforce.marketingcloud.notifications;

/**
 * How push notifications look: the small icon to show.
 */
public class NotificationCustomizationOptions {

    private final int smallIconResId;

    private NotificationCustomizationOptions(int smallIconResId) {
        this.smallIconResId = smallIconResId;
    }

    public static NotificationCustomizationOptions create(int smallIconResId) {
        return new NotificationCustomizationOptions(smallIconResId);
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }
}
