package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Omitting _id leaves it at 0 and it is not generated, so such rows share one key.
 */
@Entity
data class TopicsSubscribed (
        @PrimaryKey @ColumnInfo(index = true) val _id: Int = 0,
        val ItemId: Int?) {
}
