/*
 * Handles push events as a background worker. A new registration token is posted to the server
 * and, once a response arrives, stored in shared preferences. An incoming message becomes a system
 * notification and is recorded through MessageManager. The constructor pulls MessageManager and
 * HostProvider from the application's component, so both are set before onRegistered or onMessage
 * run.
 */
package com.zenvevia.amp.lib.messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;
import androidx.work.WorkerParameters;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.mobile.push.NotificationChannelHelper;
import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BaseReceiver {

    /**
     * Every message is posted under this one id, so a new notification replaces the one already on
     * screen instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Appended straight after the data service URL with no separator, so that URL has to end in
     * '/' for the result to be a valid address.
     */
    public final String REGISTER_URL = "content.svc/push/register";

    @Inject
    protected MessageManager messageManager;

    @Inject
    protected HostProvider hostProvider;

    /**
     * Injection runs right after the base constructor. LibraryApplication.context must implement
     * HasApplicationComponent, or the cast throws ClassCastException.
     */
    public MessageReceiver(Context appContext, WorkerParameters params) {
        super(appContext, params);
        // get the dependency injection
        ((HasApplicationComponent) LibraryApplication.context)
                .getComponent()
                .inject(this);
    }

    @Override
    public void onRegistered(String registrationId) throws IOException {
        LOG.INSTANCE.d("Registration ID arrived: Fantastic!!!");
        handleRegistration(getApplicationContext(), registrationId);
    }

    @Override
    protected void onMessage(String message, String path, String messageId) {
        LOG.INSTANCE.d("Message: More Fantastic!!!");
        showMessage(getApplicationContext(), message, path, messageId);
    }

    /**
     * A null message is ignored. The item id comes from the last path segment: "/news/42/" trims
     * to "news/42", splits into ["news","42"] and yields 42. A non-numeric last segment, or an
     * empty one such as from "/", is logged and leaves the id at 0.
     */
    protected void showMessage(Context ctx, String message, String path, String messageId) {
        if (message == null) return;

        // On API level O and later a channel must exist before a notification can be posted to it,
        // and the builder below looks up its id.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannelHelper.createChannels(LibraryApplication.context);
        }

        int itemId = 0;
        if (path != null && path.length() > 0) {
            String trimmedPath = path;

            // Remove the first character if the path starts with a '/'
            if (trimmedPath.charAt(0) == '/')
                trimmedPath = trimmedPath.substring(1);

            // Remove the last character if the path ends with a '/'
            if (trimmedPath.length() > 0 && trimmedPath.charAt(trimmedPath.length() - 1) == '/')
                trimmedPath = trimmedPath.substring(0, trimmedPath.length() - 1);

            // Split the path at '/' and return the last section
            String[] pathParts = trimmedPath.split("/");

            try {
                itemId = Integer.valueOf(pathParts[pathParts.length - 1]);
            } catch (NumberFormatException e) {
                LOG.INSTANCE.e(e.getMessage(), e);

            }
        }

        // Read before addMessage below, so the count covers only earlier messages. Zero means this
        // is the first message, which gets a plain big-text layout.
        int messageCount = messageManager.getMessageCount();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannelHelper.getChannelID(getApplicationContext()));
        builder.setContentTitle(ctx.getString(R.string.app_name));
        builder.setSmallIcon(getNotificationIconResourceId());
        // The drawable is loaded through an ImageView only to reach its Bitmap. The cast requires
        // R.drawable.icon to resolve to a BitmapDrawable, or it throws ClassCastException.
        ImageView bitmapContainer = new ImageView(getApplicationContext());
        bitmapContainer.setImageResource(R.drawable.icon);
        Bitmap largeIcon = ((BitmapDrawable) bitmapContainer.getDrawable()).getBitmap();
        builder.setLargeIcon(largeIcon);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setPriority(Notification.PRIORITY_HIGH);

        if (messageCount > 0) {
            builder.setContentText(messageCount + " new messages");
            builder.setNumber(messageCount);

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            List<String> previousMessages = messageManager.getLastMessages();
            // The new message becomes the first inbox line, followed by the stored earlier
            // messages.
            inboxStyle.addLine(message);
            for (String m : previousMessages) {
                inboxStyle.addLine(m);
            }

            builder.setStyle(inboxStyle);

        } else {
            builder.setContentText(message);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }


        builder.setContentIntent(getMessageIntent(itemId, message));

        // Stored only after the notification content is built, so the next message counts this one
        // and shows it in its inbox lines.
        messageManager.addMessage(message);
        messageManager.saveMessageToDb(messageId, null, message, path, new Date(), null, null, null);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras, so
     * tapping always opens NotificationActivity with the latest message and item id.
     * FLAG_IMMUTABLE stops other apps from filling in the intent.
     */
    private PendingIntent getMessageIntent(int itemId, String message) {
        Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
        intent.putExtra("ItemIdToLoad", itemId);
        intent.putExtra("NotificationMessage", message);
        return PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts AppDomainId, DeviceToken, DeviceType and UDID as JSON to the register URL. The token
     * and app version are saved only when the post returns a non-null JSON response, so a failed
     * post leaves the stored registration unchanged.
     */
    public void handleRegistration(final Context context, String regId) {
        String urlRegister = hostProvider.getDataServiceUrl() + REGISTER_URL;

        LOG.INSTANCE.d("registering c2dm with server:" + urlRegister);
        JSONObject jsonObject = new JSONObject();
        Boolean hasMultipleDomains = context.getResources().getBoolean(R.bool.has_multiple_domains);
        String appDomainId = null;
        if (hasMultipleDomains) appDomainId = AppDomain.getAppDomainID();
        else appDomainId = AppDomain.getAppDomainID();
        String udid = Messaging.getDeviceId();
        int version = Messaging.getCurrentVersionNumber(context);

        try {
            jsonObject.put("AppDomainId", appDomainId);
            jsonObject.put("DeviceToken", regId);
            jsonObject.put("DeviceType", "AndroidGcm");
            jsonObject.put("UDID", udid);
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        LOG.INSTANCE.d("registering");

        LOG.INSTANCE.d("Post object:" + jsonObject.toString());
        HttpAmpService ampService = new HttpAmpService(urlRegister);
        JSONObject jObject = ampService.getJsonForPost(jsonObject.toString());

        if (jObject != null) {
            LOG.INSTANCE.d("response:" + (jObject != null ? jObject.toString() : "null"));
            saveRegistrationInfo(regId, version);
        }
    }

    /**
     * Written to private preferences named "com.google.android.c2dm". apply() writes to disk in
     * the background, but readers in the same process see the new values at once.
     */
    private void saveRegistrationInfo(String regId, int version) {
        LOG.INSTANCE.d("saveRegistrationInfo() is saving registrationId and versionCode");
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("GcmRegistration", regId);
        editor.putInt("AppVersionNumber", version);
        editor.apply();
    }

    @Override
    public void onError(Context context, String errorId) {
        LOG.INSTANCE.e("Error occured!!! errorId = " + errorId);
    }

    /**
     * Returns the small icon used for notifications. Override this method
     * if a different notification icon should be used.
     */
    public int getNotificationIconResourceId() {

        // The value 0 marks "not chosen yet". SDK 21 and later pick new_message, and earlier
        // versions fall back to R.drawable.icon.
        int notificationImageResourceId = 0;

        // Android 5.0+
        if (Build.VERSION.SDK_INT >= 21) {
            notificationImageResourceId = R.drawable.new_message;
        }

        if (notificationImageResourceId == 0) {
            notificationImageResourceId = R.drawable.icon;
        }

        LOG.INSTANCE.d("notificationImageResourceId=" + notificationImageResourceId);

        return notificationImageResourceId;
    }

}
