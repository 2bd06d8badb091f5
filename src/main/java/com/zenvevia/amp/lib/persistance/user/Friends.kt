/*
 * Holds nullable data for one friend: name, pin, icon URL, coordinates, log time and a
 * session-timed-out flag.
 */
package com.zenvevia.amp.lib.persistance.user

data class Friends(
        val _id : Int?,
        val Name : String?,
        val Longitude : Float?,
        val Pin : Int?,
        val SessionTimedOut : Boolean?,
        val LogTime : Int?,
        val IconUrl : String?,
        val Latitude : Float?
)
