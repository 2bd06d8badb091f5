/*
 * Shows a grid of menu items, either the children of this menu's root or, when LocationsActivity
 * supplies element paths, only the items those paths select. onCreateView chooses the source and
 * starts a DownloadMenuItems task; its background step fills menuItems, then on the UI thread it
 * moves a trailing footer item into a WebView and calls setupGridView. setupGridView first pulls a
 * leading header item into the static header area, then binds the remaining list to the injected
 * adapter. menuItems is shared by the task, the header methods and the click listener. Each of
 * onDestroy, onDestroyView and onDetach cancels a pending task.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvevia.amp.lib.HeaderI;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.HeaderDelegate;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GridMenuFragment extends AmpFragment implements
		MenuManager.MenuDataSource, HeaderI {

	/**
	 * Read from the application in onCreate and used by the footer WebView to log each finished
	 * page load.
	 */
	protected AnalyticsManager analyticsManager;

	private GridView gridView;

	@Inject
	public ImageMenuAdapter adapter;

	private DownloadMenuItems downloadMenuItemsTask;
	private List<Item> menuItems;
	/**
	 * Set when element paths exist; it makes the task load foundElements instead of the children
	 * of rootId.
	 */
	boolean searchResults = false;
	List<Integer> foundElements;
	private Item footer;
	private Item header;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		// This cast requires LibraryApplication.context to be a LibraryApplication. Injection and
		// this lookup both run before super.onCreate, so the fields are already set while the
		// superclass's onCreate runs.
		analyticsManager = ((LibraryApplication) LibraryApplication.context)
				.getAnalyticsManager();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater rInflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = super.onCreateView(rInflater, container, savedInstanceState, R.layout.grid_menu);

		setupBackground(view.findViewById(R.id.main_layout));
		gridView = (GridView) view.findViewById(R.id.grid_view);
		// A null list means no search result paths, so the normal menu for rootId is loaded.
		ArrayList<String> elementPathList = LocationsActivity.getElementPaths();
		if (elementPathList != null) {
			foundElements = new ArrayList<>();
			foundElements = parseSearchPaths(elementPathList);
			searchResults = true;
		}
		setupUIElements(view);
		setupOnItemClickListener();
		return view;
	}

	// Collects the item ids of those search paths whose parent is this menu's root
	private List<Integer> parseSearchPaths(ArrayList<String> elementPathList) {
		// The array is sized for the case where every path matches; j counts actual matches. Each
		// path needs at least three "/"-separated parts with numeric second and third parts. For
		// example, with rootId 12, "/12/40" splits into "", "12", "40" and keeps 40, while "/7/41"
		// is skipped. Shorter or non-numeric paths throw.
		int[] itemIds = new int[elementPathList.size()];
		int j = 0;
		for (int i = 0; i < elementPathList.size(); i++) {
			String[] parts = elementPathList.get(i).split("/");
			if (Integer.parseInt(parts[1]) == rootId) {
				itemIds[j] = Integer.parseInt(parts[2]);
				j++;
			}
		}

		// Copies only the first j filled slots, so no matches gives an empty list and a grid with
		// no cells.
		List<Integer> result = new ArrayList<>(j);
		for (int i = 0; i < j ; i++)
			result.add(itemIds[i]);

		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		// getCount is the adapter's item count, but getChildAt returns null beyond the visible
		// children, hence the null check. Clearing the callback drops each drawable's reference
		// back to its view while paused.
		int childcount = gridView.getCount();
		for (int i = 0; i < childcount; i++) {
			View v = gridView.getChildAt(i);
			if (v != null) {
				ImageView iv = (ImageView) v.findViewById(R.id.image);
				if (iv != null) {
					if (iv.getDrawable() != null) {
						iv.getDrawable().setCallback(null);
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the cells when the fragment returns to the foreground.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// All three teardown callbacks call this; repeated calls are harmless because the field is
		// nulled after the first cancel.
		cancelDownloadMenuTask();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		cancelDownloadMenuTask();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		cancelDownloadMenuTask();
	}

	private void cancelDownloadMenuTask() {
		if (downloadMenuItemsTask != null) {

			// Cancel the AsyncTask
			downloadMenuItemsTask.cancel(true);
			// Nulling the field lets a later setupUIElements start a fresh task.
			downloadMenuItemsTask = null;
		}
	}

	private void setupGridView(List<Item> items) {

		// This must run before adapter.init. setupHeaderI asks removeHeaderItem to drop the header
		// from menuItems, which is the same list passed in as items, so the header is not also
		// shown as a cell.
		setupHeaderI();

		adapter.init(getActivity(), getRootItem(), items, rootId);
		gridView.setAdapter(adapter);
	}

	public void setupOnItemClickListener() {
		gridView.setOnItemClickListener((parent, view, position, id) -> {

			// Uses the row id, not the position, to index menuItems. This relies on the adapter's
			// ids matching indexes in that list.
			Item item = menuItems.get((int) id);
			navManager.handleItemClickAndLoadActivity(getActivity(), 0, item);
		});
	}

	public void setupUIElements(View view) {

		LOG.INSTANCE.d("-setupUIElements(): view=" + view);

		setupInfoBar(view);
		// Prevents a second concurrent load if this is called again while a task is still running.
		if (downloadMenuItemsTask == null) {
			// Create and execute the AsyncTask only if none is running
			downloadMenuItemsTask = new DownloadMenuItems();
			downloadMenuItemsTask.execute();
		}
	}

	class DownloadMenuItems extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {

			if (searchResults) {
				menuItems = ItemManager.getItemsForIds(foundElements);
			} else {
				menuItems = ItemManager.getMenuItems(rootId);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			// When the fragment's view is already gone, the UI work is skipped, but menuItems
			// stays filled.
			if (getView() == null) {
				return;
			}

			// A footer is recognized only as the last item, with its type compared ignoring case.
			// Removing it keeps it out of the grid.
			if (menuItems.size() > 0
					&& menuItems.get(menuItems.size() - 1).getItemType()
					.equalsIgnoreCase("footer")) {
				footer = menuItems.remove(menuItems.size() - 1);
				WebView webview = (WebView) getView().findViewById(R.id.footer);
				setupWebview(footer, webview);
			}

			setupGridView(menuItems);

			// Cleared on completion so a later setupUIElements can reload.
			downloadMenuItemsTask = null;
		}
	}

	private void setupWebview(Item info, WebView wv) {

		String html = info.getContent();
		// The base URL lets relative references in the HTML resolve against the app's drawable
		// resources.
		wv.loadDataWithBaseURL("file:///android_res/drawable/",
				new WebViewManager(-1).reformatHtml(html, info.getItemType()), "text/html", "UTF8", null);
		wv.setVisibility(View.VISIBLE);
		wv.setVerticalScrollBarEnabled(false);
		wv.setHorizontalScrollBarEnabled(false);
		wv.getSettings().setJavaScriptEnabled(true);
		// Fully transparent ARGB, so the fragment's background shows through.
		wv.setBackgroundColor(0x00000000);
		AmpWebViewClient webViewClient = new AmpWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView v, final String url) {

				// Any URL beginning with "http", which includes https, opens in UrlActivity
				// instead of the footer. The title is the hosting activity's "Name" extra prefixed
				// with "Info - ", or a string resource when that extra is absent.
				if (url.startsWith("http")) {

					Intent intent = new Intent(GridMenuFragment.this.getActivity(), UrlActivity.class);

					String name = GridMenuFragment.this.getActivity().getIntent().getStringExtra("Name") ;
					if(name !=null){
						name = "Info - " + name;
					}else{
						name = getString(R.string.information);
					}
					intent.putExtra("Name",name);
					intent.putExtra("Content", url);
					startActivity(intent);

					return true;
				} else {
					return super.shouldOverrideUrlLoading(v, url);
				}

			}

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				LOG.INSTANCE.d("onPageFinished() url=" + url);

				// Logs each non-empty URL once it has finished loading.
				if (!Utils.isNullOrEmpty(url)) {
					analyticsManager.logEvent(url, "WebView_ViewWebsite");
				}

			}
		};
		wv.setWebViewClient(webViewClient.init(getActivity(), null));
	}



	@Override
	public void setupHeaderI() {

		List<Item> list = menuItems;

		// Exits without a header when there are no items or no grid.
		if (list == null || list.size() == 0) {
			LOG.INSTANCE.d("-setupHeaderI(): list=NULL or EMPTY");
			return;
		} else {
			LOG.INSTANCE.d("-setupHeaderI(): list=" + list.size());
		}

		if (gridView == null) {
			LOG.INSTANCE.d("-setupHeaderI(): lv=NULL");
			return;
		}

		Item h = getHeaderItem();
		if (h == null) {
			return;
		}
		// The header view is built before the item is removed from menuItems.
		addHeaderItem(h);
		removeHeaderItem(h);
	}

	@Override
	public Item getHeaderItem() {

		List<Item> items = menuItems;
		// This dereferences menuItems without a null check; setupHeaderI checks for null before
		// calling.
		LOG.INSTANCE.d("-getHeaderItem(): items.size()=" + items.size());

		for (Item item : items) {
			LOG.INSTANCE.d("-getHeaderItem(): item=" + item.getName() + " type="
					+ item.getItemType());
		}

		// Only the first item can be the header, and its type is compared ignoring case.
		if (items.size() > 0) {
			Item header = items.get(0);
			if (header.getItemType().equalsIgnoreCase("header")) {
				return header;
			}
		}

		return null;
	}

	protected List<Item> getMenuItems() {
		return menuItems;
	}

	@Override
	public void addHeaderItem(Item h) {

		List<Item> list = getMenuItems();
		String headerType = h.getItemExtraProps().get("headertype");
		boolean isStatic = h.getItemExtraPropertyBool("isStatic", false);
		LOG.INSTANCE.d("-addHeaderItem(): headerType=" + headerType + " isStatic=" + isStatic);
		// getView must be non-null here. The task path only reaches this after onPostExecute has
		// checked it.
		LinearLayout l_staticHeader = (LinearLayout) getView().findViewById(R.id.l_header_static);

		LOG.INSTANCE.d("-setupHeaderI(): using STATIC header");
		l_staticHeader.setVisibility(View.VISIBLE);

		LOG.INSTANCE.d("-setupHeaderI(): li.size()=" + list.size());

		for (int i = 0; i < list.size(); i++) {
			Item ii = list.get(i);
			LOG.INSTANCE.d("-setupHeaderI(): i=" + i + " name=" + ii.getName()
					+ " type=" + ii.getItemType());
		}

		// headerType is matched ignoring case against "image", "rotatingimage" and "countdown"; a
		// null or other value falls through to an HTML header.
		if (headerType != null && headerType.equalsIgnoreCase("image")) {
			FrameLayout imageheaderframe = (FrameLayout) getActivity()
					.getLayoutInflater().inflate(R.layout.cell_image_header,
							null);
			headerFactory.setupImageHeader(getActivity(), imageheaderframe, h);
			l_staticHeader.addView(imageheaderframe);
		} else if (headerType != null
				&& headerType.equalsIgnoreCase("rotatingimage")) {

			LOG.INSTANCE.d("-setupHeaderI(): rotatingimage header");
			// The rotating header also receives the list container, and the view it returns goes
			// into the static header.
			LinearLayout l_scrollHeader1 = (LinearLayout) getView().findViewById(R.id.linear_list_container);
			l_staticHeader.addView(staticHeaderManager.setupRotatingImageHeader3(l_scrollHeader1, getActivity(), h));
		} else if (headerType != null
				&& headerType.equalsIgnoreCase("countdown")) {
			FrameLayout countdownheaderframe = (FrameLayout) getActivity()
					.getLayoutInflater().inflate(R.layout.countdown_header,
							null);
			headerFactory.setupCountdownHeader(getActivity(),
					countdownheaderframe, h);
			l_staticHeader.addView(countdownheaderframe);
		} else {

			LOG.INSTANCE.d("-setupHeaderI(): html header");
			WebView wv = (WebView) getActivity().getLayoutInflater().inflate(R.layout.cell_header, null);
			wv = headerFactory.setupHtmlHeader(getActivity(), wv, h);
			// The HTML header spans the full width, and its height follows its content.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LOG.INSTANCE.d("-setupHeaderI(): adding content to SCROLL l_header");
			l_staticHeader.addView(wv, params);
		}
	}

	@Override
	public void removeHeaderItem(Item h) {
		// A new delegate is created on each call; it edits menuItems in place.
		HeaderDelegate headerDelegate = new HeaderDelegate();
		headerDelegate.removeHeaders(menuItems, h);
	}

	@Override
	public void onFinishedLoading() {
	}



	@Override
	public List<Item> populateMenuItems(int id) {
		return null;
	}

	@Override
	public void setupListAdapter() {
	}
}
