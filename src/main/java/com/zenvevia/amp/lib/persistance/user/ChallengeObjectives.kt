/*
 * Immutable record of one objective's status and answers; objectiveId is its only non-null field.
 */
package com.zenvevia.amp.lib.persistance.user

data class ChallengeObjectives(
    val objectiveId: Int,
    val objective_status: String?,
    val objective_correct_answer: Int?,
    val objective_selected_answer: Int?,
    val objective_check_answer: Boolean?,
    val challengeId: Int?
)
