/*
 * Runs the app launch screen: it decides between the splash video and the static splash image,
 * handles the one-time gdpr prompt and permissions, then either skips syncing, hands off to the
 * multi-domain start menu, or runs a sync through LoadingService before moving to the first real
 * screen. Control moves onCreate → showLoadingScreen → continueAfterGdprPrompt → checkPermissions
 * → loadingScreenInit → doLaunch or skipLaunch → useSyncSettingsAndUpdate → launchLoadingThread →
 * LoadingTask, and ends in finishedLoading, querySubscribedTopics, navigateToMainScreen and
 * showMainActivity. The flags isVideoCompleted, isFinishedLoadingCalled and finishedSync are
 * shared between the video listeners and the sync callbacks. Together they hold back the finishing
 * work until the video has ended, and they let that work run only once per activity instance.
 * Launch state lives in the LaunchPrefs, PreviewPrefs, gdpr and PREFS_SYNC_LAST_MOD shared
 * preference files, so decisions made on one launch shape the next.
 */
package com.zenvevia.amp.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.api.model.BadgeTask;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.badge.BadgesManager;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.beacon.BeaconCacheDBManager;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.pelvevik.PelveVikManager;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.eula.Eula;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.mobile.AMPAWSMobileClient;
import com.zenvevia.amp.lib.mobile.push.NotificationChannelHelper;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.provider.TopicPreferenceProvider;
import com.zenvevia.amp.lib.repository.TopicRepositoryCallback;
import com.zenvevia.amp.lib.repository.TopicRepositoryImpl;
import com.zenvevia.amp.lib.subscriptions.Topic;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;
import com.zenvevia.amp.lib.sync.LoadingDelegate;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;
import com.zenvevia.amp.lib.tutorial.TutorialManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PushUtils;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LoadingService reports back through the LoadingDelegate methods: progress through
 * updateWebservice, failures through handleError and hadError, and completion through
 * backgroundSyncComplete and finishedLoading. AmpLocationListener delivers the launch location.
 * The webview delegate method reloadWebview has an empty body here.
 */
