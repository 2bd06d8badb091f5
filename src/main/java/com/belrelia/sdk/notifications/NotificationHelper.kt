/*
 * Posts one notification at a time. It fills a NotificationCompat builder with the app's channel,
 * icon, color and defaults, and lets an optional configurator adjust it. It then builds the
 * notification and, on Android O and later, registers the channel before posting under a fixed
 * tag.
 */
package com.belrelia.sdk.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Helper class to create notifications
 * You must add axs_channel_id, axs_channel_name, axs_channel_description strings to your string res.
 * For the correct colors also add axsNotificationColor color to your colors.
 * Don't forget to specify that all will happen in axs_channel_id channel
 * */
class NotificationHelper(private val context: Context) {
  companion object {
    /**
     * Every notification is posted under this tag, so a later call with the same notificationId
     * replaces the earlier notification.
     */
    private const val TAG = "axs"
  }

  fun showNotification(
      title: String?,
      subTitle: String? = null,
      text: String?,
      notificationId: Int,
      intent: PendingIntent,
      configurator: ((NotificationCompat.Builder) -> Unit)? = null
  ) {
    val notificationManager = NotificationManagerCompat.from(context)

    val builder = NotificationCompat.Builder(context, context.getString(R.string.axs_channel_id))
        .setContentTitle(title)
        .setContentText(text)
        .setSmallIcon(R.drawable.ic_notification)
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(context, R.color.axsNotificationColor))
        .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        .setContentIntent(intent)
    subTitle?.let { builder.setSubText(it) }
    // The configurator runs after all the defaults, so anything it sets overrides them, including
    // the content intent.
    configurator?.invoke(builder)
    val notification = builder.build()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(context.getString(R.string.axs_channel_id),
          context.getString(R.string.axs_channel_name),
          NotificationManager.IMPORTANCE_DEFAULT
      )
      channel.description = context.getString(R.string.axs_channel_description)
      // This runs on every call rather than once. Creating a channel whose id already exists does
      // not add a second channel.
      notificationManager.createNotificationChannel(channel)
    }
    notificationManager.notify(TAG, notificationId, notification)
  }
}
