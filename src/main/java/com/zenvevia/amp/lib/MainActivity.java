/*
 * Builds the home screen as a row of tabs over a pager, one tab for each item under the launch
 * intent's "Id" extra, or for each root item when that extra is 0. For each item, navManager
 * supplies a fragment class and its arguments. The inner TabsAdapter keeps them in the tab tags
 * and checks authorization on every page change before a page is committed. Each tab tag has the
 * form "<itemId>_<type>", and getCurrentTabId parses it to drive the sponsor bar, ad banners,
 * options menu items and push deep links. When the settings screen is enabled, an optional side
 * drawer is wired up. After launch, PostLaunchTask calls back into onPostLaunchCompleted, which
 * shows ads and then the user data form or beacons. onCreate must run injection and setupTabBar
 * before any lifecycle method reads tabLayout, mTabsAdapter or the injected services.
 */
package com.zenvevia.amp.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.auth.AuthHandler;
import com.zenvevia.amp.lib.auth.LoginScreenHelper;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.image.ImageService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.NestedToggleMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.interfaces.HideFragment;
import com.zenvevia.amp.lib.menu.interfaces.ShowedFragment;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment;
import com.zenvevia.amp.lib.schedule.CalendarFragment;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.slider.DrawerHandledListener;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.subscriptions.FilterRSSActivity;
import com.zenvevia.amp.lib.sync.SyncNowHelper;
import com.zenvevia.amp.lib.uielements.FloatingButtonManager;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.PageActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Provider;

public class MainActivity extends HomeActivity implements DrawerHandledListener, PostLaunchTask.PostLaunchCompletedListener {

    /**
     * Item extra property key; when it is true on a "subscriptionrssfeed" tab, onCreateOptionsMenu
     * leaves out the RSS filter button.
     */
    private final static String HIDE_TOPIC_FILTER_NAV_BUTTON_IEP = "HideTopicFilterNavButton";
    /**
     * Width and height of the custom drawer indicator in dp; setDrawerIndicatorIcon converts it to
     * pixels with PxConverter before requesting the image.
     */
    private static final int DRAWER_ICON_SIZE_DP = 24;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    @Inject
    CheckRevisionTask checkRevisionTask;

    @Inject
    PostLaunchTask postLaunchTask;

    private SlideMenuFragment sliderFragment;
    /**
     * The ID's for everything on the ActionBar
     */
    private int INFO_ID = 201;
    private int GPS_ID = 206;
    public final static int REQUEST_SYNC_SETTINGS = 200;
    public static final int RESULT_CLEAR_DATA = 100;

    /**
     * app domain setting key for the background color
     */
    public final static String BACKGROUND_COLOR_ADS = "backgroundcolor";
    private int CACHE_ID = 107;
    private final int SCHEDULE_ID = 208;
    private final int SEARCH = 301;
    private int ALERT_ID = 210;

    /**
     * Ids of the two action items this activity adds itself: the refresh item opens the sync
     * alert, and the filter item starts FilterRSSActivity.
     */
    public static int REFRESH_ID = 211;
    public static int RSS_FILTER_ID = 212;
    /**
     * Set by the revision check listener in setupSlidingMenu; onCreateOptionsMenu uses it to
     * choose the refresh icon with the alert badge.
     */
    private boolean updatesAvailable = false;

    @Inject
    BaseActivityHelper helper;

    @Inject
    SponsorService sponsorService;

    /**
     * Assigned only in TabsAdapter.onTabSelected, so it is null until a tab has been selected; the
     * menu code and getFragmentArgs read it.
     */
    private Fragment visibleFragment;
    /**
     * The "Id" extra of the launch intent, 0 for the top level; it chooses the tab items in
     * setupTabBar and makes the home button go back to the main intent.
     */
    private int rootId;
    TabLayout tabLayout;
    TabsAdapter mTabsAdapter;
    protected ViewPager pager;
    /**
     * Items the tabs are built from, in order; the loop index also picks the "tabN" string
     * resources used as titles.
     */
    private List<Item> tabItems;

    /**
     * Static, so it is shared by every instance of this activity and is separate from the bundle
     * passed to onCreate: onCreate sets it to the launch intent's extras, before setupTabBar
     * removes some of them. setupTabBar and refreshView read it.
     */
    private static Bundle savedInstanceState;
    /**
     * indicates whether the settings screen (side menu) should be displayed
     */
    private boolean showSettingsScreen = true;
    boolean dontShowDelete;
    boolean dontShowPro;
    /**
     * the analytics manager to use in this application
     */
    AnalyticsManager analyticsManager;
    /**
     * handle to the analytics holder registered in the application
     */
    private AnalyticsHolder analyticsHolder;
    /**
     * a handle to the database class
     */
    DatabaseService database;

    @Inject
    NavigationManager navManager;
    /**
     * The sponsor bar view, found in onCreate and handed to sponsorService on resume and when the
     * sponsor type is AMP.
     */
    public View sponsorButton;
    @Inject
    Provider<ImageLoader> providerForImageLoader;
    @Inject
    HostProvider hostProvider;
    @Inject
    SyncCallableService callableSvc;
    @Inject
    DownloadMessagesCallable downloadMessageCallable;

