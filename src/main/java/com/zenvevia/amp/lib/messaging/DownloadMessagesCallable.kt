/*
 * Startup task that fetches message history over HTTP and stores each entry in the user database
 * as an unread message. Dependencies are injected in the init block through the application
 * component. call() takes the database, performs a GET decoded into MessageListTO, parses each
 * DateSent with a GMT formatter, inserts the messages, and unlocks the database in finally.
 */
package com.zenvevia.amp.lib.messaging

import com.zenvevia.amp.lib.AppDomain
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.SyncCallableService
import com.zenvevia.amp.lib.di.HasApplicationComponent
import com.zenvevia.amp.lib.host.HostProvider
import com.zenvevia.amp.lib.http.HttpAmpService
import com.zenvevia.amp.lib.persistance.DatabaseManager
import com.zenvevia.amp.lib.persistance.DatabaseService
import com.zenvevia.amp.lib.util.LOG
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class DownloadMessagesCallable

@Inject
constructor() : SyncCallableService.StartupCallable {
    // The pattern treats 'Z' as a literal, so the GMT time zone has to be set explicitly for the
    // parsed instant to be UTC.
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.US
    ).apply { timeZone = TimeZone.getTimeZone("gmt") }

    // Initializers run in declaration order, so this injection must stay above webServiceUrl.
    // Otherwise hostProvider would be read before it is set and throw.
    init {
        (LibraryApplication.context as HasApplicationComponent).component.inject(this)
    }

    // The URL is the host for "data", then "app/", the app domain id, and the Android history
    // path.
    private val webServiceUrl = hostProvider.getUrl(PINPOINT_MESSAGE_HISTORY_PREFIX) +
            PINPOINT_MESSAGE_HISTORY_POSTFIX_1 +
            AppDomain.getAppDomainID() +
            PINPOINT_MESSAGE_HISTORY_POSTFIX_2

    @Inject
    lateinit var messageManager: MessageManager

    @Inject
    lateinit var hostProvider: HostProvider

    override fun call(): Void? {
        // The database is acquired outside the try block so that finally can always unlock it.
        val db: DatabaseService = DatabaseManager.getUserDatabase()

        try {
            LOG.d("Messages webServiceUrl=$webServiceUrl")
            val o = HttpAmpService(webServiceUrl).getJsonForGet(MessageListTO::class.java)

            // A response of another type makes this cast throw, which the outer catch handles.
            val messageListTO = o as MessageListTO

            // A null list inserts nothing, and every message is stored as "unread". A missing
            // DateSent stays "" (a null one stays null), so parse throws and that message is
            // skipped.
            messageListTO.messages?.forEach {
                val dateSent = try {
                    dateFormat.parse(it.dateSent)
                } catch (e: Exception) {
                    LOG.e("DownloadMessagesCallable", e)
                    // Only the message with the bad date is skipped; the loop carries on with the
                    // next one.
                    return@forEach
                }
                // The stored values are id, message text, navigate path, parsed date, type and
                // status "unread". Title and group are not stored.
                messageManager.insertMessage(
                    db, it.id, null, it.message, it.navigatePath, dateSent,
                    null,
                    it.type, "unread", null
                )
            }
        } catch (e: Exception) {
            // A network, cast or insert failure ends the loop early; messages inserted before it
            // stay stored.
            LOG.e("DownloadMessagesCallable", e)
        } finally {
            db.unlock()
        }
        return null
    }

    private companion object {
        @Deprecated("Pinpoint message history")
        private const val PINPOINT_MESSAGE_HISTORY_POSTFIX_1 = "app/"

        @Deprecated("Pinpoint message history")
        private const val PINPOINT_MESSAGE_HISTORY_POSTFIX_2 = "/messaging/pinpoint/history/android"

        @Deprecated("Pinpoint message history")
        private const val PINPOINT_MESSAGE_HISTORY_PREFIX = "data"
    }

    // The JSON field names come from the SerializedName annotations, not from the Kotlin property
    // names.
    private data class MessageTO(
        @SerializedName("id") val id: String? = null,
        @SerializedName("AppDomainId") val appDomainId: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("NavigatePath") val navigatePath: String? = null,
        @SerializedName("DateSent") val dateSent: String = "",
        @SerializedName("Type") val type: String? = null,
        @SerializedName("Group") val group: String? = null
    )

    private data class MessageListTO(
        @SerializedName("Messages") val messages: List<MessageTO>? = null
    )
}
