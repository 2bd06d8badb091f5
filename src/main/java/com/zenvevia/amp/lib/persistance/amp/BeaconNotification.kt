/*
 * Holds one beacon notification record as immutable values; only beaconIdentifier is required, and
 * all eleven other fields may be null.
 */
package com.zenvevia.amp.lib.persistance.amp

data class BeaconNotification(
	val beaconIdentifier: String,
	val id: Int?,
	val beaconName: String?,
	val deleted: String?,
	val enabled: String?,
	val bid: String?,
	val manufacturer: String?,
	val messageContent: String?,
	val proximity: String?,
	val revision: Int?,
	val targetPath: String?,
	val triggerFrequency: String?
)
