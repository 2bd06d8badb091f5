/*
 * Shows a two-level expandable menu whose groups and children come from a map of group item to
 * child items. The fragment injects its dependencies from the host activity's component, then
 * initializes the menu manager with the "Id" argument and itself as data source. populateMenuItems
 * stores the map in menuItems. setupListAdapter first strips any header item into a static or
 * scrolling header. It then splits the map into parallel parentItems and childItems lists for
 * MenuAdapter, and installs listeners that keep at most one group open and navigate on child taps.
 */
package com.zenvevia.amp.lib.menu.accordion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.HeaderI;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment;
import com.zenvevia.amp.lib.base.HeaderDelegate;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.accordion.ui.AnimatedExpandableListView;
import com.zenvevia.amp.lib.menu.accordion.ui.FloatingGroupExpandableListView;
import com.zenvevia.amp.lib.menu.accordion.ui.WrapperExpandableListAdapter;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements both the menu data source and the header interfaces; this instance is what gets
 * passed to menuManager.init.
 */
public class AccordionMenuFragment extends AmpExpandableListFragment implements MenuManager.MenuDataSource, HeaderI {
	
	@Inject
	AdapterFormatter formatter;
	@Inject
	MenuManager menuManager;
	@Inject
	HeaderFactory headerFactory;
	@Inject
	StaticHeaderManager staticHeaderManager;
	@Inject
	protected Provider<ImageLoader> providerForImageLoader;
	
	
	/**
	 * Argument key for the horizontal list margin in dp, read by setupGroupIndicator with
	 * DEFAULT_LIST_PADDING as the fallback.
	 */
	private static final String SIDE_PADDING_SETTING = "GroupHorizontalPadding";
	/**
	 * Root item extra-property keys holding image URLs for a custom group indicator; both images
	 * must load before the indicator is replaced.
	 */
	private static final String ICON_INDICATOR_COLLAPSED = "MenuCollapsedIndicator";
	private static final String ICON_INDICATOR_EXPANDED = "MenuExpandedIndicator";
	private static final int DEFAULT_LIST_PADDING = 10;
	/**
	 * Indicator width and right-hand gap in dp, converted to pixels in setIndicatorBounds.
	 */
	private static final int INDICATOR_WIDTH = 35;
	private static final int INDICATOR_MARGIN = 5;
	/**
	 * App-domain boolean setting; when true, rows without a usable icon hide the icon view instead
	 * of leaving an empty slot.
	 */
	public static final String DO_NOT_USE_SPACER_SETTING = "donotusespacer";
	/**
	 * Set by onFinishedLoading; while false, onResume and setUserVisibleHint may start a menu
	 * download.
	 */
	private boolean finishedLoading;
	/**
	 * Group item mapped to its child items, filled by populateMenuItems; header entries are
	 * removed from it before the list is built.
	 */
	private Map<Item, List<Item>> menuItems;
	/**
	 * Copies of menuItems keys and values built in setupListAdapter; index i of one pairs with
	 * index i of the other.
	 */
	private List<Item> parentItems;
	private List<List<Item>> childItems;
	MenuAdapter adapter;
	/**
	 * Index of the group last expanded, -1 before any expansion; used to collapse the previous
	 * group when another one opens.
	 */
	private int lastExpandedPosition = -1;
	private Drawable collapsedDrawable;
	private Drawable expandedDrawable;
	/**
	 * Scrolling header container added to the list view once and reused by later addHeaderItem
	 * calls.
	 */
	private LinearLayout scrollHeader;



	
	public AccordionMenuFragment(){

	}
	
