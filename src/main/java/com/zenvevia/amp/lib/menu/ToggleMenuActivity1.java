/*
 * Builds a screen whose top-level menu items become tabs, each backed by a fragment in a ViewPager
 * that cannot be swiped. onCreate reads the item id and color settings, starts background icon
 * downloads and then builds the tab bar. TabsAdapter links the TabLayout and the pager: tab
 * selection drives page changes, lifecycle callbacks on fragments, highlight colors and analytics.
 * DownloadTabImages fills the shared selected and unselected icon lists on the main thread once
 * each download finishes. When both lists hold icons, it replaces the text tab views with image
 * views.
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.interfaces.HideFragment;
import com.zenvevia.amp.lib.menu.interfaces.ShowedFragment;
import com.zenvevia.amp.lib.uielements.AutoResizeTextView;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * The activity's visibleFragment, favoritable and tabItems fields are public, and TabsAdapter
 * writes visibleFragment on each tab selection.
 */
public class ToggleMenuActivity1 extends AmpFragmentActivity {

	/**
	 * This key and BACKGROUND_COLOR_ADS are app-domain setting names; only the background color
	 * key is read here.
	 */
	public static final String TITLEBAR_FONT_COLOR_ADS = "TitleBarFontColor";
	public static final String BACKGROUND_COLOR_ADS = "backgroundcolor";
	private static final String TITLEBAR_BACKGROUND_COLOR_ADS = "TitleBarBackgroundColor";
	/**
	 * Intent extras are kept because onCreate, setupTabBar and handleUserDataCollection all read
	 * settings from them.
	 */
	private Bundle extras;
	@Inject
    NavigationManager navManager;

	protected AnalyticsManager analyticsManager;

	private String mButtonColorString;
	private int mButtonColor;
	private String mButtonPressedColorString;
	private int mButtonPressedColor;
	private String mButtonTextColorString;
	private int mButtonTextColor;
	private String mButtonPressedTextColorString;
	private int mButtonPressedTextColor;
	/**
	 * These hold comma-separated image lists from the item's extra properties. Only a non-empty
	 * selected list starts any download, and it also makes the text-tab styling get skipped.
	 */
	private String mToggleMenuSelectedImagesIEP;
	private String mToggleMenuUnSelectedImagesIEP;

	private TabsAdapter mTabsAdapter;
	public List<Item> tabItems;
	private TabLayout tabLayout;
	private NonSwipeableViewPager pager;

	/**
	 * This is the fragment at the selected tab's position. onTabSelected sets it through
	 * instantiateItem.
	 */
	public Fragment visibleFragment;
	/**
	 * When true, every tab selection forces all pager fragments to be rebuilt (see onTabSelected).
	 */
	public boolean favoritable = false;
	int rootId;
	public int itemId = 0;
	/**
	 * Index i in either list is meant for the tab at position i. The lists are filled
	 * asynchronously by DownloadTabImages and stay empty until a download task posts its results.
	 */
	ArrayList<Drawable> unselectedTabIcons = new ArrayList<>();
	ArrayList<Drawable> selectedTabIcons = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must run before setupTabBar, which calls navManager to resolve tab intents and
		// fragments.
		getComponent().inject(this);
		ToggleMenuActivity1.this.analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();

		extras = this.getIntent().getExtras();
		// An id of 0, the default when the extra is absent, makes setupTabBar use the root items
		// instead of this item's children.
		this.itemId = getIntent().getIntExtra("Id", 0);

		// This needs extras, which is assigned just above, so the order of these lines matters.
		this.handleUserDataCollection();

		List<Item> items = ItemManager.getMenuItems(itemId);
		// The loop stops at the first item whose "hasfavoritableitems" is "true" (in any case) or
		// whose type is "myfavorites". An explicit "false" can only reset the flag before that
		// point, so the final value is true exactly when some item qualifies.
		for (Item i : items) {
			String favStr = i.getItemExtraProperty("hasfavoritableitems");
			if (favStr != null && !favStr.isEmpty()) {
				this.favoritable = favStr.equalsIgnoreCase("true");
				if (this.favoritable) {
					break;
				}
			}
			if (i.getItemType().equalsIgnoreCase("myfavorites")) {
				this.favoritable = true;
				break;
			}
		}

