/*
 * Holds one event occurrence of a schedule item on top of the Item fields it inherits. The copy
 * constructor has two paths: from another Event it copies every event field, and from a plain Item
 * it only records that item's id as itemId, leaving the event fields at their defaults for the
 * caller to fill through the setters. Times are kept both as Date values and as ready-made display
 * strings. epoch, eventLength, grouped and expired are stored as given; nothing here derives them
 * from the dates.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.item.Item;

import java.util.Date;

/**
 * A schedule item with one of its event occurrences: start and end times (with the strings the
 * schedule screens show), its location name and id (the location itself is the item's) and its
 * "my schedule" state. EventManager fills it from the Event, Location and UserEvent tables.
 */
public class Event extends Item {

	/**
	 * Fixed version id for Java serialization; changing it makes Events serialized under the old
	 * id unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identifies the occurrence, while itemId identifies the item it belongs to; one item can have
	 * several occurrences.
	 */
	private int eventId;
	private int itemId;
	private Date startDate;
	private Date endDate;
	private String startDateString;
	private String startTimeString;
	private String endDateString;
	private String endTimeString;
	private String shortStartDateString;
	private String locationName;
	private int locationId;
	private long epoch;
	private long eventLength;
	private boolean grouped;
	private boolean expired;
	private boolean mySchedule;

	public Event() {
		super();
	}

	/**
	 * Starts from the item's own fields; the event details are filled in afterwards.
	 */
	public Event(Item item) {
		// The Item fields come from the superclass copy; the location is then set again from the
		// source item so the event carries that item's location object.
		super(item);
		setLocation(item.getLocation());
		// Source is already an Event: every event field is copied. The Date fields are copied by
		// reference, so both Events share the same Date objects, and mutating one date changes the
		// other.
		if (item instanceof Event) {
			Event e = (Event) item;
			eventId = e.eventId;
			itemId = e.itemId;
			startDate = e.startDate;
			endDate = e.endDate;
			startDateString = e.startDateString;
			startTimeString = e.startTimeString;
			endDateString = e.endDateString;
			endTimeString = e.endTimeString;
			shortStartDateString = e.shortStartDateString;
			locationName = e.locationName;
			locationId = e.locationId;
			epoch = e.epoch;
			eventLength = e.eventLength;
			grouped = e.grouped;
			expired = e.expired;
			mySchedule = e.mySchedule;
		} else {
			// Plain Item: only itemId is known. eventId stays 0, the dates and strings stay null
			// and the flags stay false until the setters run.
			itemId = item.getId();
		}
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getStartDateString() {
		return startDateString;
	}

	public void setStartDateString(String startDateString) {
		this.startDateString = startDateString;
	}

	public String getStartTimeString() {
		return startTimeString;
	}

	public void setStartTimeString(String startTimeString) {
		this.startTimeString = startTimeString;
	}

	public String getEndDateString() {
		return endDateString;
	}

	public void setEndDateString(String endDateString) {
		this.endDateString = endDateString;
	}

	public String getEndTimeString() {
		return endTimeString;
	}

	public void setEndTimeString(String endTimeString) {
		this.endTimeString = endTimeString;
	}

	public String getShortStartDateString() {
		return shortStartDateString;
	}

	public void setShortStartDateString(String shortStartDateString) {
		this.shortStartDateString = shortStartDateString;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public int getLocationId() {
		return locationId;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public long getEpoch() {
		return epoch;
	}

	public void setEpoch(long epoch) {
		this.epoch = epoch;
	}

	public long getEventLength() {
		return eventLength;
	}

	public void setEventLength(long eventLength) {
		this.eventLength = eventLength;
	}

	public boolean isGrouped() {
		return grouped;
	}

	public void setGrouped(boolean grouped) {
		this.grouped = grouped;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public boolean getMySchedule() {
		return mySchedule;
	}

	public void setMySchedule(boolean mySchedule) {
		this.mySchedule = mySchedule;
	}
}
