/*
 * Nullable progress flags for one challenge; ChallengeId is a String, not Int.
 */
package com.zenvevia.amp.lib.persistance.user

data class ChallengeStatus(
    val _id: Int?,
    val ChallengeId: String?,
    val Started: Boolean?,
    val Completed: Boolean?,
    val Quit: Boolean?,
    val Synched: Boolean?
)
