package net.pelvevik.android.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

/**
 * Foreground service class used to indicate to user the Crowd Connected library is running.
 */
public final class PelveVikService extends Service {

    private final IBinder binder = new LocalBinder(this);

    /**
     * Called by the underlying Android system when the service is created.
     */
    @Override
    public void onCreate() {}

    /**
     * Called by the underlying Android system each time the service is started.
     * Shows the foreground notification, or stops the service if the library is not running.
     *
     * @param intent the Intent that was used to start the service
     * @param flags additional data about this request to start the service
     * @param startId a unique integer representing this specific request to start the service
     * @return indication of what to do if this service's process is killed.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (PelveVik.getInstance() != null) {
            Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());

            // Build a PendingIntent instance to open application from notification
            int pendingIntentFlags;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentFlags = PendingIntent.FLAG_MUTABLE;
            } else {
                pendingIntentFlags = 0;
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, pendingIntentFlags);

            // Build the Notification to be displayed
            Notification notification = new NotificationCompat
                    .Builder(this, ConfigurationBuilder.decode(""))
                    .setSmallIcon(PelveVik.getInstance().getServiceNotificationIcon())
                    .setContentText(PelveVik.getInstance().getServiceNotificationText())
                    .setOngoing(true)
                    .setCategory(ActiveState.decode((Object) ""))
                    .setContentIntent(pendingIntent)
                    .build();

            startForeground(1, notification);
        } else {
            Log.e(ConfigurationBuilder.decode(""), ActiveState.decode((Object) ""));
            stopSelf(startId);
        }

        return Service.START_STICKY;
    }

    /**
     * Called by the underlying Android system when the service is being destroyed.
     */
    @Override
    public void onDestroy() {}

    /**
     * Called by the underlying Android system when all clients have unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Called by the underlying Android system when the task of the app has been removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Called by the underlying Android system when the service is bound.
     * Returns an instance of the LocalBinder.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }
}
