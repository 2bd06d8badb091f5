/*
 * Adapts the calendar fragment so its range is set by the event service for the current root id
 * instead of by the month being shown. The start and end dates come from the service, and the
 * minimum and maximum month and year are derived from them. Its own eventSvc field is injected in
 * onCreate, before the superclass runs.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.Bundle;

import com.zenvevia.amp.lib.di.HasActivityComponent;

import java.util.Calendar;

import javax.inject.Inject;

public class ShiftedCalendarFragment extends CalendarFragment {
	@Inject
	EventService eventSvc;

	/**
	 * Injects this class's own fields; the base class injects only those it declares.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}
	@Override
	public CalendarAdapter getNewCalendarAdapter() 
	{
		return new CalendarAdapter(getActivity(), getCalendar(), getMonthStart(), getMonthEnd(), getDates());
	}

	@Override
	protected void setEndOfMonth(Calendar currentMonth) {
		// The currentMonth argument is ignored; the end is always the service's calendar end date
		// for this root.
		super.setEndOfMonth(eventSvc.getCalendarEndDate(getRootId()));
	}

	@Override
	protected void setStartOfMonth(Calendar currentMonth) {
		super.setStartOfMonth(eventSvc.getCalendarStartDate(getRootId()));
	}
	
	@Override
    protected void setMinMonth()
    {
    	// Reads the start date chosen by setStartOfMonth, so that must already have run for the
    	// limits to match the service's range.
    	setMinMonth(getMonthStart().get(Calendar.MONTH));
		setMinYear(getMonthStart().get(Calendar.YEAR));
    }
    @Override
    protected void setMaxMonth()
    {
    	setMaxMonth(getMonthEnd().get(Calendar.MONTH));
		setMaxYear(getMonthEnd().get(Calendar.YEAR));
    }
}
