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

    @Query("select * from Favorites")
    fun getAllFavorites(): List<Favorite>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite:Favorite):Unit

    /**
     * URL favorites keep the URL in Url and leave ItemId null, so they are matched by Url, while
     * item favorites match by ItemId with no Url.
     */
    @Query("select * from Favorites where Url = :url")
    fun getFavoriteByUrl(url:String): List<Favorite>

    /**
     * An empty list means the URL is not a favorite.
     */
    @Query("select ItemId from Favorites where Url = :url")
    fun isItemFavorite(url : String):List<Int>

    @Query("select ItemId from Favorites where ItemId = :itemId and Url is null")
    fun isItemFavorite(itemId: Int):List<Int>

    /**
     * URL favorites have no ItemId, so they are removed only through deleteFavoriteByUrl.
     */
    @Query("delete from Favorites where ItemId = :itemId")
    fun deleteFavoriteByItemId(itemId: Int)

    @Query("delete from Favorites where Url = :url")
    fun deleteFavoriteByUrl(url: String)

    /**
     * Returns only bookmarks
     */
    @Query("select * from Favorites where Url is not null")
    fun getBookmarks():List<Favorite>
}
