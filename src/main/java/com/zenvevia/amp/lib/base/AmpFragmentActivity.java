/*
 * Hosts a single content fragment inside a drawer layout and wires the side drawer, the action bar
 * indicator, the options menu and the sponsor and ad bars around it. The fragment comes from one
 * of three sources: a fragment class name, a fragment passed in, or an item resolved through the
 * navigation manager. Every onCreate overload ends in the three-argument form, which must run
 * injection before any injected repository or helper is read. Intent extras carry the screen
 * state: "IsTopLevel" chooses the drawer toggle and how drawer selections open, and "JustLaunched"
 * starts the revision check and the post-launch task. The post-launch callback then shows a
 * data-collection form or starts beacons, and handles topic subscriptions; replaceFragment
 * rewrites the intent extras and title so later saves and reads see the swapped content.
 */
package com.zenvevia.amp.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.Constants;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemRepository;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes;
import com.zenvevia.amp.lib.nav.AMPNavigationStyle;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.slider.DrawerHandledListener;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.subscriptions.Topic;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;
import com.zenvevia.amp.lib.sync.SyncNowHelper;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.AsyncPreferenceUtil;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PushUtils;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flurry.android.FlurryAgent;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements drawer-item selection, post-launch completion and location callbacks for the parent
 * activity. Injected members stay null until the inject call in onCreate, and the analytics
 * objects come from the application context cast to LibraryApplication.
 */
