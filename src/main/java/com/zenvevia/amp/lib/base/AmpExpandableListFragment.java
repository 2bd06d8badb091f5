/*
 * Base expandable-list fragment that gets its navigation and static-header managers from the host
 * activity's component, finds a root item from its arguments, and logs analytics page-view starts
 * and ends around lifecycle and tab visibility. The arguments bundle is shared state: onCreate
 * marks it created, setIsShowing and setIsHidden switch a showing flag, and onResume and onPause
 * check both flags plus "isTab", so a tab logs only while visible. Subclasses call the
 * four-argument onCreateView with their layout, then use the helpers for the info bar, dividers,
 * text and button colours, and background, each read from an argument or an app-wide setting.
 */
package com.zenvevia.amp.lib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.interfaces.HideFragment;
import com.zenvevia.amp.lib.menu.interfaces.ShowedFragment;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.PageActivity;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.google.common.base.CaseFormat;

import java.util.List;

import javax.inject.Inject;

public class AmpExpandableListFragment extends ExpandableListFragment implements ShowedFragment, HideFragment, AbstractWebviewManager.WebviewManagerDelegate{
	public AnalyticsHolder analyticsHolder;
	private ProgressDialog pd;
	protected int rootId;
	private Item rootItem;
	public static final int INFO_ID = 101;
	protected AnalyticsManager analyticsManager;
	private String infoContent;
	private boolean canShowBar;
	/**
	 * Keys written into the arguments bundle; IS_CREATED tells setIsShowing whether onCreate has
	 * already run, so the page-view start is logged exactly once by whichever comes second.
	 */
	private static final String IS_CREATED = "isCreated";
	private static final String IS_SHOWING = "isShowing";
	private BaseFragmentHelper fragmentHelper;

	@Inject
	protected NavigationManager navManager;

	@Inject
	StaticHeaderManager staticHeaderManager;

	/**
	 * Injection comes first so both injected managers exist before anything uses them; the cast
	 * throws ClassCastException if the host activity does not implement HasActivityComponent.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent)getActivity()).getComponent().inject(this);

		analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
		analyticsHolder = ((LibraryApplication)LibraryApplication.context).getAnalyticsHolderClass();

		super.onCreate(savedInstanceState);
		
		// A tab already marked showing before creation could not log in setIsShowing, because
		// IS_CREATED was still false then, so the page view is logged here instead.
		if(getArguments() != null){
			getArguments().putBoolean(IS_CREATED, true);
		
			if(Boolean.valueOf(getArguments().getBoolean("isTab", false)) && getArguments().getBoolean(IS_SHOWING, false))
				handlePageStartedAndShowing();
		}
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The root item is resolved before the intent extras are merged, so it comes from the
		// original arguments only; putAll then overwrites any same-named argument for later reads.
		setupRootItem();
		Bundle newBundle = getActivity().getIntent().getExtras();
		Bundle args = getArguments();
		if(args != null && newBundle != null)
			args.putAll(newBundle);
	}

	/**
	 * Prefers a serialized "Item" argument and otherwise looks the item up by id; with no
	 * arguments rootId keeps its previous value, which is 0 on a fresh instance.
	 */
	protected void setupRootItem() {
		if (getArguments() != null) {
			rootId = getArguments().getInt("Id", 0);
			rootItem = (Item) getArguments().getSerializable("Item");
		}
		if (rootItem == null) {
			rootItem = ItemManager.getItemForId(rootId);
		}

	}
	/**
	 * Not an override: subclasses pass their layout resource. The info bar is set up only when
	 * arguments exist, because handleInfoContent reads them.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layout) {
		super.onCreateView(inflater, container, savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			rootId = args.getInt("Id", 0);
		}

		View v = inflater.inflate(layout, container, false);
		if (args != null) {
			handleInfoContent(v);
		}
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Non-tab fragments always log on resume, and tabs only while showing; for example a tab
		// with IS_SHOWING false is skipped here and logged later by setIsShowing.
		if(getArguments() != null && (!Boolean.valueOf(getArguments().getBoolean("isTab", false)) || getArguments().getBoolean(IS_SHOWING, false)))
			handlePageStartedAndShowing();
		
		// Dismisses a loading dialog that is still open when the fragment comes back.
		hideLoadingDialog();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Uses the same condition as onResume, so every page view started on resume gets a
		// matching end.
		if(getArguments() != null && (!Boolean.valueOf(getArguments().getBoolean("isTab", false)) || getArguments().getBoolean(IS_SHOWING, false)))
			logFlurryEnd();
	}

	public void showLoadingDialog(String message){
		// Indeterminate and cancelable; a second call replaces pd, so hideLoadingDialog reaches
		// only the most recent dialog.
		pd = ProgressDialog.show(this.getActivity(), "Loading...", message, true, true);
	}

	public void hideLoadingDialog(){
		if(pd != null && pd.isShowing()){
			pd.dismiss();
		}
	}

	/**
	 * Needs setupRootItem to have run, since getRootItem is null before then. Returns the first
	 * menu item only when its type is "header" (any case), and null for an empty menu.
	 */
	protected Item getHeaderItem() {
		List<Item> menuItems = ItemManager.getMenuItems(getRootItem().getId());
		if(!(menuItems.size() > 0))
			return null;

		Item firstItem = menuItems.get(0);
		if(firstItem.getItemType().equalsIgnoreCase("header"))
			return firstItem;
		else
			return null;
	}

