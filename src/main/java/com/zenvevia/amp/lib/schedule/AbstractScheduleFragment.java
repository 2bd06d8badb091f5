/*
 * Shows a schedule's events from EventService, either as a list (optionally under a row of day
 * tabs) or as a time grid. It also lets the user filter, sort and page the events, and add or
 * remove them from My Schedule. View setup happens in initLoadData, which reads colors and sizes
 * and builds the day tabs. Loading runs from onResume or setUserVisibleHint through
 * refreshSchedule, which fills scheduleEvents, myEvents and the bookmarks either on a background
 * task or inline, then binds adapters in finishEventSetup; the day-tab code also loads single days
 * directly. Every list binding re-initializes one injected ScheduleAdapter, and the static list
 * view is shared by all instances, while subclasses supply getNumDays and call
 * onActivityCreated(Bundle, int) with their page size.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.filter.FilterAlertDialog;
import com.zenvevia.amp.lib.filter.FilterArrayAdapter;
import com.zenvevia.amp.lib.filter.MixedFilterAlertDialog;
import com.zenvevia.amp.lib.filter.model.FilterItem;
import com.zenvevia.amp.lib.filter.model.LocationFilterItem;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuMenu;
import com.zenvevia.amp.lib.schedule.grid.HorizontalScheduleView;
import com.zenvevia.amp.lib.schedule.grid.MyScheduleAdapter;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.Bookmark;
import com.zenvevia.amp.lib.web.UrlActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * A list view of the app's events
 */
