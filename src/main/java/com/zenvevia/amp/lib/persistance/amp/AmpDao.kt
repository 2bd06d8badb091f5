/*
 * Room queries over a content tree. Items are stored in item and linked parent to child by
 * itemsubitem rows, where ItemId is the parent, itemSubItemId the child and Ordinal the sort key.
 * Name/value pairs are in itemextraproperties, keywords in itemkeyword and cached content in
 * cachableitem. Most list queries add the cachableitem columns to item.* through a LEFT JOIN, so
 * items without cached content still appear with those columns null, and map the rows to
 * ItemSubItemExtraProperty. Many queries treat a link as under a parent when either
 * itemsubitem.ItemId or itemsubitem.ordinal equals the given id. Only getAllAppDomainSettings is
 * suspend; the rest run synchronously on the calling thread.
 */
package com.zenvevia.amp.lib.persistance.amp

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction

@Dao
interface AmpDao {
    @Query("select * from appdomainsettings")
    suspend fun getAllAppDomainSettings() : List<AppDomainSetting>

    /**
     * No uniqueness on Name is declared, so the list is empty when nothing matches and can hold
     * several rows.
     */
    @Query("select * from appdomainsettings where name = :propertyName")
    fun getAppDomainSetting(propertyName: String) : List<AppDomainSetting>

    /**
     * LIMIT 1 keeps the list to at most one element; an empty list means no item has that _id.
     */
    @Query("select * from item where _id=:itemId limit 1")
    fun getItemForId(itemId: Int) : List<ItemSubItemExtraProperty>

    /**
     * Returns plain Item entities, without cached content, for the WebSnippet type only.
     */
    @Query("select * from item where itemType='WebSnippet'")
    fun getItems() : List<Item>

    @Transaction
    @Query("""
        SELECT distinct item.*, itemextraproperties.name as iepName, itemextraproperties.value as iepValue
        FROM item JOIN itemextraproperties on itemextraproperties.ParentId = item._id
        where itemextraproperties.Name = :iepKey and itemextraproperties.value = :iepValue
    """)
    /**
     * Keeps items that have one extra property whose Name equals iepKey and whose value equals
     * iepValue. Both are compared with SQLite's default case-sensitive =.
     */
    fun getItemWithIEP(iepKey: String, iepValue: String) : List<Item>

    @Transaction
    @Query("""
        select * from itemextraproperties
    """)
    fun getAllItemExtraProperties(): List<ItemExtraProperties>

    @Transaction
    @Query("""
        select * from itemextraproperties where itemextraproperties.ParentId = :itemId
    """)
    /**
     * Int overload: filters by the owning item's id. The String overload below filters by property
     * name across all items instead, and Kotlin picks between them by argument type.
     */
    fun getItemExtraProperties(itemId: Int): List<ItemExtraProperties>

    @Transaction
    @Query("""
        select * from itemextraproperties where itemextraproperties.Name = :propertyName
    """)
    fun getItemExtraProperties(propertyName: String): List<ItemExtraProperties>

    @Transaction
    @Query("""
        select * from itemextraproperties where itemextraproperties.ParentId = :itemId and itemextraproperties.Name = :propertyName
    """)
    /**
     * Returns a list, which is empty when the item lacks that property.
     */
    fun getItemExtraProperty(itemId: Int, propertyName: String): List<ItemExtraProperties>

    @Query("""
        select child.* from item as child 
        inner join itemsubitem on itemsubitem.itemId = child._id limit 1
    """)
    fun getRootChildId() : Int

    @Query("""
        SELECT * FROM itemsubitem WHERE itemsubitem.itemSubItemId = :childId AND itemsubitem.ItemId != 0 LIMIT 1
    """)
    fun getParentIdForItem(childId: Int) : Int

