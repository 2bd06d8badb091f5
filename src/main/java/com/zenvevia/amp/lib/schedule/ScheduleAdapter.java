/*
 * Binds schedule events to list rows on top of AbstractScheduleAdapter, both for the general
 * schedule and for the user's own schedule. The public init stores the add-to-schedule and
 * calendar-view flags, then goes through the private init to setupAdapter. setupAdapter hands
 * events and filters to the base class and stores the paging, property and dimming state plus a
 * snapshot time. The row hooks pick the check or delete button per mode, wire clicks to the
 * ScheduleToggleDelegate, swap the third line for per-event location text, and dim events that
 * ended before the snapshot.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AlphabetIndexer;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

public class ScheduleAdapter extends AbstractScheduleAdapter {
	
	AlphabetIndexer alphaIndexer;
	
	private boolean mySchedule;
	private boolean displayaddtoschedulebutton;
	
	/**
	 * Maps an event id to a comma-separated location string shown as the third row; when null, the
	 * base text is used instead.
	 */
	Map<Integer, String> eventProperties;
	
	/**
	 * When true outside my-schedule mode, getCount adds one row beyond the events.
	 */
	boolean hasMoreEvents;
	boolean dimOldEvents;
	
	private Drawable expiredBackground;
	/**
	 * A time captured once in setupAdapter and compared with event end dates in setBackground; it
	 * is not refreshed afterwards.
	 */
	Date now;

	@Inject
	public ScheduleAdapter(final Activity activity) {
		super(activity);
	}

		

/**
 * The fields read by getCount, the row setup and setBackground are only set through this call.
 * displayaddtoschedulebutton is only stored and logged here.
 */
