/*
 * A named string value tied to an item id, with all fields nullable.
 */
package com.zenvevia.amp.lib.persistance.amp

data class ItemExtraProperties(
    val _id: Int?,
    val itemId: Int?,
    val propertyName: String?,
    val revision: Int?,
    val value: String?
)