    @Query("""
        SELECT * FROM itemKeyword WHERE itemId=:itemId
    """)
    fun getKeywordsForItem(itemId: Int) : List<ItemKeyword>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item JOIN itemsubitem on itemsubitem.itemSubItemId = item._id AND (itemsubitem.ItemId = :parentId or itemsubitem.ordinal = :parentId)
        LEFT JOIN cachableitem on cachableItem._id = item._id
        WHERE 1=1 order by itemsubitem.Ordinal
    """)
    /**
     * Direct children in Ordinal order. A link whose ordinal equals parentId also qualifies; for
     * example, parentId 5 matches both links with ItemId 5 and links with Ordinal 5.
     */
    fun getMenuItems(parentId: Int) : List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        WITH RECURSIVE
        all_nodes(iid) AS (
            SELECT distinct item._id
            FROM item JOIN itemsubitem on itemSubItemId = item._id AND ( itemsubitem.ItemId = :rootId or itemsubitem.ordinal = :rootId)
            WHERE 1=1
            UNION
            SELECT itemsubitem.itemsubitemid
            FROM itemsubitem INNER JOIN all_nodes on all_nodes.iid = itemsubitem.ItemId order by itemsubitem.itemId, itemsubitem.Ordinal
        )
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item join all_nodes on (all_nodes.iid = item._id)
        LEFT JOIN cachableitem on cachableitem._id = item._id
        WHERE item.ItemType not in ('Header', 'MenuButton', 'MenuDropdown', 'MenuCourse', 'ClientAction')
    """)
    /**
     * all_nodes starts with the direct children of rootId, matched the same ItemId-or-ordinal way,
     * and then keeps adding the children of every node it has already found. UNION drops ids that
     * were reached before, so shared nodes appear once and loops end. The type filter is applied
     * only in the final select, so Header and menu nodes are still walked and their descendants
     * are returned.
     */
    fun runItemsQueryNoHeaders(rootId: Int) : List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM itemkeyword
        JOIN item on item.itemType = "Quote" and (
                item._id = itemkeyword.item_id
                or itemkeyword.item_id is null
            )
        JOIN itemextraproperties on itemextraproperties.parentId = item._id and itemextraproperties.name = "attributionName"
        LEFT JOIN cachableitem on cachableitem._id = item._id
        WHERE KwText in (:searchQuery)

        UNION

        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item
        INNER JOIN itemsubitem on itemsubitem.itemsubitemid = item._id
        LEFT JOIN itemkeyword on itemkeyword.item_id = itemsubitem.itemsubitemid
        LEFT JOIN cachableItem on cachableItem._id = item._id
        , itemExtraProperties iep
        WHERE 1=1
        AND itemkeyword.item_id is null
        AND (item.Name LIKE '%' || :searchQuery || '%' OR item.Content LIKE '%' || :searchQuery || '%')
        AND (itemsubitem.ItemId != 1 OR itemsubitem.ordinal  )
 
        
        union
        
        select item.*, cachableItem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        from item
        INNER JOIN itemsubitem on itemsubitem.itemSubItemId = item._id
        INNER JOIN itemKeyword on itemkeyword.item_id = itemsubitem.itemsubitemid and itemkeyword.KwText in (:searchQuery)
        LEFT JOIN cachableItem on cachableItem._id = item._id
        LEFT JOIN itemExtraProperties iep on iep.parentId = item._id 
        WHERE 1=1 
        AND (itemsubitem.ItemId != 1 OR (itemsubitem.ordinal = (
            select ordinal from itemsubitem where itemSubItemId = itemkeyword.item_id
        ) and itemkeyword.item_id != 0) or itemkeyword.item_id is null)
    """)
    /**
     * Three UNIONed parts. The first returns Quote items that have an attributionName property and
     * a keyword equal to searchQuery; a keyword row with a null item_id pairs with every such
     * quote. The second returns items with no keyword row whose Name or Content contains
     * searchQuery, and LIKE ignores ASCII case there. The third returns linked items whose keyword
     * equals searchQuery. Because searchQuery is one string, IN acts as an exact match. UNION
     * removes duplicate rows across the parts.
     */
    fun getGlobalSearchResults(searchQuery: String) : List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item
        JOIN itemsubitem on itemSubItemId = item._id
        LEFT JOIN cachableitem on cachableitem._id = item._id
        WHERE ItemId = 0 and (item.ItemType = "Header" OR item.ItemType = "MenuButton" OR item.ItemType = "MenuDropdown" OR item.ItemType = "MenuCourse" OR item.ItemType = "ClientAction") 
        and (item._id = :parentId OR :parentId is NULL)
    """)
    /**
     * Navigation items linked directly under ItemId 0, restricted to the item whose _id equals
     * parentId.
     */
    fun getRootItems(parentId: Int) : List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM itemkeyword
        JOIN item ON item.ItemType = "Quote" AND (
                item._id = itemkeyword.item_id
                OR itemkeyword.item_id IS NULL
            )
        JOIN itemextraproperties ON itemextraproperties.parentId = item._id AND itemextraproperties.Name="attributionName"
        LEFT JOIN cachableitem ON cachableitem._id = item._id
        WHERE KwText IN (:keywords)
        
        union
        
        select item.*, cachableItem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        from item
        INNER JOIN itemsubitem on itemsubitem.itemSubItemId = item._id
        INNER JOIN itemKeyword on itemkeyword.item_id = itemsubitem.itemsubitemid and itemkeyword.KwText in (:keywords)
        LEFT JOIN cachableItem on cachableItem._id = item._id
        LEFT JOIN itemExtraProperties iep on iep.parentId = item._id 
        WHERE 1=1 
        AND (itemsubitem.ItemId = :parentId or itemsubitem.ordinal = :parentId OR :parentId is NULL)
    """)
    /**
     * Keyword overload of getMenuItems. Room expands the list into one bound value per element.
     * Quote items match as in the global search; other items must have a listed keyword and be
     * linked under parentId, by ItemId or ordinal.
     */
    fun getMenuItems(parentId: Int, keywords: List<String>) : List<ItemSubItemExtraProperty>

    /**
     * When a child has several links, the one with the highest itemsubitem._id is returned.
     */
    @Query("select max(itemsubitem._id) from itemsubitem where itemSubItemId = :id limit 1")
    fun getItemIdForItemSubItem(id: Int) : Int

    /**
     * No ORDER BY, so the order of the returned child ids is not fixed.
     */
    @Query("select itemsubitem.itemSubItemId from itemsubitem where itemsubitem.itemId = :id")
    fun getItemSubItemIdsForItem(id: Int) : List<Int>

    @RewriteQueriesToDropUnusedColumns
    @Query("""
        with recursive pathing(_id, path, parent) as (
            select item._id, item.name, 0 as parent from item 
            where not exists(select * from itemsubitem where itemsubitem.itemsubitemId = item._id)
            union
            select child._id, pathing.path || ' > ' || parent.name, parent._id as parent
            from item as child, itemsubitem ,
                (select _id, name 
                    from item) as parent, pathing
            where pathing._id = itemsubitem.itemId 
            and itemsubitem.itemSubItemId = child._id
            and itemsubitem.itemId = parent._id
        )
        select path || ' > ' || (select name from item as child where child._id = :childId limit 1) as value from pathing 
        where pathing._id = :childId
        limit 1;
    """)
    /**
     * pathing starts from every item that is nobody's child, with its own name as path and parent
     * 0. Each recursive step gives a child its parent row's path, followed by ' > ' and the
     * parent's name. The final select appends the child's own name. LIMIT 1 keeps a single path
     * when the child has several parents; the list is empty when the child is not reachable from a
     * parentless item.
     */
    fun getPathForChild(childId: Int) : List<String>

    @Query("""
        select * from itemsubitem where itemsubitem.itemSubItemID = :childId
    """)
    /**
     * Returns every link naming childId as the child, so more than one when the item is placed
     * under several parents.
     */
    fun getParentMapForChild(childId: Int) : List<ItemSubItem>

    @RewriteQueriesToDropUnusedColumns
    @Query("""
        with recursive pathing(_id, path, parent, parent_name) as (
            select item._id, item.name, 0 as parent, '' as parent_name from item 
            where not exists(select * from itemsubitem where itemsubitem.itemsubitemId = item._id)
            union
            select child._id, pathing.path || ' / ' || parent.name, parent._id as parent, pathing.path as parent_name
            from item as child, itemsubitem ,
                (select _id, name 
                    from item) as parent, pathing
            where pathing._id = itemsubitem.itemId 
            and itemsubitem.itemSubItemId = child._id
            and itemsubitem.itemId = parent._id
        )
        select * from pathing 
        where pathing._id in (:ids)
        order by path
        limit 1;
    """)
    /**
     * Same downward walk, with ' / ' as separator; parent_name carries the parent row's path.
     * Among the rows for any of the ids, the one whose path sorts first wins; the result is null
     * when none is reachable.
     */
    fun getParentMapForChild(ids: Array<String>) : Item?

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item join itemsubitem on itemsubitem.itemsubitemid = item._id AND (itemsubitem.ItemId = :parentId or itemsubitem.ordinal = :parentId)
        LEFT JOIN cachableitem ON cachableitem._id = item._id
        WHERE item.ItemType = "AccordionMenuItem" OR item.ItemType = "AccordionExpandItem"
    """)
    /**
     * Direct accordion children of parentId, matched by ItemId or ordinal. Both accordion types
     * are included here, unlike getAccordionMenuItem.
     */
    fun getAccordionMenuItemByParentId(parentId: Int) : List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item
        LEFT JOIN cachableitem ON cachableitem._id = item._id
        WHERE item.ItemType = "AccordionMenuItem" AND
            item._id IN (:ids)
    """)
    /**
     * Ignores the tree and returns only AccordionMenuItem rows among ids; AccordionExpandItem rows
     * are left out.
     */
    fun getAccordionMenuItem(ids: List<Int>) : List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item LEFT JOIN cachableitem on cachableItem._id = item._id
        WHERE item._id IN (:ids)
    """)
    /**
     * Ids without an item are simply absent, and the result order is not tied to the order of ids.
     */
    fun getItemsForIds(ids: List<Int>): List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item
        JOIN itemsubitem on itemsubitem.itemSubItemId = item._id AND (itemsubitem.ItemId = :parentId or itemsubitem.ordinal = :parentId)
        LEFT JOIN cachableitem on cachableitem._id = item._id
        WHERE item.ItemType = "ChallengeActivity"
    """)
    fun getChallengeMenuItem(parentId: Int) : List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        SELECT distinct item.*, cachableitem.Contents as contentsData, Reset, MinutesToLive, RefreshAction, ExtraValue
        FROM item
        LEFT JOIN cachableitem on cachableitem._id = item._id
        WHERE item._id IN (:ids)
    """)
    /**
     * Matches item._id against the given values; itemkeyword is not consulted.
     */
    fun getItemsForKeywords(ids: List<String>): List<ItemSubItemExtraProperty>

    @Transaction
    @Query("""
        with recursive all_nodes(iid, itemType, name, groupType, description, Reset, RefreshAction, ExtraValue, MinutesToLive, _id, contents, imageUrl, isHeading) as (
            SELECT distinct item._id as iid, item.itemType, item.name, null as groupType, item.description, cachableitem.Reset, cachableitem.RefreshAction, cachableitem.ExtraValue, cachableitem.MinutesToLive, cachableitem._id as _id, cachableitem.contents, item.imageurl, 1 as isHeading
            FROM item join itemsubitem on itemSubItemId = item._id AND ( itemsubitem.ItemId = :parentId or itemsubitem.ordinal = :parentId)
            LEFT JOIN cachableitem on cachableitem._id = item._id
            where item.ItemType in ( "Header", "MediaHeader" )
            union
            
            SELECT itemsubitem.itemsubitemid, item.itemType, item.name, null as groupType, item.description, cachableitem.Reset, cachableitem.RefreshAction, cachableitem.ExtraValue, cachableitem.MinutesToLive, cachableitem._id as _id, cachableitem.contents, item.imageurl, 0 as isHeading
            FROM itemsubitem 
            inner join all_nodes on all_nodes.iid = itemsubitem.ItemId
            INNER JOIN item item on item._id = itemsubitem.itemsubitemid
            LEFT JOIN cachableitem on cachableitem._id = item._id
            where item.ItemType in ( "Header", "MediaHeader" ) and ((item.itemType = "Header" and all_nodes.itemType != "Header") OR all_nodes.itemtype = "MediaHeader")
        )
        select * from all_nodes
    """)
    /**
     * all_nodes starts with the Header and MediaHeader children of parentId, marked isHeading 1,
     * and then adds descendants of those types marked 0. A Header is added only under a node that
     * is not a Header; anything under a MediaHeader is added. For P > MediaHeader M > Header H1 >
     * Header H2, the result is M (1) and H1 (0), and H2 is excluded. In this CTE, iid is the item
     * id, while _id is cachableitem._id, which is null when there is no cached content.
     */
    fun getMediaItemsWithHeader(parentId: Int): List<ItemSubItemExtraProperty>
}
