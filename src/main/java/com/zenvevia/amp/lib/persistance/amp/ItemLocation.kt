/*
 * Links an item id to a location id; its counter is named revisionNumber, not revision.
 */
package com.zenvevia.amp.lib.persistance.amp

data class ItemLocation(
    val _id: Int?,
    val itemId: Int?,
    val locationId: Int?,
    val revisionNumber: Int?
)
