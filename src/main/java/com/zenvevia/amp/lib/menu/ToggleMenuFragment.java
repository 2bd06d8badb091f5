/*
 * Builds a tabbed menu from the children of one menu item. onCreateView reads the hosting
 * activity's intent extras and the item's extra properties, resolves the colors and the optional
 * tab image URLs, and then calls setupTabBar. setupTabBar creates one TabLayout tab per child item
 * and registers it with the inner TabsAdapter, which backs a NonSwipeableViewPager and builds each
 * page lazily through getItemFragment. On selection the adapter notifies
 * ShowedFragment/HideFragment pages, recolors the custom tab views, logs a page view and may show
 * the sponsor bar. DownloadTabImages loads icons in the background and replaces the text tab views
 * with image views once both icon lists are filled.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.interfaces.HideFragment;
import com.zenvevia.amp.lib.menu.interfaces.ShowedFragment;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.uielements.AutoResizeTextView;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.CaseFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * Fragment holding the pages of the toggle menu. Each page of the tab is
 * considered a "fragment".
 *
 */
public class ToggleMenuFragment extends AmpFragment {
	/**
	 * Item read from the "Item" serializable extra of the hosting activity's intent.
	 */
	protected Item togglemenuItem;

	/**
	 * Set in onCreateView when a menu item of itemId has "hasfavoritableitems" equal to "true"
	 * (any case) or has type "myfavorites". When true, onTabSelected rebuilds the pages so that
	 * the selected page is created fresh.
	 */
	public boolean favoritable = false;

	/**
	 * Id of the menu item whose children become tabs, taken from the intent's "Id" extra. 0
	 * selects the root items instead.
	 */
	public int itemId = 0;

	/**
	 * Items in the order their tabs are built. Tab positions match indexes here only when
	 * setupTabBar skipped no item. getItemFragment finds its item by id, while getNewItem indexes
	 * this list by position.
	 */
	public List<Item> tabItems;

	@Inject
	protected NavigationManager navManager;
	
	@Inject
	protected SponsorService sponsorService;

	public TabsAdapter mTabsAdapter;

	public NonSwipeableViewPager pager;

	protected TabLayout tabLayout;

	/**
	 * Static, so it holds the extras of the most recently created instance and is shared by every
	 * instance. onCreateView's parameter of the same name shadows it there.
	 */
	protected static Bundle savedInstanceState;
	/**
	 * Extras of the activity intent, not the fragment arguments. They supply pagerPosition, the
	 * colors, the toggle placement and the data collection form id.
	 */
	protected Bundle b;

	/**
	 * Page restored in onResume. It starts from the "pagerPosition" extra (0 when absent) and is
	 * overwritten in onPause.
	 */
	protected int pagerPosition = 0;
	
	/**
	 * When true, the first onTabSelected call returns early (count < 2) and clears this flag.
	 */
	protected boolean fromNestedToggle = false;

	/**
	 * Set in onCreateView. The next onTabSelected clears it instead of showing the sponsor bar, so
	 * the initial selection never triggers the sponsor bar.
	 */
	protected boolean isOnCreateCalled;

	public static final String BACKGROUND_COLOR_ADS = "backgroundcolor";

	protected static final String TITLEBAR_BACKGROUND_COLOR_ADS = "TitleBarBackgroundColor";
	public static final String TITLEBAR_FONT_COLOR_ADS = "TitleBarFontColor";

	/**
	 * Page fragment of the most recently selected tab, set in onTabSelected.
	 */
	protected Fragment visibleFragment;

	public AnalyticsHolder analyticsHolder;

	protected AnalyticsManager analyticsManager;

	/**
	 * Comma-separated image URLs from an item extra property. A non-empty selected list makes tabs
	 * use image views instead of text views.
	 */
	protected String mToggleMenuSelectedImagesIEP;

	protected String mToggleMenuUnSelectedImagesIEP;

	/**
	 * Colors parsed from the four button settings. The button color is the tab strip background,
	 * the pressed color is the selected tab's background, and the text colors apply to the custom
	 * title views.
	 */
	protected int mButtonColor;
	protected String mButtonColorString;

	protected int mButtonPressedColor;
	protected String mButtonPressedColorString;

	protected int mButtonTextColor;
	protected String mButtonTextColorString;

	protected int mButtonPressedTextColor;
	protected String mButtonPressedTextColorString;

	/**
	 * Number of onTabSelected calls. It is read only to skip the first selection when
	 * fromNestedToggle is set. The local loop variable in setupTabBar shadows it.
	 */
	protected int count = 0;

