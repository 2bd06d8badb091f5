/*
 * Room database over the listed entity tables at schema version DatabaseConstants.AMP_DB_VERSION;
 * Room generates the implementation, and ampDao gives access to every query. Changing an entity
 * needs a higher version and a matching step in ampDbMigrations.
 */
package com.zenvevia.amp.lib.persistance.amp

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ItemSubItem::class, Item::class, ItemExtraProperties::class, ItemKeyword::class, AppDomainSetting::class, BeaconNotification::class, MaxRevisionNumber::class, SyncSetting::class, Sponsor::class, Cart::class, CustomTour::class, Event::class, Image::class, ItemLocation::class, Keyword::class, Location::class, Lookup::class, SponsorOrder::class, StaticSponsor::class, SurveyAnswer::class, SurveyQuestion::class], version = DatabaseConstants.AMP_DB_VERSION)
abstract class AmpDatabase : RoomDatabase() {
    abstract fun ampDao(): AmpDao
}