public class LoadingActivity extends Activity implements LoadingDelegate, AmpLocationListener, AbstractWebviewManager.WebviewManagerDelegate,
        HasActivityComponent {
    /**
     * onRequestPermissionsResult compares the incoming request code with this value. On a match it
     * stores whether the first result was granted as gdprConsent in the "gdpr" preferences,
     * instead of going through the generic grant loop.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 564134893;

    /**
     * Key in LaunchPrefs, read by launchLoadingThread with a default of true. When it is false and
     * no force-sync extra is present, the sync is skipped and the main screen opens after a short
     * delay.
     */
    public static final String SYNC_LAUNCH_PREF = "SyncLaunch";
    /**
     * Key in PreviewPrefs. A non-blank value replaces the app domain id in onCreate, before
     * anything else reads it.
     */
    public static final String APP_DOMAIN_PREF = "AppDomainId";
    /**
     * Key in LaunchPrefs, default true. finishedLoading sends the location at startup only when
     * this key and the SendLocationAtStartup app domain setting are both true.
     */
    public static final String SHARE_LOCATION_PREF = "SendLocationData";
    /**
     * Key in PreviewPrefs. When present, its value replaces the splash image URL that setupSplash
     * takes from SPLASH_IMAGE_EXTRA.
     */
    public static final String SPLASH_PREF = "SplashPath";
    public static final String PREVIEW_PREFERENCES = "PreviewPrefs";

    public static final String SPLASH_IMAGE_EXTRA = "SPLASH_IMAGE_EXTRA";

    /**
     * Preference file name that setMobileSyncSettingsPrefs writes MOBILE_SYNC_INTERVAL into.
     * onCreate opens the same file into mobileSyncIntervalSettingsPrefs.
     */
    public static final String MOBILE_SYNC_INTERVAL_SETTINGS_PREF = "MobileSyncIntervalSettings";

    public static final String MOBILE_SYNC_INTERVAL = "MobileSyncInterval";
    /**
     * Intent extra checked only in the "no splash needed" branch of loadingScreenInit. When it is
     * true, ResetDatabaseTask rebuilds the database instead of the activity just finishing.
     */
    public static final String RESET_DB_EXTRA = "ResetDatabase";
    /**
     * LoadingTask.doInBackground writes the current time in milliseconds under this key after
     * every sync attempt, whether or not the sync succeeded.
     */
    public static final String LAST_SYNC_TIME = "LastSync";
    /**
     * Intent extra with a default of true. setupSplash and loadingScreenInit read it, and it can
     * only switch the splash video off.
     */
    public static final String SHOW_VIDEO_EXTRA = "SHOW_VIDEO_EXTRA";
    /**
     * Intent extra that keeps the splash video when FORCE_SYNC_EXTRA is also set. Without it, a
     * forced sync turns the video off in setupSplash.
     */
    public static final String FORCE_SHOW_VIDEO = "ForceVideo";
    /**
     * Preference file holding the launch state: firstLaunchCheckForSync, showSplashScreen,
     * LastLaunch, FirstLaunch, SyncLaunch and LastSync. gpsBehavior opens the same file by its
     * literal name for its per-item shown markers.
     */
    public static final String LAUNCH_PREFS = "LaunchPrefs";

    /**
     * Intent extra that forces a sync. showLoadingScreen marks the video as completed when it is
     * set, and launchLoadingThread passes it into LoadingTask.
     */
    public static final String FORCE_SYNC_EXTRA = "ForceSync";
    public static final String SYNC_INTERVAL_ADS = "SyncInterval";
    private static final String SUBSCRIBED = "subscribed";

    /**
     * Sixty thousand milliseconds, used both as the total duration and as the tick interval of the
     * countdown in startTimer.
     */
    private static final int COUNT_DOWN_TIME = 60 * 1000;
    /**
     * Static, so it outlives any one activity instance. useSyncSettingsAndUpdate clears it when
     * the sync interval action is 2.
     */
    public static boolean isOfflineCheckForSyncInterval = false;
    /**
     * Static so other screens can reach it through getLaunchItem, setLaunchItem and setSubscribe.
     * It stays null until showMainActivity assigns it, so those two setters need showMainActivity
     * to have run first in the process.
     */
    public static gpsBehaviorParams mLaunchItem;
    /**
     * App domain setting key naming the tutorial item. showMainActivity opens that item first if
     * its tutorial has not been seen yet.
     */
    public static final String TUTORIAL_ITEM_ID_ARG = "StartupTutorialItemId";

    /**
     * checkPermissions checks each entry and asks only for the ones not yet granted. When the list
     * is empty, checkPermissions goes straight on to loadingScreenInit.
     */
    List<String> requiredPermissions = new ArrayList<>();

    /**
     * Non-null only after setupSplash has chosen to play the video. onPause and onResume save and
     * restore its position through videoPosition.
     */
    private VideoView mVideoView;
    /**
     * The video container and the static splash container. Each video exit path hides the first,
     * and the paths that wait for the sync show the second.
     */
    private RelativeLayout mSplashVideoRL, mSplashScreenRL;

    private LoadingTask loadingTask;

    /**
     * Transparent, non-cancelable dialog created by setupProgressBar when showStartupLoadingDialog
     * is true. finishedLoading dismisses it only on its connected path.
     */
    private Dialog progressDialog;

    /**
     * Set in setupProgressBar from the app domain setting. updateWebservice uses it to choose
     * between the inline progress bar and the bar inside progressDialog.
     */
    private boolean showStartupLoadingDialog = false;

    /**
     * Set by onResume. setupSplash on API 23+ uses it to decide on the video, and
     * onRequestPermissionsResult continues into loadingScreenInit only once it is true.
     */
    private boolean onResumeCalled = false;
    /**
     * Must be true, unless no video exists or the app is offline, before finishedLoading does any
     * work. It is set by video completion, the skip button, a forced sync, the play-once setting,
     * and the no-video paths.
     */
    private boolean isVideoCompleted = false;
    /**
     * Records that finishedLoading was asked for, even when it was held back by a playing video.
     * The completion and skip handlers read it to decide whether to call finishedLoading
     * themselves or to keep the static splash up.
     */
    private boolean isFinishedLoadingCalled = false;

    /**
     * Makes the body of finishedLoading run only once. ResetDatabaseTask also reads it to tell
     * whether finishedLoading already went ahead.
     */
    private boolean finishedSync = false;

    protected AnalyticsManager analyticsManager;
    private AnalyticsHolder analyticsHolder;
    protected ActivityComponent component;

    /**
     * Dependencies are filled in by component.inject in onCreate. Every field marked for injection
     * is null until that call returns, so nothing may use them earlier.
     */
    @Inject
    public SubmitStartupValues submitValues;
    @Inject
    public Provider<ImageLoader> providerForImageLoader;
    @Inject
    public HostProvider hostProvider;
    @Inject
    public LoadingService loadingService;
    @Inject
    public AmpLocationManager mLocationManager;
    @Inject
    TasksApi tasksApi;
    @Inject
    PushManager pushManager;
    @Inject
    protected NavigationManager navManager;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AxsManager axsManager;

    @Inject
    ServiceManager serviceManager;

    @Inject
    public SyncCallableService callableSvc;

    /**
     * Default gap in dp between the progress bar and its screen edge. setupProgressBar converts it
     * to pixels and adds the configurable offset to it.
     */
    private final static int DEFAULT_PROGRESS_BAR_PADDING = 50;

    /**
     * App domain setting key. Its default comes from the show_startup_loading_dialog boolean
     * resource.
     */
    public static final String ADS_SHOW_STARTUP_LOADING_DIALOG = "showStartupLoadingDialog";

    /**
     * skipLaunch passes this as the maximum to updateWebservice, with 0 as the current progress.
     */
    private int numServicesUpdating;
    /**
     * Built in onCreate only on the non-tablet path. It supplies badges stored earlier for
     * re-sending and records the ones the server accepted.
     */
    private BadgesManager badgesManager;

    /**
     * Set by handleError and returned by hadError, the delegate pair that reports whether a
     * loading step failed.
     */
    private boolean loadingError;

    @Override
    public void onStart() {
        super.onStart();

        LOG.INSTANCE.d("application started:" + System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Looks up the raw resource "splash_video" by name. getIdentifier returns 0 when it does not
     * exist, so any positive id means the app bundles a video. The rest of the launch flow calls
     * this again at several decision points.
     */
    private boolean checkIfVideoExists() {
        int id = this.getResources().getIdentifier("splash_video", "raw", this.getPackageName());
        return (id > 0);
    }

    /**
     * Inflates the splash layout, decides whether to play the video, and sets up the spinning logo
     * and the splash image. continueAfterGdprPrompt, loadingScreenInit and showStartupAlert can
     * each call it, and every call replaces the content view and rebuilds these views.
     */
    public void setupSplash() {
        setContentView(R.layout.splash);
        mSplashVideoRL = (RelativeLayout) findViewById(R.id.splash_screen_video_rl);
        mSplashScreenRL = (RelativeLayout) findViewById(R.id.splash_screen_rl);

        // A forced sync turns the video off unless ForceVideo is also set. For example,
        // ForceSync=true with no ForceVideo gives showVideo=false at this point.
        boolean forceSync = getIntent().getBooleanExtra(FORCE_SYNC_EXTRA, false);
        boolean forceVideo = getIntent().getBooleanExtra(FORCE_SHOW_VIDEO, false);

        SharedPreferences launchPrefs = LibraryApplication.context.getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
        // Defaults to true, so an install that has never written this flag is treated as still
        // needing its first sync.
        boolean firstLaunchCheckForSync = launchPrefs.getBoolean("firstLaunchCheckForSync", true);
        boolean showVideo = true;
        if (forceSync && !forceVideo) {
            showVideo= false;
        }
        // and api level >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ the earlier choice is replaced: the video plays if onResume has already
            // run. Otherwise it plays in connected mode when a video exists, or when no video
            // exists but firstLaunchCheckForSync is false. Example: the first call from onCreate
            // before onResume, with a bundled video and connected mode, gives showVideo=true.
            showVideo = onResumeCalled;
            if (!showVideo) {
                // Despite its name, this local starts as the stored first-launch flag. It is
                // forced to false whenever a video exists, which is what makes connected mode pick
                // the video.
                boolean backgroundSyncComplete = firstLaunchCheckForSync;
                if(checkIfVideoExists()) {
                    backgroundSyncComplete = false;
                }
                LOG.INSTANCE.d("-setupSplash-backgroundSyncComplete(): --firstLaunchCheckForSync=" + firstLaunchCheckForSync + "--showVideo=" + showVideo);
                if (!backgroundSyncComplete) {
                    if (ConnectionModeService.isConnectedMode()) {
                        showVideo = true;
                    }
                }
            }

        }
        // The extra's default is the current value, so the extra can only turn an already chosen
        // video off.
        if(showVideo){
            showVideo = getIntent().getBooleanExtra(SHOW_VIDEO_EXTRA, showVideo);
        }
        // already synced and not first launch then show main screen
        if(checkIfVideoExists() && showVideo) {

            // On a first launch the video plays. Later launches with playlaunchvideoonce on skip
            // it: the video is marked done and finishedLoading is called right away, so the launch
            // can finish before any sync runs.
            if (firstLaunchCheckForSync) {
                showVideo = true;
            } else {
                Boolean playOnce = SettingsManager.getAppDomainSettingBoolean("playlaunchvideoonce", false);
                if (playOnce) {
                    isVideoCompleted = true;
                    finishedLoading();
                    showVideo = false;
                }
            }
        }

        LOG.INSTANCE.d("-setupSplash-backgroundSyncComplete(): --showVideo=" + showVideo +"--onResumeCalled=" + onResumeCalled);

        // Hides the static splash and shows the video container. Both are laid out in
        // R.layout.splash, which this method has just set.
        if (checkIfVideoExists() && showVideo) {
            mSplashScreenRL.setVisibility(View.INVISIBLE);
            mSplashVideoRL.setVisibility(View.VISIBLE);

            mVideoView = ((VideoView) findViewById(R.id.splash_video_view));
            // Effectively final copy of the flag so the completion and skip lambdas can read it
            // after this method returns.
            boolean finalFirstLaunchCheckForSync = firstLaunchCheckForSync;

            int id = this.getResources().getIdentifier("splash_video", "raw", this.getPackageName());

            // Builds an android.resource URI from the package name and the numeric resource id,
            // which VideoView can play directly.
            String path = "android.resource://" + this.getPackageName() + "/" + id;
            mVideoView.setVideoURI(Uri.parse(path));
            // When the video ends there are three outcomes. Offline, it goes straight to the main
            // screen. Connected, with a sync expected (first launch or forced) and finishedLoading
            // not yet called, it shows the static splash and waits: finishedLoading will now
            // proceed because isVideoCompleted is true. Otherwise it calls finishedLoading, whose
            // finishedSync guard stops a second run.
            mVideoView.setOnCompletionListener(mp -> {
                LOG.INSTANCE.d("onCompletion of the video firstLaunchCheckForSync=" + finalFirstLaunchCheckForSync + "--isFinishedLoadingCalled=" + isFinishedLoadingCalled);

                isVideoCompleted = true;

                // The offline path skips finishedLoading here and calls showMainActivity directly.
                if(!ConnectionModeService.isConnectedMode()) {
                    mSplashVideoRL.setVisibility(View.GONE);
                    showMainActivity();
                } else if(!isFinishedLoadingCalled && (finalFirstLaunchCheckForSync || forceSync)){
                    mSplashVideoRL.setVisibility(View.GONE);
                    mSplashScreenRL.setVisibility(View.VISIBLE);
                } else  {
                    mSplashVideoRL.setVisibility(View.GONE);
                    finishedLoading();
                }

            });

            mVideoView.start();

            AmpButton skipButton = findViewById(R.id.splash_skip_btn);
            setupButtonColors(skipButton);

            // The skip button marks the video done and stops playback. It switches to the static
            // splash before deciding, so the splash stays up whenever the sync is still pending.
            skipButton.setOnClickListener(v -> {

                isVideoCompleted = true;

                if(mVideoView != null) {
                    mVideoView.stopPlayback();
                    mSplashVideoRL.setVisibility(View.GONE);
                    mSplashScreenRL.setVisibility(View.VISIBLE);

                    LOG.INSTANCE.d("skipButton onClick firstLaunchCheckForSync=" + finalFirstLaunchCheckForSync + "--isFinishedLoadingCalled=" + isFinishedLoadingCalled);

                    // Offline goes to the main screen. Connected calls finishedLoading when
                    // loading already finished or when no sync was expected. Otherwise nothing
                    // happens here, and the pending sync completion drives finishedLoading.
                    if(!ConnectionModeService.isConnectedMode()) {
                        showMainActivity();
                    } else if(isFinishedLoadingCalled || (!finalFirstLaunchCheckForSync && !forceSync)) {
                        finishedLoading();
                    }
                }
            });
        } else {
            // With no bundled video the flag is set so finishedLoading is not held back. If a
            // video exists but was not chosen, the flag keeps its current value.
            if(!checkIfVideoExists()) {
                isVideoCompleted = true;
            }
        }
        // Set by launches that reload the app from inside it. At the end of this method it forces
        // the default splash drawable onto the image view.
        boolean isSubLoading = getIntent().getBooleanExtra("is_sub_loading",false);
        // spinning logo

        String logoFile = getResources().getString(R.string.rotating_splash_icon);
        // Resource string giving the logo position. Only "left" and "right" are matched (ignoring
        // case), and any other value centers the logo.
        String positionPref = getResources().getString( R.string.rotating_splash_icon_position);

        boolean displayLogo = false;

        if(logoFile != "null") {
            try {
                // The logo is shown only when the listing of the assets root contains exactly the
                // configured file name. A failure to list the assets is logged and leaves the logo
                // hidden.
                List<String> list =  Arrays.asList(getResources().getAssets().list(""));
                if(list.contains(logoFile))
                    displayLogo = true;
            } catch (Exception e) {
                LOG.INSTANCE.e("spinner gif missing", e);
            }
        }

        if(displayLogo){
            WebView spinningLogo = (WebView) findViewById(R.id.spinning_logo);
            spinningLogo.setBackgroundColor(Color.TRANSPARENT);

            int screenWidth = LibraryApplication.getScreenWidth();
            float spinningLogoSpacingFromSides = convertDpToPixel(40);
            float spinningLogoSize = convertDpToPixel(100);

            // screenWidth/2 is integer division, and subtracting 50dp (half of the 100dp logo)
            // centers the logo. Example at 320 dpi (factor 2) on a 1080 px screen: center x = 540
            // - 100 = 440, left x = 80, right x = 1080 - 80 - 200 = 800.
            float centerPadding = screenWidth/2 - convertDpToPixel(50);

            float x = centerPadding;

            if(positionPref.equalsIgnoreCase("left")) {
                x = spinningLogoSpacingFromSides ;
            }

            if(positionPref.equalsIgnoreCase("right")) {

                x = screenWidth - spinningLogoSpacingFromSides - spinningLogoSize;
            }

            spinningLogo.setX(x);

            // An HTML img tag naming the asset file, sized at 80px by 80px inside the WebView.
            String urlForStringUrl = "<img src=\"" + logoFile + "\" style=\"width:80px;height:80px;\">";
            spinningLogo.loadDataWithBaseURL("file:///android_asset/", urlForStringUrl, "text/html", "utf-8", null);
            spinningLogo.setVisibility(View.VISIBLE);
        }

        ImageView image = (ImageView) findViewById(R.id.splash_image_view);
        if (image != null) {
            String splashImageUrl = null;
            // The URL comes from SPLASH_IMAGE_EXTRA when that extra is non-empty. If it equals
            // either of two fixed base URLs (compared ignoring case), it is discarded and the
            // default image is used.
            if ( this.getIntent().getExtras() != null && !Utils.isNullOrEmpty(this.getIntent().getExtras().getString(SPLASH_IMAGE_EXTRA))) {
                splashImageUrl = this.getIntent().getExtras().getString(SPLASH_IMAGE_EXTRA);
                if (this.getIntent().getExtras().getString(SPLASH_IMAGE_EXTRA).equalsIgnoreCase("https://media.example/") || this.getIntent().getExtras().getString(SPLASH_IMAGE_EXTRA).equalsIgnoreCase("http://media.example/")) {
                    splashImageUrl = null;
                }
            }

            // Reopens PreviewPrefs and lets a stored SPLASH_PREF value win over the extra. When
            // the key is absent, the value from the extra is kept.
            previewPrefs = getSharedPreferences(PREVIEW_PREFERENCES, Activity.MODE_PRIVATE);
            if (previewPrefs != null) {
                splashImageUrl = previewPrefs.getString(SPLASH_PREF, splashImageUrl);
            }
            // A remote splash URL is loaded with the disk cache turned off. A blank or missing URL
            // falls back to the drawable named by the splash_image_default string resource.
            if (splashImageUrl != null && splashImageUrl.trim().length() > 0) {
                Glide.with(LibraryApplication.context)
                        .load(splashImageUrl)
                        .centerCrop()
                        .fitCenter()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image);
            } else {
                int resId = AppDomain.getResID(getApplicationContext(), getApplicationContext().getResources().getString(R.string.splash_image_default), "drawable");
                Glide.with(LibraryApplication.context)
                        .load(resId)
                        .centerCrop()
                        .fitCenter()
                        .into(image);
            }
        }
        // Sub-loading launches set the default drawable directly, on top of whatever Glide request
        // was started above.
        if(isSubLoading){
            image.setImageResource(AppDomain.getResID(getApplicationContext(), getApplicationContext().getResources().getString(R.string.splash_image_default), "drawable"));
        }
    }

    /**
     * Reads four colors through SettingsManager, with the intent extras as the bundle, or an empty
     * bundle when the intent has none. The defaults are comma-separated RGBA strings such as
     * "0,0,0,1". A null button returns without doing anything.
     */
    public void setupButtonColors(AmpButton button) {
        if(button == null) {
            return;
        }
        Bundle bundle = this.getIntent().getExtras();

        if (bundle == null) {
            bundle = new Bundle();
        }

        // grab button colors
        String buttonTitleColorPortrait = SettingsManager.getStringSetting(bundle, "buttoncolor", "0,0,0,1");
        String buttonTextColorPortrait =  SettingsManager.getStringSetting(bundle, "buttontextcolor", "255,255,255,1");
        String buttonTitleColorPressed =  SettingsManager.getStringSetting(bundle, "buttonpressedcolor", "255,255,255,1");
        String buttonTextColorPressed =  SettingsManager.getStringSetting(bundle, "buttonpressedtextcolor", "0,0,0,1");

        button.setBackground(buttonTitleColorPortrait, buttonTitleColorPressed);

        button.setTextColor(buttonTextColorPortrait, buttonTextColorPressed);
    }

    /**
     * px = dp × densityDpi / 160. For example, 40 dp at 480 dpi gives 40 × 3 = 120 px.
     */
    public float convertDpToPixel(float dp){
        Resources resources = LibraryApplication.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Gathers the required permissions that are not yet granted. If there are any, it requests
     * them with request code 1 and the flow resumes in onRequestPermissionsResult; otherwise it
     * continues straight to loadingScreenInit.
     */
    private void checkPermissions() {

        List<String> listPermissionsNeeded = new ArrayList<>();

        for(String permission:requiredPermissions) {

            boolean hasPermission = (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            if(!hasPermission) {
                listPermissionsNeeded.add(permission);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded
                    .toArray(new String[listPermissionsNeeded.size()]), 1);
        } else {
            loadingScreenInit();//I do my loading if no need to request
        }
    }

    /**
     * Whatever the outcome, loading continues here, but only once onResume has run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For the location request code, the first grant result is stored as the gdpr consent
        // flag. This reads grantResults[0], so it expects at least one result.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            SharedPreferences prefs = getSharedPreferences("gdpr", MODE_PRIVATE);
            prefs.edit().putBoolean("gdprConsent", grantResults[0] == PackageManager.PERMISSION_GRANTED).apply();
        } else {
            for (int grantResult: grantResults) {
                if(grantResult == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }

        if (onResumeCalled) {
            loadingScreenInit();
        }
    }

    /**
     * Resumes the splash video from the position saved in onPause. Exceptions from a video view
     * that cannot seek are swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        onResumeCalled = true;

        try {
            if (mVideoView != null) {
                mVideoView.seekTo(videoPosition);
                mVideoView.start();
            }
        } catch(Exception e) {
        }
    }

    /**
     * Stops location updates, and stores the current video position before pausing so onResume can
     * continue from there.
     */
    @Override
    public void onPause() {
        super.onPause();
        LOG.INSTANCE.d("onPause");
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        try {
            if(mVideoView!=null) {
                videoPosition = mVideoView.getCurrentPosition();
                mVideoView.pause();
            }
        } catch (Exception e) {
            LOG.INSTANCE.e("onPause", e);
        }
    }
    /**
     * Assigned in onCreate and again in setupSplash.
     */
    SharedPreferences previewPrefs;
    public SharedPreferences mobileSyncIntervalSettingsPrefs;
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    int videoPosition;
    /**
     * Injection runs first because everything after it reads injected fields. A preview app domain
     * id, if stored, is applied next. Tablets with the restriction turned on get the splash and a
     * non-cancelable dialog whose OK closes the activity. Every other device starts the loading
     * flow and re-sends stored badges.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        component =
                ((HasApplicationComponent) (LibraryApplication.context)).provideActivityComponent(this);
        component.inject(this);

        previewPrefs = getSharedPreferences(PREVIEW_PREFERENCES, Activity.MODE_PRIVATE);

        mobileSyncIntervalSettingsPrefs
                = getSharedPreferences(MOBILE_SYNC_INTERVAL_SETTINGS_PREF, Activity.MODE_PRIVATE);

        String appDomain = previewPrefs.getString(APP_DOMAIN_PREF, null);

        // A blank or whitespace-only preview domain is ignored, so the existing app domain id
        // stays.
        if (appDomain != null && appDomain.trim().length() > 0) {
            AppDomain.setAppDomainID(appDomain);

            LOG.INSTANCE.d("PREVIEW APP AppDomainId is " + appDomain);
        }

        LOG.INSTANCE.d("isTablet=" + isTablet(getApplicationContext()));
        // block tablet devices when the tablet restriction setting is on
        if (isTablet(getApplicationContext())) {
            // The splash is set up only so there is something behind the restriction dialog. The
            // loading flow does not run on this path.
            setupSplash();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.tablet_restriction_title);
            builder.setMessage(R.string.tablet_restriction_message);
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", (dialog, which) -> finish());
            builder.show();
        } else {
            showLoadingScreen();
            // Badges stored earlier are re-sent on each launch from here. The notifyBadgeReceived
            // callback records those the server accepted.
            badgesManager = new BadgesManager(PreferenceManager.getDefaultSharedPreferences(this));
            sendOfflineBadges();
        }
    }


    /**
     * Sends each badge returned by the manager. An empty list sends nothing.
     */
    private void sendOfflineBadges() {
        List<String> badges = badgesManager.getReceivedBadges();
        for (String badge : badges) {
            notifyBadgeReceived(badge);
        }
    }

    /**
     * Finds the item whose QRCodeString extra property equals the scanned text. It sends the task
     * only for a page item with a non-zero id, attaching the form id from the ScavengerHuntBadges
     * custom screen item. A successful HTTP response marks the badge as sent, and a network
     * failure is only logged.
     */
    private void notifyBadgeReceived(String scannedText) {
        int pageId = 0;
        Item page = ItemManager.getItemWithIEP("QRCodeString", scannedText);
        pageId = page.getId();
        if (pageId == 0) return;
        if (!"page".equals(page.getItemType())) return;

        tasksApi.notifyTaskComplete(AppDomain.getAppDomainID(), Messaging.getDeviceId(),
                String.valueOf(pageId), new BadgeTask(page.getName(),
                        ItemManager.getCustomScreenItem("ScavengerHuntBadges").getItemExtraProperty("UserDataCollectionFormId")
                )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) return;
                badgesManager.saveSentBadgeItem(scannedText);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LOG.INSTANCE.e(t.getMessage(), t);
            }
        });
    }

    /**
     * Both conditions must hold: a smallest width of at least 600dp and the tablet_restriction
     * resource set to true. A 720dp device with the flag off returns false.
     */
    private boolean isTablet(Context context) {
        boolean xlarge = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        boolean sys = context.getResources().getBoolean(R.bool.tablet_restriction);
        return (xlarge && sys);
    }

    /**
     * Creates notification channels on Android O+, then registers for push. With gdpr enabled it
     * shows the prompt once. Either answer marks the prompt as seen and continues, and every
     * branch ends in continueAfterGdprPrompt.
     */
    protected void showLoadingScreen() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.createChannels(LibraryApplication.context);
        }

        registerPushNotification();

        boolean isSubscreenLoading = getIntent().getBooleanExtra("is_sub_loading", false);
        boolean isPreview = getIntent().getBooleanExtra("isPreview", false);
        boolean forceSyncUp = getIntent().getBooleanExtra(FORCE_SYNC_EXTRA, false);
        LOG.INSTANCE.d("-onCreate-backgroundSyncComplete(): --forceSync=" + forceSyncUp);
        // A forced sync counts the video as done, so finishedLoading is not held back waiting for
        // a video that does not play.
        if (forceSyncUp) {
            isVideoCompleted = true; // don't show splash video when forced sync on subapp launch.
        }

        LibraryApplication.setScreenInfo(this);
        final SharedPreferences prefs = getSharedPreferences("gdpr", MODE_PRIVATE);

        // Gdpr.isEnabled decides whether a prompt can appear. gdprFirstTimePrompt defaults to
        // true, so the prompt shows until either button has been pressed once.
        if (Gdpr.isEnabled(this)) {
            boolean firstTime = prefs.getBoolean("gdprFirstTimePrompt", true);
            if (firstTime) {
                Gdpr.showPrompt(this, new Gdpr.OnClickListener() {
                    @Override
                    public void onYesClicked() {
                        prefs.edit().putBoolean("gdprFirstTimePrompt", false).apply();
                        String lrt = SettingsManager.getAppDomainSetting("locationpermissionrequesttime", "").toLowerCase();
                        boolean showEulaInLoadingScreen = Utils.isNullOrEmpty(lrt) || !lrt.contains("tutorialscreen-");
                        if (showEulaInLoadingScreen) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                // Let the continueAfterGdprPrompt flow handle requesting permissions
                            }
                        }
                        continueAfterGdprPrompt(isSubscreenLoading, isPreview, forceSyncUp);
                    }

                    @Override
                    public void onNoClicked() {
                        prefs.edit().putBoolean("gdprFirstTimePrompt", false).apply();
                        continueAfterGdprPrompt(isSubscreenLoading, isPreview, forceSyncUp);
                    }
                });
            } else {

                continueAfterGdprPrompt(isSubscreenLoading, isPreview, forceSyncUp);
            }
        } else {

            String lrt = SettingsManager.getAppDomainSetting("locationpermissionrequesttime", "").toLowerCase();
            boolean showEulaInLoadingScreen = Utils.isNullOrEmpty(lrt) || !lrt.contains("tutorialscreen-");
            if (showEulaInLoadingScreen) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // Let the continueAfterGdprPrompt flow handle requesting permissions
                }
            }
            continueAfterGdprPrompt(isSubscreenLoading, isPreview, forceSyncUp);
        }
    }

    /**
     * Below API 23 it goes straight to loadingScreenInit. From API 23 on it decides whether the
     * splash must appear before the permission check, then calls checkPermissions, which leads
     * into loadingScreenInit.
     */
    private void continueAfterGdprPrompt(boolean isSubscreenLoading, boolean isPreview, boolean forceSyncUp) {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {

            SharedPreferences launchPrefs = LibraryApplication.context.getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
            boolean firstLaunchCheckForSync = launchPrefs.getBoolean("firstLaunchCheckForSync", true);

            // An empty root item list means there is nothing to show yet, so the launch is treated
            // as needing a sync.
            List<Item> itemsList = ItemManager.getRootItems();
            if(itemsList != null && itemsList.size() == 0){
                LOG.INSTANCE.d("--itemsList.size=" + itemsList.size());
            }
            // showing blank screen after on app start first time if itemsList is size zero
            if (itemsList != null && itemsList.size() == 0) {
                firstLaunchCheckForSync = true;
            }

            // added this check when a sync is has more hang up we were not doing a sync !!
            SharedPreferences prefs = LibraryApplication.context.getSharedPreferences("PREFS_SYNC_LAST_MOD", Activity.MODE_PRIVATE);
            // Defaults to true, so a missing flag also counts as an unfinished sync and forces the
            // first-launch treatment.
            boolean lastAppHasMore = prefs.getBoolean("PREFS_SYNC_LAST_HAS_MORE", true);
            if (lastAppHasMore) {
                // if app did not finish sync then pause show splash screen and sync again
                firstLaunchCheckForSync = true;
            }

            LOG.INSTANCE.d("--firstLaunchCheckForSync=" + firstLaunchCheckForSync);

            // When a sync has completed and the app is connected, this only notes that there is no
            // video, and the splash is left to loadingScreenInit. Otherwise the splash and
            // progress bar are set up now when the app is starting fresh, is sub-loading, is a
            // preview, or is forced to sync.
            boolean backgroundSyncComplete = !firstLaunchCheckForSync;
            if(backgroundSyncComplete && ConnectionModeService.isConnectedMode()) {
                // if there is no video then backgroundSyncComplete = true
                if(!checkIfVideoExists()) {
                    isVideoCompleted = true;
                }
            } else if(needStartApp() || isSubscreenLoading || isPreview || forceSyncUp) {
                // need showing splash screen
                launchPrefs.edit().putBoolean("showSplashScreen", true).commit();
                // setupSplash runs before setupProgressBar because the progress bar and loading
                // text views live in the splash layout.
                setupSplash();
                setupProgressBar();
            }

            // Runs on both branches above, so permissions are checked whether or not the splash
            // was shown.
            checkPermissions();
        } else {
            loadingScreenInit();//I do my loading if phone is < api level 23
        }
    }

    /**
     * Uploads cached beacon analytics on a background task when the cache table holds any rows,
     * and returns at once for a null or empty result. Only the connected branch of
     * launchLoadingThread calls it.
     */
    private void checkBeaconAnalyticsCache() {
        List<BeaconCacheDBManager.BeaconAnalytics> beaconAnalytics = new ArrayList<>();
        beaconAnalytics = BeaconCacheDBManager.getValuesFromBeaconCacheTable();
        if (beaconAnalytics == null || beaconAnalytics.size() <= 0) {
            return;
        }
        BeaconCacheDBManager.UploadCachedBeaconAnalyticsTask uploadAnalyticsTask = new BeaconCacheDBManager.UploadCachedBeaconAnalyticsTask();
        uploadAnalyticsTask.init(true);
        uploadAnalyticsTask.execute(beaconAnalytics);
        LOG.INSTANCE.d("BeaconAnalytics: cache populated  LoadingActivity");
    }

    /**
     * The pinpoint push type in connected mode initializes the mobile client. The standard push
     * type registers instead, but only when the accept_c2dm resource is true and a network is
     * available.
     */
    public void registerPushNotification() {
        if (PushUtils.isPinpointPushType() && ConnectionModeService.isConnectedMode()) {
            AMPAWSMobileClient.initializeMobileClientIfNecessary(getApplicationContext());
        } else if (getResources().getBoolean(R.bool.accept_c2dm) && ConnectivityService.networkAvailable() && PushUtils.isStandardPushType()) {

            LOG.INSTANCE.d("register gcm");

            Messaging.registerGCM(LoadingActivity.this);
        }
    }

    /**
     * Works only when both the favorited and unfavorited icon settings are non-empty. Each icon is
     * a bundled image when its cached resource id is positive, otherwise it is downloaded by URL
     * at rowHeight. Local bitmaps are scaled to a rowHeight square. Each result is written to a
     * file and applied on a background task, and a null bitmap is dropped.
     */
    public void loadFavoritesIcons() {

        // Download Favorites icons
        String favoritesDrawable = SettingsManager.getAppDomainSetting("FavoritedItemIcon" );
        if ( favoritesDrawable != null && !favoritesDrawable.isEmpty()) {
            String unfavoritesDrawable = SettingsManager.getAppDomainSetting("UnfavoritedItemIcon" );
            if ( unfavoritesDrawable != null && !unfavoritesDrawable.isEmpty()) {
                // Favorites and unfavorites icon present

                // Read rowheight app domain setting to know the size
                int rowHeight = (int)PxConverter.convertDpToPixel(SettingsManager.getAppDomainSettingInt("rowheight",60));

                int favoritesDrawableId = ImageFinder.getCachedImageResourceId(favoritesDrawable);
                if ( favoritesDrawableId > 0) {
                    ImageFinder.getLocalBitmap(favoritesDrawableId, bitmap -> {

                        if (bitmap == null) return;

                        bitmap = Bitmap.createScaledBitmap(bitmap, rowHeight, rowHeight, false);

                        new writeFavorites().execute(bitmap);
                    });

                } else {
                    // It's an URL, we need to download the icon
                    ImageFinder.getBitmap(favoritesDrawable, rowHeight, bitmap -> {

                        if (bitmap == null) return;

                        new writeFavorites().execute(bitmap);
                    });
                }

                int unfavoritesDrawableId = ImageFinder.getCachedImageResourceId(unfavoritesDrawable);
                if ( unfavoritesDrawableId > 0) {

                    ImageFinder.getLocalBitmap(unfavoritesDrawableId, bitmap -> {

                        if (bitmap == null) return;

                        bitmap = Bitmap.createScaledBitmap(bitmap, rowHeight, rowHeight, false);

                        new writeUnFavorites().execute(bitmap);
                    });
                } else {
                    // It's an URL, we need to download the icon
                    ImageFinder.getBitmap(unfavoritesDrawable, rowHeight, bitmap -> {

                        if (bitmap == null) return;

                        new writeUnFavorites().execute(bitmap);
                    });
                }
            }
        }

    }

    /**
     * Exposes the component built in onCreate, so it is null before onCreate has run.
     */
    public ActivityComponent getComponent() {
        return component;
    }

    /**
     * Called from writeFavorites on its background thread once the PNG file has been written.
     */
    public void setFavoriteDrawable( Bitmap drawable ) {
        CustomFavorites.getInstance().setFav(new BitmapDrawable(getResources(), drawable));
        CustomFavorites.getInstance().setFavIcon(true);
    }

    public void setUnFavoriteDrawable( Bitmap drawable ) {
        CustomFavorites.getInstance().setUnFav(new BitmapDrawable(getResources(), drawable));
        CustomFavorites.getInstance().setUnFavIcon(true);
    }

    /**
     * Recomputes whether a sync is needed, then chooses one of three paths. An already synced,
     * connected launch finishes straight away. A launch into an already running app task closes
     * this screen. Anything else shows the splash and launches, behind the EULA when enabled.
     */
    protected void loadingScreenInit() {

        boolean isSubscreenLoading = getIntent().getBooleanExtra("is_sub_loading", false);
        boolean isPreview = getIntent().getBooleanExtra("isPreview", false);
        boolean forceSyncUp = getIntent().getBooleanExtra(FORCE_SYNC_EXTRA, false);

        LibraryApplication.setScreenInfo(this);

        SharedPreferences launchPrefs = LibraryApplication.context.getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
        boolean firstLaunchCheckForSync = launchPrefs.getBoolean("firstLaunchCheckForSync", true);
        // The "already visited the splash" flag is read from the setFirstLaunchCheckForSync key
        // with a default of false.
        boolean showSplashScreenVisited = launchPrefs.getBoolean("setFirstLaunchCheckForSync", false);

        List<Item> itemsList = ItemManager.getRootItems();
        if(itemsList != null && itemsList.size() == 0){
            LOG.INSTANCE.d("--itemsList.size=" + itemsList.size());
        }
        // we do not want to show splash screen if we already visited once
        // showing blank screen after on app start first time if itemsList is size zero
        if (itemsList != null && itemsList.size() == 0 && !showSplashScreenVisited) {
            // An empty root item list forces a sync only while the splash has not been visited, so
            // repeated launches with no items do not keep forcing it.
            firstLaunchCheckForSync = true;
        }

        // added this check when a sync is has more hang up we were not doing a sync !!
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences("PREFS_SYNC_LAST_MOD", Activity.MODE_PRIVATE);
        // An unfinished previous sync, which is also the default when the flag is missing, forces
        // both the first-launch treatment and a forced sync.
        boolean lastAppHasMore = prefs.getBoolean("PREFS_SYNC_LAST_HAS_MORE", true);
        if (lastAppHasMore) {
            // if app did not finish sync then pause show splash screen and sync again
            firstLaunchCheckForSync = true;
            forceSyncUp = true;
        }

        // Tracks which app domain was last synced. A change of domain must resync because the
        // local data belongs to the previous domain.
        String appDomain = AppDomain.getAppDomainID();
        SharedPreferences prefs1 = LibraryApplication.context.getSharedPreferences("PREFS_SYNC_LAST_MOD", Activity.MODE_PRIVATE);
        String lastLoggedAppDomainId = prefs1.getString("PREFS_SYNC_APP_DOMAIN", null);

        // On the very first run it stores the domain and the database's last-modified value. On a
        // domain change (compared ignoring case) it clears the last-modified value and resets
        // firstLaunchCheckForSync. Both cases force a sync.
        if (lastLoggedAppDomainId == null) {
            // first time ask for sync
            prefs1.edit().putString("PREFS_SYNC_APP_DOMAIN", appDomain)
                    .putString("PREFS_SYNC_LAST_MODIFIED_DATE", getLastModFromSyncSettingsTableMainDB())
                    .apply();
            forceSyncUp = true;
            firstLaunchCheckForSync = true;
        } else if (!lastLoggedAppDomainId.equalsIgnoreCase(appDomain)) {
            // app has been changed ask for sync again
            prefs1.edit().putString("PREFS_SYNC_APP_DOMAIN", appDomain)
                    .putString("PREFS_SYNC_LAST_MODIFIED_DATE", null)//when app domain added then last modified will be null
                    .apply();
            launchPrefs.edit().putBoolean("firstLaunchCheckForSync", true).apply();
            forceSyncUp = true;
            firstLaunchCheckForSync = true;
        }

        LOG.INSTANCE.d("--firstLaunchCheckForSync=" + firstLaunchCheckForSync);

        boolean backgroundSyncComplete = !firstLaunchCheckForSync;
        // Synced, connected and not forced: play the video when one exists and the extra allows
        // it. Otherwise skip the splash, start background work using the interval action, and call
        // finishedLoading right away.
        if(!forceSyncUp && backgroundSyncComplete && ConnectionModeService.isConnectedMode()) {
            if (checkIfVideoExists() && getIntent().getBooleanExtra(SHOW_VIDEO_EXTRA, true)) {
                setupSplash();
            } else {
                isVideoCompleted = true;

                boolean showingMessage = false;
                if (getResources().getBoolean(R.bool.show_time_since_last_launch_message)) {
                    showingMessage = handleLaunchMessage();
                }

                // The interval action is computed from the intent and whether the launch message
                // was shown, and handed to the background worker.
                int action = Utils.syncSettingIntervals(getIntent(), showingMessage);
                BackgroundService.Companion.startWork(LoadingActivity.this, action, true);

                finishedLoading();
            }
        } else if (!needStartApp() && !isSubscreenLoading && !isPreview && !forceSyncUp) {
            // Reached when the app already has other activities in its task and nothing forces a
            // launch. A reset extra rebuilds the database; otherwise this screen stops location
            // updates and closes.
            if (getIntent().getBooleanExtra(RESET_DB_EXTRA, false)) {

                ((new ResetDatabaseTask())).execute();

            } else {

                if (mLocationManager != null) mLocationManager.removeUpdates(this);

                finish();
            }

        } else {
            // need showing splash screen
            launchPrefs.edit().putBoolean("showSplashScreen", true).apply();

            // The splash and progress bar appear only in connected mode. Offline launches go on
            // without them.
            if(ConnectionModeService.isConnectedMode()) {
                setupSplash();
                setupProgressBar();
            }

            // parseBoolean accepts only "true" in any case, so any other value of the show_eula
            // string disables the EULA.
            String showEulaSetting = getResources().getString(R.string.show_eula);
            boolean showEula = Boolean.parseBoolean(showEulaSetting);

            // Multi-domain apps go to StartMenuActivity through skipLaunch instead of syncing
            // here. Sub-loading launches always take the single-domain path.
            if(getResources().getBoolean(R.bool.has_multiple_domains) && !isSubscreenLoading) {
                if(showEula) {
                    Eula.show(this, () -> skipLaunch());
                } else {
                    skipLaunch();
                }
            } else {
                if(!isSubscreenLoading && showEula) {
                    boolean finalForceSyncUp = forceSyncUp;
                    Eula.show(this, () -> doLaunch(finalForceSyncUp));
                } else {
                    doLaunch(forceSyncUp);
                }
            }
            // Location updates start on this path. onLocationChanged logs the first fix for
            // analytics and then removes the updates.
            mLocationManager.requestLocationUpdates(this, 1000, 0.0f, 20000);
        }
    }

    /**
     * Reads every SyncSettings row and keeps the lastMod of the last row read. It returns null for
     * an empty table or a failed query. The database lock is held for the whole read and released
     * in the finally block.
     */
    public String getLastModFromSyncSettingsTableMainDB() {
        String lastModified = null;
        DatabaseService mDatabase = DatabaseManager.getMainDatabase();
        try {
            mDatabase.lock();
            try {
                Cursor cursor = mDatabase.rawQuery("SELECT * FROM SyncSettings");
                try {
                    while (cursor.moveToNext()) {
                        lastModified = cursor.getString(cursor.getColumnIndex("lastMod"));
                        LOG.INSTANCE.d("getValuesFromSyncSettingsTable getLastModFromSyncSettingsTable lastMod=" + lastModified);
                    }
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            mDatabase.unlock();
        }
        return lastModified;
    }

    /**
     * Resets the progress display to 0, finishes this activity, and then starts StartMenuActivity.
     */
    private void skipLaunch() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), StartMenuActivity.class);
        updateWebservice(0, numServicesUpdating);
        finish();
        startActivity(intent);
    }

    /**
     * Static so the stored interval can be written without an activity instance. apply() writes
     * asynchronously.
     */
    public static void setMobileSyncSettingsPrefs(String mobileSyncSettings) {

        SharedPreferences mobileSyncIntervalSettingsPrefs = LibraryApplication.context.getSharedPreferences(MOBILE_SYNC_INTERVAL_SETTINGS_PREF, Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mobileSyncIntervalSettingsPrefs.edit();
        editor.putString(MOBILE_SYNC_INTERVAL, mobileSyncSettings);
        editor.apply();
    }

    /**
     * First checks whether the time-since-last-launch message is due. If HomeActivity left the app
     * flagged as running in the background and no sync is forced, loading finishes without
     * syncing. Otherwise the sync interval decides.
     */
    private void doLaunch(boolean forceSyncUpBeforeNavigation) {
        boolean showingMessage = false;

        if (getResources().getBoolean(R.bool.show_time_since_last_launch_message)) {
            showingMessage = handleLaunchMessage();
        }
        // check whether the app was flagged as running in background
        SharedPreferences sharedPreferences =
                getSharedPreferences(HomeActivity.APP_BACKGROUND_PREFERENCES,Context.MODE_PRIVATE);

        boolean isBackground = sharedPreferences.getBoolean(HomeActivity.IS_APP_BACKGROUND_PREF,false);
        if (isBackground && !forceSyncUpBeforeNavigation){
            finishedLoading();
        }else{
            useSyncSettingsAndUpdate(showingMessage);
        }

    }

    /**
     * Maps the interval action: 0, 1, 2 and 4 reset the service and start the sync, 3 and 5 finish
     * loading without syncing, and any other value does nothing. Action 2 also clears the static
     * offline flag. Example: action 5 calls finishedLoading directly.
     */
    private void useSyncSettingsAndUpdate(boolean termsDialogBoxShown) {

        int action = Utils.syncSettingIntervals(this.getIntent(), termsDialogBoxShown);

        LOG.INSTANCE.d("-backgroundSyncComplete useSyncSettingsAndUpdate called action=" + action +"--isOfflineCheckForSyncInterval=" + isOfflineCheckForSyncInterval);

        switch (action) {
            case 0:
            case 1:
                resetServiceAndLaunchThread();
                break;
            case 2:
                isOfflineCheckForSyncInterval = false;
                resetServiceAndLaunchThread();

                break;
            case 3:
                finishedLoading();// Use this for edge case when no sync interval and auto or background is selected
                break;
            case 4:
                resetServiceAndLaunchThread();
                break;
            case 5:
                finishedLoading();// Off
                break;
            default:
                break;
        }

    }

    /**
     * The reset comes first so each launch starts the loading service from a fresh state.
     */
    private void resetServiceAndLaunchThread() {
        loadingService.reset();
        launchLoadingThread();
    }

    private void startTimer() {
        new CountDownTimer(COUNT_DOWN_TIME,COUNT_DOWN_TIME) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Offline, it loads the local database, prepares the favorite icons and shows the startup
     * alert, whose OK button moves on. Connected, it uploads the cached beacon data, then either
     * opens the main screen after 500 ms when sync-on-launch is off and not forced, or starts
     * LoadingTask together with the countdown.
     */
    private void launchLoadingThread() {
        if(!ConnectionModeService.isConnectedMode()) {
            // local mode, skip downloading
            loadingService.loadDatabase();
            LOG.INSTANCE.e("no internet connection");

            loadFavoritesIcons();

            AnalyticsManager analyticsManager =
                    ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
            this.analyticsManager = analyticsManager;

            showStartupAlert();
        } else {
            checkBeaconAnalyticsCache();

            SharedPreferences launchPrefs = LibraryApplication.context.getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
            // Defaults to true, so syncing on launch is on until something stores false.
            boolean syncLaunch = launchPrefs.getBoolean(SYNC_LAUNCH_PREF, true);

            boolean forceSync = getIntent().getBooleanExtra(FORCE_SYNC_EXTRA, false);
            if(!syncLaunch && !forceSync) {
                // sync on launch is off, so just go to main activity
                Handler handler = new Handler();
                handler.postDelayed(this::showMainActivity, 500);
            } else {
                loadingTask = new LoadingTask(forceSync);
                loadingTask.execute();
                startTimer();
            }
        }
    }

    /**
     * Days are whole days from integer division by 86,400,000 ms; for example, 10.5 days gives 10.
     * When that reaches the max_num_days_since_last_launch resource, the alert is shown and
     * LastLaunch is left unchanged. With no stored value (0) nothing is compared or written.
     */
    private boolean handleLaunchMessage() {
        boolean showingMessage = false;
        SharedPreferences launchPrefs = getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
        long lastLaunch = launchPrefs.getLong("LastLaunch", 0);
        LOG.INSTANCE.d("last launch:" + lastLaunch);

        Date date = new Date();
        long now = date.getTime();
        LOG.INSTANCE.d("now:" + now);

        if(lastLaunch != 0) {
            long diff = now - lastLaunch;
            long days = diff / (1000*60*60*24);


            LOG.INSTANCE.d("days since last launch:" + days);

            if(days >= getResources().getInteger(R.integer.max_num_days_since_last_launch)) {
                showLocalModeAlert();
                showingMessage = true;
            }

            // LastLaunch moves forward only when no alert was shown. After an alert it moves
            // forward only if the user picks Download.
            if (!showingMessage) {
                setLastLaunch(now);
            }
        }

        return showingMessage;
    }

    private void setLastLaunch(long now) {
        SharedPreferences launchPrefs = getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = launchPrefs.edit();
        editor.putLong("LastLaunch", now);
        editor.apply();
    }

    /**
     * The dialog does not block. The caller carries on, and returns true to doLaunch or
     * loadingScreenInit, which pass it on to the interval calculation.
     */
    private void showLocalModeAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.time_since_last_launch_title);
        builder.setMessage(R.string.time_since_last_launch_message);

        // Local Mode opens the main screen with the data already on the device.
        builder.setNegativeButton("Local Mode", (dialog, which) -> showMainActivity());

        // Download resets the day counter to now and starts the loading thread directly.
        builder.setPositiveButton("Download", (dialog, which) -> {
            setLastLaunch((new Date()).getTime());
            launchLoadingThread();
        });

        builder.show();
    }

    /**
     * Side padding of the inline progress bar, in dp.
     */
    public static final int HORIZONTAL_BAR_PADDING = 20;

    /**
     * Chooses between an inline progress bar, positioned and padded from app domain settings with
     * optional styled loading text, and a transparent progress dialog. updateWebservice later
     * feeds whichever one was chosen.
     */
    public void setupProgressBar() {
        final ProgressBar progressBar = ((ProgressBar) findViewById(R.id.progressBar));

        boolean showLoadingBar = getResources().getBoolean(R.bool.show_loading_bar);
        showStartupLoadingDialog = SettingsManager.getAppDomainSettingBoolean(ADS_SHOW_STARTUP_LOADING_DIALOG, getResources().getBoolean(R.bool.show_startup_loading_dialog));

        int defaultProgressBarPaddingInPixels = (int) PxConverter.convertDpToPixel(DEFAULT_PROGRESS_BAR_PADDING);

        // The inline bar is hidden when the show_loading_bar resource is off or the dialog mode is
        // in use.
        if(!showLoadingBar || showStartupLoadingDialog) {
            progressBar.setVisibility(View.GONE);
        }

        if (!showStartupLoadingDialog) {
            int progressBarOffset = SettingsManager.getAppDomainSettingInt("SyncProgressBarOffset", 0);
            String progressBarLocation = SettingsManager.getAppDomainSetting("SyncProgressBarLocation", "bottom");

            // Any location value other than "top" (ignoring case) keeps the bar at the bottom.
            boolean progressBarInBottom = !progressBarLocation.equalsIgnoreCase("top");

            float scale = getResources().getDisplayMetrics().density;
            // dp to px with rounding. For example, 20 dp at density 2.75 gives 55 + 0.5 = 55.5,
            // truncated to 55 px.
            int horizontalPadding = (int) (HORIZONTAL_BAR_PADDING * scale + 0.5f);
            int bottomPadding = 0;
            int topPadding = 0;

            int otherLayoutPadding;

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            // Only a determinate bar gets vertical padding: the default padding plus the offset.
            // For example, an offset of 10 at density 2 adds 20 px. An indeterminate bar gets only
            // the horizontal padding.
            if (progressBarInBottom && !progressBar.isIndeterminate()) {
                otherLayoutPadding = (int)(progressBarOffset * scale + 0.5f);
                bottomPadding = defaultProgressBarPaddingInPixels + otherLayoutPadding;
            } else if (!progressBar.isIndeterminate()) {
                otherLayoutPadding = (int) (progressBarOffset * scale + 0.5f);
                topPadding = defaultProgressBarPaddingInPixels + otherLayoutPadding;
                // Moves the bar to the top by adding the top rule and removing the bottom rule, so
                // both are not in effect at once.
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            }
            progressBar.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);

            String loadingText = SettingsManager.getAppDomainSetting("SyncText");

            TextView loadingTextView = (TextView) findViewById(R.id.loadingText);
            if (loadingTextView != null) {
                if (loadingText != null && loadingText.trim().length() > 0) {
                    loadingTextView.setVisibility(View.VISIBLE);
                    loadingTextView.setText(loadingText);

                    String fontColor = SettingsManager.getAppDomainSetting("SyncTextFontColor");
                    if (fontColor != null && fontColor.trim().length() > 0) {
                        loadingTextView.setTextColor(ColorService.getColorInt(fontColor));
                    }

                    int fontSize = SettingsManager.getAppDomainSettingInt("SyncTextFontSize", 0);
                    if (fontSize > 0) {
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        // The font size is treated as points: px = size / 72 × (density × 160).
                        // For example, size 18 at density 2 gives 18 / 72 × 320 = 80 px.
                        float widthInPixels = fontSize / 72f * (displayMetrics.density * 160);
                        loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthInPixels);
                    }
                }
            }
        } else {
            // Dialog mode replaces the inline bar. The dialog cannot be cancelled, so only
            // finishedLoading dismisses it.
            this.progressDialog = new Dialog(this, R.style.Dialog_Transparent_NoDim);

            this.progressDialog.setContentView(R.layout.loading_dialog);

            String loadingText = SettingsManager.getAppDomainSetting("SyncText");
            if (loadingText != null && loadingText.trim().length() > 0) {
                TextView textView = (TextView) this.progressDialog.findViewById(R.id.loading_text);
                textView.setText(loadingText);
            }
            this.progressDialog.setCancelable(false);

            // The dialog is not shown when the activity is already finishing.
            if (!this.isFinishing()) {
                this.progressDialog.show();
            }
        }
    }

    /**
     * Logs the launch location to analytics once and then removes the updates, so later fixes are
     * ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        LOG.INSTANCE.d("have location " + location.getLatitude() + "," + location.getLongitude());

        AnalyticsManager analyticsManager =
                ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        this.analyticsManager = analyticsManager;
        if(analyticsManager != null) {
            analyticsManager.logLaunchLocation(location.getLatitude(), location.getLongitude());
        }

        mLocationManager.removeUpdates(this);
    }

    /**
     * Removes location updates so the manager holds no listener for this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.INSTANCE.d("destroy");

        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationSourceUnavailable() {}

    @Override
    public void reloadWebview(String itemId) {
    }

    /**
     * Order of choice: an unseen startup tutorial, then first-launch topic subscription
     * (handleSubscriptions starts its own screens and the intent stays null), then a
     * location-based launch item, then the home activity. Every chosen intent clears the stack
     * above its target and is marked JustLaunched. The activity then finishes.
     */
    protected void showMainActivity() {
        AnalyticsHolder anaHolderClassObj = ((LibraryApplication) LibraryApplication.context).getAnalyticsHolderClass();
        this.analyticsHolder = anaHolderClassObj;

        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        analyticsManager.buildFlurryAgent(this);

        //grab app domain settings
        SettingsManager.populateAppDomainSettings();

        //get mLaunchItem info
        mLaunchItem = new gpsBehaviorParams(false,0);
        // The instance built on the line above is replaced right away. The stored launch item is
        // whatever gpsBehavior returns.
        mLaunchItem = gpsBehavior();

        Intent i = null;

        // A tutorial item id of 0, the default, means no tutorial is configured.
        int tutorialItemId = SettingsManager.getAppDomainSettingInt(TUTORIAL_ITEM_ID_ARG, 0);
        if (tutorialItemId > 0) {
            if (!TutorialManager.haveSeenTutorial(tutorialItemId)) {
                i = navManager.getIntentForItemId(tutorialItemId);
            }
        }

        if (i == null) {
            int subscriptionPref =
                    SettingsManager.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0);

            boolean enableTopicSubscription = SettingsManager.getAppDomainSettingBoolean("enabletopicsubscription", false);

            // The subscription screen takes over only on the first launch, with both the
            // subscription item and enabletopicsubscription configured.
            if (subscriptionPref > 0 && LibraryApplication.IS_FIRST_LAUNCH && enableTopicSubscription) {
                LOG.INSTANCE.d("starting Subscription");
                handleSubscriptions(subscriptionPref);
            } else if (mLaunchItem.showItem) {
                mLaunchItem.showItem = false;
                i = navManager.getIntentForItemId(mLaunchItem.gpsBehaviorItemId);
            } else {
                i = ((LibraryApplication) LibraryApplication.context).getHomeActivity(getIntent().getIntExtra("ItemIdToLoad", -1));
            }
        }

        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // ItemIdToLoad is copied with a default of 0 here, while getHomeActivity above was
            // given a default of -1.
            i.putExtra("ItemIdToLoad", getIntent().getIntExtra("ItemIdToLoad", 0));
            i.putExtra("JustLaunched", true);
            LOG.INSTANCE.d("intent.getComponent()=" + i.getComponent());
            startActivity(i);
        }

        axsManager.initialize(this);

        finish();
    }

    /**
     * Launch rules for one item read from ItemExtraProperties. once and lastDate are LaunchPrefs
     * keys built from the item id; for example, item 42 gives "locationenabledonce_42" and
     * "locationenableddate_42".
     */
    private class GPSBehaviorItems {
        int itemId = 0;
        boolean showOnLaunch = false;
        int radius = 0;
        float lat = 0;
        float lon = 0;
        boolean inside = true;
        String frequency = "everytime";
        String once = "";
        String lastDate = "";

        GPSBehaviorItems(int itemId, boolean showOnLaunch, int radius, float lat, float lon, boolean inside, String frequency) {
            this.itemId = itemId;
            this.showOnLaunch = showOnLaunch;
            this.radius = radius;
            this.lat = lat;
            this.lon = lon;
            this.inside = inside;
            this.frequency = frequency;
            this.once = "locationenabledonce_" + Integer.toString(itemId);
            this.lastDate = "locationenableddate_" + Integer.toString(itemId);
        }
    }

    /**
     * Result of gpsBehavior. fromSubscribe is set only through setSubscribe.
     */
    public class gpsBehaviorParams {
        public boolean showItem = false;
        public int gpsBehaviorItemId = 0;
        boolean fromSubscribe = false;

        gpsBehaviorParams(boolean showItem,int gpsBehaviorItemId) {
            this.showItem = showItem;

            this.gpsBehaviorItemId = gpsBehaviorItemId;
        }

    }

    /**
     * First collects, under the database lock, each item marked showitemonlaunch together with its
     * radius, coordinates, proximity and frequency. Then, if a location is known, it returns the
     * first item whose geofence rule and frequency allow showing it, recording that it was shown.
     */
    public gpsBehaviorParams gpsBehavior() {
        Cursor infoCursor = null;

        List<GPSBehaviorItems> eachGpsBehaviorItems = new ArrayList<>();

        //query the ItemExtraProperties table to see if there's anything that should be shown at launch
        DatabaseService mDatabase = DatabaseManager.getMainDatabase();

        try {
            mDatabase.lock();

            // Each row with PropertyName showitemonlaunch becomes a candidate.
            infoCursor = mDatabase.query("ItemExtraProperties",
                    new String[]{"ItemId", "Value"},
                    "PropertyName = ?",
                    "showitemonlaunch");

            while (infoCursor.moveToNext()) {
                int itemId = infoCursor.getInt(infoCursor.getColumnIndex("ItemId"));
                String back = infoCursor.getString(infoCursor.getColumnIndex("Value"));

                // Boolean.valueOf is true only for "true" ignoring case, so any other value leaves
                // the item out.
                if (Boolean.valueOf(back)) {
                    //this item is something we should show.
                    eachGpsBehaviorItems.add(new GPSBehaviorItems(itemId, true, 0, 0, 0, true, "everytime"));
                }

                LOG.INSTANCE.d("putting value:" + back + " at itemId:" + itemId);
            }
            infoCursor.close();

            //loop through all the items we found in the previous query
            for (int i = 0; i < eachGpsBehaviorItems.size(); i++) {
                //get the radius
                infoCursor = mDatabase.query("ItemExtraProperties",
                        new String[]{"ItemId", "PropertyName", "Value"},
                        "ItemId = ? AND PropertyName = ?",
                        Integer.toString(eachGpsBehaviorItems.get(i).itemId),
                        "locationbehaviorgpsradius");
                // With several rows, the last one wins. A missing radius keeps the default of 0.
                while (infoCursor.moveToNext()) {
                    eachGpsBehaviorItems.get(i).radius = infoCursor.getInt(infoCursor.getColumnIndex("Value"));
                }
                infoCursor.close();
                //get the lat/lon
                infoCursor = mDatabase.query("ItemExtraProperties",
                        new String[]{"ItemId", "PropertyName", "Value"},
                        "ItemId = ? AND PropertyName = ?",
                        Integer.toString(eachGpsBehaviorItems.get(i).itemId),
                        "locationbehaviorgps");
                while (infoCursor.moveToNext()) {
                    String latLon = infoCursor.getString(infoCursor.getColumnIndex("Value"));
                    // The value is "lat,lon", for example "40.5,-73.9" splits into 40.5 and -73.9.
                    String[] result = latLon.split(",");
                    float lat = Float.parseFloat(result[0]);
                    float lon = Float.parseFloat(result[1]);
                    eachGpsBehaviorItems.get(i).lat = lat;
                    eachGpsBehaviorItems.get(i).lon = lon;
                }
                infoCursor.close();

                //get notification type (inside or outside the geofence)
                infoCursor = mDatabase.query("ItemExtraProperties",
                        new String[]{"ItemId", "PropertyName", "Value"},
                        "ItemId = ? AND PropertyName = ?",
                        Integer.toString(eachGpsBehaviorItems.get(i).itemId),
                        "launchproximity");
                while (infoCursor.moveToNext()) {
                    // Only "outside" (ignoring case) flips the rule. Every other value keeps the
                    // default of showing inside the geofence.
                    String proximity = infoCursor.getString(infoCursor.getColumnIndex("Value"));

                    //if equal to inside, then keep inside = true (its's true by default)
                    if (proximity.equalsIgnoreCase("outside")) {
                        eachGpsBehaviorItems.get(i).inside = false;
                    }
                }
                infoCursor.close();

                //get frequency
                infoCursor = mDatabase.query("ItemExtraProperties",
                        new String[]{"ItemId", "PropertyName", "Value"},
                        "ItemId = ? AND PropertyName = ?",
                        Integer.toString(eachGpsBehaviorItems.get(i).itemId),
                        "launchfrequency");

                while (infoCursor.moveToNext()) {
                    eachGpsBehaviorItems.get(i).frequency = infoCursor.getString(infoCursor.getColumnIndex("Value"));
                }
                infoCursor.close();
            }
        }finally{
            // Closes the last open cursor and releases the lock even when a query or parse throws.
            if (infoCursor != null) {
                infoCursor.close();
            }
            mDatabase.unlock();
        }
        //loop through all the items we should show at launch and see if user is close enough
        for (int i = 0; i < eachGpsBehaviorItems.size(); i++) {

            //if we should show it
            if (eachGpsBehaviorItems.get(i).showOnLaunch) {
                // Without a known location, no item can match and the result is "show nothing".
                if ((mLocationManager != null) && mLocationManager.haveALocation()) {


                    int itemId = eachGpsBehaviorItems.get(i).itemId;


                    // Distance from the item's point to the last location is in meters. Inside
                    // means distance ≤ radius, outside means distance > radius. For example, with
                    // radius 500, a distance of 320 matches inside and 620 matches outside.
                    Location loc = new Location("");

                    loc.setLatitude(eachGpsBehaviorItems.get(i).lat);
                    loc.setLongitude(eachGpsBehaviorItems.get(i).lon);

                    // distance in meters
                    double distance = loc.distanceTo(mLocationManager.getLastLocation(this));

                    //should we show this every time?
                    if (eachGpsBehaviorItems.get(i).frequency.equalsIgnoreCase("everytime")) {

                        if (eachGpsBehaviorItems.get(i).inside) {
                            //inside geofence
                            if (distance <= eachGpsBehaviorItems.get(i).radius) {

                                return new gpsBehaviorParams(true,itemId);
                            }
                        } else {
                            //outside geofence
                            if (distance > eachGpsBehaviorItems.get(i).radius) {

                                return new gpsBehaviorParams(true,itemId);
                            }
                        }
                    } else if(eachGpsBehaviorItems.get(i).frequency.equalsIgnoreCase("once")){


                        // If the once marker exists, the item was shown before. The break ends the
                        // scan of all remaining items, not just this one.
                        SharedPreferences prefs = getSharedPreferences("LaunchPrefs", Activity.MODE_PRIVATE);

                        if(prefs.contains(eachGpsBehaviorItems.get(i).once)){

                            break;

                        }else {

                            if (eachGpsBehaviorItems.get(i).inside) {
                                //inside geofence
                                if (distance <= eachGpsBehaviorItems.get(i).radius) {

                                    putPrefs(eachGpsBehaviorItems.get(i).once,"",prefs);

                                    //yes, show it
                                    return new gpsBehaviorParams(true,itemId);
                                }
                            } else {
                                //outside geofence
                                if (distance > eachGpsBehaviorItems.get(i).radius) {

                                    putPrefs(eachGpsBehaviorItems.get(i).once,"",prefs);

                                    //yes, show it
                                    return new gpsBehaviorParams(true,itemId);
                                }
                            }
                        }
                    }else{

                        //lets get todays date
                        Calendar cal = Calendar.getInstance();

                        // Day, zero-based month and year joined by underscores. It changes once a
                        // day, which is what limits showing the item to once per day.
                        String date = cal.get(Calendar.DATE) +
                                "_" +
                                cal.get(Calendar.MONTH) +
                                "_" +
                                cal.get(Calendar.YEAR);



                        SharedPreferences prefs = getSharedPreferences("LaunchPrefs", Activity.MODE_PRIVATE);
                        //lets see if we've shown before
                        if(prefs.contains(eachGpsBehaviorItems.get(i).lastDate)){


                            //lets see if it was today
                            String oldDate = prefs.getString(eachGpsBehaviorItems.get(i).lastDate,"");

                            // A match with the stored date means the item was shown today. The
                            // break again stops the whole scan.
                            if(oldDate.equals(date)){
                                //don't show, we've already shown it once today
                                break;
                            }
                        }


                        if (eachGpsBehaviorItems.get(i).inside) {
                            //inside geofence
                            if (distance <= eachGpsBehaviorItems.get(i).radius) {

                                putPrefs(eachGpsBehaviorItems.get(i).lastDate,date,prefs);

                                //yes, show it
                                return new gpsBehaviorParams(true,itemId);
                            }
                        } else {
                            //outside geofence
                            if (distance > eachGpsBehaviorItems.get(i).radius) {

                                putPrefs(eachGpsBehaviorItems.get(i).lastDate,date,prefs);
                                //yes, show it
                                return new gpsBehaviorParams(true,itemId);
                            }
                        }
                    }
                }
            }
        }

        //never have anything to show at launch, return false
        return new gpsBehaviorParams(false,0);
    }

    /**
     * Writes asynchronously with apply(). An empty value is enough for the once markers, which are
     * checked only for presence.
     */
    private void putPrefs(String property, String updatedDate, SharedPreferences prefs){

        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(property,updatedDate);
        editor.apply();
    }

    /**
     * Null until showMainActivity has run in this process.
     */
    public static gpsBehaviorParams getLaunchItem() {
        return mLaunchItem;
    }

    public static void setLaunchItem(boolean showItem) {
        mLaunchItem.showItem = showItem;
    }

    public static void setSubscribe(boolean subscribe) {
        mLaunchItem.fromSubscribe = subscribe;
    }

    /**
     * Request code 3676 with result code 102 closes this screen. Every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LOG.INSTANCE.d("onActivityResult():requestCode="+requestCode+" resultCode="+resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3676) {
            if (resultCode == 102) {
                finish();
            }
        }
    }

    /**
     * Marks the app as topic-based and sets the topic root. On the first launch it subscribes the
     * required and auto-subscribed topics, then opens the subscription screen for result 888 when
     * one should show. Otherwise, or when no intent exists for the item, it goes home. A
     * non-positive id returns at once.
     */
    protected void handleSubscriptions(int subsId) {
        LOG.INSTANCE.d("handleSubscriptions(): subsId=" + subsId);
        LOG.INSTANCE.d("handleSubscriptions() FIRST=" + LibraryApplication.IS_FIRST_LAUNCH);
        if (subsId <= 0) return;

        LibraryApplication.IS_TOPIC_APP = true;
        Topic.ROOT_ID = subsId;

        int firstLaunch = Utils.getPrefInt(this, "LaunchPrefs", "FirstLaunch", -1);
        LOG.INSTANCE.d("firstLaunch=" + firstLaunch);
        LOG.INSTANCE.d("LibraryApplication.IS_FIRST_LAUNCH=" + LibraryApplication.IS_FIRST_LAUNCH);
        if (LibraryApplication.IS_FIRST_LAUNCH) {
            Utils.setPrefInt(this, "LaunchPrefs", "FirstLaunch", 0);

            List<Item> l_raas = TopicUtils.getRequiredAndAutoSubscribed();
            LOG.INSTANCE.d("l_raas=" + l_raas);
            // The standard push type turns on filtered RSS and events for each required or auto
            // topic. The pinpoint push type reports them as custom attributes instead.
            if (l_raas != null && l_raas.size() > 0 && (PushUtils.isStandardPushType())) {
                for (Item ii : l_raas) {
                    Topic t = new Topic(ii);
                    LOG.INSTANCE.d("req/auto t=" + t);
                    TopicUtils.setFilteredRSS(t, true);
                    TopicUtils.setFilteredEvents(t, true);
                }
            } else if(PushUtils.isPinpointPushType() && l_raas!=null){
                AWSPinPointCustomAttributes.onSubscribedTopics(l_raas);
            }
            LOG.INSTANCE.d("TopicUtils.getFilteredEvents()=" + TopicUtils.getFilteredEvents());
            if (TopicUtils.shouldShowSubScreen()) {
                LOG.INSTANCE.d("start Subscriptions intent");
                Intent i = navManager.getIntentForItemId(subsId);
                if (i != null) {
                    i.putExtra("ShowSettings", false);
                    startActivityForResult(i, 888);
                } else {
                    // continue on
                    i = ((LibraryApplication) LibraryApplication.context).getHomeActivity();
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            } else {
                Intent i = ((LibraryApplication) LibraryApplication.context).getHomeActivity();
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }

    /**
     * Returns whether this launch needs to start the app. The first running task based in this
     * package decides, by whether it holds only one activity. It counts only when ItemIdToLoad is
     * unset (-1); otherwise, or when no such task is found, the result is true. For example, a
     * task holding home plus this screen has two activities and gives false.
     */
    private boolean needStartApp() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1024);
        if (!tasks.isEmpty()) {
            String lPackageName = getPackageName();
            int count = tasks.size();
            for (int i = 0; i < count; i++) {
                ActivityManager.RunningTaskInfo runningTask = tasks.get(i);
                if (lPackageName.equals(runningTask.baseActivity.getPackageName())
                        && getIntent().getIntExtra("ItemIdToLoad", -1) == -1) {
                    return runningTask.numActivities == 1;
                }
            }
        }
        return true;
    }

    /**
     * Resets and reloads the database off the main thread, then finishes loading on the main
     * thread.
     */
    private class ResetDatabaseTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {

            LOG.INSTANCE.d("RESETTING DATABASE");

            loadingService.reset();
            loadingService.loadDatabase();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            LOG.INSTANCE.d("FINISH LOADING ACTIVITY");

            finishedLoading();
            // finishedSync is still false only when finishedLoading held back, for example while
            // the video plays. In that case the main screen is opened directly.
            if (!finishedSync) {
                showMainActivity();
            }
        }
    }

    /**
     * Sets the chosen bar's maximum to the service count and its progress to the current service.
     * For example, service 3 of 8 fills three eighths.
     */
    @Override
    public void updateWebservice(final int currentServiceBeingUpdated,
            final int numServicesUpdating) {

        if(!showStartupLoadingDialog) {
            //set progress bar
            ProgressBar progressBar = ((ProgressBar) findViewById(R.id.progressBar));
            if (progressBar != null) {
                progressBar.setMax(numServicesUpdating);
                progressBar.setProgress(currentServiceBeingUpdated);
            }
            LOG.INSTANCE.d("set progress bar: " + currentServiceBeingUpdated + " max is " + numServicesUpdating);
        } else {
            // In dialog mode the bar is looked up inside the dialog window, and nothing happens
            // when the dialog or its window is missing.
            if(progressDialog != null && progressDialog.getWindow() != null) {
                ProgressBar progressBar = (ProgressBar) progressDialog.getWindow().findViewById(R.id.loading_dialog_progress_bar);
                progressBar.setMax(numServicesUpdating);
                progressBar.setProgress(currentServiceBeingUpdated);
            }
        }
    }

    @Override
    public void onStartImageDownload() {}

    @Override
    public void onCompleteImageDownload() {}

    @Override
    public void handleError() {
        loadingError = true;
    }

    @Override
    public boolean hadError() {
        return loadingError;
    }

    /**
     * Preloads the background image at screen size before navigating. Success and failure both
     * open the main screen, and a bundled image (non-zero cached id) opens it at once. When
     * callSubClass is true, the request-property variant of the URL is loaded instead of the plain
     * path. A blank path does nothing.
     */
    private void downloadDefaultBackground(String backgroundImagePath) {
        Point screenSize = new Point(LibraryApplication.getScreenWidth(), LibraryApplication.getScreenHeight());

        CustomTarget<Drawable> target = new CustomTarget<Drawable>(screenSize.x, screenSize.y) {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                showMainActivity();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                showMainActivity();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {}
        };

        if (backgroundImagePath != null && backgroundImagePath.trim().length() > 0) {
            int resID = ImageFinder.getCachedImageResourceId(backgroundImagePath);
            if (resID == 0) {
                UtilRequestProperty utilRequestPropertyClass =
                        ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
                LOG.INSTANCE.d("glideUrlglideUrl.setRequestProperty(backgroundImagePath)=" + utilRequestPropertyClass.setRequestProperty(backgroundImagePath));
                if(!utilRequestPropertyClass.callSubClass()) {
                    Glide.with(this)
                            .load(backgroundImagePath)
                            .into(target);
                } else {
                    Glide.with(this)
                            .load(utilRequestPropertyClass.setRequestProperty(backgroundImagePath))
                            .into(target);
                }

            } else {
                showMainActivity();
            }
        }
    }

    /**
     * Offline, or when migration reports false, the database is loaded from storage. The topic
     * query then runs without navigating.
     */
    @Override
    public void backgroundSyncComplete() {
        LOG.INSTANCE.d("backgroundSyncComplete():migrateData() called");
        if (!ConnectionModeService.isConnectedMode()) {
            loadingService.loadDatabase();
        } else if(!loadingService.migrateData()) {
            loadingService.loadDatabase();
        }
        querySubscribedTopics(false);
    }

    /**
     * Once the video is done or absent (or the app is offline) and this is the first such call, it
     * migrates or loads data, refreshes settings, submits startup values, and prepares icons and
     * service ids. Offline it shows the startup alert. Connected it handles location, the dialog,
     * the first-launch marker and topics, then navigates once the topic query returns. Push and
     * the PelveVik manager are set up on both paths.
     */
    @Override
    public void finishedLoading() {
        LOG.INSTANCE.d("finishedLoading() called isVideoCompleted=" + isVideoCompleted);

        // Set before the video check, so a held-back call is still recorded for the video
        // handlers.
        isFinishedLoadingCalled = true;

        final boolean offline = !ConnectionModeService.isConnectedMode();

        // A playing video holds back the whole body. The completion or skip handler calls this
        // method again later.
        if(!checkIfVideoExists() || isVideoCompleted || offline) { // dont progress yet if video is running atm
            // finishedSync makes the body run only once, even though the video handlers,
            // LoadingTask, ResetDatabaseTask and doLaunch can all call this method.
            if(finishedSync) {
                return;
            } else {
                finishedSync = true;
            }

            if (offline) {
                loadingService.loadDatabase();
            } else {
                // A migration that reports false falls back to loading the database from storage,
                // the same as offline.
                boolean migrateDataStatus = loadingService.migrateData();

                LOG.INSTANCE.d("finishedLoading() migrateDataStatus=" + migrateDataStatus);

                if (!migrateDataStatus) {
                    loadingService.loadDatabase();
                }
            }

            //grab the app domain properties then, page state data
            SettingsManager.populateAppDomainSettings();

            // Startup values are submitted only in connected mode.
            if (ConnectionModeService.isConnectedMode()) {
                submitValues.submitAll();
            }
            AnalyticsManager analyticsManager =
                    ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
            this.analyticsManager = analyticsManager;
            loadFavoritesIcons();

            String soundCloudClientID = SettingsManager.getAppDomainSetting("SoundCloudClientID");
            if(!Utils.isNullOrEmpty(soundCloudClientID)) {
                LibraryApplication.SOUND_CLOUD_CLIENT_ID = soundCloudClientID;
            }

            String dataServiceUrl = hostProvider.getDataServiceUrl();
            // Outside production, a toast shows the data service URL being used.
            if (!hostProvider.isProduction()) {
                Toast.makeText(LoadingActivity.this, "Connecting to "+ dataServiceUrl, Toast.LENGTH_LONG).show();
            }

            if (!ConnectionModeService.isConnectedMode()) {
                showStartupAlert();
            } else {
                // Send location data on startup as configured
                SharedPreferences launchPrefs = LibraryApplication.context.getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
                // Both the stored preference and the app domain setting must be true before a
                // location is scheduled and requested.
                boolean sendGeoLocationData = launchPrefs.getBoolean(SHARE_LOCATION_PREF, true);
                boolean sendLocationAtStartUp = SettingsManager.getAppDomainSettingBoolean("SendLocationAtStartup", false);

                if (sendGeoLocationData && sendLocationAtStartUp) {
                    // Get the current location, if available.
                    mLocationManager.scheduleSendLocationToServer();
                    mLocationManager.requestLocationUpdates(this);
                }

                if (this.progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                }

                // FirstLaunch = -1 means the marker was never written. It is set to 0 here on the
                // first connected completion.
                int firstLaunch = Utils.getPrefInt(this, LAUNCH_PREFS, "FirstLaunch", -1);
                if (firstLaunch == -1) { //We've never launched before
                    Utils.setPrefInt(this, LAUNCH_PREFS, "FirstLaunch", 0);
                }

                //TOPIC
                int subsId = SettingsManager.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0);
                // A subscription item id above 0 makes this a topic app rooted at that item.
                if (subsId > 0) { // a subscription page is specified
                    LibraryApplication.IS_TOPIC_APP = true;

                    Topic.ROOT_ID = subsId;
                }

                // Navigation waits for the topic query, and goes ahead whether it succeeds or
                // fails.
                querySubscribedTopics(true);
            }

            //manage the push notification callbacks/tokens
            pushManager.setupPushNotifications();

            //initialize PelveVik manager
            PelveVikManager.init(this.getApplication());
        } else {
            LOG.INSTANCE.d("finishedLoading() returned");
        }

    }

    /**
     * Fetches topics from the stored last-modified value. Both callbacks go to the main screen
     * when asked to, so a failed fetch does not block the launch.
     */
    private void querySubscribedTopics(boolean navigateToMainActivity) {
        String lastModified = TopicPreferenceProvider.INSTANCE.getLastModified();

        TopicRepositoryImpl.INSTANCE.getTopics(AppDomain.getAppDomainID(),
                Messaging.getDeviceId(), lastModified, new TopicRepositoryCallback() {
            @Override
            public void callSuccess() {
                if (navigateToMainActivity) {
                    navigateToMainScreen();
                }
            }

            @Override
            public void callFailure() {
                if (navigateToMainActivity) {
                    navigateToMainScreen();
                }
            }
        });
    }


    /**
     * A non-blank bgimagepath is preloaded before the main screen opens. Otherwise the main screen
     * opens at once.
     */
    private void navigateToMainScreen() {
        String backgroundImagePath = SettingsManager.getAppDomainSetting("bgimagepath");

        LOG.INSTANCE.d("finishedLoading():backgroundImagePath=" + backgroundImagePath);

        if (backgroundImagePath != null && backgroundImagePath.trim().length() > 0) {
            downloadDefaultBackground(backgroundImagePath);
        } else {
            showMainActivity();
        }
    }

    public void showStartupAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ConnectionModeService.getStartupMessageTitle());
        builder.setMessage(ConnectionModeService.getStartupMessage());
        builder.setCancelable(false);

        // Connected with a video: the splash is rebuilt only if loading has not finished yet, and
        // if it has, the button does nothing more. Any other case opens the main screen.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();

            if (checkIfVideoExists() && ConnectionModeService.isConnectedMode()) {

                if(checkIfVideoExists() && !isFinishedLoadingCalled) {
                    setupSplash();
                    setupProgressBar();
                }
            } else {
                showMainActivity();
            }
        });

        // The alert appears only when the setting_donotshow_offline_alert resource equals "false"
        // (ignoring case). Otherwise the main screen opens without it.
        String offlineMessage = getResources().getString(R.string.setting_donotshow_offline_alert);
        if(offlineMessage.equalsIgnoreCase("false")) {
            builder.show();
        } else {
            showMainActivity();
        }
    }

    /**
     * Runs LoadingService.launchWebServices off the main thread. The result tells whether the
     * service reported background completion.
     */
    private class LoadingTask extends AsyncTask<Void, Void, Boolean> {
        Handler uiHandler;
        boolean forceSync = false;

        LoadingTask(boolean forceSync) {
            this.forceSync = forceSync;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Created in onPreExecute, which runs on the main thread, so this Handler posts to the
            // main thread for the service.
            uiHandler = new Handler();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            boolean backgroundSyncComplete = loadingService.launchWebServices(LoadingActivity.this,uiHandler, forceSync);

            SharedPreferences launchPrefs = getSharedPreferences(LAUNCH_PREFS, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = launchPrefs.edit();
            // The sync time is stamped whatever the result.
            editor.putLong(LAST_SYNC_TIME, System.currentTimeMillis());
            editor.apply();

            return backgroundSyncComplete;
        }

        @Override
        protected void onPostExecute(Boolean backgroundSyncComplete) {

            LOG.INSTANCE.d("-backgroundSyncComplete LoadingTask called result="+backgroundSyncComplete);
            // A false result means the sync did not complete normally, so loading is finished here
            // to keep the launch moving. A true result does nothing here.
            if(!backgroundSyncComplete){
                LOG.INSTANCE.d("Error launching app");
                finishedLoading();
            }

            super.onPostExecute(backgroundSyncComplete);
        }
    }

    /**
     * Writes the unfavorited icon as a PNG to the app files directory and then sets it as the
     * custom drawable. On an IO error it logs, and the drawable is not set.
     */
    private class writeUnFavorites extends AsyncTask<Bitmap, Integer, Long> {
        protected Long doInBackground(Bitmap... bitmaps) {

            Bitmap icon = bitmaps[0];
            String unfavoritesIconFile = getResources().getString(R.string.unfavoriteditemiconfile);
            // The file name comes from a string resource, with ".png" appended.
            File file = new File(LibraryApplication.context.getFilesDir(), unfavoritesIconFile + ".png");
            try {
                FileOutputStream out  = new FileOutputStream(file);
                // PNG is lossless. The quality value 100 is ignored for this format.
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();

                setUnFavoriteDrawable( icon );
            } catch (IOException e) {
                LOG.INSTANCE.e("Error accessing favorites icon file", e);
            }
            return 0L;
        }
    }

    /**
     * Same steps as writeUnFavorites, for the favorited icon and its own resource file name.
     */
    private class writeFavorites extends AsyncTask<Bitmap, Integer, Long> {
        protected Long doInBackground(Bitmap... bitmaps) {

            Bitmap icon = bitmaps[0];
            String favoritesIconFile = getResources().getString(R.string.favoriteditemiconfile);
            // The file name comes from the favoriteditemiconfile string resource, with ".png"
            // appended. An existing file with that name is overwritten.
            File file = new File(LibraryApplication.context.getFilesDir(), favoritesIconFile + ".png");
            try {

                FileOutputStream out  = new FileOutputStream(file);
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();

                setFavoriteDrawable( icon );
            } catch (IOException e) {
                LOG.INSTANCE.e("Error accessing favorites icon file", e);
            }
            return 0L;
        }
    }

}
