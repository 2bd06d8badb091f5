/*
 * Defines a Room table of messages whose other columns all hold nullable strings.
 */
package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The integer _id has no autoGenerate, so callers must supply a unique value; MessageId is the
 * only other non-null column.
 */
@Entity
data class Message (
        @PrimaryKey @ColumnInfo(index = true) val _id: Int,
        val MessageId: String,
        val Message : String?,
        val Path : String?,
        val Timestamp : String?,
        val TopicArn : String?,
        val Type : String?,
        val Status : String?,
        val Title : String?,
        val ImageUrl : String?) {
}
