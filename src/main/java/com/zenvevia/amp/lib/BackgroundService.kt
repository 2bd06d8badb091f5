package com.zenvevia.amp.lib

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenvevia.amp.lib.connect.ConnectionModeService
import com.zenvevia.amp.lib.sync.LoadingDelegate
import com.zenvevia.amp.lib.sync.LoadingService
import com.zenvevia.amp.lib.util.LOG

/**
 * Runs one sync pass as WorkManager work and receives LoadingService progress and completion
 * callbacks as its LoadingDelegate.
 */
class BackgroundService(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams), LoadingDelegate {

    companion object {

        const val COMPLETE_SYNC_FILTER = "com.zenvevia.amp.SyncComplete"

        private const val TAG = "BackgroundService"

        private const val ACTION = "action"

        /**
         * Input data key telling whether events are included in the sync.
         */
        private const val INCLUDE_EVENTS = "includeEvents"

        private lateinit var context: Context

        /**
         * Enqueues one run. The action picks the branch in useSyncSettingsAndUpdate: 1, 2 and 4
         * start a sync, while 3 and 5 only finish loading.
         */
        fun startWork(context: Context, action: Int, includeEvents: Boolean) {
            LOG.d("startWork")
            Companion.context = context

            val workRequestBuilder = OneTimeWorkRequest.Builder(BackgroundService::class.java)

            val dataBuilder = Data.Builder()
            dataBuilder.putInt(ACTION, action)
            dataBuilder.putBoolean(INCLUDE_EVENTS, includeEvents)

            workRequestBuilder.setInputData(dataBuilder.build())

            val myWork = workRequestBuilder.build()

            // The no-argument getInstance needs WorkManager to be initialised already.
            WorkManager.getInstance().enqueue(myWork)
        }
    }

    private var includeEvents = false
    private var loadingService: LoadingService? = null
    private var loadingTask: LoadingTask? = null

    override fun doWork(): Result {
        LOG.d("doWork")
        // A missing action reads as 0, which matches no branch, so nothing loads. A missing flag
        // means events are included.
        val action = inputData.getInt(ACTION, 0)
        includeEvents = inputData.getBoolean(INCLUDE_EVENTS, true)

        loadingService = LoadingService()

        var result: Result
        // Only mode 1 starts loading. Success is reported once the task is launched, before it has
        // finished.
        if (ConnectionModeService.isConnectedMode()) {
            doLaunch(action)
            result = Result.success()
        } else {
            result = Result.failure()
        }
        return result
    }

    /**
     * This is called when the service is to start loading any appropriate web services
     * that apply to the current application.
     *
     * @param action This indicates the action the service should take
     */
    private fun doLaunch(action: Int) {
        useSyncSettingsAndUpdate(action)
    }

    /**
     * Depending on the action, it either resets the service and starts a sync or finishes loading.
     *
     * @param action the sync action
     */
    private fun useSyncSettingsAndUpdate(action: Int) {
        when (action) {
            1 -> resetServiceAndLaunchThread()
            2 -> {
                LoadingActivity.isOfflineCheckForSyncInterval = false
                resetServiceAndLaunchThread()
            }
            3 -> finishedLoading()
            4 -> resetServiceAndLaunchThread()
            5 -> finishedLoading()
        }
    }

    /**
     * Resets the loading service and launches the loading task.
     */
    private fun resetServiceAndLaunchThread() {
        loadingService?.reset()
        launchLoadingThread()
    }

    private fun launchLoadingThread() {
        loadingTask = LoadingTask(false)
        loadingTask!!.execute()
    }

    override fun handleError() {

    }

    override fun hadError(): Boolean {
        return false
    }

    override fun updateWebservice(progress: Int, max: Int) {

    }

    override fun finishedLoading() {
        LOG.d("finishedLoading")

        // Cancels every request in this WorkManager, not just this one.
        WorkManager.getInstance().cancelAllWork()
    }

    override fun backgroundSyncComplete() {
        LOG.d("backgroundSyncComplete")

        val mPrefs = applicationContext.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE)
        // A recorded content sync failure restarts the main activity with clearKeys and skips both
        // the database load and the settings refresh.
        if (mPrefs.getBoolean("ContentSyncFail", false)) {
            contentSyncFailed()
            return
        }
        // In mode 1 the database is loaded only when migrateData does not report success.
        if (ConnectionModeService.getCurrentMode() == ConnectionModeService.OFFLINE_MODE) {
            loadingService?.loadDatabase()
        } else if (ConnectionModeService.isConnectedMode()) {
            val migrateWasSuccess = loadingService?.migrateData() ?: false
            if (!migrateWasSuccess) {
                loadingService?.loadDatabase()
            }
        }

        // Remove once calls migrated to new SettingsRepository class
        SettingsManager.populateAppDomainSettings()
    }

    private fun contentSyncFailed() {
        val app = LibraryApplication.context
        if (app is LibraryApplication) {
            val mainIntent = Intent(app.applicationContext, app.newActivitySubClass)
            // NEW_TASK is required to start an activity from an application context.
            mainIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK)
            mainIntent.putExtra("clearKeys", true)
            app.applicationContext.startActivity(mainIntent)
        }
    }

    /**
     * This is a task that handles the loading of web service data and finishes loading
     * when nothing was loaded.
     *
     */
    private inner class LoadingTask
    /**
     * Constructor.
     *
     * @param forceSync True if a sync has been forced by the app.
     */
    internal constructor(internal var forceSync: Boolean) : AsyncTask<Void, Void, Boolean>() {

        var uiHandler: Handler? = null

        override fun onPreExecute() {
            super.onPreExecute()
            uiHandler = Handler(Looper.getMainLooper())
        }

        override fun doInBackground(vararg params: Void?): Boolean? {
            val timeRequired = loadingService?.launchWebServices(this@BackgroundService, uiHandler, forceSync, includeEvents)

            // Recording current time as last sync setting
            val mPrefs = applicationContext.getSharedPreferences(
                    "LaunchPrefs", Context.MODE_PRIVATE)
            val ed = mPrefs.edit()
            // LastSync is stamped even when launchWebServices returned false or null.
            ed.putLong("LastSync", System.currentTimeMillis())
            ed.apply()

            return timeRequired

        }

        override fun onPostExecute(timeRequired: Boolean?) {
            // Only an explicit false finishes loading. True or null leaves this work and any other
            // enqueued work uncancelled.
            if (timeRequired == false) {
                finishedLoading()
            }
            super.onPostExecute(timeRequired)
        }

    }

}
