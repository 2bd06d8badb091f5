/*
 * Shows one day's events in a schedule list. onCreate injects dependencies, and onCreateView
 * inflates the day layout, keeps it in v and turns on the options menu. onActivityCreated passes a
 * fixed event limit to the parent and titles the view from the "Date" argument, so it needs v from
 * onCreateView. The menu links to the personal schedule screen, hidden in calendar view, and the
 * filter item is hidden in every case.
 */
package com.zenvevia.amp.lib.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.util.LOG;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class DayEventFragment extends AbstractScheduleFragment {
	/**
	 * Largest number of events handed to the parent's loading step; the one-argument
	 * onActivityCreated forwards it.
	 */
	protected int EVENTS_LIMIT = 50;
	@Inject
	protected EventService eventSvc;
	View v;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent)getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v =  super.onCreateView(inflater, container, savedInstanceState, R.layout.day_event);
		setHasOptionsMenu(true);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Refreshes only when the view is not yet shown, a refresh is pending and the service has
		// been injected.
		if (!isViewShown && this.scheduleNeedsRefresh && eventSvc != null) {
			this.refreshSchedule();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		onActivityCreated(savedInstanceState, EVENTS_LIMIT);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState, int limit) {
		super.onActivityCreated(savedInstanceState, limit);		
		// The arguments bundle must exist. With no "Date" Calendar the title text stays unchanged,
		// but its color is still applied.
		Calendar date = (Calendar) getArguments().getSerializable("Date");
		// The date pattern comes from a string resource rather than being fixed in code.
		SimpleDateFormat format = new SimpleDateFormat(getString(R.string.day_event_format));
		TextView title = (TextView) v.findViewById(R.id.dayEventTitleTV);
		if (date != null)
			title.setText(format.format(date.getTime()));
		setTextColor(title);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		LOG.INSTANCE.d("onCreateOptionsMenu()");
		inflater.inflate(R.menu.menu_calendar, menu);
		MenuItem item = menu.findItem(R.id.menuitem_mysched);
		if (isInCalendarView) {
			item.setVisible(false);
			item.setEnabled(false);
		}
		
		MenuItem filter = menu.findItem(R.id.menuitem_filter);
		filter.setVisible(false);
		filter.setEnabled(false);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menuitem_mysched) {
			startActivity(new Intent(getActivity(), MyScheduleActivity.class));
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public int getNumDays() {
		return 1;
	}

}
