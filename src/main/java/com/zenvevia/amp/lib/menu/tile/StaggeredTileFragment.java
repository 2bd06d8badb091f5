package com.zenvevia.amp.lib.menu.tile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvevia.amp.lib.HeaderI;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.HeaderDelegate;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.filter.FilterAlertDialog;
import com.zenvevia.amp.lib.filter.FilterArrayAdapter;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.ToggleMenuMenu;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.etsy.android.grid.StaggeredGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a menu's child items as a staggered grid of tiles. A first item of type "header" becomes a
 * static or scrolling header. A transparent footer can leave room for a floating button.
 * MenuManager drives loading through the MenuDataSource callbacks.
 */
public class StaggeredTileFragment extends AmpFragment implements MenuManager.MenuDataSource, HeaderI {
	private static final String TAG = "StaggeredTileFragment";
	@Inject MenuManager menuManager;
	@Inject StaggeredTileAdapter adapter;
	private View view;
	private StaggeredGridView staggeredGrid;
	private boolean hasFooter = false;

	protected List<Item> menuItems;
	protected List<String> keywordsToFilterBy = new ArrayList<>();

	private TileFormatter formatter;
	private int mapId;

	private int mTileColumnCount;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);

		menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());
		// Column count is read per menu id and falls back to 2 when the setting is absent.
		mTileColumnCount = SettingsManager.getIntegerSetting(getArguments().getInt("Id"), "TileColumnCount", 2);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		view = super.onCreateView(inflater, container, savedInstanceState, R.layout.menu_staggered);
		hasFooter = false;
		menuManager.onCreateView(view);

		// MapId defaults to 0 when absent. It is only passed on to navigation when an item is
		// clicked.
		mapId = getArguments().getInt("MapId", 0);
		
		//Initialize our formatter
		formatter = new TileFormatter(getRootItem());

		//initialize staggered grid view
		staggeredGrid = (StaggeredGridView) view.findViewById(R.id.staggered_grid_view);
		staggeredGrid.setItemMargin(formatter.getTileSpacing()); // set the GridView margin
		staggeredGrid.setColumnCountPortrait(mTileColumnCount);

		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		// Forces the grid to the full display width in pixels, whatever width the container would
		// give it.
		staggeredGrid.getLayoutParams().width = screenWidth;

		setupBackground(staggeredGrid);

		return view;
	}

    @Override
	public void onResume(){
		super.onResume();
		menuManager.startMenuDownload();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
	}
	
	/**
	 * Binds the adapter to the current menuItems. It runs on first setup and again after each
	 * filter change, so the margin is reapplied every time.
	 */
	public void setListAdapter(){
		List<Item> menuItems = this.menuItems;
		int tileSpacing = formatter.getTileSpacing();
		adapter.init(getActivity(), getRootItem(), menuItems, tileSpacing, formatter.getOffset(), formatter);
        staggeredGrid.setAdapter(adapter);
		// Clicks are resolved by id, not position, because the position also counts header views.
		staggeredGrid.setOnItemClickListener(( parent,  view,  position,  id) -> handleItemClick(id, position));

		staggeredGrid.setItemMargin(tileSpacing); // set the GridView margin
		Log.d(TAG, "setListAdapter for id:" +rootId);
	}
	
	public void handleItemClick(long id, int position){
        Log.d(TAG, "-handleItemClick(): id=" + id);

        // An id of -1 marks a header row. Any other id is used directly as an index into
        // menuItems.
        if(id == -1) //clicked on a "header" item, so ignore
            return;

        Item item = menuItems.get((int)id);

        Log.d(TAG, "-handleItemClick(): item=" + item);
		navManager.handleItemClickAndLoadActivity(getActivity(), mapId, item);
	}

	
	@Override
	public void setupListAdapter() {
		// Header handling must come before binding. Otherwise the header item would still be in
		// menuItems when the adapter receives it.
		setupHeaderI();
		setListAdapter();
	}

	@Override
	public void onFinishedLoading() {
		
	}

	@Override
	public List<Item> populateMenuItems(int menuId) {
		Log.d(TAG, "populate menu items");
        // The result is kept in the field as well as returned, with the current keywordsToFilterBy
        // applied.
        menuItems = ItemManager.getMenuItems(menuId, keywordsToFilterBy);
		return menuItems;
	}
	

	@Override
	public void onHiddenChanged(boolean hidden){
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
	}
	
	@Override
	public void onShowedAndCreated(){
		super.onShowedAndCreated();		
	}

	@Override
	public void setupHeaderI() {
		List<Item> list = getMenuItems();
		if(list == null || list.size() == 0)
		{
			Log.d(TAG, "-setupHeaderI(): list=NULL or EMPTY");
			return;
		}

		Log.d(TAG, "-setupHeaderI(): list="+list.size());

		StaggeredGridView lv = staggeredGrid;

		if(lv == null) {
			Log.d(TAG, "-setupHeaderI(): lv=NULL");
			return;
		}

		Item headerItem = getHeaderItem();

		if(headerItem == null) {
			// hasFooter stops a second footer from being added when this runs again. That can
			// happen after a filter change.
			if(!hasFooter){
				addFooter(lv);
				hasFooter = true;
			}
			return;
		}

		//remove this item from the list so it doesn't get added to the listview
		addHeaderItem(headerItem);
		removeHeaderItem(headerItem);
	}

	/**
	 * Gets the list of items.
	 */
	protected List<Item> getMenuItems()
	{		
		List<Item> list = menuManager.getMenuItems();		

		if(list != null){
			Log.d(TAG, "-getMenuItems(): Entered size="+menuManager.getMenuItems().size());	
		}else{
			Log.d(TAG, "-getMenuItems(): Entered size=NULL");	
		}
				
		return list;
	}
	
	/**
	 * Gets the first item in the menu list, if it's of type "Header".
	 */
	@Override
	public Item getHeaderItem()
	{
		// This reads the root's items without the keyword filter. Only the first item is checked,
		// so a header placed later in the list is never used.
		List<Item> items = ItemManager.getMenuItems(getRootItem().getId());
		Log.d(TAG, "-getHeaderItem(): items.size()="+items.size());		
		
		for(Item item : items)	
			Log.d(TAG, "-getHeaderItem(): item="+item.getName()+" type="+item.getItemType());

		if(items.size() > 0)
		{
			//check to see if the first item we find is a header.  If it is of some other type
			//we don't want to try to subtract it off
			if(items.get(0).getItemType().equalsIgnoreCase("header"))
				return items.get(0);
		}
	
		return null; 
	}
	
	/**
	 * Builds and adds an item to the list as a header item.
	 */
	@Override
	public void addHeaderItem(Item itemHeader)
	{
		//if the activity is null, or it's finishing, we don't care about adding/rebinding
		//the data.  If we do, we might get get a async crash
		if(getActivity() == null || getActivity().isFinishing()) 
			return;
		
		StaggeredGridView lv = staggeredGrid;
		// headertype may be null. A null value, like any unknown value, falls through to the HTML
		// branch below.
		String headerType = itemHeader.getItemExtraProps().get("headertype");
		boolean isStatic = itemHeader.getItemExtraPropertyBool("isStatic", false);

		Log.d(TAG, "-addHeaderItem(): headerType="+headerType+" isStatic="+isStatic);
		
		LinearLayout linearStatic = (LinearLayout) view.findViewById(R.id.l_header_static);
		LinearLayout linearScroll = null;
				
		/*
		 * If there are currently no headers, a new scrolling header is created and added to the grid.
		 * If there are existing headers, the first view of the grid's adapter is reused.
		 */
		if(lv.getHeaderViewsCount() > 0){
			Log.d(TAG, "-addHeaderItem(): using EXISTING lv.header");
			linearScroll = (LinearLayout) lv.getAdapter().getView(0, null, lv);			

			if(linearScroll == null){
				linearScroll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
			}
			
			linearScroll.removeAllViews();
		}else{
			Log.d(TAG, "-addHeaderItem(): creating NEW lv.header");
			linearScroll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
			lv.addHeaderView(linearScroll);
		}
		
		// Exactly one container stays visible: the chosen one is shown and cleared, the other is
		// hidden.
		if(isStatic){
			Log.d(TAG, "-addHeaderItem(): using STATIC header");
			linearStatic.setVisibility(View.VISIBLE);
			linearStatic.removeAllViews();
			
			linearScroll.setVisibility(View.GONE);
		}else{
			Log.d(TAG, "-addHeaderItem(): using SCROLL header");
			linearScroll.setVisibility(View.VISIBLE);
			linearScroll.removeAllViews();
			
			linearStatic.setVisibility(View.GONE);
		}
				
		if(headerType != null && headerType.equalsIgnoreCase("image"))
		{
			FrameLayout frame = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.cell_image_header, null);
										
			headerFactory.setupImageHeader(getActivity(), frame, itemHeader);
			
			if(isStatic){
				linearStatic.addView(frame);
			}else{
				linearScroll.addView(frame);
			}
		}
		else if(headerType != null && headerType.equalsIgnoreCase("countdown"))
		{
			FrameLayout frame = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.countdown_header, null);
			headerFactory.setupCountdownHeader(getActivity(), frame, itemHeader);

			if(isStatic){
				linearStatic.addView(frame);
			}else{
				if(linearScroll != null){
					linearScroll.addView(frame);
				}
			}
		}
		else if(headerType != null && headerType.equalsIgnoreCase("rotatingimage"))
		{
			Log.d(TAG, "-addHeaderItem(): rotatingimage header");
			// This looks the container up through getView(), not the view field used elsewhere.
			LinearLayout linearContainer = (LinearLayout) getView().findViewById(R.id.linear_list_container);
			
			View v = staticHeaderManager.setupRotatingImageHeader3(linearContainer, getActivity(), itemHeader);
			
			if(isStatic){
				linearStatic.addView(v);
			}else{
				linearScroll.addView(v);
			}
		}
		else 
		{
			// Any other or missing headertype is rendered as HTML in a WebView that is full width
			// and wraps its content height.
			Log.d(TAG, "-addHeaderItem(): html header");
			WebView web = (WebView) getActivity().getLayoutInflater().inflate(R.layout.cell_header, null);
			web = headerFactory.setupHtmlHeader(getActivity(), web, itemHeader);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);	
			
			if(isStatic){
				Log.d(TAG, "-addHeaderItem(): adding content to STATIC l_header");
				linearStatic.addView(web, params);
			}else{
				Log.d(TAG, "-addHeaderItem(): adding content to SCROLL l_header");
				linearScroll.addView(web, params);
			}			
		}
		
		//the footer is only added once
		if(!hasFooter){
			addFooter(lv);
			hasFooter = true;
		}
		
	}

	/**
	 * The footer is added only when the app setting is on, the current menu is one of the root
	 * items, and the current menu is not the floating button's own target item.
	 */
	public void addFooter(StaggeredGridView lv) {

		//--begin floating button hack--
		//if the activity is null, or it's finishing, we don't care about adding/rebinding
		//the data.  If we do, we might get get a async crash
		if(getActivity() == null || getActivity().isFinishing()) 
			return;
		
		//This code is configured to display an empty foot that allows a
		//"floating button" to reside at the bottom of the listview.
		//This currently holds true if the content is in the root menu
		// we can show the floating footer
		
		boolean showFloatingButton = SettingsManager.getAppDomainSettingBoolean("showfloatingbutton", false);
		
		//check if we're not displaying the root or floating button item
		boolean isRootItem = false;
		for(Item item: ItemManager.getRootItems()){
			if(item.getId() == rootId){
				isRootItem = true;
				break;
			}
		}	
		
		int floatingItemId = SettingsManager.getAppDomainSettingInt("floatingbuttonitemid", 0);
		// floatingItemId defaults to 0 when the setting is absent.
		boolean hideFooterItem = (rootId == floatingItemId);
		
		boolean displayFloatingItem = showFloatingButton && isRootItem && !hideFooterItem;
		
		if(displayFloatingItem)
		{
			int screenWidth = LibraryApplication.getScreenWidth();
			int padding = (int) PxConverter.convertDpToPixel(100);
			
			ImageView imageView = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.footer, null);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, padding));
			// Alpha 0 keeps the footer's space at the bottom of the grid while letting the content
			// behind show through.
			imageView.setAlpha(0.0f); //make background invisible so the content is visible
						
			lv.addFooterView(imageView);
		}
		//--end floating button hack--
	}
	
	@Override
	public void removeHeaderItem(Item itemHeader)
	{		
		HeaderDelegate delegate = new HeaderDelegate();
		delegate.removeHeaders(menuItems, itemHeader);
	}
	
	private void setupHeader(){
	}	
	
	private boolean shouldRemoveFirstMenuItem(){
		return true;
	}
	

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
				
		boolean shouldAddFilterButton = false;
		
		//check to see if the keyword filter property is set
		String filterOptionProperty = getRootItem().getItemExtraProperty("FilterOption");		
		// The filter button appears only when FilterOption is "keyword", compared
		// case-insensitively.
		if(!Utils.isNullOrEmpty(filterOptionProperty) && filterOptionProperty.equalsIgnoreCase("keyword"))
			shouldAddFilterButton = true;
		
		//add button to menu		
		if(shouldAddFilterButton)
		{	
			// Any existing filter item is removed first so that rebuilding the menu never shows
			// two.
			menu.removeItem(R.id.menuitem_filter);
			
			MenuItem filterMenuItem = menu.add(Menu.NONE, R.id.menuitem_filter, Menu.NONE, "LocationFilter")
					.setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size()));
			filterMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu){
		super.onPrepareOptionsMenu(menu);			
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "Fragment.onOptionsItemSelected");

        if(item.getItemId() == R.id.menuitem_filter){
        	showMenuKeywordFilterAlert();
        	return true;
        }
                
        return super.onOptionsItemSelected(item);  
    }
	
	protected void showMenuKeywordFilterAlert()
	{
		//the keywords come from the root item's extra properties
		String stringKeywordList = getRootItem().getItemExtraProperty("FilterOptionKeywords");
		
		if(!Utils.isNullOrEmpty(stringKeywordList))
		{
			// Keywords are split on commas without trimming, so spaces around a comma stay part of
			// the keyword.
			String[] keywordList = stringKeywordList.split(",");
			
			List<String> menuKeywordList = Arrays.asList(keywordList);
			
			// The current keywordsToFilterBy is passed in so the dialog can show the existing
			// selection.
			FilterArrayAdapter adapter = new FilterArrayAdapter(getActivity(), android.R.layout.select_dialog_multichoice, 
					keywordsToFilterBy, menuKeywordList, getRootItem().getName());
		
			DialogInterface.OnClickListener leftListener = (dialog, which) -> {
                dialog.dismiss();
                // Both dialog buttons reset the ToggleMenuMenu count to 0.
                ToggleMenuMenu.getInstance().setMenuCount(0);
            };
			
			DialogInterface.OnClickListener rightListener = (dialog, which) -> {
                List<FilterArrayAdapter.FilterItem> list;
                list = adapter.getFilterItems();

                // An empty filter item list leaves the previous keywords untouched. A non-empty
                // list with nothing selected clears them.
                if(list.size() > 0)
                {
                    //clear the old list and re-add all the selected items
                    keywordsToFilterBy.clear();

                    for(FilterArrayAdapter.FilterItem fi : list)
                    {
                        if(fi.selected)
                            keywordsToFilterBy.add(fi.name);
                    }

                    // this.adapter is the fragment's tile adapter. The local FilterArrayAdapter
                    // shadows the bare name adapter.
                    if(this.adapter != null)
                    {
                        //refresh the menulist and adapter
                        populateMenuItems(rootId);
                        Item headerItem = getHeaderItem();
                        if(headerItem != null)
                            removeHeaderItem(headerItem);
                        setListAdapter();
                        // The options menu is rebuilt so the filter icon reflects the new keyword
                        // count.
                        getActivity().invalidateOptionsMenu();
                    }
                }

                dialog.dismiss();
                ToggleMenuMenu.getInstance().setMenuCount(0);
            };

            new FilterAlertDialog(getActivity(), adapter, rightListener, leftListener);
		}
	}

}
