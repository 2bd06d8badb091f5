/*
 * Adapter for a month grid of day cells, one per CalendarEventStatus in the list it is given. The
 * list may include days from the months before and after. Each cell's type is today, other month,
 * event day or no-event day. It depends on the highlight_today flag, on whether the day falls
 * between startOfMonth and endOfMonth, and on hasEvents. Colours come from fields on the owning
 * CalendarFragment. A selected day is styled last, so its look wins over the type's. An event dot
 * is shown separately from the cell type; which of its two variants appears depends on filtered.
 */
package com.zenvevia.amp.lib.schedule;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {
	private List<CalendarEventStatus> dates;
	private Context context;
	boolean useImages;
	private LayoutInflater mInflater;
	private Calendar now;
	private Calendar startOfMonth;
	private Calendar endOfMonth;
	private Calendar selected;
	private CalendarFragment fragment;
	boolean filtered = false;
	/**
	 * The four cell types. getView picks one per cell and passes it to the matching setup method.
	 */
	private int EVENT_DAY = 1;
	private int NO_EVENT_DAY = 2;
	private int OTHER_MONTH_DAY = 3;
	private int TODAY = 4;
	  private static final String DATE_SELECTOR_STYLE_IEP = "DateSelectorStyle";

	public CalendarAdapter(Context localContext, Calendar month, Calendar startOfMonth, Calendar endOfMonth, List<CalendarEventStatus> dates) {
		context = localContext;
		this.dates = dates;
		this.startOfMonth = startOfMonth;
		this.endOfMonth = endOfMonth;
		// The end bound is moved to 23:59:59 so that date.after(endOfMonth) stays false for any
		// time on the last day of the month. startOfMonth is already midnight of day 1. The
		// calendar passed in is changed in place.
		this.endOfMonth.set(Calendar.HOUR_OF_DAY, 23);
		this.endOfMonth.set(Calendar.MINUTE, 59);
		this.endOfMonth.set(Calendar.SECOND, 59);
		mInflater = LayoutInflater.from(context);
		useImages = context.getResources().getBoolean(R.bool.calendar_has_bkg_images);
		// The resource value is replaced here. Unless useImages is changed later, every setup
		// method takes its colour branch and the drawable branches do not run.
		useImages = false;	
		context.getResources().getBoolean(R.bool.highlight_today);		
		// now is cut to midnight but keeps its milliseconds. sameDay compares only day, month and
		// year, so the remaining time does not matter.
		now = Calendar.getInstance();
		now.set(Calendar.HOUR_OF_DAY, 0);
		now.set(Calendar.MINUTE, 0);
		now.set(Calendar.SECOND, 0);
	}

	/**
	 * The cell holders and every setup method read colours from fragment, so cells can only be
	 * drawn by an adapter built with this constructor. The month bounds are worked out from month,
	 * and a selection already held by the fragment is carried over.
	 */
	public CalendarAdapter(Context localContext, Calendar month, List<CalendarEventStatus> dates, CalendarFragment calendarFragment) {
		this(localContext, month, getStartOfMonth(month), getEndOfMonth(month), dates);
		fragment = calendarFragment;
		if (calendarFragment.selectedDate != null) {
			selected = fragment.selectedDate;
		}
	}

	private static Calendar getStartOfMonth(Calendar month) {
		return new GregorianCalendar(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
	}

	private static Calendar getEndOfMonth(Calendar month) {
		// getActualMaximum gives the month's true length. For a 30-day month, the bound is day 30
		// at midnight, which the main constructor then moves to 23:59:59.
		return new GregorianCalendar(month.get(Calendar.YEAR), month.get(Calendar.MONTH), month.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	@Override
	public Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public int getCount() {
		return dates.size();
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	// builds or reuses the cell view for a day and colours it by its type
	@Override
	public View getView(int position, View view, ViewGroup parent) {
	
		CalendarEventStatus dateEventStatus = dates.get(position);
		
		Calendar date = dateEventStatus.getCalendar();
		
		// A recycled cell keeps its CalendarHolder in the view tag, so the views are looked up
		// only once. Every visible property is set again below, because the cell may last have
		// shown a different kind of day.
		CalendarHolder vh;
		if (view == null) {
			view = mInflater.inflate(R.layout.cell_calendar, parent, false);
			vh = new CalendarHolder(view);
			view.setTag(vh);
		} else {
			vh = (CalendarHolder) view.getTag();
		}
			
		vh.populate(date);

		// Today takes priority over event status only inside the month. A today cell outside the
		// month falls back to OTHER_MONTH_DAY. A today cell inside the month gets TODAY styling
		// even when it has events. With highlight_today off, today is treated like any other day.
		int dayType;
		boolean highlightToday = context.getResources().getBoolean(R.bool.highlight_today);		
		if (highlightToday && sameDay(now, date)) {
				dayType = TODAY;
				if (date.before(startOfMonth) || date.after(endOfMonth)) {
					dayType = OTHER_MONTH_DAY;
				} 
		} else {
			if (date.before(startOfMonth) || date.after(endOfMonth)) {
				dayType = OTHER_MONTH_DAY;
			} else {
				dayType = (dateEventStatus.hasEvents()) ? EVENT_DAY : NO_EVENT_DAY;
			}
		}
		// The dot depends only on hasEvents, not on the cell type, so days from other months and
		// today also show it. filtered chooses between the two dot views.
		if (dateEventStatus.hasEvents()) {
			if (filtered) {
				vh.cal_dot_filtered.setVisibility(View.VISIBLE);
				vh.cal_dot.setVisibility(View.GONE);
			} else {
				vh.cal_dot_filtered.setVisibility(View.GONE);
				vh.cal_dot.setVisibility(View.VISIBLE);
			}
		} else {
			vh.cal_dot.setVisibility(View.GONE);
			vh.cal_dot_filtered.setVisibility(View.GONE);
		}
	
		if (dayType == EVENT_DAY) {
			setupEventColors2(vh, useImages);
		} else if (dayType == TODAY) {
			setupToday2(vh, useImages);
		} else if (dayType == OTHER_MONTH_DAY) {
			setupOtherMonthDay2(vh, useImages);
		} else {
			setNoEventsColors2(vh, useImages);
		}
	
		// The selected day is styled after the type-based colours so that it overrides them. A
		// selected day from a neighbouring month gets the other-month look instead.
		if (selected != null && sameDay(selected, date)) {
			if (!(date.before(startOfMonth) || date.after(endOfMonth))){
				setupSelectedDay2(vh, useImages);
			} else {
				setupOtherMonthDay2(vh, useImages);
			}
		}
		return view;
			
	}

	/**
	 * Holds one cell's views. Both dots are first tinted with the fragment's unselected text
	 * colour. setColors2 later recolours the plain dot for each cell.
	 */
	class CalendarHolder {
		View cell;
		TextView tv;
		View cal_dot;
		View cal_dot_filtered;

		public CalendarHolder(View v) {
			cell = v;
			
			tv = (TextView) v.findViewById(R.id.date_cell);
			cal_dot = v.findViewById(R.id.cal_dot);
			((GradientDrawable)cal_dot.getBackground()).setColor(fragment.unselecteddatetextColor);
			cal_dot_filtered = v.findViewById(R.id.cal_dot_filtered);
			cal_dot_filtered.getBackground().setColorFilter(fragment.unselecteddatetextColor, PorterDuff.Mode.SRC_ATOP);
			
		}

		void populate(Calendar date) {
			int dayOfMonth = date.get(Calendar.DATE);
			String val = ""+dayOfMonth;
			tv.setText(val);
			// a recycled cell of another month's day had its number hidden
			tv.setVisibility(View.VISIBLE);
		}
	
	}

	private void setupSelectedDay2(CalendarHolder vh,  boolean useImages) {

		Drawable d = null;
		int bkg = 0;
		if (useImages) {
			d = context.getResources().getDrawable(R.drawable.cal_day_none);
		} else {
			bkg = fragment.selectedDateBackgroundColor;
		}
		setColors2(vh, useImages, d, bkg , fragment.selectedDateTextColor);
		// The style is looked up per root item of the fragment. Only a value of "circle", in any
		// letter case, changes the look. It replaces the flat background that setColors2 just set
		// with the calendar_circle_sel shape, filled with bkg. Any other value, or null, keeps the
		// flat colour.
		String dateSelectorStyleVal = SettingsManager.getStringSetting(fragment.getRootItem().getId(), DATE_SELECTOR_STYLE_IEP);
		if (dateSelectorStyleVal != null) {
			if (dateSelectorStyleVal.equalsIgnoreCase("circle")) {
				LOG.INSTANCE.d("dateSelectorStyleVal=" + dateSelectorStyleVal);
				if (useImages && d != null) {
					DrawableWrapper.setBackgroundDrawable(vh.cell, d);
				} else {
					vh.cell.setBackgroundResource(R.drawable.calendar_circle_sel);
					Drawable background = vh.cell.getBackground();
					if(background instanceof ShapeDrawable) {
						Paint paint = ((ShapeDrawable) background).getPaint();
						paint.setColor(bkg);						
					} else if(background instanceof GradientDrawable) {
						((GradientDrawable) background).setColor(bkg);
					}
				}
			}
		}
	}

	private void setupOtherMonthDay2(CalendarHolder vh, boolean useImages) {
		Drawable d = null;
		int bkg = 0;
		if (useImages) {
			d = context.getResources().getDrawable(R.drawable.cal_day_none);
		} else {
			bkg = fragment.unselecteddatebackgroundColor;
		}
		int color = context.getResources().getColor(R.color.cal_not_day_text);
		// The day number is hidden, so neighbouring months' days show as blank cells. populate
		// makes it visible again when the cell is reused.
		vh.tv.setVisibility(View.INVISIBLE);
		setColors2(vh, useImages, d, bkg, color);
	}

	private void setupToday2(CalendarHolder vh, boolean useImages) {
		Drawable d = null;
		int bkg = 0;
		if (useImages) {
			d = context.getResources().getDrawable(R.drawable.cal_today);
		} else {
			bkg = fragment.unselecteddatebackgroundColor;
		}
		setColors2(vh, useImages, d, bkg, fragment.currentDateTextColor);		
	}

	private void setupEventColors2(CalendarHolder vh, boolean useImages) {
		Drawable d = null;
		int bkg = 0;
		int color = 0;
		// Only the image path uses this. With several domains, a themed cal_day_on drawable
		// replaces the default one when it resolves.
		boolean hasMultipleDomains = context.getResources().getBoolean(R.bool.has_multiple_domains);
		if (useImages) {
			d = context.getResources().getDrawable(R.drawable.cal_day_on);
			color = context.getResources().getColor(R.color.calendar_event_day);
			if(hasMultipleDomains){
				Drawable themedCalDayOn = context.getResources().getDrawable(AppDomain.getResID(context.getApplicationContext(), "cal_day_on", "drawable"));
				if(themedCalDayOn != null) {
					d = themedCalDayOn;
				}
			}
		} else {
			bkg = fragment.unselecteddatebackgroundColor;
			color = fragment.unselecteddatetextColor;
		}

		setColors2(vh, useImages, d, bkg, color);
		
	}

	private void setNoEventsColors2(CalendarHolder vh, boolean useImages) {
		Drawable d = null;
		int bkg = 0;
		if (useImages) {
			d = context.getResources().getDrawable(R.drawable.cal_day_off);
		} else {
			bkg = fragment.unselecteddatebackgroundColor;
		}
		setColors2(vh, useImages, d, bkg, fragment.unselecteddatetextColor);
		
	}
	
	private void setColors2(CalendarHolder vh,  boolean useImages, Drawable d, int bkg, int color) {
		
		// A drawable is used only when images are on and one was supplied. Otherwise bkg is
		// applied as a flat colour. In the colour path, bkg is 0 if a caller left it unset.
		if (useImages && d!= null) {
			DrawableWrapper.setBackgroundDrawable(vh.cell, d);
		} else {
			vh.cell.setBackgroundColor(bkg);
		}
		vh.tv.setTextColor(color);
		((GradientDrawable) vh.cal_dot.getBackground().mutate()).setColor(color);
		
	}
	
		
	/**
	 * DATE is the day of the month. Comparing it with MONTH and YEAR matches two calendars on the
	 * same day at any time of day.
	 */
	private boolean sameDay(Calendar date, Calendar other) {
		return (date.get(Calendar.DATE) == other.get(Calendar.DATE) && 
				date.get(Calendar.MONTH) == other.get(Calendar.MONTH) && 
				date.get(Calendar.YEAR) == other.get(Calendar.YEAR));
	}
	
	/**
	 * Only changes which dot variant later getView calls show. Cells already drawn keep their dots
	 * until they are drawn again.
	 */
	public void setFiltered(boolean b) {
		filtered = b;
	}
	
}