	/**
	 * Injection runs first so menuManager is set before init is called; the host must implement
	 * HasActivityComponent and the arguments must hold an int "Id".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
		menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates the accordion layout through the base class, lets the menu manager bind to it,
		// and creates an empty adapter that receives its data later in setupListAdapter.
		View v = super.onCreateView(inflater, container, savedInstanceState, com.zenvevia.amp.lib.R.layout.menu_accordion);
		menuManager.onCreateView(v);
		setupBackground(v);

		adapter = new MenuAdapter(getActivity());

		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Downloads only while loading has not finished and the host is not MainActivity;
		// otherwise an existing adapter is told to redraw.
		if(!finishedLoading && !(getActivity() instanceof MainActivity))
			menuManager.startMenuDownload();
		else if(adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			// Initializes the manager if that has not happened yet, then shows existing items or
			// starts a download that has not completed.
			if(!menuManager.isInitialized())
				menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());
			if(menuManager.hasMenuItems())
				menuManager.setListShown(true);
			else if(!finishedLoading)
				menuManager.startMenuDownload();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		menuManager.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		menuManager.onDestroy();
	}
	

	/**
	 * Gets the first Item in the List. An item is returned if and only if it is a header item.
	 * @return returns the header item if it is a Header Item.  Otherwise returns null
	 */
	@Override
	public Item getHeaderItem() {
		// Needs a non-empty list: get(0) throws on an empty or null list, which is why
		// setupHeaderI checks both before calling this.
		List<Item> list = getMenuItems();
		Item h  = list.get(0);
		LOG.INSTANCE.d("-setupHeaderI(): h.getItemType()=" + h.getItemType());
		// The type is lowercased before comparing, so "Header" or "HEADER" also qualify.
		if(!h.getItemType().toLowerCase().equals("header"))
			return null;
		return h;
	}

	/**
	 * Adding header support.  This method checks the header type, and also determines if the header is Static or Non-static
	 */
	@Override
	public void setupHeaderI() {
		List<Item> list = getMenuItems();
		if(list == null || list.size() == 0) {
			LOG.INSTANCE.d("-setupHeaderI(): list=NULL or EMPTY");
			return;
		}
		LOG.INSTANCE.d("-setupHeaderI(): list=" + list.size());

		//get list view
		ListView lv = getExpandableListView();
		if(lv == null) {
			LOG.INSTANCE.d("-setupHeaderI(): lv=NULL");
			return;
		}

		//check to see if header item is present and valid
		Item h = getHeaderItem();
		if(h == null)
			return;

		addHeaderItem(h);
		// Strips header entries from menuItems so they do not become an accordion group when
		// setupListAdapter splits the map.
		removeHeaderItem(h);
	}


