/*
 * Holds one nullable record tagged with _id, formId and a count, and carrying eight string slots
 * in field/val pairs numbered 0 through 7.
 */
package com.zenvevia.amp.lib.persistance.user

/**
 * Every property is nullable, so readers must handle any slot being absent.
 */
data class DataCollectionTable (
        val _id : Int?,
        val formId : Int?,
        val count : Int?,
        val field0 : String?,
        val val0 : String?,
        val field1 : String?,
        val val1 : String?,
        val field2 : String?,
        val val2 : String?,
        val field3 : String?,
        val val3 : String?,
        val field4 : String?,
        val val4 : String?,
        val field5 : String?,
        val val5 : String?,
        val field6 : String?,
        val val6 : String?,
        val field7 : String?,
        val val7 : String?
)
