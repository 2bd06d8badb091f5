/*
 * Shows menu items in a cover-flow carousel with arrow buttons for stepping left and right.
 * populateMenuItems picks the items: for a location category, ids come from element paths under
 * the root id; otherwise from a "SubItems" id array in the arguments, or else the menu items for
 * the id. When the base class reports loading finished, onFinishedLoading copies the items into
 * itemList, builds a CarouselAdapter over it, and makes a tap start the NavigationManager intent
 * for that item.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.uielements.carousel.containers.FeatureCoverFlow;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CarouselMenuFragment extends AbstractMenuFragment {

	@Inject
	protected NavigationManager navManager;

	private FeatureCoverFlow mCoverFlow;
	CarouselAdapter mAdapter;
	private ImageView leftArrow;
	private ImageView rightArrow;

	private View mView;

	/**
	 * Backing list for both the adapter and the click listener; a carousel position is an index
	 * into it.
	 */
	private ArrayList<Item> itemList = new ArrayList<>(0);

	@Override
	public void setupBackground(View layout) {
		super.setupBackground(layout);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		// Injection runs before super.onCreate, so the injected fields are already set while the
		// base onCreate runs; onCreateView injects again.
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		((HasActivityComponent) getActivity()).getComponent().inject(this);

		mView = super.onCreateView(inflater, container, savedInstanceState, R.layout.activity_carousel);

		setupBackground(mView);

		leftArrow = (ImageView) mView.findViewById(R.id.coverflow_left_arrow_iv);
		rightArrow = (ImageView) mView.findViewById(R.id.coverflow_right_arrow_iv);

		return mView;
	}

	@Override
	public void onFinishedLoading() {
		super.onFinishedLoading();

		// With a null list this returns early and leaves any earlier adapter and listeners in
		// place.
		List<Item> list = getMenuItems();

		if(list == null){
			return;
		}

		// itemList is cleared first, so every call holds the current list once.
		itemList.clear();
		for ( int i = 0; i < list.size(); i++ ) {
			itemList.add(list.get(i));
		}

		mAdapter = new CarouselAdapter(getActivity());
		mAdapter.setData(itemList);
		// mView must already be set by onCreateView, since the cover flow is looked up inside it.
		mCoverFlow = (FeatureCoverFlow) mView.findViewById(R.id.menu_coverflow);
		mCoverFlow.setAdapter(mAdapter);


		mCoverFlow.setOnItemClickListener((parent, view, position, id) -> {
			// position indexes itemList, the same list given to the adapter, so the tapped item
			// and the shown item match.
			Item item = itemList.get(position);

			if (item != null) {
				Intent intent = navManager.getIntentForItem(item);
				// Items with no intent from the NavigationManager do nothing when tapped.
				if (intent != null) {
					startActivity(intent);
				}
			}
		});

		  mCoverFlow.setOnScrollPositionListener(new FeatureCoverFlow.OnScrollPositionListener() {
	            @Override
	            public void onScrolledToPosition(int position) {

	            }

	            @Override
	            public void onScrolling() {

	            }
	        });

		  // Each arrow moves one position from the current scroll position; what happens past
		  // either end is left to FeatureCoverFlow.
		  leftArrow.setOnClickListener(view -> mCoverFlow.scrollToPosition(mCoverFlow.getScrollPosition() - 1));

		  rightArrow.setOnClickListener(view -> mCoverFlow.scrollToPosition(mCoverFlow.getScrollPosition() + 1));

	}

	/**
	 * Each path is split on "/", so "/12/34" gives ["", "12", "34"]; when 12 equals rootId, 34 is
	 * stored. The array keeps the input's length, so three paths with one match give [34, 0, 0].
	 */
	public int[] parseSearchPaths(ArrayList<String> elementPaths) {
		int[] result = new int[elementPaths.size()];
		int count = 0;
		for (int i = 0; i < elementPaths.size(); i++) {
			String path = elementPaths.get(i);
			String[] parts = path.split("/");
			if (Integer.parseInt(parts[1]) == rootId) {
				result[count] = Integer.parseInt(parts[2]);
				count++;
			}
		}

		return result;
	}

	@Override
	public List<Item> populateMenuItems(int id) {

		LOG.INSTANCE.d("-populateMenuItems(): ENTER id="+id);

		List<Item> list = null;
		ArrayList<String> elementPaths = LocationsActivity.getElementPaths();
		// getItemForId must return an item for this id; the type test ignores case.
		if (ItemManager.getItemForId(id).getItemType().equalsIgnoreCase("locationcategory")) {
			int[] searchIds = parseSearchPaths(elementPaths);

			if (searchIds != null) {
				list = ItemManager.getItemsForIds(toList(searchIds));
			}
		} else {
			// getArguments() must be non-null on this branch; a missing "SubItems" key falls back
			// to the menu items for the id.
			int[] ids = getArguments().getIntArray("SubItems");
			if (ids != null) {
				list = ItemManager.getItemsForIds(toList(ids));
			}else{
				list = ItemManager.getMenuItems(id);
			}
		}

		LOG.INSTANCE.d("-populateMenuItems(): list.size()="+list.size());
		// Below API level 19 the item with that exact name is dropped; removing through the
		// iterator avoids a ConcurrentModificationException during the loop.
		if(Build.VERSION.SDK_INT < 19){
			for (Iterator<Item> iter = list.iterator(); iter.hasNext();) {
				Item i = iter.next();
				if (i.getName().equals("VAST Video Link - Inside App")) {
					iter.remove();
				}
			}
		}
		
		return list;
	}

	/**
	 * Boxes each int into a new list in the same order; an empty array gives an empty list.
	 */
	protected List<Integer> toList(int[] is) {
		List<Integer> list = new ArrayList<>(is.length);
		for (int i : is) {
			list.add(i);
		}
		return list;
	}

	@Override
	public void handleItemClick(long id, int position) {

		// An id of -1 means no item and is ignored; otherwise the id, not position, is cast and
		// used as the index into getMenuItems().
		if(id == -1)
			return;

		Item item = getMenuItems().get((int) id);

		navManager.handleItemClickAndLoadActivity(getActivity(), getMapId(), item);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
