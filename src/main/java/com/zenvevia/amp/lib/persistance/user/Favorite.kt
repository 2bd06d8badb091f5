package com.zenvevia.amp.lib.persistance.user

/**
 * Every property is nullable, so a favorite may lack url or name.
 */
data class Favorite(
        val _id : Int?,
        val itemId : Int?,
        val url : String?,
        val name : String?
)
