/*
 * Connects the app to the Marketing Cloud push SDK. It reads the keys supplied by the CMS, then
 * either configures the SDK or reattaches to an SDK that is already set up. It also mirrors the
 * SDK inbox into the app's own message store through MessageManager. initSDK must run first,
 * because it fills smfParams, which setAttribute checks and configureSFSettings reads. The other
 * public methods check MarketingCloudSdk.isReady() instead and do nothing while the SDK is not up.
 */
package com.zenvevia.amp.lib.screens.home

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.messaging.MessageManager
import com.zenvevia.amp.lib.messaging.Messaging
import com.zenvevia.amp.lib.messaging.toMessage
import com.zenvevia.amp.lib.mobile.push.TokenHelper
import com.zenvevia.amp.lib.util.LOG
import com.google.common.hash.Hashing
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity
import java.nio.charset.StandardCharsets
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton scope means the smfParams filled by initSDK is the same one that later setAttribute
 * calls see.
 */
@Singleton
class SalesForceManager @Inject constructor(
    private val context: Context,
    @Named("io") private val dispatcher: CoroutineDispatcher,
    private val sfKeysRepository: SFKeysRepository,
    private val messageManager: MessageManager,
    private val tokenHelper: TokenHelper,
) {
    /**
     * Reading this before initSdkSuspend assigns it throws UninitializedPropertyAccessException,
     * which is why setAttribute checks isInitialized first.
     */
    private lateinit var smfParams: SfmParams
    private val tag = "SFMCSdk"

    companion object {
        const val APP_ID = "sfmobilepushappID"
        const val APP_ID_DEV = "sfmobilepushdevappID"
        const val ACCESS_TOKEN = "sfmobilepushaccessToken"
        const val ACCESS_TOKEN_DEV = "sfmobilepushdevaccessToken"
        const val ENDPOINT = "sfmobilepushappEndpoint"
        const val ENDPOINT_DEV = "sfmobilepushdevappEndpoint"
        const val ENABLED = "sfmobilepushenable"
        const val MID = "sfmobilepushmid"
        const val SFMC = "SFMC"
        const val MEDIA_URL = "_mediaUrl"
        const val PATH = "_x"
        const val SID = "_sid"
        const val TAG_ID = "TagID"
        const val ALERT = "alert"
        const val TITLE = "title"
        /**
         * Profile attribute name under which configureSFSettings stores the device id from
         * Messaging.getDeviceId().
         */
        const val SF_ATTRIBUTES_AMP_DEVICE_ID = "AMPDeviceID"

        @Retention
        annotation class CmsKeys
    }

    /**
     * Returns at once because the work runs in GlobalScope, so callers cannot await the end of
     * initialisation.
     */
    fun initSDK() {
        GlobalScope.launch {
            initSdkSuspend()
        }
    }

    private suspend fun initSdkSuspend() {
        withContext(dispatcher) {
            // The keys are reloaded on every call, so each initSDK decides with the current CMS
            // values. smfParams is assigned even when the flow stops just below.
            smfParams = sfKeysRepository.getCMSKeys()
            // A disabled config leaves the SDK untouched, and setAttribute then returns early
            // because enabled is false.
            if (smfParams.enabled.not()) {
                return@withContext
            }

            // Configuration needs all four keys, so a single empty key skips setup after its
            // warning is logged.
            if (isSFKeysEmpty()) {
                return@withContext
            }

            setupLogging()
            val isReady = MarketingCloudSdk.isReady()

            // If the SDK is not ready, it is fully configured. If it is ready, only the stored
            // registration id is refreshed and a missing push token is filled in.
            if (isReady.not()) {
                configureSFSettings()
            } else {
                SFMCSdk.requestSdk {
                    sfKeysRepository.registrationId = it.identity.registrationId
                    LOG.i(tag, "Marketing Cloud initialised successfully.  registrationId: ${it.identity.registrationId}")
                }

                MarketingCloudSdk.requestSdk { sdk ->
                    val pushToken = sdk.pushMessageManager.pushToken
                    // An existing token is kept; only a null or empty token is replaced with the
                    // token from TokenHelper.
                    if (pushToken.isNullOrEmpty()) {
                        sdk.pushMessageManager.setPushToken(tokenHelper.token)
                    }
                }
            }
        }
    }

    /**
     * Builds the push module config from smfParams, which must already be loaded. The callback
     * reports status 1 for success and -1 for failure, and any other status is ignored.
     */
    private fun configureSFSettings() {
        SFMCSdk.configure(
            context,
            SFMCSdkModuleConfig.Builder().apply {
                pushModuleConfig = MarketingCloudConfig.builder().apply {
                    setApplicationId(smfParams.applicationId)
                    setAccessToken(smfParams.accessToken)
                    setMarketingCloudServerUrl(smfParams.cloudServerId)
                    setMid(smfParams.mid)
                    setInboxEnabled(true)
                    setAnalyticsEnabled(true)
                    setGeofencingEnabled(true)
                    setPiAnalyticsEnabled(true)
                    setProximityEnabled(true)
                    setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.new_message))
                    // A tapped URL opens an ACTION_VIEW activity. The random request code keeps
                    // each PendingIntent distinct, and Android 12 and later requires an explicit
                    // mutability flag such as FLAG_IMMUTABLE.
                    setUrlHandler { context, url, _ ->
                        PendingIntent.getActivity(
                            context,
                            Random.nextInt(),
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                }.build(context)
            }.build(),
        ) { status ->
            // 1: success, -1: failure
            when (status.status) {
                // On success the order is: log the config, store the device id, record the
                // registration id, set the profile attribute, then hand over the push token.
                1 -> {
                    LOG.i("SFMCSdk", "Marketing Cloud initialised successfully.  Status: ${status}, exc: ${status.status}")
                    SFMCSdk.requestSdk { sdk ->
                        printSFConfigSettings(sdk.config.pushModuleConfig as MarketingCloudConfig)
                        // The device id goes both to the repository and to the SDK profile as
                        // AMPDeviceID, which ties the contact to the app's device id.
                        val deviceId = Messaging.getDeviceId()
                        sfKeysRepository.deviceId = deviceId

                        sdk.identity.apply {
                            printSFIdentity(this, deviceId)
                            sfKeysRepository.registrationId = registrationId
                            setProfileAttributes(mutableMapOf(SF_ATTRIBUTES_AMP_DEVICE_ID to deviceId))
                        }

                        // Here the token is set unconditionally, unlike the reattach path, which
                        // only fills a missing token.
                        MarketingCloudSdk.requestSdk { sdk2 ->
                            sdk2.pushMessageManager.setPushToken(tokenHelper.token)
                        }

                        LOG.i(tag, "Marketing Cloud initialised successfully.  registrationId: ${sdk.identity.registrationId}")
                    }
                }
                -1 -> LOG.e(
                    tag,
                    "Marketing Cloud failed to initialize.  Status: ${status}, exc: ${status.status}"
                )
                else -> {}
            }
        }
    }

    /**
     * Debug-only dump of the identity and each module identity entry.
     */
    private fun printSFIdentity(identity: Identity, deviceId: String) {
        LOG.d(tag, "initializing with sdk.identity: ${identity}")
        LOG.d(tag, "initializing with sdk.identity.registrationId: ${identity.registrationId}")
        LOG.d(tag, "initializing with deviceid: $deviceId")
        identity.moduleIdentities.forEach { (key, value) ->
            LOG.d(tag, "moduleIdentities key: $key, value: $value ")
        }
    }

    private fun printSFConfigSettings(marketingCloudConfig: MarketingCloudConfig) {
        LOG.d(tag, "marketingCloudConfig.applicationId: ${marketingCloudConfig.applicationId()}")
        // The access token is logged as four asterisks when it is set and as an empty string
        // otherwise, so its value never reaches the log.
        LOG.d(tag, "marketingCloudConfig.accessToken: ${if (marketingCloudConfig.accessToken().isEmpty()) "" else "****"}")
        LOG.d(tag, "marketingCloudConfig.analyticsEnabled: ${marketingCloudConfig.analyticsEnabled()}")
        LOG.d(tag, "marketingCloudConfig.geofencingEnabled: ${marketingCloudConfig.geofencingEnabled()}")
        LOG.d(tag, "marketingCloudConfig.inboxEnabled: ${marketingCloudConfig.inboxEnabled()}")
        LOG.d(tag, "marketingCloudConfig.marketingCloudServerUrl: ${marketingCloudConfig.marketingCloudServerUrl()}")
        LOG.d(tag, "marketingCloudConfig.mid: ${marketingCloudConfig.mid()}")
        LOG.d(tag, "marketingCloudConfig.piAnalyticsEnabled: ${marketingCloudConfig.piAnalyticsEnabled()}, ")
        LOG.d(tag, "marketingCloudConfig.senderId: ${marketingCloudConfig.senderId()}")
        LOG.d(tag, "marketingCloudConfig.mid: ${marketingCloudConfig.mid()}")
    }

    /**
     * Scans the SDK's cached inbox for messages whose id equals messageId and records an open
     * event for each match. If nothing matches, or the SDK is not ready, nothing is tracked.
     */
    suspend fun sendAnalytics(messageId: String) {
        withContext(dispatcher) {
            if (MarketingCloudSdk.isReady().not()) {
                return@withContext
            }
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.inboxMessageManager.messages.forEach { message ->
                    if (message.id() == messageId)
                        sdk.analyticsManager.trackInboxOpenEvent(message)
                }
            }
        }
    }

    /**
     * Returns before the refresh completes, because handleInboxMessages runs later in the SDK
     * callback.
     */
    suspend fun refreshInboxMessages() {
        return withContext(dispatcher) {
            val isReady = MarketingCloudSdk.isReady()
            if (isReady.not()) {
                return@withContext
            }
            // The time is captured before the request, so expiry is judged against the call time
            // rather than the callback time.
            val currentDate = Date(System.currentTimeMillis())
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.inboxMessageManager.refreshInbox { _ ->
                    handleInboxMessages(sdk, currentDate)
                }
            }
        }
    }

    private fun handleInboxMessages(
        sdk: MarketingCloudSdk,
        currentDate: Date
    ) {
        sdk.inboxMessageManager.messages.forEach { message ->
            val expireDate = message.endDateUtc()
            // A message ending one hour after currentDate is saved. A message with an end equal to
            // currentDate fails after() and is deleted, and a message with no end date is deleted
            // too. Deleted messages are removed both locally and in the SDK.
            if (expireDate != null && expireDate.after(currentDate)) {
                saveInboxMessageToDb(message)
            } else {
                deleteExpiredMessage(message)
                sdk.inboxMessageManager.deleteMessage(message.id())
            }
        }
    }

    fun setAttribute(key: String, value: String) {
        // Before initSDK has read the CMS keys (no push token yet) the SDK is not set up either.
        if (!::smfParams.isInitialized || smfParams.enabled.not()) {
            return
        }
        SFMCSdk.requestSdk {
            it.identity.setProfileAttribute(key, value)
        }
    }

    /**
     * Local removal goes through the same toMessage conversion used when saving, so the two paths
     * describe a message the same way.
     */
    private fun deleteExpiredMessage(message: InboxMessage) {
        messageManager.deleteMessage(message.toMessage())
    }

    private fun saveInboxMessageToDb(message: InboxMessage) {
        messageManager.saveMessageToDb(message.toMessage())
    }

    private fun saveMessageToDb(message: RemoteMessage) {
        messageManager.saveMessageToDb(message.toMessage())
    }

    /**
     * Returns an empty list when the SDK is not ready; otherwise it returns whatever the
     * requestSdk callback assigned to messages.
     */
    suspend fun getInboxMessages(): List<InboxMessage> = withContext(dispatcher) {
        var messages: List<InboxMessage> = listOf()
        val isReady = MarketingCloudSdk.isReady()
        if (isReady) {
            MarketingCloudSdk.requestSdk { sdk ->
                messages = sdk.inboxMessageManager.messages
            }
        }
        messages
    }

    /**
     * Every received remote message is stored locally, without checking whether the SDK is ready.
     */
    fun onMsgReceived(message: RemoteMessage) {
        saveMessageToDb(message)
    }

    /**
     * Only removes the message from the SDK inbox, and only if an SDK message has the same id. The
     * local store is not changed here.
     */
    fun deleteMessage(message: MessageManager.Message) {
        val isReady = MarketingCloudSdk.isReady()
        if (isReady) {
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.inboxMessageManager.messages.forEach { salesForceMessage ->
                    if (salesForceMessage.id() == message.messageId) {
                        sdk.inboxMessageManager.deleteMessage(message.messageId)
                    }
                }
            }
        }
    }

    private fun setupLogging() {
    }

    /**
     * Does nothing if the SDK is not ready or the email is empty.
     */
    fun setupWristbandContactKey(email: String) {
        val isReady = MarketingCloudSdk.isReady()
        if (isReady.not()) {
            return
        }

        if (email.isEmpty()) {
            LOG.w("Cannot set Salesforce contact key because it is empty")
            return
        }
        // Hash the email address to use as a contact key
        SFMCSdk.requestSdk {
            // The contact key is the lowercase hex SHA-256 of the UTF-8 email, 64 characters long.
            // The same email always gives the same key, while differences in letter case give
            // different keys.
            val hashedEmailAsContactKey = Hashing.sha256().hashString(email, StandardCharsets.UTF_8).toString()
            it.identity.setProfileId(hashedEmailAsContactKey)
        }
    }

    /**
     * Each key is checked without stopping early, so every missing key gets its own warning before
     * true is returned.
     */
    private fun isSFKeysEmpty(): Boolean {
        var isEmpty = false
        if (smfParams.applicationId.isEmpty()) {
            printKeyWarning("applicationId")
            isEmpty = true
        }
        if (smfParams.accessToken.isEmpty()) {
            printKeyWarning("accessToken")
            isEmpty = true
        }
        if (smfParams.cloudServerId.isEmpty()) {
            printKeyWarning("cloudServerId")
            isEmpty = true
        }
        if (smfParams.mid.isEmpty()) {
            printKeyWarning("mid")
            isEmpty = true
        }
        return isEmpty
    }

    private fun printKeyWarning(param: String) {
        LOG.w(tag, "Salesforce parameter: $param was not set up correctly")
    }

    /**
     * The default instance is disabled and has empty keys, so it stops initSdkSuspend at the
     * enabled check.
     */
    data class SfmParams(
        val enabled: Boolean = false,
        val applicationId: String = "",
        val accessToken: String = "",
        val cloudServerId: String = "",
        val mid: String = "",
        val registrationId: String = "",
        val deviceId: String = ""
    )
}
