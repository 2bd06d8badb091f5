/*
 * Lists event categories as menu items, then opens the schedule for the category the user taps.
 * populateMenuItems works in one of two modes: one date passed in the arguments, or a run of days
 * starting at midnight today. It also records isOneDay and categoryDate. handleItemClick reads
 * those two fields to build the navigation intent, so a click relies on an earlier populate.
 */
package com.zenvevia.amp.lib.schedule;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CategoriesFragment extends AbstractMenuFragment {
	/**
	 * Both fields are set by populateMenuItems and read by handleItemClick. categoryDate is null
	 * in the multi-day mode.
	 */
	private boolean isOneDay;
	private Calendar categoryDate;
	
	@Inject EventService eventSvc;

	/**
	 * Injects this class's own fields; the base class injects only those it declares.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public List<Item> populateMenuItems(int id) {
		List<Item> menuItems = new ArrayList<Item>();
		// An id of 0 returns an empty list without reading the arguments or the service, so
		// isOneDay and categoryDate keep their earlier values.
		if (id != 0) {
			isOneDay = getArguments().getBoolean("isOneDay", false);
			Calendar currentTime = Calendar.getInstance();
			int numDays = 1;
			if(isOneDay){
				currentTime = (Calendar)getArguments().getSerializable("Date");
				categoryDate = currentTime;
			}else{
				categoryDate = null;	
				// Hour, minute and second are cleared so the range starts at today's midnight.
				// Milliseconds keep their current value.
				currentTime.set(Calendar.HOUR_OF_DAY,0);
				currentTime.set(Calendar.MINUTE,0);
				currentTime.set(Calendar.SECOND,0); 
				// The resource string is parsed before the setting is looked up. A non-numeric
				// resource therefore throws NumberFormatException even when the setting exists.
				numDays = SettingsManager.getAppDomainSettingInt("numDaysInFuture", 
					Integer.parseInt(getResources().getString(R.string.schedule_num_days)));
			}
			menuItems = eventSvc.getCategoriesForEvents(currentTime, false, numDays, id);
		}
		return menuItems;
	}
	
	@Override
	public void handleItemClick(long id, int position) {
		// The row id is cast to int and used as an index into the current menu items.
		Item item = getMenuItems().get((int) id);
		Intent intent = navManager.getScheduleForCategory(getRootItem(), rootId, isOneDay, categoryDate, item.getId());
        LOG.INSTANCE.d("putting name:" + item.getName());
        intent.putExtra("Name", item.getName());
        showLoadingDialog(intent.getStringExtra("Name"));
		startActivity(intent);
	}
}
