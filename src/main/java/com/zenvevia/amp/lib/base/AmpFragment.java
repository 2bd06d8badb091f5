/*
 * Base class for content fragments. onCreate wires the analytics objects and marks the arguments
 * Bundle as created, and one of the two onCreateView overloads records the root item and sets up
 * the info bar. Page-view analytics are keyed to flags in that Bundle. Non-tab fragments log page
 * start on resume and page end on pause. Tab fragments log only while "isShowing" is true, and
 * that flag is toggled through setIsShowing and setIsHidden. Helpers also build static headers,
 * launch tutorials and data-collection forms, and request a DFP interstitial for the item being
 * shown.
 */
package com.zenvevia.amp.lib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.image.AnimateFirstDisplayListener;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.interfaces.HideFragment;
import com.zenvevia.amp.lib.menu.interfaces.ShowedFragment;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.PageActivity;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.common.base.CaseFormat;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Most state lives in the arguments Bundle, so any code reading getArguments() relies on onCreate
 * having replaced a null Bundle first.
 */
public abstract class AmpFragment extends Fragment implements ShowedFragment, HideFragment{
	
	/**
	 * Bundle keys shared by the lifecycle methods and the show/hide callbacks.
	 */
	private static final String ITEM = "Item";
	private static final String IS_CREATED = "isCreated";
	private String IS_SHOWING = "isShowing";
	private static final String TUTORIAL_ITEM_ID = "TutorialItemId";

	/**
	 * Created in onCreate, so options-menu and background setup must not run before it.
	 */
	protected BaseFragmentHelper fragmentHelper;
	/**
	 * Read from the "isTab" argument. When true, no interstitial is requested from the first
	 * onCreateView, and analytics wait for the showing flag.
	 */
	private boolean mIsTab = false;
	/**
	 * Cached by handleInfoContent. setupInfoBar and showInfoContent read this copy, not the
	 * arguments.
	 */
	private String infoContent;
	private boolean canShowBar;
	private ProgressDialog pd;
	/**
	 * Web header kept so a later setupStaticHeader can reattach it instead of rebuilding it. Image
	 * headers are not stored here.
	 */
	private WebView header;
	protected boolean hideOptionsMenu = false;
	public AnalyticsManager analyticsManager;
	/**
	 * Set only by logPageStart when a non-zero "Id" exists, and never reset. It gates the
	 * analyticsHolder resume and pause calls.
	 */
	private boolean hasName;
	/**
	 * Opened in onAttach. isTutorialAlreadyShown reads it, so tutorial checks need an attached
	 * fragment.
	 */
	private SharedPreferences userPrefs;

	/**
	 * Filled by injection; none of these are null-checked before use except sponsorService.
	 */
	@Inject protected StaticHeaderManager staticHeaderManager;
	@Inject protected Provider<ImageLoader> providerForImageLoader;
	@Inject protected NavigationManager navManager;
	@Inject protected HeaderFactory headerFactory;
	@Inject protected SalesForceManager salesForceManager;
	@Inject protected AmpWebViewClient webViewClient;

	/**
	 * Taken from the "Id" argument. It stays 0 when that key is missing, because Bundle.getInt
	 * defaults to 0.
	 */
	public int rootId;
	private Item rootItem;

	/**
	 * Joins parent id and tutorial id, e.g. parent 12 and tutorial "34" give "12_34".
	 */
	private static final String DIVIDER = "_";
	public static final String PREFS_SESSION_DATA = "sessionData";

	@Inject SponsorService sponsorService;