	/**
	 * Filled by DownloadTabImages.onPostExecute. Entry i is the icon for tab i, and a failed
	 * download leaves a null entry so later icons keep their index.
	 */
	protected ArrayList<Drawable> unselectedTabIcons = new ArrayList<Drawable>();
	protected ArrayList<Drawable> selectedTabIcons = new ArrayList<Drawable>();
	/**
	 * "AuthGroups" property of every tab item, appended in tabItems order, including items skipped
	 * for the floating button.
	 */
	protected ArrayList<String> authGroupList = new ArrayList<String>();
	/**
	 * Last position accepted by pageSelected, passed to checkSecureContentAlert as the previous
	 * index.
	 */
	private int oldPosition = 0;

	/**
	 * Hook checked on every page selection. Returning true makes pageSelected stop before it
	 * updates oldPosition and the icons. Here it always returns false, so the hook never stops it.
	 */
	protected boolean checkSecureContentAlert(int position, int arrayIndex, ViewPager pager){
		return false;
	}

	/**
	 * Reads the live pager, so calling this before setupTabBar assigns pager throws a
	 * NullPointerException.
	 */
	public int getPagerPosition() {
		return pager.getCurrentItem();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check covers a resume before the view was built. Otherwise the page saved in
		// onPause, or read from the extras, is restored.
		if(pager!=null){
			pager.setCurrentItem(pagerPosition);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(pager!=null){
			pagerPosition = pager.getCurrentItem();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater,container,savedInstanceState,R.layout.toggle_menu_new);
		isOnCreateCalled= true;

		// getArguments() must be non-null here, or this log statement throws.
		LOG.INSTANCE.d("onCreateView getArguments().getInt(\"Id\")"
				+ "=" + getArguments().getInt("Id"));
		analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
		// If the activity was started without extras, b is null and the reads below throw.
		b = getActivity().getIntent().getExtras();
		togglemenuItem = (Item) getActivity().getIntent().getSerializableExtra(
				"Item");

		// getInt yields 0 when the key is missing, so the first tab is shown by default.
		pagerPosition = b.getInt("pagerPosition");
		fromNestedToggle = b.getBoolean("fromNestedToggle", false);
		ToggleMenuFragment.savedInstanceState = b;

		itemId = getActivity().getIntent().getIntExtra("Id", 0);
		analyticsHolder = ((LibraryApplication)LibraryApplication.context).getAnalyticsHolderClass();
		
		// Needs b and the injected navManager, so it must run after b is assigned and after
		// onCreate's injection.
		handleUserDataCollection();
		
		// See if a fragment in this list is favoritable.
		for (Item item : ItemManager.getMenuItems(itemId)) {
			// The loop stops at the first item that marks the list favoritable. A "false" value
			// only leaves the flag false, and the scan goes on to the next item.
			String formIdString = item.getItemExtraProperty("hasfavoritableitems");
			if (formIdString != null && !formIdString.isEmpty()) {
				favoritable = formIdString.equalsIgnoreCase("true");
				if (favoritable) break; // done
			}
			
			if (item.getItemType().equalsIgnoreCase("myfavorites")) {
				favoritable = true;
				break; // done
			}
		}

		mButtonColorString = SettingsManager.getStringSetting(b, "ButtonColor");
		mButtonPressedColorString = SettingsManager.getStringSetting(b, "ButtonPressedColor");
		mButtonTextColorString = SettingsManager.getStringSetting(b, "ButtonTextColor");
		mButtonPressedTextColorString = SettingsManager.getStringSetting(b, "ButtonPressedTextColor");

		mButtonColor = ColorService.getColorInt(mButtonColorString);
		mButtonPressedColor = ColorService.getColorInt(mButtonPressedColorString);
		mButtonTextColor = ColorService.getColorInt(mButtonTextColorString);
		mButtonPressedTextColor = ColorService.getColorInt(mButtonPressedTextColorString);

		// itemId must resolve to an item here, because its extra properties are read without a
		// null check.
		Item colorItem = ItemManager.getItemForId(itemId);
		mToggleMenuSelectedImagesIEP = colorItem.getItemExtraProperty("ToggleMenuSelectedImages");
		mToggleMenuUnSelectedImagesIEP = colorItem.getItemExtraProperty("ToggleMenuUnselectedImages");

		// Starts the downloads before the tabs exist. onCreateView runs on the main thread, so
		// each task's onPostExecute can only run after setupTabBar has added the tabs.
		setTabIcons();
		setupTabBar(v);
		return v;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		((HasActivityComponent)getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	protected void setTabIcons() {
		// Unselected images are fetched only when selected images are configured. Each task's
		// onPostExecute changes views only once both icon lists are non-empty.
		if (!Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP)) {
			// A value like "a.png,b.png" gives two URLs. Entries are not trimmed, so any spaces
			// stay part of the URL.
			String[] selectedImages = mToggleMenuSelectedImagesIEP.split(",");
			new DownloadTabImages(selectedImages, true).execute(new Void[0]);
			if (!Utils.isNullOrEmpty(mToggleMenuUnSelectedImagesIEP)) {
				String[] unselectedImages = mToggleMenuUnSelectedImagesIEP.split(",");
				new DownloadTabImages(unselectedImages, false).execute(new Void[0]);
			}
		}
	}

	protected void setupTabBar(View v) {
		//Get the menu items
		if(itemId==0){
			tabItems = ItemManager.getRootItems();
		} else {
			tabItems = ItemManager.getMenuItemsNoHeaders(itemId);
		}

		// handle ad-hoc background color changes
		ImageView top_divider = (ImageView)v.findViewById(R.id.iv_top_divider);
		ImageView bottom_divider = (ImageView)v.findViewById(R.id.iv_bottom_divider);
		
		String bgColor = SettingsManager.getAppDomainSetting(ToggleMenuFragment.BACKGROUND_COLOR_ADS);
		// A blank or whitespace-only setting leaves the dividers with their layout colors.
		if (bgColor != null && bgColor.trim().length() > 0) {
			int colorValue = ColorService.getColorInt(bgColor);
			top_divider.setBackgroundColor(colorValue);
			bottom_divider.setBackgroundColor(colorValue);
		}

		pager = (NonSwipeableViewPager)v.findViewById(R.id.pager);
		pager.setVisibility(View.VISIBLE);
		tabLayout = (TabLayout)v.findViewById(R.id.tab_layout);
		tabLayout.setVisibility(View.VISIBLE);
		
		LinearLayout ll_tab_container = (LinearLayout)v.findViewById(R.id.ll_tab_container);
		RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams)ll_tab_container.getLayoutParams();
		RelativeLayout.LayoutParams viewPagerParams = (RelativeLayout.LayoutParams) pager.getLayoutParams();

		// Any value other than "top" (case ignored) puts the tabs at the bottom, above the ad
		// container. addRule with 0 removes a rule, so each branch clears the rules the other
		// branch sets.
		String togglePlacement = SettingsManager.getStringSetting(b, "TogglePlacement", "top");
		if(togglePlacement.equalsIgnoreCase("top")){
			tabParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			tabParams.addRule(RelativeLayout.ABOVE, 0);
			viewPagerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0);
			viewPagerParams.addRule(RelativeLayout.ABOVE, R.id.ll_adcontainer);
			viewPagerParams.addRule(RelativeLayout.BELOW, R.id.ll_tab_container);
			top_divider.setVisibility(View.VISIBLE);
		} else {
			tabParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0);
			tabParams.addRule(RelativeLayout.ABOVE, R.id.ll_adcontainer);
			viewPagerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			viewPagerParams.addRule(RelativeLayout.ABOVE, R.id.ll_tab_container);
			viewPagerParams.addRule(RelativeLayout.BELOW, 0);
			bottom_divider.setVisibility(View.VISIBLE);
		}
		pager.setLayoutParams(viewPagerParams);
		ll_tab_container.setLayoutParams(tabParams);

