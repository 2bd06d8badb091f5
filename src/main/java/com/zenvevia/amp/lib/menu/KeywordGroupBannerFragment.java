/*
 * Builds a menu fragment whose list shows items either one per row (banner mode) or as paired tile
 * rows. populateMenuItems picks the items. If the root item's "FilterKeywords" extra property
 * holds a non-blank comma list, it uses the items matching those keywords; otherwise it uses the
 * root's ordinary children. When the list adapter is set, setupDivider first attaches the shared
 * TileAdapter and applies the spacing. Then getRows groups the stored menu items into rows, and
 * init hands those rows to the adapter together with a lazily built BannerFormatter. onViewCreated
 * creates the adapter, so it has to run before setListAdapter.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.tile.AbstractTileFormatter;
import com.zenvevia.amp.lib.menu.tile.BannerFormatter;
import com.zenvevia.amp.lib.menu.tile.TileAdapter;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

public class KeywordGroupBannerFragment extends AbstractMenuFragment {

	TileAdapter adapter;
	/**
	 * -1 means no spacing was given; getTileSpacing then falls back to the formatter's default.
	 */
	private int tileSpacing = -1;
	private AbstractTileFormatter formatter;
	private String[] keywords;
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter = new TileAdapter(getActivity());
	}

	@Override
	public void handleItemClick(final long id, int row) {
		// The click id is used as an index into the current menu item list, so it must equal the
		// item's position there.
		Item item = getMenuItems().get((int)id);
		navManager.handleItemClickAndLoadActivity(getActivity(), getMapId(), item);
	}
	
	public List<Item> populateMenuItems(int rootId) {
		LOG.INSTANCE.d("populate menu items");
		// The keywords are looked up with the rootId field, while the fallback below uses the
		// rootId argument.
		this.keywords = getKeywords();
		if (this.keywords == null) {
			return ItemManager.getMenuItems(rootId);			
		} else {
			List<Item> menuItems = ItemManager.getItemsForKeywords(this.keywords);
			setMenuItems(menuItems);
			return menuItems;
		}
	}
	

	private List<TileAdapter.MixedContentRow> getRows() {
		List<TileAdapter.MixedContentRow> rows = new ArrayList<TileAdapter.MixedContentRow>();
		TileAdapter.MixedContentRow mixedRow = null;
		// Requires a "menutype" argument; any value other than "banner" (ignoring case) gives
		// two-per-row pairing.
		boolean isBanner = getArguments().getString("menutype").equalsIgnoreCase("banner");

		boolean addRow = true;
		int numItems = 0;
		
		// Example in pairing mode: items A, B, C, header H, D, E, F give the rows [A|B], [C], [H],
		// [D|E], [F]. In banner mode every item gets its own row.
		for(Item item : getMenuItems()){
			
			// pair non-header items two per row unless in banner mode
			if (isBanner || item.getItemType().equalsIgnoreCase("header") || numItems % 2 == 0) {
				mixedRow = new TileAdapter.MixedContentRow();
				mixedRow.setLeftItem(item);
				addRow = true;
			} else {
				mixedRow.setRightItem(item);
				addRow = false;
			}
		
			// A row is added once, when its left item is set; setting the right slot changes a row
			// that is already in the list.
			if (addRow) {
				rows.add(mixedRow);
			}
			
			// Headers are not counted and restart the pairing of the non-header items after them.
			if (!item.getItemType().equalsIgnoreCase("header")) { numItems++; } else { numItems = 0; }
			
		}
		
		LOG.INSTANCE.d("returning rows of size " + rows);
		
		return rows;
	}
	
	
	private int getTileSpacing() {
		if (this.tileSpacing != -1) {
			// return the tile spacing passed in extras, if set
			return this.tileSpacing;
		}
		// otherwise use the default spacing from the formatter
		return getFormatter().getTileSpacing();
	}
	
	

	@Override
	public void setListAdapter() {
		LOG.INSTANCE.d("setListAdapter");
		// setupDivider also attaches the adapter to the list, so the adapter is in place before
		// init fills it with rows.
		this.setupDivider(getListView());
		adapter.init(getActivity(), getRootItem(), getRows(), this.tileSpacing, getFormatter());
	}
	
	
	private AbstractTileFormatter getFormatter() {
		if (this.formatter == null) {
			// Created once per fragment for the root item and reused by both spacing and init.
			this.formatter =  new BannerFormatter(getRootItem());
		}
		return this.formatter;
	}
	

	@Override
	public void setupDivider(ListView list) {
		setListAdapter(adapter);

        // setup the tile spacing
        getListView().setDividerHeight(getTileSpacing());
 
        // set the spacing of the tiles on the sides
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getListView().getLayoutParams();
        lp.leftMargin = getTileSpacing();
        lp.rightMargin = getTileSpacing();
	}
	
	private String[] getKeywords() {		
		DatabaseService database = DatabaseManager.getMainDatabase();
		String[] keywords = null;
		// get the keywords from extra properties, for extra property with name "FilterKeywords"
		try {
			// The finally block releases the database lock whether or not reading the property
			// throws.
			database.lock();
			String keywordsString = database.getItemExtraProperty(this.rootId, "FilterKeywords");
			LOG.INSTANCE.d("rootId:" + this.rootId);
			LOG.INSTANCE.d("have keywords:" + keywordsString);
			if (keywordsString != null && keywordsString.trim().length() > 0) {
				// Entries are split on commas only and not trimmed, so "a, b" yields "a" and " b".
				keywords = keywordsString.split(",");	
			}	
		}
		finally
		{
			database.unlock();
		}
		return keywords;
	}
	
}
