/*
 * Immutable value holder linking ad, sponsor and item sub-item ids; deleted is kept as a nullable
 * Int rather than a Boolean.
 */
package com.zenvevia.amp.lib.persistance.amp

data class StaticSponsor(
    val _id: Int?,
    val adId: Int?,
    val deleted: Int?,
    val itemSubItemId: Int?,
    val revision: Int?,
    val sponsorId: Int?
)
