/*
 * Application class that builds the Dagger application component, shares app-wide state through
 * static fields and starts optional services. onCreate works in a set order: it stores the
 * application context, builds and injects the component, copies the injected navigation manager to
 * a static field, reads the package version, loads or fetches the advertising ID, starts Pinpoint
 * session tracking when conditions allow, and last registers itself for activity lifecycle
 * callbacks. Those callbacks count started activities so that a topic fetch runs each time the app
 * comes to the foreground. getHomeActivity picks the first screen's Intent, and several getters
 * return classes or helpers that a subclass can replace.
 */
package com.zenvevia.amp.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.AdaptersModule;
import com.zenvevia.amp.lib.di.AmpModule;
import com.zenvevia.amp.lib.di.ApplicationComponent;
import com.zenvevia.amp.lib.di.DaggerActivityComponent;
import com.zenvevia.amp.lib.di.DaggerApplicationComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.mobile.AMPAWSMobileClient;
import com.zenvevia.amp.lib.mobile.push.AMPPinpointManager;
import com.zenvevia.amp.lib.mobile.util.AbstractApplicationLifeCycleHelper;
import com.zenvevia.amp.lib.nav.AMPNavigationStyle;
import com.zenvevia.amp.lib.provider.TopicPreferenceProvider;
import com.zenvevia.amp.lib.repository.TopicRepositoryCallback;
import com.zenvevia.amp.lib.repository.TopicRepositoryImpl;
import com.zenvevia.amp.lib.schedule.DayEventActivity;
import com.zenvevia.amp.lib.schedule.MyScheduleActivity;
import com.zenvevia.amp.lib.schedule.ScheduleActivity;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.uielements.NewActivity;
import com.zenvevia.amp.lib.util.AndroidAdvertisingIDUtil;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PushUtils;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.github.anrwatchdog.ANRError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Main application class
 */
