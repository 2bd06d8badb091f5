/*
 * Supplies the Fragment to display for a given menu Item.
 */
package com.zenvevia.amp.lib.menu.navigation;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.item.Item;

public interface MenuFragmentsHolder {
    Fragment getFragmentForItem(Item item);
}