		this.mButtonColorString = SettingsManager.getStringSetting(extras, "ButtonColor");
		this.mButtonPressedColorString = SettingsManager.getStringSetting(extras, "ButtonPressedColor");
		this.mButtonTextColorString = SettingsManager.getStringSetting(extras, "ButtonTextColor");
		this.mButtonPressedTextColorString = SettingsManager.getStringSetting(extras, "ButtonPressedTextColor");

		// String settings are converted once here, and the tab views and selection handlers then
		// reuse the int colors.
		this.mButtonColor = ColorService.getColorInt(mButtonColorString);
		this.mButtonPressedColor = ColorService.getColorInt(mButtonPressedColorString);
		this.mButtonTextColor = ColorService.getColorInt(mButtonTextColorString);
		this.mButtonPressedTextColor = ColorService.getColorInt(mButtonPressedTextColorString);

		// getItemExtraProperty is called on the result without a null check, so this id is
		// expected to resolve to an item.
		Item item = ItemManager.getItemForId(itemId);
		mToggleMenuSelectedImagesIEP = item.getItemExtraProperty("ToggleMenuSelectedImages");
		mToggleMenuUnSelectedImagesIEP = item.getItemExtraProperty("ToggleMenuUnselectedImages");
       // Downloads start before the tab bar is built. Their results arrive later on the main
       // thread, after the tabs exist.
       setTabIcons();
		setupTabBar(mView);
	}

	/**
	 * The unselected list is downloaded only when a selected list exists, so one set of icons is
	 * never fetched without the other.
	 */
	private void setTabIcons() {
		if (Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP)) {
			return;
		}

		// Each comma-separated entry is one image source, in tab order. For example, "a.png,b.png"
		// gives the icons for tabs 0 and 1.
		String[] imageList = mToggleMenuSelectedImagesIEP.split(",");
		new DownloadTabImages(imageList, true).execute();
		if (Utils.isNullOrEmpty(mToggleMenuUnSelectedImagesIEP)) {
			return;
		}

		imageList = mToggleMenuUnSelectedImagesIEP.split(",");
		new DownloadTabImages(imageList, false).execute();

	}

	/**
	 * @param view - The view to inflate the tab bar into
	 */
	private void setupTabBar(View view) {

			// For the root screen (id 0), the tabs are the app's root items; otherwise they are
			// this item's menu children without header entries.
			if (itemId == 0) {
				tabItems = ItemManager.getRootItems();
			}
			else {
				tabItems = ItemManager.getMenuItemsNoHeaders(itemId);
			}
			ImageView ivTopDivider = (ImageView) view.findViewById(R.id.iv_top_divider);
			ImageView ivBottomDivider = (ImageView) view.findViewById(R.id.iv_bottom_divider);
			// A blank or missing background color leaves both dividers with their layout colors.
			String bgColor = SettingsManager.getAppDomainSetting(BACKGROUND_COLOR_ADS);
			if (bgColor != null && bgColor.trim().length() > 0) {
				int intBgColor = ColorService.getColorInt(bgColor);
				ivTopDivider.setBackgroundColor(intBgColor);
				ivBottomDivider.setBackgroundColor(intBgColor);
			}

			this.pager = (NonSwipeableViewPager) view.findViewById(R.id.pager);
			this.pager.setVisibility(View.VISIBLE);

			this.tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
			tabLayout.setVisibility(View.VISIBLE);

			LinearLayout llTabContainer = (LinearLayout) view.findViewById(R.id.ll_tab_container);
			RelativeLayout.LayoutParams tabcontainerp = (RelativeLayout.LayoutParams) llTabContainer.getLayoutParams();
			RelativeLayout.LayoutParams pagerp = (RelativeLayout.LayoutParams) pager.getLayoutParams();

			// Any value other than "top" (ignoring case) takes the bottom layout, which is also
			// the default when the setting is absent.
			String tabPlacement = SettingsManager.getStringSetting(this.extras, "TogglePlacement", "bottom");
			if (tabPlacement.equalsIgnoreCase("top")) {
				// Passing 0 as the anchor clears a rule. Each branch clears the rules set by the
				// other so that the tab container and pager get a consistent vertical stacking
				// against the ad container. At the top, the tabs sit at the parent top with the
				// pager between them and the ad container.
				tabcontainerp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				tabcontainerp.addRule(RelativeLayout.ABOVE, 0);
				pagerp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
				pagerp.addRule(RelativeLayout.ABOVE, R.id.ll_adcontainer);
				pagerp.addRule(RelativeLayout.BELOW, R.id.ll_tab_container);
				ivTopDivider.setVisibility(View.VISIBLE);
			} else {
				// At the bottom, the tabs sit directly above the ad container and the pager fills
				// from the parent top down to the tabs.
				tabcontainerp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
				tabcontainerp.addRule(RelativeLayout.ABOVE, R.id.ll_adcontainer);
				pagerp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				pagerp.addRule(RelativeLayout.ABOVE, R.id.ll_tab_container);
				pagerp.addRule(RelativeLayout.BELOW, 0);
				ivBottomDivider.setVisibility(View.VISIBLE);
			}
			this.pager.setLayoutParams(pagerp);
			llTabContainer.setLayoutParams(tabcontainerp);

			// The tab colors are applied after AppStyler so they override its styling. Selected
			// tab text uses the pressed button color, not the pressed text color.
			AppStyler.styleTabLayout(this.tabLayout);
			this.tabLayout.setBackgroundColor(mButtonColor);
			this.tabLayout.setSelectedTabIndicatorHeight(0);
			this.tabLayout.setSelectedTabIndicatorColor(mButtonPressedColor);
			this.tabLayout.setTabTextColors(mButtonTextColor, mButtonPressedColor);
			this.pager.setOffscreenPageLimit(0);
			// The TabLayout must be assigned before this point, because the adapter constructor
			// registers listeners on it and sets itself as the pager's adapter.
			mTabsAdapter = new TabsAdapter(this, this.pager);

			// With three or fewer items the tabs share the width equally. With more, the mode set
			// by AppStyler is kept.
			int size = tabItems.size();
			if (size <= 3)
				this.tabLayout.setTabMode(TabLayout.MODE_FIXED);

			// This becomes true if any built tab shows a subtitle, which triggers the taller 70dp
			// tab bar after the loop.
			boolean hasSubTitle = false;

			for (int i = 0; i < size; i++) {
				Item item = tabItems.get(i);
				// the floating button's item gets no tab of its own
				if (!SettingsManager.getAppDomainSettingBoolean("showfloatingbutton", false)
						|| item.getId() != SettingsManager.getAppDomainSettingInt("floatingbuttonitemid", -1)) {
					String type = item.getItemType();
					if (type.equalsIgnoreCase("dailytabs")) {
						type = item.getItemType();
					}

					// Map items resolve to a concrete map type, which becomes part of the fragment
					// tag. For example, item 42 with a resolved type "GoogleMap" gets the tag
					// "42_GoogleMap".
					if (type.equalsIgnoreCase("Map")) {
						type = this.navManager.getMapType(item);
					}

					String tag = item.getId() + "_" + type;
					TabLayout.Tab tabItem = this.tabLayout.newTab();

					// The tab resource name uses the loop index, which also counts a skipped
					// floating-button item. The item at index 2 looks up the string "tab3".
					String tabId = "tab" + (i + 1);

					// A custom text view is built only when no selected-image list is configured.
					// The icon-size checks compare the partly filled download lists with the item
					// count.
					if (unselectedTabIcons.size() < size && selectedTabIcons.size() < size && Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP)) {
						DeviceInfo.getScreenWidth();
						int width = LinearLayout.LayoutParams.MATCH_PARENT;
						int height = LinearLayout.LayoutParams.MATCH_PARENT;
						LinearLayout.LayoutParams tablp = new LinearLayout.LayoutParams(width, height);
						int margin = 15;
						LinearLayout tabLayout = new LinearLayout(this);
						tablp.setMargins(margin, margin, margin, margin);
						tabLayout.setLayoutParams(tablp);
						tabLayout.setOrientation(LinearLayout.VERTICAL);
						tabLayout.setPadding(margin, margin, margin, margin);
						tabLayout.setBackgroundColor(mButtonColor);
						// The local LinearLayout hides the tabLayout field inside this block. The
						// tv_title and tv_subtitle ids set below are how onTabSelected and
						// onTabUnselected find the texts again.
						tabLayout.setId(R.id.ll_tab_container);
						tabLayout.setGravity(Gravity.CENTER);

						AutoResizeTextView tabTitle = new AutoResizeTextView(this);
						tabTitle.setTypeface(tabTitle.getTypeface(), Typeface.BOLD);
						tabTitle.setTextAppearance(this, android.R.style.TextAppearance_Medium);
						tabTitle.setGravity(Gravity.CENTER);
						tabTitle.setTextColor(mButtonTextColor);
						tabTitle.setMaxLines(2);
						tabTitle.setId(R.id.tv_title);
						tabTitle.setEllipsize(TextUtils.TruncateAt.END);
						tabTitle.setTextSize(18);

						AutoResizeTextView tabSubtitle = new AutoResizeTextView(this);
						tabSubtitle.setGravity(Gravity.CENTER);
						tabSubtitle.setTextColor(mButtonTextColor);
						tabSubtitle.setId(R.id.tv_subtitle);
						tabSubtitle.setEllipsize(TextUtils.TruncateAt.END);
						tabSubtitle.setVisibility(View.GONE);

						tabLayout.addView(tabTitle);
						tabLayout.addView(tabSubtitle);

						// A string resource named "tab1", "tab2", and so on overrides the item's
						// name as the tab title. An id of 0 means no such resource exists.
						int resourceId = this.getResources().getIdentifier(tabId, "string", this.getPackageName());
						if (resourceId != 0) {
							tabTitle.setText(this.getString(resourceId));
						} else {
							tabTitle.setText(item.getName());
						}

						String subtitle = item.getItemExtraProperty("subtitle");
						// A subtitle limits both lines to one each so that the pair fits in the
						// tab.
						if (!Utils.isNullOrEmpty(subtitle)) {
							hasSubTitle = true;

							tabTitle.setMaxLines(1);
							tabSubtitle.setMaxLines(1);
							tabSubtitle.setVisibility(View.VISIBLE);
							tabSubtitle.setText(subtitle);
						} else {
							tabSubtitle.setVisibility(View.GONE);
						}
						tabItem.setCustomView(tabLayout);
						tabTitle.setTag("" + i);
					}

					// Items with no intent, or whose intent yields no fragment, are never added.
					// So the tab count, and with it the page count, can be lower than the number
					// of items.
					Intent intent = this.navManager.getIntentForItem(item);
					if (intent != null) {
						Fragment fragment = this.navManager.getFragment(intent);

						intent.putExtra("isTab", true);
						intent.putExtra("IsTopLevel", true);

						// A nested toggle menu is swapped for NestedToggleMenuActivity to get its
						// fragment. getItem does the same swap so pages match the tabs.
						if (intent.getComponent().getClassName().equals("com.zenvevia.amp.lib.menu.ToggleMenuActivity")) {
							intent.setClass(LibraryApplication.context, NestedToggleMenuActivity.class);
							fragment = this.navManager.getFragment(intent);
						}

						// Only the fragment's class and arguments are stored in the TabInfo. The
						// instance itself is discarded, and getItem creates the real page.
						if (fragment != null) {
							fragment.setHasOptionsMenu(true);
							mTabsAdapter.addTab(tabItem, fragment.getClass(), fragment.getArguments(), tag, item.getId());
						}
					}
				}

			}
			// This is skipped in image mode, where the icon download sets the bar height from the
			// image view instead.
			if (hasSubTitle && Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP))
				this.changedTabLyoutHeight();
	}

	/**
	 * This sets the tab bar's height to 70dp converted to pixels. The cast expects the TabLayout's
	 * parent to be a LinearLayout.
	 */
	private void changedTabLyoutHeight() {
		LinearLayout.LayoutParams tabLaout = (LinearLayout.LayoutParams) this.tabLayout.getLayoutParams();
		int pxTabLayoutHeight = (int) PxConverter.convertDpToPixel(70);
		tabLaout.height = pxTabLayoutHeight;
		this.tabLayout.setLayoutParams(tabLaout);
	}

	@Override
	public void onResume() {
		super.onResume();

		// This rebuilds the options menu each time the activity returns, since tab fragments set
		// setHasOptionsMenu(true).
		invalidateOptionsMenu();
	}

	@Override
	protected void refreshView() {
		this.refreshActivityDelegate.refreshView(ToggleMenuActivity1.class);
	}

	public TabsAdapter getTabsAdapter() {
		return mTabsAdapter;
	}

	/**
	 * This triggers data collection form checking and displaying if required.
	 */
	private void handleUserDataCollection() {
		// Both spellings of the extra key are accepted, and the capitalized one takes priority.
		String formIdString = extras.getString("UserDataCollectionFormId");
		if (formIdString == null)
			formIdString = extras.getString("userdatacollectionformid");

		LOG.INSTANCE.d("formIdString:" + formIdString);
		if (!Utils.isNullOrEmpty(formIdString)) {
			// A non-numeric id makes parseInt throw a NumberFormatException here, during onCreate.
			Integer formId = Integer.parseInt(formIdString);
			LOG.INSTANCE.d("form id:" + formId);
			// The form opens only for a positive id when DataCollectionFormManager says it should
			// be shown. It starts for a result under a fixed request code.
			if (formId.intValue() > 0 && DataCollectionFormManager.showForm(formId)) {
				Intent intent = this.navManager.getIntentForItemId(formId);
				if (intent != null)
					this.startActivityForResult(intent, 3676);
			}
		}
	}

	/**
	 * The adapter is both the pager's data source and the tab listener. Its pages are indexed by
	 * tab position, and each tab's tag carries the TabInfo that getItem uses to build the
	 * fragment.
	 */
	public class TabsAdapter extends FragmentStatePagerAdapter implements TabLayout.OnTabSelectedListener {
		private static final int NOT_SET = -1;
		private final Context mContext;
		private final ViewPager mViewPager;
		/**
		 * Only the first selected page is recorded here; later selections do not update it.
		 */
		private int previousTabIndex = NOT_SET;

		/**
		 * TabInfo is a tab's descriptor and is stored as the Tab tag by addTab.
		 */
		final class TabInfo {
			private final Class<?> fragmentClass;
			private final Bundle args;
			public final String tag;
			public final int itemId;

			TabInfo(Class<?> _class, Bundle _args, String _tag, int itemId) {
				this.fragmentClass = _class;
				this.args = _args;
				this.tag = _tag;
				this.itemId = itemId;
			}

			/**
			 * The hash combines args, fragmentClass and tag; itemId is not part of it or of
			 * equals.
			 */
			@Override
			public int hashCode() {
				final int prime = 31;
				int result = 1;
				result = prime * result + ((args == null) ? 0 : args.hashCode());
				result = prime * result + ((fragmentClass == null) ? 0 : fragmentClass.hashCode());
				result = prime * result + ((tag == null) ? 0 : tag.hashCode());
				return result;
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}

				if (obj == null) {
					return false;
				}

				if (getClass() != obj.getClass()) {
					return false;
				}

				TabInfo other = (TabInfo) obj;

				// Args are compared one way: each key in this bundle must exist in the other with
				// an equal value, and keys only in the other bundle are not checked.
				if (this.args == null) {
					if (other.args != null) {
						return false;
					}
				} else {
					// check that each of this object's args is in the other object with an equal value
					for (String k : this.args.keySet()) {
						if (!other.args.containsKey(k)) {
							return false;
						} else {
							if (!this.args.get(k).equals(other.args.get(k))) {
								return false;
							}
						}
					}
				}

				if (this.fragmentClass == null) {
					if (other.fragmentClass != null) {
						return false;
					}
				} else if (!this.fragmentClass.equals(other.fragmentClass)) {
					return false;
				}

				if (this.tag == null) {
					if (other.tag != null) {
						return false;
					}
				} else if (!this.tag.equals(other.tag)) {
					return false;
				}

				return true;
			}
		}

		/**
		 * This is updated on each tab selection and exposed through getCurrentTabItemId.
		 */
		private int currentTabItemId;

		public TabsAdapter(AppCompatActivity activity, ViewPager pager) {
			super(activity.getSupportFragmentManager());
			this.mContext = activity;
			this.mViewPager = pager;
			this.mViewPager.setAdapter(this);
			// The first listener moves the tab highlight when the page changes. The second updates
			// the tab icons for the new page.
			this.mViewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(ToggleMenuActivity1.this.tabLayout));
			ToggleMenuActivity1.this.tabLayout.setOnTabSelectedListener(TabsAdapter.this);
			this.mViewPager.addOnPageChangeListener(new OnPageChangeListener() {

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
		public void onTabReselected(Tab tab) {

		}

		@Override
		public void onTabSelected(Tab tab) {
			// Every tab that reaches the TabLayout has a TabInfo tag set by addTab, so this cast
			// holds for each selection.
			this.currentTabItemId = ((TabInfo) tab.getTag()).itemId;
			LOG.INSTANCE.d("-onTabSelected(): tab itemId=" + this.currentTabItemId);
			LOG.INSTANCE.d("-onTabSelected(): tab.getTag()=" + ((TabInfo) tab.getTag()).tag);
			TabInfo lastTab = (TabInfo) tab.getTag();

			LOG.INSTANCE.d("-onTabSelected(): setting visible tab.getTag()=" + ((TabInfo) tab.getTag()).tag);
			// instantiateItem returns the fragment the pager already holds at this position, or
			// creates it through getItem.
			ToggleMenuActivity1.this.visibleFragment = (Fragment) this.instantiateItem(mViewPager, tab.getPosition());

			LOG.INSTANCE.d("visibleFragment.getClass()=" + ToggleMenuActivity1.this.visibleFragment.getClass());

			LOG.INSTANCE.d("set visibleFragment, is it null?=" + (ToggleMenuActivity1.this.visibleFragment == null));

			// Because getItemPosition returns POSITION_NONE, notifyDataSetChanged drops and
			// recreates every page. The fragment is looked up again so that visibleFragment refers
			// to the new instance.
			if (ToggleMenuActivity1.this.favoritable) {
				notifyDataSetChanged();
				ToggleMenuActivity1.this.visibleFragment = (Fragment) this.instantiateItem(mViewPager, tab.getPosition());
			}

			// A ShowedFragment is told which item became visible and then marked as showing.
			if (ToggleMenuActivity1.this.visibleFragment instanceof ShowedFragment) {
				((ShowedFragment) ToggleMenuActivity1.this.visibleFragment).onShowedFragment(lastTab.itemId);
				((ShowedFragment) ToggleMenuActivity1.this.visibleFragment).setIsShowing();
			}
			// Image-mode tab views lack tv_title and tv_subtitle, so only the background changes
			// for them. The text colors also require that no selected-image list is configured.
			LinearLayout customView = (LinearLayout) tab.getCustomView();
			if (customView != null) {
				customView.setBackgroundColor(ToggleMenuActivity1.this.mButtonPressedColor);
				TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
				TextView tvSubtitle = (TextView) customView.findViewById(R.id.tv_subtitle);
				if (tvTitle != null && tvSubtitle != null && Utils.isNullOrEmpty(mToggleMenuSelectedImagesIEP)) {
					tvTitle.setTextColor(ToggleMenuActivity1.this.mButtonPressedTextColor);
					tvSubtitle.setTextColor(ToggleMenuActivity1.this.mButtonPressedTextColor);
				}
			}

			// The page view is logged under the selected item's name and type. The item is
			// expected to exist, since getName is called on it directly.
			Item currentItem = ItemManager.getItemForId(this.currentTabItemId);
			ToggleMenuActivity1.this.analyticsManager.logPageView(ToggleMenuActivity1.this, currentItem.getName(), currentItem.getItemType());
			// Selecting a tab changes the pager page, because the pager itself cannot be swiped.
			mViewPager.setCurrentItem(tab.getPosition());

		}

		@Override
		public void onTabUnselected(Tab tab) {
			LOG.INSTANCE.d("-onTabUnselected(): tab.getTag()=" + ((TabInfo) tab.getTag()).tag);
			// The outgoing fragment gets its HideFragment callbacks before the new tab's
			// onTabSelected runs.
			Fragment oldFragment = (Fragment) this.instantiateItem(mViewPager, tab.getPosition());

			if (oldFragment instanceof HideFragment) {
				((HideFragment) oldFragment).onHideFragment();
				((HideFragment) oldFragment).setIsHidden();
			}

			// This reverses onTabSelected: a transparent background, and button text colors unless
			// an unselected-image list is configured.
			LinearLayout customView = (LinearLayout) tab.getCustomView();
			if (customView != null) {
				customView.setBackgroundColor(ContextCompat.getColor(ToggleMenuActivity1.this, R.color.transparent));
				TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
				TextView tvSubtitle = (TextView) customView.findViewById(R.id.tv_subtitle);
				if (tvTitle != null && tvSubtitle != null && Utils.isNullOrEmpty(mToggleMenuUnSelectedImagesIEP)) {
					tvTitle.setTextColor(ToggleMenuActivity1.this.mButtonTextColor);
					tvSubtitle.setTextColor(ToggleMenuActivity1.this.mButtonTextColor);
				}
			}
		}

		/**
		 * The icon at the selected position gets its selected image and every other tab gets its
		 * unselected one. The index checks skip tabs beyond a list's length.
		 */
		public void pageSelected(final int position) {
			final TabInfo tabInfo = (TabInfo) tabLayout.getTabAt(position).getTag();
			if (previousTabIndex == NOT_SET) {
				previousTabIndex = position;
			}

			// Icons are swapped only after both download lists hold something. Before that, tabs
			// keep whatever view they have.
			if (selectedTabIcons.size() > 0 && unselectedTabIcons.size() > 0) {
				for (int i = 0; i < tabLayout.getTabCount(); i++) {
					View view = tabLayout.getTabAt(i).getCustomView();
					if (view != null) {
						ImageView imageView = (ImageView) view.findViewById(R.id.icon);
						if (i == position) {
							if (i < selectedTabIcons.size()) {
								imageView.setBackground(selectedTabIcons.get(i));
							}
						} else if (i < unselectedTabIcons.size()) {
							imageView.setBackground(unselectedTabIcons.get(i));
						}
					}
				}
			}
		}

		/**
		 * notifyDataSetChanged runs after each add, because getCount reads the TabLayout's tab
		 * count and the pager must see the new page.
		 */
		public void addTab(Tab tab, Class<?> fragClass, Bundle args, String tag, int itemId) {
			TabInfo tabinfo = new TabInfo(fragClass, args, tag, itemId);
			tab.setTag(tabinfo);
			ToggleMenuActivity1.this.tabLayout.addTab(tab);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return ToggleMenuActivity1.this.tabLayout.getTabCount();
		}

		/**
		 * The fragment is rebuilt from the item's current intent, not from the stored TabInfo
		 * args. Only the class name comes from TabInfo, and a nested toggle menu always becomes a
		 * NestedToggleMenuFragment.
		 */
		@Override
		public Fragment getItem(int position) {
			LOG.INSTANCE.d("-getItem(): position=" + position);
			TabInfo tag = (TabInfo) tabLayout.getTabAt(position).getTag();
			Fragment fragment;
			Intent intent = ToggleMenuActivity1.this.navManager.getIntentForItem(ItemManager.getItemForId(tag.itemId));
			if (intent.getComponent().getClassName().equals("com.zenvevia.amp.lib.menu.ToggleMenuActivity")) {
				intent.setClass(LibraryApplication.context, NestedToggleMenuActivity.class);
				Fragment f = ToggleMenuActivity1.this.navManager.getFragment(intent);
				fragment = new NestedToggleMenuFragment();
				// When the intent yields no fragment, the page gets an empty Bundle as arguments.
				Bundle b = (f != null) ? f.getArguments() : new Bundle();
				fragment.setArguments(b);
			} else {
				Fragment f = ToggleMenuActivity1.this.navManager.getFragment(intent);
				Bundle b = (f != null) ? f.getArguments() : new Bundle();
				fragment = Fragment.instantiate(mContext, tag.fragmentClass.getName(), b);
				fragment.setArguments(b);
			}

			LOG.INSTANCE.d("-getItem(): finish position=" + position);
			return fragment;
		}

		public int getCurrentTabItemId() {
			return this.currentTabItemId;
		}

		/**
		 * POSITION_NONE makes every notifyDataSetChanged discard and recreate all pages.
		 * onTabSelected relies on this for favoritable menus.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

	}

	/**
	 * The task loads one list of tab images off the main thread. It then merges them into the
	 * activity's shared icon list and, in onPostExecute, rebuilds the tab views as images.
	 */
	private class DownloadTabImages extends AsyncTask<Void, Void, Void> {

		private String[] images;
		private boolean isSelectedImages;
		private Drawable drawable;
		/**
		 * This collects results in source order, and onPostExecute appends it to the shared list
		 * on the main thread.
		 */
		private final ArrayList<Drawable> downloaded = new ArrayList<>();

		public DownloadTabImages(String[] images, boolean isSelectedImages) {
			this.images = images;
			this.isSelectedImages = isSelectedImages;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... args) {
			for (int i = 0; i < images.length; i++) {
				try {
					UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
					// When the app's request-property helper asks for it, each image source is
					// passed through setRequestProperty before loading.
					if (utilRequestPropertyClass.callSubClass()) {
						// get() blocks this background thread until Glide delivers a 100x100
						// drawable or throws.
						drawable = Glide.with(LibraryApplication.context).load(utilRequestPropertyClass.setRequestProperty(images[i])).into(100, 100).get();
					}
					else {
						drawable = Glide.with(LibraryApplication.context).load(images[i]).into(100, 100).get();
					}
					// Icons are appended in download order; a failed download keeps its slot as
					// null, so every later icon stays at its tab's index.
					if (drawable != null) {
						downloaded.add(drawable);
					}

				}
				catch (ExecutionException e) {
					LOG.INSTANCE.e(e.getMessage(), e);
					downloaded.add(null);
				}
				catch (InterruptedException e) {
					LOG.INSTANCE.d(e.getMessage(), e);
					downloaded.add(null);
				}
			}
			return null;
		}

		/**
		 * Both tasks post here. The tab views are rebuilt only when the other list already has
		 * entries, so the second task to finish does the swap.
		 */
		@Override
		protected void onPostExecute(Void _void) {
			if (isSelectedImages) {
				selectedTabIcons.addAll(downloaded);
			}
			else {
				unselectedTabIcons.addAll(downloaded);
			}
			// The loop is bounded by the unselected count and the tab count, so extra icons beyond
			// either are ignored.
			if (unselectedTabIcons.size() > 0 && selectedTabIcons.size() > 0) {
				for (int i = 0; i < unselectedTabIcons.size() && i < tabLayout.getTabCount(); i++) {
					// Tab 0 starts with its selected icon, since it is the first tab shown. Its
					// layout listener then sizes the whole tab bar to the height of that image
					// view.
					if (i == 0) {
						View selectedTabImageView = getLayoutInflater().inflate(R.layout.togglemenu_custom_image_view, null);
						View icon = selectedTabImageView.findViewById(R.id.icon);
						icon.setBackground(selectedTabIcons.get(i));
						selectedTabImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								if (tabLayout.getTabAt(0) != null) {
									LinearLayout.LayoutParams tabLaout = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
									tabLaout.height = tabLayout.getTabAt(0).getCustomView().getMeasuredHeight();
									tabLayout.setLayoutParams(tabLaout);
								}
							}
						});

						tabLayout.getTabAt(i).setCustomView(selectedTabImageView);
					}
					else {
						View unselectedTabImageView = getLayoutInflater().inflate(R.layout.togglemenu_custom_image_view, null);
						View icon = unselectedTabImageView.findViewById(R.id.icon);
						icon.setBackground(unselectedTabIcons.get(i));
						tabLayout.getTabAt(i).setCustomView(unselectedTabImageView);
					}
				}
			}
		}
	}
}