public class LibraryApplication extends android.app.Application implements HasApplicationComponent, Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate to the application context; it is null until then, and getHomeActivity
     * depends on it.
     */
    public static Context context;
    private static int screenWidth;
    private static int screenHeight;
    private static float screenDensity;

    public static Boolean IS_FIRST_LAUNCH = false;
    public static Boolean IS_TOPIC_APP = false;
    public static Boolean IS_LAUNCH_SYNC = true;

    /**
     * Filled by fetchAdvertisingId, either from preferences or later through the lookup callback;
     * it is null until then and after a failed lookup.
     */
    public static String googleAdvertisingId;
    public static String SOUND_CLOUD_CLIENT_ID;
    /**
     * Filled by component.inject in onCreate and then copied to the static navManager so that
     * static callers can reach it.
     */
    @Inject
    protected NavigationManager injectedNavManager;
    protected static NavigationManager navManager;
    private AbstractApplicationLifeCycleHelper applicationLifeCycleHelper;
    public static int version;
    public static String versionName;
    protected AnalyticsManager mAnalyticsManager;
    protected UtilRequestProperty mUtilRequestProperty;
    /**
     * Number of started activities minus stopped ones; a value of 1 right after an increment means
     * the app has gone from no visible activity to one.
     */
    private int activityReferences = 0;
    /**
     * Holds whether the last stopped activity was stopping for a configuration change, so that the
     * restart after, for example, a rotation is not counted as a return to the foreground.
     */
    private boolean isActivityChangingConfigurations;

    private String data = "";

    @Inject
    public LibraryApplication() {}

    public void setItemContent(String value) { data = value; }

    public String getItemContent() {
        return data;
    }

    protected ApplicationComponent component;

    /**
     * MultiDex.install has to run here, before any class in a secondary dex file is loaded.
     */
    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override public ApplicationComponent getComponent() {
        return component;
    }
    
    /**
     * Get an instance of the navigation manager
     *
     * @return the navigation manager
     */
    public static NavigationManager getNavigationManager() {
        // Returns null until onCreate has run.
        return navManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        initAnrWatchdog();

        // The component must exist before inject; inject fills injectedNavManager, which the next
        // step reads.
        buildApplicationComponent();
        component.inject(this);

        navManager = injectedNavManager;

        // If the package lookup fails, version stays 0 and versionName stays null; the trace is
        // printed and startup goes on.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionCode;
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        fetchAdvertisingId();
        initPinpointInBackground();

        // The flag is only set to true here and never cleared.
        if (SendLocationService.Companion.isSendLocation()) {
            HomeActivity.sendLocationAtStartup = true;
        }

        // The onActivity* callbacks below, and a subclass's overrides of them, run only once this
        // object is registered.
        registerActivityLifecycleCallbacks(this);
    }

    private void initAnrWatchdog() {
    }

    private void initStetho() {
    }

    private static void logAnrError(ANRError err) {
        LOG.INSTANCE.e("ANR watch", err);
    }

    // Sets up the AWS mobile client and Pinpoint session tracking
    private void initializePinPoint() {
        // The mobile client is set up before the lifecycle helper, whose callbacks use the
        // Pinpoint manager.
        AMPAWSMobileClient.initializeMobileClientIfNecessary(getApplicationContext());
        // The helper reports foreground and background changes, and onTrimMemory forwards memory
        // events to it. In the foreground it starts a session and sends the carrier name and
        // device ID attributes; in the background it stops the session and submits the queued
        // analytics events.
        applicationLifeCycleHelper = new AbstractApplicationLifeCycleHelper(this) {
            @Override
            protected void applicationEnteredForeground() {
                LOG.INSTANCE.d("Detected application has entered Foregoround.");
                //Resume the session when application is in foreground
                PinpointManager manager = AMPPinpointManager.getPinpointManager();
                manager.getSessionClient().startSession();
                AWSPinPointCustomAttributes.sendCarrierName();
                AWSPinPointCustomAttributes.sendDeviceId();
            }

            @Override
            protected void applicationEnteredBackground() {
                LOG.INSTANCE.d("Detected application has entered the background.");

                PinpointManager manager = AMPPinpointManager.getPinpointManager();
                //Pause the session when entered background
                manager.getSessionClient().stopSession();
                //Submit the session events
                manager.getAnalyticsClient().submitEvents();
            }
        };
    }

    /**
     * Runs inside onCreate. Pinpoint is set up only when the Google connectivity check passes and
     * the push type is Pinpoint; otherwise applicationLifeCycleHelper stays null. Any exception is
     * logged and caught so startup continues.
     */
    private void initPinpointInBackground() {
        LOG.INSTANCE.d("initPinpointInBackground: ");
        try {
            if (ConnectivityService.checkConnectionWithGoogle() && PushUtils.isPinpointPushType()) {
                LOG.INSTANCE.d("initPinpointInBackground: connection OK and pinpoint push type");
                initializePinPoint();
            }
        } catch (Exception e) { LOG.INSTANCE.e("Pinpoint initalization failed", e); }
    }

    @Override
    public void onTrimMemory(final int level) {
        LOG.INSTANCE.d("onTrimMemory " + level);
        // The null check is needed because the helper exists only when Pinpoint was set up in
        // onCreate.
        if (PushUtils.isPinpointPushType() && applicationLifeCycleHelper != null) {
            applicationLifeCycleHelper.handleOnTrimMemory(level);
        }
        super.onTrimMemory(level);
    }


    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        LibraryApplication.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        LibraryApplication.screenHeight = screenHeight;
    }

    public static float getScreenDensity() {
        return screenDensity;
    }

    public static void setScreenDensity(float screenDensity) {
        LibraryApplication.screenDensity = screenDensity;
    }

    /**
     * Reads height and density from the activity and width from DeviceInfo, then stores all three
     * for the static getters.
     */
    public static void setScreenInfo(final Activity act) {
        int height = DeviceInfo.getScreenHeight(act);
        int width = DeviceInfo.getScreenWidth();
        float density = DeviceInfo.getScaledDensity(act);
        setScreenWidth(width);
        setScreenHeight(height);
        setScreenDensity(density);
    }

    public static boolean isBeaconManagementEnabled() {
        // Returns false when the app domain has no such setting.
        return SettingsManager.getAppDomainSettingBoolean("enablebeaconmanagement", false);
    }

    public static String getAppVersionName() {
        return versionName;
    }

    public Intent getHomeActivity() {
        // -1 means no menu item is given, because only a positive ID replaces the root items.
        return getHomeActivity(-1);
    }

    /**
     * Picks the launch Intent. SUBLEVEL always opens the home package's HomeActivity. For other
     * styles, a positive menuId narrows the root list to that one item. Examples: three root items
     * with a tab style open MainActivity, or MainLegacyTabsActivity when use_action_bar is false;
     * one root item opens that item's intent, switched to AmpFragmentActivity unless its menutype
     * is toggle; zero root items under SLIDER or NONE open MainActivity.
     */
    public Intent getHomeActivity(int menuId) {
        AMPNavigationStyle ampNavStyle = AMPNavigationStyle.getNavStyle();
        Intent i;
        if (ampNavStyle == AMPNavigationStyle.SUBLEVEL) {
            // The class name is fully qualified to choose the home package's class over the
            // HomeActivity in this package.
            i = new Intent(context, com.zenvevia.amp.lib.home.HomeActivity.class);
        } else {
            navManager.getIdForSN();

            List<Item> rootItems = ItemManager.getRootItems();
            if (menuId > 0) {
                Item toggleItem = ItemManager.getItemForId(menuId);
                rootItems = new ArrayList<>();
                rootItems.add(toggleItem);
            }

            // Any count other than one, including zero, goes to a tab container unless the style
            // is SLIDER or NONE.
            if (rootItems.size() != 1 && ampNavStyle != AMPNavigationStyle.SLIDER && ampNavStyle != AMPNavigationStyle.NONE) {
                if (context.getResources().getBoolean(R.bool.use_action_bar)) {
                    i = new Intent(context, MainActivity.class);
                    i.putExtra("IsTopLevel", true);
                } else {
                    i = new Intent(context, MainLegacyTabsActivity.class);
                }
            } else if (rootItems.size() > 0) {
                // If the navigation manager returns no intent, this method returns null, so
                // callers must handle null.
                i = navManager.getIntentForItem(rootItems.get(0));
                if (i != null) {
                    i.putExtra("IsTopLevel", true);
                    i.putExtra("Item", rootItems.get(0));
                    String menuType = rootItems.get(0).getItemExtraProperty("menutype");
                    // The match ignores case; a null or empty menutype takes the else branch.
                    if (!Utils.isNullOrEmpty(menuType) && menuType.equalsIgnoreCase("toggle")) {
                        // toggle menus keep the activity class chosen for the item
                    } else {
                        i.setClass(context, AmpFragmentActivity.class);
                    }
                }
            } else {
                i = new Intent(context, MainActivity.class);
            }
        }

        return i;
    }

    /**
     * Overridable hooks: a subclass returns its own activity classes or helpers here.
     */
    public Class getLoadingActivityClass() {
        return LoadingActivity.class;
    }

    public Class getNewActivitySubClass() {
        return NewActivity.class;
    }


    /**
     * Makes a new instance on each call, unlike the analytics manager, which is cached.
     */
    public InitializeBeacons getInitializeBeaconsClass() {
        return new InitializeBeacons();
    }

    public HandleTags getHandleTagsClass() {
        return new HandleTags();
    }

    public AnalyticsHolder getAnalyticsHolderClass() {
        return new AnalyticsHolder();
    }

    @Override
    public void buildApplicationComponent() {
        // Must run before getComponent or provideActivityComponent, which return or use this
        // field.
        component = DaggerApplicationComponent.builder()
                .ampModule(new AmpModule(this))
                .build();
    }

    /**
     * Get Activity specific Dagger component
     *
     * @param activity Activity to be injected.
     * @return {@link ActivityComponent}
     */
    @Override
    public ActivityComponent provideActivityComponent(Activity activity) {
        // Builds a new activity component on each call, on top of the application component, so
        // activity-bound objects are not shared between activities.
        return DaggerActivityComponent.builder()
                .applicationComponent(getComponent())
                .activityModule(new ActivityModule(activity))
                .adaptersModule(new AdaptersModule(activity))
                .build();
    }

    /**
     * A stored ID is reused; an empty stored string counts as missing and starts a new lookup. On
     * success the ID goes into the static field and into preferences. On failure the field is set
     * to null and nothing is saved, so the next launch tries again.
     */
    private void fetchAdvertisingId() {
        SharedPreferences settings = getSharedPreferences("GoogleAdPrefs", Context.MODE_PRIVATE);
        if (Utils.isNullOrEmpty(settings.getString("GoogleAdvertisingID", ""))) {
            AndroidAdvertisingIDUtil adUtil = new AndroidAdvertisingIDUtil() {
                @Override
                public void onRetrievedID(String adID, boolean isOptOut) {
                    LibraryApplication.googleAdvertisingId = adID;
                    SharedPreferences settings = getSharedPreferences("GoogleAdPrefs", Context.MODE_PRIVATE);
                    settings.edit().putString("GoogleAdvertisingID", LibraryApplication.googleAdvertisingId).apply();
                }

                @Override
                public void onFailedToRetrieveID() {
                    LibraryApplication.googleAdvertisingId = null;
                }
            };

            adUtil.getID(this);

        } else {
            LibraryApplication.googleAdvertisingId = settings.getString("GoogleAdvertisingID", "");
        }
    }

    public static String getGoogleAdvertisingId() {
        return googleAdvertisingId;
    }

    public AnalyticsManager getAnalyticsManager() {
        // Created on the first call and reused after that.
        if (mAnalyticsManager == null) {
            mAnalyticsManager = new AnalyticsManagerImpl();
        }

        return mAnalyticsManager;
    }

    public void releaseAnalyticsManager() {
        if (mAnalyticsManager != null) {
            // Clears the trackers but keeps the instance, so later getAnalyticsManager calls
            // return the same object.
            mAnalyticsManager.clearTrackers();
        }
    }

    public Class getDayEventActivityClass() {
        return DayEventActivity.class;
    }

    public Class getScheduleActivityClass() {
        return ScheduleActivity.class;
    }

    public Class getMyScheduleActivityClass() {
        return MyScheduleActivity.class;
    }

    public UtilRequestProperty getUtilRequestPropertyClass() {
        if (mUtilRequestProperty == null) {
            mUtilRequestProperty = new UtilRequestProperty();
        }

        return mUtilRequestProperty;

    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    /**
     * Sends the subscribed topics when the first started activity brings the app to the foreground,
     * ignoring restarts caused by configuration changes.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts and the count becomes 1, so topics are sent. A then opens B: B starts
        // (count 2) before A stops (count 1), so nothing is sent. On rotation A stops with the
        // flag true (count 0), and the new A starts at count 1 but sends nothing.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            sendSubscribedTopic(activity);
        }
    }

    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
    @Override public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) {
        // The flag is stored before the decrement and kept until the next stop; its starting value
        // of false lets the first launch send topics.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        activityReferences--;
    }

    private void sendSubscribedTopic(Activity activity) {
        // Passes the stored last-modified value together with the app domain ID and device ID.
        String lastModified = TopicPreferenceProvider.INSTANCE.getLastModified();
        TopicRepositoryImpl.INSTANCE.getTopics(
                AppDomain.getAppDomainID(),
                Messaging.getDeviceId(),
                lastModified,
                new TopicRepositoryCallback() {
                    @Override
                    public void callSuccess() {
                        // On success the activity that started the fetch is recreated; a failure
                        // is ignored.
                        activity.recreate();
                    }

                    @Override
                    public void callFailure() {
                    }
                });
    }

}