		AppStyler.styleTabLayout(tabLayout);
		tabLayout.setBackgroundColor(mButtonColor);
		tabLayout.setSelectedTabIndicatorHeight(0);
		tabLayout.setSelectedTabIndicatorColor(mButtonPressedColor);
		tabLayout.setTabTextColors(mButtonTextColor, mButtonPressedColor);

		// ViewPager raises limits below 1 to 1, so the neighbouring pages are still created.
		pager.setOffscreenPageLimit(0);

		// The constructor uses tabLayout and pager, so it must run after both are assigned above.
		// The cast requires the host activity to be a HomeActivity.
		mTabsAdapter = new TabsAdapter(((HomeActivity) getActivity()), pager);

		boolean hasSubTitle = false;

		// Use fixed tabs when there are at most three items.
		int tabLayoutItemsSize = tabItems.size();
		// With more than three items the tab mode stays as the layout and AppStyler left it.
		if(tabLayoutItemsSize<=3) {
			tabLayout.setTabMode(TabLayout.MODE_FIXED);
		}

		for (int count=0; count < tabLayoutItemsSize; count++) {
			Item currentItem = tabItems.get(count);
			String authItemIEP = currentItem.getItemExtraProperty("AuthGroups");
			authGroupList.add(authItemIEP);
			
			// A skipped item still gets an authGroupList entry but no tab, so later tabs shift
			// left. For example, with items A, B, C and B as the floating button item, tab 1 holds
			// C.
			if (SettingsManager.getAppDomainSettingBoolean("showfloatingbutton", false) &&
					currentItem.getId() == SettingsManager.getAppDomainSettingInt("floatingbuttonitemid", -1)) {
				// if we're using a floating action button for this item, then ignore this.
				continue;
			}
			
			String itemType = currentItem.getItemType();
			if (itemType.equalsIgnoreCase("dailytabs")) {
				itemType = currentItem.getItemType();
			}
			if (itemType.equalsIgnoreCase("Map")) {
				itemType = navManager.getMapType(currentItem);
			}

			// Tag such as "42_list" for item id 42 of type "list". Map items use the type returned
			// by navManager.getMapType.
			String tagName = currentItem.getId() + "_" + itemType;

			TabLayout.Tab tab = tabLayout.newTab();
			// String resources named "tab1", "tab2", … override item names. The number follows the
			// loop index, so a skipped item still uses up its number.
			String tabname_key = "tab" + (count+1);
			
			
			// The icon lists are still empty on this first build, so this text view is built
			// exactly when no selected images are configured.
			if (unselectedTabIcons.size() < tabLayoutItemsSize && selectedTabIcons.size() < tabLayoutItemsSize && Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP)) {

				DeviceInfo.getScreenWidth();

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

				LinearLayout llTabContainer = new LinearLayout(getActivity());
				layoutParams.setMargins(15,15,15,15);
				llTabContainer.setLayoutParams(layoutParams);
				llTabContainer.setOrientation(LinearLayout.VERTICAL);
				llTabContainer.setPadding(15,15,15,15);

				llTabContainer.setBackgroundColor(mButtonColor);
				// These ids let onTabSelected and onTabUnselected find the title and subtitle
				// views to recolor them.
				llTabContainer.setId(R.id.ll_tab_container);
				llTabContainer.setGravity(Gravity.CENTER);

				AutoResizeTextView nameText = new AutoResizeTextView(getActivity());

				nameText.setTypeface(nameText.getTypeface(), Typeface.BOLD);

				nameText.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
				nameText.setGravity(Gravity.CENTER);
				nameText.setTextColor(mButtonTextColor);
				nameText.setMaxLines(2);
				nameText.setId(R.id.tv_title);
				nameText.setEllipsize(TextUtils.TruncateAt.END);
				// Set after setTextAppearance, so this size overrides the size from the appearance
				// style.
				nameText.setTextSize(18);

				AutoResizeTextView subTitleName = new AutoResizeTextView(getActivity());
				subTitleName.setGravity(Gravity.CENTER);
				subTitleName.setTextColor(mButtonTextColor);
				subTitleName.setId(R.id.tv_subtitle);
				subTitleName.setEllipsize(TextUtils.TruncateAt.END);
				subTitleName.setVisibility(View.GONE);

				llTabContainer.addView(nameText);
				llTabContainer.addView(subTitleName);

				// getIdentifier returns 0 when no string of that name exists, and the item name is
				// used instead.
				int tabNum = getResources().getIdentifier(tabname_key, "string", getActivity().getPackageName());
				if(tabNum!=0) {
					nameText.setText(getString(tabNum));
				} else {
					nameText.setText(currentItem.getName());
				}
				String subTitle = currentItem.getItemExtraProperty("subtitle");
				// With a subtitle both lines are limited to one, and after the loop the tab strip
				// is raised to 70dp.
				if (!Utils.isNullOrEmpty(subTitle)) {
					nameText.setMaxLines(1);
					subTitleName.setMaxLines(1);
					subTitleName.setVisibility(View.VISIBLE);
					subTitleName.setText(subTitle);
					hasSubTitle = true;
				} else {
					subTitleName.setVisibility(View.GONE);
				}
				tab.setCustomView(llTabContainer);
				nameText.setTag(count + "");
				
			}
			
			
			

