package com.belrelia.sdk.cache

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSForm1099Data
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSUserProfile

/**
 * Cache Manager to collect and update cached values.
 */
interface CacheManager {
    /**
     * Returns the value associated to the provided key, null otherwise.
     */
    fun getCustomValueByKey(key: String): String?

    /**
     * Delete user related data:
     * - user profile
     * - order history
     * - SMS permission flag
     * - 1099 form data
     * - OTP cookie, only if [clearUserSession] is true
     */
    fun clearUserCache(clearUserSession: Boolean)

    var version: String?

    var userProfile: AXSUserProfile?

    var identity: AXSIdentity?

    var isIdentityPublished: Boolean

    /**
     * SDKCacheManager stores this in a cache-directory file rather than in preferences.
     */
    var orderHistory: AXSOrderHistory?

    var smsPermissionRequested: Boolean

    /**
     * SDKCacheManager reads 0 when nothing has been stored.
     */
    var shownEventsTimestamp: Long

    var form1099Data: AXSForm1099Data?

    var authOtpCookie: String?

    var lastUsedToken: AXSAccessToken?

}
