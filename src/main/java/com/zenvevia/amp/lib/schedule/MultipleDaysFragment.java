/*
 * Lists the days that have events for one schedule and opens the day the user taps. onCreate
 * injects the services, and onCreateView reads the root id, schedule id and item type from the
 * fragment arguments. onActivityCreated then builds the list header, wires the click handler and
 * starts a background task that loads the days. That task hands the days to the injected adapter,
 * which shows each day as a long-form date row. A tap turns the row's Calendar into either a
 * one-day ScheduleActivity intent or a sub-schedule intent, depending on the item type.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.util.LOG;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MultipleDaysFragment extends AmpListFragment {

    @Inject
	EventService eventSvc;

	@Inject
	MultipleDaysAdapter adapter;

	@Inject
	StaticHeaderManager staticHEaderManager;

	@Inject
	HeaderFactory headerFactory;

	protected AnalyticsManager analyticsManager;

	List<Calendar> eventDays;

    int schedId;
	String itemType;

	@Inject
	public MultipleDaysFragment(){}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent)getActivity()).getComponent().inject(this);
		this.analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		// Runs here because setupListView needs getListView and getView, which exist only after
		// onCreateView; the task's result arrives later on the UI thread, after the header has
		// been added.
		this.setupListView();
		this.setupOnItemClickListener();
		new SetupDaysTask().execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LOG.INSTANCE.d("onCreateView:" + this.rootId);
		View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.menu);
		//rootId=0, so get from bundle passed to fragment by schedule activity.
		rootId = getArguments().getInt("Id", 0);
        schedId = getArguments().getInt("ScheduleId", 0);
        itemType = getArguments().getString("ItemType");

        // A missing or zero ScheduleId falls back to the root id, so arguments Id=42 with no
        // ScheduleId give schedId 42.
        if (schedId == 0)
            schedId = rootId;

        LOG.INSTANCE.d("schedule id is " + schedId);

		setupBackground(view);

		return view;
	}

	private void setupListView() {
		ListView lv = getListView();
	    this.setupDivider(lv);
	    lv.setCacheColorHint(Color.TRANSPARENT);
	    lv.setBackgroundColor(Color.TRANSPARENT);
		int headerItemId = getArguments().getInt("Id", 0);
		Item headerRow = eventSvc.getHeaderRow(headerItemId);
	    // A returned row with id 0 adds no header. An isStatic value of "false" (any case) puts
	    // the header inside the scrolling list; null or any other value pins it in the layout.
	    if (headerRow.getId() != 0){
	    	String isStatic = headerRow.getItemExtraProperty("isStatic");
	    	if (isStatic != null && isStatic.equalsIgnoreCase("false")){
	    		addNonStaticHeaderItem(lv, headerRow);
	    	} else {
	    		addStaticHeader(getView(), headerRow);
	    	}
	    }
	}
	
	/**
	 * Uses the inherited staticHeaderManager, not the staticHEaderManager field declared in this
	 * class, and does nothing for a null header.
	 */
	protected void addStaticHeader(View v, Item header){
		if (header != null){
			LinearLayout lv = (LinearLayout)v.findViewById(R.id.schedule_layout);
			staticHeaderManager.setupStaticHeader(getActivity(), lv, header);
		}
	}

	/**
	 * Reuses the list's first child as the header layout and clears it when a header view already
	 * exists, so repeated calls don't stack headers. A headertype of "image" gives an image header
	 * and "rotatingimage" a rotating header, added only once the fragment's view exists. Null or
	 * any other value gives a full-width HTML header in a WebView.
	 */
	protected void addNonStaticHeaderItem(ListView lv, Item itemHeader){
	    String s = itemHeader.getItemExtraProps().get("headertype");
	    LinearLayout layout;
	    if (lv.getHeaderViewsCount() > 0) //reuse if possible
	    {
	    	layout = (LinearLayout) lv.getChildAt(0);
	    	layout.removeAllViews();
	    } else
	    {
	    	layout = (LinearLayout)this.getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
	        lv.addHeaderView(layout);
	    }
	    
	    if ((s == null) || (!s.equalsIgnoreCase("image"))) {
	    	if (s != null && s.equalsIgnoreCase("rotatingimage"))
	    	{
	    		if (this.getView() != null)
	    		{
	    			LinearLayout magic = (LinearLayout) this.getView().findViewById(R.id.linear_list_container);
	    			View v = staticHeaderManager.setupRotatingImageHeader3(magic, this.getActivity(), itemHeader);
	    			layout.addView(v);
	    		}
	    	} else
	    	{
	    		View v = this.getActivity().getLayoutInflater().inflate(R.layout.cell_header, null);
	    		WebView twv = (WebView) v;
	    		layout.addView(headerFactory.setupHtmlHeader(this.getActivity(), twv, itemHeader), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 
	    	}
	    } else {
	    	View v = this.getActivity().getLayoutInflater().inflate(R.layout.cell_image_header, null);
	    	FrameLayout fl = (FrameLayout) v;
	    	headerFactory.setupImageHeader(this.getActivity(), fl, itemHeader);
	    	layout.addView(fl);
	    }
	}

	private void setupOnItemClickListener(){
		final ListView lv = getListView();

		lv.setOnItemClickListener((pArent, arg1, position, id) -> {
            Calendar dateCal;
            // The adapter's items are Calendars, so the cast normally works; if reading or casting
            // the item throws, the day is taken from eventDays at the same position.
            try{
                dateCal=(Calendar) lv.getItemAtPosition(position);
            } catch (Exception e){
                dateCal = eventDays.get(position);
            }

            int dateInt = dateCal.get(Calendar.DAY_OF_MONTH);
            int monthInt = dateCal.get(Calendar.MONTH);
            int yearInt = dateCal.get(Calendar.YEAR);
            LOG.INSTANCE.d("setOnItemClickListener dayOfMonthInt=" + dateInt + "--monthInt=" + (monthInt + 1) + "---yearInt=" +yearInt);


            // MONTH is zero-based and gets 1 added, and %02d pads, so a month index of 2 and a day
            // of 7 are written as 03 and 07.
            String strListDate=String.format(Locale.getDefault(),"%02d-%02d-%02d", yearInt, monthInt+1, dateInt);

            this.analyticsManager.logEvent(strListDate, "Schedule_SelectDay");

            //some schedule items will need schedule intent (schedule with header) vs others that need list (just show events)
            Intent si;
            // For "scheduleview" items, the root item's intent is pointed at ScheduleActivity for
            // a single day, and the schedule source is copied only when it is positive. Any other
            // type asks navManager for a sub-schedule intent for the tapped day. Either path can
            // yield null, in which case nothing opens.
            if (itemType.equalsIgnoreCase("scheduleview")) {
                si = navManager.getIntentForItemId(rootId);
                if (si != null) {
                    si.setClass(this.getActivity(), ScheduleActivity.class);

                    //pass schedule source to  schedule activity
                    int sSource = this.getArguments().getInt("schedulesource",0);
                    if (sSource > 0)
                        si.putExtra("schedulesource", sSource);

                    //set # days to 1
                    si.putExtra("NumDays", 1);
                    si.putExtra("Date", dateCal);

                    LOG.INSTANCE.d("schedule source:" + sSource);
                    LOG.INSTANCE.d("date:" + dateCal.getTime());

                }
            } else
                si = navManager.getSubScheduleIntentForItem(this.getRootItem(), this.schedId, true, dateCal);

            if (si != null){
                startActivity(si);
            }
        });
	}
	
	/**
	 * init must run before the adapter is attached, because getCount and getItem read eventDays,
	 * which is unset until then.
	 */
	public static class MultipleDaysAdapter extends AmpAdapter {

	    private List<Calendar> eventDays;
		private static final String DATE_FORMAT = "MMMM dd, yyyy";

		@Inject
	    public MultipleDaysAdapter(Activity activity){
	    	super(activity);
	    }

	    public void init(Item rootItem, List<Calendar> eventDays){
			super.init(rootItem);
	    	this.eventDays = eventDays;
	    }
	    
		@Override
		public int getCount() {
			return this.eventDays.size();
		}
	
		@Override
		public Object getItem(int position) {
			return eventDays.get(position);
		}
	
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	MenuViewHolder vh;
	    	if (convertView == null) {
	    		convertView = this.getInflater().inflate(R.layout.cell_menu, null);
	    		vh = new MenuViewHolder();
	    		vh.text = (TextView) convertView.findViewById(R.id.name);
	    		vh.icon = (ImageView) convertView.findViewById(R.id.image);
	    		vh.nextarrow = (ImageView) convertView.findViewById(R.id.nextarrow);
	    		convertView.setTag(vh);
	    	} else {
	        	vh = (MenuViewHolder) convertView.getTag();
	        }
	
	    	SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
	    	Calendar day = this.eventDays.get(position);
	    	String formattedDay = formatter.format(day.getTime());
	    	// Rows have no backing Item, so a blank Item with id 0 drives the formatter's row
	    	// styling and disclosure arrow; the icon is cleared so a recycled row shows no earlier
	    	// image.
	    	Item item = new Item();
	    	item.setId(0);
	    	convertView = this.getFormatter().setupRowStyling(convertView, item, vh);
	    	this.getFormatter().setDisclosureInd(item, vh.nextarrow);
			vh.icon.setImageDrawable(null);
	    
	    	vh.text.setText(formattedDay);
	    	LOG.INSTANCE.d("setting text:" + formattedDay);
	    	return convertView;
	    }
	       
	    
	}

	private class SetupDaysTask extends
			AsyncTask<Void, Void, List<Calendar>> {

		@Override
		protected List<Calendar> doInBackground(Void... params) {
			boolean unifiedSchedule = getResources().getBoolean(R.bool.unified_schedule);
			// Passes a null startDate, -1 as schId, schedId in the locationId position, the
			// unified_schedule resource flag and 0 as userId.
			return eventSvc.getEventDays(null, -1, schedId, unifiedSchedule, 0);
		}

		protected void onPostExecute(List<Calendar> eventDays) {
			super.onPostExecute(eventDays);
			// Keeps the list on the fragment too, for the click handler's fallback, then attaches
			// the adapter; until this runs the list has no adapter.
			MultipleDaysFragment.this.eventDays = eventDays;
			adapter.init(getRootItem(), MultipleDaysFragment.this.eventDays);
			setListAdapter(adapter);
		}

	}

}