    @Override
    public void onStart() {
        super.onStart();
        analyticsHolder = ((LibraryApplication) LibraryApplication.context).getAnalyticsHolderClass();
        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        analyticsManager.buildFlurryAgent(this);
        FlurryAgent.onStartSession(this);
        LOG.INSTANCE.d(" start  mainactivity");
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        LOG.INSTANCE.d(" end mainactivity");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Returns the numeric prefix of the selected tab's tag, so a tag of "42_Page" gives 42. It
     * returns -1 when no tab is selected and 0 when the tag is null or its prefix is not a number;
     * callers treat any value of 0 or less as no item.
     */
    private int getCurrentTabId(){
        TabLayout.Tab selected = null;
        if(tabLayout.getSelectedTabPosition() >=0){
            selected = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());;
        }
        if (selected == null) {
            LOG.INSTANCE.d("selected is null");
            return -1;
        }
        int _itemId = 0;
        String tagId = ((TabsAdapter.TabInfo) selected.getTag()).tag;
        if (tagId != null) {
            String[] tagSplit = tagId.split("_");
            try {
                _itemId = Integer.parseInt(tagSplit[0]);
            } catch (NumberFormatException e) {
                LOG.INSTANCE.e(tagSplit[0] + " is not a number");
            }
        }
        return _itemId;
    }

    /**
     * Returns a value in the inclusive range min..max; for min 1 and max 3, nextInt(3) yields 0 to
     * 2, and adding 1 gives 1 to 3.
     */
    private int generateRandomNum(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;

    }


    @Override
    public void onResume() {

        LOG.INSTANCE.d("-onResume(): Entered");

        super.onResume();

        // A TabSelected extra re-applies the tab bar's selection to the pager and is then reset to
        // -1, so it takes effect once per intent.
        if (getIntent().getIntExtra("TabSelected", -1) != -1) {
            mTabsAdapter.mViewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            getIntent().putExtra("TabSelected", -1);
        }


        int _itemId = getCurrentTabId();
        // Sponsors not ready yet...
        if (_itemId <= 0) {
            // Returning early also skips helper.onResume and the push deep link below whenever no
            // tab with a positive id is selected.
            return;
        }
        sponsorService.checkSponsorBarAndShow(sponsorButton, this, _itemId);
        helper.onResume();

        // The extra is removed before loading, so a later resume of the same intent does not open
        // the push page again.
        int itemIdToLoad = getIntent().getIntExtra("ItemIdToLoad", 0);
        if (itemIdToLoad > 0) {
            getIntent().removeExtra("ItemIdToLoad");
            loadPushPage(itemIdToLoad);
        }
    }


    @Override
    protected void onPause() {
        LOG.INSTANCE.d("onPause()");
        super.onPause();
        sponsorService.pauseSponsorBar();
        helper.onPause();
    }


