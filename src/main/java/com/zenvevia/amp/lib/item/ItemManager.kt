/*
 * Gives Java callers a static entry point for item lookups and for preference changes by
 * forwarding each call to the ItemRepository in the application's dependency graph. Nothing is
 * cached here: every member looks up the repository again and returns whatever it returns. Reads
 * therefore reflect writes made through this object or through the repository. The @JvmStatic
 * annotations let Java code call these members as static methods and read the properties through
 * static getters. isItemSubscribed(item) is the only member that combines two repository calls.
 */
package com.zenvevia.amp.lib.item

import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.web.Bookmark

/**
 * The annotation only adds a warning, and every member keeps working, so callers can move to
 * ItemRepository one call at a time.
 */
@Deprecated("Use the new ItemRepository class instead")
object ItemManager {

    /**
     * Taken from the current application's graph on each use, so LibraryApplication.context must
     * already hold the LibraryApplication instance or the cast throws.
     */
    private val itemRepository get() = (LibraryApplication.context as LibraryApplication).component.itemRepository()

    @JvmStatic
    fun getAdUnit(_item: Item): String? {
        return itemRepository.getAdUnit(_item)
    }

    @JvmStatic
    fun getCalendarAdUnit(_item: Item): String? {
        return itemRepository.getCalendarAdUnit(_item)
    }

    @JvmStatic
    fun getItemExtraProperties(propertyName: String): Map<Int, String> {
        return itemRepository.getItemExtraProperties(propertyName)
    }

    @JvmStatic
    fun getItemsForKeywords(keywords: Array<String>): List<Item> {
        // toList copies the array into a new List, so the repository receives a copy rather than
        // the caller's array.
        return itemRepository.getItemsForKeywords(keywords.toList())
    }

    @JvmStatic
    fun getKeywordsForItem(itemId: Int): List<String> {
        return itemRepository.getKeywordsForItem(itemId)
    }

    @JvmStatic
    fun getParentIdForItem(childId: Int): Int {
        return itemRepository.getParentIdForItem(childId)
    }

    @JvmStatic
    fun getItemSubItemIdsForItem(id: Int): List<Int> {
        return itemRepository.getItemSubItemIdsForItem(id)
    }

    @JvmStatic
    fun getItemIdForItemSubItem(id: Int): Int {
        return itemRepository.getItemIdForItemSubItem(id)
    }

    @JvmStatic
    fun getParentMapForChild(childId: Int): Item? {
        return itemRepository.getParentMapForChild(childId)
    }

    @JvmStatic
    fun setFilteredRSS(itemId: Int, selected: Boolean) {
        itemRepository.setFilteredRSS(itemId, selected)
    }

    /**
     * The value is not stored: each read queries the repository again, so a list read before
     * setFilteredRSS does not change afterwards.
     */
    @JvmStatic
    val filteredRSS: List<Int>
        get() {
            return itemRepository.getFilteredRSS()
        }

    @JvmStatic
    fun setFilteredEvents(itemId: Int, selected: Boolean) {
        itemRepository.setFilteredEvents(itemId, selected)
    }

    @JvmStatic
    val filteredEvents: List<Int>
        get() {
            return itemRepository.getFilteredEvents()
        }

    @JvmStatic
    fun setSubscribed(itemId: Int, selected: Boolean) {
        itemRepository.setSubscribed(itemId, selected)
    }

    @JvmStatic
    val subscribed: List<Int>
        get() {
            return itemRepository.getSubscribed()
        }

    @JvmStatic
    fun setFavorite(itemId: Int, favorite: Boolean) {
        itemRepository.setFavorite(itemId, favorite)
    }

    /**
     * This is the url-based counterpart of setFavorite(itemId); the same url is what
     * getFavoriteByUrl and isItemFavorite(url) look up.
     */
    @JvmStatic
    fun setFavorite(url: String, name: String, favorite: Boolean) {
        itemRepository.setFavorite(url, name, favorite)
    }

