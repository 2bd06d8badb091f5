/*
 * Links an item id to a keyword id; equality compares all four fields.
 */
package com.zenvevia.amp.lib.persistance.amp

data class ItemKeyword(
    val _id: Int?,
    val itemID: Int?,
    val keywordID: Int?,
    val revision: Int?
)
