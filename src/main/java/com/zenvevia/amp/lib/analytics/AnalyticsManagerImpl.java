/*
 * Sends app analytics to Firebase Analytics and to Flurry. Most event calls look up a per-event
 * entry in a JSON config that is read once from the app-domain setting
 * FirebaseAnalyticsEventConfiguration. When that entry is missing, unparsable or disabled, they
 * build a hard-coded AmpEvent instead, and either way logEvent(T) sends it to Firebase as a Bundle
 * holding category, action, label, device id and any extras. Page views, launch location, schedule
 * changes and the static helpers go to Flurry, and page views also set the Firebase current
 * screen. Ad clicks also read every sponsor name from the main database and pass them to
 * AWSPinPointCustomAttributes.
 */
package com.zenvevia.amp.lib.analytics;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.event.AmpEvent;
import com.zenvevia.amp.lib.analytics.event.AmpEventConfig;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.sponsor.AdItem;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManagerImpl implements AnalyticsManager {
    /**
     * The tag is built from the interface's name, not this class's, so these log lines appear
     * under AnalyticsManager.
     */
    private static final String TAG = AnalyticsManager.class.getName();
    /**
     * Holds the names of pages started by logPageView and not yet ended by logEndPageView, in
     * start order. Duplicates are kept, and each end removes only the first matching name.
     */
    protected List<String> waitingPageViews = new ArrayList<>();

    /**
     * Parsed once in the constructor and only read after that. It stays null if parsing threw, and
     * then getEventConfig returns null for every name, so every caller falls back to its
     * hard-coded event.
     */
    private JSONObject firebaseEventsConfigurationJson;

    /**
     * Loads the event config and turns Firebase collection on, using the app-wide
     * LibraryApplication.context rather than any caller context.
     */
    public AnalyticsManagerImpl() {
        try {
            // A malformed setting throws a JSONException here, which is swallowed below, leaving
            // the field null.
            this.firebaseEventsConfigurationJson = parseFirebaseEventConfigurationADS();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseAnalytics.getInstance(LibraryApplication.context).setAnalyticsCollectionEnabled(true);
    }

    /**
     * Configures and starts Flurry. A null context returns at once, leaving Flurry unstarted.
     */
    @Override
    public void buildFlurryAgent(Context context) {
        if (context == null) {
            return;
        }

        // The session-continue window comes from an integer resource, widened to long for the
        // builder.
        long timeoutMillis = context.getResources()
                .getInteger(R.integer.flurry_timeout_milliseconds);

        FlurryAgent.Builder builder = new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogEnabled(true)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .withContinueSessionMillis(timeoutMillis)
                .withListener(() -> LOG.INSTANCE.d("FlurryAgent.Builder - Initialization"));

        // The API key is read from the FlurryAndroidApiKey app-domain setting, with the bundled
        // flurry_key string resource passed as the second argument.
        builder.build(context,
                SettingsManager.getAppDomainSetting("FlurryAndroidApiKey", context.getResources().getString(R.string.flurry_key)));

    }

    /**
     * Turns the setting into a JSONObject keyed by event name. An absent setting gives an empty
     * object, so each later lookup misses, logs a warning, and falls back.
     */
    private JSONObject parseFirebaseEventConfigurationADS() throws Exception{
        String jsonString = SettingsManager.getAppDomainSetting("FirebaseAnalyticsEventConfiguration");
        if(jsonString != null)
            return new JSONObject(jsonString);
        else
            return new JSONObject();
    }

    /**
     * Every Firebase event in this class passes through here. The normalized copy of the event
     * supplies both the Firebase event name and the fields copied into the Bundle.
     */
    @Override
    public <T extends AmpEvent> void logEvent(T event) {
        Log.d(TAG, "logEvent() called with: event = [" + event + "]");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LibraryApplication.context);
        AmpEvent eventToLog = event.getNormalizeEvent();
        mFirebaseAnalytics.logEvent(eventToLog.getName(), buildPayload(eventToLog));
    }

    @Override
    public void logError(String description, String action) {
        logEvent(new AmpEvent.Builder()
                .setName("Error")
                .setAction(action)
                .setLabel(description)
                .build());
    }


    /**
     * Source-retention annotation type used only as a holder for the Bundle key constants, which
     * are implicitly static and final.
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface PayloadField {
        String CATEGORY = "Category";
        String ACTION = "Action";
        String LABEL = "Label";
        String DEVICE_ID = "amp_device_id";
    }

    /**
     * The four standard keys are written first, so an extra field with the same key, such as
     * "Label", replaces the standard value in the Bundle.
     */
    private Bundle buildPayload(AmpEvent eventToLog) {
        Bundle payload = new Bundle();
        payload.putString(PayloadField.CATEGORY, eventToLog.getCategory());
        payload.putString(PayloadField.ACTION, eventToLog.getAction());
        payload.putString(PayloadField.LABEL, eventToLog.getLabel());
        payload.putString(PayloadField.DEVICE_ID, eventToLog.getDeviceId());
        if (eventToLog.hasExtras()) {
            addExtrasToPayload(payload, eventToLog.getPayloadExtraFields());
        }
        return payload;
    }

    /**
     * Copies each extra into the Bundle as a string. Values come straight from the map, so a null
     * value is stored as a null string.
     */
    private void addExtrasToPayload(Bundle payload, Map<String, String> key) {
        for (String keyName : key.keySet()) {
            payload.putString(keyName, key.get(keyName));
        }
    }

    /**
     * Convenience overload with no extra payload fields.
     */
    protected AmpEvent buildEventUsingConfig(AmpEventConfig eventConfig,
                                             String label) {
        return buildEventUsingConfig(eventConfig, label, null);
    }

    /**
     * Returns null when the config is absent or reports itself disabled. Every caller in this
     * class treats null as "log my hard-coded fallback event", so a disabled entry changes the
     * fields sent but does not stop the event being logged. Otherwise the event is built from the
     * config, then given the label and extras passed in.
     */
    protected AmpEvent buildEventUsingConfig(AmpEventConfig eventConfig,
                                             String label,
                                             Map<String, String> payloadExtraFields) {
        AmpEvent result = null;

        if (eventConfig != null && eventConfig.isEnabled()) {
            result = new AmpEvent.Builder(eventConfig)
                    .setLabel(label)
                    .setPayloadExtraFields(payloadExtraFields)
                    .build();
        }

        return result;
    }

    /**
     * Looks up the config entry for one event name. The org.json lookup is case-sensitive and
     * throws when the key is absent or its value is not an object. That case is logged as a
     * warning and yields null.
     */
    protected AmpEventConfig getEventConfig(String eventName) {
        AmpEventConfig eventConfig = null;
        if(firebaseEventsConfigurationJson != null) {
            try {
                eventConfig = new AmpEventConfig(firebaseEventsConfigurationJson.getJSONObject(eventName));
            } catch (JSONException e) {
                LOG.INSTANCE.w("Missing AppDomain setting FirebaseAnalyticsEventConfiguration for the key " + eventName + ", default values will be used");
            }
        }
        return eventConfig;
    }

    /**
     * Logs a sponsor impression. A FULL_SCREEN ad uses the interstitial config, and every other ad
     * type uses the banner config.
     */
    @Override
    public void logAdView(AdItem adItem) {
        // The label joins the ad name and the image name taken from its URL with " - ".
        final String label = adItem.getAdName() + " - " + ImageFinder.getImageName(adItem.getImageUrl());
        AmpEvent event;
        String action;

        if (adItem.getAdType() == AdItem.AdType.FULL_SCREEN) {
            event = buildEventUsingConfig(getEventConfig("Sponsors_InterstitialImpression"), label);
            action = "FullScreenImpression";
        } else {
            event = buildEventUsingConfig(getEventConfig("Sponsors_BannerImpression"), label);
            action = "BannerImpression";
        }

        if (event != null) {
            logEvent(event);
        } else {
            // Fallback used when no enabled config exists: name AdView, category Sponsors, and an
            // action naming the ad type.
            logEvent(new AmpEvent.Builder()
                    .setName("AdView")
                    .setCategory("Sponsors")
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * Same routing as logAdView, but it uses the click configs, falls back to an AdClick event,
     * and then reports sponsor names to Pinpoint.
     */
    @Override
    public void logAdClick(AdItem adItem) {
        final String label = adItem.getAdName() + " - " + ImageFinder.getImageName(adItem.getImageUrl());
        AmpEvent event;
        String action;

        if (adItem.getAdType() == AdItem.AdType.FULL_SCREEN) {
            event = buildEventUsingConfig(getEventConfig("Sponsors_InterstitialClick"), label);
            action = "FullScreenClick";
        } else {
            event = buildEventUsingConfig(getEventConfig("Sponsors_BannerClick"), label);
            action = "BannerClick";
        }

        if (event != null) {
            logEvent(event);
        } else {
            logEvent(new AmpEvent.Builder()
                    .setName("AdClick")
                    .setCategory("Sponsors")
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }

        // Runs after either branch and sends all sponsor names in the database, not only the
        // clicked ad's. The database query runs on the calling thread.
        AWSPinPointCustomAttributes.onAMPSponsorClickthrough(getAllSponsorNames());
    }

    /**
     * Overload for callers that have the ad's fields but no AdItem. It builds the same label,
     * events and Pinpoint call as logAdClick(AdItem).
     */
    @Override
    public void logAdClick(String imageUrl, AdItem.AdType adType, String adName) {
        final String label = adName + " - " + ImageFinder.getImageName(imageUrl);
        AmpEvent event;
        String action;

        if (adType == AdItem.AdType.FULL_SCREEN) {
            event = buildEventUsingConfig(getEventConfig("Sponsors_InterstitialClick"), label);
            action = "FullScreenClick";
        } else {
            event = buildEventUsingConfig(getEventConfig("Sponsors_BannerClick"), label);
            action = "BannerClick";
        }

        if (event != null) {
            logEvent(event);
        } else {
            logEvent(new AmpEvent.Builder()
                    .setName("AdClick")
                    .setCategory("Sponsors")
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
        AWSPinPointCustomAttributes.onAMPSponsorClickthrough(getAllSponsorNames());
    }

    /**
     * Starts a Flurry timed "Page View" event carrying the page title, records the page as
     * waiting, then sets the Firebase screen. The third argument, true, marks the Flurry event as
     * timed, so logEndPageView must follow to close it.
     */
    @Override
    public void logPageView(Activity activity, String name, String category) {
        Map<String, String> confMap = new HashMap<>();
        confMap.put("Page Title", name);
        FlurryAgent.logEvent("Page View", confMap, true);
        waitingPageViews.add(name);
        logScreenView(activity, name);
    }

    /**
     * Sets the Firebase current screen for the given activity. Passing null as the class override
     * leaves the screen class to Firebase's default.
     */
    public void logScreenView(Activity activity, String screenName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LibraryApplication.context);
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
        LOG.INSTANCE.d("logScreenView for Firebase: " + screenName);
    }

    /**
     * Ends the timed event by its fixed name "Page View", not by page name. With overlapping page
     * views, the name passed here affects only waitingPageViews.
     */
    @Override
    public void logEndPageView(String name) {
        LOG.INSTANCE.d("logEndPageView: " + name);
        FlurryAgent.endTimedEvent("Page View");
        // List.remove(Object) removes the first equal entry. An unknown name leaves the list
        // unchanged.
        waitingPageViews.remove(name);
    }

    @Override
    public void clearTrackers() {
    }

    /**
     * Logs to Flurry whether the launch location falls inside a venue bounding box read from four
     * app-domain doubles, each defaulting to 0.
     */
    @Override
    public void logLaunchLocation(double currentLatitude, double currentLongitude) {
        Map<String, String> confMap = new HashMap<>();

        // The setting keys are spelled as stored, including the lowercase-s "LatsW" and "LongsW"
        // in the SW keys.
        double latNE = SettingsManager.getAppDomainSettingDouble("LocationBoundLatNE", 0);
        double longNE = SettingsManager.getAppDomainSettingDouble("LocationBoundLongNE", 0);
        double latSW = SettingsManager.getAppDomainSettingDouble("LocationBoundLatsW", 0);
        double longSW = SettingsManager.getAppDomainSettingDouble("LocationBoundLongsW", 0);

        // Skip when a bound corner or the current location is entirely unset
        if (!(latNE == 0 && longNE == 0) && !(currentLatitude == 0 && currentLongitude == 0) && !(latSW == 0 && longSW == 0)) {
            boolean bFound;
            // MapBounds takes its arguments in the order latNE, latSW, longNE, longSW, which
            // differs from the order the settings are read in.
            final MapBounds bounds = new MapBounds(latNE, latSW, longNE, longSW);
            final LatLngPair latLngPair = new LatLngPair(currentLatitude, currentLongitude);
            // For example, with the NE corner at (40.0, -73.0), the SW corner at (39.0, -74.0) and
            // the user at (39.5, -73.5), bounds.contains decides whether the value is "InBounds"
            // or "OutOfBounds".
            bFound = bounds.contains(latLngPair);

            if (bFound) {
                confMap.put("User Location", "InBounds");
            } else {
                confMap.put("User Location", "OutOfBounds");
            }

            FlurryAgent.logEvent("LocationLaunch", confMap);
        }
    }

    /**
     * Flurry-only record of a schedule addition, keyed by event name.
     */
    @Override
    public void addMyScheduleEvent(Context context, Event event) {
        Map<String, String> confMap = new HashMap<>();
        confMap.put("Event Name", event.getName());
        FlurryAgent.logEvent("Event added to Schedule", confMap);
    }

    /**
     * Static Flurry-only helpers. They need no instance, do not touch Firebase, and rely on Flurry
     * having been started by buildFlurryAgent.
     */
    public static void removeMyScheduleEvent(Event event) {
        Map<String, String> confMap = new HashMap<>();
        confMap.put("Event Name", event.getName());
        FlurryAgent.logEvent("Event removed from Schedule", confMap);
    }

    public static void followFriend() {
        FlurryAgent.logEvent("New Friend Being Followed");
    }

    public static void createPin() {
        FlurryAgent.logEvent("User Requested a PIN");
    }

    public static void nearMePressed() {
        FlurryAgent.logEvent("Near Me Pressed");
    }

    /**
     * Records the chosen parking lot name as the "Lot Name" parameter.
     */
    public static void selectParkingLot(String lotName) {
        Map<String, String> confMap = new HashMap<>();
        confMap.put("Lot Name", lotName);
        FlurryAgent.logEvent("Parking Lot Selected", confMap);
    }

    public static void snComment() {
        FlurryAgent.logEvent("Social Network Post Made");
    }

    public static void snPhotoPosted() {
        FlurryAgent.logEvent("Facebook Photo Post");
    }

    public static void facebookLogin() {
        FlurryAgent.logEvent("User Logged into Facebook");
    }

    public static void twitterLogin() {
        FlurryAgent.logEvent("User Logged into Twitter");
    }

    public static void twitterLoginInteractionBar() {
        FlurryAgent.logEvent("User Logged into Twitter via InteractionBar");
    }

    public static void facebookLoginInteractionBar() {
        FlurryAgent.logEvent("User Logged into Facebook via InteractionBar");
    }

    /**
     * Sends the event's name, start date, start time and id as extras, with the event name as
     * label. It uses the Favorites_Add config if enabled, or else a fixed EventFavorited event
     * carrying the same extras.
     */
    @Override
    public void logEventFavorited(Context context, Event row) {
        Map<String, String> payload = new HashMap<>();
        payload.put("Event name", row.getName());
        payload.put("Event date", row.getStartDateString());
        payload.put("Event time", row.getStartTimeString());
        payload.put("Event ID", String.valueOf(row.getEventId()));

        // The extras map is passed to both the configured event and the fallback, so both paths
        // carry the same four fields.
        AmpEvent event = buildEventUsingConfig(getEventConfig("Favorites_Add"), row.getName(), payload);

        if (event != null) {
            logEvent(event);
        } else {
            logEvent(new AmpEvent.Builder()
                    .setName("EventFavorited")
                    .setCategory("Favorites")
                    .setAction("AddToFavorites")
                    .setLabel(row.getName())
                    .setPayloadExtraFields(payload)
                    .build());
        }
    }

    /**
     * Mirror of logEventFavorited, using the Favorites_Remove config and an EventUnfavorited
     * fallback.
     */
    @Override
    public void logEventUnfavorited(Event row) {
        Map<String, String> payload = new HashMap<>();
        payload.put("Event name", row.getName());
        payload.put("Event date", row.getStartDateString());
        payload.put("Event time", row.getStartTimeString());
        payload.put("Event ID", String.valueOf(row.getEventId()));

        AmpEvent event = buildEventUsingConfig(getEventConfig("Favorites_Remove"), row.getName(), payload);

        if (event != null) {
            logEvent(event);
        } else {
            logEvent(new AmpEvent.Builder()
                    .setName("EventUnfavorited")
                    .setCategory("Favorites")
                    .setAction("RemoveFromFavorites")
                    .setLabel(row.getName())
                    .setPayloadExtraFields(payload)
                    .build());
        }
    }

    @Override
    public void trackBeaconDetected(Context context, String beaconId, String beaconName) {
        Log.e("Krux", "Library AnalyticsManager");

    }

    public void trackBeaconDetected(Context context) {
    }

    /**
     * Maps a known event name, matched case-insensitively, to a fallback category and action, then
     * logs the configured event if one is enabled, or else the fallback. Names with no matching
     * branch still get a config lookup, and their fallback has null category and action.
     */
    @Override
    public void logEvent(String label, String eventName) {
        AmpEvent ampEvent;
        AmpEventConfig config;
        String category = null;
        String action = null;

        // Each branch looks up the config with the caller's spelling. Because the JSON lookup is
        // case-sensitive, "appstart" matches this branch but misses a config stored under
        // "AppStart", and so logs the fallback.
        if (eventName.equalsIgnoreCase("AppStart")) {
            category = "AppStart";
            action = "AppStart";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Beacon_Detection")) {
            category = "Beacon";
            action = "BeaconDetection";
            // Beacon events with a null or empty label, as judged by Utils.isNullOrEmpty, get the
            // label "Beacon" instead.
            if(Utils.isNullOrEmpty(label)) {
                label = "Beacon";
            }
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Favorites_Add")) {
            category = "Favorites";
            action = "AddToFavorites";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Favorites_Remove")) {
            category = "Favorites";
            action = "RemoveFromFavorites";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Map_DropPin")) {
            category = "Map";
            action = "DropPin";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Map_Category_On")) {
            category = "Map";
            action = "SelectCategoryOn";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Map_Category_Off")) {
            category = "Map";
            action = "SelectCategoryOff";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Map_SelectPin")) {
            category = "Map";
            action = "SelectPin";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Map_SelectPinInfo")) {
            category = "Map";
            action = "SelectPinInfo";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Messages_SelectInbox")) {
            category = "Messsages";
            action = "SelectInBox";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Messages_NavigateApp")) {
            category = "Messsages";
            action = "ClickIntoApp";
            // Navigation from messages with no label gets "None" instead.
            if(Utils.isNullOrEmpty(label)) {
                label = "None";
            }
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Schedule_Add")) {
            category = "Schedule";
            action = "AddToSchedule";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Schedule_Remove")) {
            category = "Schedule";
            action = "RemoveFromSchedule";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Schedule_SelectDay")) {
            category = "Schedule";
            action = "SelectDay";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Schedule_SelectFilter")) {
            category = "Schedule";
            action = "SelectFilter";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Schedule_Share")) {
            category = "Schedule";
            action = "ShareMySchedule";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Schedule_SetAlarm")) {
            category = "Schedule";
            action = "SetAlarm";
            // Only this branch rewrites eventName to its canonical spelling, so both the config
            // lookup and the fallback name use "Schedule_SetAlarm" whatever case was passed.
            eventName = "Schedule_SetAlarm";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("SideMenu_Open")) {
            category = "SideMenu";
            action = "OpenSideMenu";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("SideMenu_SelectItem")) {
            category = "SideMenu";
            action = "SelectMenuItem";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Sponsors_BannerImpression")) {
            category = "Sponsors";
            action = "BannerImpression";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Sponsors_BannerClick")) {
            category = "Sponsors";
            action = "BannerClick";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Sponsors_InterstitialImpression")) {
            category = "Sponsors";
            action = "InterstitialImpression";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("Sponsors_InterstitialClick")) {
            category = "Sponsors";
            action = "InterstitialClick";
            config = getEventConfig(eventName);
        } else if (eventName.equalsIgnoreCase("WebView_ViewWebsite")) {
            // A web view pointing at the bare drawable resource folder is not logged at all, and
            // the method returns before any config lookup.
            if(label.equalsIgnoreCase("file:///android_res/drawable/")) {
                return;
            }
            category = "WebView";
            action = "View";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("FriendFinder_GetMyPIN")){
            category = "FriendFinder";
            action = "GetMyPIN";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("FriendFinder_ReleaseMyPIN")){
            category = "FriendFinder";
            action = "ReleaseMyPIN";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("FriendFinder_FollowFriends")){
            category = "FriendFinder";
            action = "FollowFriends";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("FriendFinder_RemoveFriends")){
            category = "FriendFinder";
            action = "RemoveFriends";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Postcard_RotateCamera")){
            category = "Postcard";
            action = "RotateCamera";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Postcard_SavePicture")){
            category = "Postcard";
            action = "SavePicture";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Postcard_SharePicture")){
            category = "Postcard";
            action = "SharePicture";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Postcard_TakePicture")){
            category = "Postcard";
            action = "TakePicture";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("UserDataCollection_Continue")){
            category = "UserDataCollection";
            action = "Continue";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("UserDataCollection_Skip")){
            category = "UserDataCollection";
            action = "Skip";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Instructions")){
            category = "Challenges";
            action = "GetInstructions";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Hint")){
            category = "Challenges";
            action = "ViewQuestionHint";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Correct")){
            category = "Challenges";
            action = "CorrectAnswer";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Wrong")){
            category = "Challenges";
            action = "WrongAnswer";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Retake")){
            category = "Challenges";
            action = "RetakeButton";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Continue")){
            category = "Challenges";
            action = "ContinueButton";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Back")){
            category = "Challenges";

            action = "BackButton";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_UnlockLoc")){
            category = "Challenges";
            action = "UnlockLocation";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_SkipUDC")){
            category = "Challenges";
            action = "SkipUDC";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Challenges_Quit")){
            category = "Challenges";
            action = "Quit";
            config = getEventConfig(eventName);
        }else if(eventName.equalsIgnoreCase("Header_ImageClick")){
            category = "Header";
            action = "ImageClick";
            config = getEventConfig(eventName);
        }else if (eventName.equalsIgnoreCase("Media_PlayTrack_SoundCloud")) {
            category = "SoundCloud";
            action = "PlayTrack";
            config = getEventConfig(eventName);
        }else if (eventName.equalsIgnoreCase("Media_PlayTrack_Spotify")) {
            category = "Spotify";
            action = "PlayTrack";
            config = getEventConfig(eventName);
        }else{
            config = getEventConfig(eventName);
        }

        // The possibly defaulted label is used on both paths.
        ampEvent = buildEventUsingConfig(config, label);

        if (ampEvent != null) {
            logEvent(ampEvent);
        }else{
            // The fallback is named with eventName as passed, except for the Schedule_SetAlarm
            // rewrite above.
            logEvent(new AmpEvent.Builder()
                    .setName(eventName)
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * Collects the distinct sponsorName values from every Sponsor row, keeping the order in which
     * each was first seen. The contains check makes this quadratic in the row count.
     */
    private List<String> getAllSponsorNames(){
        List<String> result = new ArrayList<>();
        final DatabaseService mainDatabase = DatabaseManager.getMainDatabase();
        try{
            // The lock is taken before the query and released in finally, so a failing query still
            // leaves the database unlocked.
            mainDatabase.lock();
            final Cursor cursor = mainDatabase.rawQuery("SELECT * FROM Sponsor ");
            Log.i(TAG, "cursor count: " + cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("sponsorName"));
                if(!result.contains(name)) {
                    result.add(name);
                }
            }
            cursor.close();
        } finally {
            mainDatabase.unlock();
        }
        return result;
    }

    /**
     * Bypasses the event config: the eventName argument becomes the action of a fixed AutoAdd
     * event, with the given label.
     */
    @Override
    public void logAutoAddFavoriteToMySchedule(String eventName, String label) {
        Log.d(TAG, "logAutoAddFavoriteToMySchedule action=" + eventName+"---label="+label);
        logEvent(new AmpEvent.Builder()
                .setName("AutoAdd")
                .setCategory("AutoAdd")
                .setAction(eventName)
                .setLabel(label)
                .build());
    }
}
