package com.zenvevia.amp.lib.persistance.amp

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Any change to entities or columns needs AMP_DB_VERSION raised and a matching Migration added to
 * ampDbMigrations.
 */
@Database(entities = [ItemSubItem::class, Item::class, ItemExtraProperties::class, ItemKeyword::class, CacheableItem::class, AppDomainSetting::class, BeaconNotification::class, MaxRevisionNumbers::class, SyncSettings::class, Sponsor::class], version = DatabaseConstants.AMP_DB_VERSION)
abstract class AmpDatabase : RoomDatabase() {
    abstract fun ampDao(): AmpDao
}