	@Override
	public void addHeaderItem(Item h) {
		//get list view
		ListView lv = getExpandableListView();
		List<Item> list = getMenuItems();
		Map<String,String> m = h.getItemExtraProps();

		String headerType = m.get("headertype");
		boolean isStatic = h.getItemExtraPropertyBool("isStatic", false);
		LinearLayout lStatic = (LinearLayout) getView().findViewById(R.id.l_header_static);
		LinearLayout lScroll;

		// If the list already has a header view, the stored scrolling container is cleared and
		// reused, so repeated setups do not stack a second header.
		if(lv.getHeaderViewsCount() > 0) {
			LOG.INSTANCE.d("-setupHeaderI(): using EXISTING lv.header");
			lScroll = scrollHeader;
			lScroll.removeAllViews();
		} else {
			LOG.INSTANCE.d("-setupHeaderI(): creating NEW lv.header");
			lScroll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
			lv.addHeaderView(lScroll);
			scrollHeader = lScroll;
		}

		// Only one container is shown: the static one outside the list, or the scrolling one
		// inside it.
		if(isStatic)  {
			LOG.INSTANCE.d("-setupHeaderI(): using STATIC header");
			lStatic.setVisibility(View.VISIBLE);
			lScroll.setVisibility(View.GONE);
		} else {
			LOG.INSTANCE.d("-setupHeaderI(): using SCROLL header");
			lScroll.setVisibility(View.VISIBLE);
			lStatic.setVisibility(View.GONE);
		}

		LOG.INSTANCE.d("-setupHeaderI(): li.size()=" + list.size());
		for(int i=0; i<list.size(); i++) {
			Item current = list.get(i);
			LOG.INSTANCE.d("-setupHeaderI(): i=" + i + " name=" + current.getName() + " type=" + current.getItemType());
		}

		LOG.INSTANCE.d("-setupHeaderI(): headerType=" + headerType + " isStatic=" + isStatic);
		// headertype picks the view: "image" and "rotatingimage" (any case) get their own
		// builders; anything else, including a missing value, becomes an HTML WebView header.
		if(headerType != null && headerType.equalsIgnoreCase("image")) {
			FrameLayout root = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.cell_image_header, null);
			headerFactory.setupImageHeader(getActivity(), root, h);
			if(isStatic)
				lStatic.addView(root);
			else if(lScroll != null) {
				lScroll.addView(root);
			}
		} else if (headerType != null && headerType.equalsIgnoreCase("rotatingimage")) {
			LOG.INSTANCE.d("-setupHeaderI(): rotatingimage header");
			// The rotating header builder also receives the list container from the fragment's
			// layout.
			LinearLayout l = (LinearLayout) getView().findViewById(R.id.linear_list_container);
			View v = staticHeaderManager.setupRotatingImageHeader3(l, getActivity(), h);
			if(isStatic)
				lStatic.addView(v);
			else
				lScroll.addView(v);
		}else
		{
			LOG.INSTANCE.d("-setupHeaderI(): html header");
			//create header
			WebView root = (WebView) getActivity().getLayoutInflater().inflate(R.layout.cell_header, null);
			root = headerFactory.setupHtmlHeader(getActivity(), root, h);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			//setup value for header
			if(isStatic) {
				LOG.INSTANCE.d("-setupHeaderI(): adding content to STATIC l_header");
				lStatic.addView(root, params);
			} else {
				LOG.INSTANCE.d("-setupHeaderI(): adding content to SCROLL l_header");
				lScroll.addView(root, params);
			}
		}
	}


	@Override
	public void removeHeaderItem(Item h) {
		// The delegate receives the whole menuItems map; the h argument is not used here.
		HeaderDelegate headerDelegate = new HeaderDelegate();
		headerDelegate.removeHeaders(menuItems);
	}

	
	/**
	 * Gets the menu items back
	 */
	protected List<Item> getMenuItems(){
		// May return null; callers check for that, except getHeaderItem, which relies on
		// setupHeaderI having checked.
		List<Item> tempList = menuManager.getMenuItems();
		if(tempList != null)
			LOG.INSTANCE.d("-getMenuItems(): Entered size=" + menuManager.getMenuItems().size());
		else
			LOG.INSTANCE.d("-getMenuItems(): Entered size=NULL");
		return tempList;
	}
	
	/**
	 * Called when the menus are finished loading
	 */
	@Override
	public void onFinishedLoading() {
		// Stops onResume and setUserVisibleHint from starting further downloads.
		finishedLoading = true;
	}
		
	
	/**
	 * Builds the accordion; header setup runs first so the header item is already gone from
	 * menuItems when the map is split into groups.
	 */
	@Override
	public void setupListAdapter() {
		//check for header
		setupHeaderI();
		setupGroupIndicator();

		final FloatingGroupExpandableListView list = (FloatingGroupExpandableListView) getExpandableListView();
		// Both lists come from the same map, so group order is its iteration order and
		// childItems.get(i) holds the children of parentItems.get(i).
		parentItems = new ArrayList<Item>(menuItems.keySet());
		childItems = new ArrayList<List<Item>>(menuItems.values());
		setupDivider(getExpandableListView());
		
		adapter.init(getRootItem(), parentItems, childItems);
		list.setAdapter(new WrapperExpandableListAdapter(adapter));
		list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes the tap so the list's default toggle does not also run;
				// the animated expand and collapse are used instead.
				if (list.isGroupExpanded(groupPosition)) {
					list.collapseGroupWithAnimation(groupPosition);
				} else {
					list.expandGroupWithAnimation(groupPosition);
					lastExpandedPosition = groupPosition;
				}
				return true;
			}
		});
		
		
		
		list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// Keeps one group open: with group 1 open, expanding group 3 collapses 1 and
				// records 3. Re-expanding the recorded group collapses nothing.
				if (lastExpandedPosition != -1
						&& groupPosition != lastExpandedPosition) {
					list.collapseGroup(lastExpandedPosition);
				}
				lastExpandedPosition = groupPosition;
			}
		});
		
		
		list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				LOG.INSTANCE.d("clicked group:"+groupPosition+" child "+childPosition);
				// Children are looked up in menuItems by the group item rather than through
				// childItems, and the chosen child is passed to navManager.
				Item parentClicked = parentItems.get(groupPosition);
				List<Item> childList = menuItems.get(parentClicked);
				Item item = childList.get(childPosition);
				navManager.handleItemClickAndLoadActivity(getActivity(), 0, item);
				return true;
			}
		});

		
	}

	private void setupGroupIndicator() {
		// Example: a setting of 10 dp (also the default) is converted to pixels and used as both
		// left and right margin and for the indicator bounds.
		int sidePaddingDp = SettingsManager.getIntegerSetting(getArguments(), SIDE_PADDING_SETTING, DEFAULT_LIST_PADDING);
		int sidePadding = (int) PxConverter.convertDpToPixel(sidePaddingDp);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getExpandableListView().getLayoutParams();
		// Falls back to new match-parent params when the list has none.
		if (params == null) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		params.setMargins(sidePadding, 0, sidePadding, 0);
		setIndicatorBounds(sidePadding);
		final String collapsedImageUrl = SettingsManager.getStringSetting(getRootItem().getItemExtraProps(), ICON_INDICATOR_COLLAPSED);
		final String expandedImageUrl = SettingsManager.getStringSetting(getRootItem().getItemExtraProps(), ICON_INDICATOR_EXPANDED);
		// The expanded image is requested only after the collapsed one loads, so both drawables
		// exist when the state list is built. A blank collapsed URL, or a failed or cancelled
		// load, leaves the default indicator.
		if (collapsedImageUrl != null && collapsedImageUrl.trim().length() > 0) {
			providerForImageLoader.get().loadImage(collapsedImageUrl, new ImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					collapsedDrawable = new BitmapDrawable(getResources(), loadedImage);
					if (expandedImageUrl != null && expandedImageUrl.trim().length() > 0) {
						providerForImageLoader.get().loadImage(expandedImageUrl, new ImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								expandedDrawable = new BitmapDrawable(getResources(), loadedImage);
								StateListDrawable groupStateDrawable = new StateListDrawable();
								// The negated state attribute matches rows that are not expanded,
								// so collapsed groups show the first drawable.
								groupStateDrawable.addState(new int[]{-android.R.attr.state_expanded}, collapsedDrawable);
								groupStateDrawable.addState(new int[]{android.R.attr.state_expanded}, expandedDrawable);
								getExpandableListView().setGroupIndicator(groupStateDrawable);
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

							@Override
							public void onLoadingStarted(String imageUri, View view) {}
						});
					}
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

				@Override
				public void onLoadingStarted(String imageUri, View view) {}
			});
		}
	}

	private void setIndicatorBounds(int sidePadding) {
		// Places the indicator at the right edge of the list. Example: with a 1080 px screen and
		// 30 px side padding, listWidth is 1020; with a 105 px width and 15 px margin the bounds
		// run from 915 to 1005.
		int listWidth = DeviceInfo.getScreenWidth() - sidePadding * 2;
		int imageWidth = (int) PxConverter.convertDpToPixel(INDICATOR_WIDTH);
		int imageMargin = (int) PxConverter.convertDpToPixel(INDICATOR_MARGIN);
		int left = listWidth - imageWidth;
		int right = listWidth - imageMargin;
		// setIndicatorBoundsRelative exists from API 18 (JELLY_BEAN_MR2); older devices use the
		// absolute variant.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			getExpandableListView().setIndicatorBounds(left, right);
		} else {
			getExpandableListView().setIndicatorBoundsRelative(left, right);
		}
	}

	private void setupHeader() {
		// Alternative header path: if the first map key has type Header (any case), it is added as
		// a non-selectable list header and removed from menuItems. get(0) throws on an empty map.
		List<Item> tempItems = new ArrayList<Item>(menuItems.keySet());
		if(tempItems.get(0) != null && tempItems.get(0).getItemType().equalsIgnoreCase("Header")){
			View headerView = headerFactory.getHeaderView(getActivity(), getExpandableListView(), tempItems.get(0));
			getExpandableListView().addHeaderView(headerView, null, false);
			//remove header from menu items
			menuItems.remove(tempItems.get(0));
		}
	}
	
	


	@Override
	public List<Item> populateMenuItems(int id) {
		// Stores the map for setupListAdapter and child clicks, and returns its keys as the
		// top-level items.
		menuItems = ItemManager.getAccordionMenuItem(id);
		return new ArrayList<Item>(menuItems.keySet());
	}
	
	
	public void loadIcon(final String imageUrl, final int targetSize, final ImageView icon) {
		// Only imageUrl and icon are used; the image loader puts the bitmap into the view.
		providerForImageLoader.get().displayImage(imageUrl, icon);
	}


	/**
	 * Three cases: a non-blank URL that does not point at spacer.gif is loaded. Otherwise the icon
	 * is hidden when donotusespacer is true, or kept visible and empty so it still takes its
	 * space.
	 */
	public void setupIcon(String imageURL, ImageView theIcon) {
		//check and show icon if specified
		if(imageURL != null && imageURL.trim().length() > 0 && !imageURL.contains("spacer.gif")) {
			theIcon.setVisibility(View.VISIBLE);
			loadIcon(imageURL, theIcon.getLayoutParams().width, theIcon);
		} else if(SettingsManager.getAppDomainSettingBoolean(DO_NOT_USE_SPACER_SETTING, false)){
			theIcon.setVisibility(View.GONE);
		} else {
			theIcon.setVisibility(View.VISIBLE);
			theIcon.setImageDrawable(null);
		}
	}
	
	/**
	 * The adapter for the accordion view
	 *
	 */
	class MenuAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter{
		private LayoutInflater mInflater;
		private Item rootItem;
		private static final String HEADER_ROW_HEIGHT_SETTING = "HeaderRowHeight";
		private static final String HEADER_BACKGROUND_COLOR_SETTING = "HeaderCellBackgroundColor";
		private static final String HEADER_TEXT_COLOR = "HeaderTextColor";

		private List<Item> parentItems;
		private List<List<Item>> childItems;

		/**
		 * Inflates from the application context; the activity argument is not used.
		 */
		public MenuAdapter(Activity context) {
			mInflater = LayoutInflater.from(LibraryApplication.context);
		}

		/**
		 * Must run before the list asks for views, because the getters read these lists; it also
		 * primes the formatter with the root item.
		 */
		public void init(Item rootItem, List<Item> parentItems, List<List<Item>> childItems) {
			formatter.init(rootItem);
			this.rootItem = rootItem;
			this.parentItems  = parentItems;
			this.childItems = childItems;
		}


		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childItems.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

			Item parentItem = parentItems.get(groupPosition);

			final View main;
			ExpandableMenuHolder holder;
			// View holder pattern: view lookups run only for new rows, and recycled rows reuse the
			// tagged holder. The next arrow is always hidden.
			if (convertView == null) {
				convertView =  mInflater.inflate(R.layout.cell_accordion, null);
				holder = new ExpandableMenuHolder();
				holder.text = (TextView) convertView.findViewById(R.id.name);
				holder.nextarrow = (ImageView) convertView.findViewById(R.id.nextarrow);
				holder.nextarrow.setVisibility(View.GONE);
				holder.icon = (ImageView) convertView.findViewById(R.id.image);
				holder.main = convertView.findViewById(R.id.mainCell);

				convertView.setTag(holder);
			}
			else {
				holder = (ExpandableMenuHolder)convertView.getTag();
			}
			// Group rows take header styling: height, text color and background come from header
			// settings and are applied in that order to the holder's main view.
			int rowHeight = (int) PxConverter.convertDpToPixel(getHeaderRowHeight(parentItem));


			main = holder.main;
			// group rows always use the header styling
			holder.main = formatter.setupRowHeight(main, holder.getIcon(), rowHeight, false);
			setHeaderTextColor(parentItem, holder);
			holder.main = setupHeaderBackgroundColor(holder.main, parentItem);
			
			holder.text.setText(parentItem.getName());
			LOG.INSTANCE.d("item.getName()="+parentItem.getName());
			LOG.INSTANCE.d("item.imageID()="+parentItem.getImageId());
			LOG.INSTANCE.d("item.imageURL()="+parentItem.getImageUrl());
			formatter.setupIcon(parentItem.getImageUrl(), holder.icon, 0);
			return convertView;
		}

		@Override
		public View getRealChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			ExpandableMenuHolder holder;
			View main;
			Item childItem = childItems.get(groupPosition).get(childPosition);

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.cell_accordion, null);
				holder = new ExpandableMenuHolder();
				holder.text = (TextView) convertView.findViewById(R.id.name);
				holder.nextarrow = (ImageView) convertView.findViewById(R.id.nextarrow);
				holder.nextarrow.setVisibility(View.GONE);
				holder.icon = (ImageView) convertView.findViewById(R.id.image);
				holder.main = convertView.findViewById(R.id.mainCell);

				convertView.setTag(holder);
			}
			else {
				holder = ((ExpandableMenuHolder) convertView.getTag());
			}

			main = holder.main;
			// Children use the formatter's general row styling instead of the header settings.
			main = formatter.setupRowStyling(main, childItem, holder);
			holder.main = main;
			
			holder.text.setText(childItem.getName());
			LOG.INSTANCE.d("item.getName()="+childItem.getName());
			LOG.INSTANCE.d("item.imageID()="+childItem.getImageId());
			LOG.INSTANCE.d("item.imageURL()="+childItem.getImageUrl());
			formatter.setupIcon(childItem.getImageUrl(), holder.icon, 0);

			return convertView;
		}

		@Override
		public int getRealChildrenCount(int groupPosition) {
			// The animated adapter base asks for the real child count here.
			return childItems.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return parentItems.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return parentItems.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		/**
		 * Extends the shared holder with the row's main cell, so styling can be applied again on
		 * recycled views.
		 */
		private class ExpandableMenuHolder extends AmpAdapter.MenuViewHolder {

			View main;

		}

		private int getHeaderRowHeight(Item row) {
			// Reads HeaderRowHeight from the row's and the root item's extra properties, with the
			// formatter's row height for the row as the fallback; the result is in dp.
			return SettingsManager.getIntegerSetting(row.getItemExtraProps(), rootItem.getItemExtraProps(), HEADER_ROW_HEIGHT_SETTING, formatter.getRowHeight(row));
		}

		private View setupHeaderBackgroundColor(View convertView, Item row) {
			convertView.setBackgroundColor(getHeaderBackgroundColor(row));
			return convertView;
		}

		private int getHeaderBackgroundColor(Item row) {
			String c = SettingsManager.getStringSetting(row.getItemExtraProps(), rootItem.getItemExtraProps(), HEADER_BACKGROUND_COLOR_SETTING);
			// A missing or blank setting falls back to the formatter's background color; otherwise
			// ColorService parses the string.
			if (c == null || c.trim().length() <= 0) {
				return formatter.getBkgColor(row);
			} else {
				return ColorService.getColorInt(c);
			}
		}
		
		private int getHeaderTextColor(Item row) {
			String c = SettingsManager.getStringSetting(row.getItemExtraProps(), rootItem.getItemExtraProps(), HEADER_TEXT_COLOR);
			LOG.INSTANCE.d("header text color is "+c);
			// Same fallback as the background: the formatter's text color unless a non-blank
			// header text color is set.
			if (c == null || c.trim().length() <= 0) {
				return formatter.getTextColor(row);
			} else {	
				return ColorService.getColorInt(c);
			}
		}

		private void setHeaderTextColor(Item row, AmpAdapter.MenuViewHolder menuHolder) {
			int textColor = getHeaderTextColor(row);
			menuHolder.text.setTextColor(textColor);
		}
		
		/**
		 * Every child is selectable, so onChildClick receives taps on any child row.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