public abstract class AbstractScheduleFragment extends AmpListFragment implements AbstractScheduleAdapter.ScheduleToggleDelegate,
        MenuAdapter.BookmarkDelegate, MixedFilterAlertDialog.MixedFilterDialogListener, View.OnClickListener {
    protected static final String DATABASE_NAME = "MyScheduleTrackerDB";

    /**
     * Argument key; onCreateOptionsMenu reads the "usesortfilter" argument and adds the sort
     * spinner when it parses as true.
     */
    public static final String USE_SORT_FILTER_IEP = "usesortfilter";
    /**
     * The per-day load started by a tab tap; onClick cancels one that is still running before
     * starting the next.
     */
    protected AsyncTask<Void, Void, Void> asyncTask;
    /**
     * Container the day tabs are added to. initLoadData takes it from R.id.menu_holder when there
     * is no header menu item, and otherwise creates a LinearLayout that is not yet in the view
     * hierarchy.
     */
    protected LinearLayout dailyTabsLL;
    /**
     * Extra-property map for the location line. setupCustomLocationLine fills it only when
     * show_locations_on_events is true and location_property is not blank; otherwise it stays null
     * and is passed to the adapter as null.
     */
    protected Map<Integer, String> eventProperties;
    /**
     * Static, so every instance of the class and getEventListView share this one list view;
     * whichever instance ran initLoadData last owns it.
     */
    protected static ListView lv;
    /**
     * Events bound in the day-tab and grid paths. filterMyScheduleEvents either makes it the very
     * same list object as scheduleEvents or a new list holding only the events flagged as in My
     * Schedule. Changes to one list may therefore show in the other or not, depending on the mode.
     */
    public List<Event> myEvents = new ArrayList<>();
    /**
     * Page counter for GetMoreEventsTask; each load-more increments it before the query offset is
     * computed from it.
     */
    private int eventsPosition = 0;
    /**
     * Page size. onActivityCreated overwrites it with the value the subclass passes, and -1 turns
     * off truncation in populateEvents.
     */
    public int eventsLimit = 250;
    public static final int DEFAULT_LIMIT = 250;
    // index of the position of each letter in the list
    private int[] sectionIndexes = new int[26];
    /**
     * Set by populateEvents and GetMoreEventsTask when a query returned more rows than one page;
     * handed to the adapter in getNewScheduleAdapter.
     */
    protected boolean hasMoreEvents;
    protected int scheduleEndOfDayOffsetSetting;
    /**
     * Starts true so the first onResume loads. refreshSchedule clears it and onPause sets it
     * again, so each return to the foreground reloads unless setUserVisibleHint has already done
     * so.
     */
    protected boolean scheduleNeedsRefresh = true;
    /**
     * Grid view found by R.id.schedule; it is null when the layout has none, and handleEmptyView
     * then returns early.
     */
    private HorizontalScheduleView mGridSchedule = null;

    private String scheduleType;

    protected boolean displayaddtoschedulebutton = false;
    protected boolean isInCalendarView;
    /**
     * Set when setUserVisibleHint refreshed while a view existed; onResume then skips its own
     * refresh so the data is not loaded twice.
     */
    protected boolean isViewShown = false;
    int headerTextColor = 0;
    int headerBackgroundColor = 0;

    @Inject
    MenuAdapter bookmarkAdapter;

    protected AnalyticsManager analyticsManager;

    @Inject
    protected EventService eventSvc;
    /**
     * All events loaded for the schedule or for the selected day; populateEvents, the day-tab
     * handlers and GetMoreEventsTask replace or extend it.
     */
    private List<Event> scheduleEvents = new ArrayList<>();
    private MyScheduleAdapter mAdapter;
    /**
     * Bookmarks from ItemManager, shown instead of events when the item types contain "Url".
     */
    private List<Item> favoritesList;
    /**
     * Types from the "Content" argument, never null after onActivityCreated; the code only checks
     * whether it contains "Url".
     */
    private String itemTypes;
    /**
     * When true, the views bind myEvents (events flagged in My Schedule) instead of every loaded
     * event.
     */
    protected boolean mySchedule;
    /**
     * Id of the schedule item that the day-tab queries run against; set in initLoadData before any
     * tab is built.
     */
    private int scheduleSource;
    /**
     * Filled lazily by getStartDate and kept for the fragment's lifetime.
     */
    private Calendar startDate;
    /**
     * Moment that setListScroll compares event end dates against; onActivityCreated explains how
     * it is built.
     */
    private Date now;

    private int mGridTimeBarTextColor;
    private int mGridTimeBarBackgroundColor;
    private int mGridBackgroundColor;
    private int mSeparatorColor;

    /**
     * True while the grid, not the list, is visible. The menu toggles it and checkIfGridIsDefault
     * forces it on.
     */
    protected boolean showGridView;
    /**
     * Cached result of getScheduleFilterType; null until the first read.
     */
    protected ScheduleFilterType scheduleFilterType;

    @Inject
    protected ScheduleAdapter scheduleAdapter;
    @Inject
    public AmpLocationManager mLocationManager;

    /**
     * Tab views in the same order as dates. A tab's index, stored as text in its week label's tag,
     * therefore also indexes dates.
     */
    ArrayList<LinearLayout> horizontalScrollViewLLList = new ArrayList<>();
    /**
     * Filter state: locations and locationIds are what the user can choose, locationIdsToFilterBy
     * and keywordsToFilterBy are what is chosen. The chosen lists go to the adapter on every bind.
     */
    protected List<AmpLocation> locationsToFilterBy = new ArrayList<>();
    protected List<Integer> locationIdsToFilterBy = new ArrayList<>();
    protected List<AmpLocation> locations = new ArrayList<>();
    protected List<Integer> locationIds = new ArrayList<>();
    protected List<String> allKeywords = new ArrayList<>();
    protected List<String> keywordsToFilterBy = new ArrayList<>();
    /**
     * Days that get a tab, as returned by getDates.
     */
    public List<Calendar> dates;
    /**
     * Tab dates collected while the tabs are built; getNearestDate searches it when no tab is for
     * today.
     */
    private List<Date> calendarList = new ArrayList<>();
    /**
     * Keywords from the root item's FilterKeywords property. When it is non-null, every per-day
     * query uses getKeywordEvents instead of getEvents.
     */
    private String[] keywords = null;

    @Inject
    StaticHeaderManager staticHeaderManager;
    /**
     * getHeader checks this flag and returns at once when it is true.
     */
    private boolean headerDone = false;
    /**
     * Header container added to the list the first time a non-static header is shown, then reused
     * by later calls.
     */
    private LinearLayout nonStaticHeaderContainer;
    /**
     * Spacer footer currently on the list, kept so addFooter can remove it before adding a new
     * one.
     */
    private ImageView footerSpaceView;

    /**
     * Computed in checkOldEventsDisplaySetting; its negation is passed to the queries as the flag
     * that leaves past events out.
     */
    private boolean showOldEvents = true;

    /**
     * From the hide_old_events resource. When true, the list is scrolled to the first event that
     * has not ended once loading finishes.
     */
    protected boolean dimOldEvents;

    /**
     * Held so onDestroy can cancel the task and dismiss its dialog.
     */
    private DownloadMenuItemsTask downloadMenuItemsTask;

    /**
     * Latest start first; used when the root item sets SortEventsDescending.
     */
    Comparator<Event> compareTimeReverseChronological = (e1, e2) -> e2.getStartDate().compareTo(e1.getStartDate());

    /**
     * Orders by name, ignoring case; the sort spinner's second entry.
     */
    Comparator<Event> compareAlpha = (e1, e2) -> e1.getName().compareToIgnoreCase(e2.getName());

    /**
     * Earliest start first; the sort spinner's first entry.
     */
    Comparator<Event> compareTime = (e1, e2) -> e1.getStartDate().compareTo(e2.getStartDate());

    /**
     * Extra-property name whose comma-separated value gives the section headers of the mixed
     * filter dialog.
     */
    public static final String IEP_FILTER_OPTION_HEADERS = "FilterOptionHeaders";

    public EventService getEventSvc() {
        return eventSvc;
    }

    /**
     * Argument key read by setupOptionsSpinner; a value equal to DEFAULT_ORDER_ALPHA, in any case,
     * preselects alphabetical order.
     */
    public static final String DEFAULT_ORDER_IEP = "defaultorder";

    /**
     * Returns the shared static list view, which may belong to another instance.
     */
    public static ListView getEventListView() {
        return lv;
    }

    private Menu localMenu;
    private int buttonColor;
    private int buttonTextColor;
    private int buttonColorPressed;
    private int buttonTextColorPressed;
    /**
     * Day of the tab last selected. When it is set, populateEvents queries just that day instead
     * of running the general query.
     */
    private Calendar selectedTabCalendar;

    /**
     * The host activity must implement HasActivityComponent, or the cast throws. Injection fills
     * eventSvc, scheduleAdapter and the other injected fields before any method here uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates R.layout.schedule through the base class and turns on the options menu, so
     * onCreateOptionsMenu will run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.schedule);
        setHasOptionsMenu(true);
        return v;
    }

    /**
     * View setup (colors, grid, day tabs) runs here, once the view exists. The general event load
     * waits for onResume or setUserVisibleHint.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initLoadData(v);
    }

    /**
     * An overload, not the framework callback: subclasses call it with their page size, and it
     * passes the bundle on to the framework's onActivityCreated. It reads the arguments, so
     * getArguments must not be null.
     */
    public void onActivityCreated(Bundle savedInstanceState, int mEventsLimit) {
        super.onActivityCreated(savedInstanceState);
        setupSearchFilters();
        eventsLimit = mEventsLimit;

        // rootId is read later by setupKeywordFiltering and getScheduleFilterType.
        rootId = getArguments().getInt("Id", 0);

        itemTypes = getArguments().getString("Content");
        if (itemTypes == null) {
            itemTypes = "";
        }

        // A preset keyword selection in the arguments, comma-separated, becomes the initial
        // keyword filter.
        if (!Utils.isNullOrEmpty(getArguments().getString("userfilterkeywords"))) {
            String t = getArguments().getString("userfilterkeywords");
            keywordsToFilterBy = Utils.getStringArrayListFromCommaSeparatedString(t);
        }

        dimOldEvents = getResources().getBoolean(R.bool.hide_old_events);

        // time-stamp now
        Calendar now = new GregorianCalendar();
        // The local wall-clock fields are copied into a GMT calendar, so now is the local time
        // read as if it were GMT. For example, 10:00 local in a UTC-5 zone becomes 10:00 GMT,
        // which is 05:00 local.
        Calendar nowUtc = new GregorianCalendar(TimeZone.getTimeZone("gmt"));

        nowUtc.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        this.now = nowUtc.getTime();

        // setupBackground runs here and again in initLoadData; both calls need getView to be
        // non-null.
        setupBackground();

        // populateEvents and resetListAdapter read scheduleType, so it is set here before any
        // loading.
        setScheduleType();
        setupCustomLocationLine();
    }

    /**
     * Reads the per-schedule colors and grid sizes, picks the list view from the first menu item,
     * and builds day tabs when the schedule is a DailyTabs one. Each color setting is a
     * comma-separated string that ColorService turns into an int; the literal defaults apply when
     * the schedule item has no value.
     */
    protected void initLoadData(View view) {
        LOG.INSTANCE.d("initLoadData called");

        setupBackground();

        String buttonColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "buttoncolor", "0,0,0,1.0");
        String buttonPressedColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "buttonpressedcolor", "0,0,0,1.0");
        String buttonTextColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "buttontextcolor", "255,255,255,1.0");
        String buttonPressedTextColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "buttonpressedtextcolor", "255,255,255,1.0");
        String gridBackgroundColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "GridBackgroundColor", "230,230,230,1.0");
        String gridTimeBarTextColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "GridTimeBarTextColor", "255,255,255,1.0");
        String gridTimeBarBackgroundColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "GridTimeBarBackgroundColor", "0,0,0,1.0");
        String timeLineColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "TimeLineColor", "0,31,251,1.0");
        String separatorColorIEP = SettingsManager.getStringSetting(getScheduleItem().getId(), "SeparatorColor", "0,0,0,1.0");
        buttonColor = ColorService.getColorInt(buttonColorIEP);
        buttonColorPressed = ColorService.getColorInt(buttonPressedColorIEP);
        buttonTextColor = ColorService.getColorInt(buttonTextColorIEP);
        buttonTextColorPressed = ColorService.getColorInt(buttonPressedTextColorIEP);
        mGridTimeBarTextColor = ColorService.getColorInt(gridTimeBarTextColorIEP);
        mGridTimeBarBackgroundColor = ColorService.getColorInt(gridTimeBarBackgroundColorIEP);
        mGridBackgroundColor = ColorService.getColorInt(gridBackgroundColorIEP);
        mSeparatorColor = ColorService.getColorInt(separatorColorIEP);

        // Later day-tab queries use this id, so it must be set before loadTabsAndListViewData
        // runs.
        scheduleSource = getScheduleItem().getId();
        mGridSchedule = view.findViewById(R.id.schedule);
        // Grid sizes are settings in dp converted to pixels. For example, the default minimum
        // event width of 50 dp becomes 100 px at a density of 2.
        if (mGridSchedule != null) {
            mGridSchedule.setOnItemClickListener((arg0, arg1, arg2, arg3) -> handleListItemClick(arg2));
            mGridSchedule.setGridEventMinimumWidth((int) PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getScheduleItem().getId(), "GridEventMinimumWidth", 50)));
            mGridSchedule.setGridEventTimeScale(PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getScheduleItem().getId(), "GridEventTimeScale", 5)));
            mGridSchedule.setTimeMarksHeight((int) PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getScheduleItem().getId(), "ChildrenRowHeight", 75)));
            mGridSchedule.setMenuIconWidth((int) PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getScheduleItem().getId(), "MenuIconWidth", 75)));
            mGridSchedule.setTimeLineColor(ColorService.getColorInt(timeLineColorIEP));
        }
        Item itemHeader = null;
        // Only a first menu item of type header counts; a header item later in the list is not
        // considered.
        List<Item> menuItems = populateMenuItems(this.getScheduleItem().getId());
        if (menuItems != null && menuItems.size() > 0) {
            if (menuItems.get(0).getItemType().toLowerCase().equals("header")) {
                itemHeader = menuItems.get(0);
            }
        }

        // Get the listview. Either from inflated layout or from this fragment.
        if (itemHeader != null) {
            // A static header uses the static list id and a non-static one uses the non-static
            // list id. In both cases the tabs go into a new LinearLayout that is not yet attached.
            String hasStatic = itemHeader.getItemExtraPropertyBool("isStatic", false) ? "true" : "false";
            if (hasStatic.contains("true")) {
                dailyTabsLL = new LinearLayout(getActivity());
                lv = view.findViewById(R.id.dailytabs_static_lv);
            } else {
                dailyTabsLL = new LinearLayout(getActivity());
                lv = view.findViewById(R.id.dailytabs_nonstatic_lv);
            }
        } else {
            dailyTabsLL = view.findViewById(R.id.menu_holder);
            lv = view.findViewById(R.id.dailytabs_static_lv);
        }

        // Falls back to the ListFragment's own list when the layout has no view with the expected
        // id.
        if (lv == null) {
            lv = getListView();
        }
        lv.setVisibility(View.VISIBLE);
        lv.setDivider(new ColorDrawable(mSeparatorColor));
        lv.setDividerHeight((int) PxConverter.convertDpToPixel(1));


        //  if the schedule is a daily tabs start logic to load tabs and data
        if ("DailyTabs".equalsIgnoreCase(rootItem.getItemType())) {

            // Day tabs are built when either the item type or the scheduletype extra property
            // equals DailyTabs, ignoring case.
            loadTabsAndListViewData(view);
        } else {
            if ("DailyTabs".equalsIgnoreCase(rootItem.getItemExtraProperty("scheduletype"))) {
                loadTabsAndListViewData(view);
            }
        }

    }

    /**
     * Returns one Calendar per day that has events. With keywords, up to 250 keyword events are
     * walked in order, and an event is kept when it is the last one or when the next event ends on
     * another day; each kept event's start instant becomes that day's Calendar. For end days Mon,
     * Mon, Tue, the second and third events are kept, giving two days. Without keywords, the event
     * service computes the days itself.
     */
    private List<Calendar> getDates() {
        List<Calendar> dts = new LinkedList<>();
        if (keywords != null) {
            List<Event> scheduleEvents = eventSvc.getKeywordEvents(
                    null, false, 250, scheduleSource, 0, 250, keywords,
                    scheduleEndOfDayOffsetSetting);
            List<Event> scheduleList = new LinkedList<>();
            for (int i = 0; i < scheduleEvents.size(); i++) {
                if(scheduleEvents.size() == i+1) {
                    scheduleList.add(scheduleEvents.get(i));
                }
                else if (!isSameDay(DailyTabsFragment.dateToCalendar(scheduleEvents.get(i).getEndDate()), DailyTabsFragment.dateToCalendar(scheduleEvents.get(i + 1).getEndDate()))) {
                    scheduleList.add(scheduleEvents.get(i));
                }
            }
            for (int i = 0; i < scheduleList.size(); i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(scheduleList.get(i).getStartDate().getTime());
                dts.add(calendar);
            }
        } else {
            // The unified_schedule resource flag is passed to the service as it is.
            boolean useUnifiedSchedule = getResources().getBoolean(R.bool.unified_schedule);

            dts = eventSvc.getEventDays(
                    null, 250, scheduleSource, useUnifiedSchedule,
                    new int[]{0}, new String[]{}, null, scheduleEndOfDayOffsetSetting);
        }
        return dts;
    }

    /**
     * Builds one tab per day, selects today's tab (or else the tab nearest to now), loads that
     * day's events into the list, then sizes the list and applies the grid default. Keywords are
     * taken from the root item only when the filter type is AUTO or the fromMixedMenu argument is
     * set.
     */
    protected void loadTabsAndListViewData(View view) {
        boolean fromMixedMenu = false;
        if (getScheduleFilterType() == ScheduleFilterType.AUTO || getArguments().getBoolean("fromMixedMenu", false)) {
            fromMixedMenu = true;
        }

        if (fromMixedMenu) {
            String keys = rootItem.getItemExtraProperty("FilterKeywords");

            LOG.INSTANCE.d("rootItem.getId():" + rootItem.getId());

            if (keys != null && keys.trim().length() > 0) {
                LOG.INSTANCE.d("have keywords:" + keys);
                keywords = keys.split(",");
            }
        }

        dates = getDates();
        LOG.INSTANCE.d("dates.size()=" + dates.size());
        // The activity is checked after the service call, so no views are built for a finishing
        // activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        SimpleDateFormat format1 = new SimpleDateFormat("MMM dd", Locale.getDefault());

        SimpleDateFormat format3 = new SimpleDateFormat("EEE", Locale.getDefault());
        boolean findToday = false;
        LinearLayout.LayoutParams param = null;

        int width = DeviceInfo.getScreenWidth();

        // Tab width in px. With more than three days, each tab takes a quarter of the screen less
        // 30 px (1080 / 4 - 30 = 240 px), so four fit and the rest scroll. With one to three days
        // the tabs share the width (three days give 330 px), and one or two days show full weekday
        // names. With no days, param stays null and no tabs are made.
        int size = dates.size();
        if (size > 3) {
            param = new LinearLayout.LayoutParams(width / 4 - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if (size > 0) {
                param = new LinearLayout.LayoutParams(width / size - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            if (size <= 2) {
                format3 = new SimpleDateFormat("EEEE", Locale.getDefault());
            }
        }

        // create a tab for each day
        horizontalScrollViewLLList.clear();
        // Each tab is tagged with its Date, and its week label with its index as text; onClick
        // reads both to know which day and which tab was pressed.
        for (int i = 0; i < dates.size(); i++) {
            Date d = dates.get(i).getTime();
            String weekDay = format3.format(d);

            LinearLayout dailyTabInitLL = new LinearLayout(getActivity());

            if (param != null) {
                // All tabs share one LayoutParams object, so every tab gets the same margins.
                param.setMargins(15, 15, 15, 15);
            }
            dailyTabInitLL.setLayoutParams(param);
            dailyTabInitLL.setOrientation(LinearLayout.VERTICAL);

            dailyTabInitLL.setPadding(15, 15, 15, 15);
            dailyTabInitLL.setBackgroundColor(buttonColor);

            TextView weekLabel = new TextView(getActivity());
            weekLabel.setText(weekDay.toUpperCase());
            weekLabel.setTypeface(weekLabel.getTypeface(), Typeface.BOLD);
            weekLabel.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
            weekLabel.setGravity(Gravity.CENTER);
            weekLabel.setTextColor(buttonTextColor);

            TextView dateLabel = new TextView(getActivity());
            dateLabel.setText(format1.format(d).toUpperCase());
            dateLabel.setGravity(Gravity.CENTER);
            dateLabel.setTextColor(buttonTextColor);

            dailyTabInitLL.addView(weekLabel);
            dailyTabInitLL.addView(dateLabel);
            dailyTabsLL.setBackgroundColor(buttonColor);
            dailyTabsLL.addView(dailyTabInitLL);
            horizontalScrollViewLLList.add(dailyTabInitLL);
            dailyTabInitLL.setTag(d);
            weekLabel.setTag("" + i);
            calendarList.add(d);
            // Today's tab gets the pressed colors, is scrolled into view, and has its events
            // loaded right away on this thread rather than on the background task that taps use.
            if (isSameDay(dates.get(i), Calendar.getInstance())) {
                findToday = true;
                // The tab's grandparent must be a HorizontalScrollView, or the cast throws.
                // Posting the scroll delays the getLeft read until after layout, when it holds a
                // real value.
                HorizontalScrollView dailyTabsHSV = (HorizontalScrollView) dailyTabInitLL.getParent().getParent();
                if (dailyTabsHSV != null) {
                    dailyTabsHSV.post(() -> {
                        int left = dailyTabInitLL.getLeft();
                        LOG.INSTANCE.d("scrollTo=" + left);
                        dailyTabsHSV.scrollTo(left, 0);
                    });
                }
                dailyTabInitLL.setBackgroundColor(buttonColorPressed);
                weekLabel.setTextColor(buttonTextColorPressed);
                dateLabel.setTextColor(buttonTextColorPressed);
                if (keywords != null) {
                    scheduleEvents = eventSvc.getKeywordEvents(dates.get(i), false, 1, scheduleSource, 0, 250, keywords,
                            scheduleEndOfDayOffsetSetting);
                } else {
                    scheduleEvents = eventSvc.getEvents(false, dates.get(i), 1, scheduleSource, 0, -1, false, null,
                            scheduleEndOfDayOffsetSetting);
                }
                selectedTabCalendar = dates.get(i);
                listViewSetAdapter();
                handleEmptyView();
            }
            dailyTabInitLL.setOnClickListener(this);
        }

        // When no tab is for today, the tab whose date is nearest to now, before or after, is
        // selected the same way.
        if (!findToday) {
            Date d = getNearestDate(calendarList, Calendar.getInstance().getTime());
            if (d != null) {
                for (int i = 0; i < dates.size(); i++) {
                    if (isSameDay(dates.get(i), DailyTabsFragment.dateToCalendar(d))) {
                        LinearLayout dailyTabInitLL = horizontalScrollViewLLList.get(i);
                        HorizontalScrollView dailyTabsHSV = (HorizontalScrollView) dailyTabInitLL.getParent().getParent();
                        if (dailyTabsHSV != null) {
                            dailyTabsHSV.post(() -> {
                                int left = dailyTabInitLL.getLeft();
                                LOG.INSTANCE.d("scrollTo=" + left);
                                dailyTabsHSV.scrollTo(left, 0);
                            });
                        }
                        dailyTabInitLL.setBackgroundColor(buttonColorPressed);
                        TextView weekLabel = (TextView) dailyTabInitLL.getChildAt(0);
                        weekLabel.setTextColor(buttonTextColorPressed);
                        TextView dateLabel = (TextView) dailyTabInitLL.getChildAt(1);
                        dateLabel.setTextColor(buttonTextColorPressed);
                        if (keywords != null) {
                            scheduleEvents = eventSvc.getKeywordEvents(dates.get(i), false, 1, scheduleSource, 0, 250, keywords,
                                    scheduleEndOfDayOffsetSetting);
                        } else {
                            scheduleEvents = eventSvc.getEvents(false, dates.get(i), 1, scheduleSource, 0, -1, false, null,
                                    scheduleEndOfDayOffsetSetting);
                        }
                        selectedTabCalendar = dates.get(i);
                        listViewSetAdapter();
                        handleEmptyView();
                    }
                }
            }
        }

        // Inside a mixed menu the list is as tall as all its rows together; otherwise it gets the
        // full screen height.
        ViewGroup.LayoutParams params = lv.getLayoutParams();

        if (getArguments().getBoolean("fromMixedMenu")) {
            if (scheduleAdapter.menuItems != null) {
                params.height = setListViewHeightBasedOnItems(
                        scheduleAdapter, lv);
            }
        } else {
            params.height = DeviceInfo.getScreenHeight(getActivity());
        }

        lv.setLayoutParams(params);

        checkIfGridIsDefault();
    }

    /**
     * Two calendars are the same day when era, year and day of year match as each Calendar reports
     * them; a null on either side gives false. 31 Dec 2023 and 1 Jan 2024 differ in year, so they
     * are not the same day.
     */
    public boolean isSameDay(Calendar date1, Calendar date2) {
        return date1 != null && date2 != null &&
                date1.get(Calendar.ERA) == date2.get(Calendar.ERA) &&
                date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Linear scan for the smallest absolute difference in milliseconds, with -1 meaning nothing
     * has been found yet. With entries at 9:00 and 15:00 and a date of 13:00, the gaps are 4 and 2
     * hours, so 15:00 wins. An empty list gives null. On equal gaps the earlier entry stays,
     * because only a strictly smaller gap replaces it.
     */
    public Date getNearestDate(List<Date> list, Date date) {
        long millisOfDate = date.getTime();
        long offset = -1;
        Date result = null;
        for (int i = 0; i < list.size(); i++) {
            Date dateInList = list.get(i);
            long newOffset = Math.abs(dateInList.getTime() - millisOfDate);
            if (offset == -1 || newOffset < offset) {
                offset = newOffset;
                result = dateInList;
            }
        }
        return result;
    }

    /**
     * For a locationcategory item, the ids come from element paths that point at this schedule.
     * Otherwise they come from the SubItems argument when present, else from the item's menu
     * children. Items whose name equals one fixed string are then dropped.
     */
    public List<Item> populateMenuItems(int itemId) {
        LOG.INSTANCE.d("-populateMenuItems():ENTER id=" + itemId);
        List<Item> items = new ArrayList<>();
        ArrayList<String> elementPaths = LocationsActivity.getElementPaths();
        Item thisItem = ItemManager.getItemForId(itemId);
        String itemType = thisItem.getItemType();

        if (itemType != null && itemType.equalsIgnoreCase("locationcategory")) {
            int[] searchPath = parseSearchPaths(elementPaths);

            if (searchPath != null) {
                items = ItemManager.getItemsForIds(toList(searchPath));
            }
        } else {
            int[] subItemIds = getArguments().getIntArray("SubItems");
            if (subItemIds != null) {
                items = ItemManager.getItemsForIds(toList(subItemIds));
            } else {
                items = ItemManager.getMenuItems(itemId);
            }
        }

        LOG.INSTANCE.d("-populateMenuItems():list.size()=" + items.size());

        // Removal goes through the iterator, so the list can be changed while it is walked.
        Iterator<Item> itemIt = items.iterator();
        while (itemIt.hasNext()) {
            Item i = itemIt.next();
            if (i.getName().equals("VAST Video Link - Inside App")) {
                itemIt.remove();
            }
        }
        return items;
    }

    /**
     * Each path is split on "/", and the segment at index 1 is compared with the schedule item id;
     * on a match, the segment at index 2 is taken as an item id. For "/12/34" with schedule id 12,
     * the id 34 is collected.
     */
    private int[] parseSearchPaths(ArrayList<String> arrayList) {
        int[] i = new int[arrayList.size()];
        for (int x = 0, iter = 0; x < arrayList.size(); x++) {
            String[] temp = arrayList.get(x).split("/");
            if (Integer.parseInt(temp[1]) == this.getScheduleItem().getId()) {
                i[iter] = Integer.parseInt(temp[2]);
                iter++;
            }
        }
        return i;
    }

    /**
     * Boxes the ids in their original order; duplicates are kept.
     */
    protected List<Integer> toList(int[] ids) {
        List<Integer> idList = new ArrayList<>(ids.length);
        for (int id : ids) {
            idList.add(id);
        }
        return idList;
    }

    /**
     * Refreshes only when a refresh is pending and setUserVisibleHint has not already done one; a
     * null eventSvc means injection has not happened yet.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!isViewShown && scheduleNeedsRefresh && eventSvc != null) {
            refreshSchedule();
        }

    }

    /**
     * Marks the data as stale so the next onResume reloads it.
     */
    @Override
    public void onPause() {
        super.onPause();
        scheduleNeedsRefresh = true;
    }

    /**
     * A pager calls this when visibility changes. With a view and services ready it refreshes at
     * once and records that; otherwise it leaves the refresh to onResume. isVisibleToUser is not
     * consulted, so hiding refreshes just as showing does.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() != null && eventSvc != null) {
            isViewShown = true;
            refreshSchedule();
        } else {
            scheduleNeedsRefresh = true;
            isViewShown = false;
        }
    }

    /**
     * First clears the events and rebinds so old rows disappear, then loads either on a background
     * task with a progress dialog (show_menu_loader true) or on the calling thread. Both paths run
     * populateEvents, populateMyEvents, populateBookmarks and the descending-sort check, in that
     * order, before binding adapters.
     */
    public void refreshSchedule() {

        // The flag is cleared before the activity check, so a refresh skipped for a finishing
        // activity is only retried after onPause sets the flag again.
        scheduleNeedsRefresh = false;

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (scheduleEvents != null) {
            scheduleEvents.clear();
            resetListAdapter();
        }
        boolean useAsyncLoading = getResources().getBoolean(
                R.bool.show_menu_loader);
        if (useAsyncLoading) {
            downloadMenuItemsTask = new DownloadMenuItemsTask();
            downloadMenuItemsTask.execute();
        } else {
            // Order matters: populateEvents decides mySchedule, and the sort must follow loading.
            // resetListAdapter then reads the lists that were just filled.
            populateEvents();
            populateMyEvents();
            populateBookmarks();
            checkSortEventsDescendingIEP();
            if (scheduleEvents != null) {
                resetListAdapter();

                // if the list should dim old events, set the scroll
                if (dimOldEvents) {
                    setListScroll();
                }
            }

            finishEventSetup(getView());
        }
    }

    /**
     * Reorders both lists latest first when the root item's SortEventsDescending property is true;
     * otherwise the service order stays.
     */
    protected void checkSortEventsDescendingIEP() {
        // check if events are sorted desc
        if (getRootItem() != null
                && getRootItem().getItemExtraPropertyBool(
                "SortEventsDescending", false)) {
            sortEvents(compareTimeReverseChronological);
        }
    }

    /**
     * Runs only for scheduletype full, multipledays or daily. It asks for the header row of the Id
     * argument, then of the root item when that gives id 0. An isStatic value of "false" puts the
     * header inside the list; any other value, or none, builds a static header above it.
     */
    private void getHeader() {
        if (headerDone)
            return;
        String scheduleType = rootItem.getItemExtraProperty("scheduletype");
        if (scheduleType != null) {

            if (scheduleType.equalsIgnoreCase("full") || scheduleType.equalsIgnoreCase("multipledays") || scheduleType.equalsIgnoreCase("daily")) {
                Item headerItem=eventSvc.getHeaderRow(getArguments()
                        .getInt("Id", 0));
                if (headerItem.getId()==0){
                    headerItem=eventSvc.getHeaderRow(rootItem.getId());
                }
                // Create the static header if we are configured to.
                if (headerItem.getId() != 0) {

                    String isStatic = headerItem.getItemExtraProperty("isStatic");

                    if (isStatic != null && isStatic.equalsIgnoreCase("false")) {
                        addNonStaticHeaderItem(headerItem);
                    } else {
                        addStaticHeader(getView(), headerItem);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds myEvents from scheduleEvents, then binds the shared adapter with the current
     * filters.
     */
    private void listViewSetAdapter() {
        filterMyScheduleEvents();
        scheduleAdapter = getNewScheduleAdapter(myEvents, locationIdsToFilterBy, keywordsToFilterBy);
        lv.setAdapter(scheduleAdapter);

    }


    /**
     * Replaces any filter item already in the menu, so repeated calls keep just one, and passes
     * the number of selected filters to AppStyler for the icon. For MIXED this is keywords plus
     * locations, for example 2 + 1 = 3. LOCATION gets the item only once locations are loaded; the
     * other types add none.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        String sort = getArguments().getString("usesortfilter");
        boolean useSortFilter = false;
        // Only an argument that parses as true, in any case, turns on the sort spinner.
        if (sort != null && sort.trim().length() > 0)
            if (Boolean.parseBoolean(sort))
                useSortFilter = true;

        ScheduleFilterType filterType = getScheduleFilterType();

        // replace any existing filter menu item
        if (filterType == ScheduleFilterType.LOCATION && locations != null && locations.size() > 0) {
            menu.removeItem(R.id.menuitem_filter);
            MenuItem filter = menu.add(0, R.id.menuitem_filter, 0, "LocationFilter");
            filter.setIcon(AppStyler.getFilterIcon(locationIdsToFilterBy.size())).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        } else if (filterType == ScheduleFilterType.KEYWORD) {
            menu.removeItem(R.id.menuitem_filter);
            MenuItem filter = menu.add(0, R.id.menuitem_filter, 0, "KeywordFilter");
            filter.setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size())).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        } else if (filterType == ScheduleFilterType.MIXED) {

            menu.removeItem(R.id.menuitem_filter);
            MenuItem filter = menu.add(0, R.id.menuitem_filter, 0, "MixedFilter");

            int totalSelected = keywordsToFilterBy.size() + locationIdsToFilterBy.size();
            filter.setIcon(AppStyler.getFilterIcon(totalSelected)).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        if (useSortFilter) {
            setupOptionsSpinner(menu);
        }

        // The grid toggle appears only for DailyTabs schedules with enableGridView. Its first
        // label shows "List" when DefaultToGridView makes the grid the starting view.
        String scheduleType = rootItem.getItemExtraProperty("ScheduleType");

        boolean enableGridView = getRootItem().getItemExtraPropertyBool("enableGridView", false);

        if (enableGridView && scheduleType != null) {
            if (scheduleType.equalsIgnoreCase("DailyTabs")) {
                menu.removeItem(R.id.menuitem_grid);
                MenuItem gridView;
                // is there a default?
                if (getRootItem().getItemExtraPropertyBool("DefaultToGridView", false)) {
                    gridView = menu.add(0, R.id.menuitem_grid, 0, "List");
                    gridView.setIcon(R.drawable.menu_list_view_50).setShowAsAction(
                            MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else {
                    gridView = menu.add(0, R.id.menuitem_grid, 0, "Grid");
                    gridView.setIcon(R.drawable.menu_grid_50).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }

                Drawable icon = gridView.getIcon();
                // Tinted with the app's title-bar back-button color, or white when that is unset.
                icon.setColorFilter(AppStyler.getColorFromAdsField("TitleBarBackButtonFontColor", Color.WHITE), PorterDuff.Mode.SRC_ATOP);
                gridView.setIcon(icon);
            }
        }
    }

    /**
     * The grid item switches between the two views. Entering grid mode rebuilds the grid and stops
     * the parent pager from swiping; leaving it restores swiping and rebinds the list. The title
     * and icon always name the view the next tap switches to.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuitem_filter) {
            showFilterAlert();
            return true;
        }

        if (item.getItemId() == R.id.menuitem_grid) {
            // check icon title
            if (showGridView) {
                // need to toggle to show listview
                showGridView = false;
                mGridSchedule.setVisibility(View.GONE);

                lv.setVisibility(View.VISIBLE);
                listViewSetAdapter();
                item.setTitle("Grid");
                item.setIcon(R.drawable.menu_grid_50).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                if (getParentFragment() != null && getParentFragment() instanceof ToggleMenuFragment) {
                    ((ToggleMenuFragment) getParentFragment()).pager.setSwipe(true);
                }

            } else {
                // need to toggle to show grid
                showGridView = true;
                mGridSchedule.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                item.setTitle("List");
                item.setIcon(R.drawable.menu_list_view_50).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS);

                setUpGridView();
                setGridAdapter();
            }

            Drawable icon = item.getIcon();
            icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            item.setIcon(icon);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }




    /**
     * Puts the spinner in the action bar. Choosing an entry sorts both event lists in place and
     * notifies the shared adapter: position 0 sorts by start time, any other position by name. A
     * defaultorder argument of alpha starts the spinner at position 1.
     */
    private void setupOptionsSpinner(Menu menu) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Spinner mySpinner = (Spinner) inflater.inflate(R.layout.spinner_schedule, null);

        // grab default
        String defaultOrder = getArguments().getString("defaultorder");
        if (defaultOrder != null && defaultOrder.equalsIgnoreCase(DEFAULT_ORDER_ALPHA)) {
            mySpinner.setSelection(1);
        }

        MenuItem item = menu.add(0, 1321344, 0, "Order By");
        MenuItemCompat.setActionView(item, mySpinner);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);

        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long arg3) {

                LOG.INSTANCE.d("sort item selected:" + itemPosition);
                if (itemPosition == 0) {
                    sortEvents(compareTime);
                } else {
                    sortEvents(compareAlpha);
                }

                scheduleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Sorts in place. When myEvents is the same object as scheduleEvents, that list is simply
     * sorted twice with the same result.
     */
    protected void sortEvents(Comparator<Event> comparator) {

        if (scheduleEvents != null) {
            Collections.sort(scheduleEvents, comparator);
        }

        if (myEvents != null) {
            Collections.sort(myEvents, comparator);
        }
    }

    /**
     * Loads the extra-property map used for a location line on events, but only when the
     * show_locations_on_events resource is true and location_property is not blank.
     */
    private void setupCustomLocationLine() {
        boolean showLoc = getResources().getBoolean(R.bool.show_locations_on_events);
        LOG.INSTANCE.d("showLocation=" + showLoc);
        if (showLoc) {
            String locationProps = getString(R.string.location_property);
            if (locationProps.trim().length() > 0) {
                eventProperties = ItemManager.getItemExtraProperties(locationProps);
            }
        }
    }

    /**
     * The body runs only for views without an id, which is how the day tabs built in code arrive.
     * An empty adapter is bound at once so the old day's rows vanish, the tab colors follow the
     * index in the week label's tag, and the day's events load on a background task.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == View.NO_ID) {
            lv.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, android.R.id.text1, new String[]{}));
            selectedTabCalendar = DailyTabsFragment.dateToCalendar((Date) view.getTag());
            TextView weekTv = (TextView) ((LinearLayout) view).getChildAt(0);
            int pressedTabIndex = Integer.parseInt(weekTv.getTag().toString());

            //This on click event is for when user clicks on one of the tabs
            for (int i = 0; i < horizontalScrollViewLLList.size(); i++) {

                if (i == pressedTabIndex) {
                    horizontalScrollViewLLList.get(i).setBackgroundColor(buttonColorPressed);
                    ((TextView) horizontalScrollViewLLList.get(i).getChildAt(0)).setTextColor(buttonTextColorPressed);
                    ((TextView) horizontalScrollViewLLList.get(i).getChildAt(1)).setTextColor(buttonTextColorPressed);
                } else {
                    horizontalScrollViewLLList.get(i).setBackgroundColor(buttonColor);
                    ((TextView) horizontalScrollViewLLList.get(i).getChildAt(0)).setTextColor(buttonTextColor);
                    ((TextView) horizontalScrollViewLLList.get(i).getChildAt(1)).setTextColor(buttonTextColor);
                }
            }

            Date date = (Date) view.getTag();
            Calendar calendar = DailyTabsFragment.dateToCalendar(date);

            // A cancelled AsyncTask does not get onPostExecute, so an earlier, slower day cannot
            // rebind the list after a later tap.
            if (asyncTask != null && !asyncTask.isCancelled()) {
                asyncTask.cancel(true);
            }

            asyncTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // Runs off the main thread and only fills scheduleEvents; view changes wait
                    // for onPostExecute.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (keywords != null) {
                            scheduleEvents = eventSvc.getKeywordEvents(calendar, false, 1, scheduleSource, 0, 250, keywords,
                                    scheduleEndOfDayOffsetSetting);
                        } else {
                            scheduleEvents = eventSvc.getEvents(false, calendar, 1, scheduleSource, 0, -1, false, null,
                                    scheduleEndOfDayOffsetSetting);
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        try {
                            filterMyScheduleEvents();

                            // Rebinding follows whichever view is showing, grid or list.
                            if (showGridView) {
                                setGridAdapter();
                            } else {
                                listViewSetAdapter();
                            }

                        } catch (Exception e) {

                        }
                    }
                }
            };
            asyncTask.execute();
        }
    }

    /**
     * Binds the list adapter that fits the mode: My Schedule events, bookmarks when the item types
     * contain "Url", or all events. The My Schedule toggle is hidden in every case, though in My
     * Schedule mode its right button is checked first. Inside a ToggleMenuFragment whose first tab
     * is DailyTabs, the binding is replaced with all events, filtered first unless the current tab
     * is myschedule. Finally it sets up the list UI and applies the grid default.
     */
    protected void finishEventSetup(View v) {

        if (!mySchedule) {
            RadioGroup toggle = (RadioGroup) v.findViewById(R.id.toggle);
            toggle.setVisibility(View.GONE);
        } else {
            RadioGroup toggle = (RadioGroup) v.findViewById(R.id.toggle);
            toggle.check(R.id.rightButton);
            toggle.setVisibility(View.GONE);
        }

        if (mySchedule) {

            if (!itemTypes.contains("Url")) {
                lv.setAdapter(getNewScheduleAdapter(myEvents, locationIdsToFilterBy, keywordsToFilterBy));
            } else if (itemTypes.contains("Url")) {
                bookmarkAdapter.init(getActivity(), getRootItem(), favoritesList, MenuAdapter.MenuType.BOOKMARK);
                lv.setAdapter(bookmarkAdapter);
            }
        } else {
            lv.setAdapter(getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy, keywordsToFilterBy));
        }

        //  find daily tabs selected tab and populate listview accordingly
        if (getParentFragment() != null && getParentFragment() instanceof ToggleMenuFragment) {

            //  get pager position value from ToggleMenuFragment
            //  check pager ItemType to select the correct adapter
            //  create and populate a list view with the proper data

            int pos = ((ToggleMenuFragment) getParentFragment()).getPagerPosition();

            if (((ToggleMenuFragment) getParentFragment()).tabItems.get(0) != null &&
                    ((ToggleMenuFragment) getParentFragment()).tabItems.get(0).getItemExtraProperty("ScheduleType") != null &&
                    ((ToggleMenuFragment) getParentFragment()).tabItems.get(0).getItemExtraProperty("ScheduleType").equalsIgnoreCase("DailyTabs")) {
                /*
                 * Before figuring out which adapter we want to use, filter out the showing events if we have to.
                 * (This is for the daily tabs.)
                 */
                if (lv != null) {
                    if (!((ToggleMenuFragment) getParentFragment()).tabItems.get(pos).getItemType().equals("myschedule")) {
                        filterMyScheduleEvents();
                    }

                    scheduleAdapter = getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy, keywordsToFilterBy);
                    lv.setAdapter(scheduleAdapter);
                }
            }
        }

        setupListUI();
        checkIfGridIsDefault();

    }

    /**
     * The grid is the starting view when ScheduleType is gridView, or DailyTabs with
     * DefaultToGridView true; the comparisons ignore case.
     */
    private boolean isShowGridView() {
        boolean isShowGrid = false;

        String itemType = null;

        Item rootItem = getRootItem();
        if (rootItem != null) {
            itemType = rootItem.getItemExtraProperty("ScheduleType");
            boolean defaultToGridView = rootItem.getItemExtraPropertyBool("DefaultToGridView", false);

            if (!TextUtils.isEmpty(itemType) && (itemType.equalsIgnoreCase("gridView") ||
                    (itemType.equalsIgnoreCase("DailyTabs") && defaultToGridView))) {
                isShowGrid = true;
            }

        }
        return isShowGrid;
    }

    /**
     * Forces grid mode when isShowGridView says so; otherwise the current mode is left as it is,
     * so it never switches back to the list.
     */
    private void checkIfGridIsDefault() {

        // check if grid is the default
        if (isShowGridView()) {
            showGridView = true;
            mGridSchedule.setVisibility(View.VISIBLE);
            if (lv != null) {
                lv.setVisibility(View.GONE);
            }
            setUpGridView();
        }
    }

    /**
     * Rebuilds the grid and stops the parent pager from swiping, so horizontal drags reach the
     * grid instead of changing pages.
     */
    private void setUpGridView() {
        setGridAdapter();
        if (getParentFragment() != null && getParentFragment() instanceof ToggleMenuFragment) {
            ToggleMenuFragment parent = (ToggleMenuFragment) getParentFragment();
            parent.pager.setSwipe(false);
        }
    }

    /**
     * In My Schedule mode, myEvents becomes a new list of the events flagged as in My Schedule, in
     * scheduleEvents order. Otherwise it becomes the same list object as scheduleEvents.
     */
    private void filterMyScheduleEvents() {

        myEvents = new ArrayList<>();
        if (mySchedule) {
            for (int i = 0; i < scheduleEvents.size(); i++) {
                if (scheduleEvents.get(i).getMySchedule()) {
                    myEvents.add(scheduleEvents.get(i));
                }
            }
        } else {
            myEvents = scheduleEvents;
        }
    }

    /**
     * Rebuilds the grid. It filters the events, sets the empty-state visibility, orders events by
     * location rank, collects room names and the time span, then configures the grid and attaches
     * a new MyScheduleAdapter.
     */
    private void setGridAdapter() {
        long earliest = Long.MAX_VALUE;
        long lastest = Long.MIN_VALUE;

        // Insertion-ordered set, so each room appears once, in the order its first event has after
        // the rank sort.
        Set<String> rooms = new LinkedHashSet<>();
        filterMyScheduleEvents();

        handleEmptyView();
        // reorder events by room, and determine earliest and latest events
        Collections.sort(myEvents, (arg0, arg1) -> {
            AmpLocation l0 = arg0.getLocation();
            AmpLocation l1 = arg1.getLocation();
            if (l0 == null || l1 == null) {
                // A null only on the left gives 1 - 0 = 1 and a null only on the right gives 0 - 1
                // = -1; two nulls give 0.
                return (l0 == null ? 1 : 0) - (l1 == null ? 1 : 0);
            }
            // Rank difference by subtraction: ranks 3 and 7 give -4, so rank 3 comes first.
            return l0.getRank() - l1.getRank();
        });

        // The earliest start and latest end over all events give the grid's time range. With no
        // events they stay at Long.MAX_VALUE and Long.MIN_VALUE. The rank sort above places
        // events without a location last.
        for (int i = 0; i < myEvents.size(); i++) {
            Event event = myEvents.get(i);
            rooms.add(myEvents.get(i).getLocationName());
            if (event.getStartDate().getTime() < earliest) {
                earliest = event.getStartDate().getTime();
            }
            if (event.getEndDate().getTime() > lastest) {
                lastest = event.getEndDate().getTime();
            }
        }

        mGridSchedule.setAdapter(null);

        mGridSchedule.setBackgroundColor(mGridBackgroundColor);
        mGridSchedule.configure(buttonColor, buttonTextColor, mGridTimeBarTextColor,
                mGridTimeBarBackgroundColor, mSeparatorColor, earliest, lastest, Utils.isToday(earliest), rooms);

        String backgroundColor = SettingsManager.getStringSetting(getScheduleItem().getId(), "BackgroundColor", "255,255,255,1.0");
        int itemBackgroundColor = ColorService.getColorInt(backgroundColor);

        // Without an activity no adapter is attached, and the grid stays empty after the reset
        // above.
        if (getActivity() != null) {
            mAdapter = new MyScheduleAdapter(getActivity(), getScheduleItem().getId(),
                    myEvents, itemBackgroundColor);
            mGridSchedule.setAdapter(mAdapter);
        }
        // Schedules one more redraw one second later.
        mGridSchedule.postInvalidateDelayed(1000);
    }

    private void finishEventSetup() {
        finishEventSetup(getView());
    }

    /**
     * Re-initializes the single injected adapter and returns it rather than making a new one, so
     * any earlier reference to it now shows the given list and filters.
     */
    public ScheduleAdapter getNewScheduleAdapter(List<Event> scheduleEvents,
                                                 List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy) {
        scheduleAdapter.init(getActivity(), getRootItem(), scheduleEvents, hasMoreEvents,
                eventProperties, this, dimOldEvents, mySchedule,
                displayaddtoschedulebutton, isInCalendarView, locationIdsToFilterBy, keywordsToFilterBy);
        return scheduleAdapter;
    }

    /**
     * Cancels an unfinished load and closes its progress dialog, which the task itself dismisses
     * only in onPostExecute.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadMenuItemsTask != null) {
            downloadMenuItemsTask.cancel(true);
            if (downloadMenuItemsTask.itemsLoadingDialog != null) {
                downloadMenuItemsTask.itemsLoadingDialog.dismiss();
            }
        }
    }

    /**
     * load the user's myschedule items
     */
    private void populateMyEvents() {
        // Replaces myEvents with the service's My Schedule events; a later filterMyScheduleEvents
        // overwrites it again from scheduleEvents.
        myEvents = eventSvc.getMyScheduleEvents();
    }

    private void populateBookmarks() {
        favoritesList = ItemManager.getBookmarks();
    }

    /**
     * load the schedule events
     */
    private void populateEvents() {
        // With a day tab selected, only that day is loaded, by keyword or plain query; otherwise
        // queryEvents picks the source.
        if (selectedTabCalendar != null) {
            if (keywords != null) {
                scheduleEvents = eventSvc.getKeywordEvents(selectedTabCalendar, false, 1, scheduleSource, 0, 250, keywords,
                        scheduleEndOfDayOffsetSetting);
            } else {
                scheduleEvents = eventSvc.getEvents(false, selectedTabCalendar, 1, scheduleSource, 0, -1, false, null,
                        scheduleEndOfDayOffsetSetting);
            }

        } else {
            scheduleEvents = queryEvents();
        }

        // Truncates to eventsLimit when has_event_limit is true and the limit is not -1. With a
        // limit of 250 and 251 events, the first 250 are kept as a subList view and hasMoreEvents
        // becomes true, so a tap past the last row loads more.
        if (eventsLimit != -1
                && getResources().getBoolean(R.bool.has_event_limit)) {
            if (scheduleEvents.size() > eventsLimit) {
                scheduleEvents = scheduleEvents.subList(0, eventsLimit);
                hasMoreEvents = true;
            } else {
                hasMoreEvents = false;
            }
        } else {
            hasMoreEvents = false;
        }

        // check if items in schedule have locations, then construct the
        // locations for the filter alert
        for (Event event : scheduleEvents) {
            // locations is only added to here, so locations from earlier loads stay in it.
            // Afterwards, duplicates by name are dropped (keeping the first), null or nameless
            // entries are removed, and the rest are sorted by name ignoring case.
            if (event.getLocation() != null) {
                if (!locations.contains(event.getLocation())) {
                    locations.add(event.getLocation());
                }
            }
        }

        List<AmpLocation> uniqueLocations = new ArrayList<>(locations);
        List<AmpLocation> finalList = new ArrayList<>();

        // Equality here is by name, so two locations with different ids but the same name collapse
        // to the first one.
        for (AmpLocation newLocation : uniqueLocations) {
            boolean found = false;
            for (AmpLocation location : finalList) {
                if (location != null && newLocation != null &&
                        !Utils.isNullOrEmpty(location.getName()) &&
                        !Utils.isNullOrEmpty(newLocation.getName()) &&
                        location.getName().equals(newLocation.getName())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                finalList.add(newLocation);
            }
        }

        //Remove null locations
        List<AmpLocation> temp = new ArrayList<>(finalList);
        // Iterates a copy so removals from finalList do not shift the indexes being walked.
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i) == null || Utils.isNullOrEmpty(temp.get(i).getName())) {
                finalList.remove(temp.get(i));
            }
        }

        locations = new ArrayList<>(finalList);
        Collections.sort(locations, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));

        // resynch location filters (have to do this after locations are loaded)
        setupLocationFiltering();

        // requireNonNull throws when the fragment has no activity. Invalidating the menu makes
        // onCreateOptionsMenu redraw the filter item with the new locations.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.invalidateOptionsMenu();

        // check if present schedule is supposed to show myschedule based on the
        // type
        if (this.scheduleType != null) {
            // A scheduleType of myschedule forces My Schedule mode; any other value follows the
            // ShowMySchedule argument, which defaults to false.
            if (this.scheduleType.equals("myschedule")) {
                mySchedule = true;
            } else {
                // otherwise check if 'ShowMySchedule' is available.
                mySchedule = getArguments().getBoolean("ShowMySchedule", false);
            }
        } else {
            // check if 'ShowMySchedule' is available.
            mySchedule = getArguments().getBoolean("ShowMySchedule", false);
        }
    }

    /**
     * Copies the ScheduleType argument into the field. The overload below sets the field directly,
     * and getScheduleType reads the argument, not the field.
     */
    public void setScheduleType() {
        scheduleType = getArguments().getString("ScheduleType");
    }

    public String getScheduleType() {
        return getArguments().getString("ScheduleType");
    }

    public void setScheduleType(String string) {
        scheduleType = string;

    }

    /**
     * Stores the schedule item's backgroundcolor property in the arguments bundle, then calls the
     * view overload with the root layout; getView must already exist.
     */
    private void setupBackground() {
        if (getScheduleItem() != null && getArguments() != null) {
            String backgroundColor = getScheduleItem().getItemExtraProperty("backgroundcolor");
            getArguments().putString("backgroundcolor", backgroundColor);
        }
        setupBackground(getView().findViewById(R.id.root_layout));
    }

    /**
     * Applies the divider, footer, click handling and header, then sizes the list the same way
     * loadTabsAndListViewData does. A cache color hint of 0 is transparent.
     */
    protected void setupListUI() {
        setupDivider(lv);

        lv.setCacheColorHint(0);
        addFooter(lv);
        setupListItemClick();
        getHeader();
        ViewGroup.LayoutParams params = lv.getLayoutParams();

        if (getArguments().getBoolean("fromMixedMenu")) {
            if (scheduleAdapter.menuItems != null) {
                params.height = setListViewHeightBasedOnItems(
                        scheduleAdapter, lv);
            }
        } else {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            params.height = DeviceInfo.getScreenHeight(activity);
        }
        lv.setLayoutParams(params);
    }

    /**
     * Measures every row with unspecified constraints and adds a divider between each pair of
     * rows. Three rows of 100 px with a 1 px divider give 300 + 2 = 302 px. A null adapter gives
     * 0. Each row is built with a null convertView, so it is created fresh just for measuring.
     */
    public static int setListViewHeightBasedOnItems(ScheduleAdapter listAdapter, ListView listView) {

        int numberOfItems = 0;
        if (listAdapter != null) {
            numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = listAdapter.getView(itemPos, null, listView);
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }

            // get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() * (numberOfItems - 1);

            return totalItemsHeight + totalDividersHeight;
        }
        return 0;
    }

    /**
     * Setup the static header. If there is one.
     *
     * @param view     - The fragment's view
     * @param menuItem - The header menu item.
     */
    protected void addStaticHeader(View view, Item menuItem) {
        if (menuItem != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.schedule_layout);
            staticHeaderManager.setupStaticHeader(getActivity(), linearLayout, menuItem);
        }
    }

    /**
     * Fills a header inside the list. The first call adds a container as a list header and keeps
     * it; later calls empty that container and reuse it. A headertype of image, countdown or
     * rotatingimage picks the matching builder; any other value, or none, gives an HTML header in
     * a WebView.
     */
    protected void addNonStaticHeaderItem(Item menuItem) {
        LinearLayout headerContainer = null;
        String headerType = menuItem.getItemExtraProps().get("headertype");
        // check to see if a header has ever been added.
        if (lv.getHeaderViewsCount() > 0 && nonStaticHeaderContainer != null) {
            // Once a header exists, the container added earlier is reused and emptied, so
            // a repeat call replaces the header's content instead of adding a second header.
            headerContainer = nonStaticHeaderContainer;
            if (headerContainer != null) {
                headerContainer.removeAllViews();
            }
        } else {
            headerContainer = (LinearLayout) FragmentActivity.class.cast(getActivity()).getLayoutInflater().inflate(
                    R.layout.header_layout_scroll, null);
            lv.addHeaderView(headerContainer);
            nonStaticHeaderContainer = headerContainer;
        }
        if (headerType != null && headerType.equalsIgnoreCase("image")) {
            // Image Header
            FrameLayout headerView = (FrameLayout) FragmentActivity.class.cast(getActivity()).getLayoutInflater().inflate(
                    R.layout.cell_image_header, null);
            headerFactory.setupImageHeader(getActivity(), headerView, menuItem);

            if (headerContainer != null) {
                headerContainer.addView(headerView);
            }
        } else if (headerType != null && headerType.equalsIgnoreCase("countdown")) {
            // Countdown Header
            FrameLayout headerView = (FrameLayout) FragmentActivity.class.cast(getActivity()).getLayoutInflater().inflate(
                    R.layout.countdown_header, null);
            headerFactory.setupCountdownHeader(getActivity(), headerView, menuItem);

            headerContainer.addView(headerView);
        } else if (headerType != null && headerType.equalsIgnoreCase("rotatingimage")) {
            // Rotating Image Header

            if(getView() != null) {
                // The rotating-image header is built against linear_list_container from the
                // fragment's view, then placed in the list header container.
                LinearLayout staticHeader = (LinearLayout) getView().findViewById(R.id.linear_list_container);
                View headerView = staticHeaderManager.setupRotatingImageHeader3(staticHeader, getActivity(), menuItem);
                headerContainer.addView(headerView);
            }
        }
        else {
            // HTML Header
            WebView headerView = (WebView) FragmentActivity.class.cast(getActivity()).getLayoutInflater().inflate(
                    R.layout.cell_header, null);
            WebView mListViewHeaderWebView = headerFactory.setupHtmlHeader(getActivity(), headerView, menuItem);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerContainer.addView(mListViewHeaderWebView, lp);
        }
    }

    /**
     * Only when the app-wide showfloatingbutton setting is true, adds a fully transparent image
     * 100 dp tall as the last list row, so the last real rows can scroll above the bottom 100 dp.
     * The previous spacer is removed first, so repeated calls keep just one.
     */
    public void addFooter(ListView lv) {
        if (SettingsManager.getAppDomainSettingBoolean("showfloatingbutton", false)) {
            Context context = FragmentActivity.class.cast(getActivity()).getBaseContext();
            if (footerSpaceView != null) {
                lv.removeFooterView(footerSpaceView);
            }
            ImageView spaceView = new ImageView(context);
            int screenWidth = LibraryApplication.getScreenWidth();
            SettingsManager.getAppDomainSetting("backgroundcolor");
            // ALPHA_8 stores alpha only; the size is the screen width by 100 dp, for example 1080
            // x 200 px at a density of 2.
            Bitmap bm = Bitmap.createBitmap(screenWidth, (int) PxConverter.convertDpToPixel(100), Bitmap.Config.ALPHA_8);
            spaceView.setImageBitmap(bm);
            spaceView.setAlpha(0.0f);
            lv.addFooterView(spaceView);
            footerSpaceView = spaceView;
        }
    }

    /**
     * Scrolls to the first event whose end is after now, counting from 0. With ends at 9:00, 11:00
     * and 14:00 and now at 12:00, the position is 2. If every event has ended, it scrolls to the
     * top, not the end.
     */
    private void setListScroll() {
        int position = 0;
        boolean found = false;
        for (Event e : scheduleEvents) {
            if (e.getEndDate().after(now)) {
                // we have the first event in the schedule which occurs "now"
                // or later.
                found = true;
                break;
            }
            position++;
        }
        // no upcoming event: scroll to the top
        if (!found) {
            position = 0;
        }

        LOG.INSTANCE.d("scroll point is " + position);

        lv.setSelectionFromTop(position, 0);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        handleListItemClick(position);
    }

    protected void setupListItemClick() {
        // Row taps go to handleListItemClick with the adapter position.
        lv.setOnItemClickListener((arg0, arg1, arg2, arg3) -> handleListItemClick(arg2));
        if (isShowGridView()) {
            lv.setOnItemClickListener((arg0, arg1, arg2, arg3) -> handleListItemClick(arg2));
        }
    }

    // when a user clicks on an item in the list, check if it is a group and
    // open the next page if it is
    protected void handleListItemClick(int position) {
        // Positions below this count are events; positions at or past it are treated as the
        // load-more row or as bookmarks.
        int adapterMenuSize = (mySchedule ? myEvents.size() : scheduleEvents.size());

        if (position < adapterMenuSize) {
            // When events_have_pages is false, event taps do nothing.
            if (getResources().getBoolean(R.bool.events_have_pages)) {
                Intent intent = new Intent();

                LOG.INSTANCE.d("cell " + position + " clicked");

                // Reads from the shared adapter's own list, so the position must match the list
                // the adapter was last given.
                Event selectedRow = scheduleAdapter.menuItems.get(position);
                if (selectedRow != null) {
                    // if the event is marked as grouped, open the schedule of
                    // the group
                    if (selectedRow.isGrouped()) {

                        // A grouped event opens another schedule listing the group, passing the
                        // group's item id, this fragment's day count and the Date argument.
                        intent = new Intent(getActivity(), ScheduleActivity.class);

                        int eventGroup = selectedRow.getItemId();

                        Calendar date = (Calendar) getArguments().getSerializable("Date");
                        intent.putExtra("ItemId", eventGroup);
                        intent.putExtra("NumDays", getNumDays());
                        intent.putExtra("Date", date);
                    } else {
                        // A configured override may handle the tap itself; if it does not, the
                        // event's own screen opens with its position, times, location and mode.
                        if (checkOverrideEventSelectionBehaviorIEP(selectedRow)) {
                            //Override has been handled return to caller
                            return;
                        }
                        // otherwise, construct an Intent to the schedule event
                        // screen
                        intent = navManager.getIntentForItem(selectedRow);

                        if (intent != null) {
                            // The Expired extra is added only for expired events.
                            if (selectedRow.isExpired()) {
                                intent.putExtra("Expired", true);
                            }
                            intent.putExtra("EventPosition", position);
                            intent.putExtra("StartDate", selectedRow.getStartDateString());
                            intent.putExtra("StartTime", selectedRow.getStartTimeString());
                            intent.putExtra("EndDate", selectedRow.getEndDate());
                            intent.putExtra("Location", selectedRow.getLocationName());
                            intent.putExtra("MySchedule", mySchedule);
                        }
                    }

                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        } else { // this handles load more and opening the web view
            // Past the event rows: with Url item types the position is looked up in the bookmarks;
            // otherwise another page is loaded, as long as some events are listed.
            boolean isUrl =  itemTypes.contains("Url");
            if (isUrl) {
                // open the bookmark's url
                Intent intent = new Intent();
                Bookmark b = null;
                if (position < favoritesList.size()) {
                    b = (Bookmark) favoritesList.get(position);
                }
                if (b != null) {
                    intent = new Intent(getActivity(), UrlActivity.class);
                    intent.putExtra("Content", b.getUrl());
                    startActivity(intent);
                }
            } else {
                if (adapterMenuSize > 0) {
                    // grab more items from the db.
                    new GetMoreEventsTask().execute();
                }
            }
        }
    }

    private boolean checkOverrideEventSelectionBehaviorIEP(Event selectedRow){
        if(rootItem!=null){
            String target=rootItem.getItemExtraProperty("overrideeventselectionbehavior");
            if (target!=null && target.equalsIgnoreCase("none")) {
                return true;
            } else if(target!=null && target.equalsIgnoreCase("location")){
                int locId=LocationInfoManager.getLocationIdForEventId(selectedRow.getId());
                // The location id is looked up by event id first, then by item id when that gives
                // 0 or less.
                if(locId<=0)locId=LocationInfoManager.getLocationIdForId(selectedRow.getId());
                int mapId=LocationInfoManager.getMapId(locId);
                Intent intent=navManager.getIntentForItemId(mapId);
                if(intent!=null){
                    intent.putExtra("LandmarkId", locId);
                    intent.putExtra("LandmarkName", getArguments().getString("Name"));
                    startActivity(intent);
                } else {
                    intent=navManager.getIntentForItemId(selectedRow.getId());
                    if(intent!=null){
                        intent.putExtra("EventId",selectedRow.getEventId());
                        intent.putExtra("Item", selectedRow);
                        intent.setClass(LibraryApplication.context, EventActivity.class);
                        startActivity(intent);
                    }
                }
                return true;
            } else if(target!=null && target.contains("internal://")){
                navManager.handleInternalLink(getActivity(),target);
                return true;
            } else if(target!=null && target.contains("settings://")){
                navManager.handleSettingsLink(getActivity(), target);
                return true;
            } else if (target!=null && target.equalsIgnoreCase("event")){
                Intent intent = navManager.getIntentForItemId(selectedRow.getId());
                if(intent!=null){
                    intent.putExtra("EventId",selectedRow.getEventId());

                    intent.putExtra("Item", selectedRow);
                    intent.setClass(LibraryApplication.context, EventActivity.class);
                    startActivity(intent);
                    return true;
                }
            } else {
                return false;
            }
        }

        return false;
    }

    // sets up the all events / my schedule toggle
    private void setupToggle(View v) {
        LOG.INSTANCE.d("setup toggle");
        // Either the field decides the toggle (My Schedule checks the right button), or a toggle
        // already on the right button turns on My Schedule mode. With multiple domains, each
        // button gets its domain's drawable when one is found. Any later change of the checked
        // button switches the mode and refreshes.
        RadioGroup toggle = (RadioGroup) v.findViewById(R.id.toggle);
        if (mySchedule) {
            toggle.check(R.id.rightButton);
        } else if (toggle.getCheckedRadioButtonId() == R.id.rightButton) {
            mySchedule = true;
        }

        if (getResources().getBoolean(R.bool.has_multiple_domains)) {

            Drawable leftDrawable = getResources().getDrawable(
                    AppDomain.getResID(LibraryApplication.context, "custom_toggle_left", "drawable"));

            Drawable rightDrawable = getResources().getDrawable(
                    AppDomain.getResID(LibraryApplication.context, "custom_toggle_right", "drawable"));

            if (leftDrawable != null) {
                Button leftButton = (Button) toggle.findViewById(R.id.leftButton);
                if (leftButton != null) {
                    DrawableWrapper.setBackgroundDrawable(leftButton, leftDrawable);
                }
            }

            if (rightDrawable != null) {
                Button rightButton = (Button) toggle.findViewById(R.id.rightButton);
                if (rightButton != null) {
                    DrawableWrapper.setBackgroundDrawable(rightButton, rightDrawable);
                }
            }
        }

        toggle.setOnCheckedChangeListener((tog, state) -> {
            mySchedule = (state == R.id.rightButton);
            refreshSchedule();
        });
    }

    /**
     * A scheduleType of myschedule forces My Schedule mode. The method then binds My Schedule
     * events, bookmarks for Url item types, or all events with the filters; only the all-events
     * path makes the list visible.
     */
    protected void resetListAdapter() {
        if (this.scheduleType != null && this.scheduleType.equals("myschedule")) {
            mySchedule = true;
        }
        if (mySchedule) {

            if (!itemTypes.contains("Url")) {
                lv.setAdapter(getNewScheduleAdapter(myEvents, locationIdsToFilterBy, keywordsToFilterBy));
            } else if (itemTypes.contains("Url")) {
                bookmarkAdapter.init(getActivity(), getRootItem(), favoritesList, MenuAdapter.MenuType.BOOKMARK, this);
                lv.setAdapter(bookmarkAdapter);
            }
        } else {
            lv.setAdapter(getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy, keywordsToFilterBy));
            lv.setVisibility(View.VISIBLE);
        }
    }

    // this is to handle the long click menu item to remove
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item id 0 is the long-press entry. changeMyScheduleState toggles the event, removing it
        // when it is in My Schedule and adding it otherwise; the boolean is only logged.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (item.getItemId() == 0) {
            changeMyScheduleState(menuInfo.position, false);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Loads the next page in the background and appends it to scheduleEvents.
     */
    private class GetMoreEventsTask extends AsyncTask<Void, Void, List<Event>> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = ProgressDialog.show(getActivity(), "", "Getting events...", true);
        }

        @Override
        protected List<Event> doInBackground(Void... arg0) {
            // Page n starts at n × eventsLimit and asks for one row more than a page, to learn
            // whether another page exists. With a limit of 250, the first load-more queries from
            // row 250 with a limit of 251.
            eventsPosition++;
            return queryEvents(eventsPosition * eventsLimit, eventsLimit + 1);

        }

        @Override
        protected void onPostExecute(List<Event> result) {
            super.onPostExecute(result);
            // The dialog is dismissed only while an activity is attached.
            if (getActivity() != null) {
                dialog.dismiss();
            }

            if (getActivity() != null && !getActivity().isFinishing()) {

                List<Event> newEvents = result;
                // A full page plus one means more rows remain; the extra row is dropped here, and
                // the next page returns it. For example, 251 rows means 250 are added and
                // hasMoreEvents is true; 120 rows means all are added and it is false.
                if (newEvents.size() >= eventsLimit + 1) {
                    newEvents.remove(newEvents.size() - 1);
                    hasMoreEvents = true;
                } else {
                    hasMoreEvents = false;
                }
                scheduleEvents.addAll(newEvents);

                if (lv != null) {
                    // The list may hold the bookmark adapter instead, so the cast is guarded.
                    try {
                        ((ScheduleAdapter) lv.getAdapter()).notifyDataSetChanged();
                    } catch (ClassCastException e) {
                        // the list may hold a non schedule adapter when a
                        // non schedule item was selected
                        LOG.INSTANCE.e("Custom message: User selected non schedule item", e);
                    }
                }
            }
        }
    }

    /**
     * An ItemId argument selects that item's events over the start date and day count. Otherwise
     * the first page is loaded with DEFAULT_LIMIT + 1 rows, the extra row showing whether more
     * exist.
     */
    public List<Event> queryEvents() {
        List<Event> events;
        int id = getArguments().getInt("ItemId", 0);
        if (id != 0) {
            events = getEventSvc().getEventsForItemId(id, getStartDate(), getNumDays());
        } else {
            events = queryEvents(0, DEFAULT_LIMIT + 1);
        }
        return events;
    }

    /**
     * Picks one query by precedence. Topic apps gather each filtered calendar's events and then
     * the schedule's own. Otherwise the order is a LocationId argument, then a CategoryId, then
     * filter keywords, then alphabetical or plain schedule events. Past events are left out when
     * checkOldEventsDisplaySetting says so, and the results are then limited to subscribed topics.
     */
    public List<Event> queryEvents(int start, int limit) {
        List<Event> itemCopies = new ArrayList<>();

        LOG.INSTANCE.d("-queryEvents():start=" + start + " limit=" + limit);

        /*
         * Events can be pulled for a location id, a category id or the
         * schedule itself.
         */
        int locationId= 0;
        int categoryId= 0;
        int scheduleId= 0;

        if (getArguments() != null) {
            categoryId = getArguments().getInt("CategoryId", 0);
            scheduleId = getScheduleId();
            locationId = getArguments().getInt("LocationId", 0);
        }

        boolean isTopicApp = LibraryApplication.IS_TOPIC_APP;

        String key = "hasalphabeticalsections";
        // hasalphabeticalsections is read from the item of the Id argument and counts as true only
        // for the text true, in any case.
        int rootId = getArguments() != null ? getArguments().getInt("Id") : 0;
        Item item = ItemManager.getItemForId(rootId);
        String propVal = item.getItemExtraProperty(key);
        boolean hasAlphabeticalSections = (propVal != null && !propVal.isEmpty()) ? propVal.equalsIgnoreCase("true") : false;

        String[] filterKeywords = null;

        boolean fromMixedMenu = false;
        // Filter keywords come from the filterkeywords argument, and only for the AUTO filter type
        // or a fragment opened from a mixed menu.
        if (getScheduleFilterType() == ScheduleFilterType.AUTO || getArguments().getBoolean("fromMixedMenu", false)) {
            fromMixedMenu = true;
        }

        if (fromMixedMenu) {
            String keys = getArguments().getString("filterkeywords");
            if (keys != null && keys.trim().length() > 0) {
                filterKeywords = keys.split(",");
            }
        }

        // Without an activity resources cannot be read, so an empty list is returned before any
        // query runs.
        if(getActivity() == null) {
            return itemCopies;
        }

        boolean useUnifiedSchedule = getResources().getBoolean(R.bool.unified_schedule);

        checkOldEventsDisplaySetting(scheduleId);

        if (isTopicApp) {

            List<Integer> calendarIds = TopicUtils.getCalFiltered();
            for (int calId : calendarIds) {
                itemCopies.addAll(getEventSvc().getEvents(!showOldEvents, getStartDate(),
                        getNumDays(), calId, start, limit, useUnifiedSchedule, filterKeywords));
            }

            if ("DailyTabs".equalsIgnoreCase(getScheduleItem().getItemType())) {
                itemCopies.addAll(getEventSvc().getEvents(!showOldEvents, getStartDate(),
                        getNumDays(), scheduleId, start, limit, useUnifiedSchedule, filterKeywords));
            } else {
                if ("DailyTabs".equalsIgnoreCase(getScheduleItem().getItemExtraProperty("scheduletype"))) {
                    itemCopies.addAll(getEventSvc().getEvents(!showOldEvents, getStartDate(),
                            getNumDays(), scheduleId, start, limit, useUnifiedSchedule, filterKeywords));
                } else {
                    itemCopies.addAll(getEventSvc().getEvents(!showOldEvents, getStartDate(),
                            getNumDays(), scheduleId, start, limit, useUnifiedSchedule, filterKeywords));
                }
            }
        } else if (locationId > 0) {
            itemCopies = getEventSvc().getEventsAtLocation(locationId, scheduleId, getStartDate(), getNumDays());
        } else if (categoryId > 0) {
            itemCopies = getEventSvc().getEventsForCategory(getStartDate(), !showOldEvents, getNumDays(), scheduleId, categoryId);
        } else if (filterKeywords != null) {
            itemCopies = getEventSvc().getKeywordEvents(null, !showOldEvents, getNumDays(), scheduleId, start, limit, filterKeywords);
        } else {
            if (hasAlphabeticalSections) {
                itemCopies = getEventSvc().getAlphabetEvents(getStartDate(), !showOldEvents, getNumDays(), scheduleId, start, limit, useUnifiedSchedule);
                // Alphabetical results also fill sectionIndexes, the first index for each starting
                // letter.
                populateIndexArray(itemCopies);
            } else {
                itemCopies = getEventSvc().getEvents(!showOldEvents, getStartDate(), getNumDays(), scheduleId, start, limit, useUnifiedSchedule);
            }

        }

        itemCopies = getContentAccessItems(itemCopies);

        return itemCopies;

    }

    /**
     * Works on a copy so the loop over the original is not affected by removals; each event that
     * fails the subscription check is removed from the copy by equality.
     */
    private List<Event> getContentAccessItems(List<Event> itemCopies) {

        //Filter on Subscription
        List<Event> items = new ArrayList<>(itemCopies);
        List<String> subscribedTopics = ItemManager.getSubscribedTopics();

        for (int i = 0; i < itemCopies.size(); i++) {
            Item scheduleEvent = itemCopies.get(i);

            if (!ItemManager.isItemSubscribed(subscribedTopics, scheduleEvent)) {
                //Remove the item, as it is not subscribed to
                items.remove(scheduleEvent);
            }
        }
        return items;
    }

    /**
     * Takes the schedule's DeletePastEvents setting, or the app-wide one when that is blank,
     * defaulting to -1, and reads it as a number of days. A negative value keeps past events; any
     * other value hides them. For example, "-1" shows them, while "0" or "7" leaves them out.
     */
    private void checkOldEventsDisplaySetting(int id) {
        String deleteOldEvents = SettingsManager.getStringSetting(id, "DeletePastEvents");
        LOG.INSTANCE.d("checkOldEventsDisplaySetting: iep - " + deleteOldEvents);

        if (deleteOldEvents == null || TextUtils.isEmpty(deleteOldEvents)) {
            deleteOldEvents = SettingsManager.getAppDomainSetting("DeletePastEvents", "-1");
            LOG.INSTANCE.d("checkOldEventsDisplaySetting: ads - " + deleteOldEvents);
        }

        // parseInt throws NumberFormatException when the setting is not a whole number.
        int days = Integer.parseInt(deleteOldEvents);
        showOldEvents = days < 0;
        LOG.INSTANCE.d("checkOldEventsDisplaySetting() returned: " + showOldEvents);
    }

    public void setEvents(List<Event> schedule) {
        this.scheduleEvents = schedule;
    }

    public List<Event> getEvents() {
        return scheduleEvents;
    }

    // use the supplied start date if there was one, otherwise start of today.
    public Calendar getStartDate() {
        // Computed once and cached: the Date argument if there is one, otherwise today at 00:00:00
        // in the default time zone.
        if (startDate == null) {
            startDate = (Calendar) getArguments().getSerializable("Date");
            if (startDate == null) {
                startDate = Calendar.getInstance();
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);
            }
        }
        return startDate;
    }

    /**
     * Toggles an event's My Schedule state by its position in whichever list is showing. Removing
     * deletes it from myEvents by event id, persists, notifies the adapter and logs. Adding
     * inserts it into myEvents in start order, may add it to the device calendar, then persists,
     * notifies and logs. Both paths update the matching event in scheduleEvents.
     */
    @Override
    public void changeMyScheduleState(int position, boolean removeOnly) {
        LOG.INSTANCE.d("changing my schedule state: delete?: " + removeOnly);

        Event selectedEvent = null;

        if (mySchedule) {
            selectedEvent = myEvents.get(position);
        } else {
            selectedEvent = scheduleEvents.get(position);
        }

        boolean isSubscribed = selectedEvent.getMySchedule();
        LOG.INSTANCE.d("inMySchedule?: " + isSubscribed);

        if (isSubscribed) {
            // remove
            for (int i = 0; i < myEvents.size(); i++) {
                if (myEvents.get(i).getEventId() == selectedEvent.getEventId()) {
                    myEvents.remove(i);
                    eventSvc.updateMySchedule(selectedEvent, false);
                    scheduleAdapter.notifyDataSetChanged();
                    break;
                }
            }
            updateMyScheduleState(selectedEvent, false);
            analyticsManager.logEvent(selectedEvent.getName(), "Schedule_Remove");
            handleEmptyView();

        } else {
            // if we've arrived here, we're not sub'd and are only adding
            long start = selectedEvent.getEpoch();
            // find where in MS to place the new item
            long newTime = 0L;
            // Finds the first index whose epoch is not before the new start. With epochs 100, 200
            // and 300 and a start of 250, the loop stops at i = 2, so the event goes before 300.
            // With a start of 400, i reaches 3, the end; with an empty list, i is 0.
            int i = -1;
            while (newTime < start) {
                i++;
                // add passed last subscription, came to end

                if (i >= myEvents.size()) {
                    break;

                } else {
                    newTime = myEvents.get(i).getEpoch();
                }
            }

            //Option to Add to native calendar
            String scheduledReminderType = SettingsManager.getAppDomainSetting("scheduledremindertype");
            boolean isNativeReminder;
            // Only an app-wide scheduledremindertype of localnative, in any case, also adds the
            // event to the device calendar.
            if (scheduledReminderType != null && scheduledReminderType.trim().length() > 0) {
                isNativeReminder = scheduledReminderType.equalsIgnoreCase("localnative");
            } else {
                isNativeReminder = false;
            }

            if (isNativeReminder) {
                getEventSvc().handleExternalCalendarAdd(getActivity(), selectedEvent);
            }
            updateMyScheduleState(selectedEvent, true);
            myEvents.add(i, selectedEvent);
            eventSvc.updateMySchedule(selectedEvent, true);
            scheduleAdapter.notifyDataSetChanged();
            analyticsManager.logEvent(selectedEvent.getName(), "Schedule_Add");
        }
    }

    /**
     * Sets the flag on the given event and on the first event in scheduleEvents with the same item
     * id, which may be a different object for the same event.
     */
    private void updateMyScheduleState(Event dsEvent, boolean isSubscribed) {

        dsEvent.setMySchedule(isSubscribed);

        for (Event event : scheduleEvents) {
            if (event.getItemId() == dsEvent.getItemId()) {
                event.setMySchedule(isSubscribed);
                break;
            }
        }
    }

    /**
     * With nothing to show, the list is shown and rebound even in grid mode, so an empty grid is
     * never displayed; otherwise visibility follows showGridView. Does nothing when the layout has
     * no grid.
     */
    private void handleEmptyView() {
        if (mGridSchedule == null)
            return;

        if (myEvents.size() == 0) {
            mGridSchedule.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            listViewSetAdapter();
        } else {
            if (showGridView) {
                mGridSchedule.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            } else {
                mGridSchedule.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
            }
        }

    }

    // schedule must be ordered alphabetically!
    // populates an array with each starting unique char's index
    private void populateIndexArray(List<Event> schedule) {
        // Walks a name-ordered list and records, for each letter slot in turn, the index of the
        // first event whose lowercased first letter is at or past the expected letter, then moves
        // to the next letter. For apple, banana and cherry the slots get 0, 1 and 2. Names
        // starting below a never match, and the walk stops after z.
        int currentChar = 'a';
        int currentIndex = 0;
        char c;
        for (int i = 0; i < schedule.size(); i++) {
            c = schedule.get(i).getName().toLowerCase().charAt(0);
            if (c >= currentChar) {
                sectionIndexes[currentIndex] = i;
                currentChar++;
                currentIndex++;
                // skip past the events starting with the next letter
                while (c == currentChar) {
                    i++;
                    if (i >= schedule.size()) {
                        break;
                    }
                    c = schedule.get(i).getName().toLowerCase().charAt(0);
                }
            }
            if (currentChar > 'z') {
                break;
            }
        }
    }

    /**
     * Removes the bookmark, reloads the bookmarks, and rebinds the bookmark adapter; the argument
     * is used as a position in favoritesList.
     */
    @Override
    public void toggleBookmark(int itemId) {
        // remove the favorite and reload the adapter
        removeBookmark(itemId);
        populateBookmarks();
        bookmarkAdapter.init(getActivity(), getRootItem(), favoritesList, MenuAdapter.MenuType.BOOKMARK, this);
        lv.setAdapter(bookmarkAdapter);
    }

    private void removeBookmark(int itemId) {
        LOG.INSTANCE.d("toggle favorite");
        // The cast needs favoritesList entries to be Bookmark instances; unfavoriting goes by url
        // and name.
        Bookmark b = (Bookmark) favoritesList.get(itemId);
        ItemManager.setFavorite(b.getUrl(), b.getName(), false);
    }

    /**
     * load the events in the background and populate the list.
     */
    private class DownloadMenuItemsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute on the main thread, and dismissed in onPostExecute or by
         * onDestroy.
         */
        private ProgressDialog itemsLoadingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            itemsLoadingDialog = new ProgressDialog(getActivity());
            itemsLoadingDialog.setMessage("Loading...");
            itemsLoadingDialog.show();
        }

        /**
         * Runs the four loaders in the same order as the inline path of refreshSchedule, off the
         * main thread; binding waits for onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                populateEvents();
                populateMyEvents();
                populateBookmarks();
                checkSortEventsDescendingIEP();
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (getActivity() != null && !getActivity().isFinishing()) {
                // finishEventSetup binds first; resetListAdapter then rebinds by mode, and the
                // list may be scrolled to the first unfinished event.
                finishEventSetup();

                if (scheduleEvents != null) {
                    resetListAdapter();

                    // if the list should dim old events, set the scroll
                    if (dimOldEvents) {
                        setListScroll();

                    }
                }
                itemsLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Rebuilds both selections from the dialog's checked items: locations by their item id,
     * everything else as keywords. It then rebinds and redraws the menu icon. An empty item list
     * leaves the selection as it was. The menu count is reset and the dialog closed in every case.
     */
    @Override
    public void onPositiveButtonClicked(DialogInterface dialog, List<FilterItem> filters) {
        if (filters.size() > 0) {
            keywordsToFilterBy.clear();
            locationIdsToFilterBy.clear();
            for (FilterItem item : filters) {
                if (item.selected) {
                    if (item instanceof LocationFilterItem) {
                        locationIdsToFilterBy.add(((LocationFilterItem) item).location.getItemId());
                    } else {
                        keywordsToFilterBy.add(item.name);
                    }
                }
            }
            this.resetListAdapter();
            getActivity().invalidateOptionsMenu();
        }

        ToggleMenuMenu.getInstance().setMenuCount(0);
        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClicked(DialogInterface dialog) {
        ToggleMenuMenu.getInstance().setMenuCount(0);
        dialog.dismiss();
    }

    /**
     * Lists every location id and then every keyword, each marked selected when it is in the
     * current filter.
     */
    @Override
    public List<FilterItem> getFilterItems() {
        List<FilterItem> filterList = new ArrayList<>();
        for (Integer id : locationIds) {
            filterList.add(new LocationFilterItem(id, locationIdsToFilterBy.contains(id)));
        }
        for (String keyword : allKeywords) {
            filterList.add(new FilterItem(keyword, keywordsToFilterBy.contains(keyword)));
        }
        return filterList;
    }

    /**
     * The comma-separated FilterOptionKeywords setting of rootId becomes the selectable keyword
     * list, replacing the previous one.
     */
    protected void setupKeywordFiltering() {
        // build list objects to provide to the filter alert
        String[] dictionary = SettingsManager.getStringSetting(rootId, "FilterOptionKeywords", "").split(",");
        allKeywords = new ArrayList<>();
        allKeywords.addAll(Arrays.asList(dictionary));
    }

    /**
     * Rebuilds the selectable location ids from locations. A filter argument other than -1
     * preselects that location once. Without one, every loaded location goes into
     * locationsToFilterBy, while the selected ids stay unchanged.
     */
    protected void setupLocationFiltering() {
        // build list objects to provide to the filter alert
        locationIds = new ArrayList<>();

        // if we're directed here with a passed in landmark, pre-select it
        int lid = getArguments().getInt("filter", -1);

        for (AmpLocation location : locations) {
            locationIds.add(location.getItemId());
        }

        if (lid != -1) {
            if (!locationIdsToFilterBy.contains(lid)) {
                locationIdsToFilterBy.add(lid);
                AmpLocation location = LocationInfoManager.getLocationForItem(lid);
                locationsToFilterBy.add(location);
            }
        } else {
            locationsToFilterBy = new ArrayList<>(locations);
        }

        if (lid != -1 && !locationIdsToFilterBy.contains(lid)) {
            locationIdsToFilterBy.add(lid);
            AmpLocation location = LocationInfoManager.getLocationForItem(lid);
            locationsToFilterBy.add(location);
        }
    }

    /**
     * Makes sure scheduleFilterType is loaded, then opens the location, keyword or mixed dialog;
     * any other type opens nothing.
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
     * Refreshes both choice lists, splits the FilterOptionHeaders property on commas for the
     * section titles, and shows the dialog with this fragment as its target; this class implements
     * the dialog's listener methods below.
     */
    private void showMixedFilterAlert() {
        setupKeywordFiltering();
        setupLocationFiltering();

        final Item item = getScheduleItem();
        final String headerNames = item.getItemExtraProperty(IEP_FILTER_OPTION_HEADERS);
        String[] headers = headerNames == null ? null : headerNames.split(",");
        DialogFragment fragment = MixedFilterAlertDialog.newInstance(item.getName(), headers);
        fragment.setTargetFragment(this, 0);
        fragment.show(getFragmentManager(), MixedFilterAlertDialog.TAG);
    }

    /**
     * Cached by getScheduleItem on first use and never refreshed afterwards.
     */
    private Item scheduleItem = null;

    /**
     * The schedulesource argument wins. When it is 0, the root item's id is used, or the Id
     * argument if there is no root item.
     */
    private Integer getScheduleId() {
        int id = 0;

        if (getArguments() != null) {
            id = getArguments().getInt("schedulesource", 0);
        }

        if (id == 0) {
            if (rootItem != null) {
                id = rootItem.getId();
            } else {
                if (getArguments() != null) {
                    id = getArguments().getInt("Id", 0);
                }
            }
        }

        LOG.INSTANCE.d("scheduleId=" + id);
        return id;
    }

    private Item getScheduleItem() {
        if (scheduleItem == null) {
            scheduleItem = ItemManager.getItemForId(getScheduleId());
        }
        return scheduleItem;
    }

    public static final String DEFAULT_ORDER_DATE = "date";
    public static final String DEFAULT_ORDER_ALPHA = "alpha";

    /**
     * Shows a multi-choice dialog of location ids with the current selection checked. OK replaces
     * the selection with the checked locations, skipping entries without a location, and rebinds.
     * Both buttons reset the menu count and close the dialog.
     */
    protected void showLocationFilterAlert() {

        Item scheduleItem = getScheduleItem();

        FilterArrayAdapter adapter = new FilterArrayAdapter(getActivity(),
                android.R.layout.select_dialog_multichoice, locationIdsToFilterBy,
                locationIds, scheduleItem.getName(), true);

        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
            dialog.dismiss();
            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            List<FilterArrayAdapter.FilterItem> filters = adapter.getLocationFilterItems();
            if (filters.size() > 0) {
                locationIdsToFilterBy.clear();
                for (FilterArrayAdapter.FilterItem item1 : filters) {
                    if (item1.selected) {
                        FilterArrayAdapter.LocationFilterItem filter1 = (FilterArrayAdapter.LocationFilterItem) item1;
                        if(filter1.location != null)
                            locationIdsToFilterBy.add(filter1.location.getItemId());
                    }
                }
                resetListAdapter();
            }
            dialog.dismiss();
            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        new FilterAlertDialog(getActivity(), adapter, okListener, cancelListener);
    }

    /**
     * Same flow for keywords: the keyword list is first rebuilt from settings, and OK replaces the
     * keyword selection with the checked names.
     */
    protected void showKeywordFilterAlert() {
        Item scheduleItem = getScheduleItem();
        setupKeywordFiltering();

        FilterArrayAdapter adapter = new FilterArrayAdapter(getActivity(),
                android.R.layout.select_dialog_multichoice, keywordsToFilterBy,
                allKeywords, scheduleItem.getName());

        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
            dialog.dismiss();
            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            List<FilterArrayAdapter.FilterItem> filters = adapter.getFilterItems();
            if (filters.size() > 0) {
                keywordsToFilterBy.clear();
                for (FilterArrayAdapter.FilterItem item1 : filters) {
                    if (item1.selected) {
                        keywordsToFilterBy.add(item1.name);
                    }
                }
                resetListAdapter();
            }
            dialog.dismiss();
            ToggleMenuMenu.getInstance().setMenuCount(0);
        };

        new FilterAlertDialog(getActivity(), adapter, okListener, cancelListener);
    }

    /**
     * Filter modes parsed from a FilterOption setting; each text is the substring fromString
     * searches for.
     */
    public enum ScheduleFilterType {

        LOCATION("location"),
        KEYWORD("keyword"),
        MIXED("location,keyword"),
        MIXED1("keyword,location"),
        AUTO("auto"),
        NONE("none");

        private String text;

        ScheduleFilterType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * Matching uses contains and is case-sensitive. Either mixed order returns MIXED, so
         * MIXED1 is never returned. Other values are tried in declaration order, so "location"
         * gives LOCATION and "auto" gives AUTO, while null or text with no match, such as
         * "Location", gives NONE.
         */
        public static ScheduleFilterType fromString(String text) {
            LOG.INSTANCE.d("fromString() called with: text = [" + text + "]");

            if (text != null) {
                for (ScheduleFilterType b : ScheduleFilterType.values()) {
                    if (text.contains(MIXED.getText()) || text.contains(MIXED1.getText())) {
                        return MIXED;
                    } else if (text.contains(b.text)) {
                        return b;
                    }
                }
            }
            return NONE;
        }
    }

    /**
     * Reads FilterOption from the ToggleItemId argument's item, or from rootId when that is 0, and
     * caches the parsed type; later changes to either id have no effect.
     */
    private ScheduleFilterType getScheduleFilterType() {

        int itemId = getArguments().getInt("ToggleItemId", 0);

        if (itemId == 0) {
            itemId = rootId;
        }

        if (scheduleFilterType == null) {
            scheduleFilterType = ScheduleFilterType.fromString(SettingsManager.getStringSetting(itemId, "FilterOption", ""));
        }

        return scheduleFilterType;
    }

    private void loadDailyEvents() {
    }

    /**
     * Number of days the event queries cover; also passed on when a grouped event opens its own
     * schedule.
     */
    public abstract int getNumDays();

    /**
     * Hook called from onActivityCreated before the arguments are read; it does nothing here.
     */
    protected void setupSearchFilters() {

    }
}
