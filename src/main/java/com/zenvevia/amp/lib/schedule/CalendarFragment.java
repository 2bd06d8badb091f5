/*
 * Shows a month calendar grid, marks the days that have events, and shows the chosen day's events,
 * either in a child ScheduleFragment placed in the ll_sched container or by starting another
 * activity. onCreateView reads colors, mode and date bounds from the arguments and item extra
 * properties, then builds the grid. onShowedAndCreated selects today and calls changeMonth(0).
 * changeMonth moves mCalendar, rebuilds the cell list l_status, and either runs the event sync
 * service with this fragment as its LoadingDelegate or, when offline, starts
 * SetupEventPositionsTask directly. That task looks up event days off the main thread, flags the
 * matching cells, rebuilds the adapter and updates the arrows. The filter dialogs change the
 * keyword and location lists, then call changeMonth(0) to reload.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.MonthDisplayHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.filter.FilterAlertDialog;
import com.zenvevia.amp.lib.filter.FilterArrayAdapter;
import com.zenvevia.amp.lib.filter.MixedFilterAlertDialog;
import com.zenvevia.amp.lib.filter.model.FilterItem;
import com.zenvevia.amp.lib.filter.model.LocationFilterItem;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.menu.ToggleMenuMenu;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment.ScheduleFilterType;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.subscriptions.FilterEventsActivity;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;
import com.zenvevia.amp.lib.sync.LoadingDelegate;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

public class CalendarFragment extends AmpFragment implements LoadingDelegate, MixedFilterAlertDialog.MixedFilterDialogListener {
    /**
     * Value of the old_events_cached resource that setMinMonth treats as "no limit", replacing it
     * with NUM_PREVIOUS_DAYS.
     */
    private static final int NO_LIMIT = -1;

    public static final String IEP_SHOW_MY_SCHEDULE = "showmyschedule";
    public static final String IEP_START_CALENDAR_DATE = "StartCalendarDate";
    public static final String IEP_END_CALENDAR_DATE = "EndCalendarDate";

    /**
     * Columns in the grid; getMonthDays emits this many cells per week row.
     */
    private static final int NUM_OF_DAYS_IN_WEEK = 7;
    private static final int NUM_WEEKS_IN_CALENDAR = 6;
    /**
     * Day count passed to runEventService in changeMonth, so each sync covers 31 days from its
     * start date.
     */
    private static final int NUM_DAYS_IN_MONTH = 31;
    /**
     * Look-back, in days, used for the earliest navigable month when old_events_cached is
     * NO_LIMIT; 730 days puts the limit about two years back.
     */
    private static final int NUM_PREVIOUS_DAYS = 730;

    private TextView hdrView;
    private ImageButton backBtn;
    private View thisView;
    private LinearLayout scheduleLayout;

    /**
     * When true, showEvents embeds a ScheduleFragment in ll_sched and onShowedAndCreated triggers
     * the first load; when false, showEvents starts an activity instead.
     */
    boolean sameView = true;
    AnalyticsManager analyticsManager;

    /**
     * Parsed from the "displayaddtoschedulebutton" argument string; it controls the my-schedule
     * menu item and is forwarded to the child schedule fragment.
     */
    private boolean displayaddtoschedulebutton = false;
    /**
     * Set when the item's "calendarstyle" property is "collapsible"; in that mode, picking a day
     * hides the grid and shows that day's events under a date header.
     */
    private boolean collapsible = false;
    private String itemType;
    private LinearLayout ll_sched;
    /**
     * The "ScheduleId" argument, or rootId when that argument is missing or 0; used for event
     * queries, settings and filter dialog titles.
     */
    private int schedId;

    /**
     * Comma-split FilterKeywords property of the root item; getEventDays fills it only for AUTO
     * filter type or when opened from the mixed menu, and it is passed to every event query.
     */
    protected String[] prefilterKeywords;
    public int unselecteddatetextColor;
    int selectedDateBackgroundColor;
    int currentDateTextColor;
    int selectedDateTextColor;
    int headerTextColor;
    public int unselecteddatebackgroundColor;
    /**
     * Raw color string, kept because showEvents forwards it to the child fragment as
     * "unselecteddatebackgroundString".
     */
    private String unselecteddatebackground;
    int headerBackgroundColor;

    /**
     * Parsed start and end bounds from the item's StartCalendarDate and EndCalendarDate
     * properties; the string fields hold the text with everything from the last '.' removed.
     */
    private Date startCalDateIEP;
    private Date endCalDateIEP;
    private String startDateIEP;
    private String endDateIEP;
    private View ll_header;
    private View ll_week;
    /**
     * Mirrors the adapter's filtered state so updateMonthUI can reapply it to each new adapter.
     */
    protected boolean filtered = false;

    /**
     * Keyword and location filter state: the all* and locationIds lists are the choices offered in
     * dialogs, and the *ToFilterBy lists are the current selections passed to event queries.
     */
    protected List<String> allKeywords = new ArrayList<>();
    protected List<String> keywordsToFilterBy = new ArrayList<>();
    protected List<AmpLocation> locationsToFilterBy = new ArrayList<>();
    protected List<Integer> locationIdsToFilterBy = new ArrayList<>();
    protected List<Integer> locationIds = new ArrayList<>();
    /**
     * Locations collected from events by getEventLocations; this list is not cleared between
     * calls, and duplicates are avoided by comparing names.
     */
    private List<AmpLocation> locations = new ArrayList<>();
    /**
     * Index preselected in the single-choice dialog of showLocationsDialog3, updated on each pick.
     */
    private int lastSelectedLocationIndex = 0;
    /**
     * Set by checkOldEventsDisplaySetting; when false, getEventDays starts its query at the
     * current time instead of at monthStart.
     */
    private boolean showOldEvents = true;
    /**
     * Resolved lazily by getScheduleFilterType from the "FilterOption" setting and cached after
     * the first call.
     */
    protected ScheduleFilterType scheduleFilterType;

    @Inject
    EventService eventSvc;

    Calendar selectedDate;

    /**
     * Index into l_status of the highlighted cell; -1 means nothing has been selected yet.
     */
    int selectedPos = -1;
    /**
     * One entry per grid cell for the displayed month, including the leading and trailing days of
     * the adjacent months; it is rebuilt by getMonthDays on every changeMonth, and its cells are
     * flagged by SetupEventPositionsTask.
     */
    private List<CalendarEventStatus> l_status;

    CalendarAdapter adapter;
    GridView gridview;

    /**
     * Written by SetupEventPositionsTask.doInBackground and read in its onPostExecute; AsyncTask
     * orders these two steps.
     */
    private List<Calendar> eventDays;

    /**
     * Progress dialog opened by changeMonth and dismissed at the end of
     * SetupEventPositionsTask.onPostExecute.
     */
    ProgressDialog dialog;
    /**
     * First day of the displayed month; changeMonth moves it by whole months, and monthStart
     * refers to this same object.
     */
    private Calendar mCalendar;

    private Calendar monthStart;
    private Calendar monthEnd;
    /**
     * Navigation bounds. Values derived from Calendar are 0-based months, while values parsed from
     * the IEP dates with "MM" are 1-based, which is why checkNextButton and checkPrevButton add 1
     * only in the IEP branch.
     */
    private int maxMonth;
    private int maxYear;
    private int minMonth;
    private int minYear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        LibraryApplication app = (LibraryApplication) LibraryApplication.context;
        analyticsManager = app.getAnalyticsManager();
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        LOG.INSTANCE.d("-onCreateView(): savedInstanceState=" + savedInstanceState);

        // The base class overload inflates the calendar layout; the view it returns is used for
        // every lookup below.
        View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.calendar);

        setupBackground(v.findViewById(R.id.calendar_layout));

        rootId = getArguments().getInt("Id", 0);

        Item calendarItem = ItemManager.getItemForId(rootId);
        // A missing property becomes a blank string so the comparison below does not fail; any
        // value other than "collapsible" (ignoring case) gives the non-collapsible mode, which
        // shows the schedule container immediately.
        String calendarStyle = calendarItem.getItemExtraProperty("calendarstyle");  //calendarstyle is the property that controls collapsible or not
        if (calendarStyle == null) {
            calendarStyle = " ";
        }

        if (calendarStyle.equalsIgnoreCase("collapsible")) {
            collapsible = true;
        }
        else {
            collapsible = false;
            ((LinearLayout) v.findViewById(R.id.ll_sched)).setVisibility(View.VISIBLE);
        }
        schedId = getArguments().getInt("ScheduleId", 0);
        if (schedId == 0)
        {
            schedId = rootId;
        }

        checkOldEventsDisplaySetting(schedId);

        LOG.INSTANCE.d("-onCreateView(): rootId=" + rootId);
        String startDate = ItemManager.getItemForId(rootId).getItemExtraProperty(IEP_START_CALENDAR_DATE);
        String endDate = ItemManager.getItemForId(rootId).getItemExtraProperty(IEP_END_CALENDAR_DATE);
        LOG.INSTANCE.d("-onCreateView(): startDate=" + startDate);
        LOG.INSTANCE.d("-onCreateView(): endDate=" + endDate);

        LOG.INSTANCE.d("-onCreateView(): getArguments()=" + getArguments());
        LOG.INSTANCE.d("-onCreateView(): sameView=" + sameView);
        LOG.INSTANCE.d("-onCreateView(): LibraryApplication.IS_TOPIC_APP=" + LibraryApplication.IS_TOPIC_APP);

        String displayaddtoschedulebuttonstr = getArguments().getString("displayaddtoschedulebutton");
        if (displayaddtoschedulebuttonstr != null) {
            // Boolean.parseBoolean yields true only for "true" in any letter case; every other
            // string gives false.
            displayaddtoschedulebutton = Boolean.parseBoolean(displayaddtoschedulebuttonstr);
        }
        LOG.INSTANCE.d("-onCreateView(): displayaddtoschedulebutton=" + displayaddtoschedulebutton);

        itemType = getArguments().getString("ItemType");
        LOG.INSTANCE.d("-onCreateView(): itemType=" + itemType);
        // Each color below follows the same pattern: an explicit argument wins, otherwise
        // Utils.getItemColor is asked with the calendar key and a general fallback key such as
        // "itemtextcolor".
        String hdr_text_str = getArguments().getString("calendarheadertextcolor");
        if (hdr_text_str == null) {
            String item_text_color_str = Utils.getItemColor("calendarheadertextcolor", "itemtextcolor");
            hdr_text_str = item_text_color_str;
        }
        headerTextColor = ColorService.getColorInt(hdr_text_str);

        String hdr_color_str = getArguments().getString("calendarheaderbackgroundcolor");
        if (hdr_color_str == null) {
            String item_color_str = Utils.getItemColor("calendarheaderbackgroundcolor", "buttonpressedcolor");
            hdr_color_str = item_color_str;
        }
        headerBackgroundColor = ColorService.getColorInt(hdr_color_str);

        unselecteddatebackground = getArguments().getString("unselecteddatebackgroundcolor");
        if (unselecteddatebackground == null) {
            String item_color_str = Utils.getItemColor("unselecteddatebackgroundcolor", "backgroundcolor");
            unselecteddatebackground = item_color_str;
            LOG.INSTANCE.d("unselecteddatebackground2=" + unselecteddatebackground);
        }
        unselecteddatebackgroundColor = ColorService.getColorInt(unselecteddatebackground);

        // The unselected text color has no fallback lookup; the argument string goes straight to
        // ColorService.
        String unselected_text_str = getArguments().getString("unselecteddatetextcolor");
        unselecteddatetextColor = ColorService.getColorInt(unselected_text_str);

        String current_text_str = getArguments().getString("currentdatetextcolor");
        if (current_text_str == null) {
            String item_color_str = Utils.getItemColor("currentdatetextcolor", "buttoncolor");
            current_text_str = item_color_str;
        }
        currentDateTextColor = ColorService.getColorInt(current_text_str);

        String selected_bk_str = getArguments().getString("selecteddatebackgroundcolor");
        if (selected_bk_str == null) {
            String item_color_str = Utils.getItemColor("selecteddatebackgroundcolor", "buttoncolor");
            selected_bk_str = item_color_str;
        }
        selectedDateBackgroundColor = ColorService.getColorInt(selected_bk_str);

        String selected_text_str = getArguments().getString("selecteddatetextcolor");
        if (selected_text_str == null) {
            String item_color_str = Utils.getItemColor("selecteddatetextcolor", "itemtextcolor");
            selected_text_str = item_color_str;
        }
        selectedDateTextColor = ColorService.getColorInt(selected_text_str);

        // In collapsible mode the selected and current-day cells take the unselected colors, so no
        // highlight shows in the grid.
        if (collapsible) {
            selectedDateBackgroundColor = ColorService.getColorInt(unselecteddatebackground);
            currentDateTextColor = ColorService.getColorInt(unselected_text_str);
            selectedDateTextColor = unselecteddatetextColor;
        }

        // Must be set before checkForHeader, which inserts a static header into this layout.
        scheduleLayout = (LinearLayout) v.findViewById(R.id.calendar_layout);

        checkForHeader();

        // Starts on the 1st of the current month unless a start bound below moves it.
        mCalendar = new GregorianCalendar();
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);

        try {
            startDateIEP = ItemManager.getItemForId(rootId).getItemExtraProperty(IEP_START_CALENDAR_DATE);
            endDateIEP = ItemManager.getItemForId(rootId).getItemExtraProperty(IEP_END_CALENDAR_DATE);
            LOG.INSTANCE.d("-onCreateView(): startDateIEP=" + startDateIEP);
            LOG.INSTANCE.d("-onCreateView(): endDateIEP=" + endDateIEP);

            // The pattern has no fraction part, so the text from the last '.' onward is cut off
            // before parsing, for example "...T09:30:00.000" becomes "...T09:30:00"; a value
            // without any '.' makes substring throw StringIndexOutOfBoundsException, which this
            // handler does not catch.
            SimpleDateFormat convertStringToLong = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            if ( (startDateIEP != null) && !startDateIEP.equalsIgnoreCase("")) {
                startDateIEP = startDateIEP.substring(0, startDateIEP.lastIndexOf("."));
                startCalDateIEP = convertStringToLong.parse(startDateIEP);
                minMonth = Integer.parseInt((String) android.text.format.DateFormat.format("MM", startCalDateIEP));
                minYear = Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", startCalDateIEP));
                // With a start bound the calendar opens on the 1st of the start month, and the
                // back arrow is hidden since earlier months are outside the bound.
                mCalendar.setTime(startCalDateIEP);
                mCalendar.set(Calendar.DAY_OF_MONTH, 1);

                final ImageButton prevBtn = (ImageButton) v.findViewById(R.id.prevMonthBtn);
                prevBtn.setVisibility(View.INVISIBLE);
            }
            if ( (endDateIEP != null) && !endDateIEP.equalsIgnoreCase("")) {
                endDateIEP = endDateIEP.substring(0, endDateIEP.lastIndexOf("."));
                endCalDateIEP = convertStringToLong.parse(endDateIEP);
                maxMonth = Integer.parseInt((String) android.text.format.DateFormat.format("MM", endCalDateIEP));
                maxYear = Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", endCalDateIEP));
            }
        } catch (ParseException pe) {
            LOG.INSTANCE.e(pe.getMessage(), pe);
        }

        // monthStart holds the same object as mCalendar, while monthEnd is a new calendar on the
        // last day of the month.
        setStartOfMonth(mCalendar);

        int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar monthEnd = new GregorianCalendar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), lastDay);
        setEndOfMonth(monthEnd);

        // These calls must run after the IEP parsing because they read endCalDateIEP and
        // startCalDateIEP; they replace the bounds computed above with either resource-based
        // limits or the same IEP values.
        setMaxMonth();

        setMinMonth();

        setCalendarTitle(v);

        setupCalendarGrid(v);

        // Arrow visibility depends on the bounds and on mCalendar, so it is checked only after
        // both are set.
        checkNextButton(v);
        checkPrevButton(v);

        setupButtonListeners(v);

        AmpLocation allLocAmp = new AmpLocation("All Locations", 0, 0, 0);

        // A banner is requested only in collapsible mode, when the item has an ad unit and the app
        // is in connected mode.
        String adunit = ItemManager.getCalendarAdUnit(ItemManager.getItemForId(rootId));
        boolean hasAd = (adunit != null);
        if (collapsible && hasAd) {
            ConnectionModeService connectionModeService = new ConnectionModeService();
            if (ConnectionModeService.isConnectedMode()) {
                getAd(v, adunit);
            }
        }

        // Kept so showEvents can find the header, back button and schedule container later.
        thisView = v;
        return v;
    }

    /**
     * Reads the schedule's "DeletePastEvents" setting and falls back to the app-domain value,
     * which defaults to "-1". A negative number keeps past events visible: "-1" gives true, while
     * "0" or "7" give false; a non-numeric value makes Integer.parseInt throw.
     */
    private void checkOldEventsDisplaySetting(int scheduleItemId) {
        String deletePastEventsSetting = SettingsManager.getStringSetting(scheduleItemId, "DeletePastEvents");
        LOG.INSTANCE.d( "checkOldEventsDisplaySetting: iep - " +deletePastEventsSetting);
        if (TextUtils.isEmpty(deletePastEventsSetting)) {
            deletePastEventsSetting = SettingsManager.getAppDomainSetting("DeletePastEvents", "-1");
            LOG.INSTANCE.d( "checkOldEventsDisplaySetting: ads - " +deletePastEventsSetting);
        }
        showOldEvents = Integer.parseInt(deletePastEventsSetting) < 0;

        LOG.INSTANCE.d( "checkOldEventsDisplaySetting() returned: " +showOldEvents);
    }

    @Override
	public void setupBackground(View rootLayout) {
		// Background image comes from "bgimagepath" and the color from
		// "UnselectedDateBackgroundColor".
		setupBackground(rootLayout, "bgimagepath", "UnselectedDateBackgroundColor");
	}

    /**
     * Adds an ad-manager banner to the ll_adview_cal container when rootId is positive. The banner
     * is 360 dp wide, and its height is the calendar_banner_dfp_ad_ht dimension converted from
     * pixels to dp. The listener only logs load success or the error code.
     */
    public void getAd(View v, String adunit) {
        if (rootId > 0) {
            SponsorService sponsorSvc = new SponsorService();
            LOG.INSTANCE.d("-getAd(): ItemManager.getItemForId(itemId).getParentId()=" + ItemManager.getItemForId(rootId).getParentId());
            final String dfpBannerAdUnit = adunit;
            LOG.INSTANCE.d("-getAd(): ad=" + dfpBannerAdUnit);
            LinearLayout llright = (LinearLayout) v.findViewById(R.id.ll_adview_cal);
            llright.setVisibility(View.VISIBLE);
            // A null unit empties the container but leaves it visible.
            if ( dfpBannerAdUnit == null) {
                llright.removeAllViews();
            } else {
                sponsorSvc.handleOfflineImage(getActivity());
                //DFP Banner
                final PublisherAdView dfpBanner = new PublisherAdView(getActivity());
                dfpBanner.setAdUnitId(dfpBannerAdUnit);
                int h = (int) PxConverter.convertPixelsToDp(getActivity().getResources().getDimension(R.dimen.calendar_banner_dfp_ad_ht));
                AdSize ad_size = new AdSize(360, h);
                dfpBanner.setAdSizes(ad_size);
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                dfpBanner.setVisibility(View.VISIBLE);
                llright.setVisibility(View.VISIBLE);
                llright.addView(dfpBanner);
                llright.invalidate();

                dfpBanner.loadAd(adRequest);
                LOG.INSTANCE.d("updateDFPBanner calendarFragment " + dfpBannerAdUnit);
            
                dfpBanner.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LOG.INSTANCE.d("-onAdLoaded(): Entered");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        LOG.INSTANCE.d("-onAdFailedToLoad(): Entered errorCode=" + errorCode);
                    }
                });
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.INSTANCE.d("onResume()");

    }

    @Override
    public void onShowedAndCreated() {
        super.onShowedAndCreated();

        // The first load happens here: selection defaults to today and changeMonth(0) reloads the
        // current month without moving it.
        if (sameView) {
            LOG.INSTANCE.d("-onShowedAndCreated(): selectedDate=" + selectedDate);

            if (selectedDate == null) {
                selectedDate = getToday();
                LOG.INSTANCE.d("-onShowedAndCreated(): setting selectedDate=" + Utils.getCalendarString(selectedDate.getTimeInMillis()) );
            }
           changeMonth(0);
        }
    }

    /**
     * Builds the cells starting from the Sunday on or before monthStart, because
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7. For example, if the 1st is a Wednesday (4),
     * the first cell is 3 days earlier. It produces getNumWeeks rows of 7, so 5 weeks gives 35
     * cells. Each cell holds its own clone and starts with no events.
     */
    private List<CalendarEventStatus> getMonthDays() {
        List<CalendarEventStatus> days = new ArrayList<>();
        
        int weeksInCalendar = getNumWeeks(monthStart.get(Calendar.YEAR),
                monthStart.get(Calendar.MONTH));
        
        Calendar calDate = null;
        for (int week = 0; week < weeksInCalendar; week++) {
            for (int dayOfWeek = 0; dayOfWeek < NUM_OF_DAYS_IN_WEEK; dayOfWeek++) {
                boolean status = false;
                if (calDate == null) {
                    calDate = (Calendar) monthStart.clone();
                    calDate.add(Calendar.DAY_OF_MONTH, 1 - calDate.get(Calendar.DAY_OF_WEEK));
                } else {
                    calDate.add(Calendar.DAY_OF_MONTH, 1);
                }
                
                Calendar day = (Calendar) calDate.clone();
                CalendarEventStatus newDay = new CalendarEventStatus(day, status);

                days.add(newDay);
            }
        }

        return days;
    }

    /**
     * Sets the time to midnight on the object passed in, so the caller's calendar is changed.
     */
    private void removeHours(final Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Number of weeks in given month in year.
     * 
     * @param year
     * @param month
     * @return number of weeks
     */
    private int getNumWeeks(int year, int month) {

        // Only year and month are set; the day and time stay as they are now.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);

        // The two-argument MonthDisplayHelper starts weeks on Sunday and lays out six rows, each
        // with seven day numbers, some from the adjacent months.
        final MonthDisplayHelper helper = new MonthDisplayHelper(
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));

        // Pairs each day number with whether it belongs to the month being measured.
        class CalendarDay {
            public int day;
            public boolean thisMonth;

            public CalendarDay(int day, boolean thisMonth) {
                this.day = day;
                this.thisMonth = thisMonth;
            }

            public CalendarDay(int day) {
                this(day, false);
            }

        }

        final int MAX_WEEK = 6;
        CalendarDay[][] 
        last4Days = new CalendarDay[MAX_WEEK][NUM_OF_DAYS_IN_WEEK];

        for (int row = 0; row < last4Days.length; row++) {
            int[] digits = helper.getDigitsForRow(row);
            for (int col = 0; col < digits.length; col++) {
                if (helper.isWithinCurrentMonth(row, col))
                    last4Days[row][col] = new CalendarDay(digits[col], true);
                else
                    last4Days[row][col] = new CalendarDay(digits[col]);

            }
        }

        // Row 5 decides between 6 and 5 rows, then an empty row 4 reduces the result to 4. For
        // example, a 31-day month starting on Saturday puts days 30 and 31 in row 5, giving 6; a
        // 28-day month starting on Sunday fills only rows 0 to 3, giving 4.
        boolean last4Day = false;
        
        // check whether the 6th and 5th rows still hold days of this month
        for (CalendarDay calendarDay : last4Days[5]) {
            if (calendarDay.thisMonth) {
                last4Day = true;
                break;
            }
        }

        int thisMaxWeek = last4Day ? 6 : 5;

        last4Day = false;
        for (CalendarDay calendarDay : last4Days[4]) {
            if (calendarDay.thisMonth) {
                last4Day = true;
                break;
            }
        }

        if (last4Day == false) {
            thisMaxWeek = 4;
        }

        LOG.INSTANCE.d("-getNumWeeks(): MAX_WEEK=" + thisMaxWeek );
        return thisMaxWeek;
    }

    @Override
    public void onPositiveButtonClicked(DialogInterface dialog, List<FilterItem> which) {
        if (which.size() > 0) {
            keywordsToFilterBy.clear();
            locationIdsToFilterBy.clear();

            for (FilterItem filterItem : which) {
                if (filterItem.selected == false) {
                    continue;
                }
                if (filterItem instanceof LocationFilterItem) {
                    locationIdsToFilterBy.add(((LocationFilterItem) filterItem).location.getItemId());
                } else {
                    keywordsToFilterBy.add(filterItem.name);
                }
            }
            boolean filtered = locationIdsToFilterBy.size() > 0 || keywordsToFilterBy.size() > 0;
            setCalendarFiltered(filtered);
            changeMonth(0);
        }

        ToggleMenuMenu.getInstance().setMenuCount(0);

        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClicked(DialogInterface dialog) {
        ToggleMenuMenu.getInstance().setMenuCount(0);
        dialog.dismiss();
    }

    @Override
    public List<FilterItem> getFilterItems() {
        List<FilterItem> ret = new ArrayList<>();

        for(Integer locationId : locationIds) {
            ret.add(new LocationFilterItem(locationId, locationIdsToFilterBy.contains(locationId)));
        }

        for(String keyword : allKeywords) {
            ret.add(new FilterItem(keyword, keywordsToFilterBy.contains(keyword)));
        }

        return ret;
    }
    
    /**
     * Compares year, month and day only, so two calendars on the same day at different times count
     * as equal.
     */
    private boolean sameDay(Calendar d1, Calendar d2) {
        if (d1.get(Calendar.YEAR) != d2.get(Calendar.YEAR))
            return false;
        if (d1.get(Calendar.MONTH) != d2.get(Calendar.MONTH))
            return false;

        return d1.get(Calendar.DAY_OF_MONTH) == d2.get(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * Returns the days with events in the displayed range. When past events are hidden and now is
     * later than monthStart, the query starts at now, but the day count is still monthStart to
     * monthEnd.
     */
    private List<Calendar> getEventDays(boolean showOldEvents, final int[] locationsArray) {
        boolean isUnified = getResources().getBoolean(R.bool.unified_schedule);
        Calendar earliestStartCalendar = monthStart;

        if (!showOldEvents) {
            Calendar now = new GregorianCalendar();

            if (now.after(earliestStartCalendar)) {
                earliestStartCalendar = now;
            }
        }

        List<Calendar> eventDays;

        LOG.INSTANCE.d("-getEventsDays(): schedId=" + schedId);
        if ((getScheduleFilterType() == ScheduleFilterType.AUTO) ||
                getArguments().getBoolean("fromMixedMenu", false)) {
            String fill = getRootItem().getItemExtraProperty("FilterKeywords");
            
            LOG.INSTANCE.d("rootItem.getId():" + getRootItem().getId());

            // Blank keyword text leaves prefilterKeywords unchanged; the split does not trim
            // spaces around the commas.
            if (fill != null && fill.trim().length() > 0) {
                LOG.INSTANCE.d( "have keywords:" +fill);
                prefilterKeywords = fill.split(",");


            }
        }        
        
        // Topic apps merge the event days of every filtered calendar, skipping any day already
        // collected, then append this schedule's days without that day check; duplicates are
        // harmless because onPostExecute only flags cells.
        if (LibraryApplication.IS_TOPIC_APP) {
            eventDays = new ArrayList<>();
            List<Integer> cals = TopicUtils.getCalFiltered();
            LOG.INSTANCE.d("filtered cal_ids=" + cals);
            LOG.INSTANCE.d("new cal_ids=" + cals);

            LOG.INSTANCE.d("cal_ids.size=" + cals.size());

            for (Integer schedIdInt : cals) {
                List<Calendar> l_cal = eventSvc.getEventDays(earliestStartCalendar, daysBetween(monthStart, monthEnd), schedIdInt.intValue(), isUnified, locationsArray, prefilterKeywords, keywordsToFilterBy);
                LOG.INSTANCE.d("cal=" + schedIdInt + " eventDays l_cal.size()=" + l_cal.size());
                for (Calendar cal1 : l_cal) {
                    boolean contains = false;
                    for (Calendar cal : eventDays) {
                        if (sameDay(cal1,cal)) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        eventDays.add(cal1);
                    }
                }
            }

            LOG.INSTANCE.d("-getEventsDays(): eventDays.size()=" + eventDays.size());
            eventDays.addAll(eventSvc.getEventDays(earliestStartCalendar, daysBetween(monthStart, monthEnd), schedId, isUnified, locationsArray, prefilterKeywords, keywordsToFilterBy));

        } else {
            eventDays = eventSvc.getEventDays(earliestStartCalendar, daysBetween(monthStart, monthEnd), schedId, isUnified, locationsArray, prefilterKeywords, keywordsToFilterBy);
        }
        LOG.INSTANCE.d("-getEventsDays(): eventDays.size()=" + eventDays.size());

        return eventDays;
    }

    private void handleDateClick(int pos) {
        handleDateClick(pos, false);
    }
    
    /**
     * Moves the highlight to cell pos and stores its calendar as selectedDate. Cells from the
     * adjacent months stay highlighted but end the method before any load. A user click (add
     * false) calls finishedLoading, which reruns SetupEventPositionsTask so the grid is redrawn
     * and, in non-collapsible mode, the day's events are shown. Month changes pass add true
     * because changeMonth already starts a load.
     */
    private void handleDateClick(int pos, boolean add) {

        if (selectedDate != null && selectedPos != -1) {
            LOG.INSTANCE.d("-handleDateClick(): selectedPos=" + selectedPos);

                if (pos > l_status.size())
                    return;
                if (selectedPos < l_status.size())
                    l_status.get(selectedPos).isSelected = false;
        }

        final CalendarEventStatus newSelectedDate = l_status.get(pos);
        selectedDate = newSelectedDate.getCalendar();
        newSelectedDate.isSelected = true;

        selectedPos = pos;

        if (selectedDate.before(monthStart) || selectedDate.after(monthEnd))
            return;

        if (!add)
            finishedLoading();
        
        if (collapsible)
            showEvents(selectedDate);
    }
    
    /**
     * After a month move, selects a day in the new grid: the cell for the 1st when moving forward,
     * or the cell at index endDay when moving back. For example, if the 1st falls on a Wednesday,
     * cells 0 to 2 belong to the previous month and startDay is 3. The scan overwrites
     * selectedDate, which handleDateClick then sets again.
     */
    private void handleMonthChange(int diff) {
        if (diff == 0)
            return;

        int startDay = 0;
        int endDay = 0;
        for (int i = 0; i < l_status.size(); i++) {
            selectedDate = l_status.get(i).getCalendar();
            if (selectedDate.get(Calendar.DAY_OF_MONTH) == 1 && startDay == 0) 
                startDay = i;
            if (startDay != 0) {
                if (selectedDate.get(Calendar.DAY_OF_MONTH) > endDay)
                    endDay = i;
            }
        }

        if (diff == 1) {
            handleDateClick(startDay, true);
        } else if (diff == -1) {
            handleDateClick(endDay, true);
        }
        
    }
    
    private void showEvents(Calendar d) {
        LOG.INSTANCE.d( "-showEvents(): Entered sameView="+sameView);

        int dayOfMonth = d.get(Calendar.DAY_OF_MONTH);
        int month = d.get(Calendar.MONTH);
        int year = d.get(Calendar.YEAR);

        // This mutates the selected calendar itself, which is later sent as the "Date" argument or
        // extra.
        removeHours(d);
        
        LOG.INSTANCE.d( "showEvents dayOfMonthInt=" +dayOfMonth+"--monthInt="+(month + 1)+"---yearInt="+year);

        // Calendar.MONTH is 0-based, hence the +1; each part is zero-padded to at least two digits
        // for the analytics label.
        final String label = String.format(Locale.getDefault(), "%02d-%02d-%02d", year, (month + 1), dayOfMonth);

        analyticsManager.logEvent(label, "Schedule_SelectDay");
        
        // Collapsible mode hides the month header, weekday row and grid, shows a header reading
        // "Weekday Month Day, Year" in US English, and makes both that header and the back button
        // return to the grid.
        if (collapsible) {
            ll_header.setVisibility(View.GONE);
            ll_week.setVisibility(View.GONE);
            gridview.setVisibility(View.GONE);
            
            //display selected date
            d.get(Calendar.DAY_OF_WEEK);
            d.get(Calendar.MONTH);
            int d_of_month = d.get(Calendar.DAY_OF_MONTH); //day of month 1.. 31
            int year_str = d.get(Calendar.YEAR);

            String weekday = d.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US); // 'Monday', 'Tuesday', etc
            String month_in_str = d.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) ; //to get 'January', 'February', etc
            String day_str = Integer.toString(d_of_month);
            String year_in_str = Integer.toString(year_str);
            String dateString = weekday+" "+month_in_str+" "+day_str+", "+year_in_str;

            // Colors are resolved again with the same argument-then-item-color fallback used in
            // onCreateView.
            String hdr_text_str = getArguments().getString("calendarheadertextcolor");
            if (hdr_text_str == null) {
                String item_text_color_str = Utils.getItemColor("calendarheadertextcolor", "itemtextcolor");
                hdr_text_str = item_text_color_str;
            }
            headerTextColor = ColorService.getColorInt(hdr_text_str);

            String hdr_color_str = getArguments().getString("calendarheaderbackgroundcolor");
            if (hdr_color_str == null) {
                String item_color_str = Utils.getItemColor("calendarheaderbackgroundcolor", "buttonpressedcolor");
                hdr_color_str = item_color_str;
            }
            headerBackgroundColor = ColorService.getColorInt(hdr_color_str);

            hdrView = (TextView)thisView.findViewById(R.id.eventTitleTV);
            hdrView.setBackgroundColor(headerBackgroundColor);
            hdrView.setTextColor(headerTextColor);
            hdrView.setText(dateString);
            hdrView.setVisibility(View.VISIBLE);
            hdrView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnToCalendarView();
                }

            });
            backBtn = (ImageButton)thisView.findViewById(R.id.backBtn);
            backBtn.setBackgroundColor(headerBackgroundColor);
            Drawable drawable = getResources().getDrawable(R.mipmap.white_arrow_down);
            backBtn.setImageDrawable(drawable);
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnToCalendarView();
                }

            });

            ll_sched = (LinearLayout)thisView.findViewById(R.id.ll_sched);
            ll_sched.setVisibility(View.VISIBLE);
            
        }
        
        if (sameView) {

            if (getActivity() != null && !getActivity().isFinishing()) {
                // An old child is removed in its own transaction, and the new one is added in a
                // second transaction under the same "frag_events" tag, so at most one day view
                // sits in ll_sched.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                LOG.INSTANCE.d("-showEvents(): selectedDate=" + Utils.getCalendarString(selectedDate.getTimeInMillis()));

                ScheduleFragment f = (ScheduleFragment) getActivity().getSupportFragmentManager().findFragmentByTag("frag_events");
                if (f != null) {
                    LOG.INSTANCE.d("-showEvents(): remove ef");
                    ft.remove(f).commit();
                }
                LOG.INSTANCE.d("-showEvents(): create new ef");
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ScheduleFragment ef = new ScheduleFragment();
                // This is this fragment's own arguments bundle, so the keys written here stay in
                // it. The child gets one day starting at selectedDate, the schedule source (or
                // rootId when unset), the filters joined with commas and doubled quotes collapsed,
                // and only the first filtered location id (0 when none).
                Bundle b = getArguments();
                b.putInt("NumDays", 1);
                b.putSerializable("Date", selectedDate);
                int scheduleSourceId = getArguments().getInt("schedulesource", 0);
                b.putInt("schedulesource", scheduleSourceId == 0 ? rootId : scheduleSourceId);
                b.putBoolean("sameView", sameView);
                b.putBoolean("displayaddtoschedulebutton1", displayaddtoschedulebutton);
                b.putString("unselecteddatebackgroundString", unselecteddatebackground);
                b.putString("userfilterkeywords", Utils.getCommaSeparatedStringFromArrayList(keywordsToFilterBy, false).replace("''", "'"));
                b.putString("filterkeywords", Utils.getCommaSeparatedStringFromStringArray(prefilterKeywords, false).replace("''", "'"));
                b.putInt("LocationId", locationIdsToFilterBy.size() > 0 ? locationIdsToFilterBy.get(0) : 0);
                ef.setArguments(b);
                LOG.INSTANCE.d("-showEvents(): b=" + b);
                ft.add(R.id.ll_sched, ef, "frag_events");
                // Allowing state loss lets the transaction commit even after the activity has
                // saved its state, for example when a load finishes in the background.
                ft.commitAllowingStateLoss();
            }
        } else {

            Intent i;

            // Schedule items reuse their own navigation intent, redirected to ScheduleActivity for
            // one day; other item types get a sub-schedule intent for schedId on the selected
            // date.
            if (itemType.equalsIgnoreCase("scheduleview") || itemType.equalsIgnoreCase("schedule")) {
                i = navManager.getIntentForItemId(rootId);
                if (i != null) {
                    i.setClass(getActivity(), ScheduleActivity.class);
                    int schedsource = getArguments().getInt("schedulesource", 0);
                    i.putExtra("schedulesource", schedsource);

                    i.putExtra("NumDays", 1);
                    i.putExtra("Date", selectedDate);
                    LOG.INSTANCE.d("schedule source:" + schedsource);
                    LOG.INSTANCE.d("date:" + selectedDate.getTime());
                }
            } else {
                i = navManager.getSubScheduleIntentForItem(getRootItem(), schedId, true, selectedDate);
            }
            if (i != null) {
                startActivity(i);
            }
        }        
        

    }

    /**
     * Undoes the collapsible day view from showEvents; only reachable through listeners set there,
     * after hdrView, backBtn and ll_sched are assigned.
     */
    private void returnToCalendarView() {
        //show current month calendar view
        ll_header.setVisibility(View.VISIBLE);
        ll_week.setVisibility(View.VISIBLE);
        gridview.setVisibility(View.VISIBLE);

        //hide for days view
        hdrView.setVisibility(View.GONE);
        backBtn.setVisibility(View.GONE);
        ll_sched.setVisibility(View.GONE);

    }

    /**
     * Stores the reference, not a copy, so later mCalendar.add calls move monthStart as well.
     */
    protected void setStartOfMonth(Calendar monthStart) {
        this.monthStart = monthStart;
    }

    /**
     * Pushes the end to 23:59:59 of its day so events later in the last day fall inside the range;
     * the millisecond field is left as given.
     */
    protected void setEndOfMonth(Calendar monthEnd) {
        monthEnd.set(Calendar.HOUR_OF_DAY, 23);
        monthEnd.set(Calendar.MINUTE, 59);
        monthEnd.set(Calendar.SECOND, 59);
        this.monthEnd = monthEnd;
    }

    /**
     * maxYear -1 means no forward limit, and checkNextButton then returns at once. When forward
     * navigation is disabled, the limit is the 0-based month of today plus event_days_to_cache
     * days; for example, with 60 days it is the month containing the date 60 days from now. An IEP
     * end date overrides this with its 1-based month.
     */
    protected void setMaxMonth() {
        boolean allowForwardNavigation = getResources().getBoolean(R.bool.allow_forward_calendar_nav);
        maxMonth = -1;
        maxYear = -1;

        if (!allowForwardNavigation) {
            int daysToCache = Integer.parseInt(getString(R.string.event_days_to_cache));
            Calendar max = Calendar.getInstance();
            max.add(Calendar.DAY_OF_YEAR, daysToCache);

            maxMonth = max.get(Calendar.MONTH);
            maxYear = max.get(Calendar.YEAR);
        }

        if ( (endDateIEP != null) && !endDateIEP.equalsIgnoreCase("")) {
            maxMonth = Integer.parseInt((String) android.text.format.DateFormat.format("MM", endCalDateIEP));
            maxYear = Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", endCalDateIEP));
        }
    }
    
    /**
     * Earliest month is today minus old_events_cached days, with NO_LIMIT meaning 730, stored as a
     * 0-based month; an IEP start date overrides this with its 1-based month.
     */
    protected void setMinMonth() {
        int numOldDays = LibraryApplication.context.getResources().getInteger(R.integer.old_events_cached);
        numOldDays = numOldDays == NO_LIMIT ? NUM_PREVIOUS_DAYS : numOldDays;
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DAY_OF_YEAR, numOldDays * -1);
        minMonth = min.get(Calendar.MONTH);
        minYear = min.get(Calendar.YEAR);

        if ( (startDateIEP != null) && !startDateIEP.equalsIgnoreCase("")) {
            minMonth = Integer.parseInt((String) android.text.format.DateFormat.format("MM", startCalDateIEP));
            minYear = Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", startCalDateIEP));
        }
    }

    /**
     * Both arrows are tinted with the "CalendarHeaderTextColor" setting (white when absent) and
     * step the month by one on click.
     */
    private void setupButtonListeners(View view) {

        final Drawable nextBtnDrawable = getResources().getDrawable(
                R.drawable.arrow_forward_white);
        final Drawable prevBtnDrawable = getResources().getDrawable(
                R.drawable.arrow_back_white);

        String color = SettingsManager.getStringSetting(getArguments(), "CalendarHeaderTextColor", "255,255,255,1.0");
        int iColor = ColorService.getColorInt(color);
        
        nextBtnDrawable.setColorFilter(iColor, android.graphics.PorterDuff.Mode.SRC_IN);
        prevBtnDrawable.setColorFilter(iColor, android.graphics.PorterDuff.Mode.SRC_IN);

        final ImageButton nextBtn = (ImageButton) view.findViewById(R.id.nextMonthBtn);
        nextBtn.setImageDrawable(nextBtnDrawable);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextMonth();
            }
        });

        final ImageButton prevBtn = (ImageButton) view.findViewById(R.id.prevMonthBtn);
        prevBtn.setImageDrawable(prevBtnDrawable);
        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLastMonth();
            }
        });
    }

    private void setCalendarTitle(View view) {

        // The header and weekday rows are kept in fields so showEvents and returnToCalendarView
        // can hide and show them.
        ll_header = view.findViewById(R.id.ll_header);
        ll_header.setBackgroundColor(headerBackgroundColor);

        ll_week = view.findViewById(R.id.ll_week);
        ll_week.setBackgroundColor(headerBackgroundColor);
        
        final TextView title = (TextView) view.findViewById(R.id.monthTitleTV);
        // A custom title replaces the month name for every month; otherwise mCalendar is formatted
        // with the calendar_month_format pattern.
        if (this.getResources().getBoolean(R.bool.has_custom_calendar_title)) {
            title.setText(getString(R.string.custom_month_text));
        } else {
            title.setText(android.text.format.DateFormat.format(getString(R.string.calendar_month_format), mCalendar));
        }
        title.setTextColor(headerTextColor);

    }
    
    /**
     * Creates an adapter over the current l_status and mCalendar; updateMonthUI calls it after
     * each load.
     */
    public CalendarAdapter getNewCalendarAdapter() {
        LOG.INSTANCE.d("-getNewCalendarAdapter(): Entered: l_status.size=" +l_status.size());

        return new CalendarAdapter(getActivity(), mCalendar, l_status, this);
    }
    
   private void checkForHeader() {
        // A static header is added only when stationary headers are enabled, the calendar is shown
        // as a tab, and the header row has non-blank content.
        if (this.getResources().getBoolean(R.bool.has_stationary_headers) && getArguments().getBoolean("isTab", false)) {
            Item rowItem = eventSvc.getHeaderRow(getArguments().getInt("Id", 0));
            if (rowItem != null && rowItem.getContent() != null && rowItem.getContent().trim().length() > 0)
                setupStaticHeader(scheduleLayout, rowItem);
         }
    } 
    
    /**
     * Show the previous month
     */
    private void showLastMonth() {
        changeMonth(-1);
    }

    /**
     * Show the next month
     */
    private void showNextMonth() {
        changeMonth(1);
    }

    private void showAllEvents() {
        Intent i;
        if (itemType.equalsIgnoreCase("scheduleview")) {
            i = navManager.getIntentForItemId(rootId);
            i.setClass(getActivity(), ScheduleActivity.class);
            i.putExtra("schedulesource", getArguments().getInt("schedulesource", 0));
        } else {
            i = navManager.getSubScheduleIntentForItem(getRootItem(), schedId, false, null);
        }

        String showMyScheduledStr = getArguments().getString(IEP_SHOW_MY_SCHEDULE);
        if (showMyScheduledStr == null || showMyScheduledStr.trim().length() == 0)
            showMyScheduledStr = SettingsManager.getAppDomainSetting(IEP_SHOW_MY_SCHEDULE);
        i.putExtra("ShowMySchedule", Boolean.parseBoolean(showMyScheduledStr));

        startActivity(i);
    }

    /**
     * Does nothing before onCreateView has set mCalendar. Otherwise it shows a cancelable progress
     * dialog, moves the month by offset, rebuilds the bounds and cells, and starts a load. Online,
     * the sync service calls back into finishedLoading or backgroundSyncComplete; offline,
     * SetupEventPositionsTask starts directly. Either path ends in onPostExecute.
     */
    private void changeMonth(int offset) {

        if (mCalendar == null)
            return;
        
        LOG.INSTANCE.d("-changeMonth(): Entered");
        dialog = ProgressDialog.show(getActivity(), "", "Loading...", false, true);

        mCalendar.add(Calendar.MONTH, offset);

        setStartOfMonth(mCalendar);

        // monthEnd2 is a new object, so unlike monthStart it does not change when mCalendar moves
        // again.
        int lastDay2 = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar monthEnd2 = new GregorianCalendar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), lastDay2);

        setEndOfMonth(monthEnd2);

        l_status = getMonthDays();
        LOG.INSTANCE.d("-changeMonth(): l_status.size()=" +l_status.size());

        // The sync starts today on a reload (offset 0), or on the 1st of the new month after a
        // move, and covers NUM_DAYS_IN_MONTH days.
        Calendar today = offset == 0 ? new GregorianCalendar() : mCalendar;
 
        if (ConnectivityService.networkAvailable()) {
            // Cleared while this sync runs; finishedLoading and backgroundSyncComplete set it back
            // to true.
            LibraryApplication.IS_LAUNCH_SYNC = false;
            if (LibraryApplication.IS_TOPIC_APP) {
                List<Integer> cal_ids = TopicUtils.getCalFiltered();
                LOG.INSTANCE.d("cals=" + cal_ids);
               ((EventManager) eventSvc).runEventService(getActivity(), this, today, NUM_DAYS_IN_MONTH, cal_ids);
                handleMonthChange(offset);
            }
            else {
                ((EventManager) eventSvc).runEventService(getActivity(), this, today, NUM_DAYS_IN_MONTH, null);
                handleMonthChange(offset);
            }
        } else {
            handleMonthChange(offset);
            new SetupEventPositionsTask().execute();
        }
    }
    
    private void setupCalendarGrid(View view) {

        // Builds the first cell list; the grid gets its adapter only in updateMonthUI, after the
        // first load.
        l_status = getMonthDays();
        
        gridview = (GridView) view.findViewById(R.id.monthGridview);
        gridview.setBackgroundColor(Color.TRANSPARENT);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                handleDateClick(position);
            }
        });
        
     }

    /**
     * Replaces the adapter instead of notifying the old one, so the filtered state is set on the
     * new adapter and the title and arrows are refreshed for the new month.
     */
    private void updateMonthUI() {
        LOG.INSTANCE.d( "-updateMonthUI(): Entered");

        LOG.INSTANCE.d( "-updateMonthUI(): gridview="+gridview);

        setCalendarTitle(getView());

        adapter = getNewCalendarAdapter();
        gridview.setAdapter(adapter);
        adapter.setFiltered(filtered);

        checkNextButton(getView());
        checkPrevButton(getView());
    }

    /**
     * Hides the forward arrow when the calendar is fixed or the displayed month has reached
     * maxMonth in maxYear; the month is compared only when the years are equal. With an IEP end
     * month of 6 (1-based), displaying month index 5 gives 5 + 1 >= 6, so the arrow is hidden. The
     * resource-based branch compares 0-based values directly.
     */
    private void checkNextButton(View view) {
        if (maxYear <= 0)
            return;

        final ImageButton nextBtn = (ImageButton) view.findViewById(R.id.nextMonthBtn);

        if ( (endDateIEP != null) && !endDateIEP.equalsIgnoreCase("")) {
            maxMonth = Integer.parseInt((String) android.text.format.DateFormat.format("MM", endCalDateIEP));
            maxYear = Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", endCalDateIEP));

            if (getResources().getBoolean(R.bool.calendar_is_fixed) ||
                    (mCalendar.get(Calendar.YEAR) == maxYear
                            && mCalendar.get(Calendar.MONTH) + 1 >= maxMonth)) {
                nextBtn.setVisibility(View.INVISIBLE);
            } else {
                nextBtn.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (getResources().getBoolean(R.bool.calendar_is_fixed) ||
                    (mCalendar.get(Calendar.YEAR) == maxYear
                            && mCalendar.get(Calendar.MONTH) >= maxMonth)) {
                nextBtn.setVisibility(View.INVISIBLE);
            } else {
                nextBtn.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Same rule for the back arrow against minMonth and minYear, with the +1 applied only to the
     * 1-based IEP value.
     */
    private void checkPrevButton(View view) {
        if (minYear == 0)
            return;

        final ImageButton prevBtn = (ImageButton) view
                .findViewById(R.id.prevMonthBtn);

        if ( (startDateIEP != null) && !startDateIEP.equalsIgnoreCase("")) {
            minMonth = Integer.parseInt((String) android.text.format.DateFormat.format("MM", startCalDateIEP));
            minYear = Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", startCalDateIEP));

            if (getResources().getBoolean(R.bool.calendar_is_fixed) ||
                    (mCalendar.get(Calendar.YEAR) == minYear
                            && mCalendar.get(Calendar.MONTH) + 1 <= minMonth)) {
                prevBtn.setVisibility(View.INVISIBLE);
            } else {
                prevBtn.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (getResources().getBoolean(R.bool.calendar_is_fixed) ||
                    (mCalendar.get(Calendar.YEAR) == minYear
                            && mCalendar.get(Calendar.MONTH) <= minMonth)) {
                prevBtn.setVisibility(View.INVISIBLE);
            } else {
                prevBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts one-day steps from startDate while the date is still before endDate. From the 1st at
     * 09:00 to the 30th at 23:59:59 this returns 30, and an end at or before the start gives 0.
     */
    public static int daysBetween(Calendar startDate, Calendar endDate) {

        int days = 0;

        for (Calendar date = (Calendar) startDate.clone(); date.before(endDate); date.add(Calendar.DAY_OF_MONTH, 1))
            days++;

        return days;
    }
    
    protected int getScheduleId() {
        return schedId;
    }

    protected Calendar getCalendar() {
        return mCalendar;
    }
    
    private Calendar getToday() {
        return Calendar.getInstance();
    }
    
    protected List<CalendarEventStatus> getDates() {
        return l_status;
    }

    public Calendar getMonthStart() {
        return monthStart;
    }

    public void setMonthStart(Calendar monthStart) {
        this.monthStart = monthStart;
    }

    public Calendar getMonthEnd() {
        return monthEnd;
    }

    /**
     * Stores the value as given, without the 23:59:59 adjustment that setEndOfMonth applies.
     */
    public void setMonthEnd(Calendar monthEnd) {
        this.monthEnd = monthEnd;
    }

    public int getMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(int maxMonth) {
        this.maxMonth = maxMonth;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public int getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(int minMonth) {
        this.minMonth = minMonth;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    /**
     * Finds the event days in the background, then on the main thread flags matching cells,
     * redraws the grid, shows the selected day in non-collapsible mode, and closes the progress
     * dialog.
     */
    private class SetupEventPositionsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            LOG.INSTANCE.d( "-SetupEvent-doInBackground(): Entered");
            
            // Location filters are passed as an int array; keyword filters are read from the
            // fields inside getEventDays.
            eventDays = getEventDays(showOldEvents, Utils.getIntArrayFromlist(locationIdsToFilterBy));

            return null;
        }
        
        @Override
        protected void onPostExecute(Void param) {
            LOG.INSTANCE.d( "-SetupEvent-onPostExecute(): Entered");
            
            // Sorting lets one forward pass match both lists, since l_status is in ascending date
            // order: the cursor i only advances, and repeated days stop on the same cell. An event
            // day with no cell runs i past the end, and the caught IndexOutOfBoundsException
            // leaves later days unflagged.
            SortedSet<Calendar> s = new TreeSet<>();
            s.addAll(eventDays);
            try {
                int i = 0;
                Calendar cal;
                for (Calendar c : s) {
                    cal = l_status.get(i).getCalendar();

                    while (!sameDay(cal,c)) {
                        i++;
                        cal = l_status.get(i).getCalendar();
                    }

                    if (sameDay(cal, c)) {
                        l_status.get(i).setEventStatus(true);
                    }
                }    
            } catch (IndexOutOfBoundsException ex) {
                LOG.INSTANCE.e(ex.getMessage(), ex);
            }
           
            updateMonthUI();
            if (!collapsible)
                showEvents(selectedDate);
            
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }

    }

    public int getRootId() {
        return rootId;
    }
    
    /**
     * Errors from the sync service are not handled here, and hadError always reports false.
     */
    @Override
    public void handleError() {
    }

    @Override
    public boolean hadError() {
        return false;
    }

    @Override
    public void updateWebservice(int progress, int max) {

    }

    @Override
    public void finishedLoading() {
        LOG.INSTANCE.d( "-finishedLoading(): finishedLoading()");
        LibraryApplication.IS_LAUNCH_SYNC = true;

        if (getActivity() != null && !getActivity().isFinishing()) {
            new SetupEventPositionsTask().execute();
        }
    }

    @Override
    public void backgroundSyncComplete() {
        LOG.INSTANCE.d( "-backgroundSyncComplete(): finishedLoading()");
        LibraryApplication.IS_LAUNCH_SYNC = true;

        if (getActivity() != null && !getActivity().isFinishing()) {
            new SetupEventPositionsTask().execute();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LOG.INSTANCE.d("onCreateOptionsMenu()");
        menu.clear();
        inflater.inflate(R.menu.menu_calendar, menu);
        MenuItem schedItem = menu.findItem(R.id.menuitem_mysched);
        if (!displayaddtoschedulebutton) {
            schedItem.setVisible(false);
            schedItem.setEnabled(false);
        }
        else {
            schedItem.setVisible(true);
            schedItem.setEnabled(true);
        }

        LOG.INSTANCE.d("qqq itemType=" + itemType);
        boolean simpleSched = itemType.equals("subscriptionschedule");
        MenuItem filterItem = menu.findItem(R.id.menuitem_filter);

        if (simpleSched) {
            schedItem.setVisible(true);
            schedItem.setEnabled(true);
        }
        ScheduleFilterType type = getScheduleFilterType();
        if (type != ScheduleFilterType.NONE) {
            if (type == ScheduleFilterType.LOCATION) {
                // Also fills the locations list that setupLocationFiltering later turns into
                // dialog choices.
                getEventLocations();

                boolean enabled = locations != null && locations.size() > 0;
                if (enabled && ToggleMenuMenu.getInstance().getInDailyTabs()) {
                    menu.removeItem(R.id.menuitem_filter);
                    menu.add(Menu.NONE, R.id.menuitem_filter, 0, "LocationFilter")
                            .setIcon(AppStyler.getFilterIcon(locationIdsToFilterBy.size()))
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
            } else if (type == ScheduleFilterType.KEYWORD) {
                if (ToggleMenuMenu.getInstance().getInDailyTabs()) {
                    menu.removeItem(R.id.menuitem_filter);
                    menu.add(Menu.NONE, R.id.menuitem_filter, 0, "KeywordFilter")
                            .setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size()))
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
            } else if (type == ScheduleFilterType.MIXED) {
                getEventLocations();
                if (ToggleMenuMenu.getInstance().getInDailyTabs()) {
                    menu.removeItem(R.id.menuitem_filter);
                    menu.add(Menu.NONE, R.id.menuitem_filter, 0, "MixedFilter")
                            .setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size() + locationIdsToFilterBy.size()))
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
            }

            filterItem.setVisible(true);
            filterItem.setEnabled(true);
        } else {
            filterItem.setVisible(false);
            filterItem.setEnabled(false);
        }

    }



    /**
     * Collects the distinct event locations of this schedule under the current filters, matching
     * names without regard to case; events with no location are skipped, and a location with a
     * null name is always added.
     */
    private void getEventLocations() {
        boolean isUnified = getResources().getBoolean(R.bool.unified_schedule);

        List<Event> events = eventSvc
                .getEventsForScheduleId(schedId, isUnified,
                        Utils.getIntArrayFromlist(locationIdsToFilterBy),
                        prefilterKeywords, keywordsToFilterBy);

        for (Event e : events) {
            boolean exists = false;
            AmpLocation eventLocation = e.getLocation();

            if (eventLocation != null && locations != null) {
                if (locations.size() > 0) {
                    for (AmpLocation l : locations) {
                        if (eventLocation.getName() != null && l.getName().equalsIgnoreCase(eventLocation.getName()))
                            exists = true;
                    }
                }

                if (!exists) {
                    locations.add(e.getLocation());
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LOG.INSTANCE.d("qqq item=" +item);
        if (item.getItemId() == R.id.menuitem_mysched) {
            LOG.INSTANCE.d("qqq MySched");
            Intent target = new Intent(getActivity(), MyScheduleActivity.class);
            startActivity(target);

        } else if (item.getItemId() == R.id.menuitem_filter) {
            if (!itemType.equals("subscriptionschedule")) {
                showFilterAlert();
            }
            else {
                Intent intent = new Intent(getActivity(), FilterEventsActivity.class);
                startActivity(intent);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers the known locations as a single choice; picking one replaces the location filter with
     * that location alone and reloads the month.
     */
    public void showLocationsDialog3() {
        LOG.INSTANCE.d("showLocationsDialog3() lastSelectedLocationIndex=" + lastSelectedLocationIndex);

        String[] locs = LocationInfoManager.getLocationNames(locations);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Location");
        builder.setSingleChoiceItems(locs, lastSelectedLocationIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                LOG.INSTANCE.d("showLocationsDialog3()-onClick(): which=" + which);
                LOG.INSTANCE.d("showLocationsDialog3()-onClick(): locations.getName()=" + locations.get(which).getName());
                LOG.INSTANCE.d("showLocationsDialog3()-onClick(): locations.getItemId()=" + locations.get(which).getItemId());

                ScheduleFragment f = (ScheduleFragment) getActivity().getSupportFragmentManager().findFragmentByTag("frag_events");
                lastSelectedLocationIndex = which;

                locationIdsToFilterBy = new ArrayList<>();
                locationIdsToFilterBy.add(locations.get(which).getItemId());
                changeMonth(0);
                LOG.INSTANCE.d("showLocationsDialog2() clicked lastSelectedLocationIndex=" + lastSelectedLocationIndex);

                dialog.dismiss();

            }

        });

        builder.show();
    }

    /**
     * Rebuilds the keyword choices from the comma-separated "FilterOptionKeywords" setting; an
     * empty setting yields one empty keyword, because split returns the whole input when no comma
     * is present.
     */
    protected void setupKeywordFiltering() {
        allKeywords = new ArrayList<>();

        String allKeywordsStr = SettingsManager.getStringSetting(getRootId(),"FilterOptionKeywords", "");

        String[] values = allKeywordsStr.split(",");
        allKeywords.addAll(Arrays.asList(values));
    }

    /**
     * Rebuilds the location choices from locations. A "filter" argument other than -1 is added to
     * the selection, with its location, when it is missing; without it, every known location is
     * copied into locationsToFilterBy.
     */
    protected void setupLocationFiltering() {
        locationIds = new ArrayList<>();
        int defaultLocationId = getArguments().getInt("filter", -1);

        for (AmpLocation l : locations) {
            locationIds.add(l.getItemId());
        }

        if (defaultLocationId != -1) {
            if (!locationIdsToFilterBy.contains(defaultLocationId)) {
                locationIdsToFilterBy.add(defaultLocationId);
                AmpLocation loc = LocationInfoManager.getLocationForItem(defaultLocationId);
                locationsToFilterBy.add(loc);
            }
        } else {
            locationsToFilterBy = new ArrayList<>(locations);
        }

        if (defaultLocationId != -1 && !locationIdsToFilterBy.contains(defaultLocationId)) {
            locationIdsToFilterBy.add(defaultLocationId);
            AmpLocation loc = LocationInfoManager.getLocationForItem(defaultLocationId);
            locationsToFilterBy.add(loc);
        }
    }

    /**
     * Resolves the type first because the dispatch reads the cached field; NONE and any other type
     * show nothing.
     */
    protected void showFilterAlert() {
        getScheduleFilterType();

        if (scheduleFilterType == ScheduleFilterType.LOCATION) {
            showLocationFilterAlert();
        } else if (scheduleFilterType == ScheduleFilterType.KEYWORD) {
            showKeywordFilterAlert();
        } else if (scheduleFilterType == ScheduleFilterType.MIXED) {
            showMixedFilterAlert();
        }
    }

    /**
     * The choice lists must be rebuilt before the dialog shows, because it reads them through
     * getFilterItems; the target fragment routes its button callbacks back to this fragment.
     */
    private void showMixedFilterAlert() {
        setupKeywordFiltering();
        setupLocationFiltering();

        Item item = ItemManager.getItemForId(schedId);

        String headers = item.getItemExtraProperty("FilterOptionHeaders");

        // Optional comma-separated section titles from "FilterOptionHeaders"; null when the
        // property is absent.
        String[] headerNames = headers == null ? null : headers.split(",");

        DialogFragment dialog = MixedFilterAlertDialog.newInstance(item.getName(), headerNames);

        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), MixedFilterAlertDialog.TAG);
    }

    protected void showLocationFilterAlert() {
        setupLocationFiltering();

        LOG.INSTANCE.d("scheduleId schedId=" + schedId);
        Item item = ItemManager.getItemForId(schedId);

        final FilterArrayAdapter adapter = new FilterArrayAdapter(getActivity(),
                android.R.layout.select_dialog_multichoice,
                locationIdsToFilterBy,
                locationIds,
                item.getName(),
                true);

        DialogInterface.OnClickListener negativeListener = (dialog, whichButton) -> {
            dialog.dismiss();
            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        // Rebuilds the location selection from the checked items and reloads; an empty item list
        // leaves the filter unchanged.
        DialogInterface.OnClickListener positiveListener = (dialog, whichButton) -> {
            List<FilterArrayAdapter.FilterItem> which = adapter.getLocationFilterItems();

            if (which.size() > 0) {
                locationIdsToFilterBy.clear();

                for (FilterArrayAdapter.FilterItem filterItem : which) {
                    if (filterItem.selected) {
                        locationIdsToFilterBy.add(((FilterArrayAdapter.LocationFilterItem) filterItem).location.getItemId());
                    }
                }
                boolean filtered = locationIdsToFilterBy.size() > 0;
                setCalendarFiltered(filtered);
                changeMonth(0);
            }

            dialog.dismiss();

            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        new FilterAlertDialog(getActivity(), adapter, positiveListener, negativeListener);

    }

    protected void showKeywordFilterAlert() {
        setupKeywordFiltering();

        LOG.INSTANCE.d("scheduleId schedId=" + schedId);
        Item item = ItemManager.getItemForId(schedId);

        final FilterArrayAdapter adapter = new FilterArrayAdapter(getActivity(),
                android.R.layout.select_dialog_multichoice,
                keywordsToFilterBy,
                allKeywords,
                item.getName());

        DialogInterface.OnClickListener negativeListener = (dialog, whichButton) -> {
            dialog.dismiss();
            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        // Same as the location dialog but for keywords: an empty item list leaves
        // keywordsToFilterBy unchanged, and any checked keyword marks the calendar as filtered.
        DialogInterface.OnClickListener positiveListener = (dialog, whichButton) -> {
            List<FilterArrayAdapter.FilterItem> which = adapter.getFilterItems();

            if (which.size() > 0) {
                keywordsToFilterBy.clear();

                for (FilterArrayAdapter.FilterItem filterItem : which) {
                    if (filterItem.selected) {
                        keywordsToFilterBy.add(filterItem.name);
                    }
                }
                boolean filtered = keywordsToFilterBy.size() > 0;
                setCalendarFiltered(filtered);
                changeMonth(0);
            }

            dialog.dismiss();

            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        new FilterAlertDialog(getActivity(), adapter, positiveListener, negativeListener);
    }

    /**
     * Reads "FilterOption" for rootId once and caches the result; later changes to the setting
     * have no effect on this fragment.
     */
    private ScheduleFilterType getScheduleFilterType() {
        if (scheduleFilterType == null) {
            String filterOption = SettingsManager.getStringSetting(rootId,"FilterOption", "");
            scheduleFilterType = ScheduleFilterType.fromString(filterOption);
        }

        return scheduleFilterType;
    }
    
    /**
     * Updates the current adapter right away and records the flag so updateMonthUI applies it to
     * the next adapter.
     */
    private void setCalendarFiltered(boolean filtered) {
        adapter.setFiltered(filtered);
        this.filtered = filtered;
    }
}
