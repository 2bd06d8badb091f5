/*
 * Immutable sync-state value holder; lastMod and hasMore are held as non-null Strings rather than
 * as parsed date or Boolean types.
 */
package com.zenvevia.amp.lib.persistance.amp

data class SyncSetting(
    val _id: Int,
    val lastMod: String,
    val hasMore: String
)
