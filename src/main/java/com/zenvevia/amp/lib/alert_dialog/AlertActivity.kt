/*
 * Shows a dialog that cannot be cancelled, telling the user that content is restricted. One button
 * composes an access-request email and the other just closes, and both buttons finish the
 * activity. The two item IDs are read from the launching intent in onCreate and written into the
 * email body. The dialog is built in onStart, so it appears each time the activity is started
 * again.
 */
package com.zenvevia.amp.lib.alert_dialog

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.messaging.Messaging

class AlertActivity : AppCompatActivity() {

    /**
     * Stays -1 when the launching intent lacks the extra, and -1 is then printed as-is in the
     * email.
     */
    private var requestedItemId = -1
    private var requestedFromItemId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert)

        intent?.let {
            requestedItemId = it.getIntExtra(EXTRA_REQUESTED_ITEM_ID, -1)
            requestedFromItemId = it.getIntExtra(EXTRA_REQUESTED_FROM_ITEM_ID, -1)
        }
    }

    override fun onStart() {
        super.onStart()
        showAlertDialog()
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.pcp_alert_title)
            setMessage(R.string.pcp_alert_message)
            // composeEmail starts the mail app from this activity before finish() closes it.
            setPositiveButton(R.string.request_access) { dialog, _ ->
                composeEmail()
                dialog.dismiss()
                finish()
            }
            setNegativeButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            // Back presses and outside taps do nothing, so only the two buttons can close the
            // activity.
            setCancelable(false)
        }.show()
    }

    private fun composeEmail() {
        // email body
        val osVersion = Build.VERSION.RELEASE
        val appVersion = LibraryApplication.getAppVersionName().split(" ")[0] // first token of the version name only
        val appName = resources.getString(R.string.app_name)

        // The ten leading newlines leave blank room above the separator for the user's own
        // message. The diagnostic lines follow that room.
        val body = "\n\n\n\n\n\n\n\n\n\n" +
                "---------------------------" +
                "\nContent Requested: $requestedItemId" +
                "\nRequested From: $requestedFromItemId" +
                "\nDevice ID: ${Messaging.getDeviceId()}" +
                "\n\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}" +
                "\nOS Version: $osVersion" +
                "\nApp Version: $appVersion" +
                "\nApp: $appName"

        // Falls back to the built-in address when the app domain setting is absent.
        val address = SettingsManager.getAppDomainSetting(INTELLIGENT_RATING_PROMPT_FEEDBACK_ADDRESS_ADS, "support@app.example")

        // email intent
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_access_to_content))
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // When no installed app handles mailto, nothing is sent, but the dialog still closes and
        // the activity finishes.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        // intent extras
        const val EXTRA_REQUESTED_ITEM_ID = "REQUESTED_ITEM_ID"
        const val EXTRA_REQUESTED_FROM_ITEM_ID = "REQUESTED_FROM_ITEM_ID"

        private const val INTELLIGENT_RATING_PROMPT_FEEDBACK_ADDRESS_ADS = "IntelligentRatingPromptFeedbackAddress"
    }
}
