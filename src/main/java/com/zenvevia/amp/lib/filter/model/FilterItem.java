/*
 * Plain holder pairing a display name with whether it is selected.
 */
package com.zenvevia.amp.lib.filter.model;

public class FilterItem
{
	public String name;
	public boolean selected;

	public FilterItem(String keyword, boolean selected){
		this.name = keyword;
		this.selected = selected;
	}


}
