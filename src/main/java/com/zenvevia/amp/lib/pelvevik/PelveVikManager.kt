/*
 * Starts the PelveVik SDK from app-domain settings and, after a successful startup, sets an alias
 * holding the Pinpoint endpoint id. init reads the key, token and secret, then starts the SDK only
 * if canInitialize passes. That check needs the CMS flag, fine location permission, all three
 * values and no existing instance. The status callback calls sendPinpointEndpointId unless the
 * SEND_PINPOINT_ID setting is false. deviceId and isEnabledByCMS read their values on each access
 * and cache nothing.
 */
package com.zenvevia.amp.lib.pelvevik

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.mobile.AMPAWSMobileClient
import com.zenvevia.amp.lib.mobile.push.AMPPinpointManager
import com.zenvevia.amp.lib.util.LOG
import net.pelvevik.android.core.ConfigurationBuilder
import net.pelvevik.android.core.PelveVik
import net.pelvevik.android.core.StatusCallback
import net.pelvevik.android.geo.GeoModule

/**
 * The manager class that holds common functionality for the [PelveVik]
 */
object PelveVikManager {
  private const val TAG = "PelveVikManager"

  // The name of the key which holds the value of pinpoint user id (combined of App prefix and endpointID).
  private const val KEY_PINPOINT_ENDPOINT = "pinpoint_user_id"

  /**
   * Returns null while no PelveVik instance exists.
   */
  @JvmStatic
  val deviceId: String?
    get() = PelveVik.getInstance()?.deviceId

  /**
   * Initializes the [PelveVik].
   *
   * @param application The application.
   */
  @JvmStatic
  fun init(application: Application) {
    val appKey = SettingsManager.getAppDomainSetting(PelveVikADS.APP_KEY)
    val appToken = SettingsManager.getAppDomainSetting(PelveVikADS.TOKEN)
    val appSecret = SettingsManager.getAppDomainSetting(PelveVikADS.SECRET)

    // Return if cannot initialize PelveVik.
    if (!canInitialize(application, appKey, appToken, appSecret)) return

    LOG.d("CrowdConnect initialization started.")
    PelveVik.start(
        application,
        ConfigurationBuilder()
            .withAppKey(appKey)
            .withToken(appToken)
            .withSecret(appSecret)
            .withStatusCallback(object: StatusCallback{
              // The setting defaults to true, so the endpoint id is sent when SEND_PINPOINT_ID is
              // absent.
              override fun onStartUpSuccess() {
                LOG.d("CrowdConnect initialized.")
                if (SettingsManager.getAppDomainSettingBoolean(
                        PelveVikADS.SEND_PINPOINT_ID,
                        true
                    )) {
                  sendPinpointEndpointId()
                }
              }

              // A failure is only logged; nothing here calls init again.
              override fun onStartUpFailure(errorMsg: String) {
                LOG.e("CrowdConnect initialization failed: $errorMsg")
              }
            })
            .withServiceNotificationInfo(
                application.getString(R.string.crowd_connected_default_push),
                R.drawable.icon_notification
            )
            .addModule(GeoModule())
            .build()
    )
  }

  /**
   * Defaults to false, so PelveVik stays off unless the CMS setting is present and true.
   */
  @JvmStatic
  val isEnabledByCMS: Boolean
    get() = SettingsManager.getAppDomainSettingBoolean(PelveVikADS.ENABLE, false)

  private fun canInitialize(
    context: Context,
    appKey: String?,
    appToken: String?,
    appSecret: String?): Boolean {

    val locationPermissionGranted = isLocationPermissionGranted(context)
    val validKeys = !(appKey == null || appToken == null || appSecret == null)
    val initialized = PelveVik.getInstance() != null
    // Only the first failed check is logged, checked in order: CMS flag, permission, keys. An
    // existing instance logs nothing but still makes the result false, so later init calls return
    // quietly.
    val message = if (!isEnabledByCMS) {
      "PelveVik disabled in CMS."
    } else if (!locationPermissionGranted) {
      "Location permission is not granted."
    } else if (!validKeys) {
      "Can't initialize PelveVik. Check key, token and secret values."
    } else null

    message?.let { LOG.w(it) }

    return isEnabledByCMS && validKeys && locationPermissionGranted && !initialized
  }

  private fun sendPinpointEndpointId() {
    with(AMPAWSMobileClient.defaultMobileClient()) {
      // Because with is inline, this return leaves sendPinpointEndpointId itself.
      if (this == null) {
        Log.d(TAG, "AWSMobileClient is null!")
        return
      }
    }
    val endpointId =
      AMPPinpointManager.getPinpointManager().targetingClient.currentEndpoint().endpointId
    val cc = PelveVik.getInstance()
    if (endpointId == null || cc == null) {
      LOG.w("Pinpoint endpointId is not available.")
      return
    }
    // For example, endpoint id "abc" is stored as "android:abc" under the key pinpoint_user_id.
    cc.setAlias(KEY_PINPOINT_ENDPOINT, "android:$endpointId")
  }

  /**
   * Check if locations permission are already granted before trying to initialize PelveVik.
   *
   * @param context The application context needed for permission checks
   */
  private fun isLocationPermissionGranted(context: Context): Boolean {
    // Only fine location counts, so a grant of coarse location alone returns false.
    val res = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

    return res == PackageManager.PERMISSION_GRANTED
  }
}
