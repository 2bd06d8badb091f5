/*
 * Keeps push-messaging state in one private SharedPreferences file and builds the intents used for
 * registration and notifications. That state is the registration id, the device id, the backoff
 * value, the stored app version and a legacy registration key. registerGCM packs the stored
 * registration id and the sender string into an intent and hands it to MessageReceiver's service
 * runner. getNotificationIntent either routes straight to content or falls back to
 * NotificationLandingActivity, whose extras setupNotificationIntent fills. Most methods read
 * LibraryApplication.context, so it must be set before they are called; the backoff and clear
 * methods use the Context they are given.
 */
package com.zenvevia.amp.lib.messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.mobile.PinPointWebViewActivity;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.UUID;

public class Messaging {
    /**
     * Every preference read and write in this class uses the private file with this name, so the
     * registration, device id, backoff and version keys all share one store.
     */
    public static final String MESSAGING_PREFERENCE = "com.google.android.c2dm";
    /**
     * Legacy key that getDeviceId reads as its second source for the device id, and that
     * clearRegistrationId blanks.
     */
    public static final String REGISTRATION_ID_WITH_IMEI = "dm_registration";
    public static final String REGISTRATION_ID = "GcmRegistration";
    public static final String MESSAGING_DEVICE_ID = "DeviceId";
    public static final String EXTRA_SENDER = "sender";
    public static final String EXTRA_APPLICATION_PENDING_INTENT = "app";
    public static final String REQUEST_UNREGISTRATION_C2DM_INTENT = "com.google.android.c2dm.intent.UNREGISTER";
    public static final String REQUEST_REGISTRATION_C2DM_INTENT = "com.google.android.c2dm.intent.REGISTER";
    public static final String SENDER_ID_C2DM = "push-sender@mail.example";
    public static final String APP_VERSION_NUMBER = "AppVersionNumber";
    public static final String GSF_PACKAGE = "com.google.android.gsf";


    /**
     * Extra keys that setupNotificationIntent puts on the landing intent;
     * getNotificationIntentWithId adds the message id as well.
     */
    public static final String EXTRA_MESSAGE_ID = "NotificationMessageId";
    public static final String EXTRA_TIMESTAMP = "NotificationTimestamp";
    public static final String EXTRA_TITLE = "NotificationTitle";
    public static final String EXTRA_MESSAGE = "NotificationMessage";
    public static final String EXTRA_TARGETPATH = "NotificationTargetPath";
    public static final String EXTRA_URL = "NotificationURL";
    public static final String EXTRA_IMAGE_URL = "NotificationImageURL";
    public static final String EXTRA_FORCE_SYNC = "NotificationForceSync";

    /**
     * getBackoff returns this when nothing has been stored under BACKOFF.
     */
    private static final long DEFAULT_BACKOFF = 30000;
    public static final String BACKOFF = "backoff";

    /**
     * clearRegistrationId writes System.currentTimeMillis() under this key each time it blanks the
     * legacy key.
     */
    public static final String LAST_REGISTRATION_CHANGE = "last_registration_change";

    /**
     * Initiate c2d messaging registration for the current application
     */
    public static void registerGCM(Context context) {
        registerGCM(context, null);
    }

