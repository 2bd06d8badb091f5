/*
 * Loads the root items for slider navigation, or an empty list when slider navigation is off. The
 * lookup hops to the IO dispatcher and then runs on the injectable default dispatcher, so callers
 * can suspend on it from any context.
 */
package com.zenvevia.amp.lib.slider

import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.nav.AMPNavigationStyle
import com.google.common.collect.Lists
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class RefreshContentUseCase(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend fun getRootItems() : List<Item> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                // The suspend call waits for this single async block. Any exception it throws
                // surfaces through await to the caller.
                async(defaultDispatcher) {
                    // root items are only used with slider navigation
                    if (AMPNavigationStyle.isSliderNavigation()) {
                        // toMutableList builds a new list, so callers get a snapshot rather than
                        // the live collection behind ItemManager.
                        ItemManager.rootItems.toMutableList()
                    } else {
                        Lists.newArrayList()
                    }

                }.await()
            }
        }
    }
}
