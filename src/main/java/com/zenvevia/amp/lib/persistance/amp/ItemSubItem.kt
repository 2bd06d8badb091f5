/*
 * Parent-child link between two item ids, with a rank and a string path, all nullable.
 */
package com.zenvevia.amp.lib.persistance.amp

data class ItemSubItem(
    val _id: Int?,
    val childId: Int?,
    val parentId: Int?,
    val revision: Int?,
    val rank: Int?,
    val path: String?
)
