/*
 * Immutable record of one beacon sighting; every field is nullable, including id.
 */
package com.zenvevia.amp.lib.persistance.user

data class BeaconAnalytics(
    val id: Int?,
    val uuid: String?,
    val major: Int?,
    val minor: Int?,
    val GUID: String?,
    val timeStamp: String?,
    val prox: String?
)
