/*
 * Menu fragment base for topic screens that ignores item clicks, builds no menu items (returns
 * null), and holds a search field for subclasses to set.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.widget.EditText;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;

import java.util.List;

public class AbstractTopicsFragment extends AbstractMenuFragment {
    protected EditText editsearch;

    @Override
    public void handleItemClick(long id, int position) {}

    @Override
    public List<Item> populateMenuItems(int id) {
        return null;
    }
}
