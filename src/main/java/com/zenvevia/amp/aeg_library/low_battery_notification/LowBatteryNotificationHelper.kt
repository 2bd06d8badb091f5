/*
 * Decides from app domain settings whether a low-battery notification is due, and schedules it.
 * showLowBattery reads the enable flag, threshold, date window, delay, frequency rule and message
 * content, then checks the last shown date kept by NotificationPreferenceProvider against the
 * frequency rule. showLowBatteryNotification compares the charge from getBatteryPercentage with
 * the threshold, records the date and posts a delayed display through NotificationHelper. The tap
 * target is either a URL or a deep-link item id. Title and body must both be set, or nothing is
 * scheduled.
 */
package com.zenvevia.amp.aeg_library.low_battery_notification

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import com.zenvevia.amp.aeg_library.provider.NotificationPreferenceProvider
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.util.Utils
import java.util.Date

/**
 * Low battery notification helper
 */
class LowBatteryNotificationHelper(context: Context) : ContextWrapper(context) {

    companion object{
        /**
         * One day in milliseconds, 86400000. It is used to find the cutoff for the once-a-day
         * rule.
         */
        private const val ONE_DAY = 24*60*60*1000L
    }

    /**
     * Shows the low battery notification if it is enabled and due.
     */
    fun showLowBattery(){
        // Every other setting is read only when this flag is true. It defaults to false, so a
        // missing key disables the feature.
        if(SettingsManager.getAppDomainSettingBoolean(BATTERY_ENABLE_ADS,false)){

            // Defaults to 5 percent. The check later uses <=, so the notification fires at exactly
            // 5 percent as well.
            val minLevel = SettingsManager.getAppDomainSettingInt(BATTERY_LEVEL_ADS, 5)
            val startDate = Utils.parseTimestamp(SettingsManager.getAppDomainSetting(BATTERY_START_DATE_ADS))
            val endDate = Utils.parseTimestamp(SettingsManager.getAppDomainSetting(BATTERY_END_DATE_ADS))
            // Minutes converted to milliseconds. The default of 15 gives 900000 ms.
            val delay = SettingsManager.getAppDomainSettingInt(BATTERY_DELAY_ADS, 15) * 60 * 1000L

            // Both a missing setting and an unrecognised value end up as ONLY_ONCE.
            val notificationFrequencyType = NotificationFrequencyType.parse(
                SettingsManager.getAppDomainSetting(BATTERY_FREQUENCY_ADS)?: NotificationFrequencyType.ONLY_ONCE.type
            )

            val title = SettingsManager.getAppDomainSetting(BATTERY_TITLE_ADS)
            val body = SettingsManager.getAppDomainSetting(BATTERY_BODY_ADS)
            val image = SettingsManager.getAppDomainSetting(BATTERY_IMAGE_ADS)
            // A missing or unknown action becomes NOTHING. The delayed block then displays
            // nothing, although the shown date is still recorded.
            val notificationActionType = NotificationActionType.parse(SettingsManager.getAppDomainSetting(BATTERY_ACTION_ADS)?: "")
            val url = SettingsManager.getAppDomainSetting(BATTERY_URL_ADS)?: ""
            // The default of -1 is passed on unchanged as the deep-link item id.
            val treeId = SettingsManager.getAppDomainSettingInt(BATTERY_DEEPLINK_ADS, -1)

            if(title == null || body == null){
                print("title and body is required for low battery message")
            }else{
                // One shared date serves both the once-a-day and the only-once rules.
                val lastNotificationDate = NotificationPreferenceProvider.getNotificationShownDate()

                val nowTimeStamp = Date()
                val aDayBefore =  Date((nowTimeStamp.time - ONE_DAY))

                if(nowTimeStamp.after(startDate) && nowTimeStamp.before(endDate)){
                    when(notificationFrequencyType){
                        NotificationFrequencyType.ONCE_A_DAY->{
                            // Example: now is day 2 09:00, so aDayBefore is day 1 09:00. A last
                            // display at day 1 08:00 allows a new one, while day 1 10:00 does not.
                            if(lastNotificationDate == null || aDayBefore.after(lastNotificationDate)){
                                showLowBatteryNotification(minLevel,notificationActionType,title,body,image,url,treeId,delay)
                            }
                        }
                        NotificationFrequencyType.EVERY_TIME->{
                           showLowBatteryNotification(minLevel,notificationActionType,title,body,image,url,treeId,delay)
                        }
                        NotificationFrequencyType.ONLY_ONCE->{
                            // Any stored date blocks the notification for good, whichever
                            // frequency rule was in force when that date was saved.
                            if(lastNotificationDate == null){
                                showLowBatteryNotification(minLevel,notificationActionType,title,body,image,url,treeId,delay)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This method displays the low battery notification after the given delay
     */
    private fun showLowBatteryNotification(level: Int,actionType: NotificationActionType,title:String,body:String,image:String?,url:String,treeId:Int,delay: Long){
        //Check the battery percentage
        if ((getBatteryPercentage()) <= level) {
            // The date is saved at scheduling time, before the delay runs out. The frequency rules
            // therefore count this call even if the display comes later or never happens.
            NotificationPreferenceProvider.setNotificationShownDate(Date())

            //Show the notification
            Handler().postDelayed({
                // Handler() binds to the looper of the thread that called showLowBattery, so the
                // display runs on that thread after the delay.
                when (actionType) {
                    NotificationActionType.URL -> {
                        // Each display creates a new NotificationHelper, and its init creates the
                        // channel on API 26 and up.
                        NotificationHelper(this).displayNotification(
                            title = title,
                            body = body,
                            imageUrl = image,
                            actionUrl = url,
                            notificationId = NotificationHelper.LOW_BATTERY_NOTIF_ID
                        )
                    }
                    // If no intent can be resolved for treeId, NotificationHelper posts nothing.
                    NotificationActionType.DEEP_LINK -> {
                        NotificationHelper(this).displayNotification(
                            title = title,
                            body = body,
                            imageUrl = image,
                            actionItemId = treeId,
                            notificationId = NotificationHelper.LOW_BATTERY_NOTIF_ID
                        )
                    }
                    else -> {}
                }
            },delay)

        }
    }

    /**
     * This method get the current battery level percentage
     */
    private fun getBatteryPercentage(): Int {
        // On API 21 and up the percentage is read directly from BatteryManager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val bm = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // Registering a null receiver returns the last sticky battery broadcast without
            // registering anything. When there is none, 0 is returned, which is at or below any
            // non-negative threshold.
            val batteryStatus: Intent = registerReceiver(null, iFilter) ?: return 0

            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            // Integer division, so level 2 with scale 3 gives 66.
            level * 100 / scale
        }
    }
}
