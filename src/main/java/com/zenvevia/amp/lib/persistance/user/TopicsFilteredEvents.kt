package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TopicsFilteredEvents (
        @PrimaryKey(autoGenerate = true) @ColumnInfo(index = true) val _id: Int = 0,
        val ItemId: Int?) {
}
