/*
 * Pairs a challenge id with a nullable flag for showing its instructions.
 */
package com.zenvevia.amp.lib.persistance.user

data class ChallengeInstructionsShow(
    val challengeId: Int?,
    val instruction_show: Boolean?
)