public void init(Context context, Item categorySelected, 
		List<Event> events,
			boolean hasMoreEvents, 
			Map<Integer, String> eventProperties,
			ScheduleToggleDelegate _toggleDelegate,
			boolean dimOldEvents,
			boolean mySchedule,
			boolean displayaddtoschedulebutton, boolean _isInCalendarView,
            List<Integer> locationIdsToFilterBy,
            List<String> keywordsToFilterBy) {
	this.displayaddtoschedulebutton = displayaddtoschedulebutton;
	LOG.INSTANCE.d("displayaddtoschedulebutton=" + displayaddtoschedulebutton);
	isInCalendarView = _isInCalendarView;
	
	LOG.INSTANCE.d("isInCalendarView init=" + isInCalendarView);
	// The private overload drops displayaddtoschedulebutton and passes the field just assigned as
	// the calendar flag.
	init(context, categorySelected, events, hasMoreEvents, eventProperties, _toggleDelegate, dimOldEvents,  mySchedule,isInCalendarView,
            locationIdsToFilterBy,keywordsToFilterBy);
}
	private void init(Context context, Item categorySelected, 
			List<Event> events,
			boolean hasMoreEvents, 
			Map<Integer, String> eventProperties,
			 ScheduleToggleDelegate _toggleDelegate,
			boolean dimOldEvents,
			boolean mySchedule,
			boolean _isInCalendarView, List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy){

		setupAdapter(context, categorySelected, events, hasMoreEvents, eventProperties, _toggleDelegate, dimOldEvents, mySchedule,_isInCalendarView,locationIdsToFilterBy,keywordsToFilterBy);
	}
	
	private void setupAdapter(Context context, Item categorySelected, 
			List<Event> events, 
			boolean hasMoreEvents, 
			Map<Integer, String> eventProperties,
			 ScheduleToggleDelegate _toggleDelegate,
			boolean dimOldEvents,
			boolean mySchedule,
			boolean _isInCalendarView, List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy){
		
		
		// The base class gets the events and filters first, then the selected category, and only
		// after that are this class's flags replaced.
		super.setupAdapter(categorySelected, events,  context, _toggleDelegate,locationIdsToFilterBy,keywordsToFilterBy);

		super.init(categorySelected);
		
		
		
		 this.hasMoreEvents = hasMoreEvents;
		 this.eventProperties = eventProperties;
		 this.dimOldEvents = dimOldEvents;
		 this.mySchedule = mySchedule;
		 
		 isInCalendarView = _isInCalendarView;
		 
		 
		 Calendar localCalendar = new GregorianCalendar();
		 
		 //Need a UTC Date
		  Calendar UTCCalendar = new GregorianCalendar(TimeZone.getTimeZone("gmt"));
		      // Copies the local calendar fields into a GMT calendar, so now holds local
		      // wall-clock time read as GMT. For example, 14:00 local in a UTC+2 zone becomes the
		      // instant 14:00 GMT, two hours after the real instant. Milliseconds keep their value
		      // from when the calendar was built.
		      UTCCalendar.set(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH), localCalendar.get(Calendar.HOUR_OF_DAY), localCalendar.get(Calendar.MINUTE), localCalendar.get(Calendar.SECOND));
		
		  now = UTCCalendar.getTime();
	}
	

	
	@Override
	public int getItemViewType(int position)
	{
		// Positions inside menuItems use type 0. Anything past them, such as the extra more-events
		// row or the single row of a null or empty list, is type 1, which matches getViewTypeCount
		// of 2.
		if(this.menuItems != null && position < this.menuItems.size()){
			return 0;
		}else{
			return 1;
		}

	}
	
	@Override
	public int getCount( )
	{
		// Never returns 0. An empty or null list counts one row, and a non-empty list gets one
		// extra row when hasMoreEvents is set outside my-schedule mode; for example, 10 events
		// with more to load give 11.
		if(this.menuItems != null){
			int size = this.menuItems.size();
			
				//there will be an extra item if there are more events
			if(size != 0){
				size = (this.hasMoreEvents && !this.mySchedule) ? size + 1 : size;
			}else{
				size = 1;
			}
			
			return size;
		}else{
			return 1;
		}
	}

	@Override
	public void setupScheduleRow(final int position, View convertView, Event item, EventViewHolder holder) {
		// My-schedule rows ignore the event and show a delete button; other rows reflect each
		// event's own saved state.
		if(this.mySchedule){
			setupMyScheduleRow(position,convertView,holder);
		}else{
			
			setupRegularScheduleRow(item, position, convertView, holder);
		}
	}
	
	
	@Override
	public void setupRegularScheduleRow(Event item,final int position, View convertView, EventViewHolder holder)
	{
		
		LOG.INSTANCE.d("qqq setupRegularScheduleRow()");
		// A saved event shows a checked check-arrow and an unsaved single event an unchecked one.
		// A grouped event gets a disclosure indicator from the formatter instead.
		boolean mysched = item.getMySchedule();

		holder.nextarrow.setVisibility(View.VISIBLE);

		if(mysched){
			holder.nextarrow.setButtonDrawable(this.ctx.getResources().getDrawable(R.drawable.event_checkarrow));
			holder.nextarrow.setBackgroundDrawable(null);
			holder.nextarrow.setChecked(true);
		}else{
			if(item.isGrouped()){
				super.getFormatter().setDisclouseInd(item, holder.nextarrow);
			}else{
				holder.nextarrow.setButtonDrawable(this.ctx.getResources().getDrawable(R.drawable.event_checkarrow));
				holder.nextarrow.setBackgroundDrawable(null);
				holder.nextarrow.setChecked(false);
			}
		}

		// A click passes the row position with false to the toggle delegate, while my-schedule
		// rows call it with true; grouped rows get no click handler.
		if(!item.isGrouped()){
			holder.nextarrow.setOnClickListener(v -> toggleDelegate.changeMyScheduleState(position,false));
		}else{
			holder.nextarrow.setOnClickListener(null);
		}
	}

	
	@Override
	public String getThirdRowText(Event item)
	{
		// Looks up the location text by event id and strips one trailing comma, so "Hall A,Hall
		// B," becomes "Hall A,Hall B". An empty string is returned as is, and a missing id or a
		// null map falls back to the base text.
		if(eventProperties != null){
			int eventId = item.getId();
			String  eventLocatoins = eventProperties.get(eventId);

			if(eventLocatoins != null){
				if(!eventLocatoins.isEmpty() && eventLocatoins.charAt(eventLocatoins.length()-1) == ','){
					//trim off last comma
					eventLocatoins = eventLocatoins.substring(0, eventLocatoins.length() - 1);
				}
				
				return eventLocatoins;
			}
			
		}

		return super.getThirdRowText(item);
	}
	
	private void setupMyScheduleRow(int position, View convertView, final EventViewHolder holder)
	{
		boolean eventsHavePages = this.ctx.getResources().getBoolean(R.bool.events_have_pages);

        if( this.mySchedule ) {
        	LOG.INSTANCE.d("looking at my schedule");
    		
    		holder.nextarrow.setVisibility(View.VISIBLE);
            holder.nextarrow.setButtonDrawable(this.ctx.getResources().getDrawable(R.drawable.delete_btn));
            holder.nextarrow.setBackgroundDrawable(null);
            // The click first toggles the button's own checked state, then asks the delegate to
            // change the schedule state for this position with true.
            holder.nextarrow.setOnClickListener(v -> {
                holder.nextarrow.toggle();
                ScheduleAdapter.this.toggleDelegate.changeMyScheduleState(position, true);
            });
        }else{
        	if(eventsHavePages){
        		holder.nextarrow.setButtonDrawable(this.ctx.getResources().getDrawable(R.drawable.com_nextarrow));
                holder.nextarrow.setBackgroundDrawable(null);
        	}else{
        		
        		holder.nextarrow.setButtonDrawable(null);
                holder.nextarrow.setBackgroundDrawable(null);
        	}
        		
    		
    	}
	}

	@Override
	protected void setBackground(Item item,View thisItemsConvertView)
	{
		Event event = (Event)item;
		// Only ended events are dimmed, and only when dimOldEvents is set. The expired drawable is
		// looked up by name once and cached; a 0 id from getResID leaves it null, so the base
		// background applies and the lookup repeats on the next row.
		if(this.dimOldEvents && event != null && event.getEndDate() != null && event.getEndDate().before(now))
		{
			if(expiredBackground == null)
			{
				int expiredID = AppDomain.getResID(this.ctx.getApplicationContext(),"event_expired","drawable");

				if(expiredID != 0) this.expiredBackground = this.ctx.getResources().getDrawable(expiredID);
			}

			if(this.expiredBackground != null)
			{
				DrawableWrapper.setBackgroundDrawable(thisItemsConvertView,expiredBackground);
				return;
			}
		}
		super.setBackground(event,thisItemsConvertView);
	}

	@Override
	public int getViewTypeCount()
	{
		// Must cover both values getItemViewType returns.
		return 2;
	}



	
}
