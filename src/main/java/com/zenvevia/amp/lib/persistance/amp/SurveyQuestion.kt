/*
 * Immutable question keyed to a survey id; only text may be null, and equality compares all five
 * properties.
 */
package com.zenvevia.amp.lib.persistance.amp

data class SurveyQuestion(
    val _id: Int,
    val rank: Int,
    val revision: Int,
    val surveyId: Int,
    val text: String?
)
