/*
 * Base list screen that takes its item id, item, tab flag and texts from the fragment arguments
 * and resolves the root Item from them. It also drives page-view analytics, an optional tutorial
 * launch, an optional DFP interstitial ad, an info bar, and list and button styling. onAttach runs
 * before onCreate in the fragment lifecycle, so the session preferences that the tutorial check
 * reads are open by then. onCreate injects dependencies before setupRootItem, so sponsorService is
 * set when the interstitial check runs. The argument Bundle doubles as shared state: IS_CREATED
 * and IS_SHOWING flags stored there let onCreate, onResume, onPause, setIsShowing and setIsHidden
 * decide when to log page start and end for tab and non-tab fragments.
 */
package com.zenvevia.amp.lib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.zenvevia.amp.lib.HeaderI;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.interfaces.HideFragment;
import com.zenvevia.amp.lib.menu.interfaces.ShowedFragment;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.PageActivity;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.common.base.CaseFormat;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Subclasses supply their own layout through the onCreateView overload that takes a layout id, and
 * inherit the analytics, tutorial, ad and styling behaviour.
 */
public class AmpListFragment extends ListFragment implements ShowedFragment, HideFragment, AbstractWebviewManager.WebviewManagerDelegate, HeaderI {
    /**
     * Argument key set in onCreate; setIsShowing logs a page start at once only when this flag is
     * already present.
     */
    private static final String IS_CREATED = "isCreated";
    /**
     * Argument key written by setIsShowing and setIsHidden; onCreate and onPause read it to decide
     * logging for tabs.
     */
    private static final String IS_SHOWING = "isShowing";
    /**
     * Extra property on the root item that holds the tutorial item id as a decimal string.
     */
    private static final String TUTORIAL_ITEM_ID = "TutorialItemId";
    /**
     * Taken from the "Id" argument, 0 when absent; getRootItem and setupRootItem fall back to
     * looking the item up by it.
     */
    protected int rootId;
    protected Item rootItem;
    private ProgressDialog pd;
    public static final int INFO_ID = 101;

    protected boolean canShowBar = false;
    protected String infoContent;

    protected AnalyticsManager analyticsManager;
    protected BaseFragmentHelper fragmentHelper;

    private boolean hasName = false;
    /**
     * Read from "isTab"; tabs skip the interstitial in setupRootItem and log page start only once
     * they are shown.
     */
    private boolean mIsTab = false;

    /**
     * Name of the private SharedPreferences file opened in onAttach.
     */
    public static final String PREFS_SESSION_DATA = "sessionData";

    /**
     * Joins root id and tutorial id into one key, e.g. root 12 and tutorial "34" give "12_34".
     */
    private static final String DIVIDER = "_";
    @Inject protected HeaderFactory headerFactory;
    @Inject
    SponsorService sponsorService;
    @Inject protected StaticHeaderManager staticHeaderManager;
    /**
     * Assigned in setupRootItem only when arguments exist; hasName records whether that happened.
     */
    public AnalyticsHolder analyticsHolder;

    @Inject
    protected NavigationManager navManager;

    /**
     * Opened in onAttach; isTutorialAlreadyShown reads the "tutorials" string set from it.
     */
    private SharedPreferences userPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((HasActivityComponent)getActivity()).getComponent().inject(this);

        setupRootItem();

        Bundle extras = getArguments();



        // setupBackground also creates the helper on demand, so both places check for null to keep
        // a single instance.
        if(fragmentHelper == null) {
            fragmentHelper = new BaseFragmentHelper(this);
        }

        // Assigned before the call below, because handlePageStartedAndShowing logs through
        // analyticsManager.
        analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();

        if(extras != null) {
            // Lets a later setIsShowing know the fragment already exists and log right away.
            extras.putBoolean(IS_CREATED, true);

            // A tab that was marked showing before it was created logs its page start here, since
            // onResume logs only for non-tabs.
            if(mIsTab && extras.getBoolean(IS_SHOWING, false)) {
                handlePageStartedAndShowing();
            }
        }