    @Override
    public void onCreate(Bundle saveInstanceState) {

        super.onCreate(saveInstanceState);
        getComponent().inject(this);

        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        // Read once here; onPostCreate, onConfigurationChanged and onOptionsItemSelected rely on
        // it, because drawerToggle exists only when it is true.
        showSettingsScreen = SettingsManager.getAppDomainSettingBoolean(Constants.ADS_APP_SETTINGS_SCREEN_ENABLED, false);
        setContentView(R.layout.main);

        drawerLayout = findViewById(R.id.drawer_layout);
        if (showSettingsScreen) {
            // The drawer fragment comes from the layout, and it reports back to this activity
            // through DrawerHandledListener, which means closeDrawer and handleItemSelected.
            sliderFragment = (SlideMenuFragment) getSupportFragmentManager().findFragmentById(R.id.drawer);
            sliderFragment.setDrawerListener(this);
            setupSlidingMenu(saveInstanceState);
        } else {
            // Locked closed, the drawer cannot be swiped open when the settings screen is off. In
            // that case drawerToggle is never created.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Marks the sponsor data for reinitialization before the first resume shows the sponsor
        // bar.
        sponsorService.setReinitialize();
        sponsorButton = findViewById(R.id.sponsor_bar);
        // Copies the extras into the static bundle that setupTabBar reads for TogglePlacement and
        // that refreshView uses to relaunch this activity.
        savedInstanceState = getIntent().getExtras();
        setupTabBar();

        // check for images
        if (ConnectionModeService.isConnectedMode()) {
            // Runs the image download off the main thread; the result is only logged in
            // onPostExecute.
            new DownloadImageTask().execute();
        }

        // The registration dialog appears only when the setting is on and the options string is
        // non-empty; its callback does nothing.
        if(SettingsManager.getAppDomainSettingBoolean("scorecardregistrationonlaunch",false)){
            RegisterUser registerUser=new RegisterUser();
            String regOptions = SettingsManager.getAppDomainSetting("scorecardregistrationoptions");
            if(regOptions != null && !regOptions.equals("")){
                registerUser.showRegistrationDialog(regOptions,this,()-> {});
            }
        }
        // The floating button needs both the setting and a positive item id, and it becomes
        // visible only when that id resolves to an item. setupTabBar reads a similarly named pair
        // of settings to leave one tab out.
        if(SettingsManager.getAppDomainSettingBoolean("ShowFloatingButton", false)){
            int navToItem = SettingsManager.getAppDomainSettingInt("FloatingButtonItemId", 0);
            if(navToItem > 0){
                ImageButton button = findViewById(R.id.button_floating);
                FloatingButtonManager floatingButtonManager = new FloatingButtonManager(button);
                floatingButtonManager.setupButton();
                if(ItemManager.getItemForId(navToItem) != null){
                    button.setVisibility(View.VISIBLE); //only set to visible if id has a associated item
                    button.setOnClickListener(v -> {
                        startActivity(navManager.getIntentForItem(navToItem));
                    });
                }
            }
        }

        // Passes this activity, which implements PostLaunchTask.PostLaunchCompletedListener, so
        // the task can report back through onPostLaunchCompleted.
        postLaunchTask.execute(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (showSettingsScreen) {
            drawerToggle.syncState();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (showSettingsScreen) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Creates the drawer toggle and invalidates the options menu on every open and close, so
     * onCreateOptionsMenu can hide items while the drawer is open; each open is logged as a
     * SideMenu event.
     */
    private void setupSlidingMenu(Bundle saveInstnaceState) {
        LOG.INSTANCE.d("-setupSlidingMenu(): Entered");
        drawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                drawerLayout,         /* DrawerLayout object */
                R.string.open_drawer,  /*Open drawer description for accessibility */
                R.string.close_drawer  /*Close drawer description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                LOG.INSTANCE.d("-onDrawerOpened(): Entered");
                supportInvalidateOptionsMenu();

                analyticsManager.logEvent("SideMenu", "SideMenu_Open");
            }
        };

        // Set the drawer toggle as the DrawerListener
        drawerLayout.setDrawerListener(drawerToggle);

        // Turns off the up arrow from AppStyler first; it is turned on again below only once the
        // toggle and action bar exist, so that the home button opens the drawer.
        AppStyler.setDisplayHomeAsUpEnabled(this, false);


        if (drawerToggle != null && getSupportActionBar() != null) {
            int backBtnColorInt = AppStyler.getColorFromAdsField("TitleBarBackButtonFontColor", Color.WHITE);
            // A missing setting becomes an empty path, so setDrawerIndicatorIcon is always called
            // with a non-null url.
            String iconPath = SettingsManager.getAppDomainSetting("SideMenuIconImageURL");
            if(iconPath == null){
                iconPath = "";
            }
            setDrawerIndicatorIcon(iconPath, backBtnColorInt);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                drawerToggle.getDrawerArrowDrawable().setColor(backBtnColorInt);
            } else {
                drawerToggle.getDrawerArrowDrawable().setColor(backBtnColorInt);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // With sync now enabled, the revision check stores whether updates exist and invalidates
        // the menu, so the refresh item is rebuilt with the matching icon.
        if (SettingsManager.getAppDomainSettingBoolean(Constants.ADS_INCLUDE_SYNC_NOW, false)) {
            checkRevisionTask.setRevisionCheckListener(updatesAvailable -> {
                this.updatesAvailable = updatesAvailable;
                this.supportInvalidateOptionsMenu();
            });
            checkRevisionTask.execute();
        }
    }

    /**
     * Loads the icon at DRAWER_ICON_SIZE_DP square, then tints it, turns off the default hamburger
     * indicator and sets the image as the up indicator. If the load never completes, the tinted
     * arrow drawable stays in place, and clearing the load changes nothing.
     */
    protected void setDrawerIndicatorIcon(String url, final int backBtnColorInt) {

        int iconDimensionPx = (int) PxConverter.convertDpToPixel(DRAWER_ICON_SIZE_DP);
        loadImageDrawable(url,new CustomTarget<Drawable>(iconDimensionPx, iconDimensionPx) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                applyTint(resource, backBtnColorInt);
                drawerToggle.setDrawerIndicatorEnabled(false);
                drawerToggle.setHomeAsUpIndicator(resource);
            }
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

    }

    /**
     * loads the activity that is associated with an id when the app is deep
     * linked in to by the alert sent to the device.
     *
     * @param _itemId the item id for the page to load
     */
    private void loadPushPage(int _itemId) {
        LOG.INSTANCE.d("start activity at id " + _itemId);
        int itemIndex = -1;
        // The loop does not stop at the first match, so the last tab with this id wins. The
        // index is into the tab bar, which matches the pager position.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (((TabsAdapter.TabInfo) tabLayout.getTabAt(i).getTag()).itemId == _itemId) {
                itemIndex = i;
            }
        }
        if (itemIndex != -1) {
            mTabsAdapter.mViewPager.setCurrentItem(itemIndex);
        } else {
            Intent anIntent = navManager.getIntentForItemId(_itemId);
            if (anIntent != null) {
                anIntent.putExtra("c2dm", true);
                startActivity(anIntent);
            }
            finish();
        }
    }

    /**
     * Picks the tab items, styles the dividers, places the tab bar above or below the pager, and
     * adds one tab for each item that yields a fragment. It removes the Id, Content, ItemType and
     * Name extras from the intent after reading Id.
     */
    private void setupTabBar() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        rootId = getIntent().getIntExtra("Id", 0);
        getIntent().removeExtra("Id");
        getIntent().removeExtra("Content");
        getIntent().removeExtra("ItemType");
        getIntent().removeExtra("Name");

        // At the top level every root item becomes a tab; otherwise the children of rootId without
        // headers do.
        if (rootId == 0) {
            tabItems = ItemManager.getRootItems();
        } else {
            tabItems = ItemManager.getMenuItemsNoHeaders(rootId);
        }
        int tabCount = tabItems.size();
        ImageView topDivider = findViewById(R.id.iv_top_divider);
        ImageView bottomDivider = findViewById(R.id.iv_bottom_divider);
        // A non-blank background color setting also colors both dividers, and only the divider on
        // the tab bar's side is made visible below.
        String bgColor = SettingsManager.getAppDomainSetting(BACKGROUND_COLOR_ADS);
        if(bgColor != null && bgColor.trim().length() > 0){
            int dividerColor = ColorService.getColorInt(bgColor);
            topDivider.setBackgroundColor(dividerColor);
            bottomDivider.setBackgroundColor(dividerColor);
        }


        pager = (NonSwipeableViewPager) findViewById(R.id.pager);
        pager.setVisibility(View.VISIBLE);


        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);


        LinearLayout tabContainer = (LinearLayout) findViewById(R.id.ll_tab_container);
        FrameLayout floatingButtonContainer = (FrameLayout) findViewById(R.id.button_floating_container);
        RelativeLayout.LayoutParams tabContainerLayoutParams = (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();
        RelativeLayout.LayoutParams pagerLayoutParams = (RelativeLayout.LayoutParams) pager.getLayoutParams();
        RelativeLayout.LayoutParams floatingButtonContainerLayoutParams = (RelativeLayout.LayoutParams) floatingButtonContainer.getLayoutParams();

        // Any placement other than "top", ignoring case, puts the tab bar at the bottom. In the
        // top case the tabs align to the parent top and the pager sits between tabs and ads. In
        // the other case the pager aligns to the top above the tabs, which sit above the ad
        // container. A subject of 0 in addRule clears that rule left over from the layout.
        String togglePlacement = "top";
        if (savedInstanceState != null) {
            togglePlacement = SettingsManager.getStringSetting(savedInstanceState, "TogglePlacement", "top");
        }

        if (togglePlacement.equalsIgnoreCase("top")) {
            tabContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tabContainerLayoutParams.addRule(RelativeLayout.ABOVE, 0);
            pagerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            pagerLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_adcontainer);
            pagerLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_tab_container);
            floatingButtonContainerLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_adcontainer);
            topDivider.setVisibility(View.VISIBLE);
        } else {
            tabContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            tabContainerLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_adcontainer);

            pagerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pagerLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_tab_container);
            pagerLayoutParams.addRule(RelativeLayout.BELOW, 0);
            floatingButtonContainerLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_tab_container);
            bottomDivider.setVisibility(View.VISIBLE);
        }

        pager.setLayoutParams(pagerLayoutParams);
        tabContainer.setLayoutParams(tabContainerLayoutParams);
        AppStyler.styleTabLayout(tabLayout);
        pager.setOffscreenPageLimit(0);
        // The adapter constructor attaches listeners to tabLayout, so tabLayout must already be
        // assigned here.
        mTabsAdapter = new TabsAdapter(this, pager);


        for (int i = 0; i < tabItems.size(); i++) {
            Item item = tabItems.get(i);
            int parent_id = ItemManager.getParentIdForItem(item.getId());
            // When the floating button is enabled, its item gets no tab and is reached through the
            // button.
            if(SettingsManager.getAppDomainSettingBoolean("showfloatingbutton", false)
                    && item.getId() == SettingsManager.getAppDomainSettingInt("floatingbuttonitemid", -1)){
                continue;
            }
            String itemType = item.getItemType();
            // toggle replacement logic
            if (itemType.equalsIgnoreCase("Map")) {
                itemType = navManager.getMapType(item);
            }
            String itemTag = item.getId() + "_" + itemType;
            TabLayout.Tab tab = tabLayout.newTab();
            // Because i also counts skipped items, "tab1", "tab2" and so on follow positions in
            // tabItems, not positions in the tab bar.
            String tabNamePlaceholder = "tab" + (i + 1);
            int resIdForTab = getResources().getIdentifier(tabNamePlaceholder, "string", getPackageName());
            if (resIdForTab != 0) {
                tab.setText(getString(resIdForTab)); // string resources named tab1, tab2, ... override the tab titles
            } else {
                tab.setText(item.getName());
            }

            // Items without an intent or a fragment get no tab. The tab stores only the fragment's
            // class and arguments; TabsAdapter.getItem creates the real instances later.
            Intent intent = navManager.getIntentForItem(item);
            if (intent != null) {
                intent.putExtra("isTab", true);
                intent.putExtra("fromToggle", true);
                intent.putExtra("IsTopLevel", true);
                Fragment fg = navManager.getFragment(intent);
                if (fg != null) {
                    // Top-level toggle menus are swapped for the nested variant with the same
                    // arguments before the class is recorded.
                    if (fg instanceof ToggleMenuFragment) {

                        NestedToggleMenuFragment toggleFG = new NestedToggleMenuFragment();
                        toggleFG.setArguments(fg.getArguments());
                        fg = toggleFG;
                    }
                    fg.setHasOptionsMenu(true);
                    mTabsAdapter.addTab(tab, fg.getClass(), fg.getArguments(), itemTag, item.getId());
                }
            }
        }
    }

    public Fragment getVisibleFragment() {
        return visibleFragment;
    }

    /**
     * Returns null until a tab has been selected.
     */
    public Bundle getFragmentArgs() {
        if (visibleFragment != null)
            return visibleFragment.getArguments();
        else
            return null;
    }


    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LOG.INSTANCE.d("onCreateOptionsMenu");

        //Debug
        Utils.copyDBToExternal("", "");

        // If the nav drawer is open, hide action items related to the content view
        View drawer = findViewById(R.id.drawer);
        boolean drawerOpen = drawerLayout.isDrawerOpen(drawer);
        if (drawerOpen) {
            LOG.INSTANCE.d("-onCreateOptionsMenu(): return false");
            return false;
        }

        boolean result = helper.onCreateOptionsMenu(menu);

        // Looks up the item behind the selected tab, using the id parsed from its tag.
        Item itemForId = ItemManager.getItemForId(getCurrentTabId());
        boolean rssFilterOnNavEnabled = false;
        if(!Utils.isNullOrEmpty(itemForId.getItemType()))
            rssFilterOnNavEnabled = itemForId.getItemType().equals("subscriptionrssfeed");
        boolean hideTopicFilterNavButton = itemForId.getItemExtraPropertyBool(HIDE_TOPIC_FILTER_NAV_BUTTON_IEP, false);
        if (rssFilterOnNavEnabled && !hideTopicFilterNavButton){
            int resource = R.drawable.filter_white_32px;
            MenuItem rssFilter_menu = menu.add(0, RSS_FILTER_ID, 0, "RSS_FILTER").setIcon(resource);
            MenuItemCompat.setShowAsAction(rssFilter_menu, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }

        boolean showSyncNow = SettingsManager.getAppDomainSettingBoolean("IncludeSyncNow", false);
        LOG.INSTANCE.d("show sync now:" + showSyncNow);
        if (showSyncNow) {
            // The alert variant of the refresh icon is shown when the last revision check found
            // updates.
            int imageRes = updatesAvailable ? R.drawable.navigation_refresh_alert : R.drawable.navigation_refresh;
            MenuItem refreshMenu = menu.add(0, REFRESH_ID, 0, "Refresh").setIcon(imageRes);
            MenuItemCompat.setShowAsAction(refreshMenu, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            result = true;
        }

        // no options menu while the CalendarFragment is showing
        if (visibleFragment instanceof CalendarFragment) {

        }
        else {
            return result;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        LOG.INSTANCE.d("-onOptionsItemSelected(): not handled id=" + id);

        // the home button toggles the side menu drawer
        if (id == android.R.id.home ) {
            if(showSettingsScreen) {
                View drawer = findViewById(R.id.drawer);
                boolean drawerOpen = drawerLayout.isDrawerOpen(drawer);
                if (drawerOpen) {
                    drawerLayout.closeDrawer(drawer);
                } else {
                    drawerLayout.openDrawer(drawer);
                }
                return true;
            }
        }
        if (id == android.R.id.home && rootId != 0) {
            //Going down one level to home if we're on any level besides home
            startActivity(helper.getMainIntent());
        } else if (id == INFO_ID) {
            // Shows the "Info" argument of the visible fragment as page content.
            showInfoContent(visibleFragment.getArguments().getString("Info"));
        }
        else if (id == SEARCH) {
            setDefaultKeyMode(Activity.DEFAULT_KEYS_SEARCH_LOCAL);
            // Call this to start the search
            onSearchRequested();
        } else if (id == GPS_ID) {
            helper.showGps();
        } else if (id == CACHE_ID) {
            helper.showCachedMaps();
        } else if (id == SCHEDULE_ID) {
            // Opens the schedule item with ShowMySchedule set, and does nothing if no intent
            // resolves.
            Intent intent = navManager.getIntentForItemId(navManager.getIdForSchedule());
            if (intent != null) {
                intent.putExtra("ShowMySchedule", true);
                startActivity(intent);
            }
        } else if (id == REFRESH_ID) {
            SyncNowHelper.showSyncAlert(this);
        } else if (id == RSS_FILTER_ID){
            LOG.INSTANCE.d("Filter");
            Intent intent = new Intent(this, FilterRSSActivity.class);
            // Starts the filter screen with the RSS menu's request code; this activity itself only
            // acts on result code 3676.
            startActivityForResult(intent, LocalRssMenuFragment.REQUEST_FILTER);
        } else {
            boolean handled = helper.onOptionsItemSelected(item);
            LOG.INSTANCE.d("-onOptionsItemSelected(): handled=" + handled);
            if (handled) {
                return true;
            }
        }
        if (visibleFragment instanceof CalendarFragment)
        {
            LOG.INSTANCE.d("qqq onOSel its CalendarFragment");
            return false;

        }
        return true;

    }


    @Override
    protected void onDestroy() {
        helper.onDestroy();
        super.onDestroy();


    }

    /**
     * Opens PageActivity with the given text as content of type "Page".
     */
    private void showInfoContent(String content) {
        Intent anIntent = new Intent().setClass(this, PageActivity.class);

        anIntent.putExtra("Content", content);
        anIntent.putExtra("ItemType", "Page");

        startActivity(anIntent);
    }

    /**
     * Handles the result of the data collection form started after launch;
     * a result code of 102 finishes this activity.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LOG.INSTANCE.d("-onActivityResult(): requestCode=" + requestCode + " resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3676) {
            initBeacons();
            if (resultCode == 102) {
                finish();
            }
        }

    }

    @Override
    public void handleItemSelected(Item item) {
        if(item != null) {
            analyticsManager.logEvent(item.getName(), "SideMenu_SelectItem");
        }
        navManager.handleItemClickAndLoadActivity(this, 0, item);
    }

    /**
     * Ids of 0 or less are ignored. An item with no ad unit empties the banner container, and
     * otherwise sponsorService fills it with that unit.
     */
    private void updateDFPBanner(int _itemId) {
        // ad
        if (_itemId > 0) {
            Item item = ItemManager.getItemForId(_itemId);
            String _adUnitId = ItemManager.getAdUnit(item);
            LOG.INSTANCE.d("-updateDFPBanner(): ad=" + _adUnitId);


            if (_adUnitId == null) {
                LinearLayout ll = findViewById(R.id.ll_adview);
                ll.removeAllViews();
            } else {
                //reset the ad
                LinearLayout adView = findViewById(R.id.ll_adview);
                LOG.INSTANCE.d("-updateDFPBanner(): _adUnitId=" + _adUnitId);
                sponsorService.checkDFPBarAndShow(adView, this, _adUnitId);

            }
        }
    }

    /**
     * The AMP sponsor type shows the sponsor bar only. Other types load the banner and, when the
     * item has an "interstitialadunitid" property, an interstitial ad that is shown as soon as it
     * loads; load failures are only logged.
     */
    private void updateDFP(int _itemId) {
        LOG.INSTANCE.d("-updateDFP(): _itemId=" + _itemId);
        SponsorService.SPONSOR_TYPE s_type = sponsorService.getSponsorType();
        LOG.INSTANCE.d("-updateDFP(): s_type=" + s_type);

        if (s_type == SponsorService.SPONSOR_TYPE.AMP) {
            LOG.INSTANCE.d("-updateDFP(): NOT DFP - return");
            sponsorService.checkSponsorBarAndShow(sponsorButton, this, _itemId);
            return;
        }
        // ad
        if (_itemId > 0) {
            updateDFPBanner(_itemId);

            Item item = ItemManager.getItemForId(_itemId);
            final String interstitialAdUnitId = item.getItemExtraProperty("interstitialadunitid");
            LOG.INSTANCE.d("-updateDFP(): inters=" + interstitialAdUnitId);
            if (interstitialAdUnitId != null) {
                final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(this);

                interstitialAd.setAdUnitId(interstitialAdUnitId);
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                // Begin loading your interstitial.
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        LOG.INSTANCE.d("-onAdLoaded(): Entered");
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        LOG.INSTANCE.d("-onAdFailedToLoad(): errorCode=" + errorCode);
                    }

                });
            }
        }


    }

    @Override
    public void onPostLaunchCompleted() {
        LOG.INSTANCE.d("-onPostLaunchCompleted(): Entered");
        super.onPostLaunchCompleted();
        showIntelligentRatingPrompt();


        SponsorService.SPONSOR_TYPE s_type = sponsorService.getSponsorType();

        if (s_type == SponsorService.SPONSOR_TYPE.DFP) {
            String _adUnitId;
            LinearLayout adView = findViewById(R.id.ll_adview);
            int itemId = getCurrentTabId();

            // _adUnitId is fetched here only to be logged; updateDFPBanner looks it up again
            // itself.
            if (itemId > 0) {
                Item item = ItemManager.getItemForId(itemId);
                _adUnitId = ItemManager.getAdUnit(item);
                LOG.INSTANCE.d("-onPostLaunchCompleted(): ad=" + _adUnitId);


                updateDFPBanner(itemId);
            }
        }


        // check if the user data collection is turned on and the form hasn't
        // been completed by the user.
        final int primaryUserDataCollectionFormId = SettingsManager.getAppDomainSettingInt(
                "PrimaryUserDataFormId", 0);
        // A positive form id whose form still needs completing opens it after a 1200 ms delay,
        // with request code 3676; beacons then start in onActivityResult. In every other case
        // beacons start at once.
        if (primaryUserDataCollectionFormId > 0) {
            if (DataCollectionFormManager.showForm(primaryUserDataCollectionFormId)) {
                LOG.INSTANCE.d("starting DataCollection");
                Handler h = new Handler();
                Runnable r = () -> {
                    Intent intent = navManager.getIntentForItemId(primaryUserDataCollectionFormId);
                    if (intent != null) {
                        startActivityForResult(intent, 3676);
                        overridePendingTransition(R.anim.slide_on_up, R.anim.fadeout);
                    }
                };
                h.postDelayed(r, 1200);
            }
            else {
                initBeacons();
            }
        }
        else {
            initBeacons();
        }

        LOG.INSTANCE.d("LibraryApplication.isBeaconManagementEnabled()=" + LibraryApplication.isBeaconManagementEnabled());
    }

    @Override
    public void onSponsorsLoaded() {
        int id = getCurrentTabId();
        if (id > 0) {
            sponsorService.setReinitialize();
        }
    }

    @Override
    protected void refreshView() {
        LOG.INSTANCE.d("refreshView called");
        if(savedInstanceState != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(savedInstanceState);
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void backgroundSyncComplete() {
        super.backgroundSyncComplete();
        if(sliderFragment != null) {
            sliderFragment.refreshContent();
        }
    }

    /**
     * Pager adapter whose pages are defined by the tab bar. getCount is the tab count, and getItem
     * builds a fragment from the TabInfo stored in the tab's tag. Each page change requests
     * authorization for its item: success commits the pending index, and failure moves the pager
     * back to the last committed one.
     */
    public class TabsAdapter extends FragmentStatePagerAdapter implements AuthHandler, TabLayout.OnTabSelectedListener {


        private static final int NOT_SET = -1;

        private final Context mContext;
        private final ActionBar mActionBar;
        private final ViewPager mViewPager;
        /**
         * Last position that passed authorization; the first pageSelected call sets it, so a
         * failure on the first check has a tab to return to.
         */
        private int previousTabIndex = NOT_SET;
        /**
         * Position waiting for an authorization result; it is cleared after either outcome.
         */
        private int tabIndexPendingAuth = NOT_SET;



        /**
         * Per-tab data kept in the tab's tag; itemId is not part of equals or hashCode.
         */
        final class TabInfo {
            private final Class<?> clss;
            private final Bundle args;
            public final String tag;
            public final int itemId;

            TabInfo(Class<?> _class, Bundle _args, String _tag, int _id) {
                clss = _class;
                args = _args;
                tag = _tag;
                itemId = _id;
            }

            @Override
            public int hashCode() {
                // Combines args, class and tag with the usual multiplier of 31, with 0 for any
                // null field.
                final int prime = 31;
                int result = 1;
                result = prime * result + ((args == null) ? 0 : args.hashCode());
                result = prime * result + ((clss == null) ? 0 : clss.hashCode());
                result = prime * result + ((tag == null) ? 0 : tag.hashCode());
                return result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (obj == null)
                    return false;
                if (getClass() != obj.getClass())
                    return false;
                TabInfo other = (TabInfo) obj;
                if (args == null) {
                    if (other.args != null)
                        return false;
                } else {
                    // Checks only in one direction: each key in this.args must exist in the other
                    // bundle with an equal value, while keys present only in the other bundle are
                    // not checked.
                    for (String key : args.keySet()) {
                        if (!other.args.containsKey(key)) {
                            return false;
                        }
                        if (!args.get(key).equals(other.args.get(key))) {
                            return false;
                        }
                    }
                }

                if (clss == null) {
                    if (other.clss != null)
                        return false;
                } else if (!clss.equals(other.clss))
                    return false;
                if (tag == null) {
                    if (other.tag != null)
                        return false;
                } else if (!tag.equals(other.tag))
                    return false;
                return true;
            }

        }

        /**
         * Optionally shows the app icon in the action bar, based on a boolean resource. It binds
         * itself to the pager and keeps the tab highlight in step with page changes through
         * TabLayoutOnPageChangeListener. It also receives tab selections and routes every selected
         * page through pageSelected for authorization.
         */
        public TabsAdapter(AppCompatActivity activity, ViewPager pager) {
            super(activity.getSupportFragmentManager());
            mContext = activity;
            mActionBar = activity.getSupportActionBar();
            if (getResources().getBoolean(R.bool.setting_show_icon_action_bar)) {
                mActionBar.setDisplayUseLogoEnabled(true);
                mActionBar.setIcon(R.drawable.icon);

                mActionBar.setDisplayShowHomeEnabled(true);
            }
            mViewPager = pager;
            mViewPager.setAdapter(this);


            pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(this);


            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    pageSelected(position);
                }
            });

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            int itemId = ((TabInfo)tab.getTag()).itemId;
            LOG.INSTANCE.d("-onTabSelected(): tab itemId=" + itemId);


            LOG.INSTANCE.d("-onTabSelected(): tab.getTag()=" + ((TabInfo) tab.getTag()).tag);

            // Allows any fragment to handle possible changes in authorization status
            Object tag = tab.getTag();
            TabInfo oldInfo = (TabInfo) tab.getTag();
            for (int index = 0; index < tabLayout.getTabCount(); index++) {
                TabInfo newInfo = (TabInfo) tabLayout.getTabAt(index).getTag();
                if (newInfo == tag) {
                    if (mViewPager.getCurrentItem() != index) {
                        tabIndexPendingAuth = index;
                        LoginScreenHelper.handleAuthorization(MainActivity.this, newInfo.itemId, TabsAdapter.this);
                    }
                }

            }
            LOG.INSTANCE.d("-onTabSelected(): setting visible tab.getTag()=" + ((TabInfo) tab.getTag()).tag);

            // instantiateItem returns the fragment already held for that position, or creates it
            // through getItem.
            visibleFragment = (Fragment) instantiateItem(mViewPager, tab.getPosition());
            LOG.INSTANCE.d("visibleFragment.getClass()=" + visibleFragment.getClass());
            LOG.INSTANCE.d("set visibleFragment, is it null?=" + (visibleFragment == null));
            supportInvalidateOptionsMenu();
            if (visibleFragment instanceof ShowedFragment) {
                ((ShowedFragment) visibleFragment).onShowedFragment(oldInfo.itemId);
                ((ShowedFragment) visibleFragment).setIsShowing();
                updateDFPBanner(itemId);
            }
            mViewPager.setCurrentItem(tab.getPosition());

        }


        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            LOG.INSTANCE.d("-onTabUnselected(): tab.getTag()=" + ((TabInfo) tab.getTag()).tag);

            Fragment fromFragment = (Fragment) instantiateItem(mViewPager, tab.getPosition());
            if(fromFragment instanceof HideFragment) {
                ((HideFragment) fromFragment).onHideFragment();
                ((HideFragment) visibleFragment).setIsHidden();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }


        /**
         * Every page change, whether by swipe or by setCurrentItem, asks LoginScreenHelper to
         * authorize the page's item and reports back to onAuthSuccess or onAuthFailed.
         */
        public void pageSelected(int position) {
            TabInfo info = (TabInfo) tabLayout.getTabAt(position).getTag();
            if(previousTabIndex == NOT_SET) {
                previousTabIndex = position;
            }
            tabIndexPendingAuth = position;
            LoginScreenHelper.handleAuthorization(MainActivity.this, info.itemId, this);
        }

        /**
         * The count comes from the tab bar, so the pager is told to refresh after each tab is
         * added.
         */
        public void addTab(TabLayout.Tab tab, Class<?> clss, Bundle args, String tag, int id) {
            tab.setTag(new TabInfo(clss, args, tag, id));
            tabLayout.addTab(tab);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tabLayout.getTabCount();
        }

        @Override
        public Fragment getItem(int position) {
            LOG.INSTANCE.d("-getItem(): position=" + position);


            TabInfo info = (TabInfo) tabLayout.getTabAt(position).getTag();
            Fragment fragment = Fragment.instantiate(mContext, info.clss.getName(), info.args);

            if (fragment instanceof ToggleMenuFragment) {

                NestedToggleMenuFragment nestedToggleMenuFragment = new NestedToggleMenuFragment();
                nestedToggleMenuFragment.setArguments(fragment.getArguments());
                fragment = nestedToggleMenuFragment;

            }

            LOG.INSTANCE.d("-getItem(): finish position=" + position);

            return fragment;
        }

        @Override
        public void onAuthSuccess() {
            // Selects the tab that was pending authorization
            if(tabIndexPendingAuth != NOT_SET) {
                mViewPager.setCurrentItem(tabIndexPendingAuth);
                previousTabIndex = tabIndexPendingAuth;
                tabIndexPendingAuth = NOT_SET;
            }
        }

        @Override
        public void onAuthFailed() {
            // Returns to the previous tab
            if(previousTabIndex != NOT_SET) {
                mViewPager.setCurrentItem(previousTabIndex);
                tabIndexPendingAuth = NOT_SET;
            }
        }


    }

    /**
     * In the background, saves each image in the updated list, records the successfully saved ones
     * in the database in a single call, and returns the total. onPostExecute then logs successes
     * and failures; for example, 10 listed with 7 saved logs 7 downloaded and 3 failed.
     */
    private class DownloadImageTask extends AsyncTask<Void, HashMap<String, Object>, Integer> {

        List<ImageManager.ImageUrl> imagesToSave;
        ImageService imageManager = new ImageManager();

        @Override
        protected Integer doInBackground(Void... params) {
            ArrayList<ImageManager.ImageUrl> imagesArray = new ImageManager().getUpdatedImageList();
            imagesToSave = new ArrayList<ImageManager.ImageUrl>();
            for (int i = 0; i < imagesArray.size(); i++) {
                ImageManager.ImageUrl image = imagesArray.get(i);
                if (imageManager.saveImage(image)) {
                    imagesToSave.add(image);
                }else{
                    LOG.INSTANCE.d("Failed to save " + image.getImageName());
                }

            }
            // Only images whose save returned true are written to the database.
            imageManager.updateDbForSavedImages(imagesToSave);
            return imagesArray.size();
        }

        @Override
        protected void onPostExecute(Integer size) {
            LOG.INSTANCE.d("Downloaded " + imagesToSave.size() + " images. Failed to download:" + (size - imagesToSave.size()));

        }

    }

}
