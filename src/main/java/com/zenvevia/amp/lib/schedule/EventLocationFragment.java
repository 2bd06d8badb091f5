/*
 * Lists the locations that have events for one schedule and, on tap, opens the app's schedule
 * screen for that location. onCreateView picks the schedule id, and populateMenuItems uses it when
 * loading the list.
 */
package com.zenvevia.amp.lib.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;

import java.util.List;

public class EventLocationFragment extends AbstractMenuFragment {
	public static final String TAG = "EventLocationFragment";
	private int scheduleId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// Missing arguments or a "schedulesource" of zero or less fall back to rootId.
		this.scheduleId = getArguments() != null? getArguments().getInt("schedulesource"): 0;
		if (this.scheduleId <= 0)
			this.scheduleId = this.rootId;
		return v;
	}
	
	@Override
	public void handleItemClick(long id, int pos) {
		Item item = this.getItem(pos);
		// The target activity class comes from the LibraryApplication instance rather than being
		// fixed here.
		Intent intent = new Intent(this.getActivity(), ((LibraryApplication) LibraryApplication.context).getScheduleActivityClass());
		if (this.getArguments() != null)
			intent.putExtras(getArguments());
		intent.putExtra("LocationId", item.getLocation().getItemId());
		startActivity(intent);
	}
	
	@Override
	public List<Item> populateMenuItems(final int itemId) {
		// The itemId parameter is ignored; the list depends only on scheduleId from onCreateView.
		return LocationInfoManager.getLocationsWithEventsAsItems(this.scheduleId);
	}
}
