package com.zenvevia.amp.lib.persistance.user

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Persistence for User Events
 */
@Entity
data class UserEvent (@PrimaryKey val _id: Int?)
