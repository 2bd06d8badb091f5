/*
 * Declares the schedule data operations that screens in this package rely on. These cover event
 * lists filtered by date, schedule, header, platform, category, keyword or item, and the user's
 * own schedule with its on/off state. They also cover event days and calendar bounds, location and
 * search lookups, and adding an event to an external calendar. Many operations come as overloads
 * where a longer form adds filters such as keywords, favorite stream ids, parent ids or a user id.
 * MultipleDaysFragment gets an implementation by injection and uses getHeaderRow for its list
 * header and the five-argument getEventDays for its rows.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;
import android.content.Context;

import com.zenvevia.amp.lib.appdomainaccess.ChildApp;
import com.zenvevia.amp.lib.item.Item;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface EventService {
	public List<Event> getEvents(boolean asServer, Calendar date, int scheduleId, int headerId, int platformId,
			int categoryId, boolean bUseServerForSort);
	public List<Event> getEvents(boolean asServer, Calendar date, int scheduleId, int headerId, int platformId,
			int categoryId, boolean bUseServerForSort, String[] keywords);
	/**
	 * The only getEvents overload declared to return ArrayList; it adds an itemId filter to the
	 * keyword form above it.
	 */
	public ArrayList<Event> getEvents(boolean asServer, Calendar date, int scheduleId, int headerId, int platformId,
			int categoryId, boolean bUseServerForSort, String[] keywords, int itemId);
	public List<Event> getEvents(boolean asServer, Calendar date, int scheduleId, int headerId, boolean bUseServerForSort);
	public List<Event> getEventsForCategory(Calendar eventDate, boolean asServer, int scheduleId, int headerId, int categoryId);
	public boolean getMySchedule(int itemId);
	public void updateMySchedule(Event event, boolean onOff);
	public void updateMySchedule(Event event, boolean onOff, boolean save);
	public boolean changeMyScheduleState(Context context, Event event);
	public List<Item> getCategoriesForEvents(Calendar eventDate, boolean asServer, int scheduleId, int headerId);
	public Item getHeaderRow(int scheduleId);
	public Event getEvent(Item item);
	public ArrayList<Event> getMyScheduleEvents();
	public ArrayList<Event> getAlphabetEvents(Calendar eventDate, boolean asServer, int scheduleId, int headerId, int startIndex, int numRows, boolean usePaging);
	public ArrayList<Event> getKeywordEvents(Calendar eventDate, boolean asServer, int scheduleId, int headerId, int startIndex, int numRows, String[] keywords);
	public ArrayList<Event> getKeywordEvents(Calendar eventDate, boolean asServer, int scheduleId, int headerId, int startIndex, int numRows, String[] keywords, int itemId);
	public ArrayList<Event> searchEvents(String searchString, Calendar startDate, Calendar endDate, boolean useSyncData, String[] keywords);
	/**
	 * MultipleDaysFragment calls this overload from a background task with a null startDate, -1 as
	 * schId, its schedule id in the locationId position and 0 as userId, then shows one list row
	 * per returned Calendar.
	 */
	public List<Calendar> getEventDays(Calendar startDate, int schId, int locationId, boolean unifiedSchedule, int userId);
	public List<Calendar> getEventDays(Calendar eventDate, int scheduleId, int locationId,
									   boolean asServer, int[] favoriteStreamIds, String[] selectedKeywords, List<String> parentIds);
	public List<Calendar> getEventDays(Calendar startDate, int schId, int locationId, boolean unifiedSchedule,
									   int[] favoriteStreamIds, String[] selectedKeywords, List<String> parentIds, int userId);
	public Calendar getCalendarStartDate(int locationId) ;
	public Calendar getCalendarEndDate(int locationId);
	public ArrayList<Event> getEventsForSync();
	/**
	 * Three getEventsAtLocation forms exist: this one also takes a scheduleId, the next one drops
	 * it, and the Integer form takes only a location id.
	 */
	public ArrayList<Event> getEventsAtLocation(int itemId, int scheduleId, Calendar startDate, int mapType);
	public ArrayList<Event> getEventsAtLocation(int itemId, Calendar startDate, int mapType);
	public long getMaxDate();
	public long getMinDate();
	public ArrayList<Item> getEventsAndItemsAtLocation(Integer locationId,
													   String selectedPOIs);
	public List<Event> getEventsForItemId(int scheduleId, Calendar startDate,
										  int itemId);
	public void handleExternalCalendarAdd(Activity activity, Event event);

	List<Event> getEventsForScheduleId(int scheduleId, boolean unifiedSchedule, int[] favoriteStreamIds, String[] selectedKeywords, List<String> parentIds);
	/**
	 * Both getEventDaysQuery forms take the same parameters as the getEventDays forms that carry
	 * favoriteStreamIds and parentIds, but return a String instead of a list of days.
	 */
	public String getEventDaysQuery(Calendar eventDate, int scheduleId, int locationId,
									boolean asServer, int[] favoriteStreamIds, String[] selectedKeywords, List<String> parentIds);
	public String getEventDaysQuery(Calendar eventDate, int scheduleId, int locationId,
									boolean asServer, int[] favoriteStreamIds, String[] selectedKeywords, List<String> parentIds,	int userId);
	List<Event> getEventsAtLocation(Integer locationId);
	List<ChildApp> populateChildAppNames(List<ChildApp> childApps);
}
