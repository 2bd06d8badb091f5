package com.zenvevia.amp.lib.persistance.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Dao for the subscribed topics, filtered items and favorites of the user
 */

@Dao
interface UserAmpDao {
    @Query("select * from TopicsSubscribed")
    fun getTopicsSubscribed(): List<TopicsSubscribed>

    /**
     * REPLACE overwrites a row with the same key instead of failing on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTopicsSubscribed(topicsSubscribed: TopicsSubscribed)

    @Query("delete from TopicsSubscribed where ItemId = :itemId")
    fun deleteTopicsSubscribedItemId(itemId : Int)

//dao for user filtered RSS items
    @Query("select * from TopicsFilteredRSS")
    fun getFilteredRSS(): List<TopicsFilteredRSS>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilteredRSS(filteredRSS :TopicsFilteredRSS)

    /**
     * Removes every filtered row for the item; a missing item deletes nothing.
     */
    @Query ("delete from TopicsFilteredRSS where ItemId = :itemId")
    fun deleteFilteredRSSByItemId(itemId: Int)

    @Query("select * from TopicsFilteredEvents")
    fun getFilteredEvents(): List<TopicsFilteredEvents>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilteredEvent(filteredEvent :TopicsFilteredEvents)

    @Query ("delete from TopicsFilteredEvents where ItemId = :itemId")
    fun deleteFilteredEventByItemId(itemId: Int)

    @Query("select * from Favorite")
    fun getAllFavorites(): List<Favorite>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite:Favorite):Unit

    /**
     * ItemType 3 favorites keep a URL in ItemId, so they are matched by string, while other types
     * match by integer id.
     */
    @Query("select * from Favorite where ItemId = :url and ItemType = 3")
    fun getFavoriteByUrl(url:String): List<Favorite>

    /**
     * An empty list means the URL is not a favorite.
     */
    @Query("select ItemId from Favorite where ItemId = :url and ItemType = 3")
    fun isItemFavorite(url : String):List<Int>

    @Query("select ItemId from Favorite where ItemId = :itemId and ItemType != 3")
    fun isItemFavorite(itemId: Int):List<Int>

    /**
     * Skips type 3 rows, so URL favorites are removed only through deleteFavoriteByUrl.
     */
    @Query("delete from Favorite where ItemId = :itemId and ItemType != 3")
    fun deleteFavoriteByItemId(itemId: Int)

    @Query("delete from Favorite where ItemId = :url and ItemType = 3")
    fun deleteFavoriteByUrl(url: String)

    /**
     * Returns only bookmarks
     */
    @Query("select * from Favorite where ItemType=5")
    fun getBookmarks():List<Favorite>
}
