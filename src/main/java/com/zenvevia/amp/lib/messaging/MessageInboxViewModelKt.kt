/*
 * Converts Marketing Cloud inbox messages and Firebase remote messages into
 * MessageManager.Message, always with UNREAD status. The JvmName fixes the Java class name under
 * which these extensions are called.
 */
@file:JvmName("MessageInboxViewModelKt")

package com.zenvevia.amp.lib.messaging

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import java.util.Date

fun InboxMessage.toMessage(): MessageManager.Message {
    return MessageManager.Message().apply {
        setMessageId(id())
        // When alert or title is null, the subject is used instead.
        setMessage(alert() ?: subject())
        setTitle(title() ?: subject())
        setStatus(MessageManager.Message.Status.UNREAD)
        setTimestamp(sendDateUtc())
        setPath(url())
    }
}

fun RemoteMessage.toMessage(): MessageManager.Message {
    return MessageManager.Message().apply {
        setMessageId(this@toMessage.messageId)
        setMessage(data["alert"])
        setTitle(data["title"])
        setStatus(MessageManager.Message.Status.UNREAD)
        setTimestamp(Date(sentTime))
        // The path and image come from the data keys "_x" and "_mediaUrl"; a missing key leaves
        // them null.
        setPath(data["_x"])
        setImagePath(data["_mediaUrl"])
    }
}
