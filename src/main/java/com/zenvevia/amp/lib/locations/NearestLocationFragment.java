/*
 * Builds a list of points of interest that have coordinates, optionally narrowed by the root
 * item's FilterKeywords property and by a "mapid" fragment argument, and puts it nearest first
 * when a current location fix exists. onCreate injects the adapter, location manager and
 * navigation manager from the host activity's component before the superclass runs. setListAdapter
 * hands the menu items to NearestLocationAdapter, which shows at most LOCATION_LIMIT rows, each
 * with a distance in miles. A row tap looks the item up by its id and navigates using the map id
 * derived from rootId.
 */
package com.zenvevia.amp.lib.locations;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.DistanceConverter;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class NearestLocationFragment extends AbstractMenuFragment {

    @Inject NearestLocationAdapter adapter;
    @Inject AmpLocationManager locationManager;
    @Inject NavigationManager navManager;

    /**
     * Cap on the rows the adapters report; with 35 qualifying locations only the first 20 are
     * shown, which are the nearest when the list was sorted.
     */
    private static int LOCATION_LIMIT = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent)getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int viewId) {
        return super.onCreateView(inflater, container, savedInstanceState, viewId);
    }

    @Override
    public void handleItemClick(long id, int position) {
        // The click id is used as an index into the menu item list, so ids must match list
        // positions.
        Item item = getMenuItems().get((int) id);
        // Records the fragment's root as the item's parent before the item is handed to
        // navigation.
        item.setParentId(rootId);
        navManager.handleItemClickAndLoadActivity(getActivity(), LocationInfoManager.getMapId(rootId), item);
    }

    @Override
    public List<Item> populateMenuItems(int viewId) {
        List<Item> locations = new ArrayList<Item>();
        // Without GPS the alert is shown through runOnUiThread, because this method may run off
        // the UI thread, and an empty list is returned so no rows appear.
        if (!locationManager.gpsEnabled()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertService.presentAlert(getActivity(), getResources().getString(R.string.location_unknown), getResources().getString(R.string.location_not_enabled));
                }
            });
            return locations;
        }
        // May be null when no fix is known; items are then still kept, but their distances are not
        // set and the list is not sorted.
        Location currentLocation = locationManager.getLastLocation(getActivity());

        String[] keywords = getKeywords();

        int mapId = 0;
        try {
            // A missing or non-numeric "mapid" throws NumberFormatException
            // (Integer.parseInt(null) does too), leaving mapId at 0, which means all maps.
            mapId = Integer.parseInt(getArguments().getString("mapid"));
        } catch (NumberFormatException e) {
            // no usable map id, locations from all maps are used
        }

        List<Item> locationsList;
        // Picks one of four queries; e.g. no keywords and mapid "7" loads map 7's locations, while
        // keywords {"a","b"} with mapId 0 filters the locations of every map.
        if (keywords == null && mapId <= 0) {
            locationsList = LocationInfoManager.getAllLocationsAsItems();
        } else if (keywords == null) {
            locationsList = LocationInfoManager.getLocationsAsItemsForMap(mapId);
        } else if (keywords != null && mapId <= 0) {
            locationsList = LocationInfoManager.getAllLocationsAsItems(keywords);
        } else {
            locationsList = LocationInfoManager.getLocationsAsItemsForMap(mapId, keywords);
        }

        for (Item item : locationsList) {
            // skip items without coordinates
            AmpLocation poiLocation = item.getLocation();
            Location latlong = poiLocation.getLocation();
            // Drops items with no Location or placed exactly at 0,0; latitude 0 with longitude
            // 12.5 is kept.
            if (latlong != null && (latlong.getLatitude() != 0 || latlong.getLongitude() != 0)) {
                if (currentLocation != null) {
                    // distanceTo gives metres; the value is stored on the item's AmpLocation so
                    // both the sort and the adapter can read it.
                    Float distance = currentLocation.distanceTo(latlong);
                    poiLocation.setDistance(distance);
                }
                locations.add(item);
            }
        }

        if (currentLocation != null) {
            sortByDistance(locations);
        }

        return locations;
    }

    private void sortByDistance(List<Item> locations) {
        // Ascending by distance; ties return 0 and Collections.sort is stable, so equal distances
        // keep their load order.
        Collections.sort(locations, new Comparator<Item>() {
            @Override
            public int compare(Item object1, Item object2) {
                AmpLocation poiLocOne = object1.getLocation();
                AmpLocation poiLocTwo = object2.getLocation();
                if (poiLocOne.getDistance() < poiLocTwo.getDistance())
                    return -1;
                else if (poiLocOne.getDistance() > poiLocTwo.getDistance())
                    return 1;
                else
                    return 0;
            }
        });
    }

    @Override
    public void setListAdapter() {
        adapter.init(this.getActivity(), getRootItem(), getMenuItems(), rootId);
        setListAdapter(adapter);
    }

    /**
     * Returns the root item's FilterKeywords split on commas, or null when the property is missing
     * or blank; only commas split, so "a, b" gives "a" and " b".
     */
    private String[] getKeywords() {
        DatabaseService databaseService = DatabaseManager.getMainDatabase();
        String[] retval = null;

        try {
            databaseService.lock();
            String keywords = databaseService.getItemExtraProperty(rootId, "FilterKeywords");
            LOG.INSTANCE.d("rootId:" + rootId);
            LOG.INSTANCE.d("have keywords:" + keywords);
            if (keywords != null && keywords.trim().length() > 0)
                retval = keywords.split(",");

        } finally {
            // The finally block releases the database lock even when the lookup throws.
            databaseService.unlock();
        }

        return retval;
    }

    public static class NearestLocationAdapter extends MenuAdapter {

        @Inject
        public NearestLocationAdapter(Activity activity) {
            super(activity);
        }

        public void init(Activity activity, Item rootItem, List<Item> items, int rootId) {
            super.init(activity, rootItem, items, MenuType.ITEM);
        }

        @Override
        public int getCount() {
            // Capping the count means the ListView only requests positions 0 to LOCATION_LIMIT-1,
            // however many items are held.
            if (items.size() > LOCATION_LIMIT) {
                return LOCATION_LIMIT;
            }
            return items.size();
        }

        @Override
        public View getView(int childPosition, View convertView, ViewGroup parent) {
            MenuViewHolder holder;

            Item item = items.get(childPosition);

            if(item.getItemType().equalsIgnoreCase("Header")) {
                // Header-type items are rendered by setupHeader and skip the location row logic.
                return setupHeader(convertView, item);
            }

            if (convertView == null) {
                // New rows inflate cell_location and cache their views in a LocViewHolder;
                // recycled rows reuse that tag, which the distance line below casts back to
                // LocViewHolder.
                convertView = getInflater().inflate(R.layout.cell_location, parent, false);
                holder = new LocViewHolder();
                holder.text = (TextView)convertView.findViewById(R.id.name);
                ((LocViewHolder)holder).distance = (TextView)convertView.findViewById(R.id.distance);

                holder.icon = (ImageView) convertView.findViewById(R.id.image);
                holder.nextarrow = (ImageView) convertView.findViewById(R.id.nextarrow);
                convertView.setTag(holder);

            } else {
                holder = (MenuViewHolder) convertView.getTag();
            }

            AmpLocation poiloc = item.getLocation();
            holder.text.setText(item.getName());
            float distanceInMeters = poiloc.getDistance();
            // "#.00" keeps two decimals with no leading zero: 0.5 miles becomes ".50 miles" and 3
            // becomes "3.00 miles".
            DecimalFormat df = new DecimalFormat("#.00");

            ((LocViewHolder)holder).distance.setText(df.format(DistanceConverter.toMiles(distanceInMeters)) + " miles");
            // Anything under 0.005 miles formats as ".00 miles" and hides the label; visibility is
            // set on every bind because recycled rows keep their last state.
            if(((LocViewHolder)holder).distance.getText().toString().equals(".00 miles")) ((LocViewHolder)holder).distance.setVisibility(View.GONE);
            else ((LocViewHolder)holder).distance.setVisibility(View.VISIBLE);
            // The formatter may return a different view, so its result replaces convertView.
            convertView = getFormatter().setupRowHeight(convertView, item, holder.getIcon());
            getFormatter().setupRowImages(item, holder.icon, holder.nextarrow, childPosition);
            convertView = getFormatter().setBackground(item, convertView);
            getFormatter().setTextColor(item, holder.text);

            return convertView;

        }

        /**
         * Adds the distance label to the base holder's name, icon and arrow views.
         */
        class LocViewHolder extends AmpAdapter.MenuViewHolder {
            TextView distance;
        }

    }

    @Override
    public MenuAdapter getAdapter() {
        return adapter;
    }

}
