/*
 * Feeds a staggered tile menu with keyword-filtered items. populateMenuItems reads the root item's
 * "FilterKeywords" extra property under the main database lock. When that property holds a
 * non-blank comma list, the matching items are stored in the inherited menuItems field and
 * returned; otherwise the root's ordinary children are returned.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

public class KeywordGroupTileFragment extends StaggeredTileFragment {

	
	private String[] keywords;

	@Override
	public List<Item> populateMenuItems(int rootId) {
		LOG.INSTANCE.d("populate menu items");
		this.keywords = getKeywords();
		if (this.keywords == null) {
			return ItemManager.getMenuItems(rootId);
		} else {
			menuItems = ItemManager.getItemsForKeywords(this.keywords);
			return menuItems;
		}
	}	
	
	private String[] getKeywords() {		
		DatabaseService database = DatabaseManager.getMainDatabase();
		String[] keywords = null;
		// get the keywords from extra properties, for extra property with name "FilterKeywords"
		try {
			database.lock();
			// The lookup uses the rootId field, not the rootId argument of populateMenuItems.
			String keywordsString = database.getItemExtraProperty(this.rootId, "FilterKeywords");
			LOG.INSTANCE.d("rootId:" + this.rootId);
			LOG.INSTANCE.d("have keywords:" + keywordsString);
			// A missing or blank property leaves keywords null, which sends populateMenuItems to
			// the child list; the entries are not trimmed after splitting.
			if (keywordsString != null && keywordsString.trim().length() > 0) {
				keywords = keywordsString.split(",");	
			}	
		}
		finally
		{
			database.unlock();
		}
		return keywords;
	}
}
