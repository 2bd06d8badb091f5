/*
 * Shows one location item followed by the items tied to it: populateMenuItems puts the item whose
 * id is viewId first and appends LocationInfoManager's items for that id. onCreate injects the
 * adapter and navigation manager from the host activity's component before the superclass runs.
 * NearestLocationMenuAdapter draws plain menu rows, sends header-type items to setupHeader and
 * reports at most LOCATION_LIMIT rows.
 */
package com.zenvevia.amp.lib.locations;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NearestLocationMenuFragment extends AbstractMenuFragment {

    @Inject NearestLocationMenuAdapter adapter;
    @Inject NavigationManager navManager;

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
        // The click id is used as a list index; unlike NearestLocationFragment, no parent id is
        // set before navigating.
        Item item = getMenuItems().get((int) id);
        navManager.handleItemClickAndLoadActivity(getActivity(), LocationInfoManager.getMapId(rootId), item);
    }

    @Override
    public List<Item> populateMenuItems(int viewId) {
        List<Item> locations = new ArrayList<Item>();
        // The viewed item becomes row 0; viewId 12 with three related items gives four rows.
        locations.add(ItemManager.getItemForId(viewId));
        List<Item> locationsList = LocationInfoManager.getAllItemsForLocationId(viewId);
        locations.addAll(locationsList);
        return locations;
    }

    @Override
    public void setListAdapter() {
        adapter.init(this.getActivity(), getRootItem(), getMenuItems(), rootId);
        setListAdapter(adapter);
    }

    @Override
    public MenuAdapter getAdapter() {
        return adapter;
    }


    public static class NearestLocationMenuAdapter extends MenuAdapter {

        @Inject
        public NearestLocationMenuAdapter(Activity activity) {
            super(activity);
        }

        public void init(Activity activity, Item rootItem, List<Item> items, int rootId) {
            super.init(activity, rootItem, items, MenuType.ITEM);
        }

        @Override
        public int getCount() {
            // The cap counts the leading item too, so at most 19 related items are shown.
            if (items.size() > LOCATION_LIMIT) {
                return LOCATION_LIMIT;
            }
            return items.size();
        }

        @Override
        public View getView(int childPosition, View convertView, ViewGroup parent) {
            MenuViewHolder holder;
            Item item = items.get(childPosition);
            // The type is checked for null or empty first, so items without a type fall through to
            // a normal menu row.
            if (!Utils.isNullOrEmpty(item.getItemType())) {
                if(item.getItemType().equalsIgnoreCase("Header")) {
                    return setupHeader(convertView, item);
                }
            }

            if (convertView == null) {
                // Plain cell_menu rows carry only name, icon and arrow, with no distance label.
                convertView = getInflater().inflate(R.layout.cell_menu, parent, false);
                holder = new MenuViewHolder();
                holder.text = (TextView)convertView.findViewById(R.id.name);
                holder.icon = (ImageView) convertView.findViewById(R.id.image);
                holder.nextarrow = (ImageView) convertView.findViewById(R.id.nextarrow);
                convertView.setTag(holder);

            } else {
                holder = (MenuViewHolder) convertView.getTag();
            }

            holder.text.setText(item.getName());
            convertView = getFormatter().setupRowHeight(convertView, item, holder.getIcon());
            getFormatter().setupRowImages(item, holder.icon, holder.nextarrow, childPosition);
            convertView = getFormatter().setBackground(item, convertView);
            getFormatter().setTextColor(item, holder.text);

            return convertView;

        }

    }



}