        checkTutorial();
    }

    /**
     * Does nothing without a root item; otherwise passes the root's tutorial property and id on to
     * startTutorial.
     */
    protected void checkTutorial() {
        if(rootItem != null) {
            final int id = rootItem.getId();
            final String tutorialId = rootItem.getItemExtraProperty(TUTORIAL_ITEM_ID);

            startTutorial(tutorialId, id);
        }
    }

    /**
     * Launches the tutorial only when the id is non-empty, not yet recorded for this root item,
     * and the tutorial item is subscribed. A non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    protected void startTutorial(String tutorialId, int id) {
        if (TextUtils.isEmpty(tutorialId)) {
            return;
        }

        final Item tutorialItem = ItemManager.getItemForId(Integer.parseInt(tutorialId));

        if (!isTutorialAlreadyShown(tutorialId, id) && ItemManager.isItemSubscribed(tutorialItem)) {
            // The navigation intent is reused for its extras, but its target class is replaced
            // with TutorialActivity below.
            final Intent tutorialIntent = navManager.getIntentForItemId(Integer.parseInt(tutorialId));

            if(tutorialIntent != null) {
                tutorialIntent.putExtra("LaunchedOverActivity", true);
                tutorialIntent.putExtra("EXTRA_REDIRECT_TO_HOME", false);
                // Passes the same composite key that isTutorialAlreadyShown looks up in the
                // "tutorials" set.
                tutorialIntent.putExtra("EXTRA_TUTORIAL_ID", getTutorialId(tutorialId, id));

                tutorialIntent.setClass(LibraryApplication.context, TutorialActivity.class);

                startActivity(tutorialIntent);
            }
        }
    }

    /**
     * Example: id 7 and tutorialId "42" give "7_42", so the same tutorial is tracked separately
     * for each root item.
     */
    protected String getTutorialId(String tutorialId, int id) {
        return String.valueOf(id) + DIVIDER + tutorialId;
    }

    /**
     * Returns false when no "tutorials" set has been stored yet; nothing in this class adds
     * entries to the set.
     */
    protected boolean isTutorialAlreadyShown(String tutorialId, int id) {
        Set<String> tutorials = userPrefs.getStringSet("tutorials", null);

        return tutorials != null && tutorials.contains(getTutorialId(tutorialId, id));
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        userPrefs = activity.getSharedPreferences(PREFS_SESSION_DATA, Context.MODE_PRIVATE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();

        Bundle activityExtras = getActivity().getIntent().getExtras();
        Bundle extras = getArguments();

        // Copies the activity's intent extras into the arguments, overwriting equal keys, so later
        // reads of Name, ItemType or information see the activity's values. The copy happens only
        // when both bundles exist.
        if(extras != null && activityExtras != null) {
            extras.putAll(activityExtras);
        }
    }

    /**
     * Resolves rootId, rootItem and the tab flag. Non-tab fragments request an interstitial for
     * their item at once; tabs get it later through onShowedFragment.
     */
    protected void setupRootItem() {
        LOG.INSTANCE.d("Entered");
        if(getArguments() != null) {
            rootId = getArguments().getInt("Id", 0);
            rootItem = (Item)getArguments().getSerializable("Item");
            mIsTab = getArguments().getBoolean("isTab", false);
            if(mIsTab == false) {
                updateDFPInterstitial(rootId);
            }
        }

        // Used when no "Item" was passed; rootId is 0 if "Id" was also missing.
        if(rootItem == null) {
            rootItem = ItemManager.getItemForId(rootId);
        }

        LibraryApplication context = (LibraryApplication)LibraryApplication.context;
        // Without arguments, hasName stays false, and onResume and onPause skip the
        // analyticsHolder calls.
        if(getArguments() != null) {
            analyticsHolder = context.getAnalyticsHolderClass();
            hasName = true;
        }
    }

    /**
     * Overload for subclasses to call from their own onCreateView. The info bar is handled only
     * when arguments exist, because handleInfoContent reads them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState, int layoutId) {
        super.onCreateView(inflater, container, savedInstanceState);

        analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
        Bundle bundle = getArguments();
        if(bundle != null) {
            rootId = bundle.getInt("Id", 0);
        }

        View view = inflater.inflate(layoutId, container, false);
        if(bundle != null) {
            handleInfoContent(view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        LOG.INSTANCE.d("Entered");
        super.onResume();

        if( getArguments() != null ) {
            boolean isTab = getArguments().getBoolean("isTab", false);
            boolean hasToggled = getArguments().getBoolean("fromToggle", false);

            // A fragment reached by toggling loses its sponsor bar and is then treated as a tab,
            // so its page start is not logged here.
            if(hasToggled) {
                //deleting sponsor bar if toggled
                View sponsorBar = getView().findViewById(R.id.sponsor_bar);

                if(sponsorBar != null) {
                    ((ViewManager)sponsorBar.getParent()).removeView(sponsorBar);
                }

                isTab = hasToggled;
            }

            // Non-tab fragments log a page start on every resume; tabs log through setIsShowing or
            // onCreate instead.
            if(isTab == false) {
                handlePageStartedAndShowing();
            }
        }

        // Closes any loading dialog still shown from showLoadingDialog.
        hideLoadingDialog();

        if(hasName) {
            analyticsHolder.onResumeActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs page end for non-tab fragments, or for tabs currently marked showing, matching
        // where page start is logged.
        if( getArguments() != null && (Boolean.valueOf(getArguments().getBoolean("isTab", false)) == false || getArguments().getBoolean(IS_SHOWING, false))) {
            logFlurryEnd();
        }
        if(hasName) {
            analyticsHolder.onPauseActivity();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        fragmentHelper.onCreateOptionsMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        fragmentHelper.onPrepareOptionsMenu(menu);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * The dialog is indeterminate and cancelable; each call replaces pd, so hideLoadingDialog only
     * dismisses the latest one.
     */
    public void showLoadingDialog(String loadstring) {
        pd = ProgressDialog.show(getActivity(), "Loading...", loadstring, true, true);
    }

    public void hideLoadingDialog() {
        if(pd != null) {
            if(pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    /**
     * Returns the first menu item under the root item when its type is "header" (any letter case);
     * otherwise, including an empty list, it returns null.
     */
    public Item getHeaderItem() {
        LOG.INSTANCE.d("getRootItem()="+ getRootItem() );
        List<Item> items = ItemManager.getMenuItems(getRootItem().getId());
        LOG.INSTANCE.d("items.size()="+ items.size() );
        for(Item i:items) {
            LOG.INSTANCE.d("item="+ i.getName() +" type="+ i.getItemType());
        }

        if (items.size() > 0) {
            Item headerItem = items.get(0);

            if (headerItem.getItemType().equalsIgnoreCase("header")) {
                return headerItem;
            }
        }

        return null;
    }

    /**
     * Reformats the HTML through a WebViewManager for the item, using the "ItemType" extra of the
     * activity's intent.
     */
    private static String getHeaderHtml(int itemId, String html, Activity act) {
        WebViewManager wvm = new WebViewManager(itemId);
        String rhtml = wvm.reformatHtml(html, act.getIntent().getStringExtra("ItemType"));
        LOG.INSTANCE.d("header:"+rhtml);
        return rhtml;
    }

    /**
     * For subclasses that need to setup the background.
     */
    public void setupBackground(final View layout, String imageSetting, String colorSetting) {
        if(fragmentHelper == null) {
            fragmentHelper = new BaseFragmentHelper(this);
        }

        fragmentHelper.setupBackground(layout, imageSetting, colorSetting);
    }

    /**
     * Uses the default setting keys for the background image path and background colour.
     */
    public void setupBackground(View layout) {
        setupBackground(layout, "bgimagepath", "backgroundcolor");
    }

    /**
     * Whitespace-only text counts as no info; this requires non-null arguments.
     */
    public boolean hasInfoContent() {
        String info = getArguments().getString("information");

        if(info == null || info.trim().length() == 0) {
            return false;
        }
        else {
            return true;
        }
    }

    public String getInfoContent() {
        return getArguments().getString("information");
    }

    /**
     * The info bar is set up only when the resource allows it and the action bar is not used;
     * otherwise any info_bar view is set to GONE.
     */
    public void handleInfoContent(View view) {
        infoContent = getInfoContent();

        canShowBar = getResources().getBoolean(R.bool.can_show_info_bar);
        final boolean useActionBar = getResources().getBoolean(R.bool.use_action_bar);

        if(canShowBar && !useActionBar) {
            setupInfoBar(view);
        }
        else {
            final View bar = view.findViewById(R.id.info_bar);

            if(bar != null) {
                bar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called to setup the info bar if it exists. Override this and implement this if your layout
     * contains a R.id.info_bar relative layout to show the info button.
     */
    public void setupInfoBar(View view) {
        // Repeats the resource checks because subclasses may call or override this directly.
        final RelativeLayout bar = (RelativeLayout) view.findViewById(R.id.info_bar);
        final boolean canShowInfo = getResources().getBoolean(R.bool.can_show_info_bar);
        final boolean useActionBar = getResources().getBoolean(R.bool.use_action_bar);

        if( canShowInfo && (useActionBar == false) && (bar != null) ) {
            boolean has = false;
            final Button infoButton = (Button) view.findViewById(R.id.info_button);

            if(infoButton != null) {
                // The button is shown only for non-blank infoContent, and the bar stays visible
                // only in that case; otherwise the bar is GONE.
                if( canShowInfo && (infoContent != null) && (infoContent.trim().length() > 0) ) {
                    infoButton.setVisibility(View.VISIBLE);
                    has = true;
                }
                else {
                    infoButton.setVisibility(View.INVISIBLE);
                }
            }

            if(has) {
                bar.setVisibility(View.VISIBLE);
            }
            else {
                bar.setVisibility(View.GONE);
            }
            // The click listener is attached even when the button is invisible.
            if(infoButton != null)
                setupInfoButton(infoButton);
        }
        else {
            LOG.INSTANCE.d("bar IS null");
        }
    }

    /**
     * Opens PageActivity with the info text as its content, named "Info" with type "Page".
     */
    private void showInfoContent() {
        Intent i = new Intent().setClass(getActivity(), PageActivity.class);
        i.putExtra("Content", infoContent);
        i.putExtra("Name", "Info");
        i.putExtra("ItemType", "Page");
        startActivity(i);
    }

    /**
     * Called to setup the button.
     * @param infoButton
     */
    public void setupInfoButton(Button infoButton) {
        infoButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoContent();
            }
        });
    }

    /**
     * Takes the colour from the "separatorcolor" argument, then from the app-domain setting. With
     * a colour, the divider is 1 pixel of it; otherwise the resource colour and height are used.
     */
    public void setupDivider(ListView listView) {
        String color = getArguments().getString("separatorcolor");

        if(color == null || color.trim().length() == 0) {
            color = SettingsManager.getAppDomainSetting("separatorcolor");
        }

        if(color != null && color.trim().length() > 0) {
            listView.setDivider(new ColorDrawable(ColorService.getColorInt(color, null)));
            listView.setDividerHeight(1);
        }
        else {
            String strHeight = getString(R.string.divider_height);

            // divider_height must be an integer string in pixels, or parseInt throws
            // NumberFormatException.
            int height = Integer.parseInt(strHeight);
            int dividerColor = getResources().getColor(R.color.menu_divider_color);

            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(height);
        }
    }

    /**
     * Sets the color of the given TextView.
     * @param tv
     */
    public void setTextColor(TextView tv) {
        if(tv == null) {
            return;
        }
        // Colour lookup order: argument, then app-domain setting, then the text_color resource.
        String tvColor = getArguments().getString("ItemTextColor");

        if(tvColor == null || tvColor.trim().length() == 0) {
            tvColor = SettingsManager.getAppDomainSetting("ItemTextColor");
        }

        int c;

        if(tvColor == null || tvColor.trim().length() == 0) {
            c = this.getResources().getColor(R.drawable.text_color);
        }
        else {
            c = ColorService.getColorInt(tvColor);
        }

        tv.setTextColor(c);
    }

    /**
     * Sets up the button colors.
     * @param button
     */
    public void setupButtonColors(Button button) {
        if(button == null) {
            return;
        }

        // The main database stays locked while the settings are read; the finally block unlocks it
        // even if a colour conversion throws.
        final DatabaseService ds = DatabaseManager.getMainDatabase();

        try {
            ds.lock();
            final String sbc = SettingsManager.getStringSetting(rootId, "ButtonColor", "");
            final String spbc = SettingsManager.getStringSetting(rootId, "ButtonPressedColor", "");
            final String sbtc = SettingsManager.getStringSetting(rootId, "ButtonTextColor", "");
            final String spbtc = SettingsManager.getStringSetting(rootId, "ButtonPressedTextColor", "");
            LOG.INSTANCE.d("button color:" + sbc + " button pressed color:" + spbc);
            // c is the normal background, pc the pressed or focused background, tc the normal text
            // colour, ptc the pressed or focused text colour.
            final int c = ColorService.getColorInt(sbc);
            final int pc = ColorService.getColorInt(spbc);
            final int tc = ColorService.getColorInt(sbtc);
            final int ptc = ColorService.getColorInt(spbtc);

            // Two equal gradient stops give a flat fill, with a 1-pixel black stroke and a 6-pixel
            // corner radius.
            final GradientDrawable bgd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{c, c});
            bgd.setStroke(1, Color.BLACK);
            final float rad = 6;
            bgd.setCornerRadius(rad);

            final GradientDrawable pbgd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{pc, pc});
            pbgd.setStroke(1, Color.BLACK);
            pbgd.setCornerRadius(rad);

            // StateListDrawable picks the first state that matches, so pressed and focused must
            // come before the empty catch-all set. Adding the empty set first would hide them.
            final StateListDrawable gsld = new StateListDrawable();
            gsld.addState(new int[]{android.R.attr.state_pressed},
                    pbgd);

            gsld.addState(new int[]{android.R.attr.state_focused}, pbgd);

            gsld.addState(new int[]{}, bgd);
            DrawableWrapper.setBackgroundDrawable(button, gsld);

            // The text colours use the same order: pressed, focused, then default.
            final ColorStateList csl = new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{}
            }, new int[]{ptc, ptc, tc});

            button.setTextColor(csl);
        } finally {
            ds.unlock();
        }
    }

    @Override
    public void onShowedFragment(int itemId) {
        updateDFPInterstitial(itemId);
    }

    /**
     * Logs flurry that page started and is showing
     */
    @Override
    public void setIsShowing() {
        getArguments().putBoolean(IS_SHOWING, true);
        //If the fragment was already created, then log showing again.
        if(getArguments().getBoolean(IS_CREATED, false))
        {
            LOG.INSTANCE.d("setisShowing, log");
            handlePageStartedAndShowing();
        }
    }

    @Override
    public void setIsHidden() {
        // Clearing the flag makes onPause skip a second page-end log for a hidden tab.
        getArguments().putBoolean(IS_SHOWING, false);
        logFlurryEnd();
    }


    /**
     * With a subtype, the item type is converted from UPPER_UNDERSCORE to UpperCamel and the
     * subtype is appended, e.g. "PHOTO_GALLERY" and "Grid" give "PhotoGallery - Grid". Without
     * one, the raw type is used. analyticsHolder must already be set by setupRootItem.
     */
    private void handlePageStartedAndShowing() {
        String mName = getArguments().getString("Name");
        String mItemType = getArguments().getString("ItemType");
        String mItemSubType = getArguments().getString("ItemSubType");

        String itemType = mItemType;
        if(Utils.isNullOrEmpty(mItemSubType) == false ) {
            itemType = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, mItemType);
            itemType += " - " + mItemSubType;
        }

        analyticsManager.logPageView(getActivity(), mName, itemType);
        analyticsHolder.onCreateActivity(mName);
    }

    /**
     * Skipped while analyticsManager is still unassigned.
     */
    private void logFlurryEnd() {
        if(analyticsManager != null) {
            String name = getArguments().getString("Name");
            analyticsManager.logEndPageView(name);
        }
    }

    /**
     * Looks the item up by rootId on demand and keeps the result.
     */
    public Item getRootItem() {
        if(rootItem == null) {
            rootItem = ItemManager.getItemForId(rootId);
        }
        return rootItem;
    }

    /**
     * Acts only when the DFPIntegrationEnabled setting is true, sponsorService is injected, the
     * sponsor type is DFP, the item id is positive, and the item has an interstitialadunitid. The
     * ad is shown as soon as it loads.
     */
    private void updateDFPInterstitial(int _itemId) {
        boolean enabled = SettingsManager.getAppDomainSettingBoolean("DFPIntegrationEnabled", false);
        if(sponsorService != null && enabled )
        {
            LOG.INSTANCE.d("_itemId="+_itemId);
            SponsorService.SPONSOR_TYPE s_type = sponsorService.getSponsorType();
            LOG.INSTANCE.d("s_type="+s_type);
            if( s_type != SponsorService.SPONSOR_TYPE.DFP )
            {
                LOG.INSTANCE.d("NOT DFP - return");
                return;
            }

            if( _itemId > 0 )
            {

                Item item = ItemManager.getItemForId(_itemId);
                final String inters = item.getItemExtraProperty("interstitialadunitid");
                LOG.INSTANCE.d("inters="+inters);
                if( inters != null )
                {

                    final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(getActivity());
                    // Set the ad unit ID for the interstitial
                    interstitialAd.setAdUnitId(inters);

                    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

                    interstitialAd.loadAd(adRequest);
                    // Load failures are only logged; nothing retries the request.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            LOG.INSTANCE.d("Entered");
                            interstitialAd.show();
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // called when an ad request failed.
                            super.onAdFailedToLoad(errorCode);
                            LOG.INSTANCE.d("errorCode="+errorCode);
                        }
                    });
                }

            }
        }
    }

    /**
     * HeaderI
     */
    @Override
    public void setupHeaderI() {

    }

    @Override
    public void addHeaderItem(Item itemHeader) {

    }

    @Override
    public void removeHeaderItem(Item itemHeader) {

    }

    @Override
    public void onHideFragment() {

    }

    @Override
    public void reloadWebview(String content) {

    }

    @Override
    public void onStartImageDownload() {

    }

    @Override
    public void onCompleteImageDownload() {

    }
}
