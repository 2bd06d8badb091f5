/*
 * Holds a named place with integer longitude and latitude; every value may be null.
 */
package com.zenvevia.amp.lib.persistance.amp

data class Location(
        // Actual Column Id
        val _id: Int?,
        val longitude: Int?,
        val latitude: Int?,
        val description: String?,
        val itemId: Int?,
        val name: String?,
        val revision: Int?

)
