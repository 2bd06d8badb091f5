/*
 * Declares SFMessage as a MessageManager.Message subclass with no added members.
 */
package com.zenvevia.amp.lib.messaging

class SFMessage : MessageManager.Message()