    /**
     * Elements are nullable, so callers that iterate bookmarks must handle null entries.
     */
    @JvmStatic
    val bookmarks: List<Item?>
        get() {
            return itemRepository.getBookmarks()
        }

    @JvmStatic
    fun getMenuItemsWithFavoriteStatus(rootId: Int): List<Item> {
        return itemRepository.getMenuItemsWithFavoriteStatus(rootId)
    }

    @JvmStatic
    val allFavorites: List<Item>
        get() {
            return itemRepository.getAllFavorites()
        }

    @JvmStatic
    val rootItems: List<Item>
        get() {
            return itemRepository.getRootItems()
        }

    @JvmStatic
    fun getMenuItemsNoHeaders(rootId: Int): List<Item> {
        return itemRepository.getMenuItemsNoHeaders(rootId)
    }

    @JvmStatic
    fun getGlobalSearchResults(searchQuery: String): List<Item> {
        return itemRepository.getGlobalSearchResults(searchQuery)
    }

    @JvmStatic
    @JvmOverloads
    fun getMenuItems(rootId: Int, isDoNotShow: Boolean = false): List<Item> {
        return itemRepository.getMenuItems(rootId, isDoNotShow)
    }

    @JvmStatic
    fun getMenuItems(rootId: Int, keywords: List<String>): List<Item> {
        return itemRepository.getMenuItems(rootId, keywords)
    }

    /**
     * This reads subscribedTopics on every call before delegating. When checking many items, fetch
     * subscribedTopics once and use the list overload to avoid one repository query per item.
     */
    @JvmStatic
    fun isItemSubscribed(item: Item?): Boolean {
        return isItemSubscribed(subscribedTopics, item)
    }

    @JvmStatic
    fun isItemSubscribed(subscribedTopicIds: List<String>, item: Item?): Boolean {
        return itemRepository.isItemSubscribed(subscribedTopicIds, item)
    }

    @JvmStatic
    val subscribedTopics: List<String>
        get() {
            return itemRepository.getSubscribedTopics()
        }

    @JvmStatic
    fun getMediaItemsWithHeader(rootId: Int): List<Item?> {
        return itemRepository.getMediaItemsWithHeader(rootId)
    }

    /**
     * Both the value lists and their elements may be null, so a key present in the map does not
     * guarantee any children.
     */
    @JvmStatic
    fun getAccordionMenuItem(parentId: Int): Map<Item, List<Item?>?> {
        return itemRepository.getAccordionMenuItem(parentId)
    }

    @JvmStatic
    fun getChallengeMenuItem(parentId: Int): List<Item?> {
        return itemRepository.getChallengeMenuItem(parentId)
    }

    @JvmStatic
    fun getItemForInternalLink(internalLink: String): Item? {
        return itemRepository.getItemForInternalLink(internalLink)
    }

    @JvmStatic
    fun getItemForId(id: Int): Item? {
        return itemRepository.getItemForId(id)
    }

    @JvmStatic
    fun getItemsForIds(ids: List<Int>): List<Item?> {
        return itemRepository.getItemsForIds(ids)
    }

    @JvmStatic
    fun getFavoriteByUrl(url: String): Bookmark? {
        return itemRepository.getFavoriteByUrl(url)
    }

    @JvmStatic
    fun isItemFavorite(url: String): Boolean {
        return itemRepository.isItemFavorite(url)
    }

    @JvmStatic
    fun isItemFavorite(itemId: Int): Boolean {
        return itemRepository.isItemFavorite(itemId)
    }

    @JvmStatic
    val favoriteItems: List<Int>
        get() {
            return itemRepository.getFavoriteItems()
        }

    @JvmStatic
    fun getItemWithIEP(iepKey: String, iepValue: String): Item? {
        return itemRepository.getItemWithIEP(iepKey, iepValue)
    }

    @JvmStatic
    fun getCustomScreenItem(customScreenName: String): Item? {
        return itemRepository.getCustomScreenItem(customScreenName)
    }

}