	public AnalyticsHolder analyticsHolder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentHelper = new BaseFragmentHelper(this);
		analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
		if (this.getArguments() == null) {
			this.setArguments(new Bundle());
		}
		this.getArguments().putBoolean(IS_CREATED, true);
		analyticsHolder = ((LibraryApplication)LibraryApplication.context).getAnalyticsHolderClass();
		mIsTab = this.getArguments().getBoolean("isTab", false);
		if(mIsTab) {
			if (this.getArguments().getBoolean(IS_SHOWING,false)){
				onShowedAndCreated();
			}
		}
		String title = this.getArguments().getString("Name");
		// The "Name" argument is handed to the activity helper as the title.
		new BaseActivityHelper(getActivity()).onCreate(title);
		// Runs before any view exists, so the tutorial may open over this screen immediately.
		checkTutorial(getArguments());

	}

	/**
	 * Overload for subclasses that inflate a layout id. The root id, root item and interstitial
	 * are handled only when "Id" is non-zero; otherwise rootItem stays as it was.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId) {
		super.onCreateView(inflater, container, savedInstanceState);

		if  (getArguments() != null && getArguments().getInt("Id") != 0) {

			rootId = getArguments().getInt("Id");
			rootItem = (Item)getArguments().getSerializable(ITEM);

			// Tabs get their interstitial through onShowedFragment instead.
			if (mIsTab == false)
			{
				updateDFPInterstitial(rootId);
			}

		}

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View view = inflater.inflate(layoutId, container, false);
		handleInfoContent(view);

		return view;
	}

	/**
	 * Overload for a prebuilt view. It sets rootId even to 0, but leaves rootItem untouched and
	 * requests no interstitial.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
		super.onCreateView(inflater, container, savedInstanceState);

		if  (getArguments() != null) {
			rootId = getArguments().getInt("Id");
		}

		handleInfoContent(rootView);

		return rootView;
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// ensure ExtraData is available in the fragment's arguments
		Bundle activityExtras = getActivity().getIntent().getExtras();
		Bundle args = this.getArguments();

		// Activity extras are merged over the arguments, so an extra with the same key replaces
		// the fragment's own value.
		if (args != null && activityExtras != null) {
			args.putAll(activityExtras);
		}
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);

		userPrefs = activity.getSharedPreferences(PREFS_SESSION_DATA, Context.MODE_PRIVATE);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The helper edits the menu before the superclass call.
		fragmentHelper.onCreateOptionsMenu(menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu (Menu menu) {
		fragmentHelper.onPrepareOptionsMenu(menu);
		super.onPrepareOptionsMenu(menu);
	}

	public void showLoadingDialog(String content) {

		// Indeterminate and cancelable by the user. hideLoadingDialog dismisses the dialog stored
		// in pd.
		pd = ProgressDialog.show(getActivity(), "Loading...", content, true, true);

	}

	public void hideLoadingDialog() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the header makes the next setupStaticHeader build a new one for the new view
		// hierarchy.
		header = null;
		hideLoadingDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		LOG.INSTANCE.d("resuming:" + this.getClass().getName());
		boolean isTab = this.getArguments().getBoolean("isTab", false);
		// Non-tab fragments always log page start on resume. Tabs log it only while flagged as
		// showing.
		if ((isTab == false ) || (isTab == true && this.getArguments().getBoolean(IS_SHOWING,false))) {

			onShowedAndCreated();
		}
		hideLoadingDialog();

		// For a non-tab fragment with an Id, hasName was just set by onShowedAndCreated above.
		if (hasName)
			analyticsHolder.onResumeActivity();
	}

	@Override
	public void onPause() {
		super.onPause();
		LOG.INSTANCE.d("onPause");
		boolean isTab = this.getArguments().getBoolean("isTab", false);
		// Mirrors onResume, so each logged page start gets a matching end on pause.
		if ((isTab == false ) || (isTab == true && this.getArguments().getBoolean(IS_SHOWING,false)))
			logPageEnd();

		if (hasName)
			analyticsHolder.onPauseActivity();
	}

	/**
	 * A detached web header is reused at index 0. Otherwise "headertype" decides: "image" (any
	 * case) builds an image header, and anything else, including null, builds a web header.
	 */
	protected void setupStaticHeader(ViewGroup content, Item activeItem) {
		if (header != null && header.getParent() == null) {
			content.addView(header, 0);
		} else {
			String headerType = activeItem.getItemExtraProperty("headertype");
			LOG.INSTANCE.d("headerType="+headerType);
			if (headerType != null && headerType.equalsIgnoreCase("image"))
				setupImageHeader(content, activeItem);
			else
				setupWebviewHeader(content, activeItem);
		   }
	}

	private void setupImageHeader(ViewGroup content, Item activeItem) {
		
		LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
		FrameLayout mFrameLayout = (FrameLayout)mLayoutInflater.inflate(R.layout.cell_image_header, content, false);
		ImageView mImageView = (ImageView)mFrameLayout.findViewById(R.id.imageView);

		// A missing "headerheight" setting yields 0, giving a zero-height image.
		int headerHeight = SettingsManager.getIntegerSetting(activeItem.getId(), "headerheight", 0);
		int imageWidth = LibraryApplication.getScreenWidth();
		String imagePath = activeItem.getContent();

		// header height is given for a 320-wide screen and scaled to the actual width
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)((headerHeight * (double)imageWidth / 320) + 0.5));
		// E.g. headerheight 100 on a 1080-pixel-wide screen: 100*1080/320 = 337.5, plus 0.5
		// truncates to 338 pixels.
		mImageView.setLayoutParams(params);

		ImageParams iParams = new ImageParams(imageWidth, -1, false);

		// Universal Image Loader fills the view asynchronously, so the view is added before the
		// image arrives.
		providerForImageLoader.get().displayImage(imagePath, mImageView, iParams.createNewOptions(), new AnimateFirstDisplayListener());

		// A view can have only one parent, so the image is detached from the inflated frame, and
		// the frame is discarded.
		mFrameLayout.removeView(mImageView);
		content.addView(mImageView, 0);
	
	}

	private void setupWebviewHeader(ViewGroup content, Item activeItem) {
		LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
		// Inflated without a parent and stored in the field so setupStaticHeader can reattach it
		// later.
		header = (WebView)mLayoutInflater.inflate(R.layout.cell_header, null);
		header.setHorizontalScrollBarEnabled(false);
		// A transparent background lets the fragment background show around the HTML.
		header.setBackgroundColor(0x00000000);
		header.getSettings().setJavaScriptEnabled(true);
		String contentString = activeItem.getContent();
		String dataString = new WebViewManager(-1).reformatHtml(contentString, activeItem.getItemType());
		webViewClient.init(getActivity(), contentString );
		header.setWebViewClient(webViewClient);

		// Relative references in the HTML resolve against the app's drawable resources.
		header.loadDataWithBaseURL("file:///android_res/drawable/", dataString, "text/html", "UTF8", null);
		content.addView(header, 0);
	}

	public void setupBackground(final View view, String backgroundImagePropertyName, String backgroundColorPropertyName) {
		fragmentHelper.setupBackground(view, backgroundImagePropertyName, backgroundColorPropertyName);
	}

	public void setupBackground(View view) {
		// Uses the default item property names for background image and color.
		setupBackground(view, "bgimagepath", "backgroundcolor");
	}

	/**
	 * True only when the "information" argument holds non-whitespace text.
	 */
	public boolean hasInfoContent() {
		String info = getArguments().getString("information");
		if (info != null && info.trim().length() > 0)
			return true;
		else
			return false;
	}

	public String getInfoContent() {
		String info = getArguments().getString("information");
		return info;
	}

	/**
	 * The bar is set up only when can_show_info_bar is true and use_action_bar is false. Otherwise
	 * any info_bar in the layout is hidden.
	 */
	public void handleInfoContent(View view) {

		infoContent = getInfoContent();
		
		canShowBar = getResources().getBoolean(R.bool.can_show_info_bar);
		
		boolean isActionBarVisible = getResources().getBoolean(R.bool.use_action_bar);
				
		if (canShowBar && isActionBarVisible == false)			
			setupInfoBar(view);
		else
		{
			RelativeLayout infoBar = (RelativeLayout)view.findViewById(R.id.info_bar);
			if (infoBar != null)
				infoBar.setVisibility(View.GONE);
		}
				
		}

		/**
		 * The bar becomes visible only when an info button exists and the content is non-blank. A
		 * blank-content button is INVISIBLE, keeping its space, while the bar itself goes GONE.
		 */
		public void setupInfoBar(View view) {

				boolean dataDllected=false;
		
		RelativeLayout infoBar = (RelativeLayout)view.findViewById(R.id.info_bar);

		boolean canShowInfoBar = getResources().getBoolean(R.bool.can_show_info_bar);
		boolean isActionBarVisible = getResources().getBoolean(R.bool.use_action_bar);
		
		if (infoBar !=null && isActionBarVisible == false) {
			Button infoButton = (Button)view.findViewById(R.id.info_button);

				if (infoButton != null && canShowInfoBar && infoContent != null && infoContent.trim().length() > 0) {
					dataDllected = true;
					infoButton.setVisibility(View.VISIBLE);
				}
				else if (infoButton != null) {
					infoButton.setVisibility(View.INVISIBLE);
				}

				if (dataDllected==true)
					infoBar.setVisibility(View.VISIBLE);
				else
				{
					infoBar.setVisibility(View.GONE);
				}
	
			// The click handler is attached even when the button is hidden.
			if (infoButton != null)
				setupInfoButton(infoButton);

		}		
	}

	/**
	 * Opens the cached info text as a page titled "Info" with the title in the navigation bar.
	 */
	private void showInfoContent() {
		Intent i = new Intent().setClass(getActivity(), PageActivity.class);
		i.putExtra("Content", infoContent);
		i.putExtra("Name", "Info");
		i.putExtra("ItemType", "Page");
		i.putExtra("titlelocation", "navigationbar");
		startActivity(i);

	}

	public void setupInfoButton(Button infoButton) {
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfoContent();
			}
		});
	}

	/**
	 * Color precedence is the non-blank "ItemTextColor" argument, then the app-domain setting,
	 * then the text_color resource.
	 */
	public void setTextColor ( TextView v) {
		if (v == null)
			return;
		String itemtextcolor = getArguments().getString("ItemTextColor");
		if (itemtextcolor == null || itemtextcolor.trim().length() == 0) {
			itemtextcolor = SettingsManager.getAppDomainSetting("ItemTextColor");

		}
		v.setTextColor((itemtextcolor != null && itemtextcolor.trim().length() > 0) ?
				ColorService.getColorInt(itemtextcolor) :
					getResources().getColor(R.drawable.text_color));
	}

	/**
	 * The four color arguments are passed through unchecked, null or not.
	 */
	public void setupButtonColors(AmpButton button) {

		if (button == null)
			return;
		String buttonBackgroundColor = getArguments().getString("buttoncolor");

		String buttonPressedBackgroundColor = getArguments().getString("buttonpressedcolor");
		String buttonTextColor = getArguments().getString("buttontextcolor");
		String buttonPressedTextColor = getArguments().getString("buttonpressedtextcolor");
		button.setBackground(buttonBackgroundColor, buttonPressedBackgroundColor);
		button.setTextColor(buttonTextColor, buttonPressedTextColor);
	}

	@Override
	public void onShowedFragment(int itemId) {
		updateDFPInterstitial(itemId);
	}

	@Override
	public void setIsShowing() {
		this.getArguments().putBoolean(IS_SHOWING, true);
		if (this.getArguments().getBoolean(IS_CREATED,false)){
			onShowedAndCreated();
		}
	}

	@Override
	public void setIsHidden() {
		this.getArguments().putBoolean(IS_SHOWING, false);
		logPageEnd();

	}

	@Override
	public void onHideFragment() {
	}

	/**
	 * Subclasses overriding this must call super, or page-start analytics are lost.
	 */
	public void onShowedAndCreated() {
		logPageStart();

		LOG.INSTANCE.d("onShowedAndCreated:"+this.getClass().getName());	
	}
	
	private void logPageStart () {
		String title = this.getArguments().getString("Name");
		String itemClass = this.getArguments().getString("ItemType");
		String itemSubClass = this.getArguments().getString("ItemSubType");
		if (!Utils.isNullOrEmpty(itemSubClass)) {
			// E.g. ItemType "PHOTO_GALLERY" with ItemSubType "Grid" becomes "PhotoGallery - Grid".
			itemClass = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, itemClass) + " - " + itemSubClass;
		}
		if (this.analyticsManager != null)
			this.analyticsManager.logPageView(getActivity(), title, itemClass);//via analytics manager

		// With an Id, the holder receives rootItem, which only the layout-id onCreateView fills.
		// Without one, it receives the title.
		if (getArguments() != null && getArguments().getInt("Id") != 0) {
			analyticsHolder.onCreateActivity(rootItem);
			hasName = true;
		} else
			analyticsHolder.onCreateActivity(title);
	}
	
	private void logPageEnd() {
		//manually logPageView END event via analytics manager
        if (this.analyticsManager != null)
    		this.analyticsManager.logEndPageView(this.getArguments().getString("Name"));
	}

	/**
	 * The tutorial id comes from the item's "TutorialItemId" extra property. Without an item,
	 * nothing happens.
	 */
	protected void checkTutorial(Bundle intent) {
		Item item = (Item)intent.getSerializable(ITEM);

		if (item != null) {
			int itemParentId = item.getId();
			String tutorialId = item.getItemExtraProperty(TUTORIAL_ITEM_ID);

			startTutorial(tutorialId, itemParentId);
		}
	}

	protected void startTutorial(String tutorialId, int parentId) {
		if(TextUtils.isEmpty(tutorialId)) {
			return;
		}

		// A non-numeric tutorial id makes Integer.parseInt throw NumberFormatException.
		Item item = ItemManager.getItemForId(Integer.parseInt(tutorialId));
		// Launches only when the parent/tutorial pair is absent from the stored set and the
		// tutorial item is subscribed.
		if (!isTutorialAlreadyShown(tutorialId, parentId) && ItemManager.isItemSubscribed(item)) {

			Intent startTutorialIntent = navManager.getIntentForItemId(Integer.parseInt(tutorialId));

			if (startTutorialIntent != null) {
				startTutorialIntent.putExtra("LaunchedOverActivity", true);
				startTutorialIntent.putExtra("EXTRA_REDIRECT_TO_HOME", false);
				startTutorialIntent.putExtra("EXTRA_TUTORIAL_ID", getTutorialId(tutorialId, parentId));
				// The item's own intent extras are kept, but the target is redirected to
				// TutorialActivity.
				startTutorialIntent.setClass(LibraryApplication.context, TutorialActivity.class);
				startActivity(startTutorialIntent);
			}
		}
	}

	protected String getTutorialId(String tutorialId, int parentId) {
		return String.valueOf(parentId) + DIVIDER + tutorialId;
	}

	protected boolean isTutorialAlreadyShown(String tutorialId, int parentId) {
		// A missing set counts as not shown.
		Set<String> set = userPrefs.getStringSet("tutorials", null);
		return (set != null) && set.contains(getTutorialId(tutorialId, parentId));
	}

	/**
	 * The form id comes from "UserDataCollectionFormId". Challenge items whose non-empty
	 * "DisplayUserDataCollectionLocation" is anything other than "AfterIntroScreen" get none.
	 */
	protected void handleUserDataCollection() {
		
		LOG.INSTANCE.d("handleUserDataCollection() called");
		
		Item item = (Item)getArguments().getSerializable("Item");
		String formIdString = null;
		
		if (item != null) {
			String modal = item.getItemExtraProperty("UserDataCollectionFormId");
			String displayLocation = item.getItemExtraProperty("DisplayUserDataCollectionLocation");
			if (item.getItemType().equalsIgnoreCase("challenge")
					&& !Utils.isNullOrEmpty(displayLocation)
					&& !displayLocation.equalsIgnoreCase("AfterIntroScreen")) {
			}
			else
			{
				formIdString  = modal;
			}
		}
		
		LOG.INSTANCE.d("formIdString:"+formIdString);
		
		if (!Utils.isNullOrEmpty(formIdString)) {
			// A non-numeric id throws here. Ids of 0 or less are skipped below.
			Integer formId = Integer.parseInt(formIdString);
			LOG.INSTANCE.d("form id:"+formId);
			if (formId > 0) {
				// The form also opens when the form item has a done-prompt text that a show-once
				// rule has not already consumed.
				boolean promptPending = (!Utils.isNullOrEmpty(ItemManager.getItemForId(formId).getItemExtraProperty("UserDataDonePromptText")))
						&& !DataCollectionFormManager.showOnceAndAlreadyShown(formId);

				boolean showForm = promptPending || DataCollectionFormManager.showForm(formId);

				if (showForm) {
					Intent intent = navManager.getIntentForItemId(formId);
					if (intent != null) {
						intent.putExtra("EXTRA_FORM_ID", formId);
						intent.putExtra("LaunchedOverActivity", true);
						// Request code 3676 ties the result back to onActivityResult.
						startActivityForResult(intent, 3676);
					}
				}
			}
		}
	}

	private void updateDFPInterstitial(int itemId) {
		// It exits unless the "DFPIntegrationEnabled" app setting is on, a sponsor service was
		// injected, and its type is DFP.
		boolean dfp = SettingsManager.getAppDomainSettingBoolean("DFPIntegrationEnabled",false);

		if (sponsorService == null || !dfp)
			return;

		
		LOG.INSTANCE.d("_itemId="+itemId);
		
		SponsorService.SPONSOR_TYPE s_type = sponsorService.getSponsorType();

		LOG.INSTANCE.d("s_type="+s_type);
		
		if (s_type != SponsorService.SPONSOR_TYPE.DFP) {
			LOG.INSTANCE.d("NOT DFP - return");
			return;
		}
		
		if (itemId > 0) {

			Item item = ItemManager.getItemForId(itemId);

			String inters = item.getItemExtraProperty("interstitialadunitid");	
			LOG.INSTANCE.d("inters="+inters);
			
			// Items without "interstitialadunitid" get no ad.
			if (inters != null) {
				final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(this.getActivity());
				interstitialAd.setAdUnitId(inters);

				PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
				.build();

				interstitialAd.loadAd(adRequest);

				// The listener shows the ad as soon as it loads; failures are only logged.
				interstitialAd.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						LOG.INSTANCE.d("Entered");
						interstitialAd.show();
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						LOG.INSTANCE.d("errorCode="+errorCode);
					}

				});

			}
		}
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only the data-collection form's request code is handled. Result 102 closes the hosting
		// activity.
		switch (requestCode) {
		case 3676:
			if (resultCode == 102) {
				getActivity().finish();
			}
			break;
		}
	}

	public Item getRootItem(){
		return rootItem;
	}
	
	public void setRootItem(Item item){
		this.rootItem = item;
	}
}
