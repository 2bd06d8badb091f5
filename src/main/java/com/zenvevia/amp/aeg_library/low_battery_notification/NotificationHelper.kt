/*
 * Builds and posts system notifications on one high-importance channel named after the package.
 * The public displayNotification overloads choose the tap target: a web view for a URL, a
 * deep-link intent for an item id, or none. A private overload then loads an optional large image
 * with Glide. After that, buildNotification assembles the NotificationCompat builder and
 * makeNotification posts it under the given id. The channel is created in init on API 26 and up,
 * so it exists before any instance posts.
 */
package com.zenvevia.amp.aeg_library.low_battery_notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.mobile.PinPointWebViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class NotificationHelper(context: Context) : ContextWrapper(context) {

    /**
     * as? yields null if the service is not a NotificationManager. Every use goes through ?., so
     * posting, cancelling and channel calls then do nothing.
     */
    private val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
        }
    }

    /**
     * Android treats creating a channel with an existing id as an update, so calling this on each
     * new instance adds no extra channels.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createChannels() {
        val channel1 = NotificationChannel(
            channelID,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel1.apply {
            setShowBadge(false)
            // Full content is shown on the lock screen, and no launcher badge is shown for this
            // channel.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        // Create channels
        notificationManager?.createNotificationChannel(channel1)
    }

    /**
     * Package a.b gives the channel id a.b.push. createChannels and createNotificationBuilder both
     * read it, so they always agree.
     */
    protected val channelID: String
        get() = packageName + ".push"

    protected val channelName: String
        get() = "Notifications"

    /**
     * The content intent and large icon are set only when they are non-null. BigTextStyle lets the
     * whole body show when the notification is expanded.
     */
    fun createNotificationBuilder(
        title: String = "", body: String = "",
        cancelAble: Boolean = true,
        smallIcon: Int = R.drawable.icon,
        largeIcon: Bitmap? = null,
        pendingIntent: PendingIntent? = null): NotificationCompat.Builder {

        return NotificationCompat.Builder(applicationContext, channelID).apply {
            setContentTitle(title)
            setContentText(body)
            setSmallIcon(smallIcon)
            pendingIntent?.let {
                setContentIntent(it)
            }
            largeIcon?.let {
                setLargeIcon(it)
            }
            setStyle(NotificationCompat.BigTextStyle().bigText(body))
            setAutoCancel(cancelAble)
        }
    }

    /**
     * The tap target comes from getUrlIntent, which opens the web view for a non-blank url and
     * otherwise falls back to the home activity.
     */
    fun displayNotification(
        title: String,
        body: String,
        imageUrl: String?,
        actionUrl: String,
        notificationId: Int){
        // With the notification id as request code and FLAG_CANCEL_CURRENT, an earlier PendingIntent
        // for the same id is cancelled, so the newest url extra wins. FLAG_IMMUTABLE is required from API 31.
        displayNotification(
            title = title,
            body = body,
            cancelAble = true,
            largeIconUrl = imageUrl,
            pendingIntent = PendingIntent.getActivity(this, notificationId, getUrlIntent(actionUrl), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            notificationId = notificationId)
    }

    fun displayNotification(
        title: String,
        body: String,
        imageUrl: String?,
        actionItemId: Int,
        notificationId: Int){
        val deepLinkIntent = getDeepLinkIntent(actionItemId)

        // When getDeepLinkIntent returns null, no notification is posted at all.
        deepLinkIntent?.let { intent ->
            displayNotification(
                title = title,
                body = body,
                cancelAble = true,
                largeIconUrl = imageUrl,
                pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE),
                notificationId = notificationId)
        }
    }

    /**
     * Posts a notification that has no tap action.
     */
    fun displayNotification(
        title: String,
        body: String,
        imageUrl: String?,
        notificationId: Int){
        displayNotification(
            title = title,
            body = body,
            cancelAble = true,
            largeIconUrl = imageUrl,
            pendingIntent = null,
            notificationId = notificationId)
    }

    /**
     * Loads the image from [largeIconUrl] if given and then shows the notification.
     */
    private fun displayNotification(
        title: String = "",
        body: String = "",
        cancelAble: Boolean = true,
        smallIcon: Int = R.drawable.icon,
        largeIconUrl: String? = null,
        pendingIntent: PendingIntent? = null,
        notificationId: Int){
        // A null or empty url skips loading. Otherwise posting waits for Glide's callback, so the
        // notification appears later, and it still appears without the image if the load fails.
        if(!largeIconUrl.isNullOrEmpty()) {
            Glide.with(applicationContext).asBitmap().load(largeIconUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        buildNotification(title, body, cancelAble, smallIcon, resource, pendingIntent, notificationId)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        buildNotification(title, body, cancelAble, smallIcon, null, pendingIntent, notificationId)
                    }
                })
        }else{
            buildNotification(title, body, cancelAble, smallIcon, null, pendingIntent, notificationId)
        }
    }

    /**
     * This method display the notification.If an image is required to display within notification must pass [largeIcon]
     * [largeIcon] : Bitmap image
     */
    private fun buildNotification(
        title: String = "",
        body: String = "",
        cancelAble: Boolean = true,
        smallIcon: Int = R.drawable.icon,
        largeIcon: Bitmap? = null,
        pendingIntent: PendingIntent? = null,
        notificationId: Int){

        //Insert the notification
        makeNotification(createNotificationBuilder(title,body,cancelAble,smallIcon,largeIcon,pendingIntent),notificationId)
    }

    /**
     * deleteChannel, makeNotification and cancelNotification return this helper through apply, so
     * calls can be chained.
     */
    fun deleteChannel(channelId: String) = apply {
        notificationManager?.deleteNotificationChannel(channelId)
    }

    /**
     * Posting again with the same id replaces the earlier notification. Since low-battery notices
     * share LOW_BATTERY_NOTIF_ID, only the latest one shows.
     */
    fun makeNotification(builder: NotificationCompat.Builder, notificationId: Int) = apply {
        notificationManager?.notify(notificationId, builder.build())
    }

    fun cancelNotification(notificationId: Int) = apply {
        notificationManager?.cancel(notificationId)
    }

    /**
     * This method get the [Intent] include [url] in its extra tag.
     * If [url] is null or blank then it provide [LibraryApplication]'s homeActivity intent
     */
    private fun getUrlIntent(url: String?): Intent?{
        // A blank url falls back to the application's homeActivity, or to null if the context is
        // not a LibraryApplication.
        return if (url.isNullOrBlank()){
            (applicationContext as? LibraryApplication)?.homeActivity
        }else{
            Intent(LibraryApplication.context, PinPointWebViewActivity::class.java).apply {
                putExtra("url", url)
                // CLEAR_TASK together with NEW_TASK starts the web view in a task whose existing
                // activities are cleared first.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    /**
     * This method provide the [Intent] according to [treeId]
     * This method provide null if there is no [LibraryApplication]
     */
    private fun getDeepLinkIntent(treeId: Int): Intent? {
        return try {
            // The tree id is first mapped to an item id by ItemManager, then the navigation
            // manager builds the intent. A NumberFormatException from this chain falls back to the
            // home activity.
            LibraryApplication.getNavigationManager().getIntentForItemId(ItemManager.getItemIdForItemSubItem(treeId))
        } catch (e: NumberFormatException) {
            Log.e(TAG, e.message, e)
            (applicationContext as? LibraryApplication)?.homeActivity
        }
    }

    companion object {
        /**
         * Used both as the notification id and as the PendingIntent request code, so a newer
         * low-battery notification replaces the older one's tap intent.
         */
        const val LOW_BATTERY_NOTIF_ID = 123
        private val TAG = "NotificationHelper"
    }
}
