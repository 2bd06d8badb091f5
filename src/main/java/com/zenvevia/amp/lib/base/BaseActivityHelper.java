/*
 * Acts as a helper that activities own, sharing lifecycle hooks, the action bar menu, navigation,
 * favorites and background setup. On start and stop it opens and closes an analytics session. On
 * resume and pause it registers and unregisters a weather-alert receiver. getArgs rereads the
 * screen's arguments on every call, from MainActivity's fragment arguments or from the intent
 * extras, and most methods read their item ids, types and content through it. onCreateOptionsMenu
 * calls addCommonOptions, which runs handleInfoContent and records mxItemId and hasIconADS.
 * onOptionsItemSelected then uses these cached values, so clicks act on the state of the last menu
 * build.
 */
package com.zenvevia.amp.lib.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.CustomFavorites;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.nav.AMPNavigationStyle;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.schedule.EventActivity;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.schedule.MyScheduleActivity;
import com.zenvevia.amp.lib.schedule.ScheduleActivity;
import com.zenvevia.amp.lib.soundcloud.SoundCloudPlayerActivity;
import com.zenvevia.amp.lib.subscriptions.SubscribeActivity;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UIUtils;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.weather.SevereWeatherActivity;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.zenvevia.amp.lib.web.PageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.CaseFormat;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Class for having base app functionality needed for starting and
 * showing activities
 */
public class BaseActivityHelper {

	/**
	 * Boolean intent extra, read with a default of false. Only screens that set it to true get the
	 * message inbox icon in onCreateOptionsMenu.
	 */
	public static final String IS_TOP_LEVEL_EXTRA = "IsTopLevel";
	/**
	 * Menu item ids that onOptionsItemSelected switches on. The switch routes by id alone, so each
	 * value must stay distinct from the others and from android.R.id.home.
	 */
	public static final int INFO_ID = 101;
	public static final int HOME_ID = 102;
	public static final int NEWS_ID = 103;
	public static final int EVENTS_ID = 104;
	public static final int MORE_ID = 105;
	public static final int GPS_ID = 106;
	public static final int CACHE_ID = 107;
	public static final int SCHEDULE_ID = 108;
	public static final int SUBSCRIPTION_ID = 113;
	public static final int LOCATION_FILTER_ID = 115;
	public static final int SETTINGS_ID = 114;
	public static final int MESSAGE_ID = 112;
	public static final int SEARCH = 301;
	public static final int FAVORITE = 116;
	public static final int SOUNDCLOUD_ID = 117;
	public static final int TUTORIAL_ID = 118;
	/**
	 * Fetched from the message manager the first time a top-level menu is built, then reused.
	 * MESSAGE_ID clicks start it.
	 */
	Intent messageInboxIntent;
	/**
	 * The listener registered by the latest menu build. Each rebuild replaces it, and onDestroy
	 * removes the last one.
	 */
	private MessageManager.MessageCountUpdateListener messageCountListener;
	/**
	 * Per-item setting. When true, the My Schedule menu item is hidden and disabled.
	 */
	protected static final String SETTING_HIDEMYSCHEDBUTTON = "HideMyScheduleButton";
	/**
	 * App domain setting. When true, the inbox icon is not added and no unread-count listener is
	 * registered.
	 */
	private static final String ADS_HIDEMESSAGEINBOXICONINTITLEBAR = "HideMessageInboxIconInTitleBar";
	/**
	 * Request code handed to the Play Services error dialog, so any result comes back through the
	 * activity's result callback under this code.
	 */
	private static final int ERROR_DIALOG_ON_CREATE_REQUEST_CODE = 4055;
	/**
	 * Dismissed in onStop whenever it is not null.
	 */
	private ProgressDialog progressDialog;
	@Inject
	protected Provider<ImageLoader> providerForImageLoader;
	@Inject
	MessageManager messageManager;
	@Inject
	EventService eventSvc;
	/**
	 * Copy of the "information" argument, taken by handleInfoContent. showInfoContent sends this
	 * copy, so it is only current after a menu build or handleInfoContent call.
	 */
	private String infoContent;
	private boolean canShowBar;
	protected Activity activity;
	private List<AmpLocation> locations;
	/**
	 * Guards stopWeatherAlerts and the stop step in onStop. It starts as false.
	 */
	private boolean weatherStarted = false;
	/**
	 * Item id at which getLocationIdForMapButton found a location link. showGps passes it on, and
	 * -1 means no lookup has found one.
	 */
	protected int itemIdForLocationButton = -1;
	private int lastSelectedLocation = 0;
	private Drawable[] drawables = new Drawable[] {null,null};
	/**
	 * Recomputed on each addCommonOptions call. It is true only for a favoritable mixed menu when
	 * both custom favorite icons exist, and showFavorite uses it to pick the matching icon set.
	 */
	private boolean hasIconADS = false;
    /**
     * Extra property of a mixed menu item. Only the text "true", in any case, makes the item
     * favoritable.
     */
    private static final String IEP_IS_FAVORITEABLE = "isFavoritable";

	@Inject MapController mapController;
	@Inject NavigationManager navManager;
	@Inject ServiceManager serviceManager;
	@Inject WeatherHelper weatherHelper;

	/**
	 * Both are refreshed from the arguments in onResume. The tutorial button uses rootItem, and
	 * the My Schedule hide setting is read for rootId.
	 */
	protected Item rootItem;
	protected int rootId;
	public AnalyticsHolder analyticsHolder;

	protected AnalyticsManager analyticsManager;


