/*
 * Pairs Double longitude and latitude with integer x and y; all nullable.
 */
package com.zenvevia.amp.lib.persistance.amp

data class Lookup(
        val _id: Int?,
        val longitude: Double?,
        val latitude: Double?,
        val x: Int?,
        val y: Int?,
        val revision: Int?,
        val itemId: Int?
)
