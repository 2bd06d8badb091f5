package com.zenvevia.amp.lib.base

import com.zenvevia.amp.lib.item.Item

class HeaderDelegate {
    /**
     * Removes the headers from the items data list, excluding the current item header. If there is only headers, then
     * only the current item header will be kept. If there is any items that are not headers, then we make sure to
     * remove all of them, including the current header.
     *
     * @param menuItems The items list.
     * @param itemHeader The current header item.
     */
    fun removeHeaders(menuItems: MutableList<Item>, itemHeader: Item) {
        // Header matching ignores case on itemType. An empty list counts as all headers, and
        // nothing is removed from it.
        val headerCount = menuItems.filter { item -> item.itemType.equals( "header", ignoreCase = true ) }.size
        // When every item is a header, the current one is kept so the list is not emptied.
        if (headerCount == menuItems.size) {
            // Only remove the headers that are not the current item header.
            menuItems.removeAll(menuItems.filter { item -> item.itemType.equals("header", ignoreCase = true) && item.id != itemHeader.id })
        } else {
            // Remove all headers.
            menuItems.removeAll(menuItems.filter { item -> item.itemType.equals("header", ignoreCase = true) })
        }
    }

    /**
     * Header keys are collected first and removed afterwards, so the map is never changed while
     * its keys are being iterated.
     */
    fun removeHeaders(items: MutableMap<Item, List<Item>>) {
        items.keys.filter { item -> item.itemType.equals("header", ignoreCase = true) }.forEach {
            items.remove(it)
        }
    }
}
