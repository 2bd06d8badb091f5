package com.zenvevia.amp.lib.badge;

import android.content.SharedPreferences;

import com.zenvevia.amp.lib.item.Item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * BadgesManager saves received badge items and determines if a badge was already received.
 * It uses SharedPreferences to store received badges that have not been sent yet.
 */
public class BadgesManager {

    /**
     * Received flags are stored under item names in the same preferences, so no item name may
     * equal this key.
     */
    private static final String NOT_SENT_BADGES = "not_sent_badges";

    private SharedPreferences sharedPreferences;

    public BadgesManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Keyed by item name, not URL. Returns false for any item never passed to
     * saveReceivedBadgeItem.
     */
    public boolean isBadgeReceived(Item item) {
        return sharedPreferences.getBoolean(item.getName(), false);
    }

    public void saveReceivedBadgeItem(Item item, String url) {
        Set<String> notSentBadges = sharedPreferences.getStringSet(NOT_SENT_BADGES, new HashSet<>());

        if (notSentBadges == null) {
            notSentBadges = new HashSet<>();
        } else {
            // the set returned by SharedPreferences must not be modified
            notSentBadges = new HashSet<>(notSentBadges);
        }

        // A URL already pending is kept once; the set ignores the duplicate.
        notSentBadges.add(url);

        // The received flag and the pending set go into one edit, so they are applied together.
        // apply() writes to disk asynchronously.
        sharedPreferences
                .edit()
                .putBoolean(item.getName(), true)
                .putStringSet(NOT_SENT_BADGES, notSentBadges)
                .apply();
    }

    public void saveSentBadgeItem(String url) {
        Set<String> notSentBadges = sharedPreferences.getStringSet(NOT_SENT_BADGES, new HashSet<>());

        if (notSentBadges != null) {
            // the set returned by SharedPreferences must not be modified
            notSentBadges = new HashSet<>(notSentBadges);
            // Removing a URL that is not pending leaves the set unchanged, but the set is still
            // rewritten.
            notSentBadges.remove(url);
            sharedPreferences.edit().putStringSet(NOT_SENT_BADGES, notSentBadges).apply();
        }
    }

    public List<String> getReceivedBadges() {
        Set<String> stringSet = sharedPreferences.getStringSet(NOT_SENT_BADGES, new HashSet<>());

        if (stringSet == null) {
            stringSet = new HashSet<>();
        }

        // A new list in no fixed order. Changing it does not touch the stored set.
        return new ArrayList<>(stringSet);
    }

}
