/*
 * Nullable value record pairing an item's content and type with its image reference.
 */
package com.zenvevia.amp.lib.persistance.amp

data class Item(
    val _id: Int?,
    val imageUrl: String?,
    val content: String?,
    val itemType: String?,
    val name: String?,
    val revision: Int?,
    val imageFileName: String?,
    val imageId: Int?
)