    /**
     * The sender string always starts with the gcm_sender_id resource, and a non-null senderId is
     * appended after a comma. For example, resource "A" with argument "B" gives "A,B". The intent
     * is run through MessageReceiver rather than sent directly.
     */
    public static void registerGCM(Context context, String senderId) {
        Intent intent = new Intent(REQUEST_REGISTRATION_C2DM_INTENT);
        // The PendingIntent wraps an empty intent and travels under the "app" extra; recent
        // Android releases require an explicit mutability flag such as FLAG_IMMUTABLE.
        intent.putExtra(EXTRA_APPLICATION_PENDING_INTENT, PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        // setAction replaces the action passed to the constructor, so the intent carries the
        // REGISTRATION action.
        intent.setAction("com.google.android.c2dm.intent.REGISTRATION");
        // This is an empty string until setRegistrationId has run once.
        intent.putExtra("registration_id", getRegistrationId());

        String senderIdString = LibraryApplication.context.getString(R.string.gcm_sender_id);
        if(senderId != null){
            senderIdString = senderIdString + "," + senderId;
        }
        LOG.INSTANCE.d("sender id is:" +senderIdString);

        // Sender related code
        intent.putExtra(EXTRA_SENDER, senderIdString);
        LOG.INSTANCE.d("Starting registration intent gcm");
        MessageReceiver.Companion.runIntentInService(context, intent);
    }

    /**
     * apply() writes to disk asynchronously, but it updates the in-memory copy at once, so a later
     * getRegistrationId in the same process already sees the new id.
     */
    public static void setRegistrationId(String id) {
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences(
                MESSAGING_PREFERENCE, Context.MODE_PRIVATE);
        prefs.edit().putString(Messaging.REGISTRATION_ID, id).apply();
    }

    public static String getRegistrationId(){
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences(
                MESSAGING_PREFERENCE, Context.MODE_PRIVATE);
        return prefs.getString(Messaging.REGISTRATION_ID, ""); //$NON-NLS-1$
    }

    /**
     * Tries four sources in order: the DeviceId key, the legacy dm_registration key,
     * Settings.Secure.ANDROID_ID, then a random UUID. A generated id is saved under DeviceId, so
     * later calls return it from the first branch.
     */
    public static String getDeviceId() {
        // Return device ID of the user's device
        // use the shared prefs messagingDeviceId value
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences(
                MESSAGING_PREFERENCE, Context.MODE_PRIVATE);
        String deviceId = null;
        // DeviceId wins even when the legacy key also exists; a stored empty string still falls
        // through to generation below.
        if (prefs.contains(MESSAGING_DEVICE_ID)) {
            LOG.INSTANCE.d("The device id is being set by shared prefs from MESSAGING_DEVICE_ID");
            deviceId = prefs.getString(MESSAGING_DEVICE_ID, null);
        }
        else if (prefs.contains(REGISTRATION_ID_WITH_IMEI)) {
            LOG.INSTANCE.d("The device id is being set by shared prefs from REGISTRATION_ID_WITH_IMEI");
            // else if shared prefs has it try to get it
            deviceId = prefs.getString(REGISTRATION_ID_WITH_IMEI, null);
        }

        // Reached when neither key exists or the stored value is empty, for example when
        // clearRegistrationId has blanked the legacy key and no DeviceId was ever saved.
        if (Utils.isNullOrEmpty(deviceId)) {
            LOG.INSTANCE.d("The device id was null from shared prefs so it is being generated from Settings.Secure.ANDROID_ID");
            deviceId = Settings.Secure.getString(LibraryApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            LOG.INSTANCE.d("The device id was null from shared prefs so it is being randomly generated.");
            if (deviceId == null) {
                LOG.INSTANCE.d("The device id was null from shared prefs so it is being randomly generated.");
                deviceId = UUID.randomUUID().toString();
            }
            LOG.INSTANCE.d("The device id is being saved to shared prefs. deviceId=" + deviceId);
            // commit() writes synchronously, so the id is on disk before it is returned.
            prefs.edit().putString(MESSAGING_DEVICE_ID, deviceId).commit();
        }

        return deviceId;
    }

    /**
     * Reads the versionCode of this app's own package. A NameNotFoundException is rethrown
     * unchecked, so a caller never gets a fallback number.
     */
    public static int getCurrentVersionNumber(Context context) {
        int currentVersionNumber;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersionNumber = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return currentVersionNumber;
    }

    /**
     * Returns 0 when no version has been stored; no method in this class writes this key.
     */
    public static int getStoredVersionNumber() {
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences(
                MESSAGING_PREFERENCE, Context.MODE_PRIVATE);

        return prefs.getInt(Messaging.APP_VERSION_NUMBER, 0);
    }

    static long getBackoff(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                MESSAGING_PREFERENCE, Context.MODE_PRIVATE);
        return prefs.getLong(BACKOFF, DEFAULT_BACKOFF);
    }

    static void setBackoff(Context context, long backoff) {
        SharedPreferences prefs = context.getSharedPreferences(
                MESSAGING_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(BACKOFF, backoff);
        editor.apply();
    }

    /**
     * Blanks only the legacy dm_registration key, not the GcmRegistration key that
     * getRegistrationId reads, and records when it did so.
     */
    static void clearRegistrationId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                MESSAGING_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REGISTRATION_ID_WITH_IMEI, "");
        editor.putLong(LAST_REGISTRATION_CHANGE,
                System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Always targets NotificationLandingActivity whatever navManager or the settings say, adding
     * the message id on top of setupNotificationIntent's extras.
     */
    public static Intent getNotificationIntentWithId(NavigationManager navManager, String id, String timeStamp,
                                             String title, String message, String targetKey, String targetURL,
                                             String imageURL, boolean forceSyncBeforeNavigation) {
        Intent msgIntent = new Intent(LibraryApplication.context, NotificationLandingActivity.class);
        msgIntent.putExtra(Messaging.EXTRA_MESSAGE_ID, id);
        setupNotificationIntent(timeStamp, title, message, targetKey, targetURL, imageURL, forceSyncBeforeNavigation, msgIntent);
        return msgIntent;
    }

    /**
     * Direct navigation happens only when navManager is non-null and DisableIntermediatePushScreen
     * is true; otherwise the landing intent is returned. In the direct case the path picks the
     * route. An empty path uses the URL, a settings link goes to navManager, and a path with a
     * scheme is parsed into an item id.
     */
    public static Intent getNotificationIntent(NavigationManager navManager, String timeStamp, String title,
            String message, String targetPath, String targetURL, String imageURL, boolean forceSyncBeforeNavigation){

        // intermediate push screen disabled: navigate directly
        if (navManager != null && SettingsManager.getAppDomainSettingBoolean("DisableIntermediatePushScreen", false)) {
            // create intent with targetKey
            Intent contentIntent = null;
            // when the targetKey is empty fall back to the URL
            if (Utils.isNullOrEmpty(targetPath)){
                // if targetURL is not empty, open it in the in-app web view
                if (!Utils.isNullOrEmpty(targetURL)){
                    // Built only when the path is empty and a URL is present; when both are empty,
                    // contentIntent stays null and the loading-activity fallback below applies.
                    contentIntent = new Intent(LibraryApplication.context,
                            PinPointWebViewActivity.class);

                    // The shared tail ORs in NEW_TASK and CLEAR_TOP again, which leaves these
                    // flags unchanged.
                    contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
            else  if (targetPath.contains("settings://"))
            {
                // fire settings link
                contentIntent = navManager.getSettingsLinkIntent(
                        LibraryApplication.context, targetPath);
            }
            else if(targetPath.contains("://") && forceSyncBeforeNavigation){
                // strip the scheme and trailing slash to get the item id
                int begSubstring = targetPath.indexOf("://");
                if (begSubstring != -1){
                    begSubstring = begSubstring + 3;
                    targetPath = targetPath.substring(begSubstring);
                }
                if (targetPath.endsWith("/"))
                    targetPath = targetPath.substring(0, targetPath.length()-1);

                // The cast requires the running Application to be a LibraryApplication.
                LibraryApplication context = (LibraryApplication) LibraryApplication.context;

                Intent contentNavIntent = new Intent(LibraryApplication.context,
                        context.getLoadingActivityClass());
                try {
                    // A non-numeric remainder such as "abc" throws NumberFormatException, and the
                    // loading activity then gets item id 0.
                    contentNavIntent.putExtra("ItemIdToLoad", ItemManager.getItemIdForItemSubItem(Integer.parseInt(targetPath)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    contentNavIntent.putExtra("ItemIdToLoad", 0);
                }
                contentNavIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // This branch returns at once and skips the shared tail, so the intent carries
                // ForceSync and ForceVideo as true and no SHOW_VIDEO_EXTRA.
                contentNavIntent.putExtra("ForceSync", true);
                contentNavIntent.putExtra("ForceVideo", true);
                return contentNavIntent;
            }
            else if(targetPath.contains("://")){
                // strip the scheme and trailing slash to get the item id
                int begSubstring = targetPath.indexOf("://");
                if (begSubstring != -1){
                    begSubstring = begSubstring + 3;
                    targetPath = targetPath.substring(begSubstring);
                }

                if (targetPath.endsWith("/"))
                    targetPath = targetPath.substring(0, targetPath.length()-1);

                try {
                    // Uses the application's navigation manager, not the navManager argument. On a
                    // non-numeric id the exception leaves contentIntent null, so the fallback
                    // below is used.
                    int itemId = ItemManager.getItemIdForItemSubItem(Integer.parseInt(targetPath));
                    contentIntent = LibraryApplication.getNavigationManager().getIntentForItemId(itemId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // Catches every route that produced no intent and opens the loading activity with
            // NEW_TASK and CLEAR_TOP, but without CLEAR_TASK.
            if (contentIntent == null){
                LOG.INSTANCE.d("intent = null");
                LibraryApplication context = (LibraryApplication) LibraryApplication.context;
                contentIntent =  new Intent(context, context.getLoadingActivityClass());
                contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Force Not to play video
                contentIntent.putExtra("SHOW_VIDEO_EXTRA", false);
            }
            else{
                // Routed intents get the same flags and extra; for the web view intent the flags
                // are ORed into those set earlier.
                contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Force Not to play video
                contentIntent.putExtra("SHOW_VIDEO_EXTRA", false);
            }
            return contentIntent;
        } else {
            // show the intermediate landing page
            Intent msgIntent = new Intent(LibraryApplication.context,
                    NotificationLandingActivity.class);
            // targetPath arrives unchanged, because scheme stripping happens only in the direct
            // branch.
            setupNotificationIntent(timeStamp, title, message, targetPath, targetURL, imageURL, forceSyncBeforeNavigation, msgIntent);
            return msgIntent;
        }
    }

    /**
     * The title is written twice, under "Name" and under EXTRA_TITLE, so readers of either key get
     * it.
     */
    private static void setupNotificationIntent(String timeStamp, String title, String message, String targetPath,
                                        String targetURL, String imageURL, boolean forceSyncBeforeNavigation, Intent msgIntent) {
        msgIntent.putExtra(EXTRA_TIMESTAMP, timeStamp);
        msgIntent.putExtra("Name", title);
        msgIntent.putExtra(EXTRA_TITLE, title);
        msgIntent.putExtra(EXTRA_MESSAGE, message);
        msgIntent.putExtra(EXTRA_TARGETPATH, targetPath);
        msgIntent.putExtra(EXTRA_URL, targetURL);
        msgIntent.putExtra(EXTRA_IMAGE_URL, imageURL);
        msgIntent.putExtra(EXTRA_FORCE_SYNC, forceSyncBeforeNavigation);
    }
}
