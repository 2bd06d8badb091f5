/*
 * Holds nullable counts for five kinds of critter, plus an id and a total_count.
 */
package com.zenvevia.amp.lib.persistance.user

data class CritterCount(
        val id : Int?,
        val butterfly : Int?,
        val bird : Int?,
        val rabbit : Int?,
        val frog : Int?,
        val fox : Int?,
        val total_count : Int?
)