	/**
	 * The activity must implement HasActivityComponent, or the cast throws ClassCastException
	 * before injection. Injected fields are only usable after the inject call.
	 */
	@Inject
	public BaseActivityHelper(Activity activity) {
		this.activity = activity;
		((HasActivityComponent)activity).getComponent().inject(this);
		analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
		// Only non-MainActivity screens seed args from the intent here. getArgs overwrites the
		// field on every call anyway.
		if(activity.getClass() != MainActivity.class) {
			setArgs(activity.getIntent().getExtras());
		}
		// An IntentFilter with a data scheme only matches intents whose data URI uses that scheme.
		// Alert broadcasts therefore need both this action and a URI such as "alert:...".
		filter = new IntentFilter("com.zenvevia.amp.lib.weather.ALERT");
		filter.addDataScheme("alert");
		this.analyticsHolder = ((LibraryApplication)LibraryApplication.context).getAnalyticsHolderClass();
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity forward and finishes the activities
	 * above it, rather than stacking a new copy.
	 */
	public Intent getMainIntent() {
		Intent main = ((LibraryApplication) LibraryApplication.context).getHomeActivity();
		main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return main;
	}

	public void onStart() {
		// Fetched again on each start, so a holder the application swapped since construction is
		// picked up.
		this.analyticsHolder = ((LibraryApplication)LibraryApplication.context).getAnalyticsHolderClass();

		analyticsManager.buildFlurryAgent(activity);
		FlurryAgent.onStartSession(activity);

		LOG.INSTANCE.d(" start  baseactivity");
		// Determine the most specific name for the activity as possible

		String name = getArgs().getString("Name");
		// When the "Name" extra is missing or blank, the fully qualified activity class name is
		// logged instead.
		if (name == null || name.trim().length() < 1) {
			name = activity.getClass().getName();
		}

		final String itemType = getArgs().getString("ItemType");
		String itemPage = itemType;
		final String itemSubType = getArgs().getString("ItemSubType");

		// With a subtype, the type is converted from UPPER_UNDERSCORE to UPPER_CAMEL. For example,
		// ItemType "SCHEDULE_VIEW" and ItemSubType "Day" give the page "ScheduleView - Day".
		// Without a subtype, the raw ItemType is logged, and it may be null.
		if (!Utils.isNullOrEmpty(itemSubType)) {
			// eg: NEWS_ARTICLE, SCHEDULE_VIEW using guava.
			final CaseFormat upperUnderscore = CaseFormat.UPPER_UNDERSCORE;
			final CaseFormat upperCamel = CaseFormat.UPPER_CAMEL;
			itemPage = upperUnderscore.to(upperCamel, itemType) + " - " + itemSubType;
		}
		analyticsManager.logPageView(activity, name, itemPage);
		analyticsHolder.onCreateActivity(name);

	}

	/**
	 * Ends the analytics session that onStart opened. It dismisses any progress dialog so it does
	 * not outlive the activity window, and it stops weather alerts if they were started.
	 */
	public void onStop() {
		FlurryAgent.onEndSession(activity);

		LOG.INSTANCE.d(" end  baseactivity");
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		if (weatherStarted) {
			stopWeatherAlerts();
		}
	}

	/**
	 * Both overloads only check Play Services availability. The activityName argument is not used.
	 */
	public void onCreate(){
        checkGooglePlayServiceAvailability(ERROR_DIALOG_ON_CREATE_REQUEST_CODE);
    }

	public void onCreate(String activityName){
	    checkGooglePlayServiceAvailability(ERROR_DIALOG_ON_CREATE_REQUEST_CODE);
	}

	/**
	 * Acts only when severe weather alerts are enabled and the helper judges the broadcast a new
	 * alert. It shows the dialog first, then stores the alert as the last one through
	 * setLastAlert.
	 */
	private final BroadcastReceiver mAlertsReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if(SevereWeatherActivity.isAlertsEnabled()){
				if (weatherHelper.isNewWeatherAlert(intent)){
					showWeatherAlert(context, intent);
					weatherHelper.setLastAlert(intent.getData(), intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS"), intent);
				}
			}
		}
	};

	/**
	 * Final, and built in the constructor with the alert action and the "alert" data scheme.
	 */
	private final  IntentFilter filter ;

	/**
	 * On Android 13 and later, the receiver is registered with RECEIVER_NOT_EXPORTED, a flag that
	 * only exists from that API level. Earlier versions instead require senders to hold a
	 * permission named after this package. onResume calls this, and onPause undoes it.
	 */
	public void registerAlertsReceiver() {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
	        activity.registerReceiver(mAlertsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	    } else {
	        activity.registerReceiver(mAlertsReceiver, filter, activity.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
	    }
	}

	public void onResume() {
	    // Registration happens on every resume, paired with the unregister in onPause, so one
	    // registration is live while the screen is in the foreground.
	    registerAlertsReceiver();
		// Id defaults to 0 when absent. Item is null when no serializable "Item" extra exists.
		rootId = getArgs().getInt("Id", 0);
		rootItem = (Item)getArgs().getSerializable("Item");
	}

	public void onPause() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. That is caught and logged, so a pause without a matching registration does
		// not crash.
		try{
			activity.unregisterReceiver(mAlertsReceiver);
		}catch(IllegalArgumentException e){
			LOG.INSTANCE.e("Could not unregister alertsReceiver. No receivers registered.",e);
		}
	}

	/**
	 * Empty hook that activities call through to.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

    private Bundle args;
    /**
     * Never returns null: a missing bundle becomes an empty Bundle, so callers can read extras
     * without null checks. The match is on the exact class, so MainActivity subclasses read intent
     * extras rather than fragment arguments.
     */
    public Bundle getArgs() {
		if (activity.getClass() == MainActivity.class) {
			args = ((MainActivity)activity).getFragmentArgs();
		} else {
			args = activity.getIntent().getExtras();
		}

        if (args == null)
            args = new Bundle(); 

        return args;

    }

    /**
     * The stored value lasts only until the next getArgs call, which replaces it.
     */
    public void setArgs(Bundle args) {
        this.args = args;
    }

