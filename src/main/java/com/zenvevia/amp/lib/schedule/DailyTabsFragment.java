/*
 * Shows one day of a schedule at a time: a scrolling row of date tabs, with that day's events
 * below in a list or in an optional horizontal grid, plus filter and grid/list items in the
 * options menu. initLoadData reads colors and sizes from settings and resolves the schedule source
 * id. An AsyncTask then loads locations, adjusts the filter menu item and calls
 * loadTabsAndListViewData, which builds one tab per event day, preselects today or the nearest
 * day, and loads that day's events. A tab click reloads scheduleEvents for the clicked day on a
 * background task and rebuilds the shared ScheduleAdapter and the grid from it. The filter dialogs
 * write into locationIdsToFilterBy and keywordsToFilterBy, which each adapter rebuild passes on,
 * and the static eventClickHandled routes event taps by the owning item's
 * overrideeventselectionbehavior property.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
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
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuMenu;
import com.zenvevia.amp.lib.schedule.grid.HorizontalScheduleView;
import com.zenvevia.amp.lib.schedule.grid.MyScheduleAdapter;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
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
 * Implements three interfaces: ScheduleToggleDelegate, so adapter rows can call
 * changeMyScheduleState; OnClickListener, for the date tabs built in code; and
 * MixedFilterDialogListener, so the mixed filter dialog can read getFilterItems and report its
 * result.
 */
public class DailyTabsFragment extends AbstractMenuFragment implements AbstractScheduleAdapter.ScheduleToggleDelegate, View.OnClickListener, MixedFilterAlertDialog.MixedFilterDialogListener {

	/**
	 * Default for the ScheduleEndOfDayOffset setting when the root item has none; the value is
	 * passed to every event query.
	 */
	private static final int TIME_ZONE_OFFSET = 0;

	/**
	 * Compared ignoring case against the ScheduleType property in checkIfGridIsDefault; only
	 * together with DefaultToGridView does it open the grid first.
	 */
	public static final String SCHEDULE_TYPE_DAILY_TABS = "DailyTabs";

	/**
	 * A ScheduleType equal to this, ignoring case, opens the grid first with no other property
	 * needed.
	 */
	public static final String SCHEDULE_TYPE_GRID_VIEW = "gridView";

	/**
	 * Setting keys for the tab colors, read with SettingsManager.getStringSetting; the
	 * comma-separated defaults are turned into color ints by ColorService.getColorInt.
	 */
	public static final String BUTTON_COLOR = "buttoncolor";

	public static final String BUTTON_COLOR_DEFAULT = "0,0,0,1.0";

	public static final String BUTTON_PRESSED_COLOR = "buttonpressedcolor";

	public static final String BUTTON_COLOR_PRESSED_DEFAULT = "0,0,0,1.0";

	public static final String BUTTON_TEXT_COLOR = "buttontextcolor";

	public static final String BUTTON_TEXT_COLOR_DEFAULT = "255,255,255,1.0";

	public static final String BUTTON_PRESSED_TEXT_COLOR = "buttonpressedtextcolor";

	public static final String BUTTON_TEXT_COLOR_PRESSED_DEFAULT = "255,255,255,1.0";

	/**
	 * Setting key and default for the grid background, applied in setGridAdapter each time the
	 * grid is rebuilt.
	 */
	public static final String GRID_BACKGROUND_COLOR = "GridBackgroundColor";

	public static final String GRID_BACKGROUND_COLOR_DEFAULT = "230,230,230,1.0";

	public static final String CHILDREN_CELL_BACKGROUND_COLOR_DEFAULT = "255,255,255,1.0";

	/**
	 * Time bar colors for the grid, passed to HorizontalScheduleView.configure.
	 */
	public static final String GRID_TIME_BAR_TEXT_COLOR = "GridTimeBarTextColor";

	public static final String GRID_TIME_BAR_TEXT_COLOR_DEFAULT = "255,255,255,1.0";

	public static final String GRID_TIME_BAR_BACKGROUND_COLOR = "GridTimeBarBackgroundColor";

	public static final String GRID_TIME_BAR_BACKGROUND_COLOR_DEFAULT = "0,0,0,1.0";

	/**
	 * Default for the TimeLineColor setting that initLoadData hands to the grid.
	 */
	public static final String TIME_LINE_COLOR_DEFAULT = "0,31,251,1.0";

	/**
	 * Default for the SeparatorColor setting, used both as the list divider and as the grid
	 * separator.
	 */
	public static final String SEPARATOR_COLOR_DEFAULT = "0,0,0,1.0";

	/**
	 * Item extra property that adds the grid/list toggle to the options menu.
	 */
	public static final String IEP_ENABLE_GRID_VIEW = "enableGridView";

	/**
	 * Grid sizing settings; each is passed through PxConverter.convertDpToPixel, with defaults of
	 * 50 and 5.
	 */
	public static final String IEP_GRID_EVENT_MIN_WIDTH = "GridEventMinimumWidth";

	public static final String IEP_GRID_EVENT_TIME_SCALE = "GridEventTimeScale";

	/**
	 * Item property holding the schedule source id as a decimal string; when it is missing, only
	 * items of type schedule go on, using their own id.
	 */
	private static final String IEP_SCHEDULE_SOURCE = "schedulesource";

	/**
	 * When true, a submitted search leaves the date tab scroll view visible instead of hiding it.
	 */
	private static final String IEP_SHOW_TOGGLE_WITH_SEARCH = "ShowToggleWithSearch";

	/**
	 * Fetched from the application in onCreate and used for the day-selected and add/remove
	 * events.
	 */
	AnalyticsManager analyticsManager;
	/**
	 * Grid adapter, created anew in setGridAdapter; the grid's item click listener reads events
	 * from it by position.
	 */
	MyScheduleAdapter mAdapter;

	/**
	 * One Calendar per date tab, rebuilt on each loadTabsAndListViewData call; index i matches
	 * horizontalScrollViewLLList and calendarList.
	 */
	public List<Calendar> dates;

	@Inject
	protected EventService eventSvc;

	/**
	 * Events of the selected day. Each day load replaces it, and changeMyScheduleState,
	 * setGridAdapter and resetListAdapter read it, so list positions refer to this list.
	 */
	private List<Event> scheduleEvents = new ArrayList<Event>();

	/**
	 * One injected adapter that getNewScheduleAdapter re-initializes in place for each day or
	 * filter change instead of creating a new one.
	 */
	@Inject
	protected ScheduleAdapter scheduleAdapter;

	/**
	 * The root view ID for viewing this.
	 */
	protected int containerId;

	/**
	 * Container of the main view
	 */
	protected ViewGroup mContainer;

	/**
	 * Shown when the view is created and on each tab click, and hidden once the day's events are
	 * in the list.
	 */
	protected LinearLayout progressBarLL;

	/**
	 * Menu saved in onCreateOptionsMenu so the load task can swap the filter item once locations
	 * exist; it stays null until the menu is first created.
	 */
	private Menu localMenu;

	/**
	 * Source id passed to every event and location query; set in initLoadData before the load task
	 * starts.
	 */
	private int scheduleSource;

	/**
	 * End-of-day offset passed to every event query; read from settings in initLoadData.
	 */
	protected int scheduleEndOfDayOffsetSetting;

	/**
	 * Cached by getScheduleFilterType on first use; showFilterAlert reads this field directly
	 * after calling the getter.
	 */
	private AbstractScheduleFragment.ScheduleFilterType scheduleFilterType;

	private SearchView searchView;
	private int buttonColor;
	private int buttonColorPressed;
	private int buttonTextColor;
	private int buttonTextColorPressed;
	/**
	 * Day of the selected tab; it stays null until a tab is chosen, and onResume and
	 * setUserVisibleHint reload only when it is set.
	 */
	private Calendar selectedTabCalendar;
	/**
	 * List and scroll view that the search bar filters and shows or hides.
	 */
	private ListView dailyTabsStaticListView;
	private ScrollView sv;
	private static final String IEP_HAS_SEARCH_BAR = "hasSearchBar";
	private int mGridBackgroundColor;
	private int mGridTimeBarTextColor;
	private int mGridTimeBarBackgroundColor;
	private int mSeparatorColor;
	/**
	 * Events shown after filtering, taken from the adapter; changeMyScheduleState maps a row
	 * position through it when it is not empty.
	 */
	private List<Event> locationFilterList;
	private String unselecteddatebackground;
	/**
	 * True while the grid is shown instead of the list; the grid menu item flips it.
	 */
	protected boolean showGridView;
	/**
	 * Tab layouts in date order; the index of each is also stored as a string tag on its first
	 * TextView so onClick can find it.
	 */
	ArrayList<LinearLayout> horizontalScrollViewLLList = new ArrayList<LinearLayout>();

	/**
	 * Either the static or the non-static list view, chosen in loadTabsAndListViewData by the
	 * first menu item.
	 */
	protected ListView listView;

	/**
	 * Selected locations and ids, against all locations and their ids offered by the filter
	 * dialogs; existingLocationNames keeps populateLocations from adding one name twice.
	 */
	protected List<AmpLocation> locationsToFilterBy = new ArrayList<AmpLocation>();
	protected List<Integer> locationIdsToFilterBy = new ArrayList<Integer>();
	protected List<AmpLocation> locations = new ArrayList<AmpLocation>();
	protected List<Integer> locationIds = new ArrayList<Integer>();
	protected HashSet<Object> existingLocationNames = new HashSet<Object>();

	/**
	 * Dates of the tabs in tab order, searched by getNearestDate when no tab is for today.
	 */
	private List<Date> calendarList = new ArrayList<Date>();

