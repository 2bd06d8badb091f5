/*
 * Gallery screen that loads media items off the main thread and shows them in a three-column grid.
 * onCreateView starts LoadItemsTask, whose background step fills menuItems, strips a leading
 * header row and publishes it to the static header area. onPostExecute then initializes the
 * injected adapter with the remaining items and attaches it. A click opens MediaPagerActivity with
 * the whole list and the clicked position.
 */
package com.zenvevia.amp.lib.gallery;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class GalleryFragment extends AmpFragment
{

	public static final String			TAG					= GalleryFragment.class.getSimpleName();

	private static final int		NUM_ICONS_PER_ROW	= 3;

	List<Item>						menuItems;
	private GridView				gridView;

	@Inject
	public GalleryAdapter			adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		((HasActivityComponent)getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.gallery);

		gridView = (GridView) view.findViewById(R.id.grid_view);
		gridView.setNumColumns(GalleryFragment.NUM_ICONS_PER_ROW);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				handleItemClick(position);
			}
		});

		setupBackground(view);

		new LoadItemsTask().execute();

		return view;

	}

	/**
	 * When a cell is clicked, we start the image viewer and show the clicked
	 * image.
	 */
	private void handleItemClick(int position)
	{
		Intent i = new Intent(getActivity(), MediaPagerActivity.class);
		// The list must be Serializable to be passed. Position indexes the list with the header
		// already removed, matching the grid.
		i.putExtra("ItemsExtra", (Serializable) menuItems);
		i.putExtra("StartPosition", position);
		startActivity(i);
	}

	/**
	 * Loads all the items for the gallery from the database, and sets them to
	 * an internal variable that can be read by the adapter
	 */
	private class LoadItemsTask extends AsyncTask<Void, Item, Void>
	{
		@Override
		protected Void doInBackground(Void... row)
		{
			// Runs on a background thread and writes the shared menuItems field, which the grid
			// only reads after onPostExecute attaches the adapter.
			menuItems = ItemManager.getMediaItemsWithHeader(rootId);

			if (menuItems != null)
			{
				if (menuItems.size() != 0)
				{
					Item headerRow = menuItems.get(0);
					if (headerRow.getItemType().equalsIgnoreCase("header"))
					{
						menuItems.remove(0);
						// set the header row before it's items get loaded, so
						// it appears as the page loads
						publishProgress(headerRow);
					}
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Item... row)
		{
			super.onProgressUpdate(row);

			// The fragment's view may be gone by the time progress arrives, so the header is then
			// skipped.
			View rootView = getView();
			if (rootView == null)
			{
				return;
			}
			LinearLayout linearListContainer = (LinearLayout) rootView.findViewById(R.id.linear_list_container);

			setupStaticHeader(linearListContainer, row[0]);
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			Item parentItem = (Item) getArguments().getSerializable("Item");

			// The 3 matches NUM_ICONS_PER_ROW, so the adapter's cell width fits the grid's column
			// count.
			adapter.init(getActivity(), parentItem, menuItems, rootId, 3);

			gridView.setAdapter(adapter);
		}
	}

}
