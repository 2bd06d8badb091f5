/*
 * Closes or relaunches its host activity on request, using the launch intent's extras and a pause
 * flag that lifecycle callbacks keep current. The constructor registers the delegate as a
 * lifecycle observer, so refreshView depends on state set by the ON_CREATE, ON_RESUME and ON_PAUSE
 * handlers. An item id of 0 either restarts at the first root item or just finishes. Any other
 * result reopens the given activity class with the same extras.
 */
package com.zenvevia.amp.lib.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenvevia.amp.lib.NavigationManager
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.util.LOG

class RefreshActivityDelegate(
    private val activity: AppCompatActivity,
    private val navManager: NavigationManager
) : LifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    private var savedInstanceState: Bundle? = null
    /**
     * Set between ON_PAUSE and the next ON_RESUME; while set, the relaunch branch in refreshView
     * does nothing.
     */
    private var onPauseCalled = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Taken from the launch intent, not a saved-state bundle; with no extras, refreshView is a
        // no-op.
        savedInstanceState = activity.intent.extras
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onPauseCalled = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        onPauseCalled = true
    }

    fun refreshView(activityClass: Class<out AmpFragmentActivity>) {
        savedInstanceState?.let { savedInstanceState ->
            LOG.d("Refresh view for: ${activityClass.simpleName}")
            val itemInfoInterface = ItemManager.getItemForId(savedInstanceState.getInt("Id"))
            // An unknown id gives null, which is not equal to 0, so it takes the relaunch branch.
            if (itemInfoInterface?.id == 0) {
                if (activity.intent.getBooleanExtra("IsTopLevel", false)) {
                    val rootItems = ItemManager.rootItems
                    val intent = navManager.getIntentForItem(rootItems[0])
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("IsTopLevel", true)
                    intent.putExtra("Item", rootItems[0])

                    activity.finish()
                    activity.startActivity(intent)
                } else {
                    activity.finish()
                }
            } else {
                if (!onPauseCalled) {
                    val intent = Intent(activity, activityClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Carries "Id" and every other extra, so the new instance refreshes the same
                    // item.
                    intent.putExtras(savedInstanceState)

                    activity.finish()
                    activity.startActivity(intent)
                }
            }
        }
    }
}
