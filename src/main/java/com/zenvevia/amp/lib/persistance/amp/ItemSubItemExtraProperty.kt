/*
 * Holds one flat record of eighteen values, each nullable so any may be absent.
 */
package com.zenvevia.amp.lib.persistance.amp

/**
 * Generated equals, hashCode and copy cover every property, nulls included.
 */
data class ItemSubItemExtraProperty(

        val id: Int?,
        val imageUrl: String?,
        val imageFolderName: String?,
        val content: String?,
        val itemType: String?,
        val name: String?,
        val revision: Int?,
        val imageFileName: String?,
        val imageId: Int?,
        val childId: Int?,
        val parentId: Int?,
        val rank: Int?,
        val path: String?,
        val itemId: Int?,
        val propertyName: String?,
        val value: String?,
        val treeId: Int?,
        val favoriteId: Int?
)
