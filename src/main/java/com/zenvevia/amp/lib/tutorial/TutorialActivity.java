/*
 * Shows a tutorial as a pager of image pages or a single video page, built from intent extras, and
 * then sends the user on. onCreate injects dependencies, reads the extras into fields and builds
 * the fragments; an empty fragment list goes straight to the home screen. Otherwise the pager, dot
 * indicator and buttons are set up, and an optional location-permission page is armed from an app
 * setting. The page listener keeps mPagerIndex and the button visibility in step. Leaving through
 * the close icon, the main button or the last permission step logs a close event, records the
 * tutorial id, and lets launchNextActivity choose the next screen.
 */
package com.zenvevia.amp.lib.tutorial;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.analytics.event.AmpEvent;
import com.zenvevia.amp.lib.analytics.event.EventDescription;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.LocationPermissionRequest;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.zenvevia.amp.lib.util.Utils;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TutorialActivity extends AMPActivity {

    /**
     * Joined with the root id and the one-based page number to form image-view labels, e.g. root
     * 42 on page 3 gives "42_img3".
     */
    protected static final String IMAGE_SUFFIX = "_img";
    /**
     * Key of the string set in the "sessionData" preferences that collects the ids of closed
     * tutorials.
     */
    public static final String PREFS_TUTORIAL = "tutorials";

    public static final String EXTRA_TUTORIAL_ID = "EXTRA_TUTORIAL_ID";

    // Key for bool to use if this Tutorial is shown during launch
    public static final String EXTRA_REDIRECT_TO_HOME = "EXTRA_REDIRECT_TO_HOME";

    /**
     * Keys looked up in the intent extras through SettingsManager: button texts, video URL, image
     * list and media type.
     */
    public static final String START_TEXT_SETTING = "StartButtonText";
    public static final String SKIP_TEXT_SETTING = "SkipButtonText";
    public static final String TUTORIAL_VIDEO_SETTING = "AndroidYoutubeUrl";
    public static final String TUTORIAL_IMAGE_SETTING = "AndroidTutorialImages";
    public static final String TUTORIAL_MEDIA_TYPE = "AndroidMediaType";
    /**
     * Separates the image setting into page paths: "a.png,b.png" gives two image pages.
     */
    private static final String DIVIDER = ",";
    /**
     * Boolean extra property of the Item; when true, the main button is hidden on pages that are
     * not the last.
     */
    private static final String HIDE_TUTORIAL_SKIP = "HideTutorialSkipButton";
    /**
     * Extras key of the serialized Item describing the tutorial.
     */
    private static final String ITEM = "Item";

    protected TutorialPagerAdapter adapter;
    protected NonSwipeableViewPager pager;
    protected SpringDotsIndicator indicator;
    /**
     * One entry per page. Its size decides whether the dots are hidden and whether the first
     * button text is start or skip.
     */
    protected List<String> images = new ArrayList<>();
    /**
     * Request code that onRequestPermissionsResult matches to recognise the location request.
     */
    private static final int REQ_LOCATION = 101;
    private List<String> requiredPermissions = new ArrayList<>();

    /**
     * One-based page that swaps the main button for the allow and not-allow buttons; -1 means no
     * prompt page. It is set only by checkLocationPermission.
     */
    private int mLocationPermissionPromptIndex = -1;
    /**
     * One-based number of the page shown: 1 for the first page, then the selected position plus one.
     */
    protected int mPagerIndex = 1;
    private boolean isSkipHidden;
    protected TutorialType mTutorialType;
    /**
     * Id of the Item as a string, used as the close and video event label and as the image label
     * prefix. With no Item it stays null, so labels read "null" and "null_img1".
     */
    private String mRootId;
    private String mImageString;
    private String mVideoUrl;
    // Boolean if this tutorial will be redirecting to home
    private boolean isRedirectToHome = true;
    /**
     * Added to the shown set on every close; it is empty when the extra is absent.
     */
    protected String mTutorialId = "";
    /**
     * App domain setting whose value, such as "tutorialscreen-2", picks the page that asks for
     * location permission.
     */
    public static final String LOCATION_PERMISSION_REQUEST_TIME = "locationpermissionrequesttime";
    /**
     * Opened in onCreate; saveTutorialId must not run before that.
     */
    private SharedPreferences mUserPrefs;

    /**
     * Filled by TutorialActivity_MembersInjector during getComponent().inject(this).
     */
    @Inject
    protected NavigationManager navManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so navManager is set, the layout before any findViewById, and
        // readArguments before the fragments, because the type and page sources come from it.
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(getLayoutId());
        mUserPrefs = getSharedPreferences("sessionData", Context.MODE_PRIVATE);
        // The intent must carry extras, because readArguments reads from the bundle without a null
        // check.
        readArguments(getIntent().getExtras());
        showTutorial(getTutorialFragments());
    }

    @Override
    public void onBackPressed() {
        // Logs the close and records the id like launchNextActivity, but then defers to the
        // default back behaviour instead of choosing a next screen.
        logTutorialEvent(EventDescription.TUTORIAL_CLOSED, String.valueOf(mRootId));
        saveTutorialId(mTutorialId);
        super.onBackPressed();
    }
    /**
     * Subclasses may supply another layout, but it must hold pager, indicator, tutorialButton,
     * allowButton, notAllowButton and ivClose.
     */
    protected int getLayoutId(){
        return R.layout.tutorial;
    }

    private void readArguments(Bundle arguments) {
        Item tutorial = (Item) arguments.getSerializable(ITEM);
        if (tutorial != null) {
            this.mRootId = String.valueOf(tutorial.getId());
            this.isSkipHidden = tutorial.getItemExtraPropertyBool(HIDE_TUTORIAL_SKIP, false);
        }

        // Defaults to true, so a caller that does not set the extra gets routed home on close.
        this.isRedirectToHome =  arguments.getBoolean(EXTRA_REDIRECT_TO_HOME, true);

        String mediaType = (SettingsManager.getStringSetting(arguments, TUTORIAL_MEDIA_TYPE));
        // Any type other than IMAGE or VIDEO yields no pages in getTutorialFragments, which makes
        // showTutorial go home at once.
        this.mTutorialType = TutorialType.Companion.fromLabel(mediaType);
        this.mImageString = SettingsManager.getStringSetting(arguments, TUTORIAL_IMAGE_SETTING);
        this.mVideoUrl = SettingsManager.getStringSetting(arguments, TUTORIAL_VIDEO_SETTING);
        this.mTutorialId = arguments.getString(EXTRA_TUTORIAL_ID, "");
    }

    private List<Fragment> getTutorialFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Builds one fragment per image path for IMAGE and a single fragment for VIDEO; the page
        // order follows the comma-separated setting.
        switch (mTutorialType) {
            case IMAGE:
                this.images = getImagesList();

                for (String imgPath : images) {
                    fragments.add(ImageFragment.newInstance(imgPath));
                }

                break;
            case VIDEO:
                // Adding the URL makes images.size() equal 1, so a video tutorial hides the dots
                // and starts with the start text.
                this.images.add(this.mVideoUrl);
                fragments.add(VideoFragment.newInstance(this.mVideoUrl));
                break;
            default:
                break;
        }
        return fragments;
    }


    private List<String> getImagesList() {
        if (this.mImageString == null)
            return new ArrayList<>();

        // Arrays.asList returns a fixed-size list, so nothing may be added to images after the
        // IMAGE branch. String.split drops trailing empty entries: "a,b," gives two pages.
        return Arrays.asList(this.mImageString.split(DIVIDER));
    }

    private void initViewPager(List<Fragment> fragments) {
        pager = findViewById(R.id.pager);
        pager.setPageMargin(0);
        adapter = new TutorialPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        pager.measure(0,0);
    }

    private void initIndicators() {
        indicator = findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        if (images.size() == 1) {
            // INVISIBLE keeps the indicator's space in the layout while hiding the single dot.
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    private void showTutorial(List<Fragment> fragments) {
        if (fragments.isEmpty()) {
            // No pages means no log, no saved id and no seen mark; the user goes directly home.
            startHomeActivity();
            finish();
        } else {
            initViewPager(fragments);
            initIndicators();
            logStartTutorial();

            // A positive "Id" extra marks that tutorial as seen in TutorialManager.
            if (getIntent().getIntExtra("Id", 0) > 0) {
                TutorialManager.setTutorialSeen(getIntent().getIntExtra("Id", 0));
            }

            // Buttons must be set up before checkLocationPermission, which may then hide the main
            // button on the first page; the reverse order would show it again.
            setupButtons();
            checkLocationPermission();
        }
    }

    private void logStartTutorial() {
        if (mTutorialType == TutorialType.IMAGE) {
                // mPagerIndex is 1 here, so the first page is logged with suffix 1, matching the
                // one-based labels from onPageSelected. Example: root 42 gives "42_img1".
                String imggId = mRootId + IMAGE_SUFFIX + mPagerIndex;
                logTutorialEvent(EventDescription.TUTORIAL_IMAGE_VIEWED, imggId);
        } else {
            // Every type other than IMAGE logs a video-viewed event with the root id.
            logTutorialEvent(EventDescription.TUTORIAL_VIDEO_VIEWED, String.valueOf(mRootId));
        }
    }

    private void checkLocationPermission() {
        String locationPermissionRequestTime = SettingsManager.getAppDomainSetting(LOCATION_PERMISSION_REQUEST_TIME, "").toLowerCase();

        // The setting is lower-cased first, so "TutorialScreen-2" also matches.
        boolean requestAtLaunch = (!Utils.isNullOrEmpty(locationPermissionRequestTime) && locationPermissionRequestTime.contains("tutorialscreen-"));
        // A missing "Id" extra falls back to -1, which fails the check below and leaves the prompt
        // disabled.
        int locationItemId = getIntent().getIntExtra("Id", mLocationPermissionPromptIndex);
        if ( requestAtLaunch && locationItemId > 0 ) {
            try {
                // The number after the prefix becomes the prompt page: "tutorialscreen-1" gives 1,
                // the first page. Text that is not a number falls back to -1.
                mLocationPermissionPromptIndex = Integer.parseInt(locationPermissionRequestTime.replace("tutorialscreen-", ""));
            } catch (NumberFormatException ex) {
                mLocationPermissionPromptIndex = -1;
            }
        }
        // The first page is shown without a page change, so its prompt is set up here as
        // onPageSelected does for the others; a lone page keeps its main button.
        if (mLocationPermissionPromptIndex == mPagerIndex) {
            // Example: a prompt page of 1 with three pages hides the main button on the opening
            // page.
            if (adapter.getCount() > 1)
                findViewById(R.id.tutorialButton).setVisibility(View.GONE);
            findViewById(R.id.allowButton).setVisibility(View.VISIBLE);
            findViewById(R.id.notAllowButton).setVisibility(View.VISIBLE);
            // With swiping off, the user must answer through the allow or not-allow button.
            pager.setSwipe(false);
        }
    }

    /**
     * A null id is ignored; ids already in the set are not duplicated.
     */
    private void saveTutorialId(String id) {
        if (id == null)
            return;

        // Copy: the set returned by SharedPreferences must not be modified in place
        Set<String> tutorials = new HashSet<>(getShownTutorials());
        tutorials.add(id);

        mUserPrefs.edit().putStringSet(PREFS_TUTORIAL, tutorials).apply();
    }

    private Set<String> getShownTutorials() {
        // With nothing stored yet, returns an empty set.
        return mUserPrefs.getStringSet(PREFS_TUTORIAL, new HashSet<>());
    }

    protected void setupButtons() {
        final AmpButton button = findViewById(R.id.tutorialButton);
        final AmpButton allowButton = findViewById(R.id.allowButton);
        final AmpButton notAllowButton = findViewById(R.id.notAllowButton);

        final ImageView closeView = findViewById(R.id.ivClose);
        // The close icon always leaves through launchNextActivity, so the close event and the
        // saved id are never skipped.
        closeView.setOnClickListener(v -> {
            launchNextActivity();
        });

        // Image tutorials use the main button and hide the close icon; video tutorials do the
        // reverse.
        switch (mTutorialType) {
            case IMAGE:
                button.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.GONE);
                break;
            case VIDEO:
                button.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        setupButtonColors(button);
        setupButtonColors(allowButton);
        setupButtonColors(notAllowButton);
        // Example: three images start with the skip text, and onPageSelected switches it to the
        // start text on the last page.
        button.setText(images.size() == 1 ? getStartNowText() : getSkipNowText());
        // Hiding skip overrides the type-specific visibility set above, except on a lone image
        // page, which is also the last page and has no other way on.
        button.setVisibility(isSkipHidden && !(mTutorialType == TutorialType.IMAGE && images.size() == 1) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(view -> {

            SharedPreferences prefs = getSharedPreferences("PREFS_LOCATION", MODE_PRIVATE);
            // Leaving while fine location is still denied, and without having chosen not-allow,
            // sets the flag PREFS_SHOW_LOCATION_PERMISSION.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_DENIED
                    && !prefs.getBoolean("PREFS_NOT_ALLOW_LOCATION_PERMISSION_SELECTED", false)) {

                prefs.edit().putBoolean("PREFS_SHOW_LOCATION_PERMISSION", true).apply();
            }

            launchNextActivity();
        });

        allowButton.setOnClickListener(view ->{
            // Marks that a request was made and clears the show flag. The system dialog is asked
            // for only when fine location is still denied; if it is already granted, the not-allow
            // choice is cleared and a reminder dialog is shown.
            LocationPermissionRequest.State.setLocationPermissionWasRequested(true);
            final SharedPreferences prefs = getSharedPreferences("PREFS_LOCATION", MODE_PRIVATE);
            prefs.edit().putBoolean("PREFS_SHOW_LOCATION_PERMISSION", false).apply();

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                checkForLocationPermissionPrompt();
            } else {
                prefs.edit().putBoolean("PREFS_NOT_ALLOW_LOCATION_PERMISSION_SELECTED", false).apply();
                showLocationPermissionReminderAlert();
            }
        });

        notAllowButton.setOnClickListener(view ->{
            LocationPermissionRequest.State.setLocationPermissionWasRequested(true);
            final SharedPreferences prefs = getSharedPreferences("PREFS_LOCATION", MODE_PRIVATE);
            prefs.edit()
                    .putBoolean("PREFS_SHOW_LOCATION_PERMISSION", false)
                    .putBoolean("PREFS_NOT_ALLOW_LOCATION_PERMISSION_SELECTED", true).apply();
            // Advances one page, or leaves on the last one. Example: on item 1 of 3 pages, 3 > 2,
            // so item 2 is shown.
            if (adapter.getCount() > pager.getCurrentItem() + 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                launchNextActivity();
            }
        });

        pager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Converts the zero-based position to the one-based numbering shared with the
                // prompt page and the log labels.
                mPagerIndex = pos + 1;
                ContextCompat.checkSelfPermission(TutorialActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                // Swiping is turned back on at each page change and turned off again only on the
                // prompt page.
                pager.setSwipe(true);
                if (mLocationPermissionPromptIndex > 0 && mLocationPermissionPromptIndex == mPagerIndex) {
                    button.setVisibility(View.GONE);
                    allowButton.setVisibility(View.VISIBLE);
                    notAllowButton.setVisibility(View.VISIBLE);
                    pager.setSwipe(false);
                } else {
                    // Ordinary pages hide the main button when skip is hidden.
                    button.setVisibility(isSkipHidden ? View.GONE : View.VISIBLE);
                    allowButton.setVisibility(View.GONE);
                    notAllowButton.setVisibility(View.GONE);
                }
                // The last page always shows the main button with the start text, even on the
                // prompt page or with skip hidden. Example: three pages, position 2.
                if (pos == adapter.getCount() - 1) {

                    button.setText(getStartNowText());
                    button.setVisibility(View.VISIBLE);
                }
                // Logged as an image view for every type. Example: root 42 at position 1 gives
                // "42_img2".
                String did = mRootId + IMAGE_SUFFIX + mPagerIndex;
                logTutorialEvent(EventDescription.TUTORIAL_IMAGE_VIEWED, did);
            }
        });
    }

    private void showLocationPermissionReminderAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Each text comes from an app domain setting, falling back to a string resource.
        builder.setTitle(SettingsManager.getAppDomainSetting("LocationPermissionsReminderTitle", getString(R.string.location_reminder_alert_default_title)));
        builder.setMessage(SettingsManager.getAppDomainSetting("LocationPermissionsReminderMsg", getString(R.string.location_reminder_alert_default_message)));
        // "No" moves on like the not-allow button; "yes" tries the system permission request.
        builder.setNegativeButton(SettingsManager.getAppDomainSetting("LocationPermissionsReminderNoText", getString(R.string.no)), (dialog, i) -> {
            if (adapter.getCount() > pager.getCurrentItem() + 1)
                pager.setCurrentItem(pager.getCurrentItem()+1);
            else
                launchNextActivity();
            dialog.dismiss();
        });
        builder.setPositiveButton(SettingsManager.getAppDomainSetting("LocationPermissionsReminderYesText", getString(R.string.yes)), (dialog, i) -> {
            checkForLocationPermissionPrompt();
            dialog.dismiss();
        });
        builder.show();
    }

    public void setupButtonColors(AmpButton ampButton) {
        if (ampButton == null)
            return;

        // Without extras an empty bundle is used, so the default colors below apply.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        String buttoncolor = SettingsManager.getStringSetting(bundle, "buttoncolor", "0,0,0,1");
        String textcolor = SettingsManager.getStringSetting(bundle, "buttontextcolor", "255,255,255,1");
        String buttonpressedcolor = SettingsManager.getStringSetting(bundle, "buttonpressedcolor", "255,255,255,1");
        String buttonpressedtextcolor = SettingsManager.getStringSetting(bundle, "buttonpressedtextcolor", "0,0,0,1");

        ampButton.setBackground(buttoncolor, buttonpressedcolor);
        ampButton.setTextColor(textcolor, buttonpressedtextcolor);
    }

    /**
     * The configured start text, or the start_now string when the setting is absent.
     */
    protected String getStartNowText() {
        return SettingsManager.getStringSetting(getIntent().getExtras(), START_TEXT_SETTING, getString(R.string.start_now));
    }

    /**
     * The configured skip text, or the skip string when the setting is absent.
     */
    protected String getSkipNowText() {
        return SettingsManager.getStringSetting(getIntent().getExtras(), SKIP_TEXT_SETTING, getString(R.string.skip));
    }

    /**
     * Checks permissions for tutorials asking for permission requests
     */
    public void checkForLocationPermissionPrompt (){
        SharedPreferences prefs = getSharedPreferences("PREFS_LOCATION", MODE_PRIVATE);
        // Asks only on the prompt page and on API 23 or later, where permissions are requested at
        // runtime. Otherwise nothing happens and the user stays on the page.
        if ((mLocationPermissionPromptIndex > 0 ) && mLocationPermissionPromptIndex == mPagerIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Write-storage is added unless the files permissions resource says they are shown at
            // launch.
            if(!getResources().getBoolean(R.bool.show_files_permissions_on_launch))
                requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            String[] requiredPermissionsArray = new String[requiredPermissions.size()];
            this.requestPermissions(requiredPermissions.toArray(requiredPermissionsArray), REQ_LOCATION);
            // The second-launch flag is cleared after a request.
            if (prefs.getBoolean("PREFS_LOCATION_IS_SECOND_LAUNCH", false))
                prefs.edit().putBoolean("PREFS_LOCATION_IS_SECOND_LAUNCH", false).apply();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array is ignored. Only the first result, fine location as added first,
        // is checked.
        if(requestCode == REQ_LOCATION && grantResults.length > 0){
            if (grantResults[0] == PackageManager.PERMISSION_DENIED){
                SharedPreferences prefs = getSharedPreferences("PREFS_LOCATION", MODE_PRIVATE);
                prefs.edit().putBoolean("PREFS_SHOW_LOCATION_PERMISSION", true).apply();
            }

            // Allowed or denied, the pager moves on one page or the tutorial closes on the last
            // page.
            if (adapter.getCount() > pager.getCurrentItem() + 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                launchNextActivity();
            }
        }
    }

    protected void launchNextActivity() {

        // Logs the close and saves the id even when the activity only finishes.
        logTutorialEvent(EventDescription.TUTORIAL_CLOSED, String.valueOf(mRootId));
        saveTutorialId(mTutorialId);
        if (!isRedirectToHome) {
            finish();
            return;
        }

        int subscriptionItemId = SettingsManager.getAppDomainSettingInt("PrimarySubscriptionManagementItemId", 0);

        LoadingActivity.gpsBehaviorParams launchItem = LoadingActivity.getLaunchItem();

        final boolean enableTopicsSubscription = SettingsManager.getAppDomainSettingBoolean(
                "EnableTopicSubscription", false);
        boolean collectingUserData = SettingsManager.getAppDomainSettingInt("primaryuserdataformid", 0) > 0;

        // Branch order: user-data collection on first launch, then a pending GPS launch item, then
        // topic subscription on first launch, otherwise home. Example: on first launch with
        // primaryuserdataformid 5, the first branch wins even over a launch item.
        if (collectingUserData && LibraryApplication.IS_FIRST_LAUNCH) {
            startNextActivity(subscriptionItemId);
        } else if (launchItem != null && launchItem.showItem) {
            startGPSActivity(launchItem);
        } else if (subscriptionItemId > 0 && LibraryApplication.IS_FIRST_LAUNCH &&enableTopicsSubscription) {
            startNextActivity(subscriptionItemId);
            finish();
        } else {
            startHomeActivity();
        }

        // Runs after every branch, so the tutorial leaves the back stack.
        finish();
    }

    private void startGPSActivity(LoadingActivity.gpsBehaviorParams paramsObject) {
        // setLaunchItem(false) runs before the intent is resolved, so the item is handled only
        // once here.
        LoadingActivity.setLaunchItem(false); // have to reset
        Intent launchItemIntent = navManager.getIntentForItemId(paramsObject.gpsBehaviorItemId);
        // When no intent resolves, nothing is started, and the caller still finishes the tutorial.
        if (launchItemIntent != null)
            startActivity(launchItemIntent);
    }

    private void startNextActivity(int itemId) {
        Intent intent = navManager.getIntentForItemId(itemId);

        if (intent != null){
            // These extras tell the started screen that it comes from the tutorial at launch.
            intent.putExtra("fromTutorial", true);
            intent.putExtra("JustLaunched", true);
            startActivity(intent);
        } else {
            // Item not found. Can't launch Next Activity, so continue to normal home activity launch
            startHomeActivity();
        }
    }

    private void startHomeActivity() {
        Intent intent = ((LibraryApplication) LibraryApplication.context).getHomeActivity();
        // CLEAR_TOP with the home intent; ItemIdToLoad is passed through, 0 when the extra is
        // absent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ItemIdToLoad", getIntent().getIntExtra("ItemIdToLoad", 0));
        intent.putExtra("JustLaunched", true);
        startActivity(intent);
    }

    protected void logTutorialEvent(EventDescription eventDescription, String value){
        // The label carries the root id or the image label built by the caller.
        AmpEvent event = new AmpEvent.Builder(eventDescription)
                .setLabel(value)
                .build();

        getAnalyticsManager().logEvent(event);
    }

    protected AnalyticsManager getAnalyticsManager() {
        // The cast requires the application object to be a LibraryApplication.
        return ((LibraryApplication) getApplication()).getAnalyticsManager();
    }
}
