/*
 * Immutable beacon notification record; only _id must be non-null.
 */
package com.zenvevia.amp.lib.persistance.user

/**
 * Deleted and Enabled are held as strings rather than booleans.
 */
data class BeaconNotifications(
    val _id: String,
    val BeaconIdentifier: String?,
    val BeaconName: String?,
    val Deleted: String?,
    val Enabled: String?,
    val Bid: String?,
    val Manufacturer: String?,
    val MessageContent: String?,
    val Proximity: String?,
    val Revision: Int?,
    val TargetPath: String?,
    val TriggerFrequency: String?
)
