package com.zenvevia.amp.lib.slider;

import com.zenvevia.amp.lib.item.Item;

/**
 * Host of the side drawer: closes it and opens the item picked in it.
 */
public interface DrawerHandledListener {

	void closeDrawer();

	void handleItemSelected(Item item);
}
