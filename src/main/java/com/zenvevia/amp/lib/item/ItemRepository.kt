/*
 * Reads catalog items and the user's saved choices through two DAOs, and turns database rows into
 * Item objects for menus, search, favorites and ad lookups. List queries return rows that repeat
 * an item once per extra property; toItems groups them by id, drops items rejected by includeItem,
 * excludeAxsIfNeeded or a hiding property, and copies cell styling from the rest.
 * toContentAccessItems then keeps only items whose topic rule matches the ids from
 * getSubscribedTopics. Ad unit lookups climb parent ids until a parent id of 0. The user-side
 * setters insert or delete rows keyed by item id, and the getters read them back as id lists.
 */
package com.zenvevia.amp.lib.item

import android.content.Context

import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.axs.AxsManager
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.device.PackageInfo
import com.zenvevia.amp.lib.persistance.amp.AmpDao
import com.zenvevia.amp.lib.persistance.amp.ItemSubItemExtraProperty
import com.zenvevia.amp.lib.persistance.user.Favorite
import com.zenvevia.amp.lib.persistance.user.TopicsFilteredEvents
import com.zenvevia.amp.lib.persistance.user.TopicsFilteredRSS
import com.zenvevia.amp.lib.persistance.user.TopicsSubscribed
import com.zenvevia.amp.lib.persistance.user.UserAmpDao
import com.zenvevia.amp.lib.subscriptions.TopicUtils
import com.zenvevia.amp.lib.util.Utils
import com.zenvevia.amp.lib.web.Bookmark

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * The injected context is read only for the ignore_friend_finder string resource, and axsManager
 * only decides whether AXS items may stay in a list.
 */
