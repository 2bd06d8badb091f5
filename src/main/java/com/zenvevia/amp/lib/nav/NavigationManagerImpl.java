package com.zenvevia.amp.lib.nav;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.DropinButton.DropinButtonActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsActivity;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.alert_dialog.AlertActivity;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessActivity;
import com.zenvevia.amp.lib.auth.AuthHandler;
import com.zenvevia.amp.lib.auth.LoginActivity;
import com.zenvevia.amp.lib.auth.LoginScreenHelper;
import com.zenvevia.amp.lib.auth.MemberCardActivity;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.badge.AMPBadgesActivity;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsActivity;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDBManager;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailActivity;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListActivity;
import com.zenvevia.amp.lib.crittercount.CritterCountActivity;
import com.zenvevia.amp.lib.datacollection.DataCollectionActivity;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.device.PackageInfo;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.ff.FriendFinderActivity;
import com.zenvevia.amp.lib.gallery.GalleryActivity;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.iep.LocationSelectionBehavior;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.livestream3.LivestreamActivity3;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.locations.NearestLocationActivity;
import com.zenvevia.amp.lib.locations.NearestLocationMenuActivity;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.StaticMapActivity;
import com.zenvevia.amp.lib.map.ar.ArMapActivity;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapActivity;
import com.zenvevia.amp.lib.map.gps_map.KindleMapActivity;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.parking.ExpressParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.GpsParkingMapActivity;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.media.ImageViewActivity;
import com.zenvevia.amp.lib.menu.CarouselMenuActivity;
import com.zenvevia.amp.lib.menu.FavoritableMenuActivity;
import com.zenvevia.amp.lib.menu.GridMenuActivity;
import com.zenvevia.amp.lib.menu.ImageMenuActivity;
import com.zenvevia.amp.lib.menu.KeywordGroupActivity;
import com.zenvevia.amp.lib.menu.KeywordGroupBannerActivity;
import com.zenvevia.amp.lib.menu.KeywordGroupTileActivity;
import com.zenvevia.amp.lib.menu.MenuActivity;
import com.zenvevia.amp.lib.menu.MixedMenuActivity;
import com.zenvevia.amp.lib.menu.MyFavoritesActivity;
import com.zenvevia.amp.lib.menu.RotatingBannerActivity;
import com.zenvevia.amp.lib.menu.RotatingImageMenuActivity;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuActivity;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuActivity;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileActivity;
import com.zenvevia.amp.lib.menu.tile.TileMenuActivity;
import com.zenvevia.amp.lib.messaging.MessageInboxActivity;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.poi.StandardPoiActivity;
import com.zenvevia.amp.lib.postcard.PostcardActivity;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.radio.AudioPlayerActivity;
import com.zenvevia.amp.lib.rss.LocalRssMenuActivity;
import com.zenvevia.amp.lib.schedule.CalendarActivity;
import com.zenvevia.amp.lib.schedule.CategoriesActivity;
import com.zenvevia.amp.lib.schedule.DailyTabsActivity;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.schedule.EventActivity;
import com.zenvevia.amp.lib.schedule.EventLocationActivity;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.schedule.MultipleDaysActivity;
import com.zenvevia.amp.lib.schedule.ShiftedCalendarActivity;
import com.zenvevia.amp.lib.score.ScorecardActivity;
import com.zenvevia.amp.lib.search.SearchActivity;
import com.zenvevia.amp.lib.photoshare.PhotoShareLoginActivity;
import com.zenvevia.amp.lib.sn.ProfilePostActivity;
import com.zenvevia.amp.lib.sn.twitter.TwitterActivity;
import com.zenvevia.amp.lib.sn.twitter.TwitterHashTagActivity;
import com.zenvevia.amp.lib.subscriptions.DeviceCodeActivity;
import com.zenvevia.amp.lib.subscriptions.SubscribeActivity;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;
import com.zenvevia.amp.lib.survey.SurveyActivity;
import com.zenvevia.amp.lib.tour.CustomTourActivity;
import com.zenvevia.amp.lib.tour.SocialTourIntroActivity;
import com.zenvevia.amp.lib.tour.TourActivity;
import com.zenvevia.amp.lib.tour.TourMenuActivity;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.video.VideoViewActivity;
import com.zenvevia.amp.lib.weather.WeatherActivity;
import com.zenvevia.amp.lib.web.PageActivity;
import com.zenvevia.amp.lib.web.UrlActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Implements AuthHandler so LoginScreenHelper can call back onAuthSuccess or onAuthFailed on this
 * instance; setupCustomIntentForItem, getMapClass, setNearestLocationFinderClass and the other
 * protected methods return defaults that a subclass can override.
 */
public class NavigationManagerImpl extends NavigationManager implements AuthHandler
{
    /**
     * Property keys. IEP_BYPASS_LOCATION_PAGE is looked up per item through SettingsManager; the
     * other two are read from the item's IEP map and passed on as extras under the same key.
     */
    public static final String IEP_BYPASS_LOCATION_PAGE = "BypassLocationPage";
    public static final String IEP_KEYWORD_FILTER = "keywordfilter";
    public static final String IEP_MEMBER_CARD_YEAR_TEXT =	"memberyeartext";
    /**
     * Static, so shared by every instance: it is set from a challenge item's
     * ObjectiveCompletionOrderingRequired property when a challenge intent is built and left alone
     * when the property is absent, so it keeps the last challenge's value.
     */
    public static boolean ObjectiveCompletionOrderingRequired = false;

    /**
     * Store page prefixes; handleAppLaunch appends the playstorepackagename property and picks the
     * prefix by the store the app was installed from.
     */
    private static final String AMAZON_APP_STORE_URL = "http://www.amazon.com/gp/mas/dl/android?p=";
    private static final String PLAY_STORE_URL = "http://play.google.com/store/apps/details?id=";
    public static final int UPGRADE_RESULT = 1;

    /**
     * Item type names handed out by getItemTypes; the array itself is returned, not a copy, so a
     * caller writing into it changes it for every instance.
     */
    private static String[] itemTypes = {"map", "nearestlocationfinder", "tour", "menu", "rssfeed", "scorecard",
        "keywordgroup", "postcard", "myschedule", "schedule", "scheduleview", "location", "page", "event",
        "form", "twitter", "url", "media", "header", "profile", "friendfinder", "survey", "weather",
        "accessopurchasemenu", "accessopurchaselookup", "pointofinterest", "loginscreen", "membercard",
        "search", "qrcodescanner", "settings", "applaunch", "customcontentpointer", "tutorial", "messageinbox",
        "userdatacollection", "subscriptionmanager", "subscriptiontopic", "subscriptionschedule", "subscriptionrssfeed",
        "livestreaming", "banner", "challenge", "challengeobjective", "mixedmenu", "eventreminder", "myfavorites",
        "lemoninbox", "streamingmedia", "bestunionpurchase", "bestunionlookup", "button", "carousel", "appdomainaccess",
        "selfiear", "nmharvestreport", "nmharvestsummary", "selfiear-imagemetrics"};

    /**
     * One-shot flag read in getIntentForItem's location branch: when set, the raw tree item id is
     * used instead of its sub item mapping, and the flag is cleared right away.
     */
    private boolean loadTreeId;

    /**
     * Static, so all instances share one dialog reference; showLoadingDialog overwrites it and
     * hideLoadingDialog dismisses only the most recent dialog.
     */
    private static ProgressDialog progressDialog;

    /**
     * Filled by the component's inject call in the constructor; used to swap an item of type event
     * for the full Event when it is not one already.
     */
    @Inject
    EventService eventSvc;

    /**
     * Supplies the topic RSS base used for subscriptionrssfeed items.
     */
    @Inject
    protected HostProvider hostProvider;
    /**
     * Set by getIntentForItem and setupCustomContentPointer when an item type is not handled;
     * PushActivityTask.onPostExecute reads it, shows the update alert instead of starting
     * anything, and clears it.
     */
    protected boolean updateRequired = false;

    protected AnalyticsManager analyticsManager;
    /**
     * Single slot for the tap waiting on authorization; a new tap replaces an earlier pending one,
     * and onAuthSuccess or onAuthFailed empties it.
     */
    private PushActivityTask pushPendingAuth;

    /**
     * Field injection runs through the application component's inject(this), so
     * LibraryApplication.context must already be set and implement HasApplicationComponent; a
     * context that is not a LibraryApplication makes the second cast throw ClassCastException.
     */
    @Inject
    public NavigationManagerImpl() {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
        this.analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
    }

    public String[] getItemTypes() {
        return itemTypes;
    }