	/**
	 * The type passed to reformatHtml comes from the activity intent's "ItemType" extra, not from
	 * the item id.
	 */
	public static String getHeaderHtml(int itemId, String content, Activity act){
		WebViewManager webviewManager = new WebViewManager(itemId);
		return webviewManager.reformatHtml(content, act.getIntent().getStringExtra("ItemType"));
	}

	protected boolean checkAndHandleStaticHeader(Item header, ViewGroup container){
		// A "StaticHeader" argument takes priority, the app-domain setting is its default, and
		// false applies when neither is set.
		boolean hasStaticHeader = SettingsManager.getBooleanSetting(this.getArguments(), "StaticHeader", SettingsManager.getAppDomainSettingBoolean("StaticHeader", false));
		if(hasStaticHeader)
			staticHeaderManager.setupStaticHeader(this.getActivity(), container, header);
		return hasStaticHeader;
	}

	/**
	 * These interface callbacks do nothing here; subclasses can override the ones they need.
	 */
	@Override
	public void onStartImageDownload() {
		
	}

	@Override
	public void onCompleteImageDownload() {
		
	}

	@Override
	public void reloadWebview(String html) {
		
	}

	@Override
	public void onHideFragment() {
		
	}

	@Override
	public void onShowedFragment(int id) {
		
	}

	/***
	 * Sets the background Image and Background color
	 * @param bgImageIep The image iep to use.
	 * @param bgColorIep The color iep to use.
	 * @param rootView The View to set the background.
	 */

	public void setupBackground(final View rootView, String bgImageIep, String bgColorIep){
		// The helper is created on first use and reused for later calls.
		if (fragmentHelper == null) {
			fragmentHelper = new BaseFragmentHelper(this);
		}
		fragmentHelper.setupBackground(rootView, bgImageIep, bgColorIep);
	}
	
	public void setupBackground(View rootView){
		setupBackground(rootView, "bgimagepath", "backgroundcolor");
	}
	

