/*
 * Moves push-messaging intents into WorkManager and back out to subclass hooks. runIntentInService
 * copies the intent action and a fixed set of string extras into worker input data and enqueues a
 * one-time request. doWork later reads the same keys back and dispatches on the action. The keys
 * written in the companion and read in doWork must stay in step, or values arrive as null.
 */
package com.zenvevia.amp.lib.messaging

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.util.LOG
import java.io.IOException

/**
 * Subclasses must supply onMessage and onError. doWork returns success even when a hook throws, so
 * WorkManager does not retry a failed dispatch.
 */
abstract class BaseReceiver(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        private const val C2DM_RETRY = "com.google.android.c2dm.intent.RETRY"
        private const val C2DM_INTENT = "com.google.android.c2dm.intent.RECEIVE"

        /**
         * Called when requesting a registration.
         */
        const val REGISTRATION_CALLBACK_INTENT =
            "com.google.android.c2dm.intent.REGISTRATION"

        private const val TAG = "C2DM"

        /**
         * Extra holding an error.
         */
        const val EXTRA_ERROR = "error"

        /**
         * Extra holding the registration id.
         */
        const val EXTRA_REGISTRATION_ID = "registration_id"

        /**
         * Extra marking that the app is unregistered.
         */
        const val EXTRA_UNREGISTERED = "unregistered"


        // Keys of the worker input data
        private const val ACTION = "action"
        private const val MESSAGE = "message"
        private const val PATH = "path"
        private const val MESSAGE_ID = "message_id"

        fun runIntentInService(context: Context, intent: Intent) {
            LOG.d("runIntentInService")

            // The class name comes from an app string resource read through
            // LibraryApplication.context, not through the passed context.
            val receiverClassName =
                LibraryApplication.context.getString(R.string.gcm_receiver_class)
            LOG.d("receiver is $receiverClassName")


            intent.setClassName(context, receiverClassName)

            // The request always runs MessageReceiver, whatever the resource names; that name is
            // only used as a tag.
            val workRequest = OneTimeWorkRequest.Builder(MessageReceiver::class.java)

            val builder = Data.Builder()
            builder.putString(ACTION, intent.action)
            // These three values are read from the extras bundle; a missing bundle or key stores
            // null in the Data.
            builder.putString(MESSAGE, intent.extras?.getString(MESSAGE))
            builder.putString(PATH, intent.extras?.getString(PATH))
            builder.putString(MESSAGE_ID, intent.extras?.getString(MESSAGE_ID))

            builder.putString(EXTRA_REGISTRATION_ID, intent.getStringExtra(EXTRA_REGISTRATION_ID))
            builder.putString(EXTRA_ERROR, intent.getStringExtra(EXTRA_ERROR))
            builder.putString(EXTRA_UNREGISTERED, intent.getStringExtra(EXTRA_UNREGISTERED))
            workRequest.setInputData(builder.build())


            // Tagging with the receiver class name lets this work be looked up or cancelled by
            // that tag.
            workRequest.addTag(receiverClassName)
            val request = workRequest.build()

            // The context-less getInstance() requires WorkManager to be initialised already.
            WorkManager.getInstance().enqueue(request)
        }
    }

    override fun doWork(): Result {
        Log.d(TAG, "BaseReceiver\$\$onStartJob")
        val extras = inputData
        val action = extras.getString(ACTION)
        val message = extras.getString(MESSAGE)
        val path = extras.getString(PATH)
        val messageId = extras.getString(MESSAGE_ID)

        val registrationId = extras.getString(EXTRA_REGISTRATION_ID)
        val error = extras.getString(EXTRA_ERROR)
        val unregistered = extras.getString(EXTRA_UNREGISTERED)

        // RECEIVE, RETRY and REGISTRATION actions are dispatched; any other action does nothing.
        try {
            if (action == C2DM_INTENT) {
                onMessage(message, path, messageId)
            } else if (action == C2DM_RETRY) {
                // RETRY re-runs registration with the worker's application context.
                Messaging.registerGCM(this.applicationContext)
            } else if (action == REGISTRATION_CALLBACK_INTENT) {
                // Only one hook runs: error wins over unregistered, which wins over a registration
                // id. For example, if both error and registration_id are set, only onError is
                // called. If none of the three is set, nothing happens.
                if (error != null) {
                    onError(applicationContext, error)
                } else if (unregistered != null) {
                    onUnregistered(applicationContext)
                } else if (registrationId != null) {
                    onRegistered(registrationId)
                }
            }
        } catch (ex: Exception) {
            // Hook exceptions are printed and swallowed, so the result below stays success.
            ex.printStackTrace()
        }
        val res = Result.success()
        return res
    }

    // abstract methods
    /**
     * Called when a cloud message has been received.
     */
    protected abstract fun onMessage(message: String?, path: String?, messageId: String?)

    /**
     * Called when an error has been received from server.
     */
    abstract fun onError(context: Context, errorId: String)

    /**
     * Override if you want to send the message to your application server.
     */
    @Throws(IOException::class)
    open fun onRegistered(registrationId: String) {
    }

    /**
     * Override if you want to update server info about your application.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onUnregistered(context: Context) {
    }
}
