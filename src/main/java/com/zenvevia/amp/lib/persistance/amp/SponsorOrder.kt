/*
 * Immutable value holder pairing a banner id with a display time and an order; every property is
 * nullable.
 */
package com.zenvevia.amp.lib.persistance.amp

data class SponsorOrder(
    val _id: Int?,
    val bannerId: Int?,
    val displayTime: Int?,
    val order: Int?,
    val revision: Int?
)
