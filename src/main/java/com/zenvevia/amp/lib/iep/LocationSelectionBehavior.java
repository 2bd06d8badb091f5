/*
 * Reads the item's LocationSelectionBehavior setting, which defaults to "location", and derives a
 * tree item id and an optional filter from it. A value containing "schedule" is parsed for both,
 * "page" looks the id up by item id, and anything else leaves the id at -1 and the filter null.
 */
package com.zenvevia.amp.lib.iep;

import android.text.Html;

import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.LocationInfoManager;

public class LocationSelectionBehavior {
	public int treeItemId = -1;
	public String filter;
	public LocationSelectionBehavior(Item item) {
		String locationSelectionBehavior = SettingsManager.getStringSetting(item.getId(), "LocationSelectionBehavior", "location");	
		if (locationSelectionBehavior != null && !locationSelectionBehavior.trim().equals("")) {
			if (locationSelectionBehavior.toLowerCase().contains("schedule")) {
				String strippedString = Html.fromHtml(locationSelectionBehavior).toString().replace(" ", "");
				// The string is split on non-word characters, so "schedule:x:42:filter:abc" gives
				// token 2 = "42" and token 4 = "abc". A non-numeric token 2 makes parseInt throw
				// NumberFormatException.
				String[] tokens = strippedString.split("\\W");
				if (tokens.length > 2) {
					treeItemId = Integer.parseInt(tokens[2]);
					if (tokens.length > 4) {
						if (tokens[3].equalsIgnoreCase("filter")) {
							filter = tokens[4];
						}
					}
				}
			} else if (locationSelectionBehavior.toLowerCase().equalsIgnoreCase("page")){
				treeItemId = LocationInfoManager.getItemIdForLocation(item.getId());
			}
		}	
	}
	
	/**
	 * Both -1 and 0 count as having no id.
	 */
	public Boolean hasTreeItemId() {
		return (treeItemId != -1 && treeItemId != 0);
	}
	
	public Boolean hasFilter() {
		return (filter != null);
	}
}