    /**
     * Returns false, meaning the result was not handled here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data){
        return false;
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }


    /**
     * Does nothing when Play Services reports SUCCESS. A user-resolvable error shows Google's own
     * resolution dialog under the given request code. Any other error is only logged.
     */
    public void checkGooglePlayServiceAvailability(int errorDialogOnCreateRequestCode) {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(activity.getBaseContext());
		if (result != ConnectionResult.SUCCESS) {
			if (googleAPI.isUserResolvableError(result)) {
				Dialog errorDialog = googleAPI.getErrorDialog(activity, result, errorDialogOnCreateRequestCode);
				errorDialog.show();
			} else {
				LOG.INSTANCE.e("checkGooglePlayServiceAvailability had unrecoverable error");
			}
		}
	}

	/**
	 * Returns true when at least one item added here, such as info, settings or favorite, is meant
	 * for the action bar. handleInfoContent runs first, so infoContent and the info bar match the
	 * current arguments before the menu relies on them.
	 */
	public boolean addCommonOptions(Menu menu) {
		handleInfoContent();
		boolean canShowBar = activity.getResources().getBoolean(R.bool.can_show_info_bar);
		boolean useOptionsMenuBarIfAvail = activity.getResources().getBoolean(R.bool.use_action_bar);
		MenuItem infoMenuItem;
		Drawable infoDrawable;
		boolean hasItemsToShowOnActionBar = false;
		boolean isFavoritable = false;
		// Reset before each build, so a screen that is not favoritable never keeps a custom-icon
		// flag from an earlier build.
		hasIconADS = false;
		// Stored in a field so that showFavorite and showSoundCloud act on the same item id. Only
		// positive ids are looked up.
		mxItemId = getArgs().getInt("Id");
		if(mxItemId > 0){
            Item item = ItemManager.getItemForId(mxItemId);
            if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("mixedmenu")){
                String sfavoriteable = item.getItemExtraProperty(IEP_IS_FAVORITEABLE);
                if (sfavoriteable != null && sfavoriteable.length() > 0 && sfavoriteable.equalsIgnoreCase("true")) {
                    hasItemsToShowOnActionBar = true;
                    isFavoritable = true;
                    // Custom icons are used only when both the favorite and the unfavorite icon
                    // exist. With only one present, the built-in mipmap pair is used.
                    hasIconADS = CustomFavorites.getInstance().isFavIcon() && CustomFavorites.getInstance().isUnFavIcon();
                }
            }
        }
		// only show info button in action bar if there is info content
		if (canShowBar && useOptionsMenuBarIfAvail && hasInfoContent()) {
			hasItemsToShowOnActionBar = true;
			// The info item appears only when the info bar is allowed, the action bar is in use
			// and the "information" argument is not blank.
			infoDrawable = AppStyler.getActionBarIcon(activity, R.drawable.action_about);
			infoMenuItem = menu.add(0, INFO_ID, 0, "Info").setIcon(infoDrawable);
			if(useOptionsMenuBarIfAvail)
				MenuItemCompat.setShowAsAction(infoMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		}
		Resources res = activity.getResources();
		boolean showMyScheduleButton = res.getBoolean(R.bool.show_my_schedule_button);
		if((activity instanceof MyScheduleActivity) ||
				(activity instanceof EventActivity) ||
				(activity instanceof ScheduleActivity)) {

		}
		Bundle args = getArgs();
		String itemType = args.getString("ItemType");
		if (itemType != null && (itemType.equalsIgnoreCase("map") || itemType.equalsIgnoreCase("locations"))) {

		}


		// slider navigation style shows no settings button
		if(!AMPNavigationStyle.isSliderNavigation()){
			// When this branch runs, the settings gear is always on the action bar and forces the
			// return value to true.
			Drawable settingsIcon = AppStyler.getActionBarIcon(activity, R.drawable.gear_settings_white_64px);
			menu.add(0, SETTINGS_ID, 0, "Settings")
					.setIcon(settingsIcon)
					.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
			hasItemsToShowOnActionBar = true;
		}

		// The icon shows the current state. For example, a favorited item with custom icons gets
		// getFav(), and without them it gets the mipmap favorite. showFavorite swaps the icon on
		// each click.
		if(hasIconADS && isFavoritable){
			if(ItemManager.isItemFavorite(mxItemId))
				menu.add(0, FAVORITE, 0, "Favorite").setIcon(CustomFavorites.getInstance().getFav()).setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
			else
				menu.add(0, FAVORITE, 0, "Favorite").setIcon(CustomFavorites.getInstance().getUnFav()).setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		}else if(isFavoritable){
			if(ItemManager.isItemFavorite(mxItemId)){
				Drawable favorite = AppStyler.getActionBarIcon(activity, R.mipmap.favorite);
				menu.add(0, FAVORITE, 0, "Favorite").setIcon(favorite).setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
			}else{
				Drawable unfavorite = AppStyler.getActionBarIcon(activity, R.mipmap.unfavorite);
				menu.add(0, FAVORITE, 0, "Favorite").setIcon(unfavorite).setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
			}
		}
		return hasItemsToShowOnActionBar;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Common items are added first, and the rest of the items follow in this order: inbox,
		// tutorial, My Schedule, then player.
		boolean hasItems = addCommonOptions(menu);
		Intent intent = activity.getIntent();
		Boolean isTopLevel = intent.getBooleanExtra(IS_TOP_LEVEL_EXTRA, false);

		if(isTopLevel){
		  // Fetched once and cached. If the manager returns null, the next menu build asks again.
		  if(messageInboxIntent == null){
			  messageInboxIntent = messageManager.getMainInboxIntent();
		  }

			if(messageInboxIntent != null)
			{
				// The unread count is drawn into the icon as a badge, so the icon has to be
				// rebuilt whenever the count changes.
				int count = messageManager.queryUnreadMessageCount();
				Drawable drawable = getMessageInboxIcon(count);
				if(!SettingsManager.getAppDomainSettingBoolean(ADS_HIDEMESSAGEINBOXICONINTITLEBAR, false)){
					menu.add(0, MESSAGE_ID, 0, "Notifications").setIcon(drawable).setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

					// Any unread-count change rebuilds the menu, so the badge is redrawn with the
					// new count. The previous build's listener is dropped first, so the screen
					// keeps one, and onDestroy drops the last.
					messageManager.removeMessageCountListener(messageCountListener);
					messageCountListener =
							new MessageManager.MessageCountUpdateListener(){
								@Override
								public void onMessageCountUpdate(int count) {

									((FragmentActivity)activity).supportInvalidateOptionsMenu();
								}
							};
					messageManager.addMessageCountListener(messageCountListener);
					hasItems = true;

				}

			}
		}
		// The tutorial item is added whenever isTutorialVisible allows it, regardless of item
		// type.
		addTutorialButton(menu);
		Bundle args = getArgs();
		String itemType = args.getString("ItemType");
		if(!Utils.isNullOrEmpty(itemType)) {
			if (itemType.equalsIgnoreCase("schedule")
					|| itemType.equalsIgnoreCase("scheduleview")
					|| itemType.equalsIgnoreCase("menu")
					&&
					(this.activity instanceof ToggleMenuActivity)) {
				// The My Schedule item is always added on this path. Visibility and the enabled
				// state are decided below.
				Drawable drawable = AppStyler.getActionBarIcon(activity, R.drawable.my_schedule_add_white_64px);
				MenuItem item = menu.add(0, SCHEDULE_ID, 0, "My Schedule")
						.setIcon(drawable);
				MenuItemCompat.setShowAsAction(item,MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

				// The hide setting is read for the root item and defaults to false, which keeps
				// the button visible. For example, if item 12 sets HideMyScheduleButton to true,
				// the item is hidden on that screen.
				boolean showButton = SettingsManager.getBooleanSetting(rootId, SETTING_HIDEMYSCHEDBUTTON, false);

				// In a tabbed menu, the button starts out hidden. Only a current tab whose item
				// type is schedule or scheduleview uses that tab's own hide setting. A missing tab
				// item or an empty type leaves it hidden.
				if (activity instanceof ToggleMenuActivity) {
					showButton = true;
					int currentTabId = ((ToggleMenuActivity)this.activity).getTabsAdapter().getCurrentTabItemId();
					Item currentItemForTab = ItemManager.getItemForId(currentTabId);
					if(currentItemForTab != null && !Utils.isNullOrEmpty(currentItemForTab.getItemType())) {
						if (currentItemForTab.getItemType().equalsIgnoreCase("schedule") ||
								currentItemForTab.getItemType().equalsIgnoreCase("scheduleview")) {
							showButton = SettingsManager.getBooleanSetting(currentTabId, SETTING_HIDEMYSCHEDBUTTON, false);
						}
						else {
							showButton = true;
						}
					}
				}
				// A true value hides and also disables the item, so it cannot be triggered through
				// a shortcut while invisible.
				if(showButton) {
					item.setVisible(false);
					item.setEnabled(false);
				}
				else {
					item.setVisible(true);
					item.setEnabled(true);
				}
			}
		}
		// Either preference adds the player item. The title is "Spotify" when the Spotify flag is
		// set, even if SoundCloud is also set. Otherwise it is "SoundCloud".
		SharedPreferences soundCloudPrefs = activity.getSharedPreferences("PREFS_SOUND_CLOUD", Context.MODE_PRIVATE);
		if(soundCloudPrefs.getBoolean("SoundCloudPlayer", false) ||
				soundCloudPrefs.getBoolean("PREFS_SHOW_SPOTIFY_PLAYER", false)){
			MenuItem scItem = menu.add(0, SOUNDCLOUD_ID, 0, soundCloudPrefs.getBoolean("PREFS_SHOW_SPOTIFY_PLAYER", false) ? "Spotify":"SoundCloud")
					.setIcon(R.drawable.ic_equalizer);
			MenuItemCompat.setShowAsAction(scItem,MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

			hasItems = true;

			// Invalidates the menu only once per helper. Without the flag, each rebuild would
			// invalidate again, and the menu would be rebuilt over and over.
			if (!playerMenuRefreshed) {
				playerMenuRefreshed = true;
				activity.invalidateOptionsMenu();// refresh the menu so the player button is shown
			}
		}
		// Styling runs after every item is added, so each one, including the player and inbox
		// items, is styled.
		AppStyler.setOverflowButtonColor(activity);

		AppStyler.styleOverFlowMenuItems(menu);
		return hasItems;
	}

	private void addTutorialButton(Menu menu){
		if(isTutorialVisible()){
			menu.add(0, TUTORIAL_ID, 0, "Tutorial")
					.setIcon(R.drawable.ic_help_outline_white_24dp)
					.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		}
	}

	/**
	 * Restyles the overflow items before each display, because items can change visibility between
	 * builds.
	 */
	public void onPrepareOptionsMenu(Menu menu){
		AppStyler.styleOverFlowMenuItems(menu);
	}

	/**
	 * Walks up the parent chain until an item has a location link. It returns -1 at a null item or
	 * at id 0, the top of the chain. For example, item 42 has no link but its parent 7 maps to
	 * location 3: the method returns 3 and sets itemIdForLocationButton to 7.
	 */
	private int getLocationIdForMapButton(Item item) {
		if (item == null) {
			return -1;
		}
		if (item.getId() == 0) {
			return -1;
		}
		// check to see if there are any locations for this id
		int xreflocationId = LocationInfoManager.getLocationIdForId(item.getId());
		if (xreflocationId != -1) {
			itemIdForLocationButton = item.getId();
			return xreflocationId;
		} else { // otherwise recurse upwards
			return getLocationIdForMapButton(ItemManager.getItemForId(item.getParentId()));
		}
	}

	/**
	 * Package-visible. It is set by addCommonOptions from the "Id" argument and stays 0 until a
	 * menu is built.
	 */
	int mxItemId = 0;
	/**
	 * Set once the first menu build has added the player item and forced its refresh.
	 */
	private boolean playerMenuRefreshed = false;

	/**
	 * Without unread messages, returns only the tinted icon. With unread messages, it copies the
	 * icon into a new ARGB_8888 bitmap and draws a filled circle of radius 8dp in its top-right
	 * corner with the count centered in it. For example, a 48px icon with a 16px radius puts the
	 * circle's center at (32, 16) and the text baseline at y = 20.
	 */
	private Drawable getMessageInboxIcon(int count){
		Resources res = activity.getResources();
		Drawable drawable = res.getDrawable( R.drawable.ic_action_dialog);
		int colorAccent = AppStyler.getColorForMessageInboxIcon();
		if(colorAccent != AppStyler.NO_COLOR_DEFINED){
			// mutate() gives this drawable its own state, so the MULTIPLY tint does not carry over
			// to other users of the same resource.
			drawable.mutate().setColorFilter(colorAccent, PorterDuff.Mode.MULTIPLY);
		}

		// Zero and negative counts both produce the plain icon with no badge.
		if(count <= 0)
		{
			return drawable;
		}

		Bitmap bitmapOfDrawable = UIUtils.drawableToBitmap(drawable);
		Bitmap bm = Bitmap.createBitmap(bitmapOfDrawable.getWidth(), bitmapOfDrawable.getHeight(), Bitmap.Config.ARGB_8888);
		// The count is drawn in full as decimal text. For example, 12 is drawn as "12", with no
		// cap or shortening.
		String strdw =String.valueOf(count);

		Paint textPaint = new Paint();
		int color = AppStyler.getColorForUnreadMessageOptionBarText();
		float x = 0;
		float y = 0;
		float radius = PxConverter.convertDpToPixel(8);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(color);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(radius);

		Paint circlePaint = new Paint();
		color = AppStyler.getColorForUnreadMessageOptionsBarCircle();
		circlePaint.setColor(color);
		circlePaint.setTextAlign(Paint.Align.CENTER);

		Canvas c = new Canvas(bm);
		c.drawBitmap(bitmapOfDrawable, 0, 0, new Paint());
		c.drawCircle(x + (bm.getWidth() - radius), y + radius, radius, circlePaint);
		c.drawText(strdw, x + (bm.getWidth() - radius), y + radius * 1.25f, textPaint);
		Drawable drawabletext = new BitmapDrawable(activity.getResources(), bm);
		return drawabletext;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for items it fully handles. Favorite, up, player, tutorial and unknown ids
		// return false, so the activity may still act on them.
		int id = item.getItemId();
		LOG.INSTANCE.d("id=" + id);
		switch (id) {
			case FAVORITE:{
				showFavorite(item);
				return false;
			}
			case HOME_ID:
				showHome();
				return true;
			case NEWS_ID:
				showNews();
				return true;
			case EVENTS_ID:
				showEvents();
				return true;
			case MORE_ID:
				showMore();
				return true;
			case SUBSCRIPTION_ID:
				showSubscription();
				return true;
			case GPS_ID:
				showGps();
				return true;
			case CACHE_ID:
				showCachedMaps();
				return true;
			case INFO_ID: // Info button
				LOG.INSTANCE.d("info_id");
				showInfoContent();
				return true;
			case SEARCH:
				// Makes typed keys start a local search, then opens the search UI at once.
				activity.setDefaultKeyMode(Activity.DEFAULT_KEYS_SEARCH_LOCAL);
				activity.onSearchRequested();
				return true;
			case android.R.id.home: // this is the app icon
				LOG.INSTANCE.d("home isTaskRoot=" + activity.isTaskRoot());
				// Finishes this screen. If it was the task's root activity, nothing lies beneath
				// it, so the home screen is started to keep the app open.
				activity.finish();
				if (activity.isTaskRoot()) {
					activity.startActivity(getMainIntent());
				}
				return false;
			case SCHEDULE_ID:
				Intent myScheduleIntent = new Intent(activity, MyScheduleActivity.class);
				activity.startActivity(myScheduleIntent);
				return true;
			case SETTINGS_ID:
				showSettings();
				return true;
			case MESSAGE_ID:
				// The MESSAGE_ID item is only added when messageInboxIntent is not null, so clicks
				// reach here with a fetched intent.
				activity.startActivity(messageInboxIntent);
				return true;
			case SOUNDCLOUD_ID:
				showSoundCloud();
				return false;
			case TUTORIAL_ID:
				checkTutorial(true);
				return false;
			default:
				return false;
		}
	}

	/**
	 * Requires rootItem, which onResume sets. Before that, the tutorial click does nothing.
	 * Passing true lets startTutorial mark the launch as forced.
	 */
	private void checkTutorial(boolean shouldForceShow) {
		if(rootItem != null){
			int id = rootItem.getId();
			String tutorialItemId = rootItem.getItemExtraProperty("TutorialItemId");
			startTutorial(tutorialItemId, shouldForceShow, id);
		}
	}

	private static final String DIVIDER = "_";

	/**
	 * Does nothing for an empty id or when navigation returns no intent. The id is trimmed and
	 * parsed, so non-numeric text throws NumberFormatException. The intent keeps its extras but is
	 * redirected to TutorialActivity.
	 */
	private void startTutorial(String tutorialId, boolean shouldForceShow, int rootId) {
		if(!TextUtils.isEmpty(tutorialId)){
			Intent intent = navManager.getIntentForItemId(Integer.parseInt(tutorialId.trim()));
			if (intent!=null)
			{
				intent.putExtra("LaunchedOverActivity", true);
				intent.putExtra("EXTRA_REDIRECT_TO_HOME", false);
				intent.putExtra("EXTRA_TUTORIAL_ID", getTutorialId(tutorialId, rootId));
				intent.setClass(LibraryApplication.context, TutorialActivity.class);
				activity.startActivity(intent);
			}
		}
	}

	/**
	 * Joins root id and tutorial id with "_". For example, root 12 and tutorial "45" give "12_45".
	 */
	private String getTutorialId(String tutorialId, int rootId){
		String s = String.valueOf(rootId) + DIVIDER + tutorialId;
		return s;
	}

	/**
	 * Visible only when rootItem names a tutorial item and that item is subscribed. The value is
	 * parsed as an int, so it must be plain digits.
	 */
	private boolean isTutorialVisible(){
		boolean visible = false;
		if(rootItem != null){
			String tutorialItemId = rootItem.getItemExtraProperty("TutorialItemId");
			if(!TextUtils.isEmpty(tutorialItemId)){
				int id = Integer.parseInt(tutorialItemId);
				if(ItemManager.isItemSubscribed(ItemManager.getItemForId(id))){
					visible = true;
				}
			}
		}
		return visible;
	}

	/**
	 * Starts the home activity with a tab index. The menu handlers use index 0 for home, 1 for
	 * news, 2 for events and 4 for more.
	 */
	private void showSelectedTab(int tabIndex){
		Intent launchMainIntent = getMainIntent();
		launchMainIntent.putExtra("TabSelected", tabIndex);
		launchMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(launchMainIntent);
	}

	private void showHome() {
		showSelectedTab(0);
	}

	private void showNews() {
		showSelectedTab(1);
	}

	private void showEvents() {
		showSelectedTab(2);
	}

	private void showMore() {
		showSelectedTab(4);
	}

	/**
	 * The management item id defaults to 0. When navigation has no intent for it, the click does
	 * nothing.
	 */
	private void showSubscription() {
		int subscriptionManagementItemId = SettingsManager.getAppDomainSettingInt("PrimarySubscriptionManagementItemId", 0);
		Intent subscriptionManagerIntent = navManager.getIntentForItemId(subscriptionManagementItemId);
		if (subscriptionManagerIntent != null) {
			subscriptionManagerIntent.putExtra("fromMenu", true);
			activity.startActivity(subscriptionManagerIntent);
		}
	}

	private void showSoundCloud(){
		Intent intent = new Intent(activity, SoundCloudPlayerActivity.class);
		// Passes the item from the last menu build so the player knows which screen opened it.
		intent.putExtra("INTENT_EXTRA_SHOWN_FROM_ITEM", mxItemId);
		activity.startActivity(intent);
	}

    /**
     * A positive management item id opens that item. Otherwise, the settings button falls back to
     * SubscribeActivity. Either way, "fromMenu" marks the launch.
     */
    private void showSettings() {
        int subscriptionManagementItemId = SettingsManager.getAppDomainSettingInt("PrimarySubscriptionManagementItemId", 0);

        Intent settingsIntent = null;
        if (subscriptionManagementItemId > 0)
        {
            settingsIntent = navManager.getIntentForItemId(subscriptionManagementItemId);
        }
        else
        {
            settingsIntent = new Intent(activity.getBaseContext(), SubscribeActivity.class);
        }

	    if (settingsIntent != null) {
	        settingsIntent.putExtra("fromMenu", true);
	        activity.startActivity(settingsIntent);
	    }
    }

    /**
     * Flips the favorite state of the last menu's item and swaps the icon to match. With built-in
     * icons, adding always logs Favorites_Add. With custom icons and auto-add on, adding instead
     * shows a one-time notice and adds matching events to My Schedule in the background. Removing
     * logs DisableAutoAdd when auto-add is on, otherwise Favorites_Remove.
     */
    private void showFavorite(MenuItem item) {
		final Item favoritedItem = ItemManager.getItemForId(mxItemId);
		// The item's name is logged only for positive ids. Otherwise the event text is empty.
		String eventText = favoritedItem.getId() > 0 ? favoritedItem.getName() : "";

		boolean oldFavoriteValue = ItemManager.isItemFavorite(mxItemId);
		boolean autoAddFavoriteToMySchedule = SettingsManager.getAppDomainSettingBoolean("autoaddfavoriteitemtomyschedule", false);
		if(!hasIconADS){

			if(oldFavoriteValue){
				ItemManager.setFavorite(mxItemId,false);
				item.setIcon(AppStyler.getActionBarIcon(activity, R.mipmap.unfavorite));
			}else{
				ItemManager.setFavorite(mxItemId,true);
				item.setIcon(AppStyler.getActionBarIcon(activity, R.mipmap.favorite));
			}
			if(!oldFavoriteValue){
				analyticsManager.logEvent(eventText,"Favorites_Add");
			} else if(autoAddFavoriteToMySchedule){
				analyticsManager.logAutoAddFavoriteToMySchedule("DisableAutoAdd", eventText);
			} else {
				analyticsManager.logEvent(eventText,"Favorites_Remove");
			}
		}else{

			if(oldFavoriteValue){
				ItemManager.setFavorite(mxItemId, false);
				item.setIcon(CustomFavorites.getInstance().getUnFav());
			}else{
				ItemManager.setFavorite(mxItemId, true);
				item.setIcon(CustomFavorites.getInstance().getFav());
			}

			if (oldFavoriteValue) {
				if (autoAddFavoriteToMySchedule) {
					analyticsManager.logAutoAddFavoriteToMySchedule("DisableAutoAdd", eventText);
				} else {
					analyticsManager.logEvent(eventText,"Favorites_Remove");
				}
			} else if (autoAddFavoriteToMySchedule) {
				// The notice is shown once per install: the "showOnce" flag is cleared before the
				// dialog appears and is never set back here.
				SharedPreferences sp = activity.getSharedPreferences("showAutoAddAlert", Context.MODE_PRIVATE);
				boolean showOnceForDomain = sp.getBoolean("showOnce", true);
				if(activity != null && !activity.isFinishing() && showOnceForDomain){
					sp.edit().putBoolean("showOnce", false).apply();
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(activity.getResources().getString(R.string.auto_add_alert_title))
							.setMessage(activity.getResources().getString(R.string.auto_add_alert_message))
							.setPositiveButton(android.R.string.ok, null)
							.setCancelable(false)
							.show();
				}
				final String finalEventText = eventText;
				// The database search and schedule writes run off the main thread. Each event that
				// matches the item name is added to My Schedule and logged. Errors are printed,
				// and EnableAutoAdd is logged afterwards either way.
				Thread bulkAdds = new Thread(() -> {
					String[] searchTerms = new String[1];
					searchTerms[0] = finalEventText;

					try{
						EventManager eventManager = new EventManager(LibraryApplication.context);
						List<Event> scheduleEvents = eventManager.getKeywordEvents(null, false, 250, 0, 0, 250, searchTerms);
						LOG.INSTANCE.d("setCurrentRowAndButton scheduleEvents=" + scheduleEvents.size());
						for (int i = 0; i < scheduleEvents.size(); i++) {
							LOG.INSTANCE.d("setCurrentRowAndButton getName=" + scheduleEvents.get(i).getName());
							eventManager.updateMySchedule(scheduleEvents.get(i), true);
							analyticsManager.logAutoAddFavoriteToMySchedule("EventBulkAddedToMySchedule", scheduleEvents.get(i).getName());
						}
					} catch(Exception e){
						e.printStackTrace();
					}
					analyticsManager.logAutoAddFavoriteToMySchedule("EnableAutoAdd", finalEventText);
				});
				bulkAdds.start();
			} else {
				analyticsManager.logEvent(eventText,"Favorites_Add");
			}
		}

	}

	/**
	 * Blank or whitespace-only information counts as no content.
	 */
	public boolean hasInfoContent() {
		Bundle args = getArgs();
		String content = args.getString("information");
		return (content != null && content.trim().length() > 0);
	}

	public void showCachedMaps() {
		Intent showCachedMapsIntent = navManager.getCachedMapsIntent();
		// The fixed "Name" extra becomes the page name that onStart logs for that screen.
		showCachedMapsIntent.putExtra("Name", "Cached Maps");
		activity.startActivity(showCachedMapsIntent);
	}

	public void showGps() {
		// Passes -1 unless getLocationIdForMapButton has recorded an item with a location.
		Intent showGpsMapIntent = navManager.getIntentForGpsMapButton(itemIdForLocationButton);
		showGpsMapIntent.putExtra("Name", "GPS Map");
		showGpsMapIntent.putExtra("ItemType", "map");
		showGpsMapIntent.putExtra("hidesponsor", true);
		activity.startActivity(showGpsMapIntent);
	}

	/**
	 * Opens the home activity with ItemIdToLoad set to 0, clearing the activities above it, then
	 * finishes this screen.
	 */
	protected void handleBackPressed(){
		Intent main = ((LibraryApplication)LibraryApplication.context).getHomeActivity();
		main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		main.putExtra("ItemIdToLoad", 0);
		activity.startActivity(main);
		activity.finish();
	}

	public int getRootId(){
		return rootId;
	}

	/**
	 * Static, so these are shared by every helper instance, not owned by one activity.
	 */
	private static ServiceConnection mConnection;
	private static Intent weatherIntent;
	/**
	 * Acts only when weatherStarted is set. An IllegalArgumentException from a service that was
	 * never bound is caught and logged.
	 */
	public void stopWeatherAlerts() {
		if (weatherStarted) {
			try {
				activity.stopService(weatherIntent);
				activity.unbindService(mConnection);
			} catch (IllegalArgumentException e) {
				LOG.INSTANCE.d( "nothing to unbind");
			}
		}
	}

	private void showWeatherAlert(Context context, Intent intent) {
		String phenomena = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_PHENOMENA");
		final String details = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS");
		// The validity text is the part of the data URI after the scheme. For example,
		// "alert:until-6pm" gives "until-6pm". The receiver's filter means the data is present.
		String valid = intent.getData().getEncodedSchemeSpecificPart();
		String msg = context.getString(R.string.dialog_text_weatheralert, phenomena, valid);

		new AlertDialog.Builder(context).setTitle(R.string.dialog_title_weatheralert).setMessage(msg)
				.setNegativeButton(R.string.dialog_button_dismiss, null)
				.setPositiveButton(R.string.dialog_button_view, (dialog, which) -> {
					Intent in = new Intent(activity, SevereWeatherActivity.class);
					in.putExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS", details);
					activity.startActivity(in);
				}).show();
	}

	/**
	 * Picks the first usable background in this order: page image argument, page color argument,
	 * app color setting (if color is preferred or no image is set), app image setting, a drawable
	 * named "background", then white. Images load through Glide at screen size. A bad color string
	 * is logged and falls through to the next source.
	 */
	public void setupBackground(final View layout, String imageIep, String colorIep) {
		int width = DeviceInfo.getScreenWidth();
		int height = DeviceInfo.getScreenHeight(activity);

		CustomTarget target = new CustomTarget<Drawable>(width, height) {
			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				setBackgroundDrawable(layout, resource);
			}
			@Override
			public void onLoadCleared(Drawable placeholder) {

			}
		};

		// see if there is an extra bundle for this page
		Bundle args = getArgs();
		// Page argument keys are looked up in lowercase, while the app domain settings below use
		// the names as given.
		String tempName = imageIep.toLowerCase();
		Object imgObj = args.getString(tempName);
		if (imgObj != null) {
			String imgStr = (String)imgObj;
			if (imgStr.trim().length() > 0) {
				int resource = ImageFinder.getCachedImageResourceId(imgStr);
				// A bundled, cached resource is loaded when one is found. Otherwise the string
				// itself goes to Glide as the image source.
				Glide.with(activity).load(resource != 0 ? resource : imgObj).into(target);
				return;
			}
		}

		// see if there is a background iep for this page
		tempName = colorIep.toLowerCase();
		String bgColor = args.getString(tempName);
		if (bgColor != null) {
			try {
				setBackgroundColor(layout, bgColor);
				return;
			} catch (NumberFormatException e) {
				LOG.INSTANCE.e("could not split as number:" + bgColor, e);
			}
		}

		// see if there is a background color or image app domain setting applied
		String backgroundColorSetting = SettingsManager.getAppDomainSetting(colorIep);
		Object backgroundImage = SettingsManager.getAppDomainSetting(imageIep);
		boolean preferColor = SettingsManager.getAppDomainSettingBoolean("usebackgroundcolor", false);

		if (backgroundColorSetting != null && backgroundColorSetting.trim().length() > 0) {
			// For example, color "0,0,0" with image "bg.png" and usebackgroundcolor false makes
			// the image win. With usebackgroundcolor true, the color wins.
			if (preferColor || backgroundImage == null || ((String)backgroundImage).trim().length() == 0) {
				try {
					setBackgroundColor(layout, backgroundColorSetting);
					return;
				} catch (NumberFormatException e) {
					LOG.INSTANCE.e("could not split as number:" + backgroundColorSetting, e);
				}
			}
		}

		if (backgroundImage != null && ((String)backgroundImage).trim().length() > 0) {
			int resource = ImageFinder.getCachedImageResourceId((String) backgroundImage);
			Glide.with(activity).load(resource != 0 ? resource : backgroundImage).into(target);
			return;
		}

		// now just try to load resource
		int backgroundDrawable = AppDomain.getResID(LibraryApplication.context, "background", "drawable");
		if (backgroundDrawable != 0) {
			layout.setBackgroundResource(backgroundDrawable);
		} else {
			layout.setBackgroundColor(Color.WHITE);
		}
	}

	/**
	 * Expects "r,g,b" with at least three parts. "255,128,0" gives opaque orange, and alpha is
	 * always 255. Extra parts are ignored. Fewer parts, or spaces such as "255, 128, 0", throw
	 * NumberFormatException.
	 */
	private void setBackgroundColor(View layout, String bgColor) throws NumberFormatException {
		String[] rgb = bgColor.split(",");
		if (rgb.length < 3) {
			throw new NumberFormatException("expected three color parts: " + bgColor);
		}
		layout.setBackgroundColor(Color.argb(255, Integer.parseInt(rgb[0]),
				Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2])));
	}

	private void setBackgroundDrawable(View layout, Drawable drawable) {
		DrawableWrapper.setBackgroundDrawable(layout, drawable);
	}

	/**
	 * The info bar is used only when it is allowed and the action bar is not in use. In every
	 * other case, the bar is hidden if the layout has one.
	 */
	public void handleInfoContent() {
		infoContent = getInfoContent();

		canShowBar = activity.getResources().getBoolean(R.bool.can_show_info_bar);
		boolean useOptionsMenuBarIfAvail = (activity.getResources().getBoolean(R.bool.use_action_bar));
		if (canShowBar && !useOptionsMenuBarIfAvail) {
			setupInfoBar();
		}
		else {
			RelativeLayout infoBar = (RelativeLayout)activity.findViewById(R.id.info_bar);
			if (infoBar != null) {
				infoBar.setVisibility(View.GONE);
			}
		}
	}

	public String getInfoContent() {
		Bundle args = getArgs();
		return args.getString("information");
	}

	/**
	 * Does nothing when the layout has no info bar. The button becomes INVISIBLE, keeping its
	 * space, and the bar becomes GONE when there is no content to show. The click handler is
	 * attached whenever the button exists.
	 */
	public void setupInfoBar() {
		RelativeLayout infoBar = (RelativeLayout)activity.findViewById(R.id.info_bar);
		boolean canShowInfoBarFromBooleans = activity.getResources().getBoolean(R.bool.can_show_info_bar);
		if (infoBar != null) {
			Button infoButton = (Button)activity.findViewById(R.id.info_button);
			boolean canShowInfoBar = infoButton == null ?
					false :
					(canShowInfoBarFromBooleans &&
							infoContent != null &&
							infoContent.trim().length() > 0 ?
							true :
							false);
			if (canShowInfoBar) {
				infoButton.setVisibility(View.VISIBLE);
			} else if (infoButton != null) {
				infoButton.setVisibility(View.INVISIBLE);
			}

			if (canShowInfoBar) {
				infoBar.setVisibility(View.VISIBLE);
			} else {
				infoBar.setVisibility(View.GONE);
			}

			if (infoButton != null)
				setupInfoButton(infoButton);
		}
	}

	/**
	 * Sends the cached infoContent, which may be null if handleInfoContent has not run.
	 */
	private void showInfoContent() {
		Intent pageIntent = new Intent().setClass(activity, PageActivity.class);
		pageIntent.putExtra("Content", infoContent);
		pageIntent.putExtra("Name", "Info");
		pageIntent.putExtra("ItemType", "Page");
		activity.startActivity(pageIntent);
	}

	public void setupInfoButton(Button button) {
		button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				showInfoContent();
			}

		});

	}

	public MessageManager getMessageManager() {
		return messageManager;
	}

	/**
	 * Removes the last registered count listener so the manager stops calling back into this
	 * activity's menu after it is destroyed.
	 */
	public void onDestroy(){
		messageManager.removeMessageCountListener(messageCountListener);
	}
}
