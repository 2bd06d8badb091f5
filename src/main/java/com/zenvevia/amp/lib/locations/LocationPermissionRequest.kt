/*
 * Asks for fine and coarse location permissions through the PermissionRequest base, which passes
 * the per-permission grant map to result. A companion flag limits the prompt to once per process.
 */
package com.zenvevia.amp.lib.locations

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.util.LOG
import com.zenvevia.amp.lib.util.PermissionRequest

class LocationPermissionRequest(
    result: (Map<String, Boolean>) -> Unit,
) : PermissionRequest(
    arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ),
    result
) {
    fun requestPermissionsIfNeeded(activity: AppCompatActivity) {
        // Only ask for these permissions once per app session
        if (!locationPermissionWasRequested) {
            requestPermissionsIfNeeded(activity, R.string.location_reminder_alert_default_message)
            // The flag is set as soon as the request is issued, not when a result arrives, so a
            // denied or dismissed prompt still blocks retries until the process restarts.
            locationPermissionWasRequested = true
        } else {
            LOG.d("Location permissions were already requested in this app session. Another attempt will be during next app launch.")
        }
    }

    companion object State {
        var locationPermissionWasRequested = false
    }
}
