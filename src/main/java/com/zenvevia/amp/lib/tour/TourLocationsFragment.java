package com.zenvevia.amp.lib.tour;

import android.os.Bundle;
import android.widget.Toast;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

/**
 * Shows a list of all/most locations within a tour that a user can add to/modify
 */
public class TourLocationsFragment extends MenuFragment {

    public static final String MAP_ID_ARG = "TourMapId";

    /**
     * Stays 0 when the argument is absent, and 0 or below lists every location.
     */
    private int mapId;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hold on to the ID (all children of this map)
        mapId = getArguments().getInt(MAP_ID_ARG);
    }

    // Override to get the items desired
    @Override
    public List<Item> populateMenuItems(final int rootId) {
        LOG.INSTANCE.d("populate menu items iwth id " + rootId);
        return mapId > 0 ? LocationInfoManager.getLocationsAsItemsForMap(mapId) : LocationInfoManager.getAllLocationsAsItems();
    }

    /**
     * The id is cast to int and used as an index into the menu items, not looked up as an item id.
     */
    @Override
    public void handleItemClick(final long id, final int rootId) {
        addItemToTour((int) id);
    }

    private void addItemToTour(final int id) {
        // Throws if the index is outside the menu list.
        final Item tourLocationItem = getMenuItems().get(id);

        final int tourLocation = TourManager.getLocationFromPage(tourLocationItem.getName());
        LOG.INSTANCE.d("menu activity, tourLoc id: " + tourLocation);

        // If it's in the tour it can't get added again
        if (TourManager.isInTour(tourLocation)) {
            Toast.makeText(getActivity(), "This item has already been added to your tour.", Toast.LENGTH_LONG).show();
        } else {
            TourManager.addItemToTour(tourLocation);

            // The screen closes only after a successful add. A duplicate leaves it open with a
            // toast.
            getActivity().finish();
        }
    }
}