	/**
	 * The latest tab-click load task, kept so that a newer click can cancel it.
	 */
	protected AsyncTask<Void, Void, Void> asyncTask;

	/**
	 * Set from the FilterKeywords property; while non-null, every day query uses getKeywordEvents
	 * instead of getEvents.
	 */
	private String[] keywords = null;

	/**
	 * All keyword options, from the FilterOptionKeywords setting, and the subset the user
	 * selected.
	 */
	protected List<String> allKeywords = new ArrayList<String>();
	protected List<String> keywordsToFilterBy = new ArrayList<String>();

	/**
	 * Grid view from the layout; initLoadData configures it unconditionally, so the layout must
	 * contain R.id.schedule.
	 */
	private HorizontalScheduleView mGridSchedule = null;
	private static final String IEP_GRID_CELL_HEIGHT = "ChildrenRowHeight";
	private static final String IEP_MENU_ICON_WIDTH = "MenuIconWidth";

	@Override
	public void setupBackground(View mainView) {
		super.setupBackground(mainView);
	}

	/**
	 * Injects eventSvc and scheduleAdapter through the activity's component, so the hosting
	 * activity must implement HasActivityComponent or the cast fails.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) Objects.requireNonNull(getActivity())).getComponent().inject(this);

		analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Sets a flag on the ToggleMenuMenu singleton; location loading and the filter menu items
		// are added only while it is set.
		ToggleMenuMenu.getInstance().setInDailyTabs(true);
	}

	/**
	 * Shows the progress bar, starts initLoadData, which fills the tabs later, and wires the
	 * search bar; container must be non-null because its id is read.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int res) {
		View mainView = super.onCreateView(inflater, container, savedInstanceState, R.layout.activity_dailytabs);

		setupBackground(mainView);

		progressBarLL = (LinearLayout) mainView.findViewById(R.id.progressContainer);
		progressBarLL.setVisibility(View.VISIBLE);
		initLoadData(mainView);
		LOG.INSTANCE.d("onCreateView scheduleEndOfDayOffsetSetting = " + scheduleEndOfDayOffsetSetting);

		setupSearch(mainView);

		mContainer = container;
		containerId = container.getId();
		return mainView;
	}

	@Override
	public void onViewCreated(View mainView, Bundle savedInstanceState) {
		super.onViewCreated(mainView, savedInstanceState);
	}

	/**
	 * Returns early, leaving search unwired, when any one of the static list, the tab scroll view
	 * or the search view is missing from the layout.
	 */
	private void setupSearch(View mainView) {
		dailyTabsStaticListView = (ListView) mainView.findViewById(R.id.dailytabs_static_lv);
		if (dailyTabsStaticListView == null)
			return;
		sv = (ScrollView) mainView.findViewById(R.id.dailytabs_sv);
		if (sv == null)
			return;
		searchView = (SearchView) mainView.findViewById(R.id.search_view);
		if (searchView == null)
			return;

		// The search bar is shown only when the hasSearchBar property is true; the layout listener
		// below is added either way.
		if (rootItem != null && rootItem.getItemExtraPropertyBool(IEP_HAS_SEARCH_BAR, false)) {
			searchView.setVisibility(View.VISIBLE);
			searchView.setFocusable(false);
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String s) {
					// Filters the static list when its adapter is Filterable. A non-empty query
					// such as "abc" hides the tab scroll view, and an empty query shows it again.
					if (dailyTabsStaticListView.getAdapter() instanceof Filterable) {
						((Filterable) dailyTabsStaticListView.getAdapter()).getFilter().filter(s);
						int visiblity = sv.VISIBLE;
						if (s != null && !s.isEmpty()) {
							visiblity = sv.GONE;
						}
						sv.setVisibility(visiblity);
						// ShowToggleWithSearch overrides the hiding above, so the tabs stay
						// visible during a search.
						if (rootItem.getItemExtraPropertyBool(IEP_SHOW_TOGGLE_WITH_SEARCH, false)) {
							sv.setVisibility(View.VISIBLE);
						}
						return true;
					} else {
						return false;
					}
				}

				@Override
				public boolean onQueryTextChange(String s) {
					// Each keystroke filters as well, and shows the tabs again even if a submit
					// hid them.
					if (dailyTabsStaticListView.getAdapter() instanceof Filterable) {
						((Filterable) dailyTabsStaticListView.getAdapter()).getFilter().filter(s);

						sv.setVisibility(View.VISIBLE);

						return true;
					} else {
						return false;
					}
				}
			});
		}
		// Runs on each layout pass until the list, the search bar and the scroll view all have a
		// height, then removes itself so the list is resized only once.
		sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout() {
				// With the search view GONE, its height counts as 1 so that the zero check below
				// does not block the resize.
				int searchBarHeight = 1;
				if (searchView.getVisibility() != View.GONE) {
					searchBarHeight = searchView.getHeight();
				}
				if (dailyTabsStaticListView.getHeight() == 0
						|| searchBarHeight == 0
						|| sv.getHeight() == 0) {
					return;
				}
				sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				ViewGroup.LayoutParams params = dailyTabsStaticListView
						.getLayoutParams();
				// For example, list 2000, search bar 120 and scroll view 200 give 2000 - 120 - 200
				// - 250 = 1430 pixels.
				int height = dailyTabsStaticListView.getHeight() - searchBarHeight - sv.getHeight() - 250;
				params.height = height;
				dailyTabsStaticListView.setLayoutParams(params);
			}
		});
	}
	/**
	 * The bundle becomes the fragment arguments, which later code reads for the keys Id, filter,
	 * SubItems and fromMixedMenu.
	 */
	public static DailyTabsFragment newInstance(String fragmentArgs, Bundle bundle) {
		DailyTabsFragment frag = new DailyTabsFragment();
		frag.setArguments(bundle);
		return frag;
	}


	@Override
	public void onResume() {
		super.onResume();
		Objects.requireNonNull(getActivity()).invalidateOptionsMenu();
		ToggleMenuMenu.getInstance().setInDailyTabs(true);
		// Reloads the selected day when the fragment resumes. The result replaces the adapter,
		// so the rows always match scheduleEvents.
		if (scheduleAdapter != null && listView != null && selectedTabCalendar != null) {
			// Keyword mode queries with a 250 limit and the keyword list; otherwise getEvents is
			// used. Both take the selected day, scheduleSource and the end-of-day offset.
			if (this.keywords != null) {
				scheduleEvents = eventSvc.getKeywordEvents(selectedTabCalendar, false, 1, scheduleSource, 0, 250,
						this.keywords, scheduleEndOfDayOffsetSetting);
			} else {
				scheduleEvents = eventSvc.getEvents(false, selectedTabCalendar, 1, scheduleSource, 0, -1, false, null,
						scheduleEndOfDayOffsetSetting);
			}

			// A null result keeps the previous adapter and rows.
			if(scheduleEvents != null){
				scheduleAdapter = getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy, keywordsToFilterBy);
				listView.setAdapter(scheduleAdapter);
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && listView != null && selectedTabCalendar != null) {

			if (this.keywords != null) {
				scheduleEvents = eventSvc.getKeywordEvents(selectedTabCalendar, false, 1, scheduleSource, 0, 250,
						this.keywords, scheduleEndOfDayOffsetSetting);
			} else {
				scheduleEvents = eventSvc.getEvents(false, selectedTabCalendar, 1, scheduleSource, 0, -1, false, null,
						scheduleEndOfDayOffsetSetting);
			}

			if(scheduleEvents != null){
				scheduleAdapter = getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy, keywordsToFilterBy);
				listView.setAdapter(scheduleAdapter);
			}
		}
	}

	/**
	 * Rebuilds allKeywords by splitting the FilterOptionKeywords setting on commas without
	 * trimming, so "a, b" gives "a" and " b", and an empty setting gives one empty keyword.
	 */
	protected void setupKeywordFiltering() {
		allKeywords = new ArrayList<String>();
		String filterOptions = SettingsManager.getStringSetting(getRootId(), "FilterOptionKeywords", "");
		String[] filterOptionList = filterOptions.split(",");
		allKeywords.addAll(Arrays.asList(filterOptionList));
	}

	/**
	 * Rebuilds locationIds from locations and applies the filter argument as a preselected
	 * location. It needs fragment arguments, and is called from populateLocations and from
	 * showMixedFilterAlert.
	 */
	protected void setupLocationFiltering() {
		locationIds = new ArrayList<Integer>();
		int filterLocationId = Objects.requireNonNull(getArguments()).getInt("filter", -1);
		for (AmpLocation location : locations) {
			locationIds.add(location.getItemId());
		}
		// Without a filter argument the selected location objects are reset, while
		// locationIdsToFilterBy keeps its ids.
		if (filterLocationId != -1) {
			// The contains check stops repeated calls from adding the same preselected id twice.
			if (!locationIdsToFilterBy.contains(filterLocationId)) {
				locationIdsToFilterBy.add(filterLocationId);
				AmpLocation filteredLocation = LocationInfoManager.getLocationForItem(filterLocationId);
				locationsToFilterBy.add(filteredLocation);
			}
		} else {
			locationsToFilterBy = new ArrayList<AmpLocation>();
		}
		if (filterLocationId != -1 && !locationIdsToFilterBy.contains(filterLocationId)) {
			locationIdsToFilterBy.add(filterLocationId);
			AmpLocation filteredLocation = LocationInfoManager.getLocationForItem(filterLocationId);
			locationsToFilterBy.add(filteredLocation);
		}

	}

	/**
	 * Reads colors and grid sizes from settings and resolves the schedule source. It then loads
	 * locations and builds the tabs on the main thread, once the load task finishes.
	 */
	protected void initLoadData(final View mainView) {

		LOG.INSTANCE.d("initLoadData called");
		String buttonColorString = SettingsManager.getStringSetting(getRootId(), BUTTON_COLOR, BUTTON_COLOR_DEFAULT);
		String buttonPressedColorString = SettingsManager.getStringSetting(getRootId(), BUTTON_PRESSED_COLOR,
				BUTTON_COLOR_PRESSED_DEFAULT);
		String buttonTextColorString = SettingsManager.getStringSetting(getRootId(), BUTTON_TEXT_COLOR,
				BUTTON_TEXT_COLOR_DEFAULT);

		String buttonPressedTextColorString = SettingsManager.getStringSetting(getRootId(), BUTTON_PRESSED_TEXT_COLOR,
				BUTTON_TEXT_COLOR_PRESSED_DEFAULT);
		String gridBackgroundColor = SettingsManager.getStringSetting(getRootId(), GRID_BACKGROUND_COLOR,
				GRID_BACKGROUND_COLOR_DEFAULT);
		String gridTimeBarTextColor = SettingsManager.getStringSetting(getRootId(), GRID_TIME_BAR_TEXT_COLOR,
				GRID_TIME_BAR_TEXT_COLOR_DEFAULT);
		String gridTimeBarBackgroundColor = SettingsManager.getStringSetting(getRootId(), GRID_TIME_BAR_BACKGROUND_COLOR,
				GRID_TIME_BAR_BACKGROUND_COLOR_DEFAULT);
		String timeLineColor = SettingsManager.getStringSetting(getRootId(), "TimeLineColor",
				TIME_LINE_COLOR_DEFAULT);
		String separatorColor = SettingsManager.getStringSetting(getRootId(), "SeparatorColor",
				SEPARATOR_COLOR_DEFAULT);
		// Each setting string becomes a color int here; the tab colors are used for every tab and
		// for the grid.
		buttonColor = ColorService.getColorInt(buttonColorString);
		buttonColorPressed = ColorService.getColorInt(buttonPressedColorString);
		buttonTextColor = ColorService.getColorInt(buttonTextColorString);
		buttonTextColorPressed = ColorService.getColorInt(buttonPressedTextColorString);

		mGridTimeBarTextColor = ColorService.getColorInt(gridTimeBarTextColor);
		mGridTimeBarBackgroundColor = ColorService.getColorInt(gridTimeBarBackgroundColor);
		mGridBackgroundColor = ColorService.getColorInt(gridBackgroundColor);
		mSeparatorColor = ColorService.getColorInt(separatorColor);
		mGridSchedule = (HorizontalScheduleView) mainView.findViewById(R.id.schedule);
		// A grid tap opens the event at that position in mAdapter, using the Id argument as the
		// room list item for eventClickHandled.
		mGridSchedule.setOnItemClickListener((a, v, position, id) -> eventClickHandled(getContext(), mAdapter.getItem(position), Objects.requireNonNull(getArguments()).getInt("Id"), getRootItem()));
		// Setting values go through PxConverter.convertDpToPixel; the defaults are 50, 5, 75 and
		// 75.
		mGridSchedule.setGridEventMinimumWidth((int) PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getRootId(), IEP_GRID_EVENT_MIN_WIDTH, 50)));
		mGridSchedule.setGridEventTimeScale(PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getRootId(), IEP_GRID_EVENT_TIME_SCALE, 5)));
		mGridSchedule.setTimeMarksHeight((int) PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getRootId(), IEP_GRID_CELL_HEIGHT, 75)));
		mGridSchedule.setMenuIconWidth((int) PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(getRootId(), IEP_MENU_ICON_WIDTH, 75)));
		mGridSchedule.setTimeLineColor(ColorService.getColorInt(timeLineColor));

		scheduleEndOfDayOffsetSetting = SettingsManager.getIntegerSetting(rootId, "ScheduleEndOfDayOffset", TIME_ZONE_OFFSET);

		// Example: a property value of "42" makes scheduleSource 42.
		String scheduleSourceStr = rootItem.getItemExtraProperty(IEP_SCHEDULE_SOURCE);

		// schedule items fall back to their own id as the source
		if (scheduleSourceStr == null) {
			// Items of another type with no schedulesource return before the load task, so no tabs
			// are built and the progress bar stays visible.
			if (!rootItem.getItemType().equalsIgnoreCase("schedule")) {
				return;
			}
			// A schedule item with rootId 42 uses "42", so its own events are listed.
			scheduleSourceStr = rootId + "";
		}

		// A non-numeric schedulesource value throws NumberFormatException here.
		scheduleSource = Integer.parseInt(scheduleSourceStr);

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Locations are loaded in onPostExecute, on the main thread that also reads them.
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The activity is rechecked, because it can finish while the task runs.
				if (getActivity() != null && !getActivity().isFinishing()) {
					final AbstractScheduleFragment.ScheduleFilterType scheduleFilterType = getScheduleFilterType();
					// Locations are loaded only for the LOCATION or MIXED filter types, and only
					// while the daily-tabs flag is set.
					if (isAdded()
							&& (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.LOCATION || scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.MIXED)
							&& ToggleMenuMenu.getInstance().getInDailyTabs()) {
						populateLocations();
					}
					if (isAdded()) {
						// localMenu is null until the menu has been created, and then
						// onCreateOptionsMenu adds the item itself. Removing the item first leaves
						// one filter item with this id.
						if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.LOCATION && localMenu != null && locations.size() > 0
								&& ToggleMenuMenu.getInstance().getInDailyTabs()) {
							localMenu.removeItem(R.id.menuitem_filter);
							localMenu
									.add(0, R.id.menuitem_filter, 0, "LocationFilter")
									.setIcon(AppStyler.getFilterIcon(locationIdsToFilterBy.size()))
									.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
						}
						// The mixed icon count adds both selections; 2 locations and 1 keyword
						// give getFilterIcon(3).
						if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.MIXED && localMenu != null
								&& locations.size() > 0 && ToggleMenuMenu.getInstance().getInDailyTabs()) {
							localMenu.removeItem(R.id.menuitem_filter);
							localMenu.add(0, R.id.menuitem_filter, 0, "MixedFilter")
									.setIcon(AppStyler.getFilterIcon(locationIdsToFilterBy.size() + keywordsToFilterBy.size()))
									.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
						}
					}

					// Rechecked before building tabs. An exception is only logged, and one thrown
					// before the progress bar is hidden leaves it showing.
					if (getActivity() != null && !getActivity().isFinishing()) {
						try {
							loadTabsAndListViewData(mainView);
						} catch (Exception e) {
							LOG.INSTANCE.e(e.getMessage(), e);
						}
					}
				}
			}
		}.execute();
	}

	/**
	 * Builds the date tabs from the event days, picks the layout from the first menu item, selects
	 * today or the nearest day and loads its events into the list, then sizes the list and opens
	 * the grid if configured.
	 */
	protected void loadTabsAndListViewData(View mainView) {
		// Keywords come from FilterKeywords only for the AUTO filter type or when opened from a
		// mixed menu. A blank value leaves keywords null, and the split does not trim.
		if (getScheduleFilterType() == AbstractScheduleFragment.ScheduleFilterType.AUTO
				|| getArguments().getBoolean("fromMixedMenu", false)) {
			String keywordStr = rootItem.getItemExtraProperty("FilterKeywords");

			LOG.INSTANCE.d("rootItem.getId():" + rootItem.getId());
			if (keywordStr != null && keywordStr.trim().length() > 0) {
				LOG.INSTANCE.d("have keywords:" + keywordStr);
				keywords = keywordStr.split(",");
			}
		}

		dates = new ArrayList<Calendar>();
		LinearLayout.LayoutParams buttonLayoutParam = null;
		if (getActivity() != null && !getActivity().isFinishing()) {
			boolean isUnifiedSchedule = getResources().getBoolean(R.bool.unified_schedule);
			// Caps the number of events or days each query returns.
			int limit = 250;

			if (this.keywords != null) {
				// In keyword mode there is no day query, so days are derived from matching events
				// across all dates (null calendar) and reduced to one event per day.
				List<Event> keywordDateEvts = eventSvc.getKeywordEvents(null, false, limit, scheduleSource, 0,
						limit, this.keywords, scheduleEndOfDayOffsetSetting);
				List<Event> uniqueKeywordDateEvts = new ArrayList<Event>();
				// Only neighbours are compared, by end-date day: event i is kept when the next one
				// ends on a different day, and the last is always kept. End days Mon, Mon, Tue
				// keep indexes 1 and 2.
				for (int i = 0; i < keywordDateEvts.size(); i++) {
					if (keywordDateEvts.size() == 1) {
						uniqueKeywordDateEvts.add(keywordDateEvts.get(i));
					} else if (i + 1 < keywordDateEvts.size()) {
						Calendar calendar1 = dateToCalendar(keywordDateEvts.get(i).getEndDate());
						Calendar calendar2 = dateToCalendar(keywordDateEvts.get(i + 1).getEndDate());
						if (!isSameDay(calendar1, calendar2)) {
							uniqueKeywordDateEvts.add(keywordDateEvts.get(i));
						}
					} else {
						uniqueKeywordDateEvts.add(keywordDateEvts.get(i));
					}

				}
				for (int i = 0; i < uniqueKeywordDateEvts.size(); i++) {
					Calendar calendar1 = Calendar.getInstance();
					SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
					Date date;
					try {
						// The tab date is parsed from the start date string in "MMM dd, yyyy" form
						// in the default locale; a string that fails to parse is logged and gets
						// no tab.
						date = sdf.parse(uniqueKeywordDateEvts.get(i).getStartDateString());
						calendar1.setTime(date);
						dates.add(calendar1);
					} catch (ParseException e) {
						LOG.INSTANCE.e(e.getMessage(), e);
					}
				}
			} else {
				// Without keywords the service returns the day calendars directly.
				dates = eventSvc.getEventDays(null, limit, scheduleSource, isUnifiedSchedule, new int[] { 0 },
						new String[] {}, null, scheduleEndOfDayOffsetSetting);
			}
			LOG.INSTANCE.d("dates.size()=" + dates.size());

			List<Item> items = populateMenuItems(rootId);
			Item header = null;
			// A first menu item of type header, ignoring case, decides the layout: its isStatic
			// flag chooses the static or non-static list. Without a header, tabs go into
			// menu_holder with the static list.
			if (items != null && items.size() > 0 && items.get(0).getItemType().toLowerCase().equals("header")) {
				header = items.get(0);
			}
			if (header != null) {
				if (header.getItemExtraPropertyBool("isStatic", false)) {
					dailyTabsLL = new LinearLayout(getActivity());
					listView = (ListView) mainView.findViewById(R.id.dailytabs_static_lv);
					listView.setVisibility(View.VISIBLE);
				} else {
					dailyTabsLL = new LinearLayout(getActivity());
					listView = (ListView) mainView.findViewById(R.id.dailytabs_nonstatic_lv);
					listView.setVisibility(View.VISIBLE);
				}
			} else {
				dailyTabsLL = (LinearLayout) mainView.findViewById(R.id.menu_holder);
				listView = (ListView) mainView.findViewById(R.id.dailytabs_static_lv);
				listView.setVisibility(View.VISIBLE);
			}

			// The inherited flag makes the list adapter setup run only once across reloads.
			if (!setupListAdapterCalled) {
				setupListAdapter();
			}
			listView.setDivider(new ColorDrawable(mSeparatorColor));
			listView.setDividerHeight((int) PxConverter.convertDpToPixel(1.0F));

			boolean selectedFound = false;
			SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
			SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
			// Tab widths are derived from DeviceInfo.getScreenWidth().
			final int height = DeviceInfo.getScreenWidth();

			// With 1080 pixels and 3 days each tab is 1080/3 - 30 = 330; with 5 days it is 1080/4
			// - 30 = 240, so four fit and the rest scroll. Two or fewer days show the full weekday
			// name, and no days leaves the params null.
			if (dates.size() <= 3) {
				int viewWidth = dates.size();
				if (viewWidth > 0) {
					buttonLayoutParam = new LinearLayout.LayoutParams(height / viewWidth - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				if (dates.size() <= 2) {
					dateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
				}
			} else {
				buttonLayoutParam = new LinearLayout.LayoutParams(height / 4 - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			horizontalScrollViewLLList.clear();
			calendarList.clear();
			for (int i = 0; i < dates.size(); i++) {

				Date currDate = dates.get(i).getTime();
				String dayOfWeek = dateFormat.format(currDate);

				// Tab Layout
				LinearLayout tabLL = new LinearLayout(getActivity());
				// All tabs share one params object, so these margins apply to every tab.
				if (buttonLayoutParam != null) {
					buttonLayoutParam.setMargins(15, 15, 15, 15);
				}
				tabLL.setLayoutParams(buttonLayoutParam);
				tabLL.setOrientation(LinearLayout.VERTICAL);
				tabLL.setPadding(15, 15, 15, 15);
				tabLL.setBackgroundColor(buttonColor);

				// day
				TextView dayOfWeekTextView = new TextView(getActivity());
				dayOfWeekTextView.setText(dayOfWeek.toUpperCase());
				dayOfWeekTextView.setTypeface(dayOfWeekTextView.getTypeface(), Typeface.BOLD);
				dayOfWeekTextView.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
				dayOfWeekTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				dayOfWeekTextView.setTextColor(buttonTextColor);

				// month day
				TextView dateTextView = new TextView(getActivity());
				dateTextView.setText(dayOfWeekFormat.format(currDate).toUpperCase());
				dateTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

				dateTextView.setTextColor(buttonTextColor);

				tabLL.addView(dayOfWeekTextView);
				tabLL.addView(dateTextView);
				dailyTabsLL.setBackgroundColor(buttonColor);
				dailyTabsLL.addView(tabLL);
				horizontalScrollViewLLList.add(tabLL);
				// The date tag is read back by onClick; the index tag, stored as a string, lets
				// onClick find the tab in horizontalScrollViewLLList.
				tabLL.setTag(currDate);
				dayOfWeekTextView.setTag(i + "");
				calendarList.add(currDate);
				// Today's tab is highlighted and its events are loaded right away on this thread.
				// The scroll is posted so that getLeft is read after layout has placed the tab.
				if (isSameDay(dates.get(i), Calendar.getInstance())) {
					final LinearLayout scrollHolder = tabLL;
					// The cast requires each tab's grandparent, through dailyTabsLL, to be a
					// HorizontalScrollView.
					final HorizontalScrollView scroller = (HorizontalScrollView) scrollHolder.getParent().getParent();
					scroller.post(() -> {
						int scrollTo = scrollHolder.getLeft();
						LOG.INSTANCE.d("scrollTo=" + scrollTo);
						scroller.scrollTo(scrollTo, 0);
					});
					tabLL.setBackgroundColor(buttonColorPressed);
					dayOfWeekTextView.setTextColor(buttonTextColorPressed);
					dateTextView.setTextColor(buttonTextColorPressed);

					if (this.keywords != null) {
						scheduleEvents = eventSvc.getKeywordEvents(dates.get(i), false, 1, scheduleSource, 0, 250,
								this.keywords, scheduleEndOfDayOffsetSetting);
					} else {
						scheduleEvents = eventSvc.getEvents(false, dates.get(i), 1, scheduleSource, 0, -1, false, null,
								scheduleEndOfDayOffsetSetting);
					}
					selectedTabCalendar = dates.get(i);
					sendSelectedDayAnalytics();
					scheduleAdapter = getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy,
							keywordsToFilterBy);
					listView.setAdapter(scheduleAdapter);
					selectedFound = true;
				}
				tabLL.setOnClickListener(this);
			}

			// With no tab for today, the tab closest in absolute milliseconds is picked; tabs 2
			// days before and 4 days after today pick the earlier one. Every tab on that day is
			// highlighted and loaded.
			if (!selectedFound) {
				Date nearestDate = getNearestDate(calendarList, Calendar.getInstance().getTime());
				if (nearestDate != null) {
					for (int i = 0; i < dates.size(); i++) {
						if (isSameDay(dates.get(i), dateToCalendar(nearestDate))) {
							final LinearLayout scrollHolder = horizontalScrollViewLLList.get(i);
							final HorizontalScrollView scroller = (HorizontalScrollView) scrollHolder.getParent().getParent();
							if (scroller != null) {
								scroller.post(() -> {
									int scrollTo = scrollHolder.getLeft();
									LOG.INSTANCE.d("scrollTo=" + scrollTo);
									scroller.scrollTo(scrollTo, 0);
								});

							}
							scrollHolder.setBackgroundColor(buttonColorPressed);
							((TextView) scrollHolder.getChildAt(0)).setTextColor(buttonTextColorPressed);
							((TextView) scrollHolder.getChildAt(1)).setTextColor(buttonTextColorPressed);
							if (this.keywords != null) {
								scheduleEvents = eventSvc.getKeywordEvents(dates.get(i), false, 1, scheduleSource, 0,
										250, this.keywords, scheduleEndOfDayOffsetSetting);
							} else {
								scheduleEvents = eventSvc.getEvents(false, dates.get(i), 1, scheduleSource, 0, -1,
										false, null, scheduleEndOfDayOffsetSetting);
							}
							selectedTabCalendar = dates.get(i);
							sendSelectedDayAnalytics();
							scheduleAdapter = getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy,
									keywordsToFilterBy);
							listView.setAdapter(scheduleAdapter);
						}
					}
				}
			}
			progressBarLL.setVisibility(View.GONE);

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// The Id argument is required; the adapter uses it for row clicks, and the filter
			// dialogs use it to name the dialog.
			int scheduleViewId = Objects.requireNonNull(getArguments()).getInt("Id");
			scheduleAdapter.setScheduleViewId(scheduleViewId);
			// From a mixed menu the list is sized to its rows, but only when the adapter has menu
			// items; as a tab page it takes the full screen height.
			if (getArguments().getBoolean("fromMixedMenu")) { // for menu items lists
				if (scheduleAdapter.menuItems != null) { // for menu items lists
					params.height = setListViewHeightBasedOnItems(scheduleAdapter, listView);
				}
			} else { // for tabs
				params.height = DeviceInfo.getScreenHeight(getActivity());
			}
			listView.setLayoutParams(params);
			// Runs after scheduleEvents and the list are set, so a grid shown first is built from
			// the selected day.
			checkIfGridIsDefault();
		}
	}

	/**
	 * Opens the grid first when ScheduleType is gridView, or DailyTabs with DefaultToGridView
	 * true, ignoring case; the grid is then filled from the current scheduleEvents.
	 */
	private void checkIfGridIsDefault() {
		final Item item = getRootItem();
		if (item != null) {
			String scheduleType = item.getItemExtraProperty("ScheduleType");
			boolean defaultToGridView = item.getItemExtraPropertyBool("DefaultToGridView", false);
			if (!TextUtils.isEmpty(scheduleType) && (scheduleType.equalsIgnoreCase(SCHEDULE_TYPE_GRID_VIEW)
					|| (scheduleType.equalsIgnoreCase(SCHEDULE_TYPE_DAILY_TABS) && defaultToGridView))) {
				showGridView = true;
				mGridSchedule.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				setUpGridView();
			}
		}
	}

	@Override
	public void onClick(final View clickedView) {
		if (clickedView.getId() == -1) {
			this.listView.setAdapter(new ArrayAdapter<String>(Objects.requireNonNull((Context) getActivity()),
					android.R.layout.simple_list_item_single_choice, android.R.id.text1, new String[] {}));
			selectedTabCalendar = dateToCalendar((Date) clickedView.getTag());
			sendSelectedDayAnalytics();

			// The index tag on the tab's first TextView gives the tab's position, for example "2"
			// for the third tab.
			String dateMonthStr = ((TextView) ((LinearLayout) clickedView).getChildAt(0)).getTag().toString();

			int dateMonthInt = Integer.parseInt(dateMonthStr);

			// change to pressed style
			for (int i = 0; i < horizontalScrollViewLLList.size(); i++) {
				if (i == dateMonthInt) {
					horizontalScrollViewLLList.get(i).setBackgroundColor(buttonColorPressed);
					((TextView) horizontalScrollViewLLList.get(i).getChildAt(0)).setTextColor(buttonTextColorPressed); // day
					((TextView) horizontalScrollViewLLList.get(i).getChildAt(1)).setTextColor(buttonTextColorPressed); // month
				} else {
					horizontalScrollViewLLList.get(i).setBackgroundColor(buttonColor);
					((TextView) horizontalScrollViewLLList.get(i).getChildAt(0)).setTextColor(buttonTextColor); // day
					((TextView) horizontalScrollViewLLList.get(i).getChildAt(1)).setTextColor(buttonTextColor); // month
				}
			}

			progressBarLL.setVisibility(View.VISIBLE);
			final Calendar calendar = dateToCalendar((Date) clickedView.getTag());
			// An earlier load still running is cancelled with interruption; AsyncTask then skips
			// its onPostExecute.
			if (asyncTask != null && !asyncTask.isCancelled()) {
				asyncTask.cancel(true);
			}

			asyncTask = new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// The background thread writes scheduleEvents, and onPostExecute reads it on
					// the main thread to rebuild the list and grid.
					if (getActivity() != null && !getActivity().isFinishing()) {
						if (keywords != null) {
							scheduleEvents = eventSvc.getKeywordEvents(calendar, false, 1, scheduleSource, 0, 250,
									keywords, scheduleEndOfDayOffsetSetting);
						} else {
							scheduleEvents = eventSvc.getEvents(false, calendar, 1, scheduleSource, 0, -1, false, null,
									scheduleEndOfDayOffsetSetting);
						}
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (getActivity() != null && !getActivity().isFinishing()) {
						try {
							progressBarLL.setVisibility(View.GONE);
							scheduleAdapter = getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy,
									keywordsToFilterBy);
							listView.setAdapter(scheduleAdapter);
							// The grid is rebuilt for the new day even while the list is the
							// visible view, so toggling later shows the right day.
							setGridAdapter();
						} catch (Exception e) {
						}
					}
				}
			};
			asyncTask.execute();
		}
	}

	/**
	 * Logs the selected day as the label, with the zero-based Calendar.MONTH raised by one; month
	 * index 0 gives "01". selectedTabCalendar must be set before the call.
	 */
	private void sendSelectedDayAnalytics() {
		int dayOfMonthInt = selectedTabCalendar.get(Calendar.DAY_OF_MONTH);
		int monthInt = selectedTabCalendar.get(Calendar.MONTH) + 1;
		int yearInt = selectedTabCalendar.get(Calendar.YEAR);
		LOG.INSTANCE.d("sendSelectedDayAnalytics dayOfMonthInt=" + dayOfMonthInt + "--monthInt=" + monthInt
				+ "---yearInt=" + yearInt);
		String label = String.format(Locale.getDefault(), "%02d-%02d-%02d",yearInt, monthInt, dayOfMonthInt);
		analyticsManager.logEvent(label, "Schedule_SelectDay");

	}

	/**
	 * Sums each row's measured height, using an unspecified measure spec, plus one divider between
	 * each pair of rows; 3 rows of 100 with 2-pixel dividers give 300 + 4 = 304. A null adapter
	 * gives 0.
	 */
	public static int setListViewHeightBasedOnItems(ScheduleAdapter listAdapter,
			ListView listView) {
		int totalHeight = 0;
		if (listAdapter != null) {
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			int totalDividerHeight = listView.getDividerHeight()
					* (listAdapter.getCount() - 1);
			totalHeight += totalDividerHeight;
		}

		return totalHeight;
	}

	/**
	 * Compares era, year and day of year in each calendar's own time zone; a null on either side
	 * gives false.
	 */
	public boolean isSameDay(Calendar cal1, Calendar cal2) {
		// Validate parameters.
		if (cal1 == null || cal2 == null) {
			return false;
		}
		// Compare era, year and day of year.
		return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1
				.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
	}

	/**
	 * Linear scan for the smallest absolute millisecond distance, with -1 meaning no candidate
	 * yet. A tie keeps the earlier list entry because the test is strict, and an empty list
	 * returns null.
	 */
	public Date getNearestDate(List<Date> dateList, Date targetDate) {
		long targetTime = targetDate.getTime();
		Date targetDate_ = null;
		long lastDistance = -1;
		for (int i = 0; i < dateList.size(); i++) {
			Date date_ = dateList.get(i);
			long currentDistance = Math.abs(date_.getTime() - targetTime);

			if (lastDistance == -1 || currentDistance < lastDistance) {
				targetDate_ = date_;
				lastDistance = currentDistance;
			}
		}
		return targetDate_;
	}

	/**
	 * Uses the default time zone and locale; a null date makes setTime throw.
	 */
	public static Calendar dateToCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * Splits each path on "/" and keeps the third segment when the second equals rootId; "/5/17"
	 * with rootId 5 yields 17. The array is sized to all paths, so 3 paths with one match give 17,
	 * 0, 0.
	 */
	private int[] parseSearchPaths(ArrayList<String> searchIds) {
		int[] outArray = new int[searchIds.size()];
		int idIndex = 0;
		for (int i = 0; i < searchIds.size(); i++) {
			String[] path = searchIds.get(i).split("/");
			int parentId = Integer.parseInt(path[1]);
			if (parentId == rootId) {
				outArray[idIndex] = Integer.parseInt(path[2]);
				idIndex++;
			}
		}
		return outArray;
	}

	protected List<Integer> toList(int[] ints) {
		List<Integer> rtn = new ArrayList<Integer>(ints.length);
		for (int i : ints) {
			rtn.add(i);
		}
		return rtn;
	}

	@Override
	public List<Item> populateMenuItems(int id) {
		LOG.INSTANCE.d("-populateMenuItems():" + "ENTER" + " id=" + id);
		List<Item> objects = new ArrayList<Item>();
		ArrayList<String> searchIds = LocationsActivity.getElementPaths();
		Item item = ItemManager.getItemForId(id);
		if (item.getItemType().equalsIgnoreCase("locationcategory")) {
			int[] idsArray = parseSearchPaths(searchIds);
			if (idsArray != null) {
				objects = ItemManager.getItemsForIds(toList(idsArray));
			}
		} else {
			int[] subItemsIds = Objects.requireNonNull(getArguments()).getIntArray("SubItems");
			if (subItemsIds != null) {
				objects = ItemManager.getItemsForIds(toList(subItemsIds));
			} else {
				objects = ItemManager.getMenuItems(id);

			}
		}
		LOG.INSTANCE.d("-populateMenuItems():" + "list.size()=" + objects.size());

		// Remove VAST video items from the menu
		for (Iterator<Item> iterator = objects.iterator(); iterator.hasNext();) {
			Item data = iterator.next();
			if (data.getName().equals("VAST Video Link - Inside App"))
				iterator.remove();
		}
		return objects;
	}

	/**
	 * Re-initializes the single injected adapter with the given events and filters and returns
	 * that same instance; the hide_old_events resource turns on dimming of ended events.
	 */
	public ScheduleAdapter getNewScheduleAdapter(List<Event> scheduleEvents, List<Integer> locationIdsToFilterBy,
			List<String> keywordsToFilterBy) {
		boolean dim = getResources().getBoolean(R.bool.hide_old_events);

		scheduleAdapter.init(getActivity(), getRootItem(), scheduleEvents, false, null, this, dim, false, false,
				false, locationIdsToFilterBy, keywordsToFilterBy);
		return scheduleAdapter;
	}

	@Override
	public void changeMyScheduleState(int position, boolean delete) {
		LOG.INSTANCE.d("changing my schedule state: delete?: " + delete);
		if (position < scheduleEvents.size()) {
			Event e = scheduleEvents.get(position);
			locationFilterList = scheduleAdapter.getItemsForMenu();
			// When the adapter has a filtered list, the position indexes it rather than
			// scheduleEvents.
			if (locationFilterList != null && locationFilterList.size() > 0) {
				e = locationFilterList.get(position);
			}
			boolean inMySchedule = e.getMySchedule();
			LOG.INSTANCE.d("inMySchedule?: " + inMySchedule);

			if (inMySchedule) {
				// The stored state is cleared only if the event id is present in scheduleEvents;
				// the in-memory flag is cleared either way.
				for (int i = 0; i < scheduleEvents.size(); i++) {
					if (scheduleEvents.get(i).getEventId() == e.getEventId()) {
						eventSvc.updateMySchedule(e, false);
						scheduleAdapter.notifyDataSetChanged();
						break;
					}
				}
				e.setMySchedule(false);
				analyticsManager.logEvent(e.getName(), "Schedule_Remove");

			} else {
				long time = e.getEpoch();
				long now = 0;
				int offset = 0;
				while (now < time) {
					now = scheduleEvents.get(offset).getEpoch();
					offset++;
					if (offset >= scheduleEvents.size()) {
						break;
					}
				}
				offset--;
				String setting = SettingsManager.getAppDomainSetting("scheduledremindertype");

				// A null or blank setting counts as false; only "localnative", ignoring case, also
				// adds the event to the device calendar.
				if((setting !=null && setting.trim().length()>0) ?
						setting.equalsIgnoreCase("localnative"): false)
				{
					eventSvc.handleExternalCalendarAdd(getActivity(), e);
				}
				e.setMySchedule(true);

				eventSvc.updateMySchedule(e, true);
				scheduleAdapter.notifyDataSetChanged();
				analyticsManager.logEvent(e.getName(), "Schedule_Add");

			}

		}
	}

	public static void eventClickHandled(Context ctx, Item item, int roomListItemId, Item rootItem) {

		if (roomListItemId > 0) {
			Item roomListItem = ItemManager.getItemForId(roomListItemId);

			if (roomListItem.getItemType().equalsIgnoreCase("mixedmenu")) {
				roomListItem = rootItem;
			}

			String eventSelectOverrideBehavior = roomListItem.getItemExtraProperty("overrideeventselectionbehavior");

			if (eventSelectOverrideBehavior != null && eventSelectOverrideBehavior.equalsIgnoreCase("none")) {
				return;
			}

			if (eventSelectOverrideBehavior != null && eventSelectOverrideBehavior.equalsIgnoreCase("location")) {
				// Looks the location up by event id first, then by item id when that gives zero or
				// less.
				int locationId = LocationInfoManager.getLocationIdForEventId(item.getId());
				if (locationId <= 0) {
					locationId = LocationInfoManager.getLocationIdForId(item.getId());
				}

				int mapId = LocationInfoManager.getMapId(locationId);

				Intent intent = LibraryApplication.getNavigationManager().getIntentForItemId(mapId);

				if (intent != null) {
					intent.putExtra("LandmarkId", locationId);
					ctx.startActivity(intent);
				} else {

					// Falls back to the event screen when no map intent exists, which requires
					// item to be an Event.
					Event evt = (Event) item;

					intent = LibraryApplication.getNavigationManager().getIntentForItemId(item.getId());
					if (intent != null) {
						intent.putExtra("EventId", evt.getEventId());
						intent.putExtra("Item", evt);
						// setClass sends the navigation intent, with its extras, to EventActivity.
						intent.setClass(LibraryApplication.context, EventActivity.class);
						ctx.startActivity(intent);
					}
				}
			} else if (eventSelectOverrideBehavior != null && eventSelectOverrideBehavior.contains("internal://")) {
				if (ctx instanceof Activity) {
					LibraryApplication.getNavigationManager().handleInternalLink(((Activity) ctx), eventSelectOverrideBehavior);
				}
			} else if (eventSelectOverrideBehavior != null && eventSelectOverrideBehavior.contains("settings://")) {
				if (ctx instanceof Activity) {
					LibraryApplication.getNavigationManager().handleSettingsLink(ctx, eventSelectOverrideBehavior);
				}
			} else if (eventSelectOverrideBehavior != null && eventSelectOverrideBehavior.equalsIgnoreCase("event")) {
				Event evt = (Event) item;

				Intent intent = LibraryApplication.getNavigationManager().getIntentForItemId(item.getId());
				if (intent != null) {
					intent.putExtra("EventId", evt.getEventId());
					intent.putExtra("Item", evt);
					intent.setClass(LibraryApplication.context, EventActivity.class);
					ctx.startActivity(intent);
				}
			} else {

				// Generic navigation needs ctx to be an AmpFragmentActivity or an
				// AppCompatActivity, or the cast fails.
				if (ctx instanceof AmpFragmentActivity) {

					LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(
							((AmpFragmentActivity) ctx), item.getId(), item);
				} else {
					LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(
							((AppCompatActivity) ctx), item.getId(), item);
				}
			}
		} else {
			if (ctx instanceof AmpFragmentActivity) {
				LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(((AmpFragmentActivity) ctx),
						item.getId(), item);
			} else {
				LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(((AppCompatActivity) ctx),
						item.getId(), item);
			}
		}
	}

	/**
	 * List adapter for the day's events. It adds the my-schedule toggle images, the optional
	 * show-more row and dimming of ended events to the shared AbstractScheduleAdapter behavior.
	 */
	public static class ScheduleAdapter extends AbstractScheduleAdapter {

		/**
		 * App domain settings naming image URLs for the on and off state of the add-to-schedule
		 * button.
		 */
		private static final String SCHEDULE_EVENT_ON_BUTTON_URL_ADS = "EventOnButtonUrl";

		private static final String SCHEDULE_EVENT_OFF_BUTTON_URL_ADS = "EventOffButtonUrl";

		/**
		 * Looked up once by resource name on the first dimmed row, then reused.
		 */
		private Drawable expiredBackground;
		private boolean hasMoreEvents;
		private Map<Integer, String> eventProperties;
		/**
		 * Instant set in setupAdapter; rows whose end date is before it are dimmed.
		 */
		private Date now;
		private boolean dimOldEvents;
		private boolean mySchedule;

		private int scheduleViewId;
		private String scheduleEventButtonOnUrl;
		private boolean hasScheduleEventButtonOnUrl;
		private String scheduleEventButtonOffUrl;
		private boolean hasScheduleEventButtonOffUrl;

		@Inject
		public ScheduleAdapter(Activity activity) {

			super(activity);
		}

		/**
		 * Records isInCalendarView, then delegates to the shorter init.
		 */
		private void init(Context c, Item root, List<Event> events, boolean hasMore,
				Map<Integer, String> eventProperties, ScheduleToggleDelegate toggleDelegate, boolean dimOldEvents,
				boolean mySchedule, boolean displayAddToScheduleButton, boolean isInCalendarView,
				List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy) {

			this.isInCalendarView = isInCalendarView;
			init(c, root, events, hasMore, eventProperties, toggleDelegate, dimOldEvents, mySchedule, this.isInCalendarView,
					locationIdsToFilterBy, keywordsToFilterBy);
		}

		private void init(Context c, Item root, List<Event> events, boolean hasMore, Map<Integer, String> eventProperties,
				ScheduleToggleDelegate toggleDelegate, boolean dimOldEvents, boolean mySchedule, boolean isInCalendarView,
				List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy) {
			setupAdapter(c, root, events, hasMore, eventProperties, toggleDelegate, dimOldEvents, mySchedule, isInCalendarView,
					locationIdsToFilterBy, keywordsToFilterBy);
		}

		/**
		 * Marks the adapter as daily tabs, runs the base setup and init, stores the options and
		 * computes now and the button URLs.
		 */
		private void setupAdapter(Context c, Item root, List<Event> events, boolean hasMore,
				Map<Integer, String> eventProperties, ScheduleToggleDelegate toggleDelegate, boolean dimOldEvents,
				boolean mySchedule, boolean isInCalendarView, List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy) {
			isDailyTabs = true;
			super.setupAdapter(root, events, c, toggleDelegate, locationIdsToFilterBy, keywordsToFilterBy);
			super.init(root);
			this.hasMoreEvents = hasMore;
			this.eventProperties = eventProperties;
			this.dimOldEvents = dimOldEvents;
			this.mySchedule = mySchedule;
			this.isInCalendarView = isInCalendarView;
			// use GMT for current time
			Calendar localNow = new GregorianCalendar();
			Calendar nowGmt = new GregorianCalendar(TimeZone.getTimeZone("gmt"));
			nowGmt.set(localNow.get(Calendar.YEAR), localNow.get(Calendar.MONTH), localNow.get(Calendar.DAY_OF_MONTH),
					localNow.get(Calendar.HOUR_OF_DAY), localNow.get(Calendar.MINUTE), localNow.get(Calendar.SECOND));
			now = nowGmt.getTime();
			scheduleEventButtonOnUrl = SettingsManager.getAppDomainSetting(SCHEDULE_EVENT_ON_BUTTON_URL_ADS);
			// The flags are set only for non-empty settings.
			if (scheduleEventButtonOnUrl != null && !scheduleEventButtonOnUrl.isEmpty()) {
				hasScheduleEventButtonOnUrl = true;
			}
			scheduleEventButtonOffUrl = SettingsManager.getAppDomainSetting(SCHEDULE_EVENT_OFF_BUTTON_URL_ADS);
			if (scheduleEventButtonOffUrl != null && !scheduleEventButtonOffUrl.isEmpty()) {
				hasScheduleEventButtonOffUrl = true;
			}
		}

		@Override
		public int getViewTypeCount() {
			// Two row kinds: event rows and the single extra row after them.
			return 2;
		}

		/**
		 * With 3 menu items, positions 0-2 are events (type 0) and position 3 is the extra row
		 * (type 1); with no items, position 0 is type 1.
		 */
		public int getItemViewType(int position) {
			if ((menuItems != null) && (position < menuItems.size())) {
				return 0;
			} else {
				// This is the "Show more..." row
				return 1;
			}
		}

		/**
		 * 0 items give 1 (the empty row); 5 items with more events outside my-schedule give 6;
		 * otherwise 5. This fragment passes hasMore false, so here the count is the item count, or
		 * 1 when there are none.
		 */
		public int getCount() {
			// Return number of menu items if found an item otherwise return 1
			// for the "no scheduled events".
			// We also add one for the "load more" option if there are more
			// events.
			int menuItemsCount;
			if (menuItems != null) {
				menuItemsCount = menuItems.size();
			} else {
				menuItemsCount = 0;
			}
			return (menuItemsCount == 0) ? 1 : hasMoreEvents && !mySchedule ? menuItemsCount + 1 : menuItemsCount;
		}

		@Override
		public void setupScheduleRow(final int position, View rowView, Event row, EventViewHolder holder) {

			setupRegularScheduleRow(row, position, rowView, holder);
		}

		@Override
		public void setupRegularScheduleRow(Event row, final int position, View rowView, EventViewHolder holder) {
			LOG.INSTANCE.d("setupRegularScheduleRow()");
			boolean rowInMySchedule = row.getMySchedule();

			holder.nextarrow.setVisibility(View.VISIBLE);
			holder.nextarrow_image.setVisibility(View.GONE);

			if (rowInMySchedule) {
				if (hasScheduleEventButtonOnUrl) {
					holder.nextarrow.setVisibility(View.GONE);
					holder.nextarrow_image.setVisibility(View.VISIBLE);
					UtilRequestProperty utilRequest = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
					// callSubClass decides whether the URL is passed through setRequestProperty
					// before Glide loads it.
					if (utilRequest.callSubClass()){
						Glide.with(ctx)
								.load(utilRequest.setRequestProperty(scheduleEventButtonOnUrl))
								.into(holder.nextarrow_image);
					}else {
						Glide.with(ctx)
								.load(scheduleEventButtonOnUrl)
								.into(holder.nextarrow_image);
					}
				} else {
					holder.nextarrow.setVisibility(View.GONE);
					holder.nextarrow_image.setVisibility(View.VISIBLE);
					holder.nextarrow_image.setSelected(true);
					Glide.with(ctx)
							.load("")
							.placeholder(R.drawable.event_checkarrow_selector)
							.into(holder.nextarrow_image);
					holder.nextarrow.setBackgroundDrawable(null);
					holder.nextarrow.setChecked(true);
				}
			} else {
				if (row.isGrouped()) {
					// add an arrow
					getFormatter().setDisclouseInd(row, holder.nextarrow);
				} else {
					if (hasScheduleEventButtonOffUrl) {
						holder.nextarrow.setVisibility(View.GONE);
						holder.nextarrow_image.setVisibility(View.VISIBLE);
						UtilRequestProperty utilRequest = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
						if (utilRequest.callSubClass()){
							Glide.with(ctx)
									.load(utilRequest.setRequestProperty(scheduleEventButtonOffUrl))
									.into(holder.nextarrow_image);
						}else {
							Glide.with(ctx)
									.load(scheduleEventButtonOffUrl)
									.into(holder.nextarrow_image);
						}
					} else {
						holder.nextarrow.setVisibility(View.GONE);
						holder.nextarrow_image.setVisibility(View.VISIBLE);
						holder.nextarrow_image.setSelected(false);
						Glide.with(ctx)
								.load("")
								.placeholder(R.drawable.event_checkarrow_selector)
								.into(holder.nextarrow_image);
						holder.nextarrow.setBackgroundDrawable(null);
						holder.nextarrow.setChecked(false);
					}
				}
			}

			// Both taps reach changeMyScheduleState, which decides add or remove from the event
			// itself.
			holder.nextarrow_image.setOnClickListener(view -> toggleDelegate.changeMyScheduleState(position, true));

			if (!row.isGrouped()) {
				holder.nextarrow.setOnClickListener(view -> toggleDelegate.changeMyScheduleState(position, false));
			} else {
				// Grouped rows clear the listener so a recycled view cannot keep a toggle listener
				// from an earlier row.
				holder.nextarrow.setOnClickListener(null);
			}

			super.setupSeparateSetAlarmButton(row, rowView, holder);
		}

		@Override
		public String getThirdRowText(Event e) {
			String third_row = null;
			if (this.eventProperties != null) {
				third_row = this.eventProperties.get(e.getId());
				if (third_row != null) {
					if (!third_row.isEmpty() && third_row.charAt(third_row.length() - 1) == ',') {
						third_row = third_row.substring(0, third_row.length() - 1);
					}
				}
			}
			if (third_row == null) {
				return super.getThirdRowText(e);
			} else {
				return third_row;
			}
		}

		@Override
		protected void setBackground(Item object, View convertView) {
			convertView.setTag(object);
			convertView.setOnClickListener(view -> eventClickHandled(ctx, (Item) view.getTag(), scheduleViewId, getRootItem()));

			Event e = (Event) object;

			if (dimOldEvents) {
				if (e != null) {
					if (e.getEndDate() != null && e.getEndDate().before(now)) {
						if (expiredBackground == null) {
							int background = AppDomain.getResID(ctx.getApplicationContext(), "event_expired", "drawable");
							if (background != 0) {
								expiredBackground = ctx.getResources().getDrawable(background);
							}
						}
						if (expiredBackground != null) {
							DrawableWrapper.setBackgroundDrawable(convertView,expiredBackground);
							return;
						}
					}
				}
			}

			super.setBackground(e, convertView);
		}

		/**
		 * Set from the Id argument in loadTabsAndListViewData; row clicks and the location and
		 * keyword dialogs read it.
		 */
		void setScheduleViewId(int scheduleViewId) {
			this.scheduleViewId = scheduleViewId;
		}

	}

	@Override
	public void handleItemClick(long id, int position) {

	}

	@Override
	public void onPositiveButtonClicked(DialogInterface dialog, List<FilterItem> filterItems) {
		if (filterItems.size() > 0) {
			keywordsToFilterBy.clear();
			locationIdsToFilterBy.clear();
			for (FilterItem filterItem : filterItems)
				if (filterItem.selected) {
					if (filterItem instanceof LocationFilterItem)
						locationIdsToFilterBy.add(((LocationFilterItem) filterItem).location.getItemId());
					else
						keywordsToFilterBy.add(filterItem.name);
				}
			resetListAdapter();
			Objects.requireNonNull(getActivity()).invalidateOptionsMenu();

		}
		// Resets the shared menu count whether or not anything was applied.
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
		List<FilterItem> filterItems = new ArrayList<>();
		for (Integer locationId : locationIds)
			filterItems.add(new LocationFilterItem(locationId.intValue(), locationIdsToFilterBy.contains(locationId)));
		for (String keyword : allKeywords)
			filterItems.add(new FilterItem(keyword, keywordsToFilterBy.contains(keyword)));
		return filterItems;
	}

	/**
	 * Fills the grid and turns off swiping in the parent ToggleMenuFragment pager; switching back
	 * to the list turns it on again.
	 */
	private void setUpGridView() {
		setGridAdapter();
		if (getParentFragment() != null && getParentFragment() instanceof ToggleMenuFragment)
			((ToggleMenuFragment) getParentFragment()).pager.setSwipe(false);
	}

	/**
	 * Builds the grid for scheduleEvents: room names in location rank order, and the time range
	 * from the earliest start to the latest end. Events 9:00-10:00 and 9:30-11:00 give 9:00 to
	 * 11:00. Every event needs non-null start and end dates.
	 */
	private void setGridAdapter() {
		Set<String> rooms = new LinkedHashSet<>();
		long earliestStart = Long.MAX_VALUE;
		long latestEnd = Long.MIN_VALUE;

		// Sorts a copy, so scheduleEvents keeps the order that list positions and
		// changeMyScheduleState depend on.
		List<Event> nScheduleEvents = new LinkedList<>(scheduleEvents);
		// Events without a location compare equal to all others, so they keep their relative place
		// in the stable sort.
		Collections.sort(nScheduleEvents, (e1, e2) -> {
			if (e1.getLocation() != null && e2.getLocation() != null) {
				return e1.getLocation().getRank() - e2.getLocation().getRank();
			} else {
				return 0;
			}

		});

		for (int i = 0; i < nScheduleEvents.size(); i++) {
			Event event = nScheduleEvents.get(i);
			rooms.add(nScheduleEvents.get(i).getLocationName());

			if (event.getStartDate().getTime() < earliestStart) {
				earliestStart = event.getStartDate().getTime();
			}
			if (event.getEndDate().getTime() > latestEnd) {
				latestEnd = event.getEndDate().getTime();
			}
		}

		// Clearing first means a day with no events leaves an empty grid instead of the previous
		// day; the sentinels then skip configure.
		mGridSchedule.setAdapter(null);
		mGridSchedule.setBackgroundColor(mGridBackgroundColor);

		if ((earliestStart != Long.MAX_VALUE) && (latestEnd != Long.MIN_VALUE)) {
			mGridSchedule.configure(
					buttonColor, buttonTextColor,
					mGridTimeBarTextColor, mGridTimeBarBackgroundColor,
					mSeparatorColor,
					earliestStart, latestEnd,
					Utils.isToday(earliestStart),
					rooms);
			// The BackgroundColor setting gives the color of unselected grid cells.
			String backgroundColorString = SettingsManager.getStringSetting(getRootId(), "BackgroundColor", "255,255,255,1.0");
			int unselectedBackgroundColor = ColorService.getColorInt(backgroundColorString);
			FragmentActivity activity = getActivity();

			if(activity!=null){
			mAdapter = new MyScheduleAdapter(activity, getRootId(), scheduleEvents, unselectedBackgroundColor);
			mGridSchedule.setAdapter(mAdapter);
			}

			// Requests another redraw one second later.
			mGridSchedule.postInvalidateDelayed(1000);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		localMenu = menu;

		final AbstractScheduleFragment.ScheduleFilterType scheduleFilterType = getScheduleFilterType();

		if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.LOCATION) {
			if (locations != null && locations.size() > 0 && ToggleMenuMenu.getInstance().getInDailyTabs()) {
				menu.removeItem(R.id.menuitem_filter);
				menu.add(0, R.id.menuitem_filter, 0, "LocationFilter")
						.setIcon(AppStyler.getFilterIcon(locationIdsToFilterBy.size()))
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		} else if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.KEYWORD) {
			if (ToggleMenuMenu.getInstance().getInDailyTabs()) {
				menu.removeItem(R.id.menuitem_filter);
				menu.add(0, R.id.menuitem_filter, 0, "KeywordFilter")
						.setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size()))
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		} else if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.MIXED && ToggleMenuMenu.getInstance().getInDailyTabs()) {

				menu.removeItem(R.id.menuitem_filter);
				menu.add(0, R.id.menuitem_filter, 0, "MixedFilter")
						.setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size() + locationIdsToFilterBy.size()))
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		}

		if (rootItem.getItemExtraPropertyBool(IEP_ENABLE_GRID_VIEW, false)) {
			menu.removeItem(R.id.menuitem_grid);
			MenuItem gridMenuItem;
			if (rootItem.getItemExtraPropertyBool("DefaultToGridView", false)) {
				gridMenuItem = menu.add(0, R.id.menuitem_grid, 0, "List");
				gridMenuItem.setIcon(R.drawable.menu_list_view_50)
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			} else {
				gridMenuItem = menu.add(0, R.id.menuitem_grid, 0, "Grid");
				gridMenuItem.setIcon(R.drawable.menu_grid_50)
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
			Drawable originIcon = gridMenuItem.getIcon();
			originIcon.setColorFilter(
					AppStyler.getColorFromAdsField("TitleBarBackButtonFontColor", Color.WHITE),
					PorterDuff.Mode.SRC_ATOP);
			gridMenuItem.setIcon(originIcon);

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(listView != null && mGridSchedule != null) {
			if (item.getItemId() == R.id.menuitem_filter) {
				showFilterAlert();
				return true;
			} else if (item.getItemId() == R.id.menuitem_grid) {
				// Switching to the list restores pager swiping; switching to the grid rebuilds it
				// for the current day. The icon is then tinted white.
				if (showGridView) {
					showGridView = false;
					mGridSchedule.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					item.setTitle("Grid");
					MenuItem gridMenuItem = item;
					gridMenuItem.setIcon(R.drawable.menu_grid_50)
							.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
					if (getParentFragment() != null && getParentFragment() instanceof ToggleMenuFragment)
						((ToggleMenuFragment) getParentFragment()).pager.setSwipe(true);
				} else {
					showGridView = true;
					mGridSchedule.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					item.setTitle("List");
					MenuItem gridMenuItem = item;
					gridMenuItem.setIcon(R.drawable.menu_list_view_50)
							.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
					setUpGridView();
				}
				Drawable originIcon = item.getIcon();
				originIcon.setColorFilter(
						Color.WHITE,
						PorterDuff.Mode.SRC_ATOP);
				item.setIcon(originIcon);

				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The getter is called to fill the cached field, which is then tested; AUTO and other types
	 * open no dialog.
	 */
	protected void showFilterAlert() {
		getScheduleFilterType();
		if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.LOCATION) {
			showLocationFilterAlert();
		} else if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.KEYWORD) {
			showKeywordFilterAlert();
		} else if (scheduleFilterType == AbstractScheduleFragment.ScheduleFilterType.MIXED) {
			showMixedFilterAlert();
		}
	}

	/**
	 * Refreshes the keyword and location options, then shows the dialog with headers from
	 * FilterOptionHeaders, or null. Setting this fragment as target lets the dialog call
	 * onPositiveButtonClicked and onNegativeButtonClicked.
	 */
	private void showMixedFilterAlert() {
		setupKeywordFiltering();
		setupLocationFiltering();
		Item scheduleItem = ItemManager.getItemForId(scheduleAdapter.getRootId());
		String mixedFilterHeadersARG = scheduleItem.getItemExtraProperty("FilterOptionHeaders");
		String[] mixedFilterHeaders = mixedFilterHeadersARG == null ? null : mixedFilterHeadersARG.split(",");
		DialogFragment mixedFragment = MixedFilterAlertDialog.newInstance(scheduleItem.getName(), mixedFilterHeaders);
		mixedFragment.setTargetFragment(this, 0);
		mixedFragment.show(Objects.requireNonNull(getFragmentManager()), MixedFilterAlertDialog.TAG);
	}

	/**
	 * Multi-choice dialog over locationIds with current selections checked. OK with a non-empty
	 * item list replaces the selected location ids and rebuilds the list; both buttons reset the
	 * menu count.
	 */
	protected void showLocationFilterAlert() {
		Item scheduleItem = ItemManager.getItemForId(scheduleAdapter.scheduleViewId);
		LOG.INSTANCE.d("scheduleId scheduleItem=" + scheduleItem);
		final FilterArrayAdapter locationFilterArrayAdapter = new FilterArrayAdapter(getActivity(),
				android.R.layout.select_dialog_multichoice, locationIdsToFilterBy, locationIds, scheduleItem.getName(),
				true);

		final DialogInterface.OnClickListener negativeButtonClickListener = (dialog, which) -> {
			dialog.dismiss();
			ToggleMenuMenu.getInstance().setMenuCount(0);
		};
		final DialogInterface.OnClickListener positiveButtonClickListener = (dialog, which) -> {
			List<FilterArrayAdapter.FilterItem> filterItems = locationFilterArrayAdapter.getLocationFilterItems();
			if (filterItems.size() > 0) {
				locationIdsToFilterBy.clear();
				for (FilterArrayAdapter.FilterItem filterItem : filterItems)
					if (filterItem.selected)
						locationIdsToFilterBy.add(((FilterArrayAdapter.LocationFilterItem) filterItem).location.getItemId());
				resetListAdapter();
				Objects.requireNonNull(getActivity()).invalidateOptionsMenu();
			}
			dialog.dismiss();
			ToggleMenuMenu.getInstance().setMenuCount(0);
		};
		new FilterAlertDialog(getActivity(), locationFilterArrayAdapter, positiveButtonClickListener,
				negativeButtonClickListener);
	}

	/**
	 * Same flow as the location dialog, but over allKeywords, reloaded from settings first,
	 * replacing keywordsToFilterBy.
	 */
	protected void showKeywordFilterAlert() {
		setupKeywordFiltering();
		Item scheduleItem = ItemManager.getItemForId(scheduleAdapter.scheduleViewId);
		LOG.INSTANCE.d("scheduleId scheduleItem=" + scheduleItem);
		final FilterArrayAdapter locationFilterArrayAdapter = new FilterArrayAdapter(getActivity(),
				android.R.layout.select_dialog_multichoice, keywordsToFilterBy, allKeywords, scheduleItem.getName());

		final DialogInterface.OnClickListener negativeButtonClickListener = (dialog, which) -> {
			dialog.dismiss();
			ToggleMenuMenu.getInstance().setMenuCount(0);
		};
		final DialogInterface.OnClickListener positiveButtonClickListener = (dialog, which) -> {
			List<FilterArrayAdapter.FilterItem> filterItems = locationFilterArrayAdapter.getFilterItems();
			if (filterItems.size() > 0) {
				keywordsToFilterBy.clear();
				for (FilterArrayAdapter.FilterItem filterItem : filterItems)
					if (filterItem.selected)
						keywordsToFilterBy.add(filterItem.name);
				resetListAdapter();
				Objects.requireNonNull(getActivity()).invalidateOptionsMenu();
			}
			dialog.dismiss();
			ToggleMenuMenu.getInstance().setMenuCount(0);
		};
		new FilterAlertDialog(getActivity(), locationFilterArrayAdapter, positiveButtonClickListener,
				negativeButtonClickListener);
	}

	/**
	 * Re-applies the current filters to the already loaded scheduleEvents and keeps the adapter's
	 * filtered items for changeMyScheduleState's position mapping.
	 */
	protected void resetListAdapter() {
		locationFilterList = new ArrayList<Event>();
		scheduleAdapter = getNewScheduleAdapter(scheduleEvents, locationIdsToFilterBy, keywordsToFilterBy);
		locationFilterList = scheduleAdapter.getItemsForMenu();
		listView.setAdapter(scheduleAdapter);
	}

	/**
	 * Parses the FilterOption setting once and caches it; later changes to the setting are not
	 * seen by this fragment.
	 */
	private AbstractScheduleFragment.ScheduleFilterType getScheduleFilterType() {
		if (scheduleFilterType == null) {
			String scheduleFilterStr = SettingsManager.getStringSetting(getRootId(),
					"FilterOption", "");
			scheduleFilterType = AbstractScheduleFragment.ScheduleFilterType.fromString(scheduleFilterStr);
		}
		return scheduleFilterType;
	}

	/**
	 * Runs on the main thread when the load task finishes. existingLocationNames skips names already added,
	 * so repeated calls do not duplicate locations. The list is then sorted by name and the filter
	 * ids are rebuilt.
	 */
	private void populateLocations() {
		List<Item> locationItemList = LocationInfoManager.getLocationsWithEventsAsItems(scheduleSource);
		for (int i = 0; i < locationItemList.size(); i++) {
			AmpLocation location = locationItemList.get(i).getLocation();
			// Locations with a null or empty name are skipped, and of two locations sharing a name
			// only the first is kept.
			if (location != null && !Utils.isNullOrEmpty(location.getName()) && !existingLocationNames.contains(location.getName())) {
				existingLocationNames.add(location.getName());
				locations.add(location);
			}

		}

		// String.compareTo sorts case-sensitively, so "Zed" comes before "apple".
		Collections.sort(locations, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));
		setupLocationFiltering();

	}
}
