/*
 * Shows a staggered grid of badge tiles for the item whose "Id" arrives in the arguments.
 * MenuManager drives loading: onCreateView starts the menu download, and through the
 * MenuDataSource callbacks it has items populated, the header and adapter set up, and loading
 * marked finished. onResume restarts the download until that happens. Badges that BadgesManager
 * reports as not received get tinted images. An optional header item is placed in a static or
 * scrolling container, and a keyword filter in the options menu rebuilds the tile list.
 */
package com.zenvevia.amp.lib.badge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.zenvevia.amp.lib.menu.tile.TileFormatter;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.etsy.android.grid.StaggeredGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment which will aggregate the badges view, it will download and
 * display them through a {@link BadgesAdapter}
 */
public class AMPBadgesFragment extends AmpFragment implements MenuManager.MenuDataSource, HeaderI {

	/**
	 * Recreated with each view; null until onCreateView runs, which setupHeaderI checks for.
	 */
	private StaggeredGridView staggeredGrid;

	@Inject
	BadgesAdapter adapter;

    @Inject
    MenuManager menuManager;

	private Item headerItem;
	/**
	 * Set only by populateMenuItems and read by setListAdapter and handleItemClick, so those two
	 * rely on it being loaded first.
	 */
	protected List<Item> menuItems;
	private TileFormatter formatter;
	/**
	 * This same list is passed to FilterArrayAdapter and filled by the apply listener; an empty
	 * list is what populateMenuItems sees before any filter is applied.
	 */
	protected List<String> keywordsToFilterBy = new ArrayList<>();
    private BadgesManager badgesManager;
    /**
     * Reset with each new view so a fresh grid gets its own footer once.
     */
    private boolean hasFooter = false;
	/**
	 * Set by onFinishedLoading; while false, onResume starts another download.
	 */
	private boolean finishedLoading;
	private int mapId;
	private View view;
    private int mTileColumnCount;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());
		// Per-item setting with a default of 2 columns, used for the portrait column count of the
		// grid.
		mTileColumnCount = SettingsManager.getIntegerSetting(getArguments().getInt("Id"),
                "TileColumnCount", 2);

        badgesManager = new BadgesManager(PreferenceManager.getDefaultSharedPreferences(getContext()));
        handleUserDataCollection();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = super.onCreateView(inflater, container, savedInstanceState, R.layout.menu_staggered);
		// A new view means a new grid without headers or footers, so both flags start over.
		finishedLoading = false;
		hasFooter = false;
        menuManager.onCreateView(view);
		mapId = getArguments().getInt("MapId", 0);
		formatter = new TileFormatter(getRootItem());
		staggeredGrid = (StaggeredGridView) view.findViewById(R.id.staggered_grid_view);
		staggeredGrid.setItemMargin(formatter.getTileSpacing());
		staggeredGrid.setColumnCountPortrait(mTileColumnCount);
        // Forces the grid to the full display width regardless of the container's width.
        staggeredGrid.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
		setupBackground(staggeredGrid);
        menuManager.startMenuDownload();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onFinishedLoading has not been called yet, so the items are requested again.
		if (!finishedLoading) {
            LOG.INSTANCE.d("not main tab");
			menuManager.startMenuDownload();
		}
		// Redraws tiles so tint changes made while paused become visible.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Set up the adapter with the menu items, tinting the images of
	 * badges that have not been received yet.
	 **/
	@SuppressWarnings("deprecation")
	public void setListAdapter() {
		List<Item> items = menuItems;
		// Each badge not yet received has its image URL registered for tinting before the adapter
		// is initialised and attached to the grid.
		for (Item item: items) {
			if (!badgesManager.isBadgeReceived(item)) {
				adapter.addImageToTint(item.getImageUrl());
			}
		}
		int horizontalSpacing = formatter.getTileSpacing();
		adapter.init(getActivity(), getRootItem(), items, horizontalSpacing, formatter.getOffset(), formatter);
		staggeredGrid.setAdapter(adapter);
		// The click's id, not its position, decides which item opens.
		staggeredGrid.setOnItemClickListener((parent, v, position, id) -> handleItemClick(id, position));
		staggeredGrid.setItemMargin(horizontalSpacing);
	}

	public void handleItemClick(final long id, final int flags) {
		// An id of -1 is ignored. Any other id is used directly as an index into menuItems, so ids
		// must match list positions.
		if (id == -1) {
			return;
		}
		Item item;
		item = menuItems.get((int) id);
        navManager.handleItemClickAndLoadActivity(getActivity(), mapId, item);
	}

	/** Method to set the list adapter and the headers view*/
	@Override
	public void setupListAdapter() {
		// Header handling runs first because it hands menuItems to HeaderDelegate.removeHeaders
		// before setListAdapter reads them.
		setupHeaderI();
		setListAdapter();
	}

	/**   Gather data about the menu items */
	@Override
	public List<Item> populateMenuItems(int itemId) {
		// Uses the current keywordsToFilterBy; the result is both stored and returned.
		menuItems = ItemManager.getMenuItems(itemId, keywordsToFilterBy);
		return menuItems;
	}

	/**  Get notified when the loading of items has finished loading */
	@Override
	public void onFinishedLoading() {
		finishedLoading = true;
	}

	/** Sets up the header interface*/
	@Override
	public void setupHeaderI() {
		List<Item> menuItemsTemp = getMenuItems();
		// Nothing is done until the menu has items and the grid exists.
		if (menuItemsTemp == null || menuItemsTemp.size() == 0){
			return;
		}
        if (staggeredGrid == null) {
            return;
        }
		Item headerItem = getHeaderItem();
		// Without a header only the footer spacer is added, guarded by hasFooter so repeated calls
		// add it once.
		if (headerItem == null) {
			if (!hasFooter) {
				addFooter(staggeredGrid);
				hasFooter = true;
			}
		} else {
			this.addHeaderItem(headerItem);
		    this.removeHeaderItem(headerItem);
		}
	}

	protected List<Item> getMenuItems() {
		return menuManager.getMenuItems();
	}

	@Override
	public Item getHeaderItem() {
		// Looks only at the first unfiltered child of the root item. For children of types
		// "header", "tile", ..., that first child is returned; if the first is a "tile", the
		// result is null.
		List<Item> items = ItemManager.getMenuItems(getRootItem().getId());
		if (items.size() > 0) {
			Item headerItem = items.get(0);
			if (headerItem.getItemType().equalsIgnoreCase("header")) {
				return headerItem;
			}
		}
		return null;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void addHeaderItem(Item headerItem) {
		// Skipped when the fragment is detached or its activity is finishing.
		if (getActivity() != null && !getActivity().isFinishing()) {
			StaggeredGridView grid = staggeredGrid;
			getMenuItems();
			String type = headerItem.getItemExtraProps().get("headertype");
			// Missing isStatic means false, so the header scrolls with the grid.
			boolean isStatic = headerItem.getItemExtraPropertyBool("isStatic", false);
			getView();
			LinearLayout lHeaderStatic = (LinearLayout) view.findViewById(R.id.l_header_static);
			LinearLayout lHeaderScroll = null;

			// An existing scrolling header is reused and cleared instead of adding a second header
			// view; if the grid's first child is not present yet, a new layout is inflated.
			if (grid.getHeaderViewsCount() > 0) {
				//header already there, clear it
				lHeaderScroll = (LinearLayout) grid.getChildAt(0);
				if (lHeaderScroll == null) {
					lHeaderScroll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
				}
				lHeaderScroll.removeAllViews();
			} else {
				lHeaderScroll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
				//header not added to list view
				grid.addHeaderView(lHeaderScroll);
			}
			// Only the chosen container stays visible and is emptied before the new header goes
			// in; the other is hidden.
			if (isStatic) {
				lHeaderStatic.setVisibility(View.VISIBLE);
				lHeaderStatic.removeAllViews();
				lHeaderScroll.setVisibility(View.GONE);
			} else {
				lHeaderScroll.setVisibility(View.VISIBLE);
				lHeaderScroll.removeAllViews();
				lHeaderStatic.setVisibility(View.GONE);
			}
			//check the type of the header
			if (type != null && type.equalsIgnoreCase("image")){
				FrameLayout imgHeader = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.cell_image_header, null);
				headerFactory.setupImageHeader(getActivity(), imgHeader, headerItem);
				if (isStatic) {
					lHeaderStatic.addView(imgHeader);
				} else {
					lHeaderScroll.addView(imgHeader);
				}
			} else if (type != null && type.equalsIgnoreCase("countdown")) {
				FrameLayout countdownHeader = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.countdown_header, null);
				headerFactory.setupCountdownHeader(getActivity(), countdownHeader, headerItem);
				if (isStatic) {
					lHeaderStatic.addView(countdownHeader);
				} else if (lHeaderScroll != null) {
                    lHeaderScroll.addView(countdownHeader);
				}
            } else if (type != null && type.equalsIgnoreCase("rotatingimage")) {
                // The rotating header is built against the list container rather than the header
                // container it ends up in.
                LinearLayout listContainer = (LinearLayout) view.findViewById(R.id.linear_list_container);
                View rotatingHeader = staticHeaderManager.setupRotatingImageHeader3(listContainer, getActivity(), headerItem);
                if (isStatic) {
                    lHeaderStatic.addView(rotatingHeader);
                } else {
                    lHeaderScroll.addView(rotatingHeader);
                }
            } else { //assume html
				LOG.INSTANCE.d("html header");
				WebView htmlHeader = (WebView) getActivity().getLayoutInflater().inflate(R.layout.cell_header, null);
				htmlHeader = headerFactory.setupHtmlHeader(getActivity(), htmlHeader, headerItem);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				if (isStatic) {
					lHeaderStatic.addView(htmlHeader, params);
				} else {
					lHeaderScroll.addView(htmlHeader, params);
				}
			}
			// The footer is added at most once per grid view.
			if (!hasFooter) {
				addFooter(grid);
				hasFooter = true;
			}
		}
	}

	/**  Adds the FAB image as a footer to give space at the bottom for the floating button */
	public void addFooter(StaggeredGridView staggeredGrid) {
		// Adds a transparent spacer only when the floating button setting is on, this screen's
		// rootId is among the root items, and rootId is not the button's own target item.
		if (getActivity() != null && !getActivity().isFinishing()) {
			// Check if the screen we are inflating is in the root Items
			boolean isRootItem = false;
			List<Item> rootItems = ItemManager.getRootItems();
			boolean showFloatingBtn = SettingsManager
					.getAppDomainSettingBoolean("showfloatingbutton", false);
			for (Item item : rootItems) {
				if (item.getId() == rootId) {
					isRootItem = true;
					break;
				}
			}
			// A missing "floatingbuttonitemid" gives 0, so any non-zero rootId counts as not being
			// the button item.
			int buttonItemId = SettingsManager.getAppDomainSettingInt("floatingbuttonitemid", 0);
			boolean isNotButtonItem = rootId != buttonItemId;
			if (showFloatingBtn && isRootItem && isNotButtonItem) {
				int screenWidth = (LibraryApplication.getScreenWidth());
				// 100 dp converted to pixels, spanning the full screen width.
				int height = (int) PxConverter.convertDpToPixel(100);

				ImageView footer = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.footer, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, height);
				footer.setLayoutParams(params);
				// Alpha 0 hides the image while it still reserves space at the bottom of the grid.
				footer.setAlpha(0);
				staggeredGrid.addFooterView(footer);
			}
		}
	}

	@Override
	public void removeHeaderItem(Item headerItem) {
        HeaderDelegate headerDelegate = new HeaderDelegate();
        headerDelegate.removeHeaders(menuItems, headerItem);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// The filter entry is replaced only when FilterOption is "keyword". Its icon reflects how
		// many keywords are currently selected, so it changes after the menu is invalidated.
		String mFilterOption = getRootItem().getItemExtraProperty("FilterOption");
		if (!Utils.isNullOrEmpty(mFilterOption)) {
			if (mFilterOption.equalsIgnoreCase("keyword")) {
				menu.removeItem(R.id.menuitem_filter);
				MenuItem i = menu.add(
						0,
						R.id.menuitem_filter,
						0,
						"LocationFilter");
				i.setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size()));
                i.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		}

	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		// The filter item opens the keyword dialog and consumes the event; other items go to the
		// superclass.
		if (itemId == R.id.menuitem_filter) {
			showMenuKeywordFilterAlert();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	protected void showMenuKeywordFilterAlert() {
		// Keywords come comma-separated, so "red,blue" gives two choices. split does not trim, so
		// "red, blue" keeps the leading space on " blue".
		final String filterKeywords = getRootItem().getItemExtraProperty("FilterOptionKeywords");
		if (!Utils.isNullOrEmpty(filterKeywords)) {
			final List<String> possibleKeywords = Arrays.asList(filterKeywords.split(","));
			final FilterArrayAdapter arrayAdapter = new FilterArrayAdapter(getActivity(), android.R.layout.select_dialog_multichoice,
					keywordsToFilterBy, possibleKeywords, getRootItem().getName());

			DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Cancelling leaves the selected keywords unchanged.
					ToggleMenuMenu.getInstance().setMenuCount(0);
				}
			};

			DialogInterface.OnClickListener applyListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					List<FilterArrayAdapter.FilterItem> filterItems = arrayAdapter.getFilterItems();

					// When the adapter reports no entries, the current selection is kept as it is.
					if (filterItems.size() > 0) {
						// The selection is rebuilt from scratch, so only entries still marked
						// selected remain.
						keywordsToFilterBy.clear();
						for (FilterArrayAdapter.FilterItem item : filterItems) {
							if (item.selected) {
								keywordsToFilterBy.add(item.name);
							}
						}

						if (adapter != null) {
							// The order matters: items are reloaded with the new keywords, then
							// the header is stripped from them, then the adapter is rebuilt.
							// Finally the options menu is invalidated so the filter icon shows the
							// new count.
							populateMenuItems(rootId);
							Item currentHeader = getHeaderItem();
							if (currentHeader != null) {
								removeHeaderItem(currentHeader);
							}
							setListAdapter();
							getActivity().invalidateOptionsMenu();
						}
					}
					dialog.dismiss();
					ToggleMenuMenu.getInstance().setMenuCount(0);
				}
			};
			new FilterAlertDialog(getActivity(), arrayAdapter, applyListener, cancelListener);
		}
	}
}
