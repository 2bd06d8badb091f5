/*
 * Holds one table name's maximum revision; only MaxRevision may be null.
 */
package com.zenvevia.amp.lib.persistance.amp

data class MaxRevisionNumber(
        val _id: Int,
        val TableName: String,
        val MaxRevision: Int?
)
