package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.item.Item;

/**
 * A menu screen that can show its first "header" child as a header above the list.
 */
public interface HeaderI {

	Item getHeaderItem();

	void setupHeaderI();

	void addHeaderItem(Item headerItem);

	void removeHeaderItem(Item headerItem);
}
