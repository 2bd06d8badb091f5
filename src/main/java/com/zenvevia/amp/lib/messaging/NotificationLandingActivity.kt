/*
 * Shows the landing screen for a tapped push notification: onCreate reads title, timestamp,
 * message, image URL, link, target path and a force-sync flag from the launching intent's extras,
 * fills or hides the matching views, and picks one action-button behavior from an if/else-if
 * chain. Button clicks go to either the external browser or actionButtonClicked, which builds an
 * intent and may refresh topics asynchronously before checking subscription and calling
 * navigateToIntent or opening an alert screen. The clickedIntent field is shared between
 * actionButtonClicked and its callbacks. Lifecycle callbacks are forwarded to the injected helper,
 * and back or home restart mainIntent when this activity is the task root.
 */
package com.zenvevia.amp.lib.messaging

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvevia.amp.lib.AppDomain
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.alert_dialog.AlertActivity
import com.zenvevia.amp.lib.base.AmpFragmentActivity
import com.zenvevia.amp.lib.base.BaseActivityHelper
import com.zenvevia.amp.lib.button.AmpButton
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.di.ActivityComponent
import com.zenvevia.amp.lib.di.HasApplicationComponent
import com.zenvevia.amp.lib.image.ImageFinder
import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.provider.TopicPreferenceProvider
import com.zenvevia.amp.lib.repository.TopicRepositoryCallback
import com.zenvevia.amp.lib.repository.TopicRepositoryImpl
import com.zenvevia.amp.lib.util.LOG
import com.zenvevia.amp.lib.util.Utils
import javax.inject.Inject

