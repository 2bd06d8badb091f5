/*
 * Wraps runtime-permission checks, deprecated request calls, an explanation dialog, a jump to this
 * app's settings screen and a manifest lookup as Context, Activity and Fragment extensions that
 * share no state.
 */
package com.zenvevia.amp.lib.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenvevia.amp.lib.R

object PermissionsUtil {
    /**
     * A [ContextCompat] wrapper that tells whether a single permission is granted
     */
    @JvmStatic
    fun Context.checkSinglePermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun Context.checkPermissions(permissions: Array<String>): Boolean {
        // Checks every permission before combining the results, so an empty array yields true.
        return permissions.map { checkSinglePermission(it) }.all { it }
    }

    @Deprecated("Handling permissions in onRequestPermissionResult() is deprecated.",
            ReplaceWith("Check PermissionRequest class"))
    @JvmStatic
    fun Activity.requestPermissions(permissions: Array<String>?, requestCode: Int) {
        // Resolves to the platform member Activity.requestPermissions, because a member wins over
        // an extension, so this does not call itself; a null array throws at the !! instead.
        requestPermissions(permissions!!, requestCode)
    }

    @Deprecated("Handling permissions in onRequestPermissionResult() is deprecated.",
            ReplaceWith("Check PermissionRequest class"))
    @JvmStatic
    fun Fragment.requestPermissions(permissions: Array<String>?, requestCode: Int) {
        // Same as the Activity variant: forwards to the Fragment member, and a null array throws.
        requestPermissions(permissions!!, requestCode)
    }

    const val REQUEST_STORAGE_PERMISSIONS = 257

    @JvmStatic
    fun Context.showExplanationCancelable(messageId: Int, listenerOk: (() -> Unit), listenerCancel: (() -> Unit)) {
        // Dismissing the dialog with Back or an outside tap calls neither listener, since only the
        // two buttons are wired.
        val builder = AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok) { dialog, which -> listenerOk() }
                .setNegativeButton(R.string.cancel) { dialog, which -> listenerCancel() }
        builder.create().show()
    }

    @JvmStatic
    fun Context.openSystemSettings() {
        // Builds package:<packageName>, which the details action needs to open this app's own
        // entry.
        val uri = Uri.fromParts("package", packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = uri }
        startActivity(intent)
    }

    /**
     * True only when the manifest declares the permission; a null requestedPermissions list gives
     * false through the == true comparison, and a failed package lookup throws.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun Context.isPermissionRequested(permission: String) =
        packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions
            ?.toList()
            ?.contains(permission) == true
}
