/*
 * Builds the app and per-activity dependency graphs and injects this application's presenter. At
 * startup it finds the database item whose customcontentid extra property is "pulse" and asks the
 * presenter to subscribe for it. It also counts live activities so the low-battery notice appears
 * on the first created screen, and again on resume while only one screen exists. Injection happens
 * in onCreate after the parent's startup, and the subscription step needs the injected presenter,
 * so these calls must keep their order.
 */
package com.zenvevia.amp.aeg_library;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.zenvevia.amp.aeg_library.di.component.AEGAppComponent;
import com.zenvevia.amp.aeg_library.di.component.DaggerAEGActivityComponent;
import com.zenvevia.amp.aeg_library.di.component.DaggerAEGAppComponent;
import com.zenvevia.amp.aeg_library.di.module.AEGActivityModule;
import com.zenvevia.amp.aeg_library.di.module.AEGApiModule;
import com.zenvevia.amp.aeg_library.di.module.AEGAppModule;
import com.zenvevia.amp.aeg_library.low_battery_notification.LowBatteryNotificationHelper;
import com.zenvevia.amp.ar_library.ARApplication;
import com.zenvevia.amp.ar_library.analytics.ARAnalyticsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;

import java.util.Map;

import javax.inject.Inject;

public class AEGApplication extends ARApplication {
    /**
     * Stays null until the inject call in onCreate; subscribeToTopicsIfNeeded dereferences it, so
     * it must run after injection.
     */
    @Inject
    SubscriptionPresenter presenter;

    private static final String TAG = "AEGApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        ((AEGAppComponent) getComponent()).inject(this);

        subscribeToTopicsIfNeeded();
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        // Created on first request and reused afterwards, so every caller shares one analytics
        // manager instance.
        if (mAnalyticsManager == null) {
            mAnalyticsManager = new ARAnalyticsManager();
        }

        return mAnalyticsManager;
    }

    @Override
    public void buildApplicationComponent() {
        // The component is built around this application; onCreate and provideActivityComponent
        // cast getComponent() to AEGAppComponent, which holds only because of this builder.
        component = DaggerAEGAppComponent.builder()
                .ampModule(new AEGAppModule(this))
                .build();
    }

    @Override
    public ActivityComponent provideActivityComponent(Activity context) {
        // Each call builds a new activity-level graph that is a child of the app component, with a
        // fresh activity module and API module.
        return DaggerAEGActivityComponent.builder()
                .aEGAppComponent(((AEGAppComponent) getComponent()))
                .activityModule(new AEGActivityModule(context))
                .apiModule(new AEGApiModule())
                .build();
    }

    @Override
    public Intent getHomeActivity() {
        return super.getHomeActivity();
    }

    private void subscribeToTopicsIfNeeded() {
        Item pulseItem = getItemWithContentId("pulse");
        // An id of 0 is treated as "no matching row", so no subscription is attempted.
        if (pulseItem.getId() == 0) {
            Log.d(TAG, "onCreate: no item assosiated with pulse api found.");
            return;
        }
        presenter.subscribeIfNeeded(pulseItem);
    }

    private Item getItemWithContentId(String customContentId) {
        DatabaseService db = DatabaseManager.getMainDatabase();
        Item foundItem = new Item();
        Cursor cursor = null;

        try {
            db.lock();
            // COLLATE NOCASE makes the value match case-insensitive, so "Pulse" and "PULSE" also
            // find the item; because the WHERE tests ItemExtraProperties columns, only items that
            // have the property are returned.
            String query = "SELECT Item.* FROM Item LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE ItemExtraProperties." +
                    "PropertyName = 'customcontentid' AND ItemExtraProperties.Value = '" + customContentId + "' COLLATE NOCASE";
            cursor = db.rawQuery(query);

            // If several rows match, each overwrites the fields, so the item ends up holding the
            // last row's values.
            while (cursor.moveToNext()) {
                foundItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                foundItem.setImageFileName(cursor.getString(cursor.getColumnIndex("ImageFileName")));
                foundItem.setImageId(cursor.getInt(cursor.getColumnIndex("ImageId")));
                foundItem.setImageUrl(cursor.getString(cursor.getColumnIndex("ImageUrl")));
                foundItem.setItemType(cursor.getString(cursor.getColumnIndex("ItemType")));
                foundItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                foundItem.setContent(cursor.getString(cursor.getColumnIndex("Content")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Unlocking in finally releases the database lock even when the query or a column read
            // throws.
            db.unlock();
        }

        // Runs even when nothing matched, in which case extra properties are looked up for the
        // item's unset id.
        ensureItemIEP(foundItem);
        return foundItem;
    }

    private void ensureItemIEP(Item item) {
        Map<String, String> extraProps = item.getItemExtraProps();

        // Extra properties are fetched only when absent or empty, so a map that is already filled
        // is kept as is.
        if (extraProps == null || extraProps.isEmpty()) {
            extraProps = getItemExtraProperties(item.getId());
            item.setItemExtraProps(extraProps);
        }
    }

    private Map<String, String> getItemExtraProperties(int itemId) {
        DatabaseService db = DatabaseManager.getMainDatabase();

        try {
            // Locking around the read mirrors the row query above; the finally block releases the
            // lock on both the return path and the error path.
            db.lock();
            return db.getItemExtraProperties(itemId);
        } finally {
            db.unlock();
        }
    }

    /**
     * Created when the application object is constructed, before onCreate runs.
     */
    private LowBatteryNotificationHelper mNotificationHelper = new LowBatteryNotificationHelper(this);

    /**
     * Number of activities created and not yet destroyed; it goes up in onActivityCreated and down
     * in onActivityDestroyed.
     */
    private int mScreensCounter;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        mScreensCounter++;

        // Fires only for the first screen: opening a second activity makes the count 2, so no
        // notice appears.
        if (mScreensCounter == 1) {
            mNotificationHelper.showLowBattery();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        // With two activities alive (count 2), resuming either one shows nothing; after one is
        // destroyed (count 1), the next resume shows the notice again.
        if (mScreensCounter == 1) {
            mNotificationHelper.showLowBattery();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        mScreensCounter--;

        // Keeps the count from going negative if more destroy callbacks than create callbacks
        // arrive.
        if (mScreensCounter < 0) {
            mScreensCounter = 0;
        }
    }
}
