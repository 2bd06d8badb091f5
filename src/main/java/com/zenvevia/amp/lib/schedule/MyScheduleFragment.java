/*
 * Shows the user's own saved schedule on top of AbstractScheduleFragment and lets it be shared as
 * plain text. onCreate fetches the analytics manager from the application, and onViewCreated reads
 * an item id and an Item from the fragment arguments. The options menu keeps only the share action
 * visible. Choosing share walks myEvents, builds one text block per event, and opens a chooser
 * with a SEND intent; it then logs a share event if an Item was passed in.
 */
package com.zenvevia.amp.lib.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyScheduleFragment extends AbstractScheduleFragment {

    protected AnalyticsManager analyticsManager;

	private View rootView;


	private int scheduleItemId;
    private Item scheduleItem;

	@Override
	public void onActivityCreated(
    		Bundle savedInstanceState) {
		
		// Starts loading with a fixed count of 250 events by delegating to the two-argument
		// overload.
		int initialeventcount = 250;
		
		onActivityCreated(savedInstanceState, initialeventcount);
	}
	
	@Override
	public void onActivityCreated(
    		Bundle savedInstanceState,
			final int initialeventcount) {

		super.onActivityCreated(savedInstanceState, initialeventcount);

		this.getActivity().getIntent();
	}
	
	@Override
	public void setScheduleType() {
		// Tags this fragment's schedule as "myschedule" for the base class.
		setScheduleType("myschedule");
		
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The cast expects the application context to be a LibraryApplication; analyticsManager
		// stays null until this runs.
		this.analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();

	}

	/**
	 * Returns -1 when the hide_old_events flag is set. Otherwise it returns the numDaysInFuture
	 * app setting, using the parsed schedule_num_days string as the default, so a string of "7"
	 * gives 7 when no setting exists. The default is parsed even when the setting exists, so a
	 * non-numeric resource throws NumberFormatException either way.
	 */
	@Override
	public int getNumDays() {
		/*
		 * if we hide old events, return a -1 for numDays
		 */
		int daysInFuture = getResources().getBoolean(R.bool.hide_old_events) ? -1 : SettingsManager.getAppDomainSettingInt("numDaysInFuture", Integer.parseInt(getResources().getString(R.string.schedule_num_days)));
		
		return daysInFuture;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		rootView = view;
		// Requires arguments to be set. A missing "Id" gives -1, and a missing "Item" leaves
		// scheduleItem null, which later skips the share analytics event.
		scheduleItemId = getArguments().getInt("Id",-1);
        scheduleItem = (Item) getArguments().get("Item");
        LOG.INSTANCE.d("itemId="+scheduleItemId);
        LOG.INSTANCE.d("item="+scheduleItem);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    super.onCreateOptionsMenu(menu, inflater);
	    // Inflate the menu; this adds items to the action bar if it is present.
	    inflater.inflate(R.menu.menu_calendar, menu);

	    // The findItem results are used without null checks, so menu_calendar must define all four
	    // ids.
	    MenuItem shareMenuItem = menu.findItem(R.id.menuitem_share);
		MenuItem myschedMenuItem = menu.findItem(R.id.menuitem_mysched);
		MenuItem filterMenuItem = menu.findItem(R.id.menuitem_filter);
		MenuItem locationsMenuItem = menu.findItem(R.id.menuitem_locations);

		boolean isVisible = true;
		if(isInCalendarView){
			isVisible = true;
		}
		shareMenuItem.setVisible(isVisible);
		shareMenuItem.setEnabled(isVisible);

		// Adding to my schedule, filtering and locations are hidden in this view; share is left
		// visible and enabled.
		myschedMenuItem.setVisible(false);
		myschedMenuItem.setEnabled(false);

		filterMenuItem.setVisible(false);
		filterMenuItem.setEnabled(false);

		locationsMenuItem.setVisible(false);
		locationsMenuItem.setEnabled(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
	    if (item.getItemId() == R.id.menuitem_share) {
	        share();
	        // The analytics event is logged only when an Item argument was supplied, and only
	        // after the chooser has been started.
	        if(scheduleItem != null){
				analyticsManager.logEvent(scheduleItem.getName(),"Schedule_Share");
			}
	    }

	    return super.onOptionsItemSelected(item);
	}

	
	/**
	 * Each event becomes a block: the short weekday, the MM/dd/yyyy date and the start time, then
	 * the name, then the location, then a blank line. With an empty myEvents the chooser still
	 * opens with an empty body.
	 */
	public void share()
	{
        String lastDate = "";

        Calendar now = Calendar.getInstance();
        
        String body = "";

		for (Event event : myEvents) {
			Date eventDate = event.getStartDate();
			
			try {
		        // If formatting throws, share returns at once without opening the chooser, and any
		        // text built so far is dropped.
		        SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
		        lastDate = sdf.format(eventDate);
		    } catch (Exception er) {
		        return;
		    }
		    
		    now.setTime(eventDate);
		        
		    // EE gives the short weekday name in the default locale, followed by a space before
		    // the date.
		    String cellDate = new SimpleDateFormat ("EE").format(eventDate)+" ";
		    if (Utils.isNullOrEmpty(lastDate)) {
		    	lastDate = "";
		    }
		    // Any field that Utils.isNullOrEmpty flags is replaced with an empty string before
		    // concatenation.
		    String cellTime = event.getStartTimeString();
			if (Utils.isNullOrEmpty(cellTime)) {
				cellTime = "";
			}
			String name = event.getName();
			if (Utils.isNullOrEmpty(name)) {
				name = "";
			}
			String location = event.getLocationName();
			if (Utils.isNullOrEmpty(location)) {
				location = "";
			}
		
		    body += cellDate + lastDate +" "
                    + cellTime
                    + "\n"
                    + name
					+ "\n "
					+ location + "\n \n";
		}

		// Builds a SEND intent carrying the text with FLAG_ACTIVITY_NEW_TASK and wraps it in an
		// untitled chooser, so the user picks the target app.
		Intent emailIntent = new Intent();

		emailIntent.setAction("android.intent.action.SEND");
		emailIntent.setType("text/plain");
        emailIntent.putExtra("android.intent.extra.TEXT", body);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(emailIntent, null));
	}

	
}
