/*
 * Receives FCM data messages and turns them into screen launches, system notifications and saved
 * inbox entries. onMessageReceived copies the payload into a Bundle and drops messages that carry
 * a foreign push ID, say fromPinpoint=false, or arrive while Pinpoint push is off. It then routes
 * each message to a background sync, the SFMC handler or the Pinpoint campaign path. The campaign
 * path lets the shared PinpointManager's NotificationClient handle the push, then acts on its
 * result. sendNotification saves the inbox entry itself, so the paths that call it return early to
 * avoid saving twice.
 */
package com.zenvevia.amp.lib.mobile.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient;
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationDetails;
import com.zenvevia.amp.lib.BackgroundService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.event.AmpEvent;
import com.zenvevia.amp.lib.analytics.event.EventDescription;
import com.zenvevia.amp.lib.constant.DateTimePattern;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.messaging.MessageInboxViewModelKt;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.mobile.AMPAWSMobileClient;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PushUtils;
import com.zenvevia.amp.lib.util.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class PushListenerService extends FirebaseMessagingService {
    /**
     * Extra key for the Pinpoint message ID on the intents built by notificationOpened and
     * sendNotification.
     */
    public static final String PUSH_MESSAGE_ID = "messageId";

    @Inject protected NavigationManager navManager;
    @Inject protected SalesForceManager salesForceManager;
    @Inject protected MessageManager messageManager;
    @Inject protected TokenHelper tokenHelper;

    /**
     * The fields are filled from the application's component here. LibraryApplication.context must
     * already implement HasApplicationComponent when the system creates this service, or the cast
     * fails.
     */
    public PushListenerService() {
        HasApplicationComponent hasApplicationComponent = ((HasApplicationComponent) LibraryApplication.context);
        hasApplicationComponent.getComponent().inject(this);
    }

    /**
     * Upper-cases any "am" or "pm" in the formatted text, so "9:05 pm" becomes "9:05 PM".
     */
    public static String formatMessage(final Date messageDate) {
        return DateTimePattern.MESSAGE_DATE_FORMAT.format(messageDate).replace("am", "AM").replace("pm", "PM");
    }

    /**
     * Prefers the "default" key even when its value is null; without it, falls back to "message",
     * or "" when that key is absent too.
     */
    public static String getMessage(final Bundle extras) {
        if (extras.containsKey("default")) {
            return extras.getString("default");
        } else {
            return extras.getString("message", "");
        }
    }

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        // Passed through to the Pinpoint NotificationDetails as the sender.
        String from = remoteMessage.getFrom();

        Bundle bundle = new Bundle();
        // Each data value is a string, so the Bundle holds only strings and the getString lookups
        // below work on it.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet())
            bundle.putString(entry.getKey(), entry.getValue());

        // Messages carrying this push ID key are ignored by this service.
        if (bundle.containsKey("com.urbanairship.push.PUSH_ID")) {
            return;
        }

        getMessage(bundle);

        // A missing key defaults to "true", so only an explicit "false", in any case, stops
        // processing.
        if(bundle.getString("fromPinpoint", "true").equalsIgnoreCase("false")) {
            return;
        }

        if(!PushUtils.isPinpointPushTypeAndEnabled()) {
            return;
        }

        // Initializes the mobile client when needed, before any Pinpoint call below.
        AMPAWSMobileClient.initializeMobileClientIfNecessary(getApplicationContext());

        String defaultMessageId = "";
        JSONObject jsonBody;
        String action = null;
        try {
             // Only a non-empty pinpoint.jsonBody is parsed. A missing "messageid" throws before
             // the event is logged and leaves defaultMessageId as "". A missing "action" throws
             // after logging and leaves action null. Either way the error is only printed, and the
             // message goes on to the non-sync branches.
             if(!Utils.isNullOrEmpty(bundle.getString("pinpoint.jsonBody"))) {
                 jsonBody = new JSONObject(bundle.getString("pinpoint.jsonBody"));
                 defaultMessageId = jsonBody.getString("messageid");

                 final LibraryApplication application = (LibraryApplication) getApplicationContext();
                 application.getAnalyticsManager().logEvent(new AmpEvent.Builder(EventDescription.PUSH_NOTIFICATION_RECEIVED)
                         .setLabel(defaultMessageId)
                         .build());

                 action = jsonBody.getString("action");
             }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A case-insensitive "contentchanged" action only schedules a forced sync; no notification
        // is shown and no inbox entry is saved.
        if(!Utils.isNullOrEmpty(action) && action.equalsIgnoreCase("contentchanged")) {
            //forceSync
            Intent forceSyncIntent = new Intent();
            forceSyncIntent.putExtra("ForceSync", true);
            // The intent only carries the ForceSync flag into syncSettingIntervals, whose result
            // becomes the interval given to the background work.
            int message_check_seconds = Utils.syncSettingIntervals(forceSyncIntent, false);
            BackgroundService.Companion.startWork(this, message_check_seconds, false);
        } else if (isMessageSalesForce(bundle)) {
            // SFMC messages always get an empty target path.
            handleSFMessage(remoteMessage, bundle, "");
        } else {
            String title = bundle.getString("pinpoint.notification.title");
            String body = bundle.getString("pinpoint.notification.body");
            String icon = bundle.getString("pinpoint.notification.imageUrl");
            String smallIcon = bundle.getString("pinpoint.notification.imageIconUrl");
            // A messageid of "m1" and campaign_id "c9" give "m1-c9". Without a JSON body this
            // becomes "-c9", and a missing campaign id gives "m1-null".
            String campaignId = defaultMessageId + "-" + bundle.getString("pinpoint.campaign.campaign_id");
            String url = bundle.getString("pinpoint.url");
            String targetPath = bundle.getString("pinpoint.deeplink");
            boolean forceSync = false;
            // The null default makes an absent key count as not silent below.
            String silentPush = bundle.getString("pinpoint.notification.silentPush", null);
            // The message's sent time (google.sent_time, epoch milliseconds), formatted in the
            // device time zone.
            String messageDate = new SimpleDateFormat("M/d/yy h:mm a").format(remoteMessage.getSentTime());

            if(!Utils.isNullOrEmpty(targetPath)) {
                forceSync = targetPath.contains("forcesync");
                targetPath = targetPath.replace("-forcesync", "");
                int index=targetPath.indexOf("-pp");
                targetPath = targetPath.substring(0,index == -1 ? targetPath.length() : index);
                if(targetPath.equalsIgnoreCase("test://test")) {
                    targetPath = "";
                }
            } else {
                targetPath = "";
            }

            // Needs AMPPinpointManager.setupPinpointManager to have run earlier, because the
            // getter returns null until then.
            final NotificationClient notificationClient = AMPPinpointManager.getPinpointManager().getNotificationClient();
            NotificationDetails notificationDetails = NotificationDetails.builder()
                    .from(from)
                    .mapData(remoteMessage.getData())
                    .serviceClass(this.getClass())
                    .notificationChannelId(NotificationChannelHelper.getChannelID(getApplicationContext()))
                    .intentAction("com.amazonaws.intent.fcm.NOTIFICATION_OPEN").build();
            // The branches below act on the result the Pinpoint client reports for this campaign
            // push.
            final NotificationClient.CampaignPushResult pushResult = notificationClient.handleCampaignPush(notificationDetails);

            // Read only by the NOT_HANDLED branch below.
            boolean appInForeground = Utils.foreground(this);

            final Intent notificationIntent =
                    Messaging.getNotificationIntent(navManager, messageDate, title, body, targetPath, url, icon, forceSync);

            // An opened campaign launches the target screen and then still falls through to the
            // inbox save at the end.
            if (NotificationClient.CampaignPushResult.NOTIFICATION_OPENED.equals(pushResult)) {
                notificationOpened(url, messageDate, title, body, targetPath, icon, defaultMessageId);
            } else if (!NotificationClient.CampaignPushResult.NOT_HANDLED.equals(pushResult) && (Utils.isNullOrEmpty(silentPush) || !silentPush.equalsIgnoreCase("1"))) {
                LOG.INSTANCE.d("NOT_HANDLED APP_IN_FOREGROUND--" + NotificationClient.CampaignPushResult.APP_IN_FOREGROUND.equals(pushResult));
                if(NotificationClient.CampaignPushResult.APP_IN_FOREGROUND.equals(pushResult)) {
                    LOG.INSTANCE.d("APP_IN_FOREGROUND");
                    // Passing false for the foreground flag gives both sound and vibration.
                    sendNotification(bundle, targetPath, campaignId, body, title, icon, smallIcon, url, false, notificationIntent);
                    return; // sendNotification has saved the inbox entry
                }
            } else if(NotificationClient.CampaignPushResult.NOT_HANDLED.equals(pushResult) && appInForeground) {
                final RemoteMessage.Notification notification = remoteMessage.getNotification();
                if (notification != null) {
                    title = notification.getTitle();
                    body = notification.getBody();
                    sendNotification(bundle, targetPath, campaignId, body, title, icon, smallIcon, url, true, notificationIntent);
                    return; // sendNotification has saved the inbox entry
                }
            }

            //cleanup url into generic path
            if (targetPath.length() > 0) {
                // "/offers/" becomes "offers". A lone "/" becomes "", which is why the second
                // check tests the length again before charAt.
                if (targetPath.charAt(0) == '/')
                    targetPath = targetPath.substring(1);
                if (targetPath.length() > 0 && targetPath.charAt(targetPath.length() - 1) == '/')
                    targetPath = targetPath.substring(0, targetPath.length() - 1);
            }
            // Unless sendNotification ran above, the inbox entry is saved here whatever pushResult
            // was, including silent pushes.
            messageManager.addMessage(body);
            // An empty cleaned path falls back to pinpoint.url, which may be null.
            String path = !Utils.isNullOrEmpty(targetPath) ? targetPath : url;
            // Stored with the receive time, not the sent time used for messageDate.
            messageManager.saveMessageToDb(campaignId, title, body, path, new Date(), null, null, icon);

        }
    }


    /**
     * Passes the message to salesForceManager, converts it to an inbox Message, and posts a
     * notification only when the message has an ID and a title or body. The notification is saved
     * under the FCM message ID, while the intent carries the inbox message ID. Its date is the
     * current time.
     */
    private void handleSFMessage(RemoteMessage remoteMessage, Bundle data, String targetPath) {
        salesForceManager.onMsgReceived(remoteMessage);
        final MessageManager.Message msg = MessageInboxViewModelKt.toMessage(remoteMessage);
        if (!TextUtils.isEmpty(msg.getMessageId()) && (!TextUtils.isEmpty(msg.getTitle()) || !TextUtils.isEmpty(msg.getMessage()))) {
            String messageDate = formatMessage(new Date());
            final Intent notificationIntent = Messaging.getNotificationIntentWithId(navManager, msg.getMessageId(), messageDate, msg.getTitle(), msg.getMessage(), targetPath, msg.getPath(), msg.getImagePath(), false);
            sendNotification(data, targetPath, remoteMessage.getMessageId(), msg.getMessage(), msg.getTitle(), msg.getImagePath(), "", msg.getPath(), false, notificationIntent);
        }
    }

    private boolean isMessageSalesForce(Bundle data) {
        // True only when _sid equals "SFMC" exactly, matching case.
        return data.containsKey("_sid") && (data.get("_sid").equals("SFMC"));
    }

    /**
     * Builds the same intent as the campaign path but with forceSync false, then adds the url,
     * background state and message ID. It is started from the application context, so it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    protected void notificationOpened(String url, String messageDate, String title, String body, String targetPath, String imageIcon, String defaultMessageId) {
        Intent notificationIntent = Messaging.getNotificationIntent(navManager, messageDate, title, body, targetPath, url, imageIcon, false);
        if (notificationIntent != null) {
            notificationIntent.putExtra("url", url);
            notificationIntent.putExtra("appBackground", !Utils.foreground(this));
            notificationIntent.putExtra(PUSH_MESSAGE_ID, defaultMessageId);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LibraryApplication.context.startActivity(notificationIntent);
        }
    }

    /**
     * Returns a value from 0 to 999.
     */
    private int getRandomNumber() {
        final Random r = new Random();
        return r.nextInt(1000);
    }

    /**
     * Builds and posts a high-priority notification on the push channel, then saves the message to
     * the inbox whether or not it was posted. Images load asynchronously, and each load reposts
     * under one shared ID.
     */
    public void sendNotification(@NonNull final Bundle data, final String targetPath, final String notificationId, @NonNull final String msg, final String title, final String imageIcon, final String imageSmallIcon, final String url, final boolean foreground, final Intent notificationIntent) {
        // On API 26 and later the channel must exist before anything is posted on it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelHelper.createChannels(LibraryApplication.context);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannelHelper.getChannelID(getApplicationContext()));
        mBuilder.setContentTitle(title).
                setContentText(msg).
                setAutoCancel(true);
        // A foreground of true gives sound only; false adds vibration.
        if (foreground) {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        } else {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        Intent intent = notificationIntent;
        String messageId = null;
        try {
            // A missing or malformed body, or a missing key, lands in the catch. messageId stays
            // null when the body or its "messageid" is missing. The given intent stays in place
            // unless a transaction intent is found.
            JSONObject jsonBody = new JSONObject(data.getString("pinpoint.jsonBody", null));
             messageId = jsonBody.getString("messageid");
             String transactionId = jsonBody.getString("transactionid");
            // The base getTransactionIntent returns null, so only an overriding subclass can swap
            // the intent here.
            if(!Utils.isNullOrEmpty(transactionId) && getTransactionIntent(transactionId) != null) {
                intent = getTransactionIntent(transactionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without an intent the notification has no tap action.
        if (intent != null) {
            intent.putExtra("url", url);
            intent.putExtra("appBackground", !Utils.foreground(this));
            intent.putExtra(PUSH_MESSAGE_ID, messageId);
            LOG.INSTANCE.d("appBackground=" + !Utils.foreground(this));
            // Each notification gets a random request code, so FLAG_CANCEL_CURRENT only cancels a
            // matching PendingIntent with the same code. FLAG_IMMUTABLE is required on API 31+.
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), getRandomNumber(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(pi);
        }

        mBuilder.setSmallIcon(getNotificationIconResourceId());
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

        // One ID for every notify call below, so an image that loads later replaces the
        // notification already posted instead of adding a second one.
        final int randomDrawableId = getRandomNumber();

        // With no image URLs the notification is posted at once. With any image URL it is posted
        // only from a load callback that receives a drawable.
        if (Utils.isNullOrEmpty(imageSmallIcon) && Utils.isNullOrEmpty(imageIcon)) {
            final NotificationManager manager = (NotificationManager) LibraryApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(randomDrawableId, mBuilder.build());
        }

        if (!Utils.isNullOrEmpty(imageSmallIcon)) {
            ImageFinder.getDrawable(imageSmallIcon, drawable -> {
                if (drawable != null) {
                    final Bitmap bm = Utils.convertDrawableToBitmap(drawable);
                    mBuilder.setLargeIcon(bm);
                    // When a big picture is also requested, that callback does the posting, so
                    // this one only sets the large icon.
                    if (!Utils.isNullOrEmpty(imageIcon)) {
                        return;
                    }
                    final NotificationManager manager = (NotificationManager) LibraryApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify(randomDrawableId, mBuilder.build());
                }
            });
        }

        if (!Utils.isNullOrEmpty(imageIcon)) {
            ImageFinder.getDrawable(imageIcon, drawable -> {
                if (drawable != null) {
                    NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
                    bigStyle.bigPicture(Utils.convertDrawableToBitmap(drawable));
                    bigStyle.setSummaryText(msg);
                    mBuilder.setStyle(bigStyle);
                    final NotificationManager manager = (NotificationManager) LibraryApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify(randomDrawableId, mBuilder.build());

                }
            });
        }

        //cleanup url into generic path
        String cleanTargetPath = targetPath;

        // The same slash trimming as in onMessageReceived, guarded against a null path.
        if (cleanTargetPath != null) {
            if (cleanTargetPath.length() > 0) {
                if (cleanTargetPath.charAt(0) == '/')
                    cleanTargetPath = cleanTargetPath.substring(1);
                if (cleanTargetPath.length() > 0 && cleanTargetPath.charAt(cleanTargetPath.length() - 1) == '/')
                    cleanTargetPath = cleanTargetPath.substring(0, cleanTargetPath.length() - 1);
            }
        }
        messageManager.addMessage(msg);
        String path = !Utils.isNullOrEmpty(cleanTargetPath) ? cleanTargetPath : url;
        // notificationId becomes the stored message ID: the campaign ID on the Pinpoint path, or
        // the FCM message ID for SFMC messages.
        messageManager.saveMessageToDb(notificationId, title, msg, path, new Date(), null, null, imageIcon);
    }


    /**
     * Runs only when defaultMobileClient() returns null. It records one event with two attributes
     * and a random metric, then submits the queued events.
     */
    private void generateCustomEvent() {
        if (AMPAWSMobileClient.defaultMobileClient() == null) {
            final AnalyticsClient analyticsClient = AMPPinpointManager.getPinpointManager().getAnalyticsClient();
            // Create an event with the analytics client
            AnalyticsEvent event = analyticsClient.createEvent("DemoCustomEventAndroid")
                    .withAttribute("DemoAttribute1", "DemoAttributeValue1")
                    .withAttribute("DemoAttribute2", "DemoAttributeValue2")
                    .withMetric("DemoMetric1", Math.random());

            // Record the event
            analyticsClient.recordEvent(event);

            analyticsClient.submitEvents();
        }
    }


    /**
     * On API 21 and later the id is set to new_message, so the icon fallback applies only below
     * that level.
     */
    public int getNotificationIconResourceId() {
        int id = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            id = R.drawable.new_message;

        if (id == 0) {
            id = R.drawable.icon;
        }
        return id;

    }

    /**
     * Subclass hook. A non-null result replaces the given intent in sendNotification when the JSON
     * body has a non-empty "transactionid".
     */
    protected Intent getTransactionIntent(String transactionId) {
        return null;
    }
}
