/*
 * Pushes user and device facts into the push-messaging endpoint profile as named lists of strings.
 * Each public entry point turns its input into a List<String> under a fixed or caller-given key
 * and hands it to addAttributeAndUpdate. That method writes the attribute and then sends the
 * profile update, but does nothing unless Pinpoint push is the enabled push type and a default
 * mobile client exists. The two place-visit entry points add a further gate on app domain settings
 * that default to off.
 */
package com.zenvevia.amp.lib.messaging;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.mobile.AMPAWSMobileClient;
import com.zenvevia.amp.lib.mobile.push.AMPPinpointManager;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;
import com.zenvevia.amp.lib.util.PushUtils;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AWSPinPointCustomAttributes {
    /**
     * Sends the display names of the items, not their IDs, under the "Topics" key, in the list's
     * iteration order.
     */
    public static void onSubscribedTopics(List<Item> topicItems) {
        List<String> topics = new ArrayList<>();
        for (Item item : topicItems) {
            topics.add(item.getName());
        }
        addAttributeAndUpdate("Topics", topics);
    }

    /**
     * Copies the set into a list unchanged, so the "Topics" value holds the same strings in the
     * set's iteration order; an empty set is passed on as an empty list.
     */
    public static void onSubscribedTopic(Set<String> topicIDs) {
        List<String> topics = new ArrayList<>();
        for (String topic : topicIDs) {
            topics.add(topic);
        }
        addAttributeAndUpdate("Topics", topics);
    }

    /**
     * Same copy as the overload above, but the caller picks the attribute key instead of "Topics".
     */
    public static void onSubscribedTopic(String key, Set<String> topicItemIds) {
        List<String> topics = new ArrayList<>();
        for (String topic : topicItemIds) {
            topics.add(topic);
        }
        addAttributeAndUpdate(key, topics);
    }

    /**
     * Each numeric item ID goes through TopicUtils.getMessagingTopicIDForItemID, so for {5, 7} the
     * attribute holds the two messaging topic IDs derived from 5 and 7, not the numbers
     * themselves.
     */
    public static void onSubscribedTopicIds(Set<Integer> topicIDs) {
        List<String> topics = new ArrayList<>();
        for (Integer id : topicIDs) {
            topics.add(TopicUtils.getMessagingTopicIDForItemID(id));
        }
        addAttributeAndUpdate("Topics", topics);
    }

    /**
     * Wraps the single value in a one-element list because addAttributeAndUpdate only takes lists;
     * the two age methods below do the same.
     */
    public static void onFacebookGender(String gender) {
        List<String> attribute = new ArrayList<>();
        attribute.add(gender);
        addAttributeAndUpdate("FacebookGender", attribute);
    }

    public static void onFacebookMinAge(String age) {
        List<String> attribute = new ArrayList<>();
        attribute.add(age);
        addAttributeAndUpdate("FacebookMinAge", attribute);
    }

    public static void onFacebookMaxAge(String age) {
        List<String> attribute = new ArrayList<>();
        attribute.add(age);
        addAttributeAndUpdate("FacebookMaxAge", attribute);
    }

    public static void onDFPSponsorClickthrough(List<String> adUnitList) {
        addAttributeAndUpdate("DFPSponsorClickThru", adUnitList);
    }

    public static void onAMPSponsorClickthrough(List<String> sponsorIDList) {
    }

    /**
     * Reads the network operator name from the telephony service; a null or empty name means no
     * Carrier attribute is written at all.
     */
    public static void sendCarrierName() {
        TelephonyManager manager = (TelephonyManager)LibraryApplication.context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();

        if (!Utils.isNullOrEmpty(carrierName)) {
            List<String> attribute = new ArrayList<>();
            attribute.add(carrierName);

            addAttributeAndUpdate("Carrier", attribute);
        }
    }

    /**
     * Likewise skips the write when the device ID is null or empty.
     */
    public static void sendDeviceId() {
        String deviceId = Messaging.getDeviceId();

        if (!Utils.isNullOrEmpty(deviceId)) {
            List<String> attribute = new ArrayList<>();
            attribute.add(deviceId);

            addAttributeAndUpdate("DeviceID", attribute);
        }
    }

    /**
     * Both place methods send nothing unless their own app domain setting is true, and a missing
     * setting counts as false.
     */
    public static void addCurrentlyAtGimbalLocation(List<String> currentAMPPlaceIDs) {
        if (SettingsManager.getAppDomainSettingBoolean("PPGimbalPlaceVisitedAttrEnabled", false)) {
            addAttributeAndUpdate("GimbalLocation", currentAMPPlaceIDs);
        }
    }

    public static void addPreviouslyVisitedGimbalLocation(List<String> visitedAMPPlaceIDs) {
        if (SettingsManager.getAppDomainSettingBoolean("PPGimbalPlaceHistoryAttrEnabled", false)) {
            addAttributeAndUpdate("GimbalHistoryLocation", visitedAMPPlaceIDs);
        }
    }

    /**
     * The enabled check runs first and the client null check returns early, so the targeting
     * client is only fetched when a default mobile client exists.
     */
    public static void addAttributeAndUpdate(String key, List<String> attribute) {
        if (PushUtils.isPinpointPushTypeAndEnabled()) {
            if (AMPAWSMobileClient.defaultMobileClient() == null) {
                return;
            }
            // The attribute is added to the targeting client before updateEndpointProfile runs, so
            // the update that follows carries the new value.
            AMPPinpointManager.getPinpointManager().getTargetingClient().addAttribute(key, attribute);
            AMPPinpointManager.getPinpointManager().getTargetingClient().updateEndpointProfile();
        }
    }
}
