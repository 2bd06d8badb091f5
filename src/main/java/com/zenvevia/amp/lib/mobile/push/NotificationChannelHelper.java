/*
 * Manages the one notification channel used for push notifications, whose ID is the package name
 * plus ".push". createChannels registers that channel with high importance, no badge and public
 * lockscreen visibility, and returns early when it already exists. startForegroundWorkaround uses
 * the same channel ID to put a service in the foreground with an empty notification. The
 * NotificationChannel calls exist only on API 26 and later, so the shown callers reach them behind
 * an SDK check.
 */
package com.zenvevia.amp.lib.mobile.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationChannelHelper extends ContextWrapper {

    private NotificationChannelHelper(Context base) {
        super(base);

    }

    public static void createChannels(Context ctx) {
        // A channel found by this ID is left untouched, so repeated calls do nothing after the
        // first.
        if (getManager(ctx).getNotificationChannel(getChannelID(ctx)) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(getChannelID(ctx),
                getChannelName(),
                NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager(ctx).createNotificationChannel(channel);
    }

    public static String getChannelID(Context ctx) {
        // For example, package com.example.app gives the channel ID "com.example.app.push".
        return ctx.getPackageName() + ".push";
    }

    protected static String getChannelName() {
        return "Notifications";
    }


    private static NotificationManager getManager(Context ctx) {
        return (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void startForegroundWorkaround(Service service, Context context){
        // Below API 26 nothing happens, so the service is not moved to the foreground there.
        if(Build.VERSION.SDK_INT >= 26) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelID(context));
            // Customize notification
            builder.setContentTitle("");
            builder.setContentText("");
            // Start foreground service
            service.startForeground(1, builder.build());
        }
    }

}
