/*
 * Turns a list of filter entries into checkbox rows for a ListView and keeps each row's on or off
 * state in its own filterItems list, not in ArrayAdapter's storage, which stays empty. One
 * constructor takes keyword strings and the other takes integer location ids whose display names
 * are looked up. A click on a checkbox writes the new state into the FilterItem tagged on that
 * view, re-evaluates the clear button and logs an analytics event. The dialog calls
 * clearAllCheckboxes and updateClearAllButtonState, and callers read the results through
 * getFilterItems.
 */
package com.zenvevia.amp.lib.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;

import java.util.ArrayList;
import java.util.List;

public class FilterArrayAdapter extends ArrayAdapter<AmpLocation> {
	List<FilterItem> filterItems = new ArrayList<FilterItem>();
	private Context context;
	
	private AnalyticsManager analyticsManager;
	private String analyticsString;

	//Needed to enable or disable the clear button
	private AmpButton clearFilterButton;
	private boolean mIsLocationFilter = false;

	public FilterArrayAdapter(Context aContext, int textViewResourceId, List<String> selectedFilterItems, List<String> allFilters, String analyticsString) {
		super(aContext, textViewResourceId);
		this.context = aContext;
		this.analyticsString = analyticsString;
		// Throws ClassCastException if the application-wide context is not a LibraryApplication.
		analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
		for(String filterItem: allFilters){
			// Matching uses equals, so with allFilters ["A","B"] and selected ["B"] only B starts
			// checked; a name repeated in allFilters gives two rows.
			boolean selected = selectedFilterItems.contains(filterItem);
			
			this.filterItems.add(new FilterItem(filterItem, selected));
		}
	}
	
	public FilterArrayAdapter(Context aContext, int textViewResourceId, List<Integer> selectedFilterItems, List<Integer> allFilters, String analyticsString, boolean isLocationFilter) {
		super(aContext, textViewResourceId);
		this.context = aContext;
		this.analyticsString = analyticsString;
		analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
		this.mIsLocationFilter = isLocationFilter;
		for(Integer filterItem: allFilters){
			// Integer.equals compares values, so id 7 in both lists marks that row selected.
			boolean selected = selectedFilterItems.contains(filterItem);
			
			this.filterItems.add(new LocationFilterItem(filterItem, selected));
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
        // Rows are inflated and given a click listener only once; recycled rows keep that listener
        // and reuse the holder stored in the tag.
        if (convertView == null) {
        	LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.filter_list_item, null);
 
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.checkBox1);
            convertView.setTag(holder);
            
            holder.checkBox.setOnClickListener( new View.OnClickListener() {  
                public void onClick(View v) {  
                    CheckBox cb = (CheckBox) v.findViewById(R.id.checkBox1);
                    // The tag is reset on every bind, so a recycled row updates the item it
                    // currently shows, not the one it was created for.
                    FilterItem filterItem = (FilterItem) cb.getTag();
                    filterItem.selected = cb.isChecked();
                    updateClearAllButtonState();
                    
                    analyticsManager.logEvent(analyticsString, "Schedule_SelectFilter");
                }  
            });  
		}
		else {
            holder = (ViewHolder) convertView.getTag();
        }
		FilterItem filterItem = filterItems.get(position); 
        holder.checkBox.setText(filterItem.name); 
        // setChecked does not fire the click listener, so binding neither changes state nor logs
        // an event.
        holder.checkBox.setChecked(filterItem.selected);
        holder.checkBox.setTag(filterItem);
        return convertView;
	}

	public void clearAllCheckboxes(){
		for(FilterItem item: filterItems){
			item.selected = false;
		}
		// Rebinding the visible rows makes them show the cleared state.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// The count has to come from filterItems because the superclass holds no items.
		return filterItems.size();
	}
	
	public List<FilterItem> getFilterItems(){
		// Returns the adapter's own list, so callers see the user's current choices and edits to
		// it write through.
		return this.filterItems;
	}

	public List<FilterItem> getLocationFilterItems(){
		return this.filterItems;
	}

	public void updateClearAllButtonState(){
		boolean enableButton = false;
		// The button is enabled when at least one item is selected; an empty list leaves it
		// disabled.
		for(FilterItem item: this.filterItems){
			if(item.selected){
				enableButton = true;
			}
		}

		// Stays null until setClearFilterButton is called, so earlier calls only compute the flag.
		if(clearFilterButton != null){
			clearFilterButton.setEnabled(enableButton);
		}
	}
	
	public void setClearFilterButton(AmpButton button){
		this.clearFilterButton = button;
		updateClearAllButtonState();
	}
	
	public class ViewHolder {
		CheckBox checkBox;
	}
	
	//Wrapper to add a boolean to a string, to keep track of whether a keyword is on or off
	public class FilterItem{
		public FilterItem(String name, boolean selected){
			this.name = name;
			this.selected = selected;
		}
		
		public String name;
		public boolean selected;
	}
	
	public class LocationFilterItem extends FilterItem {
		public AmpLocation location;
		public boolean selected;

		/**
		 * The row name starts as the id in text form and is replaced by the location's name when
		 * the lookup finds one, so id 42 with no location shows "42".
		 */
		public LocationFilterItem(int locationId, boolean selected) {
			super(String.valueOf(locationId), selected);
			this.location = LocationInfoManager.getLocationForItem(locationId);
			if (null != location) {
				this.name = location.getName();
			}
			this.selected = selected;
		}
	}
}
