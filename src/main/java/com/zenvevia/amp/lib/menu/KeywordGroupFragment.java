/*
 * Lists the items that match the comma-separated keywords in the root item's "filterkeywords"
 * extra property, read under the main database lock; if that property is absent the menu is empty.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;

import java.util.ArrayList;
import java.util.List;

public class KeywordGroupFragment extends MenuFragment {

	public List<Item> populateMenuItems(int rootId) {	
		
		DatabaseService database = DatabaseManager.getMainDatabase();
		String keywords[] = null;
		
		try {
			database.lock();
			String keywordsString = database.getItemExtraProperty(this.rootId, "filterkeywords");
			if (keywordsString == null) {
				return new ArrayList<Item>();
			}
			// An empty property string still splits into one empty keyword, which is passed on to
			// the lookup.
			keywords = keywordsString.split(",");
		}
		finally
		{
			database.unlock();
		}
		
		return ItemManager.getItemsForKeywords(keywords);
	}
	
}
