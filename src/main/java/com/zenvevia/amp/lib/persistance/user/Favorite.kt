/*
 * Defines the Room entity for the Favorites table, storing an item's id, URL and name per row.
 */
package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique FavoriteItemId index makes an insert with an already stored ItemId conflict, though
 * SQLite still allows several rows with a null ItemId; passing a null _id lets Room generate the
 * key.
 */
@Entity(tableName = "Favorites", indices = [Index(value = ["ItemId"], name = "FavoriteItemId", unique = true)])
data class Favorite(
        @PrimaryKey(autoGenerate = true) val _id : Int?,
        @ColumnInfo(name = "ItemId") val itemId : Int?,
        @ColumnInfo(name = "Url") val url : String?,
        @ColumnInfo(name = "Name") val name : String?
)
