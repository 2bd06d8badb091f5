/*
 * Declares the contract the app uses to report analytics: a shared set of event-name and
 * parameter-key strings, plus methods that record events, errors, page views, ad impressions and
 * clicks, schedule changes and beacon detections. Two naming styles coexist: readable event names
 * paired with parameter keys such as LOT_NAME or PAGE_TITLE, and configuration identifiers written
 * as Area_Action. Implementations decide where the data goes, and the constants give callers a
 * single spelling for each name. buildFlurryAgent takes a Context and clearTrackers takes nothing,
 * so setup and teardown sit apart from the logging calls.
 */
package com.zenvevia.amp.lib.analytics;

import android.app.Activity;
import android.content.Context;

import com.zenvevia.amp.lib.analytics.event.AmpEvent;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.sponsor.AdItem;

public interface AnalyticsManager {
    /**
     * Interface fields are implicitly public, static and final, so each string here is a
     * compile-time constant. Changing a value changes the name the event is recorded under.
     */
    public static final String PARKING_LOT_SELECTED_EVENT = "Parking Lot Selected";
    /**
     * Grouped with PARKING_LOT_SELECTED_EVENT as a parameter key. Keys are separate constants from
     * event names, so one event can carry several parameters.
     */
    public static final String LOT_NAME="Lot Name";

    public static final String NEAR_ME_EVENT="Near Me Pressed";
    /**
     * Despite its name, this is a parameter key, not one of the *_EVENT names.
     */
    public static final String EVENT_NAME="Event Name";

    public static final String MY_SCHEDULE_EVENT = "Event added to Schedule";

    //Analytics Tracking
    public static final String PAGE_VIEW_EVENT = "Page View";
    /**
     * PAGE_TITLE and USER_LOCATION are parameter keys grouped with the page-view event, not event
     * names themselves.
     */
    public static final String PAGE_TITLE = "Page Title";
    public static final String USER_LOCATION = "User Location";

    public static final String POST_TO_SOCIAL_NETWORK_EVENT = "Social Network Post Made";
    public static final String FACEBOOK_PHOTO_POST_EVENT = "Facebook Photo Post";
    public static final String FACEBOOK_LOGIN_INTERACTION_BAR_EVENT = "User Logged into Facebook via InteractionBar";
    public static final String TWITTER_LOGIN_INTERACTION_BAR_EVENT = "User Logged into Twitter via InteractionBar";

    public static final String FACEBOOK_LOGIN_EVENT="User Logged into Facebook";
    public static final String TWITTER_LOGIN_EVENT="User Logged into Twitter";

    public static final String FOLLOW_FRIEND_EVENT="New Friend Being Followed";

    public static final String CREATE_PIN_EVENT="User Requested a PIN";

    /**
     * Written as one token with no spaces, unlike the other readable event names.
     */
    public static final String LOCATION_LAUNCH_EVENT = "LocationLaunch";

    // ------- Configuration tracking strings

    public static final String CONFIGURATION_WEBVIEW_VIEW_WEBSITE = "WebView_ViewWebsite";

    /**
     * Configuration identifiers follow an Area_Action pattern, for example FriendFinder plus
     * GetMyPIN. The shared prefix groups them by area when names are sorted or filtered.
     */
    public static final String CONFIGURATION_FRIEND_FINDER_GETMYPIN = "FriendFinder_GetMyPIN";
    public static final String CONFIGURATION_FRIEND_FINDER_FOLLOW_FRIENDS = "FriendFinder_FollowFriends";
    public static final String CONFIGURATION_FRIEND_FINDER_REMOVE_FRIENDS = "FriendFinder_RemoveFriends";
    public static final String CONFIGURATION_FRIEND_FINDER_RELEASE_MY_PIN = "FriendFinder_ReleaseMyPIN";

    public static final String CONFIGURATION_SPOTIFY_TRACK = "Media_PlayTrack_Spotify";
    public static final String CONFIGURATION_SOUNDCLOUD_TRACK = "Media_PlayTrack_SoundCloud";

    public static final String CONFIGURATION_CHALLENGE_HINT = "Challenges_Hint";
    public static final String CONFIGURATION_CHALLENGE_CONTINUE = "Challenges_Continue";
    public static final String CONFIGURATION_CHALLENGE_CORRECT = "Challenges_Correct";
    public static final String CONFIGURATION_CHALLENGE_WRONG = "Challenges_Wrong";
    public static final String CONFIGURATION_CHALLENGE_BACK = "Challenges_Back";
    public static final String CONFIGURATION_CHALLENGE_QUIT = "Challenges_Quit";
    public static final String CONFIGURATION_CHALLENGE_RETAKE = "Challenges_Retake";
    public static final String CONFIGURATION_CHALLENGE_INSTRUCTIONS = "Challenges_Instructions";
    public static final String CONFIGURATION_CHALLENGE_SKIP_UDC = "Challenges_SkipUDC";
    public static final String CONFIGURATION_CHALLENGE_UNLOCK_LOCATION = "Challenges_UnlockLoc";

    public static final String CONFIGURATION_APP_START = "AppStart";

    public static final String CONFIGURATION_SIDE_MENU_SELECT_ITEM = "SideMenu_SelectItem";
    public static final String CONFIGURATION_SIDE_MENU_OPEN = "SideMenu_Open";

