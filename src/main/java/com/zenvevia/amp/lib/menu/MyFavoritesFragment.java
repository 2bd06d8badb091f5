/*
 * Shows the user's favorites as a menu list. setupListAdapter fills the inherited MenuAdapter with
 * ItemManager.getAllFavorites() as ITEM rows. It attaches the adapter to the list view and then
 * wires header, divider, colors and clicks. onResume rebuilds the list on every resume except the
 * first.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites list implementation of MenuFragment.
 */
public class MyFavoritesFragment extends MenuFragment
{
	private int sId = 0;
	boolean firstPass = true;
	boolean fromToggle = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();	

		// The first resume only clears the flag. Each later resume rebuilds the adapter, so
		// favorites changed on other screens show when the user returns.
		if (firstPass) {
			firstPass = false;
		} else {
			setupListAdapter();
		}
	}


	@Override
	public List<Item> populateMenuItems(int id) {

		List<Item> itemList = new ArrayList<Item>();
		// The id argument does not affect the result. The list is whatever getAllFavorites returns
		// at call time.
		itemList = ItemManager.getAllFavorites();

		return itemList;
	}


	@Override
	public void setupListAdapter() 
	{		
		setupHeaderI();
		ListView lv = null;
		// The header is set up before this check. So if getListView throws, the header is still in
		// place but the adapter and list styling are skipped.
		try
		{
			lv = getListView();
		}
		catch (Exception e)
		{
			// No list view available; nothing to set up
			return;
		}
		this.getListView().setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);

		adapter.init(getActivity(), getRootItem(), populateMenuItems(sId), MenuAdapter.MenuType.ITEM);
		getListView().setAdapter(adapter);	
		this.setListAdapter(adapter);
		setupDivider(lv);
		// An ARGB value of zero is fully transparent, so the background behind the list shows
		// through both at rest and while scrolling.
		lv.setCacheColorHint(0x00000000);
		lv.setBackgroundColor(0x00000000);

		setupOnItemClickListener();
	}




}
