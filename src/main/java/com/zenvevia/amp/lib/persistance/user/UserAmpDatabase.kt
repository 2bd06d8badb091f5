package com.zenvevia.amp.lib.persistance.user

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The database that stores all the user related data
 */

@Database(entities = [TopicsSubscribed::class,Favorite::class,TopicsFilteredRSS::class,TopicsFilteredEvents::class],exportSchema = false,version = 12)
abstract class UserAmpDatabase :RoomDatabase(){
    /**
     * Room generates this body; one dao serves every table in the entities list.
     */
    abstract fun userAmpDao():UserAmpDao
}