public class AmpFragmentActivity extends HomeActivity implements
        DrawerHandledListener, PostLaunchTask.PostLaunchCompletedListener, AmpLocationListener {
        /**
         * Assigned in onCreate and again in onStart from the application object; onDrawerOpened
         * and handleItemSelected log through it.
         */
        protected AnalyticsManager analyticsManager;
        /**
         * Edge length in dp of the square target that the custom drawer indicator image is loaded
         * into; it is converted to pixels in setDrawerIndicatorIcon.
         */
        private static final int DRAWER_ICON_SIZE_DP = 24;
        protected DrawerLayout drawerLayout;
        private AnalyticsHolder analyticsHolder;

        @Override
        public void onStart() {
                super.onStart();
                // The cast to LibraryApplication throws ClassCastException if the process's
                // application context is some other class.
                analyticsHolder = ((LibraryApplication) LibraryApplication.context).getAnalyticsHolderClass();

                analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();

                // The agent is configured before the session starts. onStop ends the same session,
                // so each started-to-stopped span of this activity forms one session.
                analyticsManager.buildFlurryAgent(this);
                FlurryAgent.onStartSession(this);
                LOG.INSTANCE.d(" start  ampfragmentactivity");
        }

        @Override
        public void onStop() {
                super.onStop();
                // Closes the session opened in onStart.
                FlurryAgent.onEndSession(this);

                LOG.INSTANCE.d(" end  ampfragmentactivity");
        }

        /**
         * Built in onCreate with the navManager inherited from the parent activity.
         */
        protected RefreshActivityDelegate refreshActivityDelegate;

        /**
         * Boolean key in the DRAWER_PREFS preferences. It reads as true until the drawer is first
         * opened, and onDrawerOpened then stores false, so the drawer auto-opens at launch only
         * until the user has seen it once.
         */
        public static final String SHOW_DRAWER = "ShowDrawerOnLaunch";
        public static final String DRAWER_PREFS = "DrawerPrefs";
        /**
         * Created only for top-level screens under slider navigation and null otherwise, which is
         * why onPostCreate, onConfigurationChanged and setupDrawerMenu check it before use.
         */
        private ActionBarDrawerToggle drawerToggle;
        /**
         * Copied from the "IsTopLevel" extra in onCreate; it decides whether the action bar gets
         * the drawer icon or the up arrow.
         */
        private boolean isTopLevel = false;
        /**
         * True only when the launching item is a menu whose "menutype" extra equals "toggle",
         * ignoring case.
         */
        private boolean isToggle = false;
        private boolean priorToggle = false;
        /**
         * Title restored each time the drawer closes; replaceFragment swaps it for the new
         * fragment's "Name" argument.
         */
        private String titleToShow;
        /**
         * Set true in onActivityResult, which runs before the following onResume, and reset in
         * onPause. While it is true, onResume and replaceFragment skip showing the sponsor bar, so
         * returning from a result does not redisplay it.
         */
        protected boolean showSponsorAd = false;
        /**
         * Fragment currently placed in R.id.layout. onSaveInstanceState stores it under its class
         * name, and onCreate looks it up by that name when recreating with a fragment tag.
         */
        private Fragment fragment;
        private int itemId;
        /**
         * True when the fragment was taken from saved state. The fragment manager has already
         * re-added it, so onCreate skips its replace transaction and refreshView skips its detach
         * and attach.
         */
        private boolean alreadyAdded;
        private View sponsorButton;
        /**
         * Assigned only inside updateDFP when the sponsor type is DFP and the item id is positive,
         * and null until then.
         */
        LinearLayout ll_pass;
        /**
         * Present only under slider navigation; backgroundSyncComplete refreshes it so the drawer
         * lists updated content.
         */
        private SlideMenuFragment sliderFragment;


        /**
         * Like the other injected fields, null until getComponent().inject(this) runs in onCreate.
         */
        @Inject
        BaseActivityHelper helper;
        @Inject
        CheckRevisionTask checkRevisionTask;
        @Inject
        ServiceManager serviceManager;
        @Inject
        SettingsRepository settingsRepository;
        @Inject
        ItemRepository itemRepository;

        @Inject
        SyncCallableService callableSvc;

        @Inject
        SponsorService sponsorService;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                // Passes null fragment and tag, so the item extras alone decide the content.
                this.onCreate(savedInstanceState, null, null);
        }

        public void onCreate(Bundle savedInstanceState,
                             Fragment fragment) {
                this.onCreate(savedInstanceState, fragment, null);
        }

        /**
         * The tag is a fully qualified fragment class name that is instantiated by reflection.
         */
        public void onCreate(Bundle savedInstanceState, String fragmentTag) {
                this.onCreate(savedInstanceState, null, fragmentTag);
        }

        /**
         * Content is chosen in priority order: the fragment tag, then an explicit fragment, then
         * the item from the intent. The first of these that is non-null is the only one tried,
         * even if it yields no fragment.
         */
        public void onCreate(Bundle savedInstanceState, Fragment fragment, String fragmentTag) {
                super.onCreate(savedInstanceState);
                // Must follow super.onCreate and precede every use of itemRepository, helper,
                // settingsRepository and sponsorService below; moved later, those calls would hit
                // null fields.
                getComponent().inject(this);
                analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
                refreshActivityDelegate = new RefreshActivityDelegate(this, navManager);
                showSponsorAd = false;
                isToggle = false;
                // An "ItemIdToLoad" of 0 means no id was given, so the serialized "Item" extra is
                // used. For example, an ItemIdToLoad of 42 loads item 42 from the repository and
                // ignores any "Item" extra.
                int itemIdToLoad = getIntent().getIntExtra("ItemIdToLoad", 0);
                Item item = itemIdToLoad == 0 ? (Item) getIntent().getSerializableExtra("Item") : itemRepository.getItemForId(itemIdToLoad);
                String itemType = "";
                if (item != null) {
                        itemType = item.getItemType();
                }

                // itemType is non-empty only when item was non-null, so item cannot be null inside
                // this block.
                if (!Utils.isNullOrEmpty(itemType) && itemType.equalsIgnoreCase("menu")) {
                        String menuType = item.getItemExtraProperty("menutype");

                        if (!Utils.isNullOrEmpty(menuType)) {
                                isToggle = menuType.equalsIgnoreCase("toggle");
                        }
                }
                // The layout must be set before the findViewById calls that follow, or they return
                // null.
                setContentView(R.layout.activity_menu);

                mView = findViewById(R.id.drawer_layout);
                String title = getIntent().getStringExtra("Name");
                helper.onCreate(title);
                // Called here with ItemIdToLoad and again further down with the "Id" extra, so
                // both ids can update the ad container.
                updateDFP(itemIdToLoad);
                if (fragmentTag != null) {
                        LOG.INSTANCE.d("looking for fragment with key:" + fragmentTag);
                        // On recreation the fragment manager has already restored the fragment, so
                        // it is fetched by the key stored under "savedFragmentName" rather than
                        // built again.
                        if (savedInstanceState != null) {
                                this.fragment = getSupportFragmentManager().getFragment(savedInstanceState, savedInstanceState.getString("savedFragmentName"));
                                alreadyAdded = true;
                        } else {
                                try {
                                        // The class needs a public no-argument constructor. On the
                                        // three reflection exceptions below, the trace is printed
                                        // and the fragment stays null, so nothing is added to the
                                        // container.
                                        this.fragment = (Fragment) Class.forName(fragmentTag).newInstance();
                                        this.fragment.setArguments(getIntent().getExtras());
                                } catch (ClassNotFoundException e1) {
                                        e1.printStackTrace();
                                } catch (InstantiationException e1) {
                                        e1.printStackTrace();
                                } catch (IllegalAccessException e1) {
                                        e1.printStackTrace();
                                }
                        }
                } else if (fragment != null) {
                        this.fragment = fragment;
                        Bundle extras = getIntent().getExtras();
                        // Replaces missing extras with an empty bundle, so in this branch the
                        // fragment always receives non-null arguments.
                        if (extras == null) {
                                extras = new Bundle();
                        }
                        this.fragment.setArguments(extras);
                } else if (item != null) {
                        try {
                                // Resolves the item to its navigation intent and then to a
                                // fragment; any exception is printed and leaves the fragment null.
                                Intent tempIntent = navManager.getIntentForItem(item);
                                this.fragment = navManager.getFragment(tempIntent);
                                // Copy the item's intent extras onto this activity's intent
                                if (this.fragment != null && tempIntent.getExtras() != null) {
                                        // Runs before "Name" and "IsTopLevel" are read below, so
                                        // when the item's intent has extras, the title and
                                        // top-level flag come from it.
                                        getIntent().putExtras(tempIntent.getExtras());
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }

                titleToShow = getIntent().getStringExtra("Name");
                setTitle(titleToShow);

                // Skipped for restored fragments, because replacing them again would add a
                // duplicate instance.
                if (this.fragment != null && !alreadyAdded) {
                        this.fragment.setHasOptionsMenu(true);
                        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                        fr.replace(R.id.layout, this.fragment);
                        fr.commit();
                }

                isTopLevel = getIntent().getBooleanExtra("IsTopLevel", false);

                // Non-top-level screens show the up arrow; top-level screens instead get the
                // drawer icon further down.
                if (!isTopLevel  && getSupportActionBar() != null) {
                        AppStyler.setDisplayHomeAsUpEnabled(this, true);

                }
                drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                // The revision check runs only on a fresh launch with the sync-now domain setting
                // enabled. Its callback stores the result, which selects the alert or plain
                // refresh icon the next time the menu is built.
                if (getIntent().getBooleanExtra("JustLaunched", false) && settingsRepository.getAppDomainSettingBoolean(Constants.ADS_INCLUDE_SYNC_NOW, false)) {
                        checkRevisionTask.setRevisionCheckListener(new CheckRevisionTask.RevisionCheckListener() {
                                @Override
                                public void revisionCheckComplete(boolean updatesAvailable) {
                                        AmpFragmentActivity.this.updatesAvailable = updatesAvailable;
                               /*
                             * Since the settings menu may have been created by the time the check for revision is finished, invalidateOptionsMenu()
                             * is called so that onCreateOptionsMenu() will be re-called.
                             */
                                        supportInvalidateOptionsMenu();

                                }
                        });
                        checkRevisionTask.execute();
                }

                if (AMPNavigationStyle.isSliderNavigation()) {
                        // Slider navigation expects the layout to hold a SlideMenuFragment with id
                        // R.id.drawer, and calls it without a null check.
                        sliderFragment = (SlideMenuFragment) getSupportFragmentManager().findFragmentById(R.id.drawer);
                        sliderFragment.setDrawerListener(this);

                        setupDrawerMenu(savedInstanceState);

                        // Auto-opens the drawer only when no specific item was requested, the app
                        // was just launched, the user did not come from the tutorial, and the
                        // stored preference is still true. For example, a first launch gives true,
                        // true and false, so the drawer opens; after it has been opened once the
                        // preference is false and it stays closed.
                        if (itemIdToLoad == 0) {
                                boolean showDrawerAtLaunch = getSharedPreferences(DRAWER_PREFS, Context.MODE_PRIVATE).getBoolean(SHOW_DRAWER, true);
                                boolean justLaunched = getIntent().getBooleanExtra("JustLaunched", false);
                                boolean comingFromTutorial = getIntent().getBooleanExtra("fromTutorial", false);
                                if (showDrawerAtLaunch && justLaunched && !comingFromTutorial) {
                                        drawerLayout.openDrawer(Gravity.LEFT);
                                }
                        }
                } else {
                        // Locked closed without slider navigation, so swiping from the edge cannot
                        // reveal it.
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                if (getIntent().getBooleanExtra("JustLaunched", false)) {
                        // This activity is passed to the task and implements
                        // PostLaunchCompletedListener, whose onPostLaunchCompleted continues the
                        // launch sequence.
                        postTask.execute(this);
                }
                // Kept for the sponsor bar calls in onResume and onSponsorsLoaded.
                itemId = getIntent().getIntExtra("Id", 0);
                updateDFP(itemId);
                AMPNavigationStyle style = AMPNavigationStyle.getNavStyle();
                // SRC_ATOP recolors the opaque pixels of the drawer icon with the configured
                // title-bar color, white by default, while keeping transparent areas transparent.
                if (isTopLevel && style != AMPNavigationStyle.NONE && getSupportActionBar() != null) {
                        Drawable icon = getResources().getDrawable(R.drawable.ic_drawer);
                        icon.setColorFilter(AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE), PorterDuff.Mode.SRC_ATOP);
                        getSupportActionBar().setHomeAsUpIndicator(icon);
                }
        }
        @Override
        protected void onPostCreate(Bundle savedInstanceState) {
                // Syncing after onRestoreInstanceState makes the indicator match whether the
                // drawer was restored open or closed.
                super.onPostCreate(savedInstanceState);
                if (AMPNavigationStyle.isSliderNavigation()) {
                        // Sync the toggle state after onRestoreInstanceState has occurred.
                        if (drawerToggle != null) {
                                drawerToggle.syncState();
                        }
                }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                if (AMPNavigationStyle.isSliderNavigation() && drawerToggle != null) {
                        // Pass any configuration change to the drawer toggles
                        drawerToggle.onConfigurationChanged(newConfig);
                }
        }

        /**
         * Invalidating makes onCreateOptionsMenu run again; it returns false while the drawer is
         * open, so closing brings the items back. The action bar hidden by onDrawerOpened is shown
         * again when side_menu_full_screen is true.
         */
        protected void onDrawerClosed(){
                supportInvalidateOptionsMenu();
                setTitle(titleToShow);
                if (getResources().getBoolean(R.bool.side_menu_full_screen)) getSupportActionBar().show();
        }

        /**
         * Stores false under SHOW_DRAWER so later launches stop auto-opening the drawer.
         * Invalidating the menu hides its items while the drawer is open.
         */
        protected void onDrawerOpened() {
                supportInvalidateOptionsMenu();
                AsyncPreferenceUtil asyncPreferenceUtil = new AsyncPreferenceUtil(DRAWER_PREFS);
                asyncPreferenceUtil.saveValue(SHOW_DRAWER, false);
                LOG.INSTANCE.d("drawer opened!!!!");

                analyticsManager.logEvent("SideMenu", "SideMenu_Open");
                if (getResources().getBoolean(R.bool.side_menu_full_screen)) getSupportActionBar().hide();
        }
        /**
         * Overridable factory. The anonymous toggle forwards settled open and close events to the
         * same hooks that the plain listener in setupDrawerMenu uses, so both paths behave alike.
         */
        protected ActionBarDrawerToggle createDrawerToggle() {
                return new ActionBarDrawerToggle(this, /* host Activity */
                        drawerLayout, /* DrawerLayout object */
                        R.string.open_drawer, /* "open drawer" description */
                        R.string.close_drawer /* "close drawer" description */) {

                        /** Called when a drawer has settled in a completely closed state. */
                        @Override
                        public void onDrawerClosed(View view) {
                                AmpFragmentActivity.this.onDrawerClosed();
                        }

                        /** Called when a drawer has settled in a completely open state. */
                        @Override
                        public void onDrawerOpened(View drawerView) {
                                AmpFragmentActivity.this.onDrawerOpened();
                        }
                };
        }

        /**
         * Top-level screens get an ActionBarDrawerToggle, which drives the home indicator. Other
         * screens get a plain listener that only forwards the opened and closed events.
         */
        protected void setupDrawerMenu(Bundle savedInstanceState) {

                // establish the toggle object
                if (getIntent().getBooleanExtra("IsTopLevel", false)) {
                        drawerToggle = createDrawerToggle();
                        drawerLayout.addDrawerListener(drawerToggle);
                } else {
                        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

                                @Override
                                public void onDrawerSlide(View arg0, float arg1) {

                                }

                                @Override
                                public void onDrawerStateChanged(int arg0) {

                                }

                                @Override
                                public void onDrawerOpened(View arg0) {
                                        AmpFragmentActivity.this.onDrawerOpened();

                                }

                                @Override
                                public void onDrawerClosed(View arg0) {
                                        AmpFragmentActivity.this.onDrawerClosed();
                                }
                        });
                }
                // Enables the home button for every screen, top-level or not.
                AppStyler.setDisplayHomeAsUpEnabled(this, true);
                if (isTopLevel  && drawerToggle != null && getSupportActionBar() != null) {
                        int indicatorColor = AppStyler.getColorFromAdsField("TitleBarBackButtonFontColor", Color.WHITE);
                        String iconSource = settingsRepository.getAppDomainSetting("SideMenuIconImageURL");
                        if (iconSource == null) {
                                iconSource = "";
                        }
                        // The custom image loads asynchronously. Until it arrives, the toggle's
                        // default arrow drawable, colored below, stays visible.
                        setDrawerIndicatorIcon(iconSource, indicatorColor);
                        if (Build.VERSION.SDK_INT >= 23) {
                                drawerToggle.getDrawerArrowDrawable().setColor(indicatorColor);
                        } else {
                                drawerToggle.getDrawerArrowDrawable().setColor(indicatorColor);
                        }
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setHomeButtonEnabled(true);
                }
        }

        /**
         * Loads the image into a square target of DRAWER_ICON_SIZE_DP converted to pixels. When
         * the image is ready it is tinted and replaces the toggle's indicator. It is called only
         * after drawerToggle has been checked as non-null.
         */
        protected void setDrawerIndicatorIcon(String iconSource, final int iconTintColor) {
                int sizeInPx = (int) PxConverter.convertDpToPixel( DRAWER_ICON_SIZE_DP);
                loadImageDrawable(iconSource, new CustomTarget<Drawable>(sizeInPx, sizeInPx) {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                applyTint(resource, iconTintColor);
                                // Turning off the built-in indicator is required for the custom
                                // home-as-up drawable to be shown instead of the arrow.
                                drawerToggle.setDrawerIndicatorEnabled(false);
                                drawerToggle.setHomeAsUpIndicator(resource);
                        }
                });
        }

        @Override
        protected void onResume() {
                LOG.INSTANCE.d("Entered");
                super.onResume();
                helper.onResume();
                // Looked up on every resume because replaceFragment and onSponsorsLoaded also
                // reassign it.
                sponsorButton = findViewById(R.id.sponsor_bar);

                boolean hideSponsor = getIntent().getBooleanExtra("hidesponsor", false);
                // Skipped when the intent asks to hide sponsors, or when this resume follows
                // onActivityResult, which sets showSponsorAd.
                if (sponsorButton != null && !hideSponsor && !showSponsorAd) {
                        sponsorService.checkSponsorBarAndShow(sponsorButton, this, itemId);
                }
                // Re-measures the screen only when the application's cached width is not positive,
                // for example still 0.
                resetScreenInfoIfNecessary(this);

        }

        @Override
        protected void onPause() {
                super.onPause();
                helper.onPause();
                // Cleared so the next ordinary resume shows the sponsor bar again, unless another
                // activity result arrives first.
                showSponsorAd = false;
                sponsorService.pauseSponsorBar();
        }

        @Override
        protected void onDestroy() {
                // The helper is torn down before the parent activity's own destroy.
                helper.onDestroy();
                super.onDestroy();
        }

        @Override
        protected void onSaveInstanceState(Bundle savedInstanceState) {
                // Keep the saved state bundle from being empty
                savedInstanceState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

                super.onSaveInstanceState(savedInstanceState);
                // Saves the fragment under its class name and records that name as
                // "savedFragmentName". onCreate reads it back only when it receives a fragment
                // tag.
                if (fragment != null) {
                        try {
                                LOG.INSTANCE.d("saving fragment with key "
                                        + fragment.getClass().getName());
                                getSupportFragmentManager().putFragment(savedInstanceState,
                                        fragment.getClass().getName(), fragment);
                                savedInstanceState.putString("savedFragmentName", fragment
                                        .getClass().getName());
                        } catch (Exception e) {
                                e.printStackTrace();
                        }

                }
        }

        @Override
        public void onBackPressed() {
                // When the intent carries "c2dm", the helper's main intent is started before this
                // activity finishes, instead of only finishing.
                if (getIntent().hasExtra("c2dm")) {
                        startActivity(helper.getMainIntent());
                        finish();
                } else {
                        finish();
                }
        }

        /**
         * Passes nearMe false and the current map id as app data, so the search screen receives
         * them with the query.
         */
        private void handleSearch() {
                Bundle appDataBundle = new Bundle();
                appDataBundle.putBoolean("nearMe", false);
                int mapId = LocationInfoManager.getMapId();
                LOG.INSTANCE.d("have mapId:" + mapId);
                appDataBundle.putInt("mapId", mapId);
                startSearch(null, false, appDataBundle, false);

        }

        /**
         * Returns true after starting the search. When the search button setting is off, it shows
         * an alert and then defers to the parent's handling.
         */
        @Override
        public boolean onSearchRequested() {
                if (settingsRepository.getAppDomainSettingBoolean("IncludeSearchButton", false)) {
                        handleSearch();
                        return true;
                } else {
                        AlertService.presentAlert(this, getString(R.string.search_unavailable_title), this
                                .getString(R.string.search_unavailable_text));
                }
                return super.onSearchRequested();
        }

        @Override
        public void closeDrawer() {
                drawerLayout.closeDrawers();
        }

        /**
         * Written by the revision-check callback in onCreate; it chooses between the alert and
         * plain refresh icons.
         */
        private boolean updatesAvailable;

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {

                boolean searchButtonAdded = false;

                View drawerView = findViewById(R.id.drawer);
                // Returning false while the slider drawer is open means no menu is shown over it.
                if (AMPNavigationStyle.isSliderNavigation() && drawerLayout != null && drawerView != null && drawerLayout.isDrawerOpen(drawerView))
                        return false;
                if (getIntent().getBooleanExtra("IsTopLevel", false)) {
                        boolean showSyncNowButton = settingsRepository.getAppDomainSettingBoolean("IncludeSyncNow", false);
                        LOG.INSTANCE.d("show sync now:" + showSyncNowButton);

                        if (showSyncNowButton) {
                                int iconId = updatesAvailable ?
                                        R.drawable.navigation_refresh_alert :
                                        R.drawable.navigation_refresh;
                                // The REFRESH_ID item is handled in onOptionsItemSelected, which
                                // opens the sync alert.
                                MenuItem syncMenuItem = menu.add(Menu.NONE, MainActivity.REFRESH_ID, Menu.NONE,
                                        "Refresh")
                                        .setIcon(iconId);
                                MenuItemCompat.setShowAsAction(syncMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

                                // Records that the refresh item was added, so the menu is shown
                                // even if the helper adds nothing.
                                searchButtonAdded = true;
                        }



                }
                // The helper call comes first, so it always runs before the flag is combined.
                return helper.onCreateOptionsMenu(menu) || searchButtonAdded;

        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {

                // The helper adjusts the menu before the parent activity prepares it.
                helper.onPrepareOptionsMenu(menu);

                return super.onPrepareOptionsMenu(menu);

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem menuItem) {
                // The home tap toggles the drawer only on top-level slider screens: it closes the
                // drawer when open and opens it otherwise. The event is consumed in either case.
                if (menuItem.getItemId() == android.R.id.home && AMPNavigationStyle.isSliderNavigation() && getIntent().getBooleanExtra("IsTopLevel", false) && drawerLayout != null) {
                        View drawerView = findViewById(R.id.drawer);
                        if (drawerView != null && drawerLayout.isDrawerOpen(drawerView)) {
                                drawerLayout.closeDrawer(drawerView);
                        } else {
                                if (drawerView != null) {
                                        drawerLayout.openDrawer(drawerView);
                                }
                        }
                        return true;
                }
                // the Refresh action that onCreateOptionsMenu adds on top-level screens
                if (menuItem.getItemId() == MainActivity.REFRESH_ID) {
                        // Shows the sync prompt instead of syncing directly.
                        SyncNowHelper.showSyncAlert(this);
                        return true;
                }
                boolean helperO = helper.onOptionsItemSelected(menuItem);
                LOG.INSTANCE.i("helperO=" + helperO);

                boolean superO = super .onOptionsItemSelected(menuItem);
                LOG.INSTANCE.i("superO=" + superO);

                return super .onOptionsItemSelected(menuItem);

        }

        public Intent getMainIntent() {
                return helper.getMainIntent();
        }

        /**
         * Branches are tried in order and the first match wins. For a "url" item with the
         * externalurl setting on, content that passes the link check below opens through
         * ACTION_VIEW, and any other content opens the item's own intent. A null item or null
         * intent returns early and leaves the drawer open; every other path closes it at the end.
         */
        @Override
        public void handleItemSelected(Item item) {
                if (item != null) {
                        analyticsManager.logEvent(item.getName(), "SideMenu_SelectItem");
                } else {
                        LOG.INSTANCE.e("handleItemSelected: item is null");
                        return;
                }
                Intent intent = navManager.getIntentForItem(item);

                String customContentId = item.getItemExtraProperty("customcontentid");

                // The navigation manager may give no intent for an item; nothing opens in that
                // case.
                if (intent == null) {
                        return;
                }

                String menuType = item.getItemExtraProperty("menutype");

                if (!Utils.isNullOrEmpty(menuType)) {
                        boolean isToggleLocal = menuType.equalsIgnoreCase("toggle");
                }

                String mapType = item.getItemExtraProperty("mapType");

                // The externalurl flag is read per item id, defaulting to false, so by default URL
                // items fall through to the branches below.
                if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("url")
                        && settingsRepository.getBooleanSetting(item.getId(), "externalurl", false)) {
                        String url = item.getContent();
                        if (url.contains("clear.app.link")) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));

                                startActivity(i);
                        } else {
                                startActivity(intent);
                        }
                } else if (mapType != null && (mapType.equalsIgnoreCase("cartesian") || mapType.equalsIgnoreCase("Gps"))) {
                        // Cartesian and GPS map items are opened as new top-level screens, with
                        // CLEAR_TOP removing activities above an existing instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IsTopLevel", true);
                        startActivity(intent);

                } else if ("qrcodescanner".equalsIgnoreCase(item.getItemType())) {
                        // The intent is redirected to the barcode capture screen, with the item
                        // passed along as an extra.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IsTopLevel", true);
                        intent.putExtra("Item", item);
                        intent.setClass(this, BarcodeCaptureActivity.class);
                        startActivity(intent);
                } else if ("customcontentpointer".equalsIgnoreCase(item.getItemType())
                        && customContentId != null && customContentId.equalsIgnoreCase("SelfieAR")) {
                        intent.putExtra("Item", item);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IsTopLevel", true);
                        startActivity(intent);
                } else if ("Map".equalsIgnoreCase(item.getItemType()) &&
                        mapType != null && mapType.equalsIgnoreCase("AugmentedReality")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IsTopLevel", false);
                        intent.putExtra("Item", item);
                        startActivity(intent);
                } else if (getIntent().getBooleanExtra("IsTopLevel", false)) {

                        // A top-level screen swaps its own fragment in place instead of starting a
                        // new activity.
                        openTopLevelScreen(item);

                } else {
                        // A non-top-level screen opens the item in a new top-level instance of
                        // this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IsTopLevel", true);
                        intent.putExtra("Item", item);
                        intent.setClass(this, AmpFragmentActivity.class);
                        startActivity(intent);
                }

                // Reached by every branch above, so the drawer closes after any launch or in-place
                // swap.
                closeDrawer();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                // The helper sees the result first. The flag is set before the following onResume
                // so that resume does not redisplay the sponsor bar.
                helper.onActivityResult(requestCode, resultCode, data);
                showSponsorAd = true;
                super.onActivityResult(requestCode, resultCode, data);
                // 3676 is the request code that onPostLaunchCompleted uses to start the primary
                // form. Beacons start once the form returns with any result, and a result code of
                // 102 also finishes this activity.
                switch (requestCode) {
                        // returning from the data collection form
                        case 3676:
                                initBeacons();
                                if (resultCode == 102) {
                                        finish();
                                }
                                break;
                }

        }

        /**
         * The item's intent is resolved through loadActivityHelper. AxsActivity targets are
         * started as separate activities, and every other target is turned into a fragment and
         * swapped in. No swap happens when the current fragment has the same class and an "Item"
         * argument with the same id; for example, reselecting item 7 of the same class is ignored,
         * while item 8 replaces it.
         */
        private void openTopLevelScreen(Item item) {
                Intent newIntent = navManager.loadActivityHelper(this, 0, item);

                if (newIntent != null) {
                        // Assumes the returned intent names an explicit component; getComponent
                        // would be null otherwise.
                        if (newIntent.getComponent().getClassName().equals(AxsActivity.class.getCanonicalName())) {
                                startActivity(newIntent);
                        } else {
                                Fragment newFragment = navManager.getFragment(newIntent);
                                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.layout);

                                // A current fragment without an "Item" argument cannot be compared
                                // by id, so it is always replaced.
                                boolean hasExtras = currentFragment != null && currentFragment.getArguments() != null && currentFragment.getArguments().containsKey("Item");
                                if (hasExtras) {
                                        if (currentFragment.getClass().getCanonicalName().equals(newFragment.getClass().getCanonicalName())) {
                                                Item current = (Item) currentFragment.getArguments().getSerializable("Item");
                                                boolean newItem = item.getId() == current.getId();
                                                if (!newItem) {
                                                        replaceFragment(newFragment, item);
                                                }
                                        } else {
                                                replaceFragment(newFragment, item);
                                        }

                                } else {
                                        replaceFragment(newFragment, item);
                                }
                        }

                }
        }

        /**
         * Works only when the sponsor type is DFP, and ignores ids of 0 or less. A positive id
         * with no ad unit empties the container; one with an ad unit hands the container to the
         * sponsor service to fill.
         */
        private void updateDFP(int _itemId) {
                LOG.INSTANCE.d("_itemId=" + _itemId);
                SponsorService.SPONSOR_TYPE s_type = sponsorService.getSponsorType();
                LOG.INSTANCE.d("s_type=" + s_type);
                if (s_type != SponsorService.SPONSOR_TYPE.DFP) {
                        LOG.INSTANCE.d("NOT DFP - return");
                        return;
                }

                if (_itemId > 0) {
                        String ad = itemRepository.getAdUnit(_itemId);
                        LOG.INSTANCE.d("ad=" + ad);

                        // The layout is expected to contain R.id.ll_adview here; removeAllViews or
                        // the show call would fail on null otherwise.
                        ll_pass = (LinearLayout) findViewById(R.id.ll_adview);

                        if (ad == null) {
                                ll_pass.removeAllViews();
                        } else {
                                LOG.INSTANCE.d("_adUnitId=" + ad);

                                sponsorService.checkDFPBarAndShow(ll_pass, this, ad);
                        }
                }
        }

        /**
         * Returns null until updateDFP has run for a positive id under the DFP sponsor type.
         */
        public LinearLayout getLl_pass() {
                return ll_pass;
        }

        /**
         * After the rating prompt and the ad refresh, either the primary form is started for a
         * result, in which case onActivityResult starts beacons later, or beacons start
         * immediately. For example, a form id of 0 starts beacons at once. A form id of 15 that
         * DataCollectionFormManager says to show and that resolves to an intent opens the form
         * first.
         */
        @Override
        public void onPostLaunchCompleted() {
                LOG.INSTANCE.d("Entered");

                showIntelligentRatingPrompt();

                // Refreshes the ad container for ItemIdToLoad again, now that the post-launch task
                // has finished.
                if (sponsorService.getSponsorType() == SponsorService.SPONSOR_TYPE.DFP) {
                        int ii = getIntent().getIntExtra("ItemIdToLoad", 0);
                        LOG.INSTANCE.d("itemIdToLoad=" + ii);
                        if (ii > 0) {
                                String ad = itemRepository.getAdUnit(ii);
                                LOG.INSTANCE.d("ad=" + ad);
                                updateDFP(ii);
                        }
                }

                int formId = settingsRepository.getAppDomainSettingInt("PrimaryUserDataFormId", 0);
                LOG.INSTANCE.i("formId=" + formId);
                if (formId > 0) {
                        boolean showForm = DataCollectionFormManager.showForm(formId);
                        if (showForm) {
                                Intent intent = navManager.getIntentForItemId(formId);
                                if (intent != null) {
                                        startActivityForResult(intent, 3676);
                                } else {
                                        initBeacons();
                                }
                        } else {
                                initBeacons();
                        }
                } else {
                        initBeacons();
                }
                // Subscriptions are handled only when a positive management item id is configured;
                // handleSubscriptions repeats the check itself.
                int subsId = settingsRepository.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0);
                if (subsId > 0) {
                        LOG.INSTANCE.i("starting Subscription");
                        handleSubscriptions();
                }
        }

        /**
         * Unlike onResume, this ignores showSponsorAd, so the bar is shown whenever sponsors
         * finish loading, unless the intent hides sponsors.
         */
        @Override
        public void onSponsorsLoaded() {
                sponsorButton = findViewById(R.id.sponsor_bar);

                boolean hideSponsor = getIntent().getBooleanExtra("hidesponsor", false);
                if (sponsorButton != null && !hideSponsor) {
                        sponsorService.checkSponsorBarAndShow(sponsorButton, this, itemId);
                }
        }

        /**
         * Marks the app as topic-based and sets the root topic id on every call. The subscription
         * work that follows runs only while LibraryApplication.IS_FIRST_LAUNCH is true.
         */
        protected void handleSubscriptions() {
                int subsId = settingsRepository.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0);
                if (subsId > 0) {
                        LOG.INSTANCE.i("subsId=" + subsId);
                        // Static flags shared app-wide; other classes read them after this point.
                        LibraryApplication.IS_TOPIC_APP = true;
                        Topic.ROOT_ID = subsId;

                        int isFirstLaunch = Utils.getPrefInt(this, "LaunchPrefs", "FirstLaunch", -1);
                        LOG.INSTANCE.i("firstLaunch=" + isFirstLaunch);
                        LOG.INSTANCE.i("LibraryApplication.IS_FIRST_LAUNCH=" + LibraryApplication.IS_FIRST_LAUNCH);

                        // The application flag, not the preference read just above, decides
                        // whether first-launch subscriptions run; the preference is then set to 0.
                        if (LibraryApplication.IS_FIRST_LAUNCH) {
                                Utils.setPrefInt(this, "LaunchPrefs", "FirstLaunch", 0);

                                // With standard push, each required or auto-subscribed item is
                                // turned into a Topic and enabled for both filtered RSS and
                                // filtered events.
                                List<Item> l_raas = TopicUtils.getRequiredAndAutoSubscribed();
                                LOG.INSTANCE.i("l_raas=" + l_raas);
                                // Because of the else-if, the Pinpoint attribute update runs only
                                // when the standard-push branch was not taken.
                                if (l_raas != null && l_raas.size() > 0 && PushUtils.isStandardPushType()) {
                                        for (Item item : l_raas) {
                                                Topic t = new Topic(item);
                                                LOG.INSTANCE.i("req/auto t=" + t);
                                                TopicUtils.setFilteredRSS(t, true);
                                                TopicUtils.setFilteredEvents(t, true);
                                        }
                                } else if (PushUtils.isPinpointPushTypeAndEnabled()) {
                                        AWSPinPointCustomAttributes.onSubscribedTopics(l_raas);
                                }
                                LOG.INSTANCE.i("TopicUtils.getFilteredEvents()=" + TopicUtils.getFilteredEvents());


                                // The subscription screen opens only if TopicUtils asks for it and
                                // the management item resolves to an intent.
                                if (TopicUtils.shouldShowSubScreen()) {
                                        Intent tsintent = navManager.getIntentForItemId(subsId);
                                        if (tsintent != null) {
                                                startActivity(tsintent);
                                        }
                                }
                        }
                }
        }

        /**
         * The helper receives every permission result first. Afterwards, code 101 may start
         * location updates, code 102 is consumed silently, and any other code goes to the parent
         * activity.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                LOG.INSTANCE.d( "onRequestPermissionsResult requestCode=" + requestCode);

                if (helper != null) {
                        helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                switch (requestCode) {
                        // location permission request
                        case 101:
                                //handle permission
                                boolean permissionSuccessful = false;
                                for (int i = 0, len = grantResults.length; i < len; i++) {
                                        permissionSuccessful = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                                }
                                // Location updates start only when the permission check passed,
                                // the user's SendLocationData preference is true (default true),
                                // and the SendLocationAtStartup domain setting is on (default
                                // false).
                                if (permissionSuccessful) {
                                        if (LibraryApplication.context.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE).getBoolean("SendLocationData", true)
                                                && settingsRepository.getAppDomainSettingBoolean("SendLocationAtStartup", false)) {
                                                mLocationManager.requestLocationUpdates(this);
                                        }
                                }
                                break;
                        // Handled with no action and not passed to the parent activity.
                        case 102:

                                break;
                        default:
                                // Codes other than 101 and 102 fall through to the parent
                                // activity.
                                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }

                for (int gr : grantResults) {


                }
        }
        @Override
        public void onLocationSourceUnavailable() {}
        /**
         * Removing updates on the first fix makes each startup request yield a single location.
         */
        @Override
        public void onLocationChanged(Location location) {
                mLocationManager.removeUpdates(this);
        }

        /**
         * Set to the drawer layout view in onCreate.
         */
        public View mView;
        @Inject
        public AmpLocationManager mLocationManager;

        /**
         * Detaching and reattaching the fragment makes it rebuild its view with current data. This
         * is skipped for fragments restored from saved state.
         */
        @Override
        protected void refreshView() {
                LOG.INSTANCE.d("refreshView called");
                if (fragment != null && !alreadyAdded) {
                        fragment.setHasOptionsMenu(true);
                        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                        fr.detach(fragment);
                        fr.attach(fragment);
                        fr.commit();
                }
        }

        /**
         * Run from onCreate only when the intent says the app was just launched.
         */
        @Inject
        PostLaunchTask postTask;
        @Override
        public boolean bindService(@NonNull Intent service, @NonNull ServiceConnection conn, int flags) {


                return false;
        }

        @Override
        public void unbindService(@NonNull ServiceConnection conn) {

        }

        /**
         * Only a non-positive cached width triggers a new measurement from this activity.
         */
        private void resetScreenInfoIfNecessary(Activity activity) {
                int screenWidth = LibraryApplication.getScreenWidth();
                if (screenWidth <= 0) {
                        LibraryApplication.setScreenInfo(activity);
                }
        }

        /**
         * Starts the application's configured activity class with "clearKeys" set, then finishes
         * this activity and every activity below it in the same affinity, so only the new one
         * remains.
         */
        @Override
        protected void contentSyncFailed() {
                super.contentSyncFailed();
                LOG.INSTANCE.d("showMainActivity called contentSyncFailed");
                LibraryApplication app = (LibraryApplication) LibraryApplication.context;
                Intent i = new Intent(this, app.getNewActivitySubClass());
                i.putExtra("clearKeys", true);
                startActivity(i);
                finish();
                finishAffinity();
        }

        /**
         * Refreshes the slider content after a sync so the drawer lists the new items; there is no
         * slider under other navigation styles.
         */
        @Override
        public void backgroundSyncComplete() {
                super.backgroundSyncComplete();
                if (sliderFragment != null) {
                        sliderFragment.refreshContent();
                }
        }

        /**
         * The new fragment must have arguments, because they are merged into this activity's
         * intent and its "Name" becomes the title. The merge keeps later intent reads and the
         * state saved in onSaveInstanceState in step with what is displayed.
         */
        public void replaceFragment(Fragment newFragment, Item item) {

                getSupportFragmentManager().beginTransaction().replace(R.id.layout, newFragment).commit();
                getIntent().putExtras(newFragment.getArguments());
                getIntent().putExtra("Item", item);
                titleToShow = newFragment.getArguments().getString("Name");
                setTitle(titleToShow);
                this.fragment = newFragment;
                priorToggle = false;

                sponsorButton = findViewById(R.id.sponsor_bar);

                // The sponsor bar is paused and re-evaluated for the new item's id, unless a
                // pending activity result has set showSponsorAd.
                if (sponsorButton != null && !showSponsorAd) {
                        sponsorService.pauseSponsorBar();
                        sponsorService.checkSponsorBarAndShow(sponsorButton, this, item.getId());
                }
        }
}
