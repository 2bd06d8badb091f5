/*
 * Holds one custom tour record that pairs a siteId with a tourOrder string, and both may be null.
 */
package com.zenvevia.amp.lib.persistance.amp

data class CustomTour(
	val _id: Int?,
	val siteId: Int?,
	val tourOrder: String?
)
