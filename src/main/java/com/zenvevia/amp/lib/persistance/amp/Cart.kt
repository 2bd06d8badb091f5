/*
 * Holds one cart entry as an immutable record, and every field, including ID, price and quantity,
 * may be null.
 */
package com.zenvevia.amp.lib.persistance.amp

data class Cart(
    val ID: Int?,
    val content: String?,
    val itemType: String?,
    val name: String?,
    val revision: Int?,
    val imageFileName: String?,
    val imageID: Int?,
    val price: String?,
    val quantity: Int?
)
