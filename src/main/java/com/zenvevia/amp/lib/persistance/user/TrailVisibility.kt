/*
 * Room entity keeping one visibility flag per ItemId, with the ID primary key generated
 * automatically when null.
 */
package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TrailVisibility(
    @PrimaryKey(autoGenerate = true)
    val ID :Int?,
    val ItemId : Int?,
    @ColumnInfo(defaultValue = "1")
    val Visible: Boolean?
)
