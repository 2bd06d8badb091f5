/*
 * Shows a menu's items as list rows of up to two tiles. onViewCreated creates the TileAdapter, and
 * setListAdapter sets up the header, attaches that adapter and the spacing through setupDivider,
 * and only then calls adapter.init with rows from getRows. The list is therefore attached before
 * the adapter has rows, and getCount reports 0 until init. Taps look up the item by id in
 * getMenuItems and start the intent that navManager gives for it.
 */
package com.zenvevia.amp.lib.menu.tile;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

public class TileMenuFragment extends AbstractMenuFragment {
	
	private static final String TAG = "Head-TileMenuFragment";
	
	protected TileAdapter adapter;
	protected AbstractTileFormatter formatter;

    /**
     * -1 means no explicit spacing, so getTileSpacing falls back to the formatter; adapter.init
     * receives this field as it stands.
     */
    protected int tileSpacing = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TileAdapter(getActivity());
    }
	
	@Override
	public void handleItemClick(long id, int position) {
		LOG.INSTANCE.d("-handleItemClick(): id=" + id);
		// An id of -1 is ignored; any other id is cast to int and used as an index into
		// getMenuItems.
		if (id == -1) {
			return;
		}

		Item tappedItem = getMenuItems().get((int)id);
		startActivity(navManager.getIntentForItem(tappedItem));
	}

	@Override
	public List<Item> populateMenuItems(int id) {
		LOG.INSTANCE.d("populate menu items");
		return ItemManager.getMenuItems(id, keywordsToFilterBy);
	}
	
	/**
	 * Pairs items into rows; for example, non-banner items A, B, header H, C, D, E give rows
	 * (A,B), (H), (C,D), (E). In a banner menu every item gets its own row.
	 */
	private List<TileAdapter.MixedContentRow> getRows() {
		List<TileAdapter.MixedContentRow> items = new ArrayList<TileAdapter.MixedContentRow>();
		
		// Compares the root item's "menutype" extra property with "banner", ignoring case.
		boolean shouldBeBanner = this.getRootItem().getItemExtraProperty("menutype").equalsIgnoreCase("banner");

		TileAdapter.MixedContentRow row = null;
		boolean tiledItem = false;
		for(Item item : getMenuItems()){
			// A non-header item goes to the right of the previous tile when one is waiting for a partner
			if (shouldBeBanner || item.getItemType().equalsIgnoreCase("header") || !tiledItem){
				row = new TileAdapter.MixedContentRow();
				row.setLeftItem(item);
				items.add(row);
				if (!item.getItemType().equalsIgnoreCase("header")){
					tiledItem = true;
				} else {
					tiledItem = false;
				}
			} else {
				row.setRightItem(item);
				tiledItem = false;
			}
		}
		LOG.INSTANCE.d("returning rows of size "+items);
		return items;
	}
	
	private int getTileSpacing() {
		if (tileSpacing != -1) {
			return tileSpacing;
		}

		return getFormatter().getTileSpacing();
	}
	
	@Override
	public void setListAdapter() {
		LOG.INSTANCE.d("-setListAdapter(): Entered getRootId()=" + getRootId());
		setupHeaderI();
		setupDivider(getListView());
		
		adapter.init(getActivity(), getRootItem(), getRows(), tileSpacing, getFormatter());
	}
	
	/**
	 * Later calls reuse the same instance, so the root item it is built from is read only on the
	 * first call.
	 */
	protected AbstractTileFormatter getFormatter() {
		// Use a default formatter when none has been set.
		if (formatter == null) {
			formatter = new BannerFormatter(getRootItem());
		}
		return formatter;
	}
	
	/**
	 * Attaches the adapter, then sets the row divider height and the list's left and right margins
	 * to the same spacing value.
	 */
	public void setupDivider(ListView lv) {
		setListAdapter(adapter);
		getListView().setDividerHeight(getTileSpacing());
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getListView().getLayoutParams();
		params.leftMargin = getTileSpacing();
		params.rightMargin = getTileSpacing();
	}
}
