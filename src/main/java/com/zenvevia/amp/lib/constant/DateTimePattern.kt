/*
 * Holds two date-time pattern strings and one shared formatter built from the first pattern.
 */
package com.zenvevia.amp.lib.constant

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

class DateTimePattern {
    companion object {
        const val MMMM_d_yyyy_h_mm_a = "MMMM d, yyyy h:mm a"
        const val M_d_yyyy_h_mm_aa = "M/d/yyyy h:mm aa"
        @SuppressLint("SimpleDateFormat")
        @JvmField
        val MESSAGE_DATE_FORMAT = SimpleDateFormat(MMMM_d_yyyy_h_mm_a)
    }
}