    /**
     * Builds the GPS map intent for the location behind rootMenuId. With a positive location id it
     * targets getMapClass and adds center, span and radius extras from that location's properties;
     * otherwise it drops the prepared intent and uses the advanced map item's own intent. For
     * example latsetting 40.1, lonsetting -105.2 and spansetting 0.05 give centerLat 40.1,
     * centerLon -105.2, and 0.05 for latitudeRange, longitudeRange and span.
     */
    public Intent getIntentForGpsMapButton(int rootMenuId) {
        Intent intent = setGpsMapClass(new Intent());
        int mapId = LocationInfoManager.getAdvancedMapId();
        LOG.INSTANCE.d("root id:" + rootMenuId);
        int parkId = LocationInfoManager.getLocationIdForId(rootMenuId);
        LOG.INSTANCE.d("location id: " + parkId);
        intent.putExtra("parkId", parkId);

        // Values go through Double.parseDouble, so a present but non-numeric setting throws
        // NumberFormatException, while a missing one only leaves its extra out.
        if (parkId > 0) {
            DatabaseService dbService = DatabaseManager.getMainDatabase();
            try {
                dbService.lock();
                String latSetting = dbService.getItemExtraProperty(parkId, "latsetting");
                String lonSetting = dbService.getItemExtraProperty(parkId, "lonsetting");
                LOG.INSTANCE.d("setting center:" + latSetting + "," + lonSetting);
                String spanSetting = dbService.getItemExtraProperty(parkId, "spansetting");
                String radiusSetting = dbService.getItemExtraProperty(parkId, "radiussetting");

                // The center is set only when both coordinates exist; one alone adds nothing.
                if (latSetting != null && lonSetting != null) {
                    intent.putExtra("centerLat", Double.parseDouble(latSetting));
                    intent.putExtra("centerLon", Double.parseDouble(lonSetting));
                }

                if (spanSetting != null) {
                    intent.putExtra("latitudeRange", Double.parseDouble(spanSetting));
                    intent.putExtra("longitudeRange", Double.parseDouble(spanSetting));
                    intent.putExtra("span", Double.parseDouble(spanSetting));
                }

                if (radiusSetting != null) {
                    intent.putExtra("radius", Double.parseDouble(radiusSetting));
                }

                intent.putExtra("mapId", mapId);
            } finally {
                // Unlocking in finally releases the database lock even when a read or a parse
                // throws.
                dbService.unlock();
            }
        } else {
            // The parkId extra put earlier is lost because the intent is replaced; CLEAR_TOP with
            // SINGLE_TOP brings an existing map activity forward instead of stacking another one.
            intent = getIntentForItem(ItemManager.getItemForId(mapId));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        return intent;
    }

    /**
     * Defaults the link behavior to NAV_HISTORY and passes no extra bundle.
     */
    public void handleItemClickAndLoadActivity(final Activity activity, final int parentItemId, final Item item)
    {
        this.handleItemClickAndLoadActivity(activity, parentItemId, item, AMPLinkBehavior.NAV_HISTORY);
    }

    public void handleItemClickAndLoadActivity(final Activity activity, final int parentItemId, final Item item, final AMPLinkBehavior internalLinkBehaviorIEP)
    {
        this.handleItemClickAndLoadActivity(activity, parentItemId, item, internalLinkBehaviorIEP, null);
    }

    /**
     * Same as the four-argument form with NAV_HISTORY; the bundle is merged into the started
     * intent later.
     */
    public void handleItemClickAndLoadActivity(final Activity activity, final int parentItemId, final Item item, Bundle bundle)
    {
        this.handleItemClickAndLoadActivity(activity, parentItemId, item, AMPLinkBehavior.NAV_HISTORY, bundle);
    }

    /**
     * Entry point for a tap on an item; nothing starts here. The bundle's keys later overwrite
     * same-named extras of the resolved intent, and internalLinkBehaviorIEP decides whether
     * onPostExecute starts a fresh task.
     */
    public void handleItemClickAndLoadActivity(final Activity activity,
            final int parentItemId,
            final Item item,
            final AMPLinkBehavior internalLinkBehaviorIEP,
            final Bundle bundle)
    {
        LOG.INSTANCE.d("onItemClick. id is " + item.getId());
        // The screen opens only once the login gate lets it: onAuthSuccess runs the pending task,
        // which resolves the intent off the main thread because loadActivityHelper queries the
        // database.
        PushActivityTask task = new PushActivityTask(activity, parentItemId, item, false, bundle);
        task.internalLinkBehavior = internalLinkBehaviorIEP;
        // Overwrites any earlier pending task, so only the latest tap opens once authorization
        // succeeds.
        pushPendingAuth = task;
        LoginScreenHelper.handleAuthorization(activity, item.getId(), this);
    }

    /**
     * Runs the pending task, if any, once: the task is taken before it runs, so a second call
     * finds none.
     */
    public void onAuthSuccess() {
        PushActivityTask task = pushPendingAuth;
        pushPendingAuth = null;
        if (task != null) {
            // AsyncTask.execute may run only once per task instance; clearing the slot before
            // executing keeps a repeated callback from executing the same task again.
            task.execute();
        }
    }

    /**
     * Resolves the intent for a tapped item on the task's background thread. A null item, id 0 or
     * empty item type gives null. Location items with bypass on open their map centered on the
     * landmark, Url items with internal or settings content are redirected, and every other item
     * is reloaded from ItemManager before getIntentForItem. A non-zero parentItemId is passed on
     * as the MapId extra.
     */
    public Intent loadActivityHelper(final Activity activity, final int parentItemId, Item item)
    {
        if ((item == null) || (item.getId() == 0)) {
            return null;
        }
        LOG.INSTANCE.d("item.getId()=" + item.getId());
        Intent intent = new Intent();

        resetScreenInfoIfNecessary(activity);

        // Resource default for bypassing location pages; a Location item can override it through
        // its own BypassLocationPage setting, while other types always keep the default.
        boolean bypassLocationPageDefault = activity.getResources().getBoolean(R.bool.bypass_location_page);

        if (Utils.isNullOrEmpty(item.getItemType())) {
            return null;
        }

        boolean bypassLocationPage = item.getItemType().equalsIgnoreCase("Location") ?
                SettingsManager.getBooleanSetting(item.getId(), IEP_BYPASS_LOCATION_PAGE, bypassLocationPageDefault) :
                    bypassLocationPageDefault;
        if (item.getItemType().equalsIgnoreCase("Location") && bypassLocationPage) {
            int mapId = parentItemId;
            // With no parent passed, the map comes from the item's ancestry; if none is found
            // nothing opens.
            if (mapId == 0) {
                Item mapItem = ItemManager.getParentMapForChild(item.getId());
                if (mapItem == null) {
                    LOG.INSTANCE.d("still don't know what map to use");
                    return null;
                }
                mapId = mapItem.getId();
            }
            // If the map id is still zero, the blank Intent created above is returned; it has
            // neither component nor action, so onPostExecute does not start it.
            if (mapId != 0) {
                intent = getIntentForItemId(mapId);

                if (intent != null) {
                    LOG.INSTANCE.d("show map:" + mapId);
                    intent.putExtra("LandmarkId", item.getId());
                    intent.putExtra("LandmarkName", item.getName());
                }
            }

        } else {

            if (item.getItemType().equalsIgnoreCase("Url") && item.getContent().startsWith("internal")) {
                String targetPath = item.getContent().replaceFirst("internal://", "");

                // for a last slash at time INTERNAL://22/
                if (targetPath.endsWith("/")) {
                    targetPath = targetPath.substring(0, targetPath.length() - 1);
                }

                int subId = ItemManager.getItemIdForItemSubItem(Integer.parseInt(targetPath));
                LOG.INSTANCE.d("sub item id is " + subId);

                intent = getIntentForItemId(subId);
            } else if (item.getItemType().equalsIgnoreCase("Url") && item.getContent().startsWith("settings")) {
                // Settings content goes through getSettingsLinkIntent, which also adds
                // FLAG_ACTIVITY_NEW_TASK.
                intent = getSettingsLinkIntent(activity, item.getContent());
            } else if (item.getItemType().equalsIgnoreCase("Url") && item.getContent().contains("clear.app.link")) {
                // Content containing clear.app.link becomes a plain VIEW intent, which
                // onPostExecute starts because of its action.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getContent()));
            } else {
                LOG.INSTANCE.d("getting intent for normal item");
                // Reloads the item by id so it carries its stored fields; null extra properties
                // are replaced by an empty map, and getItemIep then loads them from the database
                // because the map is empty.
                item = ItemManager.getItemForId(item.getId());
                if (item.getItemExtraProps() == null) {
                    item.setItemExtraProps(new HashMap<>());
                }

                intent = getIntentForItem(item);
            }

            if (intent == null) {
                LOG.INSTANCE.d("intent is null");
                return null;
            }
            LOG.INSTANCE.d("show item:" + item.getId());
            // MapId carries the parent the tap came from on every intent built in this branch.
            if (parentItemId != 0) {
                intent.putExtra("MapId", parentItemId);
            }

            // Forms also get their own id under EXTRA_FORM_ID.
            if (item.getItemType().equalsIgnoreCase("userdatacollection")) {
                intent.putExtra("EXTRA_FORM_ID", item.getId());
            }
        }
        return intent;
    }

    private Intent checkEventSelectionBehaviorIEP(Intent intent, Item item)
    {
        String selectionBehavior = item.getItemExtraProperty("eventselectionbehavior");

        if (selectionBehavior == null || !selectionBehavior.equalsIgnoreCase("none")) {
            if ((selectionBehavior != null) && selectionBehavior.equalsIgnoreCase("location")) {
                // The event's own location is tried first; a result of zero or less falls back to
                // the generic id-to-location lookup.
                int locationId = LocationInfoManager.getLocationIdForEventId(item.getId());
                if (locationId <= 0) {
                    locationId = LocationInfoManager.getLocationIdForId(item.getId());
                }
                int mapId = LocationInfoManager.getMapId(locationId);
                Intent mapIntent = getIntentForItemId(mapId);

                if (null != mapIntent) {
                    intent = mapIntent;
                    intent.putExtra("LandmarkId", locationId);
                    // LandmarkName is taken from the map intent's own Name extra, so it holds the
                    // map's name rather than the location's.
                    intent.putExtra("LandmarkName", intent.getStringExtra("Name"));
                } else {
                    // This fallback casts the item to Event, so it expects an Event instance.
                    Event event = (Event) item;
                    intent.putExtra("EventId", event.getEventId());
                    intent.putExtra("Item", event);
                    intent.setClass(LibraryApplication.context, EventActivity.class);
                }
            } else if (selectionBehavior != null && selectionBehavior.contains("internal://")) {
                String targetPath = selectionBehavior.replaceFirst("internal://", "");

                // for a last slash at time INTERNAL://22/
                if (targetPath.endsWith("/")) {
                    targetPath = targetPath.substring(0, targetPath.length() - 1);
                }

                int subId = ItemManager.getItemIdForItemSubItem(Integer.parseInt(targetPath));

                intent = getIntentForItemId(subId);
            } else if ((selectionBehavior != null) && selectionBehavior.equalsIgnoreCase("event")) {
                Event event = (Event) item;

                if (null != intent) {
                    intent.putExtra("EventId", event.getEventId());
                    intent.putExtra("Item", event);
                    intent.setClass(LibraryApplication.context, EventActivity.class);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }

        return intent;
    }

    private void repopulateADSIfNecessary()
    {
        // load the app domain settings if they are missing
        if (SettingsManager.getAppDomainSettings() == null) {
            SettingsManager.populateAppDomainSettings();
        }
    }

    // set the screen info if it hasn't been set yet
    private void resetScreenInfoIfNecessary(Activity activity)
    {
        if (LibraryApplication.getScreenWidth() <= 0) {
            LibraryApplication.setScreenInfo(activity);
        }
    }

    /**
     * Shows an indeterminate, cancelable dialog on the given activity; being a window, it has to
     * be shown from the main thread.
     */
    public void showLoadingDialog(String message, Activity activity)
    {
        progressDialog = ProgressDialog.show(activity, "Loading...", message, true, true);
    }

    public void hideLoadingDialog()
    {
        // Does nothing when no dialog was ever shown or the last one is already gone.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads all extra properties of an item under the database lock; the empty map assigned first
     * is replaced by whatever getItemExtraProperties returns, so callers get that result as is.
     */
    private Map<String, String> getItemExtraProperties(int itemId)
    {
        DatabaseService dbService = DatabaseManager.getMainDatabase();
        Map<String, String> eps = new HashMap<>();

        try {
            dbService.lock();
            eps = dbService.getItemExtraProperties(itemId);
        } finally {
            dbService.unlock();
        }
        return eps;
    }

    /**
     * Loads the item row with this id and builds its intent; with no matching row the Item keeps
     * the values of a new Item and is still passed to getIntentForItem.
     */
    public Intent getIntentForItemId(int id) {
        return getIntentForQuery("SELECT * FROM Item WHERE _id=" + id);
    }

    /**
     * @deprecated Use {@link #getIntentForItemId}
     */
    @Deprecated
    public Intent getIntentForItem(int id) {
        return getIntentForQuery("SELECT * FROM Item WHERE _id=" + id);
    }

    /**
     * Copies the id, image, type, name and content columns into a fresh Item; when the query
     * returns several rows the last one wins. Extra properties are not read here; getIntentForItem
     * loads them through getItemIep.
     */
    private Intent getIntentForQuery(String query)
    {
        Item item = new Item();
        DatabaseService dbService = DatabaseManager.getMainDatabase();

        try {
            dbService.lock();
            Cursor c = dbService.rawQuery(query);

            while (c.moveToNext()) {
                item.setId(c.getInt(c.getColumnIndex("_id")));
                item.setImageFileName(c.getString(c.getColumnIndex("ImageFileName")));
                item.setImageId(c.getInt(c.getColumnIndex("ImageId")));
                item.setImageUrl(c.getString(c.getColumnIndex("ImageUrl")));
                item.setItemType(c.getString(c.getColumnIndex("ItemType")));
                item.setName(c.getString(c.getColumnIndex("Name")));
                item.setContent(c.getString(c.getColumnIndex("Content")));
            }

            c.close();
        } finally {
            dbService.unlock();
        }

        LOG.INSTANCE.d("Have item named " + item.getName() + " geting intent");
        return getIntentForItem(item);
    }

    /**
     * True when any keyword of the item equals NPS Site, ignoring case; the loop stops at the
     * first match.
     */
    public boolean isNps(int id) {
        boolean nps = false;
        for (String category : ItemManager.getKeywordsForItem(id)) {
            if (category.equalsIgnoreCase("NPS Site")) {
                nps = true;
                break;
            }
        }
        return nps;
    }

    /**
     * This and getScheduleButtonType turn a missing property into "" so callers can compare with
     * equalsIgnoreCase without a null check.
     */
    protected String getScheduleGroupBy(Item item) {
        String out = item.getItemExtraProperty("groupby");
        return out == null ? "" : out;
    }

    protected String getScheduleButtonType(Item item)
    {
        String o = item.getItemExtraProperty("calendarbuttontype");
        return o == null ? "" : o;
    }

    /**
     * Builds a schedule intent for one category or for the categories list. isOneDay opens the day
     * activity, calendarbuttontype allevents opens the full schedule, and anything else opens
     * my-schedule; all three classes come from LibraryApplication.
     */
    public Intent getScheduleForCategory(Item item, int itemId, boolean isOneDay, Calendar dateBeingViewed, int catId)
    {
        Intent intent = new Intent();
        intent.putExtra("Id", itemId);
        intent.putExtra("Name", "Schedule");
        intent.putExtra("Item", item);

        if (dateBeingViewed != null) {
            intent.putExtra("Date", dateBeingViewed);
        }

        intent.putExtra("isOneDay", isOneDay);
        boolean catOverride = LibraryApplication.context.getResources().getBoolean(R.bool.categorized_schedule);

        LOG.INSTANCE.d("category id is " + catId);
        // skip the categories screen unless the schedule is grouped by keywords or categorized,
        // or when a category has already been chosen
        if (!getScheduleGroupBy(item).equalsIgnoreCase("keywords") && !catOverride || catId != -1) {
            intent.putExtra("CategoryId", catId);
            if (isOneDay) {
                intent.setClass(LibraryApplication.context, ((LibraryApplication) LibraryApplication.context).getDayEventActivityClass());
            } else if (getScheduleButtonType(item).equalsIgnoreCase("allevents")) {
                intent.setClass(LibraryApplication.context, ((LibraryApplication) LibraryApplication.context).getScheduleActivityClass());
            } else {
                intent.setClass(LibraryApplication.context, ((LibraryApplication) LibraryApplication.context).getMyScheduleActivityClass());
            }
        } else {
            intent.setClass(LibraryApplication.context, CategoriesActivity.class);
        }

        return intent;
    }

    public Intent getSubScheduleIntentForItem(Item item, int itemId, boolean isOneDay, Calendar dateBeingViewed)
    {
        // -1 means no category chosen yet, so keyword-grouped or categorized schedules stop at the
        // categories screen first.
        return getScheduleForCategory(item, itemId, isOneDay, dateBeingViewed, -1);
    }

    /**
     * Returns the id of the last row whose type matches Schedule, or 0 when none does; SQLite's
     * LIKE without wildcards compares ASCII letters ignoring case by default, so schedule and
     * SCHEDULE also match.
     */
    public int getIdForSchedule()
    {
        int scheduleId = 0;
        DatabaseService dbService = DatabaseManager.getMainDatabase();
        try {
            dbService.lock();
            Cursor cursor =
                dbService.rawQuery("Select _id from Item WHERE ItemType LIKE 'Schedule'");

            while (cursor.moveToNext()) {
                scheduleId = cursor.getInt(cursor.getColumnIndex("_id"));
                LOG.INSTANCE.d("getIdForSchedule id=" + scheduleId);
            }

            cursor.close();
        } finally {
            dbService.unlock();
        }

        return scheduleId;
    }

    /**
     * Same lookup for Profile items, but here the first matching row wins; 0 when none matches.
     */
    public int getIdForSN()
    {
        int id = 0;
        DatabaseService dbService = DatabaseManager.getMainDatabase();

        try {
            dbService.lock();
            String query = "Select _id from Item WHERE ItemType LIKE 'Profile'";
            Cursor cursor = dbService.rawQuery(query);

            if (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("_id"));
            }

            cursor.close();
        } finally {
            dbService.unlock();
        }

        return id;
    }

    /**
     * Sets the class chosen by getMapClass and returns the same intent so calls can be chained.
     */
    public Intent setGpsMapClass(Intent intent)
    {
        intent.setClass(LibraryApplication.context, getMapClass());
        return intent;
    }

    /**
     * Advanced GPS maps use the same class as plain GPS maps; ParkingMap is added only when
     * IepChecker reports the AdvancedParking parking map type, ignoring case.
     */
    private Intent setupAdvancedGpsMapIntent(Intent intent, Map<String,String> ieps)
    {
        LOG.INSTANCE.d("show advanced gps");
        intent = setGpsMapClass(intent);
        IepChecker checker = new IepChecker(ieps);

        if (checker.getParkingMapType().equalsIgnoreCase("AdvancedParking")) {
            intent.putExtra("ParkingMap", true);
        }

        return intent;
    }

    public void setLoadTreeId(boolean loadTreeId) {
        this.loadTreeId = loadTreeId;
    }

    public void handleInternalLink(Activity activity, String url) {
        handleInternalLink(activity, url, AMPLinkBehavior.NAV_HISTORY);
    }

    /**
     * Handles a url with the internal:// scheme.
     */
    public void handleInternalLink(Activity activity, String url, AMPLinkBehavior internalLinkBehaviorIEP)
    {
        if (!url.startsWith("internal://")) {
            return;
        }

        try {

            String targetPath;
            String internalLinkBehavior = null;
            if (url.contains("internalLinkBehavior")) {
                internalLinkBehavior = url.substring(url.indexOf("internalLinkBehavior=") + "internalLinkBehavior=".length());
                LOG.INSTANCE.d("targetPath internalLinkBehavior=" + internalLinkBehavior);
            }
            targetPath = url.replaceFirst("internal://", "").replace("?internalLinkBehavior=" + internalLinkBehavior, "");

            // for a last slash at time INTERNAL://22/
            if (targetPath.endsWith("/")) {
                targetPath = targetPath.substring(0, targetPath.length() - 1);
            }

            // A path that is not all digits becomes -1 and is still passed to
            // getItemIdForItemSubItem; an item that then resolves missing or with a non-positive
            // id shows the page-not-found toast.
            int targetPathInt = -1;
            if (Pattern.compile("^\\d+$").matcher(targetPath).matches()) {
                targetPathInt = Integer.parseInt(targetPath);
            }
            LOG.INSTANCE.d("final targetPath=" + targetPathInt);

            int internalItemId = ItemManager.getItemIdForItemSubItem(targetPathInt);
            Item internalItem = ItemManager.getItemForId(internalItemId);

            if (internalItem != null && internalItem.getId() > 0) {
                // A tree redirect inside an AmpFragmentActivity swaps content in place; elsewhere,
                // and for any other behavior, the normal tap path with its login gate runs. The
                // internalLinkBehaviorIEP argument, not the behavior parsed from the url, travels
                // on to onPostExecute.
                if ((AMPLinkBehavior.TREE_REDIRECT.toString()).equalsIgnoreCase(internalLinkBehavior)) {
                    if (activity instanceof AmpFragmentActivity) {
                        ((AmpFragmentActivity) activity).handleItemSelected(internalItem);
                    } else {
                        handleItemClickAndLoadActivity(activity, 0, internalItem, internalLinkBehaviorIEP);
                    }
                } else {
                    handleItemClickAndLoadActivity(activity, 0, internalItem, internalLinkBehaviorIEP);
                }
            } else {
                String message = activity.getResources().getString(R.string.page_not_found);
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Any failure, including a lookup or resource error, is logged and swallowed, so the
            // caller sees no exception and nothing opens.
            LOG.INSTANCE.e("Unexpected error in handleInternalLink()", e);
        }
    }

    /**
     * Maps a settings link to an intent, or null when the url does not start with settings. The
     * internalLinkBehavior value is parsed only for the log. device-qr-code opens the device code
     * screen titled by the DeviceCodeTitle setting; any other link opens the primary subscription
     * item when primarysubscriptionmanagementitemid is positive and yields an intent, and
     * SubscribeActivity otherwise, both with fromMenu set.
     */
    public Intent getSettingsLinkIntent(Context context, String url)
    {
        Intent intent = null;

        if (url.startsWith("settings")) {
            String internalLinkBehavior = null;

            if (url.contains("internalLinkBehavior")) {
                internalLinkBehavior = url.substring(url.indexOf("internalLinkBehavior=") + "internalLinkBehavior=".length());
                LOG.INSTANCE.d("targetPath internalLinkBehavior=" + internalLinkBehavior);
            }

            if (url.contains("device-qr-code")) {
                intent = new Intent(context, DeviceCodeActivity.class);
                String title = SettingsManager.getAppDomainSetting("DeviceCodeTitle",
                    context.getResources().getString(R.string.settings_device_code));
                intent.putExtra("Name", title);
            } else {
                int pid = SettingsManager.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0);
                if (pid > 0) {
                    intent = getIntentForItemId(pid);

                    if (intent != null) {
                        intent.putExtra("fromMenu", true);
                    } else {
                        intent = new Intent(context, SubscribeActivity.class);
                        intent.putExtra("fromMenu", true);
                    }
                } else {
                    intent = new Intent(context, SubscribeActivity.class);
                    intent.putExtra("fromMenu", true);
                }
            }
        }

        if (intent != null) {
            // NEW_TASK lets the intent start from a non-Activity Context, which Android otherwise
            // rejects.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * Does nothing for a null context or a url that yields no intent.
     */
    public void handleSettingsLink(Context context, String url)
    {
        Intent intent = getSettingsLinkIntent(context, url);
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    protected boolean getLoadTreeId() {
        return loadTreeId;
    }

    // Use googleMap in preference to kindleMap (if Google libraries exist).
    protected Class<? extends Activity> getMapClass() {
        if (DeviceInfo.hasGoogleLibraries(LibraryApplication.context)) {
            return GoogleMapActivity.class;
        }
        LOG.INSTANCE.e("google maps don't exist; returning Kindle map");
        return KindleMapActivity.class;
    }

    /**
     * Central dispatcher from item to intent. It checks the subscription, copies every extra
     * property into the intent, adds common extras, lets event and location items redirect, then
     * picks the activity by item type through one long chain of case-insensitive comparisons. It
     * returns null for a null item, a null type, Header and NoItems, and some redirects. Unknown
     * types reach setupCustomIntentForItem only after every built-in type, and otherwise get a
     * PageActivity placeholder with updateRequired set.
     */
    @Override
    public Intent getIntentForItem(Item item) {
        if (item == null) {
            return null;
        }
        // Unsubscribed items always go to AlertActivity with the requested id and its parent id.
        // The check reads the item's properties, so they are loaded first; the item type is never
        // read for them.
        Map<String, String> ieps = getItemIep(item);
        if (!ItemManager.isItemSubscribed(item)) {
            Intent intent = new Intent(LibraryApplication.context, AlertActivity.class);
            intent.putExtra("REQUESTED_ITEM_ID", item.getId());
            intent.putExtra("REQUESTED_FROM_ITEM_ID", ItemManager.getParentIdForItem(item.getId()));
            return intent;
        }

        String itemType = item.getItemType();
        Intent intent = new Intent();
        // Reloads app domain settings when SettingsManager holds none, before any setting below is
        // read.
        repopulateADSIfNecessary();

        // this is so that we know when to show locations, as opposed to plain menu
        boolean isLocationMenu = LocationsActivity.getElementPaths() != null && itemType != null && itemType.equalsIgnoreCase("locationcategory") ? true : false;

        if (itemType == null) {
            return null;
        }

        // Only the exact lowercase type event is swapped for the full Event from eventSvc; other
        // spellings keep the item as passed.
        if (itemType.equals("event")) {
            if (!(item instanceof Event)) {
                item = eventSvc.getEvent(item);
            }
        }

        LOG.INSTANCE.d("get Intent For Item, isSubscribed = " + ItemManager.isItemSubscribed(item));

        // Properties go in first as string extras, so the explicit extras put after this, such as
        // Name, Id, ItemType, menutype and hidesponsor, overwrite any property sharing their key.
        updateIntentWithIep(intent, ieps);

        // content longer than 200000 characters is kept in the application instead of the intent
        if (!Utils.isNullOrEmpty(item.getContent()) && item.getContent().length() > 200000) {
            ((LibraryApplication) LibraryApplication.context.getApplicationContext()).setItemContent(item.getContent());
        } else {
            // Large content is found in LibraryApplication instead; intents cross Binder, whose
            // transaction buffer is limited, so an oversized Content extra can keep the activity
            // from starting.
            intent.putExtra("Content", item.getContent());
        }

        intent.putExtra("Item", item);
        IepChecker iepChecker = new IepChecker(ieps);
        intent.putExtra("menutype", iepChecker.getMenuType());
        intent.putExtra("Name", item.getName());
        intent.putExtra("ItemType", itemType);
        intent.putExtra("Id", item.getId());
        intent.putExtra("hidesponsor", false);
        intent.putExtra("ItemSubType", "");

        // Info is added only when it is non-blank after trimming.
        String info = iepChecker.getInfoContent();
        if ((info != null) && (info.trim().length() > 0)) {
            intent.putExtra("Info", info);
        }

        // Event and location items may be redirected before type dispatch: an
        // eventselectionbehavior property hands everything to checkEventSelectionBehaviorIEP,
        // whose result, possibly null, is returned at once.
        if (item.getItemType().equalsIgnoreCase("event") ||
                item.getItemType().equalsIgnoreCase("location")) {

            if (item.getItemExtraProperty("eventselectionbehavior") != null) {
                return checkEventSelectionBehaviorIEP(intent, item);

            } else {
                // Without that property, the LocationSelectionBehavior setting, defaulting to
                // location, enables the tree lookup; for an event the location item is the event's
                // location, not the event itself.
                String selectionType = SettingsManager.getStringSetting(item.getId(), "LocationSelectionBehavior", "location");
                if (selectionType != null) {

                    Item locationItem = item;

                    if (itemType.equalsIgnoreCase("event")) {
                        locationItem = ItemManager.getItemForId(((Event) item).getLocationId());
                    }

                    // A child of a nearestlocationfinder opens the nearest-location menu, keeping
                    // the extras gathered so far.
                    Item parent = ItemManager.getItemForId(item.getParentId());
                    if (parent.getItemType() != null && parent.getItemType().equalsIgnoreCase("nearestlocationfinder")) {
                        intent.setClass(LibraryApplication.context, NearestLocationMenuActivity.class);
                        return intent;
                    }

                    LocationSelectionBehavior locationSelectionBehavior = new LocationSelectionBehavior(locationItem);
                    // The tree item id is mapped through getItemIdForItemSubItem unless the
                    // one-shot loadTreeId flag asks for the raw id. A zero result falls back to
                    // the item's map with the item as landmark; if neither gives an intent,
                    // dispatch continues by type below.
                    if (locationSelectionBehavior.hasTreeItemId()) {
                        int treeItemId = ItemManager.getItemIdForItemSubItem(locationSelectionBehavior.treeItemId);

                        // when requested, use the tree item id directly instead of its sub item
                        if (getLoadTreeId()) {
                            setLoadTreeId(false);
                            treeItemId = locationSelectionBehavior.treeItemId;
                        }

                        Intent treeIntent = null;
                        if (treeItemId != 0) {
                            treeIntent = getIntentForItem(treeItemId);
                        } else {
                            int mapId = LocationInfoManager.getMapId(item.getId());
                            treeIntent = getIntentForItemId(mapId);

                            if (null != treeIntent) {
                                treeIntent.putExtra("LandmarkId", item.getId());
                                treeIntent.putExtra("LandmarkName", item.getName());
                            }
                        }

                        if (null != treeIntent) {

                            // With a filter, the location item's id is passed as the filter extra.
                            if (locationSelectionBehavior.hasFilter()) {
                                treeIntent.putExtra("filter", locationItem.getId());
                            }

                            return treeIntent;
                        }
                    }

                }
            }
        }

        // A customscreenname property takes priority over the item type; only ScavengerHuntBadges
        // sets a class, and any other name leaves the intent without one.
        String value = ieps.get("customscreenname");
        if (value != null) {
            intent = setupCustomScreen(intent, value);
        } else if (itemType.equalsIgnoreCase("Map")) {

            // Map items pick a class from IepChecker's map type, with showLocationsForMap checked
            // first to send the map to MenuActivity as a location list.
            intent.putExtra("isLocationAware", iepChecker.getBooleanForValue("locationaware", false));
            String mapType = iepChecker.getMapType();
            intent.putExtra("ItemSubType", mapType);

            if (iepChecker.showLocationsForMap()) {
                intent.setClass(LibraryApplication.context, MenuActivity.class);
            } else if (mapType.equalsIgnoreCase("Gps") || mapType.equalsIgnoreCase("Cartesian")) {
                boolean useLookupTable = iepChecker.getBooleanForValue("uselookuptable", false);
                boolean showCarSpot = iepChecker.getBooleanForValue("showcarspot", false);
                intent.putExtra("useLookupTable", useLookupTable);
                intent.putExtra("showMySpot", showCarSpot);

                if (mapType.equalsIgnoreCase("Cartesian")) {
                    intent.putExtra("CartesianMap", true);
                    intent.setClass(LibraryApplication.context, AmpMapActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                // For Cartesian maps the class set above is replaced here: OnSiteParkingMap gives
                // GpsParkingMapActivity, otherwise AmpMapActivity with GPSMap true, so a Cartesian
                // map carries both CartesianMap and GPSMap.
                String parkingType = iepChecker.getParkingMapType();

                if (parkingType.equalsIgnoreCase("OnSiteParkingMap")) {
                    intent.setClass(LibraryApplication.context, GpsParkingMapActivity.class);
                } else {
                    intent.putExtra("GPSMap", true);
                    intent.setClass(LibraryApplication.context, AmpMapActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

            } else if (mapType.equalsIgnoreCase("AugmentedReality")) {
                intent.setClass(LibraryApplication.context, ArMapActivity.class);
            } else if (mapType.equalsIgnoreCase("advancedgps") || (item.getName().equalsIgnoreCase("Advanced GPS Map"))) {
                intent = setupAdvancedGpsMapIntent(intent, ieps);
            } else if (mapType.equalsIgnoreCase("Tiled")) {
                String tiledMapType = iepChecker.getTiledMapType();
                if (tiledMapType.equalsIgnoreCase("Gps")) {
                    // A tiled GPS map reuses the advanced GPS setup and adds isTiledMap; other
                    // tiled types use TileMapActivity.
                    intent = setupAdvancedGpsMapIntent(intent, ieps);
                    intent.putExtra("isTiledMap", true);
                } else {
                    intent.setClass(LibraryApplication.context, TileMapActivity.class);
                }
            } else {
                // check to see if a map is for use with express park
                String parkingType = iepChecker.getParkingMapType();
                if (parkingType.equalsIgnoreCase("RodeoExpressParkingMap")) {
                    intent.setClass(LibraryApplication.context, ExpressParkingMapActivity.class);
                } else {
                    // make a static map activity
                    intent.setClass(LibraryApplication.context, StaticMapActivity.class);
                }
            }

        } else if (itemType.equalsIgnoreCase("NearestLocationFinder")) {

            // A missing view type or list opens NearestLocationActivity; any other view type
            // builds a map intent.
            String viewType = iepChecker.getValue("locationdisplayviewtype");
            if (viewType != null && !viewType.equalsIgnoreCase("list")) {

                intent.putExtra("Id", item.getId());
                String mapIdStr = ieps.get("mapid");
                String mapIdsStr = ieps.get("nearestlocationmapids");

                // copy the map's item extra props into this intent
                int mapId = 0;
                // mapid wins over nearestlocationmapids; either is parsed whole with
                // Integer.parseInt, so a value that is not a single integer throws
                // NumberFormatException.
                if (mapIdStr != null) {
                    mapId = Integer.parseInt(mapIdStr);
                } else if (mapIdsStr != null) {
                    mapId = Integer.parseInt(mapIdsStr);
                }

                if (mapId != 0) {
                    // The map's properties go in after the item's own, so on a shared key the
                    // map's value replaces the item's.
                    Map<String, String> mapIeps = getItemExtraProperties(mapId);
                    for (String key : mapIeps.keySet()) {
                        intent.putExtra(key, mapIeps.get(key));
                    }
                }

                intent.putExtra("hidesponsor", true);
                String keywordFilter = ieps.get(IEP_KEYWORD_FILTER);

                if (keywordFilter != null) {
                    intent.putExtra(IEP_KEYWORD_FILTER, keywordFilter);
                }

                intent.putExtra("isLocationAware", true);
                // The class comes from setNearestLocationFinderClass, which by default uses the
                // same map class as GPS maps.
                setNearestLocationFinderClass(intent);

                intent.putExtra("showNearMe", true);
                intent.putExtra("nearMeRadius", LibraryApplication.context.getResources().getInteger(R.integer.near_me_radius));
                intent.putExtra("expandSideTab", false);

            } else {
                intent.setClass(LibraryApplication.context, NearestLocationActivity.class);
            }
        } else if (itemType.equalsIgnoreCase("Tour")) {
            // isCustomTour is checked before the social tour type, so a custom tour never opens
            // the social intro.
            if (iepChecker.isCustomTour()) {
                intent.setClass(LibraryApplication.context, CustomTourActivity.class);
            } else if (iepChecker.getTourType().equalsIgnoreCase("social")) {
                intent.setClass(LibraryApplication.context, SocialTourIntroActivity.class);
            } else {
                intent.setClass(LibraryApplication.context, TourActivity.class);
            }

        } else if (itemType.equalsIgnoreCase("challenge")) {
            // When getInstructionShowValue returns false the instructions screen opens first; when
            // true the challenge itself opens, on its map if it has a mapitemid and as an
            // objective list otherwise.
            boolean showChallengeInstructionPage = ChallengeObjectiveDBManager.getInstructionShowValue(item.getId());
            intent.putExtra("ChallengeRootId", item.getId());

            if (showChallengeInstructionPage) {
                intent.putExtra("isLocationAware", iepChecker.getBooleanForValue("locationaware", false));
                intent.putExtra("TourId", item.getId());
                intent.putExtra("Name" , "" + item.getName());
                intent.putExtra("Id", item.getId());
                intent.putExtra("isChallenge", true);
                intent.putExtra("hasChallengeDirections", true);
                ChallengesDirectionsPlugin.isobjectiveDetailViewLoaded = false;

                // Boolean.parseBoolean gives true only for true in any case, so any other text
                // stores false in the shared static.
                if (item.getItemExtraProperty("ObjectiveCompletionOrderingRequired") != null) {
                    ObjectiveCompletionOrderingRequired =
                            Boolean.parseBoolean(item.getItemExtraProperty("ObjectiveCompletionOrderingRequired"));
                    intent.putExtra("ObjectiveCompletionOrderingRequired", ObjectiveCompletionOrderingRequired);
                }

                if (item.getItemExtraProperty("CompletionPercentageRequirement") != null) {
                    // Integer.parseInt throws NumberFormatException on a non-integer percentage.
                    intent.putExtra("CompletionPercentageRequirement", Integer.parseInt(item.getItemExtraProperty("CompletionPercentageRequirement")));
                }

                if (item.getItemExtraProperty("mapitemid") != null) {
                    // The map item's properties are copied by name: a Tiled map gets its path and
                    // corner coordinates, any other type sets StartTour. setupAdvancedGpsMapIntent
                    // then sets the map class and checks the challenge item's own parking type,
                    // not the map item's.
                    int mapItemId = Integer.parseInt(item.getItemExtraProperty("mapitemid"));
                    Item mapItem = ItemManager.getItemForId(mapItemId);
                    String mapPath = mapItem.getItemExtraProperty("MapPath");
                    String mapType = mapItem.getItemExtraProperty("MapType");

                    LOG.INSTANCE.i("mapType=" + mapType);
                    LOG.INSTANCE.i("mapPath=" + mapPath);

                    if (mapType.equalsIgnoreCase("Tiled")) {
                        intent.putExtra("isTiledMap", true);
                        intent.putExtra("mappath", mapPath);
                        intent.putExtra("nelon", mapItem.getItemExtraProperty("nelon"));
                        intent.putExtra("nelat", mapItem.getItemExtraProperty("nelat"));
                        intent.putExtra("swlat", mapItem.getItemExtraProperty("swlat"));
                        intent.putExtra("swlon", mapItem.getItemExtraProperty("swlon"));
                    } else {
                        intent.putExtra("StartTour", true);
                    }
                    intent.putExtra("mapinitialzoomlevel", mapItem.getItemExtraProperty("mapinitialzoomlevel"));
                    intent.putExtra("initialmapcenter", mapItem.getItemExtraProperty("initialmapcenter"));

                    intent = setupAdvancedGpsMapIntent(intent, ieps);

                } else {
                    intent.setClass(LibraryApplication.context, ChallengeObjectiveTriviaListActivity.class);
                }

            } else {
                intent.setClass(LibraryApplication.context, ChallengeInstructionsActivity.class);
            }

        } else if (itemType.equalsIgnoreCase("challengeobjective")) {
            // Only question and checkin objective types are rewritten, in lowercase, over the
            // objectivetype extra already copied from the properties; other values keep the copied
            // text.
            int parentId = ItemManager.getParentIdForItem(item.getId());
            intent.putExtra("ChallengeRootId", parentId);

            String objectiveType = ieps.get("objectivetype");
            if (objectiveType != null) {
                if (objectiveType.equalsIgnoreCase("question")) {
                    LOG.INSTANCE.i("question");
                    intent.putExtra("objectivetype", "question");
                } else if (objectiveType.equalsIgnoreCase("checkin")) {
                    LOG.INSTANCE.i("checkin");
                    intent.putExtra("objectivetype", "checkin");
                }
            }

            intent.setClass(LibraryApplication.context, ChallengeObjectiveDetailActivity.class);

        } else if (itemType.equalsIgnoreCase("mixedmenu")) {
            intent.setClass(LibraryApplication.context, MixedMenuActivity.class);
        } else if (itemType.equalsIgnoreCase("button")) {
            intent.setClass(LibraryApplication.context, DropinButtonActivity.class);
        } else if (itemType.equalsIgnoreCase("Menu") || itemType.equalsIgnoreCase("RssFeed") || itemType.equalsIgnoreCase("locationcategory")) {

            // Menu, RssFeed and locationcategory items share one chain where the first match wins:
            // rotating image, image map, image, favoritable, POI, tour, local RSS or rssfeed type,
            // location menu, then the menu type names. A POI menu keeps the intent without a
            // class.
            String menuType = iepChecker.getMenuType();
            LOG.INSTANCE.d("menuType=" + menuType);
            intent.putExtra("ItemSubType", menuType);
            if (iepChecker.isRotatingImageMenu()) {
                intent.setClass(LibraryApplication.context, RotatingImageMenuActivity.class);
            } else if (iepChecker.isImageMap()) {
                intent.setClass(LibraryApplication.context, PageActivity.class);
            } else if (iepChecker.isImageMenu()) {
                intent.setClass(LibraryApplication.context, ImageMenuActivity.class);
            } else if (iepChecker.isFavoritableMenu()) {
                intent.setClass(LibraryApplication.context, FavoritableMenuActivity.class);
            } else if (iepChecker.isPoiMenu()) {
                // in this case, we need to use the default intent as is
            } else if (iepChecker.isTour()) {
                LOG.INSTANCE.d("is tour");
                intent.setClass(LibraryApplication.context, TourMenuActivity.class);
            } else if (iepChecker.isLocalRss() || itemType.equalsIgnoreCase("rssfeed")) {
                intent.setClass(LibraryApplication.context, LocalRssMenuActivity.class);
                LOG.INSTANCE.d("item.getContent()=" + item.getContent());
                // Content is put again here even when it was kept in LibraryApplication for size
                // above.
                intent.putExtra("Content", item.getContent());
            } else if (isLocationMenu) {
                intent.setClass(LibraryApplication.context, MenuActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("grid")) {
                intent.setClass(LibraryApplication.context, GridMenuActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("gallery")) {
                intent.setClass(LibraryApplication.context, GalleryActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("tile")) {
                intent.setClass(LibraryApplication.context, StaggeredTileActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("banner")) {
                intent.setClass(LibraryApplication.context, TileMenuActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("accordion")) {
                intent.setClass(LibraryApplication.context, AccordionMenuActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("toggle")) {
                intent.setClass(LibraryApplication.context, ToggleMenuActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("carousel")) {
                intent.setClass(LibraryApplication.context, CarouselMenuActivity.class);
            } else {
                LOG.INSTANCE.d("is regular menu");
                // just the plain old generic menu-activity
                intent.setClass(LibraryApplication.context, MenuActivity.class);
            }

            // enablemenuitemnavigation set to true replaces whatever class the chain chose with
            // NavigationMenuActivity.
            if (ieps.containsKey("enablemenuitemnavigation") &&
                    ieps.get("enablemenuitemnavigation").equalsIgnoreCase("true")) {
                intent.setClass(LibraryApplication.context, NavigationMenuActivity.class);
            }
        } else if (itemType.equalsIgnoreCase("myfavorites")) {
            intent.setClass(LibraryApplication.context, MyFavoritesActivity.class);
        } else if (itemType.equalsIgnoreCase("ScoreCard")) {
            intent.putExtra("ItemId", item.getId());
            intent.setClass(LibraryApplication.context, ScorecardActivity.class);
        } else if (itemType.equalsIgnoreCase("KeywordGroup")) {

            String menuType = iepChecker.getMenuType();

            // Keyword groups use only the banner and tile menu types; any other type opens the
            // plain keyword group screen.
            if (menuType != null && menuType.equalsIgnoreCase("banner")) {
                intent.setClass(LibraryApplication.context, KeywordGroupBannerActivity.class);
            } else if (menuType != null && menuType.equalsIgnoreCase("tile")) {
                intent.setClass(LibraryApplication.context, KeywordGroupTileActivity.class);
            } else {
                intent.setClass(LibraryApplication.context, KeywordGroupActivity.class);
            }

        } else if (itemType.equalsIgnoreCase("Postcard")) {
            intent.setClass(LibraryApplication.context, PostcardActivity.class);
        } else if (itemType.equalsIgnoreCase("MySchedule")) {
            // The schedule source id from IepChecker tells my-schedule which schedule to show.
            intent.putExtra("schedulesource", iepChecker.getScheduleSourceId());
            intent.setClass(LibraryApplication.context, ((LibraryApplication) LibraryApplication.context).getMyScheduleActivityClass());
        } else if (itemType.equalsIgnoreCase("Schedule") || itemType.equalsIgnoreCase("ScheduleView")) {
            if (itemType.equalsIgnoreCase("ScheduleView")) {
                // Schedule views pass the source id under both schedulesource and ScheduleId.
                int thatSourceId = iepChecker.getScheduleSourceId();
                intent.putExtra("schedulesource", thatSourceId);
                intent.putExtra("ScheduleId", thatSourceId);
            }
            String type = iepChecker.getScheduleType();
            intent.putExtra("ItemSubType", type);

            // Daily schedules start at the current date; unrecognized types fall to the default
            // schedule class from LibraryApplication.
            if (type.equalsIgnoreCase("daily")) {
                intent.setClass(LibraryApplication.context,
                        ((LibraryApplication) LibraryApplication.context).getDayEventActivityClass());
                intent.putExtra("Date", Calendar.getInstance());
            } else if (type.equalsIgnoreCase("calendar")) {
                String calendarType = iepChecker.getCalendarType();
                if (calendarType.equalsIgnoreCase("shifted")) {
                    intent.setClass(LibraryApplication.context, ShiftedCalendarActivity.class);
                } else {
                    intent.setClass(LibraryApplication.context, CalendarActivity.class);
                }
            } else if (type.equalsIgnoreCase("multipledays")) {
                intent.setClass(LibraryApplication.context, MultipleDaysActivity.class);
            } else if (type.equalsIgnoreCase("locations")) {
                intent.setClass(LibraryApplication.context, EventLocationActivity.class);
            } else if (type.equalsIgnoreCase("DailyTabs") || type.equalsIgnoreCase("gridView")) {
                intent.setClass(LibraryApplication.context, DailyTabsActivity.class);
            } else {
                // just regular old schedule
                intent.setClass(LibraryApplication.context,
                        ((LibraryApplication) LibraryApplication.context).getScheduleActivityClass());
            }
        } else if (itemType.equalsIgnoreCase("Location")) {
            // A Location item that was not redirected above is shown as a page.
            intent.setClass(LibraryApplication.context, PageActivity.class);
        } else if (itemType.equalsIgnoreCase("Page") || itemType.equalsIgnoreCase("form")) {
            LOG.INSTANCE.d("item=" + item);

            List<Integer> ints = ItemManager.getItemSubItemIdsForItem(item.getId());
            LOG.INSTANCE.d("ints=" + ints);

            intent.setClass(LibraryApplication.context, PageActivity.class);
        } else if (itemType.equalsIgnoreCase("Event")) {

            // EventActivity is set on whatever intent remains; when checkEventSelectionBehaviorIEP
            // returns null the method returns null.
            if (item instanceof Event) {
                String eventSelectionBehavior = item.getItemExtraProperty("eventselectionbehavior");
                if (eventSelectionBehavior != null && !eventSelectionBehavior.isEmpty()) {
                    intent = checkEventSelectionBehaviorIEP(intent, item);
                } else {
                    intent.putExtra("EventId", ((Event) item).getEventId());
                }
            }

            if (intent != null) {
                intent.setClass(LibraryApplication.context, EventActivity.class);
            }
        } else if (itemType.equalsIgnoreCase("Twitter")) {
            if (iepChecker.isTwitterType()) {
                intent.setClass(LibraryApplication.context, TwitterHashTagActivity.class);
            } else {
                intent.setClass(LibraryApplication.context, TwitterActivity.class);
            }
        } else if (itemType.equalsIgnoreCase("url") || itemType.equalsIgnoreCase("media")) {
            // The content is searched anywhere for .pls, then .mp3, before the media type is read,
            // so content containing .pls opens the audio player even for a media item.
            if (item.getContent().contains(".pls")) {
                intent.setClass(LibraryApplication.context, AudioPlayerActivity.class);

            } else if (item.getContent().contains(".mp3")) {
                intent.putExtra("Content", item.getContent());
                intent.putExtra("Caption", item.getItemExtraProperty("Caption"));
                intent.putExtra("MediaUrl", item.getItemExtraProperty("MediaUrl"));
                intent.putExtra("MediaType", item.getItemExtraProperty("MediaType"));
                intent.putExtra("Name", item.getName());
                intent.setClass(LibraryApplication.context, VideoViewActivity.class);

            } else if (itemType.equalsIgnoreCase("media")) {
                String mediaType = item.getItemExtraProperty("MediaType");
                if ("image".equalsIgnoreCase(mediaType)) {
                    intent.setClass(LibraryApplication.context, ImageViewActivity.class);
                } else if ("video".equalsIgnoreCase(mediaType)) {
                    intent.putExtra("Content", item.getContent());
                    intent.putExtra("Caption", item.getItemExtraProperty("Caption"));
                    intent.putExtra("MediaUrl", item.getItemExtraProperty("MediaUrl"));
                    intent.putExtra("MediaType", mediaType);
                    intent.putExtra("Name", item.getName());
                    intent.setClass(LibraryApplication.context, VideoViewActivity.class);
                } else {
                    // Media types other than image and video load the mediaurl property into
                    // UrlActivity as Content.
                    String url = ieps.get("mediaurl");

                    intent.putExtra("Content", url);
                    intent.setClass(LibraryApplication.context, UrlActivity.class);
                }
            } else {
                // With externalurl true the result is a bare VIEW intent on the content, without
                // Item, Name or property extras; onPostExecute starts it because of its action.
                boolean externalUrlBehavior = iepChecker.getBooleanForValue("externalurl", false);

                if (externalUrlBehavior) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(item.getContent()));
                    return i;
                } else {
                    LOG.INSTANCE.d("item=" + item);

                    List<Integer> ls = ItemManager.getItemSubItemIdsForItem(item.getId());
                    LOG.INSTANCE.d("ls=" + ls);

                    intent.setClass(LibraryApplication.context, UrlActivity.class);
                }
            }
        } else if (itemType.equalsIgnoreCase("Header") || itemType.equalsIgnoreCase("NoItems")) {
            // Header and NoItems are not navigable: null is returned and nothing opens.
            intent = null;
        } else if (itemType.equalsIgnoreCase("Profile")) {
            // a profile item posts to the user's profile; with the photoshare property it opens the photo share
            intent.setClass(LibraryApplication.context, iepChecker.isPhotoShare() ? PhotoShareLoginActivity.class : ProfilePostActivity.class);
        } else if (itemType.equalsIgnoreCase("FriendFinder")) {
            intent.setClass(LibraryApplication.context, FriendFinderActivity.class);
        } else if (itemType.equalsIgnoreCase("Survey")) {
            intent.setClass(LibraryApplication.context, SurveyActivity.class);
        } else if (itemType.equalsIgnoreCase("Weather")) {
            LOG.INSTANCE.d("item=" + item);
            intent.setClass(LibraryApplication.context, WeatherActivity.class);
        } else if (itemType.equalsIgnoreCase("PointOfInterest")) {
            intent.setClass(LibraryApplication.context, StandardPoiActivity.class);
        } else if (itemType.equalsIgnoreCase("LoginScreen")) {
            intent.setClass(LibraryApplication.context, LoginActivity.class);
        } else if (itemType.equalsIgnoreCase("MemberCard")) {
            intent.setClass(LibraryApplication.context, MemberCardActivity.class);
            String memberCardYearText = ieps.get(IEP_MEMBER_CARD_YEAR_TEXT);
            // A missing year text is sent as "" so the extra is always present.
            if (memberCardYearText == null) {
                memberCardYearText = "";
            }
            intent.putExtra(IEP_MEMBER_CARD_YEAR_TEXT, memberCardYearText);
        } else if (itemType.equalsIgnoreCase("search")) {
            intent.setClass(LibraryApplication.context, SearchActivity.class);
        } else if (itemType.equalsIgnoreCase("qrcodescanner")) {
            intent.setClass(LibraryApplication.context, BarcodeCaptureActivity.class);
        } else if (itemType.equalsIgnoreCase("settings")) {
            intent.setClass(LibraryApplication.context, SettingsActivity.class);
        } else if (itemType.equalsIgnoreCase("applaunch")) {
            // App launch items return their own intent, dropping every extra gathered so far.
            return handleAppLaunch(ieps);
        } else if (itemType.equalsIgnoreCase("tutorial")) {
            intent.setClass(LibraryApplication.context, TutorialActivity.class);
        } else if (itemType.equalsIgnoreCase("messageinbox")) {
            intent.setClass(LibraryApplication.context, MessageInboxActivity.class);
        } else if (itemType.equalsIgnoreCase("userdatacollection")) {
            intent.setClass(LibraryApplication.context, DataCollectionActivity.class);
        } else if (itemType.equalsIgnoreCase("CustomContentPointer")) {
            // The customcontentid property picks the screen; a missing id leaves the intent
            // without a class.
            intent = setupCustomContentPointer(intent, ieps.get("customcontentid"));
        } else if (itemType.equalsIgnoreCase("subscriptionmanager")) {
            intent.setClass(LibraryApplication.context, SubscribeActivity.class);
            intent.putExtra("fromMenu", true);
        } else if (itemType.equalsIgnoreCase("subscriptionschedule")) {
            intent.setClass(LibraryApplication.context, CalendarActivity.class);
        } else if (itemType.equalsIgnoreCase("subscriptionrssfeed")) {
            intent.setClass(LibraryApplication.context, LocalRssMenuActivity.class);
            // The RSS url is the host's topic RSS base followed by the path from TopicUtils.
            String url = hostProvider.getTopicRSSUrl() + TopicUtils.getRSSUrl2();
            LOG.INSTANCE.d("url=" + url);
            intent.putExtra("Content", url);
        } else if (itemType.equalsIgnoreCase("livestreaming")) {
            intent.setClass(LibraryApplication.context, LivestreamActivity3.class);
        } else if (itemType.equalsIgnoreCase("banner")) {
            intent.setClass(LibraryApplication.context, RotatingBannerActivity.class);
        } else if (itemType.equalsIgnoreCase("appdomainaccess")) {
                intent.setClass(LibraryApplication.context, AppDomainAccessActivity.class);
                intent.putExtra("ItemId", item.getId());

                try {
                    // The key is lowercased before the lookup and reused as the extra name.
                    String appDomainId = "AppDomainId".toLowerCase();
                    String appDomainIdValue = ieps.get(appDomainId);
                    intent.putExtra(appDomainId, appDomainIdValue);
                } catch (NumberFormatException e) {
                    LOG.INSTANCE.e(e.getMessage(), e);
                }

        } else {
            LOG.INSTANCE.d("setupCustom");
            // Types no branch handles go to the subclass hook first; if it declines, a
            // PageActivity placeholder marked unknown is built and updateRequired makes
            // onPostExecute show the update alert instead.
            if (setupCustomIntentForItem(intent, item)) {
                LOG.INSTANCE.d("have Custom");
            } else {
                updateRequired = true;
                intent = new Intent();
                intent.setClass(LibraryApplication.context, PageActivity.class);
                intent.putExtra("unknown", true);
                intent.putExtra("ItemType", "None");
                LOG.INSTANCE.d("Hmm, itemType=" + itemType + " What am I supposed to do with that?");
            }
        }

        return intent;
    }

    /**
     * Copies every property as a string extra; a null value is put as a null extra.
     */
    protected void updateIntentWithIep(Intent intent, Map<String, String> ieps) {
        for (String key : ieps.keySet()) {
            intent.putExtra(key, ieps.get(key));
        }
    }

    /**
     * Uses the item's cached properties unless they are null or empty; otherwise it reads them
     * from the database and caches them on the item, so later calls on the same item skip the
     * query.
     */
    protected Map<String, String> getItemIep(Item item) {
        Map<String, String> ieps = item.getItemExtraProps();
        if (ieps == null || ieps.isEmpty()) {
            ieps = getItemExtraProperties(item.getId());
            item.setItemExtraProps(ieps);
        }
        return ieps;
    }

    /**
     * Hook for subclasses: configure intent and return true for an item type the chain does not
     * know. The default handles none, which leads to the unknown placeholder.
     */
    public boolean setupCustomIntentForItem(Intent intent, Item item) {
        return false;
    }

    /**
     * Only ScavengerHuntBadges, ignoring case and surrounding spaces, sets a class; any other name
     * returns the intent unchanged.
     */
    private Intent setupCustomScreen(Intent intent, String screenName)
    {
        if (screenName != null && !TextUtils.isEmpty(screenName) && screenName.trim().equalsIgnoreCase("ScavengerHuntBadges")) {
            intent.setClass(LibraryApplication.context, AMPBadgesActivity.class);
        }

        return intent;
    }

    /**
     * Opens the app named by playstorepackagename, or its store page when it cannot be launched.
     * The store prefix, the coming-soon message and the display flag key all depend on
     * installedFromAmazonAppStore. The flag defaults to true; when false, the coming-soon message
     * opens in PageActivity, and with no message the result is null.
     */
    private Intent handleAppLaunch(Map<String, String> ieps)
    {
        boolean shouldLaunch = true;
        String appToLaunch = ieps.get("playstorepackagename");
        String websiteToOpen = PackageInfo.installedFromAmazonAppStore() ? AMAZON_APP_STORE_URL : PLAY_STORE_URL;
        String defaultMessage =
            PackageInfo.installedFromAmazonAppStore() ? ieps.get("amazonappcomingsooncontent") : ieps.get("playstoreappcomingsooncontent");

        websiteToOpen += appToLaunch;

        if (PackageInfo.installedFromAmazonAppStore()) {
            if (ieps.containsKey("displayamazonappstoreintegration")) {
                // parseBoolean gives false for anything but true in any case, so a malformed flag
                // disables the launch.
                shouldLaunch = Boolean.parseBoolean(ieps.get("displayamazonappstoreintegration"));
            }
        } else {
            if (ieps.containsKey("displayplaystoreintegration")) {
                shouldLaunch = Boolean.parseBoolean(ieps.get("displayplaystoreintegration"));
            }
        }

        Intent tmpIntent = null;
        if (shouldLaunch) {
            PackageManager manager = LibraryApplication.context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which sends the user to the store page instead.
            tmpIntent = manager.getLaunchIntentForPackage(appToLaunch);

            if (tmpIntent == null) {
                tmpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteToOpen));
            }
        } else {
            if (defaultMessage != null) {
                tmpIntent = new Intent(LibraryApplication.context, PageActivity.class);
                tmpIntent.putExtra("Content", defaultMessage);
                tmpIntent.putExtra("ItemType", "comingSoon");
                tmpIntent.putExtra("Name", "App Info");
            }
        }

        return tmpIntent;
    }

    /**
     * Hook for the nearest-location map screen; defaults to the GPS map class.
     */
    protected void setNearestLocationFinderClass(Intent intent) {
        intent.setClass(LibraryApplication.context, getMapClass());
    }

    public Intent getIntentForItemType(String itemType)
    {
        // The type is lowercased and quoted by sqlEscapeString, then compared with =, which SQLite
        // applies case-sensitively, so only rows storing the type in lowercase match; the last
        // matching row is used.
        String query = "Select * FROM Item WHERE ItemType=" + DatabaseUtils.sqlEscapeString(itemType.toLowerCase());
        LOG.INSTANCE.d("query is " + query);
        return getIntentForQuery(query);
    }

    /**
     * Asks the user to update after an item type was not understood. Title and text come from the
     * UnknownItemAlertTitle and UnknownItemAlertText app domain settings, falling back to string
     * resources when missing or blank. The update button opens the market details page for this
     * app's own package; cancel just closes the dialog.
     */
    public static void showUpdateAlert(final Activity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String msg;
        String title;

        title = SettingsManager.getAppDomainSetting("UnknownItemAlertTitle");
        if (title == null || title.trim().length() == 0) {
            title = LibraryApplication.context.getResources().getString(R.string.unknown_item_title);
        }
        msg = SettingsManager.getAppDomainSetting("UnknownItemAlertText");
        if (msg == null || msg.trim().length() == 0) {
            msg = LibraryApplication.context.getResources().getString(R.string.unknown_item_message);
        }

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(R.string.update_button, (dialog, id) -> {
            LOG.INSTANCE.d("package is:" + LibraryApplication.context.getPackageName());
            activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(
                "market://details?id=" + LibraryApplication.context.getPackageName())));
        });

        builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
        builder.show();
    }

    /**
     * Builds the fragment counterpart of an activity intent, with the intent's data, action and
     * extras as arguments; returns null and logs when the class cannot be found or instantiated.
     */
    public Fragment getFragment(Intent intent)
    {
        String className = getFragmentClassName(intent);
        Fragment fragment = null;
        try {
            fragment = Fragment.instantiate(LibraryApplication.context, className, intentToFragmentArguments(intent));
        } catch (Exception e) {
            LOG.INSTANCE.e("Error during getFragment for " + className, e);
        }
        return fragment;
    }

    public Bundle getFragmentArguments(Intent intent) {
        return intentToFragmentArguments(intent);
    }

    /**
     * Derives the fragment class by replacing every "Activity" in the fully qualified name. For
     * example, "com.zenvevia.amp.lib.menu.GridMenuActivity" becomes
     * "com.zenvevia.amp.lib.menu.GridMenuFragment". AmpFragmentActivity maps to AmpFragment, and an
     * intent without a component yields "".
     */
    public String getFragmentClassName(Intent intent)
    {
        String className = "";
        try {
            className = intent.getComponent().getClassName();
            if (className.equals(AmpFragmentActivity.class.getCanonicalName()))
            {
                return AmpFragment.class.getCanonicalName();
            }
            // replace changes every occurrence, so for example LivestreamActivity3 becomes
            // LivestreamFragment3; the result must name an existing Fragment class for getFragment
            // to succeed.
            className = className.replace("Activity","Fragment");
        } catch (Exception e) {
            LOG.INSTANCE.d(className, e);
        }
        return className;
    }

    /**
     * Flattens an intent into fragment arguments: data under _uri, action under _action, and a
     * clone of the extras; a null intent gives an empty bundle.
     */
    public static Bundle intentToFragmentArguments(Intent intent) {
        Bundle arguments = new Bundle();
        if (intent == null) {
            return arguments;
        }

        final Uri data = intent.getData();
        if (data != null) {
            arguments.putParcelable("_uri", data);
        }

        final String action = intent.getAction();
        if (action != null) {
            arguments.putString("_action", action);
        }

        final Bundle extras = intent.getExtras();
        if (extras != null) {
            arguments.putAll((Bundle) extras.clone());
        }

        return arguments;
    }

    /**
     * Reads MapType straight from the database with "" as default, ignoring any properties cached
     * on the item.
     */
    public String getMapType(Item item)
    {
        String out = "";
        DatabaseService dbService = DatabaseManager.getMainDatabase();

        int id = item.getId();

        try {
            dbService.lock();
            out = dbService.getItemExtraProperty(id, "MapType", "");
        } finally {
            dbService.unlock();
        }

        return out;
    }

    /**
     * crittercount and axs, ignoring case, get their own screens. Any other id turns a plain
     * Intent into the unknown placeholder and sets updateRequired; a null id returns the intent
     * untouched and without a class.
     */
    public Intent setupCustomContentPointer(Intent intent, String customContentId)
    {
        if (customContentId != null) {

            if (customContentId.equalsIgnoreCase("crittercount")) {
                intent.setClass(LibraryApplication.context, CritterCountActivity.class);
            } else if (customContentId.equalsIgnoreCase("axs")) {
                intent.setClass(LibraryApplication.context, AxsActivity.class);
            } else if (intent != null && intent.getClass() == Intent.class) {
                updateRequired = true;
                intent.setClass(LibraryApplication.context, PageActivity.class);
                intent.putExtra("unknown", true);
                intent.putExtra("ItemType", "None");
            }

        }

        return intent;
    }

    public Intent getCachedMapsIntent() {
        // Always throws; a subclass that offers cached maps supplies its own intent.
        throw new RuntimeException("Default Cached Maps button not supported in projects");
    }

    /**
     * Empty here, so nothing is started.
     */
    @Override
    public void getSpreoIntent(final Activity activity, final String otaUrl) {

    }

    @Override
    public void onAuthFailed() {
        // Drops the pending tap, so a later onAuthSuccess opens nothing.
        pushPendingAuth = null;
    }

    /**
     * Resolves an item to an intent off the main thread and starts it on the main thread. As an
     * inner class it reads and clears the outer updateRequired flag. mapId is handed to
     * loadActivityHelper as the parent item id.
     */
    public class PushActivityTask extends AsyncTask<Void, Void, Intent> {

        Activity activity;
        int mapId;
        Item item;
        Bundle extras;
        boolean loadMainActivity = false;
        AMPLinkBehavior internalLinkBehavior;

        /**
         * Convenience form: no MainActivity retargeting and no extra bundle.
         */
        public PushActivityTask(Activity activity, int mapId, Item item) {
            this(activity, mapId, item, false, null);
        }

        public PushActivityTask(Activity activity,
                                int mapId,
                                Item item,
                                boolean loadMainActivity,
                                Bundle extras) {
            this.activity = activity;
            this.mapId = mapId;
            this.item = item;
            this.extras = extras;
            this.loadMainActivity = loadMainActivity;
        }

        @Override
        protected Intent doInBackground(Void... params) {
            // All database reads behind the lookup happen here, on the background thread.
            return loadActivityHelper(activity, mapId, item);
        }

        @Override
        protected void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            // updateRequired, set while resolving, takes priority over the intent: the alert
            // appears and nothing starts.
            if (updateRequired) {
                showUpdateAlert(activity);
                updateRequired = false;
            } else if (intent != null) {
                LOG.INSTANCE.d("intent.getComponent()=" + intent.getComponent());
                String action = intent.getAction();
                // Only intents with an explicit component or a VIEW action are started; others are
                // dropped without a message.
                if (intent.getComponent() != null || Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
                    // loadMainActivity keeps all extras but retargets the intent to MainActivity.
                    if (loadMainActivity) {
                        intent.setClass(LibraryApplication.context, MainActivity.class);
                    }

                    // Caller extras are merged last, so on a shared key they win over the resolved
                    // intent's extras.
                    if (extras != null) {
                        Bundle b = intent.getExtras();
                        if (b != null) {
                            b.putAll(extras);
                            intent.putExtras(b);
                        } else {
                            intent.putExtras(extras);
                        }
                    }

                    // A tree redirect starts a fresh task with the target as its root, without
                    // animation, and marks it IsTopLevel.
                    if (internalLinkBehavior == AMPLinkBehavior.TREE_REDIRECT) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.putExtra("IsTopLevel", true);
                    }

                    activity.startActivity(intent);
                }
            }
        }
    }
}
