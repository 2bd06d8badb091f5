/*
 * Shows a point-of-interest page built from the POI's child items. onActivityCreated reads the POI
 * id and loads its children. It takes the child named Overview as the page content and a child of
 * type Url as the visit-button link. It then rewrites the fragment arguments before the superclass
 * sets up the page. The add button offers to put the POI in the user's tour, and when a landmark
 * id is resolved, the options menu offers Map and Directions.
 */
package com.zenvevia.amp.lib.poi;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.tour.TourManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.PageFragment;

import java.util.List;

/**
 * POI fragment with a customized layout
 * 
 */
public class StandardPoiFragment extends PageFragment
{

	int poiId;
	List<Item> poiItems;
	Item overview;
	String buttonUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		LOG.INSTANCE.d("onCreateView:" + rootId);
		
		return super.onCreateView(inflater, container, savedInstanceState, R.layout.poi_standard);
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Falls back to the Id argument, then to 0. Writing the value back under PoiId matters
		// because Id is overwritten with the overview's id below, so a later pass must still find
		// the POI id.
		poiId = getArguments().getInt("PoiId", getArguments().getInt("Id", 0));
		getArguments().putInt("PoiId", poiId);
		LOG.INSTANCE.d("poiId:" + poiId);
		poiItems = ItemManager.getMenuItems(poiId);
		
		// we iterate over the nested items of the poi. We set variables for Overview, and button site
		for (final Item item : poiItems)
		{
			LOG.INSTANCE.d("item name:" + item.getName());
			LOG.INSTANCE.d("item type:" + item.getItemType());
			// The else-if keeps a child named Overview from also serving as the URL; if several
			// match, the last one in the list wins.
			if (item.getName().equalsIgnoreCase("Overview"))
			{
				overview = item;
			}
			//if there is a button, it is the url by default
			else if (item.getItemType().equalsIgnoreCase("Url"))
			{
				buttonUrl = item.getContent();
			}
		}
		// Precondition: the POI must have a child named Overview, since its id and content are
		// read here with no null check.
		LOG.INSTANCE.d("setting overview id to " + overview.getId());
		//set variables to overview; show this content in the pageview
		getArguments().putInt("Id", overview.getId());
		getArguments().putString("Content", overview.getContent());
		getArguments().putString("ItemType", "Page");
		
		// Called only after the arguments are rewritten, so anything the superclass reads from
		// them already describes the overview as a Page item.
		super.onActivityCreated(savedInstanceState);
		
		//find and resolve landmark id used to launch the Map
		setLandmarkId(LocationInfoManager.getLocationIdForId(poiId));
		
		//set up button
		final Button buttonSite = (Button) getView().findViewById(R.id.visit_button);
		if (buttonSite != null)
		{
			buttonSite.setOnClickListener((view) -> {
				final String url = buttonUrl; 
				// With no Url-type child, the visit button does nothing.
				if (url == null)
				{
					return;
				}
				final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				StandardPoiFragment.this.startActivity(intent);
			});
		}
		setupAddButton();
		
	}

	private void setupAddButton()
	{
		final ImageButton addButton = (ImageButton) getView().findViewById(R.id.addButton);
		
		addButton.setOnClickListener((view) -> {
			final CharSequence[] optionsString =
				{
				"Add Site To My Tour", "Cancel"
			};

			final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

			builder.setTitle("");
			// The index matches the options array: 0 adds the site, and 1 (Cancel) just closes the
			// dialog.
			builder.setItems(optionsString, (dialog, item) -> {
					if (item == 0)
					{
						addToTour(poiId);
					}
					else
					{
						dialog.dismiss();
					}
				});
			builder.show();
		});
	}
	
	private void addToTour(final int id)
	{
		boolean success = false;
		// Checking first keeps a site from being added twice; each of the three outcomes shows its
		// own toast.
		if (TourManager.isInTour(id))
		{
			Toast.makeText(StandardPoiFragment.this.getActivity(), "This site has already been added to the tour.",
					Toast.LENGTH_SHORT).show();
		}
		else 
		{
			success = TourManager.addItemToTour(id);
			if (!success)
			{
				Toast.makeText(StandardPoiFragment.this.getActivity(),
						"There was an error inserting this site in your tour. Please try again later.", Toast.LENGTH_SHORT)
						.show();
			}
			else
			{
				Toast.makeText(StandardPoiFragment.this.getActivity(), "This site is now in your tour.", Toast.LENGTH_SHORT)
				.show();
			}
			
		}
	}
	
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		// A negative landmark id means no location was resolved, so no map entries are offered.
		if (getLandmarkId() >= 0)
		{
			menu.add(Menu.NONE, 2, 1, "Map").setIcon(getResources().getDrawable(R.drawable.map_option));
			menu.add(Menu.NONE, 3, 2, "Directions").setIcon(android.R.drawable.ic_menu_directions);
		}

		
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem aItem)
	{
		Intent intent;
		switch (aItem.getItemId())
		{
		
		// Ids 2 and 3 match the menu entries added in onCreateOptionsMenu.
		case 2: {
			intent = navManager.getIntentForItemId(LocationInfoManager.getMapId(getLandmarkId()));
			if (intent != null)
			{
				intent.putExtra("LandmarkId", getLandmarkId());
				intent.putExtra("LandmarkName", getArguments().getString("Name"));
				startActivity(intent);
				return true;
			}
		}
		// falls through to directions when no map intent is found
		case 3:
			// Looks up the same map intent as the Map case, but adds WalkingDirections so the map
			// shows directions.
			intent = navManager.getIntentForItemId(LocationInfoManager.getMapId(getLandmarkId()));
			if (intent != null)
			{
				intent.putExtra("LandmarkId", getLandmarkId());
				intent.putExtra("LandmarkName", getArguments().getString("Name"));
				intent.putExtra("WalkingDirections", true);
				startActivity(intent);
				return true;
			}
		}

		// Reached when no map intent exists or the id is not one of these two, so the selection is
		// left unhandled.
		return false;
	}
}
