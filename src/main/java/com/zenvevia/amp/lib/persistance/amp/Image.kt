/*
 * Plain value holder for an image record, with every field nullable.
 */
package com.zenvevia.amp.lib.persistance.amp

data class Image(
    val _id: Int?,
    val location: String?,
    val url: String?,
    val revision: Int?
)
