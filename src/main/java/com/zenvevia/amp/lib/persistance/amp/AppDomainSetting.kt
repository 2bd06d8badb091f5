/*
 * Room entity for the AppDomainSettings table, holding a name/value pair with a revision. A null
 * _id lets Room generate the key on insert. The columns must match the table rebuilt in
 * MIGRATION_36_37.
 */
package com.zenvevia.amp.lib.persistance.amp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AppDomainSettings")
data class AppDomainSetting(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val _id: Int?,
    @ColumnInfo(name = "Name") val name: String?,
    @ColumnInfo(name = "Revision") val revision: Int?,
    @ColumnInfo(name = "Value") val value: String?
)
