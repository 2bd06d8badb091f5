/*
 * Holds one keyword with its id and revision, every value nullable.
 */
package com.zenvevia.amp.lib.persistance.amp

data class Keyword(
        // Actual Column Id
        val _id: Int?,
        val keyword: String?,
        val revision: Int?

)