			// Changes the item object held in tabItems, so later intents built from it in
			// getItemFragment see the flag switched off.
			if (currentItem.getItemExtraPropertyBool("ExternalUrl", false)) {
				currentItem.putItemExtraProperty("ExternalUrl", Boolean.FALSE.toString());
			}
			Intent intent = navManager.getIntentForItem(currentItem);
			if (intent !=null) {
				// This fragment is used only for its class and arguments. The adapter creates the
				// actual page instances later through getItemFragment.
				Fragment fragment = navManager.getFragment(intent);
				intent.putExtra("isTab", true);
				intent.putExtra("fromToggle", true);
				intent.putExtra("IsTopLevel", true);
				intent.putExtra("ToggleItemId", tabItems.get(count).getId());
				// A toggle menu inside a tab is shown as a nested toggle menu
				if(intent.getComponent() != null && intent.getComponent().getClassName() != null
						&& intent.getComponent().getClassName().equals("com.zenvevia.amp.lib.menu.ToggleMenuActivity")){
					intent.setClass(LibraryApplication.context, NestedToggleMenuActivity.class);
					fragment = navManager.getFragment(intent);
				}

				// An item with no intent or no fragment gets no tab. The Tab object is discarded,
				// so tab positions shift as in the floating-button case.
				if(fragment!=null) {
					fragment.setHasOptionsMenu(true);
					mTabsAdapter.addTab(tab, fragment.getClass(), fragment.getArguments(), tagName, currentItem.getId());
				}
			}
		}
		// The cast requires the tab strip's parent to be a LinearLayout. 70dp leaves room for a
		// title and a subtitle line.
		if (hasSubTitle && Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP)) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
			params.height = (int) PxConverter.convertDpToPixel(70);
			tabLayout.setLayoutParams(params);
		}
	}

	/**
	 * Builds the page for a tab position on demand. It reads the TabInfo stored in the tab's tag,
	 * finds the matching item in tabItems by id (the last match wins), and rebuilds its intent
	 * with the tab extras. It then instantiates either NestedToggleMenuFragment or the class
	 * recorded in TabInfo, using arguments derived from that intent.
	 */
	protected Fragment getItemFragment(Context mContext, int position) {
		Fragment fragment;
		
		
		
		LOG.INSTANCE.d("-getItem(): position=" + position);
		TabsAdapter.TabInfo info = (TabsAdapter.TabInfo) tabLayout.getTabAt(position).getTag();
		// The tab's own entry of tabItems, as setupTabBar built it (ExternalUrl switched off).
		Item tabItem = null;
		for (Item item : tabItems) {
			if (item.getId() == info.itemId) tabItem = item;
		}
		Intent intent = navManager.getIntentForItem(tabItem);
		if(intent!=null) {
			intent.putExtra("fromToggle", true);
			intent.putExtra("isTab", true);
			intent.putExtra("ToggleItemId", info.itemId);
		}
		// Toggle menus inside a tab are swapped for NestedToggleMenuActivity so that their
		// arguments describe a nested toggle menu.
		if(intent != null && intent.getComponent() != null && intent.getComponent().getClassName() != null
				&& intent.getComponent().getClassName().equals("com.zenvevia.amp.lib.menu.ToggleMenuActivity")){
			intent.setClass(LibraryApplication.context, NestedToggleMenuActivity.class);
			Bundle arguments = navManager.getFragmentArguments(intent);
			fragment = Fragment.instantiate(mContext, NestedToggleMenuFragment.class.getName(), arguments);
			fragment.setArguments(arguments);
		} else {
			Bundle bundle = navManager.getFragmentArguments(intent);
			fragment = Fragment.instantiate(mContext, info.clss.getName(), bundle);
			fragment.setArguments(bundle);
			
		}
		LOG.INSTANCE.d("-getItem(): finish position=" + position);
		return fragment;
	}
	
	/**
	 * Returns a new NestedToggleMenuFragment when the item at this tabItems index opens
	 * ToggleMenuActivity, and null for any other item.
	 */
	public Fragment getNewItem(int position) {
		Fragment fragment = null;
		tabLayout.getTabAt(position);
		Intent intent = navManager.getIntentForItem(tabItems.get(position));
		if(intent != null && intent.getComponent() != null && intent.getComponent().getClassName() != null
				&& intent.getComponent().getClassName().equals("com.zenvevia.amp.lib.menu.ToggleMenuActivity")){
			intent.putExtra("fromToggle", true);
			intent.setClass(LibraryApplication.context, NestedToggleMenuActivity.class);
			Bundle arguments = navManager.getFragment(intent).getArguments();
			fragment = new NestedToggleMenuFragment();
			fragment.setArguments(arguments);
		}
		return fragment;
	}

	public TabsAdapter getTabsAdapter() {
		return mTabsAdapter;
	}

	@Override
	protected void handleUserDataCollection() {
		String formIdString = b.getString("UserDataCollectionFormId");
		if (formIdString == null) {
			formIdString = b.getString("userdatacollectionformid");
		}
		LOG.INSTANCE.d("formIdString:" + formIdString);
		if (!Utils.isNullOrEmpty(formIdString)) {
			Integer formId = Integer.parseInt(formIdString);
			LOG.INSTANCE.d("form id:" + formId);
			// Show the data collection form over the current activity
			if (formId.intValue() > 0 && DataCollectionFormManager.showForm(formId)) {
				Intent formIntent = navManager.getIntentForItemId(formId);
				if (formIntent != null) {
					formIntent.putExtra("LaunchedOverActivity", true);
					getActivity().startActivityForResult(formIntent, 3676);
				}
			}
		}
	}

	/**
	 * Connects the ViewPager with the TabLayout: it supplies the fragment of each
	 * tab and keeps the selected tab and the visible page in sync.
	 */

	public class TabsAdapter extends FragmentStatePagerAdapter implements TabLayout.OnTabSelectedListener {

		private final Context mContext;
		private final ViewPager mViewPager;
		/**
		 * Item id of the most recently selected tab, exposed through getCurrentTabItemId.
		 */
		private int currentTabItemId;
		/**
		 * Describes one tab's page: its fragment class, arguments, tag and item id, stored as the
		 * TabLayout.Tab tag.
		 */
		public final class TabInfo {
			public final Class<?> clss;
			public final Bundle args;
			public final String tag;
			public final int itemId;

			TabInfo(Class<?> _class, Bundle _args, String _tag, int _itemId) {
				clss = _class;
				args = _args;
				tag = _tag;
				itemId = _itemId;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (o == null) {
					return false;
				}
				if (getClass() != o.getClass()) {
					return false;
				}
				TabInfo other = (TabInfo) o;
				if (args == null) {
					if (other.args != null)
						return false;
				} else {
					for (String key : args.keySet()) {
						if (!other.args.containsKey(key)){
							return false;
						} else if (!args.get(key).equals(other.args.get(key))) {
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

			@Override
			public int hashCode() {
				final int prime = 31;
				int result = 1;
				result = prime * result + ((args == null) ? 0 : args.hashCode());
				result = prime * result + ((clss == null) ? 0 : clss.hashCode());
				result = prime * result + ((tag == null) ? 0 : tag.hashCode());
				return result;
			}

		}

		private static final int NOT_SET = -1;
		/**
		 * Records the position of the first page selection.
		 */
		private int previousTabIndex = NOT_SET;

		/**
		 * Uses the child fragment manager, so pages are children of this fragment. The page
		 * listener selects the matching tab when the page changes, and this adapter, as the tab
		 * listener, moves the pager when a tab is chosen. Tabs are added later through addTab, so
		 * the adapter starts with a count of 0.
		 */
		public TabsAdapter(AppCompatActivity activity, ViewPager pager) {
			super(getChildFragmentManager());
			mContext = activity;
			mViewPager = pager;
			mViewPager.setAdapter(this);
			mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
			tabLayout.setOnTabSelectedListener(this);

			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
			    public void onPageSelected(int position) {
					pageSelected(position);
			    }

			    @Override
			    public void onPageScrollStateChanged(int state) {}

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
					
				}
			});
		}
		
		
		public void pageSelected(final int position) {
			TabInfo info = (TabInfo) tabLayout.getTabAt(position).getTag();
			
			 if (previousTabIndex == NOT_SET) {
				 previousTabIndex = position;
		     } 
			 
			 if (checkSecureContentAlert(position, oldPosition, mViewPager)) {
				return;
			}
			 
			oldPosition = position;
			 
			 
			 // Icons are swapped only after both icon lists are filled. Tabs without a custom
			 // view, or beyond either list's length, are left as they are.
			 if (selectedTabIcons.size() > 0 && unselectedTabIcons.size() > 0) {

				for (int i = 0; i < tabLayout.getTabCount(); i++) {
					View tabCustomView = tabLayout.getTabAt(i).getCustomView();

					if (tabCustomView != null && i < selectedTabIcons.size() && i < unselectedTabIcons.size()) {
						ImageView imageView = (ImageView) tabCustomView.findViewById(R.id.icon);

						if (i == position) {
							imageView.setBackground(selectedTabIcons.get(i));
						} else {
							imageView.setBackground(unselectedTabIcons.get(i));
						}
					}
				}
			}
			 
		}

		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// TabLayout selects the first tab as soon as it is added, so the first call happens
			// inside setupTabBar.
			count ++;
			if(fromNestedToggle && count<2){
				fromNestedToggle = false;
				return;
			}

			TabInfo info = (TabInfo) tab.getTag();
			currentTabItemId = info.itemId;
			LOG.INSTANCE.d("-onTabSelected(): tab itemId=" + info.itemId);
			LOG.INSTANCE.d("-onTabSelected(): tab.getTag()=" + info.tag);
			LOG.INSTANCE.d("-onTabSelected(): setting visible tab.getTag()=" + info.tag);
			LOG.INSTANCE.d("  ontabselected");
			
			// instantiateItem returns the page already held by the fragment manager, or creates
			// one through getItem.
			visibleFragment = (Fragment) instantiateItem(mViewPager,tab.getPosition());
			fromNestedToggle = false;
			LOG.INSTANCE.d("visibleFragment.getClass()=" + visibleFragment.getClass());
			LOG.INSTANCE.d("set visibleFragment, is it null?=" + (visibleFragment==null));

			if(favoritable) {
				// getItemPosition returns POSITION_NONE, so this drops every page. The second
				// instantiateItem then fetches the recreated instance.
				notifyDataSetChanged();
				visibleFragment = (Fragment) instantiateItem(mViewPager,tab.getPosition());
			}

			if(visibleFragment instanceof ShowedFragment) {
				((ShowedFragment) visibleFragment).onShowedFragment(info.itemId);
				((ShowedFragment) visibleFragment).setIsShowing();
			}

			LinearLayout view = (LinearLayout) tab.getCustomView();
			if(view != null){
				view.setBackgroundColor(mButtonPressedColor);
				TextView tab_title = (TextView) view.findViewById(R.id.tv_title);
				TextView tab_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
				// Text colors change only when no selected images are configured, because image
				// tabs have no title views.
				if (tab_title != null && tab_subtitle != null && Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP)) {
					tab_title.setTextColor(mButtonPressedTextColor);
					tab_subtitle.setTextColor(mButtonPressedTextColor);
				}
			}

			Item item = ItemManager.getItemForId(info.itemId);
			if (item != null) {
				String analyticType = item.getItemType();
				String subAnalyticId = "";
				if (info.args != null) {
					subAnalyticId = info.args.getString("ItemSubType");
				}
				// For example, type "menu" with ItemSubType "grid" becomes "Menu - grid", since
				// Guava converts "menu" from UPPER_UNDERSCORE to UPPER_CAMEL as "Menu".
				if (!Utils.isNullOrEmpty(subAnalyticId) && (analyticType.equalsIgnoreCase("menu")
						|| analyticType.equalsIgnoreCase("schedule")
						|| analyticType.equalsIgnoreCase("map"))) {
					CaseFormat caseFormat = CaseFormat.UPPER_UNDERSCORE;
					analyticType = caseFormat.to(CaseFormat.UPPER_CAMEL, analyticType) + " - " + subAnalyticId;
				}
				analyticsManager.logPageView(getActivity(), item.getName(), analyticType);
				analyticsHolder.onCreateActivity(item.getName());
			}
			View sponsorBar;
			sponsorBar = getActivity().findViewById(R.id.sponsor_bar);
			boolean hidebar = getActivity().getIntent().getBooleanExtra("hidesponsor",false);
			// The sponsor bar is checked only when the activity has one, "hidesponsor" is not set,
			// and this is not the first selection after onCreateView.
			if(sponsorBar!=null && !hidebar && !isOnCreateCalled){
				sponsorService.checkSponsorBarAndShowOnce(sponsorBar,getActivity(), info.itemId);
			} else {
				isOnCreateCalled = false;
			}

			if(mViewPager!=null){
				// Moves the pager to the selected tab. When the selection came from the pager
				// itself, it is already at that position.
				mViewPager.setCurrentItem(tab.getPosition());
			}

		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
			TabInfo info = (TabInfo) tab.getTag();
			LOG.INSTANCE.d("-onTabUnselected(): tab.getTag()=" + info.tag);
			// May create the page through getItem if the pager had already destroyed it.
			Fragment fragment = (Fragment) instantiateItem(mViewPager,tab.getPosition());
			if(fragment instanceof HideFragment) {
				((HideFragment) fragment).onHideFragment();
				((HideFragment) fragment).setIsHidden();
			}
			LinearLayout view = (LinearLayout) tab.getCustomView();
			if(view != null){
				view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
				TextView tab_title = (TextView) view.findViewById(R.id.tv_title);
				TextView tab_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
				// Resets the text colors only when no unselected images are configured. The
				// background is reset to transparent in every case.
				if (tab_title != null && tab_subtitle != null && Utils.isNullOrEmpty(mToggleMenuUnSelectedImagesIEP)) {
					tab_title.setTextColor(mButtonTextColor);
					tab_subtitle.setTextColor(mButtonTextColor);
				}
			}
		}

		public void addTab(TabLayout.Tab tab, Class<?> clss, Bundle args, String tag, int itemId) {
			// The TabInfo tag is what getItemFragment, pageSelected and the listeners read back.
			// notifyDataSetChanged keeps the pager's page count in step with the new tab.
			tab.setTag(new TabInfo(clss, args, tag, itemId));
			tabLayout.addTab(tab);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Page count follows the tab count, so pages and tabs stay one-to-one.
			return tabLayout.getTabCount();
		}

		@Override
		public Fragment getItem(int position) {
			return getItemFragment(mContext, position);
		}

		public int getCurrentTabItemId() {
			return currentTabItemId;
		}

		/*
		 * Returning POSITION_NONE makes the pager recreate its fragments whenever
		 * the data set changes, so changed tab content is shown.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

	}

	/**
	 * Loads one list of tab icons off the main thread and merges it into the shared icon lists on
	 * the main thread.
	 */
	private class DownloadTabImages extends AsyncTask<Void, Void, Void> {
		private Drawable drawable;
		private final ArrayList<Drawable> downloaded = new ArrayList<Drawable>();
		private boolean isSelectedImages;
		private String[] images;

		public DownloadTabImages(String[] images, boolean isSelectedImages) {
			this.images = images;
			this.isSelectedImages = isSelectedImages;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			for (int index = 0; index < images.length; index++) {
				try {
					UtilRequestProperty controller = (((LibraryApplication)LibraryApplication.context).getUtilRequestPropertyClass());
					// The controller decides whether each URL is passed through setRequestProperty
					// before Glide loads it.
					if (controller.callSubClass()) {
						drawable = Glide.with(LibraryApplication.context)
								.load(controller.setRequestProperty(images[index])).into(100, 100).get();
					} else {
						drawable = Glide.with(LibraryApplication.context)
								.load(images[index]).into(100,100).get();
					}
					if (drawable != null && getActivity() != null && !getActivity().isFinishing()) {
						downloaded.add(drawable);
					}
				} catch (ExecutionException | InterruptedException e) {
					LOG.INSTANCE.e(e.getMessage(), e);
					// A null placeholder keeps the remaining icons at their tab indexes.
					downloaded.add(null);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			// The lists are written only here, on the main thread, so pageSelected never sees a
			// partial merge.
			if (isSelectedImages)
				selectedTabIcons.addAll(downloaded);
			else
				unselectedTabIcons.addAll(downloaded);
			if (getActivity() != null && !getActivity().isFinishing() && unselectedTabIcons.size() > 0 && selectedTabIcons.size() > 0) {
				for (int i = 0; i < unselectedTabIcons.size(); i++) {
					// Tab 0 gets its selected icon because it is the tab selected first. Every
					// other tab gets its unselected icon.
					if (i == 0) {
						View pressedView = getActivity().getLayoutInflater().inflate(R.layout.togglemenu_custom_image_view, null);
						ImageView icon = (ImageView) pressedView.findViewById(R.id.icon);
						icon.setBackground(selectedTabIcons.get(i));

						// The listener is never removed, so on every layout pass the tab strip
						// height is set to the first tab's measured custom view height.
						pressedView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
							if(tabLayout.getTabAt(0) != null) {
								LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
								params.height = tabLayout.getTabAt(0).getCustomView().getMeasuredHeight();
								tabLayout.setLayoutParams(params);
							}
						});

						if (tabLayout.getTabAt(i) != null)
							tabLayout.getTabAt(i).setCustomView(pressedView);
					} else {
						View unpressedView = getActivity().getLayoutInflater().inflate(R.layout.togglemenu_custom_image_view, null);
						ImageView icon = (ImageView) unpressedView.findViewById(R.id.icon);
						icon.setBackground(unselectedTabIcons.get(i));
						if (tabLayout.getTabAt(i) != null)
							tabLayout.getTabAt(i).setCustomView(unpressedView);
					}
				}
			}
		}
	}
}