class NotificationLandingActivity : AmpFragmentActivity() {
    @JvmField
    @Inject
    var helper: BaseActivityHelper? = null
    protected var mNotificationImageView: ImageView? = null
    protected var mNotificationTimeStamp: TextView? = null
    protected var mNotificationMessage: TextView? = null
    protected var mActionButton: AmpButton? = null
    protected var activityComponen: ActivityComponent? = null
    var clickedIntent: Intent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_landing)

        // The application context is cast to HasApplicationComponent, so an application class that
        // does not implement it throws ClassCastException here.
        activityComponen = (LibraryApplication.context as HasApplicationComponent).provideActivityComponent(this)
        // Injection must run before onStart, because every lifecycle override dereferences helper
        // with !!.
        component.inject(this)
        val viewUIContainer: View = findViewById(R.id.notification_background)
        val colorstring: String = SettingsManager.getAppDomainSetting("BackgroundColor", "255,255,255,1.0")

        viewUIContainer.setBackgroundColor(ColorService.getColorInt(colorstring))

        mNotificationTimeStamp = findViewById(R.id.notification_timestamp)
        if (mNotificationTimeStamp != null) {
            mNotificationTimeStamp!!.setTextColor(ColorService.getColorInt(SettingsManager.getAppDomainSetting("ItemTextColor", "0,0,0,1.0")))
        }
        mNotificationMessage = findViewById(R.id.notification_message)
        if (mNotificationMessage != null) mNotificationMessage!!.setTextColor(ColorService.getColorInt(SettingsManager.getAppDomainSetting("ItemTextColor", "0,0,0,1.0")))
        mActionButton = findViewById(R.id.notification_action_button)
        mNotificationImageView = findViewById(R.id.notification_image)
        // The !! throws if the activity was started without extras; each getString below falls
        // back to "" for a missing key, so later checks only need to handle empty strings.
        val extras: Bundle = intent.extras!!
        var notificationMessageId = extras.getString("NotificationMessageId", "")
        val notificationTitle = extras.getString("NotificationTitle", "")
        val notificationTimeStamp = extras.getString("NotificationTimestamp", "")
        val notificationMessage = extras.getString("NotificationMessage", "")
        val notificationImageURL = extras.getString("NotificationImageURL", "")
        val notificationURL = extras.getString("NotificationURL", "")
        val notificationTargetPath = extras.getString("NotificationTargetPath", "")
        val notificationForceSync = extras.getBoolean("NotificationForceSync", false)
        val viewModelHome = viewModelHome
        // Analytics are sent before any view is filled, even when the message id is empty.
        viewModelHome.sendAnalytics(notificationMessageId)

        if (!Utils.isNullOrEmpty(notificationTitle)) {
            title = notificationTitle
        }
        if (!Utils.isNullOrEmpty(notificationTimeStamp)) {
            if (mNotificationTimeStamp != null) mNotificationTimeStamp!!.text = notificationTimeStamp
        } else {
            if (mNotificationTimeStamp != null) mNotificationTimeStamp!!.visibility = View.GONE
        }
        if (!Utils.isNullOrEmpty(notificationMessage)) {
            if (mNotificationMessage != null) mNotificationMessage!!.text = notificationMessage
        } else {
            if (mNotificationMessage != null) mNotificationMessage!!.visibility = View.GONE
        }
        if (!Utils.isNullOrEmpty(notificationImageURL)) {
            // The image arrives through a callback, so the view is null-checked again when the
            // drawable is delivered.
            ImageFinder.getDrawable(notificationImageURL) { d: Drawable? ->
                if (mNotificationImageView != null) mNotificationImageView!!.setImageDrawable(d)
            }
        } else {
            if (mNotificationImageView != null) mNotificationImageView!!.visibility = View.GONE
        }

        //NOTE:
        //(only if notificationURL specifically contains an external link) external link we want to launch in browser
        if (!Utils.isNullOrEmpty(notificationURL) && notificationURL.startsWith("http")) {
            // This return ends onCreate, but the branch chain is its last statement, so no other
            // setup is skipped.
            if (mActionButton == null) return
            // When no custom text is configured, the button keeps the text from its layout.
            val CTAText = SettingsManager.getAppDomainSetting("CustomPNCTAText")
            if (CTAText != null) {
                mActionButton!!.text = CTAText
            }
            mActionButton!!.setOnClickListener { launchURLInExternalBrowser(notificationURL) }
        } else if (!Utils.isNullOrEmpty(notificationTargetPath) && notificationTargetPath.contains("internal")) {
            // This check runs before the leading-slash branch, so a path such as "/internal/5" is
            // handled here, not parsed as an item id.
            val targetItem: Item? = ItemManager.getItemForInternalLink(notificationTargetPath)
            if (targetItem != null && !Utils.isNullOrEmpty(targetItem.name)) {
                if (mActionButton == null) return
                // The item's custom call-to-action text takes priority; the item name is the
                // fallback.
                var CTAText: String? = targetItem!!.getItemExtraProperty("CustomPNCTAText")
                if (CTAText == null) CTAText = targetItem.name
                mActionButton!!.text = CTAText
                // Only this branch passes the notification's force-sync flag through to the click
                // handler.
                mActionButton!!.setOnClickListener { view: View? -> actionButtonClicked(notificationTargetPath, notificationForceSync) }
            } else {
                if (mActionButton == null) return
                mActionButton!!.visibility = View.GONE
            }
        } else if (!Utils.isNullOrEmpty(notificationTargetPath) && notificationTargetPath.startsWith("/")) {
            // A trailing slash is dropped first so the last segment is the id: "/topics/42/"
            // becomes "/topics/42", splits into ["", "topics", "42"], and targetId is "42".
            var targetPath = notificationTargetPath
            if (targetPath.endsWith("/")) {
                targetPath = targetPath.substring(0, targetPath.length - 1)
            }
            val parts = targetPath.split("/".toRegex()).toTypedArray()
            // split always returns at least one element, so this check always passes.
            if (parts.size > 0) {
                val targetId = parts[parts.size - 1]
                var targetItem: Item? = null
                try {
                    // A non-numeric last segment throws NumberFormatException; targetItem stays
                    // null and the button is hidden below.
                    targetItem = ItemManager.getItemForId(targetId.toInt())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                if (targetItem != null && !Utils.isNullOrEmpty(targetItem.name)) {
                    if (mActionButton == null) return
                    var CTAText: String? = targetItem.getItemExtraProperty("CustomPNCTAText")
                    if (CTAText == null) CTAText = targetItem.name
                    mActionButton!!.text = CTAText
                    // The click passes notificationTargetPath, the value whose leading "/" chose this
                    // branch, with no force sync.
                    mActionButton!!.setOnClickListener { view: View? -> actionButtonClicked(notificationTargetPath, false) }
                } else {
                    if (mActionButton == null) return
                    mActionButton!!.visibility = View.GONE
                }
            } else {
                if (mActionButton == null) return
                mActionButton!!.visibility = View.GONE
            }
        } else if (!Utils.isNullOrEmpty(notificationTargetPath) && notificationTargetPath.startsWith("settings://")) {
            if (mActionButton == null) return
            // Settings links get a fixed label from string resources instead of item-derived text.
            mActionButton!!.text = mActionButton!!.resources.getString(R.string.navigate_to_settings_text)
            mActionButton!!.setOnClickListener { view: View? -> actionButtonClicked(notificationTargetPath, false) }
        } else {
            // No usable link or target path, so the button is hidden.
            if (mActionButton != null) mActionButton!!.visibility = View.GONE
        }
    }

    /**
     * Each lifecycle override calls super first, then forwards to the injected helper.
     */
    override fun onStart() {
        super.onStart()
        helper!!.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        helper!!.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        helper!!.onStop()
    }

    override fun onResume() {
        super.onResume()
        helper!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        helper!!.onPause()
    }

    /**
     * Dispatches on the target path in order: settings links, then scheme links with force sync,
     * then scheme links or slash paths without it. A settings link never reaches the later
     * branches even if forceSyncBeforeNavigation is true.
     */
    protected fun actionButtonClicked(targetPath: String, forceSyncBeforeNavigation: Boolean) {
        var notificationTargetPath = targetPath
        if (notificationTargetPath.contains("settings://")) {
            // navManager comes from the superclass; if it returns no intent for the link, nothing
            // is started.
            clickedIntent = navManager!!.getSettingsLinkIntent(LibraryApplication.context, notificationTargetPath)
            if (clickedIntent != null) startActivity(clickedIntent)
        } else if (notificationTargetPath.contains("://") && forceSyncBeforeNavigation) {
            val position = notificationTargetPath.indexOf("://")
            if (position != -1) {
                notificationTargetPath = notificationTargetPath.substring(position + 3)
            }
            if (notificationTargetPath.endsWith("/")) {
                notificationTargetPath = notificationTargetPath.substring(0, notificationTargetPath.length - 1)
            }
            clickedIntent = Intent(this, (LibraryApplication.context as LibraryApplication).loadingActivityClass)
            try {
                // The parsed number is mapped through getItemIdForItemSubItem rather than used
                // directly; a non-numeric remainder sends ItemIdToLoad 0 instead.
                val itemToLoad = ItemManager.getItemIdForItemSubItem(notificationTargetPath.toInt())
                if (clickedIntent != null) clickedIntent!!.putExtra("ItemIdToLoad", itemToLoad)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                if (clickedIntent != null) clickedIntent!!.putExtra("ItemIdToLoad", 0)
            }
            // CLEAR_TASK together with NEW_TASK clears the existing task, so the loading activity
            // starts as the root of a new task.
            if (clickedIntent != null) clickedIntent!!.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or (Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK)))
            if (clickedIntent != null) clickedIntent!!.putExtra("ForceSync", true)
            if (clickedIntent != null) clickedIntent!!.putExtra("ForceVideo", true)
            startActivity(clickedIntent)
        } else if (notificationTargetPath.contains("://") || notificationTargetPath.startsWith("/")) {
            // A scheme link maps its numeric remainder through getItemIdForItemSubItem, while a
            // slash path uses its last segment as the item id directly, e.g. "/a/b/7/" gives 7.
            val isWebURL = notificationTargetPath.contains("://")
            var temp = notificationTargetPath
            if (isWebURL) {
                val position = temp.indexOf("://")
                if (position != -1) {
                    temp = temp.substring(position + 3)
                }
                if (temp.endsWith("/")) {
                    temp = temp.substring(0, temp.length - 1)
                }
            } else {
                if (temp.endsWith("/")) {
                    temp = temp.substring(0, temp.length - 1)
                }
                val parts = temp.split("/".toRegex()).toTypedArray()
                if (parts.size > 0) {
                    temp = parts[parts.size - 1]
                }
            }
            try {
                val targetItemID = if (isWebURL) {
                    ItemManager.getItemIdForItemSubItem(temp.toInt())
                } else {
                    temp.toInt()
                }
                // clickedIntent is stored in the field before the asynchronous topic request, and
                // the callbacks read the field when they run.
                clickedIntent = LibraryApplication.getNavigationManager().getIntentForItemId(targetItemID)
                val lastModified = TopicPreferenceProvider.lastModified
                // Topics are refreshed from lastModified before the subscription check. Success
                // and failure run the same check, so a failed refresh still navigates using the
                // locally known subscription state.
                TopicRepositoryImpl.getTopics(AppDomain.getAppDomainID(), Messaging.getDeviceId(), lastModified, object : TopicRepositoryCallback {
                    override fun callSuccess() {
                        val isSubscribed = ItemManager.isItemSubscribed(ItemManager.getItemForId(targetItemID))
                        LOG.d("actionButtonClicked isSubscribed--$isSubscribed")
                        if (!isSubscribed) {
                            // For an unsubscribed item, AlertActivity receives the requested item
                            // id and its parent id instead of navigating.
                            val alert = Intent(LibraryApplication.context, AlertActivity::class.java)
                            alert.putExtra("REQUESTED_ITEM_ID", targetItemID)
                            alert.putExtra("REQUESTED_FROM_ITEM_ID", ItemManager.getParentIdForItem(targetItemID))
                            startActivity(alert)
                        } else {
                            navigateToIntent(clickedIntent)
                        }
                    }

                    override fun callFailure() {
                        val isSubscribed = ItemManager.isItemSubscribed(ItemManager.getItemForId(targetItemID))
                        LOG.d("actionButtonClicked isSubscribed--$isSubscribed")
                        if (!isSubscribed) {
                            val alert = Intent(LibraryApplication.context, AlertActivity::class.java)
                            alert.putExtra("REQUESTED_ITEM_ID", targetItemID)
                            alert.putExtra("REQUESTED_FROM_ITEM_ID", ItemManager.getParentIdForItem(targetItemID))
                            startActivity(alert)
                        } else {
                            navigateToIntent(clickedIntent)
                        }
                    }
                })
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                // When parsing fails, clickedIntent was not reassigned here and keeps its previous
                // value, which is null on a first click; navigateToIntent then falls back to the
                // loading activity.
                navigateToIntent(clickedIntent)
            }
        }
    }

    /**
     * A null intent is replaced by a loading-activity intent. Both paths add NEW_TASK and
     * CLEAR_TOP and set SHOW_VIDEO_EXTRA to false, and a non-null argument is changed in place.
     */
    fun navigateToIntent(intent: Intent?) {
        val nav: Intent?
        if (intent == null) {
            LOG.d("intent = null")
            nav = Intent(applicationContext, (LibraryApplication.context as LibraryApplication).loadingActivityClass)
            if (nav != null) nav.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            if (nav != null) nav.putExtra("SHOW_VIDEO_EXTRA", false)
        } else {
            nav = intent
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("SHOW_VIDEO_EXTRA", false)
        }
        startActivity(nav)
    }

    /**
     * Opens the URL with ACTION_VIEW; startActivity throws ActivityNotFoundException if no
     * installed app can handle it.
     */
    fun launchURLInExternalBrowser(url: String?) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * After finishing, mainIntent is started only when this activity was the task root, so back
     * opens the main screen instead of leaving an empty task.
     */
    override fun onBackPressed() {
        finish()
        if (isTaskRoot) {
            val intent = mainIntent
            if (intent != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Home is handled here only when this activity is the task root; otherwise the superclass
     * handles it like any other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isTaskRoot) {
                finish()
                val intent = mainIntent
                if (intent != null) {
                    startActivity(intent)
                }
            }
        }
        val superO = super.onOptionsItemSelected(item)
        LOG.d("superO=$superO")
        return super.onOptionsItemSelected(item)
    }
}
