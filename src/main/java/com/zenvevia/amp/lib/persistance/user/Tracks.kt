/*
 * Maps the Room table tbl_tracks; times, distance and speeds are stored as nullable doubles.
 */
package com.zenvevia.amp.lib.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Explicit table and column names keep the SQL schema fixed if Kotlin names change.
 */
@Entity (tableName = "tbl_tracks")
/**
 * Room inserts ID as given, since autoGenerate is off.
 */
data class Tracks(
        @PrimaryKey @ColumnInfo(name = "ID") val ID: Int?,
        @ColumnInfo(name = "Name") val Name: String?,
        @ColumnInfo(name = "StartTime") val StartTime: Double?,
        @ColumnInfo(name = "Notes") val Notes: String?,
        @ColumnInfo(name = "TotalDistance") val TotalDistance: Double?,
        @ColumnInfo(name = "AvgSpeed") val AvgSpeed: Double?,
        @ColumnInfo(name = "MaxSpeed") val MaxSpeed: Double?,
        @ColumnInfo(name = "EndTime") val EndTime: Double?,
        @ColumnInfo(name = "Visible") val Visible: String?,
        @ColumnInfo(name = "TimezoneID") val TimezoneID: String?) {
}
