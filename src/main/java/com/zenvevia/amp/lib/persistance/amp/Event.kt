/*
 * Holds one event record. Its start and end times appear as plain strings and again as separate
 * date-time and offset-minutes strings, and all twelve fields may be null.
 */
package com.zenvevia.amp.lib.persistance.amp

/**
 * The generated equals and hashCode compare all twelve properties, so the same event holding a
 * different Revision value is not equal.
 */
data class Event(
    val _id: Int?,
    val mySchedule: Int?,
    val startTime: String?,
    val endTime: String?,
    val itemId: Int?,
    val locationIds: Int?,
    val date: String?,
    val Revision: Int?,
    val startTimeWithOffsetDateTime: String?,
    val startTimeWithOffsetOffsetMinutes: String?,
    val endTimeWithOffsetDateTime: String?,
    val endTimeWithOffsetOffsetMinutes: String?
	)
