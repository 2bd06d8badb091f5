package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no id passed, _id is 0 and the insert lets SQLite assign the key.
 */
@Entity
data class TopicsSubscribed (
        @PrimaryKey(autoGenerate = true) @ColumnInfo(index = true) val _id: Int = 0,
        val ItemId: Int?) {
}
