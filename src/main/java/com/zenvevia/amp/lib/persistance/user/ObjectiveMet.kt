/*
 * Defines a Room table keyed by a nullable integer _id; all columns may be null.
 */
package com.zenvevia.amp.lib.persistance.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ObjectiveMet (
        @PrimaryKey val _id: Int?,
        val ObjectiveId: String?,
        val Synched: Boolean?,
        val DateFound: String?) {
}
