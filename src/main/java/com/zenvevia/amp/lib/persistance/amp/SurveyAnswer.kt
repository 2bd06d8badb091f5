/*
 * Immutable answer keyed to a survey question id; only text may be null, and equality compares all
 * five properties.
 */
package com.zenvevia.amp.lib.persistance.amp

data class SurveyAnswer(
    val _id: Int,
    val rank: Int,
    val revision: Int,
    val surveyQuestionId: Int,
    val text: String?
)
