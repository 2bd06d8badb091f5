package com.zenvevia.amp.lib.schedule;

import java.util.Calendar;

/**
 * One day cell of the month grid: its date and whether any event falls on it.
 */
public class CalendarEventStatus {

	private final Calendar calendar;
	private boolean eventStatus;
	/**
	 * Whether this day is the one picked in the month grid.
	 */
	public boolean isSelected;

	public CalendarEventStatus(Calendar calendar, boolean eventStatus) {
		this.calendar = calendar;
		this.eventStatus = eventStatus;
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public boolean hasEvents() {
		return eventStatus;
	}

	public void setEventStatus(boolean eventStatus) {
		this.eventStatus = eventStatus;
	}
}