	public boolean hasInfoContent() {
		String content = null;
		// Null or whitespace-only content counts as none; the arguments must be non-null.
		content = getArguments().getString("information");
		if (content == null || content.trim().length() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public String getInfoContent() {
		return getArguments().getString("information");
	}

	public void handleInfoContent(View v){
		infoContent = getInfoContent();
		// The bar is set up only when the resource allows it and no action bar is used; otherwise
		// any info_bar view is collapsed.
		canShowBar = getResources().getBoolean(R.bool.can_show_info_bar);
		boolean useActionBar = getResources().getBoolean(R.bool.use_action_bar);

		if(canShowBar && !useActionBar){
			setupInfoBar(v);
		}else{
			View infoBar = v.findViewById(R.id.info_bar);
			if(infoBar != null){
				infoBar.setVisibility(View.GONE);
			}
		}
	}

	public void setupInfoBar(View v) {
		RelativeLayout infoBar = (RelativeLayout) v.findViewById(R.id.info_bar);
		boolean canShowInfoBar = getResources().getBoolean(R.bool.can_show_info_bar); 
		boolean useActionBar = getResources().getBoolean(R.bool.use_action_bar);
		if(canShowInfoBar && !useActionBar && infoBar != null){
			// The bar becomes visible if either button is shown: info needs non-blank infoContent
			// and alert needs the "showSOS" argument. For example, empty info with showSOS true
			// shows the bar with the alert button only. Hidden buttons keep their layout space
			// (INVISIBLE), while an empty bar is removed from the layout (GONE).
			boolean show = false;
			Button alertButton = (Button)v.findViewById(R.id.alert_button);
			Button infoButton = (Button)v.findViewById(R.id.info_button);
			if(infoButton != null && (canShowInfoBar && infoContent != null && infoContent.trim().length() > 0)){
				show = true;
				infoButton.setVisibility(View.VISIBLE);
			}else{
				if(infoButton != null)
					infoButton.setVisibility(View.INVISIBLE);
			}
			if(alertButton != null){
				if(getArguments().getBoolean("showSOS", false)){
					show = true;
					alertButton.setVisibility(View.VISIBLE);
				}else{
					alertButton.setVisibility(View.INVISIBLE);
				}
			}
			if(show){
				infoBar.setVisibility(View.VISIBLE);
			}else{
				infoBar.setVisibility(View.GONE);
			}

			// The click listener is attached even when the info button is invisible.
			if(infoButton != null)
				setupInfoButton(infoButton);
		}
	}

	private void showInfoContent() {
		// Opens the stored info text in PageActivity as a page named "Info".
		Intent intent = new Intent()
		.setClass(getActivity(), PageActivity.class);
		intent.putExtra("Content", infoContent);
		intent.putExtra("Name", "Info");	
		intent.putExtra("ItemType", "Page");
		startActivity(intent);
	}

	public void setupInfoButton(Button button){
		button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				showInfoContent();
			}
		});
	}

	/***
	 * Sets the Default divider.
	 * @param elv ExpandableListView to set the divider.
	 */

	public void setupDivider(ExpandableListView elv){
		// The colour comes from the argument, then the app-wide setting, then the resource default
		// with the resource height; a custom colour always gets a height of 1. Group and child
		// dividers share one drawable.
		String separatorColor = getArguments().getString("separatorcolor");
		if(separatorColor == null || separatorColor.trim().length() == 0)
			separatorColor = SettingsManager.getAppDomainSetting("separatorcolor");

		if(separatorColor == null || separatorColor.trim().length() == 0){
			// The divider_height string resource must parse as an integer, or
			// NumberFormatException is thrown.
			int dividerHeight = Integer.parseInt(getString(R.string.divider_height));
			ColorDrawable divColor = new ColorDrawable(getResources().getColor(R.color.menu_divider_color));
			elv.setDivider(divColor);
			elv.setDividerHeight(dividerHeight);
			elv.setChildDivider(divColor);
		}else{
			ColorDrawable divColor = new ColorDrawable(ColorService.getColorInt(separatorColor, null));
			elv.setDivider(divColor);
			elv.setChildDivider(divColor);
			elv.setDividerHeight(1);
		}
	}

	public void setTextColor(TextView v){
		if(v == null)
			return;
		
		// Same order as the divider: argument, then app-wide setting, then the text_color
		// resource.
		String textColor = getArguments().getString("ItemTextColor");
		if(textColor == null || textColor.trim().length() == 0)
			textColor = SettingsManager.getAppDomainSetting("ItemTextColor");
		v.setTextColor((textColor == null || textColor.trim().length() == 0)?getResources().getColor(R.drawable.text_color):ColorService.getColorInt(textColor));
	}

	/***
	 * Helper method for the Buttons
	 * @param button Button to apply the colors.
	 */

	public void setupButtonColors(Button button){
		if(button == null)
			return;
		// All four settings are read while the main database is locked; unlock runs in finally, so
		// it happens even if a lookup or colour parse throws.
		DatabaseService service = DatabaseManager.getMainDatabase();
		try {
			service.lock();
			String buttonColor = SettingsManager.getStringSetting(rootId, "ButtonColor", "");
			String buttonPressedColor = SettingsManager.getStringSetting(rootId, "ButtonPressedColor", "");
			String buttonTextColor = SettingsManager.getStringSetting(rootId, "ButtonTextColor", "");
			String buttonPressTextColor = SettingsManager.getStringSetting(rootId, "ButtonPressedTextColor", "");
			int buttonColorInt = ColorService.getColorInt(buttonColor);
			int buttonPressColorInt = ColorService.getColorInt(buttonPressedColor);
			int txtButtonColorInt = ColorService.getColorInt(buttonTextColor);
			int txtButtonPressColorInt = ColorService.getColorInt(buttonPressTextColor);

			GradientDrawable normal = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
					buttonColorInt, buttonColorInt });
			normal.setStroke(1, 0xFF000000);
			normal.setCornerRadius(6F);
			GradientDrawable pressed = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
					buttonPressColorInt, buttonPressColorInt });
			pressed.setStroke(1, 0xFF000000);
			pressed.setCornerRadius(6F);
			StateListDrawable drawable = new StateListDrawable();
			// StateListDrawable uses the first matching state, so the empty state set must come
			// last as the fallback; pressed and focused share the pressed look.
			drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
			drawable.addState(new int[] { android.R.attr.state_focused }, pressed);
			drawable.addState(new int[] {}, normal);
	
			DrawableWrapper.setBackgroundDrawable(button, drawable);
	
			// The rows line up index by index with colors, and the empty state again comes last as
			// the default text colour.
			int states[][] = {{android.R.attr.state_pressed},{android.R.attr.state_focused},{}};
			int colors[] = {txtButtonPressColorInt, txtButtonPressColorInt, txtButtonColorInt};
			
			button.setTextColor(new ColorStateList(states, colors));
		} finally {
			service.unlock();
		}
	}
	
	@Override
	public void setIsShowing() {
		// Logs the start only if onCreate has already run; otherwise onCreate does it once it sees
		// IS_SHOWING.
		getArguments().putBoolean(IS_SHOWING, true);
		if(getArguments().getBoolean(IS_CREATED, false))
			handlePageStartedAndShowing();
	}

	@Override
	public void setIsHidden() {
		// Unlike onPause, the end is logged whatever the tab or created state.
		getArguments().putBoolean(IS_SHOWING, false);
		logFlurryEnd();
	}
	
	private void handlePageStartedAndShowing(){
		String itemName = getArguments().getString("Name");
		String itemType = getArguments().getString("ItemType");
		String itemSubType = getArguments().getString("ItemSubType");
		String pageType = itemType;
		// With a subtype, ItemType is converted from UPPER_UNDERSCORE to UpperCamel:
		// "PHOTO_GALLERY" with subtype "Grid" becomes "PhotoGallery - Grid". Without one, the raw
		// ItemType is used.
		if (!Utils.isNullOrEmpty(itemSubType))
			pageType = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, itemType) + " - " + itemSubType;
	
		analyticsManager.logPageView(getActivity(), itemName, pageType);
		analyticsHolder.onCreateActivity(itemName);
	}
	
	/**
	 * Page-view ends are keyed by the "Name" argument, the same name used when the start was
	 * logged.
	 */
	private void logFlurryEnd(){
		String itemName = getArguments().getString("Name");
		analyticsManager.logEndPageView(itemName);
	}
	
	/**
	 * Null until setupRootItem runs in onActivityCreated.
	 */
	public Item getRootItem() {
		return rootItem;
	}
}
