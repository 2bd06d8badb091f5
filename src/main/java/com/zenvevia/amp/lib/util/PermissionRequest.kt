/*
 * Requests a fixed set of permissions through the Activity Result API and reports a
 * permission-to-granted map to one callback. buildPermissionLauncher must run first;
 * requestPermissionsIfNeeded then takes one of three paths. It reports every permission as true at
 * once, shows a rationale through PermissionsUtil, or launches the system request.
 */
package com.zenvevia.amp.lib.util

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

open class PermissionRequest constructor(
    private val permissions: Array<String>,
    private val callback: (Map<String, Boolean>) -> Unit
) {

    private var permissionRequest: ActivityResultLauncher<Array<String>>? = null

    /**
     * registerForActivityResult must run before the activity is started (for example in onCreate),
     * or AndroidX throws IllegalStateException.
     */
    fun buildPermissionLauncher(activity: AppCompatActivity) {
        permissionRequest =
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
                callback(result)
            }
    }

    fun requestPermissionsIfNeeded(activity: AppCompatActivity, rationaleMessage: Int) {
        // Throws IllegalArgumentException when the launcher has not been built.
        require(permissionRequest != null) {
            "buildPermissionLauncher should be called before activity will be created"
        }
        val context: Context = activity
        when {
            PermissionsUtil.run { context.checkPermissions(permissions) } -> {
                LOG.d("Permissions ${permissions.toList()} are available")
                val result = permissions.associate { item -> item to true }
                // Builds the map without launching, with every permission mapped to true.
                callback(result)
            }
            // Only the first permission decides whether the rationale is shown.
            activity.shouldShowRequestPermissionRationale(permissions[0]) -> {
                LOG.d("Should show permission rationale prompt")
                // One action launches the request and the other does nothing, so on that path the
                // callback runs only after a launch.
                PermissionsUtil.run { context.showExplanationCancelable(rationaleMessage,
                    { permissionRequest?.launch(permissions) }, {}) }
            }
            else -> {
                LOG.d("Ask for ${permissions.toList()} permissions")
                permissionRequest?.launch(permissions)
            }
        }
    }
}
