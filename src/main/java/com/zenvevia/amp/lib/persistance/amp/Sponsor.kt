/*
 * Immutable value holder for one sponsor ad's settings; all ten properties are nullable, and
 * data-class equality compares every one of them.
 */
package com.zenvevia.amp.lib.persistance.amp

data class Sponsor(
    val _id: Int?,
    val imageUrl: String?,
    val navigateUrl: String?,
    val adType: String?,
    val imageSizingMode: String?,
    val rotateOnPageTransition: Boolean?,
    val timer: Int?,
    val revision: Int?,
    val adName: String?,
    val sponsorName: String?
)
