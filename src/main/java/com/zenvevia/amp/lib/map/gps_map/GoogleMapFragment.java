/*
 * Shows a map screen as a fragment by passing each lifecycle, location, menu and result callback
 * to an injected MapLifecycleHelper, which does the map work. The helper is injected and
 * initialised in onCreate and receives the view in onCreateView. It is told the map is visible
 * only once storage permission allows it, or at once on Android 10 and later. That happens in
 * onCreateView, in the permission result, or, for a tab built while hidden, in setUserVisibleHint.
 * The flags viewCreated, userVisible and onResumeCalled carry that timing from one callback to the
 * next, and submitted search queries go to the helper's doSearch.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PermissionsUtil;
import com.zenvevia.amp.lib.util.Utils;
import com.google.common.base.CaseFormat;

import javax.inject.Inject;

public class GoogleMapFragment extends AmpFragment implements AmpLocationListener {

  /**
   * Item id for Near Me (Menu.FIRST is 1, so this is 2), caught in onOptionsItemSelected before
   * any other item reaches the helper.
   */
  private static final int NEAR_ME = Menu.FIRST+1;

  /**
   * Set by the component's inject call in onCreate, so methods that use the helper depend on
   * onCreate having run first.
   */
  @Inject
  protected MapLifecycleHelper lifecycleHelper;

  /**
   * Written only in onCreateOptionsMenu from the searchablemap argument; true when that argument
   * is missing or blank.
   */
  private boolean searchable;
  /**
   * Last value given to setUserVisibleHint; onCreateView reads it to decide whether a tab must
   * wait before showing the map.
   */
  private boolean userVisible;
  /**
   * True only for a tab whose view was built while hidden; it lets setUserVisibleHint call
   * mapIsVisible once the tab is shown, and onDestroyView clears it.
   */
  private boolean viewCreated;
  private boolean isChallenge;
  /**
   * Set on the first onResume and never cleared, so onStart and onHiddenChanged refresh the slider
   * only after the helper has resumed at least once.
   */
  private boolean onResumeCalled;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((HasActivityComponent)getActivity()).getComponent().inject(this);

    // A flag in the ChallengeInstructions preferences; it is reset to false below, so only the
    // first creation after it was set sees true.
    SharedPreferences prefs = getActivity().getSharedPreferences("ChallengeInstructions", Context.MODE_PRIVATE);
    boolean isFromInstructions = prefs.getBoolean("fromInstructions", false);
    // A missing "Item" argument yields null, which skips the data collection step.
    Item item = (Item)getArguments().get("Item");

    LOG.INSTANCE.d("fromInstructions=" + isFromInstructions + "---item=" + item);
    if(isFromInstructions && item != null) {
      // Collection runs only when the item asks for it at the AFTERINTROSCREEN point.
      if(Utils.getUserDataCollection(item, Utils.UDCLocation.AFTERINTROSCREEN))
        handleUserDataCollection();
    }
    if(isFromInstructions)
      prefs.edit().putBoolean("fromInstructions", false).apply();

    // init must come before onCreateView hands the helper its view; retaining the instance keeps
    // the fragment and its helper across configuration changes.
    getMapLifecycleHelper().init(getActivity());
    setRetainInstance(true);
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                         final int[] grantResults) {
    // Only code 257, the one used for the storage request below, is handled here: the map is shown
    // only if the first result is granted, so a denial leaves it hidden. Any other code goes to
    // the superclass.
    switch (requestCode) {
      case 257:
        if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
          getMapLifecycleHelper().mapIsVisible(getView());
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  public MapLifecycleHelper getMapLifecycleHelper() {
    return lifecycleHelper;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    // Read before setHasOptionsMenu, so that onCreateOptionsMenu can skip the menu for challenges.
    isChallenge = getArguments().getBoolean("isChallenge", false);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    setHasOptionsMenu(true);
    // The helper may replace the superclass view with the map layout, and the view it returns is
    // what the fragment shows.
    view = getMapLifecycleHelper().onCreateView(view, inflater, container, getArguments(), getActivity());
    LOG.INSTANCE.d("is view null?" + (view == null));

    // Example: with isTab true and userVisible false, only viewCreated is set, and the map is
    // shown later when setUserVisibleHint reports true. A screen that is not a tab, or a tab that
    // is already visible, goes straight to the permission check.
    if (getArguments().getBoolean("isTab", false) && !userVisible) {
      viewCreated = true;
    }
    else {
      // From Android 10 the map's files live in app storage, which needs no storage permission
      // (the manifest asks for it only up to API 28, so it is never granted later).
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
          || PermissionsUtil.checkSinglePermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
        getMapLifecycleHelper().mapIsVisible(view);
      else
        PermissionsUtil.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 257);
    }

    // Challenge screens recolour the quit button and the objectives count, each only if the layout
    // contains it.
    if(isChallenge) {
      AmpButton button = view.findViewById(R.id.quit_btn);
      if(button != null)
        setupButtonColors(button);
      TextView textView = view.findViewById(R.id.objectives_count_tv);
      if(textView != null)
        setTextColor(textView);
    }

    return view;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Repeats onCreateView's permission-or-show step, but only for a tab whose view exists. A hint
    // that arrives before onCreateView is just stored in userVisible, so onCreateView then shows
    // the map at once.
    if (isVisibleToUser && viewCreated) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
          || PermissionsUtil.checkSinglePermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
        getMapLifecycleHelper().mapIsVisible(getView());
      else
        PermissionsUtil.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 257);
    }
    userVisible = isVisibleToUser;
  }

  @Override
  public void onResume() {
    super.onResume();
    getMapLifecycleHelper().onResume();
    // Marks that the helper has resumed, which onStart and onHiddenChanged check before
    // refreshing.
    onResumeCalled = true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing this stops a later visibility hint from calling mapIsVisible for a view that is
    // gone.
    viewCreated = false;
    MapLifecycleHelper mlh = getMapLifecycleHelper();
    mlh.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    MapLifecycleHelper mlh = getMapLifecycleHelper();
    mlh.onDetach();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    MapLifecycleHelper mlh = getMapLifecycleHelper();
    mlh.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    getMapLifecycleHelper().onPause();
  }

  @Override
  public void onLocationChanged(Location location) {
    getMapLifecycleHelper().onLocationChanged(location);
  }

  @Override
  public void onLocationSourceUnavailable() {
    getMapLifecycleHelper().onLocationSourceUnavailable();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    getMapLifecycleHelper().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onHideFragment() {
    super.onHideFragment();
    // Hiding pauses the map; onHiddenChanged refreshes it when the fragment is shown again.
    getMapLifecycleHelper().pauseMap();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Runs only when the fragment is shown after its first resume. Example: with ItemType MAP_ITEM
    // and ItemSubType Gps, the category becomes "MapItem - Gps"; an empty subtype leaves ItemType
    // as it is.
    if (!hidden && onResumeCalled) {
      getMapLifecycleHelper().refreshSliderPlugin();
      String pageName = getArguments().getString("Name");
      String category = getArguments().getString("ItemType");
      String type = getArguments().getString("ItemSubType");
      if (!Utils.isNullOrEmpty(type))
        category = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, category) + " - " + type;
      analyticsManager.logPageView(getActivity(), pageName, category);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Skipped on the first start, when the helper has not resumed yet.
    if(onResumeCalled)
      getMapLifecycleHelper().refreshSliderPlugin();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Challenges get no menu items at all, not even the helper's.
    if(!isChallenge) {
      String searchablemap = getArguments().getString("searchablemap");
      int id = getArguments().getInt("Id");
      // The item is found by the Id argument; its showsearchbar property, false by default,
      // decides whether search is offered.
      Item item = ItemManager.getItemForId(id);
      boolean showSearchView = item.getItemExtraPropertyBool("showsearchbar", false);

      if (!showSearchView)
        menu.removeItem(R.menu.search_menu);
      else {
        // Only the text "true", in any case, turns search on when the argument is given; "yes",
        // for example, gives false.
        if (searchablemap == null || searchablemap.trim().length() == 0)
          searchable = true;
        else
          searchable = Boolean.parseBoolean(searchablemap);

        if (searchable) {
          menu.removeItem(R.menu.search_menu);
          inflater.inflate(R.menu.search_menu, menu);

          SearchManager searchManager =
              (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);
          setupActionBarSearchView(menu, searchManager);
        }
      }

      // The helper's plugins add their items after search, then the superclass adds its own.
      getMapLifecycleHelper().onCreateOptionsMenu(menu, inflater);
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem itemMenu) {
    // Every item other than Near Me goes to the helper, and its answer is returned.
    if(itemMenu.getItemId() == NEAR_ME) {
      getMapLifecycleHelper().showNearMe();
      return true;
    }
    return getMapLifecycleHelper().onOptionsItemSelected(itemMenu);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    getMapLifecycleHelper().onLowMemory();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    getMapLifecycleHelper().onSaveInstanceState(outState);
  }

  /**
   * Tints the search icon with the titlebarbackbuttonfontcolor style colour, or white when that is
   * unset. It then makes the item's action view a search box with a submit button that sends each
   * submitted query to the helper's doSearch.
   */
  private void setupActionBarSearchView(Menu menu, SearchManager searchManager) {
    MenuItem searchMenuIcon = menu.findItem(R.id.search);
    Drawable icon = searchMenuIcon.getIcon();

    icon.setColorFilter(AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE), PorterDuff.Mode.SRC_ATOP);
    searchMenuIcon.setIcon(icon);

    // From API 14 the item also shows in the bar when there is room and collapses to an icon; the
    // other branch sets up the same search view without that.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      MenuItemCompat.setShowAsAction(searchMenuIcon,
          MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
      final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuIcon);
      AppStyler.setSearchViewColors(getActivity(), searchView);
      searchView.setSubmitButtonEnabled(true);
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
          lifecycleHelper.doSearch(query);
          // Returning true marks the submit as handled, so the SearchView does not start its
          // default search intent.
          return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
          // Typing is left to the SearchView; no search runs until submit.
          return false;
        }
      });
    }
    else {
      final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuIcon);
      AppStyler.setSearchViewColors(getActivity(), searchView);
      searchView.setSubmitButtonEnabled(true);
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity()
          .getComponentName()));
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
          lifecycleHelper.doSearch(query);
          return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
          return false;
        }
      });
    }
  }
}
