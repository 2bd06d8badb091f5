/*
 * Mirrors one four-column WayPointType row; every field may be null.
 */
package com.zenvevia.amp.lib.persistance.user

data class WayPointType (
    val ID: Int?,
    val name: String?,
    val wayPointIconPath: String?,
    val addIconPath: String?
)
