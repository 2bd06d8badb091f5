/*
 * Shows a location's menu as up to four action bar tabs backed by a ViewPager. onCreateView starts
 * DownloadMenuItems, which loads the location's items in the background. Back on the main thread
 * it moves a leading header and a trailing footer into the static header and footer web view, adds
 * the qualifying items as tabs and to menuItems, and only then attaches the pager adapter, which
 * builds pages from menuItems through navManager. Tab taps move the pager and page swipes select
 * the tab, while lifecycle teardown cancels any pending task.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.util.ArrayList;
import java.util.List;

public class ToggleMenuLocationFragment extends AmpFragment implements ActionBar.TabListener {

	/**
	 * Cap on tabs; it matches the pager's offscreen limit of 4, so once a page is built it stays
	 * created.
	 */
	private static final int TABS_MAX_ALLOWED = 4;

	private boolean fromLocation;
	private DownloadMenuItems downloadMenuItemsTask;
	/**
	 * Filled only in onPostExecute, in the same order as the tabs, so tab position i and pager
	 * page i both refer to index i here.
	 */
	private List<Item> menuItems = new ArrayList<Item>();
	private Item header;
    private Item footer;
    private AppSectionsPagerAdapter mAppSectionsPagerAdapter;
    private ViewPager mViewPager;
    private ActionBar actionBar;
    private Bundle arguments;
	protected AnalyticsManager analyticsManager;


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View view = super.onCreateView(inflater,container,savedInstanceState, R.layout.toggle_menu);
		// Starts the download before actionBar and mViewPager are assigned below; this works
		// because onPostExecute is posted to the main thread and cannot run until this method
		// returns.
		setupUIElements(view);
		final View root = view.findViewById(R.id.main_layout);
		setupBackground(root);
		arguments=getArguments();
		fromLocation = arguments != null && arguments.getBoolean("fromLocation", false);
		if (getArguments() == null || getArguments().toString().trim().equalsIgnoreCase("") || !fromLocation) {
			Toast.makeText(getActivity(), "null",Toast.LENGTH_SHORT).show();
		}

		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getChildFragmentManager());
		actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
		actionBar.setHomeButtonEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mViewPager = (ViewPager) view.findViewById(R.id.toggle_pager);
		mViewPager.setOffscreenPageLimit(4);
		// Keeps the tab in step when the user swipes; the other direction is handled in
		// onTabSelected.
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
            	actionBar.setSelectedNavigationItem(position);
            }
        });
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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

	/**
	 * Shared by onDestroyView, onDestroy and onDetach; nulling the field after cancel makes the
	 * later calls do nothing. A cancelled AsyncTask skips onPostExecute, so no tabs get added to a
	 * torn-down view.
	 */
	private void cancelDownloadMenuTask() {
		if (downloadMenuItemsTask != null) {
			downloadMenuItemsTask.cancel(true);
			downloadMenuItemsTask = null;
		}
	}


	class DownloadMenuItems extends AsyncTask<Void, Void, Void> {
		List<Item> tempItems;
		@Override
		protected Void doInBackground(final Void... params) {
			// Runs off the main thread; the result is kept in tempItems for onPostExecute rather
			// than returned.
			tempItems = ItemManager.getMenuItemsNoHeaders(LocationInfoManager.getItemIdForLocation(rootId));
			return null;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(final Void result) {
			super.onPostExecute(result);

			if (getView() == null) {
				return;
			}


			// Strips a leading header item and a trailing footer item from tempItems before tabs
			// are added.
			if (tempItems.size() > 0
					&& tempItems.get(0).getItemType().equalsIgnoreCase("header")) {
				header = tempItems.remove(0);
				final ViewGroup root = (ViewGroup) getView().findViewById(R.id.main_layout);
				if (root != null) {
					setupStaticHeader(root, header);
				}
			}
			// Runs after header removal, so [header, A, B, footer] loses the header first and then
			// the footer, leaving [A, B]; a list holding only a header ends up empty and skips
			// this check.
			if (tempItems.size() > 0
                    && tempItems.get(tempItems.size()-1).getItemType().equalsIgnoreCase("footer")) {
                footer = tempItems.remove(tempItems.size()-1);
                final WebView view = (WebView) getView().findViewById(R.id.footer);
                setupWebview(footer, view);
            }



			// Marks the task as finished, so cancelDownloadMenuTask no longer touches it.
			downloadMenuItemsTask = null;

			int tabCount=0;
			Intent intent;
			// Items failing checkMenuType are skipped without using a slot, and the loop breaks
			// once four tabs exist. With six items where the second fails, tabs come from items 1,
			// 3, 4 and 5, and item 6 only has its intent built before the break.
			for(int i=0;i<tempItems.size();i++){
				intent = navManager.getIntentForItem(tempItems.get(i));
				if(tabCount<TABS_MAX_ALLOWED) {
                    if (checkMenuType(intent.getStringExtra("menutype"), tempItems.get(i).getItemType())) {
                        tabCount++;
                        menuItems.add(tempItems.get(i));
                        actionBar.addTab(actionBar.newTab()
                                .setText(tempItems.get(i).getName())
                                .setTabListener(ToggleMenuLocationFragment.this));
                    } else {
                        continue;
                    }
        }else{
          break;
        }

			}
			// Attached only after menuItems is complete, so getCount already reports the final tab
			// count.
			mViewPager.setAdapter(mAppSectionsPagerAdapter);


		}

		/**
		 * A null menutype extra always rejects the item; otherwise the item passes if the extra is
		 * gallery or its type is rssfeed or page, all compared case-insensitively.
		 */
		private boolean checkMenuType(final String intentExtra, final String itemType) {
			return intentExtra != null
                    && (intentExtra.equalsIgnoreCase("gallery")
                    || itemType.equalsIgnoreCase("rssfeed") ||
                    itemType.equalsIgnoreCase("page"));
		}
	}

	@Override
	public void onTabReselected(final ActionBar.Tab tab, final FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(final ActionBar.Tab selectedTab, final FragmentTransaction ft) {
		mViewPager.setCurrentItem(selectedTab.getPosition());

	}

	@Override
	public void onTabUnselected(final ActionBar.Tab tab, final FragmentTransaction ft) {

	}

	/**
	 * Starts the download only when none is pending, so a repeated call does not run a second
	 * task.
	 */
	public void setupUIElements(final View view) {
		setupInfoBar(view);
		if (downloadMenuItemsTask == null) {
				downloadMenuItemsTask = new DownloadMenuItems();
				downloadMenuItemsTask.execute();
		}
	}

	private void setupWebview(final Item item,final WebView mWebView) {
		final String content = item.getContent();
		final WebViewManager webViewManager = new WebViewManager(-1);
		final String data = webViewManager
				.reformatHtml(content,item.getItemType());

		// Uses the app's drawable resources as the base URL, so relative paths in the reformatted
		// HTML resolve there; the transparent background set below lets the layout show through.
		mWebView.loadDataWithBaseURL("file:///android_res/drawable/", data,
				"text/html", "UTF8", null);
		mWebView.setVisibility(View.VISIBLE);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setBackgroundColor(0x00000000);// hex ordering is ARGB not RGBA
		mWebView.setWebViewClient(new AmpWebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
				// Routes links by prefix: internal and settings links go to navManager, and
				// anything starting with http (https included) opens UrlActivity. That activity is
				// titled "Info - " plus the host activity's Name extra, or the information string
				// when that extra is missing. Other schemes fall back to AmpWebViewClient.
				if (url.startsWith("internal")) {
					navManager.handleInternalLink(getActivity(), url);
					return true;
				} else if (url.startsWith("settings")) {
					navManager.handleSettingsLink(getActivity(), url);
					return true;
				} else if (url.startsWith("http")) {
					final Intent intent = new Intent(getActivity(), UrlActivity.class);
					final String activityTitle = getActivity().getIntent()
							.getStringExtra("Name");
					intent.putExtra("Name",
							(activityTitle != null ? ("Info - " + activityTitle)
									: getString(R.string.information)));
					intent.putExtra("Content", url);
					startActivity(intent);
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			@Override
			public void onPageFinished(final WebView view, final String url) {
				super.onPageFinished(view, url);
				LOG.INSTANCE.d("onPageFinished() url="+url);
				if (!Utils.isNullOrEmpty(url)) {
					analyticsManager.logEvent(url, "WebView_ViewWebsite");
				}
			}
		}.init(getActivity(), null));

	}

	   public class AppSectionsPagerAdapter extends FragmentPagerAdapter {
			public AppSectionsPagerAdapter(FragmentManager fm) {
	            super(fm);
	        }

	        @Override
	        public Fragment getItem(int i) {
	        	// Page i is built from menuItems entry i; IsTopLevel is added to the intent after
	        	// navManager.getFragment has already received it.
	        	Intent intent = navManager.getIntentForItem(menuItems
						.get(i));
				Fragment toggleFragment=navManager.getFragment(intent);
				intent.putExtra("IsTopLevel", true);
				toggleFragment.setHasOptionsMenu(true);
	            return toggleFragment;
	        }

	        @Override
	        public int getCount() {
	            return menuItems.size();
	        }

	    }

}
