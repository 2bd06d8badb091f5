/*
 * Defines the navigation contract that a concrete subclass must fulfil: building intents and
 * fragments for items, item ids and item types, handling item clicks and internal or settings
 * links, and showing or hiding a loading dialog. MainLegacyTabsActivity calls getMapType,
 * getIntentForItem and getIntentForItemId through an injected instance, and its behaviour depends
 * on what those return.
 */
package com.zenvevia.amp.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.nav.AMPLinkBehavior;

import java.util.Calendar;

public abstract class NavigationManager {

    public abstract String[] getItemTypes();
    public abstract Fragment getFragment(Intent intent);
    public abstract Bundle getFragmentArguments(Intent intent);
    public abstract String getFragmentClassName(Intent intent);
    /**
     * getTabBar calls this only for items whose type is "Map" in any letter case, and the returned
     * string becomes the part of the tab tag after the underscore.
     */
    public abstract String getMapType(Item thisItem);
    public abstract void showLoadingDialog(String loadingTextStr, Activity fromActivity);
    public abstract void hideLoadingDialog();
    public abstract void setLoadTreeId(boolean doIt);
    public abstract Intent loadActivityHelper(final Activity fromActivity, int depth, final Item activityItem);
    /**
     * The overloads differ only in whether they take an AMPLinkBehavior, a Bundle of outgoing
     * navigation data, or both.
     */
    public abstract void handleItemClickAndLoadActivity(Activity fromActivity, int depth, Item activityItem);
    public abstract void handleItemClickAndLoadActivity(Activity fromActivity, int depth, Item activityItem, Bundle navDataOut);
    public abstract void handleItemClickAndLoadActivity(Activity fromActivity, int depth, Item activityItem, AMPLinkBehavior itemLinkBehavior);
    public abstract void handleItemClickAndLoadActivity(Activity fromActivity, int depth, Item activityItem, AMPLinkBehavior itemLinkBehavior, Bundle navDataOut);

    /**
     * getTabBar adds an extra to the result straight away, so this must return a non-null intent
     * for every menu item.
     */
    public abstract Intent getIntentForItem(Item activityItem);
    /**
     * MainLegacyTabsActivity starts the result only when it is non-null, and finishes itself in
     * either case.
     */
    public abstract Intent getIntentForItemId(int thisId);

    public abstract Intent getIntentForItem(int activityItem);

    public abstract Intent getIntentForItemType(String type);

    public abstract Intent getIntentForGpsMapButton(int depth);

    public abstract Intent setGpsMapClass(Intent intent);

    public abstract void handleSettingsLink(Context from, String navigationLink);

    public abstract Intent getSettingsLinkIntent(Context fromContext, String navigationLink);

    public abstract void handleInternalLink(final Activity currentActivity, String navigationLink);

    public abstract void handleInternalLink(final Activity currentActivity, String navigationLink, AMPLinkBehavior itemLinkBehavior);

    public abstract Intent getSubScheduleIntentForItem(Item thisItem, int depth, boolean isCalendar, Calendar maxDate);

    public abstract Intent getScheduleForCategory(Item thisItem, int depth, boolean isCalendar, Calendar calendarSelectedMaxDate, int sponsoredCategory);

    public abstract int getIdForSN();

    public abstract int getIdForSchedule();

    public abstract void getSpreoIntent(final Activity directoryActivity, String url);

    public abstract Intent getCachedMapsIntent();
}