    public static final String CONFIGURATION_HEADER_CLICK = "Header_ImageClick";

    public static final String CONFIGURATION_USER_DATA_COLLECTION_SKIP = "UserDataCollection_Skip";
    public static final String CONFIGURATION_USER_DATA_COLLECTION_CONTINUE = "UserDataCollection_Continue";

    public static final String CONFIGURATION_BEACON_DETECTION = "Beacon_Detection";

    /**
     * Impression and click identifiers come in pairs for both banner and interstitial formats,
     * mirroring logAdView and logAdClick below.
     */
    public static final String CONFIGURATION_SPONSORS_BANNER_IMPRESSION = "Sponsors_BannerImpression";
    public static final String CONFIGURATION_SPONSORS_BANNER_CLICK = "Sponsors_BannerClick";
    public static final String CONFIGURATION_SPONSORS_INTERSTITIAL_IMPRESSION = "Sponsors_InterstitialImpression";
    public static final String CONFIGURATION_SPONSORS_INTERSTITIAL_CLICK = "Sponsors_InterstitialClick";

    public static final String CONFIGURATION_SCHEDULE_SELECT_DAY = "Schedule_SelectDay";
    public static final String CONFIGURATION_SCHEDULE_SELECT_FILTER = "Schedule_SelectFilter";
    public static final String CONFIGURATION_SCHEDULE_ADD = "Schedule_Add";
    public static final String CONFIGURATION_SCHEDULE_REMOVE = "Schedule_Remove";
    public static final String CONFIGURATION_SCHEDULE_SHARE = "Schedule_Share";
    public static final String CONFIGURATION_SCHEDULE_SET_ALARM = "Schedule_SetAlarm";

    public static final String CONFIGURATION_MAP_DROP_PIN = "Map_DropPin";
    public static final String CONFIGURATION_MAP_CATEGORY_ON = "Map_Category_On";
    public static final String CONFIGURATION_MAP_CATEGORY_OFF= "Map_Category_Off";
    public static final String CONFIGURATION_MAP_SELECT_PIN = "Map_SelectPin";
    public static final String CONFIGURATION_MAP_SELECT_PIN_INFO = "Map_SelectPinInfo";

    public static final String CONFIGURATION_MESSAGES_NAVIGATE_APP = "Messages_NavigateApp";
    public static final String CONFIGURATION_MESSAGES_SELECT_INBOX = "Messages_SelectInbox";

    public static final String CONFIGURATION_POSTCARD_TAKE_PICTURE = "Postcard_TakePicture";
    public static final String CONFIGURATION_POSTCARD_ROTATE_CAMERA = "Postcard_RotateCamera";
    public static final String CONFIGURATION_POSTCARD_SHARE_PICTURE = "Postcard_SharePicture";
    public static final String CONFIGURATION_POSTCARD_SAVE = "Postcard_SavePicture";

    public static final String CONFIGURATION_FAVORITES_ADD = "Favorites_Add";
    public static final String CONFIGURATION_FAVORITES_REMOVE = "Favorites_Remove";

    /**
     * Needs a Context, unlike the plain key/value logging methods, so it is a separate setup step.
     */
    void buildFlurryAgent(Context context);

    /**
     * Takes no arguments and clears whatever tracker state the implementation holds.
     */
    void clearTrackers();

    /**
     * Coordinates are raw doubles with latitude first. Swapping them still compiles, because both
     * share a type.
     */
    void logLaunchLocation(double latitude, double longitude);

    /**
     * Shares logEvent's key/value shape but is its own entry point, so implementations can treat
     * automatic schedule additions differently.
     */
    void logAutoAddFavoriteToMySchedule(String key, String value);

    /**
     * Overloaded with the generic AmpEvent form. A call with two Strings resolves here, and an
     * AmpEvent subtype resolves to the generic one, chosen at compile time.
     */
    void logEvent(String key, String value);

    // Logging with an AmpEvent object
    <T extends AmpEvent> void logEvent(T ampEvent);

    /**
     * errorId and message are both Strings, so the compiler cannot catch them passed in the wrong
     * order.
     */
    void logError(String errorId, String message);

    /**
     * Takes the Activity as well as a key and value, while logEndPageView takes only the key.
     */
    void logPageView(Activity activity, String key, String value);

    void logEndPageView(String key);

    void logAdView(AdItem ad);

    void logAdClick(AdItem ad);

    /**
     * Lets a click be logged from its analytics name, ad type and URL without an AdItem instance.
     */
    void logAdClick(String analyticsName, AdItem.AdType adType, String url);

    /**
     * Favoriting takes a Context but unfavoriting does not, so the two calls are not symmetric.
     */
    void logEventFavorited(Context context, Event event);

    void logEventUnfavorited(Event event);

    /**
     * Takes the same Context and Event pair as logEventFavorited. The constants above include both
     * MY_SCHEDULE_EVENT and CONFIGURATION_SCHEDULE_ADD for schedule additions.
     */
    void addMyScheduleEvent(Context context, Event event);

    /**
     * Beacon id and name are both Strings, so their order is not checked.
     * CONFIGURATION_BEACON_DETECTION is the related identifier above.
     */
    void trackBeaconDetected(Context context, String beaconId, String beaconName);
}
