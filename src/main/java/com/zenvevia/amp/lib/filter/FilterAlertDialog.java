/*
 * Builds and immediately shows a non-cancelable keyword picker whose body is a checkbox list
 * backed by the given FilterArrayAdapter, with OK and Cancel handed to the caller's listeners. The
 * visible dialog is the one the Builder creates and shows during construction, not this instance
 * itself. The layout's clear button is wired to the adapter, which unchecks every item and then
 * refreshes whether the button is enabled.
 */
package com.zenvevia.amp.lib.filter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public class FilterAlertDialog extends AlertDialog{


	/**
	 * The settings key string, used to store the json-list of keywords selected in this dialog
	 */
	public static final String SETTING_FILTER_OPTION_KEYWORDS_STRING = "FilterOptionKeywords";

	
	public FilterAlertDialog(Context context, final FilterArrayAdapter listArrayAdapter, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnClickListener negativeButtonClickListener){
		super(context);
		Resources res = context.getResources();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setTitle(res.getString(R.string.select_keywords_to_show_text));
		builder.setCancelable(false);
		
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Inflated without a parent because the Builder, not a view group, hosts this layout.
	    View dialogView = inflater.inflate(R.layout.filter_checkbox_list, null);

	    
	    builder.setView(dialogView);
	    
	    builder.setNegativeButton(res.getString(R.string.cancel), negativeButtonClickListener);
	    
		ListView list = (ListView) dialogView.findViewById(R.id.filter_list);
		
		list.setAdapter(listArrayAdapter);
		list.setDividerHeight(0);
		
		AmpButton button = (AmpButton) dialogView.findViewById(R.id.filter_clear_items);
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				listArrayAdapter.clearAllCheckboxes();
				listArrayAdapter.updateClearAllButtonState();
			}

		});
		// Registering the button also evaluates its state right away, so it starts disabled when
		// no item is preselected.
		listArrayAdapter.setClearFilterButton(button);
		
		builder.setPositiveButton(res.getString(R.string.ok), positiveButtonClickListener);
		
		// Showing happens inside the constructor, so creating the object is enough to display the
		// dialog.
		builder.show();

	}

}
