/*
 * Builds the home screen from the root items. onCreate injects dependencies, inflates the layout,
 * loads the root items and then binds each item to a button view that it finds by the item's
 * index. Clicking a bound button passes that item's id to handleButtonClick, which looks the item
 * up again and hands it, with its map id, to the navigation manager.
 */
package com.zenvevia.amp.lib.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends AMPActivity {

    @Inject NavigationManager navManager;
    private List<Item> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        setContentView(R.layout.homescreen);
        LOG.INSTANCE.d("home activity");

        // Items must be loaded before buttons are bound, because setupButtons reads the list's
        // size.
        setupItems();
        setupButtons();


    }

    private void setupItems() {
        // find the first items for our home screen
        items = ItemManager.getRootItems();
    }

    private void setupButtons() {
        int nrItemsFound = items.size();

        // each root item is bound to the layout view named "button<index>"
        for (int i =0; i < nrItemsFound; i++  ) {
            String buttonName = "button" + i;
            // For example, three root items fill button0, button1 and button2, so the layout must
            // hold a TextView with each of those ids.
            int id = getResources().getIdentifier(buttonName,"id",getPackageName());
            Item currItem = items.get(i);
            int itemID = currItem.getId();
            View button = findViewById(id);
            // each button shows its item's name, as the tabs of the other home screens do
            ((TextView) button).setText(currItem.getName());
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(view -> handleButtonClick(itemID));
        }
    }


    private void handleButtonClick(int itemID) {
        // Ids of zero or below are ignored, so a button bound to such an item does nothing when
        // clicked.
        if (itemID > 0) {
            Item item = ItemManager.getItemForId(itemID);
            navManager.handleItemClickAndLoadActivity(this,LocationInfoManager.getMapId(itemID),item);
        }
    }
}
