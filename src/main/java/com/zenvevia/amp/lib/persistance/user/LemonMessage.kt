/*
 * Defines a Room table keyed by a non-null string Guid, indexed, with every other column,
 * including Acknowledged, nullable.
 */
package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LemonMessage (
        @PrimaryKey @ColumnInfo(index = true) val Guid : String,
        val Title: String?,
        val Note: String?,
        val Date: String?,
        val Time: String?,
        val Acknowledged: Boolean?) {
}