class ItemRepository @Inject constructor(
    private val context: Context,
    private val ampDao: AmpDao,
    private val userAmpDao: UserAmpDao,
    private val axsManager: AxsManager
) {

    /**
     * Loads the item first, so the result comes from the same ancestor walk as the Item overload.
     */
    fun getAdUnit(itemId: Int): String? = getAdUnit(getItemForId(itemId))

    fun getAdUnit(_item: Item): String? {
        var item: Item = _item

        var adUnit: String? = item.getItemExtraProperty("BannerAdUnitId")
        // An item with its own BannerAdUnitId returns it without reading its ancestors.
        if (adUnit != null) return adUnit

        // Collects ancestor ids, nearest first: for item 7 with parent 5, whose parent is 2, whose
        // parent id is 0, the list becomes [5, 2].
        val list = mutableListOf<Int>()
        while (item != null) {
            val parentId = getParentIdForItem(item.id)
            if (parentId == 0)
                break
            list.add(parentId)
            item = getItemForId(parentId)
        }

        // Ancestors are listed nearest first and only the first one with a value sets adUnit, so
        // the nearest ancestor's value is returned, or null when no ancestor has one.
        list.forEach { parentId ->
            if (adUnit == null) adUnit = getItemForId(parentId).getItemExtraProperty("BannerAdUnitId")
        }

        return adUnit
    }

    fun getCalendarAdUnit(_item: Item): String? {
        var item: Item = _item
        var adUnit: String? = item.getItemExtraProperty("HeaderAdUnitId")
        if (adUnit == null) return null

        val list = mutableListOf<Int>()
        while (item != null) {
            val parentId = getParentIdForItem(item.id)
            if (parentId == 0)
                break
            list.add(parentId)
            item = getItemForId(parentId)
        }

        list.forEach { parentId ->
            adUnit = adUnit ?: getItemForId(parentId).getItemExtraProperty("HeaderAdUnitId")
        }

        return adUnit
    }

    /**
     * The name is lower-cased with Locale.ROOT before the query. Rows with a null item id are
     * keyed 0, and a null value becomes an empty string. Leading and trailing characters with a
     * code of 32 or below are trimmed. When several rows share an item id, associate keeps the
     * last one.
     */
    fun getItemExtraProperties(propertyName: String): Map<Int, String> {
        return ampDao.getItemExtraProperties(propertyName.lowercase(Locale.ROOT))
                .associate {
                    (it.itemId ?: 0) to (it.value ?: "")
                        .trim { c -> c.code <= 32 }
                }
    }

    fun getItemsForKeywords(keywords: List<String>): List<Item> {
        return toItems(ampDao.getItemsForKeywords(keywords))
    }

    /**
     * Keyword ids are returned as strings, the form getMenuItems and getItemsForKeywords take.
     */
    fun getKeywordsForItem(itemId: Int): List<String> = ampDao.getKeywordsForItem(itemId).map { it.keywordID.toString() }

    fun getParentIdForItem(childId: Int): Int = ampDao.getParentIdForItem(childId)

    fun getItemSubItemIdsForItem(id: Int): List<Int> = ampDao.getItemSubItemIdsForItem(id)

    fun getItemIdForItemSubItem(id: Int): Int = ampDao.getItemIdForItemSubItem(id)

    /**
     * Only the last path returned for the child is used, and it is split on "/" into the segments
     * the parent query takes. With no path, or no parent row, the result is null.
     */
    fun getParentMapForChild(childId: Int): Item? {
        val path = ampDao.getPathForChild(childId).lastOrNull() ?: return null
        return ampDao.getParentMapForChild(path.trim().split(Regex("/")).toTypedArray())?.let {
            Item().apply {
                id = it._id ?: 0
                imageFileName = it.imageFileName
                imageId = it.imageId ?: 0
                imageUrl = it.imageUrl
                itemType = it.itemType
                name = it.name
                content = it.content
            }
        }
    }

    /**
     * Choosing an item inserts a row for it and clearing it deletes every row for that item id, so
     * the same call shape toggles either way; setFilteredEvents and setSubscribed work the same
     * way on their own tables.
     */
    fun setFilteredRSS(itemId: Int, selected: Boolean) {
        if (selected) {
            userAmpDao.insertFilteredRSS(
                TopicsFilteredRSS(
                    0,
                    itemId
                )
            )
        } else {
            userAmpDao.deleteFilteredRSSByItemId(itemId)
        }
    }

    /**
     * Rows with a null ItemId are dropped and so are rows whose id is 0, leaving only real item
     * ids.
     */
    fun getFilteredRSS(): List<Int> {
        return userAmpDao.getFilteredRSS().mapNotNull { rss ->
            rss.ItemId
        }.filterNot { it == 0 }
    }

    fun setFilteredEvents(itemId: Int, selected: Boolean) {
        if (selected) {
            userAmpDao.insertFilteredEvent(
                TopicsFilteredEvents(
                    0,
                    itemId
                )
            )
        } else {
            userAmpDao.deleteFilteredEventByItemId(itemId)
        }
    }

    fun getFilteredEvents(): List<Int> {
        return userAmpDao.getFilteredEvents().mapNotNull { events ->
            events.ItemId
        }.filterNot { it == 0 }
    }

    /**
     * Set Topics Subscribed
     */

    fun setSubscribed(itemId: Int, selected: Boolean) {
        if (selected) {
            userAmpDao.insertTopicsSubscribed(
                TopicsSubscribed(
                    0,
                    itemId
                )
            )
        } else {
            userAmpDao.deleteTopicsSubscribedItemId(itemId)
        }
    }

    fun getSubscribed(): List<Int> {
        return userAmpDao.getTopicsSubscribed().mapNotNull { subscribed ->
            subscribed.ItemId
        }.filterNot { it == 0 }
    }

    /**
     * Set Bookmarks/Favorites
     */

    fun setFavorite(itemId: Int, favorite: Boolean) {
        // An item favorite stores only the item id; the url and name fields stay null.
        if (favorite) {
            userAmpDao.insertFavorite(Favorite(0, itemId, null, null))
        } else {
            userAmpDao.deleteFavoriteByItemId(itemId)
        }
    }

    @Deprecated("")
    fun setFavorite(url: String, name: String, favorite: Boolean) {
        if (favorite) {
            // URL favorites store no item id, so getAllFavorites and getFavoriteItems skip them,
            // and only getBookmarks and the url lookups read them.
            userAmpDao.insertFavorite(Favorite(0, null, url, name))
        } else {
            userAmpDao.deleteFavoriteByUrl(url)
        }
    }

    fun getBookmarks(): List<Item> {
        return userAmpDao.getBookmarks().map { favorite ->
            Bookmark().apply {
                id = favorite._id ?: 0
                name = favorite.name
                // The bookmark's url is carried in imageUrl too.
                imageUrl = favorite.url
                url = favorite.url
            }
        }
    }

    /**
     * Each favorite with an item id costs its own getItemForId query, and the returned items keep
     * every extra property, because they bypass toItems and the content-access filter.
     */
    fun getAllFavorites(): List<Item> = userAmpDao.getAllFavorites().mapNotNull {
        it.itemId
    }.map {
        getItemForId(it)
    }

    fun getRootItems(): List<Item> {
        val rootChildId = ampDao.getRootChildId()

        // The root child id is read first because the root items query is keyed by it.
        return toContentAccessItems(toItems(ampDao.getRootItems(rootChildId)))
    }

    fun getMenuItemsNoHeaders(rootId: Int): List<Item> {
        return runItemsQueryNoHeaders(rootId)
    }

    fun getGlobalSearchResults(searchQuery: String): List<Item> {
        return toItems(ampDao.getGlobalSearchResults(searchQuery))
    }

    fun getMenuItems(rootId: Int, isDoNotShow: Boolean = false): List<Item> {
        return toContentAccessItems(toItems(ampDao.getMenuItems(rootId), isDoNotShow))
    }

    fun getMenuItems(rootId: Int, keywords: List<String>): List<Item> {

        return toContentAccessItems(toItems(
            if (keywords.isEmpty()) {
                ampDao.getMenuItems(rootId)
            } else {
                // the sync stores keywords in lower case
                ampDao.getMenuItems(
                    rootId,
                    keywords.map { it.lowercase() }
                )
            }
        ))
    }

    fun getMenuItemsWithFavoriteStatus(rootId: Int): List<Item> {
        val list = userAmpDao.getAllFavorites().map { it.itemId }
        // Every menu item, marked favorite when its id is among the favorites.
        return toContentAccessItems(toItems(ampDao.getMenuItems(rootId)).onEach { it.isFavorite = list.contains(it.id) })
    }

    /**
     * Keeps an item only when isItemSubscribed accepts it; getSubscribedTopics is called again for
     * each item.
     */
    private fun toContentAccessItems(items: List<Item>): List<Item> {
        return items.mapNotNull { item ->
            item.takeIf { isItemSubscribed(getSubscribedTopics(), it) }
        }
    }

    fun isItemSubscribed(item: Item?): Boolean = isItemSubscribed(getSubscribedTopics(), item)

    /**
     * Items without EnableTopicSubscriptionContentAccess, null items, and items whose config is
     * null or empty are always shown.
     */
    fun isItemSubscribed(subscribedTopicIds: List<String>, item: Item?): Boolean {
        return when {
            item != null && item.getItemExtraPropertyBool(
                "EnableTopicSubscriptionContentAccess",
                false
            ) ->
            {
                val topicsJsonStr = item.getItemExtraProperty("TopicSubscriptionContentConfig")

                if (Utils.isNullOrEmpty(topicsJsonStr)) return true

                try {
                    JSONObject(topicsJsonStr!!).let { json ->
                        val visibility = json.getBoolean("Visibility")
                        val selectionStatus = json.getBoolean("SubscriptionStatus")
                        val id = json.getString("TopicId")
                        // Parsed as (SubscriptionStatus == subscribed) == Visibility. With
                        // Visibility true and SubscriptionStatus true, the item shows only when
                        // its TopicId is subscribed. Visibility false inverts this, so it then
                        // shows only when the topic is not subscribed.
                        selectionStatus == subscribedTopicIds.contains(id) == visibility
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    true
                }
            }
            else -> true
        }
    }

    /**
     * Turns the subscribed item ids from TopicUtils into the TopicId property of each item,
     * dropping items without one. When the app domain setting is off the list is empty, so an item
     * that enables topic access is then shown only if its rule has SubscriptionStatus equal to
     * Visibility.
     */
    fun getSubscribedTopics(): List<String> = if (SettingsManager.getAppDomainSettingBoolean(
            "EnableTopicSubscriptionContentAccess",
            false
        )
    ) {
        TopicUtils.getSubscribed().mapNotNull { id ->
            getItemForId(id).getItemExtraProperty("TopicId")
        }
    } else {
        emptyList()
    }

    fun getMediaItemsWithHeader(rootId: Int): List<Item> {
        return toItems(ampDao.getMediaItemsWithHeader(rootId))
    }

    /**
     * Loads the parents, then all their children with one query, and groups the children by
     * parentId. A parent with no children maps to an empty list.
     */
    fun getAccordionMenuItem(parentId: Int): Map<Item, List<Item>> {
        val parent = toItems(ampDao.getAccordionMenuItemByParentId(parentId))
        val ids = parent.map { it.id }
        val children = toItems(ampDao.getAccordionMenuItem(ids)).groupBy { it.parentId }
        return parent.map { it to (children[it.id] ?: emptyList()) }.toMap()
    }

    fun getChallengeMenuItem(parentId: Int): List<Item> {
        return toItems(ampDao.getChallengeMenuItem(parentId))
    }

    private fun runItemsQueryNoHeaders(rootId: Int): List<Item> {
        return toItems(ampDao.runItemsQueryNoHeaders(rootId))
    }

    private fun toItems(
        itemProperties: List<ItemSubItemExtraProperty>,
        isDoNotShow: Boolean = false
    ) =
        mutableListOf<Item>().apply {
            // Read once per call, because the PlayStoreSupport and AmazonAppStoreSupport checks
            // below both depend on the install source.
            val installedFromAmazonAppStore = PackageInfo.installedFromAmazonAppStore()
            itemProperties
                .asSequence()
                .filter { includeItem(it, it.itemType ?: "") }
                .groupBy { it.id }
                .map { entry ->
                    entry.value.first().toItem().apply {
                        // Only the first row of each group supplies the base fields. Every row
                        // adds its property, and a repeated property name keeps the last value.
                        itemExtraProps = entry.value.map { it.propertyName to it.value }.toMap()
                    }
                }.asSequence()
                .also { sequence ->
                    excludeAxsIfNeeded(sequence)
                        .forEach { item ->
                            var include = true

                            // Stop at the first property that hides the item
                            outer@ for (kv in item.itemExtraProps) {
                                // Hiding rules: DoNotShow true hides the item unless isDoNotShow
                                // is set; AndroidAppSupport false always hides it;
                                // PlayStoreSupport false hides it outside the Amazon install;
                                // AmazonAppStoreSupport false hides it only in the Amazon install.
                                // Any other property names are ignored.
                                when {
                                    kv.key.equals("DoNotShow", true) &&
                                            kv.value.equals("true", true) && !isDoNotShow ->
                                        { include = false; break@outer }
                                    kv.key.equals("AndroidAppSupport", true) &&
                                            kv.value.equals("false", true) ->
                                        { include = false; break@outer }
                                    kv.key.equals("PlayStoreSupport", true) &&
                                            kv.value.equals(
                                                "false",
                                                true
                                            ) && !installedFromAmazonAppStore -> {
                                        include = false; break@outer
                                    }
                                    kv.key.equals("AmazonAppStoreSupport", true) &&
                                            kv.value.equals("false", true) && installedFromAmazonAppStore ->
                                        { include = false; break@outer }
                                    kv.key.equals("CellType", true) ->
                                        item.cellType = kv.value
                                    kv.key.equals("CellBackgroundColor", true) ->
                                        item.cellBkgColor =
                                            ColorService.getColorInt(kv.value)
                                    kv.key.equals("SelectedCellBackgroundColor", true) ->
                                        item.selectedCellBkgColor =
                                            ColorService.getColorInt(kv.value)
                                    kv.key.equals("CellTextColor", true) ->
                                        item.cellTxtColor =
                                            ColorService.getColorInt(kv.value)
                                    // A RowHeight value that is not an integer makes toInt throw
                                    // NumberFormatException, which ends the whole toItems call.
                                    kv.key.equals("RowHeight", true) ->
                                        item.cellHeight = kv.value.toInt()
                                    kv.key.equals("DisclosureUrl", true) ->
                                        item.disclosureUrl = kv.value
                                    kv.key.equals("CellBackgroundImage", true) ->
                                        item.cellBkgImagePath = kv.value
                                    kv.key.equals("SelectedCellBackgroundImage", true) ->
                                        item.selectedCellBkgImagePath = kv.value
                                    else -> null
                                }
                            }
                            if (include) add(item)
                        }
                }
        }.toList()

    private fun excludeAxsIfNeeded(items: Sequence<Item>) = items.filter { item ->
        // drop items that resolve to a customcontentpointer/axs while axs cannot be enabled
        !(item.content?.let {
            if (it.startsWith("internal")) {
                getItemForInternalLink(it)
            } else {
                item
            }
        } ?: item)
            .let {
                it.itemType.equals(
                    "customcontentpointer",
                    true
                ) && it.getItemExtraProperty("customcontentid")?.equals("axs", true) == true
            }
            .let { it && !axsManager.canEnable() }
    }

    /**
     * Branches are checked in order. While DisplayUnknownItems is off, a type unknown to the
     * navigation manager is dropped, and a customcontentpointer row is built into a bare Item,
     * with no extra properties, and dropped only if its intent carries "unknown" set to true; a
     * null intent keeps it. FriendFinder rows are dropped when the ignore_friend_finder resource
     * reads "true" (any case).
     */
    private fun includeItem(data: ItemSubItemExtraProperty, itemType: String) = when {
        !SettingsManager.getAppDomainSettingBoolean("DisplayUnknownItems", false) &&
                itemType !in LibraryApplication.getNavigationManager().itemTypes ->
            false
        !SettingsManager.getAppDomainSettingBoolean("DisplayUnknownItems", false) &&
                itemType.equals("customcontentpointer", true) ->
            data.toItem()
                .apply { itemExtraProps = HashMap() }
                .let {
                    LibraryApplication.getNavigationManager().getIntentForItem(it)
                }?.getBooleanExtra("unknown", false) != true
        context.resources.getString(com.zenvevia.amp.lib.R.string.ignore_friend_finder)
            .toBoolean() &&
                itemType == "FriendFinder" ->
            false
        else -> true
    }

    fun getItemForInternalLink(internalLink: String): Item {
        return getItemForId(getItemIdForItemSubItem(internalLink.replace("internal://", "").replace("-pp", "").toInt()))
    }

    fun getItemForId(itemId: Int): Item {
        val result = ampDao.getItemForId(itemId)
        return with(Item()) {
            // Each row repeats the item fields and adds one property. Rows of type
            // NearestLocationFinder add their property but do not set the base fields, and with no
            // rows the result is a blank Item with id 0.
            result.forEach { iep ->
                if (iep.itemType != "NearestLocationFinder") {
                    id = iep.id ?: 0
                    imageFileName = iep.imageFileName
                    imageId = iep.imageId ?: 0
                    imageUrl = iep.imageUrl
                    itemType = iep.itemType
                    name = iep.name
                    content = iep.content
                }
                val propertyName = iep.propertyName
                val value = iep.value
                if (propertyName != null && value != null) {
                    putItemExtraProperty(
                        propertyName,
                        value
                    )
                }
            }
            this
        }
    }

    fun getItemsForIds(ids: List<Int>) = toContentAccessItems(toItems(ampDao.getItemsForIds(ids)))

    /**
     * Look up favorites
     */

    fun getFavoriteByUrl(url: String): Bookmark {
        // When no favorite has that url the result is a Bookmark with id 0 and an empty url and
        // name.
        return userAmpDao.getFavoriteByUrl(url).firstOrNull().let { favorite ->
            Bookmark().apply {
                id = favorite?._id ?: 0
                this.url = favorite?.url ?: ""
                this.name = favorite?.name ?: ""
            }
        }
    }

    fun isItemFavorite(url: String): Boolean {
        return userAmpDao.isItemFavorite(url).isNotEmpty()
    }

    fun isItemFavorite(itemId: Int): Boolean {
        return userAmpDao.isItemFavorite(itemId).isNotEmpty()
    }

    fun getFavoriteItems(): List<Int> {
        return userAmpDao.getAllFavorites().mapNotNull { item ->
            item.itemId
        }
    }

    fun getItemWithIEP(iepKey: String, iepValue: String): Item {
        // The key is lower-cased to match stored property names, and only the last matching item
        // is used. With no match, id stays 0 and the properties read are those of item id 0.
        val item = ampDao.getItemWithIEP(iepKey.lowercase(Locale.ROOT), iepValue).lastOrNull()
        return Item().apply {
            id = item?._id ?: 0
            imageFileName = item?.imageFileName
            imageId = item?.imageId ?: 0
            imageUrl = item?.imageUrl
            itemType = item?.itemType
            name = item?.name
            content = item?.content
            itemExtraProps = this@ItemRepository.getItemExtraProperties(id)
        }
    }

    private fun getItemExtraProperties(itemId: Int): Map<String, String> {
        // Properties with a null name or null value are left out, so the non-null assertions below
        // cannot fail.
        return ampDao.getItemExtraProperties(itemId).filter {
            (it.propertyName != null) && (it.value != null)
        }.associate { it.propertyName!! to it.value!! }
    }

    fun getCustomScreenItem(customScreenName: String): Item = getItemWithIEP(
        "CustomScreenName",
        customScreenName
    )

    private fun ItemSubItemExtraProperty.toItem() = Item().apply {
        id = this@toItem.id ?: 0
        name = this@toItem.name
        content = this@toItem.content
        itemType = this@toItem.itemType
        imageFileName = this@toItem.imageFileName
        imageId = this@toItem.imageId ?: 0
        imageUrl = this@toItem.imageUrl
        // Null tree and parent ids become 0, and the item counts as a favorite only when its
        // favorite id is above 0.
        treeId = this@toItem.treeId ?: 0
        parentId = this@toItem.parentId ?: 0
        isFavorite = (this@toItem.favoriteId ?: 0) > 0
    }
}
