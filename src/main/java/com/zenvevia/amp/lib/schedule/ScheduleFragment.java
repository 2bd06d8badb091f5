/*
 * Shows the general event schedule on top of AbstractScheduleFragment, set up from fragment
 * arguments. onCreate reads the calendar-view flag, the add-to-schedule flag, a background colour
 * string and the day count. In calendar view, rows take that colour and the toggle view is hidden.
 * The locations menu item is shown on resume and hidden on pause, once localMenu has been set.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;

public class ScheduleFragment extends AbstractScheduleFragment {
    private static final String TAG = "Menu-ScheduleFragment";


	private int lastSelectedLocation = 0;

	/**
	 * -1 marks the value as not yet computed; getNumDays fills it in and caches it.
	 */
	private int numDays = -1;

	Menu localMenu;
	String unselecteddatebackground;
	
	@Override
	public void setupBackground(View convertView) {
		if(isInCalendarView){
			convertView.setBackgroundColor(ColorService.getColorInt(unselecteddatebackground));
		}else{
			super.setupBackground(convertView);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Arguments must be present; a missing key gives false for the flags and null for the
		// colour string.
		isInCalendarView = getArguments().getBoolean("sameView");
		displayaddtoschedulebutton = getArguments().getBoolean("displayaddtoschedulebutton1");
		unselecteddatebackground = getArguments().getString("unselecteddatebackgroundString");
        this.numDays = this.getNumDays();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

		// This runs after the base view is inflated, so R.id.toggle must exist in that layout
		// whenever sameView is true.
		if(isInCalendarView){
			v.findViewById(R.id.toggle).setVisibility(View.GONE);
		}

		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState, int initialeventcount) {
		super.onActivityCreated(savedInstanceState, initialeventcount);
	}


    @Override
    public int getNumDays()
    {
        // The value comes from the NumDays argument first. When that is 0 or absent, it falls back
        // to the numDaysInFuture setting with schedule_num_days as the default. A negative NumDays
        // is returned but triggers a fresh lookup on the next call, so -3 is returned once and
        // read again later.
        if(this.numDays < 0)
        {

            this.numDays = this.getArguments().getInt("NumDays",0);
            if(this.numDays == 0)
            {
                this.numDays = SettingsManager.getAppDomainSettingInt("numDaysInFuture",
                        Integer.parseInt(this.getResources().getString(R.string.schedule_num_days)));
            }
        }
        return this.numDays;
    }

	@Override
	public void onResume()
	{
		super.onResume();

		// These calls expect localMenu to contain menuitem_locations.
		if(localMenu != null){
			localMenu.findItem(R.id.menuitem_locations).setVisible(true);
			localMenu.findItem(R.id.menuitem_locations).setEnabled(true);
		}

	}

	@Override
	public void onPause()
	{
		super.onPause();

		if(localMenu != null){
			localMenu.findItem(R.id.menuitem_locations).setVisible(false);
			localMenu.findItem(R.id.menuitem_locations).setEnabled(false);
		}
	}
}
