/*
 * Keeps the SDK's cached values in two places: most properties sit in one private
 * `SharedPreferences` file, and order history sits in a JSON file under the app's cache directory.
 * Each property delegates its reads and writes to a `SharedPrefsDelegate` or `GsonFileDelegate`,
 * and object values share one `Gson` instance. `clearUserCache` resets the user-scoped values by
 * assigning to those same properties, so clearing goes through the same storage path as normal
 * writes.
 */
package com.belrelia.sdk.cache

import android.content.Context
import com.belrelia.sdk.core.utils.GsonFileDelegate
import com.belrelia.sdk.core.utils.SharedPrefsDelegate
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSForm1099Data
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSUserProfile
import com.google.gson.Gson
import java.io.File

class SDKCacheManager(context: Context) : CacheManager {

    companion object {

        /**
         * Name of the preferences file that holds every key-based value below; renaming it would
         * leave values already stored there unreachable.
         */
        private const val PREFERENCES_KEY = "com.belrelia.sdk.core.shared_preferences"
        /**
         * The file lives in `cacheDir`, and Android may delete files there on its own, so cached
         * order history can vanish between launches.
         */
        private const val ORDERS_CACHE_FILE = "com.belrelia.sdk.core.orders.json"

        /** AXS SDK Version */
        private const val KEY_VERSION = "axs_sdk_version"

        /** User profile */
        private const val KEY_USER_PROFILE = "com.axssdk.cached.user_preferences"
        /** Cached identity */
        private const val KEY_IDENTITY = "com.axssdk.cached.identity"
        /** Whether the identity was published */
        private const val KEY_IDENTITY_PUBLISHED = "identity_published"
        /** Whether the SMS permission was requested */
        private const val KEY_SMS_PERMISSION_REQUESTED = "com.axssdk.auth.sms.permission.requested"
        /** Timestamp of the last notification received */
        private const val KEY_LAST_NOTIFICATION_TIMESTAMP = "com.axssdk.notifications.last_notification_time"

        /**
         * Keys without doc comments still act as storage identifiers; changing any key string
         * orphans the value saved under the old one.
         */
        private const val KEY_FORM_1099 = "com.axssdk.account.form1099"

        private const val KEY_AUTH_OTP_COOKIE = "com.axssdk.auth.otp.cookie"

        private const val KEY_LAST_TOKEN = "com.axssdk.auth.last_token"

    }

    /**
     * One `Gson` instance serves every object-typed delegate, so all of them use the same
     * serialization settings.
     */
    private val gson: Gson = Gson()

    private val prefs = context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
    private val ordersCacheFile: File = File(context.cacheDir, ORDERS_CACHE_FILE)

    /**
     * Reads any key directly from the shared preferences file and returns null when the key is
     * absent.
     */
    override fun getCustomValueByKey(key: String): String? {
        return prefs.getString(key, null)
    }

    /**
     * `identity`, `isIdentityPublished`, `version`, `shownEventsTimestamp` and `lastUsedToken` are
     * left untouched. The OTP cookie is cleared only when `clearUserSession` is true.
     */
    override fun clearUserCache(clearUserSession: Boolean) {
        userProfile = null
        orderHistory = null
        smsPermissionRequested = false
        form1099Data = null
        if (clearUserSession) {
            authOtpCookie = null
        }
    }

    /**
     * The delegate receives an empty string as its default, even though the property type allows
     * null.
     */
    override var version: String? by SharedPrefsDelegate.ofString(
        sharedPreferences = prefs, key = KEY_VERSION, defaultValue = ""
    )

    override var userProfile: AXSUserProfile? by SharedPrefsDelegate.ofGson<AXSUserProfile>(
        sharedPreferences = prefs,
        key = KEY_USER_PROFILE,
        gson = gson,
        asBulk = true
    )

    override var identity: AXSIdentity? by SharedPrefsDelegate.ofGson<AXSIdentity>(
        sharedPreferences = prefs,
        key = KEY_IDENTITY,
        gson = gson,
        asBulk = true
    )

    override var isIdentityPublished: Boolean by SharedPrefsDelegate.ofBool(
        sharedPreferences = prefs, key = KEY_IDENTITY_PUBLISHED, defaultValue = false, asBulk = true
    )

    override var smsPermissionRequested: Boolean by SharedPrefsDelegate.ofBool(
        sharedPreferences = prefs, key = KEY_SMS_PERMISSION_REQUESTED, defaultValue = false, asBulk = true
    )

    override var shownEventsTimestamp: Long by SharedPrefsDelegate.ofLong(
        sharedPreferences = prefs, key = KEY_LAST_NOTIFICATION_TIMESTAMP, defaultValue = 0L, asBulk = true
    )

    override var form1099Data: AXSForm1099Data? by SharedPrefsDelegate.ofGson<AXSForm1099Data>(
        sharedPreferences = prefs,
        key = KEY_FORM_1099,
        gson = gson,
        asBulk = true
    )

    override var authOtpCookie: String? by SharedPrefsDelegate.ofString(
        sharedPreferences = prefs, key = KEY_AUTH_OTP_COOKIE, defaultValue = ""
    )

    /**
     * This is the only `Gson`-backed preference delegate built with `asBulk = false`.
     */
    override var lastUsedToken: AXSAccessToken? by SharedPrefsDelegate.ofGson<AXSAccessToken>(
        sharedPreferences = prefs,
        key = KEY_LAST_TOKEN,
        gson = gson,
        asBulk = false
    )

    /**
     * Order history is kept in the JSON file rather than in preferences, so clearing the
     * preferences file does not remove it. `clearUserCache` resets it by assigning null through
     * this delegate.
     */
    override var orderHistory: AXSOrderHistory? by GsonFileDelegate(
        gson,
        AXSOrderHistory::class.java,
        ordersCacheFile,
        null,
        true
    )

}
