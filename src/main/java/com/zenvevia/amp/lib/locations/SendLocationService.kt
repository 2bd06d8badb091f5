package com.zenvevia.amp.lib.locations

import android.content.Context
import android.location.Location
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.SettingsManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Manages [Worker]s that request the device's location.
 *
 * If the [SettingsManager.getAppDomainSettingBoolean] for [SEND_LOCATION_AT_STARTUP_ADS] is true, the location
 * is requested once via a unique one-time work request.
 *
 * If the [SettingsManager.getAppDomainSettingBoolean] for [UPDATE_LOC_IN_BACKGROUND_ADS] is true, the location
 * is requested in the background on a frequency determined by
 * [SettingsManager.getAppDomainSettingInt] at [UPDATE_LOC_FREQUENCY_ADS] in minutes (at least 15 minutes). Uses
 * [WorkManager.enqueueUniquePeriodicWork] in [SendLocationService.startWork]; the work is cancelled by
 * [SendLocationService.stopWork].
 */
class SendLocationService(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams), AmpLocationListener {

    @Inject
    lateinit var locationManager: AmpLocationManager

    /**
     * Injection runs in the constructor so locationManager is set before WorkManager calls doWork.
     */
    init {
        (applicationContext as LibraryApplication).component.inject(this)
    }

    /**
     * Succeeds as soon as the fresh request is made; it does not wait for a location to arrive.
     */
    override fun doWork(): Result {
        // Force a fresh location request
        locationManager.getLastLocation(true)

        return Result.success()
    }

    companion object {
        private const val SEND_LOCATION_AT_STARTUP_ADS = "SendLocationAtStartup"
        private const val UPDATE_LOC_FREQUENCY_ADS = "BackgroundLocationUpdateFrequency"
        const val UPDATE_LOC_IN_BACKGROUND_ADS = "SendBackgroundLocationOnFrequency"

        private const val TAG = "SendLocation"
        private const val TAG_ONCE = "SendLocationOnce"

        fun startWork() {
            val locationUpdateFrequencyInMinutes = SettingsManager
                .getAppDomainSettingInt(UPDATE_LOC_FREQUENCY_ADS, 15)
            // toLong comes before the multiplication so a large minute value cannot overflow Int;
            // for example 30 minutes gives 1,800,000 ms.
            val locationUpdateFrequencyInMilliSeconds = locationUpdateFrequencyInMinutes.toLong() * 60 * 1000

            if (isSendLocationAtStartup()) {
                val workRequest = OneTimeWorkRequest.Builder(SendLocationService::class.java)

                // KEEP ignores this request while a unique one-time request with this name is
                // still unfinished.
                WorkManager.getInstance()
                    .enqueueUniqueWork(TAG_ONCE, ExistingWorkPolicy.KEEP, workRequest.build())
            }

            if (isSendBackgroundLocationOnFrequency()) {
                // Raised to WorkManager's 15-minute periodic minimum (900000 ms); for example a
                // 5-minute setting (300000 ms) runs every 15 minutes.
                val actualFrequency = if (locationUpdateFrequencyInMilliSeconds < 900000) 900000L
                else locationUpdateFrequencyInMilliSeconds

                val workRequest = PeriodicWorkRequest.Builder(
                    SendLocationService::class.java, actualFrequency, TimeUnit.MILLISECONDS
                )

                // KEEP leaves an existing schedule untouched, so a changed frequency only applies
                // after stopWork cancels it.
                WorkManager.getInstance().enqueueUniquePeriodicWork(
                    TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest.build()
                )
            }
        }

        fun stopWork() {
            // Cancel both the one-time and the periodic unique work
            WorkManager.getInstance().cancelUniqueWork(TAG_ONCE)
            WorkManager.getInstance().cancelUniqueWork(TAG)
        }

        fun isSendLocation(): Boolean {
            return isSendLocationAtStartup() || isSendBackgroundLocationOnFrequency()
        }

        fun isSendLocationAtStartup(): Boolean {
            return SettingsManager.getAppDomainSettingBoolean(SEND_LOCATION_AT_STARTUP_ADS, false)
        }

        fun isSendBackgroundLocationOnFrequency(): Boolean {
            return SettingsManager.getAppDomainSettingBoolean(UPDATE_LOC_IN_BACKGROUND_ADS, false)
        }
    }

    override fun onLocationChanged(location: Location) {
        // One location is enough, so updates to this listener stop after the first.
        locationManager.removeUpdates(this)
    }

    override fun onLocationSourceUnavailable() {
    }
}
